/*
 * Shows a mixed list of recently played items, where each entry reports its own type.
 * getItemViewType asks the entry for getType, onCreateViewHolder picks a release or playlist
 * layout from that value, and onBindViewHolder casts the holder and lets it fill its views. Both
 * holders are inner classes that read musicaOfflines straight from the adapter. Each holder keeps
 * the object it last bound, so its click handler opens the playlist or album page with that
 * object. The context must be an Activity because both click handlers cast it.
 */
package com.cytetec.muska.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cytetec.muska.AlbumPageActivity;
import com.cytetec.muska.Interface.MusicOffline;
import com.cytetec.muska.PlaylistPageActivity;
import com.cytetec.muska.R;
import com.cytetec.muska.dataBindingObject.ImageBindingAdapter;
import com.cytetec.muska.object.PlayList;
import com.cytetec.muska.object.Realise;

import java.util.ArrayList;

public class AdapterMoreRecenplayed extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * May be null; getItemCount then reports zero rows, so no position-based method runs.
     */
    private ArrayList<MusicOffline> musicaOfflines;

    public AdapterMoreRecenplayed(Context context, ArrayList<MusicOffline> musicaOfflines) {
        this.context = context;
        this.musicaOfflines = musicaOfflines;
    }

    /**
     * Static accessor that the anonymous click listeners use to reach the adapter's context.
     */
    static Context getContext(AdapterMoreRecenplayed recenplayed) {
        return recenplayed.context;
    }

class PlaylistViewHolder extends RecyclerView.ViewHolder {

    TextView nomePlaylistText, followersText;
    /**
     * Set by bindPlaylist and read by the click listener when the row is tapped, so the listener
     * sends whatever this holder shows at that moment.
     */
    private PlayList playList;

    public PlaylistViewHolder(View itemView) {
        super(itemView);
        nomePlaylistText = itemView.findViewById(R.id.nomePlaylist);
        followersText = itemView.findViewById(R.id.followers);
    }

    void bindPlaylist(int indexOfTheArrayList) {
        // Casting the entry at this index to PlayList is valid only when its getType is
        // TYPE_PLAYLIST, which onBindViewHolder makes sure of before calling this.
        playList = (PlayList) musicaOfflines.get(indexOfTheArrayList);
        nomePlaylistText.setText(playList.getNomePlayList());
        ImageView imageView = itemView.findViewById(R.id.img);
        // Clearing any pending Glide request and resetting to the empty cover keeps a recycled row
        // from showing the previous item's image.
        Glide.with(imageView.getContext()).clear(imageView);
        imageView.setImageResource(R.drawable.shape_bg_album);
        // Loads the first URL from getUrlImage only when getImages is non-null and non-empty;
        // otherwise the placeholder set above stays.
        if (playList.getImages() != null) {
            if (playList.getImages().size() > 0) {
                ImageBindingAdapter.loadImage(imageView, playList.getUrlImage().get(0));
            }

            }

    }

    static PlayList getPlayList(PlaylistViewHolder playlistViewHolder) {
        return playlistViewHolder.playList;
    }
}

class RealiseViewHolder extends RecyclerView.ViewHolder {

    private ImageView imageView;
    private TextView textView, nomeAlbum;
    /**
     * Last release bound to this holder, read by the click listener when the row is tapped.
     */
    private Realise realise;

    public RealiseViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imgAlbum);
        textView = itemView.findViewById(R.id.nomeArtista);
        nomeAlbum = itemView.findViewById(R.id.nomeAlbum);
    }

    void bindRealise(int indexOfTheArrayList) {
        realise = (Realise) musicaOfflines.get(indexOfTheArrayList);
        ImageBindingAdapter.loadImage(imageView, realise.getUrlImage());
        textView.setText(realise.getNome());
        // A release with no artist gets an empty label, so a recycled row does not keep another
        // item's name.
        if (realise.getArtists()!=null) {
            nomeAlbum.setText(realise.getArtists().getName());
        } else {
            nomeAlbum.setText("");
        }

    }

    static Realise getRealise(RealiseViewHolder realiseViewHolder) {
        return realiseViewHolder.realise;
    }
}

    @Override
     public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of throwing.
        if (musicaOfflines == null) {
            return 0;
        }

        return musicaOfflines.size();
     }

    @Override
    public int getItemViewType(int position) {
        // The entry's own getType value becomes the view type; it decides both the layout and the
        // branch in onBindViewHolder.
        return musicaOfflines.get(position).getType();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than TYPE_REALISE, including unknown ones, gets a playlist row.
        if (viewType == MusicOffline.TYPE_REALISE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_realises_more, parent, false);
            return new RealiseViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_playlists_more, parent, false);
            return new PlaylistViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Types other than TYPE_PLAYLIST and TYPE_REALISE fall through to the empty default, which
        // leaves the row unbound and without a click listener.
        switch (getItemViewType(position)) {
            case MusicOffline.TYPE_PLAYLIST:
                PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) holder;
                playlistViewHolder.bindPlaylist(position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the playlist page with false under "isOffline" and the PlayList
                        // read from the holder at click time.
                        Intent intent = new Intent(getContext(AdapterMoreRecenplayed.this), PlaylistPageActivity.class);
                        intent.putExtra("isOffline", false);
                        intent.putExtra("objeto", PlaylistViewHolder.getPlayList((PlaylistViewHolder) holder));
                        ((Activity) getContext(AdapterMoreRecenplayed.this)).startActivity(intent);
                    }
                });

                break;
            case MusicOffline.TYPE_REALISE:
                RealiseViewHolder realiseViewHolder = (RealiseViewHolder) holder;
                realiseViewHolder.bindRealise(position);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the album page with false under "offline" and the Realise read
                        // from the holder at click time.
                        Intent intent = new Intent(getContext(AdapterMoreRecenplayed.this), AlbumPageActivity.class);
                        intent.putExtra("offline", false);
                        intent.putExtra("objeto", RealiseViewHolder.getRealise((RealiseViewHolder) holder));
                        ((Activity) getContext(AdapterMoreRecenplayed.this)).startActivity(intent);
                    }
                });

                break;
            default:
        }
    }

}
