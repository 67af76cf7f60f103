package com.cytetec.muska;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.zxing.client.android.Intents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Browsing the catalogue from the main screen: its tabs, the home feed, search, "see all", the profile and its code. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    @Test
    public void theBottomBarSwitchesBetweenItsTabs() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        assertEquals("Home", text(host, "titleBar"));

        host.click("search", 0);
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
        host.click("home", 0);
        host.click("search", 0);
        assertTrue(texts(host).contains("Albums"));
        assertEquals("ferrinho", text(host, "searchvalue"));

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
        for (String title : new String[]{"Highlights", "New releases", "Playlists", "Artists", "Top tracks", "Labels"}) {
            assertTrue(title, texts.contains(title));
        }
        assertTrue(texts.contains("Ferrinho"));
        assertTrue(texts.contains("Top Cabo Verde"));
        assertTrue(texts.contains("Atlantic Sound"));
    }

    @Test
    public void searchListsWhatMatchesAndOpensIt() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        host.click("search", 0);
        assertTrue(texts(host).contains("Top Cabo Verde"));
        assertFalse(shown(host, "noResult"));

        search(host, "zzzz");
        assertTrue(shown(host, "noResult"));

        search(host, "ferrinho");
        assertFalse(shown(host, "noResult"));
        assertTrue(texts(host).contains("Albums"));
        tap(host, "Ferrinho");
        assertEquals(AlbumPageActivity.class, host.current().getClass());
        host.waitFor(1.5);
        assertEquals("Beto Funaná", text(host, "donoPlaylist"));
    }

    @Test
    public void aNewSearchReplacesTheResultsAndAnEmptyFieldBringsBackTheHints() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        host.click("search", 0);
        search(host, "ferrinho");
        search(host, "kizomba");
        List<String> texts = texts(host);
        assertEquals(1, texts.stream().filter("Albums"::equals).count());
        assertTrue(texts.contains("Luanda Nights"));
        assertFalse(texts.contains("Ferrinho"));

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
        search(host, "a");
        seeAll(host, "Tracks");
        assertEquals(AllReleaseActivity.class, host.current().getClass());
        assertEquals(16, all(host, "nomeTrack").size());
    }

    @Test
    public void anAlbumPageShowsItsTracksArtistAndLabel() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        LibraryTest.clickText(host, "nomeArtista", "Mar Azul");
        host.waitFor(1.5);
        assertEquals(AlbumPageActivity.class, host.current().getClass());
        assertEquals("Mar Azul", text(host, "nome"));
        assertEquals("Tino Areia", text(host, "donoPlaylist"));
        assertTrue(text(host, "minutoQuantTrack").startsWith("4 tracks"));
        assertEquals(List.of("Mar Azul", "Sodade Nova", "Ilha Brava", "Noite de Praia"), all(host, "nomeTrack"));
        assertEquals("© Atlantic Sound", text(host, "label"));
    }

    @Test
    public void theArtistPageOpensFromTheAlbum() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        LibraryTest.clickText(host, "nomeArtista", "Mar Azul");
        host.waitFor(1.5);
        host.click("lnfoto", 0);
        host.waitFor(1.5);
        assertEquals(ArtistProfileActivity.class, host.current().getClass());
        assertEquals("1 follower • 4 tracks • 1 album", text(host, "followersAndTracks"));
        assertEquals("Singer and guitarist from the islands.", text(host, "abaut"));
        assertTrue(texts(host).containsAll(List.of("Mar Azul", "Coladeira Viva")));
    }

    @Test
    public void theLabelPageOpensFromTheAlbum() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        LibraryTest.clickText(host, "nomeArtista", "Mar Azul");
        host.waitFor(1.5);
        host.click("lnNext", 0);
        host.waitFor(1.5);
        assertEquals(LabesActivity.class, host.current().getClass());
        assertEquals("Atlantic Sound", text(host, "labelname"));
        assertEquals("2 albums", text(host, "numAlbum"));
        assertEquals("Independent label from Praia.", text(host, "biografia"));
        assertTrue(texts(host).containsAll(List.of("Releases", "Mar Azul", "Tino Areia")));
        assertFalse(texts(host).contains("Luanda Nights"));
    }

    @Test
    public void aPlaylistPageLeadsToItsOwnersPage() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        host.click("search", 0);
        search(host, "bruno");
        tap(host, "Bruno Road Trip");
        host.waitFor(1.5);
        assertEquals(PlaylistPageActivity.class, host.current().getClass());
        assertEquals("by Bruno Silva", text(host, "donoPlaylist"));
        assertEquals("3 tracks", text(host, "numTrack"));
        assertTrue(texts(host).containsAll(List.of("Ilha Brava", "Semba Love", "Ferrinho")));

        host.click("donoPlaylist", 0);
        host.waitFor(1.5);
        assertEquals(UserPageActivity.class, host.current().getClass());
        assertEquals("Bruno Silva", text(host, "name"));
        assertTrue(texts(host).contains("Bruno Road Trip"));

        host.back();
        host.back();
        search(host, "kizomba");
        tap(host, "Kizomba Hits");
        host.waitFor(1.5);
        host.click("donoPlaylist", 0);
        host.waitFor(1.5);
        assertEquals("Editors", text(host, "name"));
        assertTrue(texts(host).containsAll(List.of("Top Cabo Verde", "Kizomba Hits")));
    }

    @Test
    public void anArtistALabelAndASearchOfferSeeAllAndLoadMore() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        host.click("search", 0);
        search(host, "ritmo");
        seeAll(host, "Tracks");
        assertEquals(16, all(host, "nomeTrack").size());
        loadMore(host);
        assertEquals(25, all(host, "nomeTrack").size());
        host.click("back2", 0);

        tap(host, "Ritmo Records");
        host.waitFor(1.5);
        assertEquals(LabesActivity.class, host.current().getClass());
        seeAll(host, "Releases");
        assertEquals(15, ritmoTitles(host));
        loadMore(host);
        assertEquals(25, ritmoTitles(host));

        host.open("ArtistProfileActivity", "id=ar5");
        host.waitFor(1.5);
        seeAll(host, "Popular");
        assertEquals(15, all(host, "nomeTrack").size());
        loadMore(host);
        assertEquals(20, all(host, "nomeTrack").size());
    }

    /** Opens the "see all" of the section with this title. */
    private static void seeAll(Host host, String title) {
        for (int i = 0; ; i++) {
            List<String> section = new ArrayList<>();
            walk((View) host.find("seeAll", i).getParent(), section, null);
            if (section.contains(title)) {
                host.click("seeAll", i);
                host.waitFor(1.5);
                return;
            }
        }
    }

    /** Scrolls a "see all" list to its end, where it asks for the next page. */
    private static void loadMore(Host host) {
        NestedScrollView scroll = (NestedScrollView) host.find("nestedScroll", 0);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        host.waitFor(2);
    }

    /** How many different releases of the seed's "Ritmo" series are shown. */
    private static long ritmoTitles(Host host) {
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
        assertTrue(((ImageView) host.find("dialog_qr_code", 0)).getDrawable() instanceof BitmapDrawable);

        host.click("dialog_qr_scan", 0);
        Activity scanner = host.current();
        assertEquals("com.journeyapps.barcodescanner.CaptureActivity", scanner.getClass().getName());
        scanner.setResult(Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "u2"));
        scanner.finish();
        host.follow();
        assertEquals(ConversationActivity.class, host.current().getClass());
        host.waitFor(1.5);
        assertTrue(texts(host).contains("Olá Ana! Ouviste o novo EP?"));
    }

    @Test
    public void theContestTabShowsTheServersPageForTheUser() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        host.click("contest", 0);
        WebView web = (WebView) host.find("webView", 0);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("/files/web/contest.html?user_id=u1"));
    }

    private static void search(Host host, String words) {
        host.type("searchvalue", words);
        ((EditText) host.find("searchvalue", 0)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.waitFor(1.5);
    }

    private static boolean shown(Host host, String idName) {
        try {
            return host.find(idName, 0) != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static String text(Host host, String idName) {
        return ((TextView) host.find(idName, 0)).getText().toString();
    }

    private static List<String> all(Host host, String idName) {
        List<String> found = new ArrayList<>();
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
        for (int w = windows.size() - 1; w >= 0; w--) walk(windows.get(w), found, null);
        return found;
    }

    /** Taps the row or button that shows this text, as a finger on the text would. */
    private static void tap(Host host, String text) {
        List<View> windows = host.windows();
        View view = null;
        for (int w = windows.size() - 1; w >= 0 && view == null; w--) view = walk(windows.get(w), null, text);
        if (view == null) throw new IllegalArgumentException("no shown text '" + text + "'");
        while (!view.performClick() && view.getParent() instanceof View) view = (View) view.getParent();
        host.follow();
    }

    private static View walk(View view, List<String> found, String wanted) {
        if (!view.isShown()) return null;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            if (found != null) found.add(text);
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
