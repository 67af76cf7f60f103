/*
 * Plays the track at App's current queue position as an Android service, and keeps the rest of the
 * app in step through EventBus AudioAction events and a per-second progress broadcast. onCreate
 * resolves the track's link, prepares a MediaPlayer asynchronously, starts the update handler and
 * goes foreground with a media notification. It also hooks call, headset, Bluetooth and
 * audio-focus listeners, which mostly react by posting "pause" or "play" rather than touching the
 * player. onEvent applies those actions and rebuilds the notification; "passnext" releases the
 * player and builds a new one for the position that onCompletion or a suggestion fetch has already
 * moved. The queue lists, the position and the repeat, shuffle and pause flags are fields on App,
 * shared with the UI.
 */
package com.cytetec.muska.audioService;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.cytetec.muska.ButtonBarActivity;
import com.cytetec.muska.R;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.object.AudioAction;
import com.cytetec.muska.object.SameVibesSuggest;
import com.cytetec.muska.object.Track;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.ServiceGenerator;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The service is its own listener for player preparation, buffering, completion and errors, which
 * initMediaPlayer registers on each new MediaPlayer. It is also the audio-focus listener that
 * requestAudioFocus registers.
 */
public class ServicePlayer extends Service implements
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        AudioManager.OnAudioFocusChangeListener,
        MediaPlayer.OnErrorListener {


     // for notification
    private final String CHANNEL_ID = "Muska_channel";
    private final String CHANNEL_ID_NAME = "muska";
    /**
     * One id serves startForeground and every later notify, so each rebuilt notification replaces
     * the shown one instead of adding another.
     */
    private static final int NOTIFICATION_ID = 9083150;
    private final boolean allowOtherDevices = true;

    private Intent intent;
    private String LOG_SERVICE = "ServicePlayer";
    private MediaSession mediaSession;
    private AudioManager audioManager;
    private BluetoothHeadset mBluetoothHeadset;
    private String deviceID;
    private String sentAudioLink;
    private ComponentName componentName;

    private MediaPlayer mediaPlayer;

    Notification foregroundNotification;

    /**
     * Playback position in milliseconds as last read from the player. It changes only while
     * playing, on a seek or on passnext, so a paused track keeps broadcasting the same value.
     */
    int currentPosition = 0;
    int pausedPosition;
    /**
     * Track length in milliseconds. It is read only while playing and reset to 0 on passnext;
     * onCompletion treats 0 as no real playback.
     */
    int duration = 0;
    /**
     * Buffered share of the stream in percent, as reported by onBufferingUpdate, passed on
     * unchanged in the progress broadcast.
     */
    int bufferPosition;

    // for timer cont only
    final int hourMillis = 3600000;
    final int minuteMillis = 60000;
    final int secondMillis = 1000;

    /**
     * While true, listened seconds are counted. It drops to false once a listen has been reported,
     * so each track is reported at most once; passnext and onCompletion set it back to true.
     */
    private boolean canCaunt = true;
    /**
     * timebeforeSeek counts distinct seconds seen while counting. timeAfterSeek is that count plus
     * one when app.lasstPostionSeek has a non-zero seconds part. lastSecond holds the seconds
     * value last counted, so a repeated tick is not counted twice.
     */
    private long timebeforeSeek = 0;
    private long timeAfterSeek = 0;
    private long lastSecond = 0;
    /**
     * Marks that a phone call paused playback, so only those pauses are undone when the call ends.
     */
    private boolean isPauseinCall = false;

    private SharedPreferences sharedPreferences;
    private TelephonyManager telephonyManager;

    private NotificationManager notificationManager;
    private MusicIntentReceiver musicIntentReceiver;
    private PhoneStateListener phoneStateListener;
    BluetoothProfile.ServiceListener headsetServiceListener;

    /**
     * Becomes true once a track has been prepared; until then a headset unplug does not pause.
     */
    private boolean isSongStartPlaing;
    /**
     * True while the headset profile proxy is connected; startBluetooth does nothing then.
     */
    private boolean isBluetoothConnected;

    /**
     * Action of the progress broadcast sent each second; setPackage limits it to receivers in this
     * app.
     */
    public static final String BroadCastAction = "com.cytetec.Muska.seekbarprogress";

    /**
     * Actions of the notification buttons, each addressed to NotificationBroadcast by class. The
     * differing actions keep the five PendingIntents apart even though they share request code 0.
     */
    public final String NOTIFY_PAUSE = "com.cytetec.Muska.pause";
    public final String NOTIFY_PLAY = "com.cytetec.Muska.play";
    public final String NOTIFY_NEXT = "com.cytetec.Muska.next";
    public final String NOTIFY_PREV = "com.cytetec.Muska.previous";
    public final String NOTIFY_CLOSE = "com.cytetec.Muska.close";

    /**
     * Set after a suggestion fetch has moved the queue onto a fetched track.
     */
    private boolean hasFetch = false;
    /**
     * True after the notification was closed. It keeps onEvent from re-posting the notification,
     * and the next play or passnext brings the service back to the foreground.
     */
    private boolean isClose = false;

    private Utilizador utilizador;

    private App app;
    private DatabaseHandler databaseHandler;
    private ServiceGenerator serviceGenerator;

    /**
     * Created on the main thread, where services are built, so the progress runnable and the
     * player calls it makes run there.
     */
    private final Handler handler = new Handler();
    private Runnable sendUpdatesToUi;

    {

        // Reschedules itself one second later on each run until app.isServiceDestroy is set, which
        // onDestroy does; the chain then stops at the next tick.
        sendUpdatesToUi = new Runnable() {
            @Override
            public void run() {
                try {
                    if(!app.isServiceDestroy){
                        LogMediaPositon();
                        handler.postDelayed(this, 1000);
                    }

                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        };

    }

    /**
     * The queue and app.SONG_NUMBER_POSITION must already be set on App, since PlayAudio and
     * createNotification read the track at that position. The bus is registered first so events
     * posted by the listeners set up below reach onEvent. PlayAudio runs before setupHandler so
     * the first tick normally finds a player.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        app = ((App)getApplication());
        databaseHandler = new DatabaseHandler(getBaseContext());

        sharedPreferences = getSharedPreferences("AutoPlay",MODE_PRIVATE);
        // EventBus refuses a second registration of the same subscriber, hence the check.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        utilizador = databaseHandler.getUserInfoDecoded();
        deviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Log.e("deviceID",deviceID);

        try{
            // A failure here only leaves phone calls unhandled; the service still starts.
            phoneListiner();
        }catch (Exception e){
            e.printStackTrace();
        }

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        componentName = new ComponentName(this.getPackageName(), NotificationBroadcast.class.getName());

        requestAudioFocus();

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        musicIntentReceiver = new MusicIntentReceiver();
        registerReceiver(musicIntentReceiver, filter);

        app.isServiceStarted = true;
        notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        serviceGenerator = ServiceGenerator.getInstance();
        PlayAudio();
        setupHandler();
        setForeground();
        startBluetooth();
    }

    // sending the service to foreground
    private void setForeground() {


        try {
            // Below Android O no channel is created and startForeground is never called. The
            // service then runs in the background, and its notification appears only when onEvent
            // posts it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationChannel notificationChannel;
                notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID_NAME, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setSound(null, null);
                notificationChannel.setShowBadge(false);
                notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                try {
                    // A channel created again with an existing id keeps its old importance and
                    // sound settings, so it is deleted first to make the settings above apply.
                    notificationManager.deleteNotificationChannel(CHANNEL_ID);
                    notificationManager.createNotificationChannel(notificationChannel);

                } catch (Exception e) {
                    e.printStackTrace();
                }


                // createNotification returns null on any exception. startForeground needs a
                // notification, so an empty one built on the same channel is used instead.
                foregroundNotification = createNotification(getApplicationContext(), CHANNEL_ID, 0);
                if (foregroundNotification == null) {
                    foregroundNotification = new NotificationCompat.Builder(this, CHANNEL_ID).build();
                }

                foregroundNotification.flags |= Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;

                startForeground(NOTIFICATION_ID, foregroundNotification);

            }
        } catch (Exception e) {
            Log.e(LOG_SERVICE, e.getLocalizedMessage());
            e.printStackTrace();
        }
    }


    private void setListenDevice() {
    }

    // pause on phone calls and resume once the call is over
    private void phoneListiner() {

        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Ringing pauses only a playing track. An active call pauses a playing track and flags it,
        // keeping the flag if ringing already set it. Idle resumes only when a call caused the
        // pause, so music the user paused stays paused.
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                switch (state) {
                    // when call
                    case TelephonyManager.CALL_STATE_RINGING://incoming call
                        try {
                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {

                                EventBus.getDefault().post(new AudioAction("pause"));
                                isPauseinCall = true;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK://calll is active

                        if (mediaPlayer != null && !mediaPlayer.isPlaying() && isPauseinCall) {

                            EventBus.getDefault().post(new AudioAction("pause"));
                            isPauseinCall = true;
                        } else if (mediaPlayer != null && mediaPlayer.isPlaying()) {

                            EventBus.getDefault().post(new AudioAction("pause"));
                            isPauseinCall = true;
                        }

                        break;
                    // only idle
                    case TelephonyManager.CALL_STATE_IDLE:
                        // The flag is cleared before posting play, so a later idle without a
                        // call-caused pause does nothing.
                        if (mediaPlayer != null && !mediaPlayer.isPlaying() && isPauseinCall) {

                            isPauseinCall = false;
                            EventBus.getDefault().post(new AudioAction("play"));
                        }

                        break;
                    default:
                        break;
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        };
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);


    }

    private void startBluetooth() {


        // Once the headset proxy is connected, a second call does nothing.
        if (isBluetoothConnected) {
            return;
        }

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {

            // A listener from an earlier call means a proxy may still be open, so it is closed
            // before asking for a new one.
            if (headsetServiceListener != null) {
                bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, mBluetoothHeadset);
            }

            headsetServiceListener = new BluetoothProfile.ServiceListener() {
                @Override
                public void onServiceConnected(int profile, BluetoothProfile proxy) {

                    if (profile == BluetoothProfile.HEADSET) {

                        mBluetoothHeadset = (BluetoothHeadset) proxy;
                        isBluetoothConnected = true;
                    }
                }

                @Override
                public void onServiceDisconnected(int profile) {
                    if (profile == BluetoothProfile.HEADSET) {
                        // Losing the headset profile pauses playback and clears the proxy and
                        // flag, so startBluetooth no longer returns early.
                        isBluetoothConnected = false;
                        mBluetoothHeadset = null;
                        EventBus.getDefault().post(new AudioAction("pause"));
                    }

                }


            };
            // The proxy arrives asynchronously through the listener above; nothing here waits for
            // it.
            bluetoothAdapter.getProfileProxy(this, headsetServiceListener, BluetoothProfile.HEADSET);

        }


    }

    // report a listen of the current track; stored locally when the request fails
    private void userInteractionListen() {
        // Describes the current track, taken from the shuffled list when app.NEXT_RANDOM is set
        // and from allMusicAlbs otherwise. Both lists are indexed by app.SONG_NUMBER_POSITION,
        // which must be in range.
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("lang", app.lingua);
        jsonObject.addProperty("timezone", TimeZone.getDefault().getID());
        jsonObject.addProperty("id_user", utilizador.getIdutilizador());
        jsonObject.addProperty("id_track", app.NEXT_RANDOM ? app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getIdTrack() : app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getIdTrack());
        jsonObject.addProperty("details", "listen");

        // A track without id_type is sent as type "1" with its user type and getIdPlAl as id_type.
        // A track with id_type is sent as type "4" with its album type and that id.
        if (app.NEXT_RANDOM) {
            if (app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getId_type() == null) {
                jsonObject.addProperty("type", "1");
                jsonObject.addProperty("subtype", app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getUser_type());
                jsonObject.addProperty("id_type", app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getIdPlAl());

            } else {
                jsonObject.addProperty("type", "4");
                jsonObject.addProperty("subtype", app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getTypeAlbum());
                jsonObject.addProperty("id_type", app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getId_type());
            }
        } else {
            if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getId_type() == null) {
                jsonObject.addProperty("type", "1");
                jsonObject.addProperty("subtype", app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getUser_type());
                jsonObject.addProperty("id_type", app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getIdPlAl());
            } else {
                jsonObject.addProperty("type", "4");
                jsonObject.addProperty("subtype", app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getTypeAlbum());
                jsonObject.addProperty("id_type", app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getId_type());
            }
        }



        Call<ResponseBody> call1 = ServiceGenerator.getApiNode().userInteractionListenNode(jsonObject, app.AuthorizationNode);
        call1.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-success reply or an empty body stores the report through insertListen,
                    // just as a failed call does below. The Gson object becomes an org.json
                    // JSONObject by parsing its string form.
                    if (!response.isSuccessful() || response.body() == null) {
                        databaseHandler.insertListen(new JSONObject("" + jsonObject));
                        return;
                    }
                    Log.e("jsonObject", response.body().string());

                    // Repeats the flag the caller already cleared, so this track is not reported
                    // again.
                    canCaunt = false;

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {


                try {
                    JSONObject jsonObject1 = new JSONObject("" + jsonObject);
                    databaseHandler.insertListen(jsonObject1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    // send the listens stored offline and clear them once the server accepted them
    private void saveListenOffline() {
        // Collects every listen stored by insertListen into one body of the form {"data": [...]}
        // for a single upload.
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < databaseHandler.getListen().size(); i++) {
            jsonArray.add(databaseHandler.getListen().get(i));
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("data", jsonArray);

        // Goes to the API from getApi with app.Authorization, not to the node API used for single
        // listens.
        Call<ResponseBody> call = ServiceGenerator.getApi().userInteractionListenOffline(jsonObject, app.Authorization(getBaseContext()));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Stored listens are deleted only when the reply's JSON has status 200. Any
                    // other status, an empty body or a failed call keeps them for a later upload.
                    if (new JSONObject(response.body().string()).getInt("status") == 200) {
                        databaseHandler.deleteAllListen();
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


    private void userListenFromAnotherDevice() {


    }

    /**
     * Registered in onCreate for ACTION_HEADSET_PLUG and unregistered in onDestroy.
     */
    private class MusicIntentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("android.intent.action.HEADSET_PLUG")) {

                // A "state" of 0 means the headset was unplugged; a missing extra gives -1, and
                // nothing happens then. Pausing also needs a playing player and a track that has
                // been prepared.
                if (intent.getIntExtra("state", -1) == 0 && mediaPlayer != null && mediaPlayer.isPlaying()&& isSongStartPlaing) {
                    EventBus.getDefault().post(new AudioAction("pause"));
                }

            }

            if (intent.getAction().equals(Intent.ACTION_MEDIA_BUTTON)) {

                    Log.e("BUTTON","CLICK");

            }

            Log.e("ACTION", intent.getAction());
        }
    }

    // recive message senf to the service to do something
    public void onEvent(AudioAction data) {

        String action = data.getOpcao();

        switch (action) {
            // stopForeground(true) removes the notification. EventBus delivers an event posted
            // from inside a handler on the same thread only after that handler returns. isClose is
            // therefore already true when the queued pause runs, and its notification refresh is
            // skipped.
            case "closeNotification":
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    EventBus.getDefault().post(new AudioAction("pause"));
                }

                stopForeground(true);
                isClose = true;


                break;
            case "pause":
                try {

                    // SONG_PAUSED is set only when something was actually playing, so a pause on a
                    // stopped or missing player changes no state.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        app.SONG_PAUSED = true;
                        pauseMedia();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case "play":
                if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                    // Playing again after the notification was closed re-enters the foreground
                    // with a fresh notification.
                    if (isClose) {
                        setForeground();
                    }
                    isClose = false;
                    app.SONG_PAUSED = false;
                    playMedia();
                }

                break;
            case "seek":
                // Seeking is allowed while playing or paused. currentPosition is set at once
                // because ticks re-read it only while playing. The handler is restarted so the
                // next tick comes one second after the seek.
                if (mediaPlayer != null && (mediaPlayer.isPlaying() || app.SONG_PAUSED)) {
                    currentPosition = data.getPosition();
                    handler.removeCallbacks(sendUpdatesToUi);
                    mediaPlayer.seekTo(data.getPosition());
                    setupHandler();
                }
                break;

            case "passnext":
                // call next

                canCaunt = true;
                // Resets the listen counters, so the new track can be reported after its own 30
                // counted seconds.
                timebeforeSeek = 0;
                timeAfterSeek = 0;
                lastSecond = 0;
                app.countNext++;

                if (isClose) {
                    setForeground();
                }
                isClose = false;
                // If the entry just before the position is an up-next insertion, it is removed and
                // the position moves back one, so it still points to the same track; index 0 is
                // never removed. For [A, B(up next), C] at position 2, B is dropped and the queue
                // becomes [A, C] at position 1, still C.
                if (app.NEXT_RANDOM) {
                    if (app.SONG_NUMBER_POSITION - 1 > 0) {

                        if (app.tracksSuffle.get(app.SONG_NUMBER_POSITION - 1).isUpnextAdd()) {

                            app.SONG_NUMBER_POSITION = app.SONG_NUMBER_POSITION - 1;
                            app.tracksSuffle.remove(app.SONG_NUMBER_POSITION);
                        }
                    }

                } else {

                    if (app.SONG_NUMBER_POSITION - 1 > 0) {

                        if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION - 1).isUpnextAdd()) {
                            app.SONG_NUMBER_POSITION = app.SONG_NUMBER_POSITION - 1;
                            app.allMusicAlbs.remove(app.SONG_NUMBER_POSITION);
                        }
                    }
                }

                // The old player is released before PlayAudio builds a new one for the current
                // position. The counters are zeroed so ticks and onCompletion do not use the
                // previous track's values.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                currentPosition = 0;
                duration = 0;
                PlayAudio();
                app.SONG_PAUSED = false;
                break;

            case "passnextsamevibes":
                if (isClose) {
                    setForeground();
                    isClose = false;
                }
                String track_id = "0";
                if (hasFetch) {
                    track_id = app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getIdTrack();
                }
                getSuggestedTrack(track_id);

                break;

            case "repeatone":
                // Repeat-one toggles only while a track is playing; a tap while paused changes
                // nothing.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {

                    app.SONG_NEED_TO_REPEAT_ONE = !app.SONG_NEED_TO_REPEAT_ONE;
                }

                break;
        }

        // Every action except closeNotification rebuilds the notification, so its play or pause
        // button follows app.SONG_PAUSED. Nothing is shown while the notification is closed, or
        // for the pause posted by onDestroy.
        if (!data.getOpcao().equalsIgnoreCase("closeNotification") && !isClose && !data.isDestroy()) {
            Notification notification = createNotification(getBaseContext(), CHANNEL_ID, 0);
            try {
                if(notificationManager != null){
                    notificationManager.notify(NOTIFICATION_ID, notification);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


    }

    // send request to get tracks, so that we can add to the app and play them
    private void getSuggestedTrack(String idTrack) {

        // Suggestions are keyed on the current track's id and genre, taken from the shuffled list
        // when app.NEXT_RANDOM is set.
        Call<ResponseBody> call = ServiceGenerator.getApiNode().getTracksSuggestedNode(app.NEXT_RANDOM ? app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getIdTrack() : app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getIdTrack(),
                app.NEXT_RANDOM ? app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getGenre() : app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getGenre(), app.AuthorizationNode);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                try {
                    // List size before anything is inserted; it equals position + 1 only when the
                    // current track was the last one.
                    int songPosition = app.NEXT_RANDOM ? app.tracksSuffle.size() : app.allMusicAlbs.size();


                    JSONArray jsonArray = new JSONArray(response.body().string());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Track track = new Gson().fromJson(jsonArray.getString(i), Track.class);
                        track.setId_type(track.getAlbum().getId());
                        track.setTypeAlbum(track.getAlbum().getType());
                        track.setBase_files(utilizador.getBase_files());
                        // Tracks are added only when neither repeat mode is on, each at position +
                        // 1, so later ones push earlier ones back and the order is reversed: [X]
                        // with reply [S1, S2] becomes [X, S2, S1]. Each track always goes into
                        // allMusicAlbs at that index, and into the shuffled list too when
                        // app.NEXT_RANDOM is set.
                        if (!app.SONG_NEED_TO_REPEAT_ONE && !app.SONG_NEED_TO_REPEAT) {


                            if (app.NEXT_RANDOM) {
                                app.tracksSuffle.add(app.SONG_NUMBER_POSITION + 1, track);
                            }

                            app.allMusicAlbs.add(app.SONG_NUMBER_POSITION + 1, track);
                        }
                    }
                    // Playback moves on only if something came back and the current track had been
                    // the last. Otherwise a pause is posted, which leaves a stopped player alone
                    // but still refreshes the notification through onEvent.
                    if (jsonArray.length() > 0 && songPosition == app.SONG_NUMBER_POSITION + 1) {
                        app.SONG_NUMBER_POSITION = app.SONG_NUMBER_POSITION + 1;
                        EventBus.getDefault().post(new AudioAction("passnext"));
                        hasFetch = true;
                    } else if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                        EventBus.getDefault().post(new AudioAction("pause"));
                    }

                    // Posted when the call succeeds and when it fails, so the UI hears back either
                    // way.
                    EventBus.getDefault().post(new SameVibesSuggest("trackAdd"));


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

                EventBus.getDefault().post(new SameVibesSuggest("trackAdd"));

            }
        });
    }

    // build the media notification with the playback controls
    private Notification createNotification(Context context, String channelId, int flag) {

        try {

            // Fallback large icon, used until Glide delivers the track image.
            Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.back_blur);
            Intent intent = new Intent(getBaseContext(), ButtonBarActivity.class);

            // CLEAR_TOP with SINGLE_TOP reuses an existing ButtonBarActivity instead of stacking a
            // new one. The content PendingIntent built from it adds FLAG_IMMUTABLE from Android S,
            // which requires a mutability flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // All buttons use request code 0; their different actions keep the PendingIntents
            // distinct.
            Intent pauseIntent = new Intent(NOTIFY_PAUSE);
            pauseIntent.setClass(this, NotificationBroadcast.class);
            PendingIntent pausePendingIntent = pendingIntent(0, pauseIntent);

            Intent playIntent = new Intent(NOTIFY_PLAY);
            playIntent.setClass(this, NotificationBroadcast.class);
            PendingIntent playPendingIntent = pendingIntent(0, playIntent);

            Intent nextIntent = new Intent(NOTIFY_NEXT);
            nextIntent.setClass(this, NotificationBroadcast.class);
            PendingIntent nextPendingIntent = pendingIntent(0, nextIntent);

            Intent previousIntent = new Intent(NOTIFY_PREV);
            previousIntent.setClass(this, NotificationBroadcast.class);
            PendingIntent previousPendingIntent = pendingIntent(0, previousIntent);

            Intent closeIntent = new Intent(NOTIFY_CLOSE);
            closeIntent.setClass(this, NotificationBroadcast.class);
            PendingIntent closePendingIntent = pendingIntent(0, closeIntent);

            String contentText = "";
            String contentTile = "";

            // The artist name becomes the title and the track name the text.
            if (app.NEXT_RANDOM) {

                contentText = app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getName();
                contentTile = app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getArtist().getName();
            } else {

                contentText = app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getName();
                contentTile = app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getArtist().getName();
            }

            // create intent to open activity
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);

            final Notification.Builder notificationBuilder = new Notification.Builder(context)
                    .setContentText(contentText)
                    .setContentTitle(contentTile)
                    .setOnlyAlertOnce(true)
                    .setLargeIcon(bm)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setSmallIcon(R.drawable.icon)
                    .setOngoing(false)
                    .setContentIntent(contentIntent);

            Notification.MediaStyle style = new Notification.MediaStyle();
            // Actions are added as previous (0), play or pause (1), next (2) and close (3), so the
            // compact view shows play or pause and next.
            style.setShowActionsInCompactView(1, 2);

            notificationBuilder.setStyle(style);
            notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // if set channel id
                notificationBuilder.setChannelId(channelId);
            }

            notificationBuilder.addAction(android.R.drawable.ic_media_previous, "", previousPendingIntent);
            // A paused song gets a play button that sends NOTIFY_PLAY; otherwise it gets a pause
            // button.
            if (app.SONG_PAUSED) {
                notificationBuilder.addAction(android.R.drawable.ic_media_play, "", playPendingIntent);

            } else {
                notificationBuilder.addAction(android.R.drawable.ic_media_pause, "", pausePendingIntent);

            }
            notificationBuilder.addAction(android.R.drawable.ic_media_next, "", nextPendingIntent);
            notificationBuilder.addAction(android.R.drawable.ic_delete, "", closePendingIntent);

            // Image
            String image = "";
            // Image names that do not start with "http" are relative and get the user's base_files
            // prefix.
            if (app.NEXT_RANDOM) {

                if (!app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getImage().startsWith("http")) {
                    image = databaseHandler.getUserInfoDecoded().getBase_files() + app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getImage();
                } else {
                    image = app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getImage();
                }

            } else {
                if (!app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getImage().startsWith("http")) {
                    image = databaseHandler.getUserInfoDecoded().getBase_files() + app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getImage();
                } else {
                    image = app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getImage();
                }
            }

            RequestOptions options = new RequestOptions();
            options.centerCrop();
            options.placeholder(R.drawable.back_blur).error(R.drawable.back_blur).diskCacheStrategy(DiskCacheStrategy.RESOURCE);

            // Glide loads asynchronously. When the bitmap arrives, the builder is rebuilt and
            // posted again under the same id, but only once foregroundNotification exists.
            Glide.with(this)
                    .asBitmap()
                    .load(image)
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // set bitmap to the notificationBuilder
                            notificationBuilder.setLargeIcon(resource);
                            if (foregroundNotification != null) {
                                Notification notification = notificationBuilder.build();
                                notificationManager.notify(NOTIFICATION_ID, notification);
                            }
                        }
                    });

            // Returned at once with the fallback icon; the track image arrives later through the
            // callback above.
            return notificationBuilder.build();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }


    }

    /**
     * FLAG_MUTABLE is given from Android S, where a mutability flag is required.
     * FLAG_UPDATE_CURRENT lets an existing PendingIntent for the same action take the new intent's
     * extras.
     */
    private PendingIntent pendingIntent(int requestCode, Intent intent) {
        int flag;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        return PendingIntent.getBroadcast(this, requestCode,
                intent, flag);
    }

    // decrypt the saved album track into a hidden mp3 next to it
    private void decryptAlbun(String filepath, String fileName) throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Environment.getExternalStorageDirectory();

        // Reads the encrypted file from the album's mska_ folder and writes the plain audio to
        // .file_name.mp3 in that same folder. This replaces whatever an earlier track from that
        // folder left there.
        FileInputStream inputStream = new FileInputStream(Environment.getExternalStorageDirectory() + "/Android/obb/com.cytetec.Muska/mska_" + filepath + "/" + fileName);
        FileOutputStream outputStream = new FileOutputStream(Environment.getExternalStorageDirectory() + "/Android/obb/com.cytetec.Muska/mska_" + filepath + "/.file_name.mp3");

        String password = "REPLACE_WITH_KEY";

        SecretKeySpec key2 = new SecretKeySpec(password.getBytes(), "AES");
        Cipher cipher2 = Cipher.getInstance("AES");
        cipher2.init(Cipher.DECRYPT_MODE, key2);

        CipherInputStream cipherInputStream = new CipherInputStream(inputStream, cipher2);

        // The file is copied in 4096-byte chunks, so it is never held in memory whole.
        byte[] buf = new byte[4096];

        int len;

        while ((len = cipherInputStream.read(buf)) != -1){
            // while reading from the cipherInputStream, bytes get decrypted
            // writing to outputstream fetures the file decrypted
            outputStream.write(buf, 0, len);
        }
        // Output is flushed and closed before returning, so the player the caller opens reads the
        // complete file.
        outputStream.flush();

        outputStream.close();
        cipherInputStream.close();

    }

    // decrypt the saved playlist track into a hidden mp3 next to it
    private void decryptPlaylist(String filepath,String fileName) throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        Environment.getExternalStorageDirectory();

        // Same steps as decryptAlbun, but for playlist downloads under the mskp_ folder.
        FileInputStream inputStream = new FileInputStream(Environment.getExternalStorageDirectory()+ "/Android/obb/com.cytetec.Muska/mskp_" + filepath + "/"+fileName);
        FileOutputStream outputStream = new FileOutputStream(Environment.getExternalStorageDirectory()+ "/Android/obb/com.cytetec.Muska/mskp_" + filepath + "/.file_name.mp3");

        String password = "REPLACE_WITH_KEY";

        SecretKeySpec key2 = new SecretKeySpec(password.getBytes(), "AES");
        Cipher cipher2 = Cipher.getInstance("AES");
        cipher2.init(Cipher.DECRYPT_MODE, key2);

        CipherInputStream cipherInputStream = new CipherInputStream(inputStream, cipher2);

        byte[] buf = new byte[4096];

        int len;

        while ((len = cipherInputStream.read(buf)) != -1){
            // while reading from the cipherInputStream, bytes get decrypted
            // writing to outputstream fetures the file decrypted
            outputStream.write(buf, 0, len);
        }
        outputStream.flush();

        outputStream.close();
        cipherInputStream.close();


    }

    // readable name of this device
    private String getDeviceName() {
        // When the model already begins with the manufacturer, only the model is used. Otherwise,
        // for manufacturer "abc" and model "xyz 1", the result is "Abc xyz 1".
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    private String capitalize(String s) {
        // Null and empty strings come back unchanged.
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;

        String phrase = "";
        for (char c : arr) {
            // Uppercases the first letter at the start and after each whitespace. Other characters
            // do not end the wait, so "hello world" becomes "Hello World" and "1abc" becomes
            // "1Abc".
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }

        return phrase;
    }

    /* get the postion of the audio being play, so that to create the seek bar
     *
     */
    private void LogMediaPositon() {

        try {

            // Position and length are re-read only while playing, so a paused track broadcasts its
            // last values again. A null player throws here and ends in the catch below without a
            // broadcast.
            if (mediaPlayer.isPlaying()) {
                currentPosition = mediaPlayer.getCurrentPosition();
            }

            if (mediaPlayer.isPlaying()) {
                duration = mediaPlayer.getDuration();
            }

            final Intent UpdateSeekBarIntent = new Intent(BroadCastAction);
            UpdateSeekBarIntent.putExtra("counter", String.valueOf(currentPosition));
            UpdateSeekBarIntent.putExtra("mediamax", String.valueOf(duration));

            // Splits both values into parts: for 65000 ms played of 245000 ms, the current time is
            // 1:05 and the length 4:05, giving "01:05/04:05". The hour form is used only when the
            // track is an hour or longer.
            long mHours = duration / hourMillis;
            long mMinutes = duration % hourMillis / minuteMillis;
            long mSec = duration % minuteMillis / secondMillis;

            long cHours = currentPosition / hourMillis;
            long cMinutes = currentPosition % hourMillis / minuteMillis;
            long cSec = currentPosition % minuteMillis / secondMillis;

            String mtimer = "";

            if (mHours > 0) {
                mtimer = String.format(Locale.getDefault(), "%02d:%02d:%02d/%02d:%02d:%02d", cHours, cMinutes, cSec, mHours, mMinutes, mSec);
            } else {
                mtimer = String.format(Locale.getDefault(), "%02d:%02d/%02d:%02d", cMinutes, cSec, mMinutes, mSec);
            }

            try {
                UpdateSeekBarIntent.putExtra("minutos", mtimer);
                UpdateSeekBarIntent.putExtra("bufferPossition", String.valueOf(bufferPosition));
                UpdateSeekBarIntent.setPackage(getPackageName());
                sendBroadcast(UpdateSeekBarIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //counter
            long cMilis = app.lasstPostionSeek % minuteMillis / secondMillis;

            // One second is counted each time the seconds value changes while counting is on. A
            // paused track, whose position stands still, adds nothing.
            if (cSec != lastSecond && canCaunt) {
                lastSecond = cSec;
                timebeforeSeek += 1;
                timeAfterSeek = timebeforeSeek;
                if (cMilis != 0) {
                    timeAfterSeek += 1;
                }
            }

            if (cSec % 20 == 0) {
                userListenFromAnotherDevice();
            }

            // After 30 counted seconds the listen is reported once. For example, 29 counted
            // seconds plus a non-zero seconds part in app.lasstPostionSeek already reach 30.
            if (timeAfterSeek >= 30 && canCaunt) {
                canCaunt = false;
                app.lasstPostionSeek = 0;
                timebeforeSeek = 0;
                timeAfterSeek = 0;
                userInteractionListen();
            }


        } catch (Exception e) {
            e.printStackTrace();

            // IllegalStateException comes from calling the player in the wrong state, such as
            // after release. The player is then stopped if possible, released and dropped.
            if (e instanceof IllegalStateException) {
                try {
                    mediaPlayer.stop();
                } catch (IllegalStateException ignored) {
                }
                mediaPlayer.release();
                mediaPlayer = null;
                Log.e("MEDIA","media player release .................");

            }
        }


    }

    /**
     * Binder handed out by onBind. It returns the service object itself, so it serves clients in
     * this process.
     */
    public class LocalBinder extends Binder {
        public ServicePlayer getService() {
            // Return this instance of LocalService so clients can call public methods
            return ServicePlayer.this;
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Clears the flag that onDestroy sets. START_STICKY asks the system to recreate the
        // service after it is killed.
        app.isServiceDestroy = false;
        return Service.START_STICKY;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

        bufferPosition = percent;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

        try {

            // Because onError returns false, MediaPlayer also calls this after an error. A
            // duration still at 0, which no tick has read for this track, means nothing was
            // played, and nothing happens.
            if (duration > 0) {

                // SONG_PAUSED is set while the next step is decided; repeat-one and passnext set
                // it back to false.
                isSongStartPlaing =true;
                app.SONG_PAUSED = true;
                canCaunt = true;
                timebeforeSeek = 0;
                timeAfterSeek = 0;
                lastSecond = 0;

                if (foregroundNotification != null

                        && notificationManager != null) {
                    Notification notification = createNotification(getBaseContext(), CHANNEL_ID, 0);
                    notificationManager.notify(NOTIFICATION_ID, notification);
                }

                // Repeat-one rewinds and restarts the same player without a new prepare.
                if (app.SONG_NEED_TO_REPEAT_ONE) {
                    app.SONG_PAUSED = false;
                    mp.seekTo(0);
                    playMedia();
                } else {
                    // Autoplay defaults to true when the preference was never set. With autoplay
                    // or repeat-all the position moves on by one. At the last track, repeat-all
                    // wraps to 0; otherwise the suggestion fetch is requested instead of passnext.
                    // For a five-track queue at position 4: with repeat-all it plays position 0,
                    // and without it passnextsamevibes is posted and the position stays 4.
                    if (sharedPreferences.getBoolean("autoplay", true)||app.SONG_NEED_TO_REPEAT ) {


                        if (app.NEXT_RANDOM) {

                            if ((app.SONG_NUMBER_POSITION + 1) < app.tracksSuffle.size()) {
                                app.SONG_NUMBER_POSITION += 1;
                            } else {
                                if (app.SONG_NEED_TO_REPEAT) {
                                    app.SONG_NUMBER_POSITION = 0;
                                } else if (!sharedPreferences.getBoolean("autoplay", true)) {
                                    Toast.makeText(getBaseContext(), getString(R.string.notracksavailable), Toast.LENGTH_LONG).show();
                                    return;// stop playing if require
                                }
                                // After a wrap to 0, this holds only for a one-track queue.
                                if ((app.SONG_NUMBER_POSITION + 1) == app.tracksSuffle.size() && sharedPreferences.getBoolean("autoplay", true)) {

                                    EventBus.getDefault().post(new AudioAction("passnextsamevibes"));
                                    return;
                                }

                            }
                        } else {

                            if ((app.SONG_NUMBER_POSITION + 1) < app.allMusicAlbs.size()) {
                                app.SONG_NUMBER_POSITION += 1;
                            } else {
                                if (app.SONG_NEED_TO_REPEAT) {
                                    app.SONG_NUMBER_POSITION = 0;
                                } else if (!sharedPreferences.getBoolean("autoplay", true)) {
                                    Toast.makeText(getBaseContext(), getString(R.string.notracksavailable), Toast.LENGTH_LONG).show();
                                    return;// stop playing if require
                                }
                                if ((app.SONG_NUMBER_POSITION + 1) == app.allMusicAlbs.size() && sharedPreferences.getBoolean("autoplay", true)) {

                                    EventBus.getDefault().post(new AudioAction("passnextsamevibes"));
                                    return;
                                }

                            }
                        }
                        EventBus.getDefault().post(new AudioAction("passnext"));

                    } else {

                        // Without autoplay or repeat-all, the last track is rewound and paused,
                        // and any other track advances by one.
                        if (app.NEXT_RANDOM) {
                            if ((app.SONG_NUMBER_POSITION + 1) == app.tracksSuffle.size()) {
                                if (mp != null) {
                                    mp.seekTo(0);
                                }
                                EventBus.getDefault().post(new AudioAction("pause"));
                                return;
                            }

                            app.SONG_NUMBER_POSITION += 1;
                        } else {

                            if ((app.SONG_NUMBER_POSITION + 1) == app.allMusicAlbs.size()) {
                                if (mp != null) {
                                    mp.seekTo(0);
                                }
                                EventBus.getDefault().post(new AudioAction("pause"));
                                return;
                            }

                            app.SONG_NUMBER_POSITION += 1;
                        }
                        EventBus.getDefault().post(new AudioAction("passnext"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {

        Log.e("eqweqwe", "" + what);
        Log.e("eqweqwe", "" + extra);
        // Returning false makes MediaPlayer call onCompletion next.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {


        // Starts the prepared player, then posts "play". The player is already running, so that
        // case does nothing to it, but onEvent still refreshes the notification.
        playMedia();

        EventBus.getDefault().post(new AudioAction("play"));

        isSongStartPlaing = true;

    }

    private void PlayAudio() {

        try {

            // Uses the shuffled list when app.NEXT_RANDOM is set. Any exception, such as a failed
            // decryption or a position out of range, is logged, and no new player is built.
            if (app.NEXT_RANDOM) {
                getLinkToPlay(app.tracksSuffle);
            } else {
                getLinkToPlay(app.allMusicAlbs);
            }
            setListenDevice();
            initMediaPlayer(sentAudioLink);

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    private void getLinkToPlay(ArrayList<Track> track) throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {

        // Defaults to the user's base_files prefix plus the track URL; an absolute http or https
        // URL is used as it is.
        sentAudioLink = databaseHandler.getUserInfoDecoded().getBase_files() + track.get(app.SONG_NUMBER_POSITION).getUrl().toString();
        if (track.get(app.SONG_NUMBER_POSITION).getUrl().toString().startsWith("http://") || track.get(app.SONG_NUMBER_POSITION).getUrl().toString().startsWith("https://")) {

            sentAudioLink = track.get(app.SONG_NUMBER_POSITION).getUrl().toString();
        }

        // A track with id_type that is saved in an album is handled first, and any other track is
        // checked among saved playlist tracks. If the saved record is for this track and its
        // encrypted file exists, it is decrypted and the link points to the local .file_name.mp3.
        // In every other case the streaming link set above stays.
        if (track.get(app.SONG_NUMBER_POSITION).getId_type() != null && databaseHandler.isTrackSavedAlbun(track.get(app.SONG_NUMBER_POSITION).getIdTrack(), utilizador.getIdutilizador())) {

            Track ofline = databaseHandler.getOfflineTrackAlbun(utilizador.getIdutilizador(), track.get(app.SONG_NUMBER_POSITION).getIdTrack());
            if (track.get(app.SONG_NUMBER_POSITION).getIdTrack().equalsIgnoreCase(ofline.getIdTrack())) {

                if (new File(Environment.getExternalStorageDirectory() + "/Android/obb/com.cytetec.Muska/mska_" + databaseHandler.getOfflinealbunid(ofline.getIdTrack(), utilizador.getIdutilizador()) + "/" + databaseHandler.getOfflineTrackNameAlbun(ofline.getIdTrack(), utilizador.getIdutilizador()))
                        .exists()) {
                    decryptAlbun(databaseHandler.getOfflinealbunid(ofline.getIdTrack(), utilizador.getIdutilizador()), databaseHandler.getOfflineTrackNameAlbun(ofline.getIdTrack(), utilizador.getIdutilizador()));
                    sentAudioLink = Uri.parse(Environment.getExternalStorageDirectory() + "/Android/obb/com.cytetec.Muska/mska_" + databaseHandler.getOfflinealbunid(ofline.getIdTrack(), utilizador.getIdutilizador()) + "/.file_name.mp3").toString();
                } else {
                    return;
                }
            } else {
                return;
            }

        } else if (databaseHandler.isTrackSavedPlaylist(track.get(app.SONG_NUMBER_POSITION).getIdTrack(), utilizador.getIdutilizador())) {

            Track ofline = databaseHandler.getOfflineTrackPlaylist(utilizador.getIdutilizador(), track.get(app.SONG_NUMBER_POSITION).getIdTrack());
            if (track.get(app.SONG_NUMBER_POSITION).getIdTrack().equalsIgnoreCase(ofline.getIdTrack())) {

                if (new File(Environment.getExternalStorageDirectory() + "/Android/obb/com.cytetec.Muska/mskp_" + databaseHandler.getOfflineplaylistid(ofline.getIdTrack(), utilizador.getIdutilizador()) + "/" + databaseHandler.getOfflineTrackName(ofline.getIdTrack(), utilizador.getIdutilizador()))
                        .exists()) {

                    decryptPlaylist(databaseHandler.getOfflineplaylistid(ofline.getIdTrack(), utilizador.getIdutilizador()), databaseHandler.getOfflineTrackName(ofline.getIdTrack(), utilizador.getIdutilizador()));
                    sentAudioLink = Uri.parse(Environment.getExternalStorageDirectory() + "/Android/obb/com.cytetec.Muska/mskp_" + databaseHandler.getOfflineplaylistid(ofline.getIdTrack(), utilizador.getIdutilizador()) + "/.file_name.mp3").toString();
                } else {
                    return;
                }
            } else {
                return;
            }

        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        // iBinder is a field set when the service object is built, so it exists before any bind.
        return iBinder;
    }

    @Override
    public void onDestroy() {

        // Listeners are removed first so they post nothing more. The destroy pause is posted while
        // the service is still subscribed, so it pauses the player here too, and its isDestroy
        // flag skips the notification refresh; other subscribers receive it as well. Setting
        // app.isServiceDestroy ends the progress loop at its next tick.
        Log.e("###############DESTROY","^^^^^^^^^^^^^^^^^^^");

        if(musicIntentReceiver != null){
            unregisterReceiver(musicIntentReceiver);
        }

        if (telephonyManager != null && phoneStateListener != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }

        if (mBluetoothHeadset != null) {
            BluetoothAdapter.getDefaultAdapter().closeProfileProxy(BluetoothProfile.HEADSET, mBluetoothHeadset);
        }

        AudioAction audioAction = new AudioAction();
        audioAction.setOpcao("pause");
        audioAction.setDestroy(true);
        EventBus.getDefault().post(audioAction);

        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }

        app.isServiceDestroy = true;
        removeAudioFocus();
        if (mediaPlayer != null) {
            stopMedia();
            mediaPlayer.release();
        }




        super.onDestroy();
    }

    // init media player to play audio files
    private void initMediaPlayer(String audioLink) {

        // A new player is built for each track, and all its callbacks come back to this service.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);

        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        try {
            mediaPlayer.setDataSource(audioLink);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // prepareAsync returns at once, and playback begins in onPrepared. audioLink is either a
        // remote URL or the path of a decrypted local file.
        mediaPlayer.prepareAsync();
    }

    // get the audio focus, so that no other app to interupt
    // of play whili we playing
    private boolean requestAudioFocus() {

        if (audioManager.getMode() == AudioManager.MODE_IN_CALL) {
            EventBus.getDefault().post(new AudioAction("pause"));
        }

        // Requests permanent music focus. Later changes arrive in onAudioFocusChange until
        // removeAudioFocus gives the focus up in onDestroy.
        int result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            return true;
        }

        return false;
    }

    // after using the app  we have to remove the
    // audio focus, so that we can let other app
    // can get the focus , to reuse them
    private boolean removeAudioFocus() {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager.abandonAudioFocus(this);
    }

    // gettting audio focus and recive whatever is going on
    // with the audio
    @Override
    public void onAudioFocusChange(int focusChange) {

        switch (focusChange) {
            // Regaining focus does not resume a paused track; it only undoes the volume drop of
            // the duck case.
            case AudioManager.AUDIOFOCUS_GAIN:
                // Focus is back: restore the normal volume
                if (mediaPlayer != null) mediaPlayer.setVolume(1.0f, 1.0f);
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                // Lost focus for an unbounded amount of time: pause playback
                EventBus.getDefault().post(new AudioAction("pause"));
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Lost focus for a short time, but we have to stop
                // playback. We don't release the media player because playback
                // is likely to resume

                EventBus.getDefault().post(new AudioAction("pause"));

                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                // Lost focus for a short time: pause and lower the volume
                try {
                    EventBus.getDefault().post(new AudioAction("pause"));
                    // The lowered volume stays until focus is gained again.
                    if (mediaPlayer != null) mediaPlayer.setVolume(0.1f, 0.1f);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    // playing the loading song

    private void playMedia() {
        // Callers must make sure a player exists; starting one that is already playing is skipped.
        if (!mediaPlayer.isPlaying()) {

            setListenDevice();

            mediaPlayer.start();
        }
    }

    // stop current playing song
    private void stopMedia() {
        if (mediaPlayer == null) return;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    // pause current playing song for later
    private void pauseMedia() {

        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();

                // pausedPosition is recorded here, while ticks keep the currentPosition they last
                // read.
                pausedPosition = mediaPlayer.getCurrentPosition();
            }
        } catch (Exception ex) {
            Log.e("mediaPlayer", ex.getLocalizedMessage());
        }
    }

    /* to setup hadler to run threads for seekbar
     * and audio time
     */
    private void setupHandler() {

        // Removing first keeps a single tick chain; without it, two chains would run and broadcast
        // twice a second.
        handler.removeCallbacks(sendUpdatesToUi);
        handler.postDelayed(sendUpdatesToUi, 1000); // 1 second
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Swiping the app's task away stops the service, which leads to onDestroy.
        stopSelf();
    }


    private final IBinder iBinder = new LocalBinder();


}
