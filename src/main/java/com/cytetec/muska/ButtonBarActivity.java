/*
 * Runs the main screen: a bottom navigation bar that switches between tab fragments, plus a
 * bottom-sheet mini player that shows the current track from the shared App object. The mini
 * player reads App's queue, either allMusicAlbs or tracksSuffle, at index SONG_NUMBER_POSITION.
 * EventBus events from the players and fragments change its icons, visibility and track. They
 * arrive only while the activity is registered, which happens in onCreate and onResume and is
 * undone in onPause and onDestroy. onCreate loads the stored user, points ServiceGenerator at the
 * user's base URL, opens the socket, sends the push token, subscribes to topics and selects the
 * home tab. onResume builds the sheet behaviour and redraws the mini player from App state.
 */
package com.cytetec.muska;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivityButtonBarBinding;
import com.cytetec.muska.fragment.FragmentCVMA;
import com.cytetec.muska.fragment.FragmentChat;
import com.cytetec.muska.fragment.FragmentHome;
import com.cytetec.muska.fragment.FragmentPlayer;
import com.cytetec.muska.fragment.FragmentProfile;
import com.cytetec.muska.fragment.FragmentSearch;
import com.cytetec.muska.object.AllOptsOpen;
import com.cytetec.muska.object.AudioAction;
import com.cytetec.muska.object.ClearSuffle;
import com.cytetec.muska.object.CloseButtonBar;
import com.cytetec.muska.object.EnventPosition;
import com.cytetec.muska.object.LoveEvent;
import com.cytetec.muska.object.Message;
import com.cytetec.muska.object.SameVibesSuggest;
import com.cytetec.muska.object.Track;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.ServiceGenerator;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import io.socket.client.IO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener because the mini player binding receives this activity through
 * setAcao, and onClick dispatches on the view ids of that layout.
 */
public class ButtonBarActivity extends AppCompatActivity implements View.OnClickListener {

    ServiceGenerator serviceGenerator;
    /**
     * Read from the local database in onCreate. Its subscription and tester flags gate
     * shared-track loading and the love button, and its id goes into the socket query and the
     * per-user message topic.
     */
    private Utilizador utilizador;
    private App app;
    private ActivityButtonBarBinding activityButtonBarBinding;
    /**
     * Stays null until onResume builds it from slideUp.beginning. onBackPressed, onClick and
     * hideFragment check it for null because hideFragment already runs from onCreate's
     * setSelectedItemId, before the first onResume.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Holds the callback currently attached, so bottomSheetBehavior() can detach it before
     * attaching a new one.
     */
    private BottomSheetBehavior.BottomSheetCallback sheetCallback;
    private FragmentManager fragmentManager;

    /**
     * Holds the tags of tab fragments added by showFragment. A tag is appended only when the
     * fragment manager has no fragment with that tag, so hideFragment can walk this list to hide
     * every tab but one.
     */
    private final ArrayList<String> fragmentTags = new ArrayList<>();
    /**
     * The "AutoPlay" preferences store the day of year of the last topic subscription under
     * "date", and are also passed to app.NEXT_SONG.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Supplies the "linguagem" value used in topic names, defaulting to "en".
     */
    private SharedPreferences sharedPreferences2;
    /**
     * Tag of the tab last shown by showFragment; hideFragment leaves this one visible.
     */
    public String tag = "";

    private final int DAYS_FOR_FLEXIBLE_UPDATE = 3;


