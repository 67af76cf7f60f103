/*
 * Lists playlists with a name and cover, and hands a tapped playlist to whatever screen shows it.
 * Inside ListItemsActivity the adapter calls that activity's openPlaylist directly. In any other
 * context it posts the PlayList on the default EventBus for a subscriber to handle. Rows share one
 * layout, and covers are loaded through ImageBindingAdapter.
 */
package com.cytetec.muska.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cytetec.muska.ListItemsActivity;
import com.cytetec.muska.R;
import com.cytetec.muska.dataBindingObject.ImageBindingAdapter;
import com.cytetec.muska.object.PlayList;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class AdapterPlayLists extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<PlayList> playLists;

    public AdapterPlayLists(Context context, ArrayList<PlayList> playLists) {
        this.context = context;
        this.playLists = playLists;
    }

    /**
     * viewType is ignored, and getItemViewType is not overridden, so all rows share one type and
     * holders are recycled across positions; this is why the cover must be reset on every bind.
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

        // The instanceof check picks a direct method call over an event when the host can open the
        // playlist itself. The listener uses the position captured when the row was bound.
        holder.itemView.setOnClickListener(v -> {
            if (context instanceof ListItemsActivity) {
                ((ListItemsActivity) context).openPlaylist(playLists.get(position));
            } else {
                EventBus.getDefault().post(playLists.get(position));
            }
        });
        ((TextView) holder.itemView.findViewById(R.id.nomePlaylist)).setText(playLists.get(position).getNomePlayList());
        ImageView image = (ImageView) holder.itemView.findViewById(R.id.imgPlay);

        // The image is loaded only when getImages is non-empty, yet the URL is taken from
        // getUrlImage, so both lists are expected to be filled together. With no images the
        // recycled view's load is cleared and it shows the placeholder again.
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
