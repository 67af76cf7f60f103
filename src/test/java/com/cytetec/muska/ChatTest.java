package com.cytetec.muska;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.firebaseServices.FirebaseService;
import com.cytetec.muska.object.Message;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.google.zxing.client.android.Intents;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import io.socket.client.IO;
import io.socket.client.Socket;

/** Chat: the conversation lists, finding a user, a conversation over the socket, a chat push. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private static String text(Host host, String id, int n) {
        return ((TextView) host.find(id, n)).getText().toString();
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
        options.query = "userId=u2";
        Socket bruno = IO.socket(RuntimeEnvironment.getApplication().getString(R.string.socket_url), options).connect();
        try {
            host.waitFor(1.5);
            bruno.emit("sendMessage", new JSONObject().put("receive", "u1").put("message", "Vens ao concerto?"));
            host.waitFor(2);
            assertEquals("Vens ao concerto?", text(host, "tvMessage", 0));
        } finally {
            bruno.close();
        }
    }
}
