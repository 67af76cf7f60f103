/*
 * Drives the signed-in app through Host and Sessions and checks playback in three places: the
 * shadow MediaPlayers gathered in players, App's queue fields, and the text the screens show.
 * Before each test, setUp replaces EventBus's default instance and registers a create listener, so
 * players holds this test's MediaPlayers in creation order and its last entry is the current one.
 * Listens are checked on both sides: serverListens reads the back-end's store across the
 * class-loader boundary, and DatabaseHandler reads what the phone kept. Tests that need play-all
 * or a shared link turn the setPaid hook on for u2 and turn it off in finally.
 */
package com.cytetec.muska;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.Service;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytetec.muska.audioService.ServicePlayer;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.object.Track;
import com.cytetec.muska.util.App;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Playback from a list: a row tap or play-all fills App's queue, FragmentPlayer starts ServicePlayer, whose
 * MediaPlayer (Robolectric's, each source as long as the served file, through Host) plays the server's audio; autoplay of similar
 * tracks at the end of the queue, a shared track link, and the listen reported after 30 seconds (kept on the phone
 * without network).
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /**
     * Filled by the create listener in setUp, in creation order. The tests treat its last entry as
     * the player in use, and an empty list as proof that nothing was played.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        // the screens and the service of an earlier test in this sandbox are still subscribed
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // The create listener is static, so setting it in each setUp points it at the list of the
        // test instance now running.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /**
     * Reads the text of the n-th view with this id name on the host's screen, where n counts from
     * 0.
     */
    private static String text(Host host, String id, int n) {
        return ((TextView) host.find(id, n)).getText().toString();
    }

    private static ServicePlayer service(Host host) {
        // Scans the services the host has started and fails the test, instead of returning null,
        // when no ServicePlayer is among them.
        for (Service service : host.services()) {
            if (service instanceof ServicePlayer) return (ServicePlayer) service;
        }
        throw new AssertionError("the player service was not started");
    }

    /** Asserts that the last MediaPlayer plays the server's audio file of this track. */
    private void assertPlays(String trackId) {
        // Only the newest MediaPlayer is checked, because players from earlier tracks stay in the
        // list.
        ShadowMediaPlayer media = players.get(players.size() - 1);
        String baseFiles = new DatabaseHandler(app()).getUserInfoDecoded().getBase_files();
        // The expected source joins the stored user's base_files with audio/<id>.wav, for example
        // base_files + "audio/t1.wav" for t1. The player must also be STARTED, so a paused player
        // fails here.
        assertEquals(DataSource.toDataSource(baseFiles + "audio/" + trackId + ".wav"), media.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, media.getState());
    }

    private static Track current() {
        App app = app();
        // Both lists are indexed by the same SONG_NUMBER_POSITION, so the position means the
        // shuffled order while NEXT_RANDOM is set and the ordered queue otherwise.
        return (app.NEXT_RANDOM ? app.tracksSuffle : app.allMusicAlbs).get(app.SONG_NUMBER_POSITION);
    }

    /** Runs the app's clock on (the track plays meanwhile), then lets the network replies arrive. */
    private static void play(Host host, int seconds) {
        // The main looper's clock jumps the whole span at once, and the tasks posted for that
        // period run in order, so timers and end-of-track callbacks fire as if the track had
        // played.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        host.waitFor(2);
    }

    /** The listens of this user and track in the back-end's store (outside the sandbox, as Sessions reaches it). */
    private static int serverListens(String user, String track) throws Exception {
        // Loaded through the system class loader, outside Robolectric's sandbox loader, so this is
        // the running server's class and its static state, not a fresh copy.
        Class<?> server = ClassLoader.getSystemClassLoader().loadClass("com.cytetec.muska.stubserver.StubServer");
        // current() is called statically with a null target, then store() is called on the
        // instance it returns.
        Object store = server.getMethod("store").invoke(server.getMethod("current").invoke(null));
        // The listens field is private, so it is read by reflection with access forced.
        Field listens = store.getClass().getDeclaredField("listens");
        listens.setAccessible(true);
        int n = 0;
        // The list is copied before the loop so that a listen the server appends meanwhile can't
        // break the iteration. An entry counts only when its text holds both fragments,
        // "user":"u1" and "track":"t5", in exactly that JSON form.
        for (Object listen : new ArrayList<>((List<?>) listens.get(store))) {
            if (listen.toString().contains("\"user\":\"" + user + "\"") && listen.toString().contains("\"track\":\"" + track + "\"")) n++;
        }
        return n;
    }

    @Test
    public void listensStoredOfflineReachTheServerAtTheNextStart() throws Exception {
        Sessions.signIn("ana@example.com", "ana12345");
        DatabaseHandler store = new DatabaseHandler(app());
        // as ServicePlayer keeps a listen whose report failed
        store.insertListen(new JSONObject().put("lang", "en").put("timezone", "UTC").put("id_user", "u1").put("id_track", "t5")
                .put("details", "listen").put("type", "4").put("subtype", "album").put("id_type", "al2"));
        // Counting first makes the check relative, because the back-end is shared and may already
        // hold listens of u1 for t5.
        int before = serverListens("u1", "t5");

        // A second Host launches the app again over the same phone database. The launch must send
        // the stored listen, so the server count rises by exactly one and the local table ends
        // empty.
        Host next = new Host();
        next.launch();
        next.waitFor(3);
        assertEquals(before + 1, serverListens("u1", "t5"));
        assertEquals(0, store.getCountListen());
    }

    @Test
    public void tappingATrackOnTheHomeFeedPlaysItInTheForegroundServiceAndTheMiniPlayerShowsIt() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        // The title is taken from the feed's first row before the tap. It is then compared with
        // the notification, App's current track, the slide title and the mini player.
        String title = text(host, "nomeTrack", 0);
        host.click("nomeTrack", 0);
        host.waitFor(1);

        // ServicePlayer must have gone to the foreground: its last foreground notification carries
        // the track title as its text.
        Notification notification = shadowOf(service(host)).getLastForegroundNotification();
        assertEquals(title, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(title, current().getName());
        assertPlays(current().getIdTrack());
        assertEquals(title, text(host, "tituloSlides", 0));
        assertEquals(title, text(host, "nomeMusica", 0));
    }

    @Test
    public void playAllOnAnAlbumPlaysItsTracksShuffled() {
        // Turned on before signing in, and turned off again in finally so later tests on the
        // shared back-end see it unset even if an assertion fails.
        Sessions.serverHook("setPaid", "u2", true);
        try {
            Host host = Sessions.signIn("bruno@example.com", "bruno1234");
            host.open("AlbumPageActivity", "id=al1", "type=album");
            host.waitFor(1.5);
            host.click("plyAll", 0);
            host.waitFor(1);

            App app = app();
            // NEXT_RANDOM shows that play-all chose shuffle. The ids are sorted before the
            // comparison, so only the set of four tracks is checked, not their shuffled order.
            assertTrue(app.NEXT_RANDOM);
            List<String> ids = new ArrayList<>();
            for (Track track : app.tracksSuffle) ids.add(track.getIdTrack());
            Collections.sort(ids);
            assertEquals(Arrays.asList("t1", "t2", "t3", "t4"), ids);
            // Play starts at position 0 of the shuffled list, whichever track landed there.
            assertEquals(0, app.SONG_NUMBER_POSITION);
            assertPlays(app.tracksSuffle.get(0).getIdTrack());
            assertEquals(app.tracksSuffle.get(0).getName(), text(host, "tituloSlides", 0));
        } finally {
            Sessions.serverHook("setPaid", "u2", false);
        }
    }

    @Test
    public void playAllAndASharedTrackNeedASubscription() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        host.open("AlbumPageActivity", "id=al1", "type=album");
        host.waitFor(1.5);
        host.click("plyAll", 0);
        // Without setPaid, play-all shows the no-subscription dialog instead, and no MediaPlayer
        // is created at all.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(app().getString(R.string.dialog_no_subscription_title),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(players.isEmpty());

        Host link = new Host();
        // The link enters through SplashActivity with activity=track and id=t6, the extras an
        // opened shared link carries.
        link.open("SplashActivity", "activity=track", "id=t6");
        link.waitFor(3);
        // The link still leads to the main screen, but it plays nothing and leaves the queue
        // empty.
        assertEquals(ButtonBarActivity.class, link.current().getClass());
        assertTrue(players.isEmpty());
        assertTrue(app().allMusicAlbs.isEmpty());
    }

    @Test
    public void aSharedTrackLinkOpensTheMainScreenPlayingThatTrackOverTheRunningQueue() {
        Sessions.serverHook("setPaid", "u2", true);
        try {
            Host host = Sessions.signIn("bruno@example.com", "bruno1234");
            host.open("AlbumPageActivity", "id=al1", "type=album");
            host.waitFor(1.5);
            // Row 2 is tapped first so that a queue is already playing when the link arrives.
            host.click("nomeTrack", 2);
            host.waitFor(1);
            Host link = new Host();
            link.open("SplashActivity", "activity=track", "id=t6");
            link.waitFor(3);

            assertEquals(ButtonBarActivity.class, link.current().getClass());
            // The linked track replaces the running queue: one entry, t6, now playing with its own
            // title on the slides.
            assertEquals(1, app().allMusicAlbs.size());
            assertPlays("t6");
            assertEquals("Sol de Março", text(link, "tituloSlides", 0));
        } finally {
            Sessions.serverHook("setPaid", "u2", false);
        }
    }

    @Test
    public void atTheEndOfTheQueueSimilarTracksFromTheServerPlayOn() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        host.open("AlbumPageActivity", "id=al4", "type=album");
        host.waitFor(1.5);
        host.click("nomeTrack", 0);
        host.waitFor(1);
        assertPlays("t11");

        // 41 seconds carry t11 past its end. Afterwards the queue holds more than one track, and
        // position 1, a track other than t11, is playing.
        play(host, 41);
        App app = app();
        assertTrue(app.allMusicAlbs.size() > 1);
        assertEquals(1, app.SONG_NUMBER_POSITION);
        String next = app.allMusicAlbs.get(1).getIdTrack();
        assertTrue(!next.equals("t11"));
        assertPlays(next);
        assertEquals(app.allMusicAlbs.get(1).getName(), text(host, "tituloSlides", 0));
    }

    @Test
    public void aTrackPlayedForThirtySecondsIsReportedAndShowsAsRecentlyPlayed() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        host.open("AlbumPageActivity", "id=al2", "type=album");
        host.waitFor(1.5);
        host.click("nomeTrack", 2);
        host.waitFor(1);
        assertPlays("t7");
        // 31 seconds pass the 30-second mark, so the listen of t7 is reported while it plays.
        play(host, 31);

        // A fresh launch loads the home feed again from the server, so the recently played section
        // reflects what the server kept.
        Host next = new Host();
        next.launch();
        next.waitFor(3);
        ViewGroup sections = next.current().findViewById(R.id.lnbox1);
        String played = null;
        // Each section of lnbox1 has a titleFont1 title and its rows. The loop stops at the first
        // section titled "Recently played" and reads that section's first nomeTrack, which must be
        // the name of t7.
        for (int i = 0; i < sections.getChildCount() && played == null; i++) {
            View section = sections.getChildAt(i);
            if ("Recently played".equals(((TextView) section.findViewById(R.id.titleFont1)).getText().toString())) {
                played = ((TextView) section.findViewById(R.id.nomeTrack)).getText().toString();
            }
        }
        assertEquals("Vento Norte", played);
    }

    @Test
    public void aTrackSkippedAfterAnotherIsReportedOnlyAfterThirtySecondsOfItsOwn() throws Exception {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        host.open("AlbumPageActivity", "id=al2", "type=album");
        host.waitFor(1.5);
        host.click("nomeTrack", 0);
        host.waitFor(1);
        // Counted before playback, so the check is relative to what the shared back-end already
        // holds.
        int before = serverListens("u1", "t6");
        // Row 0's track plays 18 s, then next moves to t6. 14 s on t6 make 32 s in total, but only
        // 14 s of t6's own, so nothing is reported for it yet.
        play(host, 18);
        host.click("containernextclick", 0);
        host.waitFor(1);
        assertPlays("t6");
        play(host, 14);
        assertEquals(before, serverListens("u1", "t6"));
        // 17 more seconds bring t6 to 31 s of its own, and exactly one listen reaches the server.
        play(host, 17);
        assertEquals(before + 1, serverListens("u1", "t6"));
    }

    @Test
    public void aListenWithoutNetworkIsStoredOnThePhone() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        host.open("AlbumPageActivity", "id=al2", "type=album");
        host.waitFor(1.5);
        host.click("nomeTrack", 2);
        host.waitFor(1);
        // With the network off the report can't go out, so the listen lands in the phone's table,
        // which must hold exactly one row. The network is turned back on in finally so later tests
        // aren't left offline.
        host.network(false);
        try {
            play(host, 31);
            assertEquals(1, new DatabaseHandler(app()).getListen().size());
        } finally {
            host.network(true);
        }
    }
}
