/*
 * Lists subscription history entries in row_subscription_history rows, each showing a package
 * title and the first two dash-separated parts of its activation date. Binding is done field by
 * field inside a try block, so a malformed entry prints a stack trace instead of crashing the
 * list. The adapter reads the given list by index and does no filtering or sorting of its own.
 */
package com.cytetec.muska.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;
import com.cytetec.muska.databinding.RowSubscriptionHistoryBinding;
import com.cytetec.muska.object.SubscriptionHistory;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class AdapterHistorySubscription extends RecyclerView.Adapter<AdapterHistorySubscription.MyViewHolder> {

    private Activity context;
    /**
     * History entries to show, kept as the caller's list and read by position on each bind.
     */
    private ArrayList<SubscriptionHistory> subscriptionHistoryArrayList;
    /**
     * Constructor of adapter
     */
    public AdapterHistorySubscription(Activity context, ArrayList<SubscriptionHistory> subscriptionHistoryArrayList){
        this.context = context;
        this.subscriptionHistoryArrayList = subscriptionHistoryArrayList;
    }

    /**
     * Creates new views
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Every view type gets the same row layout; the switch has only its default branch.
        switch (viewType) {

            default:
                RowSubscriptionHistoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.row_subscription_history, parent, false);
                return new MyViewHolder(binding);
        }
    }

    /**
     * Populates content into the views
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Any failure, whether a null package, a null date or a date with fewer than two parts, is
        // caught and printed; the title may already be set when the date step fails, leaving the
        // month view as it was.
        try {
            MyViewHolder.getBinding(holder).packageName.setText(subscriptionHistoryArrayList.get(position).getPacote().getTitle_translated());
            // The date is split on "-" and only the first two parts are shown, so "x-y-z" displays
            // as "x-y"; a value with no dash throws ArrayIndexOutOfBoundsException at date[1].
            String[] date = subscriptionHistoryArrayList.get(position).getActivation_date().split("-");
            MyViewHolder.getBinding(holder).month.setText(String.format("%s-%s", date[0], date[1]));
        }catch(Exception e){
            e.printStackTrace();
        }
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
        // Row count follows the list size; an empty list shows no rows.
        return subscriptionHistoryArrayList.size();
    }

    /**
     * Returns view type
     */
    @Override
    public int getItemViewType(final int position) {
        // Each position is its own view type, so a holder is only rebound to the position it was
        // made for.
        return position;
    }

    /**
     * View holder pattern
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RowSubscriptionHistoryBinding binding;
        public MyViewHolder(final RowSubscriptionHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        static RowSubscriptionHistoryBinding getBinding(MyViewHolder myViewHolder){
            return myViewHolder.binding;
        }

    }

}
