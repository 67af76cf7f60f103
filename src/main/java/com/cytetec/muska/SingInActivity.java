/*
 * Runs the sign-in screen, where one text field takes either an email or a phone number and a
 * watcher decides which one it is, enabling the Next button only for a recognisable value.
 * Pressing Next asks the backend whether the user exists. If so, it reveals a password field, and
 * the button label switches to the login string, which onClick later reads to choose the login
 * path. If not, it starts verification: a backend activation code for emails, or a backend number
 * check followed by Firebase SMS verification for phones, both ending in ConfirmNumberActivity.
 * Facebook and Google sign-in collect profile data and post it to a social-register endpoint.
 * Login and social-register replies both go through processResponse, which stores the returned
 * token and opens ButtonBarActivity. The code relies on shared state: the
 * isValidEmail/isValidNumber flags, the single progressDialog field, and the tvCode text, which
 * equals the R.string.code placeholder until a dial code is chosen.
 */
package com.cytetec.muska;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytetec.muska.adapter.AdapterIndicativo;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivitySingInBinding;
import com.cytetec.muska.object.Indicativo;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.PlayerConstants;
import com.cytetec.muska.util.ServiceGenerator;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onCreate hands this activity to the binding through setAcao, and onClick dispatches the bound
 * views by id. The connection-failure interface is required because onCreate passes this as the
 * failure listener to enableAutoManage.
 */
public class SingInActivity extends AppCompatActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {

    private App app;
    private ServiceGenerator serviceGenerator;
    private FirebaseAuth auth;
    private ProgressDialog progressDialog;
    private ActivitySingInBinding activitySingInBinding;
    private CallbackManager callbackManager;
    private AccessTokenTracker tracker;
    /**
     * Set only by emailWatcher, together with isValidNumber. Each branch that sets one to true
     * sets the other to false. onClick, the userValidate callback and userValidateActivation read
     * them to pick email or phone handling.
     */
    private boolean isValidEmail = false;
    private boolean isValidNumber = false;

    public GoogleApiClient mGoogleApiClient;
    /**
     * Holds the field text as it was at the last Next press. emailWatcher compares against it so
     * that editing an already validated email hides the password step again.
     */
    private String lastEmail = "";
    public GoogleSignInClient mGoogleSignInClient;
    /**
     * True while the country-code overlay is open. The close button, setIndicativo and
     * onBackPressed reset it, so Back closes the overlay instead of leaving the screen.
     */
    private boolean isShowing = false;

