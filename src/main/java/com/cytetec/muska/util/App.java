/*
 * An Application subclass that holds process-wide state and actions. There is one instance per
 * process, reachable through getInstance once onCreate has run. onCreate starts Firebase only when
 * no app is registered yet, loads the node token from the same preferences file FragmentHome
 * reads, and starts a chain of two requests: first the country codes, then the device's location,
 * which is matched against them. Queue methods read the active list through queue() and
 * currentTrack(), and reach the player service only by posting AudioAction events on EventBus.
 * Screens and the service therefore share state through these public fields rather than direct
 * calls. Loving a track is two steps, a local flip and a server call, and a refused love is rolled
 * back.
 */
package com.cytetec.muska.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.bumptech.glide.Glide;
import com.cytetec.muska.ConversationActivity;
import com.cytetec.muska.R;
import com.cytetec.muska.SingInActivity;
import com.cytetec.muska.SubscriptionPlanActivity;
import com.cytetec.muska.object.AppUpdate;
import com.cytetec.muska.object.AudioAction;
import com.cytetec.muska.object.Indicativo;
import com.cytetec.muska.object.Message;
import com.cytetec.muska.object.PaymentMethod;
import com.cytetec.muska.object.PlayList;
import com.cytetec.muska.object.Realise;
import com.cytetec.muska.object.Track;
import com.cytetec.muska.object.Utilizador;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import de.greenrobot.event.EventBus;
import io.socket.client.Socket;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.cytetec.muska.dataBaseHandler.DatabaseHandler;

/**
 * The application: the play queue and the player's flags shared by every screen and the player
 * service, the session header, the common dialogs and small helpers.
 *
 * The queue is allMusicAlbs, or tracksSuffle (its shuffled copy) while NEXT_RANDOM is on;
 * SONG_NUMBER_POSITION indexes the active one. Moving on posts AudioAction("passnext") (the
 * service plays the track at the position, the screens show it through PassNextUpdateData); at the
 * end of the queue repeat-all starts again at 0, otherwise autoplay asks the service for similar
 * tracks ("passnextsamevibes"), or the queue stops there.
 */
public class App extends Application {

    /**
     * Set in onCreate; null before the application has been created.
     */
    private static App instance;

    /**
     * Together with tracksSuffle below, one of the two queues. SONG_NUMBER_POSITION indexes
     * whichever one NEXT_RANDOM selects, so toggling shuffle makes the same number point into the
     * other list.
     */
    public ArrayList<Track> allMusicAlbs = new ArrayList<>();
    public ArrayList<Track> tracksSuffle = new ArrayList<>();
    public ArrayList<Track> tracksPlaylistTodownload = new ArrayList<>();
    public ArrayList<Track> tracksAlbumTodownload = new ArrayList<>();
    public ArrayList<Indicativo> indicativos = new ArrayList<>();
    public List<MediaItem> mediaItems = new ArrayList<>();

    /**
     * Not clamped anywhere here. currentTrack returns null when it falls outside the active queue,
     * and every method that uses it then does nothing.
     */
    public int SONG_NUMBER_POSITION = 0;
    public boolean NEXT_RANDOM = false;
    /**
     * Starts as true, so the first PlayClick tries to resume.
     */
    public boolean SONG_PAUSED = true;
    /**
     * Read by NEXT_SONG at the end of the queue to restart at position 0.
     */
    public boolean SONG_NEED_TO_REPEAT = false;
    public boolean SONG_NEED_TO_REPEAT_ONE = false;

    /**
     * isSubscriptionEnd blocks PlayClick from resuming; the other flags are public state shared
     * with other screens.
     */
    public boolean isSubscriptionEnd, isDailogOpen, isServiceStarted, isServicePlaylist, isServiceAlbun,
            isAutoPlayActive, isLogout, hasPaymentMethod, hasChangeBusiness;
    public boolean isServiceDestroy = false;
    public boolean playExplicit = true;
    public int countNext, controlador, lasstPostionSeek;

    /**
     * The header for node calls. It is loaded in onCreate and refreshed by FragmentHome, and it is
     * the empty string when no token is stored.
     */
    public String AuthorizationNode = "";
    /**
     * The device language at startup, sent with the home and profile requests and used for month
     * names.
     */
    public String lingua = Locale.getDefault().getLanguage();
    /**
     * countryCode and userIndicative are set by loadLocation. They stay null until that chain
     * finishes, or for good if it fails.
     */
    public String countryCode, userIndicative, subscription_url;

