/*
 * Creates accounts through Host. enterNewLogin starts the app and submits, on the sign-in screen,
 * a login the server doesn't know. Codes come from Sessions for e-mails and from
 * PhoneAuthProvider's static fields for numbers; those fields also record the number the SMS went
 * to. Each test checks which activity is current and what the form's fields show, and the form
 * test goes on through the profile picture, preferences and the profile page.
 */
package com.cytetec.muska;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** New accounts: an e-mail or phone confirmed with the code sent to it, the registration form, an e-mail sign-in link. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /** From the start to the sign-in screen, where the person types an e-mail or number the server doesn't know. */
    private static Host enterNewLogin(String login) {
        Host host = new Host();
        host.launch();
        host.waitFor(2.2);
        host.click("entrar", 0);
        host.type("email", login);
        host.click("lnNext", 0);
        host.waitFor(1.5);
        return host;
    }

    private static String text(Host host, String idName) {
        return ((TextView) host.find(idName, 0)).getText().toString();
    }

    @Test
    public void anUnknownEmailIsConfirmedWithTheCodeSentToItAndOpensTheForm() {
        Host host = enterNewLogin("nova@example.com");
        // An unknown e-mail leads to ConfirmNumberActivity and not to a password screen.
        assertEquals(ConfirmNumberActivity.class, host.current().getClass());

        host.type("verficationcode", Sessions.sentCode("nova@example.com"));
        host.click("lnNext", 0);
        host.click("entrar", 0);
        assertEquals(RegisterActivity.class, host.current().getClass());
        // The form's email field is filled with the login just confirmed.
        assertEquals("nova@example.com", text(host, "email"));
    }

    @Test
    public void anUnknownPhoneIsConfirmedWithTheSmsCodeAndOpensTheForm() {
        Host host = enterNewLogin("9955667");
        assertEquals(ConfirmNumberActivity.class, host.current().getClass());
        // The bare number is sent with the +238 prefix. The form later shows +238 in tvindicative
        // and the number alone in email.
        assertEquals("+2389955667", PhoneAuthProvider.lastPhoneNumber);

        host.type("verficationcode", PhoneAuthProvider.lastCode);
        host.click("lnNext", 0);
        host.click("entrar", 0);
        assertEquals(RegisterActivity.class, host.current().getClass());
        assertEquals("+238", text(host, "tvindicative"));
        assertEquals("9955667", text(host, "email"));
    }

    @Test
    public void anEmailWithALongDomainEndingIsConfirmedToo() {
        // An ending longer than two or three letters, such as .online, is still accepted as an
        // e-mail.
        Host host = enterNewLogin("nova@example.online");
        assertEquals(ConfirmNumberActivity.class, host.current().getClass());
    }

    @Test
    public void aPhoneNumberEditedOnTheConfirmationIsConfirmedWithTheSmsCodeSentToIt() {
        Host host = enterNewLogin("9955660");
        // edit brings back the login field. The SMS must go to the edited number, +2389955668, and
        // the form must show it, not the first number.
        host.click("edit", 0);
        host.type("email", "9955668");
        host.click("lnNext", 0);
        host.waitFor(1.5);
        assertEquals("+2389955668", PhoneAuthProvider.lastPhoneNumber);

        host.type("verficationcode", PhoneAuthProvider.lastCode);
        host.click("lnNext", 0);
        host.click("entrar", 0);
        assertEquals(RegisterActivity.class, host.current().getClass());
        assertEquals("9955668", text(host, "email"));
    }

    @Test
    public void theFormRegistersTheAccountAndLeadsToTheMainScreen() {
        Host host = enterNewLogin("rui@example.com");
        host.type("verficationcode", Sessions.sentCode("rui@example.com"));
        host.click("lnNext", 0);
        host.click("entrar", 0);

        host.type("fullname", "Rui Tavares");
        host.type("password", "rui12345");
        host.click("dataNasc", 0);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months in DatePickerDialog count from 0, so month 5 is June and the field shows
        // 2001-06-20.
        picker.updateDate(2001, 5, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.follow();
        assertEquals("2001-06-20", text(host, "dataNasc"));
        // entrar submits the form, and after the wait a second entrar tap leads on to
        // ProfilePictureActivity.
        host.click("entrar", 0);
        host.waitFor(1.5);
        host.click("entrar", 0);
        assertEquals(ProfilePictureActivity.class, host.current().getClass());
        // The new account's e-mail is already in the user info stored on the phone.
        assertEquals("rui@example.com", new DatabaseHandler(RuntimeEnvironment.getApplication()).getUserInfoDecoded().getEmail());

        host.click("skip", 0);
        host.waitFor(1.5);
        PreferencesActivity.strings.clear(); // the picks of an earlier test in this process
        // Two preferences are picked; the profile must then show 2 in following and an Artists
        // section.
        host.click("container", 0);
        host.click("container", 1);
        host.click("done", 0);
        host.waitFor(1.5);
        assertEquals(ButtonBarActivity.class, host.current().getClass());
        host.click("profile", 0);
        host.waitFor(1.5);
        assertEquals("2", text(host, "following"));
        assertEquals("Artists", text(host, "titleFont1"));
        // Two back presses must leave the main screen, either finishing the app or showing some
        // other activity.
        host.back();
        host.back();
        assertTrue(host.current() == null || host.current().getClass() != ButtonBarActivity.class);
    }

    @Test
    public void anEmailSignInLinkOpenedByTheAppOpensTheFormForThatEmail() {
        FirebaseAuth.getInstance().sendSignInLinkToEmail("link@example.com", ActionCodeSettings.newBuilder()
                .setUrl("https://app-link.example:3535/api/user/validateFirebase?user=link@example.com").build());
        Host host = new Host();
        // The link recorded in FirebaseAuth.lastEmailLink is passed as the intent data, with no
        // activity named.
        host.open(null, "data=" + FirebaseAuth.lastEmailLink);
        host.waitFor(0.5);
        assertEquals(RegisterActivity.class, host.current().getClass());
        assertEquals("link@example.com", text(host, "email"));
    }

    @Test
    public void aWrongCodeATakenAccountAndAnIncompleteFormAreRefused() {
        Host host = enterNewLogin("sara@example.com");
        // The typed code always differs from the one sent: 111111 when the sent code is 000000,
        // and 000000 otherwise.
        host.type("verficationcode", "000000".equals(Sessions.sentCode("sara@example.com")) ? "111111" : "000000");
        host.click("lnNext", 0);
        // A wrong code shows tryagain, and tapping it stays on ConfirmNumberActivity.
        assertTrue(host.find("tryagain", 0).isShown());
        host.click("tryagain", 0);
        assertEquals(ConfirmNumberActivity.class, host.current().getClass());

        host.click("edit", 0);
        // A login that already has an account is refused with a message, and back returns to the
        // login field.
        host.type("email", "ana@example.com");
        host.click("lnNext", 0);
        host.waitFor(1);
        assertEquals("This account is already in use", text(host, "message"));
        host.back();

        host.type("email", "sara@example.com");
        host.click("lnNext", 0);
        host.waitFor(1);
        host.type("verficationcode", Sessions.sentCode("sara@example.com"));
        host.click("lnNext", 0);
        host.click("entrar", 0);
        host.type("fullname", "Sara Lima");
        host.type("password", "sara123");
        host.click("dataNasc", 0);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar latest = Calendar.getInstance();
        latest.setTimeInMillis(picker.getDatePicker().getMaxDate());
        // The latest date the picker allows must fall 13 years before the current year; only the
        // year is compared.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 13, latest.get(Calendar.YEAR));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.follow();
        // With the date accepted, the 7-character "sara123" keeps entrar disabled, and the
        // 8-character "sara1234" enables it.
        assertFalse(host.find("entrar", 0).isEnabled());
        host.type("password", "sara1234");
        assertTrue(host.find("entrar", 0).isEnabled());
    }
}
