/*
 * Shows a paged "see more" list of releases, playlists, artists, tracks, labels or a mixed
 * album/playlist feed, chosen by the type of the More object passed in the intent, while keeping
 * the app's slide-up mini player in sync. onCreate sets up the lists and calls getMore. getMore
 * either sends a REST request answered in TaskDone (request code 10 builds one RecyclerView per
 * returned section, 11 appends a page) or, when a search word is given, a Retrofit search handled
 * in searchMoreNode. A scroll listener installed by acao calls getMoreList at the bottom of the
 * page, and the CanLoad flag plus the idLast cursor keep page requests one at a time. The onEvent
 * handlers receive EventBus posts between onResume and onPause and use the shared playback state
 * on App (queue, shuffle list, position, paused flag) to redraw the player and start playback.
 */
package com.cytetec.muska;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.Interface.MusicOffline;
import com.cytetec.muska.Interface.TaskComplete;
import com.cytetec.muska.adapter.AdapterLabelsMore;
import com.cytetec.muska.adapter.AdapterMoreArtistas;
import com.cytetec.muska.adapter.AdapterMoreRealise;
import com.cytetec.muska.adapter.AdapterMoreRecenplayed;
import com.cytetec.muska.adapter.AdapterPlayListsMore;
import com.cytetec.muska.adapter.AdapterPlayListsSearch;
import com.cytetec.muska.adapter.AdapterTopTrackArtista;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivityMoreBinding;
import com.cytetec.muska.databinding.LayoutSlideUpBinding;
import com.cytetec.muska.fragment.FragmentPlayer;
import com.cytetec.muska.object.AllOptsOpen;
import com.cytetec.muska.object.Artista;
import com.cytetec.muska.object.AudioAction;
import com.cytetec.muska.object.ClearSuffle;
import com.cytetec.muska.object.EnventPosition;
import com.cytetec.muska.object.Labels;
import com.cytetec.muska.object.LoveEvent;
import com.cytetec.muska.object.More;
import com.cytetec.muska.object.PlayList;
import com.cytetec.muska.object.Realise;
import com.cytetec.muska.object.SameVibesSuggest;
import com.cytetec.muska.object.Track;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.PlayerConstants;
import com.cytetec.muska.util.ServiceGenerator;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements TaskComplete so the MakeRequest tasks can hand their response and request code back
 * to TaskDone, and View.OnClickListener so the bound layouts can route toolbar and player clicks
 * to onClick.
 */
public class AllReleaseActivity extends AppCompatActivity implements View.OnClickListener, TaskComplete {
    /**
     * Tag sent with each REST request and compared in TaskDone: 10 for the first load, which
     * builds the section views, and 11 once getMoreList has switched to paging, which only appends
     * to the existing lists.
     */
    int requestCode = 10;
    private SharedPreferences sharedPreferences;
    private ServiceGenerator serviceGenerator;
    private Utilizador utilizador;
    /**
     * One backing list per content type; the adapters are given these same lists and their sizes
     * are sent as the offset of the next page, so new pages are appended to them rather than
     * replacing them.
     */
    private ArrayList<Realise> realises;
    private ArrayList<PlayList> playLists;
    /**
     * Holds the mixed album/playlist feed; both PlayList and Realise objects are added here, so
     * both types are MusicOffline.
     */
    private ArrayList<MusicOffline> musicOfflines;
    private ArrayList<Artista> artistsArrayList;
    private ArrayList<Track> tracks;
    private ArrayList<Labels> labels;
    /**
     * Points at the most recently created list; adapters are set on it and paging refreshes notify
     * its adapter, so after the first load it is the last section's list.
     */
    private RecyclerView recyclerView;
    private ActivityMoreBinding activityMoreBinding;
    private App app;
    private BottomSheetBehavior bottomSheetBehavior;
    private FragmentManager fragmentManager;
    /**
     * Paging cursor sent as offset_id: the id_user_iteration of the last parsed item, or the
     * item's own id when that is null.
     */
    private String idLast = "";
    /**
     * Read from the intent extra "more"; its type string ("0" to "5") picks the list, endpoint
     * parameters and scroll target, and its url and action fields form the request.
     */
    private More more;

    /**
     * Type of the last release parsed, sent with release pages; onCreate can seed it from the
     * intent.
     */
    private String typeLastRealise = "";
    /**
     * Lets only one page request run at a time: cleared when a page is requested, set again one
     * second after a page is merged or when a search page has been parsed.
     */
    private boolean CanLoad = true;

    /**
     * EventBus handler for player commands, matched case-insensitively on getOpcao. On passnext it
     * redraws the slide-up from the current position of the shuffle list when NEXT_RANDOM is on,
     * else from the main queue, using the track's color or a fixed fallback color when the track
     * has none.
     */
    public void onEvent(AudioAction audiAction) {
        /*Updating the next button click*/
        if (audiAction.getOpcao().equalsIgnoreCase("passnext")) {
            if (app.NEXT_RANDOM) {
                if (app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getColor() != null)
                    activityMoreBinding.popUpSlideUp.background.setBackgroundColor(Color.parseColor(app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getColor()));
                else
                    activityMoreBinding.popUpSlideUp.background.setBackgroundColor(Color.parseColor("#19233a"));
                activityMoreBinding.popUpSlideUp.setTrack(app.tracksSuffle.get(app.SONG_NUMBER_POSITION));
            } else {
                if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getColor() != null)
                    activityMoreBinding.popUpSlideUp.background.setBackgroundColor(Color.parseColor(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getColor()));
                else
                    activityMoreBinding.popUpSlideUp.background.setBackgroundColor(Color.parseColor("#19233a"));
                activityMoreBinding.popUpSlideUp.setTrack(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION));
            }
            // This class only resets the counter: when it equals 5 it goes back to 0 and an
            // interstitial is requested for this user.
            if (app.countNext == 5) {
                app.countNext = 0;
                app.interstitialAd(utilizador, AllReleaseActivity.this);
            }