    public PlayList playLists;
    public Realise realise;
    public PaymentMethod paymentMethod;
    public AppUpdate appUpdate;
    public Socket mSocket;
    /**
     * Set through setActivity. PlayClick uses it for the subscription dialog and shows no dialog
     * while it is null.
     */
    public Activity activity;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Initializing the default Firebase app twice throws, so initialization only happens when
        // none exists yet.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                    .setProjectId(getString(R.string.firebase_project_id))
                    .setApplicationId(getString(R.string.firebase_application_id))
                    .setApiKey(getString(R.string.firebase_api_key))
                    .setGcmSenderId(getString(R.string.firebase_sender_id))
                    .build());
        }
        // The same preferences file and key that FragmentHome reads for the node token.
        AuthorizationNode = getSharedPreferences("AP", MODE_PRIVATE).getString("token_node", "");
        subscription_url = getString(R.string.server_url);
        // Starts the two-step chain: country codes first, then the device's location.
        loadIndicatives();
    }

    /**
     * The country codes of the phone pickers, then the country of this device (countryCode) and
     * its code (userIndicative).
     */
    private void loadIndicatives() {
        // The chain continues only from onResponse. A network failure here ends it, so
        // loadLocation never runs.
        ServiceGenerator.getApiNode().getIndicativesNode("").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    JSONArray array = new JSONArray(response.body().string());
                    ArrayList<Indicativo> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        list.add(new Gson().fromJson(array.getString(i), Indicativo.class));
                    }
                    // The shared list is replaced only after every entry has parsed. An exception
                    // inside the loop keeps the old list.
                    indicativos.clear();
                    indicativos.addAll(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Called even when parsing failed; with an empty list no code matches and
                // userIndicative stays null.
                loadLocation();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void loadLocation() {
        ServiceGenerator.getApiNode().getUserLocationIpBased("").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    // Stored in upper case. The match below ignores case anyway, and if several
                    // entries share the code, the last one wins.
                    countryCode = object.getString("country_code").toUpperCase(Locale.ROOT);
                    for (Indicativo indicativo : indicativos) {
                        if (countryCode.equalsIgnoreCase(indicativo.getCode())) {
                            userIndicative = indicativo.getIndicative();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * The header of the calls that need the session: the stored session token.
     */
    public String Authorization(Context context) {
        // Opens a new DatabaseHandler on each call and returns the stored session token used as
        // the header.
        return new DatabaseHandler(context).getUsetInfo();
    }

    /**
     * True for a registered account; false for a temporary guest, which has neither an e-mail
     * nor a phone number.
     */
    public boolean useCan() {
        Utilizador utilizador = new DatabaseHandler(this).getUserInfoDecoded();
        // A missing user counts as a guest. For example, an e-mail stored as the text "null" with
        // an empty phone number also counts as a guest.
        return utilizador != null && (!isEmpty(utilizador.getEmail()) || !isEmpty(utilizador.getPhone_number()));
    }

    private static boolean isEmpty(String value) {
        // Treats null, empty and the literal text "null", in any case, as empty.
        return value == null || value.isEmpty() || value.equalsIgnoreCase("null");
    }

    // ----------------------------------------------------------------- play queue

    private ArrayList<Track> queue() {
        // The shuffled copy while NEXT_RANDOM is on, otherwise the plain queue.
        return NEXT_RANDOM ? tracksSuffle : allMusicAlbs;
    }

    private Track currentTrack() {
        ArrayList<Track> queue = queue();
        if (SONG_NUMBER_POSITION < 0 || SONG_NUMBER_POSITION >= queue.size()) {
            return null;
        }
        return queue.get(SONG_NUMBER_POSITION);
    }

    /**
     * The next button: the next track of the active queue; after the last one, the first again
     * with repeat all, else similar tracks when autoplay is on, else nothing more.
     */
    public void NEXT_SONG(Activity activity, SharedPreferences sharedPreferences) {
        ArrayList<Track> queue = queue();
        // An empty queue posts no event at all.
        if (queue.isEmpty()) {
            return;
        }
        // Example: with a queue of 3 at position 2, 3 < 3 is false. With repeat on, the position
        // becomes 0 and "passnext" is posted; otherwise "passnextsamevibes" is posted unless the
        // autoplay preference is false. The position is left unchanged in the autoplay branch.
        if (SONG_NUMBER_POSITION + 1 < queue.size()) {
            SONG_NUMBER_POSITION += 1;
            EventBus.getDefault().post(new AudioAction("passnext"));
        } else if (SONG_NEED_TO_REPEAT) {
            SONG_NUMBER_POSITION = 0;
            EventBus.getDefault().post(new AudioAction("passnext"));
        } else if (sharedPreferences == null || sharedPreferences.getBoolean("autoplay", true)) {
            EventBus.getDefault().post(new AudioAction("passnextsamevibes"));
        } else {
            // Falls back to the application context when no activity is given.
            Toast(getString(R.string.notracksavailable), activity != null ? activity : this);
        }
    }

    /**
     * Shows the track now at the position on a mini player (its colour, its love state, the pause
     * icon, since a new track starts playing) and returns it for the binding.
     */
    public Track PassNextUpdateData(ImageView background, ImageView loveTrack, ImageView containerPlay) {
        Track track = currentTrack();
        if (track == null) {
            return null;
        }
        try {
            // A colour parseColor rejects only skips the background tint; the icons are still
            // updated.
            if (track.getColor() != null) {
                background.setBackgroundColor(Color.parseColor(track.getColor()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loveTrack.setImageResource(track.getLove() == 1 ? R.drawable.love_track : R.drawable.love_empty);
        containerPlay.setImageResource(R.drawable.ic_pause);
        // Marks the player as playing, matching the pause icon just set, so the next PlayClick
        // pauses.
        SONG_PAUSED = false;
        return track;
    }

    /**
     * The mini player's play/pause button. Resuming needs the subscription.
     */
    public void PlayClick(ImageView containerPlay) {
        if (SONG_PAUSED) {
            // Only resuming is gated; pausing is always allowed. Without an activity no dialog is
            // shown, but the resume is still refused.
            if (isSubscriptionEnd) {
                if (activity != null) {
                    DialogNoSubscrition(activity);
                }
                return;
            }
            SONG_PAUSED = false;
            containerPlay.setImageResource(R.drawable.ic_pause);
            // The service starts or stops playback on these events; the flag and icon change here
            // first.
            EventBus.getDefault().post(new AudioAction("play"));
        } else {
            SONG_PAUSED = true;
            containerPlay.setImageResource(R.drawable.ic_play_new);
            EventBus.getDefault().post(new AudioAction("pause"));
        }
    }

    /**
     * "Playing from" and the album or playlist the current track was started from.
     */
    public void playingFrom(TextView playingFrom, TextView nomeAlbum) {
        Track track = currentTrack();
        playingFrom.setText(getString(R.string.playing_from));
        if (track == null) {
            nomeAlbum.setText("");
        } else if (track.getNomePlAl() != null) {
            nomeAlbum.setText(track.getNomePlAl());
        } else if (track.getAlbum() != null) {
            nomeAlbum.setText(track.getAlbum().getName());
        } else {
            nomeAlbum.setText("");
        }
    }

    /**
     * Flips the current track's love and its icon.
     */
    public void lovetrack(ImageView loveTrack) {
        Track track = currentTrack();
        if (track == null) {
            return;
        }
        // Changes only the local track and its icon. Call userInteractionLoveTrack afterwards to
        // send the new state.
        if (track.getLove() == 1) {
            track.setLove(0);
            loveTrack.setImageResource(R.drawable.love_empty);
        } else {
            track.setLove(1);
            loveTrack.setImageResource(R.drawable.love_track);
        }
    }

    /**
     * Sends the love just set by lovetrack: a love is created, an unlove deleted.
     */
    public void userInteractionLoveTrack(Utilizador utilizador, ImageView loveTrack) {
        Track track = currentTrack();
        if (track == null) {
            return;
        }
        // The state set by lovetrack decides which call is made: 1 creates a love interaction,
        // anything else deletes it.
        if (track.getLove() == 1) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("type", "track");
            jsonObject.addProperty("user_id", utilizador.getIdutilizador());
            jsonObject.addProperty("id_type", track.getIdTrack());
            jsonObject.addProperty("subtype", "");
            jsonObject.addProperty("action", "love");
            // The create call uses the stored session header, while the delete below uses
            // AuthorizationNode.
            ServiceGenerator.getApiNode().createInteraction(jsonObject, "love", Authorization(this)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // The status is passed on; loveTrackError returns at once for any 2xx.
                    loveTrackError(response.code(), loveTrack, track);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A transport failure is reported as code 0, which is outside 2xx, so the love
                    // is rolled back.
                    loveTrackError(0, loveTrack, track);
                }
            });
        } else {
            // Replies to an unlove are ignored and failures only printed; the local state stays
            // unloved.
            ServiceGenerator.getApiNode().deleteInteraction(track.getIdTrack(), "love", AuthorizationNode).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * A love the server did not take (any status but 2xx) is undone on the loved track, and on
     * the icon while that track is still current.
     */
    public void loveTrackError(int httpCode, ImageView loveTrack, Track track) {
        if (httpCode >= 200 && httpCode < 300) {
            return;
        }
        if (track != null) {
            track.setLove(0);
        }
        // A reference comparison. If the player has moved on, the icon now belongs to another
        // track and is left alone.
        if (track == currentTrack()) {
            loveTrack.setImageResource(R.drawable.love_empty);
        }
        // A toast on the application context tells the user the love did not stick.
        Toast(getString(R.string.error_occurred), this);
    }

    /**
     * After the player service was stopped (sign-out): its notification goes and the player
     * counts as stopped.
     */
    public void stopAudio(Activity activity) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Removes every notification this app has posted, including the player's.
            notificationManager.cancelAll();
        }
        // The flags tell the screens and the next play that the service is no longer running.
        SONG_PAUSED = true;
        isServiceStarted = false;
        isServiceDestroy = true;
    }

    // ----------------------------------------------------------------- dialogs

    public void DialogNoSubscrition(Activity activity) {
        // The positive button opens the subscription plans screen; the negative button only closes
        // the dialog.
        new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle2)
                .setTitle(R.string.dialog_no_subscription_title)
                .setMessage(R.string.dialog_no_subscription_message)
                .setPositiveButton(R.string.subscribe, (dialog, which) ->
                        activity.startActivity(new Intent(activity, SubscriptionPlanActivity.class)))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public void DialogCreateAccount(Activity activity) {
        // The positive button opens the sign-in screen; the negative button only closes the
        // dialog.
        new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle2)
                .setTitle(R.string.dialog_create_account_title)
                .setMessage(R.string.dialog_create_account_message)
                .setPositiveButton(R.string.dialog_create_account_button, (dialog, which) ->
                        activity.startActivity(new Intent(activity, SingInActivity.class)))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * The account is playing on another device (type says which), so playback here was paused.
     */
    public void showDialogSend(Activity activity, String type) {
        // No dialog is shown when there is no activity or the activity is closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle2)
                .setTitle(R.string.dialog_send_title)
                .setMessage(getString(R.string.dialog_send_message) + (type != null && !type.isEmpty() ? " (" + type + ")" : ""))
                .setPositiveButton(R.string.alert_dialog_possitive_button_ok, null)
                .show();
    }

    public void numberErrorMessage(Activity activity) {
        new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle2)
                .setTitle(R.string.dialog_number_error_title)
                .setMessage(R.string.dialog_number_error_message)
                .setPositiveButton(R.string.alert_dialog_possitive_button_ok, null)
                .show();
    }

    /**
     * The user's card: picture, name, the counts as given (playlists, followers, following) and a
     * QR code of the user id; its button opens the scanner.
     */
    public void dialogQrUser(Activity activity, Drawable image, ActivityResultLauncher<ScanOptions> barcodeLauncher,
                             List<String> counts, Utilizador utilizador) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_qr_user, null);
        if (image != null) {
            ((ImageView) view.findViewById(R.id.dialog_qr_image)).setImageDrawable(image);
        }
        ((TextView) view.findViewById(R.id.dialog_qr_name)).setText(utilizador.getName());
        ((TextView) view.findViewById(R.id.dialog_qr_counts)).setText(getString(R.string.playlist) + " " + counts.get(0)
                + " · " + getString(R.string.followers) + " " + counts.get(1)
                + " · " + getString(R.string.following) + " " + counts.get(2));
        try {
            // A 400×400 QR code of the user id. If encoding fails, the code image stays empty but
            // the dialog still opens.
            Bitmap bitmap = new BarcodeEncoder().encodeBitmap(utilizador.getIdutilizador(), BarcodeFormat.QR_CODE, 400, 400);
            ((ImageView) view.findViewById(R.id.dialog_qr_code)).setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is created before the scan listener so the lambda can dismiss it before the
        // scanner opens.
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle2)
                .setView(view)
                .create();
        view.findViewById(R.id.dialog_qr_scan).setOnClickListener(v -> {
            dialog.dismiss();
            ScanOptions options = new ScanOptions();
            options.setDesiredBarcodeFormats(ScanOptions.QR_CODE);
            options.setPrompt(getString(R.string.qr_scan_prompt));
            options.setBeepEnabled(false);
            barcodeLauncher.launch(options);
        });
        dialog.show();
    }

    /**
     * A scanned user code is a user id: that user's profile is looked up and the conversation with
     * them opens; a code that is no user's is toasted.
     */
    public void handleScanResult(Activity activity, ScanIntentResult result) {
        // A null result or null contents means the scan was cancelled.
        if (result == null || result.getContents() == null) {
            Toast(getString(R.string.qr_scan_cancelled), activity);
            return;
        }
        // The scanned text is trimmed and used directly as the user id for the profile lookup.
        ServiceGenerator.getApiNode().getOtherUserProfile(result.getContents().trim(), lingua, AuthorizationNode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Any failure here falls to the "no user" toast: a non-2xx reply has a null
                    // body, and a reply without "user" throws as well.
                    Utilizador user = new Gson().fromJson(new JSONObject(response.body().string()).getString("user"), Utilizador.class);
                    Message message = new Message();
                    message.setUser(user);
                    Intent intent = new Intent(activity, ConversationActivity.class);
                    intent.putExtra("message", message);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Toast(getString(R.string.qr_scan_no_user), activity);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only a transport failure is reported as no connection.
                Toast(getString(R.string.no_internet_connection), activity);
            }
        });
    }

    // ----------------------------------------------------------------- helpers

    public void Toast(String msg, Context context) {
        android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_LONG).show();
    }

    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Returns false when the system service or an active network is missing.
        return info != null && info.isConnected();
    }

    public void setFont(Context context, TextView textView, String assetPath) {
        // Creates a new typeface from the asset on every call.
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), assetPath));
    }

    public void animationButton(View view) {
        // A press effect: it shrinks to 90% over 100 ms, then returns to full size over another
        // 100 ms.
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(100).start())
                .start();
    }

    /**
     * Loads the artist's picture found by name.
     */
    public void getArtistImage(String name, ImageView imageView) {
        ServiceGenerator.getApiNode().getArtistImage(name).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Loaded with the application context, so the load is not tied to any
                    // activity's lifecycle; a reply without "image" is only printed.
                    String image = new JSONObject(response.body().string()).getString("image");
                    Glide.with(getApplicationContext()).load(image).into(imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public String getMonthForInt(int month) {
        String[] months = new DateFormatSymbols(Locale.forLanguageTag(lingua)).getMonths();
        // The month is 0-based: with lingua "en", 0 gives "January" and 11 gives "December". Any
        // value outside 0–11 gives "".
        return month >= 0 && month < 12 ? months[month] : "";
    }

    public boolean isGooglePlayServicesAvailable(Activity activity) {
        // True only when Play services report SUCCESS; any other status counts as unavailable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS;
    }

    public void share(String url, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        // Opens the system chooser with plain text, so the user picks the target app.
        activity.startActivity(Intent.createChooser(intent, getString(R.string.share_with)));
    }

    /**
     * The gates' test: access, a subscription or tester status.
     */
    private static boolean hasAccess(Utilizador utilizador) {
        // Requires a non-null subscription on the user. Any one of the three conditions, with
        // tester meaning the value 1, counts as access.
        return utilizador.getSubscription().isAccess() || utilizador.getSubscription().isSubscription() || utilizador.getIs_tester() == 1;
    }

    /**
     * A user without access (no access, no subscription, not a tester) sees the banner and an ad is
     * asked for; for a user with access the banner stays hidden.
     */
    public void loadBannerAds(Utilizador utilizador, View adView) {
        // A view that is not an AdView is left untouched.
        if (adView instanceof AdView) {
            if (hasAccess(utilizador)) {
                adView.setVisibility(View.GONE);
            } else {
                adView.setVisibility(View.VISIBLE);
                ((AdView) adView).loadAd(new AdRequest.Builder().build());
            }
        }
    }

    /**
     * For a user without access an interstitial is loaded and shown once it has loaded.
     */
    public void interstitialAd(Utilizador utilizador, Activity activity) {
        if (hasAccess(utilizador)) {
            return;
        }
        // A new ad object is made on each call and shown as soon as it finishes loading, wherever
        // the user is by then.
        InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
