/*
 * Shows an artist's page and a mini player for whatever is playing. getArtistProfileNode fetches
 * the profile sections once and turns each into a row of the page, while the tracks it parses feed
 * play-all and position lookups. Playback state lives on the App object and is both read and
 * written here: the queue allMusicAlbs, its shuffled copy tracksSuffle, SONG_NUMBER_POSITION,
 * NEXT_RANDOM and SONG_PAUSED. FragmentPlayer is added, or replaced under the tag "player",
 * whenever playback must start or resume. EventBus events reach the onEvent overloads because
 * onCreate and onResume register the activity and onPause unregisters it. The follow button
 * updates the shown count at once and userInteractionFollow rolls it back if the request fails.
 */
package com.cytetec.muska;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.adapter.AdapterRealise;
import com.cytetec.muska.adapter.AdapterTopTrackArtista;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.dataBindingObject.ImageBindingAdapter;
import com.cytetec.muska.databinding.ActivityArtistProfileBinding;
import com.cytetec.muska.databinding.LayoutSlideUpBinding;
import com.cytetec.muska.fragment.FragmentPlayer;
import com.cytetec.muska.object.AllOptsOpen;
import com.cytetec.muska.object.Artista;
import com.cytetec.muska.object.AudioAction;
import com.cytetec.muska.object.ClearSuffle;
import com.cytetec.muska.object.EnventPosition;
import com.cytetec.muska.object.LoveEvent;
import com.cytetec.muska.object.More;
import com.cytetec.muska.object.Realise;
import com.cytetec.muska.object.SameVibesSuggest;
import com.cytetec.muska.object.Track;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.ServiceGenerator;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArtistProfileActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Binding for the whole layout, including the slide-up player (slideUp) and the popup menu
     * (popuUp). It is set in onCreate before any other method touches a view.
     */
    private ActivityArtistProfileBinding activityArtistProfileBinding;

    /**
     * Whether the user follows this artist. It starts from the server's isFollow flag and changes
     * only when a follow or unfollow request succeeds, so while a request is pending it still
     * holds the state from before the tap.
     */
    private boolean isFollowing = false;
    /**
     * Either deserialized from the "artist" extra or a bare object holding only the "id" extra; in
     * both cases the info section later fills in its name and possibly its image.
     */
    private Artista artista;
    private Utilizador utilizador;
    private App app;
    /**
     * Id and type of the last release parsed in any album-type section; they are passed to
     * AllReleaseActivity as idLast and typeLastRealise.
     */
    private String idLastRealise;
    private String typeLastRealise;
    private ArrayList<Realise> realises;
    /**
     * Every track parsed from track sections, not just the three each row shows.
     * onEvent(EnventPosition) indexes into it and play-all queues it, so its order must match the
     * positions posted by the track rows.
     */
    private ArrayList<Track> tracks = new ArrayList<>();
    /**
     * Counts shown in the followers, tracks and albums line. The info section sets them; after
     * that quntFollowers moves by one on each follow tap and moves back if the request fails.
     */
    private int totalTracks = 0;
    private int totalAlbuns = 0;
    private int quntFollowers = 0;
    private int totalSingleEp = 0;
    private FragmentManager fragmentManager;
    /**
     * Stays null until bottomSheetBehavior() first runs, which happens only when a track starts or
     * a queue already exists on resume; every use checks for null.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private SharedPreferences sharedPreferences;
    /**
     * True while the popup menu is shown. onBackPressed closes the popup instead of leaving while
     * this is set.
     */
    private boolean isPopUpOpen = false;
    ServiceGenerator serviceGenerator;
    /**
     * Plays the track at the posted index of tracks unless that track is already flagged as
     * playing. If it is, the event does nothing at all.
     */
    public void onEvent(EnventPosition position) {

        // Logs the list size before indexing, which helps when the posted index is out of range.
        Log.e("TRACKS SIZE",""+tracks.size());
      // When this page parsed no tracks, positions are taken against the App queue instead. The
      // field then points at that same list object, so the flag changes below land on the App
      // queue.
      if (tracks.size() == 0)
      {
          tracks = app.allMusicAlbs;

      }


        // Clears the playing flag on every track whose id differs from the chosen one, comparing
        // ids without case. A duplicate of the chosen id keeps its flag.
        if (!tracks.get(position.getPos()).isPlayng()){
            for (int i = 0; i < tracks.size(); i++) {
                if (!tracks.get(i).getIdTrack().equalsIgnoreCase(tracks.get(position.getPos()).getIdTrack())) {
                    tracks.get(i).setPlayng(false);
                    tracks.get(i).setOutAlbum(true);
                }

            }
            // With the service running, a passnext event makes listeners refresh for the new
            // position, and the fragment is re-created first if the service was destroyed. With no
            // service yet, the player fragment is added for the first time.
            if (app.isServiceStarted) {
                if (app.isServiceDestroy) {
                    fragmentManager.beginTransaction().replace(R.id.details_fragment2, new FragmentPlayer(true), "player").commit();
                }
                EventBus.getDefault().post(new AudioAction("passnext"));


            } else {
                fragmentManager.beginTransaction().add(R.id.details_fragment2, new FragmentPlayer(true), "player").commit();

            }

            // The sheet background takes the current song's colour string. Color.parseColor throws
            // IllegalArgumentException on a malformed value, and the catch keeps that from
            // stopping the rest of this method.
            try {
                if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getColor() != null) {
                    activityArtistProfileBinding.slideUp.background.setBackgroundColor(Color.parseColor(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getColor()));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


            // A love value of exactly 1 shows the filled heart; 0 or any other value shows the
            // empty one.
            if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getLove() == 1) {
                activityArtistProfileBinding.slideUp.loveTrack.setImageResource(R.drawable.love_track);

            } else {
                activityArtistProfileBinding.slideUp.loveTrack.setImageResource(R.drawable.love_empty);
            }

            activityArtistProfileBinding.slideUp.setTrack(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION));
            // Shows the pause icon, because choosing a track always starts it playing.
            activityArtistProfileBinding.slideUp.containerPlay.setImageResource(R.drawable.ic_pause);

            // Choosing a single track leaves shuffle mode: NEXT_RANDOM is cleared and a
            // ClearSuffle("clear") event informs other listeners.
            if (app.NEXT_RANDOM) {
                app.NEXT_RANDOM = false;
                EventBus.getDefault().post(new ClearSuffle("clear"));
            }
            // Shared with the rest of the app; getSongPlaying reads it on resume to pick the play
            // or pause icon.
            app.SONG_PAUSED = false;

            // Flagged only after the loop has reset the other tracks, so within tracks it is the
            // only playing track with its id.
            tracks.get(position.getPos()).setPlayng(true);
            tracks.get(position.getPos()).setOutAlbum(true);

            // Makes the sheet visible and wires its handlers now that something plays.
            bottomSheetBehavior();


        }

    }

    /**
     * Mirrors a love toggle made elsewhere on the sheet's heart: 1 shows the filled heart, any
     * other value the empty one.
     */
    public void onEvent(LoveEvent loveEvent) {


        if (loveEvent.getLove() == 1) {
            activityArtistProfileBinding.slideUp.loveTrack.setImageResource(R.drawable.love_track);
        } else {
            activityArtistProfileBinding.slideUp.loveTrack.setImageResource(R.drawable.love_empty);

        }


    }


    /**
     * Dispatches on the option string, compared without case. passnext redraws the sheet from the
     * shuffled or the plain queue at SONG_NUMBER_POSITION; pause and cancelnotification show the
     * play icon; play shows pause; passnextsamevibes disables the next button. Unknown options do
     * nothing.
     */
    public void onEvent(AudioAction action) {
        if (action.getOpcao().equalsIgnoreCase("passnext")) {
            if (app.NEXT_RANDOM) {
                // NEXT_RANDOM decides which list the position refers to, because the shuffled and
                // plain lists hold the same tracks in different orders.
                if (app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getColor() != null) {
                    activityArtistProfileBinding.slideUp.background.setBackgroundColor(Color.parseColor(app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getColor()));
                }
                activityArtistProfileBinding.slideUp.setTrack(app.tracksSuffle.get(app.SONG_NUMBER_POSITION));
            } else {
                if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getColor() != null) {
                    activityArtistProfileBinding.slideUp.background.setBackgroundColor(Color.parseColor(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getColor()));
                }
                activityArtistProfileBinding.slideUp.setTrack(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION));
            }
            // The ad is requested only when countNext equals exactly 5; this class resets the
            // counter but never increases it.
            if (app.countNext == 5) {
                app.countNext = 0;
                app.interstitialAd(utilizador, this);
            }
            app.playingFrom(activityArtistProfileBinding.slideUp.playingFrom, activityArtistProfileBinding.slideUp.nomeAlbum);

        } else if (action.getOpcao().equalsIgnoreCase("cancelnotification") || action.getOpcao().equalsIgnoreCase("pause")) {
            activityArtistProfileBinding.slideUp.containerPlay.setImageResource(R.drawable.ic_play_new);
            app.SONG_PAUSED = true;

        } else if (action.getOpcao().equalsIgnoreCase("play")) {
            activityArtistProfileBinding.slideUp.containerPlay.setImageResource(R.drawable.ic_pause);
            app.SONG_PAUSED = false;

        } else if (action.getOpcao().equalsIgnoreCase("passnextsamevibes")) {
            // Next stays dimmed at 40% alpha and disabled until a SameVibesSuggest "trackAdd"
            // event restores it.
            activityArtistProfileBinding.slideUp.containernext.setEnabled(false);
            activityArtistProfileBinding.slideUp.containernext.setAlpha(0.4f);
        }


    }
    /**
     * Re-enables the next button once a suggested track has been added; any other op is ignored.
     */
    public void onEvent(SameVibesSuggest suggest) {
        if (suggest.getOp().equalsIgnoreCase("trackAdd")) {
            activityArtistProfileBinding.slideUp.containernext.setEnabled(true);
            activityArtistProfileBinding.slideUp.containernext.setAlpha(1f);
        }

    }

    /**
     * Opens the popup for a track posted by a list row. It shows the playlist, album and up-next
     * entries, hides artist page and delete, and rebinds the buttons to this track, replacing
     * listeners left from an earlier opening.
     */
    public void onEvent(Track track) {
        activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.popuUp).setVisibility(View.VISIBLE);
        activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.addplaylist2).setVisibility(View.VISIBLE);
        activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.goToAlbum).setVisibility(View.VISIBLE);
        activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.addUpnext).setVisibility(View.VISIBLE);
        activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.goToastistapage).setVisibility(View.GONE);
        activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.deleteTrack).setVisibility(View.GONE);

        // The flag must be set so that back closes the popup rather than the page.
        isPopUpOpen = true;

        // The playlist screen receives the track inside a one-element list under the "objeto"
        // extra.
        final ArrayList<Track> list = new ArrayList<>();
        list.add(track);
        activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.addplaylist2).setOnClickListener(view -> {

            // Only users for whom useCan() holds may create a playlist. Others get the
            // create-account dialog and the popup stays open.
            if (app.useCan()) {
                Intent intent = new Intent(ArtistProfileActivity.this, CreatePlaylistActivity.class);
                intent.putExtra("objeto", list);
                startActivity(intent);

                isPopUpOpen = false;
                activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.popuUp).setVisibility(View.GONE);
            } else {
                app.DialogCreateAccount(ArtistProfileActivity.this);
            }

        });
        activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.suggest).setOnClickListener(view -> {


        });

        // Sharing closes the popup first. The link is built from the track id and the user's
        // country code.
        activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.pu_share).setOnClickListener(view -> {
            isPopUpOpen = false;
            activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.popuUp).setVisibility(View.GONE);
            app.share("https://share.example/track/" + track.getIdTrack() + "/" + utilizador.getCountry_code().toLowerCase(Locale.ROOT), this);
        });


        // Report stays hidden in the track popup. Its listener still sends the track id with
        // typeContent "2", whereas the artist popup sends "3".
        activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.reportProblem).setVisibility(View.GONE);

        activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.reportProblem).setOnClickListener(view -> {
            Intent intent = new Intent(ArtistProfileActivity.this, ReportProblemActivity.class);
            intent.putExtra("type", track.getIdTrack());
            intent.putExtra("typeContent","2");
            startActivity(intent);
        });


        // Builds a minimal Realise from the album embedded in the track, with this page's artist,
        // so the album page can open without a lookup here.
        activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.goToAlbum).setOnClickListener(view -> {

            Realise realise = new Realise();

            realise.setIdlancamento(track.getAlbum().getId());
            realise.setCapaLancamento(track.getAlbum().getImage());
            realise.setName(track.getAlbum().getName());
            realise.setType(track.getAlbum().getType());
            realise.setArtists(artista);
            Intent intent = new Intent(ArtistProfileActivity.this, AlbumPageActivity.class);
            intent.putExtra("objeto", realise);
            startActivity(intent);

            activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.popuUp).setVisibility(View.GONE);
            isPopUpOpen = false;

        });

        // An empty click listener makes the popup body clickable, so taps on it are consumed
        // instead of reaching the views underneath.
        activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.popuUp).setOnClickListener(view -> {

        });

        // Close hides the popup and clears the flag so back behaves normally again.
        activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.close2).setOnClickListener(view -> {
            activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.popuUp).setVisibility(View.GONE);
            isPopUpOpen = false;

        });

        // Queueing next needs access or a subscription. Without both, the subscription dialog
        // opens and the popup is left visible.
        activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.addUpnext).setOnClickListener(view -> {

            if (!utilizador.getSubscription().isAccess() && !utilizador.getSubscription().isSubscription()) {
                isPopUpOpen = false;

                app.DialogNoSubscrition(this);
            } else {

                // With an empty queue, the track becomes a one-item queue at position 0, and its
                // index in tracks is posted as an EnventPosition so onEvent plays it. If no id
                // matches, nothing is posted.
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
                    isPopUpOpen = false;

                } else {

                    // Otherwise the track is inserted right after the current song. For example,
                    // with index 2 playing it lands at 3 and later tracks shift by one. In shuffle
                    // mode the shuffled list gets the same insert, so either list plays it next.
                    track.setUpnextAdd(true);
                    app.allMusicAlbs.add(app.SONG_NUMBER_POSITION + 1,track);
                    if (app.NEXT_RANDOM)
                        app.tracksSuffle.add(app.SONG_NUMBER_POSITION + 1,track);

                    Toast.makeText(getBaseContext(), getResources().getString(R.string.musicadded), Toast.LENGTH_LONG).show();
                }
                // The popup is hidden on both queue paths, but isPopUpOpen is cleared only on the
                // empty-queue path.
                activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.popuUp).setVisibility(View.GONE);
            }


        });


    }


    /**
     * LocaleHelper wraps the base context before the activity uses it, so resource lookups follow
     * the locale it applies.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Back checks in order: as the only activity in its task it relaunches the splash screen in a
     * fresh task; otherwise it closes an open popup, then collapses an expanded sheet, and only
     * then leaves.
     */
    @Override
    public void onBackPressed() {
        if (isTaskRoot()) {
            Intent intent = new Intent(ArtistProfileActivity.this, SplashActivity.class);
            // NEW_TASK with CLEAR_TASK drops this task and starts the splash screen as the root of
            // a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

            return;
        }
        if (isPopUpOpen) {
            activityArtistProfileBinding.popuUp.getRoot().setVisibility(View.GONE);
            isPopUpOpen = false;
            return;
        }
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        else
            super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // One handler serves every view bound through setAcao, on both the page and the slide-up
        // player; views are told apart by id.
        switch (view.getId()) {
            case R.id.back2:
            case R.id.back:
                onBackPressed();
                break;
            case R.id.follow:
                // Guests get the create-account dialog. Access, a subscription or the tester flag
                // allows following; anyone else gets the subscription dialog.
                if (!app.useCan()) {
                    app.DialogCreateAccount(this);
                } else if (utilizador.getSubscription().isAccess() || utilizador.getSubscription().isSubscription() || utilizador.getIs_tester() == 1) {

                    // The count and button change before the request is sent. For example, 10
                    // followers shows 11 at once and drops back to 10 if the follow call fails.
                    if (isFollowing) {
                        quntFollowers = quntFollowers - 1;
                        activityArtistProfileBinding.followersAndTracks.setText(String.format(Locale.getDefault(), "%d %s \u2022 %d %s \u2022 %d %s", quntFollowers, getString(R.string.followers), totalTracks, getString(R.string.tracks), totalAlbuns, getString(R.string.albuns)));
                        activityArtistProfileBinding.follow.setText(getString(R.string.follow));
                        activityArtistProfileBinding.follow.setBackgroundResource(R.drawable.shape_follow);
                    } else {
                        quntFollowers = quntFollowers + 1;
                        activityArtistProfileBinding.followersAndTracks.setText(String.format(Locale.getDefault(), "%d %s \u2022 %d %s \u2022 %d %s", quntFollowers, getString(R.string.followers), totalTracks, getString(R.string.tracks), totalAlbuns, getString(R.string.albuns)));
                        activityArtistProfileBinding.follow.setText(getString(R.string.following));
                        activityArtistProfileBinding.follow.setBackgroundResource(R.drawable.shape_following);
                    }
                    // Runs after the local change but before isFollowing changes, so it still sees
                    // the old state and sends the matching follow or unfollow.
                    userInteractionFollow();
                } else {
                    app.DialogNoSubscrition(this);
                }


                break;

            case R.id.containerHead:
                // Tapping the collapsed header expands the sheet. Before anything has played no
                // behaviour exists, and the tap does nothing.
                if (bottomSheetBehavior != null) {


                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                }
                break;
            case R.id.containernextclick:
                // Next is refused once the subscription has ended. If the service was destroyed,
                // the player fragment is re-created before NEXT_SONG runs with the AutoPlay
                // preferences.
                if (app.isSubscriptionEnd) {
                    app.DialogNoSubscrition(this);
                } else {
                    if (app.isServiceDestroy) {
                        fragmentManager.beginTransaction().replace(R.id.details_fragment2, new FragmentPlayer(true), "player").commit();
                    }
                    app.NEXT_SONG(this, sharedPreferences);

                }

                break;

            case R.id.loveTrack:
                if (!app.useCan()) {
                    app.DialogCreateAccount(this);

                } else {
                    // Loving a track requires access or a subscription; unlike following, the
                    // tester flag does not grant it.
                    if (utilizador.getSubscription().isAccess() || utilizador.getSubscription().isSubscription()) {
                        // The heart icon is toggled locally first, and then the interaction is
                        // sent with the same view.
                        app.lovetrack(activityArtistProfileBinding.slideUp.loveTrack);
                        app.userInteractionLoveTrack(utilizador, activityArtistProfileBinding.slideUp.loveTrack);
                    } else {
                        app.DialogNoSubscrition(this);
                    }

                }

                break;
            case R.id.playclick:
                if (app.isSubscriptionEnd) {
                    app.DialogNoSubscrition(this);
                } else {
                    if (app.isServiceDestroy) {
                        fragmentManager.beginTransaction().replace(R.id.details_fragment2, new FragmentPlayer(true), "player").commit();
                    }
                    // Play and pause are toggled through App, which receives the icon view so it
                    // can switch it.
                    app.PlayClick(activityArtistProfileBinding.slideUp.containerPlay);
                }
                break;

            case R.id.more:

                // Opens the same popup for the artist, hiding every track-only entry as well as
                // report, and then rebinds report and close for the artist.
                activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.popuUp).setVisibility(View.VISIBLE);
                activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.goToAlbum).setVisibility(View.GONE);
                activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.goToastistapage).setVisibility(View.GONE);
                activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.addplaylist2).setVisibility(View.GONE);
                activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.addUpnext).setVisibility(View.GONE);
                activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.reportProblem).setVisibility(View.GONE);
                isPopUpOpen = true;

                // Report for an artist sends the artist id with typeContent "3".
                activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.reportProblem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ArtistProfileActivity.this, ReportProblemActivity.class);
                        intent.putExtra("type", artista.getId());
                        intent.putExtra("typeContent","3");
                        startActivity(intent);
                    }
                });

                activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.popuUp).setOnClickListener(view1 -> {

                });

                activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.close2).setOnClickListener(view1 -> {
                    activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.popuUp).setVisibility(View.GONE);
                    isPopUpOpen = false;

                });
                break;
            case R.id.share:
                // Shares an artist link built from the artist id and the user's country code,
                // lowercased with Locale.ROOT.
                app.share("https://share.example/artist/"+artista.getId()+"/"+utilizador.getCountry_code().toLowerCase(Locale.ROOT), this);


                break;
            case R.id.playAll:
                // Play all is allowed with access, a subscription or the tester flag; anyone else
                // gets the subscription dialog.
                if (utilizador.getSubscription().isAccess() || utilizador.getSubscription().isSubscription() || utilizador.getIs_tester() == 1) {

                    try {
                        // The button animation runs even if there are no tracks to play.
                        app.animationButton(activityArtistProfileBinding.playAll);


                        if (tracks != null && tracks.size() > 0) {

                            // controlador is reset to 0 so the queue rebuild below runs, and it is
                            // set to 1 once the queue is built.
                            app.controlador = 0;

                            for (int i = 0; i < tracks.size(); i++) {
                                tracks.get(i).setPlayng(false);

                            }


                            if (app.controlador == 0) {
                                // Both App lists are rebuilt from this page's tracks: allMusicAlbs
                                // in page order and tracksSuffle as its shuffled copy. For
                                // example, A, B, C may shuffle to C, A, B, and position 0 then
                                // plays C.
                                app.tracksSuffle = new ArrayList<>();
                                app.allMusicAlbs = new ArrayList<>();
                                app.allMusicAlbs.addAll(tracks);
                                app.tracksSuffle.addAll(app.allMusicAlbs);
                                Collections.shuffle(app.tracksSuffle);
                                app.SONG_NUMBER_POSITION = 0;
                                app.controlador = 1;
                            }

                            // Shuffle mode tells every reader of the position to use tracksSuffle.
                            app.NEXT_RANDOM = true;

                            // indexOf finds the shuffled first track because tracksSuffle holds
                            // the very objects from tracks and equals is reflexive.
                            tracks.get(tracks.indexOf(app.tracksSuffle.get(app.SONG_NUMBER_POSITION))).setPlayng(true);

                            // As when a single track is chosen: with the service running, the
                            // fragment is re-created if needed and passnext is posted; otherwise
                            // the first player fragment is added.
                            if (app.isServiceStarted) {
                                if (app.isServiceDestroy) {
                                    fragmentManager.beginTransaction().replace(R.id.details_fragment2, new FragmentPlayer(true), "player").commit();
                                }
                                EventBus.getDefault().post(new AudioAction("passnext"));

                            } else {
                                fragmentManager.beginTransaction().add(R.id.details_fragment2, new FragmentPlayer(true), "player").commit();
                            }
                            // A song with no colour falls back to a fixed dark background here,
                            // whereas the other paths keep the previous colour.
                            if (app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getColor() != null) {
                                activityArtistProfileBinding.slideUp.background.setBackgroundColor(Color.parseColor(app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getColor()));
                            } else {
                                activityArtistProfileBinding.slideUp.background.setBackgroundColor(Color.parseColor("#19233a"));
                            }

                            activityArtistProfileBinding.slideUp.setTrack(app.tracksSuffle.get(app.SONG_NUMBER_POSITION));

                            bottomSheetBehavior();
                        }
                        // The "add" event is posted whether or not there were tracks to queue.
                        EventBus.getDefault().post(new ClearSuffle("add"));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    app.DialogNoSubscrition(this);
                }

                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the content lay out behind the status bar while keeping insets stable, so the
        // header image can reach the top edge.
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        if (getIntent().hasExtra("artist")) {
            // A full artist object passed in is used as is; otherwise only the id is known until
            // the profile loads.
            artista = (Artista) getIntent().getSerializableExtra("artist");
        } else {
            artista = new Artista();
            artista.setId(getIntent().getStringExtra("id"));
        }
        activityArtistProfileBinding = DataBindingUtil.setContentView(this, R.layout.activity_artist_profile);
        // Makes this activity the click handler for views bound with setAcao in the layout.
        activityArtistProfileBinding.setAcao(this);
        activityArtistProfileBinding.toolbar.setTitle("");
        activityArtistProfileBinding.toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(activityArtistProfileBinding.toolbar);

        // These preferences are passed to NEXT_SONG when the next button is tapped.
        sharedPreferences = getSharedPreferences("AutoPlay", MODE_PRIVATE);
        // The screen size is read once here to size the collapsing header.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        DatabaseHandler databaseHandler = new DatabaseHandler(getApplicationContext());

        Glide.with(getBaseContext()).load(R.drawable.muska_loading2).into(activityArtistProfileBinding.loading);
        // The stored user supplies the API base URL, the file base path, the country code and the
        // subscription flags used throughout the class.
        utilizador = databaseHandler.getUserInfoDecoded();
        app = (App) getApplication();
        app.setActivity(this);
        serviceGenerator = ServiceGenerator.getInstance();
        // The base URL is set before getArtistProfileNode issues the first request.
        ServiceGenerator.BASE_URL = utilizador.getBase_url();
        fragmentManager = getSupportFragmentManager();
        // The header height is the screen width minus 130 px; for example, a 1080 px wide screen
        // gives a 950 px header.
        activityArtistProfileBinding.collapsingToolbar.getLayoutParams().height = size.x - 130;
        // Binds the artist as passed in; the info section binds it again once the name and image
        // are known.
        activityArtistProfileBinding.setArtist(artista);

        getArtistProfileNode();

        // The banner ad is loaded into the ad view inside the popup layout.
        app.loadBannerAds(utilizador, (AdView) activityArtistProfileBinding.popuUp.getRoot().findViewById(R.id.adView));
        // The isRegistered guards keep register from running twice, since onResume registers too
        // and EventBus rejects a second registration with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        try{
            // An artist whose image ends in the default placeholder gets a picture looked up by
            // name. A null image throws, and the catch absorbs it.
            if (artista.getImage().endsWith("default.png")) {
                app.getArtistImage("" + artista.getName(), activityArtistProfileBinding.artistImage);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters here as well, in case the activity is destroyed while still registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home first closes an open options dialog through an AllOptsOpen event and stops there.
        // Otherwise it collapses the sheet, so the back logic skips the collapse step and leaves
        // unless a popup is open.
        if (item.getItemId() == android.R.id.home) {
            if (app.isDailogOpen) {
                EventBus.getDefault().post(new AllOptsOpen("morOpt"));
                app.isDailogOpen = false;

                return true;
            }
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

            }
            onBackPressed();
        }
        // Every menu item is reported as handled, including ones that are not home.
        return true;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // No events are delivered while paused; onResume redraws the player and then registers
        // again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the player before registering, so the sheet shows the current song even if
        // events were missed while paused.
        getSongPlaying();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Finds the behaviour of the slide-up container, shows the sheet and binds this activity as
     * its click handler. It also refreshes the source label and adds a slide callback.
     */
    private void bottomSheetBehavior() {

        bottomSheetBehavior = BottomSheetBehavior.from(activityArtistProfileBinding.slideUp.beginning);
        activityArtistProfileBinding.slideUp.beginning.setVisibility(View.VISIBLE);
        activityArtistProfileBinding.slideUp.setAcao(this);
        app.playingFrom(activityArtistProfileBinding.slideUp.playingFrom, activityArtistProfileBinding.slideUp.nomeAlbum);
        // The history row opens the up-next screen.
        activityArtistProfileBinding.slideUp.goToHistoryln.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(ArtistProfileActivity.this, PlayerUpNextActivity.class);
                startActivity(intent);

            }
        });

        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View view, int i) {
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

                // While the sheet moves, the page's app bar is kept expanded.
                activityArtistProfileBinding.appBarLayout.setExpanded(true);
                View containerHead = activityArtistProfileBinding.slideUp.containerHead;

                // Past 10% of the slide the compact header gives way to the full player header. An
                // offset of 0.05 keeps the compact header; 0.5 shows the full one.
                if (v > 0.1) {
                    containerHead.setVisibility(View.GONE);
                    activityArtistProfileBinding.slideUp.appBarContent.setVisibility(View.VISIBLE);
                } else {
                    containerHead.setVisibility(View.VISIBLE);
                    activityArtistProfileBinding.slideUp.appBarContent.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Restores the sheet from App state when a queue exists, reading the colour, track and heart
     * from the shuffled or the plain list. It then attaches FragmentPlayer(false) and shows the
     * sheet. With an empty queue nothing changes.
     */
    private void getSongPlaying() {


        if (app.allMusicAlbs.size() > 0) {

            if (app.NEXT_RANDOM) {
                if (app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getColor() != null) {
                    activityArtistProfileBinding.slideUp.background.setBackgroundColor(Color.parseColor(app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getColor()));
                }
                activityArtistProfileBinding.slideUp.setTrack(app.tracksSuffle.get(app.SONG_NUMBER_POSITION));
                // As in onEvent, only a love value of exactly 1 shows the filled heart.
                if (app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getLove() != 1) {
                    activityArtistProfileBinding.slideUp.loveTrack.setImageResource(R.drawable.love_empty);
                } else {
                    activityArtistProfileBinding.slideUp.loveTrack.setImageResource(R.drawable.love_track);
                }

            } else {
                if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getColor() != null) {
                    activityArtistProfileBinding.slideUp.background.setBackgroundColor(Color.parseColor(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getColor()));
                }
                activityArtistProfileBinding.slideUp.setTrack(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION));
                if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getLove() != 1) {
                    activityArtistProfileBinding.slideUp.loveTrack.setImageResource(R.drawable.love_empty);
                } else {
                    activityArtistProfileBinding.slideUp.loveTrack.setImageResource(R.drawable.love_track);
                }

            }
            // The icon reflects SONG_PAUSED: the play icon when paused, the pause icon while
            // playing.
            activityArtistProfileBinding.slideUp.containerPlay.setImageResource(app.SONG_PAUSED ? R.drawable.ic_play_new : R.drawable.ic_pause);
            // Replacing an existing "player" fragment instead of adding another keeps a single
            // player fragment in the container.
            FragmentTransaction fragmentTransaction = fragmentManager.findFragmentByTag("player") != null ?
                    fragmentManager.beginTransaction().replace(R.id.details_fragment2, new FragmentPlayer(false), "player")
                    :
                    fragmentManager.beginTransaction().add(R.id.details_fragment2, new FragmentPlayer(false), "player");
            fragmentTransaction.commit();


            bottomSheetBehavior();


        }

    }

    // Adds a left offset before the first item of a list.
    private class DecorationInicio extends RecyclerView.ItemDecoration {

        /**
         * Pixel width added on the left of the first item only.
         */
        private final int mBottomOffset;

        public DecorationInicio(int bottomOffset) {
            mBottomOffset = bottomOffset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int totalItemCount = state.getItemCount();
            final int position = parent.getChildPosition(view);
            // Only position 0 gets the inset, and only when the list has items; other items keep
            // the offsets the superclass set.
            if (totalItemCount > 0 && position == 0) {
                outRect.set(mBottomOffset, 0, 0, 0);

            }
        }
    }

    /**
     * Sends a follow or an unfollow depending on isFollowing. A follow posts the type, user id,
     * content id and action; an unfollow deletes the interaction by artist id. Success changes
     * isFollowing; network failure undoes the count and button change made in onClick.
     */
    private void userInteractionFollow() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", "artist");
        jsonObject.addProperty("user_id", utilizador.getIdutilizador());
        jsonObject.addProperty("id_content", artista.getId());
        jsonObject.addProperty("action", "follow");
        jsonObject.addProperty("details", "");
        Call<ResponseBody> call;

        if (!isFollowing) {
            call = ServiceGenerator.getApiNode().createInteraction(jsonObject, "follow", app.AuthorizationNode);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // Only an exact 200 counts as followed. Any other status leaves
                        // isFollowing false and keeps the optimistic count.
                        if (response.code() == 200) {
                            app.Toast(getString(R.string.artistfollow), getBaseContext());
                            activityArtistProfileBinding.follow.setText(getResources().getString(R.string.following));
                            isFollowing = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On failure the follower count drops back by one and the button returns to
                    // follow.
                    quntFollowers = quntFollowers - 1;
                    activityArtistProfileBinding.followersAndTracks.setText(String.format(Locale.getDefault(), "%d %s \u2022 %d %s \u2022 %d %s", quntFollowers, getString(R.string.followers), totalTracks, getString(R.string.tracks), totalAlbuns, getString(R.string.albuns)));
                    activityArtistProfileBinding.follow.setText(getString(R.string.follow));
                    activityArtistProfileBinding.follow.setBackgroundResource(R.drawable.shape_follow);
                }
            });

        } else {
            call = ServiceGenerator.getApiNode().deleteInteraction(artista.getId(), "follow", app.AuthorizationNode);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                       // string() consumes the body for the log and may throw IOException; in that
                       // case isFollowing stays true.
                       if (response.isSuccessful()){
                       Log.e("efwef",response.body().string());
                           isFollowing = false;
                       }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On failure the follower count rises back by one and the button returns to
                    // following.
                    quntFollowers = quntFollowers + 1;
                    activityArtistProfileBinding.followersAndTracks.setText(String.format(Locale.getDefault(), "%d %s \u2022 %d %s \u2022 %d %s", quntFollowers, getString(R.string.followers), totalTracks, getString(R.string.tracks), totalAlbuns, getString(R.string.albuns)));
                    activityArtistProfileBinding.follow.setText(getString(R.string.following));
                    activityArtistProfileBinding.follow.setBackgroundResource(R.drawable.shape_following);
                }
            });
        }


    }


    /**
     * Fetches the profile and builds the page. Each entry of the section array becomes an inflated
     * row appended to contanier in server order, with info, track, album and appears_on_album
     * handled. Any other type still adds a row with an empty horizontal list. A parse error stops
     * at the failing section and keeps the rows already added.
     */
    private void getArtistProfileNode() {

        if (artista != null && artista.getId() != null) {
            Call<ResponseBody> call = ServiceGenerator.getApiNode().getArtistProfileNode(artista.getId(), app.AuthorizationNode);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // Calling getString and then parsing again accepts the field whether
                            // it comes as a JSON array or as a string holding one; each section's
                            // data is read the same way.
                            JSONArray jsonArray = new JSONArray(jsonObject.getString("section"));
                            View layout;
                            RecyclerView rv_content;
                            TextView title;

                            // The loading animation is hidden as soon as the response body is
                            // read, before any row exists.
                            activityArtistProfileBinding.loading.setVisibility(View.GONE);


                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = new JSONObject(jsonArray.getString(i));

                                // The row is inflated without a parent, so the layout params of
                                // its root in XML are dropped and addView applies default ones.
                                layout = getLayoutInflater().inflate(R.layout.row_home_content, null);
                                title = layout.findViewById(R.id.titleFont1);
                                rv_content = layout.findViewById(R.id.rv_content);

                                rv_content.setLayoutManager(new LinearLayoutManager(getBaseContext(), RecyclerView.HORIZONTAL, false));
                                // The info section fills the page header rather than its row:
                                // name, image, follow state, cover, counts and biography.
                                if (jsonObject1.getString("type").equalsIgnoreCase("info")) {
                                    rv_content.addItemDecoration(new DecorationInicio(38));
                                    JSONObject object = new JSONObject(jsonObject1.getString("data"));
                                    // The info section's title names the artist and its artist holds the picture,
                                    // both of which a page opened by id alone lacks.
                                    artista.setName(jsonObject1.optString("title", artista.getName()));
                                    // A server image is used only when none came with the artist,
                                    // and it is paired with the user's file base path.
                                    if (artista.getImage() == null && object.has("artist")) {
                                        artista.setImage(object.getJSONObject("artist").getString("image"));
                                        artista.setBase_files(utilizador.getBase_files());
                                    }
                                    activityArtistProfileBinding.setArtist(artista);
                                    activityArtistProfileBinding.follow.setVisibility(View.VISIBLE);
                                    // Sets the starting follow state that onClick and
                                    // userInteractionFollow rely on.
                                    isFollowing = object.getBoolean("isFollow");
                                    if (object.getBoolean("isFollow")) {
                                        activityArtistProfileBinding.follow.setText(getString(R.string.following));
                                        activityArtistProfileBinding.follow.setBackgroundResource(R.drawable.shape_following);
                                    } else {
                                        activityArtistProfileBinding.follow.setText(getString(R.string.follow));
                                        activityArtistProfileBinding.follow.setBackgroundResource(R.drawable.shape_follow);

                                    }
                                    // The cover path is relative, so the user's file base path is
                                    // prefixed to it.
                                    ImageBindingAdapter.loadImageNr(activityArtistProfileBinding.couver, utilizador.getBase_files() + object.getString("cover"));
                                    // The release count sums albums, singles and EPs; for example,
                                    // 2 + 3 + 1 shows 6.
                                    totalAlbuns = object.getInt("totalAlbuns") + object.getInt("totalSingle") + object.getInt("totalEp");
                                    totalTracks = object.getInt("totalTracks");
                                    quntFollowers = object.getInt("totalFollowers");
                                    // Singular wording is used for 0 or 1 and plural above 1; for
                                    // example, "1 follower" but "2 followers".
                                    String trackTxt = totalTracks > 1 ? getString(R.string.tracks) : getString(R.string.track);
                                    String albumTxt = totalAlbuns > 1 ? getString(R.string.albuns) : getString(R.string.album);
                                    String followersTxt = quntFollowers > 1 ? getString(R.string.followers) : getString(R.string.follower);

                                    activityArtistProfileBinding.followersAndTracks.setText(String.format(Locale.getDefault(), "%d %s \u2022 %d %s \u2022 %d %s", quntFollowers, followersTxt, totalTracks, trackTxt, totalAlbuns, albumTxt));

                                    // A biography sent as JSON null comes back from getString as
                                    // the text "null", so that value is treated as missing and the
                                    // about text is hidden.
                                    if (object.has("biography") && !object.getString("biography").equalsIgnoreCase("null")) {
                                        activityArtistProfileBinding.abaut.setText(String.format("%s", object.getString("biography")));
                                    } else {
                                        activityArtistProfileBinding.abaut.setVisibility(View.GONE);

                                    }

                                } else if (jsonObject1.getString("type").equalsIgnoreCase("track")) {
                                    title.setText(jsonObject1.getString("title"));
                                    // Track sections list vertically, replacing the horizontal
                                    // manager set above.
                                    rv_content.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                                    title.setText(jsonObject1.getString("title"));
                                    JSONArray jsonArray1 = new JSONArray(jsonObject1.getString("data"));

                                    ArrayList<Track> tracks1 = new ArrayList<>();
                                    for (int p = 0; p < jsonArray1.length(); p++) {
                                        Track track = new Gson().fromJson(jsonArray1.getString(p), Track.class);
                                        try {
                                            // Tracks without an album are skipped. The rest get
                                            // this artist, the album id as id_type, the album type
                                            // and the file base path.
                                            if (track.getAlbum() == null)
                                                continue;
                                            track.setArtist(artista);
                                            // An image that is empty but not null is replaced by
                                            // the album cover; a null image is left unchanged.
                                            if (!Objects.isNull(track.getImage()) && Objects.equals(track.getImage(), "")) {

                                                track.setImage(track.getAlbum().getImage());

                                            }
                                            track.setId_type(track.getAlbum().getId());
                                            track.setBase_files(utilizador.getBase_files());
                                            track.setTypeAlbum(track.getAlbum().getType());
                                            // The row's adapter gets only entries 0 to 2 of the
                                            // section, while tracks gets all of them. A track
                                            // skipped for having no album still uses up its index,
                                            // so fewer than three may show.
                                            if (p < 3) {
                                                tracks1.add(track);
                                            }
                                            tracks.add(track);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // The row container and the play-all button appear only when
                                    // the row has at least one track.
                                    if (tracks1.size() > 0) {
                                        layout.findViewById(R.id.containerPlayList).setVisibility(View.VISIBLE);
                                        activityArtistProfileBinding.playAll.setVisibility(View.VISIBLE);

                                    }
                                    // See all appears when at least 15 tracks have been collected
                                    // so far and the section has a more object; it opens
                                    // AllReleaseActivity with that object and the artist id.
                                    if (tracks.size() >= 15 && jsonObject1.has("more")) {
                                        More more = new Gson().fromJson(jsonObject1.getString("more"), More.class);
                                        ((TextView) layout.findViewById(R.id.seeAll)).setText(more.title);

                                        layout.findViewById(R.id.seeAll).setVisibility(View.VISIBLE);
                                        layout.findViewById(R.id.seeAll).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(ArtistProfileActivity.this, AllReleaseActivity.class);
                                                intent.putExtra("more", more);
                                                intent.putExtra("idartist", artista.getId());
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                    AdapterTopTrackArtista adapterTopTrackArtista = new AdapterTopTrackArtista(ArtistProfileActivity.this, tracks1, utilizador);
                                    rv_content.setAdapter(adapterTopTrackArtista);

                                } else if (jsonObject1.getString("type").equalsIgnoreCase("album")) {
                                    rv_content.addItemDecoration(new DecorationInicio(38));
                                    // Each album-type section replaces realises, so the field ends
                                    // up holding the last such section parsed.
                                    realises = new ArrayList<>();
                                    title.setText(jsonObject1.getString("title"));
                                    JSONArray jsonArray1 = new JSONArray(jsonObject1.getString("data"));

                                    for (int p = 0; p < jsonArray1.length(); p++) {
                                        Realise realise = new Gson().fromJson(jsonArray1.getString(p), Realise.class);
                                        // Releases in this section are attributed to this page's
                                        // artist.
                                        realise.setArtists(artista);
                                        realise.setBase_files(utilizador.getBase_files());
                                        realises.add(realise);
                                        // Overwritten on each item, so these end as the last
                                        // release of the last parsed section; the album see all
                                        // handler keeps a copy taken after this loop.
                                        idLastRealise = realise.getIdlancamento();
                                        typeLastRealise = realise.getTypes();

                                    }
                                    if (realises.size() > 0) {
                                        layout.findViewById(R.id.containerPlayList).setVisibility(View.VISIBLE);
                                    }

                                    final String idLastAlbum = idLastRealise;
                                    final String typeLastAlbum = typeLastRealise;
                                    // At least 15 releases plus a more object adds a See all
                                    // button for this section.
                                    if (realises.size() >= 15 && jsonObject1.has("more")) {
                                        More more = new Gson().fromJson(jsonObject1.getString("more"), More.class);
                                        ((TextView) layout.findViewById(R.id.seeAll)).setText(more.title);

                                        layout.findViewById(R.id.seeAll).setVisibility(View.VISIBLE);
                                        layout.findViewById(R.id.seeAll).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(ArtistProfileActivity.this, AllReleaseActivity.class);
                                                intent.putExtra("more", more);
                                                intent.putExtra("idartist", artista.getId());
                                                intent.putExtra("idLast", idLastAlbum);
                                                intent.putExtra("typeLastRealise", typeLastAlbum);
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                    // Releases are shown through AdapterRealise in the horizontal
                                    // row with the left inset.
                                    AdapterRealise realiseDiscover = new AdapterRealise(ArtistProfileActivity.this, realises, true);
                                    rv_content.setAdapter(realiseDiscover);

                                } else if (jsonObject1.getString("type").equalsIgnoreCase("appears_on_album")) {
                                    // Handled like album sections, except the releases keep their
                                    // own artists. Its See all button reads idLastRealise and
                                    // typeLastRealise when it is clicked.
                                    rv_content.addItemDecoration(new DecorationInicio(38));
                                    realises = new ArrayList<>();
                                    title.setText(jsonObject1.getString("title"));
                                    JSONArray jsonArray1 = new JSONArray(jsonObject1.getString("data"));

                                    for (int p = 0; p < jsonArray1.length(); p++) {
                                        Realise realise = new Gson().fromJson(jsonArray1.getString(p), Realise.class);
                                        realise.setBase_files(utilizador.getBase_files());
                                        realises.add(realise);
                                        idLastRealise = realise.getIdlancamento();
                                        typeLastRealise = realise.getTypes();

                                    }
                                    if (realises.size() > 0) {
                                        layout.findViewById(R.id.containerPlayList).setVisibility(View.VISIBLE);
                                    }

                                    if (realises.size() >= 15 && jsonObject1.has("more")) {
                                        More more = new Gson().fromJson(jsonObject1.getString("more"), More.class);
                                        ((TextView) layout.findViewById(R.id.seeAll)).setText(more.title);

                                        layout.findViewById(R.id.seeAll).setVisibility(View.VISIBLE);
                                        layout.findViewById(R.id.seeAll).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(ArtistProfileActivity.this, AllReleaseActivity.class);
                                                intent.putExtra("more", more);
                                                intent.putExtra("idartist", artista.getId());
                                                intent.putExtra("idLast", idLastRealise);
                                                intent.putExtra("typeLastRealise", typeLastRealise);
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                    AdapterRealise realiseDiscover = new AdapterRealise(ArtistProfileActivity.this, realises, true);
                                    rv_content.setAdapter(realiseDiscover);

                                }
                                // Every section, handled or not, is appended to the page in the
                                // order received.
                                activityArtistProfileBinding.contanier.addView(layout);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }else {
                        // A response outside the success range shows only the generic error toast.
                        Toast.makeText(ArtistProfileActivity.this, getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On network failure the loading animation is hidden and the error toast
                    // shown; no rows are added.
                    t.printStackTrace();
                    activityArtistProfileBinding.loading.setVisibility(View.GONE);
                    Toast.makeText(ArtistProfileActivity.this, getString(R.string.error_occurred), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Without an artist id no request is made, and the page keeps its loading animation.
            Toast.makeText(this, R.string.error_occurred, Toast.LENGTH_SHORT).show();

        }

    }


}
