/*
 * Maps each received action onto the player's shared state in App and onto EventBus messages.
 * Media-button intents are filtered to key-down events, and the play/pause key toggles on
 * App.SONG_PAUSED. Play, next and previous return early while App.isSubscriptionEnd is set, while
 * pause and close always act.
 */
package com.cytetec.muska.audioService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.cytetec.muska.object.AudioAction;
import com.cytetec.muska.util.App;

import de.greenrobot.event.EventBus;

/**
 * Receives the player notification's buttons (com.cytetec.Muska.pause/play/next/previous/close)
 * and the media buttons, and hands each to the player as its own screen does: pause and play as
 * AudioAction events, next through App.NEXT_SONG, previous one track back, close as
 * "closeNotification". Playing on needs the subscription, as on the player screen.
 */
public class NotificationBroadcast extends BroadcastReceiver {

    /**
     * These action strings must match the ones used to build the notification's pending intents,
     * since the switch compares them exactly.
     */
    public static final String NOTIFY_PAUSE = "com.cytetec.Muska.pause";
    public static final String NOTIFY_PLAY = "com.cytetec.Muska.play";
    public static final String NOTIFY_NEXT = "com.cytetec.Muska.next";
    public static final String NOTIFY_PREV = "com.cytetec.Muska.previous";
    public static final String NOTIFY_CLOSE = "com.cytetec.Muska.close";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Returning here keeps a null action out of the String switch below, which would throw on
        // null.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        App app = (App) context.getApplicationContext();
        switch (intent.getAction()) {
            case Intent.ACTION_MEDIA_BUTTON:
                KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                // Only ACTION_DOWN passes, so each press is handled once and not again on release.
                if (keyEvent == null || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                    return;
                }
                switch (keyEvent.getKeyCode()) {
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        // Toggles by the app-wide flag rather than by asking the player what it is
                        // doing.
                        if (app.SONG_PAUSED) {
                            play(app);
                        } else {
                            pause(app);
                        }
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                        play(app);
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                        pause(app);
                        break;
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                        next(app, context);
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        previous(app);
                        break;
                }
                break;
            case NOTIFY_PAUSE:
                pause(app);
                break;
            case NOTIFY_PLAY:
                play(app);
                break;
            case NOTIFY_NEXT:
                next(app, context);
                break;
            case NOTIFY_PREV:
                previous(app);
                break;
            case NOTIFY_CLOSE:
                // Close only posts the event and changes no flag.
                EventBus.getDefault().post(new AudioAction("closeNotification"));
                break;
        }
    }

    private void pause(App app) {
        // The flag is set before the event, so a following toggle key already sees the paused
        // state.
        app.SONG_PAUSED = true;
        EventBus.getDefault().post(new AudioAction("pause"));
    }

    private void play(App app) {
        if (app.isSubscriptionEnd) {
            return;
        }
        app.SONG_PAUSED = false;
        EventBus.getDefault().post(new AudioAction("play"));
    }

    private void next(App app, Context context) {
        if (app.isSubscriptionEnd) {
            return;
        }
        // Advancing is left to App.NEXT_SONG, which gets the current activity and the "AutoPlay"
        // preferences.
        app.NEXT_SONG(app.activity, context.getSharedPreferences("AutoPlay", Context.MODE_PRIVATE));
    }

    private void previous(App app) {
        if (app.isSubscriptionEnd) {
            return;
        }
        // The position never goes below 0. From 3 it becomes 2; from 0 it stays 0, and the "prev"
        // event is still posted.
        if (app.SONG_NUMBER_POSITION > 0) {
            app.SONG_NUMBER_POSITION = app.SONG_NUMBER_POSITION - 1;
        }
        EventBus.getDefault().post(new AudioAction("passnext", "prev"));
    }
}