            app.playingFrom(activityMoreBinding.popUpSlideUp.playingFrom, activityMoreBinding.popUpSlideUp.nomeAlbum);
            // A skipped-to track is playing, so the button shows the pause icon.
            activityMoreBinding.popUpSlideUp.containerPlay.setImageResource(R.drawable.ic_pause);

        } else if (audiAction.getOpcao().equalsIgnoreCase("cancelnotification") || audiAction.getOpcao().equalsIgnoreCase("pause")) {
            // Pause and a dismissed notification both leave playback stopped: the play icon is
            // shown and the paused state is recorded in App so getSoundPlaying restores the right
            // icon later.
            activityMoreBinding.popUpSlideUp.containerPlay.setImageResource(R.drawable.ic_play_new);
            app.SONG_PAUSED = true;
        } else if (audiAction.getOpcao().equalsIgnoreCase("play")) {
            activityMoreBinding.popUpSlideUp.containerPlay.setImageResource(R.drawable.ic_pause);
            app.SONG_PAUSED = false;
        } else if (audiAction.getOpcao().equalsIgnoreCase("passnextsamevibes")) {
            // No further same-vibes track is queued, so next is disabled and dimmed until a
            // SameVibesSuggest trackAdd event enables it again.
            activityMoreBinding.popUpSlideUp.containernext.setEnabled(false);
            activityMoreBinding.popUpSlideUp.containernext.setAlpha(0.4f);

        }

    }

    /**
     * Starts the item tapped at index getPos() of tracks. Nothing happens if that entry is already
     * flagged as playing, so a second tap does not restart it.
     */
    public void onEvent(EnventPosition enventPosition) {
        if (!tracks.get(enventPosition.getPos()).isPlayng()) {
            // Clears the playing flag on the other entries; entries are compared by id, so any
            // entry sharing the tapped track's id keeps its flag.
            for (int j = 0; j < tracks.size(); j++) {
                if (!tracks.get(j).getIdTrack().equalsIgnoreCase(tracks.get(enventPosition.getPos()).getIdTrack())) {
                    tracks.get(j).setPlayng(false);
                }
            }


            // With the playback service already running, the player fragment is only rebuilt when
            // the service was destroyed, and passnext moves playback to the new position;
            // otherwise adding the fragment starts it.
            if (app.isServiceStarted) {
                if (app.isServiceDestroy)
                    fragmentManager.beginTransaction().replace(R.id.details_fragment2, new FragmentPlayer(true), "player").commit();
                EventBus.getDefault().post(new AudioAction("passnext"));
            } else {
                fragmentManager.beginTransaction().add(R.id.details_fragment2, new FragmentPlayer(true), "player").commit();
            }
            // Color.parseColor throws IllegalArgumentException for a string it cannot read; the
            // catch keeps the previous background instead of ending the activity.
            try {
                if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getColor() != null)
                    activityMoreBinding.popUpSlideUp.background.setBackgroundColor(Color.parseColor(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getColor()));
            } catch (Exception ignored) {
            }
            // The main queue is read here even if shuffle was on, since shuffle is switched off a
            // few lines below for this new selection.
            if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getLove() == 1)
                activityMoreBinding.popUpSlideUp.loveTrack.setImageResource(R.drawable.love_track);
            else
                activityMoreBinding.popUpSlideUp.loveTrack.setImageResource(R.drawable.love_empty);

            activityMoreBinding.popUpSlideUp.setTrack(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION));
            activityMoreBinding.popUpSlideUp.containerPlay.setImageResource(R.drawable.ic_pause);
            // Picking a track explicitly ends shuffle mode, and a ClearSuffle event is posted so
            // subscribers can drop the shuffled order.
            if (app.NEXT_RANDOM) {
                app.NEXT_RANDOM = false;
                EventBus.getDefault().post(new ClearSuffle("clear"));
            }
            // A new selection may follow a same-vibes run that disabled next, so the button is
            // enabled and undimmed.
            activityMoreBinding.popUpSlideUp.containernext.setEnabled(true);
            activityMoreBinding.popUpSlideUp.containernext.setAlpha(1);
            app.SONG_PAUSED = false;


            // Marks the tapped entry so the check at the top ignores another tap on it.
            tracks.get(enventPosition.getPos()).setPlayng(true);

            // Shows the slide-up and wires its sheet callbacks now that a track is loaded.
            bottomSheetBehavior();
        }
    }

    //Event bus, atualiza o lovetrack no player
    public void onEvent(LoveEvent loveEvent) {
        // Any love value other than 1 is drawn as not loved.
        if (loveEvent.getLove() == 1)
            activityMoreBinding.popUpSlideUp.loveTrack.setImageResource(R.drawable.love_track);
        else
            activityMoreBinding.popUpSlideUp.loveTrack.setImageResource(R.drawable.love_empty);
    }


    //Verificar se o botao next estiver desabilitado, quando adicionar uma musica na lista, reabilitar o botao next
    public void onEvent(SameVibesSuggest smg) {
        // Only the trackAdd operation re-enables next; other operations are ignored.
        if (smg.getOp().equalsIgnoreCase("trackAdd")) {
            activityMoreBinding.popUpSlideUp.containernext.setEnabled(true);
            activityMoreBinding.popUpSlideUp.containernext.setAlpha(1);
        }
    }


    /**
     * Opens the track options popup for a track posted on the bus, rebinding each button's
     * listener to this track so an earlier popup's track is not reused. The delete option is
     * hidden on this screen.
     */
    public void onEvent(Track track) {
        activityMoreBinding.popuUp.getRoot().setVisibility(View.VISIBLE);
        activityMoreBinding.popuUp.getRoot().findViewById(R.id.deleteTrack).setVisibility(View.GONE);

        activityMoreBinding.popuUp.getRoot().setOnClickListener((View.OnClickListener) view -> {

        });
        // CreatePlaylistActivity receives a list under "objeto", so the single track is wrapped in
        // a one-element list.
        ArrayList<Track> objPass = new ArrayList<>();
        objPass.add(track);
        activityMoreBinding.popuUp.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        activityMoreBinding.popuUp.getRoot().findViewById(R.id.addplaylist2).setOnClickListener(view -> {
            Intent sintent = new Intent(getBaseContext(), CreatePlaylistActivity.class);
            sintent.putExtra("objeto", objPass);
            startActivity(sintent);
            activityMoreBinding.popuUp.getRoot().findViewById(R.id.popuUp).setVisibility(View.GONE);
        });
        activityMoreBinding.popuUp.getRoot().findViewById(R.id.suggest).setOnClickListener(view -> {

        });
        activityMoreBinding.popuUp.getRoot().findViewById(R.id.goToastistapage).setOnClickListener(view -> {
            activityMoreBinding.popuUp.getRoot().findViewById(R.id.popuUp).setVisibility(View.GONE);
            Intent sintent = new Intent(getBaseContext(), ArtistProfileActivity.class);
            sintent.putExtra("artist", track.getArtist());
            startActivity(sintent);
        });
        activityMoreBinding.popuUp.getRoot().findViewById(R.id.pu_share).setOnClickListener(view -> {
            activityMoreBinding.popuUp.getRoot().findViewById(R.id.popuUp).setVisibility(View.GONE);
            // The share link is built from the track id and the user's country code; Locale.ROOT
            // keeps the lowercasing the same whatever the device language.
            app.share("https://share.example/track/" + track.getIdTrack() + "/" + utilizador.getCountry_code().toLowerCase(Locale.ROOT), this);
        });
        activityMoreBinding.popuUp.getRoot().findViewById(R.id.goToAlbum).setOnClickListener(view -> {
            // Builds a minimal Realise from the track's album so AlbumPageActivity can open it
            // through the same "objeto" extra used for releases.
            Realise realise = new Realise();
            realise.setIdlancamento(track.getAlbum().getId());
            realise.setCapaLancamento(track.getAlbum().getImage());
            realise.setName(track.getAlbum().getName());
            realise.setType(track.getAlbum().getType());
            realise.setArtists(track.getArtist());
            final Intent intent = new Intent(this, AlbumPageActivity.class);
            intent.putExtra("objeto", realise);
            startActivity(intent);
            activityMoreBinding.popuUp.getRoot().findViewById(R.id.popuUp).setVisibility(View.GONE);
        });
        activityMoreBinding.popuUp.getRoot().findViewById(R.id.close2).setOnClickListener(view -> {
            activityMoreBinding.popuUp.getRoot().findViewById(R.id.popuUp).setVisibility(View.GONE);
        });
        activityMoreBinding.popuUp.getRoot().findViewById(R.id.addUpnext).setOnClickListener(view -> {
            // With an empty queue the track becomes the whole queue at position 0 and its index in
            // tracks is posted as EnventPosition, which starts it through the handler above; if
            // the track is not in tracks nothing is posted.
            if (app.allMusicAlbs.size() <= 0) {
                app.SONG_NUMBER_POSITION = 0;
                app.allMusicAlbs = new ArrayList<>();
                app.allMusicAlbs.add(track);
                for (int i = 0; i < tracks.size(); i++) {
                    if (tracks.get(i).getIdTrack().equalsIgnoreCase(track.getIdTrack())) {
                        EventBus.getDefault().post(new EnventPosition(i));
                        break;
                    }
                }
            } else {
                // Otherwise it is inserted right after the current song: at position 3 it goes to
                // index 4 and plays next. When shuffle is on, the shuffle list gets the same
                // insert at the same index.
                track.setUpnextAdd(true);
                app.allMusicAlbs.add((app.SONG_NUMBER_POSITION + 1), track);
                if (app.NEXT_RANDOM) {
                    app.tracksSuffle.add((app.SONG_NUMBER_POSITION + 1), track);
                }
                Toast.makeText(getBaseContext(), getResources().getString(R.string.musicadded), Toast.LENGTH_LONG).show();
            }

            activityMoreBinding.popuUp.getRoot().findViewById(R.id.popuUp).setVisibility(View.GONE);
        });

    }

    /**
     * Watches the nested scroll view and asks for the next page at the bottom. diff is how far the
     * last child's bottom lies below the visible area: bottom 3000, height 800 and scrollY 2200
     * give 0, so getMoreList may load; scrollY 2100 gives 100 and nothing happens.
     */
    private void acao(final NestedScrollView scrollView) {
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            int diff = (scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom()
                    - (scrollView.getHeight() + scrollView
                    .getScrollY()));
            // Type codes pick the list whose size gates paging: "0" mixed feed, "1" playlists, "2"
            // tracks, "3" artists, "4" releases, "5" labels.
            switch (more.getType()) {
                case "5": {
                    getMoreList(diff, labels);
                }
                case "0": {
                    getMoreList(diff, musicOfflines);
                }
                break;
                case "1": {
                    getMoreList(diff, playLists);
                }
                break;
                case "3": {
                    getMoreList(diff, artistsArrayList);
                }
                break;
                case "4": {
                    getMoreList(diff, realises);
                }
                break;
                case "2": {
                    getMoreList(diff, tracks);
                }
            }
        });

    }

    /**
     * Binds the slide-up player to a BottomSheetBehavior and fills its playing-from labels. Each
     * call sets the sheet callback and click listeners again, replacing the earlier ones rather
     * than adding more.
     */
    private void bottomSheetBehavior() {
        bottomSheetBehavior = BottomSheetBehavior.from(activityMoreBinding.popUpSlideUp.beginning);
        app.playingFrom(activityMoreBinding.popUpSlideUp.playingFrom, activityMoreBinding.popUpSlideUp.nomeAlbum);

        activityMoreBinding.popUpSlideUp.beginning.setVisibility(View.VISIBLE);
        // Routes the slide-up's bound click handlers to onClick.
        activityMoreBinding.popUpSlideUp.setAcao(this);
        activityMoreBinding.popUpSlideUp.goToHistoryln.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AllReleaseActivity.this, PlayerUpNextActivity.class);
                startActivity(intent);
            }
        });
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            /*This method will be invoked when the bottom sheet changes its state.*/
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
            }

            /*This method will be invoked when the bottom sheet is dragged, or settled */
            @Override
            public void onSlide(@NonNull View view, float v) {
                View head = activityMoreBinding.popUpSlideUp.containerHead;
                // The slide offset runs from 0 when collapsed to 1 when expanded; past 0.1 the
                // compact header is swapped for the full app bar, so at 0.05 the header still
                // shows.
                if (v > 0.1) {
                    head.setVisibility(View.GONE);
                    activityMoreBinding.popUpSlideUp.appBarContent.setVisibility(View.VISIBLE);
                } else {
                    head.setVisibility(View.VISIBLE);
                    activityMoreBinding.popUpSlideUp.appBarContent.setVisibility(View.GONE);
                }
            }

        });
    }

    /**
     * Sends the request for the next page of the current type. REST URLs carry the chosen list's
     * size as offset and idLast as offset_id, so both must match what is already shown; replies
     * reach TaskDone tagged with the current requestCode. With a search word in the intent, types
     * "1" to "5" go through searchMoreNode instead.
     */
    private void getMore() {

        switch (more.getType()) {
            case "0": {
                // The mixed feed sends only the user and the offset; with 10 items shown the next
                // page asks for offset=10.
                Request request = new Request.Builder()
                        .url(PlayerConstants.baseurlnew + more.url + "&iduser=" + utilizador.getIdutilizador() + "&offset=" + musicOfflines.size())
                        .addHeader("Authorization", app.Authorization(getApplicationContext())).get().build();
                // Runs on the shared thread-pool executor rather than AsyncTask's serial default.
                new PlayerConstants.MakeRequest(this::TaskDone, request, requestCode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            break;
            case "1": {
                if (getIntent().getStringExtra("palavra") != null) {
                    searchMoreNode(playLists);
                } else {
                    Request request = new Request.Builder()
                            .url(PlayerConstants.baseurlnew + more.url + "&iduser=" + utilizador.getIdutilizador() + "&offset=" + playLists.size() + "&type=" + more.getType() + "&idlabel=" + getIntent().getStringExtra("idlabel") + "&action=" + more.action + "&iduser2=" + getIntent().getStringExtra("idUser2") + "&offset_id=" + idLast)
                            .addHeader("Authorization", app.Authorization(getApplicationContext())).get().build();
                    new PlayerConstants.MakeRequest(this::TaskDone, request, requestCode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
            break;
            case "2": {
                if (getIntent().getStringExtra("palavra") != null) searchMoreNode(tracks);
                else {
                    // Track pages also send the genre of the current song; with shuffle on it is
                    // read from tracksSuffle at the current position.
                    if (app.NEXT_RANDOM) {
                        Request request = new Request.Builder()
                                .url(PlayerConstants.baseurlnew + more.url + "&iduser=" + utilizador.getIdutilizador() + "&offset=" + tracks.size() + "&type=" + more.getType() + "&action=" + more.action + "&idartist=" + getIntent().getStringExtra("idartist") + "&offset_id=" + idLast + "&genre=" + app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getGenre())
                                .addHeader("Authorization", app.Authorization(getApplicationContext())).get().build();
                        new PlayerConstants.MakeRequest(this::TaskDone, request, requestCode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    } else {
                        // Without shuffle the genre is read only when a queue has songs; with both
                        // queues empty gener stays null and string concatenation sends the text
                        // "null".
                        String gener = null;
                        if (app.allMusicAlbs.size() > 0 || app.tracksSuffle.size() > 0) {
                            gener = app.NEXT_RANDOM ? app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getGenre() : app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getGenre();
                        }
                        Request request = new Request.Builder()
                                .url(PlayerConstants.baseurlnew + more.url + "&iduser=" + utilizador.getIdutilizador() + "&offset=" + tracks.size() + "&type=" + more.getType() + "&action=" + more.action + "&idartist=" + getIntent().getStringExtra("idartist") + "&genre=" + gener + "&offset_id=" + idLast)
                                .addHeader("Authorization", app.Authorization(getApplicationContext())).get().build();
                        new PlayerConstants.MakeRequest(this::TaskDone, request, requestCode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    }
                }
            }
            break;
            case "3": {
                if (getIntent().getStringExtra("palavra") != null) searchMoreNode(artistsArrayList);
                else {
                    Request request = new Request.Builder()
                            .url(PlayerConstants.baseurlnew + more.url + "&iduser=" + utilizador.getIdutilizador() + "&offset=" + artistsArrayList.size() + "&type=" + more.getType() + "&idlabel=" + getIntent().getStringExtra("idlabel") + "&action=" + more.action + "&offset_id=" + idLast)
                            .addHeader("Authorization", app.Authorization(getApplicationContext())).get().build();
                    new PlayerConstants.MakeRequest(this::TaskDone, request, requestCode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
            break;
            case "4": {
                if (getIntent().getStringExtra("palavra") != null) searchMoreNode(realises);
                else {
                    // Release pages also send typeLastRealise, the type of the last release
                    // received, alongside the idLast cursor.
                    Request request = new Request.Builder()
                            .url(PlayerConstants.baseurlnew + more.url + "&iduser=" + utilizador.getIdutilizador() + "&offset=" + realises.size() + "&type=" + more.getType() + "&action=" + more.action + "&idartist=" + getIntent().getStringExtra("idartist") + "&offset_id=" + idLast + "&type=" + typeLastRealise + "&idlabel=" + getIntent().getStringExtra("idlabel"))
                            .addHeader("Authorization", app.Authorization(getApplicationContext())).get().build();
                    new PlayerConstants.MakeRequest(this::TaskDone, request, requestCode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
            break;
            case "5": {
                if (getIntent().getStringExtra("palavra") != null) searchMoreNode(labels);
                else {
                    Request request = new Request.Builder()
                            .url(PlayerConstants.baseurlnew + more.url + "&iduser=" + utilizador.getIdutilizador() + "&offset=" + labels.size() + "&type=" + more.getType() + "&action=" + more.action + "&offset_id=" + idLast)
                            .addHeader("Authorization", app.Authorization(getApplicationContext())).get().build();
                    new PlayerConstants.MakeRequest(this::TaskDone, request, requestCode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
            break;
        }
    }

    /**
     * Starts a page load only when the view sits exactly at the bottom (diff 0), no request is
     * pending, and the list holds at least 10 items, so a list shorter than 10 never pages.
     * CanLoad is cleared before the request so further scroll callbacks during the load do
     * nothing, and requestCode 11 makes TaskDone append instead of building new sections.
     */
    private void getMoreList(int diff, ArrayList arrayList) {
        if (diff == 0 && CanLoad) {
            if (arrayList != null && arrayList.size() >= 10) {
                CanLoad = false;
                activityMoreBinding.boxLoadMore.setVisibility(View.VISIBLE);
                requestCode = 11;
                getMore();
            }
        }
    }

    /**
     * Redraws the slide-up from App state when the queue is not empty: track, background color,
     * love icon and play/pause icon come from the shuffle list when NEXT_RANDOM is on, else from
     * the main queue. It then attaches a FragmentPlayer(false) and shows the sheet; with an empty
     * queue nothing is drawn.
     */
    private void getSoundPlaying() {
        if (app.allMusicAlbs.size() > 0) {

            if (!app.NEXT_RANDOM) {
                if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getColor() != null)
                    activityMoreBinding.popUpSlideUp.background.setBackgroundColor(Color.parseColor(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getColor()));
                else
                    activityMoreBinding.popUpSlideUp.background.setBackgroundColor(Color.parseColor("#19233a"));
                activityMoreBinding.popUpSlideUp.setTrack(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION));
                if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getLove() == 1) {
                    activityMoreBinding.popUpSlideUp.loveTrack.setImageResource(R.drawable.love_track);
                } else {
                    activityMoreBinding.popUpSlideUp.loveTrack.setImageResource(R.drawable.love_empty);
                }
            } else {
                if (app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getColor() != null)
                    activityMoreBinding.popUpSlideUp.background.setBackgroundColor(Color.parseColor(app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getColor()));
                else
                    activityMoreBinding.popUpSlideUp.background.setBackgroundColor(Color.parseColor("#19233a"));
                activityMoreBinding.popUpSlideUp.setTrack(app.tracksSuffle.get(app.SONG_NUMBER_POSITION));
                if (app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getLove() == 1) {
                    activityMoreBinding.popUpSlideUp.loveTrack.setImageResource(R.drawable.love_track);
                } else {
                    activityMoreBinding.popUpSlideUp.loveTrack.setImageResource(R.drawable.love_empty);
                }
            }
            // SONG_PAUSED is set by the handlers above, so the icon matches the last state they
            // saw.
            if (app.SONG_PAUSED) {
                activityMoreBinding.popUpSlideUp.containerPlay.setImageResource(R.drawable.ic_play_new);
            } else {
                activityMoreBinding.popUpSlideUp.containerPlay.setImageResource(R.drawable.ic_pause);
            }
            FragmentTransaction ft = fragmentTransaction();
            ft.commit();
            bottomSheetBehavior();
        }

    }

    /**
     * Returns an uncommitted transaction that puts a FragmentPlayer(false) under the "player" tag,
     * replacing the tagged one when found so details_fragment2 holds a single tagged player; the
     * caller must commit it.
     */
    private FragmentTransaction fragmentTransaction() {
        FragmentTransaction ft;
        if (fragmentManager.findFragmentByTag("player") != null) {
            ft = fragmentManager.beginTransaction().replace(R.id.details_fragment2, new FragmentPlayer(false), "player");
        } else {
            ft = fragmentManager.beginTransaction().add(R.id.details_fragment2, new FragmentPlayer(false), "player");
        }
        return ft;
    }

    /**
     * Fetches the next search page for the current type from the Node API, 16 items at a time
     * starting at the list's size, so 32 items shown gives offset 32. Results are appended to the
     * list passed in and a new adapter over it is set on recyclerView, which onCreate creates for
     * search mode.
     */
    private void searchMoreNode(ArrayList arrayList) {
        ServiceGenerator.getApiNode().searchMoreNode(more.getType(), 16, arrayList.size(), getIntent().getStringExtra("palavra"), app.AuthorizationNode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Any failure here, including the null body Retrofit returns for a non-2xx
                    // reply, skips the rest of the block, so CanLoad is not set again and no
                    // further page is requested.
                    JSONObject obj = new JSONObject(response.body().string());

                    JSONArray data = obj.getJSONArray("data");
                    activityMoreBinding.loading.setVisibility(View.GONE);
                    // The reply's own type field, not more.getType(), chooses how items are parsed
                    // and which adapter is set.
                    switch (obj.get("type").toString()) {
                        case "album": {
                            for (int j = 0; j < data.length(); j++) {
                                if (data.get(j) != null) {
                                    Realise realise = new Gson().fromJson(data.getString(j), Realise.class);
                                    realise.setBase_files(utilizador.getBase_files());
                                    arrayList.add(realise);
                                }
                            }
                            recyclerView.setAdapter(new AdapterMoreRealise(AllReleaseActivity.this, arrayList));
                        }
                        break;
                        case "track": {
                            for (int j = 0; j < data.length(); j++) {
                                Track track = new Gson().fromJson(data.getString(j), Track.class);
                                // Tracks without an album are skipped because the album supplies
                                // the values passed to setTypeAlbum and setId_type.
                                if (track.getAlbum() == null) continue;
                                track.setTypeAlbum(track.getAlbum().getType());
                                track.setBase_files(utilizador.getBase_files());
                                track.setId_type(track.getAlbum().getId());
                                track.setBase_files(utilizador.getBase_files());
                                arrayList.add(track);
                            }
                            recyclerView.setAdapter(new AdapterTopTrackArtista(AllReleaseActivity.this, arrayList, utilizador));

                        }
                        break;
                        case "artist": {
                            for (int j = 0; j < data.length(); j++) {
                                if (data.get(j) != null) {
                                    Artista artista = new Gson().fromJson(data.getString(j), Artista.class);
                                    artista.setBase_files(utilizador.getBase_files());
                                    arrayList.add(artista);
                                }
                            }
                            recyclerView.setAdapter(new AdapterMoreArtistas(AllReleaseActivity.this, arrayList));
                        }
                        break;
                        case "label": {
                            for (int j = 0; j < data.length(); j++) {
                                if (data.get(j) != null) {
                                    Labels labels = new Gson().fromJson(data.getString(j), Labels.class);
                                    labels.setBase_files(utilizador.getBase_files());
                                    arrayList.add(labels);
                                }
                            }
                            recyclerView.setAdapter(new AdapterLabelsMore(AllReleaseActivity.this, arrayList));
                        }
                        break;
                        case "playlist": {
                            for (int j = 0; j < data.length(); j++) {
                                if (data.get(j) != null) {
                                    PlayList playList = new Gson().fromJson(data.getString(j), PlayList.class);
                                    playList.setBase_files(utilizador.getBase_files());
                                    arrayList.add(playList);
                                }
                            }
                            recyclerView.setAdapter(new AdapterPlayListsSearch(AllReleaseActivity.this, arrayList));
                        }
                        break;
                    }
                    // Reached only when the whole reply parsed, which re-enables the scroll
                    // trigger.
                    CanLoad = true;
                } catch (Exception e) {

                }
            }

            // A network failure leaves CanLoad false, so scrolling requests no further pages.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }

    /**
     * Receives the replies of the MakeRequest tasks started here; code 10 builds the page, 11
     * appends a page, and any other code, such as 90 from the love toggle, is only logged.
     */
    @Override
    public void TaskDone(String responseData, int requestCode) {
        // Every reply, whatever its code, is logged at error level under the SEARCH MORE tag.
        Log.e("SEARCH MORE",responseData);
        if (requestCode == 10) {
            try {
                JSONObject obj = new JSONObject(responseData);
                // Expected shape: data holds a section array, and each section has a type and its
                // own data array.
                JSONObject data = new JSONObject(obj.getString("data"));
                JSONArray section = new JSONArray(data.getString("section"));

                for (int j = 0; j < section.length(); j++) {
                    JSONObject section_obj = new JSONObject(section.getString(j));
                    // Each section gets its own inflated row and RecyclerView, and the field is
                    // reassigned each time, so it ends at the last section's list.
                    View view = getLayoutInflater().inflate(R.layout.row_more_content, null);
                    recyclerView = view.findViewById(R.id.rv_content);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext(), RecyclerView.VERTICAL, false));
                    activityMoreBinding.loading.setVisibility(View.GONE);
                    recyclerView.setNestedScrollingEnabled(false);
                    // Each item gets the user's base_files, and idLast moves with each item so
                    // after the loop it names the last one received.
                    if (section_obj.getString("type").equalsIgnoreCase("album")) {
                        JSONArray data_album = new JSONArray(section_obj.getString("data"));
                        for (int i = 0; i < data_album.length(); i++) {
                            Realise realise = new Gson().fromJson(data_album.getString(i), Realise.class);
                            realise.setBase_files(utilizador.getBase_files());
                            realises.add(realise);
                            // For releases the type of the last one is also kept for the next
                            // request.
                            idLast = realise.getId_user_iteration() == null ? realise.getIdlancamento() : realise.getId_user_iteration();
                            typeLastRealise = realise.getTypes();
                        }
                        recyclerView.setAdapter(new AdapterMoreRealise(AllReleaseActivity.this, realises));

                    } else if (section_obj.getString("type").equalsIgnoreCase("playlist")) {
                        JSONArray data_playlist = new JSONArray(section_obj.getString("data"));
                        for (int i = 0; i < data_playlist.length(); i++) {
                            PlayList playList = new Gson().fromJson(data_playlist.getString(i), PlayList.class);
                            playList.setBase_files(utilizador.getBase_files());
                            playLists.add(playList);
                            idLast = playList.getId_user_iteration() == null ? playList.getIdplaylist() : playList.getId_user_iteration();
                        }
                        recyclerView.setAdapter(new AdapterPlayListsMore(AllReleaseActivity.this, playLists));

                    } else if (section_obj.getString("type").equalsIgnoreCase("artist")) {
                        JSONArray data_artist = new JSONArray(section_obj.getString("data"));
                        for (int i = 0; i < data_artist.length(); i++) {
                            Artista artista = new Gson().fromJson(data_artist.getString(i), Artista.class);
                            artista.setBase_files(utilizador.getBase_files());
                            artistsArrayList.add(artista);
                            idLast = artista.getId_user_iteration() == null ? artista.getId() : artista.getId_user_iteration();
                        }
                        recyclerView.setAdapter(new AdapterMoreArtistas(AllReleaseActivity.this, artistsArrayList));

                    } else if (section_obj.getString("type").equalsIgnoreCase("track")) {
                        JSONArray data_track = new JSONArray(section_obj.getString("data"));
                        for (int i = 0; i < data_track.length(); i++) {
                            Track track = new Gson().fromJson(data_track.getString(i), Track.class);
                            if (track.getAlbum() == null) continue;
                            track.setTypeAlbum(track.getAlbum().getType());
                            track.setBase_files(utilizador.getBase_files());
                            track.setId_type(track.getAlbum().getId());
                            track.setBase_files(utilizador.getBase_files());
                            tracks.add(track);
                            idLast = track.getId_user_iteration() == null ? track.getIdTrack() : track.getId_user_iteration();
                        }
                        recyclerView.setAdapter(new AdapterTopTrackArtista(AllReleaseActivity.this, tracks, utilizador));

                    } else if (section_obj.getString("type").equalsIgnoreCase("label")) {
                        JSONArray data_label = new JSONArray(section_obj.getString("data"));
                        for (int i = 0; i < data_label.length(); i++) {
                            Labels labels = new Gson().fromJson(data_label.getString(i), Labels.class);
                            labels.setBase_files(utilizador.getBase_files());
                            this.labels.add(labels);
                            idLast = labels.getId_user_iteration() == null ? labels.getId() : labels.getId_user_iteration();
                        }
                        recyclerView.setAdapter(new AdapterLabelsMore(AllReleaseActivity.this, labels));

                    } else if (section_obj.getString("type").equalsIgnoreCase("album, playlist")) {
                        musicOfflines = new ArrayList<>();
                        playLists = new ArrayList<>();
                        realises = new ArrayList<>();
                        JSONArray data_mixed = new JSONArray(section_obj.getString("data"));
                        for (int i = 0; i < data_mixed.length(); i++) {

                            if (data_mixed.getString(i).length() > 0 && data_mixed.getString(i).contains("created_by")) {
                                PlayList playList = new Gson().fromJson(data_mixed.getString(i), PlayList.class);
                                playList.setBase_files(utilizador.getBase_files());
                                musicOfflines.add(playList);
                            } else if (data_mixed.getString(i).contains("artist")) {
                                Realise realise = new Gson().fromJson(data_mixed.getString(i), Realise.class);
                                realise.setBase_files(utilizador.getBase_files());
                                musicOfflines.add(realise);
                            }
                        }
                        recyclerView.setAdapter(new AdapterMoreRecenplayed(AllReleaseActivity.this, musicOfflines));
                    }
                    // Rows are added to lnbox1 in section order, after their adapter is set.
                    activityMoreBinding.lnbox1.addView(view);
                }
            } catch (Exception e) {
                // A malformed reply stops the build at the failing section; rows already added
                // stay on screen.
                e.printStackTrace();
            }

        } else if (requestCode == 11) {
            // Paging reply: items are appended to the existing lists, which the adapters from the
            // first load already display, with idLast and typeLastRealise advanced the same way.
            try {
                // An empty body means no more data: CanLoad is left false for good and the loader
                // is hidden.
                if (responseData.length() > 0) {
                    JSONObject obj = new JSONObject(responseData);
                    JSONObject data = new JSONObject(obj.getString("data"));
                    JSONArray section = new JSONArray(data.getString("section"));
                    for (int j = 0; j < section.length(); j++) {
                        JSONObject section_obj = new JSONObject(section.getString(j));
                        if (section_obj.getString("type").equalsIgnoreCase("album")) {
                            JSONArray data_album = new JSONArray(section_obj.getString("data"));
                            for (int i = 0; i < data_album.length(); i++) {
                                Realise realise = new Gson().fromJson(data_album.getString(i), Realise.class);
                                realise.setBase_files(utilizador.getBase_files());
                                realises.add(realise);
                                idLast = realise.getId_user_iteration() == null ? realise.getIdlancamento() : realise.getId_user_iteration();
                                typeLastRealise = realise.getTypes();
                            }
                        }
                        if (section_obj.getString("type").equalsIgnoreCase("playlist")) {
                            JSONArray data_playlist = new JSONArray(section_obj.getString("data"));
                            for (int i = 0; i < data_playlist.length(); i++) {
                                PlayList playList = new Gson().fromJson(data_playlist.getString(i), PlayList.class);
                                playList.setBase_files(utilizador.getBase_files());
                                playLists.add(playList);
                                idLast = playList.getId_user_iteration() == null ? playList.getIdplaylist() : playList.getId_user_iteration();
                            }
                        }
                        if (section_obj.getString("type").equalsIgnoreCase("artist")) {
                            JSONArray data_artist = new JSONArray(section_obj.getString("data"));
                            for (int i = 0; i < data_artist.length(); i++) {
                                Artista artista = new Gson().fromJson(data_artist.getString(i), Artista.class);
                                artista.setBase_files(utilizador.getBase_files());
                                artistsArrayList.add(artista);
                                idLast = artista.getId_user_iteration() == null ? artista.getId() : artista.getId_user_iteration();
                            }

                        } else if (section_obj.getString("type").equalsIgnoreCase("track")) {
                            JSONArray data_track = new JSONArray(section_obj.getString("data"));
                            for (int i = 0; i < data_track.length(); i++) {
                                Track track = new Gson().fromJson(data_track.getString(i), Track.class);
                                if (track.getAlbum() == null) continue;
                                track.setTypeAlbum(track.getAlbum().getType());
                                track.setBase_files(utilizador.getBase_files());
                                track.setId_type(track.getAlbum().getId());
                                track.setBase_files(utilizador.getBase_files());
                                tracks.add(track);
                                idLast = track.getId_user_iteration() == null ? track.getIdTrack() : track.getId_user_iteration();
                            }
                        }
                        if (section_obj.getString("type").equalsIgnoreCase("label")) {
                            JSONArray data_label = new JSONArray(section_obj.getString("data"));
                            for (int i = 0; i < data_label.length(); i++) {
                                Labels labels = new Gson().fromJson(data_label.getString(i), Labels.class);
                                labels.setBase_files(utilizador.getBase_files());
                                this.labels.add(labels);
                                idLast = labels.getId_user_iteration() == null ? labels.getId() : labels.getId_user_iteration();
                            }

                        } else if (section_obj.getString("type").equalsIgnoreCase("album, playlist")) {
                            JSONArray data_mixed = new JSONArray(section_obj.getString("data"));
                            for (int i = 0; i < data_mixed.length(); i++) {
                                if (data_mixed.getString(i).length() > 0 && data_mixed.getString(i).contains("created_by")) {
                                    PlayList playList = new Gson().fromJson(data_mixed.getString(i), PlayList.class);
                                    playList.setBase_files(utilizador.getBase_files());
                                    musicOfflines.add(playList);
                                } else if (data_mixed.getString(i).contains("artist")) {
                                    Realise realise = new Gson().fromJson(data_mixed.getString(i), Realise.class);
                                    realise.setBase_files(utilizador.getBase_files());
                                    musicOfflines.add(realise);
                                }
                            }

                        }
                        // Posted once per section; after one second the loader is hidden, the last
                        // list's adapter is refreshed and CanLoad is set again, so scroll events
                        // during that second cannot fire another request.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                CanLoad = true;
                                activityMoreBinding.boxLoadMore.setVisibility(View.GONE);
                                if (recyclerView.getAdapter() != null) {
                                    recyclerView.getAdapter().notifyDataSetChanged();
                                }
                            }
                        }, 1000);
                    }
                    // A page with no sections posts no delayed reset, so CanLoad stays false and
                    // paging ends with the loader hidden.
                    if (section.length() == 0) {
                        activityMoreBinding.boxLoadMore.setVisibility(View.GONE);
                    }
                } else {
                    CanLoad = false;
                    activityMoreBinding.boxLoadMore.setVisibility(View.GONE);
                    if (recyclerView.getAdapter() != null)
                        recyclerView.getAdapter().notifyDataSetChanged();
                }
            } catch (Exception e) {
                // A parse failure stops paging the same way an empty reply does.
                e.printStackTrace();
                CanLoad = false;
                activityMoreBinding.boxLoadMore.setVisibility(View.GONE);
                if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
            }

        }
    }

    /**
     * Wraps the base context through LocaleHelper so resources resolve in its locale from the
     * start.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Handles the clicks bound through setAcao in both the activity layout and the slide-up
     * player.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.back: {
                // While an options dialog is open, back posts AllOptsOpen so it can close;
                // otherwise it collapses the player sheet once one has been set up.
                if (app.isDailogOpen) {
                    EventBus.getDefault().post(new AllOptsOpen("morOpt"));
                } else {
                    if (AllReleaseActivity.this.bottomSheetBehavior != null)
                        AllReleaseActivity.this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
            break;
            case R.id.containerHead:
                if (AllReleaseActivity.this.bottomSheetBehavior != null)
                    AllReleaseActivity.this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            // Toggles the love flag between 1 and 0 on the current song of the active list,
            // updates the icon, posts a LoveEvent and sends the interaction with request code 90,
            // which TaskDone only logs. When useCan is false the create-account dialog is shown
            // instead.
            case R.id.loveTrack: {
                if (app.useCan()) {
                    if (app.NEXT_RANDOM) {
                        if (app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getLove() == 1) {
                            activityMoreBinding.popUpSlideUp.loveTrack.setImageResource(R.drawable.love_empty);
                            app.tracksSuffle.get(app.SONG_NUMBER_POSITION).setLove(0);
                        } else {
                            activityMoreBinding.popUpSlideUp.loveTrack.setImageResource(R.drawable.love_track);
                            app.tracksSuffle.get(app.SONG_NUMBER_POSITION).setLove(1);
                        }
                        EventBus.getDefault().post(new LoveEvent(app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getLove()));
                    } else {
                        if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getLove() == 1) {
                            activityMoreBinding.popUpSlideUp.loveTrack.setImageResource(R.drawable.love_empty);
                            app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).setLove(0);
                        } else {
                            activityMoreBinding.popUpSlideUp.loveTrack.setImageResource(R.drawable.love_track);
                            app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).setLove(1);
                        }
                        EventBus.getDefault().post(new LoveEvent(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getLove()));
                    }
                    FormBody body = new FormBody.Builder()
                            .add("type", "2")
                            .add("id_user", utilizador.getIdutilizador())
                            .add("id_type", app.NEXT_RANDOM ? app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getIdTrack() : app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getIdTrack())
                            .add("action", "1")
                            .build();
                    Request request = new Request.Builder()
                            .url(PlayerConstants.baseurlnew + "interaction/interaction")
                            .header("Authorization", app.Authorization(getBaseContext())).post(body).build();
                    new PlayerConstants.MakeRequest(this::TaskDone, request, 90).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                } else {

                    app.DialogCreateAccount(this);

                }
            }
            break;
            case R.id.containernextclick: {
                // An ended subscription shows a dialog instead of skipping; otherwise a destroyed
                // playback service gets a fresh FragmentPlayer(true) before NEXT_SONG is called.
                if (app.isSubscriptionEnd) {
                    app.DialogNoSubscrition(this);
                } else {
                    if (app.isServiceDestroy)
                        fragmentManager.beginTransaction().replace(R.id.details_fragment2, new FragmentPlayer(true), "player").commit();
                    app.NEXT_SONG(this, sharedPreferences);
                }
            }
            break;
            case R.id.back2:
                onBackPressed();
                break;
            case R.id.playclick: {
                if (app.isSubscriptionEnd) {
                    app.DialogNoSubscrition(this);
                } else {
                    // Same rebuild as for next, then PlayClick is handed the play button so it can
                    // update it.
                    if (app.isServiceDestroy)
                        fragmentManager.beginTransaction().replace(R.id.details_fragment2, new FragmentPlayer(true), "player").commit();
                    app.PlayClick(activityMoreBinding.popUpSlideUp.containerPlay);
                }
            }
            break;
        }
    }

    /**
     * Loads the user and the More request, creates the empty lists before getMore because request
     * URLs use their sizes, then starts the first load with requestCode 10 and installs the scroll
     * trigger.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activityMoreBinding = DataBindingUtil.setContentView(this, R.layout.activity_more);
        activityMoreBinding.setAcao(this);
        utilizador = new DatabaseHandler(getApplicationContext()).getUserInfoDecoded();
        more = (More) getIntent().getSerializableExtra("more");
        // typeLastRealise is seeded from the intent only when both extras are present; idLast
        // still starts empty.
        if (getIntent().hasExtra("idLast") && getIntent().hasExtra("typeLastRealise")) {
            typeLastRealise = getIntent().getStringExtra("typeLastRealise");
        }
        app = (App) getApplication();
        realises = new ArrayList<>();
        playLists = new ArrayList<>();
        artistsArrayList = new ArrayList<>();

        tracks = new ArrayList<>();
        labels = new ArrayList<>();
        musicOfflines = new ArrayList<>();
        sharedPreferences = getSharedPreferences("AutoPlay", MODE_PRIVATE);
        fragmentManager = getSupportFragmentManager();
        serviceGenerator = ServiceGenerator.getInstance();
        // The user's base URL is set on ServiceGenerator before getMore can make any search call.
        ServiceGenerator.BASE_URL = utilizador.getBase_url();
        // Search mode builds its single list here because searchMoreNode only sets adapters and
        // never inflates rows.
        if (getIntent().getStringExtra("palavra") != null) {
            View view = getLayoutInflater().inflate(R.layout.row_more_content, null);
            recyclerView = view.findViewById(R.id.rv_content);
            recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext(), RecyclerView.VERTICAL, false));
            recyclerView.setNestedScrollingEnabled(false);
            activityMoreBinding.lnbox1.addView(view);
        }
        getMore();

        // Animated loading image, hidden when the first reply arrives.
        Glide.with(getBaseContext()).load(R.drawable.muska_loading2).into(activityMoreBinding.loading);
        acao(activityMoreBinding.nestedScroll);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // onPause has usually unregistered already; the isRegistered check makes this second call
        // a no-op.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Events are delivered only while the activity is in the foreground; posts made while
        // paused are missed, and onResume redraws from App state instead.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The player is redrawn from App state first to cover events missed while paused, then the
        // activity registers for new ones.
        getSoundPlaying();

        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

    }
}
