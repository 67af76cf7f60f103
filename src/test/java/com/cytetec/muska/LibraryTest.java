/*
 * Robolectric tests of the library features, each driving the app the way a user would. Each test
 * signs in through Sessions.signIn and acts on views through Host by id name and index. It lets
 * time pass with waitFor, then checks the current activity class, a view's text or shown state, or
 * an image's drawable resource. Two tests turn a server flag on with Sessions.serverHook before
 * signing in, and turn it off again in a finally block even if an assertion fails. The helpers
 * clickText and clickRow find a list row by its text, because every row of a list repeats the same
 * ids.
 */
package com.cytetec.muska;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The library jobs: love, follow, favourites, playlists of one's own and the editors', share. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /** Clicks the row whose view with this id shows this text (rows of a list repeat their ids). */
    static void clickText(Host host, String idName, String text) {
        // The loop has no upper bound: it ends on a match or when host.find throws for an index
        // past the last view with that id. A view that is not a TextView fails the cast.
        for (int i = 0; ; i++) {
            View view = host.find(idName, i);
            if (text.equals(((TextView) view).getText().toString())) {
                host.click(idName, i);
                return;
            }
        }
    }

    /** Clicks the view with id clickId in the row whose textId view shows this text. */
    static void clickRow(Host host, String textId, String text, String clickId) {
        for (int i = 0; ; i++) {
            // Row i's text view and row i's clicked view share the index, so the text picks which
            // copy of clickId is clicked.
            if (text.equals(((TextView) host.find(textId, i)).getText().toString())) {
                host.click(clickId, i);
                return;
            }
        }
    }

    static int drawableOf(ImageView view) {
        // Robolectric's shadow keeps the resource id the drawable was made from, which lets the
        // test compare it with an R.drawable constant.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aSubscriberLovesAnAlbumAndSeesItLovedOnTheNextVisit() {
        // The flag is set before signIn, so the session starts with it on.
        Sessions.serverHook("setPaid", "u1", true);
        try {
            Host host = Sessions.signIn("ana@example.com", "ana12345");
            clickText(host, "nomeArtista", "Mar Azul");
            host.waitFor(1.5);
            assertEquals(AlbumPageActivity.class, host.current().getClass());
            host.click("lovealbumClick", 0);
            host.waitFor(1);
            host.back();
            // Reopening the album makes the page load again, so the check sees the stored love
            // rather than the state just set by the click.
            clickText(host, "nomeArtista", "Mar Azul");
            host.waitFor(1.5);
            assertEquals(R.drawable.love_track, drawableOf((ImageView) host.find("lovealbum", 0)));
        } finally {
            Sessions.serverHook("setPaid", "u1", false);
        }
    }

    @Test
    public void aFollowedLabelAndPlaylistCountOnTheProfile() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        clickText(host, "nome", "Atlantic Sound");
        host.waitFor(1.5);
        assertEquals(LabesActivity.class, host.current().getClass());
        host.click("subscrever", 0);
        host.waitFor(1);
        host.back();
        clickText(host, "nomePlaylist", "Kizomba Hits");
        host.waitFor(1.5);
        assertEquals(PlaylistPageActivity.class, host.current().getClass());
        host.click("followPlaylistClick", 0);
        host.waitFor(1);
        host.back();
        host.click("profile", 0);
        host.waitFor(1.5);
        // The count is 2, one for the label followed above and one for the playlist.
        assertEquals("2", ((TextView) host.find("following", 0)).getText().toString());
    }

    @Test
    public void aTrackGoesIntoANewPlaylist() {
        Host host = Sessions.signIn("bruno@example.com", "bruno1234");
        clickText(host, "nomeArtista", "Mar Azul");
        host.waitFor(1.5);
        host.click("Opionsmenu", 0);
        host.click("addplaylist2", 0);
        host.waitFor(1);
        assertEquals(CreatePlaylistActivity.class, host.current().getClass());
        // On this screen a playlist name is entered and sent, after which the app returns to the
        // album page checked below.
        host.click("creat_playlist", 0);
        host.type("nomePlaylist", "Evening");
        host.click("enviar", 0);
        host.waitFor(1);
        assertEquals(AlbumPageActivity.class, host.current().getClass());
        host.back();
        host.click("profile", 0);
        host.waitFor(1.5);
        clickText(host, "nomePlaylist", "Evening");
        host.waitFor(1.5);
        // The new playlist's first track row must show the name checked here.
        assertEquals("Mar Azul", ((TextView) host.find("nomeTrack", 0)).getText().toString());
    }

    @Test
    public void shareOffersTheAlbumsLink() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        clickText(host, "nomeArtista", "Mar Azul");
        host.waitFor(1.5);
        host.find("share", 0).performClick();
        String text = sharedText();
        assertTrue(text, text.contains("al1"));
    }

    /** The text of the share chooser that the app opened last. */
    private static String sharedText() {
        // The share action starts a chooser, which wraps the real share intent in EXTRA_INTENT.
        // The link text is in that inner intent's EXTRA_TEXT.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void shareInATrackRowsMenuOffersTheTracksLink() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        clickText(host, "nomeArtista", "Mar Azul");
        host.waitFor(1.5);
        // Index 1 opens the options menu of the album's second track row.
        host.click("Opionsmenu", 1);
        host.find("pu_share", 0).performClick();
        assertEquals("https://share.example/track/t2/cv", sharedText());
        // After sharing, the track popup must also be hidden.
        assertFalse(host.current().findViewById(R.id.popuUpTrack).isShown());
    }

    @Test
    public void aFollowedPlaylistIsRemovedFromManageFavourites() {
        Host host = Sessions.signIn("bruno@example.com", "bruno1234");
        host.open("ManageAccountActivity");
        host.click("ll_manage", 0);
        host.waitFor(1.5);
        assertEquals(ManageFavoritesActivity.class, host.current().getClass());
        assertEquals("Top Cabo Verde", ((TextView) host.find("nome", 0)).getText().toString());
        // Removing the first favourite needs the yes confirmation. Once the screen is reopened,
        // the next favourite shows first.
        host.click("img_remove", 0);
        host.click("yes", 0);
        host.waitFor(1);
        host.back();
        host.click("ll_manage", 0);
        host.waitFor(1.5);
        assertEquals("Mar Azul", ((TextView) host.find("nome", 0)).getText().toString());
    }

    @Test
    public void manageFavouritesShowsAPageAndItsSeeAllListsTheRest() {
        Host host = Sessions.signIn("eva@example.com", "eva12345");
        host.open("ManageAccountActivity");
        host.click("ll_manage", 0);
        host.waitFor(1.5);
        assertEquals("Ritmo 20", ((TextView) host.find("nome", 0)).getText().toString());
        // The manage screen shows one page of 15 favourites, and seeAll opens the full list.
        assertEquals(15, ((RecyclerView) host.find("rv_content", 0)).getAdapter().getItemCount());
        host.click("seeAll", 0);
        host.waitFor(1.5);
        assertEquals(AllFavouritesActivity.class, host.current().getClass());
        assertEquals("Ritmo 5", ((TextView) host.find("nome", 0)).getText().toString());
        // In the full list, the first row shows "Ritmo 5" and the fifth row shows "Ritmo 1".
        assertEquals("Ritmo 1", ((TextView) host.find("nome", 4)).getText().toString());
    }

    @Test
    public void tracksFoundInSearchAreAddedToAnOwnPlaylist() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        host.click("profile", 0);
        host.waitFor(1.5);
        clickText(host, "nomePlaylist", "Ana's Morning");
        host.waitFor(1.5);
        host.click("more", 0);
        host.click("add_tracks", 0);
        assertEquals(SearchActivity.class, host.current().getClass());
        host.type("searchvalue", "ritmo");
        ((TextView) host.find("searchvalue", 0)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.waitFor(1.5);
        // The first search result shows 16 tracks. Scrolling the nested scroll view and waiting
        // grows the list to 25.
        assertEquals(16, ((RecyclerView) host.find("rvTrack", 0)).getAdapter().getItemCount());
        host.scroll("nestedScroll");
        host.waitFor(2);
        assertEquals(25, ((RecyclerView) host.find("rvTrack", 0)).getAdapter().getItemCount());
        host.type("searchvalue", "Ferrinho");
        ((TextView) host.find("searchvalue", 0)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.waitFor(1.5);
        // Selects the first result of the "Ferrinho" search before saving it to the playlist.
        host.click("container", 0);
        host.click("save", 0);
        host.waitFor(1.5);
        host.back();
        host.waitFor(1.5);
        assertEquals(PlaylistPageActivity.class, host.current().getClass());
        boolean found = false;
        // Only the first four rows are checked, and the added track may be in any of them.
        for (int i = 0; i < 4; i++) found |= "Ferrinho".equals(((TextView) host.find("nomeTrack", i)).getText().toString());
        assertTrue(found);
    }

    @Test
    public void anOwnPlaylistIsRenamedLosesATrackAndIsDeleted() {
        Host host = Sessions.signIn("bruno@example.com", "bruno1234");
        host.click("profile", 0);
        host.waitFor(1.5);
        clickText(host, "nomePlaylist", "Bruno Road Trip");
        host.waitFor(1.5);
        host.click("more", 0);
        host.click("mudar_nome", 0);
        host.type("nomePlaylist", "Road Songs");
        host.click("enviar", 0);
        host.waitFor(1);
        assertEquals("Road Songs", ((TextView) host.find("nome", 0)).getText().toString());
        host.click("Opionsmenu", 0);
        host.click("deleteTrack", 0);
        // button1 is the id of an AlertDialog's positive button, so this confirms the track
        // delete.
        host.click("button1", 0);
        host.waitFor(1);
        assertEquals("Semba Love", ((TextView) host.find("nomeTrack", 0)).getText().toString());
        host.click("more", 0);
        host.click("removePlaylist", 0);
        host.click("button1", 0);
        host.waitFor(1.5);
        // Deleting the playlist ends on the ButtonBarActivity, whose home and profile tabs are
        // used to reload the profile.
        assertEquals(ButtonBarActivity.class, host.current().getClass());
        host.click("home", 0);
        host.click("profile", 0);
        host.waitFor(1.5);
        // Checks at most nine playlist rows. host.find throws IllegalArgumentException past the
        // last row, and that ends the check early.
        for (int i = 0; i < 9; i++) {
            try {
                String name = ((TextView) host.find("nomePlaylist", i)).getText().toString();
                assertTrue(name, !name.equals("Road Songs") && !name.equals("Bruno Road Trip"));
            } catch (IllegalArgumentException none) {
                break;
            }
        }
    }

    @Test
    public void aUserWhoIsNoEditorHasNoWayToTheSystemPlaylists() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        host.click("profile", 0);
        host.waitFor(1.5);
        assertEquals("1", ((TextView) host.find("playlistnum", 0)).getText().toString());
        // The system playlist entry exists in the layout but is not shown to a user who is not an
        // editor.
        assertFalse(host.current().findViewById(R.id.playlist).isShown());
    }

    @Test
    public void anEditorCreatesASystemPlaylist() {
        Sessions.serverHook("setSystemEditor", "u1", true);
        try {
            Host host = Sessions.signIn("ana@example.com", "ana12345");
            host.click("profile", 0);
            host.waitFor(1.5);
            host.click("playlist", 0);
            host.waitFor(1.5);
            assertEquals(ListItemsActivity.class, host.current().getClass());
            // Robolectric clicks the first item of the activity's options menu, which opens the
            // form for the new playlist's name.
            shadowOf(host.current()).clickMenuItem(0);
            host.type("nomePlaylist", "Semba Classics");
            host.click("enviar", 0);
            host.waitFor(1);
            host.back();
            host.click("playlist", 0);
            host.waitFor(1.5);
            // The new row is found by its name and opened through its imgPlay view.
            clickRow(host, "nomePlaylist", "Semba Classics", "imgPlay");
            host.waitFor(1.5);
            assertEquals(PlaylistPageActivity.class, host.current().getClass());
            assertEquals("Semba Classics", ((TextView) host.find("nome", 0)).getText().toString());
        } finally {
            Sessions.serverHook("setSystemEditor", "u1", false);
        }
    }
}
