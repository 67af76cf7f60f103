package com.cytetec.muska;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for Facebook's Graph API /me (Facebook can't be reached here): the Facebook SDK's request for
 * https://graph.facebook.com/.../me is answered on this machine from its access_token, which {@link #token} makes from the
 * user that the login handed back (Host.facebook). Every other https request goes on as Java's own handler sends it.
 */
public class FacebookGraphStandIn extends HttpURLConnection {
    private static boolean installed;

    /** The access token for this user: the user's Graph fields, readable by this stand-in alone. */
    public static String token(String id, String email, String name) {
        String[] names = name.split(" ", 2);
        try {
            String user = new JSONObject().put("id", id).put("email", email).put("first_name", names[0])
                    .put("last_name", names.length > 1 ? names[1] : "").toString();
            return Base64.encodeToString(user.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Routes https requests for Graph's /me to this stand-in, once for the whole JVM (URL.setURLStreamHandlerFactory). */
    public static synchronized void install() {
        if (installed) return;
        installed = true;
        try {
            URL java = new URL("https://localhost/");   // a URL built before the factory keeps Java's own https handler
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    return isMe(url) ? new FacebookGraphStandIn(url) : new URL(java, url.toExternalForm()).openConnection();
                }

                @Override
                protected URLConnection openConnection(URL url, Proxy proxy) throws IOException {
                    return isMe(url) ? new FacebookGraphStandIn(url) : new URL(java, url.toExternalForm()).openConnection(proxy);
                }
            });
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (Error set) {
            // already set in this JVM, by this class as an earlier Robolectric sandbox loaded it
        }
    }

    private static boolean isMe(URL url) {
        return url.getHost().startsWith("graph.") && url.getPath().endsWith("/me");
    }

    private byte[] reply;

    private FacebookGraphStandIn(URL url) {
        super(url);
    }

    @Override
    public void connect() {
        if (reply != null) return;
        String token = null;
        for (String pair : String.valueOf(url.getQuery()).split("&")) {
            if (pair.startsWith("access_token=")) token = URLDecoder.decode(pair.substring(13), StandardCharsets.UTF_8);
        }
        try {
            reply = new String(Base64.decode(token, Base64.URL_SAFE), StandardCharsets.UTF_8).getBytes(StandardCharsets.UTF_8);
            new JSONObject(new String(reply, StandardCharsets.UTF_8));
            responseCode = HTTP_OK;
        } catch (RuntimeException | JSONException e) {
            reply = "{\"error\":{\"message\":\"Invalid OAuth access token.\",\"type\":\"OAuthException\",\"code\":190}}".getBytes(StandardCharsets.UTF_8);
            responseCode = HTTP_BAD_REQUEST;
        }
        connected = true;
    }

    @Override
    public int getResponseCode() {
        connect();
        return responseCode;
    }

    @Override
    public InputStream getInputStream() {
        connect();
        return new ByteArrayInputStream(responseCode == HTTP_OK ? reply : new byte[0]);
    }

    @Override
    public InputStream getErrorStream() {
        connect();
        return responseCode == HTTP_OK ? null : new ByteArrayInputStream(reply);
    }

    @Override
    public void disconnect() {
    }

    @Override
    public boolean usingProxy() {
        return false;
    }
}
