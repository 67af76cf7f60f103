/*
 * Lists artists as data-bound rows, and tapping a row opens the artist profile screen.
 * onCreateViewHolder inflates the binding, and onBindViewHolder sets the artist at the row's
 * position and attaches a listener. When the row is tapped, the listener passes that artist under
 * the "artist" extra. The list is kept by reference and sets the row count.
 */
package com.cytetec.muska.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.ArtistProfileActivity;
import com.cytetec.muska.R;
import com.cytetec.muska.databinding.RowArtistasMoreBinding;
import com.cytetec.muska.object.Artista;

import java.util.ArrayList;

public class AdapterMoreArtistas extends RecyclerView.Adapter<AdapterMoreArtistas.MyViewHolder> {
    private Context context;
    private ArrayList<Artista> artistas;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Not final, unlike the other adapters' bindings, but it is set only in the constructor.
         */
        private RowArtistasMoreBinding searchBinding;

        public MyViewHolder(RowArtistasMoreBinding searchBinding) {
            super(searchBinding.getRoot());
            this.searchBinding = searchBinding;
        }

        /**
         * Static accessor that lets the adapter read the holder's binding.
         */
        static RowArtistasMoreBinding getSearchBinding(MyViewHolder holder) {
            return holder.searchBinding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MyViewHolder.getSearchBinding(holder).setArtista(artistas.get(position));
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, ArtistProfileActivity.class);
            // The artist is read again from the captured position at click time, and Artista must
            // be Serializable or Parcelable for this putExtra to compile.
            intent.putExtra("artist", artistas.get(position));
            context.startActivity(intent);
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RowArtistasMoreBinding searchBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.row_artistas_more, parent, false
        );

        return new MyViewHolder(searchBinding);
    }

    /**
     * Neither argument is checked; a null list would throw as soon as getItemCount is called.
     */
    public AdapterMoreArtistas(Context context, ArrayList<Artista> artistas) {
        this.context = context;
        this.artistas = artistas;
    }

    @Override
    public int getItemCount() {
        return artistas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so no holder is reused across positions.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
