/*
 * Lists saved payment numbers, each row showing the number and its indicative code, and turns taps
 * into EventBus events. A tap posts the row's PaymentMethod with its delete flag cleared. A long
 * press first opens a yes/no dialog and, on yes, posts the same object with the flag set, so a
 * subscriber can tell selection from removal by that flag alone. The adapter keeps the list passed
 * in by reference and reads it on every bind and click.
 */
package com.cytetec.muska.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;
import com.cytetec.muska.object.PaymentMethod;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class AdapterNumbers extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private boolean existe = false;
    private Activity context;
    private ArrayList<PaymentMethod> paymentMethods;

    public AdapterNumbers(Activity context, ArrayList<PaymentMethod> paymentMethods) {
        this.context = context;
        this.paymentMethods = paymentMethods;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.payment_numbers, viewGroup, false);

        return new ViewHolder0(itemView);

    }

    class ViewHolder0 extends RecyclerView.ViewHolder {

        public ViewHolder0(@NonNull View itemView) {
            super(itemView);

        }
    }

    /**
     * Builds the removal confirmation. Only the positive button changes state: it sets delete on
     * the item at the given position and posts that object. The negative button just cancels, and
     * setCancelable lets back or an outside tap dismiss the dialog with no event.
     */
    public void AlertDialog(Activity activity, Spanned msg, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);

        builder.setCancelable(true);
        builder.setMessage(msg);
        builder.setPositiveButton(activity.getString(R.string.alert_dialog_possitive_button_yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        paymentMethods.get(position).setDelete(true);
                        EventBus.getDefault().post(paymentMethods.get(position));
                    }
                });
        builder.setNegativeButton(activity.getString(R.string.alert_dialog_possitive_button_no),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder.show();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the position as the view type, so each row gets its own type and a holder is
        // never reused for another position; onCreateViewHolder ignores the type and always
        // inflates the same layout.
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


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.number)).setText(paymentMethods.get(position).getNumber());
        ((TextView) holder.itemView.findViewById(R.id.tv_code)).setText(paymentMethods.get(position).getIndicative() + "");
        // Both listeners capture the position at bind time. Returning true from the long press
        // consumes it, so the click listener below does not also fire.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // The message is HTML with the indicative, a space and the number in bold; for
                // example, indicative 238 and number 9912345 render as a bold "238 9912345".
                AlertDialog(context, Html.fromHtml("Desejas remover o número <strong>" + paymentMethods.get(position).getIndicative() + " " + paymentMethods.get(position).getNumber() + "</strong>"), position);
                return true;
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // delete is reset before posting because the same object may have been flagged by
                // an earlier confirmed removal, and a plain tap must not carry that flag.
                paymentMethods.get(position).setDelete(false);
                EventBus.getDefault().post(paymentMethods.get(position));
            }
        });

    }


}
