/*
 * Shows playlists as discovery tiles. Each tile shows the playlist name over a left-to-right
 * gradient built from the playlist's start and end colours. Tapping a tile opens
 * PlaylistPageActivity with the playlist under "objeto". The activity is started directly on the
 * stored context, without casting it to an Activity.
 */
package com.cytetec.muska.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.PlaylistPageActivity;
import com.cytetec.muska.R;
import com.cytetec.muska.databinding.RowSearchDescoverBinding;
import com.cytetec.muska.object.PlayList;

import java.util.ArrayList;

public class AdapterSearchHint extends RecyclerView.Adapter<AdapterSearchHint.MyViewHolder> {

private Context context;


private ArrayList<PlayList> playLists;



    public class MyViewHolder extends RecyclerView.ViewHolder {


        private RowSearchDescoverBinding rowSearchDescoverBinding;







        public MyViewHolder(RowSearchDescoverBinding binding) {
            super(binding.getRoot());
            this.rowSearchDescoverBinding=binding;



        }
    }

    public AdapterSearchHint(Context context, ArrayList<PlayList> playLists)

    {

        this.context =context;

        this.playLists = playLists;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowSearchDescoverBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_search_descover, parent, false);

        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


        holder.rowSearchDescoverBinding.nome.setText(playLists.get(position).getNomePlayList());


        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". Any string it cannot
        // parse throws IllegalArgumentException and stops the bind.
        int strat= Color.parseColor(playLists.get(position).getColorStart());
        int end=Color.parseColor(playLists.get(position).getColorEnd());
        // A new drawable is built on every bind, so rows never share mutable background state. The
        // corner radius is given in pixels.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[] {strat,end});
        gd.setCornerRadius(10f);

        holder.rowSearchDescoverBinding.mainLayout.setBackgroundDrawable(gd);

        holder.rowSearchDescoverBinding.mainLayout.setOnClickListener (v -> {
            Intent intent=new Intent(context, PlaylistPageActivity.class);
            intent.putExtra("objeto",playLists.get(position));
            context.startActivity(intent);
        });


    }

    @Override
    public int getItemCount() {
        return playLists.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Gives every position its own view type, so each row gets its own holder.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
