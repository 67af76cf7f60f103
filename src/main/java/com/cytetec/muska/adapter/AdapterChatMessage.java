package com.cytetec.muska.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.ConversationActivity;
import com.cytetec.muska.R;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.RowChatMessageBinding;
import com.cytetec.muska.object.Message;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Lists conversations, one row per latest message, with unread styling, an online mark and a short
 * date.
 */
public class AdapterChatMessage extends RecyclerView.Adapter<AdapterChatMessage.MyViewHolder> {

    private final Utilizador utilizador;
    private final App app;
    private final Activity context;
    public ArrayList<Message> messageArrayList;
    private ArrayList<String> userOnline;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RowChatMessageBinding binding;

        public MyViewHolder(RowChatMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return messageArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so bound fonts, colours and icons never leak between rows.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        RowChatMessageBinding b = holder.binding;
        b.setUser(messageArrayList.get(position).getUser());
        holder.itemView.setOnClickListener(view -> {
            Intent intent=new Intent(context,ConversationActivity.class);
            intent.putExtra("message",messageArrayList.get(position));
            // Online state is fixed at click time from userOnline, matched exactly here but
            // ignoring case in the row colour loop below.
            intent.putExtra("isOnline",userOnline.contains(messageArrayList.get(position).getUser().getIdutilizador()));
            // Request code 10 identifies the result coming back from the conversation screen.
            context.startActivityForResult(intent,10);
        });

        Typeface face;
        Typeface face2;

        // Unread means seen is 0 and the message came from someone else; your own unsent-to-read
        // messages are shown as read.
        if (messageArrayList.get(position).getSeen() == 0
                && !messageArrayList.get(position).getSender().equalsIgnoreCase(utilizador.getIdutilizador())) {
            face= Typeface.createFromAsset(context.getAssets(),"font/proxima_nova_bold.otf");
            face2=Typeface.createFromAsset(context.getAssets(),"font/proxima_nova_semibold.otf");
            b.seen.setVisibility(View.VISIBLE);
            // valueOf throws IllegalArgumentException for a type not in MessageType, which aborts
            // the bind; other known types leave the text unset.
            if(ConversationActivity.MessageType.valueOf(messageArrayList.get(position).getType()) == ConversationActivity.MessageType.TEXT){
                b.tvMessage.setText(messageArrayList.get(position).getMessage());
            }else if (ConversationActivity.MessageType.valueOf(messageArrayList.get(position).getType()) == ConversationActivity.MessageType.IMAGE) {
                holder.binding.tvMessage.setText(R.string.photo);
                holder.binding.tvMessage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_image_24, 0, 0, 0);
            }
        } else {
            b.seen.setVisibility(View.GONE);
            face= Typeface.createFromAsset(context.getAssets(),"font/proxima_nova_regular.otf");
            face2=Typeface.createFromAsset(context.getAssets(),"font/proxima_nova_regular.otf");
            if(ConversationActivity.MessageType.valueOf(messageArrayList.get(position).getType()) == ConversationActivity.MessageType.TEXT){
                b.tvMessage.setText(messageArrayList.get(position).getMessage());
            }else if (ConversationActivity.MessageType.valueOf(messageArrayList.get(position).getType()) == ConversationActivity.MessageType.IMAGE) {
                holder.binding.tvMessage.setText(R.string.photo);
                holder.binding.tvMessage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_image_24, 0, 0, 0);
            }
        }

        holder.binding.name.setTypeface(face);
        holder.binding.msgDate.setTypeface(face);
        holder.binding.tvMessage.setTypeface(face2);
        holder.binding.name.setText(messageArrayList.get(position).getUser().getNome());

        b.online.clearColorFilter();
        for (int i = 0; i < userOnline.size(); i++) {
            if(userOnline.get(i).equalsIgnoreCase(messageArrayList.get(position).getUser().getIdutilizador())) {
                // The mark is cleared above on every bind and set again only while the user is
                // online.
                b.online.setColorFilter(Color.parseColor("#009900"));
            }
        }

        try {
            // Expects createdAt shaped like yyyy-MM-ddTHH:mm..., e.g. 2021-03-07T14:05 gives month
            // 03 and day 07; a shorter string throws and the date is left blank.
            String mes=messageArrayList.get(position).getCreatedAt().substring(5,7);
            String dia=messageArrayList.get(position).getCreatedAt().substring(8,10);
            // The month is 1-based in the string, so 1 is subtracted; the first three letters are
            // shown in upper case, e.g. 07 MAR.
            holder.binding.msgDate.setText(dia+" "+app.getMonthForInt(Integer.parseInt(mes)-1).substring(0,3).toUpperCase());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
            java.util.Date d1 = format.parse(messageArrayList.get(position).getCreatedAt());
            java.util.Date d2 = new Date();
            printDifference(d2,d1);
            // Elapsed times are whole truncated units, e.g. 90000000 ms is 90000 s, 1500 min, 25
            // h, 1 day; they are only logged.
            long diff = d2.getTime() - d1.getTime();
            long diffSeconds = diff / 1000;
            long diffMinutes = diff / (60 * 1000);
            long diffHours = diff / (60 * 60 * 1000);
            long diffDays=diffHours/24;
            Log.e("getMonth",""+diffDays);
            Log.e("getMonth",""+diffSeconds);
            Log.e("getMonth",""+diffHours);
            Log.e("getMonth",""+diffMinutes);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RowChatMessageBinding b=DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),R.layout.row_chat_message,viewGroup,false);
        return new MyViewHolder(b);
    }

    public AdapterChatMessage(Activity context, ArrayList<Message> messageArrayList, ArrayList<String> userOnline) {
        this.context = context;
        this.messageArrayList = messageArrayList;
        this.userOnline=userOnline;
        DatabaseHandler helper = new DatabaseHandler(context);
        app = (App) context.getApplication();
        utilizador = helper.getUserInfoDecoded();
    }

    public void addItem(Message message){
            this.messageArrayList.add(message);
            // Redraws the whole list rather than just the new row.
            notifyDataSetChanged();

    }

    /**
     * Splits endDate minus startDate into hours, minutes and seconds by division and remainder,
     * e.g. 3725000 ms is 1 h, 2 min, 5 s; it is called with now as start, so past dates give
     * negative parts.
     */
    public void printDifference(java.util.Date startDate, Date endDate){

        //milliseconds
        long different = endDate.getTime() - startDate.getTime();

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

    }
}
