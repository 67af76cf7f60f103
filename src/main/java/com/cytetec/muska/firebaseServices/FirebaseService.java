/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification whose tap
 * opens a screen picked from the payload's "type" field. onMessageReceived builds the target
 * Intent from the data map and passes it to createNotificationMessage for chat payloads or to
 * createNotification for all others. Chat notifications are styled by chatNotification as a
 * conversation with the sender's name and a bundled tap sound, and are posted under an id derived
 * from the conversation. Other notifications can show an image downloaded by getBitmapfromUrl. The
 * shared Random supplies PendingIntent request codes and notification ids.
 */
package com.cytetec.muska.firebaseServices;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Person;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.cytetec.muska.AlbumPageActivity;
import com.cytetec.muska.ArtistProfileActivity;
import com.cytetec.muska.ConversationActivity;
import com.cytetec.muska.PlaylistPageActivity;
import com.cytetec.muska.R;
import com.cytetec.muska.SplashActivity;
import com.cytetec.muska.object.Message;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.Objects;
import java.util.Random;

import org.json.JSONObject;

/**
 * A FirebaseMessagingService whose callbacks the messaging library invokes. onCreate must run
 * before anything reads app.
 */
public class FirebaseService extends FirebaseMessagingService {

    /**
     * Assigned in onCreate from the Application object, so it is null until the service is
     * created.
     */
    App app;
    /**
     * Shared source of random PendingIntent request codes and non-chat notification ids, so
     * separate pushes usually get separate intents and separate notifications.
     */
    Random random = new Random();
    /**
     * Channel for non-chat notifications. Android keeps a channel's importance, sound and
     * vibration from its first creation, so later edits to the settings below reach only devices
     * where the channel does not exist yet.
     */
    private final String CHANNEL_ID = "Muska_push_channel";
    /**
     * Separate channel for chat notifications, so they can carry the bundled tap sound instead of
     * the default one.
     */
    private final String CHAT_CHANNEL_ID = "Muska_chat_channel";


    /**
     * Builds, but does not post, the chat notification for one message. The caller still has to
     * add the content intent and channel id. message.getUser() must be non-null, which
     * onMessageReceived ensures by attaching the decoded sender.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private Notification.Builder chatNotification(Message message) {
        Uri soundUri = Uri.parse("android.resource://" + getBaseContext().getPackageName() + "/" + R.raw.taptone);

// Create an AudioAttributes.Builder and set the audio attribute usage to USAGE_NOTIFICATION
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();

        // Title is the sender's name and text is the message body. setOnlyAlertOnce means that
        // reposting under the same id, as createNotificationMessage does per conversation, updates
        // the notification silently.
        Notification.Builder builder = new Notification.Builder(getBaseContext())
                .setSmallIcon(R.drawable.icon)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setCategory(Notification.CATEGORY_MESSAGE)
                .setContentTitle(message.getUser().getName())
                .setContentText(message.getMessage())
                .setOnlyAlertOnce(true)
                .setAutoCancel(true)
                .setOngoing(false)
                .setSound(soundUri, audioAttributes);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Person and MessagingStyle(Person) exist only from API 28, so older devices keep the
            // plain title and text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // The sender becomes the Person. The key is the user id, which lets the system
                // tell senders apart, and the URI is the sender's image URL.
                Person person = new Person.Builder()
                        .setUri(message.getUser().getUrlImage())
                        .setName(message.getUser().getName())
                        .setKey(message.getUser().getIdutilizador())
                        .build();

                // The timestamp is the time of receipt on the device, not a time taken from the
                // payload.
                builder.setStyle(new Notification.MessagingStyle(person)
                        .addMessage(message.getMessage(),
                                new Date().getTime(),
                                person)
                );

            }

        }

        return builder;

    }



    /**
     * Posts a general notification on CHANNEL_ID that opens intent when tapped. A non-null
     * imageUrl adds a downloaded big picture and large icon.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotification(Intent intent, String title, String message, String imageUrl) {
        int pendingIntentFlags;
        int rand;

        // Every branch picks a random request code. With FLAG_UPDATE_CURRENT, a fixed code would
        // let a later notification overwrite the extras of an earlier pending intent that has an
        // equal Intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            rand = random.nextInt();
            pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rand = random.nextInt();
            pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            rand = random.nextInt();
            pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT
            ;
        }
        PendingIntent contentIntent = PendingIntent.getActivity(this,
                rand, intent, pendingIntentFlags);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder notificationBuilder = new Notification.Builder(getBaseContext())
                .setContentText(message)
                .setContentTitle(title)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setSmallIcon(R.drawable.icon)
                .setOngoing(false)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(contentIntent);

        // The download runs synchronously on the calling thread, and a failed download leaves
        // bitmap2nd null.
        if (imageUrl != null) {
            Bitmap bitmap2nd = getBitmapfromUrl(imageUrl);
            notificationBuilder.setStyle(new Notification.BigPictureStyle()
                    .bigPicture(bitmap2nd)
                    .bigLargeIcon(bitmap2nd));

            notificationBuilder.setLargeIcon(bitmap2nd);
        }

        notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
        notificationBuilder.setCategory(Notification.CATEGORY_PROMO);

        // The channel is created on every call. Creating one with an id that already exists does
        // not reset its importance or sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId(CHANNEL_ID);
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setVibrationPattern(new long[]{1000, 1000, 1000, 1000, 1000});
            notificationChannel.setShowBadge(true);

            notificationChannel.enableVibration(false);
            notificationChannel.enableLights(true);
            notificationChannel.setBypassDnd(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // A random id, so each promotional push appears as its own notification instead of
        // replacing the previous one.
        notificationManager.notify(random.nextInt(), notificationBuilder.build());
    }

    /**
     * Posts a chat notification for message, opening intent when tapped. It needs API 28 because
     * chatNotification builds a Person.
     */
    @RequiresApi(api = Build.VERSION_CODES.P)
    private void createNotificationMessage(Intent intent, Message message) {
        int pendingIntentFlags;
        int rand;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            rand = random.nextInt();
            pendingIntentFlags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rand = random.nextInt();
            pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            rand = random.nextInt();
            pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT
            ;
        }