    /**
     * Builds the LoginManager callback that FaceBookSetup registers. On success it asks the Graph
     * API for the user's own profile with the fields listed below, builds a full name from first
     * and last name, and sends it to userSocialRegister as both name and username, under the
     * "facebook_id" key.
     */
    private FacebookCallback<LoginResult> callBackFacebook(){
        return new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Toast.makeText(getBaseContext(), "Login", Toast.LENGTH_LONG).show();
                //Getting info from facebook login
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                    if(response.getError() != null){

                        Toast.makeText(getBaseContext(), getString(R.string.error), Toast.LENGTH_LONG).show();

                    }else {
                        //retrieving email
                        String email = object.optString("email");

                        //retrieving name
                        String name = object.optString("first_name") + " " + object.optString("last_name");

                        //retrieving facebook id
                        String id = object.optString("id");

                        String urlImage = object.optString("");

                        // The picture URL sits three objects deep (picture, data, url) in the raw
                        // response JSON. If any level is missing, a JSONException is thrown and
                        // caught here, so registration still goes ahead with an empty image.
                        try {
                            urlImage = response.getJSONObject().getJSONObject("picture").getJSONObject("data").getString("url");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            urlImage = "";
                        }

                        // When app.countryCode is null, the literal "AC" is sent instead.
                        // userSocialRegister upper-cases whichever value arrives.
                        userSocialRegister(name, name, email, "facebook", id, "facebook_id", app.countryCode != null?app.countryCode :"AC", urlImage);
                    }
                    //stop facebook login from activity
                    LoginManager.getInstance().logOut();

                });
                // Requesting picture.type(large) is what makes the nested picture.data.url
                // structure read above appear in the response.
                Bundle parameters = new Bundle();
                parameters.putString("fields","id, first_name, last_name, email,gender,birthday, location, picture.type(large)");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
                // Login errors are only logged and toasted; no register call is made.
                app.Toast(getString(R.string.error_no_carregamento), getBaseContext());
            }
        };
    }
    /**
     * Any existing Facebook session is logged out first, so each visit starts without a cached
     * token. The tracker then reacts to the next token change with the same Graph request and
     * register call as callBackFacebook.
     */
    private void FaceBookSetup(){
        if(AccessToken.getCurrentAccessToken()!= null) {
            LoginManager.getInstance().logOut();
        }

        tracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken newAccessToken) {
                // The new token is made current before it is used for the profile request below.
                AccessToken.setCurrentAccessToken(newAccessToken);
                GraphRequest request = GraphRequest.newMeRequest(newAccessToken, (object, response) -> {
                    String email = "";
                    // Only a successful Graph response reaches userSocialRegister. On error, the
                    // lambda just stops tracking and logs out.
                    if(response.getError() == null) {
                        //retrieving email
                        email = object.optString("email");

                        //retrieving name
                        String name = object.optString("first_name") + " " + object.optString("last_name");

                        //retrieving facebook id
                        String id = object.optString("id");

                        String urlImage = object.optString("");

                        try {
                            urlImage = response.getJSONObject().getJSONObject("picture").getJSONObject("data").getString("url");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            urlImage = "";
                        }

                        userSocialRegister(name, name, email, "facebook", id, "facebook_id", app.countryCode != null?app.countryCode :"AC", urlImage);
                    }
                    // Tracking stops before logOut(). logOut() changes the current token again,
                    // and with the tracker still running it would re-enter this listener.
                    tracker.stopTracking();
                    LoginManager.getInstance().logOut();
                });
                Bundle parameters = new Bundle();
                parameters.putString("fields","id, first_name, last_name, email,gender,birthday, location, picture.type(large)");
                request.setParameters(parameters);
                request.executeAsync();
            }
        };
        tracker.startTracking();
        // Only the email permission is requested; the Graph "email" field depends on that grant.
        activitySingInBinding.loginButton.setPermissions(Collections.singletonList("email"));
        // The CallbackManager must exist before onActivityResult forwards non-Google results to
        // it. Registering callBackFacebook on it is what routes the LoginButton result to
        // onSuccess, onCancel or onError.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, callBackFacebook());
    }
    /**
     * Creates a Firebase email/password account and, on success, sends a verification email to the
     * account that was just created. Each outcome is reported only through a toast.
     */
    private void LoginFirebase(String email, String password){
        auth.createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // After a successful create, Firebase makes the new account the current
                        // user, which is why getCurrentUser() here refers to it.
                        FirebaseAuth.getInstance().getCurrentUser().sendEmailVerification()
                                .addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        // Email Sent
                                        Toast.makeText(SingInActivity.this, "Email sent", Toast.LENGTH_LONG).show();

                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                Toast.makeText(SingInActivity.this, "Error on send email", Toast.LENGTH_LONG).show();
                            }
                        });


                    } else {
                        Toast.makeText(this, "Error on task", Toast.LENGTH_LONG).show();
                    }

                });
    }
    /**
     * Sends a Firebase passwordless sign-in link to the email. The continuation URL carries the
     * email and the device's time-zone ID as query parameters, and the code is handled in-app. On
     * success it shows the email-sent dialog and saves the email in the "AP" preferences under
     * "email" so it can be read back later.
     */
    private void LoginFirebaseLink(String email){
        // Yields a zone ID such as "Europe/Lisbon", not an offset.
        String localTime = TimeZone.getDefault().getID();
        ActionCodeSettings actionCodeSettings =
                ActionCodeSettings.newBuilder()
                        .setUrl("https://app-link.example:3535/api/user/validateFirebase?user=" + email + "&timezone="+localTime )
                        .setHandleCodeInApp(true)
                        .setIOSBundleId("com.cytetec.muska")
                        .setAndroidPackageName(
                                "com.cytetec.muska",
                                true, /* installIfNotAvailable */
                                "21"    /* minimumVersion */)
                        .setDynamicLinkDomain("links.example")
                        .build();

        // The dialog and stored email depend on task success. Failures land in the failure
        // listener, which logs the exception and toasts.
        auth.sendSignInLinkToEmail(email, actionCodeSettings)
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        DialogNoEmailSent();
                        SharedPreferences sharedPreferences = getSharedPreferences("AP", MODE_PRIVATE);
                        sharedPreferences.edit().putString("email", email).apply();
                    }
                }).addOnFailureListener(e -> {
                    e.printStackTrace();
                    Toast.makeText(getBaseContext(), getString(R.string.error_occurred), Toast.LENGTH_LONG).show();

                });
    }
    /**
     * Wires the screen's listeners. Next starts disabled and is enabled only by emailWatcher once
     * the field holds a valid email or phone number.
     */
    private void acao(){
        findViewById(R.id.lnNext).setEnabled(false);

        // The custom Facebook row forwards its click to the hidden LoginButton. This reuses that
        // button's permissions and its CallbackManager registration.
        findViewById(R.id.facebookloginln).setOnClickListener(v -> activitySingInBinding.loginButton.performClick());

        findViewById(R.id.lnSowPassword).setOnClickListener(v -> {

            PlayerConstants.showPassword(activitySingInBinding.password, (ImageView) findViewById(R.id.showpassword));

        });

        ((EditText)findViewById(R.id.searchvalue)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering starts at two characters. For each entry with a non-null name and
                // indicative, it does a case-insensitive substring match on either one. Typing
                // "po" keeps entries whose name or dial code contains "po". Shorter queries leave
                // the current list as it is.
                if(s.toString().length() >= 2) {
                    // The result list is rebuilt from scratch on every qualifying keystroke, not
                    // appended to.
                    searchIndicativo =  new ArrayList<>();
                    if(app.indicativos!= null && app.indicativos.size()>0){
                        for(int i=0; i<app.indicativos.size(); i++){
                            if(app.indicativos.get(i).getName()!= null && app.indicativos.get(i).getIndicative()!= null) {
                                if (app.indicativos.get(i).getName().toLowerCase().contains(s.toString().toLowerCase()) ||
                                    app.indicativos.get(i).getIndicative().toLowerCase().contains(s.toString().toLowerCase())) {
                                    searchIndicativo.add(app.indicativos.get(i));
                                }
                            }
                        }

                        // If nothing matches, the previous adapter stays in place, so the last
                        // non-empty result remains visible.
                        if(searchIndicativo.size()>0){
                            activitySingInBinding.rvCountry.setAdapter(new AdapterIndicativo(SingInActivity.this, searchIndicativo, false, false));
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Hides the country-code overlay and clears isShowing, keeping onBackPressed in step with
        // what is on screen.
        activitySingInBinding.close.setOnClickListener(v -> {
            activitySingInBinding.containerCountryCode.setVisibility(View.GONE);
            isShowing = false;
        });

        // The keyboard is hidden before the overlay opens so it does not cover the country list.
        activitySingInBinding.tvCode.setOnClickListener(v -> {
            isShowing = true;
            PlayerConstants.hideSoftKeyboard(this);
            activitySingInBinding.containerCountryCode.setVisibility(View.VISIBLE);
        });

        // emailWatcher owns all validation state for the main field. onClick detaches and
        // re-attaches it around its own edits.
        activitySingInBinding.email.addTextChangedListener(emailWatcher);

    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, here
     * the main thread. This lets sendUpdatesToUi touch views directly.
     */
    private final Handler handler = new Handler();
    /**
     * Scheduled by setupHandler when onCreate finds no country codes. After the delay it hides the
     * no-internet banner and the loader and rebinds the list to whatever app.indicativos holds at
     * that moment. If the field already contains a phone-like value of at least 7 characters, it
     * also fills tvCode with app.userIndicative.
     */
    private Runnable sendUpdatesToUi = new Runnable() {
        public void run() {
            activitySingInBinding.nointernet.setVisibility(View.GONE);
            // Drops any other pending copies of this runnable, so a single run finishes the retry.
            handler.removeCallbacks(sendUpdatesToUi);
            activitySingInBinding.loading.setVisibility(View.GONE);
            activitySingInBinding.rvCountry.setLayoutManager(new LinearLayoutManager((SingInActivity.this).getBaseContext()));
            activitySingInBinding.rvCountry.setNestedScrollingEnabled(false);
            activitySingInBinding.rvCountry.setAdapter(new AdapterIndicativo(SingInActivity.this, app.indicativos, false, false));

            if(isValidPhone(activitySingInBinding.email.getText().toString()) && activitySingInBinding.email.getText().toString().length() >= 7){
                activitySingInBinding.tvCode.setText(app.userIndicative);
            }
        }
    };

    /**
     * Removing before posting means repeated calls never leave more than one pending run. The
     * single run fires 5 000 ms after the last call.
     */
    private void setupHandler() {
        handler.removeCallbacks(sendUpdatesToUi);
        handler.postDelayed(sendUpdatesToUi,  5 * 1000); // 5 seconds
    }

    private void recaptcha(){
    }

    @Override
    public void onBackPressed() {

        // While the country overlay is open, Back only closes it. Otherwise the default Back
        // behaviour applies.
        if(isShowing){
            activitySingInBinding.containerCountryCode.setVisibility(View.GONE);
            isShowing = false;
        }else{
            super.onBackPressed();
        }

    }

    /**
     * Callbacks passed to Firebase phone verification in validateUserNumber. Each one first
     * dismisses the "sending code" progress dialog.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallback = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

        @Override
        public void onVerificationCompleted(@NonNull PhoneAuthCredential credential) {

            // Instant verification only dismisses the dialog; the screen changes only from
            // onCodeSent.
            if(progressDialog!= null){
                progressDialog.dismiss();
            }

        }

        @Override
        public void onVerificationFailed(@NonNull FirebaseException e) {

            if(progressDialog!= null){
                progressDialog.dismiss();
            }

            // Verification failures are logged and reported with a generic toast. The user stays
            // on this screen and can press Next again.
            e.printStackTrace();
            app.Toast(getString(R.string.error_occurred), getBaseContext());

        }

        @Override
        public void onCodeSent(@NonNull String verification, @NonNull PhoneAuthProvider.ForceResendingToken token) {
            super.onCodeSent(verification, token);
            if(progressDialog!= null){
                progressDialog.dismiss();
            }

            // Passes the typed number, the chosen dial code and Firebase's verification ID to
            // ConfirmNumberActivity. isFirebase marks the ID as coming from Firebase rather than
            // from the backend activation code sent by userValidateActivation.
            Intent intent = new Intent(SingInActivity.this, ConfirmNumberActivity.class);
            intent.putExtra("email", activitySingInBinding.email.getText().toString());
            // An empty indicative is sent while tvCode still shows the placeholder string, so the
            // next screen never receives the placeholder text.
            intent.putExtra("indicative", activitySingInBinding.tvCode.getText().toString().equalsIgnoreCase(getString(R.string.code)) ? "" : activitySingInBinding.tvCode.getText().toString());
            intent.putExtra("verification", verification);
            intent.putExtra("isFirebase", true);
            startActivity(intent);

        }

    };

    /**
     * Signs out of any cached Google account first, so the account chooser appears on every
     * attempt. A failure there is only logged. Request code 1234 is the value onActivityResult
     * checks to recognise the Google result.
     */
    private void signIn() {
        try{
            mGoogleSignInClient.signOut();
        }catch (Exception e){ e.printStackTrace();}

        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, 1234);
    }

    /**
     * Shows a title-less, cancelable dialog at full width and wrapped height, telling the user the
     * link email was sent. Its cancel view just dismisses it.
     */
    public void DialogNoEmailSent(){
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_email_sent);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);     //Make Width = Match-Parent and Height = Wrap-Content
        dialog.show();
        // The window background is replaced after show(), so only the layout's own drawing is
        // visible around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    @Override
    protected void attachBaseContext(Context base) {
        // LocaleHelper wraps the base context before any resources load. Strings such as
        // R.string.code and R.string.login then resolve in the chosen language, and the equality
        // checks in this class depend on that.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled. A cancelled Google or Facebook result is ignored
        // here.
        if (resultCode == RESULT_OK) {
            // 1234 identifies the Google intents from signIn and signInI. Every other request code
            // is treated as a Facebook result and passed to callbackManager, which FaceBookSetup
            // created in onCreate.
            if (requestCode == 1234) {
                if (data != null) {
                    GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                    handleSignInResult(result);
                }
            } else {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * On success, the account's display name is sent as both name and username, with the photo URL
     * or an empty string, under the "google_id" key. Any failure shows a loading-error toast.
     */
    private void handleSignInResult(GoogleSignInResult result) {

        if (result.isSuccess()) {

            GoogleSignInAccount acct = result.getSignInAccount();

            String image = acct.getPhotoUrl() != null ? acct.getPhotoUrl().toString() : "";
            String name = acct.getDisplayName();
            String nickName = acct.getDisplayName();
            String email = acct.getEmail();
            String id = acct.getId();


            userSocialRegister(name, nickName, email, "google", id, "google_id", app.countryCode != null?app.countryCode :"AC", image);

        } else {
            app.Toast(getString(R.string.error_no_carregamento), getBaseContext());
        }
    }

    /**
     * An alternative Google entry point through the GoogleApiClient. It uses the same request
     * code, so its result follows the same path in onActivityResult.
     */
    private void signInI() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, 1234);
    }

    /**
     * The order matters. The binding must exist before FaceBookSetup configures loginButton and
     * before acao attaches listeners. Google options request the email and an ID token;
     * enableAutoManage ties the client to this activity's lifecycle and reports failures to
     * onConnectionFailed. The country list and Firebase language are set before acao runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FacebookSdk.setIsDebugEnabled(true);
        activitySingInBinding = DataBindingUtil.setContentView(this, R.layout.activity_sing_in);
        activitySingInBinding.setAcao(this);

        app = (App) getApplication();

        // Missing Play services only triggers an indefinite warning; setup continues.
        if (!app.isGooglePlayServicesAvailable(this)) {
            Snackbar.make(activitySingInBinding.email,"Google play services unavailable", Snackbar.LENGTH_INDEFINITE).show();
        }

        serviceGenerator = ServiceGenerator.getInstance();


        FaceBookSetup();

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .build();

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        try {

            // An empty code list shows the no-internet banner and schedules a rebind 5 seconds
            // later. If app.indicativos is null, size() throws and the catch skips the whole list
            // setup without stopping onCreate.
            if(app.indicativos.size() == 0){
                activitySingInBinding.nointernet.setVisibility(View.VISIBLE);
                setupHandler();
            }

            activitySingInBinding.loading.setVisibility(View.GONE);
            activitySingInBinding.rvCountry.setLayoutManager(new LinearLayoutManager(this.getBaseContext()));
            activitySingInBinding.rvCountry.setNestedScrollingEnabled(false);
            activitySingInBinding.rvCountry.setAdapter(new AdapterIndicativo(this, app.indicativos, false, false));
        }catch (Exception e){e.printStackTrace();}

        //Init Firebase Auth
        auth = FirebaseAuth.getInstance();

        // Makes Firebase-sent messages, such as the SMS code, use the app language, or "en" when
        // none is set.
        auth.setLanguageCode(app.lingua != null?app.lingua:"en");

       acao();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the token tracker when the screen is destroyed. FaceBookSetup's Graph response may
        // already have stopped it.
        tracker.stopTracking();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the ServiceGenerator singleton so network calls made after resuming use the
        // current instance.
        serviceGenerator = ServiceGenerator.getInstance();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Applies a chosen dial code to tvCode and closes the overlay. Once tvCode differs from the
     * placeholder, onClick can proceed with number validation.
     */
    public void setIndicativo(String value){
        activitySingInBinding.containerCountryCode.setVisibility(View.GONE);
        activitySingInBinding.tvCode.setText(value);
        isShowing = false;
    }

    private void userValidate(String indicative){

        findViewById(R.id.lnNext).setEnabled(false);
        findViewById(R.id.marker_progress).setVisibility(View.VISIBLE);
        JsonObject jsonObject = new JsonObject();

        String field = "";

        if(indicative.length() == 0){
            indicative = activitySingInBinding.email.getText().toString();
            field = "email";
        }else{
            jsonObject.addProperty("phone_number", activitySingInBinding.email.getText().toString());
            field = "indicative";
        }

        jsonObject.addProperty(field, indicative);

        serviceGenerator.getApiNode()
                .verifyUserNode(jsonObject)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {

                            // Next is re-enabled as soon as any response arrives, whatever its
                            // content.
                            findViewById(R.id.lnNext).setEnabled(true);
                            // The body can be read only once. A null body throws, and the catch
                            // below then hides the spinner and toasts.
                            if(response.body().string().equalsIgnoreCase("true")){

                                Animation animationSlide = AnimationUtils.loadAnimation(getBaseContext(), R.anim.left_anim);
                                activitySingInBinding.lnPassword.setAnimation(animationSlide);
                                activitySingInBinding.lnPassword.setVisibility(View.VISIBLE);
                                activitySingInBinding.numWithoutZero.setVisibility(View.GONE);
                                findViewById(R.id.marker_progress).setVisibility(View.GONE);
                                // Changing the label to the login string is what makes the next
                                // onClick on Next send the password login.
                                activitySingInBinding.entrar.setText(getResources().getString(R.string.login));

                            }else {

                                // The spinner is hidden here for email, but for a number it stays
                                // visible until validateUserNumber's callback hides it.
                                if(isValidEmail){
                                    userValidateActivation(activitySingInBinding.email.getText().toString());
                                    findViewById(R.id.marker_progress).setVisibility(View.GONE);
                                }else if(isValidNumber){
                                    validateUserNumber();
                                }

                            }

                        }catch (Exception e){
                            e.printStackTrace();
                            findViewById(R.id.marker_progress).setVisibility(View.GONE);
                            app.Toast(getString(R.string.error_occurred), getBaseContext());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        activitySingInBinding.lnNext.setEnabled(true);
                        findViewById(R.id.marker_progress).setVisibility(View.GONE);
                        app.Toast(getString(R.string.no_internet_connection), getBaseContext());
                        t.printStackTrace();
                    }
                });

    }

    /**
     * Reclassifies the field on every change. A phone pattern of at least 7 trimmed characters
     * gives number mode: tvCode shows, the field is capped at 12 characters, and Next is enabled.
     * Otherwise a value passing PlayerConstants.validar gives email mode with a 50-character cap.
     * Anything else disables Next and hides the password step.
     */
    TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Clearing the field resets both mode flags and restores the email icon and
            // 50-character limit. The branches below then run on the empty text as well.
            if(s.length() == 0){
                isValidEmail = false;
                isValidNumber = false;
                InputFilter[] filterArray = new InputFilter[1];
                filterArray[0] = new InputFilter.LengthFilter(50);
                activitySingInBinding.email.setFilters(filterArray);
                findViewById(R.id.lnNext).setEnabled(false);

                activitySingInBinding.tvCode.setVisibility(View.INVISIBLE);
                activitySingInBinding.imgEmail.setVisibility(View.VISIBLE);
                activitySingInBinding.numWithoutZero.setVisibility(View.VISIBLE);
            }

            // Once an email has been validated, any edit that makes the text differ from the value
            // at the last Next press leaves the password step. It also resets the button label to
            // "next", so onClick will not attempt a login with the changed value.
            if(isValidEmail && !lastEmail.equalsIgnoreCase(s.toString())){
                findViewById(R.id.lnNext).setBackgroundResource(R.drawable.entrar_shape_disable);
                activitySingInBinding.entrar.setTextColor(Color.parseColor("#19233a"));
                activitySingInBinding.entrar.setText(getResources().getString(R.string.next));
                isValidEmail = false;
                activitySingInBinding.lnPassword.setVisibility(View.INVISIBLE);
                activitySingInBinding.tvCode.setText(getString(R.string.code));
            }

            // The phone check runs first, so a digits-only value such as "912345678" (nine
            // characters) is treated as a number even if the email check would also accept it.
            if(isValidPhone(activitySingInBinding.email.getText().toString()) && activitySingInBinding.email.getText().toString().trim().length() >= 7){
                findViewById(R.id.lnNext).setBackgroundResource(R.drawable.gradient_botao_novo);
                activitySingInBinding.entrar.setTextColor(Color.parseColor("#ffffff"));
                isValidNumber = true;
                isValidEmail = false;
                activitySingInBinding.tvCode.setVisibility(View.VISIBLE);
                activitySingInBinding.imgEmail.setVisibility(View.INVISIBLE);
                activitySingInBinding.rlTipo.setVisibility(View.VISIBLE);
                findViewById(R.id.lnNext).setEnabled(true);
                // In number mode each keystroke sets tvCode to app.userIndicative.
                activitySingInBinding.tvCode.setText(app.userIndicative);
                InputFilter[] filterArray = new InputFilter[1];
                // A 12-character cap for numbers. Switching back to email or an invalid value
                // restores 50.
                filterArray[0] = new InputFilter.LengthFilter(12);
                activitySingInBinding.email.setFilters(filterArray);
            }else if(PlayerConstants.validar(activitySingInBinding.email.getText().toString())){
                findViewById(R.id.lnNext).setBackgroundResource(R.drawable.gradient_botao_novo);
                activitySingInBinding.entrar.setTextColor(Color.parseColor("#ffffff"));
                isValidEmail = true;
                isValidNumber = false;
                activitySingInBinding.imgEmail.setVisibility(View.VISIBLE);
                activitySingInBinding.tvCode.setVisibility(View.INVISIBLE);
                activitySingInBinding.rlTipo.setVisibility(View.VISIBLE);
                activitySingInBinding.tvCode.setText(getString(R.string.code));
                InputFilter[] filterArray = new InputFilter[1];
                filterArray[0] = new InputFilter.LengthFilter(50);
                activitySingInBinding.email.setFilters(filterArray);
                findViewById(R.id.lnNext).setEnabled(true);
            }else{
                InputFilter[] filterArray = new InputFilter[1];
                filterArray[0] = new InputFilter.LengthFilter(50);
                activitySingInBinding.email.setFilters(filterArray);
                findViewById(R.id.lnNext).setEnabled(false);
                findViewById(R.id.lnNext).setBackgroundResource(R.drawable.entrar_shape_disable);
                activitySingInBinding.entrar.setTextColor(Color.parseColor("#19233a"));
                activitySingInBinding.entrar.setText(getResources().getString(R.string.next));
                isValidEmail = false;
                activitySingInBinding.lnPassword.setVisibility(View.INVISIBLE);
                findViewById(R.id.lnNext).setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Called by the auto-managed GoogleApiClient when its connection fails. It only shows a
        // loading-error toast.
        app.Toast(getString(R.string.error_no_carregamento), getBaseContext());
    }

    /**
     * The nested id checks route three views. The forgot view opens RecoverPasswordActivity, the
     * Google row calls signIn, and Next runs the main flow. Inside that flow, the button label
     * (login or not) and the mode flags choose between password login, number validation and email
     * validation.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.forgot) {
            if (id != R.id.googleSigninln) {
                if (id == R.id.lnNext) {
                    app.animationButton(activitySingInBinding.lnNext);
                    boolean isLogin = activitySingInBinding.entrar.getText().toString()
                            .equalsIgnoreCase(getString(R.string.login));
                    String empty = "";
                    if (isLogin) {
                        // An empty password sends nothing and gives no feedback.
                        if (activitySingInBinding.password.getText().toString().length() > 0) {
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("user", activitySingInBinding.email.getText().toString());
                            jsonObject.addProperty("password", activitySingInBinding.password.getText().toString());
                            jsonObject.addProperty("timezone", TimeZone.getDefault().getID());
                            jsonObject.addProperty("lang", app.lingua);
                            jsonObject.addProperty("device", "Android");
                            // The dial code is sent only after one has been chosen; with the
                            // placeholder still shown, an empty string goes instead.
                            jsonObject.addProperty("indicative",
                                    !activitySingInBinding.tvCode.getText().toString()
                                    .equalsIgnoreCase(getString(R.string.code))
                                    ? activitySingInBinding.tvCode.getText().toString() : empty);
                            userLogin(jsonObject);
                        }
                    } else if (isValidNumber) {
                        // drop a leading 0 or 1 from the typed number
                        if (activitySingInBinding.email.getText().toString().startsWith("0")
                                || activitySingInBinding.email.getText().toString().startsWith("1")) {
                            activitySingInBinding.email.removeTextChangedListener(emailWatcher);
                            EditText email = activitySingInBinding.email;
                            email.setText(email.getText().toString()
                                    .substring(1, activitySingInBinding.email.getText().length()));
                            activitySingInBinding.email.addTextChangedListener(emailWatcher);
                        }
                        String code = getResources().getString(R.string.code);
                        // Number mode without a chosen country code stops here with a toast. This
                        // return happens before lastEmail is updated.
                        if (activitySingInBinding.tvCode.getText().toString().equalsIgnoreCase(code)) {
                            app.Toast(getString(R.string.messagecountry), getBaseContext());
                            return;
                        }
                        userValidate(activitySingInBinding.tvCode.getText().toString());
                    } else if (isValidEmail) {
                        userValidate("");
                    }
                    // Recorded after every Next press that gets this far. emailWatcher compares
                    // later edits against it.
                    lastEmail = activitySingInBinding.email.getText().toString();
                }
            } else {
                signIn();
            }
        } else {
            startActivity(new Intent(this, RecoverPasswordActivity.class));
        }
    }

    /**
     * Shows a non-cancelable progress dialog and posts the credentials. processResponse or
     * onFailure dismisses the dialog, so the user cannot interact until the request ends.
     */
    private void userLogin(JsonObject jsonObject){
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle2);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.loginin));
        progressDialog.show();

        Log.e("LOGIN", "==============");

        serviceGenerator.getApiNode()
                .userLoginNode(jsonObject)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        processResponse(response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                        progressDialog.dismiss();
                        app.Toast(getString(R.string.no_internet_connection), getBaseContext());
                    }
                });
    }
    /**
     * Builds the social-register payload. fieldId names the key under which the provider's user ID
     * is stored ("facebook_id" or "google_id"), "type" records the provider, and type_user is
     * fixed at 2. The reply goes through the same processResponse as password login.
     */
    private void userSocialRegister(String name, String nickName, String email, String from, String id, String fieldId, String countryCode, String image){

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("username", nickName);
        jsonObject.addProperty("email", email);
        jsonObject.addProperty("type_user", 2);
        jsonObject.addProperty("lang", app.lingua);
        jsonObject.addProperty(fieldId, id);
        jsonObject.addProperty("type", from);
        // Upper-casing with Locale.ROOT keeps the result independent of the device language. For
        // example, the Turkish locale would otherwise turn "i" into a dotted capital.
        jsonObject.addProperty("country_code", countryCode.toUpperCase(Locale.ROOT));
        jsonObject.addProperty("image", image);

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle2);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.loginin));
        progressDialog.show();

        serviceGenerator.getApiNode()
                .userSocialRegisterNode(jsonObject)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        processResponse(response);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                        progressDialog.dismiss();

                        app.Toast(getString(R.string.no_internet_connection), getBaseContext());

                    }
                });
    }

    /**
     * Dismisses the dialog first. A successful reply must be JSON with a "token" field. Existing
     * user rows are deleted before the token is inserted, so the database keeps a single session.
     * The token is also set on app.AuthorizationNode and saved in the "AP" preferences as
     * "token_node". An error reply must be JSON with an "error" message, which is shown as a
     * toast.
     */
    private void processResponse(Response<ResponseBody> response){

        if(progressDialog != null) {
            progressDialog.dismiss();
        }

        try {

            if(response.isSuccessful()) {
                JSONObject json = new JSONObject(response.body().string());

                DatabaseHandler db = new DatabaseHandler(getBaseContext());

                db.deleteAllUser();

                String token = json.getString("token");
                db.insertNewUser(token);

                app.AuthorizationNode = token;

                SharedPreferences sharedPreferences = getSharedPreferences("AP", Context.MODE_PRIVATE);
                sharedPreferences.edit().putString("token_node", token).apply();

                Intent intent = new Intent(this, ButtonBarActivity.class);
                // CLEAR_TASK with NEW_TASK removes this screen and everything under it, so Back
                // from the main screen does not return to sign-in.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }else{

                JSONObject json = new JSONObject(response.errorBody().string());
                Toast.makeText(getBaseContext(), json.getString("error"), Toast.LENGTH_LONG).show();

            }


        } catch (Exception e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }

    /**
     * Requests an activation code for the typed user with the app language, adding the dial code
     * when in number mode. A successful JSON reply's "code" is passed to ConfirmNumberActivity as
     * the "verification" extra. A non-success reply shows app.numberErrorMessage.
     */
    private void userValidateActivation(String email) {

        JsonObject entradeObj = new JsonObject();
        if(isValidEmail){
            entradeObj.addProperty("user", email);
        }else{
            entradeObj.addProperty("user", email);
        }
        entradeObj.addProperty("lang", app.lingua);
        if(isValidNumber){
            entradeObj.addProperty("indicative", activitySingInBinding.tvCode.getText().toString());
        }

        serviceGenerator.getApiNode()
                .userValidateActivationNode(entradeObj)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            if(response.isSuccessful()){
                                JSONObject json = new JSONObject(response.body().string());
                                Intent intent = new Intent(SingInActivity.this, ConfirmNumberActivity.class);
                                intent.putExtra("email", activitySingInBinding.email.getText().toString());
                                intent.putExtra("indicative", activitySingInBinding.tvCode.getText().toString().equalsIgnoreCase(getString(R.string.code)) ? "" : activitySingInBinding.tvCode.getText().toString());
                                // Unlike onCodeSent, no isFirebase extra is added, so the next
                                // screen gets a backend code rather than a Firebase verification
                                // ID.
                                intent.putExtra("verification", json.getString("code"));
                                startActivity(intent);
                            }else{
                                app.numberErrorMessage(SingInActivity.this);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), getString(R.string.error_occurred), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // On failure the spinner is hidden here; the success path leaves that to
                        // userValidate's callback.
                        app.Toast(getString(R.string.no_internet_connection), getBaseContext());
                        findViewById(R.id.marker_progress).setVisibility(View.GONE);
                    }
                });

    }

    /**
     * Filtered country list for the search box, replaced on each query of two or more characters.
     */
    private ArrayList<Indicativo> searchIndicativo;

    private boolean isValidPhone(String phone) {
        // Uses Android's built-in phone pattern, which accepts digits mixed with common
        // separators. emailWatcher adds the minimum length of 7.
        return Patterns.PHONE.matcher(phone).matches();
    }
    /**
     * Sends the dial code and typed number to the backend for a validity check. If
     * "is_valid_number" is true, it starts Firebase phone verification with a 90-second timeout
     * and mCallback. Otherwise it shows app.numberErrorMessage. The spinner is hidden as soon as
     * any response or failure arrives.
     */
    private void validateUserNumber(){

        String code = "";

        if(app.indicativos!= null){
            for(int i=0; i<app.indicativos.size(); i++){
                if(app.indicativos.get(i).getIndicative().equalsIgnoreCase(activitySingInBinding.tvCode.getText().toString())){
                    code = app.indicativos.get(i).getCode();
                    break;
                }
            }
        }

        JsonObject jsonObject = new JsonObject();
        // The backend receives the concatenation as typed, spaces included. "carrier" is the
        // literal string "null", not a JSON null.
        jsonObject.addProperty("number", activitySingInBinding.tvCode.getText().toString() + activitySingInBinding.email.getText().toString());
        jsonObject.addProperty("carrier", "null");

         serviceGenerator.getApiNode()
                .validateUserNumberNode(jsonObject)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            findViewById(R.id.marker_progress).setVisibility(View.GONE);
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            boolean isValid = jsonObject.getBoolean("is_valid_number");
                            if(isValid){

                                // This dialog stays up until one of mCallback's methods dismisses
                                // it.
                                progressDialog = new ProgressDialog(SingInActivity.this, R.style.MyAlertDialogStyle2);
                                progressDialog.setCancelable(false);
                                progressDialog.setMessage(getString(R.string.sending_verification_code));
                                progressDialog.show();

                                String phoneNumber = activitySingInBinding.tvCode.getText().toString() + activitySingInBinding.email.getText().toString();

                                // Firebase needs the number without whitespace: "+351" followed by
                                // "912 345 678" becomes "+351912345678".
                                phoneNumber = phoneNumber.replaceAll("\\s+","");

                                PhoneAuthOptions options =
                                        PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                                                .setPhoneNumber(phoneNumber)       // Phone number to verify
                                                .setTimeout(90L, TimeUnit.SECONDS) // Timeout and unit
                                                .setActivity(SingInActivity.this)                 // Activity (for callback binding)
                                                .setCallbacks(mCallback)          // OnVerificationStateChangedCallbacks
                                                .build();
                                PhoneAuthProvider.verifyPhoneNumber(options);


                            }else{
                                app.numberErrorMessage(SingInActivity.this);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            findViewById(R.id.marker_progress).setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network failure hides the spinner without a toast, unlike the other
                        // calls in this class.
                        findViewById(R.id.marker_progress).setVisibility(View.GONE);
                    }
                });
    }

}
