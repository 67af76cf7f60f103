/*
 * Lists artist names and opens ArtistProfileActivity for the tapped one, passing the Artista under
 * the extra key artist. The adapter keeps the list it is given and reads it on every bind. The
 * last row hides its separator, and each position is its own view type.
 */
package com.cytetec.muska.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.ArtistProfileActivity;
import com.cytetec.muska.R;
import com.cytetec.muska.databinding.RowFeaturingBinding;
import com.cytetec.muska.object.Artista;

import java.util.ArrayList;

public class AdapterFeaturing extends RecyclerView.Adapter<AdapterFeaturing.MyViewHolder> {

    private final Context context;
    private final ArrayList<Artista> artists;

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        try {
            MyViewHolder.getBinding(holder).name.setText(artists.get(i).getName());
            // The lambda captures i at bind time, so a tap opens the artist that was at this
            // position when the row was bound.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, ArtistProfileActivity.class);
                intent.putExtra("artist", artists.get(i));
                context.startActivity(intent);
            });
            // Only the last row hides its separator: with three artists, index 2 gives 2 + 1 == 3.
            if ((i+1) == artists.size())
                MyViewHolder.getBinding(holder).separator.setVisibility(View.GONE);
        } catch (Exception e) {
            // A failure while binding is printed and the row keeps its earlier content.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RowFeaturingBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.row_featuring,
                viewGroup,
                false
        );
        return new MyViewHolder(binding);
    }

    /**
     * Stores the caller's list itself, so changes to it show after the caller notifies the
     * adapter.
     */
    public AdapterFeaturing(Context context, ArrayList<Artista> artists) {
        this.context = context;
        this.artists = artists;
    }

    @Override
    public int getItemCount() {
        return artists.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is a separate view type, so holders are not shared between positions.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RowFeaturingBinding binding;

        public MyViewHolder(RowFeaturingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        static RowFeaturingBinding getBinding(MyViewHolder viewHolder) {
            return viewHolder.binding;
        }
    }
}
