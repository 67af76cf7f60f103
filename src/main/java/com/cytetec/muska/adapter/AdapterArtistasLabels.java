/*
 * Shows artist rows in the label layout. Each row adds album and track counts when the artist
 * carries them and opens the artist's profile when clicked.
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
import com.cytetec.muska.databinding.RowArtistasLabelsBinding;
import com.cytetec.muska.object.Artista;

import java.util.ArrayList;

public class AdapterArtistasLabels extends RecyclerView.Adapter<AdapterArtistasLabels.MyViewHolder> {

    private Context context;
    private ArrayList<Artista> artistas;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RowArtistasLabelsBinding binding;

        public MyViewHolder(RowArtistasLabelsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    public AdapterArtistasLabels(Context context, ArrayList<Artista> artistas) {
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
        // Each position is its own view type, so holders are reused only for the same position.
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

            RowArtistasLabelsBinding binding = DataBindingUtil.inflate(inflater, R.layout.row_artistas_labels, parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final RowArtistasLabelsBinding binding = holder.binding;
            binding.setArtista(artistas.get(position));

            // Counts are written only when getCount() is non-null. An artist with 3 albums shows
            // "3" followed by the albums string; with no counts, the fields keep their layout
            // text.
            if(artistas.get(position).getCount()!=null) {

                binding.nomeAlbum.setText(artistas.get(position).getCount().getAlbuns() + " " + context.getString(R.string.albuns));
                binding.numTrack.setText(artistas.get(position).getCount().getTracks() + " " + context.getString(R.string.tracks));
            }

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ArtistProfileActivity.class);
            // NEW_TASK lets this start the profile even when the adapter was given a non-Activity
            // context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("artist", artistas.get(position));
            context.startActivity(intent);
        });
    }
}
