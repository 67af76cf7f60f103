/*
 * Lists Realise items with name, artist and cover image, plus a remove icon on each row. Tapping
 * the icon only posts a RemoveEvent on the default EventBus with the position, the release id, the
 * "Album" label and the types. Any subscriber to that event does the actual removal. The adapter
 * never changes its own list.
 */
package com.cytetec.muska.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;
import com.cytetec.muska.dataBindingObject.ImageBindingAdapter;
import com.cytetec.muska.databinding.RowRemfavoritesBinding;
import com.cytetec.muska.object.Realise;
import com.cytetec.muska.object.RemoveEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class AdapterRealiseRemFav extends RecyclerView.Adapter<AdapterRealiseRemFav.MyViewHolder> {

    private Context context;

    private ArrayList<Realise> realises;


    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RowRemfavoritesBinding binding;


        public MyViewHolder(RowRemfavoritesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;


        }
    }

    public AdapterRealiseRemFav(Context context, ArrayList<Realise> realises) {
        this.context = context;
        this.realises = realises;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowRemfavoritesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_remfavorites, parent, false);

        return new MyViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.binding.nome.setText(realises.get(position).getNome());
        // getArtists() is dereferenced directly, so a release without artists throws here.
        holder.binding.nomeArtista.setText(realises.get(position).getArtists().getName());

        holder.binding.imgRemove.setOnClickListener(v -> {

            // The position sent is the one captured at bind time, so a subscriber that removes by
            // index relies on the list being unchanged since then.
            EventBus.getDefault().post(new RemoveEvent(position,realises.get(position).getIdlancamento(),"Album",realises.get(position).getTypes()));
        });
        ImageBindingAdapter.loadImage(holder.binding.couver, realises.get(position).getUrlImage());
    }

    @Override
    public int getItemCount() {
        return realises.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Gives every position its own view type, so holders are not shared between rows.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
