/*
 * Shows one playlist's tracks and artists and lets the viewer play, queue, follow, rename, delete,
 * add songs to and download it. Contents come from the getPlaylistNode request, which setData
 * parses into the tracks list behind the RecyclerView adapter. An intent with offline=true reads
 * them from DatabaseHandler instead, and one with isCreat=true skips loading. Playback state lives
 * in fields on the App object (allMusicAlbs, tracksSuffle, SONG_NUMBER_POSITION, NEXT_RANDOM,
 * SONG_PAUSED), which this screen reads to highlight the playing row and fill the bottom-sheet
 * mini player. It exchanges AudioAction, EnventPosition, ClearSuffle and AllOptsOpen events with
 * the player over EventBus, and handles incoming events only while registered: from onCreate until
 * onPause, and again from each onResume. The download switch hands track lists to
 * DownloadServicePlaylist once storage permissions are granted.
 */
package com.cytetec.muska;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.Spannable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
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
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.adapter.AdapterArtistasPlaylist;
import com.cytetec.muska.adapter.AdapterTrackPlaylist;
import com.cytetec.muska.audioService.DownloadServicePlaylist;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.dataBindingObject.ImageBindingAdapter;
import com.cytetec.muska.databinding.ActivityPlaylistPageBinding;
import com.cytetec.muska.fragment.FragmentPlayer;
import com.cytetec.muska.object.AllOptsOpen;
import com.cytetec.muska.object.Artista;
import com.cytetec.muska.object.AudioAction;
import com.cytetec.muska.object.ClearSuffle;
import com.cytetec.muska.object.EnventPosition;
import com.cytetec.muska.object.EnventTrack;
import com.cytetec.muska.object.LoveEvent;
import com.cytetec.muska.object.PlayList;
import com.cytetec.muska.object.Realise;
import com.cytetec.muska.object.SameVibesSuggest;
import com.cytetec.muska.object.Track;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.ServiceGenerator;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlaylistPageActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The playlist on screen. It starts as the serialized "objeto" extra or as a bare PlayList
     * holding only the "id" extra. setData then replaces it with the object parsed from the server
     * reply, so later reads see the server's fields.
     */
    private PlayList playList;
    /**
     * Attached in onCreate to the popUpSlideUp.beginning view. bottomSheetBehavior() replaces its
     * callback each time it runs.
     */
    private BottomSheetBehavior bottomSheetBehavior = null;
    private ActivityPlaylistPageBinding activityPlaylistPageBinding;
    private Utilizador utilizador;
    private App app;
    private EditText nomePlaylist;
    private Dialog dialog;
    /**
     * Rows behind the track RecyclerView, possibly including placeholder Track objects whose id is
     * "Ads". Each full load assigns a new list and builds a new adapter on that same list, so
     * in-place edits followed by notifyDataSetChanged are what update the screen.
     */
    private ArrayList<Track> tracks;
    private ServiceGenerator serviceGenerator;
    private FragmentManager fragmentManager;
    private ProgressDialog progressDialog;
    private AdapterArtistasPlaylist artistasPlaylist;
    private ArrayList<Artista> artistas;
    private SharedPreferences sharedPreferences;
    /**
     * Set from the "canEdit" extra. When true, a viewer who is not the creator gets the creator's
     * controls: delete track, rename, remove playlist and add songs.
     */
    private boolean canEdit = false;
    /**
     * Raised when an EnventTrack reports "download_error", just before the switch is unchecked, so
     * the switch listener does not treat that uncheck as a request to remove the download. Turning
     * the switch on clears it.
     */
    private boolean downloadError = false;
    /**
     * Tracks of this playlist, "Ads" rows excluded, that DatabaseHandler.getPlaylistTracks does
     * not hold. Rebuilt by getPermission and by setData.
     */
    private ArrayList<Track> tracksInexistente;
    private DatabaseHandler databaseHandler;
    /**
     * The track most recently reported by an EnventTrack event or found current by getSongPlaying.
     * It is only written within this class.
     */
    Track currentTrack;

    /**
     * Reacts to player commands on the bus, including those this activity posts itself. For
     * "passnext" it picks the plain or shuffled queue by NEXT_RANDOM, re-highlights the matching
     * row and refreshes the mini player from the entry at SONG_NUMBER_POSITION. "pause",
     * "cancelnotification" and "play" only switch the play icon and SONG_PAUSED, and
     * "passnextsamevibes" greys out the next button.
     */
    public void onEvent(AudioAction audioAction) {
        if (audioAction.getOpcao().equalsIgnoreCase("passnext")) {
            // When the shared counter has reached 5 it goes back to 0 and an interstitial is
            // requested through app.interstitialAd. The counter is not advanced here.
            if (app.countNext == 5) {
                app.countNext = 0;
                app.interstitialAd(utilizador, this);
            }
            // With an empty tracks list, neither the rows nor the mini player's track, colour and
            // heart change; only the source labels and the pause icon below are updated.
            if (app.NEXT_RANDOM) {
                if (tracks != null && tracks.size() > 0) {
                    // In shuffle mode any non-null provider takes the updateSongPrevSuflePlaying
                    // path. Both helpers match rows against the tracksSuffle entry at
                    // SONG_NUMBER_POSITION.
                    if (audioAction.getProvider() == null) {
                        updateSongPlayingShuffle();
                    } else {
                        updateSongPrevSuflePlaying();
                    }
                    // The track's colour string, when present, is parsed by Color.parseColor as
                    // the mini player background. A null colour falls back to the fixed default
                    // used throughout this class.
                    if (app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getColor() != null) {
                        activityPlaylistPageBinding.popUpSlideUp.background.setBackgroundColor(Color.parseColor(app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getColor()));
                    } else {
                        activityPlaylistPageBinding.popUpSlideUp.background.setBackgroundColor(Color.parseColor(
                                "#19233a"
                        ));
                    }
                    if (app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getLove() == 1) {
                        activityPlaylistPageBinding.popUpSlideUp.loveTrack.setImageResource(R.drawable.love_track);
                    } else {
                        activityPlaylistPageBinding.popUpSlideUp.loveTrack.setImageResource(R.drawable.love_empty);
                    }
                    activityPlaylistPageBinding.popUpSlideUp.setTrack(app.tracksSuffle.get(app.SONG_NUMBER_POSITION));
                }
            } else {
                if (tracks != null && tracks.size() > 0) {
                    // In order mode a null provider re-highlights through updateSongPlaying and a
                    // "prev" provider through updateSongPrevPlaying. Any other provider, such as
                    // the "first" posted by the row-tap handler, leaves the rows as they are.
                    if (audioAction.getProvider() == null) {
                        updateSongPlaying();
                    } else {
                        if (audioAction.getProvider() != null && audioAction.getProvider().equalsIgnoreCase("prev")) {
                            updateSongPrevPlaying();
                        }
                    }
                    if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getLove() == 1) {
                        activityPlaylistPageBinding.popUpSlideUp.loveTrack.setImageResource(R.drawable.love_track);
                    } else {
                        activityPlaylistPageBinding.popUpSlideUp.loveTrack.setImageResource(R.drawable.love_empty);
                    }
                    if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getColor() != null) {
                        activityPlaylistPageBinding.popUpSlideUp.background.setBackgroundColor(Color.parseColor(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getColor()));
                    } else {
                        activityPlaylistPageBinding.popUpSlideUp.background.setBackgroundColor(Color.parseColor(
                                "#19233a"
                        ));
                    }
                    activityPlaylistPageBinding.popUpSlideUp.setTrack(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION));
                }
            }
            // Runs for every "passnext", whatever the list size, passing the mini player's
            // playingFrom and nomeAlbum views to app.playingFrom.
            app.playingFrom(activityPlaylistPageBinding.popUpSlideUp.playingFrom, activityPlaylistPageBinding.popUpSlideUp.nomeAlbum);
            activityPlaylistPageBinding.popUpSlideUp.containerPlay.setImageResource(R.drawable.ic_pause);
        } else if (audioAction.getOpcao().equalsIgnoreCase("cancelnotification") || audioAction.getOpcao().equalsIgnoreCase("pause")) {
            activityPlaylistPageBinding.popUpSlideUp.containerPlay.setImageResource(R.drawable.ic_play_new);
            app.SONG_PAUSED = true;
        } else if (audioAction.getOpcao().equalsIgnoreCase("play")) {
            activityPlaylistPageBinding.popUpSlideUp.containerPlay.setImageResource(R.drawable.ic_pause);
            app.SONG_PAUSED = false;
        } else if (audioAction.getOpcao().equalsIgnoreCase("passnextsamevibes")) {
            activityPlaylistPageBinding.popUpSlideUp.containernext.setEnabled(false);
            activityPlaylistPageBinding.popUpSlideUp.containernext.setAlpha(0.4f);
        }
    }

    /**
     * Handles a row tap; the event carries an index into tracks. A tap on a row already flagged as
     * playing does nothing. Otherwise it makes sure the player fragment exists, leaves shuffle
     * mode, refreshes the mini player from the allMusicAlbs entry at SONG_NUMBER_POSITION and
     * shows the sheet. The sender must therefore set that queue and position before posting; the
     * addUpnext handler, for example, sets a one-track queue at position 0 first.
     */
    public void onEvent(EnventPosition enventPosition) {
        if (!tracks.get(enventPosition.getPos()).isPlayng()) {
            for (int i = 0; i < tracks.size(); i++) {
                if (i != enventPosition.getPos())
                    tracks.get(i).setPlayng(false);
            }
            // With the service running, the fragment is only rebuilt if isServiceDestroy is set,
            // and the track change is then requested with a "passnext" event. With no service yet,
            // FragmentPlayer(true) is added under the "player" tag and no "passnext" is posted.
            if (app.isServiceStarted) {
                if (app.isServiceDestroy) {
                    Fragment fragment = new FragmentPlayer(true);
                    fragmentManager.beginTransaction().replace(
                            R.id.details_fragment2,
                            fragment,
                            "player"
                    ).commit();
                }
                // This activity is registered too, so it also receives this "passnext". The
                // non-null "first" provider keeps its order-mode handler from re-highlighting
                // rows.
                EventBus.getDefault().post(new AudioAction("passnext", "first"));
            } else {
                Fragment fragment = new FragmentPlayer(true);
                fragmentManager.beginTransaction().add(
                        R.id.details_fragment2,
                        fragment,
                        "player"
                ).commit();
            }
            // The shuffled copy is emptied because the mini player below reads the plain
            // allMusicAlbs queue. If shuffle was on, it is switched off and a ClearSuffle("clear")
            // is posted for other listeners.
            app.tracksSuffle = new ArrayList<>();
            if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getColor() != null)
                activityPlaylistPageBinding.popUpSlideUp.background.setBackgroundColor(Color.parseColor(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getColor()));
            else
                activityPlaylistPageBinding.popUpSlideUp.background.setBackgroundColor(Color.parseColor(
                        "#19233a"
                ));
            if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getLove() == 1)
                activityPlaylistPageBinding.popUpSlideUp.loveTrack.setImageResource(R.drawable.love_track);
            else
                activityPlaylistPageBinding.popUpSlideUp.loveTrack.setImageResource(R.drawable.love_empty);
            activityPlaylistPageBinding.popUpSlideUp.setTrack(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION));
            activityPlaylistPageBinding.popUpSlideUp.containerPlay.setImageResource(R.drawable.ic_pause);
            // The tapped row is flagged after the loop above cleared all the others, so exactly
            // this row shows as playing when the adapter is refreshed.
            tracks.get(enventPosition.getPos()).setPlayng(true);
            if (app.NEXT_RANDOM) {
                app.NEXT_RANDOM = false;
                EventBus.getDefault().post(new ClearSuffle("clear"));
            }
            // Re-enables the next button in case an earlier "passnextsamevibes" disabled it.
            activityPlaylistPageBinding.popUpSlideUp.containernext.setEnabled(true);
            activityPlaylistPageBinding.popUpSlideUp.containernext.setAlpha(1f);
            app.SONG_PAUSED = false;
            activityPlaylistPageBinding.recyclerView.getAdapter().notifyDataSetChanged();
            bottomSheetBehavior();
        }
    }

    /**
     * Merges a changed Track from the bus into the rows. Any row with the same id is replaced by
     * the event's object, and rows matching the current queue entry are flagged as playing. The
     * playing flag is only set here, never cleared, so a row stays highlighted until another
     * method resets it.
     */
    public void onEvent(EnventTrack enventPosition) {
        currentTrack = enventPosition.getTrack();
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
            if (tracks.get(i).getIdTrack().equalsIgnoreCase(enventPosition.getTrack().getIdTrack())) {
                tracks.set(i, enventPosition.getTrack());
            }
        }
        if (activityPlaylistPageBinding.recyclerView.getAdapter() != null) {
            activityPlaylistPageBinding.recyclerView.getAdapter().notifyDataSetChanged();
        }
        // On "download_error" the flag is raised before the switch is unchecked. The uncheck runs
        // the acao listener synchronously, and that listener skips its remove-download dialog only
        // while downloadError is true. The pending download queue is then dropped.
        if (enventPosition.getOp() != null && enventPosition.getOp().equalsIgnoreCase("download_error")) {
            downloadError = true;
            activityPlaylistPageBinding.switchDownload.setChecked(false);
            app.tracksPlaylistTodownload = null;
        }
    }

    /**
     * Mirrors a love change reported elsewhere onto the mini player's heart icon: 1 shows the
     * filled drawable, any other value the empty one.
     */
    public void onEvent(LoveEvent loveEvent) {
        if (loveEvent.getLove() == 1)
            activityPlaylistPageBinding.popUpSlideUp.loveTrack.setImageResource(R.drawable.love_track);
        else
            activityPlaylistPageBinding.popUpSlideUp.loveTrack.setImageResource(R.drawable.love_empty);
    }

    /**
     * A "trackAdd" suggestion undoes the greying applied on "passnextsamevibes", so the next
     * button works again.
     */
    public void onEvent(SameVibesSuggest sameVibesSuggest) {
        if (sameVibesSuggest.getOp().equalsIgnoreCase("trackAdd")) {
            activityPlaylistPageBinding.popUpSlideUp.containernext.setEnabled(true);
            activityPlaylistPageBinding.popUpSlideUp.containernext.setAlpha(1f);
        }
    }

    /**
     * A Track posted on the bus opens the per-track options popup for that track. Each call
     * rebinds every button in the popup to the new track, so a button tap always acts on the last
     * posted Track. The report entry is hidden.
     */
    public void onEvent(Track t) {

        activityPlaylistPageBinding.popuUpTrack.getRoot().findViewById(R.id.popuUpTrack).setVisibility(View.VISIBLE);
        activityPlaylistPageBinding.popuUpTrack.getRoot().findViewById(R.id.addplaylist2).setVisibility(View.VISIBLE);

        // Only the creator, found by comparing the utilizador id with the playlist's created_by
        // id, or a canEdit viewer sees the delete entry.
        if (utilizador.getIdutilizador().equals(playList.getCreated_by().getId()) || canEdit) {
            activityPlaylistPageBinding.popuUpTrack.getRoot().findViewById(R.id.deleteTrack).setVisibility(View.VISIBLE);
        }
        // The popup root itself is made visible only when the playlist id equals the created_by id
        // or canEdit is set.
        if (playList.getIdplaylist().equalsIgnoreCase(playList.getCreated_by().getId()) || canEdit) {
            activityPlaylistPageBinding.popuUpTrack.getRoot().setVisibility(View.VISIBLE);
        }
        // An empty listener makes the popup panel clickable, so taps on it stop there instead of
        // reaching the views behind.
        activityPlaylistPageBinding.popuUpTrack.getRoot().findViewById(R.id.popuUpTrack).setOnClickListener(view -> {

        });
        // CreatePlaylistActivity receives the track as a one-element list under "objeto".
        ArrayList<Track> track = new ArrayList<>();
        track.add(t);
        activityPlaylistPageBinding.popuUpTrack.getRoot().findViewById(R.id.addplaylist2).setOnClickListener(view -> {
            // app.useCan() gates account-only actions; without it the create-account dialog is
            // shown instead.
            if (app.useCan()) {
                activityPlaylistPageBinding.popuUpTrack.getRoot().setVisibility(View.GONE);
                Intent intent = new Intent(PlaylistPageActivity.this, CreatePlaylistActivity.class);
                intent.putExtra("objeto", track);
                startActivity(intent);
            } else {
                app.DialogCreateAccount(
                        PlaylistPageActivity.this
                );
            }
        });

        // Delete hides the popup and asks for confirmation. The request itself is sent by
        // DialogDeleteTrack through deleteTrack.
        activityPlaylistPageBinding.popuUpTrack.getRoot().findViewById(R.id.deleteTrack).setOnClickListener(view -> {

            activityPlaylistPageBinding.popuUpTrack.getRoot().setVisibility(View.GONE);
            DialogDeleteTrack(getString(R.string.deletetrack), t);

        });


        activityPlaylistPageBinding.popuUpTrack.getRoot().findViewById(R.id.goToastistapage).setOnClickListener(view -> {
            activityPlaylistPageBinding.popuUpTrack.getRoot().setVisibility(View.GONE);
            Intent intent = new Intent(PlaylistPageActivity.this, ArtistProfileActivity.class);
            intent.putExtra("artist", t.getArtist());
            startActivity(intent);
        });


        // The report entry is hidden, though its listener is still bound and would pass the track
        // id with typeContent "2".
        activityPlaylistPageBinding.popuUpTrack.getRoot().findViewById(R.id.reportProblem).setVisibility(View.GONE);
        activityPlaylistPageBinding.popuUpTrack.getRoot().findViewById(R.id.reportProblem).setOnClickListener(view -> {
            activityPlaylistPageBinding.popuUpTrack.getRoot().setVisibility(View.GONE);
            Intent intent = new Intent(PlaylistPageActivity.this, ReportProblemActivity.class);
            intent.putExtra("type", t.getIdTrack());
            intent.putExtra("typeContent", "2");
            startActivity(intent);
        });

        activityPlaylistPageBinding.popuUpTrack.getRoot().findViewById(R.id.close2)
                .setOnClickListener(view -> {
                    activityPlaylistPageBinding.popuUpTrack.getRoot().findViewById(R.id.popuUpTrack).setVisibility(View.GONE);
                });

        // Builds a Realise from the track's album and artist fields, with the utilizador's
        // base_files on both it and its Artista, and opens AlbumPageActivity with it as "objeto".
        activityPlaylistPageBinding.popuUpTrack.getRoot().findViewById(R.id.goToAlbum).setOnClickListener(view -> {

            activityPlaylistPageBinding.popuUpTrack.getRoot().setVisibility(View.GONE);
            Realise realise = new Realise();
            Artista artista = new Artista();
            artista.setNome(t.getArtist().getName());
            artista.setImage(t.getArtist().getImage());
            artista.setBase_files(utilizador.getBase_files());
            realise.setIdlancamento(t.getAlbum().getId());
            realise.setCapaLancamento(t.getAlbum().getImage());
            realise.setName(t.getAlbum().getName());
            realise.setType(t.getAlbum().getType());
            realise.setBase_files(utilizador.getBase_files());
            realise.setArtists(artista);
            Intent intent = new Intent(PlaylistPageActivity.this, AlbumPageActivity.class);
            intent.putExtra("objeto", realise);
            startActivity(intent);
        });

        // Queuing needs a subscription or the access flag; unlike play-all and love, the tester
        // flag does not open it.
        activityPlaylistPageBinding.popuUpTrack.getRoot().findViewById(R.id.addUpnext).setOnClickListener(view -> {
            if ((utilizador.getSubscription().isSubscription() || utilizador.getSubscription().isAccess())) {

                // An empty queue becomes a one-track queue at position 0. An EnventPosition for
                // the first row with the same id then starts it through the row-tap handler; if no
                // row has that id, nothing is posted.
                if (app.allMusicAlbs.size() <= 0) {
                    app.SONG_NUMBER_POSITION = 0;
                    app.allMusicAlbs = new ArrayList<>();
                    app.allMusicAlbs.add(t);
                    for (int i = 0; i < tracks.size(); i++) {
                        if (tracks.get(i).getIdTrack().equalsIgnoreCase(t.getIdTrack())) {
                            EventBus.getDefault().post(new EnventPosition(i));
                            break;
                        }
                    }
                } else {
                    // Otherwise the track goes right after the current entry and is marked as an
                    // up-next addition. With SONG_NUMBER_POSITION 3 it lands at index 4 and later
                    // entries shift by one. In shuffle mode the same index is used in
                    // tracksSuffle, so the next step plays it in either mode.
                    t.setUpnextAdd(true);
                    app.allMusicAlbs.add(app.SONG_NUMBER_POSITION + 1, t);
                    if (app.NEXT_RANDOM) {
                        app.tracksSuffle.add(app.SONG_NUMBER_POSITION + 1, t);
                    }
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.musicadded), Toast.LENGTH_LONG).show();
                }
                activityPlaylistPageBinding.popuUpTrack.getRoot().setVisibility(View.GONE);
            } else {
                app.DialogNoSubscrition(this);
            }
        });
    }

    /**
     * Binds the download switch. The listener runs on every change of checked state, including
     * setChecked calls made elsewhere in this class, so each programmatic check or uncheck goes
     * through these branches. Turning it on queues downloads through getPermission unless a
     * playlist download service is already running. Turning it off offers to remove the stored
     * copy, unless downloadError is set.
     */
    private void acao() {
        activityPlaylistPageBinding.switchDownload.setOnCheckedChangeListener((compoundButton, b) -> {
            if (app.useCan()) {
                // Order matters here. The subscription test comes before the on/off test, so the
                // re-entrant call caused by this setChecked(false) lands in the same branch and
                // never reaches the removal dialog.
                if (!(utilizador.getSubscription().isSubscription()
                        || utilizador.getSubscription().isAccess())
                        && utilizador.getIs_tester() != 1) {
                    activityPlaylistPageBinding.switchDownload.setChecked(false);
                    app.DialogNoSubscrition(this);
                } else if (b) {
                    try {
                        downloadError = false;
                        // When no playlist download is running, getPermission checks storage
                        // permissions and starts the service. While one is running, the switch
                        // stays on only if the head of app.tracksPlaylistTodownload belongs to
                        // this playlist; otherwise it is turned off and a toast says another
                        // playlist is downloading.
                        if (!app.isServicePlaylist) {
                            getPermission();
                        } else {
                            if (app.tracksPlaylistTodownload != null
                                    && app.tracksPlaylistTodownload.get(0).getIdPlAl() != null) {
                                if (app.tracksPlaylistTodownload.size() > 0
                                        && playList.getIdplaylist()
                                        .equalsIgnoreCase(
                                                app.tracksPlaylistTodownload.get(0).getIdPlAl()
                                        )) {
                                    activityPlaylistPageBinding.switchDownload.setChecked(true);
                                } else {
                                    activityPlaylistPageBinding.switchDownload.setChecked(false);
                                    app.Toast(getString(R.string.downloadingplaylist), getBaseContext());
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // After a download error the uncheck is silent. Otherwise the user must
                    // confirm removal, and Cancel turns the switch back on, which runs this
                    // listener again through its on branch.
                    if (!downloadError) {
                        new AlertDialog.Builder(PlaylistPageActivity.this, R.style.MyAlertDialogStyle2)
                                .setMessage(getString(R.string.nomusicoffline))
                                .setTitle(getString(R.string.removedownload))
                                .setCancelable(false).setPositiveButton(getString(R.string.remove),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Removal clears both the offline record and the stored
                                        // playlist tracks for this utilizador. It then resets
                                        // every row's progress and download flags so the list no
                                        // longer shows them as stored.
                                        databaseHandler.deleteOffline(
                                                playList.getIdplaylist()
                                        );
                                        databaseHandler.deletePlaylistTracks(
                                                playList.getIdplaylist(),
                                                utilizador.getIdutilizador()
                                        );
                                        for (int i1 = 0; i1 < tracks.size(); i1++) {
                                            tracks.get(i1).setProgress(0);
                                            tracks.get(i1).setIn_download(false);
                                            tracks.get(i1).setIsdownloaded(false);
                                        }
                                        // The pending queue becomes an empty list rather than
                                        // null, and isServicePlaylist is cleared so the next
                                        // switch-on goes straight to getPermission.
                                        app.tracksPlaylistTodownload = new ArrayList<>();
                                        app.isServicePlaylist = false;
                                        try {

                                            // deleteFiles ignores the loop counter, so it runs
                                            // once for each entry in getObbDir. The first run
                                            // empties the playlist folder and later runs find
                                            // nothing left to delete.
                                            File directory = getObbDir();
                                            if (directory.exists()) {
                                                for (int i2 = 0; i2 < directory.list().length; i2++) {
                                                    deleteFiles();
                                                }
                                            }
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                        // stopService returns without effect when no
                                        // DownloadServicePlaylist is running.
                                        stopService(
                                                new Intent(
                                                        PlaylistPageActivity.this,
                                                        DownloadServicePlaylist.class
                                                )
                                        );
                                        if (activityPlaylistPageBinding.recyclerView.getAdapter() != null) {
                                            activityPlaylistPageBinding.recyclerView.getAdapter().notifyDataSetChanged();
                                        }
                                        app.isServicePlaylist = false;
                                        // A screen opened with offline=true returns RESULT_OK and
                                        // leaves through onBackPressed once the stored copy is
                                        // gone.
                                        if (getIntent().getBooleanExtra("offline", false)) {
                                            Intent intent = new Intent();
                                            setResult(RESULT_OK, intent);
                                            onBackPressed();
                                        }
                                        dialogInterface.dismiss();
                                    }
                                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                activityPlaylistPageBinding.switchDownload.setChecked(true);
                                dialogInterface.dismiss();
                            }
                        }).show();
                    }
                }
            } else {
                app.DialogCreateAccount(PlaylistPageActivity.this);
            }
        });
    }

    /**
     * Shows the mini-player sheet and binds its controls: the history row opens
     * PlayerUpNextActivity, the heart sends a love request, and the sheet callback swaps the
     * compact and expanded headers. setOnClickListener and setBottomSheetCallback replace what an
     * earlier call set, so calling this on every playback start does not stack listeners.
     */
    private void bottomSheetBehavior() {
        activityPlaylistPageBinding.popUpSlideUp.beginning.setVisibility(View.VISIBLE);
        app.playingFrom(activityPlaylistPageBinding.popUpSlideUp.playingFrom, activityPlaylistPageBinding.popUpSlideUp.nomeAlbum);
        activityPlaylistPageBinding.popUpSlideUp.goToHistoryln.setOnClickListener(view -> {
            Intent intent = new Intent(PlaylistPageActivity.this, PlayerUpNextActivity.class);
            startActivity(intent);
        });
        activityPlaylistPageBinding.popUpSlideUp.loveTrack.setOnClickListener(view -> {
            // Love needs an account, then the access flag, a subscription or the tester flag; with
            // an account but none of these, the tap does nothing. app.lovetrack runs before
            // loveTrack, which then reads the current track's love value to choose between
            // creating and deleting the interaction.
            if (app.useCan()) {
                if (utilizador.getSubscription().isAccess()
                        || utilizador.getSubscription().isSubscription()
                        || utilizador.getIs_tester() == 1) {
                    app.lovetrack(activityPlaylistPageBinding.popUpSlideUp.loveTrack);
                    loveTrack();
                }
            } else {
                app.DialogCreateAccount(PlaylistPageActivity.this);
            }
        });
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                switch (i) {
                    // Collapsing the sheet posts AllOptsOpen("morOpt"), the same event that back
                    // handling posts while a dialog is open.
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        EventBus.getDefault().post(new AllOptsOpen("morOpt"));
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {
                View containerHead = activityPlaylistPageBinding.popUpSlideUp.containerHead;

                // BottomSheetBehavior reports offsets from 0 when collapsed to 1 when expanded.
                // Above 0.1 the compact head gives way to the full app bar. At 0.1 or below the
                // head returns and "hidePopUp" is posted once per slide callback in that range,
                // for example at offsets 0.08 and 0.02 while closing.
                if (v > 0.1) {
                    containerHead.setVisibility(View.GONE);
                    activityPlaylistPageBinding.popUpSlideUp.appBarContent.setVisibility(View.VISIBLE);
                } else {
                    containerHead.setVisibility(View.VISIBLE);
                    activityPlaylistPageBinding.popUpSlideUp.appBarContent.setVisibility(View.GONE);
                    EventBus.getDefault().post(new AudioAction("hidePopUp"));
                }
            }
        });

    }

    private void deleteFiles() {
        // Files live under obb/com.cytetec.Muska/mskp_ followed by the playlist id. Only direct
        // children are deleted; the directory itself stays.
        File dir = new File(Environment.getExternalStorageDirectory() + "/Android/obb/com.cytetec.Muska/mskp_" + playList.getIdplaylist());
        // isDirectory is false when the folder does not exist, so a playlist that was never stored
        // leaves nothing to do.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                new File(dir, children[i]).delete();
            }
        }
    }

    /**
     * Sends the removal body built by DialogDeleteTrack. On HTTP 200 it rebuilds the track and
     * artist lists from the playlist returned in the reply; unlike setData, it inserts no "Ads"
     * rows. Any other status only dismisses the progress dialog, and a failed call does the same
     * without a message.
     */
    private void deleteTrack(JsonObject body) {
        progressDialog = new ProgressDialog(PlaylistPageActivity.this, R.style.MyAlertDialogStyle2);
        // The progress dialog is cancelable, so the user can dismiss it while the request
        // continues. onResponse and onFailure dismiss it again either way.
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.removing_track));
        progressDialog.show();
        ServiceGenerator.getApiNode()
                .deleteTrack(
                        playList.getIdplaylist(),
                        body,
                        app.AuthorizationNode
                )
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        progressDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                // The body is parsed before any list is replaced, so a parse error
                                // jumps to the catch and leaves the old lists and adapters in
                                // place.
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                // The new lists get new adapters before being filled. Each adapter
                                // holds the same list object, so the rows added below appear after
                                // notifyDataSetChanged.
                                tracks = new ArrayList<>();
                                artistas = new ArrayList<>();
                                activityPlaylistPageBinding.recyclerView.setAdapter(
                                        new AdapterTrackPlaylist(
                                                PlaylistPageActivity.this,
                                                tracks,
                                                playList,
                                                utilizador
                                        )
                                );
                                activityPlaylistPageBinding.rvArtista.setAdapter(
                                        new AdapterArtistasPlaylist(
                                                PlaylistPageActivity.this,
                                                artistas
                                        )
                                );
                                // Each returned track gets the base_files prefix from the stored
                                // user info and this playlist's id, name and user_type, as in
                                // setData, so tracks later queued from these rows carry this
                                // playlist's id.
                                JSONArray jsonArray = jsonObject.getJSONArray("tracks");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    Track track = new Gson().fromJson(jsonArray.getString(i), Track.class);
                                    track.setBase_files(
                                            databaseHandler.getUserInfoDecoded().getBase_files()
                                    );
                                    track.setIdPlAl(playList.getIdplaylist());
                                    track.setNomePlAl(
                                            playList.getNomePlayList()
                                    );
                                    track.setUser_type(
                                            playList.getUser_type()
                                    );
                                    tracks.add(track);
                                }
                                // An empty playlist hides the artist strip and shows the add-songs
                                // button to the creator or a canEdit viewer.
                                if (tracks.size() == 0) {
                                    activityPlaylistPageBinding.artistContainer.setVisibility(View.GONE);
                                    if (utilizador.getIdutilizador().equals(playList.getCreated_by().getId())
                                            || canEdit) {
                                        activityPlaylistPageBinding.searchSongs.setVisibility(View.VISIBLE);
                                    }
                                }
                                // If something is queued, the playing row is re-marked in the
                                // fresh list from whichever queue NEXT_RANDOM selects.
                                if (app.allMusicAlbs.size() > 0) {
                                    if (app.NEXT_RANDOM) {
                                        updateSongPlayingShuffle();
                                    } else {
                                        updateSongPlaying();
                                    }
                                }
                                if (activityPlaylistPageBinding.recyclerView.getAdapter() != null) {
                                    activityPlaylistPageBinding.recyclerView.getAdapter().notifyDataSetChanged();
                                }
                                // Artists are only rebuilt when the reply has an "artists" key.
                                // Without it, the strip keeps the empty adapter set above.
                                if (jsonObject.has("artists")) {
                                    JSONArray artistAnterior = new JSONArray(jsonObject.getString("artists"));
                                    activityPlaylistPageBinding.numTrack.setText(jsonObject.getString("count_tracks")
                                            + " " + getResources().getString(R.string.tracks));
                                    String durationTrack = jsonObject.getString("duration");
                                    // Same "hh:mm" slicing as in setData; the label shows the
                                    // follower count, as in setData. A shorter string throws and lands
                                    // in the outer catch, so the removal toast is not shown.
                                    String hora = durationTrack.substring(0, 2);
                                    String minuto = durationTrack.substring(3, 5);
                                    // A count of "0" shows the no-followers text. Any other value
                                    // is shown followed by the followers label, for example "7"
                                    // and the label.
                                    if (playList.getQuantidadeGosta().equalsIgnoreCase("0")) {
                                        activityPlaylistPageBinding.hourminute.setText(getString(R.string.no_followers));
                                    } else {
                                        activityPlaylistPageBinding.hourminute.setText(playList.getQuantidadeGosta() + " " + getString(R.string.followers));
                                    }
                                    if (artistAnterior.length() > 0) {
                                        activityPlaylistPageBinding.artistContainer.setVisibility(View.VISIBLE);
                                        for (int i = 0; i < artistAnterior.length(); i++) {
                                            Artista artista = new Gson().fromJson(artistAnterior.getString(i), Artista.class);
                                            artista.setBase_files(
                                                    utilizador.getBase_files()
                                            );
                                            artistas.add(artista);
                                        }
                                        if (activityPlaylistPageBinding.rvArtista.getAdapter() != null) {
                                            activityPlaylistPageBinding.rvArtista.getAdapter().notifyDataSetChanged();
                                        }
                                    }
                                }
                                // The removal toast comes last, so it appears only when every
                                // parse step above succeeded.
                                app.Toast(getString(R.string.song_remove), getBaseContext());

                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Sends the follow state to the server after onClick has already flipped it on screen. The
     * flag's new value picks the call: "1" creates a follow interaction and "0" deletes it. Only a
     * network failure undoes the flip; any HTTP reply, whatever its status, is left as is.
     */
    private void followPlaylist() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", "playlist");
        jsonObject.addProperty("user_id", utilizador.getIdutilizador());
        jsonObject.addProperty("id_content", playList.getIdplaylist());
        jsonObject.addProperty("action", "follow");
        jsonObject.addProperty("details", "");
        Call<ResponseBody> goalUpdate;
        Callback<ResponseBody> callback;
        // Example: with a count of "12" and follow "0", onClick shows "13" and sets "1". If this
        // create request then fails, the failure branch restores "12" and "0".
        if (playList.getFollow().equalsIgnoreCase("1")) {
            goalUpdate = ServiceGenerator.getApiNode().createInteraction(jsonObject,
                    "follow",
                    app.AuthorizationNode);
            callback = new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // The flag is read again when the failure arrives. The count is only
                    // decremented if the flag still shows the follow this request set; otherwise
                    // only the button is reset.
                    if (playList.getFollow().equalsIgnoreCase("1")) {
                        playList.setFollow("0");
                        playList.setQuantidadeGosta(String.valueOf(Integer.parseInt(playList.getQuantidadeGosta()) - 1));
                        activityPlaylistPageBinding.followPlaylistClick.setText(getString(R.string.follow));
                        activityPlaylistPageBinding.followPlaylistClick.setBackgroundResource(R.drawable.shape_follow);
                        activityPlaylistPageBinding.hourminute.setText(String.format("%s %s", playList.getQuantidadeGosta(), getString(R.string.followers)));

                    } else {
                        playList.setFollow("0");
                        activityPlaylistPageBinding.followPlaylistClick.setText(getString(R.string.follow));
                        activityPlaylistPageBinding.followPlaylistClick.setBackgroundResource(R.drawable.shape_follow);
                    }
                }
            };
        } else {
            goalUpdate = ServiceGenerator.getApiNode().deleteInteraction(playList.getIdplaylist(),
                    "follow",
                    app.AuthorizationNode);
            callback = new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        new JSONObject(response.body().string());
                        Log.e("responseDelete", response.body().string());
                        Log.e("responseDelete", response.code() + "");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    // The delete failure restores the follow only if the flag is still "0", adding
                    // one back to the count.
                    if (playList.getFollow().equalsIgnoreCase("0")) {
                        playList.setFollow("1");
                        playList.setQuantidadeGosta(String.valueOf(Integer.parseInt(playList.getQuantidadeGosta()) + 1));
                        activityPlaylistPageBinding.followPlaylistClick.setText(getString(R.string.following));
                        activityPlaylistPageBinding.followPlaylistClick.setBackgroundResource(R.drawable.shape_following);
                        activityPlaylistPageBinding.hourminute.setText(String.format("%s %s", playList.getQuantidadeGosta(), getString(R.string.followers)));
                    }
                }
            };
        }

        // The chosen call is enqueued with its callback, so the result arrives on the main thread
        // after this method returns.
        goalUpdate.enqueue(callback);

    }

    /**
     * Starts DownloadServicePlaylist for this playlist once both storage permissions are granted,
     * and otherwise asks for them. If the playlist is already saved for this utilizador, only
     * tracks not yet stored are sent, with existente=true, and nothing starts when none are
     * missing. Otherwise every track is sent once, with existente=false. "Ads" rows are never
     * sent, and exceptions from the database or the service start are printed and swallowed.
     */
    private void getPermission() {
        String[] permissoes = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        tracksInexistente = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            try {
                if (databaseHandler.isPlaylistSaved(playList.getIdplaylist(), utilizador.getIdutilizador())) {
                    try {

                        for (Track t : tracks) {
                            boolean isIn = false;
                            // The stored list is fetched again for each row, so a playlist of n
                            // rows costs n reads.
                            for (Track t1 : databaseHandler.getPlaylistTracks(playList.getIdplaylist(), utilizador.getIdutilizador())) {
                                if (t.getIdTrack().equalsIgnoreCase(t1.getIdTrack()))
                                    isIn = true;
                            }
                            if (!isIn && !"Ads".equals(t.getId()))
                                tracksInexistente.add(t);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        if (tracksInexistente.size() > 0) {
                            Intent downloadQueue = new Intent(PlaylistPageActivity.this, DownloadServicePlaylist.class);

                            downloadQueue.putExtra("object", tracksInexistente);
                            downloadQueue.putExtra("playlist", playList);
                            downloadQueue.putExtra("existente", true);
                            startService(downloadQueue);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else {
                    // Duplicate ids are dropped and the first occurrence is kept. Rows A, B, an
                    // "Ads" placeholder and A again give the service A and B.
                    ArrayList<Track> tracks2 = new ArrayList<>();
                    for (Track t : tracks) {
                        boolean isIn = false;
                        for (Track t1 : tracks2) {
                            if (t.getIdTrack().equalsIgnoreCase(t1.getIdTrack()))
                                isIn = true;
                        }
                        if (!isIn && !"Ads".equals(t.getId()))
                            tracks2.add(t);
                    }
                    // The intent carries the track list as "object", the PlayList as "playlist",
                    // and existente, which says whether a stored copy already exists.
                    Intent downloadQueue = new Intent(PlaylistPageActivity.this, DownloadServicePlaylist.class);
                    downloadQueue.putExtra("object", tracks2);
                    downloadQueue.putExtra("playlist", playList);
                    downloadQueue.putExtra("existente", false);
                    startService(downloadQueue);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Request code 1234 is matched in onRequestPermissionsResult, which calls this method
            // again once every requested permission is granted.
            ActivityCompat.requestPermissions(PlaylistPageActivity.this, permissoes, 1234);
        }
    }

    /**
     * Fetches the playlist from the server and passes the body to setData. A non-2xx reply has a
     * null body, which setData's outer catch absorbs before it hides the spinner. A network
     * failure hides the spinner, shows the content box and toasts the no-connection message.
     */
    private void getPlaylistTrack() {
        ServiceGenerator.getApiNode()
                .getPlaylistNode(
                        playList.getIdplaylist(),
                        app.AuthorizationNode
                )
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        setData(response.body());
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                        activityPlaylistPageBinding.loading.setVisibility(View.GONE);
                        activityPlaylistPageBinding.box1.setVisibility(View.VISIBLE);
                        app.Toast(getString(R.string.no_internet_connection), getBaseContext());
                    }
                });
    }

    /**
     * Resyncs the screen with shared playback on each resume. With a non-empty queue it takes the
     * current entry from tracksSuffle or allMusicAlbs by NEXT_RANDOM, refreshes the mini player
     * and play icon, re-highlights the row, and puts a fresh FragmentPlayer(false) under the
     * "player" tag. It then reapplies download marks for the head of a pending download for this
     * playlist and for every row found in local storage. While tracks is still empty, as before
     * the first server reply is parsed, the row loops do nothing and setData does its own marking.
     */
    private void getSongPlaying() {
        if (app.allMusicAlbs.size() > 0) {
            ArrayList<Track> song = app.NEXT_RANDOM ? app.tracksSuffle : app.allMusicAlbs;
            currentTrack = song.get(app.SONG_NUMBER_POSITION);
            if (app.NEXT_RANDOM) {
                if (app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getLove() == 1)
                    activityPlaylistPageBinding.popUpSlideUp.loveTrack.setImageResource(R.drawable.love_track);
                else
                    activityPlaylistPageBinding.popUpSlideUp.loveTrack.setImageResource(R.drawable.love_empty);
                if (app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getColor() != null) {
                    activityPlaylistPageBinding.popUpSlideUp.background.setBackgroundColor(Color.parseColor(app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getColor()));
                } else {
                    activityPlaylistPageBinding.popUpSlideUp.background.setBackgroundColor(Color.parseColor(
                            "#19233a"
                    ));
                }
                activityPlaylistPageBinding.popUpSlideUp.setTrack(app.tracksSuffle.get(app.SONG_NUMBER_POSITION));
                updateSongPlayingShuffle();
            } else {
                if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getColor() != null) {
                    activityPlaylistPageBinding.popUpSlideUp.background.setBackgroundColor(Color.parseColor(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getColor()));
                } else {
                    activityPlaylistPageBinding.popUpSlideUp.background.setBackgroundColor(Color.parseColor(
                            "#19233a"
                    ));
                }
                if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getLove() == 1)
                    activityPlaylistPageBinding.popUpSlideUp.loveTrack.setImageResource(R.drawable.love_track);
                else
                    activityPlaylistPageBinding.popUpSlideUp.loveTrack.setImageResource(R.drawable.love_empty);
                activityPlaylistPageBinding.popUpSlideUp.setTrack(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION));
                updateSongPlaying();
            }
            // SONG_PAUSED picks the icon, so a track paused while this screen was away shows play
            // on return.
            if (app.SONG_PAUSED)
                activityPlaylistPageBinding.popUpSlideUp.containerPlay.setImageResource(R.drawable.ic_play_new);
            else
                activityPlaylistPageBinding.popUpSlideUp.containerPlay.setImageResource(R.drawable.ic_pause);
            // A new FragmentPlayer(false) goes in either way. replace is used when a "player"
            // fragment already exists, so only one stays under that tag.
            if (fragmentManager.findFragmentByTag("player") != null) {
                Fragment fragment = new FragmentPlayer(false);
                fragmentManager.beginTransaction().replace(
                        R.id.details_fragment2,
                        fragment,
                        "player"
                ).commit();
            } else {
                Fragment fragment = new FragmentPlayer(false);
                fragmentManager.beginTransaction().add(
                        R.id.details_fragment2,
                        fragment,
                        "player"
                ).commit();
            }
            bottomSheetBehavior();
        }
        // Only the head of app.tracksPlaylistTodownload is treated as in progress. Its row is
        // shown as downloading and the switch is turned on, which runs the acao listener.
        if (app.tracksPlaylistTodownload != null && app.tracksPlaylistTodownload.size() > 0
                && app.tracksPlaylistTodownload.get(0).getIdPlAl() != null) {
            if (app.tracksPlaylistTodownload.size() > 0 && playList.getIdplaylist()
                    .equalsIgnoreCase(
                            app.tracksPlaylistTodownload.get(0).getIdPlAl()
                    )) {
                for (int i = 0; i < tracks.size(); i++) {
                    if (tracks.get(i).getIdTrack().equalsIgnoreCase(
                            app.tracksPlaylistTodownload.get(0).getIdTrack()
                    )) {
                        tracks.get(i).setIn_download(true);
                        tracks.get(i).setIsdownloaded(false);
                    }
                }
                activityPlaylistPageBinding.switchDownload.setChecked(true);
            }
        }
        // Rows found in the stored playlist are marked downloaded. Rows not found keep their
        // current flag here, unlike setData, which also clears it.
        try {
            for (Track t : tracks) {
                for (Track t1 : databaseHandler.getPlaylistTracks(playList.getIdplaylist(), utilizador.getIdutilizador())) {
                    if (t1.getIdTrack().equalsIgnoreCase(t.getIdTrack())) {
                        t.setIsdownloaded(true);
                    }
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (activityPlaylistPageBinding.recyclerView.getAdapter() != null) {
            activityPlaylistPageBinding.recyclerView.getAdapter().notifyDataSetChanged();
        }

    }

    /**
     * Sends a love or unlove for the current queue entry, chosen by NEXT_RANDOM. A love value of 1
     * creates the interaction, using app.Authorization(getBaseContext()), and hands the HTTP
     * status to app.loveTrackError with the heart icon and track. Any other value deletes it using
     * AuthorizationNode. Network failures are ignored or only printed.
     */
    private void loveTrack() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", "track");
        jsonObject.addProperty("user_id", utilizador.getIdutilizador());
        jsonObject.addProperty("id_type", app.NEXT_RANDOM ? app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getIdTrack() : app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getIdTrack());
        jsonObject.addProperty("subtype", "");
        jsonObject.addProperty("action", "love");
        // The track is captured when the call is built, so the reply is matched against the track
        // that was current at the tap even if the queue moves on before the reply arrives.
        final Track track = app.NEXT_RANDOM ? app.tracksSuffle.get(app.SONG_NUMBER_POSITION) : app.allMusicAlbs.get(app.SONG_NUMBER_POSITION);
        final Call<ResponseBody> goalUpdate;
        final Callback<ResponseBody> callback;
        if ((app.NEXT_RANDOM ? app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getLove() : app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getLove()) == 1) {
            goalUpdate = ServiceGenerator.getApiNode().createInteraction(jsonObject,
                    "love",
                    app.Authorization(getBaseContext()));
            callback = new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        app.loveTrackError(response.code(), activityPlaylistPageBinding.popUpSlideUp.loveTrack, track);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                }
            };
        } else {
            goalUpdate = ServiceGenerator.getApiNode().deleteInteraction(app.NEXT_RANDOM ? app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getIdTrack() : app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getIdTrack(),
                    "love",
                    app.AuthorizationNode);
            callback = new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        new JSONObject(response.body().string());
                        Log.e("responseDelete", response.body().string());
                        Log.e("responseDelete", response.code() + "");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }
            };
        }
        goalUpdate.enqueue(callback);
    }

    /**
     * Parses the playlist reply into the screen. It starts a fresh tracks list and adapter,
     * replaces playList with the parsed object, and sets the follow button, owner-only controls
     * and counts. It fills the rows with an "Ads" placeholder after each ten tracks, builds the
     * artist strip and flags the playing row. A second block then sets the download switch and
     * each row's stored state. The inner and outer catches let later steps run after a parse
     * error, and the spinner is hidden in every case.
     */
    private void setData(ResponseBody responseBody) {
        try {
            tracks = new ArrayList<>();
            // The adapter is created on the new empty list first, so a later exception leaves an
            // empty list on screen rather than the previous rows.
            activityPlaylistPageBinding.recyclerView.setAdapter(
                    new AdapterTrackPlaylist(PlaylistPageActivity.this, tracks, playList, utilizador)
            );
            JSONObject jsonObject = new JSONObject(responseBody.string());
            try {
                JSONArray jsonArray = new JSONArray(jsonObject.getString("tracks"));
                // The whole reply is parsed into a new PlayList. follow and followers are then
                // copied in as strings, and base_files comes from the utilizador.
                playList = new Gson().fromJson(jsonObject.toString(), PlayList.class);
                playList.setBase_files(utilizador.getBase_files());
                Log.e("**********", playList.getUser_type() + "");
                playList.setFollow(jsonObject.getString("follow"));
                playList.setQuantidadeGosta(jsonObject.getString("followers"));
                // The cover loads only when the playlist has images, using the first entry of
                // getUrlImage.
                if (playList.getImages().size() > 0)
                    ImageBindingAdapter.loadImageNr(activityPlaylistPageBinding.masked, playList.getUrlImage().get(0));
                if (playList.getFollow().equalsIgnoreCase("1")) {
                    activityPlaylistPageBinding.followPlaylistClick.setText(getString(R.string.following));
                    activityPlaylistPageBinding.followPlaylistClick.setBackgroundResource(R.drawable.shape_following);
                } else {
                    activityPlaylistPageBinding.followPlaylistClick.setText(getString(R.string.follow));
                    activityPlaylistPageBinding.followPlaylistClick.setBackgroundResource(R.drawable.shape_follow);
                }

                playList.setNomeUtilizador(
                        getString(R.string.by) + " " + playList.getCreated_by().getName()
                );
                ImageBindingAdapter.loadImageNr(activityPlaylistPageBinding.foto,
                        utilizador.getBase_files() + playList.getCreated_by().getImage()
                );

                // Creator or canEdit viewers lose the follow button, and others lose add-songs.
                // For a canEdit viewer who is not the creator, the created_by check further down
                // shows the follow button again.
                if (utilizador.getIdutilizador().equals(
                        playList.getCreated_by().getId()) || canEdit) {
                    activityPlaylistPageBinding.followPlaylistClick.setVisibility(View.GONE);
                } else {
                    activityPlaylistPageBinding.searchSongs.setVisibility(View.GONE);
                }
                // For a non-creator, the options button is shown only with canEdit. For the
                // creator it keeps its layout visibility.
                if (!utilizador.getIdutilizador().equalsIgnoreCase(
                        playList.getCreated_by().getId()
                )) {
                    activityPlaylistPageBinding.more.setVisibility(canEdit ? View.VISIBLE : View.GONE);
                }
                if (playList.getFollow() != null) {
                    if (playList.getFollow().equalsIgnoreCase("0")) {
                        activityPlaylistPageBinding.followPlaylistClick.setText(getString(R.string.follow));
                        activityPlaylistPageBinding.followPlaylistClick.setBackgroundResource(R.drawable.shape_follow);
                    } else {
                        activityPlaylistPageBinding.followPlaylistClick.setText(getString(R.string.following));
                        activityPlaylistPageBinding.followPlaylistClick.setBackgroundResource(R.drawable.shape_following);
                    }
                }
                if (playList.getCreated_by() != null) {
                    if (!playList.getCreated_by().getId().equalsIgnoreCase(utilizador.getIdutilizador())) {
                        activityPlaylistPageBinding.followPlaylistClick.setVisibility(View.VISIBLE);
                    }
                }
                // Placeholders sit before track indices 10, 20 and so on. For example, 25 tracks
                // give 27 rows: tracks 0 to 9, an "Ads" row, tracks 10 to 19, another "Ads" row,
                // then tracks 20 to 24.
                for (int i = 0; i < jsonArray.length(); i++) {
                    Track track = new Gson().fromJson(jsonArray.getString(i), Track.class);
                    track.setBase_files(databaseHandler.getUserInfoDecoded().getBase_files());
                    track.setIdPlAl(playList.getIdplaylist());
                    track.setNomePlAl(playList.getNomePlayList());
                    track.setUser_type(playList.getUser_type());
                    // an ad placeholder goes in after every ten tracks
                    if (i % 10 == 0 && i != 0) {
                        Track ads = new Track();
                        ads.setId("Ads");
                        tracks.add(ads);
                    }
                    tracks.add(track);
                }
                // Binding the parsed playlist refreshes the header fields bound to it.
                activityPlaylistPageBinding.setPlaylist(playList);
                // The download switch row is hidden when no tracks came back.
                if (tracks != null && tracks.size() == 0) {
                    activityPlaylistPageBinding.contentSwitch.setVisibility(View.GONE);
                } else {
                    activityPlaylistPageBinding.contentSwitch.setVisibility(View.VISIBLE);
                }
                // A missing "artists" key throws here and skips the counts, the artist strip and
                // the row highlighting, which all come after it.
                JSONArray jsonArray1 = new JSONArray(jsonObject.getString("artists"));
                artistas = new ArrayList<>();
                activityPlaylistPageBinding.numTrack.setText(jsonObject.getString("count_tracks") + " " + getResources().getString(R.string.tracks));
                // duration must hold at least five characters. A shorter value throws and jumps to
                // the inner catch, skipping the follower text, artist strip, row highlight and
                // empty-list button, while the download block below still runs.
                String durationTrack = jsonObject.getString("duration");
                String hora = durationTrack.substring(0, 2);
                String minuto = durationTrack.substring(3, 5);
                if (playList.getQuantidadeGosta().equalsIgnoreCase("0")) {
                    activityPlaylistPageBinding.hourminute.setText(getString(R.string.no_followers));
                } else {
                    activityPlaylistPageBinding.hourminute.setText(playList.getQuantidadeGosta() + " " + getString(R.string.followers));
                }
                if (jsonArray1.length() > 0) {
                    activityPlaylistPageBinding.artistContainer.setVisibility(View.VISIBLE);
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        Artista artista = new Gson().fromJson(jsonArray1.getString(i), Artista.class);
                        artista.setBase_files(utilizador.getBase_files());
                        artistas.add(artista);
                    }
                    artistasPlaylist = new AdapterArtistasPlaylist(PlaylistPageActivity.this, artistas);
                    activityPlaylistPageBinding.rvArtista.setLayoutManager(new LinearLayoutManager(getBaseContext(), RecyclerView.HORIZONTAL, false));
                    // The spacing decoration is added only once, so reloads that rebuild the
                    // adapter do not stack offsets.
                    if (activityPlaylistPageBinding.rvArtista.getItemDecorationCount() == 0) {
                        activityPlaylistPageBinding.rvArtista.addItemDecoration(new DecorationInicio(38));
                    }
                    activityPlaylistPageBinding.rvArtista.setAdapter(artistasPlaylist);

                }
                // The playing row is flagged only when the current queue entry's idPlAl is this
                // playlist. A row must match both its number and its id, and the search stops at
                // the first match.
                if (app.NEXT_RANDOM) {
                    if (app.tracksSuffle.size() > 0 && app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getIdPlAl().equalsIgnoreCase(
                            playList.getIdplaylist()
                    )) {
                        for (int i = 0; i < tracks.size(); i++) {
                            if (tracks.get(i).getNumber() == app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getNumber()) {
                                if (tracks.get(i).getIdTrack().equalsIgnoreCase(app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getIdTrack())) {
                                    tracks.get(i).setPlayng(true);
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    if (app.allMusicAlbs.size() > 0 && app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getIdPlAl() != null) {
                        if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getIdPlAl().equalsIgnoreCase(
                                playList.getIdplaylist()
                        )) {
                            for (int i = 0; i < tracks.size(); i++) {
                                if (tracks.get(i).getNumber() == app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getNumber()) {
                                    if (tracks.get(i).getIdTrack().equalsIgnoreCase(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getIdTrack())) {
                                        tracks.get(i).setPlayng(true);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // With no rows, the creator or a canEdit viewer gets the add-songs button.
                if (tracks.size() == 0) {
                    if (utilizador.getIdutilizador().equalsIgnoreCase(
                            playList.getCreated_by().getId()
                    ) || canEdit) {
                        activityPlaylistPageBinding.searchSongs.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // Only a playlist saved for this utilizador can have its switch set here. For an
                // unsaved one, the switch keeps its current state unless a pending download
                // changes it below.
                if (databaseHandler.isPlaylistSaved(playList.getIdplaylist(), utilizador.getIdutilizador())) {
                    try {
                        tracksInexistente = new ArrayList<>();
                        for (Track t : tracks) {
                            boolean isIn = false;
                            for (Track t1 : databaseHandler.getPlaylistTracks(playList.getIdplaylist(), utilizador.getIdutilizador())) {
                                if (t.getIdTrack().equalsIgnoreCase(t1.getIdTrack()))
                                    isIn = true;
                            }
                            if (!isIn && !"Ads".equals(t.getId()))
                                tracksInexistente.add(t);
                        }
                        // The switch is on only when every track row ("Ads" rows aside) is already
                        // in the local store.
                        if (tracksInexistente.size() == 0) {
                            activityPlaylistPageBinding.switchDownload.setChecked(true);
                        } else {
                            activityPlaylistPageBinding.switchDownload.setChecked(false);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // Every row's stored flag is set from membership in the stored list, true or
                // false, so rows no longer in storage stop showing as downloaded.
                for (Track t : tracks) {
                    boolean isInClient = false;
                    for (Track t1 : databaseHandler.getPlaylistTracks(playList.getIdplaylist(), utilizador.getIdutilizador())) {
                        if (t1.getIdTrack().equalsIgnoreCase(t.getIdTrack())) {
                            t.setIsdownloaded(true);
                            isInClient = true;
                        }
                    }
                    if (!isInClient) {
                        t.setIsdownloaded(false);
                    }
                }
                // A pending download whose head belongs to this playlist wins over the stored
                // state. The head's row shows as downloading and the switch is turned on even if
                // tracks are still missing.
                if (app.tracksPlaylistTodownload != null && app.tracksPlaylistTodownload.size() > 0
                        && playList.getIdplaylist()
                        .equalsIgnoreCase(
                                app.tracksPlaylistTodownload.get(0).getIdPlAl()
                        )) {
                    for (int i = 0; i < tracks.size(); i++) {
                        if (tracks.get(i).getIdTrack().equalsIgnoreCase(
                                app.tracksPlaylistTodownload.get(0).getIdTrack()
                        )) {
                            tracks.get(i).setIn_download(true);
                            tracks.get(i).setIsdownloaded(false);
                        }
                    }
                    activityPlaylistPageBinding.switchDownload.setChecked(true);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (activityPlaylistPageBinding.recyclerView.getAdapter() != null) {
                activityPlaylistPageBinding.recyclerView.getAdapter().notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The spinner is hidden and the content box shown whether or not parsing succeeded.
        activityPlaylistPageBinding.loading.setVisibility(View.GONE);
        activityPlaylistPageBinding.box1.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the rename dialog prefilled with the current name. Send with text calls
     * updatePlaylistName and closes the dialog; empty text shows an error on the field and keeps
     * the dialog open. updatePlaylistName reads the name from the nomePlaylist field, so that
     * field must be set before it runs.
     */
    private void showDialogSend(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.layout_dialog_creat_playlist);
        TextView enviar = (TextView) dialog.findViewById(R.id.enviar);
        nomePlaylist = (EditText) dialog.findViewById(R.id.nomePlaylist);
        nomePlaylist.setText(playList.getNomePlayList());
        enviar.setOnClickListener(view -> {
            if (nomePlaylist.getText().length() > 0) {
                updatePlaylistName();
                dialog.cancel();
            } else {
                nomePlaylist.setError(getResources().getString(R.string.playlist_name_not_be_blank));
            }
        });
        View cancelar = dialog.findViewById(R.id.cancelar);
        cancelar.setOnClickListener(view -> {
            dialog.cancel();
        });
        dialog.show();
    }

    /**
     * Sends the new name from nomePlaylist. On HTTP 200 the model, the title view and the options
     * popup are updated. Any other status only dismisses the progress dialog, and a network
     * failure also toasts the no-connection message.
     */
    private void updatePlaylistName() {
        progressDialog = new ProgressDialog(PlaylistPageActivity.this);
        progressDialog.setMessage(getResources().getString(R.string.changing_playlistname));
        progressDialog.setIndeterminate(true);
        progressDialog.show();
        JsonObject json = new JsonObject();
        json.addProperty(
                "name", nomePlaylist.getText().toString()
        );
        ServiceGenerator.getApiNode().updatePlaylistName(
                json,
                playList.getIdplaylist(),
                app.AuthorizationNode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                try {
                    Log.e("response.code", response.code() + "");
                    if (response.code() == 200) {
                        // The local name changes only after the server accepts it, using the text
                        // still held in the closed dialog's field.
                        playList.setNomePlayList(nomePlaylist.getText().toString());
                        activityPlaylistPageBinding.nome.setText(
                                nomePlaylist.getText().toString()
                        );
                        activityPlaylistPageBinding.popuUp.getRoot().setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                app.Toast(getString(R.string.no_internet_connection), getBaseContext());
            }
        });
    }

    /**
     * Flags every row whose number and id both match the allMusicAlbs entry at
     * SONG_NUMBER_POSITION and clears all others. The number is compared first: a row numbered 4
     * with the same id as a current entry numbered 5 is cleared.
     */
    private void updateSongPlaying() {
        for (int i = 0; i < tracks.size(); i++) {
            if (tracks.get(i).getNumber() == app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getNumber()) {
                if (tracks.get(i).getIdTrack().equalsIgnoreCase(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getIdTrack())) {
                    tracks.get(i).setPlayng(true);
                } else {
                    tracks.get(i).setPlayng(false);
                }
            } else {
                tracks.get(i).setPlayng(false);
            }
        }
        if (activityPlaylistPageBinding.recyclerView.getAdapter() != null) {
            activityPlaylistPageBinding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Same marking as updateSongPlaying, but matched against the tracksSuffle entry at
     * SONG_NUMBER_POSITION, since the position indexes the shuffled list while shuffle is on.
     */
    private void updateSongPlayingShuffle() {
        for (int i = 0; i < tracks.size(); i++) {
            if (tracks.get(i).getNumber() == app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getNumber()) {
                if (tracks.get(i).getIdTrack().equalsIgnoreCase(app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getIdTrack())) {
                    tracks.get(i).setPlayng(true);
                } else {
                    tracks.get(i).setPlayng(false);
                }
            } else {
                tracks.get(i).setPlayng(false);
            }
        }
        if (activityPlaylistPageBinding.recyclerView.getAdapter() != null) {
            activityPlaylistPageBinding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Gives the same result as updateSongPlaying; the order-mode "prev" event uses this entry
     * point.
     */
    private void updateSongPrevPlaying() {
        for (int i = 0; i < tracks.size(); i++) {
            if (tracks.get(i).getNumber() == app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getNumber()) {
                if (tracks.get(i).getIdTrack().equalsIgnoreCase(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getIdTrack())) {
                    tracks.get(i).setPlayng(true);
                } else {
                    tracks.get(i).setPlayng(false);
                }
            } else {
                tracks.get(i).setPlayng(false);
            }
        }
        if (activityPlaylistPageBinding.recyclerView.getAdapter() != null) {
            activityPlaylistPageBinding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Gives the same result as updateSongPlayingShuffle; shuffle-mode events with a provider use
     * this entry point.
     */
    private void updateSongPrevSuflePlaying() {
        for (int i = 0; i < tracks.size(); i++) {
            if (tracks.get(i).getNumber() == app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getNumber()) {
                if (tracks.get(i).getIdTrack().equalsIgnoreCase(app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getIdTrack())) {
                    tracks.get(i).setPlayng(true);
                } else {
                    tracks.get(i).setPlayng(false);
                }
            } else {
                tracks.get(i).setPlayng(false);
            }
        }
        if (activityPlaylistPageBinding.recyclerView.getAdapter() != null) {
            activityPlaylistPageBinding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Deletes the playlist on the server. On HTTP 200 it toasts, returns the PlayList to the
     * caller as RESULT_OK and goes back. Any other status, or a network failure, shows the
     * delete-error toast and stays on this screen.
     */
    void deletePlaylist2() {
        progressDialog = new ProgressDialog(PlaylistPageActivity.this, R.style.MyAlertDialogStyle2);
        progressDialog.setMessage(getString(R.string.removing_playlist));
        progressDialog.setIndeterminate(true);
        progressDialog.show();
        ServiceGenerator.getApiNode().deletePlaylist(
                playList.getIdplaylist(),
                app.AuthorizationNode)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            progressDialog.dismiss();
                            if (response.code() == 200) {
                                Toast.makeText(PlaylistPageActivity.this.getBaseContext(), PlaylistPageActivity.this.getString(R.string.playlist_deleted), Toast.LENGTH_LONG).show();
                                Intent goHome = new Intent();
                                goHome.putExtra("playlist", playList);
                                setResult(RESULT_OK, goHome);
                                onBackPressed();
                            } else {
                                Toast.makeText(PlaylistPageActivity.this.getBaseContext(), PlaylistPageActivity.this.getString(R.string.error_delet_playlist), Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(PlaylistPageActivity.this.getBaseContext(), PlaylistPageActivity.this.getString(R.string.error_delet_playlist), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * LocaleHelper.onAttach wraps the base context before the activity uses it, so resources load
     * in the locale it supplies.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    /**
     * Request 14 with RESULT_OK re-flags rows by id alone against allMusicAlbs. Request 220 comes
     * from SearchActivity: the returned tracks are appended and, if the list is then non-empty,
     * the playlist is reloaded from the server.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 14 && resultCode == RESULT_OK) {
            for (int i = 0; i < tracks.size(); i++) {
                if (tracks.get(i).getIdTrack().equalsIgnoreCase(
                        app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getIdTrack())) {
                    tracks.get(i).setPlayng(true);
                } else {
                    tracks.get(i).setPlayng(false);
                }
            }
            if (activityPlaylistPageBinding.recyclerView.getAdapter() != null) {
                activityPlaylistPageBinding.recyclerView.getAdapter().notifyDataSetChanged();
            }
        } else if (requestCode == 220 && resultCode == RESULT_OK) {
            ArrayList<Track> tr = (ArrayList<Track>) data.getSerializableExtra(
                    "track"
            );
            // setData replaces tracks with a new list, so the appended items only decide whether
            // the reload happens; the screen then shows the server's copy.
            tracks.addAll(tr);
            if (tracks.size() > 0) {
                activityPlaylistPageBinding.searchSongs.setVisibility(View.GONE);
                activityPlaylistPageBinding.loading.setVisibility(View.VISIBLE);
                getPlaylistTrack();
                activityPlaylistPageBinding.rvArtista.setNestedScrollingEnabled(false);
            }
        }
    }

    /**
     * Back first records the playlist as the result when the screen was opened with isCreat, so
     * the caller gets it on any exit. Then, in this order, an open track popup is closed, an open
     * dialog is told to close through AllOptsOpen, or an expanded sheet is collapsed. Only when
     * none of these apply does the activity finish.
     */
    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("isCreat", false)) {
            Intent goHome = new Intent();
            goHome.putExtra("playlist", playList);
            setResult(RESULT_OK, goHome);
        }
        if (activityPlaylistPageBinding.popuUpTrack.getRoot().getVisibility() == View.VISIBLE) {
            activityPlaylistPageBinding.popuUpTrack.getRoot().setVisibility(View.GONE);
            return;
        }
        if (app.isDailogOpen) {
            EventBus.getDefault().post(new AllOptsOpen("morOpt"));
        } else if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Click target for the data-bound layout and the mini player, dispatched by view id. Every
     * branch runs inside one try, so an exception in any of them is printed and the tap is
     * dropped.
     */
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                // The back control in the sheet closes an open options dialog first, and otherwise
                // collapses the sheet.
                case R.id.back:
                    if (app.isDailogOpen) {
                        EventBus.getDefault().post(new AllOptsOpen("morOpt"));
                    } else {
                        if (bottomSheetBehavior != null)
                            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                    break;
                case R.id.containerHead:
                    if (bottomSheetBehavior != null)
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    break;
                case R.id.plyAll:
                    // Play-all needs the access flag, a subscription or the tester flag.
                    if (!utilizador.getSubscription().isAccess() && !utilizador.getSubscription().isSubscription()
                            && utilizador.getIs_tester() != 1) {
                        app.DialogNoSubscrition(this);
                        break;
                    }
                    try {
                        app.animationButton(
                                activityPlaylistPageBinding.plyAll
                        );
                        // Play-all copies the rows, without the ad placeholders, into the queue,
                        // shuffles a second copy, starts at its first entry and turns shuffle on.
                        // Rows are highlighted by number only.
                        if (tracks != null && tracks.size() > 0) {
                            // controlador is set to 0 while the queues are rebuilt and to 1 once
                            // the position is reset.
                            app.controlador = 0;
                            app.tracksSuffle = new ArrayList<>();
                            app.allMusicAlbs = new ArrayList<>();
                            for (Track t : tracks) {
                                if (!"Ads".equals(t.getId())) {
                                    app.allMusicAlbs.add(t);
                                }
                            }
                            app.tracksSuffle.addAll(app.allMusicAlbs);
                            Collections.shuffle(app.tracksSuffle);
                            app.SONG_NUMBER_POSITION = 0;
                            app.controlador = 1;
                            activityPlaylistPageBinding.popUpSlideUp.setTrack(app.tracksSuffle.get(app.SONG_NUMBER_POSITION));
                            if (app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getColor() != null) {
                                activityPlaylistPageBinding.popUpSlideUp.background.setBackgroundColor(Color.parseColor(app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getColor()));
                            } else {
                                activityPlaylistPageBinding.popUpSlideUp.background.setBackgroundColor(Color.parseColor(
                                        "#19233a"
                                ));
                            }
                            if (app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getLove() == 1)
                                activityPlaylistPageBinding.popUpSlideUp.loveTrack.setImageResource(R.drawable.love_track);
                            else
                                activityPlaylistPageBinding.popUpSlideUp.loveTrack.setImageResource(R.drawable.love_empty);
                            for (int i = 0; i < tracks.size(); i++) {
                                if (tracks.get(i).getNumber() == app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getNumber()) {
                                    tracks.get(i).setPlayng(true);
                                } else {
                                    tracks.get(i).setPlayng(false);
                                }
                            }
                            // NEXT_RANDOM is set before the events below, so the "passnext" this
                            // activity also receives is handled by its shuffle branch with the new
                            // tracksSuffle.
                            app.NEXT_RANDOM = true;
                            activityPlaylistPageBinding.recyclerView.getAdapter().notifyDataSetChanged();
                            // Player fragment handling matches the row-tap handler: the fragment
                            // is rebuilt only if the service reports it destroyed, or added when
                            // no service has started.
                            if (app.isServiceStarted) {
                                if (app.isServiceDestroy) {
                                    Fragment fragment = new FragmentPlayer(true);
                                    fragmentManager.beginTransaction().replace(
                                            R.id.details_fragment2,
                                            fragment,
                                            "player"
                                    ).commit();
                                }
                                EventBus.getDefault().post(new AudioAction("passnext"));
                            } else {
                                Fragment fragment = new FragmentPlayer(true);
                                fragmentManager.beginTransaction().add(
                                        R.id.details_fragment2,
                                        fragment,
                                        "player"
                                ).commit();
                            }
                            EventBus.getDefault().post(new AudioAction("play"));
                            bottomSheetBehavior();
                        }
                        // ClearSuffle("add") is posted even when there were no rows to play.
                        EventBus.getDefault().post(new ClearSuffle("add"));
                    } catch (Exception ex) {
                    }
                    break;

                case R.id.share:
                    // The country code is lowercased with Locale.ROOT, so the link text does not
                    // depend on the device's language rules.
                    app.share("https://share.tunes.example/playlist/" + playList.getIdplaylist() + "/" + utilizador.getCountry_code().toLowerCase(Locale.ROOT), this);
                    break;
                case R.id.donoPlaylist:
                    // Playlists whose user_type is "user_sys" do not open a user page.
                    if (!playList.getUser_type().equalsIgnoreCase("user_sys")) {
                        Intent intent = new Intent(PlaylistPageActivity.this, UserPageActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("id", playList.getCreated_by().getId());
                        intent.putExtra("name", playList.getCreated_by().getName());
                        intent.putExtra("image", playList.getCreated_by().getImage());
                        startActivity(intent);
                    }
                    break;
                // Follow needs an account. The result is set first so the caller receives the
                // playlist. The button, flag and count then flip at once, and followPlaylist sends
                // the change, undoing it only if the request fails. Example: following at a count
                // of "9" shows "10", and unfollowing at "10" shows "9".
                case R.id.followPlaylistClick:
                    if (app.useCan()) {
                        Intent goHome = new Intent();
                        goHome.putExtra("playlist", playList);
                        setResult(RESULT_OK, goHome);
                        if (playList.getFollow().equalsIgnoreCase("0")) {
                            playList.setFollow("1");
                            playList.setQuantidadeGosta(
                                    String.valueOf(
                                            Integer.parseInt(
                                                    playList.getQuantidadeGosta()
                                            ) + 1
                                    )
                            );
                            activityPlaylistPageBinding.followPlaylistClick.setText(getString(R.string.following));
                            activityPlaylistPageBinding.followPlaylistClick.setBackgroundResource(R.drawable.shape_following);
                            activityPlaylistPageBinding.hourminute.setText(String.format("%s %s", playList.getQuantidadeGosta(), getString(R.string.followers)));

                        } else {
                            playList.setQuantidadeGosta(
                                    String.valueOf(
                                            Integer.parseInt(
                                                    playList.getQuantidadeGosta()
                                            ) - 1
                                    )
                            );
                            activityPlaylistPageBinding.followPlaylistClick.setText(getString(R.string.follow));
                            activityPlaylistPageBinding.followPlaylistClick.setBackgroundResource(R.drawable.shape_follow);
                            activityPlaylistPageBinding.hourminute.setText(String.format("%s %s", playList.getQuantidadeGosta(), getString(R.string.followers)));
                            playList.setFollow("0");
                        }
                        followPlaylist();
                    } else {
                        app.DialogCreateAccount(this);
                    }
                    break;
                // Skips forward in the active queue; inside the queue the position moves by one.
                // At the end, repeat on wraps to 0, and repeat and autoplay both off end the tap
                // with a toast. With autoplay on (the default) and repeat off, the position stays
                // on the last entry and "passnextsamevibes" is posted instead of "passnext".
                // Example: 5 entries at position 4 with repeat on gives position 0 and a normal
                // "passnext".
                case R.id.containernextclick:
                    if (app.isSubscriptionEnd) {
                        app.DialogNoSubscrition(PlaylistPageActivity.this);
                    } else {
                        if (app.isServiceDestroy) {
                            Fragment fragment = new FragmentPlayer(true);
                            fragmentManager.beginTransaction().replace(
                                    R.id.details_fragment2,
                                    fragment,
                                    "player"
                            ).commit();
                        }
                        if (app.NEXT_RANDOM) {
                            if (app.SONG_NUMBER_POSITION + 1 < app.tracksSuffle.size()) {
                                app.SONG_NUMBER_POSITION += 1;
                            } else {
                                // Only the shuffle branch resets controlador when the end is
                                // reached.
                                app.controlador = 0;
                                if (app.SONG_NEED_TO_REPEAT) {
                                    app.SONG_NUMBER_POSITION = 0;
                                } else {
                                    if (!sharedPreferences.getBoolean("autoplay", true)) {
                                        Toast.makeText(this, getString(R.string.notracksavailable), Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                }
                                if (app.SONG_NUMBER_POSITION + 1 == app.tracksSuffle.size()) {
                                    if (sharedPreferences.getBoolean("autoplay", true)) {
                                        EventBus.getDefault().post(new AudioAction("passnextsamevibes"));
                                        return;
                                    }
                                }
                            }
                            EventBus.getDefault().post(new AudioAction("passnext"));
                        } else {
                            if (app.SONG_NUMBER_POSITION + 1 < app.allMusicAlbs.size()) {
                                app.SONG_NUMBER_POSITION += 1;
                            } else {
                                if (app.SONG_NEED_TO_REPEAT) {
                                    app.SONG_NUMBER_POSITION = 0;
                                } else {
                                    if (!sharedPreferences.getBoolean("autoplay", true)) {
                                        Toast.makeText(this, getString(R.string.notracksavailable), Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                }
                                if (app.SONG_NUMBER_POSITION + 1 == app.allMusicAlbs.size()) {
                                    if (sharedPreferences.getBoolean("autoplay", true)) {
                                        EventBus.getDefault().post(new AudioAction("passnextsamevibes"));
                                        return;
                                    }
                                }
                            }
                            EventBus.getDefault().post(new AudioAction("passnext"));
                        }
                        // The pause icon is shown only after a "passnext" was posted; the early
                        // returns above leave the icon alone.
                        activityPlaylistPageBinding.popUpSlideUp.containerPlay.setImageResource(R.drawable.ic_pause);
                    }
                    break;
                // Toggles playback from SONG_PAUSED and posts the matching command. The player
                // fragment is rebuilt first if the service reports it destroyed.
                case R.id.playclick:
                    if (app.isSubscriptionEnd) {
                        app.DialogNoSubscrition(PlaylistPageActivity.this);
                    } else {
                        if (app.isServiceDestroy) {
                            Fragment fragment = new FragmentPlayer(true);
                            fragmentManager.beginTransaction().replace(
                                    R.id.details_fragment2,
                                    fragment,
                                    "player"
                            ).commit();
                        }
                        if (!app.SONG_PAUSED) {
                            EventBus.getDefault().post(new AudioAction("pause"));
                            activityPlaylistPageBinding.popUpSlideUp.containerPlay.setImageResource(R.drawable.ic_play_new);
                            app.SONG_PAUSED = true;
                        } else {
                            EventBus.getDefault().post(new AudioAction("play"));
                            activityPlaylistPageBinding.popUpSlideUp.containerPlay.setImageResource(R.drawable.ic_pause);
                            app.SONG_PAUSED = false;
                        }
                    }
                    break;
                // Search results come back through onActivityResult with request code 220.
                case R.id.searchSongs:
                    Intent intent = new Intent(PlaylistPageActivity.this, SearchActivity.class);
                    intent.putExtra("idplaylist",
                            playList.getIdplaylist());
                    intent.putExtra("usertype_playlist", playList.getUser_type());
                    startActivityForResult(intent, 220);
                    break;
                // Opens the playlist options panel and rebinds its buttons on each opening. For a
                // non-creator, remove and rename appear only with canEdit, while the creator keeps
                // the layout's defaults. The report entry is hidden though still bound.
                case R.id.more:
                    activityPlaylistPageBinding.popuUp.getRoot().setVisibility(View.VISIBLE);
                    activityPlaylistPageBinding.popuUp.getRoot().setOnClickListener(view1 -> {

                    });
                    if (!playList.getCreated_by().getId().equalsIgnoreCase(utilizador.getIdutilizador())) {
                        activityPlaylistPageBinding.popuUp.getRoot().findViewById(R.id.removePlaylist).setVisibility(canEdit ? View.VISIBLE : View.GONE);
                        activityPlaylistPageBinding.popuUp.getRoot().findViewById(R.id.mudar_nome).setVisibility(canEdit ? View.VISIBLE : View.GONE);

                    }
                    activityPlaylistPageBinding.popuUp.getRoot().findViewById(R.id.close).setOnClickListener(view1 -> {
                        activityPlaylistPageBinding.popuUp.getRoot().setVisibility(View.GONE);
                    });
                    activityPlaylistPageBinding.popuUp.getRoot().findViewById(R.id.mudar_nome).setOnClickListener(view1 -> {
                        showDialogSend(
                                PlaylistPageActivity.this
                        );
                    });
                    activityPlaylistPageBinding.popuUp.getRoot().findViewById(R.id.add_tracks).setOnClickListener(view1 -> {
                        Intent intent1 = new Intent(PlaylistPageActivity.this, SearchActivity.class);
                        intent1.putExtra("idplaylist", playList.getIdplaylist());
                        intent1.putExtra("usertype_playlist", playList.getUser_type());
                        startActivityForResult(intent1, 220);
                        activityPlaylistPageBinding.popuUp.getRoot().setVisibility(View.GONE);
                    });

                    activityPlaylistPageBinding.popuUp.getRoot().findViewById(R.id.removePlaylist).setOnClickListener(view1 -> {
                        // The confirmation text is built as HTML with the playlist name in bold,
                        // and the result of Html.fromHtml is cast to Spannable for
                        // DialogDeletePlaylist.
                        DialogDeletePlaylist((Spannable) Html.fromHtml(getString(R.string.doyouwantremove) + " <strong> " + playList.getNomePlayList() + "</strong>? "));
                    });


                    activityPlaylistPageBinding.popuUp.getRoot().findViewById(R.id.reportProblem).setVisibility(View.GONE);
                    activityPlaylistPageBinding.popuUp.getRoot().findViewById(R.id.reportProblem).setOnClickListener(view1 -> {
                        Intent intent1 = new Intent(PlaylistPageActivity.this, ReportProblemActivity.class);
                        intent1.putExtra("type", playList.getIdplaylist());
                        intent1.putExtra("typeContent", "1");
                        startActivity(intent1);
                    });
                    break;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets up the screen in a fixed order: binding, the utilizador from DatabaseHandler, the
     * playlist from extras, shared preferences, the sheet, bus registration, toolbar and header
     * gradient, then loading by mode. acao() runs last, so the switch change made in the offline
     * branch happens before any listener is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        tracks = new ArrayList<>();
        activityPlaylistPageBinding = DataBindingUtil.setContentView(
                PlaylistPageActivity.this,
                R.layout.activity_playlist_page
        );
        activityPlaylistPageBinding.setAcao(this);
        activityPlaylistPageBinding.popUpSlideUp.setAcao(this);
        databaseHandler = new DatabaseHandler(getBaseContext());
        utilizador = databaseHandler.getUserInfoDecoded();
        // An "objeto" extra gives the full PlayList; otherwise only the "id" extra is known until
        // setData replaces the object.
        if (getIntent().hasExtra("objeto")) {
            playList = (PlayList) getIntent().getSerializableExtra("objeto");
        } else {
            playList = new PlayList();
            playList.setIdplaylist(getIntent().getStringExtra("id"));
        }
        if (getIntent().hasExtra("canEdit")) {
            canEdit = getIntent().getBooleanExtra("canEdit", false);
        }
        Glide.with(getBaseContext()).load(R.drawable.muska_loading2)
                .into(activityPlaylistPageBinding.loading);
        // The "AutoPlay" preferences file holds the "autoplay" flag read by the next button, which
        // treats an unset flag as true.
        sharedPreferences = this.getSharedPreferences("AutoPlay", MODE_PRIVATE);
        activityPlaylistPageBinding.setPlaylist(playList);
        bottomSheetBehavior = BottomSheetBehavior.from(activityPlaylistPageBinding.popUpSlideUp.beginning);
        fragmentManager = getSupportFragmentManager();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        activityPlaylistPageBinding.toolbar.setTitle("");
        activityPlaylistPageBinding.toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(activityPlaylistPageBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        // A top-to-bottom gradient between the two listed colours is set on masked2; the second
        // colour is also blur2's background.
        int colors[] = new int[]{
                Color.parseColor("#00000000"),
                Color.parseColor("#10182b")
        };
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gd.setCornerRadius(0f);
        // The App instance holds the shared queue and flags read throughout this class.
        app = (App) getApplication();
        app.setActivity(this);
        if (app.isNetworkConnected()) {
            findViewById(R.id.nointernet).setVisibility(View.GONE);
        } else {
            findViewById(R.id.nointernet).setVisibility(View.VISIBLE);
        }
        activityPlaylistPageBinding.masked2.setImageDrawable(gd);
        activityPlaylistPageBinding.blur2.setBackgroundColor(
                Color.parseColor("#10182b")
        );
        activityPlaylistPageBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        activityPlaylistPageBinding.recyclerView.setNestedScrollingEnabled(false);
        // A just-created playlist starts empty: downloading is disabled, the add-songs button
        // shows and nothing is fetched.
        if (getIntent().getBooleanExtra("isCreat", false)) {
            activityPlaylistPageBinding.switchDownload.setEnabled(false);
            activityPlaylistPageBinding.loading.setVisibility(View.GONE);
            activityPlaylistPageBinding.searchSongs.setVisibility(View.VISIBLE);
        } else {
            // Offline mode reads the rows from DatabaseHandler, marks each as downloaded, stores
            // the count in quant_track and checks the switch. No server request is made.
            if (getIntent().getBooleanExtra("offline", false)) {
                try {
                    Log.e("OFFLINE", playList.toString());
                    activityPlaylistPageBinding.contentSwitch.setVisibility(View.GONE);
                    activityPlaylistPageBinding.loading.setVisibility(View.GONE);
                    tracks = databaseHandler.getPlaylistTracks(playList.getIdplaylist(), utilizador.getIdutilizador());
                    for (int i = 0; i < tracks.size(); i++) {
                        tracks.get(i).setIsdownloaded(true);
                    }
                    playList.setQuant_track(
                            String.valueOf(tracks.size())
                    );
                    activityPlaylistPageBinding.contentSwitch.setVisibility(View.VISIBLE);
                    activityPlaylistPageBinding.recyclerView.setAdapter(
                            new AdapterTrackPlaylist(PlaylistPageActivity.this, tracks, playList, utilizador)
                    );
                    activityPlaylistPageBinding.switchDownload.setChecked(true);
                } catch (Exception ex) {
                    Log.e("tracks", ex.getLocalizedMessage());
                    ex.printStackTrace();
                }
            } else {
                // Online mode fetches from the server; the reply is parsed later, in setData, on
                // the callback.
                getPlaylistTrack();
                serviceGenerator = ServiceGenerator.getInstance();
                activityPlaylistPageBinding.rvArtista.setNestedScrollingEnabled(false);
            }
        }
        // Each popup's adView is passed to app.loadBannerAds up front.
        app.loadBannerAds(utilizador, activityPlaylistPageBinding.popuUp.getRoot().findViewById(R.id.adView));
        app.loadBannerAds(utilizador, activityPlaylistPageBinding.popuUpTrack.getRoot().findViewById(R.id.adView));
        acao();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the bus if onPause has not already done so.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    protected void onPause() {
        // Because of this unregistering, events posted while another screen covers this one are
        // not received; getSongPlaying in onResume resyncs the screen instead.
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, is ignored.
        if (requestCode == 1234 && grantResults.length > 0) {
            // getPermission is retried only when every requested permission was granted.
            for (int permission : grantResults) {
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            getPermission();
        }
    }

    @Override
    protected void onResume() {
        // getSongPlaying runs before re-registering, so the screen reflects the shared state as it
        // stands on return.
        super.onResume();
        getSongPlaying();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delete track
     */

    private void DialogDeleteTrack(String text, Track t1) {
        // Asks for confirmation. On yes it sends a body of the form {"tracks":[{"id":<track id>}]}
        // listing only this track; no just cancels.
        AlertDialog.Builder builder = new AlertDialog.Builder(PlaylistPageActivity.this, R.style.MyAlertDialogStyle);
        builder.setCancelable(true);
        builder.setMessage(text);
        builder.setPositiveButton(PlaylistPageActivity.this.getString(R.string.alert_dialog_possitive_button_yes),
                (dialogInterface, i) -> {
                    try {

                        JsonObject json = new JsonObject();
                        JsonArray array = new JsonArray();
                        JsonObject object = new JsonObject();
                        object.addProperty("id", t1.getIdTrack());
                        array.add(object);
                        json.add(
                                "tracks", array
                        );
                        Log.e("jsonONJ", json + "");
                        deleteTrack(json);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });
        builder.setNegativeButton(PlaylistPageActivity.this.getString(R.string.alert_dialog_possitive_button_no),
                (dialogInterface, i) -> dialogInterface.cancel());
        builder.show();
    }

    /**
     * Delete playlist
     */

    private void DialogDeletePlaylist(Spannable text) {
        // Yes runs deletePlaylist2; no just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(PlaylistPageActivity.this, R.style.MyAlertDialogStyle);
        builder.setCancelable(true);
        builder.setMessage(text);
        builder.setPositiveButton(PlaylistPageActivity.this.getString(R.string.alert_dialog_possitive_button_yes),
                (dialogInterface, i) -> deletePlaylist2());
        builder.setNegativeButton(PlaylistPageActivity.this.getString(R.string.alert_dialog_possitive_button_no),
                (dialogInterface, i) -> dialogInterface.cancel());
        builder.show();
    }

    /**
     * Spacing for the horizontal artist strip, added once in setData with 38. The first item gets
     * the offset on its left and top, later items a left gap of 24 and the same top, and all items
     * get 38 below. With 38, the first item is (38, 38, 0, 38) and the others (24, 38, 0, 38), as
     * left, top, right, bottom.
     */
    private class DecorationInicio extends RecyclerView.ItemDecoration {
        private int mBottomOffset;

        public DecorationInicio(int mBottomOffset) {
            this.mBottomOffset = mBottomOffset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int dataSize = state.getItemCount();
            int position = parent.getChildPosition(view);

            // The dataSize check keeps an empty adapter from using the first-item offsets.
            if (dataSize > 0 && position == 0) {
                outRect.set(mBottomOffset, mBottomOffset, 0, 38);
            } else {
                outRect.set(24, mBottomOffset, 0, 38);

            }
        }
    }
}
