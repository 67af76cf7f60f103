/*
 * Shows dialing codes as row_indicativo rows for ConfirmNumberActivity and sends the tapped row's
 * code string to that activity's setIndicativo. The stored context is cast to
 * ConfirmNumberActivity on each tap, so the list must be hosted by that activity. Inflation,
 * binding and item counting follow the same pattern as the other dialing-code adapters.
 */
package com.cytetec.muska.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.ConfirmNumberActivity;
import com.cytetec.muska.R;
import com.cytetec.muska.databinding.RowIndicativoBinding;
import com.cytetec.muska.object.Indicativo;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class AdapterIndicativoConfirmNum extends RecyclerView.Adapter<AdapterIndicativoConfirmNum.MyViewHolder> {

    private Context context;
    /**
     * Codes to display, kept as the caller's list and read by position.
     */
    private ArrayList<Indicativo> indicativos;
    /**
     * Constructor of adapter
     */
    public AdapterIndicativoConfirmNum(Context context,ArrayList<Indicativo> indicativos){

        this.context = context;
        this.indicativos  = indicativos;
    }

    /**
     * Creates new views
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // View type has no effect on inflation; every row uses row_indicativo.
        switch (viewType) {

            default:
                RowIndicativoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.row_indicativo, parent, false);
                return new MyViewHolder(binding);
        }
    }

    /**
     * Populates content into the views
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Sets the row's Indicativo variable so its views fill from that object.
        MyViewHolder.getBinding(holder).setIndicativo(indicativos.get(position));
        // A tap passes only getIndicative() to the activity; any context other than
        // ConfirmNumberActivity throws ClassCastException at that moment.
        MyViewHolder.getBinding(holder).selectCountry.setOnClickListener(view -> {
            ((ConfirmNumberActivity)context).setIndicativo(indicativos.get(position).getIndicative());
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
        // Rows equal list entries; an empty list yields an empty view.
        return indicativos.size();
    }

    /**
     * Returns view type
     */
    @Override
    public int getItemViewType(final int position) {
        // View type equals position, so each row has its own recycling pool.
        return position;
    }

    /**
     * View holder pattern
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private final RowIndicativoBinding binding;
        public MyViewHolder(final RowIndicativoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        static RowIndicativoBinding getBinding(MyViewHolder myViewHolder){
            return myViewHolder.binding;
        }

    }

}
