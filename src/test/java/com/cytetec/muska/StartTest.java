/*
 * Follows the start-up path from the splash screen. With no stored user it leads to the three-page
 * welcome pager and from there to the sign-in form. With a user already stored, the splash goes
 * straight to the main screen even with the network off. The second test turns the network off
 * inside try/finally so later tests get it back.
 */
package com.cytetec.muska;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void withNoStoredUserSplashLeadsToTheWelcomePagesAndSignIn() {
        Host host = new Host();
        // launch returns the first activity, which must be the splash before any waiting is done.
        assertEquals(SplashActivity.class, host.launch().getClass());

        host.waitFor(2.2);
        assertEquals(WelcomeActivity.class, host.current().getClass());
        ViewPager pager = (ViewPager) host.find("pager", 0);
        assertEquals(3, pager.getAdapter().getCount());
        // A child count above zero shows the pager has actually laid out pages, not only that its
        // adapter counts three.
        assertTrue(pager.getChildCount() > 0);

        host.click("entrar", 0);
        assertEquals(SingInActivity.class, host.current().getClass());
        assertTrue(host.find("email", 0) instanceof EditText);
        // the password row shows once the server knows the e-mail (SessionTest)
        assertTrue(host.current().findViewById(R.id.password) instanceof EditText);
    }

    @Test
    public void withAStoredUserAndNoNetworkSplashLeadsToTheMainScreen() {
        // Signing in first stores the user that the splash looks for when it opens again.
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        // The network goes off only after sign-in, so only the splash decision runs offline.
        host.network(false);
        try {
            host.open("SplashActivity");
            host.waitFor(2.2);
            assertEquals(ButtonBarActivity.class, host.current().getClass());
        } finally {
            host.network(true);
        }
    }
}