        PendingIntent contentIntent = PendingIntent.getActivity(this, rand,
                intent, pendingIntentFlags);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        Notification.Builder notificationBuilder = chatNotification(message);
        notificationBuilder.setContentIntent(contentIntent);



        // The chat channel also sets the tap sound on the channel itself, because from Android 8
        // the channel's sound takes the place of the builder's sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId(CHAT_CHANNEL_ID);
            NotificationChannel notificationChannel = new NotificationChannel(CHAT_CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setVibrationPattern(new long[]{1000, 1000, 1000, 1000, 1000});
            notificationChannel.setShowBadge(true);

            notificationChannel.enableVibration(false);
            notificationChannel.enableLights(true);
            notificationChannel.setBypassDnd(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationChannel.setSound(Uri.parse("android.resource://" + getBaseContext().getPackageName() + "/" + R.raw.taptone),
                    new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The id is the conversation id's hash. A new message in the same conversation, e.g. two
        // messages in one conversation, replaces the earlier notification instead of stacking.
        // getConversationId() must be non-null.
        notificationManager.notify(message.getConversationId().hashCode(), notificationBuilder.build());
    }


    /**
     * NotificationCompat variant that posts on CHANNEL_ID with a big-text style. Any exception,
     * including one from a null imageUrl, is printed and nothing is posted.
     */
    private void setNotification(Intent intent, String title, String text, String imageUrl) {
        try {
            PendingIntent contentIntent = PendingIntent.getActivity(this,
                    random.nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getBaseContext(), CHANNEL_ID)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setContentTitle(title)
                    .setAutoCancel(true)
                    .setContentText(text)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                    .setContentIntent(contentIntent)
            ;

            // An empty imageUrl keeps the big-text style. Otherwise BigPictureStyle replaces it.
            if (!imageUrl.equals("")) {
                Bitmap bitmap2nd = getBitmapfromUrl(imageUrl);
                notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap2nd));


                notificationBuilder.setLargeIcon(bitmap2nd);
            }

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            notificationBuilder.setSound(defaultSoundUri);
            notificationBuilder.setVibrate(new long[]{1000, 1000});
            notificationBuilder.setLights(Color.GREEN, 3000, 3000);


            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID,
                        "Muska",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationBuilder.setChannelId(CHANNEL_ID);
                notificationManager.createNotificationChannel(mChannel);
            }

            Notification notification = notificationBuilder.build();
            notificationManager.notify(random.nextInt(), notification);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Downloads and decodes an image for a notification. Returns null on any exception, and
     * BitmapFactory also yields null when the bytes are not a decodable image.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {

            // Any value starting with "http" (https included) is used as is. Otherwise it is
            // resolved under the server's files path, e.g. "covers/a.jpg" becomes server_url +
            // "files/covers/a.jpg".
            String url = imageUrl.startsWith("http") ? imageUrl : getString(R.string.server_url) + "files/" + imageUrl;
            URL url1 = new URL(url);
            HttpURLConnection connection = (HttpURLConnection)
                    FirebasePerfUrlConnection.instrument(url1.openConnection());
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // The finally block closes the stream and the connection whether decoding succeeds or
            // throws.
            try {
                return BitmapFactory.decodeStream(input);
            } finally {
                input.close();
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.e("awesome", "Error in getting notification image: " + e.getLocalizedMessage());
            return null;
        }
    }

    public FirebaseService() {
        super();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The cast requires the manifest's application class to be App, otherwise service creation
        // fails with ClassCastException.
        app = ((App) getApplication());
    }

    /**
     * Everything runs inside one try. Any exception, such as a missing field or malformed JSON, is
     * printed, and no notification is shown for that push.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        Intent intent = null;
        try {
            // The data map is copied into a JSON object so title, body and image can be read from
            // it when the push has no notification block.
            JSONObject jsonObject = new JSONObject(message.getData());
            Log.e("FIREBASE", jsonObject.toString(2));

            // Without a "type" key, intent stays null and the splash-screen fallback below is
            // used.
            if (message.getData().containsKey("type")) {
                String type = Objects.requireNonNull(message.getData().get("type"));
                // "update" is matched case-insensitively, but the switch below is case-sensitive,
                // so "Album" falls to the default case.
                if (type.equalsIgnoreCase("update")) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cytetec.Muska"));
                } else {
                        Message message1 = null;
                        switch (Objects.requireNonNull(message.getData().get("type"))) {

                            case "album":
                                // id is expected as two parts joined by a slash, e.g. "42/single"
                                // gives id "42" and type "single". A value with no slash makes
                                // objects[1] throw, so the push is dropped by the outer catch.
                                String id = Objects.requireNonNull(message.getData().get("id"));
                                String[] objects = id.split("/");

                                intent = new Intent(getBaseContext(), AlbumPageActivity.class);
                                intent.putExtra("id", objects[0]);
                                intent.putExtra("type", objects[1]);
                                intent.putExtra("activity", "album");
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                break;
                            case "playlist":
                                // id may be null here, unlike the album case, and is passed on as
                                // is.
                                id = message.getData().get("id");
                                intent = new Intent(getBaseContext(), PlaylistPageActivity.class);
                                intent.putExtra("id", id);
                                intent.putExtra("activity", "playlist");
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                break;
                            case "artist":
                                id = message.getData().get("id");
                                intent = new Intent(getBaseContext(), ArtistProfileActivity.class);
                                intent.putExtra("id", id);
                                intent.putExtra("activity", "artist");
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                break;
                            case "chat":
                                // The chat payload carries the message and its sender as separate
                                // JSON strings. The sender is attached because chatNotification
                                // reads the name, image and id from message.getUser().
                                Message chatMessage = new Gson().fromJson(message.getData().get("message"), Message.class);
                                Utilizador utilizador = new Gson().fromJson(message.getData().get("user"), Utilizador.class);

                                chatMessage.setUser(utilizador);
                                message1 = chatMessage;
                                Log.e("MESSAGE", "CHAT");
                                intent = new Intent(getBaseContext(), ConversationActivity.class);
                                intent.putExtra("message", chatMessage);
                                intent.putExtra("type", "chat");
                                intent.putExtra("id", 12344);
                                break;
                            default:
                                Log.e("##########", "NA DEFAULT");
                                intent = new Intent(getBaseContext(), SplashActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                break;
                        }

                        // Chat pushes return early so the generic notification below is not posted
                        // as well.
                        if (message.getData().get("type").equals("chat")) {
                            createNotificationMessage(intent, message1);
                            return;
                        }
                }
            }

            // Covers a push without a type.
            if (intent == null) {
                intent = new Intent(getBaseContext(), SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }

            // A notification block supplies the title and body. Otherwise the data map must
            // contain "title" and "body", or getString throws and nothing is shown. A missing
            // "image" yields null, so the picture is skipped.
            if (message.getNotification() != null) {
                createNotification(intent, message.getNotification().getTitle(),
                        message.getNotification().getBody(), message.getData().get("image"));
            } else {
                createNotification(intent, jsonObject.getString("title"),
                        jsonObject.getString("body"), jsonObject.optString("image", null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * The refreshed registration token is only logged here.
     */
    @Override
    public void onNewToken(@NonNull String token) {
        Log.e("FIREBASE", "Refreshed token: " + token);
    }

}
