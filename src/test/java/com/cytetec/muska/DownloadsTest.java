/*
 * Drives the app under Robolectric through a Host to check downloads: switching a page's download
 * on stores its tracks as database rows and as files under the external obb folder. The stored
 * copy then plays with the network off, takes the play queue, and is removed when the switch goes
 * off. Tests mark user u1 as paying through the stub server's hook. Nothing lands on disk until
 * host.deliverDownloads() fetches the queued requests, so each test calls it right after the
 * switch and before checking rows or files.
 */
package com.cytetec.muska;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.util.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Downloads of an album and a playlist, their offline play, their removal. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * The application Robolectric created for the running test; a DatabaseHandler built on it
     * reads the same database the app wrote into.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void free() {
        // Runs after every test, failed ones too, so the paid flag set by a test never carries
        // into the next one.
        Sessions.serverHook("setPaid", "u1", false);
    }

    /** A subscriber who allowed storage, signed in and on the page of the single "Ferrinho". */
    private Host onSingle() {
        Sessions.serverHook("setPaid", "u1", true);
        // Storage is granted before sign-in, so the download switch goes ahead without a
        // permission dialog to answer.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        LibraryTest.clickText(host, "nomeArtista", "Ferrinho");
        // Gives the album page time for its server replies to arrive and fill the track list.
        host.waitFor(1.5);
        return host;
    }

    /**
     * Downloads land under this folder of Robolectric's external storage; the tests use the prefix
     * mska_ for an album and mskp_ for a playlist.
     */
    private File obb(String folder) {
        return new File(Environment.getExternalStorageDirectory(), "Android/obb/com.cytetec.Muska/" + folder);
    }

    @Test
    public void aDownloadedAlbumIsStoredForOfflineUse() throws IOException {
        Host host = onSingle();
        host.click("switchDownload", 0);
        host.deliverDownloads();
        DatabaseHandler db = new DatabaseHandler(app);
        assertTrue(db.isAlbunSaved("al4", "u1"));
        // Album al4 holds one track, so one row and one stored file are expected.
        assertEquals(1, db.getAlbunTracks("al4", "u1").size());
        assertEquals(1, obb("mska_al4").list().length);
        assertEquals("Ferrinho", ((TextView) host.find("nomeTrack", 0)).getText().toString());
        host.back();
        host.click("profile", 0);
        host.waitFor(1);
        assertEquals("Ferrinho", ((TextView) host.find("nomeArtista", 0)).getText().toString());

        // A second Host launches the manifest's launcher activity afresh over the same database,
        // as a new app start would.
        Host next = new Host();
        next.launch();
        next.waitFor(3);
        ViewGroup tile = (ViewGroup) ((RecyclerView) next.find("recycler_view_downloaded", 0)).getChildAt(0);
        // The tile's second child is the title text shown below the cover.
        assertEquals("the title under the cover", "Ferrinho", ((TextView) tile.getChildAt(1)).getText().toString());
    }

    @Test
    public void aDownloadedPlaylistIsStoredForOfflineUse() throws IOException {
        Sessions.serverHook("setPaid", "u1", true);
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        host.click("profile", 0);
        host.waitFor(1.5);
        LibraryTest.clickText(host, "nomePlaylist", "Ana's Morning");
        host.waitFor(1.5);
        host.click("switchDownload", 0);
        // Storage was not granted in this test, so the switch asks for it; allowing grants it and
        // hands the result to the activity before anything is queued.
        host.answerPermissions(true);
        host.deliverDownloads();
        DatabaseHandler db = new DatabaseHandler(app);
        assertTrue(db.isPlaylistSaved("pl1", "u1"));
        // Playlist pl1 holds three tracks, so three rows and three files.
        assertEquals(3, db.getPlaylistTracks("pl1", "u1").size());
        assertEquals(3, obb("mskp_pl1").list().length);
    }

    @Test
    public void anAlbumAndAPlaylistOfMoreThanTenTracksDownloadWholeAndShowAsDownloaded() throws Exception {
        // The back-end lists are replaced before the run; the finally block restores both even
        // when an assertion fails.
        Runnable album = twelveTracks("albums", "al1"), playlist = twelveTracks("playlists", "pl3");
        try {
            Sessions.serverHook("setPaid", "u1", true);
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            Host host = Sessions.signIn("ana@example.com", "ana12345");
            DatabaseHandler db = new DatabaseHandler(app);
            // Each row is the activity name followed by its extras; copyOfRange drops the name, so
            // {"PlaylistPageActivity", "id=pl3"} opens with the single extra id=pl3.
            for (String[] page : new String[][]{{"AlbumPageActivity", "id=al1", "type=album"}, {"PlaylistPageActivity", "id=pl3"}}) {
                host.open(page[0], Arrays.copyOfRange(page, 1, page.length));
                host.waitFor(1.5);
                host.click("switchDownload", 0);
                host.deliverDownloads();
                host.back();
                // Reopening the page checks that the switch is drawn from the stored download, not
                // from the earlier click.
                host.open(page[0], Arrays.copyOfRange(page, 1, page.length));
                host.waitFor(1.5);
                assertTrue(page[0], ((CompoundButton) host.find("switchDownload", 0)).isChecked());
                host.back();
            }
            assertEquals(12, db.getAlbunTracks("al1", "u1").size());
            assertEquals(12, db.getPlaylistTracks("pl3", "u1").size());
        } finally {
            album.run();
            playlist.run();
        }
    }

    /** Gives the back-end's album or playlist the first twelve tracks of the catalogue; the returned step undoes it. */
    private static Runnable twelveTracks(String kind, String id) throws Exception {
        // The class is loaded through the system class loader rather than the test's own and is
        // reached only by reflection.
        Class<?> server = ClassLoader.getSystemClassLoader().loadClass("com.cytetec.muska.stubserver.StubServer");
        Object store = server.getMethod("store").invoke(server.getMethod("current").invoke(null));
        Object list = ((Map<?, ?>) field(store, kind)).get(id);
        Object before = list.getClass().getMethod("get", String.class).invoke(list, "tracks");
        // A new, empty object of the same class as the current tracks value; that class needs a
        // public no-argument constructor and an add(String).
        Object twelve = before.getClass().getConstructor().newInstance();
        // The first twelve keys of the store's tracks map, in that map's iteration order; with
        // fewer than twelve keys subList throws.
        for (Object track : new ArrayList<>(((Map<?, ?>) field(store, "tracks")).keySet()).subList(0, 12)) {
            twelve.getClass().getMethod("add", String.class).invoke(twelve, track);
        }
        // The list's add(String, …) takes the superclass of the tracks value's class, and the same
        // method is called again by the returned step to put the old value back.
        Method add = list.getClass().getMethod("add", String.class, before.getClass().getSuperclass());
        add.invoke(list, "tracks", twelve);
        return () -> {
            try {
                add.invoke(list, "tracks", before);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        };
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField finds only a field declared by the owner's own class, not an inherited
        // one.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void aDownloadedTrackPlaysFromItsStoredCopy() throws IOException {
        Host host = onSingle();
        host.click("switchDownload", 0);
        host.deliverDownloads();
        host.back();
        host.click("profile", 0);
        host.waitFor(1);
        host.click("nomeArtista", 0);
        // Opening the downloaded album from the profile marks the page with offline=true.
        assertTrue(host.current().getIntent().getBooleanExtra("offline", false));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records the shadow of each MediaPlayer created from here on; the last one belongs to the
        // tapped track.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // With the network off every connection fails, so a STARTED player can only have read the
        // stored file.
        host.network(false);
        try {
            host.click("nomeTrack", 0);
            host.waitFor(1);
            assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
        } finally {
            // Network.off is static, so leaving it on would fail the following tests' connections.
            host.network(true);
        }
        byte[] original;
        // The served copy of t11 is fetched as the reference, only after the network is back.
        try (InputStream in = new URL(new DatabaseHandler(app).getUserInfoDecoded().getBase_files() + "audio/t11.wav").openStream()) {
            original = in.readAllBytes();
        }
        assertArrayEquals(original, Files.readAllBytes(new File(obb("mska_al4"), ".file_name.mp3").toPath()));
    }

    @Test
    public void aDownloadedTrackTappedWhileAnotherAlbumPlaysShuffledTakesTheQueue() {
        Host host = onSingle();
        host.click("switchDownload", 0);
        host.deliverDownloads();
        host.back();
        host.open("AlbumPageActivity", "id=al1", "type=album");
        host.waitFor(1.5);
        // Album al1 starts playing, filling the app's queue before the downloaded track is tapped.
        host.click("plyAll", 0);
        host.waitFor(1);
        host.back();
        host.click("profile", 0);
        host.waitFor(1);
        host.click("nomeArtista", 0);
        host.click("nomeTrack", 0);
        host.waitFor(1);
        // The tapped downloaded track, t11, now heads the queue.
        assertEquals("t11", ((App) app).allMusicAlbs.get(0).getIdTrack());
    }

    @Test
    public void removingADownloadDeletesItsStoredRows() throws IOException {
        Host host = onSingle();
        host.click("switchDownload", 0);
        host.deliverDownloads();
        // A second click switches the download off and asks for confirmation; button1 is an
        // AlertDialog's first button.
        host.click("switchDownload", 0);
        host.click("button1", 0);
        DatabaseHandler db = new DatabaseHandler(app);
        assertFalse(db.isAlbunSaved("al4", "u1"));
        assertEquals(0, db.getAlbunTracks("al4", "u1").size());
    }
}
