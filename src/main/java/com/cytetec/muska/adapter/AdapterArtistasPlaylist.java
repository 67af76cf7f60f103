/*
 * Shows artist rows in the playlist layout through data binding, and opens the artist's profile
 * with the artist under "artist" when a row is clicked.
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
import com.cytetec.muska.databinding.RowArtistasPlaylistBinding;
import com.cytetec.muska.object.Artista;

import java.util.ArrayList;

public class AdapterArtistasPlaylist extends RecyclerView.Adapter<AdapterArtistasPlaylist.MyViewHolder> {

    private Context context;
    private ArrayList<Artista> artistas;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RowArtistasPlaylistBinding binding;

        public MyViewHolder(RowArtistasPlaylistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    public AdapterArtistasPlaylist(Context context, ArrayList<Artista> artistas) {
        this.context = context;
        this.artistas = artistas;
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since size() is called on it directly.
        return artistas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            RowArtistasPlaylistBinding binding = DataBindingUtil.inflate(inflater, R.layout.row_artistas_playlist, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final RowArtistasPlaylistBinding binding = holder.binding;
            // The layout reads everything it shows from the bound Artista; nothing is set by hand
            // here.
            binding.setArtista(artistas.get(position));

        // The lambda captures this bind's position and reads the artist from the list when
        // clicked.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ArtistProfileActivity.class);
            intent.putExtra("artist", artistas.get(position));
            context.startActivity(intent);
        });
    }
}
