/*
 * Shows one category of the signed-in user's favourites (playlists, tracks, artists, albums or
 * labels) and lets the user remove items from it. onCreate reads the More request description and
 * the starting idLast from the intent, then sends the first page request. TaskDone receives every
 * network reply, told apart by request code: 10 builds the rows, 11 appends a further page, and 17
 * confirms a removal. Scrolling to the bottom of the NestedScrollView triggers the paging path. A
 * RemoveEvent from the default EventBus opens the confirm dialog that starts a removal.
 */
package com.cytetec.muska;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.Interface.TaskComplete;
import com.cytetec.muska.adapter.AdapterArtistasRemoveFav;
import com.cytetec.muska.adapter.AdapterLabelsRemFav;
import com.cytetec.muska.adapter.AdapterPlaylistRemFav;
import com.cytetec.muska.adapter.AdapterRealiseRemFav;
import com.cytetec.muska.adapter.AdapterTrackRemFav;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivityMoreBinding;
import com.cytetec.muska.object.Artista;
import com.cytetec.muska.object.Labels;
import com.cytetec.muska.object.More;
import com.cytetec.muska.object.PlayList;
import com.cytetec.muska.object.Realise;
import com.cytetec.muska.object.RemoveEvent;
import com.cytetec.muska.object.Track;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.PlayerConstants;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Also acts as the click handler bound to the layout through setAcao, and as the TaskComplete
 * callback passed to every MakeRequest it starts.
 */
public class AllFavouritesActivity extends AppCompatActivity implements View.OnClickListener, TaskComplete{
    private ActivityMoreBinding activityMoreBinding;
    /**
     * Carries the endpoint path (url), the action parameter and the category type "1" to "5" that
     * select both the request and which list is paged.
     */
    private More more;
    /**
     * The five lists are created empty in onCreate and are only appended to by page replies or
     * shrunk by confirmed removals; each adapter holds the same list instance.
     */
    private ArrayList<Realise> realises;
    private ArrayList<PlayList> playLists;
    private ArrayList<Artista> artistsArrayList;
    private ArrayList<Track> tracks;
    private ArrayList<Labels> labels;
    /**
     * Points at the RecyclerView of the last row built from the first reply, so later page replies
     * refresh only that row's adapter.
     */
    private RecyclerView recyclerView;
    private Utilizador utilizador;
    private App app;
    /**
     * Cursor sent as offset_id; it starts from the intent and is replaced by the id of the last
     * item in each later page.
     */
    private String idLast;
    /**
     * Tags the next page request: 10 for the first load, then 11 for good once paging has started,
     * so TaskDone appends instead of building rows again.
     */
    int requestCode = 10 ;
    /**
     * Gate that allows only one page request at a time; cleared before a request and set again one
     * second after its reply is handled.
     */
    private boolean CanLoad = true;
    private ProgressDialog progressDialog;
    /**
     * Registers a scroll listener that checks after every scroll whether the bottom is reached,
     * and if so asks getMoreList to page the list that matches the current category.
     */
    private void acao(final NestedScrollView scrollView) {
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Distance in pixels between the bottom of the scroll content and the bottom of
                // the visible area. For example, a child bottom of 2000, a view height of 800 and
                // scrollY 1200 give 0, which means fully scrolled.
                int diff = (scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));

