/*
 * Searches tracks through a node API and lets the user pick some to add to a playlist whose id and
 * user type come from the launching intent. The keyboard's search action calls search(false),
 * which fills the shared tracks list with a first page. Scrolling the NestedScrollView to its end
 * calls search(true) to append the next page, and CanLoad keeps only one such load-more in flight.
 * The save button runs addTrack, which posts the ids in tracksAdded and stores the playlist's
 * returned tracks in trackArrayList. Going back hands trackArrayList to the caller as the activity
 * result whenever it holds any tracks.
 */
package com.cytetec.muska;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.Interface.TaskComplete;
import com.cytetec.muska.adapter.AdapterTrackAddPlaylist;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivitySearchBinding;
import com.cytetec.muska.object.Track;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.ServiceGenerator;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends AppCompatActivity implements View.OnClickListener, TaskComplete {

    private ActivitySearchBinding activitySearchBinding;
    /**
     * Tracks chosen for the playlist; it is public, and this class only reads and resets it:
     * addTrack sends each entry's id, and a successful add replaces it with an empty list.
     */
    public ArrayList<Track> tracksAdded;
    /**
     * Current search results shown in rvTrack; its size is the offset of the next load-more page,
     * so it must hold exactly the rows already received.
     */
    private ArrayList<Track> tracks;
    /**
     * Playlist tracks returned by the last successful add; null until then, and returned by
     * onBackPressed only when non-empty.
     */
    private ArrayList<Track> trackArrayList;
    private DatabaseHandler databaseHandler;
    private Utilizador utilizador;
    private App app;
    /**
     * Created anew by each addTrack call; TaskDone dismisses it as well, so it must already exist
     * when that callback runs.
     */
    ProgressDialog progressDialog;
    ServiceGenerator serviceGenerator;
    /**
     * False while a load-more request is in flight, so repeated scroll events at the bottom start
     * no second one; it is set back to true when the load-more reply has a track section, fails to
     * parse, or the call fails.
     */
    private boolean CanLoad = true;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onBackPressed() {
        // When the list is null or empty setResult is never called, so the caller receives the
        // default RESULT_CANCELED with no data.
        if (trackArrayList != null && trackArrayList.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("track", trackArrayList);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save:
                addTrack();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activitySearchBinding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        activitySearchBinding.setAcao(this);
        databaseHandler = new DatabaseHandler(getBaseContext());

        // The decoded user supplies iduser for searches, id_user for adds, and the base_files
        // value copied into every parsed track.
        utilizador = databaseHandler.getUserInfoDecoded();
        activitySearchBinding.toolbar.setTitle("");
        activitySearchBinding.toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(activitySearchBinding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setTitle("");
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        app = ((App) getApplication());

        // Glide loads the muska_loading2 drawable into the loading view, which is shown for a
        // first search and hidden when its reply or failure arrives.
        Glide.with(getBaseContext())
                .load(R.drawable.muska_loading2)
                .into(activitySearchBinding.loading);

        serviceGenerator = ServiceGenerator.getInstance();
        tracks = new ArrayList<>();

        activitySearchBinding.rvTrack.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        activitySearchBinding.rvTrack.addItemDecoration(new DecorationInicio(38));
        AdapterTrackAddPlaylist adapterTrackAddPlaylist = new AdapterTrackAddPlaylist(this, tracks);
        activitySearchBinding.rvTrack.setAdapter(adapterTrackAddPlaylist);

        activitySearchBinding.searchvalue.setOnEditorActionListener((v, actionId, event) -> {
            // A fresh list is made on every search, so the adapter set in onCreate keeps
            // the old list, and a search result must build a new adapter, as the non-load-more
            // branch does.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // An empty query sends nothing but still consumes the search action by returning
                // true.
                if (activitySearchBinding.searchvalue.getText().toString().length() > 0) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activitySearchBinding.searchvalue.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    tracks = new ArrayList<>();
                    if (tracks.size() > 0) {
                        tracks.clear();
                    }
                    // The full-screen spinner is used only for a first search; a load-more shows
                    // boxLoadMore instead.
                    activitySearchBinding.loading.setVisibility(View.VISIBLE);
                    search(false);
                }
                return true;
            }
            return false;
        });
        tracksAdded = new ArrayList<>();

        // The listener is registered once and reads the tracks field on each scroll, so it always
        // sees the list the latest search installed.
        LoadMore(activitySearchBinding.nestedScroll);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, marking it handled even when it is not the home button.
        return true;
    }

    private void LoadMore(final NestedScrollView nestedScrollView) {
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // The scroll view's last child holds the content, and diff is how many pixels of it
            // lie below the visible area; for example, bottom 2400, height 1800 and scrollY 600
            // give 0, meaning the end is showing.
            View view = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
            int diff = (view.getBottom() - (nestedScrollView.getHeight() + nestedScrollView
                    .getScrollY()));

            if (diff == 0) {
                // when LastItem Visible
                if (CanLoad && tracks != null) {
                    // Under 10 results nothing is requested: a first page of 16 passes and sends
                    // offset 16, while a page of 7 does not.
                    if (tracks.size() >= 10) {
                        CanLoad = false;
                        activitySearchBinding.boxLoadMore.setVisibility(View.VISIBLE);
                        // Save is hidden during the load-more and shown again when the reply or
                        // the failure arrives.
                        activitySearchBinding.save.setVisibility(View.GONE);
                        search(true);
                    }
                }
            }
        });
    }

    /**
     * Posts one search request and appends the returned tracks to tracks; loadmore decides the
     * offset and whether the reply refreshes the current adapter and CanLoad or installs a new
     * adapter and may show the nothing-found view.
     */
    private void search(boolean loadmore) {
        JsonArray jsonArray = new JsonArray();
        // The type filter is sent as a JSON array, while offset and limit go as strings.
        jsonArray.add("2");

        activitySearchBinding.nothingfound.setVisibility(View.GONE);
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("name", activitySearchBinding.searchvalue.getText().toString());
        // A first search starts at offset "0"; a load-more starts after the tracks already
        // listed. The limit is 16.
        jsonBody.addProperty("offset", loadmore ? String.valueOf(tracks.size()) : "0");
        jsonBody.add("type", jsonArray);
        jsonBody.addProperty("limit", "16");
        jsonBody.addProperty("iduser", utilizador.getIdutilizador());
        // app.AuthorizationNode supplies the authorization value here and in addTrack.
        Call<ResponseBody> call = ServiceGenerator.getApiNode().searchNodeAll(jsonBody, app.AuthorizationNode);
        // Retrofit on Android delivers these callbacks on the main thread, so the views are
        // changed directly inside them.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    activitySearchBinding.loading.setVisibility(View.GONE);
                    activitySearchBinding.save.setVisibility(View.VISIBLE);
                    // Any failure to parse, including a null body on an error status, lands in the
                    // catch, which hides the spinner and, after a load-more, hides the load-more
                    // box and lets loading resume.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // The data field is read as text and parsed again, and its section field
                    // likewise, before the sections are walked.
                    jsonObject = new JSONObject(jsonObject.getString("data"));
                    JSONArray resultado = new JSONArray(jsonObject.getString("section"));

                    for (int i = 0; i < resultado.length(); i++) {
                        JSONObject category = new JSONObject(resultado.getString(i));
                        // Only sections whose type is "track", in any letter case, are read; other
                        // section types are skipped.
                        if (category.getString("type").equalsIgnoreCase("track")) {
                            JSONArray trackArray = new JSONArray(category.getString("data"));
                            if (trackArray.length() > 0) {
                                // Each entry is read as text and mapped by Gson onto Track, and
                                // the user's base_files is set on every track before it is listed.
                                for (int j = 0; j < trackArray.length(); j++) {
                                    Track track = new Gson().fromJson(trackArray.getString(j), Track.class);
                                    track.setBase_files(utilizador.getBase_files());
                                    tracks.add(track);
                                }
                                // A load-more appends to the same list the current adapter already
                                // holds, so notifying it is enough; a first search fills a new
                                // list, which needs the fresh adapter in the else branch.
                                if (loadmore) {
                                    if (activitySearchBinding.rvTrack.getAdapter() != null) {
                                        activitySearchBinding.rvTrack.getAdapter().notifyDataSetChanged();
                                    }
                                    activitySearchBinding.boxLoadMore.setVisibility(View.GONE);
                                    CanLoad = true;
                                } else {
                                    AdapterTrackAddPlaylist adapterTrackAddPlaylist = new AdapterTrackAddPlaylist(SearchActivity.this, tracks);
                                    activitySearchBinding.rvTrack.setAdapter(adapterTrackAddPlaylist);
                                }
                            } else {
                                // An empty track section ends a load-more quietly, but on a first
                                // search shows the nothing-found view.
                                if (loadmore) {
                                    activitySearchBinding.boxLoadMore.setVisibility(View.GONE);
                                    CanLoad = true;
                                } else {
                                    activitySearchBinding.nothingfound.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    if (loadmore) {
                        activitySearchBinding.boxLoadMore.setVisibility(View.GONE);
                        CanLoad = true;
                    }
                    Log.e("addSongs", e.getLocalizedMessage());
                    activitySearchBinding.loading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure the spinner and save button come back; a first search shows
                // no message.
                activitySearchBinding.loading.setVisibility(View.GONE);
                activitySearchBinding.save.setVisibility(View.VISIBLE);
                if (loadmore) {
                    activitySearchBinding.boxLoadMore.setVisibility(View.GONE);
                    CanLoad = true;
                }
            }
        });
    }

    /**
     * Sends the selected track ids to the playlist named by the intent's idplaylist extra; when
     * nothing is selected, no request is made and only a toast appears.
     */
    private void addTrack() {
        try {

            if (tracksAdded.size() > 0) {
                JsonArray jsonTracks = new JsonArray();
                for (int i = 0; i < tracksAdded.size(); i++) {
                    JsonObject jsonTrack = new JsonObject();
                    jsonTrack.addProperty("id", this.tracksAdded.get(i).getIdTrack());
                    jsonTracks.add(jsonTrack);
                }
                JsonObject jsonObject = new JsonObject();
                // idplaylist goes both in the body and as a separate argument to
                // addTrackToPlaylistNode; usertype_playlist also comes from the launching intent.
                jsonObject.addProperty("id", getIntent().getStringExtra("idplaylist"));
                jsonObject.add("tracks", jsonTracks);
                jsonObject.addProperty("user_type", getIntent().getStringExtra("usertype_playlist"));
                jsonObject.addProperty("id_user", utilizador.getIdutilizador());
                progressDialog = new ProgressDialog(SearchActivity.this, R.style.MyAlertDialogStyle2);
                // The dialog cannot be dismissed by the user and closes only when the request
                // ends.
                progressDialog.setCancelable(false);
                progressDialog.setMessage(getResources().getString(R.string.addtrackplaylist));
                progressDialog.show();
                retrofit2.Call<ResponseBody> call = ServiceGenerator.getApiNode().addTrackToPlaylistNode(jsonObject, getIntent().getStringExtra("idplaylist"), app.AuthorizationNode);
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                        try {
                            progressDialog.dismiss();
                            // The returned tracks replace trackArrayList, which onBackPressed
                            // hands back to the caller.
                            // Only 200 counts as success; other codes close the dialog with no
                            // message.
                            if (response.code() == 200) {
                                // The success body carries a tracks array at its top level, and
                                // each entry becomes a Track with the user's base_files.
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                JSONArray jsonArray = jsonObject.getJSONArray("tracks");
                                trackArrayList = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    Track track = new Gson().fromJson(jsonArray.getString(i), Track.class);
                                    track.setBase_files(utilizador.getBase_files());
                                    trackArrayList.add(track);
                                }
                                // The selection is emptied and a new adapter is set over the
                                // unchanged search results.
                                tracksAdded = new ArrayList<Track>();
                                AdapterTrackAddPlaylist adapterTrackAddPlaylist = new AdapterTrackAddPlaylist(SearchActivity.this, tracks);
                                activitySearchBinding.rvTrack.setAdapter(adapterTrackAddPlaylist);

                                Toast.makeText(getBaseContext(), R.string.trackadded, Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(getBaseContext(), R.string.error_occurred, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(getBaseContext(), R.string.error_occurred, Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                Toast.makeText(getBaseContext(), R.string.selectatrack, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a TaskComplete result with request code 10, whose body wraps the tracks inside a
     * data field and reports success as a status of 200 within the JSON; other codes and empty
     * responses are ignored.
     */
    @Override
    public void TaskDone(String serverResponse, int requestCode) {
        if (requestCode == 10 && serverResponse.length() > 0) {
            try {
                progressDialog.dismiss();
                // trackArrayList is emptied before the status check, so a reply with any other
                // status leaves nothing for onBackPressed to return.
                trackArrayList = new ArrayList<>();
                JSONObject object = new JSONObject(serverResponse);

                if (object.getInt("status") == 200) {
                    object = new JSONObject(object.getString("data"));

                    JSONArray jsonArray = new JSONArray(object.getString("tracks"));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Track track = new Gson().fromJson(jsonArray.getString(i), Track.class);
                        track.setBase_files(utilizador.getBase_files());
                        trackArrayList.add(track);
                    }
                    tracksAdded = new ArrayList<Track>();
                    AdapterTrackAddPlaylist adapterTrackAddPlaylist = new AdapterTrackAddPlaylist(this, tracks);
                    activitySearchBinding.rvTrack.setAdapter(adapterTrackAddPlaylist);

                    Toast.makeText(getBaseContext(), R.string.trackadded, Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                Toast.makeText(getBaseContext(), R.string.error_occurred, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Spaces the rows of rvTrack: every row takes mBottomOffset as its left inset and 16 on the
     * right and bottom, and all rows but the first get 16 on top, so with 38 the first row is (38,
     * 0, 16, 16) and the others (38, 16, 16, 16).
     */
    private class DecorationInicio extends RecyclerView.ItemDecoration {

        private int mBottomOffset;

        public DecorationInicio(int bottomOffset) {
            mBottomOffset = bottomOffset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // position is the row's adapter position from getChildPosition; the dataSize check
            // keeps the zero-top case to a non-empty list.
            final int dataSize = state.getItemCount();
            final int position = parent.getChildPosition(view);
            if (dataSize > 0 && position == 0) {
                outRect.set(mBottomOffset, 0, 16, 16);
            } else
                outRect.set(mBottomOffset, 16, 16, 16);
        }

    }
}
