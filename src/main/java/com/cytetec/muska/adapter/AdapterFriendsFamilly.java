/*
 * Shows a list of Utilizador users, one row_familly_friends row each, with the user object handed
 * to the row's data binding. Each row's cancel button stays only when the row's user id matches
 * the adapter's idUtlizador and the row's renewable flag is not "0". Tapping the button opens a
 * yes/no dialog, and "yes" posts a String event on the default EventBus for a subscriber elsewhere
 * to handle. The adapter keeps the list reference it was given and reads it by index on every
 * bind.
 */
package com.cytetec.muska.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;
import com.cytetec.muska.databinding.RowFamillyFriendsBinding;
import com.cytetec.muska.object.Utilizador;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class AdapterFriendsFamilly extends RecyclerView.Adapter<AdapterFriendsFamilly.MyViewHolder> {

    private Context context;
    /**
     * Rows to show, indexed directly by adapter position; the caller's list is stored as given, so
     * its later changes appear once RecyclerView is notified of them.
     */
    private ArrayList<Utilizador> utilizadors;
    /**
     * Id of the current user; a row keeps its cancel button only when that row's user id equals
     * this value, ignoring case.
     */
    private String idUtlizador;
    /**
     * Constructor of adapter
     */
    public AdapterFriendsFamilly(Context context,ArrayList<Utilizador> utilizadors,String idUtlizador){
        this.context = context;
        this.utilizadors = utilizadors;
        this.idUtlizador = idUtlizador;
    }

    /**
     * View holder
     */
    class ViewHolder0 extends RecyclerView.ViewHolder {
        public ViewHolder0(View itemView){
            super(itemView);
        }
    }

    /**
     * Creates new views
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // The view type is ignored, so every row, whatever number getItemViewType returned,
        // inflates the same layout; passing false leaves attaching the row to RecyclerView.
        switch (viewType) {

            default:
                RowFamillyFriendsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.row_familly_friends, parent, false);
                return new MyViewHolder(binding);
        }
    }

    /**
     * Populates content into the views
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Hands the whole user to the layout's data variable first; the checks below then override
        // visibility and opacity of individual views.
        MyViewHolder.getBinding(holder).setUser(utilizadors.get(position));

        // only the owner of the subscription may cancel it
        if(!utilizadors.get(position).getIdutilizador().equalsIgnoreCase(idUtlizador))
            MyViewHolder.getBinding(holder).cancel.setVisibility(View.GONE);

        // A renewable flag of "0" hides cancel even for the owner and dims name, image and owner
        // views to 40% opacity; any other value, such as "1", leaves them at full opacity. A null
        // flag or user id throws NullPointerException in these comparisons.
        if(utilizadors.get(position).getRenovable().equalsIgnoreCase("0")){
            MyViewHolder.getBinding(holder).cancel.setVisibility(View.GONE);
            MyViewHolder.getBinding(holder).userName.setAlpha(.4f);
            MyViewHolder.getBinding(holder).img.setAlpha(.4f);
            MyViewHolder.getBinding(holder).owner.setAlpha(.4f);
        }



        // The click handler captures the position from bind time and only passes it along with the
        // confirmation text resource.
        MyViewHolder.getBinding(holder).cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canelSubscription(context.getString(R.string.surecancelsubscription),position);
            }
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
        return utilizadors.size();
    }

    /**
     * Returns view type
     */
    @Override
    public int getItemViewType(final int position) {
        // Returning the position makes every row its own view type, so RecyclerView only reuses a
        // holder for the same position it was created for.
        return position;
    }

    /**
     * View holder pattern
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RowFamillyFriendsBinding binding;
        public MyViewHolder(final RowFamillyFriendsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Static accessor used by the bind code to reach a holder's binding.
         */
        static RowFamillyFriendsBinding getBinding(MyViewHolder myViewHolder){
            return myViewHolder.binding;
        }

    }


    /**
     * functions
     */

    private void canelSubscription(String message,int position){
        // Builds a cancelable dialog themed with MyAlertDialogStyle, so tapping outside or
        // pressing back also dismisses it without posting anything.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        alertDialog.setCancelable(true);
        alertDialog.setMessage(message);
        // Only "yes" posts to EventBus; "no" just cancels the dialog, and nothing is changed in
        // the list here.
        alertDialog.setPositiveButton(context.getString(R.string.alert_dialog_possitive_button_yes),(dialog,who) -> EventBus.getDefault().post(""));

        alertDialog.setNegativeButton(context.getString(R.string.alert_dialog_possitive_button_no),(dialog,who) -> dialog.cancel());
        alertDialog.show();
    }



}