    /**
     * Matches the option case-insensitively; an option not listed here does nothing. For
     * "passnext", App moves to the next track and returns it, and that track is bound to the mini
     * player. When app.countNext equals 5 it is reset to 0 and app.interstitialAd is called.
     */
    public void onEvent(AudioAction action) {
        if (action.getOpcao().equalsIgnoreCase("passnext")) {
            activityButtonBarBinding.slideUp.setTrack(app.PassNextUpdateData(activityButtonBarBinding.slideUp.background, activityButtonBarBinding.slideUp.loveTrack, activityButtonBarBinding.slideUp.containerPlay));
            app.playingFrom(activityButtonBarBinding.slideUp.playingFrom, activityButtonBarBinding.slideUp.nomeAlbum);
            if (app.countNext == 5){
                app.countNext = 0;
                app.interstitialAd(utilizador, this);
            }
        } else if (action.getOpcao().equalsIgnoreCase("cancelnotification") ||
                action.getOpcao().equalsIgnoreCase("pause")) {
            // Shows the play icon and records SONG_PAUSED, so onResume later draws the same icon.
            activityButtonBarBinding.slideUp.containerPlay.setImageResource(R.drawable.ic_play_new);
            app.SONG_PAUSED = true;
        } else if (action.getOpcao().equalsIgnoreCase("play")) {

            activityButtonBarBinding.slideUp.containerPlay.setImageResource(R.drawable.ic_pause);
            app.SONG_PAUSED = false;
        } else if (action.getOpcao().equalsIgnoreCase("passnextsamevibes")) {
            // Disables the next button and dims it to 40% opacity until a SameVibesSuggest
            // "trackAdd" event enables it again.
            activityButtonBarBinding.slideUp.containernext.setEnabled(false);
            activityButtonBarBinding.slideUp.containernext.setAlpha(.4f);
        }
    }

    /**
     * Shows or hides the whole mini player; any op other than "close" or "open" is ignored.
     * showFragment posts "open" whenever a queue has tracks.
     */
    public void onEvent(CloseButtonBar closeFragmentClickBar) {
        if (closeFragmentClickBar.getOp().equalsIgnoreCase("close")) {
            activityButtonBarBinding.slideUp.beginning.setVisibility(View.GONE);
        } else if (closeFragmentClickBar.getOp().equalsIgnoreCase("open")) {
            activityButtonBarBinding.slideUp.beginning.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the user picking the track at getPos in getTracks. Nothing happens if that track is
     * already playing, so tapping the current track again is a no-op. getPos must be a valid index
     * into getTracks.
     */
    public void onEvent(EnventPosition event) {
        if (!event.getTracks().get(event.getPos()).isPlayng()) {
            // Clears the playing flag on every track whose id differs from the chosen one
            // (compared ignoring case) and marks it outAlbum. Tracks sharing the chosen id are
            // left as they are.
            for (int i = 0; i < event.getTracks().size(); i++) {
                if (!(event.getTracks().get(i).getIdTrack().equalsIgnoreCase(event.getTracks().get(event.getPos()).getIdTrack()))) {
                    event.getTracks().get(i).setPlayng(false);
                    event.getTracks().get(i).setOutAlbum(true);
                }
            }

            // With the service started, the player fragment is replaced only if the service was
            // destroyed. Then "passnext" is posted, which also reaches onEvent(AudioAction) above
            // while this activity is registered. Without a started service, the player fragment is
            // added for the first time instead.
            if (app.isServiceStarted) {
                if (app.isServiceDestroy) {
                    fragmentManager.beginTransaction()
                            .replace(R.id.details_fragment2, new FragmentPlayer(true), "player")
                            .commit();
                }

                EventBus.getDefault().post(new AudioAction("passnext"));
            } else {
                fragmentManager.beginTransaction()
                        .add(R.id.details_fragment2, new FragmentPlayer(true), "player")
                        .commit();
            }

            // Reads app.allMusicAlbs at SONG_NUMBER_POSITION, so App must already hold a queue and
            // a valid position for the chosen track.
            showTrackColor(app.allMusicAlbs);

            activityButtonBarBinding.slideUp.setAcao(this);


            if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getLove() == 1) {
                activityButtonBarBinding.slideUp.loveTrack.setImageResource(R.drawable.love_track);
            } else {
                activityButtonBarBinding.slideUp.loveTrack.setImageResource(R.drawable.love_empty);
            }

            activityButtonBarBinding.slideUp.setTrack(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION));

            activityButtonBarBinding.slideUp.containerPlay.setImageResource(R.drawable.ic_pause);

            // Picking a track turns shuffle off; ClearSuffle tells other subscribers to drop their
            // shuffle state.
            if (app.NEXT_RANDOM) {
                app.NEXT_RANDOM = false;
                EventBus.getDefault().post(new ClearSuffle("clear"));
            }


            // Undoes any dimming left by "passnextsamevibes", because a track picked by hand
            // always allows skipping.
            activityButtonBarBinding.slideUp.containernext.setEnabled(true);
            activityButtonBarBinding.slideUp.containernext.setAlpha(1f);

            app.SONG_PAUSED = false;

            // The chosen track is flagged last, after the loop, and then the mini player is shown
            // and its slide callback attached.
            event.getTracks().get(event.getPos()).setPlayng(true);
            event.getTracks().get(event.getPos()).setOutAlbum(true);
            bottomSheetBehavior();
        }

    }

