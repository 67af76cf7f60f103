/*
 * Confirms a phone number or email address with a one-time code before registration or password
 * recovery. onCreate reads the intent extras, shows either phone or email mode, and calls acao,
 * which starts a 90-second resend timer and attaches the search and input watchers. Pressing next
 * while Edited is true asks the backend through userValidate whether the account exists. If it
 * does not, a code is requested from the backend (userValidateActivation) or from Firebase
 * (sendFirebaseCode). Pressing next otherwise checks the typed code and launchDismissDlg routes to
 * RegisterActivity or ChangePasswordActivity. The flags Edited, isValidEmail and isValidNumber and
 * the string verification are written by watchers and callbacks and read by onClick.
 */
package com.cytetec.muska;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytetec.muska.adapter.AdapterIndicativoConfirmNum;
import com.cytetec.muska.databinding.ActivityConfirmNumberBinding;
import com.cytetec.muska.object.Indicativo;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.PlayerConstants;
import com.cytetec.muska.util.ServiceGenerator;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmNumberActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Network country ISO code from TelephonyManager; may be empty, and the email watcher uses it
     * only to preselect a dial code.
     */
    private String countryCodeValue;
    private ActivityConfirmNumberBinding confirmNumberBinding;
    /**
     * Dial code passed in by the caller; an empty string puts the screen in email mode.
     */
    private String indicative = "";
    private String email;
    /**
     * True after the edit button is tapped, until a new code has been sent; it makes next request
     * a code instead of checking one.
     */
    private boolean Edited = false;
    /**
     * Set only by the email watcher, and never true together with isValidNumber; both are cleared
     * when the field is emptied.
     */
    private boolean isValidEmail = false;
    private boolean isValidNumber = false;
    private CountDownTimer countDownTimer;
    private ServiceGenerator serviceGenerator;
    /**
     * Chooses where a confirmed code leads: registration when false, password change when true.
     */
    private boolean isRecover = false;
    /**
     * When true, the code goes through Firebase phone auth and verification holds a Firebase
     * verification id instead of the code itself.
     */
    private boolean isFirebase = false;
    private Utilizador user;
    private ProgressDialog progressDialog;
    private FirebaseAuth auth;
    /**
     * Either the code returned by the backend, compared as plain text in onClick, or the Firebase
     * verification id passed to getCredential.
     */
    private String verification;
    private App app;
    /**
     * Rebuilt on each search keystroke of two or more characters, holding only the matching
     * entries of app.indicativos.
     */
    private ArrayList<Indicativo> searchIndicativo;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so resources resolve in the locale chosen through LocaleHelper.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Handles the three buttons by view id: next (request or check a code), resend, and edit.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.lnNext) {
            // Edit mode: the contact field was changed, so a fresh code must be requested before
            // any check.
            if (Edited) {
                // Both inputs are locked while the request runs so the value sent cannot change
                // under it.
                confirmNumberBinding.email.setEnabled(false);
                confirmNumberBinding.tvindicative.setEnabled(false);

                // Clears any earlier code, because the code about to be sent replaces it.
                confirmNumberBinding.verficationcode.setText("");
                progressDialog = new ProgressDialog(this,R.style.MyAlertDialogStyle2);
                progressDialog.setCancelable(false);

                progressDialog.setMessage(getResources().getString(R.string.loading));
                progressDialog.show();
                if (isValidNumber) {
                    String isCodigo = getResources().getString(R.string.code);
                    // The dial-code label still showing the R.string.code placeholder means no
                    // country was picked, so the request is blocked with a message.
                    if (!confirmNumberBinding.tvindicative.getText().toString().equalsIgnoreCase(isCodigo)) {
                        // Disabled to block repeat taps; the failure handlers and the code-sent
                        // handlers enable it again.
                        findViewById(R.id.lnNext).setEnabled(false);
                        userValidate(confirmNumberBinding.tvindicative.getText().toString());
                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(getBaseContext(), R.string.messagecountry, Toast.LENGTH_LONG).show();
                    }
                } else if (isValidEmail) {
                    findViewById(R.id.lnNext).setEnabled(false);
                    userValidate("");
                } else {
                    // Neither a valid phone nor a valid email was typed, so the fields are
                    // unlocked again.
                    progressDialog.dismiss();
                    confirmNumberBinding.email.setEnabled(true);
                    confirmNumberBinding.tvindicative.setEnabled(true);
                }
            } else {
                try {
                    if (isFirebase) {
                        // Pairs the stored Firebase verification id with the typed code; the
                        // sign-in result decides the dialog shown.
                        PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verification, confirmNumberBinding.verficationcode.getText().toString());
                        auth.signInWithCredential(credential)
                                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                                    @Override
                                    public void onComplete(@NonNull Task<AuthResult> task) {
                                        if (task.isSuccessful()) {
                                            showResultDialog(ConfirmNumberActivity.this, "Success");
                                        } else {
                                            showResultDialog(ConfirmNumberActivity.this, "Error");
                                        }
                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                e.printStackTrace();
                                Toast.makeText(ConfirmNumberActivity.this.getBaseContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                            }
                        });
                    } else {
                        // Backend mode: an exact, case-sensitive string match against the code
                        // from userValidateActivation.
                        if (verification.equals(confirmNumberBinding.verficationcode.getText().toString())) {
                            launchDismissDlg("Success");
                        } else {
                            launchDismissDlg("Error");
                        }
                    }

                } catch (Exception e) {
                    // Any exception while checking, for example while building the credential,
                    // shows the error dialog.
                    e.printStackTrace();
                    launchDismissDlg("Error");
                }
            }
        } else if (view.getId() == R.id.codeResend) {
            // Resend: the old code is cleared and the resend link is dimmed until the timer
            // finishes.
            confirmNumberBinding.verficationcode.setText("");
            confirmNumberBinding.codeResend.setEnabled(false);
            // The 0x20 alpha prefix makes this a faint version of the enabled color used in
            // onFinish.
            confirmNumberBinding.codeResend.setTextColor(Color.parseColor("#205298e5"));
            confirmNumberBinding.codeText.setVisibility(View.VISIBLE);
            countDownTimer.start();
            String number;
            // The placeholder label marks email mode, so the raw field text is sent without a dial
            // code.
            if (confirmNumberBinding.tvindicative.getText().toString().equals(getResources().getString(R.string.code))) {
                number = confirmNumberBinding.email.getText().toString();
                userValidateActivation(number);
            } else {
                //Resend via Firebase when enabled
                number = confirmNumberBinding.tvindicative.getText().toString() + confirmNumberBinding.email.getText().toString();
                // Reads the same extra that set isFirebase in onCreate.
                if (getIntent().getBooleanExtra("isFirebase", false)) {
                    sendFirebaseCode(number);
                } else {
                    userValidateActivation(number);
                }
            }
        } else if (view.getId() == R.id.edit) {
            // Opens edit mode: next stays disabled until the input watcher sees a valid phone or
            // email, and the timer is stopped.
            Edited = true;
            confirmNumberBinding.email.setEnabled(true);
            confirmNumberBinding.lnNext.setEnabled(false);
            confirmNumberBinding.lnNext.setBackgroundResource(R.drawable.entrar_shape_disable);
            confirmNumberBinding.entrar.setTextColor(Color.parseColor("#19233a"));
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout; setAcao hands this activity to the layout as its click
        // handler.
        confirmNumberBinding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_number);
        confirmNumberBinding.setAcao(this);
        confirmNumberBinding.toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(confirmNumberBinding.toolbar);
        getSupportActionBar().setTitle("");
        final TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // TelephonyManager gives a lowercase two-letter code, or an empty string when there is no
        // network, which the watcher skips.
        countryCodeValue = tm.getNetworkCountryIso();
        app = (App) getApplication();
        auth = FirebaseAuth.getInstance();
        // Firebase sends its SMS in the app's chosen language.
        auth.setLanguageCode(app.lingua);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        indicative = getIntent().getStringExtra("indicative");
        email = getIntent().getStringExtra("email");
        verification = getIntent().getStringExtra("verification");
        // hasExtra together with the false default makes a missing extra count as false.
        isRecover = getIntent().hasExtra("isRecover") && getIntent().getBooleanExtra("isRecover", false);
        isFirebase = getIntent().hasExtra("isFirebase") && getIntent().getBooleanExtra("isFirebase", false);
        // Needs the indicative extra to be present; an empty value switches the title and icon to
        // email verification.
        if (indicative.length() == 0) {
            confirmNumberBinding.tvindicative.setVisibility(View.GONE);
            confirmNumberBinding.imgEmail.setVisibility(View.VISIBLE);
            confirmNumberBinding.title.setText(getString(R.string.verifyemail));
        } else {
            confirmNumberBinding.tvindicative.setVisibility(View.VISIBLE);
            confirmNumberBinding.tvindicative.setText(indicative);
            confirmNumberBinding.title.setText(getString(R.string.verify_phone));
        }
        serviceGenerator = ServiceGenerator.getInstance();
        confirmNumberBinding.rvCountry.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        confirmNumberBinding.rvCountry.setNestedScrollingEnabled(false);
        // The country picker starts with the full list; the search watcher swaps in filtered lists
        // later.
        confirmNumberBinding.rvCountry.setAdapter(new AdapterIndicativoConfirmNum(this, app.indicativos));
        confirmNumberBinding.email.setText(email);
        // Runs after the binding exists, because acao starts the timer and wires listeners on
        // bound views.
        acao();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so its ticks do not update views after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so the menu event is always treated as handled.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Asks the backend whether the typed email or phone already belongs to an account; the
     * parameter is added as "indicative" only for phone numbers.
     */
    private void userValidate(String indicativo) {
        JsonObject object = new JsonObject();
        // The same field carries either an email or a phone number, and the flags decide the JSON
        // key.
        if (isValidEmail)
            object.addProperty("email", confirmNumberBinding.email.getText().toString());
        else
            object.addProperty("phone_number", confirmNumberBinding.email.getText().toString());

        if (isValidNumber)
            object.addProperty("indicative", indicativo);

        Call<ResponseBody> call;
        // Sent asynchronously; Retrofit runs both callbacks on the main thread, so views can be
        // touched there directly.
        call = ServiceGenerator.getApiNode().verifyUserNode(object);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                try {
                    // A body of "true" (case ignored) means the account is already taken. Anything
                    // else starts code delivery. A non-2xx response has a null body, which throws
                    // and lands in the catch.
                    if (response.body().string().equalsIgnoreCase("true")) {
                        AlertDialog(ConfirmNumberActivity.this, getString(R.string.accountused));
                    } else {
                        if (isValidEmail) {
                            requestActivation(ConfirmNumberActivity.this, confirmNumberBinding.email.getText().toString());
                        } else if (isValidNumber) {
                            // Joins dial code and number, e.g. "+351" and "912345678" give
                            // "+351912345678".
                            String indicativo = confirmNumberBinding.tvindicative.getText().toString() + confirmNumberBinding.email.getText().toString();
                            if (isFirebase) {
                                sendFirebaseCode(indicativo);
                            } else {
                                requestActivation(ConfirmNumberActivity.this, indicativo);
                            }
                        }
                    }
                } catch (Exception e) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    e.printStackTrace();
                    // Unlocks the inputs and the next button so the user can try again after the
                    // error dialog.
                    confirmNumberBinding.lnNext.setEnabled(true);
                    confirmNumberBinding.email.setEnabled(true);
                    confirmNumberBinding.tvindicative.setEnabled(true);
                    launchDismissDlg("Error");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                confirmNumberBinding.lnNext.setEnabled(true);
                // Only the next button is enabled again here, and the user sees a connectivity
                // toast.
                app.Toast(getString(R.string.no_internet_connection), ConfirmNumberActivity.this.getBaseContext());
            }
        });
    }

    /**
     * Requests a code from the backend for an email or a full phone number, sent as "user"; the
     * reply's "code" becomes the value onClick compares against.
     */
    private void userValidateActivation(String number) {
        JsonObject object = new JsonObject();
        object.addProperty("user", number);
        Call<ResponseBody> call;
        call = ServiceGenerator.getApiNode().userValidateActivationNode(object);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // The resend countdown restarts on any reply, successful or not.
                countDownTimer.start();
                try {
                    confirmNumberBinding.codeResend.setTextColor(Color.parseColor("#205298e5"));
                    confirmNumberBinding.codeResend.setEnabled(false);
                    // The body is parsed before the status check, so an empty or non-JSON body
                    // throws and is caught below without changing verification.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (response.isSuccessful()) {
                        verification = jsonObject.getString("code");
                        // Leaving edit mode makes the next tap check the typed code instead of
                        // requesting another.
                        Edited = false;
                        confirmNumberBinding.lnNext.setEnabled(true);
                        app.Toast(getString(R.string.codesended), ConfirmNumberActivity.this.getBaseContext());
                    }
                } catch (Exception t) {
                    t.printStackTrace();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                confirmNumberBinding.lnNext.setEnabled(true);
                app.Toast(getString(R.string.no_internet_connection), ConfirmNumberActivity.this.getBaseContext());
            }
        });
    }

    /**
     * Starts Firebase SMS verification; the number must include its dial code, and the outcome
     * arrives only through mCallback.
     */
    private void sendFirebaseCode(String number) {
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder()
                        .setPhoneNumber(number)
                        .setTimeout(60L, TimeUnit.SECONDS)
                        .setActivity(this)
                        .setCallbacks(mCallback)
                        .build();
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    private void acao() {
        // 90 seconds in total, ticking every 500 ms; the tick shows whole seconds, e.g. 89500 ms
        // left shows 89.
        countDownTimer = new CountDownTimer(90 * 1000, 500) {
            @Override
            public void onTick(long l) {
                confirmNumberBinding.codeText.setText(getString(R.string.erro_no_envio) + " " + getString(R.string.wait) + " " + l / 1000 + " " + getString(R.string.seconds));
            }

            @Override
            public void onFinish() {
                // When time runs out the wait text is hidden and resend becomes tappable at full
                // color.
                confirmNumberBinding.codeText.setVisibility(View.GONE);
                confirmNumberBinding.codeResend.setEnabled(true);
                confirmNumberBinding.codeResend.setTextColor(Color.parseColor("#5298e5"));
            }
        }.start();

        EditText searchValue = findViewById(R.id.searchvalue);
        searchValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The search starts at two characters; shorter input leaves the current list as it
                // is.
                if (charSequence.toString().length() >= 2) {
                    searchIndicativo = new ArrayList<Indicativo>();
                    if (app.indicativos != null) {
                        if (app.indicativos.size() > 0) {
                            for (int j = 0; j < app.indicativos.size(); j++) {
                                if (app.indicativos.get(j).getName() != null &&
                                        app.indicativos.get(j).getIndicative() != null) {
                                    // A case-insensitive substring match on country name or dial
                                    // code, e.g. "po" matches a name containing "Po".
                                    if (app.indicativos.get(j).getName().toLowerCase().contains(charSequence.toString().toLowerCase()) ||
                                            app.indicativos.get(j).getIndicative().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                        searchIndicativo.add(app.indicativos.get(j));
                                    }
                                }
                            }
                            // An empty result keeps the previous list instead of showing an empty
                            // one.
                            if (searchIndicativo.size() > 0) {
                                confirmNumberBinding.rvCountry.setAdapter(new AdapterIndicativoConfirmNum(ConfirmNumberActivity.this, searchIndicativo));
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //Close country code layout
        confirmNumberBinding.close.setOnClickListener(view -> confirmNumberBinding.containerCountryCode.setVisibility(View.GONE));

        confirmNumberBinding.tvindicative.setOnClickListener(view -> {
            // The country picker opens only in edit mode, so the dial code is fixed while a code
            // is being checked.
            if(Edited) {
                PlayerConstants.hideSoftKeyboard(ConfirmNumberActivity.this);
                confirmNumberBinding.containerCountryCode.setVisibility(View.VISIBLE);
            }

        });

        confirmNumberBinding.email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Emptying the field clears both validity flags before the checks below run.
                if (s.length() == 0) {
                    isValidEmail = false;
                    isValidNumber = false;
                }

                // Treated as a phone number when the platform phone pattern matches and at least
                // seven non-blank characters remain; otherwise the email check is tried.
                if (checkValidPhone(ConfirmNumberActivity.this, confirmNumberBinding.email.getText().toString())
                        && confirmNumberBinding.email.getText().toString().trim().length() >= 7) {
                    confirmNumberBinding.entrar.setTextColor(Color.parseColor("#ffffff"));
                    confirmNumberBinding.lnNext.setEnabled(true);
                    confirmNumberBinding.lnNext.setBackgroundResource(R.drawable.gradient_botao_novo);
                    isValidNumber = true;
                    isValidEmail = false;
                    confirmNumberBinding.tvindicative.setVisibility(View.VISIBLE);
                    confirmNumberBinding.imgEmail.setVisibility(View.INVISIBLE);
                    confirmNumberBinding.rlTipo.setVisibility(View.VISIBLE);
                    // Preselects a dial code only when none is shown or the placeholder is still
                    // there, so a user's own choice is kept.
                    if (app.indicativos != null && (confirmNumberBinding.tvindicative.length() == 0 || confirmNumberBinding.tvindicative.getText().toString().equalsIgnoreCase(getString(R.string.code)))) {
                        if (app.indicativos.size() > 0) {
                            for (int i = 0; i < app.indicativos.size(); i++) {
                                if (app.indicativos.get(i).getCode() != null && countryCodeValue !=null && !countryCodeValue.isEmpty() &&
                                        app.indicativos.get(i).getCode().toLowerCase().contains(countryCodeValue)) {
                                    confirmNumberBinding.tvindicative.setText(app.indicativos.get(i).getIndicative());
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    // Neither phone nor email: the button is styled as disabled and both flags are
                    // cleared.
                    if (!PlayerConstants.validar(confirmNumberBinding.email.getText().toString())) {
                        confirmNumberBinding.lnNext.setBackgroundResource(R.drawable.entrar_shape_disable);
                        confirmNumberBinding.entrar.setTextColor(Color.parseColor("#19233a"));
                        isValidEmail = false;
                        isValidNumber = false;
                    } else {
                        confirmNumberBinding.lnNext.setBackgroundResource(R.drawable.gradient_botao_novo);
                        confirmNumberBinding.entrar.setTextColor(Color.parseColor("#ffffff"));
                        isValidEmail = true;
                        isValidNumber = false;
                        confirmNumberBinding.lnNext.setEnabled(true);
                        confirmNumberBinding.imgEmail.setVisibility(View.VISIBLE);
                        confirmNumberBinding.tvindicative.setVisibility(View.INVISIBLE);
                        confirmNumberBinding.rlTipo.setVisibility(View.VISIBLE);
                        // Writing the placeholder into the hidden dial-code label is what later
                        // signals email mode to onClick and resend.
                        confirmNumberBinding.tvindicative.setText(getResources().getString(R.string.code));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private boolean isValidPhone(String phone) {
        // Uses the platform's loose phone pattern, which accepts digits with common separators and
        // a leading plus.
        return Patterns.PHONE.matcher(phone).matches();
    }

    /**
     * Receives the results of sendFirebaseCode; only onCodeSent stores state, and
     * onVerificationCompleted does nothing.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallback =
            new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

                @Override
                public void onVerificationCompleted(@NonNull PhoneAuthCredential credential) {
                }

                @Override
                public void onVerificationFailed(@NonNull FirebaseException e) {
                    // Lets the user press next again after a failed send.
                    confirmNumberBinding.lnNext.setEnabled(true);
                    app.Toast(getString(R.string.error_occurred), ConfirmNumberActivity.this.getBaseContext());
                }

                @Override
                public void onCodeSent(@NonNull String verificationId, @NonNull PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                    super.onCodeSent(verificationId, forceResendingToken);
                    // Stored for onClick, which builds the credential from this id and the typed
                    // code.
                    verification = verificationId;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    countDownTimer.start();
                    try {
                        confirmNumberBinding.codeResend.setTextColor(Color.parseColor("#205298e5"));
                        confirmNumberBinding.codeResend.setEnabled(false);
                        // Same follow-up as a backend send: leave edit mode, restart the timer,
                        // dim resend.
                        Edited = false;
                        confirmNumberBinding.lnNext.setEnabled(true);
                        app.Toast(getString(R.string.codesended), ConfirmNumberActivity.this.getBaseContext());
                    } catch (Exception t) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                }
            };

    /**
     * Builds one dialog layout for both results; "Success" shows the success panel and blocks
     * dismissal, and any other action shows the error panel.
     */
    private void launchDismissDlg(final String action) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_confirm_email);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (action.equals("Success")) {
            // Success cannot be dismissed, so the only way on is the continue button.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            LinearLayout ll_success;
            ll_success = dialog.findViewById(R.id.ll_success);

            ll_success.setVisibility(View.VISIBLE);

            ((TextView) dialog.findViewById(R.id.entrar)).setOnClickListener(view -> {
                Intent intent;
                // Registration gets the contact data; in email mode the indicative sent is the
                // placeholder label text.
                if (!isRecover) {
                    intent = new Intent(getBaseContext(), RegisterActivity.class);
                    intent.putExtra("email", confirmNumberBinding.email.getText().toString());
                    intent.putExtra("indicative",confirmNumberBinding.tvindicative.getText().toString());
                } else {
                    intent = new Intent(getBaseContext(), ChangePasswordActivity.class);
                    intent.putExtra("email", confirmNumberBinding.email.getText().toString());
                    intent.putExtra("indicative",confirmNumberBinding.tvindicative.getText().toString());
                    intent.putExtra("estado", "recover");
                    // Stays null when the caller gave no userId, and is passed on as null.
                    String userId = null;
                    if (getIntent().hasExtra("userId")) {
                        userId = getIntent().getStringExtra("userId");
                    }
                    intent.putExtra("userId", userId);
                }
                startActivity(intent);
                // Finishing keeps back navigation from returning to this confirmation screen.
                finish();
                dialog.dismiss();
            });
        } else {
            LinearLayout ll_error;
            ll_error = dialog.findViewById(R.id.ll_error);

            ll_error.setVisibility(View.VISIBLE);

            TextView tryagain = dialog.findViewById(R.id.tryagain);
            tryagain.setOnClickListener(view -> {
                // The error panel only closes, leaving the screen as it was so the user can retype
                // the code.
                dialog.dismiss();
            });
        }
        // Keeps the keyboard hidden while the dialog is up.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // Set after show so the layout's own shape shows without the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Hides the country picker and shows the chosen dial code; once the label is no longer the
     * placeholder, onClick treats the input as a phone number.
     */
    public void setIndicativo(String description) {
        confirmNumberBinding.containerCountryCode.setVisibility(View.GONE);
        confirmNumberBinding.tvindicative.setText(description);
    }

    /**
     * Static forwarder used from the Firebase completion listener to show the result dialog.
     */
    private static void showResultDialog(ConfirmNumberActivity activity, String action) {
        activity.launchDismissDlg(action);
    }

    /**
     * Static forwarder to userValidateActivation, used from the validation callback.
     */
    private static void requestActivation(ConfirmNumberActivity activity, String indicativo) {
        activity.userValidateActivation(indicativo);
    }

    /**
     * Static forwarder to isValidPhone, used by the email watcher.
     */
    private static boolean checkValidPhone(ConfirmNumberActivity activity, String number) {
        return activity.isValidPhone(number);
    }

    /**
     * Shown when the account already exists; the login button goes back to the previous screen,
     * and cancel only closes the dialog.
     */
    public void AlertDialog(Activity context, String msg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        alertDialogBuilder.setCancelable(true);
        // set dialog message
        alertDialogBuilder.setMessage(msg).setPositiveButton(getString(R.string.login), (dialog, which) -> {
            // Goes back before dismissing, so the user returns to the previous screen to log in.
            onBackPressed();
            dialog.dismiss();
        }).setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        AlertDialog alertDialog = alertDialogBuilder.create();
        // show it
        alertDialog.show();
    }

}
