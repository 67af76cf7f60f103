/*
 * Walks the password recovery screens through Host. askRecovery submits a login on the recovery
 * screen. The confirmation code, taken from Sessions for an e-mail or from PhoneAuthProvider's
 * static fields for a number, then opens ChangePasswordActivity, where setNewPassword types the
 * new password twice and taps done. Results are read from the current activity's class, the latest
 * toast and the screens' message text.
 */
package com.cytetec.muska;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.firebase.auth.PhoneAuthProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A forgotten password, recovered with the code sent to the e-mail or by SMS. The new password is the seed's own, so
 * the other tests (which share the back-end) still sign in; the sign-in after the reset shows the server kept it.
 */
@RunWith(RobolectricTestRunner.class)
public class RecoveryTest {

    /** From the start to the recovery screen, where the person types the e-mail or number and asks to verify it. */
    private static Host askRecovery(String login) {
        Host host = new Host();
        host.launch();
        // The 2.2 s wait comes before entrar is tapped on the start screen; the same wait is used
        // wherever these tests start the app.
        host.waitFor(2.2);
        host.click("entrar", 0);
        host.click("forgot", 0);
        host.type("email", login);
        // lnNext submits the login. A registered e-mail leads to ConfirmNumberActivity, while an
        // unknown one stays on RecoverPasswordActivity with a message.
        host.click("lnNext", 0);
        host.waitFor(1.5);
        return host;
    }

    private static void setNewPassword(Host host, String password) {
        host.type("newPassword", password);
        host.type("confirmPassword", password);
        host.click("done", 0);
        host.waitFor(1);
    }

    @Test
    public void theCodeSentToTheEmailLetsThePersonSetANewPassword() {
        Host host = askRecovery("bruno@example.com");
        assertEquals(ConfirmNumberActivity.class, host.current().getClass());
        // The code is the one Sessions reports as sent to that e-mail. lnNext checks it, and
        // entrar continues to the password form.
        host.type("verficationcode", Sessions.sentCode("bruno@example.com"));
        host.click("lnNext", 0);
        host.click("entrar", 0);
        assertEquals(ChangePasswordActivity.class, host.current().getClass());

        setNewPassword(host, "bruno1234");
        assertEquals("Password recovered", ShadowToast.getTextOfLatestToast());
        assertEquals(SplashActivity.class, host.current().getClass());
        // After the toast the app returns to SplashActivity. Signing in again with the e-mail and
        // the new password must reach ButtonBarActivity.
        host.waitFor(2.2);
        host.click("entrar", 0);
        host.type("email", "bruno@example.com");
        host.click("lnNext", 0);
        host.waitFor(1.5);
        host.type("password", "bruno1234");
        host.click("lnNext", 0);
        host.waitFor(2);
        assertEquals(ButtonBarActivity.class, host.current().getClass());
    }

    @Test
    public void theSmsCodeLetsThePersonSetANewPasswordAndSignsIn() {
        Host host = askRecovery("9911223");
        // tv_code opens the country list and Cabo Verde is chosen, so 9911223 is sent as
        // +2389911223.
        host.click("tv_code", 0);
        host.tap("Cabo Verde", 0);
        host.click("lnNext", 0);
        host.waitFor(1.5);
        assertEquals("+2389911223", PhoneAuthProvider.lastPhoneNumber);
        // The SMS code is read from PhoneAuthProvider.lastCode. Unlike the e-mail path, no entrar
        // tap comes before the password form.
        host.type("verficationcode", PhoneAuthProvider.lastCode);
        host.click("lnNext", 0);
        assertEquals(ChangePasswordActivity.class, host.current().getClass());

        setNewPassword(host, "carla1234");
        assertEquals("Password recovered", ShadowToast.getTextOfLatestToast());
        // After an SMS reset the app signs in by itself and lands on ButtonBarActivity, with no
        // second sign-in.
        host.waitFor(1.5);
        assertEquals(ButtonBarActivity.class, host.current().getClass());
    }

    @Test
    public void anUnknownEmailAndAWeakOrMismatchedPasswordAreRefused() {
        Host host = askRecovery("nobody@example.com");
        assertEquals(RecoverPasswordActivity.class, host.current().getClass());
        // The unknown e-mail keeps the person on the recovery screen with this message, and
        // tryagain lets them type another.
        assertEquals("This e-mail is not registered", ((TextView) host.find("message", 0)).getText().toString());
        host.click("tryagain", 0);

        host.type("email", "ana@example.com");
        host.click("lnNext", 0);
        host.waitFor(1.5);
        host.type("verficationcode", Sessions.sentCode("ana@example.com"));
        host.click("lnNext", 0);
        host.click("entrar", 0);
        // First "short" is refused as too weak. Then two passwords that differ only in the last
        // digit are refused as not matching, and the screen stays on the password form.
        setNewPassword(host, "short");
        assertEquals("The password is too weak", ShadowToast.getTextOfLatestToast());
        host.type("newPassword", "ana12345");
        host.type("confirmPassword", "ana12346");
        host.click("done", 0);
        assertEquals("The passwords do not match", ShadowToast.getTextOfLatestToast());
        assertEquals(ChangePasswordActivity.class, host.current().getClass());
    }
}
