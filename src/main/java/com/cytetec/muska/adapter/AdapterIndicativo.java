/*
 * Shows dialing codes as row_indicativo rows and, on tap, hands the selected code string to the
 * activity that hosts the list. The hosting activity is chosen by two constructor flags: isRecover
 * selects RecoverPasswordActivity, otherwise isPaymentNumer selects PaymentNumberActivity,
 * otherwise SingInActivity. The context passed in must be an instance of the activity those flags
 * select, because the click handler casts it directly.
 */
package com.cytetec.muska.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.PaymentNumberActivity;
import com.cytetec.muska.R;
import com.cytetec.muska.RecoverPasswordActivity;
import com.cytetec.muska.SingInActivity;
import com.cytetec.muska.databinding.RowIndicativoBinding;
import com.cytetec.muska.object.Indicativo;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class AdapterIndicativo extends RecyclerView.Adapter<AdapterIndicativo.MyViewHolder> {

    private Context context;
    private ArrayList<Indicativo> indicativos;
    /**
     * Flags picking the host activity; isRecover is tested first, so passing both true still
     * routes to RecoverPasswordActivity.
     */
    private boolean isRecover,isPaymentNumer;
    /**
     * Constructor of adapter
     */
    public AdapterIndicativo(Context context,ArrayList<Indicativo> indicativos,boolean isRecover,boolean isPaymentNumer){

        // Context is kept for the cast in the click handler, not just for inflation.
        this.context = context;
        this.indicativos  = indicativos;
        this.isRecover = isRecover;
        this.isPaymentNumer = isPaymentNumer;
    }

    /**
     * Creates new views
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Same layout for every view type; the switch only has a default case.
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
        // Binds the Indicativo to the row's layout variable before the click handler is attached.
        MyViewHolder.getBinding(holder).setIndicativo(indicativos.get(position));
        // Only getIndicative() is passed on. With isRecover false and isPaymentNumer false, the
        // tap calls SingInActivity.setIndicativo; a context of another class fails with
        // ClassCastException at tap time, not at construction.
        MyViewHolder.getBinding(holder).selectCountry.setOnClickListener(view -> {
            // the hosting activity receives the selected dialing code
            if(isRecover)
            ((RecoverPasswordActivity)context).setIndicativo(indicativos.get(position).getIndicative());
            else if(isPaymentNumer)
                ((PaymentNumberActivity)context).setIndicativo(indicativos.get(position).getIndicative());
            else
                ((SingInActivity)context).setIndicativo(indicativos.get(position).getIndicative());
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
        // Row count equals list size; no header or footer rows are added.
        return indicativos.size();
    }

    /**
     * Returns view type
     */
    @Override
    public int getItemViewType(final int position) {
        // Each position is its own view type, so holders are not shared between positions.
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
