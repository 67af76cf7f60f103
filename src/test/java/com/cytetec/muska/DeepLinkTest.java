/*
 * Tests of SplashActivity as the entry point for links and notifications. Each test first signs a
 * user in, then opens the splash screen in a fresh Host with key=value extras, waits, and checks
 * which activity is current and that a shown text view in its window holds the expected text. The
 * tests cover artist, album, playlist and chat targets, a bare data URL, an album notification and
 * its push, and a shared track whose playback depends on the user's paid flag.
 */
package com.cytetec.muska;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.cytetec.muska.databinding.ActivityArtistProfileBinding;
import com.cytetec.muska.util.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A link or a notification's target opened through SplashActivity (extras activity/id/type, or a chat message). */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    /**
     * The wait gives the splash screen time to hand over to its target activity.
     */
    private static Host follow(String... extras) {
        Host host = new Host();
        host.open("SplashActivity", extras);
        host.waitFor(2);
        return host;
    }

    private static boolean shows(View view, String text) {
        // Depth-first search; contentEquals compares against the CharSequence directly, and only
        // shown views count.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    private static void assertShows(Host host, Class<?> screen, String text) {
        assertEquals(screen, host.current().getClass());
        // Searches from the decor view, so the whole window counts, toolbars included.
        assertTrue(text, shows(host.current().getWindow().getDecorView(), text));
    }

    @Test
    public void linksOpenTheArtistAlbumPlaylistAndChat() {
        Sessions.signIn("ana@example.com", "ana12345");
        assertShows(follow("activity=artist", "id=ar1"), ArtistProfileActivity.class, "Singer and guitarist from the islands.");
        assertShows(follow("activity=album", "id=al1", "type=album"), AlbumPageActivity.class, "Mar Azul");
        assertShows(follow("activity=playlist", "id=pl1"), PlaylistPageActivity.class, "Ana's Morning");
        // A chat target carries the message and its sender as JSON strings in the extras.
        assertShows(follow("type=chat", "message={\"message\":\"Olá Ana!\",\"sender\":\"u2\"}", "user={\"id\":\"u2\",\"name\":\"Bruno Silva\"}"),
                ConversationActivity.class, "Bruno Silva");
    }

    @Test
    public void anArtistLinkShowsTheArtistsNameAndPictureOverTheCover() {
        Sessions.signIn("ana@example.com", "ana12345");
        Host host = new Host();
        // Only a data URL is given, with no activity name; its path holds the artist id ar1.
        host.open(null, "data=https://share.example/artist/ar1/cv");
        host.waitFor(2);
        assertTrue(shows(host.find("collapsing_toolbar", 0), "Tino Areia"));
        ActivityArtistProfileBinding binding = DataBindingUtil.findBinding(host.find("artistImage", 0));
        // The picture is checked through the data binding's artist, by the end of its image URL.
        assertTrue(binding.getArtist().getUrlImage().endsWith("img/artist-ar1.png"));
    }

    @Test
    public void aTappedAlbumNotificationOpensTheAlbum() {
        Sessions.signIn("ana@example.com", "ana12345");
        // the message's data as the system hands it to the launcher: "id" is "<album id>/<album type>"
        assertShows(follow("type=album", "id=al1/album"), AlbumPageActivity.class, "Mar Azul");
    }

    @Test
    public void anAlbumPushWithoutAPictureShowsANotificationThatOpensTheAlbum() throws Exception {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        // An album push with a title and body but no image.
        host.push("type=album", "id=al1/album", "title=New release", "body=Mar Azul");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New release", notification.extras.getString(Notification.EXTRA_TITLE));
        notification.contentIntent.send();
        host.follow();
        host.waitFor(2);
        assertShows(host, AlbumPageActivity.class, "Mar Azul");
    }

    @Test
    public void aSharedTrackPlaysOnlyWithAccess() {
        Sessions.signIn("ana@example.com", "ana12345");
        App app = (App) RuntimeEnvironment.getApplication();
        // Without paid access, a shared track lands on ButtonBarActivity and nothing is added to
        // allMusicAlbs.
        assertEquals(ButtonBarActivity.class, follow("activity=track", "id=t1").current().getClass());
        assertEquals(0, app.allMusicAlbs.size());

        Sessions.serverHook("setPaid", "u1", true);
        try {
            follow("activity=track", "id=t1");
            // Once the user is paid, track t1 is the first entry in allMusicAlbs.
            assertEquals("t1", app.allMusicAlbs.get(0).getId());
        } finally {
            Sessions.serverHook("setPaid", "u1", false);
        }
    }
}
