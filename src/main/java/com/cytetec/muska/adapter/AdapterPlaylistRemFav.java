package com.cytetec.muska.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cytetec.muska.R;
import com.cytetec.muska.dataBindingObject.ImageBindingAdapter;
import com.cytetec.muska.databinding.RowRemfavoritesBinding;
import com.cytetec.muska.object.PlayList;
import com.cytetec.muska.object.RemoveEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Lists favourite playlists, each with a remove button that posts a RemoveEvent; this adapter does
 * not remove the row itself.
 */
public class AdapterPlaylistRemFav extends RecyclerView.Adapter<AdapterPlaylistRemFav.MyViewHolder> {

    private Context context;
    private ArrayList<PlayList> playLists;

    public AdapterPlaylistRemFav(Context context, ArrayList<PlayList> playLists) {
        this.context = context;
        this.playLists = playLists;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowRemfavoritesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_remfavorites, parent, false);

        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.binding.nome.setText(playLists.get(position).getNomePlayList());
        // The artist line from the shared row layout is hidden, since playlists have none.
        holder.binding.nomeArtista.setVisibility(View.GONE);

        holder.binding.imgRemove.setOnClickListener(v -> {
            // The event carries the bound position along with the playlist id, the type "Playlist"
            // and the user type, so a subscriber can drop the row by index. That index goes stale
            // if the list changes without a rebind.
            EventBus.getDefault().post(new RemoveEvent(position, playLists.get(position).getIdplaylist(), "Playlist", playLists.get(position).getUser_type()));
        });

        // A cover is set only when images exist, and the URL comes from getUrlImage; otherwise the
        // row's load is cleared and it shows no cover, as the layout has none.
        if (playLists.get(position).getImages() != null && playLists.get(position).getImages().size() > 0) {
            ImageBindingAdapter.loadImage(holder.binding.couver, playLists.get(position).getUrlImage().get(0));
        } else {
            Glide.with(holder.binding.couver.getContext()).clear(holder.binding.couver);
            holder.binding.couver.setImageDrawable(null);
        }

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
    public int getItemViewType(int position) {
        // Every position gets its own view type, which turns off holder reuse across rows; after
        // notifyDataSetChanged a holder is still rebound to whatever item now sits at its position.
        return position;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RowRemfavoritesBinding binding;

        public MyViewHolder(RowRemfavoritesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
