/*
 * Binds a playlist's tracks to a RecyclerView: "Ads" rows get a banner, and track rows use the
 * row_playlist_page data binding. Binding marks every track as outside an album, then sets its
 * name colour from isPlayng and its download badges from its flags. The play button does one of
 * three things: it reposts the playing position, it rebuilds the App queue from the playlist, or,
 * in shuffle mode with this playlist already feeding the shuffled queue, it moves
 * SONG_NUMBER_POSITION and posts "passnext". The options button posts the Track on EventBus.
 */
package com.cytetec.muska.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;
import com.cytetec.muska.databinding.RowPlaylistPageBinding;
import com.cytetec.muska.object.AudioAction;
import com.cytetec.muska.object.EnventPosition;
import com.cytetec.muska.object.PlayList;
import com.cytetec.muska.object.Track;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class AdapterTrackPlaylist extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds whichever binding was set last. onCreateViewHolder, MyViewHolder and onBindViewHolder
     * all overwrite it, so it matches a given row only right after that row's bind step.
     */
    public RowPlaylistPageBinding binding;
    private Activity context;
    private ArrayList<Track> tracks;
    private PlayList playList;
    private Utilizador utilizador;
    private App app;
    private boolean existe = false;

    public AdapterTrackPlaylist(Activity context, ArrayList<Track> tracks, PlayList playList, Utilizador utilizador) {
        this.context = context;
        this.tracks = tracks;
        this.playList = playList;
        this.utilizador = utilizador;
        app = (App) context.getApplication();
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position lets onCreateViewHolder index tracks with viewType.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        final View v;
        // Ad rows get the plain holder returned at the end; track rows return early with a holder
        // wrapping the new binding.
        if (tracks.get(viewType).getId().equalsIgnoreCase("Ads")) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_layout, parent, false);
            viewHolder = new ViewHolder0(v);
        } else {

            binding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                            R.layout.row_playlist_page,
                            parent,
                            false);

            return new MyViewHolder(binding);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int i) {

        if (!tracks.get(i).getId().equalsIgnoreCase("Ads")) {
            // Use the binding of the row being bound, not the last one inflated
            binding = DataBindingUtil.getBinding(holder.itemView);
            // Every bound track is flagged as outside an album before the binding receives it.
            tracks.get(i).setOutAlbum(true);
            binding.setTrack(tracks.get(i));
            ImageView track_isdownloaded = holder.itemView.findViewById(R.id.track_isdownloaded);

            if (tracks.get(i).isIn_download()) {
                track_isdownloaded.setVisibility(View.VISIBLE);
                track_isdownloaded.setImageResource(R.drawable.ic_in_download);
                holder.itemView.findViewById(R.id.in_downloaded).setVisibility(View.GONE);
                // The animated download indicator here uses the donwload drawable.
                Glide.with(context).load(R.drawable.donwload).into(track_isdownloaded);
            } else {
                track_isdownloaded.setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.in_downloaded).setVisibility(View.GONE);
            }

            // The name is blue while playing and white otherwise; this list does no
            // explicit-content handling.
            binding.nomeTrack.setTextColor(Color.parseColor(tracks.get(i).isPlayng() ? "#5298e5" : "#ffffff"));

            if (tracks.get(i).isIsdownloaded())
                holder.itemView.findViewById(R.id.downloaded).setVisibility(View.VISIBLE);
            else holder.itemView.findViewById(R.id.downloaded).setVisibility(View.GONE);


            binding.actionPlay.setOnClickListener(v -> {
                ArrayList<Track> r = new ArrayList<>();
                r.addAll(tracks);

                // Tapping play on the track already playing only reposts its position.
                if (tracks.get(i).isPlayng()) {
                    EventBus.getDefault().post(new EnventPosition(i));
                } else {

                    for (int a = 0; a < i; a++) {
                        r.add(r.size(), r.get(0));
                        r.remove(0);
                    }

                    // In sequential mode the queue becomes a fresh copy of the playlist,
                    // positioned at i.
                    if (!((App) context.getApplication()).NEXT_RANDOM) {
                        ((App) context.getApplication()).SONG_NUMBER_POSITION = i;
                        ((App) context.getApplication()).allMusicAlbs = new ArrayList<>();
                        ((App) context.getApplication()).allMusicAlbs.addAll(tracks);
                        EventBus.getDefault().post(new EnventPosition(i));
                    } else {

                        // This branch applies in shuffle mode when this playlist is behind the
                        // current shuffled track, compared with == between getIdplaylist and
                        // getIdPlAl. The position becomes the last tracksSuffle index whose number
                        // equals the tapped track's number, then "passnext" is posted.
                        if (playList.getIdplaylist() == ((App) context.getApplication()).tracksSuffle.get(((App) context.getApplication()).SONG_NUMBER_POSITION).getIdPlAl()) {
                            for (int a = 0; a < ((App) context.getApplication()).tracksSuffle.size(); a++) {
                                if (((App) context.getApplication()).tracksSuffle.get(a).getNumber() == tracks.get(i).getNumber()) {
                                    ((App) context.getApplication()).SONG_NUMBER_POSITION = a;
                                }
                            }
                            EventBus.getDefault().post(new AudioAction("passnext"));
                        } else {
                            ((App) context.getApplication()).SONG_NUMBER_POSITION = i;
                            ((App) context.getApplication()).allMusicAlbs = new ArrayList<>();

                            ((App) context.getApplication()).allMusicAlbs.addAll(tracks);
                            // When the shuffled track came from elsewhere, the queue is rebuilt
                            // the same way as in sequential mode.
                            EventBus.getDefault().post(new EnventPosition(i));
                        }

                    }
                }

            });

            // The options button posts the tapped Track; ad rows instead get a banner loaded for
            // utilizador.
            binding.Opionsmenu.setOnClickListener(v -> EventBus.getDefault().post(tracks.get(i)));
        } else {
            ((App) context.getApplication()).loadBannerAds(utilizador, (AdView) (holder.itemView.findViewById(R.id.adView)));
        }
    }


    class ViewHolder0 extends RecyclerView.ViewHolder {


        public ViewHolder0(View v) {
            super(v);


        }
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Stores trackBinding in the adapter's shared binding field, not in the holder.
         */
        public MyViewHolder(RowPlaylistPageBinding trackBinding) {
            super(trackBinding.getRoot());
            binding = trackBinding;
        }
    }


}
