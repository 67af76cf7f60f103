/*
 * Lists releases as data-bound rows. Tapping a row's container view opens the album screen for
 * that release in online mode. The binding is inflated once per holder and gets the release at
 * each bind. The context must be an Activity, because the click handler casts it before starting
 * the screen.
 */
package com.cytetec.muska.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.AlbumPageActivity;
import com.cytetec.muska.R;
import com.cytetec.muska.databinding.RowMoreReleaseBinding;
import com.cytetec.muska.object.Realise;

import java.util.ArrayList;

public class AdapterMoreRealise extends RecyclerView.Adapter<AdapterMoreRealise.MyViewHolder> {
    private Context context;
    private ArrayList<Realise> realises;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final RowMoreReleaseBinding binding;

        public MyViewHolder(RowMoreReleaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Static accessor that lets the adapter read the holder's private binding.
         */
        static RowMoreReleaseBinding getBinding(MyViewHolder holder) {
            return holder.binding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MyViewHolder.getBinding(holder).setRealise(realises.get(position));
        // The listener is on the container view, not on itemView, so only taps that land inside
        // the container open the album.
        MyViewHolder.getBinding(holder).container.setOnClickListener(view -> {
            Intent i = new Intent(context, AlbumPageActivity.class);
            i.putExtra("offline", false);
            // Sends false under "offline" and the release under "objeto"; Realise must be
            // Serializable or Parcelable for this overload to compile.
            i.putExtra("objeto", realises.get(position));
            ((Activity) context).startActivity(i);
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RowMoreReleaseBinding layout = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.row_more_release, parent, false
        );

        return new MyViewHolder(layout);
    }

    public AdapterMoreRealise(Context context, ArrayList<Realise> realises) {
        this.context = context;
        this.realises = realises;
    }

    @Override
    public int getItemCount() {
        return realises.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are never shared between positions.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
