/*
 * Drives the app under Robolectric through a Host object, addressing views by id name and index.
 * Each test then checks the screen class on top, the latest toast and the user record read back
 * through DatabaseHandler. Every test signs in on its own, through the Google or Facebook buttons
 * or with Sessions.signIn and a password. It calls waitFor after steps whose result arrives later.
 * Codes sent for e-mail or phone changes are fetched with Sessions.sentCode and typed back. Some
 * tests launch a second Host to see which screen a fresh start opens.
 */
package com.cytetec.muska;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.dataBaseHandler.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The signed-in account: Google and Facebook sign-in, password, e-mail, favourite artists, profile, sign-out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Builds a new handler on each call instead of keeping one across a test's steps.
     */
    private static DatabaseHandler store() {
        return new DatabaseHandler(RuntimeEnvironment.getApplication());
    }

    private static String text(Host host, String idName) {
        // Takes the first view with that id name and casts it, so the id must name a TextView.
        return ((TextView) host.find(idName, 0)).getText().toString();
    }

    /** Signs in with Google: the sign-in screen's button, then the account that Google's picker hands back. */
    private static Host signInWithGoogle(String email, String name) {
        Host host = new Host();
        host.open("SingInActivity");
        host.click("googleSigninln", 0);
        host.google(email, name);
        // A wait of 2 so sign-in settles before callers read the screen or the stored user.
        host.waitFor(2);
        return host;
    }

    /** From the home feed: profile tab, settings, the account row. */
    private static void openEditProfile(Host host) {
        host.click("profile", 0);
        host.waitFor(1);
        host.click("setting", 0);
        host.click("managa_ccount", 0);
    }

    @Test
    public void googleSignInCreatesTheAccountAndOpensTheHomeFeed() throws Exception {
        Host host = signInWithGoogle("g.dina@example.com", "Dina Reis");
        assertEquals(ButtonBarActivity.class, host.current().getClass());
        assertEquals("g.dina@example.com", store().getUserInfoDecoded().getEmail());
        assertEquals("Dina Reis", store().getUserInfoDecoded().getName());

        // A fresh launch after sign-in goes straight to the feed, so the session was kept.
        Host next = new Host();
        next.launch();
        next.waitFor(1.5);
        assertEquals(ButtonBarActivity.class, next.current().getClass());
    }

    @Test
    public void facebookSignInCreatesTheAccountFromItsGraphProfile() {
        Host host = new Host();
        host.open("SingInActivity");
        host.click("facebookloginln", 0);
        host.facebook("f.rui@example.com", "Rui Costa");
        host.waitFor(2);
        assertEquals(ButtonBarActivity.class, host.current().getClass());
        assertEquals("f.rui@example.com", store().getUserInfoDecoded().getEmail());
        assertEquals("Rui Costa", store().getUserInfoDecoded().getName());
    }

    @Test
    public void changePasswordWhileSignedIn() throws Exception {
        Host host = signInWithGoogle("g.edu@example.com", "Edu Tavares");
        openEditProfile(host);
        host.click("change_password", 0);
        // An arbitrary old password is typed for the Google-made account, and the change is still
        // expected to succeed.
        host.type("password", "anything-8");
        host.type("newPassword", "edu-nova-1");
        host.type("confirmPassword", "edu-nova-1");
        host.click("done", 0);
        host.waitFor(1.5);
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        assertEquals(EditProfileActivity.class, host.current().getClass());

        // Signs out, confirms with the dialog's positive button, then signs back in by e-mail to
        // prove the new password was stored.
        host.click("log_out", 0);
        host.click("button1", 0);
        host.type("email", "g.edu@example.com");
        host.click("lnNext", 0);
        host.waitFor(1.5);
        host.type("password", "edu-nova-1");
        host.click("lnNext", 0);
        host.waitFor(2);
        assertEquals(ButtonBarActivity.class, host.current().getClass());
    }

    @Test
    public void changeTheAccountEmailWithTheCodeSentToIt() throws Exception {
        Host host = signInWithGoogle("g.iva@example.com", "Iva Monteiro");
        openEditProfile(host);
        // A password is set first because the e-mail change below asks for it before
        // ConfirmationActivity opens.
        host.click("change_password", 0);
        host.type("password", "anything-8");
        host.type("newPassword", "iva-senha-1");
        host.type("confirmPassword", "iva-senha-1");
        host.click("done", 0);
        host.waitFor(1.5);

        host.click("change", 0);
        host.type("password", "iva-senha-1");
        host.click("entrar", 0);
        host.waitFor(1.5);
        assertEquals(ConfirmationActivity.class, host.current().getClass());
        host.type("email", "g.iva.m@example.com");
        host.type("confirm", "g.iva.m@example.com");
        host.click("texta", 0);
        host.waitFor(1.5);
        // The code sent to the new address is typed back to confirm it.
        host.type("verficationcode", Sessions.sentCode("g.iva.m@example.com"));
        host.click("entrar", 0);
        host.waitFor(1.5);
        assertEquals(EditProfileActivity.class, host.current().getClass());
        assertEquals("g.iva.m@example.com", store().getUserInfoDecoded().getEmail());
        // The new address must show both in storage and in the profile's contact field.
        assertEquals("g.iva.m@example.com", text(host, "contato"));
    }

    @Test
    public void aPhoneUserChangesTheirNumberWithTheCodeSentToIt() {
        Host host = Sessions.signIn("9933445", "filipe1234");
        openEditProfile(host);
        // Phone users are shown with the country code, a space and the number.
        assertEquals("+238 9933445", text(host, "contato"));
        host.click("change", 0);
        host.type("password", "filipe1234");
        host.click("entrar", 0);
        host.waitFor(1.5);
        host.type("email", "9911999");
        host.click("tv_code", 0);
        // Choosing Cabo Verde sets the +238 code, so the sent code is looked up under +238
        // followed directly by the number, with no space.
        host.tap("Cabo Verde", 0);
        host.type("confirm", "9911999");
        host.click("texta", 0);
        host.waitFor(1.5);
        host.type("verficationcode", Sessions.sentCode("+2389911999"));
        host.click("entrar", 0);
        host.waitFor(1.5);
        assertEquals(EditProfileActivity.class, host.current().getClass());
        assertEquals("9911999", store().getUserInfoDecoded().getPhone_number());
    }

    @Test
    public void accountChangesAreRefusedWithoutTheRightPasswordOrCode() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        openEditProfile(host);
        host.click("change_password", 0);
        // "short" is refused on click with no wait. The wrong but longer password further down
        // gets past that check and fails only after the wait.
        host.type("password", "short");
        host.type("newPassword", "ana-nova-12");
        host.type("confirmPassword", "ana-nova-12");
        host.click("done", 0);
        assertEquals("The old password is invalid", ShadowToast.getTextOfLatestToast());
        host.type("password", "ana12345");
        // Only the confirmation differs from the new password: its last two digits are swapped.
        host.type("confirmPassword", "ana-nova-21");
        host.click("done", 0);
        assertEquals("The passwords do not match", ShadowToast.getTextOfLatestToast());
        host.type("password", "not-ana-password");
        host.type("confirmPassword", "ana-nova-12");
        host.click("done", 0);
        host.waitFor(1.5);
        assertEquals("Error changing the password", ShadowToast.getTextOfLatestToast());
        // Back to the profile screen, where the e-mail change starts.
        host.back();

        host.click("change", 0);
        host.type("password", "not-ana-password");
        host.click("entrar", 0);
        host.waitFor(1.5);
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        host.type("password", "ana12345");
        host.click("entrar", 0);
        host.waitFor(1.5);
        host.type("email", "bruno@example.com");
        host.type("confirm", "bruno@example.com");
        host.click("texta", 0);
        host.waitFor(1.5);
        // An address that another account already uses is refused after the wait.
        assertEquals("This email is already registered", ShadowToast.getTextOfLatestToast());
        host.type("email", "ana.l@example.com");
        host.type("confirm", "ana.l@example.com");
        host.click("texta", 0);
        host.waitFor(1.5);
        // Picks a code sure to differ from the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        host.type("verficationcode", "000000".equals(Sessions.sentCode("ana.l@example.com")) ? "111111" : "000000");
        host.click("entrar", 0);
        // The mismatch is caught on click, with no wait, and the stored e-mail stays the old one.
        assertEquals("The codes must be the same", ShadowToast.getTextOfLatestToast());
        assertEquals("ana@example.com", store().getUserInfoDecoded().getEmail());
    }

    @Test
    public void signOutFromTheProfile() throws Exception {
        Host host = signInWithGoogle("g.fabi@example.com", "Fabi Gomes");
        openEditProfile(host);
        host.click("log_out", 0);
        host.click("button1", 0);
        assertEquals(SingInActivity.class, host.current().getClass());
        assertEquals(0, store().getCountUser());

        Host next = new Host();
        next.launch();
        next.waitFor(2.2);
        // With no stored user, a fresh launch ends on WelcomeActivity rather than the feed.
        assertEquals(WelcomeActivity.class, next.current().getClass());
    }

    @Test
    public void editTheProfileNameThenDeleteTheAccount() throws Exception {
        Host host = signInWithGoogle("g.gil@example.com", "Gil Semedo");
        openEditProfile(host);
        host.type("name", "Gil S. Semedo");
        host.click("done", 0);
        host.waitFor(1.5);
        assertEquals("Gil S. Semedo", store().getUserInfoDecoded().getName());
        // Two backs return to the home feed, where openEditProfile expects to start.
        host.back();
        host.back();
        host.waitFor(1);

        openEditProfile(host);
        host.click("delete", 0);
        host.click("button1", 0);
        host.waitFor(1.5);
        assertEquals(SingInActivity.class, host.current().getClass());
        host.type("email", "g.gil@example.com");
        host.click("lnNext", 0);
        host.waitFor(1.5);
        // After deletion, the same e-mail now leads to ConfirmNumberActivity.
        assertEquals(ConfirmNumberActivity.class, host.current().getClass());
    }

    @Test
    public void pickFavouriteArtists() throws Exception {
        Host host = signInWithGoogle("g.hugo@example.com", "Hugo Pina");
        host.open("ProfilePictureActivity");
        // Skipping the picture step leads to PreferencesActivity, where artists are chosen.
        host.click("skip", 0);
        host.waitFor(1.5);
        assertEquals(PreferencesActivity.class, host.current().getClass());
        PreferencesActivity.strings.clear(); // the picks of an earlier test in this process
        // Two containers, index 0 and 1, are picked, so the profile then shows 2 followed and
        // lists 2 rows.
        host.click("container", 0);
        host.click("container", 1);
        host.click("done", 0);
        host.waitFor(1.5);
        assertEquals(ButtonBarActivity.class, host.current().getClass());
        host.click("profile", 0);
        host.waitFor(1);
        assertEquals("2", text(host, "following"));
        assertEquals(2, ((RecyclerView) host.find("rv_content", 0)).getChildCount());
    }
}
