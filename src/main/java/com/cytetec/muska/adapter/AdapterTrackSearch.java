/*
 * Shows a list of tracks as data-bound rows in a RecyclerView and reports taps through the default
 * EventBus. Binding a row sets its track, loads its image and wires two listeners: the options
 * view posts the Track itself, and the row container posts an EnventPosition carrying the position
 * and the full list. Before that event, when the tapped track is not flagged as playing, the
 * application-wide queue allMusicAlbs is replaced by a copy of the list rotated to start at that
 * track, and SONG_NUMBER_POSITION is reset to 0.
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
import com.cytetec.muska.databinding.RowTrackSearchBinding;
import com.cytetec.muska.object.EnventPosition;
import com.cytetec.muska.object.Track;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class AdapterTrackSearch extends RecyclerView.Adapter<AdapterTrackSearch.MyViewHolder> {

    private Activity context;
    private ArrayList<Track> tracks;
    private Utilizador utilizador;
    public boolean canAddOption = true;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final RowTrackSearchBinding binding;

        public MyViewHolder(RowTrackSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        RowTrackSearchBinding getBinding() {
            return binding;
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowTrackSearchBinding songHolderBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_track_search, parent, false);
        return new MyViewHolder(songHolderBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.getBinding().setTrack(tracks.get(position));
        // The listeners below capture the position passed at bind time and use it to index tracks
        // when the click happens.
        holder.itemView.findViewById(R.id.Opionsmenu).setOnClickListener(v -> {
            EventBus.getDefault().post(tracks.get(position));
        });

        ImageBindingAdapter.loadImage(holder.getBinding().imageTrack, tracks.get(position).getUrlImage());

        holder.getBinding().container.setOnClickListener(v -> {
            // Works on a copy so that the rotation below leaves the adapter's own list and its row
            // order unchanged.
            ArrayList<Track> isPlaying = new ArrayList<>();
            isPlaying.addAll(tracks);
            if (!tracks.get(position).isPlayng()) {
                ((App) context.getApplication()).allMusicAlbs = new ArrayList<>();
                // Rotate the queue so that the tapped track comes first
                for (int ok = 0; ok < position; ok++) {
                    // Each pass moves the head to the tail; for tracks [A,B,C,D] and position 2,
                    // two passes give [C,D,A,B].
                    isPlaying.add(isPlaying.size(), isPlaying.get(0));
                    isPlaying.remove(0);
                }

                ((App) context.getApplication()).SONG_NUMBER_POSITION = 0;

                ((App) context.getApplication()).allMusicAlbs = new ArrayList<>();
                ((App) context.getApplication()).allMusicAlbs.addAll(isPlaying);
                // The event carries the unrotated list and the original position, while the shared
                // queue now starts at index 0 with the tapped track.
                EventBus.getDefault().post(new EnventPosition(position, tracks));
            } else
                EventBus.getDefault().post(new EnventPosition(position, tracks));


        });


    }

    public AdapterTrackSearch(Activity c, ArrayList<Track> tracks, Utilizador utilizador) {
        this.context = c;
        this.tracks = tracks;
        this.utilizador = utilizador;
    }

    /**
     * Every position gets its own view type, so a holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);


    }


    @Override
    public int getItemCount() {
        return tracks.size();
    }
}
