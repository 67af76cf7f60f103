/*
 * Drives the full-screen player view. It shows the current track from the application's shared
 * queue: the shuffled list when NEXT_RANDOM is set, otherwise allMusicAlbs, both indexed by
 * SONG_NUMBER_POSITION. Button taps become EventBus AudioAction posts or direct changes to that
 * shared state. The player service sends progress broadcasts, which updateUi turns into time
 * labels, seek-bar and lyric positions. EventBus onEvent handlers refresh the track, love, shuffle
 * and play icons when playback changes elsewhere. onCreateView must run first: it binds the
 * layout, loads the user, registers both listeners and wires the popup through acao; onDestroy
 * undoes the registrations.
 */
package com.cytetec.muska.fragment;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytetec.muska.AlbumPageActivity;
import com.cytetec.muska.ArtistProfileActivity;
import com.cytetec.muska.CreatePlaylistActivity;
import com.cytetec.muska.R;
import com.cytetec.muska.SingInActivity;
import com.cytetec.muska.adapter.AdapterFeaturing;
import com.cytetec.muska.audioService.ServicePlayer;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.FragmentPlayerConstrant1Binding;
import com.cytetec.muska.object.AllOptsOpen;
import com.cytetec.muska.object.Artista;
import com.cytetec.muska.object.AudioAction;
import com.cytetec.muska.object.ClearSuffle;
import com.cytetec.muska.object.LoveEvent;
import com.cytetec.muska.object.Realise;
import com.cytetec.muska.object.SameVibesSuggest;
import com.cytetec.muska.object.Track;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import me.zhengken.lyricview.LyricView;

/**
 * Acts as the click listener for the layout's buttons (the binding receives it through setAcao)
 * and as the seek-bar listener, so every control in the player funnels into onClick or the seek
 * callbacks below.
 */
