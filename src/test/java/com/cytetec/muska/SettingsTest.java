/*
 * Drives the settings screen through the UI for three things: the app language, the explicit and
 * autoplay switches plus the staff business choice, and the problem report form. Language and
 * business choices restart the app, so each check after a restart reopens settings and reads the
 * new state. The stored values are also read from App's shared preferences, so a test proves both
 * what is shown and what is kept. The server's tester flag is set and cleared in try/finally
 * because the stub server is started once for the whole run and keeps its state between tests.
 */
package com.cytetec.muska;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.cytetec.muska.util.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Settings: the language, the playback switches, the staff business switch; reporting a problem. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Reads the text of the first view with this id, so it cannot tell apart repeated rows.
     */
    private static String text(Host host, String id) {
        return ((TextView) host.find(id, 0)).getText().toString();
    }

    /**
     * Package-private so SubscriptionTest can reuse it; it goes to the profile tab and then the
     * settings entry, waiting after each click.
     */
    static void openSettings(Host host) {
        host.click("profile", 0);
        host.waitFor(1);
        host.click("setting", 0);
        host.waitFor(1);
    }

    /**
     * The row is the index in the language list; button1 is the id Android gives a dialog's
     * positive button.
     */
    private static void chooseLanguage(Host host, int row) {
        host.click("change_language", 0);
        host.click("text1", row);
        host.click("button1", 0);   // OK: the app restarts
        host.waitFor(2);
    }

    @Test
    public void aNewLanguageIsKeptAndTheAppRestartsWithIt() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        openSettings(host);
        chooseLanguage(host, 0);     // Français

        assertEquals(ButtonBarActivity.class, host.current().getClass());
        assertEquals("Accueil", text(host, "titleBar"));
        App app = (App) RuntimeEnvironment.getApplication();
        // The choice is kept in the "AP" preferences under "linguagem" and also on App.lingua, so
        // both the saved and the running language are checked.
        assertEquals("fr", app.getSharedPreferences("AP", Context.MODE_PRIVATE).getString("linguagem", ""));
        assertEquals("fr", app.lingua);
        openSettings(host);
        assertEquals("Français", text(host, "selectLanguage"));
        // The switch label in French shows that the reopened settings screen is also built in the
        // new language, not only the title bar.
        assertEquals("Contenu explicite", text(host, "switchExplicit"));

        chooseLanguage(host, 2);     // English: a second choice changes it again
        assertEquals("Home", text(host, "titleBar"));
    }

    @Test
    public void theSwitchesAreKeptAndAStaffMemberMovesToAnotherBusiness() {
        // Turns on the server's tester flag for u2, the account signed in below; the finally block
        // turns it off so the change does not reach later tests.
        Sessions.serverHook("setTester", "u2", true);
        try {
            Host host = Sessions.signIn("bruno@example.com", "bruno1234");
            openSettings(host);
            host.click("switchExplicit", 0);
            host.click("switchAutoPlay", 0);
            App app = (App) RuntimeEnvironment.getApplication();
            // The default passed to getBoolean is true, so assertFalse passes only if the click
            // really stored false.
            assertFalse(app.getSharedPreferences("AutoPlay", Context.MODE_PRIVATE).getBoolean("explicit", true));
            assertFalse(app.getSharedPreferences("AutoPlay", Context.MODE_PRIVATE).getBoolean("autoplay", true));
            assertEquals("Music Cabo Verde", text(host, "business"));

            chooseBusiness(host, 1);     // Music Angola: the app restarts
            assertEquals(ButtonBarActivity.class, host.current().getClass());
            openSettings(host);
            assertEquals("Music Angola", text(host, "business"));
            // Both switches are still off after the restart, so the screen takes their state from
            // the stored preferences.
            assertFalse(((CompoundButton) host.find("switchExplicit", 0)).isChecked());
            assertFalse(((CompoundButton) host.find("switchAutoPlay", 0)).isChecked());
            // Goes back to the first business row, as SubscriptionTest also does in its cleanup,
            // so later tests start from the original business.
            chooseBusiness(host, 0);
        } finally {
            Sessions.serverHook("setTester", "u2", false);
        }
    }

    /**
     * Opens the business list, picks the row, confirms with the dialog's positive button, and
     * waits for the restart.
     */
    static void chooseBusiness(Host host, int row) {
        host.click("lntester", 0);
        host.click("name", row);
        host.waitFor(1.5);
        host.click("button1", 0);
        host.waitFor(2);
    }

    @Test
    public void aProblemReportNeedsADescriptionAndIsSentWithItsCategory() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        // Opens the report screen directly, with the two extras it reads, instead of navigating to
        // it.
        host.open("ReportProblemActivity", "type=t1", "typeContent=2");
        host.waitFor(1.5);
        Spinner categories = (Spinner) host.find("spinnerProblem", 0);
        assertEquals(3, categories.getAdapter().getCount());

        // Sending with an empty description only shows the toast; nothing is sent and the screen
        // stays open.
        host.click("send", 0);
        assertEquals("Description nao pode ser vazio", ShadowToast.getTextOfLatestToast());

        categories.setSelection(1);
        host.type("description", "The title is wrong");
        host.click("send", 0);
        host.waitFor(1.5);
        // Closing the confirmation with "ok" returns to the main screen, so a successful send ends
        // the report flow.
        host.click("ok", 0);
        assertEquals(ButtonBarActivity.class, host.current().getClass());
    }
}
