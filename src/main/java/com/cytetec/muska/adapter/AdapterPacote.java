/*
 * Lists subscription packages with data binding. On tap, it either opens the subscription info
 * screen for that package or, when the user already has an active subscription, shows a toast
 * instead. The hosting Activity must be a SubscriptionPlanActivity, because the click handler
 * casts the context to reach the current user. The package goes on as an extra with a payment
 * method tag chosen from its owner id. A single Toast field makes each new message replace the
 * previous one.
 */
package com.cytetec.muska.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;
import com.cytetec.muska.SubscriptionInfoActivity;
import com.cytetec.muska.SubscriptionPlanActivity;
import com.cytetec.muska.databinding.RowPacoteBinding;
import com.cytetec.muska.object.Pacote;

import java.util.ArrayList;

public class AdapterPacote extends RecyclerView.Adapter<AdapterPacote.MyViewHolder> {
    private Activity context;
    private ArrayList<Pacote> packageArrayList;
    private boolean isSubscriptionActive;

    public AdapterPacote(Activity context, ArrayList<Pacote> pacotes, boolean isSubscriptionActive) {
        this.context = context;
        this.packageArrayList = pacotes;
        this.isSubscriptionActive = isSubscriptionActive;
    }

    /**
     * The last toast shown, kept so showToast can cancel it before showing the next.
     */
    Toast toast;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowPacoteBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_pacote, parent, false);

        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.binding.setPacote(packageArrayList.get(position));

        // The price text is set directly on the view, in addition to the Pacote given to the
        // binding.
        holder.binding.price.setText(packageArrayList.get(position).getPrice());

        Display display = context.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        holder.itemView.setOnClickListener(v -> {

            // Only an empty active_subscriptions list lets the user go on to a purchase. The cast
            // throws a ClassCastException if the adapter is hosted by any other Activity.
            if (((SubscriptionPlanActivity) context).getUtilizador().getSubscription().getActive_subscriptions().size() == 0) {

                Intent intent;
                // A package from one fixed owner id gets method ARAKA and auto_click true. Every
                // other owner gets method sisp and no auto_click extra.
                if (packageArrayList.get(position).getOwner_id().equals("36bdc116-6210-4d34-8f49-b01890e04490")) {

                    intent = new Intent(context, SubscriptionInfoActivity.class);
                    intent.putExtra("pacote", packageArrayList.get(position));
                    intent.putExtra("auto_click", true);
                    intent.putExtra("method", "ARAKA");
                } else {
                    intent = new Intent(context, SubscriptionInfoActivity.class);
                    intent.putExtra("pacote", packageArrayList.get(position));

                    if (!packageArrayList.get(position).getOwner_id().equals("224bd408-a12b-4e86-9bd3-e42d7c3de84e")) {
                    } else {
                    }

                    intent.putExtra("method", "sisp");

                }
                context.startActivity(intent);
            } else {
                // With a subscription active, only the first entry is checked: type "s" shows the
                // subscription-active message, and any other type shows the package-active
                // message.
                if (((SubscriptionPlanActivity) context).getUtilizador().getSubscription().getActive_subscriptions().get(0).getType().equals("s")) {
                    showToast(context.getString(R.string.subscricao_ativo));
                } else {
                    showToast(context.getString(R.string.pacote_ativo));
                }
            }


        });

    }

    /**
     * Cancels the previous toast first, so rapid taps replace the message instead of queueing it;
     * each toast lasts LENGTH_SHORT.
     */
    void showToast(String msg) {

        if (toast != null) {
            toast.cancel();
        }

        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();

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
        // Each position is its own view type, so holders are not recycled across rows.
        return position;
    }

    /**
     * Holds the row binding so binds can reach price and set the Pacote directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final RowPacoteBinding binding;

        public MyViewHolder(RowPacoteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
