/*
 * Plays an album through Host and checks each control by the state of the newest shadow
 * MediaPlayer and by App's queue fields. setUp gives each test a fresh EventBus default instance
 * and collects every MediaPlayer created, in order. That makes media() the current player and
 * players.size() a count of the players built. playAlbum signs in, opens an album and taps a row.
 * play advances the main looper's clock so that tracks can end and the next ones start.
 */
package com.cytetec.muska;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;


import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.util.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The player's controls on a playing album: the mini player and FragmentPlayer (pause, play, next, previous,
 * seek), the notification's buttons, repeat and shuffle.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerControlsTest {
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        // the screens and the service of an earlier test in this sandbox are still subscribed
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /**
     * The newest player is the one in use. With nothing played yet the list is empty, and get(-1)
     * throws IndexOutOfBoundsException.
     */
    private ShadowMediaPlayer media() {
        return players.get(players.size() - 1);
    }

    private void assertPlays(String trackId) {
        // Expects the source base_files + "audio/" + id + ".wav" and a player in the STARTED
        // state.
        String baseFiles = new DatabaseHandler(app()).getUserInfoDecoded().getBase_files();
        assertEquals(DataSource.toDataSource(baseFiles + "audio/" + trackId + ".wav"), media().getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, media().getState());
    }

    /** Signs in, opens the album and taps its row n. */
    private static Host playAlbum(String email, String password, String album, int row) {
        Host host = Sessions.signIn(email, password);
        host.open("AlbumPageActivity", "id=" + album, "type=album");
        // The 1.5 s wait comes before the tap so that the album's rows exist. A row index past the
        // loaded rows makes the click fail.
        host.waitFor(1.5);
        host.click("nomeTrack", row);
        host.waitFor(1);
        return host;
    }

    private static void play(Host host, int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        host.waitFor(1);
    }

    @Test
    public void addToUpNextFromAnAlbumRowPutsTheTrackAfterTheCurrentOne() {
        Sessions.serverHook("setPaid", "u2", true);
        try {
            Host host = playAlbum("bruno@example.com", "bruno1234", "al1", 0);
            App app = app();
            // Row 2's track is noted before the menu is used. After addUpnext it must sit right
            // after the current one, for example at index 1 while position 0 plays.
            String picked = app.allMusicAlbs.get(2).getIdTrack();
            host.click("Opionsmenu", 2);
            host.click("addUpnext", 0);
            assertEquals(picked, app.allMusicAlbs.get(app.SONG_NUMBER_POSITION + 1).getIdTrack());
        } finally {
            Sessions.serverHook("setPaid", "u2", false);
        }
    }

    @Test
    public void theMiniPlayerThePlayerAndTheNotificationPausePlaySkipAndSeek() throws Exception {
        Host host = playAlbum("ana@example.com", "ana12345", "al1", 0);
        assertPlays("t1");

        // The same playclick toggles: the first tap pauses t1, the second resumes it.
        host.click("playclick", 0);
        assertEquals(ShadowMediaPlayer.State.PAUSED, media().getState());
        host.click("playclick", 0);
        assertPlays("t1");

        host.click("containernextclick", 0);
        host.waitFor(1);
        assertPlays("t2");
        assertEquals("Sodade Nova", ((TextView) host.find("tituloSlides", 0)).getText().toString());

        // Two prev taps are needed to get from t2 back to t1.
        host.click("prev", 0);
        host.click("prev", 0);
        host.waitFor(1);
        assertPlays("t1");

        SeekBar seekBar = (SeekBar) host.find("seekbar", 0);
        // The value set on the seek bar is compared with the player's raw position in
        // milliseconds. The seek is only applied when tracking stops, so onStopTrackingTouch is
        // called by hand after setProgress.
        seekBar.setProgress(20000);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        host.follow();
        assertTrue(media().getCurrentPositionRaw() >= 20000);

        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        // The last notification posted is used. Its action 1 pauses, and its action 2 skips ahead,
        // here from t1 to t2.
        Notification notification = shown.get(shown.size() - 1);
        notification.actions[1].actionIntent.send();
        host.follow();
        assertEquals(ShadowMediaPlayer.State.PAUSED, media().getState());
        notification.actions[2].actionIntent.send();
        host.waitFor(1);
        assertPlays("t2");
    }

    @Test
    public void repeatAllStartsTheQueueAgainRepeatOneTheTrackAndShuffleTurnsOnAndOff() {
        // Row 3 is t4, the last of the album's four tracks, so its end shows what repeat does at
        // the end of the queue.
        Host host = playAlbum("ana@example.com", "ana12345", "al1", 3);
        assertPlays("t4");

        // Two taps on repeatClick set SONG_NEED_TO_REPEAT, and a third sets
        // SONG_NEED_TO_REPEAT_ONE.
        host.click("repeatClick", 0);
        host.click("repeatClick", 0);
        assertTrue(app().SONG_NEED_TO_REPEAT);
        // 41 seconds carry t4 past its end. With repeat-all set, the queue wraps to position 0,
        // t1.
        play(host, 41);
        assertEquals(0, app().SONG_NUMBER_POSITION);
        assertPlays("t1");

        host.click("repeatClick", 0);
        assertTrue(app().SONG_NEED_TO_REPEAT_ONE);
        // The player count is kept so the test can show that repeat-one restarts t1 on the same
        // MediaPlayer and builds no new one.
        int count = players.size();
        play(host, 41);
        assertEquals(0, app().SONG_NUMBER_POSITION);
        assertEquals(count, players.size());
        assertPlays("t1");

        // Shuffle on fills tracksSuffle with all four tracks. Shuffle off leaves t1 at
        // SONG_NUMBER_POSITION in the ordered queue.
        host.click("suffleClick", 0);
        assertTrue(app().NEXT_RANDOM);
        assertEquals(4, app().tracksSuffle.size());
        host.click("suffleClick", 0);
        assertFalse(app().NEXT_RANDOM);
        assertEquals("t1", app().allMusicAlbs.get(app().SONG_NUMBER_POSITION).getIdTrack());
    }
}
