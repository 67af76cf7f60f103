/*
 * Shows an artist's top tracks with the name, artists, cover image, a downloaded marker and an
 * explicit icon. The options-menu view posts the row's Track on the EventBus. Tapping a row that
 * is not playing rebuilds the App-wide play queue in allMusicAlbs, rotated so the tapped track is
 * first, and resets SONG_NUMBER_POSITION to 0. Either way, the tap posts an EnventPosition
 * carrying the adapter position.
 */
package com.cytetec.muska.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;
import com.cytetec.muska.dataBindingObject.ImageBindingAdapter;
import com.cytetec.muska.object.EnventPosition;
import com.cytetec.muska.object.Track;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;

import org.jetbrains.annotations.NotNull;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class AdapterTopTrackArtista extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private ArrayList<Track> tracks;
    private Utilizador utilizador;
    private boolean existe = false;

    public AdapterTopTrackArtista(Activity context, ArrayList<Track> tracks, Utilizador utilizador) {
        this.context = context;
        this.tracks = tracks;
        this.utilizador = utilizador;
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_artist_top_track, parent, false);
        return new ViewHolder0(view);
    }

    class ViewHolder0 extends RecyclerView.ViewHolder {
        public ViewHolder0(View v) {super(v);}

    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull @NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {return position;}

    @SuppressLint({"WrongConstant", "RecyclerView"})
    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder0 vh = (ViewHolder0)holder;

        // The Track is posted as an event, so the options menu is opened by an EventBus
        // subscriber.
        vh.itemView.findViewById(R.id.Opionsmenu).setOnClickListener(v -> {
            EventBus.getDefault().post(tracks.get(position));
        });
        ((TextView) vh.itemView.findViewById(R.id.nomeTrack)).setText(tracks.get(position).getName());
        ImageView imageView = (ImageView) vh.itemView.findViewById(R.id.explicit);
        ((TextView) vh.itemView.findViewById(R.id.nomeArtista)).setText(tracks.get(position).getArtists());
        ImageBindingAdapter.loadImage((ImageView) vh.itemView.findViewById(R.id.imagTrack), tracks.get(position).getUrlImage());

        if (tracks.get(position).isIsdownloaded()){
            vh.itemView.findViewById(R.id.track_isdownloaded).setVisibility(View.VISIBLE);
        }else {
            vh.itemView.findViewById(R.id.track_isdownloaded).setVisibility(View.INVISIBLE);
        }

        // Only an explicit value of 0 hides the icon, and this method never sets it back to
        // visible.
        if (tracks.get(position).getExplicit() == 0){
            imageView.setVisibility(View.GONE);
        }

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Track> trackLi = new ArrayList<>();
                // The rotation works on this copy, so the adapter's own tracks list keeps its
                // order.
                trackLi.addAll(tracks);

                // A track already playing leaves the shared queue untouched and only reports its
                // position.
                if(!tracks.get(position).isPlayng()){
                    ((App) context.getApplication()).allMusicAlbs = new ArrayList<>();
                    // rotate the list so the tapped track comes first
                    for (int i = 0; i < position; i++){
                        // Each pass moves the head to the tail. For example, [A,B,C,D] with
                        // position 2 becomes [B,C,D,A] and then [C,D,A,B].
                        trackLi.add(trackLi.size(), trackLi.get(0));
                        trackLi.remove(0);
                    }
                    ((App) context.getApplication()).SONG_NUMBER_POSITION = 0;
                    ((App) context.getApplication()).allMusicAlbs = new ArrayList<>();
                    ((App) context.getApplication()).allMusicAlbs.addAll(trackLi);
                    // The posted value is the tapped track's original position, not its index 0 in
                    // the rotated queue.
                    EventBus.getDefault().post(new EnventPosition(position));
                }else{
                    EventBus.getDefault().post(new EnventPosition(position));
                }
            }
        });
    }
}