public class FragmentPlayer extends Fragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Mirrors the play button icon. It is true while the pause icon shows, so that onClick can
     * decide whether a tap on play should post "pause" or "play".
     */
    private boolean isPlaying = true;
    // stores the SharedPreferences
    private SharedPreferences sharedPreferences;
    /**
     * Application object that holds the queue, position, shuffle, repeat and pause flags shared
     * with the player service and other screens; it is assigned in onCreateView before anything
     * else uses it.
     */
    private App app;
    /**
     * When true, onCreateView starts the player service immediately; when false, it only listens
     * for progress broadcasts from an already running service.
     */
    boolean autoPlay;
    private FragmentPlayerConstrant1Binding fragmentPlayerConstrantBinding;
    /**
     * True until the first tap on previous; the second tap within two seconds moves back a track,
     * and a delayed runnable resets this flag.
     */
    private boolean isFirstClick = true;
    private DatabaseHandler databaseHandler;
    /**
     * Physical screen size in pixels, filled by setRealDeviceSizeInPixels and used to estimate the
     * diagonal in inches for the layout margins.
     */
    long screenWidth, screenHeight;
    /**
     * Receives the service's progress broadcasts and hands each intent to updateUi; the same
     * instance is registered in onCreateView or playAudio and unregistered in onDestroy.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateUi(intent);
        }
    };
    /**
     * Signed-in user read from the local database; its base files path, country code and ad
     * settings feed album navigation, sharing and ads.
     */
    private Utilizador utilizador;

    /**
     * Public no-argument constructor that Android uses when it recreates the fragment; autoPlay
     * then keeps its default of false, so no playback is started.
     */
    public FragmentPlayer() {


    }

    /**
     * Called by EventBus when an AllOptsOpen is posted; the "morOpt" option closes the track popup
     * and clears the shared dialog flag that moreOpt sets.
     */
    public void onEvent(AllOptsOpen allOptsOpen) {
        if (allOptsOpen.getOpt().equalsIgnoreCase("morOpt")) {
            app.isDailogOpen = false;
            fragmentPlayerConstrantBinding.popuUpTrack.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Part of the repeat cycle in onClick together with the app's SONG_NEED_TO_REPEAT and
     * SONG_NEED_TO_REPEAT_ONE flags; it starts true, so the first repeat tap only reasserts the
     * "off" state.
     */
    private boolean no_repeat = true;

    /**
     * Called by EventBus for every AudioAction, including those this fragment posts itself, so
     * each tap updates the icons through here as well. Whatever the option, the featuring-artists
     * list is rebuilt at the end from the track now bound.
     */
    public void onEvent(AudioAction action) {
        // A track change: the service has already moved SONG_NUMBER_POSITION, so the new track is
        // read from whichever list is active and its love state is shown.
        if (action.getOpcao().equalsIgnoreCase("passnext")) {
            if (app.NEXT_RANDOM) {
                if (app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getLove() == 1) {
                    fragmentPlayerConstrantBinding.lovetrack.setImageResource(R.drawable.love_track);
                } else {
                    fragmentPlayerConstrantBinding.lovetrack.setImageResource(R.drawable.love_empty);
                }
                fragmentPlayerConstrantBinding.setTrack(app.tracksSuffle.get(app.SONG_NUMBER_POSITION));
            } else {
                if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getLove() == 1) {
                    fragmentPlayerConstrantBinding.lovetrack.setImageResource(R.drawable.love_track);
                } else {
                    fragmentPlayerConstrantBinding.lovetrack.setImageResource(R.drawable.love_empty);
                }
                fragmentPlayerConstrantBinding.setTrack(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION));
            }
            // Resets the progress UI to placeholders until the next progress broadcast supplies
            // real times, and shows the pause icon because the new track starts playing.
            fragmentPlayerConstrantBinding.seekbar.setProgress(0);
            fragmentPlayerConstrantBinding.minutos.setText("--:--");
            fragmentPlayerConstrantBinding.songMinuto.setText("--:--");
            fragmentPlayerConstrantBinding.play.setImageResource(R.drawable.ic_pause);
            isPlaying = true;
            // Uses a counter kept in the app that is advanced outside this method. When it has
            // reached 5, it is reset to 0 and an interstitial ad is requested for this user.
            if (app.countNext == 5) {
                app.countNext = 0;
                app.interstitialAd(utilizador, getActivity());
            }
        } else if (action.getOpcao().equalsIgnoreCase("cancelnotification") || action.getOpcao().equalsIgnoreCase("pause")) {
            fragmentPlayerConstrantBinding.play.setImageResource(R.drawable.ic_play_new);
            isPlaying = false;
        } else if (action.getOpcao().equalsIgnoreCase("play")) {
            fragmentPlayerConstrantBinding.play.setImageResource(R.drawable.ic_pause);
            isPlaying = true;
        } else if (action.getOpcao().equalsIgnoreCase("passnextsamevibes")) {
            fragmentPlayerConstrantBinding.next.setEnabled(false);
            fragmentPlayerConstrantBinding.next.setAlpha(0.4f);
        } else if (action.getOpcao().equalsIgnoreCase("hidePopUp")) {
            fragmentPlayerConstrantBinding.popuUpTrack.getRoot().setVisibility(View.GONE);
        }
        fragmentPlayerConstrantBinding.artists.setAdapter(new AdapterFeaturing(getActivity(), artistasTrack()));
    }

    /**
     * Called by EventBus to keep the shuffle icon in step when shuffle is cleared or set from
     * another screen; options other than "clear" and "add" are ignored.
     */
    public void onEvent(ClearSuffle clearSuffle) {
        if (clearSuffle.getOp().equalsIgnoreCase("clear")) {
            fragmentPlayerConstrantBinding.shuffle.setImageResource(R.drawable.ic_shuffle_new);
        } else if (clearSuffle.getOp().equalsIgnoreCase("add")) {
            fragmentPlayerConstrantBinding.shuffle.setImageResource(R.drawable.ic_shuffle_ative);
        }
    }

    /**
     * Any love value other than 1 shows the empty heart, matching how onCreateView normalises the
     * stored value to 0 or 1.
     */
    public void onEvent(LoveEvent loveEvent) {
        if (loveEvent.getLove() == 1) {
            fragmentPlayerConstrantBinding.lovetrack.setImageResource(R.drawable.love_track);
        } else {
            fragmentPlayerConstrantBinding.lovetrack.setImageResource(R.drawable.love_empty);
        }
    }

    public void onEvent(SameVibesSuggest sameVibesSuggest) {
        if (sameVibesSuggest.getOp().equalsIgnoreCase("trackAdd")) {
            fragmentPlayerConstrantBinding.next.setEnabled(true);
            fragmentPlayerConstrantBinding.next.setAlpha(1f);
        }
    }

    /**
     * Wires the buttons inside the track popup (popuUpTrack) and the artist name. Each handler
     * reads the current track with the same NEXT_RANDOM and SONG_NUMBER_POSITION choice, so it
     * acts on whatever is playing when tapped, not when wired.
     */
    private void acao() {
        fragmentPlayerConstrantBinding.popuUpTrack.getRoot().findViewById(R.id.addplaylist2).setOnClickListener(view -> {
            // Only allowed when app.useCan() passes; otherwise the user is asked to create an
            // account. The fragment's tracks list is refilled with the current track alone, and
            // that list goes to CreatePlaylistActivity.
            if (app.useCan()) {
                fragmentPlayerConstrantBinding.popuUpTrack.getRoot().setVisibility(View.GONE);
                app.isDailogOpen = false;
                tracks.clear();
                tracks.add((app.NEXT_RANDOM ? app.tracksSuffle : app.allMusicAlbs).get(app.SONG_NUMBER_POSITION));
                Intent intent = new Intent(getActivity(), CreatePlaylistActivity.class);
                intent.putExtra("objeto", tracks);
                startActivity(intent);
            } else {
                app.DialogCreateAccount(getActivity());
            }

        });
        fragmentPlayerConstrantBinding.nomeArtista.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ArtistProfileActivity.class);
                intent.putExtra("artist", (app.NEXT_RANDOM ? app.tracksSuffle : app.allMusicAlbs).get(app.SONG_NUMBER_POSITION).getArtist());
                startActivity(intent);
            }
        });
        fragmentPlayerConstrantBinding.popuUpTrack.getRoot().findViewById(R.id.deleteTrack).setVisibility(View.GONE);
        // Queues the current track to play next by inserting the same object again at the position
        // right after the current one. In shuffle mode it goes into both lists at that index, so
        // the normal order gains an entry as well.
        fragmentPlayerConstrantBinding.popuUpTrack.getRoot().findViewById(R.id.addUpnext).setOnClickListener(view -> {
            if (app.NEXT_RANDOM) {
                app.tracksSuffle.get(app.SONG_NUMBER_POSITION).setUpnextAdd(true);
                app.allMusicAlbs.add(app.SONG_NUMBER_POSITION + 1, app.tracksSuffle.get(app.SONG_NUMBER_POSITION));
                app.tracksSuffle.add(app.SONG_NUMBER_POSITION + 1, app.tracksSuffle.get(app.SONG_NUMBER_POSITION));
            } else {
                app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).setUpnextAdd(true);
                app.allMusicAlbs.add(app.SONG_NUMBER_POSITION + 1, app.allMusicAlbs.get(app.SONG_NUMBER_POSITION));

            }
            fragmentPlayerConstrantBinding.popuUpTrack.getRoot().setVisibility(View.GONE);
        });

        fragmentPlayerConstrantBinding.popuUpTrack.getRoot().findViewById(R.id.close2).setOnClickListener(view -> {
            fragmentPlayerConstrantBinding.popuUpTrack.getRoot().setVisibility(View.GONE);
            app.isDailogOpen = false;
        });

        fragmentPlayerConstrantBinding.popuUpTrack.getRoot().findViewById(R.id.goToastistapage).setOnClickListener(view -> {
            fragmentPlayerConstrantBinding.popuUpTrack.getRoot().setVisibility(View.GONE);
            app.isDailogOpen = false;
            Intent intent = new Intent(getActivity(), ArtistProfileActivity.class);
            intent.putExtra("artist", (app.NEXT_RANDOM ? app.tracksSuffle : app.allMusicAlbs).get(app.SONG_NUMBER_POSITION).getArtist());
            startActivity(intent);
        });

        // Consumes taps on the popup background so that they do not reach the player controls
        // underneath it.
        fragmentPlayerConstrantBinding.popuUpTrack.getRoot().setOnClickListener(view -> {

        });

        fragmentPlayerConstrantBinding.popuUpTrack.getRoot().findViewById(R.id.reportProblem).setVisibility(View.GONE);
        fragmentPlayerConstrantBinding.popuUpTrack.getRoot().findViewById(R.id.reportProblem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Builds a Realise describing the current track's album, with the artist's name and image
        // and the user's base files path, and opens the album page with it. If any of the track,
        // album or artist data is missing, the exception is printed and no page is opened.
        fragmentPlayerConstrantBinding.popuUpTrack.getRoot().findViewById(R.id.goToAlbum).setOnClickListener(view -> {
            fragmentPlayerConstrantBinding.popuUpTrack.getRoot().setVisibility(View.GONE);
            try {


                Realise realise = new Realise();
                Artista artista = new Artista();
                artista.setNome((app.NEXT_RANDOM ? app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getArtist().getName() : app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getArtist().getName()));
                artista.setImage((app.NEXT_RANDOM ? app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getArtist() : app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getArtist()).getImage());
                artista.setBase_files(utilizador.getBase_files());

                realise.setIdlancamento((app.NEXT_RANDOM ? app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getAlbum() : app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getAlbum()).getId());
                realise.setCapaLancamento((app.NEXT_RANDOM ? app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getAlbum() : app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getAlbum()).getImage());
                realise.setName((app.NEXT_RANDOM ? app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getAlbum() : app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getAlbum()).getName());
                realise.setType((app.NEXT_RANDOM ? app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getAlbum() : app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getAlbum()).getType());
                realise.setBase_files(utilizador.getBase_files());
                realise.setArtists(artista);


                Intent intent = new Intent(getActivity(), AlbumPageActivity.class);
                intent.putExtra("objeto", realise);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            app.isDailogOpen = false;
        });
    }

    /**
     * Returns the main artist followed by the featured artists of the track currently bound to the
     * layout. If the track is null, or its featuring list is null (addAll rejects null), the
     * exception is caught and an empty list is returned, so the adapter shows nothing.
     */
    private ArrayList<Artista> artistasTrack() {
        Track track = fragmentPlayerConstrantBinding.getTrack();
        try {
            ArrayList<Artista> artistas = new ArrayList<>();
            artistas.add(track.getArtist());
            artistas.addAll(track.getFeaturing());
            return artistas;
        } catch (Exception exception) {
            exception.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Tracks passed to CreatePlaylistActivity by the popup's add-to-playlist button; the list is
     * created anew in onCreateView, and shuffle toggling also clears the playing flag on its
     * entries.
     */
    private ArrayList<Track> tracks;
    private LyricView mLyricView;

    /**
     * Used when the caller decides whether opening the player should start playback straight away.
     */
    public FragmentPlayer(boolean autoPlay) {
        this.autoPlay = autoPlay;

    }

    /**
     * Starts the seek bar on a 0 to 100 scale until the first progress broadcast replaces the
     * maximum with the track length.
     */
    private void initView() {
        fragmentPlayerConstrantBinding.seekbar.setMax(100);
        fragmentPlayerConstrantBinding.seekbar.setPadding(20, 0, 20, 0);
        fragmentPlayerConstrantBinding.seekbar.setOnSeekBarChangeListener(this);
    }

    /**
     * Ignores broadcasts that carry a "buffering" extra. Otherwise "minutos" holds elapsed and
     * total time joined by a slash, e.g. "1:23/3:45" gives 1:23 and 3:45. "bufferPossition" is a 0
     * to 100 buffer percentage, while "counter" and "mediamax" are the position and length used
     * for the main progress and lyric time.
     */
    private void updateUi(Intent serviceIntent) {
        if (!serviceIntent.getExtras().containsKey("buffering")) {
            String counter = serviceIntent.getStringExtra("counter");
            String mediamax = serviceIntent.getStringExtra("mediamax");
            String minutos = serviceIntent.getStringExtra("minutos");
            String bufferPossition = serviceIntent.getStringExtra("bufferPossition");
            fragmentPlayerConstrantBinding.minutos.setText(minutos.split("/")[0]);
            fragmentPlayerConstrantBinding.songMinuto.setText(minutos.split("/")[1]);

            try {
                // A missing or non-numeric buffer value throws and is only printed, leaving the
                // secondary progress unchanged; at 100 the secondary bar switches to its fully
                // buffered colour.
                int nextPosition = Integer.parseInt(bufferPossition);
                fragmentPlayerConstrantBinding.seekbar.setMax(Integer.parseInt(mediamax));
                fragmentPlayerConstrantBinding.seekbar.setSecondaryProgress((int) ((long) nextPosition * fragmentPlayerConstrantBinding.seekbar.getMax() / 100));

                if (nextPosition == 100) {
                    fragmentPlayerConstrantBinding.seekbar.setSecondaryProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.secundaryProgressColor)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The seek bar maximum is set to the track length, e.g. counter "30000" with
                // mediamax "180000" puts the thumb one sixth of
                // the way. The same position drives the lyric view.
                int media_progress_position = Integer.parseInt(counter);
                int media_max = Integer.parseInt(mediamax);
                fragmentPlayerConstrantBinding.seekbar.setMax(media_max);
                fragmentPlayerConstrantBinding.seekbar.setProgress(media_progress_position);
                mLyricView.setCurrentTimeMillis(media_progress_position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every branch that controls playback first restarts the service through playAudio if the app
     * reports it destroyed, so the posted AudioAction has a receiver.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.prev:
                if (!app.isSubscriptionEnd) {
                    if (app.isServiceDestroy) {
                        playAudio();
                    }
                    // First tap (or any tap after the two-second window) posts "passnext" with
                    // "first" without moving the position. A second tap inside the window steps
                    // SONG_NUMBER_POSITION back by one, stopping at 0, before posting "prev".
                    if (isFirstClick) {
                        isFirstClick = false;

                        if (app.SONG_NUMBER_POSITION > 0) {
                            EventBus.getDefault().post(new AudioAction("passnext", "first"));
                        }
                    } else {

                        isFirstClick = true;
                        if (app.SONG_NUMBER_POSITION > 0) {
                            app.SONG_NUMBER_POSITION = app.SONG_NUMBER_POSITION - 1;
                            EventBus.getDefault().post(new AudioAction("passnext", "prev"));
                        } else {
                            EventBus.getDefault().post(new AudioAction("passnext", "prev"));
                        }
                    }
                    fragmentPlayerConstrantBinding.next.setEnabled(true);
                    fragmentPlayerConstrantBinding.next.setAlpha(1f);


                    // Each tap schedules its own reset, so two seconds after the latest tap the
                    // next one is treated as a first tap again.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isFirstClick = true;
                        }
                    }, 2000);
                } else {
                    app.DialogNoSubscrition(getActivity());
                }
                break;
            case R.id.next:
                if (!app.isSubscriptionEnd) {
                    if (app.isServiceDestroy) {
                        playAudio();
                    }

                    // Moving to the next track is delegated to the app, which reads the shared
                    // preferences opened from "AutoPlay" in onCreateView.
                    app.NEXT_SONG(getActivity(), sharedPreferences);
                } else {
                    app.DialogNoSubscrition(getActivity());
                }
                break;
            case R.id.play:

                if (app.isServiceDestroy) {
                    playAudio();
                }
                // Pausing is always allowed, but resuming needs an active subscription;
                // SONG_PAUSED is kept in step so that a recreated fragment shows the right icon.
                if (isPlaying) {
                    EventBus.getDefault().post(new AudioAction("pause"));
                    app.SONG_PAUSED = true;
                } else if (!app.isSubscriptionEnd) {
                    EventBus.getDefault().post(new AudioAction("play"));
                    app.SONG_PAUSED = false;
                } else {
                    app.DialogNoSubscrition(getActivity());
                }
                break;
            case R.id.share:
            case R.id.pu_share:

                // Builds a share address from the current track's id and the user's country code
                // in lower case, and hands it to the app's share helper.
                String id = (app.NEXT_RANDOM ? app.tracksSuffle : app.allMusicAlbs).get(app.SONG_NUMBER_POSITION).getIdTrack();
                app.share("https://share.example/track/" + id + "/" + utilizador.getCountry_code().toLowerCase(Locale.ROOT), getActivity());
                break;

            case R.id.suffleClick:
                // Turning shuffle off maps the position back to the normal list: the loop stops at
                // the first entry whose id matches the current shuffled track. When the shuffled
                // position is 0, an entry flagged as playing also matches. The shuffled list is
                // then replaced with a new empty one.
                if (app.NEXT_RANDOM) {
                    fragmentPlayerConstrantBinding.shuffle.setImageResource(R.drawable.ic_shuffle_new);
                    app.NEXT_RANDOM = false;
                    app.controlador = 0;
                    if (app.tracksSuffle != null && app.tracksSuffle.size() > 0) {

                        for (int i = 0; i < app.allMusicAlbs.size(); i++) {
                            if (!(app.SONG_NUMBER_POSITION == 0 && app.allMusicAlbs.get(i).isPlayng()) && !app.allMusicAlbs.get(i).getIdTrack().equalsIgnoreCase(app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getIdTrack()))
                                continue;
                            app.SONG_NUMBER_POSITION = i;
                            break;

                        }
                        app.tracksSuffle = new ArrayList();
                        app.NEXT_RANDOM = false;
                        app.controlador = 0;
                    }
                } else {
                    // Turning shuffle on copies the whole queue into tracksSuffle, shuffles it in
                    // place and restarts at index 0 of the new order.
                    app.controlador = 0;
                    app.tracksSuffle.addAll(app.allMusicAlbs);
                    Collections.shuffle(app.tracksSuffle);
                    app.SONG_NUMBER_POSITION = 0;
                    for (int i = 0; i < tracks.size(); i++) {

                        tracks.get(i).setPlayng(false);
                    }
                    fragmentPlayerConstrantBinding.shuffle.setImageResource(R.drawable.ic_shuffle_ative);
                    app.NEXT_RANDOM = true;
                }

                break;

            // Each tap advances off, repeat all, repeat one, then back to off. From
            // SONG_NEED_TO_REPEAT false and no_repeat false it sets repeat all. With REPEAT true
            // and ONE false it posts "repeatone". From ONE with no_repeat true it posts "repeat"
            // and clears both flags, leaving no_repeat false. The branches that post "repeat"
            // break early, so the next button is re-enabled only on the other two steps.
            case R.id.repeatClick:

                if (app.SONG_NEED_TO_REPEAT) {
                    if (app.SONG_NEED_TO_REPEAT_ONE) {
                        no_repeat = false;
                        EventBus.getDefault().post("repeat");
                        fragmentPlayerConstrantBinding.repeat.setImageResource(R.drawable.ic_repeat_new);
                        app.SONG_NEED_TO_REPEAT = false;
                        app.SONG_NEED_TO_REPEAT_ONE = false;
                        break;
                    } else {
                        no_repeat = true;
                        app.SONG_NEED_TO_REPEAT_ONE = true;
                        app.SONG_NEED_TO_REPEAT = false;
                        fragmentPlayerConstrantBinding.repeat.setImageResource(R.drawable.ic_repit_one);
                        EventBus.getDefault().post("repeatone");
                    }
                } else {
                    if (no_repeat) {
                        EventBus.getDefault().post("repeat");
                        fragmentPlayerConstrantBinding.repeat.setImageResource(R.drawable.ic_repeat_new);
                        app.SONG_NEED_TO_REPEAT = false;
                        app.SONG_NEED_TO_REPEAT_ONE = false;
                        no_repeat = false;
                        break;
                    } else {
                        no_repeat = true;
                        fragmentPlayerConstrantBinding.repeat.setImageResource(R.drawable.ic_repeat_active);
                        app.SONG_NEED_TO_REPEAT = true;
                    }

                }
                fragmentPlayerConstrantBinding.next.setEnabled(true);
                fragmentPlayerConstrantBinding.next.setAlpha(1f);
                break;

            case R.id.lovetrackClick:

                // Only users that pass app.useCan() may love a track; the app flips the heart icon
                // first and then records the interaction for this user.
                if (app.useCan()) {
                    app.lovetrack(fragmentPlayerConstrantBinding.lovetrack);
                    app.userInteractionLoveTrack(utilizador, fragmentPlayerConstrantBinding.lovetrack);
                } else {
                    app.DialogCreateAccount(getActivity());
                }

                break;

            case R.id.moreOpt:
                // Shows the track popup and marks a dialog as open in the app; the popup's close,
                // artist and album actions and the AllOptsOpen event clear that mark again.
                fragmentPlayerConstrantBinding.popuUpTrack.getRoot().setVisibility(View.VISIBLE);
                app.isDailogOpen = true;
                break;

            case R.id.layout:
                break;
            default:
                Log.e("BOTTON NO ACTION", view.toString());
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentPlayerConstrantBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_player_constrant1, container, false);
        app = (App) getActivity().getApplication();
        app.setActivity(getActivity());
        // Binds the current track only when the active list has entries, so an empty queue leaves
        // the layout without a track.
        if (!app.NEXT_RANDOM) {
            if (app.allMusicAlbs.size() > 0) {
                fragmentPlayerConstrantBinding.shuffle.setImageResource(R.drawable.ic_shuffle_new);
                fragmentPlayerConstrantBinding.setTrack(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION));
            }
        } else {
            if (app.tracksSuffle.size() > 0) {
                fragmentPlayerConstrantBinding.shuffle.setImageResource(R.drawable.ic_shuffle_ative);
                fragmentPlayerConstrantBinding.setTrack(app.tracksSuffle.get(app.SONG_NUMBER_POSITION));
            }
        }

        sharedPreferences = getActivity().getSharedPreferences("AutoPlay", Context.MODE_PRIVATE);
        fragmentPlayerConstrantBinding.setAcao(this);
        databaseHandler = new DatabaseHandler(getContext());
        utilizador = databaseHandler.getUserInfoDecoded();

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);


        // Guarded because EventBus refuses a second registration of the same subscriber, which
        // could otherwise happen when the view is created again for the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        fragmentPlayerConstrantBinding.artists.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));


        tracks = new ArrayList<>();

        // Normalises the stored love value to exactly 0 or 1 and shows the matching heart. Like
        // the normal-list branch, the shuffled list is indexed only after a size check.
        if (app.NEXT_RANDOM) {
            if (app.tracksSuffle.size() > app.SONG_NUMBER_POSITION) {
                if (app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getLove() != 1) {
                    fragmentPlayerConstrantBinding.lovetrack.setImageResource(R.drawable.love_empty);
                    app.tracksSuffle.get(app.SONG_NUMBER_POSITION).setLove(0);
                } else {
                    app.tracksSuffle.get(app.SONG_NUMBER_POSITION).setLove(1);
                    fragmentPlayerConstrantBinding.lovetrack.setImageResource(R.drawable.love_track);
                }
            }
        } else {
            if (app.allMusicAlbs.size() > app.SONG_NUMBER_POSITION) {
                if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getLove() != 1) {
                    fragmentPlayerConstrantBinding.lovetrack.setImageResource(R.drawable.love_empty);
                    app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).setLove(0);
                } else {
                    app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).setLove(1);
                    fragmentPlayerConstrantBinding.lovetrack.setImageResource(R.drawable.love_track);
                }

            }
        }

        initView();
        // With autoPlay the service is started and the receiver registered inside playAudio;
        // without it only the receiver is registered, to follow a service that may already be
        // playing.
        if (autoPlay) {
            playAudio();
        } else {

            getActivity().registerReceiver(broadcastReceiver, new IntentFilter(ServicePlayer.BroadCastAction));
        }
        setRealDeviceSizeInPixels();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Estimates the diagonal in inches from pixels over dots per inch. For example, 1080 px at
        // 400 dpi gives 2.7, and 2340 px at 400 dpi gives 5.85. The square root of 7.29 + 34.22 is
        // about 6.44, so the first branch applies.
        double y = Math.pow(screenWidth / dm.xdpi, 2);
        double x = Math.pow(screenHeight / dm.ydpi, 2);
        double screenInches = Math.sqrt(x + y);
        if (screenInches >= 6.0) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) fragmentPlayerConstrantBinding.couver.getLayoutParams();
            params.setMargins(60, 60, 60, 0); //substitute parameters for left, top, right, bottom
        } else if (screenInches <= 5) {

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) fragmentPlayerConstrantBinding.couver.getLayoutParams();
            params.setMargins(150, 40, 150, 20); //substitute parameters for left, top, right, bottom

            ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) fragmentPlayerConstrantBinding.linearLayout9.getLayoutParams();
            params2.setMargins(0, 40, 0, 20); //substitute parameters for left, top, right, bottom

            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) fragmentPlayerConstrantBinding.linearLayout5.getLayoutParams();
            params3.setMargins(0, 30, 0, 10); //substitute parameters for left, top, right, bottom

        } else if (screenInches > 5) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) fragmentPlayerConstrantBinding.couver.getLayoutParams();
            params.setMargins(50, 50, 50, 0); //substitute parameters for left, top, right, bottom


            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) fragmentPlayerConstrantBinding.linearLayout5.getLayoutParams();
            params3.setMargins(0, 30, 0, 10); //substitute parameters for left, top, right, bottom

        }
        // Restores the play or pause icon from the shared paused flag, because this fragment may
        // be created while playback continues in the service.
        fragmentPlayerConstrantBinding.play.setImageResource(app.SONG_PAUSED ? R.drawable.ic_play_new : R.drawable.ic_pause);


        acao();
        mLyricView = fragmentPlayerConstrantBinding.customLyricView;
        mLyricView.setLyricFile(new File(""));
        mLyricView.setOnPlayerClickListener(new LyricView.OnPlayerClickListener() {
            @Override
            public void onPlayerClicked(long progress, String content) {

            }
        });
        // Loads a banner into both the popup's ad view and the player's own ad view, each looked
        // up by the same id within its own view tree.
        app.loadBannerAds(utilizador, fragmentPlayerConstrantBinding.popuUpTrack.getRoot().findViewById(R.id.adView));
        app.loadBannerAds(utilizador, fragmentPlayerConstrantBinding.getRoot().findViewById(R.id.adView));
        fragmentPlayerConstrantBinding.artists.setAdapter(new AdapterFeaturing(getActivity(), artistasTrack()));

        return fragmentPlayerConstrantBinding.getRoot();
    }

    /**
     * Starts or restarts the player service in the foreground and listens for its progress
     * broadcasts. The UI is switched to the playing state first, so the icon does not wait for the
     * service's first event.
     */
    private void playAudio() {
        fragmentPlayerConstrantBinding.play.setImageResource(R.drawable.ic_pause);
        isPlaying = true;
        app.SONG_PAUSED = false;
        Intent serviceIntent = new Intent(getActivity(), ServicePlayer.class);
        ContextCompat.startForegroundService(getActivity(), serviceIntent);
        getActivity().registerReceiver(broadcastReceiver, new IntentFilter(ServicePlayer.BroadCastAction));
    }

    /**
     * Starts from the display metrics, which can leave out areas taken by system bars, then asks
     * for the real size through a reflective getRealSize call. Any failure in that lookup keeps
     * the metric values.
     */
    private void setRealDeviceSizeInPixels() {

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        try {
            Point realSize = new Point();
            Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
            screenWidth = realSize.x;
            screenHeight = realSize.y;
        } catch (Exception e) {
            // keeps the size from the display metrics
        }
    }

    /**
     * Shows a dialog saying the account is already in use, with the account name in bold. "enviar"
     * just closes it, while "cancelar" logs out: it stops the service, empties the queues, resets
     * the playback flags, deletes the stored user and opens sign-in as a fresh task.
     */
    private void showDialogSend(String account) {

        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_same_account);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        TextView msg = dialog.findViewById(R.id.msg);
        msg.setText(Html.fromHtml(getString(R.string.alreadyused) + " <strong> " + account + "</strong>"));
        dialog.findViewById(R.id.enviar).setOnClickListener(view -> {
            dialog.cancel();
        });
        dialog.findViewById(R.id.cancelar).setOnClickListener(view -> {
            app.isLogout = true;
            Intent serviceIntent = new Intent(getActivity(), ServicePlayer.class);
            getActivity().stopService(serviceIntent);
            app.allMusicAlbs.removeAll(app.allMusicAlbs);
            app.tracksSuffle.removeAll(app.tracksSuffle);
            app.SONG_NUMBER_POSITION = 0;
            app.SONG_NEED_TO_REPEAT = false;
            app.SONG_PAUSED = true;
            app.NEXT_RANDOM = false;
            app.stopAudio(getActivity());
            databaseHandler.deleteAllUser();
            Intent sigin = new Intent(getActivity(), SingInActivity.class);
            // NEW_TASK with CLEAR_TASK removes every existing activity, so back navigation cannot
            // return to the player after logout.
            sigin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(sigin);
        });
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // The transparent background is set after show, so the layout's own background is the only
        // one drawn around the dialog content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stores the position where the drag started in the app, in the seek bar's current units,
        // which is the track length once a progress broadcast has arrived.
        app.lasstPostionSeek = seekBar.getProgress();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int position = seekBar.getProgress();
        // Seeking is requested only when the drag ends, so the service receives one seek to the
        // final thumb position instead of one per move.
        EventBus.getDefault().post(new AudioAction("seek", position));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration from onCreateView so that events posted later are not
        // delivered to this destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the repeat icon from the shared flags when returning to the screen; if neither
        // flag is set, the icon is left as the layout or the last tap set it.
        if (app.SONG_NEED_TO_REPEAT) {
            fragmentPlayerConstrantBinding.repeat.setImageResource(R.drawable.ic_repeat_active);
        } else if (app.SONG_NEED_TO_REPEAT_ONE) {
            fragmentPlayerConstrantBinding.repeat.setImageResource(R.drawable.ic_repit_one);
        }

    }


}
