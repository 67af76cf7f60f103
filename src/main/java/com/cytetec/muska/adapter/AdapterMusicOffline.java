/*
 * Shows saved offline playlists and releases in one list, where each entry reports its own type.
 * getItemViewType asks the entry for getType, onCreateViewHolder inflates a release or playlist
 * layout, and onBindViewHolder casts the holder and binds it. Both click handlers start the
 * playlist or album page with true under "offline" through startActivityForResult with request
 * code 250, so the hosting Activity gets their results. Playlist rows hide the followers view and
 * fill up to four cover slots from the playlist's image URLs.
 */
package com.cytetec.muska.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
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
import com.google.gson.Gson;

import java.util.ArrayList;

public class AdapterMusicOffline extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Typed as Activity so the click handlers can call startActivityForResult without a cast.
     */
    private Activity context;
    private ArrayList<MusicOffline> musicaOfflines;

    public AdapterMusicOffline(Activity context, ArrayList<MusicOffline> musicaOfflines) {
        this.context = context;
        this.musicaOfflines = musicaOfflines;
    }

    class PlaylistViewHolder extends RecyclerView.ViewHolder {

        TextView nomePlaylistText;
        /**
         * Last playlist bound, read both by the cover loop in onBindViewHolder and by the click
         * listener.
         */
        private PlayList playList;

        public PlaylistViewHolder(View itemView) {
            super(itemView);
            nomePlaylistText = itemView.findViewById(R.id.nomePlaylist);
        }

        /**
         * Sets only the name and stores the playlist; onBindViewHolder fills the covers and the
         * followers view afterwards, so it must run after this call.
         */
        void bindPlaylist(int indexOfTheArrayList) {
            playList = (PlayList) musicaOfflines.get(indexOfTheArrayList);
            nomePlaylistText.setText(playList.getNomePlayList());


        }

        static PlayList getPlayList(PlaylistViewHolder playlistViewHolder) {
            return playlistViewHolder.playList;
        }
    }

    class RealiseViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView textView, nomeAlbum;
        private Realise realise;

        public RealiseViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imgAlbum);
            textView = itemView.findViewById(R.id.nomeArtista);
            nomeAlbum = itemView.findViewById(R.id.nomeAlbum);
        }

        void bindRealise(int indexOfTheArrayList) {
            // Cast is valid only when the entry's type is TYPE_REALISE, which onBindViewHolder
            // checks first.
            realise = (Realise) musicaOfflines.get(indexOfTheArrayList);
            ImageBindingAdapter.loadImage(imageView, realise.getUrlImage());
            textView.setText(realise.getNome());
            nomeAlbum.setText(realise.getArtists().getName());

        }

        static Realise getRealise(RealiseViewHolder realiseViewHolder) {
            return realiseViewHolder.realise;
        }
    }

    class ViewHolder0 extends RecyclerView.ViewHolder {

        public ViewHolder0(View itemView) {
            super(itemView);

        }
    }

    @Override
    public int getItemCount() {
        if (musicaOfflines == null) {
            return 0;
        }

        // A null list reports zero rows, so no position-based callback is reached.
        return musicaOfflines.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's getType value drives the layout choice and the bind branch.
        return musicaOfflines.get(position).getType();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every view type other than TYPE_REALISE gets a playlist row.
        if (viewType == MusicOffline.TYPE_REALISE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_realises_conjunto, parent, false);
            return new RealiseViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_playlists_conjunto, parent, false);
            return new PlaylistViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case MusicOffline.TYPE_PLAYLIST:
                PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) holder;
                playlistViewHolder.bindPlaylist(position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PlaylistPageActivity.class);
                        // Marks the page as offline and passes the PlayList read from the holder
                        // at click time.
                        intent.putExtra("offline", true);
                        intent.putExtra("objeto", PlaylistViewHolder.getPlayList((PlaylistViewHolder) holder));
                        // The result comes back to this Activity under request code 250.
                        context.startActivityForResult(intent, 250);
                    }
                });
                // Hidden on every bind; only playlist rows use this layout, so the view stays
                // hidden.
                holder.itemView.findViewById(R.id.followers).setVisibility(View.GONE);
                // Up to four cover slots are filled; images past the fourth are skipped. With
                // images of size 2 only the first two slots load, and the others show the empty
                // cover the row was inflated with.
                for (int i = 0; i < 4; i++) {

                    // Each index from 0 to 3 maps to one slot; a slot missing from the layout
                    // leaves this null, and that slot is skipped.
                    ImageView imageViewF = null;
                    switch (i) {

                        case 0:
                             imageViewF = (ImageView) holder.itemView.findViewById(R.id.primeiroImagem);
                            break;
                        case 1:
                             imageViewF = (ImageView) holder.itemView.findViewById(R.id.segundoImagem);

                            break;
                        case 2:
                             imageViewF = (ImageView) holder.itemView.findViewById(R.id.terceiroImagem);
                            break;
                        case 3:
                             imageViewF = (ImageView) holder.itemView.findViewById(R.id.quartoImagem);
                            break;
                    }

                    if (imageViewF != null) {
                        // Uses getUrlImage().get(i) for each index below getImages().size(), so
                        // getUrlImage must have at least as many entries or this throws.
                        if (i < PlaylistViewHolder.getPlayList(playlistViewHolder).getImages().size()) {
                            ImageBindingAdapter.loadImageNr(imageViewF, PlaylistViewHolder.getPlayList(playlistViewHolder).getUrlImage().get(i));
                        } else {
                            // Clears any pending load and resets to the empty cover, so a recycled
                            // row does not keep an image from its earlier playlist.
                            Glide.with(imageViewF.getContext()).clear(imageViewF);
                            imageViewF.setImageResource(R.drawable.shape_bg_album);
                        }
                    }

                }



                break;
            case MusicOffline.TYPE_REALISE:
                RealiseViewHolder realiseViewHolder = (RealiseViewHolder) holder;
                realiseViewHolder.bindRealise(position);
                // Serializes the bound release to JSON with Gson and writes it to the log under
                // the tag "realise" on every bind.
                Log.e("realise", new Gson().toJson(RealiseViewHolder.getRealise(realiseViewHolder)));

                holder.itemView.setOnClickListener(view -> {
                    Intent i = new Intent(context, AlbumPageActivity.class);
                    // Opens the album page in offline mode with the release read from the holder
                    // at click time, under the same request code 250.
                    i.putExtra("offline", true);
                    i.putExtra("objeto", RealiseViewHolder.getRealise((RealiseViewHolder) holder));
                    context.startActivityForResult(i, 250);
                });

                break;
            // Types other than the two handled above leave the row unbound.
            default:
        }
    }

}
