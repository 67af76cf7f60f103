/*
 * Runs music playback as an Android foreground service built around an ExoPlayer, broadcasting
 * progress to the UI and reporting listens to a backend. Commands arrive as AudioAction events on
 * EventBus, posted by this service's own audio-focus, telephony, headset and Bluetooth listeners
 * and by other code, and through three static Rx subjects; onEvent changes the player and then
 * refreshes the media notification. The shared App object holds the queue (allMusicAlbs, or
 * tracksSuffle when NEXT_RANDOM is set) and SONG_NUMBER_POSITION, which the notification, listen
 * reports and suggestion requests all index. A one-second Handler tick broadcasts position, polls
 * whether the user is listening on another device and, after 30 counted seconds, posts a listen.
 * onCreate prepares listeners and the notification, and onStartCommand then builds the player that
 * the other methods use.
 */
package com.cytetec.muska.audioService;

import static com.cytetec.muska.util.PlayerConstants.baseurlnew;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.cytetec.muska.ButtonBarActivity;
import com.cytetec.muska.R;
import com.cytetec.muska.player.RxMainSubject;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.object.AudioAction;
import com.cytetec.muska.object.SameVibesSuggest;
import com.cytetec.muska.object.Track;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.CacheControl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServicePlayer2 extends Service implements AudioManager.OnAudioFocusChangeListener, Player.Listener {
    /**
     * Action of the progress broadcast sent on every tick by LogMediaPositon; the receiver reads
     * the extras counter, mediamax, minutos and bufferPossition, all sent as strings.
     */
    public static final String BroadCastAction = "com.cytetec.Muska.seekbarprogress";
    /**
     * The same id creates the low-importance channel in setForeground and is passed to every
     * notification built in createNotification and onEvent.
     */
    private final String CHANNEL_ID = "Muska_channel";
    private final String CHANNEL_ID_NAME = "muska";
    private String LOG_SERVICE = "ServicePlayer";
    private App app;
    private ExoPlayer exoPlayer;
    private String sentAudioLink;
    private ShuffleOrder shuffleOrder;
    private ProgressiveMediaSource.Factory mediaSourceFactory;
    ConcatenatingMediaSource concatenatedSource;
    private DatabaseHandler databaseHandler;
    private Utilizador utilizador;
    private String deviceID;
    private MusicIntentReceiver musicIntentReceiver;
    private BluetoothHeadset mBluetoothHeadset;
    BluetoothProfile.ServiceListener headsetServiceListener;
    private boolean isBluetoothConnected;
    private boolean isSongStartPlaing;
    Notification foregroundNotification;
    private NotificationManager notificationManager;
    private TelephonyManager telephonyManager;
    private PhoneStateListener phoneStateListener;
    private AudioManager audioManager;
    private SharedPreferences sharedPreferences;
    /**
     * Last position and duration in milliseconds, sampled only while the player is playing, so a
     * paused player keeps broadcasting the frozen values; passnext resets both to 0 and the seek
     * event overwrites playbackPosition directly.
     */
    long playbackPosition = 0;
    long mediaDuration = 0;
    /**
     * Divisors used by LogMediaPositon to split millisecond values into hours, minutes and
     * seconds.
     */
    final int msPerHour = 3600000;
    final int msPerMinute = 60000;
    final int msPerSecond = 1000;
    /**
     * Gates listen counting: passnext sets it true, and it goes false as soon as a listen report
     * is sent, so each track can trigger at most one report until the next passnext.
     */
    private boolean canCaunt = true;
    /**
     * timebeforeSeek counts ticks on which the seconds field changed; timeAfterSeek is the value
     * compared with the 30-second threshold; lastSecond holds the seconds field seen on the last
     * counted tick.
     */
    private long timebeforeSeek = 0;
    private long timeAfterSeek = 0;
    private long lastSecond = 0;
    /**
     * Set when a ringing or answered call pauses playback, so the call-ended state resumes
     * playback only in that case.
     */
    private boolean isPauseinCall = false;
    int sessionFlag = 0;
    /**
     * Broadcast actions wrapped in the notification's PendingIntents, each addressed to
     * NotificationBroadcast; the distinct actions keep the five intents apart even though they
     * share request code 0.
     */
    public final String NOTIFY_PAUSE = "com.cytetec.Muska.pause";
    public final String NOTIFY_PLAY = "com.cytetec.Muska.play";
    public final String NOTIFY_NEXT = "com.cytetec.Muska.next";
    public final String NOTIFY_PREV = "com.cytetec.Muska.previous";
    public final String NOTIFY_CLOSE = "com.cytetec.Muska.close";

    private static final String TAG = "ServicePlayer2";
    private MediaSessionCompat mMediaSession;
    private PlaybackStateCompat.Builder mStateBuilder;
    private MediaMetadataCompat.Builder mMetadataBuilder;
    /**
     * One id shared by startForeground and every notify call, so each refresh replaces the single
     * player notification instead of adding a new one.
     */
    private static final int NOTIFICATION_ID = 9083150;
    /**
     * Threshold in milliseconds for the previous button: at 2500 ms in, onSkipToPrevious moves to
     * the previous item; at 12000 ms it restarts the current item from 0.
     */
    private static final long MAX_POSITION_FOR_SEEK_TO_PREVIOUS = 3000;

    /**
     * Reused list that setMediaItems clears and refills before handing it to the player.
     */
    private final List<MediaSource> mediaSources = new ArrayList<>();
    /**
     * Subscribed while the instance is being constructed, before onCreate; each emitted value sets
     * playWhenReady on whatever player exoPlayer currently refers to, so emissions are expected
     * only after onStartCommand has built the player. Disposed in onDestroy.
     */
    private final Disposable mPlayingDisposable = playWhenReadySubject.subscribe(new Consumer<Boolean>() {
        @Override
        public void accept(Boolean playWhenReady) {
            exoPlayer.setPlayWhenReady(playWhenReady);
        }
    });
    /**
     * Any emission starts playback; the emitted integer is ignored.
     */
    private final Disposable mPlaySubjectPosition = playSubject.subscribe(new Consumer<Integer>() {
        @Override
        public void accept(Integer position) {
            exoPlayer.play();
        }
    });
    /**
     * Replaces the whole playlist with the emitted items, then prepares and starts it;
     * setMediaItems needs mediaSourceFactory, which exoplayer() sets through buildMediaSource.
     */
    private final Disposable mPlayMediaItems = mediaItemsSubject.subscribe(new Consumer<List<MediaItem>>() {
        @Override
        public void accept(List<MediaItem> mediaItems) {
            setMediaItems(mediaItems);
            exoPlayer.prepare();
            exoPlayer.play();
        }
    });

    /**
     * Static, package-visible subjects, so other classes in this package can drive the running
     * service without binding to it; the instance subscriptions above are what connect them to the
     * player.
     */
    static final RxMainSubject<Boolean> playWhenReadySubject = new RxMainSubject<>();
    static final RxMainSubject<Integer> playSubject = new RxMainSubject<>();
    static final RxMainSubject<List<MediaItem>> mediaItemsSubject = new RxMainSubject<>();

    /**
     * Becomes true after a suggestion fetch has appended tracks and advanced; from then on
     * passnextsamevibes sends the current track id as offset_id instead of "0".
     */
    private boolean hasFetch = false;
    /**
     * True after the notification is dismissed or the service is destroyed; while true onEvent
     * skips notification refreshes, and play, passnext and passnextsamevibes call setForeground
     * again before clearing it.
     */
    private boolean isClose = false;
    /**
     * Created on the thread that constructs the service, so the ticker runs there, the same thread
     * on which the AsyncTask callbacks below deliver their results.
     */
    private final Handler handler = new Handler();

    /**
     * Self-rescheduling one-second ticker: setupHandler starts it, the seek event restarts it and
     * onDestroy removes it; it reposts itself even after a failing tick because LogMediaPositon
     * catches its own exceptions.
     */
    private Runnable sendUpdatesToUi = new Runnable() {
        @Override
        public void run() {
            LogMediaPositon();
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * On each tick, samples the player, broadcasts formatted progress, advances the listen
     * counter, polls for listening on another device and, once 30 seconds are counted, sends a
     * listen report; the outer catch keeps the ticker alive if anything here throws.
     */
    private void LogMediaPositon() {
        try {
            // Position and duration are read only while playing, so a paused or buffering player
            // keeps its last values instead of resetting to 0.
            if (exoPlayer.isPlaying())
                playbackPosition = exoPlayer.getCurrentPosition();
            if (exoPlayer.isPlaying())
                mediaDuration = exoPlayer.getDuration();
            Intent intent = new Intent(BroadCastAction);
            intent.putExtra("counter", String.valueOf(playbackPosition));
            intent.putExtra("mediamax", String.valueOf(mediaDuration));
            // Worked example: mediaDuration 3725000 gives hours 3725000/3600000 = 1, minutes
            // (3725000 % 3600000)/60000 = 125000/60000 = 2, seconds (3725000 % 60000)/1000 =
            // 5000/1000 = 5, i.e. 01:02:05.
            long hoursDuration = mediaDuration / msPerHour;
            long minutesDuration = (mediaDuration % msPerHour) / msPerMinute;
            long secondsDuration = (mediaDuration % msPerMinute) / msPerSecond;
            long hoursPosition = playbackPosition / msPerHour;
            long minutesPosition = (playbackPosition % msPerHour) / msPerMinute;
            long secondsPosition = (playbackPosition % msPerMinute) / msPerSecond;
            String time;
            // Hours are shown only when the track is at least one hour long; otherwise a position
            // of 95000 ms and a duration of 240000 ms format as 01:35/04:00.
            if (hoursDuration > 0) {
                time = String.format(Locale.getDefault(), "%02d:%02d:%02d/%02d:%02d:%02d",
                        hoursPosition, minutesPosition, secondsPosition,
                        hoursDuration, minutesDuration, secondsDuration);
            } else {
                time = String.format(Locale.getDefault(), "%02d:%02d/%02d:%02d",
                        minutesPosition, secondsPosition,
                        minutesDuration, secondsDuration);
            }
            try {
                intent.putExtra("minutos", time);
                // Buffered percentage comes from the player as 0 to 100 and is sent as a string
                // like the other extras.
                intent.putExtra("bufferPossition", String.valueOf(exoPlayer.getBufferedPercentage()));
                // Restricting the broadcast to this app's package keeps the progress extras from
                // reaching receivers in other apps.
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Counts the seconds played since the last reported listen
            long lasstPos = (app.lasstPostionSeek % msPerMinute / msPerSecond);
            // A tick counts only when the seconds field differs from the last counted one, so a
            // frozen position while paused adds nothing; a seek counts as a single step however
            // far it jumps.
            if (secondsPosition != lastSecond) {
                if (canCaunt) {
                    lastSecond = secondsPosition;
                    timeAfterSeek = ++timebeforeSeek;
                    // With a nonzero lasstPos each counted tick leaves timeAfterSeek one above
                    // timebeforeSeek, so the threshold of 30 is reached after 29 counted seconds
                    // instead of 30.
                    if (lasstPos != 0) {
                        timeAfterSeek = timeAfterSeek + 1;
                    }
                }
            }

            // Polls whenever the seconds field is 0, 20 or 40; the check does not require the
            // second to have changed, so it repeats on every tick while the position stays on such
            // a second, for example at position 0 or while paused there.
            if (secondsPosition % 20 == 0) {
                new checkUserView().execute(baseurlnew + "home/is-user-listening-from-another-device&iduser=" + utilizador.getIdutilizador() + "&device=" + deviceID + "&type=" + getDeviceName());
            }

            // Clearing canCaunt at once keeps the following ticks from sending a second report
            // while contView is still running; the counters and app.lasstPostionSeek start again
            // from 0.
            if (timeAfterSeek >= 30 && canCaunt) {
                canCaunt = false;
                app.lasstPostionSeek = 0;
                timebeforeSeek = 0;
                timeAfterSeek = 0;
                new contView().execute(baseurlnew + "interaction/listen");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCues(CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
    }

    /**
     * Only automatic moves to the next playlist item post passnext, which handles the queue
     * bookkeeping and refreshes the notification; seeks and user skips raise other reasons and
     * post nothing here.
     */
    @Override
    public void onPositionDiscontinuity(int reason) {
        if(reason==Player.DISCONTINUITY_REASON_AUTO_TRANSITION){
            EventBus.getDefault().post(new AudioAction("passnext"));
        }
    }

    @Override
    public void onCues(List<Cue> cues) {
        Player.Listener.super.onCues(cues);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);

    }

    /**
     * Maps media-session transport controls onto the player directly; unlike the EventBus path
     * these do not update app.SONG_PAUSED or refresh the notification.
     */
    private class MySessionCallback extends MediaSessionCompat.Callback {
        @Override
        public void onPlay() {
            exoPlayer.setPlayWhenReady(true);
        }

        @Override
        public void onPause() {
            exoPlayer.setPlayWhenReady(false);
        }

        @Override
        public void onSkipToPrevious() {
            // Position in milliseconds within the current item, compared with the three-second
            // threshold.
            long position = exoPlayer.getCurrentPosition();
            Player player = exoPlayer;
            if (position <= MAX_POSITION_FOR_SEEK_TO_PREVIOUS) {
                player.seekToPreviousMediaItem();
            } else {
                player.seekTo(0);
            }
        }

        @Override
        public void onSkipToNext() {
            exoPlayer.seekToNextMediaItem();
        }

        @Override
        public void onSeekTo(long position) {
            Log.d(TAG, "onSeekTo()");
            exoPlayer.seekTo(position);
        }
    }


    /**
     * Hands bound clients in the same process the running service instance itself, so they can
     * call its public methods such as setMediaItems.
     */
    public class LocalBinder extends Binder {
        public ServicePlayer2 getService() {
            return ServicePlayer2.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return iBinder;
    }

    /**
     * Sets up in a required order: notificationManager must exist before setForeground uses it,
     * and EventBus is registered before requestAudioFocus may post a pause so that this service
     * receives it; the player itself is created later in onStartCommand.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        app = (App) this.getApplication();

        databaseHandler = new DatabaseHandler(this.getBaseContext());
        sharedPreferences = this.getSharedPreferences("AutoPlay", Context.MODE_PRIVATE);
        // EventBus refuses a second registration of the same subscriber, so the check avoids an
        // exception if onCreate runs while still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Decoded user record supplies the user id for the poll URL and listen reports and the
        // base_files prefix for relative links; contView replaces it after a successful report.
        utilizador = databaseHandler.getUserInfoDecoded();
        // ANDROID_ID identifies this device in the is-user-listening-from-another-device poll.
        deviceID = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        phoneListiner();
        requestAudioFocus();

        // ACTION_HEADSET_PLUG is delivered only to receivers registered at runtime, which is why
        // this receiver is registered here rather than declared statically.
        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        musicIntentReceiver = new MusicIntentReceiver();
        registerReceiver(musicIntentReceiver, filter);

        // Shared flag in App read by other code to know the service is running.
        app.isServiceStarted = true;
        notificationManager = (NotificationManager) this.getApplicationContext().getSystemService(NOTIFICATION_SERVICE);

        initializeMediaSession();
        setupHandler();
        setForeground();
        startBluetooth();

    }


    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);

    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }


    @Override
    public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);

    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        // Logs each playback-parameter change under the tag onIsPlayingChanged.
        Log.e("onIsPlayingChanged",playbackParameters+" ");
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        Player.Listener.super.onPlaybackStateChanged(state);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

    }


    @Override
    public void onPlayerError(PlaybackException error) {
        Player.Listener.super.onPlayerError(error);
    }

    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    /**
     * Deprecated combined callback used only for logging the current window index and the first
     * shuffled window index; STATE_ENDED falls through the switch with no action.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                Log.e("STATE_BUFFERING", exoPlayer.getCurrentWindowIndex() + "");
                Log.e("STATE_BUFFERING", exoPlayer.getCurrentTimeline().getFirstWindowIndex(true) + "");
                break;
            case Player.STATE_READY:
                Log.e("STATE_READY", exoPlayer.getCurrentWindowIndex() + "");
                Log.e("STATE_READY", exoPlayer.getCurrentTimeline().getFirstWindowIndex(true) + "");
                break;
            case Player.STATE_IDLE:
                Log.e("STATE_IDLE", exoPlayer.getCurrentWindowIndex() + "");
                Log.e("STATE_IDLE", exoPlayer.getCurrentTimeline().getFirstWindowIndex(true) + "");
        }

    }

    @Override
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override
    public void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public void onRepeatModeChanged(@Player.RepeatMode int repeatMode) {

    }

    @Override
    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
    }

    @Override
    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(parameters);
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override
    public void onVolumeChanged(float volume) {
        Player.Listener.super.onVolumeChanged(volume);
    }


    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);

    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
    }


    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
        Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
        Player.Listener.super.onAvailableCommandsChanged(availableCommands);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
    }


    /**
     * Every start command rebuilds the player, releasing any previous one; START_STICKY asks the
     * system to recreate the service after it is killed, which calls this method again.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        app.isServiceDestroy = false;
        exoplayer();
        return START_STICKY;
    }

    /**
     * Removing the app's task stops the service, which runs onDestroy and its full teardown.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        stopSelf();
    }

    /**
     * Every kind of focus loss, transient, duckable or permanent, becomes a pause event so onEvent
     * also updates app.SONG_PAUSED and the notification; there is no gain case, so playback does
     * not resume by itself when focus returns.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                try {
                    EventBus.getDefault().post(new AudioAction("pause"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS:
                EventBus.getDefault().post(new AudioAction("pause"));
                break;
        }

    }

    /**
     * The pause event is posted while still registered, so this service's own onEvent pauses the
     * player before unregistering; disposing the subscriptions detaches this instance from the
     * static subjects, and the player is stopped and released last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (musicIntentReceiver != null) {
            unregisterReceiver(musicIntentReceiver);
        }
        EventBus.getDefault().post(new AudioAction("pause"));
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        app.isServiceDestroy = true;
        notificationManager.cancelAll();
        isClose = true;
        if (handler != null) {
            handler.removeCallbacks(sendUpdatesToUi);
        }
        mPlayingDisposable.dispose();
        mPlaySubjectPosition.dispose();
        mPlayMediaItems.dispose();
        // LISTEN_NONE detaches the call-state listener installed by phoneListiner, which also sets
        // telephonyManager, so onCreate must have run.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        if (mBluetoothHeadset != null) {
            BluetoothAdapter.getDefaultAdapter().closeProfileProxy(BluetoothProfile.HEADSET, mBluetoothHeadset);
        }
        mMediaSession.release();
        removeAudioFocus();
        if (exoPlayer != null) {
            stopMedia();
            exoPlayer.release();
        }
    }

    /**
     * Pauses first if the phone is already in a call, then requests permanent focus for the music
     * stream; returns whether it was granted, and onCreate does not use the result.
     */
    private boolean requestAudioFocus() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.getMode() == AudioManager.MODE_IN_CALL) {
            EventBus.getDefault().post(new AudioAction("pause"));
        }
        int result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /**
     * Returns true only when the system reports the abandon request as granted.
     */
    private boolean removeAudioFocus() {
        return AudioManager.AUDIOFOCUS_REQUEST_GRANTED ==
                audioManager.abandonAudioFocus(this);
    }

    /**
     * Sets the mediaSourceFactory field, a progressive factory with a custom user agent that
     * setMediaItems uses, and returns a separate DefaultMediaSourceFactory that the player builder
     * uses for items set by any other path.
     */
    private MediaSource.Factory buildMediaSource() {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "ExoPlayer-Muska"));
        mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        return new DefaultMediaSourceFactory(this);
    }

    /**
     * Builds one progressive source per track in app.allMusicAlbs, carrying the track id, its URL
     * as given, artist, album and artwork, joined into a single concatenated source; it also
     * resets app.tracksSuffle to an empty list.
     */
    private MediaSource buildMediaSource_() {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, "exoplayer-codelab");
        ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        concatenatedSource = new ConcatenatingMediaSource();
        app.tracksSuffle = new ArrayList<>();
        for (Track track : app.allMusicAlbs) {
            ProgressiveMediaSource mediaSource =
                    mediaSourceFactory.createMediaSource(new MediaItem.Builder()
                            .setMediaId(track.getId())
                            .setUri(Uri.parse(track.getUrl()))
                            .setMediaMetadata(new MediaMetadata.Builder()
                                    .setAlbumArtist(track.getArtist().getName())
                                    .setAlbumTitle(track.getAlbum().getName())
                                    .setArtworkUri(Uri.parse(track.getImage()))
                                    .build())
                            .build());

            concatenatedSource.addMediaSource(mediaSource);
        }
        return concatenatedSource;
    }

    /**
     * Creates a fresh player with a default track selector and the factory from buildMediaSource,
     * registers this service as its listener, turns repeat off and sets playWhenReady; no media is
     * set here, so sound starts only once items arrive, for example through mediaItemsSubject. The
     * play event lets onEvent refresh flags and the notification.
     */
    private void exoplayer() {
        DefaultTrackSelector trackSelector =
                new DefaultTrackSelector(this.getBaseContext());

        // This load control is configured but never handed to the player
        new DefaultLoadControl.Builder()
                .setBackBuffer(1000000000, false)
                .setBufferDurationsMs(
                        3000,
                        1000000000,
                        0,
                        0);

        // Releasing the old player before replacing it frees its decoder and network resources
        // when onStartCommand runs more than once.
        if (exoPlayer != null) {
            exoPlayer.release();
        }
        exoPlayer = new ExoPlayer.Builder(this)
                .setTrackSelector(trackSelector)
                .setMediaSourceFactory(buildMediaSource()).build();

        exoPlayer.addListener(this);
        exoPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
        exoPlayer.setPlayWhenReady(true);
        EventBus.getDefault().post(new AudioAction("play"));


    }


    /**
     * Each helper checks isPlaying first, so repeated calls in the same state change nothing.
     */
    private void pauseMedia() {
        if (exoPlayer.isPlaying()) {
            exoPlayer.setPlayWhenReady(false);
        }
    }

    private void stopMedia() {
        if (exoPlayer == null)
            return;
        if (exoPlayer.isPlaying()) {
            exoPlayer.stop();
        }
    }

    private void playMedia() {
        if (!exoPlayer.isPlaying()) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    private final IBinder iBinder = new LocalBinder();

    /**
     * For ACTION_HEADSET_PLUG the state extra is 0 when a wired headset is unplugged and 1 when
     * plugged in; only an unplug while playing, and only with isSongStartPlaing true, posts a
     * pause, while plugging in does nothing.
     */
    private class MusicIntentReceiver extends android.content.BroadcastReceiver {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            if (intent.getAction().equals(
                    Intent.ACTION_HEADSET_PLUG)) {
                int state = intent.getIntExtra("state", -1);
                switch (state) {
                    case 0:
                        if (exoPlayer != null && exoPlayer.isPlaying()) {
                            if (isSongStartPlaing) {
                                EventBus.getDefault().post(new AudioAction("pause"));
                            }
                        }
                        break;
                    case 1:

                        break;
                    default:
                }
            }
        }
    }

    /**
     * Resolves sentAudioLink for the track at app.SONG_NUMBER_POSITION: by default base_files plus
     * the track URL, an absolute http or https URL as is, and, when an encrypted offline copy
     * exists on external storage, a freshly decrypted file in that copy's folder. Album copies are
     * checked when id_type is set, playlist copies otherwise.
     */
    private void getLinkToPlay(ArrayList<Track> sendSongToPlay) throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        // Relative URLs are appended to the user's base_files prefix: a prefix B and a URL t/1.mp3
        // give Bt/1.mp3.
        sentAudioLink = databaseHandler.getUserInfoDecoded().getBase_files() + sendSongToPlay.get(app.SONG_NUMBER_POSITION).getUrl().toString();
        if (sendSongToPlay.get(app.SONG_NUMBER_POSITION).getUrl().toString().startsWith("http://") || sendSongToPlay.get(app.SONG_NUMBER_POSITION).getUrl().toString().startsWith("https://")) {
            sentAudioLink = sendSongToPlay.get(app.SONG_NUMBER_POSITION).getUrl().toString();
        }
        if (sendSongToPlay.get(app.SONG_NUMBER_POSITION).getId_type() != null && databaseHandler.isTrackSavedAlbun(sendSongToPlay.get(app.SONG_NUMBER_POSITION).getIdTrack(), utilizador.getIdutilizador())) {
            Track getTrack = databaseHandler.getOfflineTrackAlbun(utilizador.getIdutilizador(), sendSongToPlay.get(app.SONG_NUMBER_POSITION).getIdTrack());
            if (sendSongToPlay.get(app.SONG_NUMBER_POSITION).getIdTrack().equalsIgnoreCase(getTrack.getIdTrack())) {
                // Decryption and the link change happen only if the encrypted file named in the
                // database is present under obb/.../mska_<album id>; otherwise the link from above
                // is kept.
                if (new File(Environment.getExternalStorageDirectory() + "/Android/obb/com.cytetec.Muska/mska_" + databaseHandler.getOfflinealbunid(getTrack.getIdTrack(), utilizador.getIdutilizador()) + "/" + databaseHandler.getOfflineTrackNameAlbun(getTrack.getIdTrack(), utilizador.getIdutilizador())).exists()) {
                    decryptAlbun(databaseHandler.getOfflinealbunid(getTrack.getIdTrack(), utilizador.getIdutilizador()), databaseHandler.getOfflineTrackNameAlbun(getTrack.getIdTrack(), utilizador.getIdutilizador()));
                    sentAudioLink = Uri.parse(Environment.getExternalStorageDirectory() + "/Android/obb/com.cytetec.Muska/mska_" + databaseHandler.getOfflinealbunid(getTrack.getIdTrack(), utilizador.getIdutilizador()) + "/" + ".file_name.mp3").toString();
                }
            }
        } else if (databaseHandler.isTrackSavedPlaylist(sendSongToPlay.get(app.SONG_NUMBER_POSITION).getIdTrack(), utilizador.getIdutilizador())) {
            // Looks up the offline playlist entry by the id of the app.allMusicAlbs item at the
            // current position, then checks it against the passed track before using it.
            Track getTrack = databaseHandler.getOfflineTrackPlaylist(utilizador.getIdutilizador(), app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getIdTrack());
            if (sendSongToPlay.get(app.SONG_NUMBER_POSITION).getIdTrack().equalsIgnoreCase(getTrack.getIdTrack())) {
                if (new File(Environment.getExternalStorageDirectory() + "/Android/obb/com.cytetec.Muska/mskp_" + databaseHandler.getOfflineplaylistid(getTrack.getIdTrack(), utilizador.getIdutilizador()) + "/" + databaseHandler.getOfflineTrackName(getTrack.getIdTrack(), utilizador.getIdutilizador())).exists()) {
                    decryptPlaylist(databaseHandler.getOfflineplaylistid(getTrack.getIdTrack(), utilizador.getIdutilizador()), databaseHandler.getOfflineTrackName(getTrack.getIdTrack(), utilizador.getIdutilizador()));
                    sentAudioLink = Uri.parse(Environment.getExternalStorageDirectory() + "/Android/obb/com.cytetec.Muska/mskp_" + databaseHandler.getOfflineplaylistid(getTrack.getIdTrack(), utilizador.getIdutilizador()) + "/" + ".file_name.mp3").toString();
                }
            }

        }
    }

    /**
     * Streams the stored album file through an AES cipher in 4096-byte chunks into .file_name.mp3
     * in the same folder, overwriting any earlier output, so only one decrypted track exists per
     * album folder at a time. The key is the default-charset bytes of MyPassword, whose length
     * must be 16, 24 or 32 bytes for AES, and plain "AES" takes the provider's default mode and
     * padding.
     */
    private void decryptAlbun(String getOfflinealbunid, String getOfflineTrackNameAlbun) throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        File filePath = Environment.getExternalStorageDirectory();
        FileInputStream inputStream = new FileInputStream(Environment.getExternalStorageDirectory() + "/Android/obb/com.cytetec.Muska/" + "mska_" + getOfflinealbunid + "/" + getOfflineTrackNameAlbun);
        FileOutputStream outputStream = new FileOutputStream(Environment.getExternalStorageDirectory() + "/Android/obb/com.cytetec.Muska/" + "mska_" + getOfflinealbunid + "/" + ".file_name.mp3");
        String MyPassword = "PLACEHOLDER_KEY!";
        SecretKeySpec sks = new SecretKeySpec(MyPassword.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, sks);
        CipherInputStream cis = new CipherInputStream(inputStream, cipher);
        int b = 0;
        byte[] d = new byte[4096];
        while ((b = cis.read(d)) != -1) {
            outputStream.write(d, 0, b);

        }
        outputStream.flush();
        outputStream.close();
        cis.close();
    }

    /**
     * Same decryption as decryptAlbun, for files kept under a playlist folder with the mskp_
     * prefix instead of mska_.
     */
    private void decryptPlaylist(String getOfflineplaylistid, String getOfflineTrackName) throws IOException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        File filePath = Environment.getExternalStorageDirectory();
        FileInputStream inputStream = new FileInputStream(Environment.getExternalStorageDirectory() + "/Android/obb/com.cytetec.Muska/" + "mskp_" + getOfflineplaylistid + "/" + getOfflineTrackName);
        FileOutputStream outputStream = new FileOutputStream(Environment.getExternalStorageDirectory() + "/Android/obb/com.cytetec.Muska/" + "mskp_" + getOfflineplaylistid + "/" + ".file_name.mp3");
        String MyPassword = "PLACEHOLDER_KEY!";
        SecretKeySpec sks = new SecretKeySpec(MyPassword.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, sks);
        CipherInputStream cis = new CipherInputStream(inputStream, cipher);
        int b = 0;
        byte[] d = new byte[4096];
        while ((b = cis.read(d)) != -1) {
            outputStream.write(d, 0, b);

        }
        outputStream.flush();
        outputStream.close();
        cis.close();
    }

    /**
     * Rebuilds mediaSources from the given items using the progressive factory, so exoplayer()
     * must have run first to set mediaSourceFactory; setMediaSources replaces the whole playlist,
     * and an empty list leaves the player with an empty playlist.
     */
    public void setMediaItems(List<MediaItem> mediaItems) {
        mediaSources.clear();
        for (MediaItem mediaItem : mediaItems) {
            ProgressiveMediaSource mediaSource = mediaSourceFactory.createMediaSource(mediaItem);
            mediaSources.add(mediaSource);
        }
        exoPlayer.setMediaSources(mediaSources);
    }

    /**
     * Asks the backend with an uncached authorized GET whether this user is listening on another
     * device; the network failure path returns "" so onPostExecute fails to parse and returns
     * without acting.
     */
    private class checkUserView extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            OkHttpClient okHttpClient = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(strings[0])
                    .cacheControl(new CacheControl.Builder().noCache().build())
                    .get()
                    .header("Authorization", app.Authorization(ServicePlayer2.this.getBaseContext()))
                    .build();
            try {
                Response response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request));
                return response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
                return "";
            }
        }

        @Override
        protected void onPostExecute(String s) {
            JSONObject jsonObject;
            int result = 0;
            try {
                jsonObject = new JSONObject(s);
                // data may be a nested object or a JSON string, since getString yields its text
                // either way; result 1 means the server reports listening elsewhere.
                jsonObject = new JSONObject(jsonObject.getString("data"));
                result = jsonObject.getInt("result");
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            try {
                if (result == 1) {
                    // Pausing is skipped when the app already considers playback paused; the event
                    // carries the type string returned by the server.
                    if (!app.SONG_PAUSED) {
                        EventBus.getDefault().post(new AudioAction("pause", jsonObject.getString("type")));
                    }
                }
            } catch (Exception e) {
            }
        }

        @Override
        protected void onPreExecute() {

        }
    }

    /**
     * Reports a listen of the current track, from tracksSuffle when NEXT_RANDOM is set and from
     * allMusicAlbs otherwise, as an authorized JSON POST. The request body is kept in the
     * jsonObject field so onPostExecute can store it for a later retry when the request fails.
     */
    private class contView extends AsyncTask<String, Integer, String> {
        JSONObject jsonObject;

        @Override
        protected String doInBackground(String... strings) {
            OkHttpClient okHttpClient = new OkHttpClient();
            try {
                jsonObject = new JSONObject();
                jsonObject.put("lang", app.lingua);
                jsonObject.put("timezone", TimeZone.getDefault().getID());

                // Tracks with an id_type are sent as type 4 with their album type and id_type; the
                // rest as type 1 with the user type and the playlist or album id from getIdPlAl.
                if (app.NEXT_RANDOM) {
                    if (app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getId_type() != null) {
                        jsonObject.put("type", "4");
                        jsonObject.put("id_user", utilizador.getIdutilizador());
                        jsonObject.put("id_track", app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getIdTrack());
                        jsonObject.put("subtype", app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getTypeAlbum());
                        jsonObject.put("id_type", app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getId_type());
                    } else {
                        jsonObject.put("type", "1");
                        jsonObject.put("id_user", utilizador.getIdutilizador());
                        jsonObject.put("id_track", app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getIdTrack());
                        jsonObject.put("subtype", app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getUser_type());
                        jsonObject.put("id_type", app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getIdPlAl());
                    }
                } else {
                    if (app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getId_type() != null) {
                        jsonObject.put("type", "4");
                        jsonObject.put("id_user", utilizador.getIdutilizador());
                        jsonObject.put("id_track", app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getIdTrack());
                        jsonObject.put("subtype", app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getTypeAlbum());
                        jsonObject.put("id_type", app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getId_type());
                    } else {
                        jsonObject.put("type", "1");
                        jsonObject.put("id_user", utilizador.getIdutilizador());
                        jsonObject.put("id_track", app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getIdTrack());
                        jsonObject.put("subtype", app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getUser_type());
                        jsonObject.put("id_type", app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getIdPlAl());
                    }
                }
                jsonObject.put("details", "listen");
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject + "");
                Request request = new Request.Builder()
                        .url(strings[0])
                        .post(requestBody)
                        .header("Authorization", app.Authorization(ServicePlayer2.this.getBaseContext()))
                        .cacheControl(new CacheControl.Builder().noCache().build())
                        .build();
                try {
                    Response response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request));
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                    return "";
                }
            } catch (Exception e) {
                // Any failure while building the body or request also yields "", so onPostExecute
                // queues the listen for offline upload.
                return "";
            }

        }

        @Override
        protected void onPostExecute(String s) {

            // A reply with status 200 carries a fresh user record in data, which replaces the
            // stored user and reloads utilizador so the subscription check below uses current
            // values; any reply at all also flushes queued offline listens when there are some.
            if (s.length() > 0) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        DatabaseHandler databaseHandler = new DatabaseHandler(ServicePlayer2.this.getBaseContext());
                        databaseHandler.deleteAllUser();
                        databaseHandler.insertNewUser(jsonObject.getString("data"));
                        utilizador = databaseHandler.getUserInfoDecoded();
                    }
                } catch (Exception e) {
                }
                if (databaseHandler.getCountListen() > 0) {
                    new saveListenOffline().execute(baseurlnew + "interaction/listen-offline");
                }
            } else {
                // An empty reply stores this listen's JSON in the database, where
                // saveListenOffline later uploads it.
                databaseHandler.insertListen(jsonObject);
            }

            // Runs whether or not the request succeeded: without both access and subscription,
            // playback is paused with the extra flag and app.isSubscriptionEnd is set.
            if (!utilizador.getSubscription().isAccess() && !utilizador.getSubscription().isSubscription()) {
                app.isSubscriptionEnd = true;
                EventBus.getDefault().post(new AudioAction("pause", true));
            }

            canCaunt = false;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
    }

    /**
     * Uploads every listen stored by contView as {"data":[...]} to the listen-offline endpoint;
     * stored listens are deleted only when the reply has status 200, otherwise they stay for the
     * next attempt.
     */
    private class saveListenOffline extends AsyncTask<String, Integer, String> {


        @Override
        protected String doInBackground(String... strings) {
            OkHttpClient okHttpClient = new OkHttpClient();
            try {
                JSONObject jsonObject = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                // Each stored entry is a JSON string parsed back into an object so the array holds
                // objects rather than quoted strings.
                for (int i = 0; i < databaseHandler.getListen().size(); i++) {
                    JSONObject jsonObject_ = null;
                    jsonObject_ = new JSONObject(databaseHandler.getListen().get(i));
                    jsonArray.put(jsonObject_);
                }
                jsonObject.put("data", jsonArray);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject + "");
                Request request = new Request.Builder()
                        .url(strings[0])
                        .post(requestBody)
                        .header("Authorization", app.Authorization(ServicePlayer2.this.getBaseContext()))
                        .cacheControl(new CacheControl.Builder().noCache().build())
                        .build();
                try {
                    Response response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request));
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                    return "";
                }
            } catch (Exception e) {
                return "";
            }

        }

        @Override
        protected void onPostExecute(String s) {
            if (s.length() > 0) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        databaseHandler.deleteAllListen();
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Binds asynchronously to the Bluetooth headset profile when an adapter exists and is enabled;
     * the listener stores the proxy on connect, and on disconnect clears it and posts a pause.
     * Skips entirely once a proxy is connected.
     */
    private void startBluetooth() {
        if (isBluetoothConnected) {
            return;
        }
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            // A listener from an earlier call means a proxy may still be open, so it is closed
            // before a new one is requested.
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
                        mBluetoothHeadset = null;
                        isBluetoothConnected = false;
                        EventBus.getDefault().post(new AudioAction("pause"));
                    }
                }
            };
            bluetoothAdapter.getProfileProxy(this, headsetServiceListener, BluetoothProfile.HEADSET);
        }
    }

    /**
     * Pauses on ringing or an answered call while playing and remembers that with isPauseinCall;
     * when the call ends, playback resumes only if that flag is set. Example: ringing while
     * playing pauses and sets the flag, answering keeps it set, hanging up posts play and clears
     * it; a user who paused before the call gets no resume.
     */
    private void phoneListiner() {
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int state, String incomingNumber) {
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        if (exoPlayer != null && !exoPlayer.isPlaying() && isPauseinCall) {
                            isPauseinCall = false;
                            EventBus.getDefault().post(new AudioAction("play"));
                        }
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        if (exoPlayer != null && exoPlayer.isPlaying()) {
                            EventBus.getDefault().post(new AudioAction("pause"));
                            isPauseinCall = true;
                        } else if (exoPlayer != null && !exoPlayer.isPlaying()) {
                            if (isPauseinCall) {
                                EventBus.getDefault().post(new AudioAction("pause"));
                                isPauseinCall = true;
                            }
                        }
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        if (exoPlayer != null && exoPlayer.isPlaying()) {
                            EventBus.getDefault().post(new AudioAction("pause"));
                            isPauseinCall = true;

                        }
                        break;
                }
                super.onCallStateChanged(state, incomingNumber);
            }
        };
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }


    /**
     * EventBus dispatches AudioAction events to this method by its name on the posting thread.
     * After handling the option, every option except closeNotification rebuilds and re-posts the
     * notification unless it was dismissed, so unknown options still refresh it.
     */
    public void onEvent(AudioAction audioAction) {
        switch (audioAction.getOpcao()) {

            // Toggles repeat-one only while the player is playing; while paused the event changes
            // nothing.
            case "repeatone":
                if (exoPlayer != null) {
                    if (exoPlayer.isPlaying()) {
                        app.SONG_NEED_TO_REPEAT_ONE = !app.SONG_NEED_TO_REPEAT_ONE;
                    }
                }
                break;
            // If the notification had been dismissed, foreground is restored before playing;
            // app.SONG_PAUSED is cleared so the rebuilt notification shows the pause button.
            case "play":
                if (exoPlayer != null) {
                    if (!exoPlayer.isPlaying()) {
                        if (isClose) {
                            setForeground();
                        }
                        isClose = false;
                        app.SONG_PAUSED = false;
                        playMedia();
                    }
                }
                break;
            case "pause":
                if (exoPlayer != null) {
                    if (exoPlayer.isPlaying()) {
                        app.SONG_PAUSED = true;
                        pauseMedia();
                    }
                }
                break;
            // The ticker is stopped before seeking and restarted after, so the next broadcast
            // comes a full second later; playbackPosition is set at once so even a paused player
            // broadcasts the new target.
            case "seek":
                if (exoPlayer != null) {
                    playbackPosition = audioAction.getPosition();
                    handler.removeCallbacks(sendUpdatesToUi);
                    exoPlayer.seekTo(audioAction.getPosition());
                    setupHandler();
                }
                break;
            // Re-enables listen counting for the new track. If the item before the current
            // position was added through up next and its index is above 0, it is removed and the
            // position shifts back: at position 5 with item 4 added, the position becomes 4 and
            // the old item 5 now sits there. Index 0 is never removed because position 1 fails the
            // check.
            case "passnext":
                canCaunt = true;
                if (isClose) {
                    setForeground();
                    isClose = false;
                }
                if (app.NEXT_RANDOM) {
                    if (app.SONG_NUMBER_POSITION - 1 > 0 && app.tracksSuffle.get(app.SONG_NUMBER_POSITION - 1).isUpnextAdd()) {
                        app.SONG_NUMBER_POSITION = app.SONG_NUMBER_POSITION - 1;
                        app.tracksSuffle.remove(app.SONG_NUMBER_POSITION);
                    }
                } else {
                    if (app.SONG_NUMBER_POSITION - 1 > 0 && app.allMusicAlbs.get(app.SONG_NUMBER_POSITION - 1).isUpnextAdd()) {
                        app.SONG_NUMBER_POSITION = app.SONG_NUMBER_POSITION - 1;
                        app.allMusicAlbs.remove(app.SONG_NUMBER_POSITION);
                    }
                }
                if (exoPlayer != null) {
                    exoPlayer.release();
                }
                playbackPosition = 0;
                mediaDuration = 0;
                exoPlayer.setPlayWhenReady(true);
                app.SONG_PAUSED = false;
                break;
            // Requests up to 16 tracks similar to the current one by genre and artist; offset_id
            // is "0" until a fetch has advanced the queue, then the current allMusicAlbs track id.
            case "passnextsamevibes":
                if (isClose) {
                    setForeground();
                    isClose = false;
                }
                String idTrack = "0";
                if (hasFetch) {
                    idTrack = app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getIdTrack();
                }
                if (app.NEXT_RANDOM) {
                    new playerSuggestSong().execute(baseurlnew + "track/suggest-tracks" + "&iduser=" + utilizador.getIdutilizador() + "&idtrack=" + app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getIdTrack() + "&limit=" + 16 + "&offset=0&genre=" + app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getGenre() + "&idartist=" + app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getArtist().getId() + "&lang=" + app.lingua + "&offset_id=" + idTrack);
                } else {
                    Log.e("r23r23r", baseurlnew + "track/suggest-tracks" + "&iduser=" + utilizador.getIdutilizador() + "&idtrack=" + app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getIdTrack() + "&limit=" + 16 + "&offset=0&genre=" + app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getGenre() + "&idartist=" + app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getArtist().getId() + "&lang=" + app.lingua + "&offset_id=" + idTrack);
                    new playerSuggestSong().execute(baseurlnew + "track/suggest-tracks" + "&iduser=" + utilizador.getIdutilizador() + "&idtrack=" + app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getIdTrack() + "&limit=" + 16 + "&offset=0&genre=" + app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getGenre() + "&idartist=" + app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getArtist().getId() + "&lang=" + app.lingua + "&offset_id=" + idTrack);
                }
                break;
            // Posting pause from inside this handler queues it until this dispatch finishes on the
            // same thread, so stopForeground and isClose run first and the queued pause then skips
            // re-posting the notification.
            case "closeNotification":
                if (exoPlayer != null) {
                    if (exoPlayer.isPlaying()) {
                        EventBus.getDefault().post(new AudioAction("pause"));
                    }
                }
                stopForeground(true);
                isClose = true;
                break;
        }
        // closeNotification is excluded so the notification just removed is not posted again.
        if (!audioAction.getOpcao().equalsIgnoreCase("closeNotification")) {
            if (!isClose) {
                Notification notification1 = createNotification(this.getBaseContext(), this.CHANNEL_ID, 0);
                notificationManager.notify(NOTIFICATION_ID, notification1);
            }
        }
    }

    /**
     * Fetches similar-track suggestions with 90-second timeouts; on failure it returns "", which
     * makes the JSON parse in onPostExecute throw and be logged.
     */
    private class playerSuggestSong extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(90, TimeUnit.SECONDS)
                    .writeTimeout(90, TimeUnit.SECONDS)
                    .readTimeout(90, TimeUnit.SECONDS)
                    .build();
            Request request = new Request.Builder()
                    .url(strings[0])
                    .cacheControl(new CacheControl.Builder().noCache().build())
                    .header("Authorization", app.Authorization(ServicePlayer2.this.getBaseContext()))
                    .get()
                    .build();
            try {
                Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                return response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                // Queue size before insertion, used below to tell whether the current track was
                // the last one.
                int currentSize;
                if (app.NEXT_RANDOM) {
                    currentSize = app.tracksSuffle.size();
                } else {
                    currentSize = app.allMusicAlbs.size();
                }

                JSONObject jsonObject = new JSONObject(s);
                jsonObject = new JSONObject(jsonObject.getString("data"));
                JSONArray jsonArray = new JSONArray(jsonObject.getString("section"));

                JSONArray jsonArray_ = null;
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject_ = new JSONObject(jsonArray.getString(i));
                    // Only sections of type track are read; jsonArray_ ends up holding the last
                    // such section.
                    if (jsonObject_.getString("type").equalsIgnoreCase("track")) {
                        jsonArray_ = new JSONArray(jsonObject_.getString("data"));

                        for (int j = 0; j < jsonArray_.length(); j++) {
                            Track track = new Gson().fromJson(jsonArray_.getString(j), Track.class);
                            track.setId_type(track.getAlbum().getId());
                            track.setTypeAlbum(track.getAlbum().getType());
                            track.setBase_files(utilizador.getBase_files());
                            // While either repeat mode is on, parsed tracks are skipped and the
                            // queue is left unchanged.
                            if (app.SONG_NEED_TO_REPEAT_ONE || app.SONG_NEED_TO_REPEAT) {
                                continue;
                            } else {
                                if (app.NEXT_RANDOM) {
                                    // Each track is inserted at the same index, right after the
                                    // current one, so suggestions A, B, C end up in the order C,
                                    // B, A; in shuffle mode they also go into allMusicAlbs.
                                    app.tracksSuffle.add(app.SONG_NUMBER_POSITION + 1, track);
                                    app.allMusicAlbs.add(app.SONG_NUMBER_POSITION + 1, track);
                                } else {
                                    app.allMusicAlbs.add(app.SONG_NUMBER_POSITION + 1, track);
                                }
                            }

                        }

                    }


                }

                // Advances only if the current track was the last before insertion: a 10-track
                // queue at position 9 gives 10 == 9 + 1, so the position becomes 10, the first
                // inserted track, and passnext is posted; otherwise a stopped player gets a pause
                // event.
                if (jsonArray_ != null && jsonArray_.length() > 0 && currentSize == app.SONG_NUMBER_POSITION + 1) {
                    app.SONG_NUMBER_POSITION = app.SONG_NUMBER_POSITION + 1;
                    EventBus.getDefault().post(new AudioAction("passnext"));
                    hasFetch = true;
                } else if (exoPlayer != null && !exoPlayer.isPlaying()) {
                    EventBus.getDefault().post(new AudioAction("pause"));
                }
                // Tells listeners the queue may have grown, whether or not playback advanced.
                EventBus.getDefault().post(new SameVibesSuggest("trackAdd"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {

        }
    }

    /**
     * Removing before posting keeps at most one pending tick, so calling this repeatedly never
     * doubles the update rate; the first tick comes one second later.
     */
    private void setupHandler() {
        handler.removeCallbacks(sendUpdatesToUi);
        handler.postDelayed(sendUpdatesToUi, 1000);
    }

    /**
     * On API 26 and above, recreates the low-importance channel without sound or badge, builds the
     * notification and makes the service foreground; on older versions nothing happens and the
     * service is not made foreground here.
     */
    private void setForeground() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(this.CHANNEL_ID, this.CHANNEL_ID_NAME, NotificationManager.IMPORTANCE_LOW);
                notificationChannel.setSound(null, null);
                notificationChannel.setShowBadge(false);
                // Deleting before creating applies the channel settings again even if a channel
                // with this id already exists with other settings.
                notificationManager.deleteNotificationChannel(this.CHANNEL_ID);
                notificationManager.createNotificationChannel(notificationChannel);
                foregroundNotification = createNotification(this.getApplicationContext(), this.CHANNEL_ID, 0);
                // createNotification returns null when it throws, for example when the queue has
                // no item at the current position, so an empty notification keeps startForeground
                // from failing.
                if (foregroundNotification == null) {
                    foregroundNotification = new NotificationCompat.Builder(this, CHANNEL_ID).build();
                }
                foregroundNotification.flags |= NotificationCompat.FLAG_ONGOING_EVENT;
                foregroundNotification.flags |= NotificationCompat.FLAG_AUTO_CANCEL;
                startForeground(NOTIFICATION_ID, foregroundNotification);
            }
        } catch (Exception e) {
            Log.e(LOG_SERVICE, e.getLocalizedMessage());
            e.printStackTrace();
        }
    }


    /**
     * Upper-cases the first letter after the start or after whitespace and keeps every other
     * character: "galaxy s9" becomes "Galaxy S9", and "1st place" becomes "1St Place" because the
     * flag waits for the first letter. Null or empty input is returned unchanged.
     */
    private String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }
        return phrase.toString();
    }

    /**
     * Avoids repeating the manufacturer when the model already starts with it (case-sensitive):
     * manufacturer "maker" with model "maker Z" gives "Maker Z", and with model "Z 2" gives "Maker
     * Z 2", leaving the model uncapitalized.
     */
    private String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Builds a media-style notification for the current track with the artist as title and the
     * song name as text. Actions are added as previous, play or pause, next and, on API 26 and
     * above, close, so compact indices 1 and 2 show play or pause and next. Returns the version
     * with the placeholder image at once, or null on any exception.
     */
    private Notification createNotification(Context context, String channelId, int importance) {
        try {
            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                    R.drawable.back_blur);
            String songName, artistName;
            Intent notificationIntent = new Intent(getBaseContext(), ButtonBarActivity.class);
            // SINGLE_TOP with CLEAR_TOP brings back an existing ButtonBarActivity instead of
            // stacking a new one.
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            Intent notificationIntentPause = new Intent(NOTIFY_PAUSE);
            notificationIntentPause.setClass(this, NotificationBroadcast.class);
            PendingIntent piPause = PendingIntent.getBroadcast(this,
                    0, notificationIntentPause, PendingIntent.FLAG_UPDATE_CURRENT);

            Intent notificationIntentPlay = new Intent(NOTIFY_PLAY);
            notificationIntentPlay.setClass(this, NotificationBroadcast.class);
            PendingIntent piPlay = PendingIntent.getBroadcast(this,
                    0, notificationIntentPlay, PendingIntent.FLAG_UPDATE_CURRENT);

            Intent notificationIntentNext = new Intent(NOTIFY_NEXT);
            notificationIntentNext.setClass(this, NotificationBroadcast.class);
            PendingIntent piNext = PendingIntent.getBroadcast(this,
                    0, notificationIntentNext, PendingIntent.FLAG_UPDATE_CURRENT);

            Intent notificationIntentPrev = new Intent(NOTIFY_PREV);
            notificationIntentPrev.setClass(this, NotificationBroadcast.class);
            PendingIntent piPrev = PendingIntent.getBroadcast(this,
                    0, notificationIntentPrev, PendingIntent.FLAG_UPDATE_CURRENT);

            Intent notificationIntentClose = new Intent(NOTIFY_CLOSE);
            notificationIntentClose.setClass(this, NotificationBroadcast.class);
            PendingIntent piClose = PendingIntent.getBroadcast(this,
                    0, notificationIntentClose, PendingIntent.FLAG_UPDATE_CURRENT);

            if (app.NEXT_RANDOM) {
                songName = app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getName();
                artistName = app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getArtist().getName();
            } else {
                songName = app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getName();
                artistName = app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getArtist().getName();
            }

            PendingIntent contentIntent = PendingIntent
                    .getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder description = new NotificationCompat.Builder(context, channelId)
                    .setContentText(songName)
                    .setContentTitle(artistName)
                    .setOnlyAlertOnce(true)
                    .setLargeIcon(icon)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setSmallIcon(R.drawable.icon)
                    .setOngoing(false)
                    .setContentIntent(contentIntent)
                    .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                            .setShowActionsInCompactView(1, 2));

            description.addAction(android.R.drawable.ic_media_previous, "",
                    piPrev);
            // The middle button follows app.SONG_PAUSED, which is why the play and pause events
            // set that flag before the notification is rebuilt.
            if (app.SONG_PAUSED) {
                description.addAction(android.R.drawable.ic_media_play, "",
                        piPlay);
            } else {
                description.addAction(android.R.drawable.ic_media_pause, "",
                        piPause);
            }
            description.addAction(android.R.drawable.ic_media_next, "",
                    piNext);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                description.addAction(android.R.drawable.ic_delete, "", piClose);
            }

            // Image paths that do not start with http are treated as relative and prefixed with
            // the user's base_files.
            String url;
            if (app.NEXT_RANDOM) {
                if (!app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getImage().startsWith("http")) {
                    url = databaseHandler.getUserInfoDecoded().getBase_files() +
                            app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getImage();
                } else {
                    url = app.tracksSuffle.get(app.SONG_NUMBER_POSITION).getImage();
                }
            } else {
                if (!app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getImage().startsWith("http")) {
                    url = databaseHandler.getUserInfoDecoded().getBase_files() +
                            app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getImage();
                } else {
                    url = app.allMusicAlbs.get(app.SONG_NUMBER_POSITION).getImage();
                }
            }

            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.back_blur)
                    .error(R.drawable.back_blur)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // Glide loads the artwork asynchronously; when it arrives the same builder is rebuilt
            // with the image and re-posted under the same id, but only once foregroundNotification
            // has been set by setForeground.
            Glide.with(this)
                    .asBitmap()
                    .load(url)
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            description.setLargeIcon(resource);
                            if (foregroundNotification != null) {
                                Notification notification = description.build();
                                notificationManager.notify(NOTIFICATION_ID, notification);
                            }
                        }
                    });
            return description.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Creates an active media session that claims media buttons and transport controls and routes
     * them to MySessionCallback; the playback state advertises play, pause, play-pause, seek,
     * previous and next as supported actions.
     */
    private void initializeMediaSession() {
        mMediaSession = new MediaSessionCompat(this, TAG);
        mMediaSession.setFlags(
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                        MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        // No explicit media-button receiver is set, so button events reach this session only
        // through the callback while it is active.
        mMediaSession.setMediaButtonReceiver(null);
        mStateBuilder = new PlaybackStateCompat.Builder()
                .setActions(
                        PlaybackStateCompat.ACTION_PLAY |
                                PlaybackStateCompat.ACTION_PAUSE |
                                PlaybackStateCompat.ACTION_PLAY_PAUSE |
                                PlaybackStateCompat.ACTION_SEEK_TO |
                                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS |
                                PlaybackStateCompat.ACTION_SKIP_TO_NEXT);

        mMediaSession.setPlaybackState(mStateBuilder.build());
        mMetadataBuilder = new MediaMetadataCompat.Builder();
        mMediaSession.setCallback(new MySessionCallback());
        mMediaSession.setActive(true);
    }
}
