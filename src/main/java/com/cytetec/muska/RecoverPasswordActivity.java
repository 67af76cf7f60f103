/*
 * Runs the forgot-password flow, where one input field takes either an email address or a phone
 * number. A text watcher sorts the input into phone or email, sets the isValidNumber or
 * isValidEmail flag and enables the lnNext button. Pressing lnNext while it reads "verify" sends
 * the input to the server through userValidate. A "true" answer leads either to requestForgotMail,
 * which opens ConfirmNumberActivity, or to a Firebase phone verification whose callbacks store the
 * verification id and start the resend timer. Pressing lnNext again checks the typed SMS code and
 * opens ChangePasswordActivity. setupListeners must create countDownTimer before any code can be
 * sent, because onCodeSent starts it.
 */
package com.cytetec.muska;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytetec.muska.adapter.AdapterIndicativo;
import com.cytetec.muska.databinding.ActivityRecoverPasswordBinding;
import com.cytetec.muska.object.Indicativo;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.PlayerConstants;
import com.cytetec.muska.util.ServiceGenerator;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecoverPasswordActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set in onCreate by DataBindingUtil; every listener and callback in this class reads views
     * through it, so none may run before setContentView.
     */
    ActivityRecoverPasswordBinding binding;
    /**
     * Set by the input watcher, and at most one of the two is true after each edit. onClick reads
     * them to choose the request, and userValidate reads them to choose the JSON fields.
     */
    private Boolean isValidEmail = false;
    private Boolean isValidNumber = false;
    private String lastEmail = "";
    /**
     * True while the country-code picker overlay is open; onBackPressed closes the overlay instead
     * of leaving the screen.
     */
    private boolean isShowing = false;
    /**
     * Network country ISO taken from TelephonyManager in onCreate. It may be empty, and the
     * dial-code preselection skips matching when it is.
     */
    private String countryCodeValue = "";
    /**
     * Rebuilt from app.indicativos on each search keystroke of two or more characters.
     */
    private ArrayList<Indicativo> searchIndicativo;
    private FirebaseAuth auth;
    /**
     * Verification id from onCodeSent. It stays null until a code has been sent, so
     * PhoneAuthProvider.getCredential in onClick can throw; the surrounding catch turns that into
     * a toast.
     */
    private String otp;
    private String vereficationCode;
    private App app;
    /**
     * Set in onCodeSent and cleared by any edit of the input. It decides whether "send code again"
     * calls Firebase directly or repeats the server check first.
     */
    private boolean isFirebase = false;
    private ServiceGenerator serviceGenerator;
    /**
     * Resend lock of 90 seconds built in setupListeners. onCodeSent starts it, and a resend tap
     * and onDestroy cancel it.
     */
    private CountDownTimer countDownTimer;

    /**
     * Receives Firebase phone-verification events for both calls to verifyPhoneNumber: the one in
     * userValidate and the resend in onClick.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
        @Override
        public void onVerificationCompleted(@NonNull PhoneAuthCredential authCredential) {
            // With an SMS code available (auto-retrieval), the code is written into the field and
            // lnNext is tapped programmatically, so the normal code check runs. Without a code
            // (instant verification), the credential is used to sign in directly.
            if (authCredential.getSmsCode() != null) {
                Log.e("@@@@@@@@@@", authCredential.getProvider());
                vereficationCode = authCredential.getSmsCode();
                binding.verficationcode.setText(authCredential.getSmsCode());
                binding.lnNext.performClick();
            } else {
                auth.signInWithCredential(authCredential).addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        openChangePassword();
                    } else {
                        app.Toast("Error getting message", getBaseContext());
                    }
                });
            }
        }

        @Override
        public void onVerificationFailed(@NonNull FirebaseException e) {
            try {
                Snackbar.make(binding.email, e.getMessage(), Snackbar.LENGTH_LONG).show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            e.printStackTrace();
            binding.markerProgress.setVisibility(View.GONE);
            binding.lnNext.setEnabled(true);
        }

        @Override
        public void onCodeSent(@NonNull String s,
                               @NonNull PhoneAuthProvider.ForceResendingToken forceResendingToken) {
            // Stores the verification id that pairs with the code typed later, and sets isFirebase
            // so a resend goes straight to Firebase. It also starts the 90-second resend lock.
            super.onCodeSent(s, forceResendingToken);
            isFirebase = true;
            Log.e("$$$$$$$$$$$$", "CODE SENT");
            otp = s;
            countDownTimer.start();
            binding.markerProgress.setVisibility(View.GONE);
        }

        @Override
        public void onCodeAutoRetrievalTimeOut(@NonNull String s) {
            super.onCodeAutoRetrievalTimeOut(s);
            Log.e("onCodeAutoRetrievalTime", s);
        }
    };

    private void setupListeners() {
        // Runs for 90000 ms with a tick every 500 ms, showing whole seconds left; for example,
        // 45700 ms left shows 45. onFinish hides the countdown text and restores tvsendcode to
        // enabled and full colour.
        countDownTimer = new CountDownTimer(90000, 500) {
            public void onTick(long millisUntilFinished) {
                binding.codeText.setText(getString(R.string.erro_no_envio) + " " + getString(R.string.wait) + " " + millisUntilFinished / 1000 + " " + getString(R.string.seconds));
            }

            public void onFinish() {
                binding.codeText.setVisibility(View.GONE);
                binding.tvsendcode.setEnabled(true);
                binding.tvsendcode.setTextColor(Color.parseColor("#5298e5"));
            }
        };
        // Country search. It filters only from two characters on, with a case-insensitive
        // substring match on name or dial code, and skips entries missing either one. When nothing
        // matches, the adapter is not replaced, so the previous list stays shown.
        final EditText editText = (EditText) findViewById(R.id.searchvalue);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() >= 2) {
                    searchIndicativo = new ArrayList<>();

                    if (app.indicativos != null && app.indicativos.size() > 0) {
                        for (int i = 0; i < app.indicativos.size(); i++) {
                            if (app.indicativos.get(i).getName() != null && app.indicativos.get(i).getIndicative() != null) {
                                if (app.indicativos.get(i).getName().toLowerCase().contains(s.toString().toLowerCase()) || app.indicativos.get(i).getIndicative().toLowerCase().contains(s.toString().toLowerCase())) {
                                    searchIndicativo.add(app.indicativos.get(i));
                                }
                            }

                        }
                        if (searchIndicativo.size() > 0)
                            binding.rvCountry.setAdapter(new AdapterIndicativo(RecoverPasswordActivity.this, searchIndicativo, true, false));

                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Closing the picker must also clear isShowing, or the next back press would only try to
        // hide an overlay that is already gone.
        binding.close.setOnClickListener(view -> {
            binding.containerCountryCode.setVisibility(View.GONE);
            isShowing = false;
        });

        // Hides the keyboard first so the picker overlay is not covered.
        binding.tvCode.setOnClickListener(view -> {
            isShowing = true;
            PlayerConstants.hideSoftKeyboard(RecoverPasswordActivity.this);
            binding.containerCountryCode.setVisibility(View.VISIBLE);
        });

        binding.email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any edit means a sent code may belong to an older number, so a resend must pass
                // through userValidate again.
                isFirebase = false;
                // An empty field resets both flags and the dial-code label, and disables lnNext.
                if (s.length() == 0) {
                    isValidEmail = false;
                    isValidNumber = false;
                    binding.tvCode.setText(getString(R.string.code));
                    InputFilter[] filterArray1 = {new InputFilter.LengthFilter(50)};
                    binding.email.setFilters(filterArray1);
                    binding.lnNext.setEnabled(false);
                }


                // A previously checked value that was then changed returns the button to its grey
                // "verify" state and hides the code panel. Only isValidEmail is cleared here;
                // isValidNumber is recomputed by the branches below.
                if ((isValidEmail || isValidNumber) && !lastEmail.equalsIgnoreCase(s.toString())) {
                    binding.lnNext.setBackgroundResource(R.drawable.entrar_shape_disable);
                    binding.entrar.setTextColor(Color.parseColor("#19233a"));
                    binding.entrar.setText(getResources().getString(R.string.verify));
                    isValidEmail = false;
                    binding.llcode.setVisibility(View.INVISIBLE);
                    InputFilter[] filterArray1 = {new InputFilter.LengthFilter(50)};
                    binding.email.setFilters(filterArray1);
                    binding.lnNext.setEnabled(false);

                }

                // Phone case: the whole text must match Patterns.PHONE and be at least 7
                // characters long, so "912345678" qualifies and "12345" does not. The field is
                // then capped at 16 characters.
                if (isValidPhone(binding.email.getText().toString()) && binding.email.getText().toString().length() >= 7) {
                    binding.lnNext.setBackgroundResource(R.drawable.gradient_botao_novo);
                    binding.entrar.setTextColor(Color.parseColor("#ffffff"));
                    isValidNumber = true;
                    binding.tvCode.setVisibility(View.VISIBLE);
                    binding.imgEmail.setVisibility(View.INVISIBLE);
                    binding.rlTipo.setVisibility(View.VISIBLE);
                    binding.rlTipo.setBackgroundResource(R.drawable.shape_number_email);
                    // preselect the dialling code of the network's country
                    if (app.indicativos != null && app.indicativos.size() > 0 && binding.tvCode.getText().toString().equalsIgnoreCase(getString(R.string.code))) {
                        for (int i = 0; i < app.indicativos.size(); i++) {
                            if (app.indicativos.get(i).getCode() != null && countryCodeValue != null && !countryCodeValue.isEmpty()) {
                                if (app.indicativos.get(i).getCode().toLowerCase().contains(countryCodeValue)) {
                                    binding.tvCode.setText(app.indicativos.get(i).getIndicative());
                                    break;
                                }
                            }

                        }

                    }
                    InputFilter[] filterArray = {new InputFilter.LengthFilter(16)};
                    binding.email.setFilters(filterArray);


                } else if (PlayerConstants.validar(binding.email.getText().toString())) {
                    binding.lnNext.setBackgroundResource(R.drawable.gradient_botao_novo);
                    binding.entrar.setTextColor(Color.parseColor("#ffffff"));
                    isValidEmail = true;
                    binding.imgEmail.setVisibility(View.VISIBLE);
                    binding.tvCode.setVisibility(View.INVISIBLE);
                    binding.rlTipo.setVisibility(View.VISIBLE);
                    binding.tvCode.setText(getString(R.string.code));
                    binding.rlTipo.setBackgroundResource(R.drawable.shape_number_email);
                    InputFilter[] filterArray = {new InputFilter.LengthFilter(50)};
                    binding.email.setFilters(filterArray);
                } else {
                    binding.rlTipo.setBackgroundResource(R.drawable.shape_number_email);
                    binding.lnNext.setBackgroundResource(R.drawable.entrar_shape_disable);
                    binding.entrar.setTextColor(Color.parseColor("#19233a"));
                    binding.entrar.setText(getResources().getString(R.string.verify));
                    isValidEmail = false;
                    isValidNumber = false;
                    binding.llcode.setVisibility(View.INVISIBLE);
                    binding.imgEmail.setVisibility(View.VISIBLE);
                    binding.tvCode.setVisibility(View.INVISIBLE);

                    InputFilter[] filterArray = {new InputFilter.LengthFilter(50)};
                    binding.email.setFilters(filterArray);

                    binding.lnNext.setEnabled(false);
                    return;

                }
                // Reached only from the phone or email branch.
                binding.lnNext.setEnabled(true);

            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
    }


    /**
     * The match must cover the whole string. Patterns.PHONE also accepts separators such as
     * spaces, which onClick strips before sending.
     */
    private boolean isValidPhone(final String phone) {

        return Patterns.PHONE.matcher(phone).matches();

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Passes the base context through LocaleHelper.onAttach before the activity attaches to
        // it, so resources are looked up from the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onBackPressed() {
        // An open country picker is closed first, and only a second back press leaves the
        // activity.
        if (isShowing) {
            binding.containerCountryCode.setVisibility(View.GONE);
            isShowing = false;
        } else super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.lnNext:
                app.animationButton(binding.lnNext);
                // The button text marks the stage. "verify" means the input still needs the server
                // check; any other text, set to "continuar" by userValidate on success, means a
                // code or credential check.
                if (binding.entrar.getText().toString().equalsIgnoreCase(getString(R.string.verify))) {
                    if (isValidEmail) {
                        findViewById(R.id.lnNext).setEnabled(false);
                        findViewById(R.id.marker_progress).setVisibility(View.VISIBLE);
                        userValidate("", binding.email.getText().toString());
                    } else if (isValidNumber) {
                        String phone = binding.email.getText().toString();
                        // Spaces are removed so the server receives only the digits; for example,
                        // "912 345 678" becomes "912345678".
                        if (phone.contains(" ")) {
                            phone = phone.replace(" ", "");
                        }
                        // A phone number needs a chosen dial code; while tvCode still shows the
                        // placeholder, the user is told to pick a country and nothing is sent.
                        if (binding.tvCode.getText().toString().equalsIgnoreCase(getResources().getString(R.string.code))) {
                            app.Toast(getResources().getString(R.string.messagecountry), getBaseContext());
                            return;
                        }
                        findViewById(R.id.lnNext).setEnabled(false);
                        findViewById(R.id.marker_progress).setVisibility(View.VISIBLE);
                        userValidate(binding.tvCode.getText().toString(), phone);
                    }
                } else {
                    // Pairs the stored verification id with the typed code. Failure to sign in
                    // shows the verificationCode message, and success opens the new-password
                    // screen.
                    if (isValidNumber) {
                        try {
                            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(otp, binding.verficationcode.getText().toString());
                            auth.signInWithCredential(credential).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                                @Override
                                public void onComplete(@NonNull Task<AuthResult> task) {
                                    if (task.isSuccessful()) {
                                        openChangePassword();
                                    } else {
                                        Toast.makeText(getBaseContext(), getString(R.string.verificationCode), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(getBaseContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getBaseContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();

                        }
                    } else if (isValidEmail) {
                        validatePasswordFirebase(binding.email.getText().toString(), binding.tvCode.getText().toString());
                    }

                }
                // Recorded after either stage, so later edits can be detected by the watcher.
                lastEmail = binding.email.getText().toString();
                break;

            // Resend: cancels the running lock, disables both buttons and clears the code field
            // until a new code is sent or a request fails.
            case R.id.tvsendcode:
                if (countDownTimer != null)
                    countDownTimer.cancel();
                findViewById(R.id.lnNext).setEnabled(false);
                findViewById(R.id.tvsendcode).setEnabled(false);
                binding.tvsendcode.setTextColor(Color.parseColor("#205298e5"));
                binding.codeText.setVisibility(View.VISIBLE);
                findViewById(R.id.marker_progress).setVisibility(View.VISIBLE);
                binding.verficationcode.setText("");
                binding.codeText.requestFocus();

                // When Firebase already sent a code for this unchanged input, it resends directly.
                // The number is tvCode followed by the raw input, with spaces not stripped here.
                if (isFirebase) {
                    String phoneNumber = binding.tvCode.getText().toString() + binding.email.getText().toString();
                    PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder().setPhoneNumber(phoneNumber)
                            .setTimeout(90L, TimeUnit.SECONDS).setActivity(this).setCallbacks(mCallbacks).build());
                } else {

                    // When no Firebase code has been sent yet, the server check is repeated, and a
                    // literal "code" label is sent as an empty dial code. userValidate throws when
                    // neither flag is set.
                    userValidate(binding.tvCode.getText().toString().equalsIgnoreCase("code") ? "" : binding.tvCode.getText().toString(), binding.email.getText().toString());

                }
                break;
        }

    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The order matters: binding, app and auth must exist before setupListeners, because the
        // watchers and callbacks read all three.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recover_password);
        app = ((App) getApplication());
        auth = FirebaseAuth.getInstance();
        auth.setLanguageCode(app.lingua);
        serviceGenerator = ServiceGenerator.getInstance();
        binding.toolbar.setTitle("");
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        FirebaseAuth.getInstance().setLanguageCode(app.lingua);
        binding.lnNext.setEnabled(false);
        // Hands this activity to the layout's acao variable, which the layout can use to reach
        // onClick.
        binding.setAcao(this);
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // getNetworkCountryIso can be empty, for example with no mobile network, and the
        // preselection in the input watcher then finds no match.
        countryCodeValue = tm.getNetworkCountryIso();
        binding.rvCountry.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        binding.rvCountry.setNestedScrollingEnabled(false);
        // Starts with the full dial-code list; searching replaces the adapter with a filtered one.
        binding.rvCountry.setAdapter(new AdapterIndicativo(RecoverPasswordActivity.this, app.indicativos, true, false));
        binding.loading.setVisibility(View.GONE);
        setupListeners();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks so they do not keep updating the views of a destroyed activity.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * Passes its two arguments to FirebaseAuth as email and password. On success it opens
     * ChangePasswordActivity in "recover" state with both values, and otherwise shows the
     * verificationCode message. The failure listener only logs.
     */
    private void validatePasswordFirebase(String finalEmail, String indicativo) {
        auth.signInWithEmailAndPassword(finalEmail, indicativo).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    Intent intent = new Intent(RecoverPasswordActivity.this, ChangePasswordActivity.class);
                    intent.putExtra("estado", "recover");
                    intent.putExtra("user", finalEmail);
                    intent.putExtra("indicative", indicativo);
                    startActivity(intent);

                } else {

                    Toast.makeText(getBaseContext(), getString(R.string.verificationCode), Toast.LENGTH_LONG).show();

                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                e.printStackTrace();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like back, so an open picker is closed first.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return true;
    }

    /**
     * Builds the JSON from the flags: "email" for an email, or "phone_number" plus "indicative"
     * for a phone, always with "lang". It throws InvalidParameterException when neither flag is
     * set, so callers must check a flag first.
     */
    private void userValidate(String indicative, String email) {

        JsonObject commentObj = new JsonObject();
        if (isValidEmail) {
            commentObj.addProperty("email", email);
        } else if (isValidNumber) {
            commentObj.addProperty("phone_number", email);
            commentObj.addProperty("indicative", indicative);
        } else throw new InvalidParameterException();

        commentObj.addProperty("lang", app.lingua);
        ServiceGenerator.getApiNode().verifyUserNode(commentObj).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network failure hides the progress marker and shows the no-connection toast.
                binding.markerProgress.setVisibility(View.INVISIBLE);
                app.Toast(getString(R.string.no_internet_connection), getBaseContext());
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only a body equal to "true" (ignoring case) counts as a known user. A
                    // non-2xx response has a null body, and the resulting exception is handled by
                    // the catch below.
                    if (response.body().string().equalsIgnoreCase("true")) {
                        binding.entrar.setText(getResources().getString(R.string.continuar));
                        if (isValidEmail) {
                            // The email path keeps the progress marker visible, because
                            // requestForgotMail continues the flow.
                            requestForgotMail(binding.email.getText().toString());
                        } else if (isValidNumber) {
                            findViewById(R.id.lnNext).setEnabled(true);
                            findViewById(R.id.marker_progress).setVisibility(View.INVISIBLE);
                            // The phone path shows the code panel with a slide animation, then
                            // starts Firebase verification with tvCode plus the input text and a
                            // 90-second timeout.
                            Animation myanim_dialog_vote = AnimationUtils.loadAnimation(getBaseContext(), R.anim.left_anim);
                            binding.llcode.setAnimation(myanim_dialog_vote);
                            binding.llcode.setVisibility(View.VISIBLE);
                            String phoneNumber = binding.tvCode.getText().toString() + binding.email.getText().toString();
                            PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder().setPhoneNumber(phoneNumber)
                                    .setTimeout(90L, TimeUnit.SECONDS).setActivity(RecoverPasswordActivity.this).setCallbacks(mCallbacks).build());
                        }

                    } else {
                        findViewById(R.id.lnNext).setEnabled(true);
                        findViewById(R.id.marker_progress).setVisibility(View.INVISIBLE);

                        // Unknown user: the dialog text depends on whether a phone number or an
                        // email was entered.
                        if (isValidNumber)
                            launchDismissDlg(getString(R.string.dont_rec_num));
                        else if (isValidEmail)
                            launchDismissDlg(getString(R.string.dont_rec_email));
                    }
                } catch (Exception e) {
                    // Covers a null body, unreadable bodies and view errors; the button is
                    // re-enabled so the user can retry.
                    e.printStackTrace();
                    findViewById(R.id.lnNext).setEnabled(true);
                    findViewById(R.id.marker_progress).setVisibility(View.INVISIBLE);
                    app.Toast(getString(R.string.error_occurred), getBaseContext());
                }

            }

        });
    }

    private void userValidateActivation(String user) {
        JsonObject commentObj = new JsonObject();
        commentObj.addProperty("user", user);
        commentObj.addProperty("lang", app.lingua);
        ServiceGenerator.getApi().userValidateActivation(commentObj).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (jsonObject.getInt("status") == 200) {
                        vereficationCode = jsonObject.getString("data");
                    }
                } catch (Exception e) {
                    launchDismissDlg(getString(R.string.error) + " " + getString(R.string.try_again));
                }
            }
        });
    }

    /**
     * Asks the server to start email recovery. It expects JSON with "code" and "user", where
     * getString returns the nested user as JSON text that Gson maps to Utilizador. The same code
     * goes into both the "verification" and "code" extras of ConfirmNumberActivity.
     */
    private void requestForgotMail(String email) {
        JsonObject commentObj = new JsonObject();
        commentObj.addProperty("user", email);
        commentObj.addProperty("lang", app.lingua);
        commentObj.addProperty("indicative", binding.tvCode.getText().toString());
        ServiceGenerator.getApiNode().userForgotPasswordNode(commentObj).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(getApplicationContext(), getString(R.string.error_occurred), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-2xx status skips parsing and restores the button. A missing key or bad
                    // JSON throws into the catch, which does the same.
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        String code = jsonObject.getString("code");
                        Utilizador user = new Gson().fromJson(jsonObject.getString("user"), Utilizador.class);
                        String userId = user.getIdutilizador();
                        Intent verification = new Intent(RecoverPasswordActivity.this, ConfirmNumberActivity.class);
                        verification.putExtra("email", email);
                        verification.putExtra("indicative", "");
                        verification.putExtra("verification", code);
                        verification.putExtra("code", code);
                        verification.putExtra("isRecover", true);
                        verification.putExtra("userId", userId);
                        startActivity(verification);
                    } else {
                        findViewById(R.id.lnNext).setEnabled(true);
                        findViewById(R.id.marker_progress).setVisibility(View.INVISIBLE);
                        Toast.makeText(getApplicationContext(), getString(R.string.error_occurred), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    findViewById(R.id.lnNext).setEnabled(true);
                    findViewById(R.id.marker_progress).setVisibility(View.INVISIBLE);
                    Toast.makeText(getApplicationContext(), getString(R.string.error_occurred), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Shows a full-width dialog with the given message and the error block visible. Tapping
     * "tryagain" or outside the dialog dismisses it.
     */
    private void launchDismissDlg(String string) {

        final Dialog dialog = new Dialog(RecoverPasswordActivity.this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_confirm_email);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        LinearLayout ll = dialog.findViewById(R.id.ll_error);
        ll.setVisibility(View.VISIBLE);
        TextView tryagain = dialog.findViewById(R.id.tryagain);
        TextView message = dialog.findViewById(R.id.message);
        tryagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                app.animationButton(tryagain);
                dialog.dismiss();
            }
        });

        binding.tvCode.getText().toString().equalsIgnoreCase(getString(R.string.code));

        message.setText(string);

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // The transparent background is applied after show, so only the layout's own shapes are
        // visible.
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

    }

    private void sendRecoverMailFirebase(String email) {
        auth.createUserWithEmailAndPassword(email, "YOUR_DEFAULT_PASSWORD").addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                auth.sendPasswordResetEmail(email).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task1) {


                        findViewById(R.id.marker_progress).setVisibility(View.INVISIBLE);

                        Intent intent = new Intent(RecoverPasswordActivity.this, ChangePasswordActivity.class);
                        intent.putExtra("estado", "recover");
                        intent.putExtra("user", email);
                        startActivity(intent);
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        findViewById(R.id.marker_progress).setVisibility(View.INVISIBLE);
                        e.printStackTrace();
                        Toast.makeText(getBaseContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    }
                });

            }
        });


    }

    /** Opens the new-password screen for the phone number that the SMS code verified. */
    private void openChangePassword() {
        Intent intent = new Intent(RecoverPasswordActivity.this, ChangePasswordActivity.class);
        intent.putExtra("estado", "recover");
        intent.putExtra("user", binding.email.getText().toString());
        // The literal "code" placeholder is sent as an empty dial code, so ChangePasswordActivity
        // never receives the placeholder.
        intent.putExtra("indicative", binding.tvCode.getText().toString().equalsIgnoreCase("code") ? "" : binding.tvCode.getText().toString());
        intent.putExtra("phone", true);
        startActivity(intent);
    }

    /**
     * Applies a chosen dial code: it closes the picker and writes the code into tvCode. From then
     * on, userValidate, the phone number sent to Firebase and the extras of openChangePassword use
     * that code.
     */
    public void setIndicativo(String text) {
        binding.containerCountryCode.setVisibility(View.GONE);
        isShowing = false;
        binding.rlTipo.setBackgroundResource(R.drawable.shape_number_email);
        binding.tvCode.setText(text);
    }
}
