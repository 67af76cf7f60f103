/*
 * Lists favourite tracks with a remove button, through the row_remfavorites data binding. Binding
 * fills the name, artist name and cover image. The remove button posts a RemoveEvent for the track
 * on EventBus. The adapter itself never changes tracks, so removing the row rests with whoever
 * receives the event.
 */
package com.cytetec.muska.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;
import com.cytetec.muska.dataBindingObject.ImageBindingAdapter;
import com.cytetec.muska.databinding.RowRemfavoritesBinding;
import com.cytetec.muska.object.RemoveEvent;
import com.cytetec.muska.object.Track;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class AdapterTrackRemFav extends RecyclerView.Adapter<AdapterTrackRemFav.MyViewHolder> {

    private Activity context;
    private ArrayList<Track> tracks;

    public AdapterTrackRemFav(Activity context, ArrayList<Track> tracks) {
        this.context = context;
        this.tracks = tracks;
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for the same position.
        return position;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RowRemfavoritesBinding trackBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.row_remfavorites,
                        parent,
                        false);

        return new MyViewHolder(trackBinding);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int i) {


        holder.getBinding().nome.setText(tracks.get(i).getName());
        // Calls getName on getArtist(), so a track without an artist object throws here.
        holder.getBinding().nomeArtista.setText(tracks.get(i).getArtist().getName());
        holder.getBinding().imgRemove.setOnClickListener(v -> {

            // Sends the bound index, the track id and the kind "Track". The index is fixed at bind
            // time, so it matches the list only while the order is unchanged or until the adapter
            // is notified.
            EventBus.getDefault().post(new RemoveEvent(i, tracks.get(i).getIdTrack(), "Track", ""));

        });
        // The cover is loaded from the track's image URL through the shared ImageBindingAdapter
        // helper.
        ImageBindingAdapter.loadImage(holder.getBinding().couver, tracks.get(i).getUrlImage());
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RowRemfavoritesBinding binding;

        public MyViewHolder(RowRemfavoritesBinding trackBinding) {
            super(trackBinding.getRoot());
            binding = trackBinding;
        }

        public RowRemfavoritesBinding getBinding() {
            return binding;
        }
    }


}
