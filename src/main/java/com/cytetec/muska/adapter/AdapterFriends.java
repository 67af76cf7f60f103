/*
 * Lists users from the given list, binding each one into the row layout's user variable. Rows
 * whose renovable value is "0" are dimmed and lose their remove button. The remove button opens a
 * yes or no dialog whose text depends on whether the row is the user identified by idUtlizador,
 * and yes posts that row's Utilizador on the default EventBus for a subscriber to act on. Each
 * position is its own view type.
 */
package com.cytetec.muska.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;
import com.cytetec.muska.databinding.RowFamilyAddedBinding;
import com.cytetec.muska.object.Utilizador;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class AdapterFriends extends RecyclerView.Adapter<AdapterFriends.MyViewHolder> {

    private Context context;
    private ArrayList<Utilizador> utilizadors;
    /**
     * Id compared with each row's id to pick the confirmation text: a match gets the leavepackage
     * text, any other row the removefromfamily text with the name.
     */
    private String idUtlizador;

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
         MyViewHolder.getBinding(holder).setUser(utilizadors.get(i));
        // A renovable value of "0", compared ignoring case, hides remove and sets the name and
        // image alpha to 0.4.
        if (utilizadors.get(i).getRenovable().equalsIgnoreCase("0")) {
            MyViewHolder.getBinding(holder).remove
                    .setVisibility(View.GONE);
            MyViewHolder.getBinding(holder).name.setAlpha(0.4f);
            MyViewHolder.getBinding(holder).img.setAlpha(0.4f);
        }
        MyViewHolder.getBinding(holder).remove.setOnClickListener(v -> {
            // Html.fromHtml renders the strong tag, so another member's name shows in bold between
            // the removefromfamily and removefromfamilycont strings; the row of the user with
            // idUtlizador gets only the leavepackage string. The position i is captured at bind
            // time and passed on to the dialog.
            canelSubscription(Html.fromHtml(!idUtlizador.equals(utilizadors.get(i).getIdutilizador()) ?
                    context.getString(R.string.removefromfamily) + " <strong> " + utilizadors.get(i).getName() + "</strong> " + context.getString(R.string.removefromfamilycont) :
                    context.getString(R.string.leavepackage)), i);
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RowFamilyAddedBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.row_family_added,
                viewGroup,
                false
        );
        return new MyViewHolder(binding);
    }

    public AdapterFriends(Context context, ArrayList<Utilizador> utilizadors, String idUtlizador) {
        this.context = context;
        this.utilizadors = utilizadors;
        this.idUtlizador = idUtlizador;
    }

    /**
     * The dialog can be dismissed by tapping outside; yes posts the user at pos, while no and
     * dismissal post nothing.
     */
    private void canelSubscription(Spanned message, int pos) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        builder.setCancelable(true);
        builder.setMessage(message);
        builder.setPositiveButton(context.getString(R.string.alert_dialog_possitive_button_yes),
                (dialog, which) -> {
                    // Posts the Utilizador itself, so a subscriber receives the row's user, not
                    // its position.
                    EventBus.getDefault().post(utilizadors.get(pos));
                });
        builder.setNegativeButton(context.getString(R.string.alert_dialog_possitive_button_no),
                (dialog, which) -> dialog.cancel());
        builder.show();
    }

    @Override
    public int getItemCount() {
        return utilizadors.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is a separate view type, so holders are never reused for another position.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RowFamilyAddedBinding binding;

        public MyViewHolder(RowFamilyAddedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        static RowFamilyAddedBinding getBinding(MyViewHolder viewHolder) {
            return viewHolder.binding;
        }
    }
}
