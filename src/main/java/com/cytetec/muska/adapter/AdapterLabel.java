/*
 * Shows Labels items in row_labels rows and opens LabesActivity for a tapped row, passing the
 * Labels object as the "objeto" extra. The activity reference is used both to build the Intent and
 * to start it.
 */
package com.cytetec.muska.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.LabesActivity;
import com.cytetec.muska.R;
import com.cytetec.muska.databinding.RowLabelsBinding;
import com.cytetec.muska.object.Labels;

import java.util.ArrayList;

public class AdapterLabel extends RecyclerView.Adapter<AdapterLabel.MyViewHolder> {
    private Activity context;
    private ArrayList<Labels> labelsArrayList;

    /**
     * Stores the activity and the caller's list as given; neither is copied.
     */
    public AdapterLabel(Activity context, ArrayList<Labels> labelsArrayList) {
        this.context = context;
        this.labelsArrayList = labelsArrayList;
    }

    /**
     * Creates new views
     */
    @NonNull
    @Override
    public AdapterLabel.MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // All view types inflate the same layout through the default branch.
        switch (viewType) {

            default:
                RowLabelsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.row_labels, parent, false);
                return new AdapterLabel.MyViewHolder(binding);
        }
    }

    /**
     * Populates content into the views
     */
    @Override
    public void onBindViewHolder(@NonNull AdapterLabel.MyViewHolder holder, final int position) {
        // Binds the Labels object to the layout's labes variable.
        MyViewHolder.getBinding(holder).setLabes(labelsArrayList.get(position));
        holder.itemView.setOnClickListener(view->{
            // The Intent carries only the "objeto" extra; unlike AdapterLabels, no "offline" flag
            // is added.
            Intent k = new Intent(context, LabesActivity.class);
            k.putExtra("objeto",labelsArrayList.get(position));
            context.startActivity(k);
        });
    }

    @Override
    public int getItemCount() {
        // Count follows the list; an empty list shows no rows.
        return labelsArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position is returned as the view type, so every row is its own type.
        return position;

    }
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RowLabelsBinding binding;
        public MyViewHolder(final RowLabelsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        static RowLabelsBinding getBinding(MyViewHolder myViewHolder){
            return  myViewHolder.binding;
        }

    }


    /**
     * On attach to recycler view
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
