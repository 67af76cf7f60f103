/*
 * Shows playlist search results by name and cover, and opens PlaylistPageActivity for a tapped
 * result, with the PlayList passed as the "objeto" extra. Unlike the other playlist adapters, it
 * adds FLAG_ACTIVITY_NEW_TASK to the launch, so the stored Context does not need to be an
 * Activity.
 */
package com.cytetec.muska.adapter;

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
import com.cytetec.muska.PlaylistPageActivity;
import com.cytetec.muska.R;
import com.cytetec.muska.dataBindingObject.ImageBindingAdapter;
import com.cytetec.muska.object.PlayList;

import java.util.ArrayList;

public class AdapterPlayListsSearch extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<PlayList> playLists;

    public AdapterPlayListsSearch(Context context, ArrayList<PlayList> playLists) {
        this.context = context;
        this.playLists = playLists;
    }

    /**
     * viewType is ignored and all rows share one type, so recycled holders keep old state until
     * the bind below overwrites it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_playlist_add, viewGroup, false);

        return new ViewHolder0(itemView);

    }

    @Override
    public int getItemCount() {
        return playLists.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, PlaylistPageActivity.class);
            // Android requires this flag when startActivity is called from a non-Activity Context,
            // such as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("objeto", playLists.get(position));
            context.startActivity(intent);
        });
        ((TextView) holder.itemView.findViewById(R.id.nomePlaylist)).setText(playLists.get(position).getNomePlayList());
        TextView followers = (TextView) holder.itemView.findViewById(R.id.followers);
        ImageView image = (ImageView) holder.itemView.findViewById(R.id.imgPlay);

        // Loads the first URL from getUrlImage only when getImages is non-empty; otherwise the
        // row's load is cleared and it shows the placeholder again.
        if (playLists.get(position).getImages() != null && playLists.get(position).getImages().size() > 0) {
            ImageBindingAdapter.loadImage(image, playLists.get(position).getUrlImage().get(0));
        } else {
            Glide.with(image.getContext()).clear(image);
        }
    }

    /**
     * A plain holder; views are found with findViewById on each bind.
     */
    class ViewHolder0 extends RecyclerView.ViewHolder {

        public ViewHolder0(@NonNull View itemView) {
            super(itemView);

        }
    }

}
