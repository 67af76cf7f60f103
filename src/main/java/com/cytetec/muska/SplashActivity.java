/*
 * Decides which screen follows the splash. onCreate loads the language and explicit-content
 * settings and reads player extras. If the launch URI is an email sign-in link, it completes that
 * sign-in and opens registration; otherwise it calls Continuar. Continuar starts an update-info
 * request and, when a user is stored, sets the API base URL, uploads queued listens, empties OBB
 * directories the database no longer knows and auto-logs in; with no user it opens the welcome
 * screen. The auto-login result picks the next screen from intent extras, notification extras or
 * URI path segments, through handleDeeplink.
 */
package com.cytetec.muska;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.object.AppUpdate;
import com.cytetec.muska.object.Message;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.PlayerConstants;
import com.cytetec.muska.util.ServiceGenerator;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {
    /**
     * Shared application object; this activity writes lingua, AuthorizationNode, appUpdate,
     * isSubscriptionEnd and playExplicit on it.
     */
    private App app;
    /**
     * Local store for the user row, queued listens and the release and playlist records used to
     * prune OBB entries.
     */
    private DatabaseHandler databaseHandler;
    /**
     * The "AP" preferences, holding the saved language, the email used for link sign-in and the
     * "token_node" token.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Stored user; it is reloaded after a successful auto-login so it matches the replaced row.
     */
    private Utilizador utilizador;
    private ServiceGenerator serviceGenerator;

    /**
     * Asks Play for update info and, when an update is available, starts the immediate update flow
     * with request code 10, which onActivityResult checks; asset packs may be deleted to make room
     * for the update.
     */
    private void AppUpdates(){
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);
        InstallStateUpdatedListener listener = installState -> {
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                // After the update is downloaded, show a notification
                // and request user confirmation to restart the app.
                popupSnackbarForCompleteUpdate(appUpdateManager);
            }
        };
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability()
                    == UpdateAvailability.UPDATE_AVAILABLE) {
                // If an update is available, start the update flow.
                try {
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            this,
                            AppUpdateOptions
                                    .newBuilder(AppUpdateType.IMMEDIATE)
                                    .setAllowAssetPackDeletion(true)
                                    .build()
                            ,10);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The update request runs in the background and is not awaited; the branch depends only on
     * whether a user row exists.
     */
    private void Continuar(){
        update();
        if (databaseHandler.getCountUser() > 0) {
            Log.e("GSON", new Gson().toJson(databaseHandler.getUserInfoDecoded()));
            utilizador = databaseHandler.getUserInfoDecoded();
            serviceGenerator = ServiceGenerator.getInstance();
            // A per-user base URL replaces ServiceGenerator.BASE_URL for later calls; in both
            // branches the API root gets the suffix "index.php?lang=<lingua>&r=api/", so lingua
            // "pt" gives "index.php?lang=pt&r=api/".
            if (utilizador.getBase_url() != null) {
                ServiceGenerator.BASE_URL = utilizador.getBase_url();
                PlayerConstants.baseurlnew = utilizador.getBase_url() + "index.php?lang=" + app.lingua + "&r=api/";
            } else {
                PlayerConstants.baseurlnew = ServiceGenerator.BASE_URL + "index.php?lang=" + app.lingua + "&r=api/";
            }
            // Listens recorded offline are uploaded only when at least one is queued.
            if (databaseHandler.getCountListen() > 0) {
                saveListenOffline();
            }
            // OBB entries named "mska_<id>" or "mskp_<id>" are checked against release and
            // playlist records; split("_")[1] takes the text between the first two underscores, so
            // "mska_42_a" checks id "42". A null listing makes requireNonNull throw, and the catch
            // below then skips pruning.
            try {
                File ob = getObbDir();
                if (ob.exists()) {
                    // deleteFiles removes only files inside an entry, never the entry itself, so
                    // the number of entries does not shrink while this loop runs.
                    for (int i = 0; i < Objects.requireNonNull(ob.list()).length; i++) {
                        if (Objects.requireNonNull(ob.list())[i].startsWith("mska_")) {
                            if (!databaseHandler.getRealiseFile(Objects.requireNonNull(ob.list())[i].split("_")[1]))
                                deleteFiles(ob, i);
                        } else if (Objects.requireNonNull(ob.list())[i].startsWith("mskp_")) {
                            if (!databaseHandler.getPlaylistFile(Objects.requireNonNull(ob.list())[i].split("_")[1]))
                                deleteFiles(ob, i);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Auto-login starts while the listen upload and update request may still be in flight.
            getAutoLogin();
        } else {

            // With no stored user, the welcome screen opens after 2000 ms, and finish() keeps Back
            // from returning to the splash.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent;
                    intent = new Intent(SplashActivity.this, WelcomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 2000);
        }
    }

    /**
     * The path is rebuilt from external storage, a fixed package directory and the entry name at
     * index i. For a directory, only its direct children are deleted; the directory stays, and
     * File.delete fails on non-empty subdirectories.
     */
    private void deleteFiles(File ob, int i) {
        File fileToDelete = new File(Environment.getExternalStorageDirectory() + "/Android/obb/com.cytetec.Muska/" + ob.list()[i]);
        if (fileToDelete.isDirectory()) {
            for (String child : fileToDelete.list()) {
                new File(fileToDelete, child).delete();
            }
        }
    }

    /**
     * Sends the stored user id to the node API. A network failure still opens the main screen, an
     * unsuccessful HTTP response signs the user out, and a success routes through the deeplink
     * logic.
     */
    private void getAutoLogin() {
        JsonObject params = new JsonObject();
        params.addProperty("id", utilizador.getIdutilizador());
        Call<ResponseBody> call = ServiceGenerator
                .getApiNode().performAutoLogin(params);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                t.printStackTrace();
                startActivity(new Intent(SplashActivity.this, ButtonBarActivity.class));
                finish();
            }

            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // Fire-and-forget; it is sent with the token held before this response's
                        // token is stored below.
                        saveLoginData();
                        app.AuthorizationNode = "" + new JSONObject(response.body().string()).getString("token");
                        // The user row is replaced by one built from the new token, then read back
                        // so utilizador reflects it.
                        databaseHandler.deleteAllUser();
                        databaseHandler.insertNewUser("" + app.AuthorizationNode);
                        utilizador = databaseHandler.getUserInfoDecoded();
                        app.isSubscriptionEnd = false;
                        // The token is also kept under "token_node" in the "AP" preferences.
                        sharedPreferences.edit().putString("token_node", app.AuthorizationNode).apply();
                        Bundle extras = getIntent().getExtras();

                        // Routing priority: an explicit "activity" extra, then notification extras
                        // carrying "type", then the URI's path segments, and otherwise the main
                        // screen.
                        if (getIntent().hasExtra("activity")) {
                            handleDeeplink(getIntent().getStringExtra("activity"), getIntent().getStringExtra("id"), getIntent().hasExtra("type") ? getIntent().getStringExtra("type") : "", null);
                            return;
                        } else if (extras != null && !extras.isEmpty() && extras.keySet().contains("type")) {
                            // Routed on the value of "type". A chat notification's extras hold
                            // "message" and "user" as JSON strings; the user is attached to the
                            // message before it is opened as a chat. An album's "id" is
                            // "<id>/<type>", as FirebaseService splits it.
                            Message message = null;
                            if ("chat".equals(extras.getString("type"))) {
                                message = new Gson().fromJson(extras.getString("message"), Message.class);
                                message.setUser(new Gson().fromJson(extras.getString("user"), Utilizador.class));
                            }
                            // An id of "12/single" gives id "12" and type "single"; "12" gives
                            // type "". A missing id becomes the string "null".
                            String[] id = ("" + extras.getString("id")).split("/");
                            handleDeeplink(extras.getString("type"), id[0], id.length > 1 ? id[1] : "", message);
                            return;
                        } else {
                            Uri data = getIntent().getData();

                            if (data != null) {
                                List<String> params = data.getPathSegments();
                                // Path segments map in order to activity, id and type, so
                                // "/album/7/x" opens album "7" with type "x"; missing segments
                                // become "".
                                handleDeeplink(params.size() > 0 ? params.get(0) : "", params.size() > 1 ? params.get(1) : "", params.size() > 2 ? params.get(2) : "", null);
                            } else {
                                Intent intent = new Intent(SplashActivity.this, ButtonBarActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    } catch (IOException | JSONException e) {
                        e.printStackTrace();
                        startActivity(new Intent(SplashActivity.this, ButtonBarActivity.class));
                        finish();
                    }
                } else {
                    // The server rejected the stored user, so it is removed and sign-in opens.
                    databaseHandler.deleteAllUser();
                    Intent intent;
                    intent = new Intent(SplashActivity.this, SingInActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    // DeepLink

    private void handleDeeplink(String activity, String id, String type, Message message) {
        // Each case opens one target screen; any other activity name, "" included, opens the main
        // screen. A playlist's type travels as "business", an album's as "type", and a chat's
        // Message is passed whole.
        Intent intent;

        switch (activity) {
            case "chat":
                intent = new Intent(SplashActivity.this, ButtonBarActivity.class);
                intent.putExtra("message", message);
                startActivity(intent);
                break;

            case "artist":
                intent = new Intent(SplashActivity.this, ArtistProfileActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;

            case "playlist":
                intent = new Intent(SplashActivity.this, PlaylistPageActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("business", type);
                startActivity(intent);
                break;

            case "album":
                intent = new Intent(SplashActivity.this, AlbumPageActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", type);
                startActivity(intent);
                break;

            case "track":
                intent = new Intent(SplashActivity.this, ButtonBarActivity.class);
                intent.putExtra("id", id);
                // A track opens the main screen as a new task, clearing the existing task first.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;

            default:
                intent = new Intent(SplashActivity.this, ButtonBarActivity.class);
                startActivity(intent);
                break;
        }

        // The splash is finished after every case, so Back never returns to it.
        finish();
    }

    /**
     * Sets the process default locale and returns a context whose configuration uses the
     * language's locale and layout direction.
     */
    private static Context newUpdateResources(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Configuration configuration = context.getResources().getConfiguration();

        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);

        return context.createConfigurationContext(configuration);
    }

    /**
     * Saves the language under "linguagem" in "AP", where onCreate reads it on the next launch;
     * apply writes asynchronously.
     */
    private void persist(String language) {
        SharedPreferences.Editor editor = getSharedPreferences("AP", MODE_PRIVATE).edit();

        editor.putString("linguagem", language);
        editor.apply();
    }


    private void popupSnackbarForCompleteUpdate(AppUpdateManager appUpdateManager) {
        // Snackbar.make needs a non-null view, so this relies on R.id.bottom_navigation being
        // found in the current content view.
        Snackbar snackbar =
                Snackbar.make(findViewById(R.id.bottom_navigation), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        // The RESTART action calls completeUpdate, which installs the downloaded update and
        // restarts the app.
        snackbar.setAction("RESTART", view -> appUpdateManager.completeUpdate());
        snackbar.setActionTextColor(getResources().getColor(R.color.com_facebook_button_text_color));
        snackbar.show();
    }

    /**
     * Each stored listen string is parsed as a JSON object and sent as {"data":[...]} with the
     * current token; rows are deleted only after a successful response, so a failed upload is
     * retried on a later launch.
     */
    private void saveListenOffline() {
        try {
            JsonArray array = new JsonArray();
            for (int key = 0; key < databaseHandler.getListen().size(); key++) {
                array.add(new Gson().fromJson(databaseHandler.getListen().get(key), JsonObject.class));
            }
            JsonObject params = new JsonObject();
            params.add("data", array);
            ServiceGenerator.getApiNode().saveUserInteraction(params, app.AuthorizationNode).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    t.printStackTrace();
                }

                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    try {
                        if (response.isSuccessful())
                            databaseHandler.deleteAllListen();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reports {"device":"android"} with the current token; both the response and any failure are
     * ignored.
     */
    private void saveLoginData() {
        try {
            JsonObject params = new JsonObject();
            params.addProperty("device", "android");
            ServiceGenerator.getApiNode().saveLoginData(params, app.AuthorizationNode).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {

                }

                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Fetches Android update info; a non-null "data" object is stored as app.appUpdate, otherwise
     * the earlier value stays. A response without a body throws inside the try and is only logged.
     */
    private void update() {
        Call<ResponseBody> call = ServiceGenerator.getApi().updates("android");
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {


                    JSONObject onjo = new JSONObject(response.body().string());
                    if (!onjo.isNull("data")) {
                        app.appUpdate = new Gson().fromJson(onjo.getJSONObject("data")+"", AppUpdate.class);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Sets the default locale and the configuration's locale and layout direction, then saves the
     * language through persist so later launches use it.
     */
    private void updateResources(Context context, String language) {

        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Configuration configuration = context.getResources().getConfiguration();

        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);

        persist(language);

        context = context.createConfigurationContext(configuration);
    }


    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data);
        // Request code 10 matches the update flow started in AppUpdates; a result other than OK is
        // only logged, and the launch goes on.
        if (requestCode == 10) {
            if (resultCode != RESULT_OK) {
                Log.e("", "Update flow failed! Result code: " + resultCode);
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        // Lets the splash layout extend behind the system bars while keeping the layout stable.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        databaseHandler = new DatabaseHandler(getBaseContext());
        app = (App) getApplication();

        String systemLang = Locale.getDefault().getLanguage();
        sharedPreferences = getSharedPreferences("AP", MODE_PRIVATE);

        // A saved language wins over the system one; with nothing saved on a Portuguese device,
        // lingua becomes "pt".
        if (sharedPreferences.contains("linguagem")) {
            app.lingua = sharedPreferences.getString("linguagem", "");
        } else {
            app.lingua = systemLang;
        }

        // The explicit-content flag is changed only when a value has been saved (in "AutoPlay", by
        // SettingsActivity). Otherwise the App default stays in place.
        if (getSharedPreferences("AutoPlay", MODE_PRIVATE).contains("explicit")) {
            app.playExplicit = getSharedPreferences("AutoPlay", MODE_PRIVATE).getBoolean("explicit", true);
        }

        Intent intent = getIntent();
        // Player extras are read before any routing, so they apply whichever screen opens next.
        PlayerConstants.readExtra(intent);

        // Deeplink

        if (intent.getData() != null
                && (!intent.getData().toString().startsWith("https://www.deeplinks.example"))) {
            String deepLink = intent.getData().toString();

            if (firebaseAuth.isSignInWithEmailLink(deepLink)) {
                // Uses the email saved under "email" in "AP", or "" if none. On success
                // registration opens with the account's name, email and photo URI and Continuar is
                // skipped; on failure a toast shows and the normal launch continues.
                firebaseAuth.signInWithEmailLink(sharedPreferences.getString("email", ""), deepLink).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            AuthResult result = task.getResult();
                            Intent intent = new Intent(SplashActivity.this, RegisterActivity.class);

                            intent.putExtra("name", result.getUser().getDisplayName());
                            intent.putExtra("email", result.getUser().getEmail());
                            intent.putExtra("image", result.getUser().getPhotoUrl());

                            startActivity(intent);
                            finish();
                        } else {
                            task.getException().printStackTrace();
                            Toast.makeText(SplashActivity.this, "Error signing in with email link" + task.getException().getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            Continuar();
                        }
                    }
                });
            } else {
                Continuar();
            }
        } else {
            Continuar();
        }



    }
}
