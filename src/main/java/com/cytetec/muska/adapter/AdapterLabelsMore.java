/*
 * Shows labels as data-bound rows, and tapping a row opens the label's detail screen.
 * onCreateViewHolder inflates one binding per holder, and onBindViewHolder gives that binding the
 * label at the row's position and attaches the click handler. The adapter keeps the list passed to
 * the constructor by reference, so getItemCount reports that list's current size.
 */
package com.cytetec.muska.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.LabesActivity;
import com.cytetec.muska.R;
import com.cytetec.muska.databinding.RowLabelsMoreBinding;
import com.cytetec.muska.object.Labels;

import java.util.ArrayList;

public class AdapterLabelsMore extends RecyclerView.Adapter<AdapterLabelsMore.MyViewHolder> {
    private Context context;
    /**
     * Same ArrayList the caller passed in, not a copy, so the caller's changes to it show up here
     * once the adapter is notified.
     */
    private ArrayList<Labels> labels;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final RowLabelsMoreBinding binding;

        public MyViewHolder(RowLabelsMoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Static accessor that lets the adapter read the holder's private binding.
         */
        static RowLabelsMoreBinding getBinding(MyViewHolder holder) {
            return holder.binding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MyViewHolder.getBinding(holder).setLabels(labels.get(position));
        // The listener reads the label again from the captured position at click time. It sends
        // false under "offline" and the label under "objeto", so Labels must be Serializable or
        // Parcelable for this putExtra to compile.
        holder.itemView.setOnClickListener(view -> {
            Intent i = new Intent(context, LabesActivity.class);
            i.putExtra("offline", false);
            i.putExtra("objeto", labels.get(position));
            context.startActivity(i);
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RowLabelsMoreBinding layout = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.row_labels_more, parent, false
        );

        return new MyViewHolder(layout);
    }

    public AdapterLabelsMore(Context context, ArrayList<Labels> labels) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    /**
     * Returning the position gives every row its own view type, so a holder made for one position
     * is never reused for another; onCreateViewHolder ignores the value.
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
