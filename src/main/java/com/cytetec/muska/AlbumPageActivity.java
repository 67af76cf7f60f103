/*
 * Shows one release's track list and keeps it in step with the playback state shared through App
 * (allMusicAlbs, tracksSuffle, SONG_NUMBER_POSITION, NEXT_RANDOM, SONG_PAUSED). The rows come from
 * the local database when the "offline" extra is set, and otherwise from the node API through
 * getAlbumData and setData, which also inserts "Ads" placeholder rows. EventBus events update the
 * mini-player header, the per-row playing and download flags, and the shared options popup. They
 * arrive only while the activity is registered, from onCreate or onResume until onPause. The
 * download switch sends either the whole release or only the tracks missing from the database to
 * DownloadServiceAlbum, once both storage permissions are granted; switching it off deletes the
 * saved rows and files. onResume calls getSoungPlaying, which assigns fragmentManager and
 * bottomSheetBehavior; the click and event handlers that start the player rely on both.
 */
package com.cytetec.muska;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytetec.muska.adapter.AdapterTrackAlbum;
import com.cytetec.muska.audioService.DownloadServiceAlbum;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.dataBindingObject.ImageBindingAdapter;
import com.cytetec.muska.databinding.ActivityAlbumPageBinding;
import com.cytetec.muska.fragment.FragmentPlayer;
import com.cytetec.muska.object.Album;
import com.cytetec.muska.object.AllOptsOpen;
import com.cytetec.muska.object.Artista;
import com.cytetec.muska.object.AudioAction;
import com.cytetec.muska.object.ClearSuffle;
import com.cytetec.muska.object.EnventPosition;
import com.cytetec.muska.object.EnventTrack;
import com.cytetec.muska.object.Labels;
import com.cytetec.muska.object.LoveEvent;
import com.cytetec.muska.object.Realise;
import com.cytetec.muska.object.SameVibesSuggest;
import com.cytetec.muska.object.Track;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.player.MainService;
import com.cytetec.muska.player.RxMainSubject;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.ServiceGenerator;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlbumPageActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Release shown on this page. It is either the Serializable "objeto" extra or a bare object
     * built from the "id" and "type" extras; setData later fills in its cover, name and artist
     * from the response.
     */
    private Realise realise;
    private Utilizador utilizador;
    private DatabaseHandler databaseHandler;
    private BottomSheetBehavior bottomSheetBehavior = null;

    private FragmentManager fragmentManager;
    private App app;
    private ActivityAlbumPageBinding activityAlbumPageBinding;
    /**
     * Rows bound to the adapter. The adapter receives this same list instance, so every change
     * here is followed by notifyDataSetChanged. It stays null until onCreate's offline branch or
     * setData assigns it. Online it may hold "Ads" placeholder rows; the offline list comes
     * straight from the database.
     */
    private ArrayList<Track> tracks;
    /**
     * Love state of the whole release. It is set from the response's "love" field and flipped in
     * onClick before userInteractionLoveAlbum sends the matching create or delete request.
     */
    private boolean isLike = false;
    private ServiceGenerator serviceGenerator;
    /**
     * Last track object delivered by an EnventTrack event; onResume writes it back into the row
     * with the same id, replacing the older copy.
     */
    private Track track2;
    private SharedPreferences sharedPreferences;
    private Labels labels;

    /**
     * Static, so one subject is shared by every instance of this activity; each instance's
     * subscription below only logs the published value.
     */
    static final RxMainSubject<Boolean> playingSubject = new RxMainSubject<>();
    /**
     * A field initializer, so each activity instance subscribes once at construction; onDestroy
     * disposes it so the static subject does not keep a finished activity reachable.
     */
    private final Disposable mPlayingDisposable = playingSubject
            .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean isPlaying) {
                    Log.e("=======",isPlaying+"");
                }
            });

    /**
     * Static subject shared across instances like playingSubject; the subscription below only logs
     * the title of each published MediaItem.
     */
    static final RxMainSubject<MediaItem> sampleSubject = new RxMainSubject<>();
    private final Disposable mSampleDisposable = sampleSubject
            .subscribe(new Consumer<MediaItem>() {
                @Override
                public void accept(MediaItem mediaItem) {
                    Log.e("=======",mediaItem.mediaMetadata.title+"");
                }
            });

    /**
     * Local toggle used only by playPauseClick; it is separate from app.SONG_PAUSED, which the
     * AudioAction handler maintains.
     */
    private boolean isPlaying = false;

    /**
     * Dispatches on the action string, ignoring case. "passnext" rebinds the header and row
     * highlights from the shuffled list or album order, depending on NEXT_RANDOM, and re-enables
     * the next button. "pause" and "cancelnotification" show the play icon, "play" shows the pause
     * icon. "passnextsamevibes" dims the next button to 0.4 alpha and disables it until a
     * SameVibesSuggest "trackAdd" event turns it back on.
     */
    public void onEvent(AudioAction audioAction) {
        if (audioAction.getOpcao().equalsIgnoreCase("passnext")) {
            activityAlbumPageBinding.setTrack(app.PassNextUpdateData(activityAlbumPageBinding.background, activityAlbumPageBinding.loveTrack, activityAlbumPageBinding.containerPlay));
            if (app.NEXT_RANDOM) {
                updateSongPlayngSuffle();
            } else {
                updateSongPlayng();
            }
            app.playingFrom(activityAlbumPageBinding.playingFrom, activityAlbumPageBinding.nomeAlbum);
            activityAlbumPageBinding.containernext.setEnabled(true);
            activityAlbumPageBinding.containernext.setAlpha(1f);
            // The shared counter is reset to 0 before the interstitial is requested, so the next
            // interstitial waits until the counter reaches 5 again.
            if (app.countNext == 5) {
                app.countNext = 0;
                app.interstitialAd(utilizador, this);
            }
        } else if (audioAction.getOpcao().equalsIgnoreCase("cancelnotification") || audioAction.getOpcao().equalsIgnoreCase("pause")) {
            activityAlbumPageBinding.containerPlay.setImageResource(R.drawable.ic_play_new);
            app.SONG_PAUSED = true;
        } else if (audioAction.getOpcao().equalsIgnoreCase("play")) {
            activityAlbumPageBinding.containerPlay.setImageResource(R.drawable.ic_pause);
            app.SONG_PAUSED = false;
        } else if (audioAction.getOpcao().equalsIgnoreCase("passnextsamevibes")) {
            activityAlbumPageBinding.containernext.setEnabled(false);
            activityAlbumPageBinding.containernext.setAlpha(0.4f);
        }

    }

    /**
     * Set when an EnventTrack event reports "download_error". That handler then unchecks the
     * switch itself, and this flag lets the switch listener skip the remove-download dialog for
     * that programmatic change.
     */
    private boolean downloadError = false;

    /**
     * A row at index pos was chosen for playback. Nothing happens if that row is already playing.
     * The header colour and love icon are read from app.allMusicAlbs at SONG_NUMBER_POSITION, so
     * the sender must fill the queue and set the position before posting; the up-next handlers do
     * that before posting EnventPosition. Shuffle is switched off and ClearSuffle("clear") is
     * posted, so later "passnext" events follow album order.
     */
    public void onEvent(EnventPosition object) {
        if (!tracks.get(object.getPos()).isPlayng()) {
            for (int i = 0; i < tracks.size(); i++) {
                // Flags are cleared by id comparison, so any row sharing the chosen track's id
                // keeps its flag; the chosen row itself is set to playing near the end.
                if (!tracks.get(i).getIdTrack().equalsIgnoreCase(tracks.get(object.getPos()).getIdTrack())) {
                    tracks.get(i).setPlayng(false);
                }

            }
            // Three cases: service running but destroyed, so the player fragment is replaced and
            // "passnext" is posted; service running and alive, so only "passnext" is posted;
            // service not started, so a new FragmentPlayer(true) is added under the "player" tag.
            if (app.isServiceStarted) {
                if (app.isServiceDestroy) {
                    FragmentPlayer fragmentPlayer = new FragmentPlayer(true);
                    fragmentManager.beginTransaction().replace(R.id.details_fragment, fragmentPlayer, "player").commit();
                }
                EventBus.getDefault().post(new AudioAction("passnext"));
            } else {
                FragmentPlayer fragmentPlayer = new FragmentPlayer(true);
                fragmentManager.beginTransaction().add(R.id.details_fragment, fragmentPlayer, "player").commit();
            }
            // Color.parseColor throws IllegalArgumentException on a malformed colour string; the
            // empty catch then leaves the previous background in place.
            try {
                if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getColor() != null) {
                    activityAlbumPageBinding.background.setBackgroundColor(Color.parseColor(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getColor()));
                } else {
                    activityAlbumPageBinding.background.setBackgroundColor(Color.parseColor("#19233a"));
                }
            } catch (Exception ignored) {
            }

            if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getLove() == 1) {
                activityAlbumPageBinding.loveTrack.setImageResource(R.drawable.love_track);
            } else {
                activityAlbumPageBinding.loveTrack.setImageResource(R.drawable.love_empty);
            }
            activityAlbumPageBinding.setTrack(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION));
            activityAlbumPageBinding.containerPlay.setImageResource(R.drawable.ic_pause);
            app.SONG_PAUSED = false;
            app.NEXT_RANDOM = false;
            EventBus.getDefault().post(new ClearSuffle("clear"));
            tracks.get(object.getPos()).setPlayng(true);
            activityAlbumPageBinding.recyclerView.getAdapter().notifyDataSetChanged();
            activityAlbumPageBinding.containernext.setEnabled(true);
            activityAlbumPageBinding.containernext.setAlpha(1f);
            // Shows the mini-player sheet. Each call also adds another slide callback to the same
            // behaviour.
            bottomSheetBehavior();
        }
    }

    /**
     * Receives an updated copy of one track, for example a download progress or state change. Each
     * pass of the loop re-flags the row of the current queue entry, then swaps in the event's
     * object for the row with the same id. For example, with rows [A, B, C] and an event carrying
     * B', the list becomes [A, B', C]. This handler sets flags but never clears them.
     */
    public void onEvent(EnventTrack object) {
        track2 = object.getTrack();
        for (int i = 0; i < tracks.size(); i++) {
            if (app.allMusicAlbs != null && app.allMusicAlbs.size() > 0) {
                if (app.NEXT_RANDOM) {
                    // In shuffle mode SONG_NUMBER_POSITION indexes tracksSuffle, so the current
                    // track is looked up there and not in allMusicAlbs.
                    if (app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getIdTrack().equalsIgnoreCase(tracks.get(i).getIdTrack())) {
                        tracks.get(i).setPlayng(true);
                    }
                } else {
                    if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getIdTrack().equalsIgnoreCase(tracks.get(i).getIdTrack())) {
                        tracks.get(i).setPlayng(true);
                    }
                }
            }
            if (tracks.get(i).getIdTrack().equalsIgnoreCase(object.getTrack().getIdTrack())) {
                tracks.set(i, object.getTrack());
            }

        }
        if (activityAlbumPageBinding.recyclerView.getAdapter() != null) {
            activityAlbumPageBinding.recyclerView.getAdapter().notifyDataSetChanged();
        }
        if (object.getOp() != null) {
            // On a failed download the flag is set before the switch is unchecked, so the listener
            // sees downloadError and skips the remove dialog. The pending download list is then
            // dropped.
            if (object.getOp().equalsIgnoreCase("download_error")) {
                downloadError = true;
                activityAlbumPageBinding.switchDownload.setChecked(false);
                app.tracksAlbumTodownload = null;
            }

        }
    }

    /**
     * Mirrors the love state of the playing track onto the header heart: 1 shows the filled icon,
     * any other value the empty one.
     */
    public void onEvent(LoveEvent loveEvent) {
        if (loveEvent.getLove() == 1) {
            activityAlbumPageBinding.loveTrack.setImageResource(R.drawable.love_track);
        } else {
            activityAlbumPageBinding.loveTrack.setImageResource(R.drawable.love_empty);
        }

    }

    /**
     * Undoes the dimmed, disabled next button left by the "passnextsamevibes" action once a
     * suggested track has been queued.
     */
    public void onEvent(SameVibesSuggest sameVibesSuggest) {
        if (sameVibesSuggest.getOp().equalsIgnoreCase("trackAdd")) {
            activityAlbumPageBinding.containernext.setEnabled(true);
            activityAlbumPageBinding.containernext.setAlpha(1f);
        }

    }

    /**
     * A Track posted on the bus opens the shared options popup for that one track. It shows
     * add-to-playlist and up-next and hides go-to-album, delete and report. Every listener is set
     * again on each event, so the lambdas capture the latest track. The same popup views are
     * reconfigured by onClick's "more" case.
     */
    public void onEvent(Track track) {
        activityAlbumPageBinding.popuUpTrack.getRoot().setVisibility(View.VISIBLE);
        activityAlbumPageBinding.popuUpTrack.getRoot().findViewById(R.id.addplaylist2).setVisibility(View.VISIBLE);
        activityAlbumPageBinding.popuUpTrack.getRoot().findViewById(R.id.goToAlbum).setVisibility(View.GONE);
        activityAlbumPageBinding.popuUpTrack.getRoot().findViewById(R.id.deleteTrack).setVisibility(View.GONE);
        // The empty listener makes the popup's inner view clickable, so taps on it are consumed
        // and do not reach views underneath.
        activityAlbumPageBinding.popuUpTrack.getRoot().findViewById(R.id.popuUpTrack).setOnClickListener(v -> {

        });
        activityAlbumPageBinding.popuUpTrack.getRoot().findViewById(R.id.addUpnext).setVisibility(View.VISIBLE);
        // Single-element list because CreatePlaylistActivity takes a list under the "objeto"
        // extra.
        ArrayList<Track> list = new ArrayList<>();
        list.add(track);
        activityAlbumPageBinding.popuUpTrack.getRoot().findViewById(R.id.addplaylist2).setOnClickListener(view -> {
            if (app.useCan()) {
                activityAlbumPageBinding.popuUpTrack.getRoot().setVisibility(View.GONE);
                Intent intent = new Intent(AlbumPageActivity.this, CreatePlaylistActivity.class);
                intent.putExtra("objeto", list);
                startActivity(intent);
            } else {
                app.DialogCreateAccount(AlbumPageActivity.this);
            }

        });
        // The report row is hidden, but its listener is still set; typeContent "2" is sent with a
        // track id here, while the release-level popup sends "4" with the release id.
        activityAlbumPageBinding.popuUpTrack.getRoot().findViewById(R.id.reportProblem).setVisibility(View.GONE);
        activityAlbumPageBinding.popuUpTrack.getRoot().findViewById(R.id.reportProblem).setOnClickListener(view -> {
            activityAlbumPageBinding.popuUpTrack.getRoot().setVisibility(View.GONE);
            Intent intent = new Intent(AlbumPageActivity.this, ReportProblemActivity.class);
            intent.putExtra("type", track.getIdTrack());
            intent.putExtra("typeContent", "2");
            startActivity(intent);
        });
        activityAlbumPageBinding.popuUpTrack.getRoot().findViewById(R.id.suggest).setOnClickListener(view -> {
        });
        activityAlbumPageBinding.popuUpTrack.getRoot().findViewById(R.id.pu_share).setOnClickListener(view -> {
            activityAlbumPageBinding.popuUpTrack.getRoot().setVisibility(View.GONE);
            // The country code is lowercased with Locale.ROOT so the result does not depend on the
            // device language's case rules.
            app.share("https://share.example/track/" + track.getIdTrack() + "/" + utilizador.getCountry_code().toLowerCase(Locale.ROOT), AlbumPageActivity.this);
        });
        activityAlbumPageBinding.popuUpTrack.getRoot().findViewById(R.id.close2).setOnClickListener(view -> {
            activityAlbumPageBinding.popuUpTrack.getRoot().setVisibility(View.GONE);
        });
        activityAlbumPageBinding.popuUpTrack.getRoot().findViewById(R.id.goToastistapage).setOnClickListener(view -> {

            activityAlbumPageBinding.popuUpTrack.getRoot().setVisibility(View.GONE);
            Intent intent = new Intent(AlbumPageActivity.this, ArtistProfileActivity.class);
            intent.putExtra("artist", track.getArtist());
            startActivity(intent);
        });
        // Needs a subscription or access flag, otherwise the no-subscription dialog opens. With a
        // non-empty queue the track is inserted right after the current position, in both lists
        // while shuffling, so the next "passnext" reaches it. For example, position 2 in [A, B, C,
        // D] gives [A, B, C, T, D]. With an empty queue a new one holding only this track starts
        // at position 0, and EnventPosition is posted for the first row with the same id; if no
        // row matches, nothing is posted.
        activityAlbumPageBinding.popuUpTrack.getRoot().findViewById(R.id.addUpnext).setOnClickListener(v -> {
            if (utilizador.getSubscription().isSubscription() || utilizador.getSubscription().isAccess()) {
                if (app.allMusicAlbs.size() > 0) {
                    track.setUpnextAdd(true);
                    app.allMusicAlbs.add(app.SONG_NUMBER_POSITION + 1, track);
                    if (app.NEXT_RANDOM) {
                        app.tracksSuffle.add(app.SONG_NUMBER_POSITION + 1, track);
                    }
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.musicadded), Toast.LENGTH_LONG).show();
                } else {
                    app.SONG_NUMBER_POSITION = 0;
                    app.allMusicAlbs = new ArrayList<>();
                    app.allMusicAlbs.add(track);
                    for (int i = 0; i < tracks.size(); i++) {
                        if (tracks.get(i).getIdTrack().equalsIgnoreCase(track.getIdTrack())) {
                            EventBus.getDefault().post(new EnventPosition(i));
                            break;
                        }
                    }
                }
                activityAlbumPageBinding.popuUpTrack.getRoot().setVisibility(View.GONE);
            } else {
                app.DialogNoSubscrition(this);
            }

        });
    }

    /**
     * Attaches the download switch listener. CompoundButton only calls it when the checked state
     * actually changes, and that includes the setChecked calls in setData, onResume and the
     * EnventTrack handler. onCreate's offline setChecked(true) runs before this, so it does not
     * reach the listener. Guards, in order: an account (useCan), then a subscription or access
     * flag, otherwise the switch is forced off and a dialog opens.
     */
    private void acao() {
        activityAlbumPageBinding.switchDownload.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (app.useCan()) {
                    if (utilizador.getSubscription().isSubscription() || utilizador.getSubscription().isAccess()) {
                        if (isChecked) {
                            try {

                                downloadError = false;
                                // When no album download is running, getPermission checks storage
                                // access and queues tracks. When one is running, the switch stays
                                // on only if the first queued track belongs to this release;
                                // otherwise it is turned off and a toast is shown.
                                if (!app.isServiceAlbun) {
                                    getPermission();
                                } else {
                                    if (app.tracksAlbumTodownload != null && app.tracksAlbumTodownload.size() > 0 && realise.getIdlancamento().equalsIgnoreCase(app.tracksAlbumTodownload.get(0).getAlbum().getId())) {
                                        activityAlbumPageBinding.switchDownload.setChecked(true);
                                    } else {
                                        activityAlbumPageBinding.switchDownload.setChecked(false);
                                        app.Toast(AlbumPageActivity.this.getString(R.string.downloadingalbum), AlbumPageActivity.this.getBaseContext());

                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Turning the switch off asks for confirmation unless the change came
                            // from a download error. Remove deletes this user's album and track
                            // rows, resets every row's flags, deletes the files, clears the
                            // pending list, stops DownloadServiceAlbum and clears isServiceAlbun.
                            // When the page was opened in offline mode it also returns RESULT_OK
                            // and goes back.
                            if (!downloadError) {
                                new AlertDialog.Builder(AlbumPageActivity.this, R.style.MyAlertDialogStyle2)
                                        .setMessage(AlbumPageActivity.this.getString(R.string.nomusicoffline))
                                        .setTitle(AlbumPageActivity.this.getString(R.string.removedownload))
                                        .setCancelable(false)
                                        .setPositiveButton(AlbumPageActivity.this.getString(R.string.remove), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                databaseHandler.deleteAlbunOffline(realise.getIdlancamento());
                                                databaseHandler.deleteAllTracks(realise.getIdlancamento(), utilizador.getIdutilizador());
                                                for (int i = 0; i < tracks.size(); i++) {
                                                    tracks.get(i).setProgress(0);
                                                    tracks.get(i).setIn_download(false);
                                                    tracks.get(i).setIsdownloaded(false);
                                                }
                                                try {
                                                    // deleteFiles runs once per entry of the app's obb
                                                    // directory. Each call empties this release's
                                                    // folder, so the first call removes the files and
                                                    // later calls find the folder empty. A null listing
                                                    // throws and is caught below.
                                                    File outSide = getObbDir();
                                                    if (outSide.exists()) {
                                                        for (int i = 0; i < outSide.list().length; i++) {
                                                            deleteFiles();
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                app.tracksAlbumTodownload = new ArrayList<>();
                                                stopService(new Intent(AlbumPageActivity.this, DownloadServiceAlbum.class));
                                                if (activityAlbumPageBinding.recyclerView.getAdapter() != null) {
                                                    activityAlbumPageBinding.recyclerView.getAdapter().notifyDataSetChanged();
                                                }
                                                app.isServiceAlbun = false;
                                                // Offline pages list only saved tracks, so after
                                                // removal the caller gets RESULT_OK. onBackPressed
                                                // closes only the popup if it is visible, and
                                                // otherwise leaves the page.
                                                if (getIntent().getBooleanExtra("offline", false)) {
                                                    Intent intent = new Intent();
                                                    setResult(RESULT_OK, intent);
                                                    onBackPressed();
                                                }
                                                dialog.dismiss();

                                            }
                                        }).setNegativeButton(AlbumPageActivity.this.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // Cancel turns the switch back on. That change re-enters
                                        // the listener with isChecked true and runs the download
                                        // path again; for a fully saved album getPermission finds
                                        // nothing missing and starts no service.
                                        activityAlbumPageBinding.switchDownload.setChecked(true);
                                        dialog.dismiss();
                                    }
                                }).show();

                            }

                        }
                    } else {
                        activityAlbumPageBinding.switchDownload.setChecked(false);
                        app.DialogNoSubscrition(AlbumPageActivity.this);

                    }
                } else {
                    app.DialogCreateAccount(AlbumPageActivity.this);
                }

            }
        });
    }


    /**
     * Makes the "beginning" sheet visible, refreshes the "playing from" labels and adds a slide
     * callback. Callbacks accumulate across calls and all apply the same visibility changes. Above
     * a 0.1 slide offset the compact head is hidden and the app bar content shown. At 0.05, for
     * example, the head is visible again, the app bar hidden and "hidePopUp" is posted.
     */
    private void bottomSheetBehavior() {
        findViewById(R.id.beginning).setVisibility(View.VISIBLE);
        app.playingFrom(activityAlbumPageBinding.playingFrom, activityAlbumPageBinding.nomeAlbum);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                View containerHead = activityAlbumPageBinding.containerHead;
                if (slideOffset > 0.1) {
                    containerHead.setVisibility(View.GONE);
                    activityAlbumPageBinding.appBarContent.setVisibility(View.VISIBLE);
                } else {
                    containerHead.setVisibility(View.VISIBLE);
                    activityAlbumPageBinding.appBarContent.setVisibility(View.GONE);
                    EventBus.getDefault().post(new AudioAction("hidePopUp"));
                }
            }
        });
    }


    /**
     * Deletes the direct children of this release's folder, named "mska_" plus the release id,
     * under the external storage obb path. The folder itself stays. File.delete fails on a
     * non-empty subdirectory, so nested content would remain. If the path is not a directory,
     * nothing happens.
     */
    private void deleteFiles() {
        File outSide = new File(Environment.getExternalStorageDirectory() + "/Android/obb/com.cytetec.Muska/mska_" + realise.getIdlancamento());
        if (outSide.isDirectory()) {
            String[] children = outSide.list();
            for (String s : children) {
                new File(outSide, s).delete();
            }
        }

    }

    /**
     * Fetches the release page with its id, type and the stored node token. On a network failure
     * the loader is hidden and the no-internet view shown. On a non-2xx response the error body is
     * shown as a toast. On success setData builds the rows. Retrofit on Android runs these
     * callbacks on the main thread, which the view updates require.
     */
    private void getAlbumData() {
        ServiceGenerator.getApiNode().getAlbumPageNode(realise.getIdlancamento(), realise.getTypes(), app.AuthorizationNode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                activityAlbumPageBinding.loading.setVisibility(View.GONE);
                findViewById(R.id.nointernet).setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        setData(response.body());
                    } else {
                        Toast.makeText(AlbumPageActivity.this, response.errorBody().string(), Toast.LENGTH_SHORT).show();
                        activityAlbumPageBinding.loading.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Rebuilt on every getPermission call; holds the tracks of an already saved album that are not
     * in the database yet, sent as a partial download.
     */
    private ArrayList<Track> tracksInexistente;

    /** The release's tracks in order, without the "Ads" placeholder rows. */
    private ArrayList<Track> tracksWithoutAds() {
        ArrayList<Track> albumTracks = new ArrayList<>();
        for (Track track : tracks) {
            if (!"Ads".equals(track.getId())) {
                albumTracks.add(track);
            }
        }
        return albumTracks;
    }

    /**
     * Both READ and WRITE external storage must be granted. If either is missing, both are
     * requested with code 1234, and onRequestPermissionsResult calls back here. For example, with
     * saved tracks [A, B] and rows [A, Ads, B, C], only C is queued. The database is queried once
     * per row, and an exception stops the scan, keeping what was collected so far.
     */
    private void getPermission() {
        String[] PERMISSIONS = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        tracksInexistente = new ArrayList<>();
        if ((ContextCompat.checkSelfPermission(this.getBaseContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this.getBaseContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {

            // An album not yet saved downloads all of its tracks with "existe" false. A saved album
            // downloads only the tracks missing from the database, with "existe" true. "Ads" rows
            // are never queued.
            if (!databaseHandler.isAlbunSaved(realise.getIdlancamento(), utilizador.getIdutilizador())) {
                Intent mIntent = new Intent(this, DownloadServiceAlbum.class);
                mIntent.putExtra("album", tracksWithoutAds());
                mIntent.putExtra("release", realise);
                mIntent.putExtra("existe", false);
                startService(mIntent);
            } else {
                try {
                    for (Track track : tracks) {
                        boolean existe = false;
                        ArrayList<Track> allTracks = databaseHandler.getAlbunTracks(realise.getIdlancamento(), utilizador.getIdutilizador());
                        for (Track t : allTracks) {
                            if (track.getIdTrack().equalsIgnoreCase(t.getIdTrack())) {
                                existe = true;
                            }
                        }
                        if (!existe && !"Ads".equals(track.getId())) {
                            tracksInexistente.add(track);
                        }
                    }
                } catch (Exception ignored) {

                }
                if (tracksInexistente.size() > 0) {
                    Intent mIntent = new Intent(this, DownloadServiceAlbum.class);
                    mIntent.putExtra("album", tracksInexistente);
                    mIntent.putExtra("release", realise);
                    mIntent.putExtra("existe", true);
                    startService(mIntent);
                }
            }

        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1234);
        }

    }

    /**
     * Replaces the base context with the one returned by LocaleHelper.onAttach before the activity
     * loads any resources, so every getString here resolves through that context.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    /**
     * Order matters. The binding and the release come first. The database, user and EventBus
     * registration follow, then the toolbar. App and the node token are looked up next, because
     * getAlbumData sends the token. The rows load last, offline from the database or online by
     * fetch, followed by the banner and the switch listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityAlbumPageBinding = DataBindingUtil.setContentView(this, R.layout.activity_album_page);
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Two entry forms: a full Realise under "objeto", or only "id" and "type", in which case
        // setData later supplies the cover image from the response.
        if (getIntent().hasExtra("objeto")) {
            realise = (Realise) getIntent().getSerializableExtra("objeto");
        } else {
            realise = new Realise();
            realise.setIdlancamento(getIntent().getStringExtra("id"));
            realise.setType(getIntent().getStringExtra("type"));
        }
        activityAlbumPageBinding.setRealise(realise);
        activityAlbumPageBinding.setAcao(this);
        databaseHandler = new DatabaseHandler(this.getBaseContext());
        utilizador = databaseHandler.getUserInfoDecoded();
        // Registration is guarded because onResume also registers, and registering the same
        // subscriber twice is an error in EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        sharedPreferences = this.getSharedPreferences("AutoPlay", Context.MODE_PRIVATE);
        Glide.with(getBaseContext())
                .load(R.drawable.muska_loading2)
                .into(activityAlbumPageBinding.loading);
        activityAlbumPageBinding.toolbar.setTitle("");
        activityAlbumPageBinding.toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(activityAlbumPageBinding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setTitle("");
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        GradientDrawable gradient = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor("#00000000"), Color.parseColor("#10182b")});
        gradient.setCornerRadius(0f);

        app = ((App) getApplication());
        app.setActivity(this);
        // Token read from the "AP" preferences, defaulting to an empty string when absent; it is
        // passed to every node API call made from this page.
        app.AuthorizationNode = this.getSharedPreferences("AP",
                MODE_PRIVATE).getString("token_node", "");

        activityAlbumPageBinding.masked2.setImageDrawable(gradient);
        activityAlbumPageBinding.blur2.setBackgroundColor(Color.parseColor("#10182b"));


        activityAlbumPageBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        activityAlbumPageBinding.recyclerView.setNestedScrollingEnabled(false);

        if (app.isNetworkConnected()) {
            findViewById(R.id.nointernet).setVisibility(View.GONE);
        } else {
            findViewById(R.id.nointernet).setVisibility(View.VISIBLE);
        }
        // Offline mode builds the list from saved database rows, with no "Ads" placeholders, and
        // uses the adapter constructor without the release. The switch is set on before acao
        // attaches the listener, so no dialog or download starts here.
        if (getIntent().getBooleanExtra("offline", false)) {
            try {
                activityAlbumPageBinding.loading.setVisibility(View.GONE);
                tracks = databaseHandler.getAlbunTracks(realise.getIdlancamento(), utilizador.getIdutilizador());
                activityAlbumPageBinding.switchDownload.setChecked(true);
                activityAlbumPageBinding.containerSwitch.setVisibility(View.VISIBLE);
                activityAlbumPageBinding.recyclerView.setAdapter(new AdapterTrackAlbum(AlbumPageActivity.this, tracks, utilizador));
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        } else {
            serviceGenerator = ServiceGenerator.getInstance();
            getAlbumData();

        }
        app.loadBannerAds(utilizador, activityAlbumPageBinding.popuUpTrack.getRoot().findViewById(R.id.adView));
        acao();
    }

    /**
     * Disposes both subject subscriptions, since the static subjects outlive this instance, then
     * unregisters from EventBus if onPause has not already done so.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPlayingDisposable.dispose();
        mSampleDisposable.dispose();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Returns true for every item, and only the home arrow acts, by going back.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * Unregisters while the page is not in front. Events posted meanwhile are missed, and onResume
     * rebuilds the row flags from App's state instead.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Code 12 is forwarded to every attached fragment. For code 1234, any granted result re-runs
     * getPermission, which checks both permissions again. For example, READ granted but WRITE
     * denied makes getPermission request both again. If every result is denied, nothing happens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 12:
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                if (fragments != null) {
                    for (Fragment fragment : fragments) {
                        fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                    }
                }
                break;
            case 1234:
                if (grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            getPermission();
                            return;
                        }
                    }
                }
                break;

        }


    }

    /**
     * Re-registers, then re-syncs the rows when any exist. It re-applies track2 and the playing
     * flags, marks each row whose id is saved in the database as downloaded, and marks the head of
     * the download queue when it belongs to this release. getSoungPlaying then rebuilds the
     * mini-player.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (tracks != null && tracks.size() > 0) {
            if (track2 != null) {
                for (int i = 0; i < tracks.size(); i++) {
                    if (app.allMusicAlbs != null && app.allMusicAlbs.size() > 0) {
                        if (app.NEXT_RANDOM) {
                            if (app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getIdTrack().equalsIgnoreCase(tracks.get(i).getIdTrack())) {
                                tracks.get(i).setPlayng(true);
                            }
                        } else {
                            if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getIdTrack().equalsIgnoreCase(tracks.get(i).getIdTrack())) {
                                tracks.get(i).setPlayng(true);
                            }
                        }

                    }
                    if (tracks.get(i).getIdTrack().equalsIgnoreCase(track2.getIdTrack())) {
                        tracks.set(i, track2);
                    }
                }
            }
            try {
                for (Track track : tracks) {
                    // The saved track list is read from the database once per row; a failure stops
                    // the marking silently.
                    for (Track t : databaseHandler.getAlbunTracks(realise.getIdlancamento(), utilizador.getIdutilizador())) {
                        if (t.getIdTrack().equalsIgnoreCase(track.getIdTrack())) {
                            track.setIsdownloaded(true);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            // Only the first entry of app.tracksAlbumTodownload is marked as in download, and the
            // switch is set on only when that entry belongs to this release.
            if (app.tracksAlbumTodownload != null && app.tracksAlbumTodownload.size() > 0 && app.tracksAlbumTodownload.get(0).getAlbum().getId() != null) {

                if (app.tracksAlbumTodownload.size() > 0 && realise.getIdlancamento().equalsIgnoreCase(app.tracksAlbumTodownload.get(0).getAlbum().getId())) {
                    for (int j = 0; j < tracks.size(); j++) {
                        if (tracks.get(j).getIdTrack().equalsIgnoreCase(app.tracksAlbumTodownload.get(0).getIdTrack())) {
                            tracks.get(j).setIn_download(true);
                            tracks.get(j).setIsdownloaded(false);
                        }
                    }
                    activityAlbumPageBinding.switchDownload.setChecked(true);
                }
            }
            if (activityAlbumPageBinding.recyclerView.getAdapter() != null) {
                activityAlbumPageBinding.recyclerView.getAdapter().notifyDataSetChanged();
            }
        }

        getSoungPlaying();
    }

    /**
     * Assigns fragmentManager and bottomSheetBehavior on every resume; the player-starting click
     * and event handlers depend on them. With a non-empty queue it paints the header from the
     * current track, using tracksSuffle when NEXT_RANDOM is set, highlights its row and picks the
     * play or pause icon from SONG_PAUSED. It then adds or replaces FragmentPlayer(false) under
     * the "player" tag. With an empty queue the sheet stays hidden.
     */
    private void getSoungPlaying() {

        fragmentManager = getSupportFragmentManager();
        bottomSheetBehavior = BottomSheetBehavior.from(activityAlbumPageBinding.beginning);
        if (app.allMusicAlbs.size() > 0) {
            if (!app.NEXT_RANDOM) {
                if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getColor() != null) {
                    activityAlbumPageBinding.background.setBackgroundColor(Color.parseColor(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getColor()));
                } else {
                    activityAlbumPageBinding.background.setBackgroundColor(Color.parseColor("#19233A"));
                }
                activityAlbumPageBinding.setTrack(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION));
                if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getLove() == 1) {
                    activityAlbumPageBinding.loveTrack.setImageResource(R.drawable.love_track);
                } else {
                    activityAlbumPageBinding.loveTrack.setImageResource(R.drawable.love_empty);
                }

                updateSongPlayng();
            } else {
                if (app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getColor() != null) {
                    activityAlbumPageBinding.background.setBackgroundColor(Color.parseColor(app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getColor()));
                } else {
                    activityAlbumPageBinding.background.setBackgroundColor(Color.parseColor("#19233a"));
                }
                activityAlbumPageBinding.setTrack(app.tracksSuffle.get(app.SONG_NUMBER_POSITION));
                if (app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getLove() == 1) {
                    activityAlbumPageBinding.loveTrack.setImageResource(R.drawable.love_track);
                } else {
                    activityAlbumPageBinding.loveTrack.setImageResource(R.drawable.love_empty);
                }
                updateSongPlayngSuffle();
            }

            if (app.SONG_PAUSED) {
                activityAlbumPageBinding.containerPlay.setImageResource(R.drawable.ic_play_new);
            } else {
                activityAlbumPageBinding.containerPlay.setImageResource(R.drawable.ic_pause);
            }


            FragmentPlayer fragmentPlayer = new FragmentPlayer(false);
            if (fragmentManager.findFragmentByTag("player") != null) {
                fragmentManager.beginTransaction().replace(R.id.details_fragment, fragmentPlayer, "player").commit();
            } else {
                fragmentManager.beginTransaction().add(R.id.details_fragment, fragmentPlayer, "player").commit();
            }
            bottomSheetBehavior();
        }
    }

    /**
     * Builds the rows from the response body. The adapter is attached to the new empty list first
     * and the controls are revealed before parsing starts. Fields read: the release fields through
     * Gson, "tracks" as a JSON array string, optional "total_track", "duration", "artist", "love",
     * "label" and "image". A parse error stops the inner block partway, keeping the rows already
     * added, and the playing and download sync below still runs.
     */
    private void setData(ResponseBody response) {
        try {
            tracks = new ArrayList<>();
            activityAlbumPageBinding.recyclerView.setAdapter(new AdapterTrackAlbum(AlbumPageActivity.this, tracks, realise, utilizador));
            activityAlbumPageBinding.containerAction.setVisibility(View.VISIBLE);
            activityAlbumPageBinding.lovealbumClick.setVisibility(View.VISIBLE);
            activityAlbumPageBinding.plyAll.setVisibility(View.VISIBLE);
            activityAlbumPageBinding.containerSwitch.setVisibility(View.VISIBLE);
            activityAlbumPageBinding.loading.setVisibility(View.GONE);
            try {

                JSONObject jObject = new JSONObject(response.string());
                Log.e("object", jObject.toString(2));
                Realise realiseApi = new Gson().fromJson(jObject.toString(), Realise.class);
                realise.setCapaLancamento(realiseApi.getCapaLancamento());
                realise.setName(realiseApi.getNome());
                JSONArray jsonArray = new JSONArray(jObject.getString("tracks"));
                // Track count text uses "total_track" when present, otherwise the array length.
                // For example, 12 tracks and a duration of "45 min" give "12 <tracks string>, 45
                // min".
                if (jObject.has("total_track")) {
                    activityAlbumPageBinding.minutoQuantTrack.setText(String.format("%s %s, %s",
                            jObject.getString("total_track"), getString(R.string.tracks),
                            jObject.getString("duration")
                    ));
                } else {
                    activityAlbumPageBinding.minutoQuantTrack.setText(String.format("%s %s, %s",
                            jsonArray.length(), getString(R.string.tracks),
                            jObject.getString("duration")
                    ));
                }

                // The release artist is used as the fallback for any track whose JSON has no
                // artist, and it also fills the header and the artist link.
                JSONObject jObjAutor = new JSONObject(jObject.getString("artist"));
                Artista autor = new Gson().fromJson("" + jObjAutor, Artista.class);
                autor.setBase_files(utilizador.getBase_files());
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Every track gets its own Album built from the release's id, name, cover and
                    // type; the playing checks in setData compare against this album id.
                    Album album = new Album();
                    album.setId(realise.getIdlancamento());
                    album.setName(realise.getNome());
                    album.setImage(realise.getCapaLancamento());
                    album.setType(realise.getTypes());

                    Track track =
                            new Gson().fromJson(
                                    jsonArray.getString(i),
                                    Track.class);
                    if (track.getArtist() == null) {
                        track.setArtist(autor);
                    }
                    track.setAlbum(album);
                    track.setTypeAlbum(realise.getTypes());
                    track.setBase_files(utilizador.getBase_files());
                    track.setId_type(realise.getIdlancamento());


                    // Adds an "Ads" placeholder row after every ten tracks, before the real track
                    // for that i.
                    if (i % 10 == 0 && i != 0) {
                        Track track1 = new Track();
                        track1.setId("Ads");
                        tracks.add(track1);
                    }
                    // Placeholders are skipped here, so app.mediaItems holds only real tracks. Its
                    // order drifts from tracks after each placeholder: with 12 tracks, row 11
                    // holds track index 10. Items are appended to the shared list, which is not
                    // cleared here.
                    MediaItem mediaItem = new MediaItem.Builder()
                            .setMediaId(track.getId())
                            .setUri(track.getUrl())
                            .setMediaMetadata(new MediaMetadata.Builder()
                                    .setDisplayTitle(track.getName())
                                    .setTrackNumber(track.getNumber())
                                    .setTitle(track.getName())
                                    .setArtworkUri(Uri.parse(track.getImage()))
                                    .setAlbumTitle(track.getAlbum().getName())
                                    .setArtist(track.getArtist().getName())
                                    .setGenre(track.getGenre())
                                    .build())
                            .build();
                    app.mediaItems.add(mediaItem);

                    tracks.add(track);

                }

                realise.setArtists(autor);
                activityAlbumPageBinding.setArtist(autor);
                ImageBindingAdapter.loadImageNr(activityAlbumPageBinding.foto, autor.getUrlImage());
                isLike = jObject.getBoolean("love");
                if (isLike) {
                    activityAlbumPageBinding.lovealbum.setImageResource(R.drawable.love_track);
                }
                labels = new Gson().fromJson(jObject.getString("label"), Labels.class);
                labels.setBase_files(utilizador.getBase_files());
                activityAlbumPageBinding.lnNext.setVisibility(View.VISIBLE);
                activityAlbumPageBinding.label.setText("" + '\u00A9' + " " + labels.getName());
                activityAlbumPageBinding.lnNext.setOnClickListener(view -> {
                    Intent intent = new Intent(this, LabesActivity.class);
                    intent.putExtra("objeto", labels);
                    startActivity(intent);
                });

                // Only a page opened by id takes its cover from the response's "image" field and
                // rebinds the release, since the "objeto" form already carries one.
                if (!getIntent().hasExtra("objeto")) {
                    realise.setBase_files(utilizador.getBase_files());
                    realise.setCapaLancamento(jObject.getString("image"));
                    activityAlbumPageBinding.setRealise(realise);
                    ImageBindingAdapter.loadImageNr(activityAlbumPageBinding.masked, realise.getUrlImage());
                }


                activityAlbumPageBinding.donoPlaylist.setText(autor.getName());
            } catch (Exception error) {
                error.printStackTrace();
            }

            // Highlights the current queue entry only when its album id equals this release. In
            // shuffle mode rows are flagged inline, and in album order through updateSongPlayng.
            if (app.NEXT_RANDOM) {
                if (app.tracksSuffle != null && app.tracksSuffle.size() > 0) {
                    if (app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getAlbum().getId().equalsIgnoreCase(realise.getIdlancamento())) {
                        for (int j = 0; j < tracks.size(); j++) {
                            if (tracks.get(j).getIdTrack().equalsIgnoreCase(app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getIdTrack())) {
                                tracks.get(j).setPlayng(true);
                            }
                        }
                    }
                }
            } else {
                if (app.allMusicAlbs != null && app.allMusicAlbs.size() > 0) {
                    if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getAlbum().getId().equalsIgnoreCase(realise.getIdlancamento())) {
                        updateSongPlayng();
                    }
                }
            }

            try {
                if (databaseHandler.isAlbunSaved(realise.getIdlancamento(), utilizador.getIdutilizador())) {
                    // The switch is on only when the number of tracks, "Ads" placeholder rows left
                    // out, equals the saved count.
                    if (tracksWithoutAds().size() == databaseHandler.getAlbunTracks(realise.getIdlancamento(), utilizador.getIdutilizador()).size()) {
                        activityAlbumPageBinding.switchDownload.setChecked(true);
                    } else {
                        activityAlbumPageBinding.switchDownload.setChecked(false);
                    }
                    // Each row's downloaded flag is set from whether its id appears among the
                    // saved tracks, and cleared otherwise; the database is read once per row.
                    for (Track track : tracks) {
                        boolean isAvaible = false;
                        for (Track track1 : databaseHandler.getAlbunTracks(realise.getIdlancamento(), utilizador.getIdutilizador())) {
                            if (track.getIdTrack().equalsIgnoreCase(track1.getIdTrack())) {
                                track.setIsdownloaded(true);
                                isAvaible = true;
                            }
                        }
                        if (!isAvaible) {
                            track.setIsdownloaded(false);
                        }
                    }
                    // Marks the head of the download queue as in progress when it belongs to this
                    // release. The switch is already attached, so setChecked(true) here runs the
                    // listener if the state changes.
                    if (app.tracksAlbumTodownload != null && app.tracksAlbumTodownload.size() > 0 && realise.getIdlancamento().equalsIgnoreCase(app.tracksAlbumTodownload.get(0).getAlbum().getId())) {

                        for (int i = 0; i < tracks.size(); i++) {
                            if (tracks.get(i).getIdTrack().equalsIgnoreCase(app.tracksAlbumTodownload.get(0).getIdTrack())) {
                                tracks.get(i).setIn_download(true);
                                tracks.get(i).setIsdownloaded(false);
                            }
                        }
                        activityAlbumPageBinding.switchDownload.setChecked(true);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            if (activityAlbumPageBinding.recyclerView.getAdapter() != null) {
                activityAlbumPageBinding.recyclerView.getAdapter().notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The loader is hidden and the content box shown even when parsing failed, leaving
        // whatever rows were built.
        activityAlbumPageBinding.loading.setVisibility(View.GONE);
        activityAlbumPageBinding.box1.setVisibility(View.VISIBLE);

    }


    /**
     * Click handler for the layout's views, reached through the binding's setAcao(this); the
     * switch below picks the action by view id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent intent;
        switch (id) {
            case R.id.loveContainer:
                // Needs an account; without a subscription, access flag or tester flag the tap
                // does nothing.
                if (app.useCan()) {
                    if (utilizador.getSubscription().isAccess() || utilizador.getSubscription().isSubscription() || utilizador.getIs_tester() == 1) {
                        app.lovetrack(activityAlbumPageBinding.loveTrack);
                        app.userInteractionLoveTrack(utilizador, activityAlbumPageBinding.loveTrack);
                    }
                } else {
                    app.DialogCreateAccount(this);
                }
                break;
            case R.id.back:
                // When App reports an open dialog, AllOptsOpen("morOpt") is posted instead of
                // collapsing the sheet.
                if (app.isDailogOpen) {
                    EventBus.getDefault().post(new AllOptsOpen("morOpt"));
                } else {
                    if (bottomSheetBehavior != null) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }
                break;
            case R.id.lovealbumClick:
                if (app.useCan()) {
                    if (utilizador.getSubscription().isAccess() || utilizador.getSubscription().isSubscription() || utilizador.getIs_tester() == 1) {

                        // The icon and isLike flip before the request is sent; both callbacks in
                        // userInteractionLoveAlbum only log, so a failed request leaves the local
                        // state flipped.
                        if (!isLike) {
                            activityAlbumPageBinding.lovealbum.setImageResource(R.drawable.love_track);
                            isLike = true;
                        } else {
                            activityAlbumPageBinding.lovealbum.setImageResource(R.drawable.love_empty);
                            isLike = false;
                        }
                        userInteractionLoveAlbum();
                    } else {
                        app.DialogNoSubscrition(this);
                    }
                } else {
                    app.DialogCreateAccount(this);
                }

                break;
            // Shuffle play of the release. The queue is the row list without placeholders, and
            // tracksSuffle is a shuffled copy of it starting at position 0. The matching row is
            // found with indexOf, and because tracksWithoutAds keeps the same Track references, it
            // matches the exact row object. For example, rows [A, B, C] shuffled to [C, A, B] flag
            // row C. The player starts with the same three cases as the EnventPosition handler.
            case R.id.plyAll:
                if (utilizador.getSubscription().isAccess() || utilizador.getSubscription().isSubscription() || utilizador.getIs_tester() == 1) {
                    try {
                        app.animationButton(activityAlbumPageBinding.plyAll);
                        if (tracks != null && tracks.size() > 0) {
                            app.controlador = 0;
                            for (int i = 0; i < tracks.size(); i++) {
                                tracks.get(i).setPlayng(false);
                            }
                            if (app.controlador == 0) {
                                app.tracksSuffle = new ArrayList<>();
                                app.allMusicAlbs = tracksWithoutAds();
                                app.tracksSuffle.addAll(app.allMusicAlbs);
                                Collections.shuffle(app.tracksSuffle);
                                app.SONG_NUMBER_POSITION = 0;
                                app.controlador = 1;
                            }
                            app.NEXT_RANDOM = true;
                            tracks.get(tracks.indexOf(app.tracksSuffle.get(app.SONG_NUMBER_POSITION))).setPlayng(true);
                            if (app.isServiceStarted) {
                                if (app.isServiceDestroy) {
                                    FragmentPlayer fragmentPlayer = new FragmentPlayer(true);
                                    fragmentManager.beginTransaction().replace(R.id.details_fragment, fragmentPlayer, "player").commit();
                                }
                                EventBus.getDefault().post(new AudioAction("passnext"));
                            } else {
                                FragmentPlayer fragmentPlayer = new FragmentPlayer(true);
                                fragmentManager.beginTransaction().add(R.id.details_fragment, fragmentPlayer, "player").commit();

                            }
                            if (app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getColor() != null) {
                                activityAlbumPageBinding.background.setBackgroundColor(Color.parseColor(app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getColor()));
                            } else {
                                activityAlbumPageBinding.background.setBackgroundColor(Color.parseColor("#19233a"));
                            }
                            activityAlbumPageBinding.setTrack(app.tracksSuffle.get(app.SONG_NUMBER_POSITION));
                            if (activityAlbumPageBinding.recyclerView.getAdapter() != null) {
                                activityAlbumPageBinding.recyclerView.getAdapter().notifyDataSetChanged();
                            }

                            bottomSheetBehavior();
                        }

                        // ClearSuffle("add") is posted even when there are no rows, because it
                        // sits outside the size check; any exception in this case is swallowed.
                        EventBus.getDefault().post(new ClearSuffle("add"));

                    } catch (Exception ignored) {
                    }

                } else {
                    app.DialogNoSubscrition(this);

                }


                break;
            // Opens the shared popup for the whole release and sets its listeners again, replacing
            // those left by a track-level popup for the same view ids.
            case R.id.more:
                activityAlbumPageBinding.popuUpTrack.getRoot().setVisibility(View.VISIBLE);
                activityAlbumPageBinding.popuUpTrack.getRoot().findViewById(R.id.goToAlbum).setVisibility(View.GONE);
                activityAlbumPageBinding.popuUpTrack.getRoot().findViewById(R.id.addUpnext).setVisibility(View.GONE);
                activityAlbumPageBinding.popuUpTrack.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                activityAlbumPageBinding.popuUpTrack.getRoot().findViewById(R.id.addUpnext).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Inserts the whole row list right after the current position, in both
                        // lists while shuffling. For example, rows [X, Y] at position 0 of [A, B]
                        // give [A, X, Y, B]. With an empty queue the rows become the queue and row
                        // 0 is started through EnventPosition.
                        if (app.allMusicAlbs.size() > 0) {
                            for (int i = 0; i < tracks.size(); i++) {
                                tracks.get(i).setUpnextAdd(true);
                            }
                            if (app.NEXT_RANDOM) {
                                app.tracksSuffle.addAll(app.SONG_NUMBER_POSITION + 1, tracks);
                            }
                            app.allMusicAlbs.addAll(app.SONG_NUMBER_POSITION + 1, tracks);
                            activityAlbumPageBinding.popuUpTrack.getRoot().setVisibility(View.GONE);
                            app.Toast(getString(R.string.add_to_up_next), getBaseContext());
                        } else {
                            app.SONG_NUMBER_POSITION = 0;
                            app.allMusicAlbs = new ArrayList<>();
                            app.allMusicAlbs.addAll(tracks);
                            if (tracks.size() > 0) {
                                EventBus.getDefault().post(new EnventPosition(0));
                            }
                            activityAlbumPageBinding.popuUpTrack.getRoot().setVisibility(View.GONE);
                        }
                    }
                });
                activityAlbumPageBinding.popuUpTrack.getRoot().findViewById(R.id.addplaylist2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (app.useCan()) {
                            activityAlbumPageBinding.popuUpTrack.getRoot().setVisibility(View.GONE);
                            Intent intent = new Intent(AlbumPageActivity.this, CreatePlaylistActivity.class);
                            intent.putExtra("objeto", tracks);
                            startActivity(intent);
                        } else {
                            app.DialogCreateAccount(AlbumPageActivity.this);
                        }

                    }
                });
                activityAlbumPageBinding.popuUpTrack.getRoot().findViewById(R.id.goToastistapage).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activityAlbumPageBinding.popuUpTrack.getRoot().setVisibility(View.GONE);
                        Intent intent = new Intent(AlbumPageActivity.this, ArtistProfileActivity.class);
                        intent.putExtra("artist", realise.getArtists());
                        startActivity(intent);
                    }
                });
                activityAlbumPageBinding.popuUpTrack.getRoot().findViewById(R.id.close2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activityAlbumPageBinding.popuUpTrack.getRoot().setVisibility(View.GONE);
                    }
                });
                activityAlbumPageBinding.popuUpTrack.getRoot().findViewById(R.id.reportProblem).setVisibility(View.GONE);
                // Release-level report sends the release id with typeContent "4", unlike the track
                // popup's "2".
                activityAlbumPageBinding.popuUpTrack.getRoot().findViewById(R.id.reportProblem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(AlbumPageActivity.this, ReportProblemActivity.class);
                        intent.putExtra("type", realise.getIdlancamento());
                        intent.putExtra("typeContent", "4");
                        startActivity(intent);
                    }
                });
                break;

            case R.id.goToHistoryln:
                intent = new Intent(this, PlayerUpNextActivity.class);
                startActivity(intent);
                break;
            case R.id.playclick:
                // Playback controls are blocked once the subscription has ended. Otherwise a
                // destroyed service gets a fresh FragmentPlayer(true) before the shared App call
                // handles the tap.
                if (app.isSubscriptionEnd) {
                    app.DialogNoSubscrition(this);
                } else {
                    if (app.isServiceDestroy) {
                        FragmentPlayer fragmentPlayer = new FragmentPlayer(true);
                        fragmentManager.beginTransaction().replace(R.id.details_fragment, fragmentPlayer, "player").commit();
                    }
                    app.PlayClick(activityAlbumPageBinding.containerPlay);
                }

                break;

            case R.id.containernextclick:
                if (app.isSubscriptionEnd) {
                    app.DialogNoSubscrition(AlbumPageActivity.this);
                } else {
                    if (app.isServiceDestroy) {
                        FragmentPlayer fragmentPlayer = new FragmentPlayer(true);
                        fragmentManager.beginTransaction().replace(R.id.details_fragment, fragmentPlayer, "player").commit();
                    }

                    // Advancing passes the "AutoPlay" preferences opened in onCreate to App's
                    // next-song logic.
                    app.NEXT_SONG(AlbumPageActivity.this, sharedPreferences);
                }

                break;

            case R.id.containerHead:
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                break;
            case R.id.share:
                // Share link built from the release id, its type and the user's country code,
                // which is not lowercased here, unlike the track share.
                app.share("https://share.musicapp.example/album/" + realise.getIdlancamento() + "/" + realise.getTypes() + "/" + utilizador.getCountry_code(), AlbumPageActivity.this);

                break;
            case R.id.lnfoto:
                intent = new Intent(getBaseContext(), ArtistProfileActivity.class);
                intent.putExtra("artist", realise.getArtists());
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Back closes an open popup first. A page that is the task root starts SplashActivity in a new
     * cleared task instead of finishing. Otherwise an expanded sheet collapses first, and only
     * then does the page close.
     */
    @Override
    public void onBackPressed() {
        if (activityAlbumPageBinding.popuUpTrack.getRoot().getVisibility() == View.VISIBLE) {
            activityAlbumPageBinding.popuUpTrack.getRoot().setVisibility(View.GONE);
        } else {
            if (isTaskRoot()) {
                Intent intent = new Intent(this, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    super.onBackPressed();
                }

            }
        }
    }

    /**
     * Sends the release love state that onClick has already flipped. When isLike is true it posts
     * the JSON body through createInteraction; when false it calls deleteInteraction with the
     * release id only, so the body is built but unused. Responses are only logged and failures are
     * ignored.
     */
    private void userInteractionLoveAlbum() {
        Call<ResponseBody> lovePlaylist;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("action", "love");
        jsonObject.addProperty("user_id", utilizador.getIdutilizador());
        jsonObject.addProperty("id_content", realise.getIdlancamento());
        jsonObject.addProperty("subtype", realise.getTypes());
        jsonObject.addProperty("type", "album");
        if (isLike) {
            lovePlaylist = ServiceGenerator.getApiNode().createInteraction(jsonObject, "love", app.AuthorizationNode);
            lovePlaylist.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String r;
                        String TAG;
                        if (response.isSuccessful()) {
                            r = response.body().string();
                            TAG = "SUCCESS";
                        } else {
                            r = response.errorBody().string();
                            TAG = "ERROR";
                        }
                        Log.e(TAG, r);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            lovePlaylist = ServiceGenerator.getApiNode().deleteInteraction(realise.getIdlancamento(), "love", app.AuthorizationNode);
            lovePlaylist.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String r;
                        String TAG;
                        if (response.isSuccessful()) {
                            r = response.body().string();
                            TAG = "SUCCESSDELETE";
                        } else {
                            r = response.errorBody().string();
                            TAG = "ERROR";
                        }
                        Log.e(TAG, r);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Flips the local flag and publishes it to MainService's static subject; the flag starts
     * false, so the first tap publishes true.
     */
    public void playPauseClick(View view) {
        isPlaying = !isPlaying;
        MainService.EXO_PLAYER_PLAYING_SUBJECT.publish(isPlaying);
    }

    /**
     * Flags every row whose id equals the current album-order queue entry and clears all others.
     * Nothing is flagged when that entry is marked isOutAlbum. For example, position 1 of [A, B]
     * flags row B. Rows sharing that id are all flagged. With rows present the queue must be
     * non-empty and the position valid.
     */
    public void updateSongPlayng() {
        if (tracks != null && tracks.size() > 0) {
            for (int i = 0; i < tracks.size(); i++) {

                if (tracks.get(i).getIdTrack().equalsIgnoreCase(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getIdTrack()) && !app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).isOutAlbum()) {
                    tracks.get(i).setPlayng(true);
                } else {
                    tracks.get(i).setPlayng(false);
                }
            }
        }
        if (activityAlbumPageBinding.recyclerView.getAdapter() != null) {
            activityAlbumPageBinding.recyclerView.getAdapter().notifyDataSetChanged();
        }

    }

    /**
     * Same as updateSongPlayng, but reads the current entry from tracksSuffle, which
     * SONG_NUMBER_POSITION indexes while NEXT_RANDOM is set.
     */
    public void updateSongPlayngSuffle() {
        if (tracks != null && tracks.size() > 0) {
            for (int i = 0; i < tracks.size(); i++) {
                if (tracks.get(i).getIdTrack().equalsIgnoreCase(app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getIdTrack()) && !app.tracksSuffle.get(app.SONG_NUMBER_POSITION).isOutAlbum()) {
                    tracks.get(i).setPlayng(true);
                } else {
                    tracks.get(i).setPlayng(false);
                }
            }
        }
        if (activityAlbumPageBinding.recyclerView.getAdapter() != null) {
            activityAlbumPageBinding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