                // Types other than "1" to "5" match no case, so scrolling never pages them.
                switch (more.getType()) {
                    case "1":
                        getMoreList(diff, playLists);
                        break;
                    case "2":
                        getMoreList(diff, tracks);
                        break;
                    case "3":
                        getMoreList(diff, artistsArrayList);
                        break;
                    case "4":
                        getMoreList(diff, realises);
                        break;
                    case "5":
                        getMoreList(diff, labels);
                        break;
                }
            }
        });
    }

    /**
     * Builds an authorised GET for the current category and runs it on the thread-pool executor.
     * The query carries the user id, the current list size as offset, the category type, the
     * action and the idLast cursor, plus an idlabel or idartist extra from the intent for some
     * types. The reply comes back to TaskDone with the current requestCode.
     */
    private void getMore() {
        switch (more.getType()) {
            case "1": // Playlists
                Log.e("qeqweqwe", PlayerConstants.baseurlnew + more.url + "&iduser=" + utilizador.getIdutilizador() + "&offset="+playLists.size()+"&type=" +more.getType()+"&idlabel="+getIntent().getStringExtra("idlabel")+"&action="+more.action+"&offset_id="+idLast);
                Request request = new Request.Builder()
                        .url(PlayerConstants.baseurlnew + more.url + "&iduser=" + utilizador.getIdutilizador() + "&offset="+playLists.size()+"&type=" +more.getType()+"&idlabel="+getIntent().getStringExtra("idlabel")+"&action="+more.action+"&offset_id="+idLast)
                        .addHeader("Authorization", app.Authorization(getApplicationContext()))
                        .get()
                        .build();
                // executeOnExecutor with THREAD_POOL_EXECUTOR lets this request run at the same
                // time as other AsyncTasks instead of waiting in the serial queue.
                new PlayerConstants.MakeRequest(this::TaskDone, request,requestCode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            case "2":// Musicas
                Request request2 = new Request.Builder()
                        .url(PlayerConstants.baseurlnew + more.url + "&iduser=" + utilizador.getIdutilizador() + "&offset="+tracks.size()+"&type=" +more.getType()+"&action="+more.action+"&idartist="+getIntent().getStringExtra("idartist")+"&offset_id="+idLast)
                        .addHeader("Authorization", app.Authorization(getApplicationContext()))
                        .get()
                        .build();
                new PlayerConstants.MakeRequest(this::TaskDone, request2,requestCode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            case "3":// Artistas
                Log.e("qeqweqwe", PlayerConstants.baseurlnew + more.url + "&iduser=" + utilizador.getIdutilizador() + "&offset="+playLists.size()+"&type=" +more.getType()+"&idlabel="+getIntent().getStringExtra("idlabel")+"&action="+more.action+"&offset_id="+idLast);
                Request request3 = new Request.Builder()
                        .url(PlayerConstants.baseurlnew + more.url + "&iduser=" + utilizador.getIdutilizador() + "&offset="+artistsArrayList.size()+"&type=" +more.getType()+"&idlabel="+getIntent().getStringExtra("idlabel")+"&action="+more.action+"&offset_id="+idLast)
                        .addHeader("Authorization", app.Authorization(getApplicationContext()))
                        .get()
                        .build();
                new PlayerConstants.MakeRequest(this::TaskDone, request3,requestCode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            case "4":// Albuns
                Request request4 = new Request.Builder()
                        .url(PlayerConstants.baseurlnew + more.url + "&iduser=" + utilizador.getIdutilizador() + "&offset="+realises.size()+"&type=" +more.getType()+"&action="+more.action+"&idartist="+getIntent().getStringExtra("idartist")+"&offset_id="+idLast)
                        .addHeader("Authorization", app.Authorization(getApplicationContext()))
                        .get()
                        .build();
                new PlayerConstants.MakeRequest(this::TaskDone, request4,requestCode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            case "5":// Labels
                Request request5 = new Request.Builder()
                        .url(PlayerConstants.baseurlnew + more.url + "&iduser=" + utilizador.getIdutilizador() + "&offset="+labels.size()+"&type=" +more.getType()+"&action="+more.action+"&offset_id="+idLast)
                        .addHeader("Authorization", app.Authorization(getApplicationContext()))
                        .get()
                        .build();
                new PlayerConstants.MakeRequest(this::TaskDone, request5,requestCode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
        }
    }
    /**
     * Starts a page load only when three things hold: the scroll sits exactly at the bottom, no
     * load is in flight, and the list already holds at least 15 items.
     */
    private void getMoreList(int diff, ArrayList al) {

        // Only an exact 0 counts; any positive remainder means content is still below the visible
        // area.
        if (diff == 0) {

            if (CanLoad && al!=null) {

                // A list under 15 items is treated as complete, so no further page is asked for.
                // For example, 12 favourites never trigger paging, but 15 do.
                if (al.size()>=15) {
                    // Cleared before the request goes out, so further scroll events at the bottom
                    // cannot send duplicate requests while this one is pending.
                    CanLoad = false;
                    activityMoreBinding.boxLoadMore.setVisibility(View.VISIBLE);
                    // Switches the callback path to the append branch in TaskDone; requestCode is
                    // never set back to 10.
                    requestCode = 11;
                    getMore();

                }

            }
        }


    }


    /**
     * Parses the JSON reply by request code. Any exception while handling code 10 or 11 is caught;
     * the loading views are hidden, paging is allowed again and an error toast is shown. Code 17 is handled after that try block
     * with its own error handling, so a removal reply never reaches the paging branches.
     */
    @Override
    public void TaskDone(String response, int CodeAPi) {
        try {
            // Expected shape: an object whose "data" holds a JSON string with a "section" array;
            // each section has a "type" and a "data" array of items.
            if (CodeAPi == 10) {
                JSONObject contentObj = new JSONObject(response);
                JSONObject json = new JSONObject(contentObj.getString("data"));
                JSONArray array2 = new JSONArray(json.getString("section"));

                for (int i = 0; i < array2.length(); i++) {
                    JSONObject json2 = new JSONObject(array2.getString(i));
                    // Each section gets its own inflated row with its own vertical RecyclerView;
                    // nested scrolling is turned off so the outer NestedScrollView does all the
                    // scrolling.
                    View rowsView = getLayoutInflater().inflate(R.layout.row_more_content, null);
                    recyclerView = rowsView.findViewById(R.id.rv_content);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext(), RecyclerView.VERTICAL, false));
                    // 38 becomes the left inset of every item; the other sides use the
                    // decoration's fixed 16.
                    recyclerView.addItemDecoration(new DecorationInicio( 38));
                    activityMoreBinding.loading.setVisibility(View.GONE);
                    recyclerView.setNestedScrollingEnabled(false);

                    // Section types are compared without regard to case. A section whose type
                    // matches none of the five still adds an empty row.
                    if (json2.getString("type").equalsIgnoreCase("album")) {
                        JSONArray arrayAlbum = new JSONArray(json2.getString("data"));
                        for (int h = 0; h < arrayAlbum.length(); h++) {
                            Realise realise = new Gson().fromJson(arrayAlbum.getString(h), Realise.class);
                            realise.setBase_files(utilizador.getBase_files());
                            realises.add(realise);
                        }
                        // Each adapter is stored in a field so the removal reply can refresh the
                        // adapter that owns the removed item.
                        realiseRemFav = new AdapterRealiseRemFav(AllFavouritesActivity.this, realises);
                        recyclerView.setAdapter(realiseRemFav);

                    } else if (json2.getString("type").equalsIgnoreCase("playlist")) {

                        JSONArray arrayPlaylist = new JSONArray(json2.getString("data"));
                        for (int h = 0; h < arrayPlaylist.length(); h++) {
                            PlayList playList = new Gson().fromJson(arrayPlaylist.getString(h), PlayList.class);
                            playList.setBase_files(utilizador.getBase_files());
                            playLists.add(playList);

                        }
                        playlistRemFav = new AdapterPlaylistRemFav(AllFavouritesActivity.this, playLists);
                        recyclerView.setAdapter(playlistRemFav);

                    } else if (json2.getString("type").equalsIgnoreCase("artist")) {
                        JSONArray arrayArtista = new JSONArray(json2.getString("data"));
                        for (int h = 0; h < arrayArtista.length(); h++) {
                            Artista artista = new Gson().fromJson(arrayArtista.getString(h), Artista.class);
                            artista.setBase_files(utilizador.getBase_files());
                            artistsArrayList.add(artista);
                        }
                        artistasRemoveFav = new AdapterArtistasRemoveFav(AllFavouritesActivity.this, artistsArrayList);
                        recyclerView.setAdapter(artistasRemoveFav);

                    } else if (json2.getString("type").equalsIgnoreCase("track")) {
                        JSONArray arrayTrack = new JSONArray(json2.getString("data"));
                        for (int h = 0; h < arrayTrack.length(); h++) {
                            Track track = new Gson().fromJson(arrayTrack.getString(h), Track.class);
                            track.setBase_files(utilizador.getBase_files());
                            tracks.add(track);
                        }
                        adapterTrackRemFav = new AdapterTrackRemFav(AllFavouritesActivity.this, tracks);
                        recyclerView.setAdapter(adapterTrackRemFav);
                    } else if (json2.getString("type").equalsIgnoreCase("label")) {

                        JSONArray arrayLabel = new JSONArray(json2.getString("data"));
                        for (int h = 0; h < arrayLabel.length(); h++) {
                            Labels item = new Gson().fromJson(arrayLabel.getString(h), Labels.class);
                            item.setBase_files(utilizador.getBase_files());
                            labels.add(item);
                        }
                        labelsRemFav = new AdapterLabelsRemFav(AllFavouritesActivity.this, labels);
                        recyclerView.setAdapter(labelsRemFav);

                    }
                    // The row is attached only after its adapter is set, so it shows with its data
                    // already loaded.
                    activityMoreBinding.lnbox1.addView(rowsView);
                }
            }
            else  if (CodeAPi == 11) {
                // Same parsing as the first load, but items are appended to the existing lists,
                // which the adapters already hold, so no new rows or adapters are made.
                JSONObject contentObj = new JSONObject(response);
                JSONObject json = new JSONObject(contentObj.getString("data"));
                JSONArray array2 = new JSONArray(json.getString("section"));

                for (int i = 0; i < array2.length(); i++) {
                    JSONObject json2 = new JSONObject(array2.getString(i));

                    if (json2.getString("type").equalsIgnoreCase("album")) {
                        JSONArray arrayAlbum = new JSONArray(json2.getString("data"));
                        for (int h = 0; h < arrayAlbum.length(); h++) {
                            Realise realise = new Gson().fromJson(arrayAlbum.getString(h), Realise.class);
                            realise.setBase_files(utilizador.getBase_files());
                            realises.add(realise);
                            // Each item overwrites idLast, so after the loop it holds the id of
                            // the last item received. The interaction id is preferred; when it is
                            // null, the item's own id is used instead.
                            idLast = realise.getId_user_iteration() == null ?  realise.getIdlancamento(): realise.getId_user_iteration();
                        }
                    }
                    if (json2.getString("type").equalsIgnoreCase("playlist")) {

                        JSONArray arrayPlaylist = new JSONArray(json2.getString("data"));
                        for (int h = 0; h < arrayPlaylist.length(); h++) {
                            PlayList playList = new Gson().fromJson(arrayPlaylist.getString(h), PlayList.class);
                            playList.setBase_files(utilizador.getBase_files());
                            playLists.add(playList);
                            idLast = playList.getId_user_iteration() == null ?  playList.getIdplaylist(): playList.getId_user_iteration();
                        }
                    }
                    if (json2.getString("type").equalsIgnoreCase("artist")) {
                        JSONArray arrayArtista = new JSONArray(json2.getString("data"));
                        for (int h = 0; h < arrayArtista.length(); h++) {
                            Artista artista = new Gson().fromJson(arrayArtista.getString(h), Artista.class);
                            artista.setBase_files(utilizador.getBase_files());
                            artistsArrayList.add(artista);
                            idLast = artista.getId_user_iteration() == null ?  artista.getId(): artista.getId_user_iteration();
                        }
                    }
                    else if (json2.getString("type").equalsIgnoreCase("track")) {
                        JSONArray arrayTrack = new JSONArray(json2.getString("data"));
                        for (int h = 0; h < arrayTrack.length(); h++) {
                            Track track = new Gson().fromJson(arrayTrack.getString(h), Track.class);
                            track.setBase_files(utilizador.getBase_files());
                            tracks.add(track);
                            idLast = track.getId_user_iteration() == null ?  track.getIdTrack(): track.getId_user_iteration();
                        }
                    }
                    if (json2.getString("type").equalsIgnoreCase("label")) {

                        JSONArray arrayLabel = new JSONArray(json2.getString("data"));
                        for (int h = 0; h < arrayLabel.length(); h++) {
                            Labels item = new Gson().fromJson(arrayLabel.getString(h), Labels.class);
                            item.setBase_files(utilizador.getBase_files());
                            labels.add(item);
                            idLast = item.getId_user_iteration() == null ?  item.getId(): item.getId_user_iteration();
                        }
                    }
                    // Runs once per section; after one second paging is allowed again and the
                    // loading box is hidden. If the reply has no sections, this never runs:
                    // CanLoad stays false and the box is hidden below.
                    new Handler().postDelayed(() -> {
                        CanLoad = true;
                        activityMoreBinding.boxLoadMore.setVisibility(View.GONE);
                    }, 1000);

                    // Refreshes whichever adapter the recyclerView field holds, which is the last
                    // row built by the first reply.
                    if (recyclerView.getAdapter() != null) {
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                }
                if (array2.length() == 0) {
                    activityMoreBinding.boxLoadMore.setVisibility(View.GONE);
                }

            }

        }
        catch (Exception e)
        {
            activityMoreBinding.loading.setVisibility(View.GONE);
            activityMoreBinding.boxLoadMore.setVisibility(View.GONE);
            CanLoad = true;
            Toast.makeText(getBaseContext(), R.string.error_occurred, Toast.LENGTH_LONG).show();
        }

        // Reply to the removal POST sent from launchRemoveDlg; position and type are the values
        // stored when the user confirmed.
        if (CodeAPi == 17) {
            if (response.length() > 0) {
                progressDialog.dismiss();
                try{
                    boolean response_ok;
                    // Set to true before parsing, and set back to false if parsing throws. A reply
                    // whose data is anything other than "true" parses cleanly and so leaves it
                    // true.
                    ManageFavoritesActivity.isRemoved = true;
                    JSONObject contentObj = new JSONObject(response);
                    // Only the exact string "true" removes the item locally; any other value
                    // leaves the list unchanged without a message.
                    response_ok = contentObj.getString("data").equals("true");
                    if (response_ok) {
                        // These labels must match the RemoveEvent type strings switched on in
                        // launchRemoveDlg; a type that matches none removes nothing.
                        switch (type) {
                            case "Track":
                                tracks.remove(position);
                                adapterTrackRemFav.notifyDataSetChanged();
                                break;
                            case "Album":
                                realises.remove(position);
                                realiseRemFav.notifyDataSetChanged();
                                break;
                            case "Artist":
                                artistsArrayList.remove(position);
                                artistasRemoveFav.notifyDataSetChanged();
                                break;
                            case "Playlist":
                                playLists.remove(position);
                                playlistRemFav.notifyDataSetChanged();
                                break;
                            case "Labels":
                                labels.remove(position);
                                labelsRemFav.notifyDataSetChanged();
                                break;
                        }
                    }
                }catch (Exception e){
                    ManageFavoritesActivity.isRemoved = false;
                    progressDialog.dismiss();
                    Toast.makeText(getBaseContext(), R.string.error_occurred, Toast.LENGTH_LONG).show();
                }
            } else {
                // An empty reply counts as a failure: the flag is cleared, the progress dialog
                // closes and an error toast is shown.
                ManageFavoritesActivity.isRemoved = false;
                progressDialog.dismiss();
                Toast.makeText(getBaseContext(), R.string.error_occurred, Toast.LENGTH_LONG).show();
            }
        }

    }
    /**
     * Adds fixed item spacing: the constructor value is used as the left inset and 16 px on the
     * top, right and bottom.
     */
    private class DecorationInicio extends RecyclerView.ItemDecoration {

        /**
         * Holds 16 only until the constructor replaces it with the value passed in.
         */
        private int mBottomOffset = 16;

        public DecorationInicio( int bottomOffset) {

            mBottomOffset = bottomOffset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View currentView, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, currentView, parent, state);
            int itemCount = state.getItemCount();
            int currentPosition = parent.getChildPosition(currentView);
            int mInteriorSpace = 16;

            // Rect.set takes left, top, right, bottom, so mBottomOffset ends up as the left inset.
            outRect.set(mBottomOffset, mInteriorSpace, mInteriorSpace, mInteriorSpace);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper before the activity uses it, so resources
        // resolve in the chosen language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onBackPressed() {
        // Always returns RESULT_OK with an empty intent, so the caller gets OK whether or not
        // anything was removed.
        Intent result = new Intent();
        setResult(RESULT_OK, result);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.back2)
        {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The binding inflates activity_more and gives access to lnbox1, nestedScroll, loading and
        // boxLoadMore, which the other methods use.
        activityMoreBinding = DataBindingUtil.setContentView(AllFavouritesActivity.this, R.layout.activity_more);
        activityMoreBinding.setAcao(this);
        DatabaseHandler db = new DatabaseHandler(getApplicationContext());
        utilizador = db.getUserInfoDecoded();
        // more and utilizador must be set before getMore, because every request URL is built from
        // them.
        more = (More) getIntent().getSerializableExtra("more");
        idLast = getIntent().getStringExtra("idLast");
        app = (App) getApplication();
        // The lists must exist before getMore runs, since it reads their sizes for the offset and
        // TaskDone appends to them.
        realises = new ArrayList<>();
        playLists = new ArrayList<>();
        artistsArrayList = new ArrayList<>();
        tracks = new ArrayList<>();
        labels = new ArrayList<>();

        // The first request goes out with requestCode still 10, so its reply builds the rows.
        getMore();
        Glide.with(getBaseContext()).load(R.drawable.muska_loading2).into(activityMoreBinding.loading);
        // The scroll listener is added after the first request, and it pages nothing until a list
        // holds at least 15 items.
        acao(activityMoreBinding.nestedScroll);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onResume; the isRegistered checks keep repeated resumes
        // from registering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Adapters are created by the first reply; the removal reply calls notifyDataSetChanged on one
     * of them.
     */
    private AdapterRealiseRemFav realiseRemFav;
    private AdapterArtistasRemoveFav artistasRemoveFav;
    private AdapterPlaylistRemFav playlistRemFav;
    private AdapterTrackRemFav adapterTrackRemFav;
    private AdapterLabelsRemFav labelsRemFav;
    /**
     * Shows a confirm dialog for one removal. On "yes" it stores the item's position and type for
     * TaskDone, shows a blocking progress dialog, and POSTs an interaction form. The reply returns
     * under code 17, where the progress dialog is dismissed.
     */
    private void launchRemoveDlg(RemoveEvent removeEvent) {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_remove_fav);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.cancel);
        TextView tv_yes = (TextView) dialog.findViewById(R.id.yes);
        tv_cancel.setOnClickListener(item -> {
            dialog.cancel();
        });
        // The dialog is cancelled first, so only the progress dialog stays on screen while the
        // request runs.
        tv_yes.setOnClickListener(item -> {
            dialog.cancel();
            progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle2);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getResources().getString(R.string.removingfavorites));
            progressDialog.show();
            // Only one removal is tracked: confirming another item before the first reply arrives
            // overwrites position and type.
            position = removeEvent.getPosition();
            type = removeEvent.getType();
            FormBody body = null;
            // The numeric type codes follow the same category numbering used by more.getType:
            // playlist 1, track 2, artist 3, album 4, labels 5. Track and album send action "1";
            // the others send "2".
            switch (removeEvent.getType()) {
                case "Track":
                    body = new FormBody.Builder()
                            .add("type", "2")
                            .add("id_user", utilizador.getIdutilizador())
                            .add("id_type", removeEvent.getId())
                            .add("action", "1")
                            .build();
                    break;
                case "Album":
                    body = new FormBody.Builder()
                            .add("type", "4")
                            .add("id_user", utilizador.getIdutilizador())
                            .add("id_type", removeEvent.getId())
                            .add("action", "1")
                            .add("details", "")
                            .build();
                    break;
                case "Artist":
                    body = new FormBody.Builder()
                            .add("type", "3")
                            .add("id_user", utilizador.getIdutilizador())
                            .add("id_type", removeEvent.getId())
                            .add("action", "2")
                            .add("details", "")
                            .build();
                    break;
                case "Playlist":
                    body = new FormBody.Builder()
                            .add("type", "1")
                            .add("id_user", utilizador.getIdutilizador())
                            .add("id_type", removeEvent.getId())
                            .add("action", "2")
                            .add("details", "")
                            .build();
                    break;
                case "Labels":
                    body = new FormBody.Builder()
                            .add("type", "5")
                            .add("id_user", utilizador.getIdutilizador())
                            .add("id_type", removeEvent.getId())
                            .add("action", "2")
                            .add("details", "")
                            .build();
                    break;
            }
            Request request = new Request.Builder()
                    .url((PlayerConstants.baseurlnew + "interaction/interaction"))
                    .header("Authorization", app.Authorization(getBaseContext()))
                    .post(body)
                    .build();

            // Code 17 routes the reply to the removal branch of TaskDone instead of the paging
            // branches.
            new PlayerConstants.MakeRequest(this::TaskDone, request, 17).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        });
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT; // set to fill horizontal width.
        lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT; // set to match height of contents.

        // The layout is applied to the dialog window so it fills the screen width and wraps its
        // content in height.
        dialog.getWindow().setLayout(lWindowParams.width, lWindowParams.height);
        dialog.show();
        // The window background is made transparent after show, so only the popup layout's own
        // background is visible.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }
    /**
     * Shared between launchRemoveDlg and TaskDone: set when the user confirms and read when the
     * reply arrives.
     */
    private int position;
    private String type;

    @Override
    protected void onResume() {
        super.onResume();
        // Registration makes onEvent receive RemoveEvent objects posted to the default bus while
        // this activity stays registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Each RemoveEvent received opens a new confirm dialog for that item.
     */
    public void onEvent(RemoveEvent event) {
        launchRemoveDlg(event);
    }
}
