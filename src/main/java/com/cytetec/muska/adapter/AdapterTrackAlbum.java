/*
 * Renders an album's track list in a RecyclerView, mixing banner-ad rows (tracks whose id is
 * "Ads", in any case) with track rows whose number, name colour, explicit badge and download
 * badges follow each Track's flags. A tap on a track row starts playback by writing shared queue
 * state on the App object (SONG_NUMBER_POSITION, allMusicAlbs, tracksSuffle) and posting an
 * EnventPosition or AudioAction on the default EventBus. The options button posts the Track
 * itself. The adapter also remembers the views of the last tapped row, so the next tap can reset
 * their highlight without a rebind.
 */
package com.cytetec.muska.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;
import com.cytetec.muska.object.AudioAction;
import com.cytetec.muska.object.EnventPosition;
import com.cytetec.muska.object.Realise;
import com.cytetec.muska.object.Track;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class AdapterTrackAlbum extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity context;
    private final ArrayList<Track> tracks;
    private final boolean existe = false;
    /**
     * Number, name and explicit-badge views of the row last tapped. They are null until the first
     * tap and are overwritten on each tap, so only the newest tapped row stays blue through the
     * click handler.
     */
    TextView playingNumber = null;
    TextView playingName = null;
    ImageView playingExplicit = null;
    private Utilizador utilizador;
    private App app;
    private Realise realise;

    public AdapterTrackAlbum(Activity context, ArrayList<Track> tracks, Realise realise, Utilizador utilizador) {
        this.context = context;
        this.tracks = tracks;
        this.realise = realise;
        this.utilizador = utilizador;
        // Cached for reading playExplicit while binding and tapping. The Activity's Application
        // must be an App, or this cast throws.
        app = (App) context.getApplication();
    }

    /**
     * Leaves realise null, so with NEXT_RANDOM set a tap on a row that is not playing makes the
     * album replace the queue.
     */
    public AdapterTrackAlbum(Activity context, ArrayList<Track> tracks, Utilizador utilizador) {
        this.context = context;
        this.tracks = tracks;
        this.utilizador = utilizador;
        app = (App) context.getApplication();
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so onCreateViewHolder can read the track at viewType
        // to choose a layout. As a result, a holder is only reused for the same position.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        final View v;
        // Placeholder rows with id "Ads" (compared ignoring case) get the banner layout; every
        // other row gets the track layout.
        if (tracks.get(viewType).getId().equalsIgnoreCase("Ads")) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_layout, parent, false);
            viewHolder = new ViewHolder2(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_albun_page, parent, false);
            viewHolder = new ViewHolder0(v);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int i) {


        // Ad rows skip all of this and only get a banner loaded for the current Utilizador.
        if (!tracks.get(i).getId().equalsIgnoreCase("Ads")) {

            ImageView track_isdownloaded = holder.itemView.findViewById(R.id.track_isdownloaded);
            // The options button hands the row's Track to EventBus subscribers, using the i
            // captured at bind time.
            holder.itemView.findViewById(R.id.Opionsmenu).setOnClickListener(v -> EventBus.getDefault().post(tracks.get(i)));

            // While downloading, the progress image plays the animated drawable through Glide. The
            // in_downloaded view is hidden in both branches.
            if (tracks.get(i).isIn_download()) {
                track_isdownloaded.setVisibility(View.VISIBLE);
                track_isdownloaded.setImageResource(R.drawable.ic_in_download);
                holder.itemView.findViewById(R.id.in_downloaded).setVisibility(View.GONE);
                Glide.with(context).load(R.drawable.donwload_gif1).into(track_isdownloaded);
            } else {
                track_isdownloaded.setVisibility(View.GONE);
                holder.itemView.findViewById(R.id.in_downloaded).setVisibility(View.GONE);
            }

            StringBuilder artistnames = new StringBuilder(tracks.get(i).getArtist().getName());
            TextView nomeTrack = holder.itemView.findViewById(R.id.nomeTrack);
            nomeTrack.setText(tracks.get(i).getName());
            try {
                TextView artistName = holder.itemView.findViewById(R.id.artistName);
                artistName.setText(tracks.get(i).getArtists());
            } catch (Exception e) {
                e.printStackTrace();
            }

            TextView number = holder.itemView.findViewById(R.id.number);

            // Up to index 9 the label is i + 1, and from index 10 on it is i itself, so index 3
            // shows "4" and index 12 shows "12".
            number.setText(i > 9 ? i + "" : (i + 1) + "");
            ImageView explicit = holder.itemView.findViewById(R.id.explicit);
            // A playing row gets a blue number and name plus the enabled explicit drawable.
            // Otherwise it gets a translucent white number, a white name and the disabled
            // drawable.
            if (tracks.get(i).isPlayng()) {
                number.setTextColor(Color.parseColor("#5298e5"));
                nomeTrack.setTextColor(Color.parseColor("#5298e5"));
                explicit.setImageResource(R.drawable.explicit_enable);
            } else {
                number.setTextColor(Color.parseColor("#60fffFFF"));
                nomeTrack.setTextColor(Color.parseColor("#ffffff"));
                explicit.setImageResource(R.drawable.explicit_disable);
            }
            if (tracks.get(i).isIsdownloaded())
                holder.itemView.findViewById(R.id.downloaded).setVisibility(View.VISIBLE);
            else holder.itemView.findViewById(R.id.downloaded).setVisibility(View.GONE);

            // An explicit value of 0 hides the badge; any other value shows it, and also dims the
            // name while explicit playback is off.
            if (tracks.get(i).getExplicit() == 0) {
                explicit.setVisibility(View.GONE);
            } else {
                explicit.setVisibility(View.VISIBLE);
                // Dim explicit tracks when explicit playback is disabled
                if (!app.playExplicit)
                    nomeTrack.setTextColor(Color.parseColor("#40ffffff"));

            }

            holder.itemView.setOnClickListener(view -> {

                // With explicit playback off, tapping a track whose explicit value is 1 only shows
                // a toast and leaves the queue and highlight unchanged.
                if (!(app.playExplicit) && tracks.get(i).getExplicit() == 1) {
                    Toast.makeText(context, "Can't play explicit", Toast.LENGTH_SHORT).show();
                    return;
                }

                ArrayList<Track> r = new ArrayList<>();
                r.addAll(tracks);

                // Resets the previously tapped row's colours before marking this one, so taps
                // highlight one row at a time. Rows coloured by isPlayng during bind are not reset
                // here.
                if (playingNumber != null) {
                    playingNumber.setTextColor(Color.parseColor("#60fffFFF"));
                    playingName.setTextColor(Color.parseColor("#ffffff"));
                    playingExplicit.setImageResource(R.drawable.explicit_disable);

                }

                number.setTextColor(Color.parseColor("#5298e5"));
                nomeTrack.setTextColor(Color.parseColor("#5298e5"));
                explicit.setImageResource(R.drawable.explicit_enable);
                playingNumber = number;
                playingName = nomeTrack;
                playingExplicit = explicit;

                // A tap on the row that is already playing only reposts its position; otherwise
                // the queue logic below runs.
                if (!tracks.get(i).isPlayng()) {

                    // Rotates the copy left by i: for i = 2 and [A, B, C, D], r becomes [C, D, A,
                    // B].
                    for (int a = 0; a < i; a++) {
                        r.add(r.size(), r.get(0));
                        r.remove(0);
                    }
                    // In sequential mode the whole album becomes the queue at position i.
                    // setOutAlbum(false) runs before the copy, and addAll copies references, so
                    // the queued Track carries the cleared flag.
                    if (!((App) context.getApplication()).NEXT_RANDOM) {
                        ((App) context.getApplication()).SONG_NUMBER_POSITION = i;
                        ((App) context.getApplication()).allMusicAlbs = new ArrayList<>();
                        tracks.get(i).setOutAlbum(false);
                        ((App) context.getApplication()).allMusicAlbs.addAll(tracks);
                        EventBus.getDefault().post(new EnventPosition(i));

                    } else {
                        // In shuffle mode, this branch applies when this album is the source of
                        // the current shuffled track. The position moves to the tapped track's
                        // index in tracksSuffle (matched by idTrack, last match wins), and
                        // "passnext" asks the player to jump there without rebuilding the queue.
                        // The check reads tracksSuffle at the current SONG_NUMBER_POSITION, so
                        // that index must be in range.
                        if (realise != null && realise.getIdlancamento().equals(((App) context.getApplication()).tracksSuffle.get(((App) context.getApplication()).SONG_NUMBER_POSITION).getAlbum().getId())) {
                            for (int a = 0; a < ((App) context.getApplication()).tracksSuffle.size(); a++) {
                                if (((App) context.getApplication()).tracksSuffle.get(a).getIdTrack().equals(tracks.get(i).getIdTrack())) {
                                    ((App) context.getApplication()).SONG_NUMBER_POSITION = a;
                                    ((App) context.getApplication()).tracksSuffle.get(a).setOutAlbum(false);

                                }
                            }
                            EventBus.getDefault().post(new AudioAction("passnext"));
                        } else {
                            ((App) context.getApplication()).SONG_NUMBER_POSITION = i;
                            ((App) context.getApplication()).allMusicAlbs = new ArrayList<>();
                            // This covers shuffle mode when the current track comes from
                            // elsewhere, or when no Realise was given. It replaces the queue
                            // exactly as the sequential branch does.
                            tracks.get(i).setOutAlbum(false);
                            ((App) context.getApplication()).allMusicAlbs.addAll(tracks);
                            EventBus.getDefault().post(new EnventPosition(i));
                        }

                    }
                } else EventBus.getDefault().post(new EnventPosition(i));

            });
        } else {
            ((App) context.getApplication()).loadBannerAds(utilizador, (AdView) (holder.itemView.findViewById(R.id.adView)));
        }



    }


    /**
     * Holder for the ad layout. Neither holder keeps view references, so binding looks views up
     * with findViewById each time.
     */
    class ViewHolder2 extends RecyclerView.ViewHolder {
        public ViewHolder2(View v) {
            super(v);


        }
    }

    class ViewHolder0 extends RecyclerView.ViewHolder {
        public ViewHolder0(View v) {
            super(v);


        }
    }


}
