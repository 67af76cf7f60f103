/*
 * Shows artists as selectable rows whose selection lives in the static list
 * PreferencesActivity.strings, shared with that activity and matched by artist id ignoring case.
 * Binding shows the selected marker for artists already in that list. A tap toggles the artist in
 * or out of the list, updates the marker, and posts a Preferences event on EventBus so subscribers
 * can react.
 */
package com.cytetec.muska.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.PreferencesActivity;
import com.cytetec.muska.R;
import com.cytetec.muska.databinding.RowArtistasPreferencesBinding;
import com.cytetec.muska.object.Artista;
import com.cytetec.muska.object.Preferences;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class AdapterArtistasPreferences extends RecyclerView.Adapter<AdapterArtistasPreferences.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RowArtistasPreferencesBinding binding;

        public MyViewHolder(RowArtistasPreferencesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    private ArrayList<Artista> artistas;

    private Context context;

    /**
     * contrutor
     *
     */
    public AdapterArtistasPreferences(Context context, ArrayList<Artista> artistas) {
        this.context = context;
        this.artistas = artistas;
    }

    @Override
    public int getItemCount() {
        return artistas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type means a holder is only reused for the same
        // position, which matters because binding only ever sets the marker to VISIBLE and never
        // resets it to GONE.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        RowArtistasPreferencesBinding b = holder.binding;
        b.setArtista(artistas.get(position));

        // CHECK IF THIS ITEM EXIST ON LIST
        boolean deExiste=false;
        // Scans the whole list without breaking; the flag can only turn true, so any matching
        // entry marks the row.
        for (int i = 0; i < PreferencesActivity.strings.size(); i++) {
            if(PreferencesActivity.strings.get(i).getId().
                    equalsIgnoreCase(artistas.get(position).getId())) {
                deExiste=true;
            }
        }

        if (deExiste) {
            b.selected.setVisibility(View.VISIBLE);
        }

        // ON ITEM CLICK, ADD TO OR REMOVE FROM PREFERENCES ARRAYLIST
        holder.itemView.setOnClickListener(view -> {
            // Toggles using the position captured at bind time: the first entry with a matching id
            // is removed and the marker hidden, otherwise the artist is appended and shown. For
            // example, with strings [A], tapping B gives [A, B] and then tapping A gives [B].
            boolean existsInList=false;

            for(int i = 0; i < PreferencesActivity.strings.size(); i++) {
                if(PreferencesActivity.strings.get(i).getId().
                        equalsIgnoreCase(artistas.get(position).getId())) {
                    existsInList =true;
                    b.selected.setVisibility(View.GONE);
                    PreferencesActivity.strings.remove(i);
                    break;
                }
            }

            if(!existsInList){
                b.selected.setVisibility(View.VISIBLE);
                PreferencesActivity.strings.add(artistas.get(position));
            }

            // Posted after every tap, whether it added or removed; the event carries no data, so
            // subscribers must read the shared list.
            EventBus.getDefault().post(new Preferences());
        });
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated without attaching it to the parent, since RecyclerView attaches item
        // views itself.
        RowArtistasPreferencesBinding b = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.row_artistas_preferences, viewGroup, false);
        return new MyViewHolder(b);
    }
}
