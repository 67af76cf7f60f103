/*
 * Lists subscription packages by name in data-bound row_indicativo rows. Tapping a row's
 * selectCountry view posts that row's Pacote on the default EventBus, so the selection is handled
 * by whichever subscriber receives Pacote events.
 */
package com.cytetec.muska.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;
import com.cytetec.muska.databinding.RowIndicativoBinding;
import com.cytetec.muska.object.Pacote;

import org.jetbrains.annotations.NotNull;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class AdapterSubscriptionActive extends RecyclerView.Adapter<AdapterSubscriptionActive.MyViewHolder> {

    private Context context;
    private ArrayList<Pacote> pacoteArrayList;

    public AdapterSubscriptionActive(Context context,
                                     ArrayList<Pacote> pacoteArrayList)
    {
        this.context = context;
        this.pacoteArrayList = pacoteArrayList;
    }

    @NonNull
    @NotNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowIndicativoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_indicativo, parent, false);
        return new MyViewHolder(binding);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * The generated binding gives direct access to the row's name and selectCountry views
         * without findViewById.
         */
        private final RowIndicativoBinding binding;

        public MyViewHolder(RowIndicativoBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are not shared between positions.
        return position;
    }

    @Override
    public int getItemCount() {
        return pacoteArrayList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull AdapterSubscriptionActive.MyViewHolder holder, int position) {
        // The row's pending (empty) indicativo binding runs first, so it does not clear the name.
        holder.binding.executePendingBindings();
        holder.binding.name.setText(pacoteArrayList.get(position).getName());

        // The lambda captures the position passed to this bind call and reads the Pacote at tap
        // time.
        holder.binding.selectCountry.setOnClickListener(v -> {
            EventBus.getDefault().post(pacoteArrayList.get(position));
        });
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull @NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
