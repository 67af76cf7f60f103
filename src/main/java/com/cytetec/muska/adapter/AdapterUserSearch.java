/*
 * Shows users as data-bound rows and opens a conversation when one is tapped. The click wraps the
 * tapped user in a new Message, passes it under the extra key "message" and starts
 * ConversationActivity from the context given to the constructor; when that context is a
 * ChatActivity it also logs the user's name first.
 */
package com.cytetec.muska.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.ChatActivity;
import com.cytetec.muska.ConversationActivity;
import com.cytetec.muska.R;
import com.cytetec.muska.databinding.RowUserSearchBinding;
import com.cytetec.muska.object.Message;
import com.cytetec.muska.object.Utilizador;

import java.util.ArrayList;

public class AdapterUserSearch extends RecyclerView.Adapter<AdapterUserSearch.MyViewHolder> {

    private Context context;
    private ArrayList<Utilizador> utilizadors;
    private String idUtlizador;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RowUserSearchBinding binding;

        public MyViewHolder(RowUserSearchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        RowUserSearchBinding getBinding() {
            return binding;
        }



    }

    @Override
    public AdapterUserSearch.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowUserSearchBinding songHolderBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_user_search, parent, false);
        return new AdapterUserSearch.MyViewHolder(songHolderBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterUserSearch.MyViewHolder holder, int position) {
        holder.getBinding().setUser(utilizadors.get(position));

        holder.itemView.setOnClickListener(v -> {
            // The if covers only the log call; the Message and Intent below are built and started
            // for any context.
            if(context instanceof ChatActivity)
            Log.e("*****",utilizadors.get(position).getName());

        Message message = new Message();
        message.setUser(utilizadors.get(position));
        Intent intent = new Intent(context, ConversationActivity.class);
        // The receiving activity reads the user back from this "message" extra, which holds only
        // the user and no message content.
        intent.putExtra("message", message);
        context.startActivity(intent);



    });


    }

    public AdapterUserSearch(Context c, ArrayList<Utilizador> utilizadors, String idUtlizador) {
        this.context = c;
        this.utilizadors = utilizadors;
        this.idUtlizador = idUtlizador;
    }


    /**
     * Returning the position makes each row its own view type, so holders are never shared between
     * positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);


    }


    @Override
    public int getItemCount() {
        return utilizadors.size();
    }
}
