/*
 * Shows a profile's tracks through the row_track_profile data binding, with one view type per
 * position. Tapping a row that is not playing replaces the App queue with the tracks rotated so
 * the tapped one comes first. It then resets the position to 0 and turns shuffle off before
 * posting EnventPosition with the index and the list. Tapping the playing row only posts the
 * event.
 */
package com.cytetec.muska.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;
import com.cytetec.muska.databinding.RowTrackProfileBinding;
import com.cytetec.muska.object.EnventPosition;
import com.cytetec.muska.object.Track;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class AdapterTrackProfile extends RecyclerView.Adapter<AdapterTrackProfile.MyViewHolder> {

    private Activity context;
    private ArrayList<Track> tracks;
    private Utilizador utilizador;
    private boolean existe = false;

    public AdapterTrackProfile(Activity context, ArrayList<Track> tracks, Utilizador utilizador) {
        this.context = context;
        this.tracks = tracks;
        this.utilizador = utilizador;
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RowTrackProfileBinding trackBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.row_track_profile,
                        parent,
                        false);

        // The holder keeps the binding so onBindViewHolder can reach the container without
        // findViewById.
        return new MyViewHolder(trackBinding);

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int i) {

        // The row layout reads its fields from this Track through data binding.
        holder.getBinding().setTrack(tracks.get(i));

        holder.getBinding().container.setOnClickListener(v -> {
            ArrayList<Track> r = new ArrayList<>();
            r.addAll(tracks);

            if (!tracks.get(i).isPlayng()) {

                ((App) context.getApplication()).allMusicAlbs = new ArrayList<>();
                // Rotate the queue so the tapped track comes first
                for (int a = 0; a < i; a++) {
                    // For i = 2 and [A, B, C, D] the loop yields [C, D, A, B], so queue position 0
                    // holds the tapped track.
                    r.add(r.size(), r.get(0));
                    r.remove(0);

                }
                ((App) context.getApplication()).SONG_NUMBER_POSITION = 0;
                ((App) context.getApplication()).allMusicAlbs = new ArrayList<>();
                ((App) context.getApplication()).NEXT_RANDOM = false;
                ((App) context.getApplication()).allMusicAlbs.addAll(r);

                // Both branches send index i with the original, unrotated list.
                EventBus.getDefault().post(new EnventPosition(i, tracks));

            } else {
                EventBus.getDefault().post(new EnventPosition(i, tracks));

            }

        });
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RowTrackProfileBinding binding;

        public MyViewHolder(RowTrackProfileBinding trackBinding) {
            super(trackBinding.getRoot());
            binding = trackBinding;
        }

        public RowTrackProfileBinding getBinding() {
            return binding;
        }
    }


}
