/*
 * Shows the tracks queued after the one now playing. When the screen is created, it copies every
 * track past the current position from the shared App state into a local list, and shows that list
 * in a vertical RecyclerView. The list comes from the shuffled tracks when the random flag is set
 * and from the ordered tracks otherwise. An ItemTouchHelper built on the same adapter makes the
 * rows draggable. The toolbar's home icon goes through onBackPressed.
 */
package com.cytetec.muska;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytetec.muska.adapter.RecyclerViewAdapter;
import com.cytetec.muska.custonClass.ItemMoveCallback;
import com.cytetec.muska.databinding.ActivityUpNextBinding;
import com.cytetec.muska.object.Track;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;

import java.util.ArrayList;

public class PlayerUpNextActivity extends AppCompatActivity {

    /**
     * Built once in onCreate, holding references to the Track objects taken from the App lists.
     */
    private ArrayList<Track> upnextTrack;
    private App app;
    private ActivityUpNextBinding upNextBinding;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Resources for this screen resolve through the context returned by LocaleHelper.onAttach.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        upNextBinding = DataBindingUtil.setContentView(PlayerUpNextActivity.this,R.layout.activity_up_next);

        upNextBinding.toolbar.setTitle("");
        upNextBinding.toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(upNextBinding.toolbar);

        app = (App) getApplication();
        upnextTrack = new ArrayList<>();

        // Starts one past the playing track, so that track is left out. For example, with position
        // 3 and 10 tracks, indices 4 to 9 are copied (six tracks). When the position is already
        // the last index, neither loop runs and the list stays empty.
        int index = app.SONG_NUMBER_POSITION + 1;

        // Each branch is bounded by the size of its own list.
        if (!app.NEXT_RANDOM) {
            for (int i = index; i < app.allMusicAlbs.size(); i++) {
                upnextTrack.add(app.allMusicAlbs.get(i));
            }
        } else {
            for (int i = index; i < app.tracksSuffle.size(); i++) {
                upnextTrack.add(app.tracksSuffle.get(i));
            }
        }

        upNextBinding.upNextRecyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        upNextBinding.upNextRecyclerView.setNestedScrollingEnabled(false);

        RecyclerViewAdapter mAdapter = new RecyclerViewAdapter(getBaseContext(),upnextTrack, app);

        // The drag callback wraps the same adapter that is set on the RecyclerView, so moves act
        // on the rows that are shown.
        ItemTouchHelper.Callback callback =
                new ItemMoveCallback(mAdapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(upNextBinding.upNextRecyclerView);

        upNextBinding.upNextRecyclerView.setAdapter(mAdapter);

        acao();

    }

    private void acao(){

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's navigation icon arrives as android.R.id.home and is handled like the back
        // key.
        if (item.getItemId() == android.R.id.home) { onBackPressed(); }
        return super.onOptionsItemSelected(item);
    }

}
