/*
 * Shows a user's subscription packages as rows with the package name (or the "free" string when it
 * has none), start and end dates, and one cancel/activate button. The button's visibility and
 * label come from a fixed series of checks in onBindViewHolder, where each later check overrides
 * earlier ones: list size and position, the isSubscriptionActive flag, the renovable field, then
 * package type "p". Tapping the button sends packages that have a Stripe subscription id to
 * SubscriptionPlanActivity methods. Every other package is posted on the default EventBus.
 */
package com.cytetec.muska.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;
import com.cytetec.muska.SubscriptionPlanActivity;
import com.cytetec.muska.object.Pacote;

import org.jetbrains.annotations.NotNull;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class AdapterSubscriptionActivated extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private ArrayList<Pacote> packageArrayList;
    /**
     * When true, the button starts hidden with GONE, but a non-null renovable value later makes it
     * visible again.
     */
    private boolean isSubscriptionActive = false;

    public AdapterSubscriptionActivated(Activity context,
                                        ArrayList<Pacote> packageArrayList,
                                        boolean isSubscriptionActive)
    {
        this.context = context;
        this.packageArrayList = packageArrayList;
        this.isSubscriptionActive = isSubscriptionActive;
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_subscription_activated, parent, false);
        return new ViewHolder0(view);
    }

    class ViewHolder0 extends RecyclerView.ViewHolder {
        public ViewHolder0(View v) {super(v);}

    }

    @Override
    public int getItemCount() {
        return packageArrayList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull @NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);}

    /**
     * Each position is its own view type, so a holder is only recycled for the same position.
     */
    @Override
    public int getItemViewType(int position) {return position;}

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder0 vh = (ViewHolder0)holder;

        ((TextView) vh.itemView.findViewById(R.id.subscription))
                .setText(packageArrayList.get(position).getPacote() == null ?
                        context.getString(R.string.free) : packageArrayList.get(position).getPacote());

        // Screen size in pixels, used below to narrow the row when there is more than one package.
        Display display = context.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        LinearLayout lhasSub = vh.itemView.findViewById(R.id.hasSubscription);

        // with several packages each row is slightly narrower than the screen
        if (packageArrayList.size() > 1){
            // For example, on a 1080 px wide screen each row becomes 960 px wide.
            lhasSub.getLayoutParams().width = size.x-120;
        }

        // In multi-package lists the first row's button starts invisible, and with three or more
        // the second row's does too.
        if (packageArrayList.size() > 1 && position == 0) {
            vh.itemView.findViewById(R.id.cancel).setVisibility(View.INVISIBLE);
        }

        if (packageArrayList.size() > 2 && position == 1) {
            vh.itemView.findViewById(R.id.cancel).setVisibility(View.INVISIBLE);
        }

        if (packageArrayList.get(position).getType() != null) {
            if (packageArrayList.get(position).getType().equalsIgnoreCase("p")) {
                vh.itemView.findViewById(R.id.cancel).setVisibility(View.INVISIBLE);
            }
        }

        ((TextView) vh.itemView.findViewById(R.id.data))
                .setText(context.getString(R.string.from) +" "+packageArrayList.get(position).getStart_date());

        ((TextView) vh.itemView.findViewById(R.id.dataFim))
                .setText(context.getString(R.string.To) +" "+packageArrayList.get(position).getEnd_date());

        TextView cancel = vh.itemView.findViewById(R.id.cancel);
        if (isSubscriptionActive) {
            cancel.setVisibility(View.GONE);
        }

        // This overrides all earlier visibility choices: renovable "1" shows "cancel subscription"
        // and any other non-null value shows "active". For example, with three packages at
        // position 1 and renovable "1", the button is made invisible above and then shown again
        // here.
        if (packageArrayList.get(position).getRenovable() != null) {
            cancel.setText(packageArrayList.get(position).getRenovable().equalsIgnoreCase("1")?
                    context.getString(R.string.cancel_subscription)
                    : context.getString(R.string.active));
            cancel.setVisibility(View.VISIBLE);
        }

        try {
            // A null type makes this call throw, and the catch logs it. The button then keeps the
            // state set above, and the title is not changed.
            if(packageArrayList.get(position).getType().equalsIgnoreCase("p")) {
                ((TextView) vh.itemView.findViewById(R.id.title)).setText(R.string.your_active_package);
                vh.itemView.findViewById(R.id.cancel).setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // The listener captures the bound position and reads the package from the list at tap
        // time.
        vh.itemView.findViewById(R.id.cancel).setOnClickListener(v -> {
            try {
                // With a Stripe id, renovable "0" re-activates and "1" opens the cancel dialog.
                // Any other value does nothing, and a null value throws into the catch below.
                if (packageArrayList.get(position).getStripe_subscription_id() != null) {
                    // if stripe plan
                    if (packageArrayList.get(position).getRenovable().equals("0")){
                        // this plan was alread cancelled and his active
                        if(context instanceof SubscriptionPlanActivity){
                            ((SubscriptionPlanActivity)context).activateSubscriptionStripe(packageArrayList.get(position).getId());
                        }
                    }else if (packageArrayList.get(position).getRenovable().equals("1")){
                        // Neither Stripe action happens unless the Activity is a
                        // SubscriptionPlanActivity.
                        if(context instanceof SubscriptionPlanActivity){
                            ((SubscriptionPlanActivity)context).launchDismissDlgVoucherStripe(packageArrayList.get(position));
                        }
                    }
                }else {
                    // Packages without a Stripe id are handed to whatever EventBus subscriber
                    // handles Pacote events.
                    EventBus.getDefault().post(packageArrayList.get(position));
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        });
    }
}