    public void onEvent(LoveEvent love) {
        // A love value of 1 shows the full heart; any other value shows the empty one.
        if (love.getLove() == 1) {
            activityButtonBarBinding.slideUp.loveTrack.setImageResource(R.drawable.love_track);
        } else {
            activityButtonBarBinding.slideUp.loveTrack.setImageResource(R.drawable.love_empty);
        }
    }


    public void onEvent(SameVibesSuggest opcao) {
        // Only "trackAdd" is acted on; it re-enables the next button dimmed by
        // "passnextsamevibes".
        if (opcao.getOp().equalsIgnoreCase("trackAdd")) {
            activityButtonBarBinding.slideUp.containernext.setEnabled(true);
            activityButtonBarBinding.slideUp.containernext.setAlpha(1f);
        }
    }

    /**
     * Any String posted on EventBus hides the no-internet banner, whatever its content.
     */
    public void onEvent(String op) {
        findViewById(R.id.nointernet).setVisibility(View.GONE);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is swapped for the one LocaleHelper returns before the activity uses
        // it, so resources are looked up through that context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState stops the fragment manager from restoring
        // earlier fragments. Tabs and the player are rebuilt from scratch, which keeps
        // fragmentTags in step with what is attached.
        super.onCreate(null);

        activityButtonBarBinding = DataBindingUtil.setContentView(this, R.layout.activity_button_bar);
        // Binds an empty Track so the layout's expressions have an object before a real track is
        // set.
        activityButtonBarBinding.setTrack(new Track());

        DatabaseHandler databaseHandler = new DatabaseHandler(getBaseContext());


        // Registration also happens in onResume; the check stops the same subscriber from being
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        app = (App) getApplication();
        app.setActivity(this);
        // The code below dereferences the user right away, so a user must already be stored in the
        // local database.
        utilizador = databaseHandler.getUserInfoDecoded();
        serviceGenerator = ServiceGenerator.getInstance();
        // BASE_URL is static and is set here before this activity makes any API call (the menu,
        // the shared track, the token).
        ServiceGenerator.BASE_URL = utilizador.getBase_url();

        sharedPreferences = getSharedPreferences("AutoPlay", MODE_PRIVATE);
        sharedPreferences2 = getSharedPreferences("AP", MODE_PRIVATE);

        fragmentManager = getSupportFragmentManager();

        // Sets the banner's first visibility from connectivity; tapping the banner checks
        // connectivity again.
        if (app.isNetworkConnected()) findViewById(R.id.nointernet).setVisibility(View.GONE);
        else {
            findViewById(R.id.nointernet).setVisibility(View.VISIBLE);
        }

        // A shared-track link is followed only for users with access, a subscription or is_tester
        // equal to 1; other users just see the home tab.
        if (getIntent().hasExtra("id"))
            if (utilizador.getSubscription().isAccess() || utilizador.getSubscription().isSubscription() || utilizador.getIs_tester() == 1) {
                getSharedTrack();
            }

        findViewById(R.id.nointernet).setOnClickListener(view -> {
            if (app.isNetworkConnected()) {
                findViewById(R.id.nointernet).setVisibility(View.GONE);
            } else {
                findViewById(R.id.nointernet).setVisibility(View.VISIBLE);
            }
        });

        activityButtonBarBinding.bottomNavigation.setVisibility(View.VISIBLE);

        // At most one branch matches the item id. showFragment sets this.tag, and
        // hideFragment(tag) then reads it, so the order of the two calls matters. An unknown id
        // leaves tag unchanged. Returning true marks the item as selected.
        activityButtonBarBinding.bottomNavigation.setOnItemSelectedListener(menuItem -> {
            int id = menuItem.getItemId();

            if (id == R.id.home) showFragment(new FragmentHome(), "home");
            if (id == R.id.profile) showFragment(new FragmentProfile(), "profile");
            if (id == R.id.chat) showFragment(new FragmentChat(), "chat");
            if (id == R.id.contest) showFragment(new FragmentCVMA(), "contest");
            if (id == R.id.search) showFragment(new FragmentSearch(), "search");
            hideFragment(tag);

            return true;
        });

        try {
            // The token arrives asynchronously; only a successful result is sent to the server.
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    String token = task.getResult();
                    saveUserToken(token);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The socket carries the user id as a query parameter and is stored on App so other
            // screens share one connection. Any failure is only logged and the screen carries on.
            IO.Options options = new IO.Options();
            options.query = "userId=" + utilizador.getIdutilizador();
            app.mSocket = IO.socket(getString(R.string.socket_url), options);
            app.mSocket.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // This second token request only decides when to subscribe. It runs the subscriptions
            // when the stored "date" differs from today's day of year. For example, stored 41 and
            // today 42 subscribes and then stores 42. The default of 0 never equals a DAY_OF_YEAR
            // (1 to 366), so the first launch always subscribes.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(task -> {
                        int date = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                        if (sharedPreferences.getInt("date", 0) != date) {
                            if (task.isSuccessful()) {
                                try {
                                    // Topic names embed the stored language; with the default "en"
                                    // the first one is "update_android_en_".
                                    FirebaseMessaging.getInstance().subscribeToTopic("update_android_" + sharedPreferences2.getString("linguagem", "en") + "_")
                                            .addOnCompleteListener(subscribeTask -> Log.e("SUBSCRIBE", subscribeTask.isSuccessful() ? "Success " : subscribeTask.getException().getLocalizedMessage()));
                                    FirebaseMessaging.getInstance().subscribeToTopic("promo_android_" + sharedPreferences2.getString("linguagem", "en") + "_")
                                            .addOnCompleteListener(subscribeTask -> Log.e("SUBSCRIBE", subscribeTask.isSuccessful() ? "Success " : subscribeTask.getException().getLocalizedMessage()));
                                    FirebaseMessaging.getInstance().subscribeToTopic("concourse_android__" + sharedPreferences2.getString("linguagem", "en") + "_")
                                            .addOnCompleteListener(subscribeTask -> Log.e("SUBSCRIBE", subscribeTask.isSuccessful() ? "Success " : subscribeTask.getException().getLocalizedMessage()));

                                    // Each user also gets a topic named after their own id.
                                    FirebaseMessaging.getInstance().subscribeToTopic("msg_" + utilizador.getIdutilizador());
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                // The date is saved only after a successful token task, so a
                                // failed attempt is retried on the next launch the same day.
                                sharedPreferences.edit().putInt("date", date).apply();
                            } else if (task.getException() != null) {
                                task.getException().printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // checkPermission is annotated for API 33, where POST_NOTIFICATIONS exists, hence the
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkPermission();
        }

        // Selecting home fires the listener set above, which adds the home fragment. That is why
        // this runs after the listener is registered.
        activityButtonBarBinding.bottomNavigation.setSelectedItemId(R.id.home);

        // When launched with a "message" extra, that Message is forwarded to ConversationActivity,
        // which opens on top of this screen.
        if (getIntent().hasExtra("message")) {
            Intent intent = new Intent(this, ConversationActivity.class);
            intent.putExtra("message", (Message) getIntent().getSerializableExtra("message"));
            startActivity(intent);
        }

        MobileAds.initialize(getApplicationContext(), initializationStatus -> Log.e("onInitialization", initializationStatus.getAdapterStatusMap().toString()));


        // Runs after the bottom navigation exists, because the response toggles the contest menu
        // item.
        loadMenu();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onPause() {
        // While paused the activity receives no EventBus events. onResume re-registers and redraws
        // the mini player from App state to catch up on anything it missed.
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Colours the mini player with the queue's current track. Color.parseColor throws on a
     * malformed color string; the catch leaves the previous background in place instead of
     * stopping the rest of the update.
     */
    private void showTrackColor(ArrayList<Track> queue) {
        try {
            // Indexes the given list at SONG_NUMBER_POSITION, so an out-of-range position is also
            // caught below and leaves the colour unchanged.
            if (queue.get(app.SONG_NUMBER_POSITION).getColor() != null) {
                activityButtonBarBinding.slideUp.background.setBackgroundColor(Color.parseColor(queue.get(app.SONG_NUMBER_POSITION).getColor()));
            } else {
                activityButtonBarBinding.slideUp.background.setBackgroundColor(Color.parseColor("#19233a"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the mini player and attaches a slide callback. Each call replaces the previously
     * attached callback, so repeated calls do not stack listeners.
     */
    private void bottomSheetBehavior() {
        // Uses the bottomSheetBehavior field without a null check, so it must be called after
        // onResume has built that field.
        activityButtonBarBinding.slideUp.beginning.setVisibility(View.VISIBLE);
        activityButtonBarBinding.slideUp.playingFrom.setVisibility(View.VISIBLE);
        activityButtonBarBinding.slideUp.nomeAlbum.setVisibility(View.VISIBLE);
        app.playingFrom(activityButtonBarBinding.slideUp.playingFrom, activityButtonBarBinding.slideUp.nomeAlbum);

        // Tapping the history link opens the up-next list for the current queue.
        activityButtonBarBinding.slideUp.goToHistoryln.setOnClickListener(view -> {
            Intent goUpNext = new Intent(ButtonBarActivity.this, PlayerUpNextActivity.class);
            startActivity(goUpNext);
        });

        if (sheetCallback != null) bottomSheetBehavior.removeBottomSheetCallback(sheetCallback);
        sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                //not need
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                View view = activityButtonBarBinding.slideUp.containerHead;

                // slideOffset runs from 0 (collapsed) to 1 (expanded). At 0.25 the compact header
                // and the navigation bar are hidden and the full app bar shows. At 0.05 the
                // compact layout returns and "hidePopUp" is posted so open popups close.
                if (slideOffset > 0.10) {
                    view.setVisibility(View.GONE);
                    activityButtonBarBinding.slideUp.appBarContent.setVisibility(View.VISIBLE);
                    activityButtonBarBinding.bottomNavigation.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    activityButtonBarBinding.slideUp.appBarContent.setVisibility(View.GONE);
                    activityButtonBarBinding.bottomNavigation.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new AudioAction("hidePopUp"));
                }
            }
        };
        bottomSheetBehavior.addBottomSheetCallback(sheetCallback);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // 1100 is the request code used by checkPermission.
            case 1100: {
                if (grantResults.length > 0) {
                    int READ_STORAGE = grantResults[0];
                }
                return;
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private void checkPermission() {
        List<String> perms = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                perms.add(Manifest.permission.READ_PHONE_STATE);
            }
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {

            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                perms.add(Manifest.permission.POST_NOTIFICATIONS);
            }
        }

        if (!perms.isEmpty()) {
            ActivityCompat.requestPermissions(this, perms.toArray(new String[0]), 1100);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every attached fragment gets the result, so a fragment that started an activity through
        // the activity still receives its answer.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, intent);
            }
        }

        // For request code 10, a result other than RESULT_OK is only logged.
        if (requestCode == 10) {
            if (resultCode != RESULT_OK) {
                Log.e("", "Update flow failed! Result code: " + resultCode);
            }
        }
    }

    /**
     * Set by the first back press at the task root; once it is true, the next such press falls
     * through to the default back handling.
     */
    private boolean exit = false;


    @Override
    public void onBackPressed() {
        // Back presses at the root are checked in order: an open options dialog is closed, then an
        // expanded sheet is collapsed, then the first remaining press only shows a toast. When the
        // activity is not the task root, the default back handling runs at once.
        if (isTaskRoot()) {

            if (app.isDailogOpen) {
                EventBus.getDefault().post(new AllOptsOpen("morOpt"));
                return;
            }

            if (bottomSheetBehavior != null) {
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    return;
                }
            }

            if (!exit) {
                exit = true;
                Toast.makeText(getBaseContext(), getString(R.string.back_exit), Toast.LENGTH_LONG).show();
                return;
            }
        }

        super.onBackPressed();

    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onClick(@NonNull View view) {
        int id_view = view.getId();

        if (id_view == R.id.back) {
            if (app.isDailogOpen) {
                EventBus.getDefault().post(new AllOptsOpen("morOpt"));
            }

            // Only reached after any options dialog has been told to close; the sheet is then
            // collapsed if it exists.
            if (bottomSheetBehavior == null) return;
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        } else if (id_view == R.id.playclick) {
            if (app.isSubscriptionEnd) { //verifica se la subscricao terminou
                app.DialogNoSubscrition(this); //abra dialog da mensagem de subscricao
                return;
            }

            if (app.isServiceDestroy) {
                fragmentManager.beginTransaction()
                        .replace(R.id.details_fragment2, new FragmentPlayer(true), "player")
                        .commit();
            }

            app.PlayClick(activityButtonBarBinding.slideUp.containerPlay);

        } else if (id_view == R.id.containerHead) {

            if (bottomSheetBehavior == null) return;
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        } else if (id_view == R.id.containernextclick) {
            if (app.isSubscriptionEnd) { //verifica se la subscricao terminou
                app.DialogNoSubscrition(this); //abra dialog da mensagem de subscricao
                return;
            }

            if (app.isServiceDestroy) {
                fragmentManager.beginTransaction()
                        .replace(R.id.details_fragment2, new FragmentPlayer(true), "player")
                        .commit();
            }

            app.NEXT_SONG(this, sharedPreferences);

        } else if (id_view == R.id.loveContainer) {
            // Users for whom app.useCan() is false get the create-account dialog. Other users
            // change the love state only with access, a subscription or tester status.
            if (!app.useCan()) {
                app.DialogCreateAccount(this);
                return;
            }

            if (utilizador.getSubscription().isAccess() || utilizador.getSubscription().isSubscription() || utilizador.getIs_tester() == 1) {
                app.lovetrack(activityButtonBarBinding.slideUp.loveTrack);
                app.userInteractionLoveTrack(utilizador, activityButtonBarBinding.slideUp.loveTrack);
            }
        }
    }


    /**
     * Fetches menu settings from the node API. On success, the contest tab's visibility and
     * ServiceGenerator.LINK_WEB are taken from the response. A failed call or a parse error leaves
     * the tab as the menu resource declares it.
     */
    void loadMenu() {
        ServiceGenerator.getApiNode().getMenu(app.AuthorizationNode)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if (response.isSuccessful()) {
                                // Gson fills Menu's title, link and visible fields from the JSON.
                                // A response without "visible" leaves it false, which hides the
                                // contest tab.
                                Menu menu = new Gson().fromJson(response.body().string(), Menu.class);
                                activityButtonBarBinding.bottomNavigation.getMenu().findItem(R.id.contest).setVisible(menu.isVisible());
                                ServiceGenerator.LINK_WEB = menu.getLink();

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
    }

    @SuppressWarnings("deprecation")
    void showFragment(Fragment fragment, String tag) {
        // Lays the content out behind the system bars each time a tab is shown.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // A tab already in the manager is shown again, so it keeps its state, and the freshly
        // built fragment argument is not used. Otherwise the new fragment is added to
        // details_fragment and its tag recorded.
        if (fragmentManager.findFragmentByTag(tag) != null) {
            fragmentManager.beginTransaction()
                    .show(fragmentManager.findFragmentByTag(tag))
                    .commit();
        } else {
            fragmentManager.beginTransaction()
                    .add(R.id.details_fragment, fragment, tag)
                    .commit();

            fragmentTags.add(tag);
        }

        // Reopens the mini player when a queue has tracks. If allMusicAlbs is non-null but empty,
        // tracksSuffle is not checked.
        if (app.allMusicAlbs != null) {
            if (app.allMusicAlbs.size() > 0)
                EventBus.getDefault().post(new CloseButtonBar("open"));
        } else if (app.tracksSuffle != null) {
            if (app.tracksSuffle.size() > 0)
                EventBus.getDefault().post(new CloseButtonBar("open"));
        }

        this.tag = tag;
    }

    /**
     * Target type for Gson when parsing the menu response; its fields mirror the JSON keys title,
     * link and visible.
     */
    private class Menu {

        private String title;
        private String link;
        private boolean visible;

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }


    /**
     * Collapses the sheet if it exists, then hides each recorded tab whose tag differs from the
     * given one (ignoring case) and is still in the manager. Each hide is committed as its own
     * transaction.
     */
    private void hideFragment(String tag) {
        if (bottomSheetBehavior != null)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        FragmentManager fragmentManager = getSupportFragmentManager();

        for (int i = 0; i < fragmentTags.size(); i++) {
            if (!fragmentTags.get(i).equalsIgnoreCase(tag) && fragmentManager.findFragmentByTag(fragmentTags.get(i)) != null) {
                fragmentManager.beginTransaction().hide(fragmentManager.findFragmentByTag(fragmentTags.get(i))).commit();
            }
        }
    }

    /**
     * Sends the push token to the server with the user id, the installed versionName, the
     * platform, App's language and the user's country code. The response is not inspected. The
     * package lookup for this app's own name is the only checked failure, and it is only logged.
     */
    private void saveUserToken(String token) {
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            String version = info.versionName;


            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("iduser", utilizador.getIdutilizador());
            jsonObject.addProperty("app_version", version);
            jsonObject.addProperty("device", "android");
            jsonObject.addProperty("token", token);
            jsonObject.addProperty("language", app.lingua);
            jsonObject.addProperty("country_code", utilizador.getCountry_code());

            ServiceGenerator.getApi().saveUserToken(jsonObject).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


    }

    private void unsubscribe(String topic) {

        for (String language : Arrays.asList("pt", "fr", "en")) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic + "_android_" + language + "_" + utilizador.getCountry_code().toLowerCase())
                    .addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            Log.e("UNSUBSCRIBE", "true");
                        }
                    });
        }
    }

    /**
     * Loads the track whose id came in the launch intent. The App queue is replaced with that
     * single track at position 0. The player fragment is replaced if the service was destroyed and
     * added otherwise, then "passnext" starts playback and the sheet is shown. Any error, such as
     * an empty body or bad JSON, is logged and the screen stays as it was.
     */
    private void getSharedTrack() {
        ServiceGenerator.getApiNode().getTrackNode(getIntent().getStringExtra("id"), app.AuthorizationNode)
                .enqueue(new Callback<ResponseBody>() {
                    @SuppressLint("CommitTransaction")
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            Track track = new Gson().fromJson(jsonObject + "", Track.class);
                            // The parsed track receives the user's base_files value before it is
                            // queued.
                            track.setBase_files(utilizador.getBase_files());

                            app.allMusicAlbs = new ArrayList<>();
                            app.allMusicAlbs.add(track);
                            app.SONG_NUMBER_POSITION = 0;

                            if (app.isServiceDestroy) {
                                fragmentManager.beginTransaction()
                                        .replace(R.id.details_fragment2, new FragmentPlayer(true), "player")
                                        .commit();
                            } else {
                                fragmentManager.beginTransaction()
                                        .add(R.id.details_fragment2, new FragmentPlayer(true), "player")
                                        .commit();
                            }

                            EventBus.getDefault().post(new AudioAction("passnext"));

                            bottomSheetBehavior();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                    }
                });
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onResume() {
        super.onResume();

        // Registration is undone in onPause, so it is redone on every resume.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Rebuilt on each resume from slideUp.beginning, so every later call to
        // bottomSheetBehavior() has a non-null field to attach to.
        bottomSheetBehavior = BottomSheetBehavior.from(activityButtonBarBinding.slideUp.beginning);

        // app.allMusicAlbs must be non-null here. With at least one track, the mini player is
        // redrawn from the normal queue, or from tracksSuffle when NEXT_RANDOM is set. Both are
        // indexed by SONG_NUMBER_POSITION.
        if (app.allMusicAlbs.size() > 0) {
            if (!app.NEXT_RANDOM) {
                showTrackColor(app.allMusicAlbs);

                activityButtonBarBinding.slideUp.setTrack(app.allMusicAlbs.get(app.SONG_NUMBER_POSITION));

                if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getLove() == 1) {
                    activityButtonBarBinding.slideUp.loveTrack.setImageResource(R.drawable.love_track);
                } else {
                    activityButtonBarBinding.slideUp.loveTrack.setImageResource(R.drawable.love_empty);
                }
            } else {
                // The shuffle branch is entered on the size of allMusicAlbs, but it indexes
                // tracksSuffle, so SONG_NUMBER_POSITION must be valid in that list.
                showTrackColor(app.tracksSuffle);

                if (app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getLove() == 1) {
                    activityButtonBarBinding.slideUp.loveTrack.setImageResource(R.drawable.love_track);
                } else {
                    activityButtonBarBinding.slideUp.loveTrack.setImageResource(R.drawable.love_empty);
                }

                activityButtonBarBinding.slideUp.setTrack(app.tracksSuffle.get(app.SONG_NUMBER_POSITION));
            }

            activityButtonBarBinding.slideUp.setAcao(this);

            // The play/pause icon follows SONG_PAUSED, which the pause and play events keep
            // current.
            if (app.SONG_PAUSED) {
                activityButtonBarBinding.slideUp.containerPlay.setImageResource(R.drawable.ic_play_new);
            } else {
                activityButtonBarBinding.slideUp.containerPlay.setImageResource(R.drawable.ic_pause);
            }

            fragmentManager = getSupportFragmentManager();

            // The player fragment is always rebuilt with false on resume: replaced if one is
            // attached under "player", added otherwise.
            if (fragmentManager.findFragmentByTag("player") != null) {
                fragmentManager.beginTransaction()
                        .replace(R.id.details_fragment2, new FragmentPlayer(false), "player")
                        .commit();
            } else {
                fragmentManager.beginTransaction()
                        .add(R.id.details_fragment2, new FragmentPlayer(false), "player")
                        .commit();
            }

            bottomSheetBehavior();
        }
    }
}
