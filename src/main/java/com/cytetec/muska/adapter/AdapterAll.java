/*
 * Adapter for a mixed list of MusicOffline items, each of which is a playlist, a release or an
 * artist. getItemViewType returns the item's own type code, and onCreateViewHolder inflates the
 * matching row. onBindViewHolder switches on the same code to cast the holder, fill it, and attach
 * a click listener that opens the matching detail activity. Each holder keeps the object it last
 * bound, and the listener reads it from the holder at click time.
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
import com.cytetec.muska.ArtistProfileActivity;
import com.cytetec.muska.Interface.MusicOffline;
import com.cytetec.muska.PlaylistPageActivity;
import com.cytetec.muska.R;
import com.cytetec.muska.dataBindingObject.ImageBindingAdapter;
import com.cytetec.muska.object.Artista;
import com.cytetec.muska.object.PlayList;
import com.cytetec.muska.object.Realise;

import java.util.ArrayList;

public class AdapterAll extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Playlist row showing the name, the follower text and up to four cover images.
     */
    class PlaylistViewHolder extends RecyclerView.ViewHolder {

        TextView nomePlaylistView;
        TextView followersView;
        /**
         * Set on every bind and read by the click listener through getPlayList.
         */
        private PlayList playList;

        public PlaylistViewHolder(View itemView) {
            super(itemView);

            nomePlaylistView = itemView.findViewById(R.id.nomePlaylist);
            followersView = itemView.findViewById(R.id.followers);
        }

        void bind(int inicio) {
            // The cast holds because onBindViewHolder calls this only for TYPE_PLAYLIST items.
            playList = (PlayList) musicaOfflines.get(inicio);

            nomePlaylistView.setText(playList.getNomePlayList());
            followersView.setText(playList.getNomePlayList());
            // The count is compared as a string: "12" shows "12" followed by the followers text,
            // while "0" shows the no-followers text instead.
            if (!playList.getQuantidadeGosta().equals("0"))
                followersView.setText(playList.getQuantidadeGosta() + " " + context.getResources().getString(R.string.followers));
            else
                followersView.setText(context.getResources().getString(R.string.no_followers));

            // At most four cover slots exist; images beyond the fourth are skipped and unused
            // slots show the empty cover again.
            for (int i = 0; i < 4; i++) {
                ImageView imageView = null;

                switch (i) {
                    case 0:
                        imageView = itemView.findViewById(R.id.primeiroImagem);
                        break;

                    case 1:
                        imageView = itemView.findViewById(R.id.segundoImagem);
                        break;

                    case 2:
                        imageView = itemView.findViewById(R.id.terceiroImagem);
                        break;

                    case 3:
                        imageView = itemView.findViewById(R.id.quartoImagem);
                        break;
                }

                if (imageView != null) {
                    // With getImages() of size 2, slots 0 and 1 load getUrlImage() entries 0 and
                    // 1, and slots 2 and 3 fall back to the placeholder.
                    if (i < playList.getImages().size()) {
                        ImageBindingAdapter.loadImageNr(imageView, playList.getUrlImage().get(i));
                    } else {
                        // Clearing first cancels any Glide request still pending from an earlier
                        // bind of this recycled view, so a late image cannot overwrite the
                        // placeholder.
                        Glide.with(imageView.getContext()).clear(imageView);
                        imageView.setImageResource(R.drawable.shape_bg_album);
                    }
                }
            }
        }

        /**
         * Returns the playlist last bound into the holder, so a click opens the current item even
         * after the holder is reused.
         */
        static PlayList getPlayList(PlaylistViewHolder playlistViewHolder) {
            return playlistViewHolder.playList;
        }
    }

    class RealiseViewHolder extends RecyclerView.ViewHolder {

        private Realise realise;
        private TextView textView;
        private ImageView imageView;
        private TextView nomeAlbum;

        public RealiseViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imgAlbum);
            textView = itemView.findViewById(R.id.nomeArtista);
            nomeAlbum = itemView.findViewById(R.id.nomeAlbum);
        }

        void bind(int inicio) {
            // The cast holds because this runs only for TYPE_REALISE items.
            realise = (Realise) musicaOfflines.get(inicio);
            ImageBindingAdapter.loadImage(imageView, realise.getUrlImage());
            textView.setText(realise.getNome());

            // When getArtists() is null, nomeAlbum is not touched and keeps whatever text the view
            // already had.
            if (realise.getArtists() != null) {
                nomeAlbum.setText(realise.getArtists().getName());
            }
        }

        /**
         * Returns the release last bound into the holder, for the click listener.
         */
        static Realise getRealise(RealiseViewHolder realiseViewHolder) {
            return realiseViewHolder.realise;
        }
    }

    class ArtistViewHolder extends RecyclerView.ViewHolder {

        private Artista artista;
        private TextView textView;
        private ImageView imageView;

        public ArtistViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.couver);
            textView = itemView.findViewById(R.id.nomeArtista);
        }

        void bind(int inicio) {
            artista = (Artista) musicaOfflines.get(inicio);
            ImageBindingAdapter.loadImage(imageView, artista.getUrlImage());
            textView.setText(artista.getName() + "");

        }

        /**
         * Returns the artist last bound into the holder, for the click listener.
         */
        static Artista getArtista(ArtistViewHolder artistViewHolder) {
            return artistViewHolder.artista;
        }
    }

    /**
     * Must be an Activity when release or playlist rows are clicked, because those listeners cast
     * it.
     */
    private Context context;
    private ArrayList<MusicOffline> musicaOfflines;

    public AdapterAll(Context context, ArrayList<MusicOffline> musicaOfflines) {
        this.context = context;
        this.musicaOfflines = musicaOfflines;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return musicaOfflines == null ? 0 : musicaOfflines.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's code from MusicOffline (100, 101 or 102) is used directly as the RecyclerView
        // view type.
        return musicaOfflines.get(position).getType();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater;

        RecyclerView.ViewHolder viewHolder;

        // An unknown type still gets a playlist row, but onBindViewHolder's default case leaves it
        // unbound.
        switch (viewType) {
            case MusicOffline.TYPE_PLAYLIST:
                inflater = LayoutInflater.from(parent.getContext());
                View view = inflater.inflate(R.layout.row_playlists_conjunto, parent, false);
                viewHolder = new PlaylistViewHolder(view);
                break;
            case MusicOffline.TYPE_REALISE:
                inflater = LayoutInflater.from(parent.getContext());
                View view1 = inflater.inflate(R.layout.row_realises_conjunto, parent, false);
                viewHolder = new RealiseViewHolder(view1);
                break;
            case MusicOffline.TYPE_ARTIST:
                inflater = LayoutInflater.from(parent.getContext());
                View view2 = inflater.inflate(R.layout.row_artist_conjunto, parent, false);
                viewHolder = new ArtistViewHolder(view2);
                break;
            default:
                inflater = LayoutInflater.from(parent.getContext());
                View view3 = inflater.inflate(R.layout.row_playlists_conjunto, parent, false);
                viewHolder = new PlaylistViewHolder(view3);
        }


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int inicio) {
        // The holder's class matches this type because RecyclerView reuses a holder only for the
        // view type it was created with.
        switch (getItemViewType(inicio)) {
            case MusicOffline.TYPE_REALISE:
                ((RealiseViewHolder) holder).bind(inicio);

                // The listener is replaced on every bind. It reads the release from the holder
                // when clicked, instead of capturing the bind position.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, AlbumPageActivity.class);
                        // The release page receives "offline" set to false and the bound Realise
                        // under "objeto".
                        intent.putExtra("offline", false);
                        intent.putExtra("objeto", RealiseViewHolder.getRealise((RealiseViewHolder) holder));
                        ((Activity) context).startActivity(intent);
                    }
                });

                break;

            case MusicOffline.TYPE_PLAYLIST:
                ((PlaylistViewHolder) holder).bind(inicio);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PlaylistPageActivity.class);
                        // Unlike the release row, the playlist page's flag is passed under
                        // "isOffline".
                        intent.putExtra("isOffline", false);
                        intent.putExtra("objeto", PlaylistViewHolder.getPlayList((PlaylistViewHolder) holder));
                        ((Activity)context).startActivity(intent);
                    }
                });

                break;

            case MusicOffline.TYPE_ARTIST:
                ((ArtistViewHolder) holder).bind(inicio);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The artist is passed under "artist"; this branch calls startActivity on
                        // the context without casting it.
                        Intent intent = new Intent(context, ArtistProfileActivity.class);
                        intent.putExtra("artist", ArtistViewHolder.getArtista((ArtistViewHolder) holder));
                        context.startActivity(intent);

                    }
                });

                break;

            default:
                break;
        }
    }
}
