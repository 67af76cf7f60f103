/*
 * Checks the subscription flows through the UI: the plan list, vouchers, mobile money and card
 * purchases, cancelling and restoring renewal, plan history, and the payment numbers kept in
 * settings. By default the stub server answers every purchase as unpaid. Each test that needs a
 * paid outcome turns on the setPaid hook for its user (u1 for ana, u2 for bruno, u4 for dina) and
 * turns it off again in finally, because the server is shared by the whole run. Outcomes are read
 * from dialog texts and from the subscription of the user stored in DatabaseHandler.
 */
package com.cytetec.muska;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.dataBaseHandler.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/**
 * Plans, vouchers and purchases. The back-end answers unpaid; a purchase only goes through once a
 * test set the user paid with the server's hook.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    /**
     * Signs in, then goes to the profile tab and its "subscrever" entry, which opens the plans
     * screen.
     */
    private static Host plans(String email, String password) {
        Host host = Sessions.signIn(email, password);
        host.click("profile", 0);
        host.waitFor(1.5);
        host.click("subscrever", 0);
        host.waitFor(1.5);
        return host;
    }

    private static String text(Host host, String id, int n) {
        return ((TextView) host.find(id, n)).getText().toString();
    }

    /**
     * Reads the flag from the locally stored user, so it turns true only when the app has saved
     * the server's answer.
     */
    private static boolean subscribed() {
        return new DatabaseHandler(RuntimeEnvironment.getApplication()).getUserInfoDecoded().getSubscription().isSubscription();
    }

    @Test
    public void theProfileOpensThePlansThatTheServerOffers() {
        Host host = plans("ana@example.com", "ana12345");
        assertEquals(SubscriptionPlanActivity.class, host.current().getClass());
        assertEquals("Subscriptions", text(host, "title", 0));
        assertEquals("Monthly", text(host, "nome", 0));
        // Ana sees 300 CVE while dina sees 3 USD further down, so the price and currency come from
        // the server for each user.
        assertEquals("300", text(host, "price", 0));
        assertEquals("CVE", text(host, "current", 0));
        // Plan rows use the id "nome" and package rows use "name"; the second "title" view heads
        // the packages list.
        assertEquals("Packages", text(host, "title", 1));
        assertEquals("Week pass", text(host, "name", 0));
        // a free user has no active plan above the offers
        assertNull(((RecyclerView) host.find("recyclerview", 0)).getAdapter());
    }

    @Test
    public void aVoucherIsRefusedWhileUnpaidAndAppliedOncePaid() {
        Host host = plans("ana@example.com", "ana12345");
        // "ok" with an empty voucher field shows the addvouchercode toast before anything is sent.
        host.click("ok", 0);
        assertEquals(host.current().getString(R.string.addvouchercode), ShadowToast.getTextOfLatestToast());

        host.type("voucher", "NO-SUCH-CODE");
        host.click("ok", 0);
        host.waitFor(1);
        assertEquals("Invalid voucher", text(host, "message", 0));
        // tryagain closes the error dialog and leaves the voucher field open for the next code.
        host.click("tryagain", 0);

        host.type("voucher", "WELCOME30");
        host.click("ok", 0);
        host.waitFor(1);
        // The code is known but refused because u1 is not paid, and the stored user stays
        // unsubscribed.
        assertEquals("The voucher could not be activated: payment not completed", text(host, "message", 0));
        host.click("tryagain", 0);
        assertTrue(!subscribed());

        Sessions.serverHook("setPaid", "u1", true);
        try {
            // The field still holds WELCOME30, so clicking ok again resends the same voucher, now
            // with u1 paid.
            host.click("ok", 0);
            host.waitFor(1);
            // Success comes in the messageSucces view; its entrar button leads to the main screen.
            assertEquals("Voucher applied", text(host, "messageSucces", 0));
            host.click("entrar", 0);
            host.waitFor(2);
            assertEquals(ButtonBarActivity.class, host.current().getClass());
            assertTrue(subscribed());
        } finally {
            Sessions.serverHook("setPaid", "u1", false);
        }
    }

    @Test
    public void aMobileMoneyPurchaseIsRefusedUnpaidAndGoesThroughOncePaid() {
        Host host = plans("dina@example.com", "dina1234");
        assertEquals("3", text(host, "price", 0));
        assertEquals("USD", text(host, "current", 0));
        // Opening the first plan row shows SubscriptionInfoActivity for that plan.
        host.click("nome", 0);
        assertEquals(SubscriptionInfoActivity.class, host.current().getClass());
        assertEquals("Monthly", text(host, "nome", 0));

        // subscribe opens a confirmation whose entrar button sends the purchase.
        host.click("subscribe", 0);
        host.click("entrar", 0);
        host.waitFor(1);
        assertEquals("Payment not completed", text(host, "message", 0));
        host.click("tryagain", 0);
        assertTrue(!subscribed());

        Sessions.serverHook("setPaid", "u4", true);
        try {
            host.click("subscribe", 0);
            host.click("entrar", 0);
            host.waitFor(1);
            assertEquals("Your subscription is active", text(host, "messageSucces", 0));
            host.click("entrar", 0);
            host.waitFor(2);
            assertEquals(ButtonBarActivity.class, host.current().getClass());
            assertTrue(subscribed());
        } finally {
            Sessions.serverHook("setPaid", "u4", false);
        }
    }

    @Test
    public void aMobileMoneyPurchaseWithoutANumberAddsOneOnThePaymentScreen() {
        // Ana becomes a tester so that settings let her change business; the cleanup in finally
        // undoes both changes.
        Sessions.serverHook("setTester", "u1", true);
        try {
            Host host = Sessions.signIn("ana@example.com", "ana12345");
            SettingsTest.openSettings(host);
            SettingsTest.chooseBusiness(host, 2);     // Music RD Congo pays by mobile money
            host.click("profile", 0);
            host.waitFor(1.5);
            host.click("subscrever", 0);
            host.waitFor(1.5);
            host.click("nome", 0);
            host.click("subscribe", 0);
            host.click("entrar", 0);
            // With no payment number saved, the purchase first asks for a payment method.
            assertEquals(ChoosePaymentMethodActivity.class, host.current().getClass());

            host.click("toMe", 0);
            assertEquals(PaymentNumberActivity.class, host.current().getClass());
            host.waitFor(1);
            host.type("number", "812555111");
            host.click("tv_code", 0);
            // Picking Cabo Verde sets the country prefix shown in tv_code, which the code lookup
            // below reads back.
            host.tap("Cabo Verde", 0);
            host.click("send", 0);
            host.waitFor(1);
            // The server keeps the sent code under the prefix followed by the number, so sentCode
            // takes that same string.
            host.type("verficationcode", Sessions.sentCode(text(host, "tv_code", 0) + "812555111"));
            host.click("send", 0);
            host.waitFor(1);
            assertEquals("Payment not completed", text(host, "message", 0));
            // button1, the positive button of the error dialog, returns to the payment method
            // screen.
            host.click("button1", 0);
            assertEquals(ChoosePaymentMethodActivity.class, host.current().getClass());
            host.back();
            assertEquals(SubscriptionInfoActivity.class, host.current().getClass());
            assertTrue(!subscribed());
        } finally {
            // The host from the try block is out of scope here, so the cleanup signs in again,
            // sets the business back to the first row while the tester flag is still on, and only
            // then clears the flag.
            Host host = Sessions.signIn("ana@example.com", "ana12345");
            SettingsTest.openSettings(host);
            SettingsTest.chooseBusiness(host, 0);
            Sessions.serverHook("setTester", "u1", false);
        }
    }

    @Test
    public void aPaidUserCancelsAndReactivatesTheRenewal() {
        // u2 is marked paid before signing in, so the subscription is active when bruno's user is
        // saved.
        Sessions.serverHook("setPaid", "u2", true);
        try {
            // a subscriber's profile has no "Subscribe": the account's plan row leads to the plan
            Host host = Sessions.signIn("bruno@example.com", "bruno1234");
            host.click("profile", 0);
            host.waitFor(1.5);
            host.click("setting", 0);
            host.click("managa_ccount", 0);
            host.click("ll_manage", 0);
            host.click("plan", 0);
            assertEquals(PlanActivity.class, host.current().getClass());
            host.click("changePlan", 0);
            host.waitFor(1.5);
            assertEquals("Monthly", text(host, "subscription", 0));
            assertEquals(host.current().getString(R.string.cancel_subscription), text(host, "cancel", 0));

            // Cancelling asks for a confirmation, given by entrar; afterwards the button reads
            // "active" and renovable becomes "0".
            host.click("cancel", 0);
            host.click("entrar", 0);
            host.waitFor(1);
            assertEquals("Automatic renewal cancelled", ShadowToast.getTextOfLatestToast());
            assertEquals(host.current().getString(R.string.active), text(host, "cancel", 0));
            assertEquals("0", renovable());

            // Turning renewal back on needs no confirmation: one click and a wait bring back "1"
            // and the cancel text.
            host.click("cancel", 0);
            host.waitFor(1);
            assertEquals(host.current().getString(R.string.cancel_subscription), text(host, "cancel", 0));
            assertEquals("1", renovable());
        } finally {
            Sessions.serverHook("setPaid", "u2", false);
        }
    }

    /**
     * Reads renovable from the first active subscription of the stored user, so it shows what the
     * app saved from the server.
     */
    private static String renovable() {
        return new DatabaseHandler(RuntimeEnvironment.getApplication()).getUserInfoDecoded().getSubscription().getActive_subscriptions().get(0).getRenovable();
    }

    @Test
    public void theSettingsShowThePlanAndItsHistoryOnlyOncePaid() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        host.click("profile", 0);
        host.waitFor(1.5);
        host.click("setting", 0);
        assertEquals("Free", text(host, "tipoPacote", 0));
        host.click("historyPayment", 0);
        host.waitFor(1);
        assertEquals(PlanHistoryActivity.class, host.current().getClass());
        // The history row count while unpaid, kept so the paid check can expect exactly one more.
        int before = ((RecyclerView) host.find("rvHistory", 0)).getAdapter().getItemCount();
        // Two presses of back return from the history and the settings to the profile.
        host.back();
        host.back();

        Sessions.serverHook("setPaid", "u1", true);
        try {
            // The plans screen is visited and left after u1 is marked paid, and only then do the
            // settings read "Monthly".
            host.click("subscrever", 0);
            host.waitFor(1.5);
            host.back();
            host.click("setting", 0);
            assertEquals("Monthly", text(host, "tipoPacote", 0));
            host.click("historyPayment", 0);
            host.waitFor(1);
            assertEquals(before + 1, ((RecyclerView) host.find("rvHistory", 0)).getAdapter().getItemCount());
            // The new row sits at index before, the end of the earlier list, so the paid entry is
            // added after the old ones.
            assertEquals("Monthly", text(host, "packageName", before));
        } finally {
            Sessions.serverHook("setPaid", "u1", false);
        }
    }

    @Test
    public void theSettingsListThePaymentNumbersAndAChangeNeedsTheSentCode() {
        Host host = Sessions.signIn("dina@example.com", "dina1234");
        host.click("profile", 0);
        host.waitFor(1.5);
        host.click("setting", 0);
        host.click("changePayment", 0);
        host.waitFor(1);
        assertEquals(PaymentsMethodActivity.class, host.current().getClass());
        // Only the last two digits of the stored number are shown; after the change the same view
        // ends in 11, from 812999911.
        assertEquals("******78", text(host, "number", 0));
        assertEquals("+243", text(host, "tv_code", 0));

        host.click("changeNumber", 0);
        assertEquals(PaymentNumberActivity.class, host.current().getClass());
        // The latest dialog is kept so assertSame can prove that clicking send with no number
        // opened none.
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        host.click("send", 0);      // no number yet: nothing is sent, so no dialog opens
        host.waitFor(1);
        assertSame(shown, ShadowAlertDialog.getLatestAlertDialog());
        host.type("number", "812999911");
        host.click("tv_code", 0);
        host.tap("Cabo Verde", 0);
        host.click("send", 0);
        host.waitFor(1);
        assertTrue(host.find("llcode", 0).isShown());
        // An arbitrary code is refused with the verificationCode toast and the number screen stays
        // open.
        host.type("verficationcode", "0000000");
        host.click("send", 0);
        assertEquals(host.current().getString(R.string.verificationCode), ShadowToast.getTextOfLatestToast());
        assertEquals(PaymentNumberActivity.class, host.current().getClass());

        host.type("verficationcode", Sessions.sentCode(text(host, "tv_code", 0) + "812999911"));
        host.click("send", 0);
        host.waitFor(1);
        // The confirmation is accepted through the shadow dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.follow();
        host.waitFor(1);
        assertEquals(PaymentsMethodActivity.class, host.current().getClass());
        assertEquals("******11", text(host, "number", 0));
        // There is still one method, so the new number replaced the old one rather than being
        // added.
        assertEquals(1, ((RecyclerView) host.find("rv_method", 0)).getAdapter().getItemCount());
    }

    /** The checkout page that the server answered with, shown by the payment screen. */
    private static String checkoutPage(Host host) {
        // Fails unless the payment screen is current, then returns the last URL its WebView
        // loaded, through the Robolectric shadow.
        assertEquals(WebViewActivity.class, host.current().getClass());
        return shadowOf((WebView) host.find("webView", 0)).getLastLoadedUrl();
    }

    @Test
    public void aMonthlyPlanReadsAsASubscriptionAndItsArakaPaymentEndsUnpaid() {
        Host host = plans("dina@example.com", "dina1234");
        host.click("nome", 0);
        // A monthly plan shows the subscription label instead of a package label.
        assertEquals(host.current().getString(R.string.subscription), text(host, "nomePacote", 0));
        host.click("subscribe_stripe", 0);
        host.waitFor(1);
        assertTrue(checkoutPage(host).contains("/files/checkout/"));
        // Back from the checkout page returns to the plan info; dina stays unsubscribed because u4
        // is not marked paid.
        host.back();
        host.waitFor(1);
        assertEquals(SubscriptionInfoActivity.class, host.current().getClass());
        assertTrue(!subscribed());
    }

    /** Picks the item with this title from the pop-up menu that the last tap opened. */
    private static void pick(Host host, String title) {
        // Takes the most recent popup from Robolectric and, for every item whose title matches,
        // calls the popup's click listener directly, as a tap on the item would.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // contentEquals compares the String to the CharSequence title by content.
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                org.robolectric.Shadows.shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
            }
        }
        host.waitFor(1);
    }

    @Test
    public void aCardPurchaseGoesThroughTheBillingAddressToItsCheckoutPageAndEndsUnpaid() {
        Host host = plans("ana@example.com", "ana12345");
        // The first package row ("name"), whose details read "Week pass".
        host.click("name", 0);
        assertEquals("Week pass", text(host, "nome", 0));
        host.click("sisp", 0);
        host.waitFor(1);
        assertEquals(BillingInfoActivity.class, host.current().getClass());
        host.type("email", "ana@example.com");

        host.click("country", 0);
        pick(host, "Cabo Verde");
        // Choosing the country fills the dialing code 238, and the city list offered next comes
        // from that country.
        assertEquals("238", text(host, "indicative", 0));
        host.click("city", 0);
        pick(host, "Praia");
        host.type("phone", "9912345");
        host.type("postAddress", "Rua 5");
        host.type("postCode", "7600");
        host.click("buttonNext", 0);
        host.waitFor(2);
        assertTrue(checkoutPage(host).contains("/files/checkout/"));
        host.back();
        host.waitFor(1);
        assertTrue(!subscribed());
    }
}
