/*
 * Lists Business entries by name from the list handed to the constructor, which the adapter keeps
 * and reads on every call. A tap on a name posts that Business on the default EventBus, so the
 * screen that picks one learns of it through a subscriber rather than a callback. Each position is
 * its own view type, and each row inflates row_countrys with a plain holder.
 */
package com.cytetec.muska.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;
import com.cytetec.muska.object.Business;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class AdapterCountrys extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private ArrayList<Business> businessArrayList;

    @Override
    public int getItemCount() {
        return businessArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every index a separate view type, so a holder is never
        // reused for another position.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // The name view is looked up on every bind, since the holder keeps no field for it.
        TextView name = holder.itemView.findViewById(R.id.name);
        name.setText(businessArrayList.get(position).getName());

        // A one-element array carries the position into the listener; each bind replaces the
        // listener, so a tap posts the entry at the position last bound.
        final int[] itemPos = {position};
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(businessArrayList.get(itemPos[0]));
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_countrys, parent, false);
        return new ViewHolder0(view);
    }

    public AdapterCountrys(Activity context,
                           ArrayList<Business> businessArrayList) {
        this.context = context;
        this.businessArrayList = businessArrayList;
    }

    class ViewHolder0 extends RecyclerView.ViewHolder {
        public ViewHolder0(View itemView) {
            super(itemView);
        }
    }
}
