/*
 * Shows a list of Artista rows through data binding. The row layout is chosen once, at
 * construction, between the default row and the search-result row. Each row opens
 * ArtistProfileActivity with its artist under "artist".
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
import com.cytetec.muska.databinding.RowArtistasBinding;
import com.cytetec.muska.databinding.RowArtistasSearchBinding;
import com.cytetec.muska.object.Artista;

import java.util.ArrayList;

public class AdapterArtistas extends RecyclerView.Adapter<AdapterArtistas.MyViewHolder> {

    private Context context;
    /**
     * Kept by reference and must not be null, since getItemCount calls size() on it.
     */
    private ArrayList<Artista> artistas;

    /**
     * Para verificar se será usado o layout normal ou o layout de pesquisa dos artistas
     */
    private Boolean isDefaultLayout;

    public boolean canAddOption = true;



    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Only one of the two bindings is set, depending on which constructor ran. The same
         * isDefaultLayout flag picks the one to use when binding.
         */
        private RowArtistasBinding binding;
        private RowArtistasSearchBinding searchBinding = null;

        public MyViewHolder(RowArtistasBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public MyViewHolder(RowArtistasSearchBinding searchBinding) {
            super(searchBinding.getRoot());
            this.searchBinding = searchBinding;
        }
    }


    public AdapterArtistas(Context context,  ArrayList<Artista> artistas, Boolean isDefaultLayout) {
        this.context = context;
        this.artistas = artistas;

        this.isDefaultLayout = isDefaultLayout;
    }

    @Override
    public int getItemCount() {
        return artistas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for the same position,
        // never across positions.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final MyViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if(isDefaultLayout){

            RowArtistasBinding binding = DataBindingUtil.inflate(inflater, R.layout.row_artistas, parent, false);
            holder = new MyViewHolder(binding);

        } else {

            RowArtistasSearchBinding binding = DataBindingUtil.inflate(inflater, R.layout.row_artistas_search, parent, false);
            holder = new MyViewHolder(binding);

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Uses the same flag that chose the layout, so the binding field read here is the one that
        // was filled.
        if (isDefaultLayout) {
            holder.binding.setArtista(artistas.get(position));
        } else {
            holder.searchBinding.setArtista(artistas.get(position));
        }

        // The lambda captures the position of this bind and looks the artist up in the list when
        // clicked.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ArtistProfileActivity.class);
            intent.putExtra("artist", artistas.get(position));
            context.startActivity(intent);
        });
    }
}
