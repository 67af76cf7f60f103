/*
 * Robolectric tests of chat. They sign a seeded user in, open the chat tab and read rows by view
 * id and index. One test connects a second socket.io client as user u2 to the socket URL from the
 * app's resources and emits sendMessage, checking that the open list updates live. Another
 * switches accounts on one device by finishing every activity and clearing the local user table
 * before the next sign-in. The last delivers a chat push through Host and follows the posted
 * notification into the conversation.
 */
package com.cytetec.muska;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;


import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.socket.client.IO;
import io.socket.client.Socket;

/** Chat: the conversation lists, finding a user, a conversation over the socket, a chat push. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Gives the text of the n-th view with this id; the cast fails if that view is not a TextView.
     */
    private static String text(Host host, String id, int n) {
        return ((TextView) host.find(id, n)).getText().toString();
    }

    /** The texts of every shown view with this id, top to bottom. */
    private static List<String> texts(Host host, String id) {
        // Appends until find throws for the first missing index, so an id with no views gives an
        // empty list.
        List<String> texts = new ArrayList<>();
        try {
            while (true) texts.add(text(host, id, texts.size()));
        } catch (IllegalArgumentException end) {
            return texts;
        }
    }

    @Test
    public void theChatTabListsRequestsAndRefreshesWhenTheOtherUserWrites() throws Exception {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        host.click("chat", 0);
        host.waitFor(1.5);
        ((TabLayout) host.find("tabLayout", 0)).getTabAt(1).view.performClick();
        host.waitFor(1.5);
        assertEquals("Bruno Silva", text(host, "name", 0));

        // Bruno, on his own device, writes to Ana over the chat socket.
        IO.Options options = new IO.Options();
        // The query string identifies this connection to the server as user u2.
        options.query = "userId=u2";
        Socket bruno = IO.socket(RuntimeEnvironment.getApplication().getString(R.string.socket_url), options).connect();
        try {
            // Waits so the connection is up before emitting.
            host.waitFor(1.5);
            // receive names the recipient, u1. The first row of the open list must then show this
            // text as its last message.
            bruno.emit("sendMessage", new JSONObject().put("receive", "u1").put("message", "Vens ao concerto?"));
            host.waitFor(2);
            assertEquals("Vens ao concerto?", text(host, "tvMessage", 0));
        } finally {
            // Closed in finally, so the socket does not outlive a failing assertion.
            bruno.close();
        }
    }

    @Test
    public void aUserFoundByNameOrByQrCodeOpensTheirConversation() {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        host.click("chat", 0);
        host.click("search", 0);
        assertEquals(SearchUserActivity.class, host.current().getClass());
        host.type("search", "bruno");
        // The key event on the field submits the search.
        host.key("search");
        host.waitFor(1.5);
        host.click("name", 0);
        host.waitFor(1.5);
        assertEquals(ConversationActivity.class, host.current().getClass());
        assertEquals("Bruno Silva", text(host, "name", 0));
        assertEquals("Olá Ana! Ouviste o novo EP?", text(host, "message", 0));

        // The scanner hands back the code it read; a cancelled scan or a code that is no user leaves the search screen.
        host.back();
        host.click("qrcode", 0);
        // Backing out of the scanner without a code counts as a cancel: a toast is shown and the
        // search screen stays.
        host.back();
        assertEquals(SearchUserActivity.class, host.current().getClass());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.qr_scan_cancelled), ShadowToast.getTextOfLatestToast());
        host.click("qrcode", 0);
        // A URL matches no user id, so the search screen stays and shows the qr_scan_no_user
        // toast.
        host.scan("https://example.com/x");
        host.waitFor(1.5);
        assertEquals(SearchUserActivity.class, host.current().getClass());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.qr_scan_no_user), ShadowToast.getTextOfLatestToast());
        host.click("qrcode", 0);
        // u3 is a user id, so the scan opens that user's conversation.
        host.scan("u3");
        host.waitFor(1.5);
        assertEquals(ConversationActivity.class, host.current().getClass());
        assertEquals("Carla Mendes", text(host, "name", 0));
    }

    @Test
    public void aMessageSentInAConversationReachesTheOtherUsersList() {
        Host host = Sessions.signIn("bruno@example.com", "bruno1234");
        host.click("chat", 0);
        host.waitFor(1.5);
        assertEquals("Ana Lopes", text(host, "name", 0));
        host.click("name", 0);
        host.waitFor(1.5);
        assertEquals(ConversationActivity.class, host.current().getClass());
        host.type("edtMessage", "Sim, e gostei muito");
        host.click("send", 0);
        host.waitFor(1.5);
        // The last tv_message row is the newest message, the one just sent.
        List<String> sent = texts(host, "tv_message");
        assertEquals("Sim, e gostei muito", sent.get(sent.size() - 1));

        // Ana, on her own device.
        while (host.current() != null) {
            host.current().finish();
            host.follow();
        }
        // The local user rows are deleted before the other sign-in, so the previous account's
        // session does not carry over.
        new DatabaseHandler(RuntimeEnvironment.getApplication()).deleteAllUser();
        Host ana = Sessions.signIn("ana@example.com", "ana12345");
        ana.click("chat", 0);
        ((TabLayout) ana.find("tabLayout", 0)).getTabAt(1).view.performClick();
        ana.waitFor(1.5);
        assertEquals("Bruno Silva", text(ana, "name", 0));
        // The recipient's list shows the sender with the sent text as the last message.
        assertEquals("Sim, e gostei muito", text(ana, "tvMessage", 0));
    }

    @Test
    public void aChatPushShowsANotificationThatOpensTheConversation() throws Exception {
        Host host = Sessions.signIn("ana@example.com", "ana12345");
        // The push carries type chat, the message as JSON and the sender as a user JSON.
        host.push("type=chat", "message=" + new JSONObject().put("_id", "m-push").put("sender", "u2").put("receive", "u1")
                .put("message", "Estás aí?").put("conversation_id", "c-u1-u2").put("type", "TEXT"),
                "user=" + new JSONObject().put("id", "u2").put("name", "Bruno Silva"));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted. Its title is the sender's name, and its text is the
        // message body.
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Bruno Silva", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Estás aí?", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Sending the content intent starts an activity, and follow moves Host onto it.
        notification.contentIntent.send();
        host.follow();
        host.waitFor(1.5);
        assertEquals(ConversationActivity.class, host.current().getClass());
        assertEquals("Bruno Silva", text(host, "name", 0));
        assertEquals("Olá Ana! Ouviste o novo EP?", text(host, "message", 0));
    }
}
