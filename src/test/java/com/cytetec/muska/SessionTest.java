/*
 * Checks e-mail and password sign-in against the stub back-end, entirely through the UI. A correct
 * password opens ButtonBarActivity and stores the user locally, and a later launch logs in from
 * that stored user alone. A wrong password shows the server's message and stores nothing. A
 * sign-in that starts from a normal launch leaves nothing under the main screen, so two presses of
 * back leave the app.
 */
package com.cytetec.muska;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.cytetec.muska.dataBaseHandler.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sign-in by e-mail and password (a new task: back from the main screen leaves), and the auto-login of the stored session at the next launch. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    @Test
    public void signInOpensTheHomeFeedAndTheNextLaunchLogsInAgain() {
        // Sessions.signIn opens SingInActivity directly, types the e-mail, then the password, and
        // returns the host on whatever screen follows.
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        assertEquals(ButtonBarActivity.class, host.current().getClass());
        assertNotNull(host.find("titleFont1", 0));
        // The user row is read back decoded from the local database; its e-mail shows the session
        // was saved, which the relaunch below depends on.
        assertEquals("ana@example.com", new DatabaseHandler(RuntimeEnvironment.getApplication()).getUserInfoDecoded().getEmail());

        // A fresh Host launches the app again within the same test, so the user saved above is
        // still in the database and the splash skips sign-in.
        Host next = new Host();
        next.launch();
        next.waitFor(1.5);
        assertEquals(ButtonBarActivity.class, next.current().getClass());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        Host host = Sessions.signIn("ana@example.com", "wrong-password");
        assertEquals(SingInActivity.class, host.current().getClass());
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        // A count of zero users shows that a refused sign-in writes no row, so the next launch
        // would not auto-login.
        assertEquals(0, new DatabaseHandler(RuntimeEnvironment.getApplication()).getCountUser());
    }

    @Test
    public void backFromTheMainScreenAfterSignInLeavesTheApp() {
        // Unlike Sessions.signIn, this starts from a real launch, so the splash, welcome and
        // sign-in screens all come before the main screen.
        Host host = new Host();
        host.launch();
        // The same 2.2 wait that StartTest uses to get from the splash to WelcomeActivity.
        host.waitFor(2.2);
        host.click("entrar", 0);
        host.type("email", "ana@example.com");
        host.click("lnNext", 0);
        host.waitFor(1.5);
        host.type("password", "ana12345");
        host.click("lnNext", 0);
        host.waitFor(2);
        assertEquals(ButtonBarActivity.class, host.current().getClass());
        // The first back stays on ButtonBarActivity and the second leaves with no current
        // activity, so no welcome or sign-in screen remains beneath the main screen.
        host.back();
        assertEquals(ButtonBarActivity.class, host.current().getClass());
        host.back();
        assertNull(host.current());
    }
}
