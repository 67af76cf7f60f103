/*
 * Lists search result tracks and lets the user toggle each one in the hosting SearchActivity's
 * tracksAdded list. The stored context must be a SearchActivity, because every access casts to it
 * and any other Activity throws a ClassCastException. Tracks match case-insensitively on idTrack
 * both when a row is bound and when it is tapped. The imgAdd marker is shown while the track is
 * selected and hidden after it is removed.
 */
package com.cytetec.muska.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;
import com.cytetec.muska.SearchActivity;
import com.cytetec.muska.dataBindingObject.ImageBindingAdapter;
import com.cytetec.muska.databinding.RowTrackAddPlaylistBinding;
import com.cytetec.muska.object.Track;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdapterTrackAddPlaylist extends RecyclerView.Adapter<AdapterTrackAddPlaylist.MyViewHolder> {

    private Activity context;
    private ArrayList<Track> tracks;

    public AdapterTrackAddPlaylist(Activity context, ArrayList<Track> tracks) {
        this.context = context;
        this.tracks = tracks;
    }

    @NonNull
    @NotNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowTrackAddPlaylistBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_track_add_playlist, parent, false);
        return new MyViewHolder(binding);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private final RowTrackAddPlaylistBinding binding;

        public MyViewHolder(RowTrackAddPlaylistBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MyViewHolder holder, int position) {
        holder.binding.setTrack(tracks.get(position));
        ImageBindingAdapter.loadImage(holder.binding.imageTrack, tracks.get(position).getUrlImage());

        // An AtomicBoolean holds the flag because the click lambda below must capture an
        // effectively final variable that it can still change.
        final AtomicBoolean alreadyAdded = new AtomicBoolean(false);
        for (int i = 0; i < ((SearchActivity)context).tracksAdded.size(); i++){
            if (((SearchActivity)context).tracksAdded.get(i).getIdTrack().equalsIgnoreCase(tracks.get(position).getIdTrack())){
                alreadyAdded.set(true);
            }

            // Once a match is found the flag stays true, so the marker is shown from then on for
            // the rest of the loop.
            if (alreadyAdded.get() == true){
                holder.binding.imgAdd.setVisibility(View.VISIBLE);
            }
        }

        holder.binding.container.setOnClickListener(v -> {
            // The flag is recomputed at tap time because tracksAdded may have changed since the
            // row was bound.
            alreadyAdded.set(false);
            for (int i = 0; i < ((SearchActivity)context).tracksAdded.size(); i++){
                if (((SearchActivity)context).tracksAdded.get(i).getIdTrack().equalsIgnoreCase(tracks.get(position).getIdTrack())){
                    alreadyAdded.set(true);
                }
            }

            // A track that is not yet selected is appended and marked. A selected one is removed
            // and its marker hidden.
            if (alreadyAdded.get() == false){
                ((SearchActivity)context).tracksAdded.add(tracks.get(position));
                holder.binding.imgAdd.setVisibility(View.VISIBLE);
            }else{
                ((SearchActivity)context).tracksAdded.remove(tracks.get(position));
                holder.binding.imgAdd.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull @NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
