/*
 * Shows a list of Realise items in a RecyclerView. The constructor flag picks one of two row
 * layouts for the whole list, and the same flag is checked again in binding, so each holder only
 * ever has the binding for its own layout. Tapping a row opens AlbumPageActivity with the item
 * under "objeto" and "offline" set to false. The context must be an Activity, because the click
 * handler casts it to one.
 */
package com.cytetec.muska.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.AlbumPageActivity;
import com.cytetec.muska.R;
import com.cytetec.muska.databinding.RowAlbumSearchBinding;
import com.cytetec.muska.databinding.RowPullReleaseBinding;
import com.cytetec.muska.object.Realise;

import java.util.ArrayList;

public class AdapterRealise extends RecyclerView.Adapter<AdapterRealise.MyViewHolder> {

    private Context context;
    /**
     * True selects row_pull_release and false selects row_album_search. It is unboxed on every
     * create and bind, so a null value throws NullPointerException.
     */
    private Boolean aBoolean;
    public boolean canAddOption = true;


    private ArrayList<Realise>realises;


    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Only one of these two fields is set for each holder, depending on which constructor
         * created it; the other stays null.
         */
        private RowPullReleaseBinding binding=null;
        private RowAlbumSearchBinding searchBinding=null;

        public MyViewHolder(RowPullReleaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        public MyViewHolder(RowAlbumSearchBinding rowAlbumSearchBinding){
            super(rowAlbumSearchBinding.getRoot());
            this.searchBinding=rowAlbumSearchBinding;

        }
    }

    public AdapterRealise(Context context, ArrayList<Realise> realises,Boolean aBoolean)

    {
        this.context =context;
        this.realises = realises;
        this.aBoolean=aBoolean;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (aBoolean){
            RowPullReleaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.row_pull_release, parent, false);
            return new MyViewHolder(binding);

        }else {
            RowAlbumSearchBinding rowAlbumSearchBinding=DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_album_search,parent,false);
            return new MyViewHolder(rowAlbumSearchBinding);

        }

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // This branch must match the one in onCreateViewHolder, because holder.binding is null
        // when the holder was built from a search binding.
        if (aBoolean){
            holder.binding.setRealise(realises.get(position));
            holder.binding.container.setOnClickListener(v -> {

                Intent intent =new Intent(context,AlbumPageActivity.class);
                intent.putExtra("offline",false);
                // The item is looked up again when the row is tapped, using the position captured
                // when the row was bound.
                intent.putExtra("objeto",realises.get(position));
                ((Activity)context).startActivity(intent);

            });

        }else {
            holder.searchBinding.setRealise(realises.get(position));
            holder.searchBinding.container.setOnClickListener(v -> {

                Intent intent =new Intent(context,AlbumPageActivity.class);
                intent.putExtra("offline",false);
                intent.putExtra("objeto",realises.get(position));
                ((Activity)context).startActivity(intent);

            });

        }
    }

    @Override
    public int getItemCount() {
        return realises.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so holders are never reused across positions.
        // onCreateViewHolder ignores the type.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
}
