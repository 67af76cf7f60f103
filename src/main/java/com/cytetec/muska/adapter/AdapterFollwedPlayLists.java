/*
 * Shows followed playlists as rows with a name and a cover of up to four images. A tap opens
 * PlaylistPageActivity with the playlist under the extra key objeto through startActivityForResult
 * with request code 100, so the hosting Activity gets the result in its onActivityResult. The
 * cover loop fills each of the four image slots or resets it, so a recycled row never shows
 * another playlist's images.
 */
package com.cytetec.muska.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cytetec.muska.PlaylistPageActivity;
import com.cytetec.muska.R;
import com.cytetec.muska.dataBindingObject.ImageBindingAdapter;
import com.cytetec.muska.object.PlayList;

import java.util.ArrayList;

public class AdapterFollwedPlayLists extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as an Activity rather than a Context because startActivityForResult is an Activity
     * method.
     */
    private Activity context;
    private ArrayList<PlayList> playLists;

    @Override
    public int getItemCount() {
        return playLists.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        holder.itemView.setOnClickListener(view -> {
            // The playlist at the bound position is sent as the objeto extra, and 100 is the
            // request code the hosting Activity sees with the result.
            Intent intent = new Intent(context, PlaylistPageActivity.class).putExtra("objeto", playLists.get(position));
            context.startActivityForResult(intent, 100);
        });

        TextView nomeAlbum = holder.itemView.findViewById(R.id.nomePlaylist);
        nomeAlbum.setText(playLists.get(position).getNomePlayList());
        // Apenas as quatro primeiras imagens preenchem a capa

        for (int index = 0; index < 4; index++) {
            ImageView img = null;
            switch (index) {
                case (0):
                    img = holder.itemView.findViewById(R.id.primeiroImagem);
                    break;

                case (1):
                    img = holder.itemView.findViewById(R.id.segundoImagem);
                    break;

                case (2):
                    img = holder.itemView.findViewById(R.id.terceiroImagem);
                    break;

                case (3):
                    img = holder.itemView.findViewById(R.id.quartoImagem);
                    break;
            }
            // Only the first four indexes have an image slot; slots past the playlist's images
            // show the empty cover again.
            if (img != null) {
                // The slot count comes from getImages and the URL from getUrlImage at the same
                // index: with two images, slots 0 and 1 load URLs 0 and 1, while slots 2 and 3 are
                // reset.
                if (index < playLists.get(position).getImages().size()) {
                    ImageBindingAdapter.loadImageNr(img, playLists.get(position).getUrlImage().get(index));
                } else {
                    // Clearing first cancels any Glide load still pending from an earlier bind of
                    // this holder, so it cannot land on the slot after the empty cover is set.
                    Glide.with(img.getContext()).clear(img);
                    img.setImageResource(R.drawable.shape_bg_album);
                }
            }


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_playlists, parent, false);
        return new ViewHolder0(view);
    }

    public AdapterFollwedPlayLists(Activity context, ArrayList<PlayList> playLists) {
        this.context = context;
        this.playLists = playLists;
    }

    class ViewHolder0 extends RecyclerView.ViewHolder {

        public ViewHolder0(View itemView) {
            super(itemView);


        }
    }
}
