/*
 * Shows a list of Stripe Price entries through data binding and sends a tap to WebViewActivity to
 * pay for that price. The row layout reads the Price set on its binding. The adapter itself only
 * wires the click and logs the product name on each bind.
 */
package com.cytetec.muska.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;
import com.cytetec.muska.WebViewActivity;
import com.cytetec.muska.databinding.RowPacoteStripeBinding;
import com.cytetec.muska.object.Pacote;
import com.cytetec.muska.object.stripe.Price;

import java.util.ArrayList;

public class AdapterPackageStripe extends RecyclerView.Adapter<AdapterPackageStripe.MyViewHolder> {
    private Activity context;
    private ArrayList<Price> packageArrayList;

    public AdapterPackageStripe(Activity context, ArrayList<Price> pacotes) {
        this.context = context;
        this.packageArrayList = pacotes;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowPacoteStripeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_pacote_stripe, parent, false);

        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.binding.setPrice(packageArrayList.get(position));

        // A tap starts WebViewActivity with method STRIPE and the price id under "price". A new
        // empty Pacote fills the "pacote" extra, and the price id carries the actual choice.
        holder.itemView.setOnClickListener(v -> {

            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("method", "STRIPE");
            intent.putExtra("pacote", new Pacote());
            intent.putExtra("price", packageArrayList.get(position).getId());
            context.startActivity(intent);

        });

        // Logs at error level on every bind. Because it calls getProduct().getName(), each Price
        // is expected to have a product.
        Log.e("#########", packageArrayList.get(position).getProduct().getName());

    }

    @Override
    public int getItemCount() {
        return packageArrayList.size();
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are never shared between rows.
        return position;
    }

    /**
     * Keeps the binding so onBindViewHolder can set the Price without looking up views.
     */
    protected class MyViewHolder extends RecyclerView.ViewHolder {
        private final RowPacoteStripeBinding binding;

        public MyViewHolder(RowPacoteStripeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
