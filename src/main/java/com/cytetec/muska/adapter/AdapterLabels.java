/*
 * Shows Labels items in row_labels_search rows and opens LabesActivity when a row is tapped. The
 * Intent carries the tapped Labels object as "objeto" and an "offline" flag set to false. Rows
 * read the caller's list by position both when binding and when tapped.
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
import com.cytetec.muska.databinding.RowLabelsSearchBinding;
import com.cytetec.muska.object.Labels;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class AdapterLabels extends RecyclerView.Adapter<AdapterLabels.MyViewHolder> {

    private Context context;
    /**
     * Labels to list, stored as passed by the caller.
     */
    private ArrayList<Labels> labels;
    /**
     * Constructor of adapter
     */
    public AdapterLabels(Context context,ArrayList<Labels> labels){
        this.context = context;
        this.labels = labels;
    }

    /**
     * Creates new views
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Only the default branch exists, so all rows use row_labels_search regardless of view
        // type.
        switch (viewType) {

            default:
                RowLabelsSearchBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.row_labels_search, parent, false);
                return new MyViewHolder(binding);
        }
    }

    /**
     * Populates content into the views
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Binds the Labels object to the layout's labels variable.
        MyViewHolder.getBinding(holder).setLabels(labels.get(position));

        holder.itemView.setOnClickListener(view -> {
            Intent k = new Intent(context, LabesActivity.class);
            // Always sends "offline" as false, so LabesActivity receives an explicit value on this
            // path instead of depending on any default it might read.
            k.putExtra("offline",false);
            // The object is fetched again at tap time using the bind-time position.
            k.putExtra("objeto",labels.get(position));
            context.startActivity(k);
        });
    }

    /**
     * On attach to recycler view
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Number of items in the recycler view
     */
    @Override
    public int getItemCount() {
        // Row count equals list size.
        return labels.size();
    }

    /**
     * Returns view type
     */
    @Override
    public int getItemViewType(final int position) {
        // Using the position as view type gives each row its own holder pool.
        return position;
    }

    /**
     * View holder pattern
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private final RowLabelsSearchBinding binding;
        public MyViewHolder(final RowLabelsSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        static RowLabelsSearchBinding getBinding(MyViewHolder myViewHolder){
            return myViewHolder.binding;
        }

    }

}
