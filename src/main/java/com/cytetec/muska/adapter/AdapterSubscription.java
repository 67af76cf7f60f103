/*
 * Lists subscription packages (Pacote). Each row shows a package's name, currency, price and
 * free-days message, and tapping a row opens SubscriptionInfoActivity with the package under
 * "pacote". Because getItemViewType returns the position, onCreateViewHolder uses viewType as a
 * list index and sets that package's num_people to "1" before any bind reads it. The three private
 * dialog helpers share the package list: payment posts the chosen package on EventBus, SamePacote
 * only shows a message, and ChangeSubscription opens PaymentNumberActivity with the package.
 */
package com.cytetec.muska.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.PaymentNumberActivity;
import com.cytetec.muska.R;
import com.cytetec.muska.SubscriptionInfoActivity;
import com.cytetec.muska.object.Pacote;
import com.cytetec.muska.object.Utilizador;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class AdapterSubscription extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private ArrayList<Pacote> packageArrayList;
    private Utilizador utilizador;

    public AdapterSubscription(Activity context, ArrayList<Pacote> playLists, Utilizador utilizador) {
        this.context = context;
        this.packageArrayList = playLists;
        this.utilizador = utilizador;
    }




    @Override
    public int getItemCount() {
        return packageArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder depends on this: it treats viewType as an index into
        // packageArrayList.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every package is forced to a single user, so the subscription layout is always used
        packageArrayList.get(viewType).setNum_people("1");
        // The setter above changes the Pacote object inside the caller's list, so the caller also
        // sees "1". With that value this test always fails, and row_subscription is used.
        if (Integer.parseInt(packageArrayList.get(viewType).getNum_people()) > 1) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_family, parent, false);
            // Both layouts share the empty ViewHolder0, because binding looks views up by id on
            // itemView.
            return new ViewHolder0(view);

        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_subscription, parent, false);
        return new ViewHolder0(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder for a position is only created or reused for that same position, so num_people
        // is already "1" here and the single-user branch runs.
        if (Integer.parseInt(packageArrayList.get(position).getNum_people()) > 1) {

            TextView textViewNome = (TextView) holder.itemView.findViewById(R.id.pacoteFamilly);
             textViewNome.setText(packageArrayList.get(position).getName());
            TextView price = (TextView) holder.itemView.findViewById(R.id.prece);
            price.setText(packageArrayList.get(position).getPrice());
            TextView currency = (TextView) holder.itemView.findViewById(R.id.ecv);
            // Only this branch lowercases the currency; the single-user branch shows it as stored.
            currency.setText(packageArrayList.get(position).getCurrent().toLowerCase());
            TextView textViewUserNumber = (TextView) holder.itemView.findViewById(R.id.uptouser);
            textViewUserNumber.setText("UP TO " + packageArrayList.get(position).getNum_people() + " USER");

        } else {
            TextView textViewNome = (TextView) holder.itemView.findViewById(R.id.nome);
            textViewNome.setText(packageArrayList.get(position).getName());
            TextView textViewCurrent = (TextView) holder.itemView.findViewById(R.id.current);
            textViewCurrent.setText(packageArrayList.get(position).getCurrent());
            TextView price = (TextView) holder.itemView.findViewById(R.id.price);
            price.setText(packageArrayList.get(position).getPrice());

            TextView mensagem = (TextView) holder.itemView.findViewById(R.id.msg);

            // For example, with getDays() of "7" the text is the get string, then " 7 ", then the
            // day_free string.
            mensagem.setText(context.getString(R.string.get) + " " + packageArrayList.get(position).getDays() + " " + context.getString(R.string.day_free));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SubscriptionInfoActivity.class);
                // This putExtra compiles only because Pacote is Serializable or Parcelable, and
                // the whole object is passed to the next screen.
                intent.putExtra("pacote",packageArrayList.get(position));
                context.startActivity(intent);

            }
        });
    }

    class ViewHolder0 extends RecyclerView.ViewHolder {
        public ViewHolder0(View itemView) {
            super(itemView);
        }
    }

    /**
     * On yes, posts the package at index pcaote on the default EventBus, where subscribers receive
     * it by its Pacote type. On no, it only cancels the dialog.
     */
    private void payment(String msg, int pcaote) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        builder.setCancelable(true);
        builder.setMessage(msg);
        builder.setPositiveButton(context.getString(R.string.alert_dialog_possitive_button_yes),
                (dialog, which) -> {
                    EventBus.getDefault().post(packageArrayList.get(pcaote));
                });
        builder.setNegativeButton(context.getString(R.string.alert_dialog_possitive_button_no), (dialog, which) -> dialog.cancel());
        builder.show();

    }

    /**
     * Shows the styled message with a single OK button that just closes the dialog.
     */
    private void SamePacote(Spanned span) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        builder.setCancelable(true);
        builder.setMessage(span);
        builder.setPositiveButton(context.getString(R.string.alert_dialog_possitive_button_ok),
                (dialog, which) -> dialog.cancel());
        builder.show();



    }
    /**
     * On yes, opens PaymentNumberActivity with the package at the given position under "pacote".
     * On no, it cancels the dialog.
     */
    private void ChangeSubscription(Spanned span , int position){

        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.MyAlertDialogStyle);

        builder.setCancelable(true);
        builder.setMessage(span);
        builder.setPositiveButton(context.getString(R.string.alert_dialog_possitive_button_yes), (dialog, which) -> {

            Intent intent =new Intent(context, PaymentNumberActivity.class);
            intent.putExtra("pacote",packageArrayList.get(position));
            context.startActivity(intent);

        });
        builder.setNegativeButton(context.getString(R.string.alert_dialog_possitive_button_no), (dialog, which) -> dialog.cancel());
        AlertDialog alert =builder.show();
        alert.show();

    }
}
