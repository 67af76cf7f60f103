/*
 * Shows a mixed list of recently played MusicOffline entries, where each entry's getType() is its
 * view type. onCreateViewHolder inflates the release row only for TYPE_REALISE and the playlist
 * row otherwise. onBindViewHolder casts the entry to PlayList or Realise, and the holder stores it
 * so the click listener can pass it on. Playlists open PlaylistPageActivity with "isOffline" false
 * and releases open AlbumPageActivity with "offline" false, both with the entry under "objeto".
 * The context must be an Activity, since each click casts it.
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

import androidx.annotation.NonNull;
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

public class AdapterRecenplayed extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<MusicOffline> musicaOfflines;

    public AdapterRecenplayed (Context context, ArrayList<MusicOffline> musicaOfflines) {
        this.context = context;
        this.musicaOfflines = musicaOfflines;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than throwing.
        if (musicaOfflines ==null) return 0;
        return musicaOfflines.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Unlike the other adapters, the view type comes from the entry itself, so holders are
        // reused among entries of the same kind.
        return musicaOfflines.get(position).getType();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    // View type 100 is a playlist, 101 is a release; anything else uses the playlist layout
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != MusicOffline.TYPE_REALISE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_playlists, parent, false);
            return new PlaylistViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_realises_recent_play, parent, false);
        return new RealiseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A type that is neither TYPE_PLAYLIST nor TYPE_REALISE still gets a playlist holder, but
        // it matches no case here, so it is neither bound nor given a click listener.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case MusicOffline.TYPE_PLAYLIST:
                ((PlaylistViewHolder) holder).bind(position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PlaylistPageActivity.class);
                        intent.putExtra("isOffline", false);
                        // Passes the PlayList that bind stored in this holder, so the tap sends
                        // whichever entry the recycled holder was last bound to.
                        intent.putExtra("objeto", ((PlaylistViewHolder) holder).getPlayList());
                        ((Activity)context).startActivity(intent);
                    }
                });
                break;
            case MusicOffline.TYPE_REALISE:
                ((RealiseViewHolder) holder).bind(position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, AlbumPageActivity.class);
                        intent.putExtra("offline", false);
                        intent.putExtra("objeto", ((RealiseViewHolder) holder).getRealise());
                        ((Activity)context).startActivity(intent);
                    }
                });
                break;
        }
    }

    class PlaylistViewHolder extends RecyclerView.ViewHolder {

        TextView nomePlaylistView;
        TextView followersView;
        /**
         * Set by bind and null until the first bind.
         */
        private PlayList playList;

        public PlaylistViewHolder(View itemView) {
            super(itemView);

            nomePlaylistView =  itemView.findViewById(R.id.nomePlaylist);
            followersView =  itemView.findViewById(R.id.followers);

        }

        void bind(int position) {
            // Assumes an entry of playlist type is a PlayList instance; any other class throws
            // ClassCastException.
            playList =  (PlayList) musicaOfflines.get(position);
            nomePlaylistView.setText(playList.getNomePlayList());
            followersView.setText(playList.getNomePlayList());
            // The count is compared as a string: "12" shows as "12" followed by the followers
            // text, while exactly "0" shows the no-followers text. A null count throws
            // NullPointerException.
            if(!playList.getQuantidadeGosta().equals("0")) {
                followersView. setText(playList.getQuantidadeGosta() + " " + context.getResources().getString(R.string.followers));
            }else {
                followersView.setText(context.getResources().getString(R.string.no_followers));

            }
            // Up to four cover slots are filled in order; images past the fourth are skipped and
            // unused slots are cleared.
            for (int i = 0; i < 4; i++) {
                ImageView imageView = null;

                switch (i) {
                    case 0:
                        imageView = (ImageView) itemView.findViewById(R.id.primeiroImagem);
                        break;
                    case 1:
                        imageView = (ImageView) itemView.findViewById(R.id.segundoImagem);
                        break;
                    case 2:
                        imageView = (ImageView) itemView.findViewById(R.id.terceiroImagem);
                        break;
                    case 3:
                        imageView = (ImageView) itemView.findViewById(R.id.quartoImagem);
                        break;
                }
                // Null only if the inflated layout lacks the slot's id, in which case that slot is
                // skipped.
                if (imageView != null) {

                    // The slot count is taken from getImages(), while the URL comes from
                    // getUrlImage() at the same index. With two images, slots 0 and 1 load and
                    // slots 2 and 3 are reset.
                    if (i < playList.getImages().size()) {
                        ImageBindingAdapter.loadImageNr(imageView, playList.getUrlImage().get(i));
                    } else {
                        // Clearing cancels any Glide load still pending for this view. Without it,
                        // a recycled row could later show a cover from the previous playlist over
                        // the placeholder.
                        Glide.with(imageView.getContext()).clear(imageView);
                        imageView.setImageResource(R.drawable.shape_bg_album);
                    }
                }
            }




        }

        PlayList getPlayList() {
            return playList;
        }
    }

    class RealiseViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView textView;
        private TextView nomeAlbum;
        private Realise realise;

        public RealiseViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imgAlbum);
            textView = itemView.findViewById(R.id.nomeArtista);
            nomeAlbum =itemView.findViewById(R.id.nomeAlbum);
        }

        Realise getRealise() {
            return realise;
        }

        void bind(int position) {
            // Assumes an entry of release type is a Realise instance; otherwise the cast throws
            // ClassCastException.
            realise = (Realise) musicaOfflines.get(position);
            ImageBindingAdapter.loadImage(imageView, realise.getUrlImage());
             // The view with id nomeArtista gets the release name, and nomeAlbum gets the artist
             // name.
             textView.setText(realise.getNome());
             nomeAlbum.setText(realise.getArtists().getName());
        }
    }
}
