/*
 * Shows the up-next tracks with title, artist and image, and lets the user reorder them by
 * dragging through the ItemMoveCallback contract. Each move step swaps entries in the adapter's
 * list and notifies the RecyclerView; when the drag ends, the row's background is restored and the
 * whole reordered list is spliced back into the application's active queue. That queue is
 * tracksSuffle when NEXT_RANDOM is set and allMusicAlbs otherwise, and the insertion point is just
 * after SONG_NUMBER_POSITION, so this adapter shares and changes state held in App.
 */
package com.cytetec.muska.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;
import com.cytetec.muska.custonClass.ItemMoveCallback;
import com.cytetec.muska.dataBindingObject.ImageBindingAdapter;
import com.cytetec.muska.object.Track;
import com.cytetec.muska.util.App;

import java.util.ArrayList;
import java.util.Collections;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder>
        implements ItemMoveCallback.ItemTouchHelperContract {


    private ArrayList<Track> tracks;
    private Context context;
    private App application;

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Any exception while filling the row, such as a NullPointerException when getArtist()
        // returns null, is caught and logged with the track name, leaving the row partly filled.
        try {
            holder.getTitleView().setText(tracks.get(position).getName());
            holder.getArtistView().setText(tracks.get(position).getArtist().getName());
            ImageBindingAdapter.loadImage(holder.imageTrack, tracks.get(position).getUrlImage());

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERROR", String.valueOf(tracks.get(position).getName()));
        }

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_track_upnext, parent, false);
        return new MyViewHolder(view);
    }

    public RecyclerViewAdapter(Context context, ArrayList<Track> tracks, App application) {
        this.tracks = tracks;
        this.context = context;
        this.application = application;
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }


    @Override
    public void onRowMoved(int fromPosition, int toPosition) {
        // Moving down swaps adjacent pairs; from 1 to 3 on [A,B,C,D], swap(1,2) gives [A,C,B,D],
        // then swap(2,3) gives [A,C,D,B].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(tracks, i, i + 1);
            }
        } else {
            // Moving up walks backwards; from 3 to 1 on [A,B,C,D], swap(3,2) gives [A,B,D,C], then
            // swap(2,1) gives [A,D,B,C].
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(tracks, i, i - 1);
            }
        }
        // After the swaps the list matches a single remove-and-insert, so one move notification
        // covers the whole shift.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onRowSelected(RecyclerViewAdapter.MyViewHolder myViewHolder) {
        // Highlights the dragged row; onRowClear undoes this.
        myViewHolder.rowView.setBackground(new ColorDrawable(Color.parseColor("#19233a")));

    }

    @Override
    public void onRowClear(RecyclerViewAdapter.MyViewHolder myViewHolder) {
        // Restores the background captured when the holder was created.
        myViewHolder.rowView.setBackground(myViewHolder.defaultBackground);

        // Reinsert the reordered tracks right after the current song in the active queue
        if (application.NEXT_RANDOM) {
            // Each remove(Object) drops the first queue entry equal to a track, then the full list
            // goes in after the current song; for queue [X,Y,A,B], SONG_NUMBER_POSITION 1 and
            // reordered [B,A], this gives [X,Y,B,A].
            for (int i = 0; i < tracks.size(); i++) {
                application.tracksSuffle.remove(tracks.get(i));
            }
            // List.addAll throws IndexOutOfBoundsException if SONG_NUMBER_POSITION + 1 exceeds the
            // shortened queue's size.
            application.tracksSuffle.addAll(application.SONG_NUMBER_POSITION + 1, tracks);


        } else {

            for (int i = 0; i < tracks.size(); i++) {
                application.allMusicAlbs.remove(tracks.get(i));
            }
            // Same splice as the shuffled branch, applied to the queue in play order.
            application.allMusicAlbs.addAll(application.SONG_NUMBER_POSITION + 1, tracks);

        }

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView mTitle;
        private TextView nomeArtista;
        ImageView imageTrack;
        View rowView;
        /**
         * Saved at construction so that onRowClear can put back the row's original background
         * after the drag highlight.
         */
        Drawable defaultBackground;

        public MyViewHolder(View myView) {
            super(myView);

            rowView = myView;
            defaultBackground = myView.getBackground();
            mTitle = (TextView) myView.findViewById(R.id.nomeTrack);
            nomeArtista = (TextView) myView.findViewById(R.id.nomeArtista);
            imageTrack = (ImageView) myView.findViewById(R.id.imageTrack);

        }

        TextView getTitleView() {
            return mTitle;
        }

        TextView getArtistView() {
            return nomeArtista;
        }

    }
}
