/*
 * Shows the user's payment numbers in masked form next to their indicative code, with a button on
 * each row to edit one. Editing starts PaymentNumberActivity for a result, and that result comes
 * back to the hosting Activity under request code 10.
 */
package com.cytetec.muska.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.PaymentNumberActivity;
import com.cytetec.muska.R;
import com.cytetec.muska.object.PaymentMethod;

import java.util.ArrayList;

public class AdapterPaymentMethod extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private boolean existe = false;
    private Activity context;
    private ArrayList<PaymentMethod> paymentMethods;

    public AdapterPaymentMethod(Activity context, ArrayList<PaymentMethod> paymentMethods) {
        this.context = context;
        this.paymentMethods = paymentMethods;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.payment_number, viewGroup, false);

        return new ViewHolder0(itemView);

    }

    class ViewHolder0 extends RecyclerView.ViewHolder {

        public ViewHolder0(@NonNull View itemView) {
            super(itemView);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder never shows a different row after
        // recycling.
        return position;
    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    /**
     * The mask is always six asterisks followed by the last two characters, whatever the length;
     * for example, 9912345 shows as ******45. The number needs at least two characters for
     * substring to succeed.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.number)).setText("******" + paymentMethods.get(position).getNumber().substring(paymentMethods.get(position).getNumber().length() - 2));
        ((TextView) holder.itemView.findViewById(R.id.tv_code)).setText(paymentMethods.get(position).getIndicative() + "");
        // Only the changeNumber view is clickable, not the whole row. It sends the method id with
        // isAddClick and isEdit both true, and the position is captured at bind time.
        holder.itemView.findViewById(R.id.changeNumber).setOnClickListener(v -> {

            Intent intent = new Intent(context, PaymentNumberActivity.class);
            intent.putExtra("id", paymentMethods.get(position).getId());
            intent.putExtra("isAddClick", true);
            intent.putExtra("isEdit", true);
            context.startActivityForResult(intent, 10);
        });


    }


}
