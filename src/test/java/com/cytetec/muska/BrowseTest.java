/*
 * Robolectric tests that sign a seeded user in and drive the main screen through Host. They cover
 * the bottom-bar tabs, the home feed, search, "see all" lists, the album, artist, label, playlist
 * and user pages, the profile code and the contest page. Assertions read the screen through
 * private helpers: shown and text look up one view by id name, all collects every view with an id
 * by index, and texts walks the visible view trees of all windows. Most steps after a navigation
 * wait first, so the screen holds server data before it is read. The paid-user test changes a
 * server flag and resets it in a finally block, so later tests see a free user again.
 */
package com.cytetec.muska;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Browsing the catalogue from the main screen: its tabs, the home feed, search, "see all", the profile and its code. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @Test
    public void theBottomBarSwitchesBetweenItsTabs() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        // Right after sign-in the home tab is current, and its title bar reads "Home".
        assertEquals("Home", text(host, "titleBar"));

        host.click("search", 0);
        // Each tab is recognised by a view that only it shows: the search field, the profile code
        // button and the home title bar. Each assertFalse checks that the previous tab's view is
        // gone.
        assertTrue(shown(host, "searchvalue"));
        assertFalse(shown(host, "titleBar"));

        host.click("profile", 0);
        assertTrue(shown(host, "qrcode"));
        assertFalse(shown(host, "searchvalue"));

        host.click("home", 0);
        assertTrue(shown(host, "titleBar"));
        assertFalse(shown(host, "qrcode"));
    }

    @Test
    public void aTabKeepsItsScreenAndTheFirstBackOnlyWarns() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        host.click("search", 0);
        search(host, "ferrinho");
        // Leaving the search tab and coming back must keep the earlier results and the typed
        // query, not an empty screen.
        host.click("home", 0);
        host.click("search", 0);
        assertTrue(texts(host).contains("Albums"));
        assertEquals("ferrinho", text(host, "searchvalue"));

        // On the root screen the first back only shows a toast and stays on ButtonBarActivity. The
        // second back leaves it, so current() is then either null or another activity.
        host.back();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertEquals(ButtonBarActivity.class, host.current().getClass());
        host.back();
        assertTrue(host.current() == null || host.current().getClass() != ButtonBarActivity.class);
    }

    @Test
    public void theHomeFeedShowsTheServersSections() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        List<String> texts = texts(host);
        // Each title is also the assertion message, so a failure names the missing section.
        for (String title : new String[]{"Highlights", "New releases", "Playlists", "Artists", "Top tracks", "Labels"}) {
            assertTrue(title, texts.contains(title));
        }
        // Sample items from the seeded catalogue must appear as well as the headers.
        assertTrue(texts.contains("Ferrinho"));
        assertTrue(texts.contains("Top Cabo Verde"));
        assertTrue(texts.contains("Atlantic Sound"));
    }

    @Test
    public void searchListsWhatMatchesAndOpensIt() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        host.click("search", 0);
        // Before any query the tab shows suggestions and keeps noResult hidden.
        assertTrue(texts(host).contains("Top Cabo Verde"));
        assertFalse(shown(host, "noResult"));

        search(host, "zzzz");
        assertTrue(shown(host, "noResult"));

        search(host, "ferrinho");
        assertFalse(shown(host, "noResult"));
        assertTrue(texts(host).contains("Albums"));
        // Taps the first shown "Ferrinho". The album owner is filled in only after the page loads,
        // hence the wait before reading donoPlaylist.
        host.tap("Ferrinho", 0);
        assertEquals(AlbumPageActivity.class, host.current().getClass());
        host.waitFor(1.5);
        assertEquals("Beto Funaná", text(host, "donoPlaylist"));
    }

    @Test
    public void aNewSearchReplacesTheResultsAndAnEmptyFieldBringsBackTheHints() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        host.click("search", 0);
        search(host, "ferrinho");
        // A second query must replace the results, not append to them: exactly one "Albums" header
        // is left, and the first query's album is gone.
        search(host, "kizomba");
        List<String> texts = texts(host);
        assertEquals(1, texts.stream().filter("Albums"::equals).count());
        assertTrue(texts.contains("Luanda Nights"));
        assertFalse(texts.contains("Ferrinho"));

        // Clearing the field swaps the results back for the browse hints.
        search(host, "");
        host.waitFor(1.5);
        texts = texts(host);
        assertTrue(texts.contains("Browse"));
        assertFalse(texts.contains("Luanda Nights"));
    }

    @Test
    public void seeAllListsTheWholeSection() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        // the "see all" of the new releases (earlier tests may have added a recently-played section above it)
        int section = 0;
        while (!"New releases".equals(((TextView) ((View) host.find("seeAll", section).getParent()).findViewById(R.id.titleFont1)).getText().toString())) section++;
        host.click("seeAll", section);
        host.waitFor(1.5);
        assertEquals(AllReleaseActivity.class, host.current().getClass());
        assertTrue(texts(host).containsAll(List.of("Ferrinho", "Coladeira Viva", "Mar Azul", "Luanda Nights")));

        host.click("back2", 0);
        host.click("search", 0);
        // A one-letter query matches many tracks. The full list opens with 16 rows, the same
        // first-page size that the load-more test checks before scrolling.
        search(host, "a");
        seeAll(host, "Tracks");
        assertEquals(AllReleaseActivity.class, host.current().getClass());
        assertEquals(16, all(host, "nomeTrack").size());
    }

    @Test
    public void anAlbumPageShowsItsTracksArtistAndLabel() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        // Opens the album from the home feed by its shown title.
        LibraryTest.clickText(host, "nomeArtista", "Mar Azul");
        host.waitFor(1.5);
        assertEquals(AlbumPageActivity.class, host.current().getClass());
        assertEquals("Mar Azul", text(host, "nome"));
        assertEquals("Tino Areia", text(host, "donoPlaylist"));
        // Only the track-count start of this line is checked.
        assertTrue(text(host, "minutoQuantTrack").startsWith("4 tracks"));
        assertEquals(List.of("Mar Azul", "Sodade Nova", "Ilha Brava", "Noite de Praia"), all(host, "nomeTrack"));
        assertEquals("© Atlantic Sound", text(host, "label"));
    }

    @Test
    public void anAlbumsMenuOffersNoRemovalFromAPlaylist() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        // Opens the album page directly with its id and type extras, skipping the feed.
        host.open("AlbumPageActivity", "id=al1", "type=album");
        host.waitFor(1.5);
        host.click("more", 0);
        assertTrue(host.find("addplaylist2", 0).isShown());
        // deleteTrack is looked up on the activity itself because it must exist but be hidden.
        // shown() would also be false for a view that does not exist at all.
        assertFalse(host.current().findViewById(R.id.deleteTrack).isShown());
    }

    @Test
    public void aTracksMenuShowsTheBannerToAFreeUserButNotOncePaid() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        host.open("AlbumPageActivity", "id=al1", "type=album");
        host.waitFor(1.5);
        host.click("Opionsmenu", 0);
        // For a free user, the options menu shows the ad banner.
        assertTrue(shown(host, "adView"));

        // Marks user u1 as paid on the server. The finally block puts the flag back, so other
        // tests keep a free user.
        Sessions.serverHook("setPaid", "u1", true);
        try {
            // The splash screen is opened again and given time to finish before the album is
            // reopened, so the menu is built after the flag has changed.
            host.open("SplashActivity");
            host.waitFor(3);
            host.open("AlbumPageActivity", "id=al1", "type=album");
            host.waitFor(1.5);
            host.click("Opionsmenu", 0);
            // The menu still opens, but now without adView.
            assertTrue(shown(host, "popuUpTrack"));
            assertFalse(shown(host, "adView"));
        } finally {
            Sessions.serverHook("setPaid", "u1", false);
        }
    }

    @Test
    public void theArtistPageOpensFromTheAlbum() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        LibraryTest.clickText(host, "nomeArtista", "Mar Azul");
        host.waitFor(1.5);
        // lnfoto on the album page leads to the artist's page.
        host.click("lnfoto", 0);
        host.waitFor(1.5);
        assertEquals(ArtistProfileActivity.class, host.current().getClass());
        // The three counts are joined by " • " in a single text view.
        assertEquals("1 follower • 4 tracks • 1 album", text(host, "followersAndTracks"));
        assertEquals("Singer and guitarist from the islands.", text(host, "abaut"));
        assertTrue(texts(host).containsAll(List.of("Mar Azul", "Coladeira Viva")));
        host.click("more", 0);
        assertTrue(shown(host, "popuUp"));
        // Back first closes the popup instead of leaving the artist page.
        host.back();
        assertEquals(ArtistProfileActivity.class, host.current().getClass());
        assertFalse(shown(host, "popuUp"));
    }

    @Test
    public void theLabelPageOpensFromTheAlbum() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        LibraryTest.clickText(host, "nomeArtista", "Mar Azul");
        host.waitFor(1.5);
        // lnNext on the album page leads to the label's page.
        host.click("lnNext", 0);
        host.waitFor(1.5);
        assertEquals(LabesActivity.class, host.current().getClass());
        assertEquals("Atlantic Sound", text(host, "labelname"));
        assertEquals("2 albums", text(host, "numAlbum"));
        assertEquals("Independent label from Praia.", text(host, "biografia"));
        assertTrue(texts(host).containsAll(List.of("Releases", "Mar Azul", "Tino Areia")));
        // Only the label's own releases appear; an album from another label must not.
        assertFalse(texts(host).contains("Luanda Nights"));
    }

    @Test
    public void aPlaylistPageLeadsToItsOwnersPage() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        host.click("search", 0);
        search(host, "bruno");
        host.tap("Bruno Road Trip", 0);
        host.waitFor(1.5);
        assertEquals(PlaylistPageActivity.class, host.current().getClass());
        // The owner is shown with a "by " prefix, and clicking it opens the owner's user page.
        assertEquals("by Bruno Silva", text(host, "donoPlaylist"));
        assertEquals("3 tracks", text(host, "numTrack"));
        assertTrue(texts(host).containsAll(List.of("Ilha Brava", "Semba Love", "Ferrinho")));

        host.click("donoPlaylist", 0);
        host.waitFor(1.5);
        assertEquals(UserPageActivity.class, host.current().getClass());
        assertEquals("Bruno Silva", text(host, "name"));
        assertTrue(texts(host).contains("Bruno Road Trip"));

        // Two backs return to the search tab, which kept its field, so a new query can be typed at
        // once.
        host.back();
        host.back();
        search(host, "kizomba");
        host.tap("Kizomba Hits", 0);
        host.waitFor(1.5);
        host.click("donoPlaylist", 0);
        host.waitFor(1.5);
        // The second playlist belongs to another account, whose page lists every playlist of that
        // account that is checked here.
        assertEquals("Editors", text(host, "name"));
        assertTrue(texts(host).containsAll(List.of("Top Cabo Verde", "Kizomba Hits")));
    }

    @Test
    public void anArtistALabelAndASearchOfferSeeAllAndLoadMore() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        host.click("search", 0);
        search(host, "ritmo");
        seeAll(host, "Tracks");
        // Each list shows a first page, and scrolling nestedScroll loads more rows. The counts are
        // exact, so both a missing page and a repeated page fail.
        assertEquals(16, all(host, "nomeTrack").size());
        host.scroll("nestedScroll");
        host.waitFor(2);
        assertEquals(25, all(host, "nomeTrack").size());
        host.click("back2", 0);

        host.tap("Ritmo Records", 0);
        host.waitFor(1.5);
        assertEquals(LabesActivity.class, host.current().getClass());
        seeAll(host, "Releases");
        // Releases are counted as distinct titles of the series, not as rows.
        assertEquals(15, ritmoTitles(host));
        host.scroll("nestedScroll");
        host.waitFor(2);
        assertEquals(25, ritmoTitles(host));

        // Opens artist ar5 directly by id.
        host.open("ArtistProfileActivity", "id=ar5");
        host.waitFor(1.5);
        seeAll(host, "Popular");
        assertEquals(15, all(host, "nomeTrack").size());
        host.scroll("nestedScroll");
        host.waitFor(2);
        assertEquals(20, all(host, "nomeTrack").size());
    }

    /** Opens the "see all" of the section with this title. */
    private static void seeAll(Host host, String title) {
        // Tries the seeAll buttons by index and gathers the visible texts under each button's
        // parent. It clicks the first one whose section contains the title. A missing title ends
        // only when find fails.
        for (int i = 0; ; i++) {
            List<String> section = new ArrayList<>();
            // With wanted null, walk only collects texts and never stops early.
            walk((View) host.find("seeAll", i).getParent(), section, null);
            if (section.contains(title)) {
                host.click("seeAll", i);
                host.waitFor(1.5);
                return;
            }
        }
    }

    /** How many different releases of the seed's "Ritmo" series are shown. */
    private static long ritmoTitles(Host host) {
        // For example, "Ritmo 7" and "Ritmo Crew 12" both match. distinct counts a title shown
        // twice only once.
        return texts(host).stream().filter(t -> t.matches("Ritmo (Crew )?\\d+")).distinct().count();
    }

    @Test
    public void theProfileTabShowsTheUserAndTheirPlaylists() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        host.click("profile", 0);
        host.waitFor(1.5);
        List<String> texts = texts(host);
        assertTrue(texts.contains("Ana Lopes"));
        assertEquals("1", text(host, "playlistnum"));
        assertTrue(texts.contains("Ana's Morning"));
    }

    @Test
    public void theProfileCodeIsShownAndAScannedCodeOpensThatUsersConversation() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        host.click("profile", 0);
        host.waitFor(1.5);
        host.click("qrcode", 0);
        assertEquals("Ana Lopes", text(host, "dialog_qr_name"));
        // The generated code must be set on the dialog's image as a BitmapDrawable.
        assertTrue(((ImageView) host.find("dialog_qr_code", 0)).getDrawable() instanceof BitmapDrawable);

        host.click("dialog_qr_scan", 0);
        // Hands "u2" back as the code the scanner read, which opens that user's conversation.
        host.scan("u2");
        host.waitFor(1.5);
        assertEquals(ConversationActivity.class, host.current().getClass());
        assertTrue(texts(host).contains("Olá Ana! Ouviste o novo EP?"));
    }

    @Test
    public void theContestTabShowsTheServersPageForTheUser() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        host.click("contest", 0);
        WebView web = (WebView) host.find("webView", 0);
        // Only the URL's ending is checked: the page path and the signed-in user's id u1. The
        // assertion message prints the actual URL on failure.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("/files/web/contest.html?user_id=u1"));
    }

    private static void search(Host host, String words) {
        // Typing alone does not search. The key event on the field submits the query, and the wait
        // lets the results load.
        host.type("searchvalue", words);
        host.key("searchvalue");
        host.waitFor(1.5);
    }

    private static boolean shown(Host host, String idName) {
        try {
            // find reports a missing view with IllegalArgumentException, which is turned into
            // false here.
            return host.find(idName, 0) != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static String text(Host host, String idName) {
        // The cast fails if the view with this id is not a TextView.
        return ((TextView) host.find(idName, 0)).getText().toString();
    }

    private static List<String> all(Host host, String idName) {
        List<String> found = new ArrayList<>();
        // Reads indices from 0 upward and stops at the first index for which find throws. The loop
        // condition only rechecks index 0, so an id with no views gives an empty list.
        while (shown(host, idName + "")) {
            try {
                found.add(((TextView) host.find(idName, found.size())).getText().toString());
            } catch (IllegalArgumentException e) {
                return found;
            }
        }
        return found;
    }

    /** The shown texts, topmost window first. */
    private static List<String> texts(Host host) {
        List<String> found = new ArrayList<>();
        List<View> windows = host.windows();
        // Iterates host.windows() from its end so that the documented order holds.
        for (int w = windows.size() - 1; w >= 0; w--) walk(windows.get(w), found, null);
        return found;
    }

    private static View walk(View view, List<String> found, String wanted) {
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees add
        // nothing.
        if (!view.isShown()) return null;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            if (found != null) found.add(text);
            // Depth-first, this returns the first TextView whose text equals wanted. With wanted
            // null, equals is false and nothing is returned.
            if (text.equals(wanted)) return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = walk(((ViewGroup) view).getChildAt(i), found, wanted);
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
