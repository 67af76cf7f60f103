/*
 * Shows favourite labels, each with a remove button. Tapping the button posts a RemoveEvent on the
 * default EventBus and does not touch the list here. Each bind sets the label on the binding,
 * loads its cover into the couver view, and wires the button with the row's position and the label
 * id. The adapter never removes anything from its own list, so that is left to whatever receives
 * the event.
 */
package com.cytetec.muska.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;
import com.cytetec.muska.dataBindingObject.ImageBindingAdapter;
import com.cytetec.muska.databinding.RowLabelsRemfavoritesBinding;
import com.cytetec.muska.object.Labels;
import com.cytetec.muska.object.RemoveEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class AdapterLabelsRemFav extends RecyclerView.Adapter<AdapterLabelsRemFav.MyViewHolder> {
    private Context context;
    /**
     * Held by reference, so a receiver of RemoveEvent that changes this list must also notify the
     * adapter for the rows to match.
     */
    private ArrayList<Labels> labels;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final RowLabelsRemfavoritesBinding binding;

        public MyViewHolder(RowLabelsRemfavoritesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Static accessor that lets the adapter read the holder's private binding.
         */
        static RowLabelsRemfavoritesBinding getBinding(MyViewHolder holder) {
            return holder.binding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MyViewHolder.getBinding(holder).setLabels(labels.get(position));
        // Loads the cover here through ImageBindingAdapter, in addition to the setLabels call
        // above.
        ImageBindingAdapter.loadImage(MyViewHolder.getBinding(holder).couver, labels.get(position).getImage());
        // The event carries the position captured at bind time, the label id, the fixed kind
        // string "Labels" and an empty fourth argument, which a receiver can use to find the
        // entry.
        MyViewHolder.getBinding(holder).imgRemove.setOnClickListener(view -> EventBus.getDefault().post(new RemoveEvent(position, labels.get(position).getId(), "Labels", "")));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RowLabelsRemfavoritesBinding layout = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.row_labels_remfavorites, parent, false
        );

        return new MyViewHolder(layout);
    }

    public AdapterLabelsRemFav(Context context, ArrayList<Labels> labels) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    /**
     * One view type per position, so holders are never shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
