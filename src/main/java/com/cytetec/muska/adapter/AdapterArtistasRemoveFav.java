/*
 * Lists favourite artists, each row bound through data binding with a remove button. This adapter
 * does not change its list; a tap posts a RemoveEvent on EventBus with the row position, the
 * artist id and the kind "Artist", leaving a subscriber to delete the favourite and refresh the
 * list.
 */
package com.cytetec.muska.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;
import com.cytetec.muska.databinding.RowArtistRemfavoritesBinding;
import com.cytetec.muska.object.Artista;
import com.cytetec.muska.object.RemoveEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class AdapterArtistasRemoveFav extends RecyclerView.Adapter<AdapterArtistasRemoveFav.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RowArtistRemfavoritesBinding binding;

        public MyViewHolder(RowArtistRemfavoritesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    private ArrayList<Artista> artistas;

    private Context context;

    /**
     * contrutor
     *
     */
    public AdapterArtistasRemoveFav(Context context, ArrayList<Artista> artistas) {
        this.context = context;
        this.artistas = artistas;
    }

    @Override
    public int getItemCount() {
        return artistas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so RecyclerView reuses a holder only for the
        // same position.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        RowArtistRemfavoritesBinding b = holder.binding;
        b.setArtista(artistas.get(position));
        // The position sent is the one captured when this row was bound, so a subscriber that
        // removes by index relies on the list not having shifted since.
        b.imgRemove.setOnClickListener(view -> {
            RemoveEvent r = new RemoveEvent(position,artistas.get(position).getId(), "Artist","");
            EventBus.getDefault().post(r);
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching to the parent, since RecyclerView adds item views itself.
        RowArtistRemfavoritesBinding b = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_artist_remfavorites, viewGroup, false);
        return new MyViewHolder(b);
    }
}
