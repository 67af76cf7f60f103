/*
 * Lets the user register or change a mobile-money number, confirm it with a code sent by the
 * server and, when a package was passed in, buy it with that number. On start it loads the list of
 * country dialling codes in the background and fills a searchable picker that sets the indicative
 * shown beside the number. Typing a valid number enables the send button; the first press asks the
 * server for a code, stores it in expectedCode and starts a resend countdown, and a later press
 * with a matching typed code confirms the number. The confirmed method then either goes to
 * purchase or returns to the caller through a dialog.
 */
package com.cytetec.muska;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytetec.muska.Interface.TaskComplete;
import com.cytetec.muska.adapter.AdapterIndicativo;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivityPaymentNumberBinding;
import com.cytetec.muska.object.Indicativo;
import com.cytetec.muska.object.Pacote;
import com.cytetec.muska.object.PaymentMethod;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.PlayerConstants;
import com.cytetec.muska.util.ServiceGenerator;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds (or, with "id", changes) a mobile-money number: the number is sent, the code the server
 * answers with is typed back and confirmed, and the confirmed PaymentMethod is returned as
 * "paymentMethod" with RESULT_OK. Opened with a "pacote" and not from an add button
 * ("isAddClick" false), the package is then bought with that number, for the user or, with
 * "isForme" false, for someone else. Same flow as ChangePaymentNumberActivity, on the APIService
 * payment-method calls.
 */
public class PaymentNumberActivity extends AppCompatActivity implements View.OnClickListener, TaskComplete {

    /**
     * Full list of dialling codes from the last successful load; null until the first response
     * arrives, so every reader checks for null.
     */
    private ArrayList<Indicativo> strings;
    /**
     * Matches for the current search text, rebuilt on each change of two or more characters.
     */
    private ArrayList<Indicativo> searchIndicativo;
    private DatabaseHandler databaseHandler;
    private Utilizador utilizador;
    private App app;
    private String lingua;
    private String countryCodeValue;
    private ProgressDialog progressDialog;
    /**
     * True while the country picker is open, so the home button closes the picker instead of
     * leaving.
     */
    private boolean isShowing = false;
    private ActivityPaymentNumberBinding paymentNumberBinding;
    private CountDownTimer countDownTimer;
    /**
     * Set once the user picks a code, so the number watcher stops overwriting it with the one
     * guessed from the network country.
     */
    private boolean indicativePicked = false;
    /**
     * Package to buy after confirmation; null when the caller passed no "pacote".
     */
    private Pacote pacote;
    /**
     * Code returned by the server for the current number; empty means none has been requested yet,
     * and the send button uses that to choose between asking for a code and checking it.
     */
    String expectedCode = "";

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper before the activity looks up any resource.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The user record read here supplies the id sent in every request below.
        databaseHandler = new DatabaseHandler(getBaseContext());
        utilizador = databaseHandler.getUserInfoDecoded();
        // The binding must exist before acao wires its listeners and before TaskDone fills the
        // picker.
        paymentNumberBinding = DataBindingUtil.setContentView(this, R.layout.activity_payment_number);
        paymentNumberBinding.setAcao(this);
        pacote = (Pacote) getIntent().getSerializableExtra("pacote");
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getIntent().getBooleanExtra("isEdit", false) ? getString(R.string.changemethod) : getString(R.string.add_number));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setIcon(R.drawable.ic_back);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        }

        TelephonyManager telephonyManager = ((TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE));
        // Lower-case ISO country of the current network, e.g. "pt"; used to guess the dialling
        // code, and may be empty, which disables the guess.
        countryCodeValue = telephonyManager.getNetworkCountryIso();
        app = (App) getApplication();
        // Starts the asynchronous load; the result arrives in TaskDone.
        loadIndicatives();

        // The device language is the fallback and becomes "en" when empty; a non-empty "linguagem"
        // saved in the "AP" preferences overrides it, and the result is sent as "lang" in the
        // number requests.
        String string = Locale.getDefault().getLanguage();
        SharedPreferences sharedPreferences = getSharedPreferences("AP", MODE_PRIVATE);
        if (string.length() == 0)
            string = "en";
        if (!sharedPreferences.getString("linguagem", "").equals("")) {
            lingua = sharedPreferences.getString("linguagem", string);
        } else {
            lingua = string;
        }
        // Shows the loading animation in the picker until TaskDone hides it.
        Glide.with(this).load(R.drawable.muska_loading2).into(paymentNumberBinding.loadingCountry);
        acao();
    }

    private void loadIndicatives() {
        // Fetches the dialling-code list without a body or auth header.
        Request request = new Request.Builder().url(PlayerConstants.baseurlnew + "app-utilizador/indicatives").get().build();
        // Request id 14 is the value TaskDone checks; the retry button calls this method again
        // after a failed load.
        new PlayerConstants.MakeRequest((source, requestId) -> TaskDone(source, requestId), request, 14).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void acao() {
        // Runs 90 s in 0.5 s ticks; the seconds shown use integer division, so 89 500 ms left
        // reads as 89, and when it ends the resend link is enabled again.
        countDownTimer = new CountDownTimer(90000, 500) {
            public void onTick(long millisUntilFinished) {
                paymentNumberBinding.codeText.setText(getString(R.string.erro_no_envio) + " " + getString(R.string.wait) + " " + millisUntilFinished / 1000 + " " + getString(R.string.seconds));
            }

            public void onFinish() {
                paymentNumberBinding.codeText.setVisibility(View.GONE);
                paymentNumberBinding.tvsendcode.setEnabled(true);
                paymentNumberBinding.tvsendcode.setTextColor(Color.parseColor("#5298e5"));
            }
        };
        // Resending first clears the stored and typed code, so the old code can no longer match
        // while the new one is pending, and greys the link (same blue at low alpha) until the
        // timer finishes or the request fails.
        paymentNumberBinding.tvsendcode.setOnClickListener(v -> {
            expectedCode = "";
            paymentNumberBinding.verficationcode.setText("");
            paymentNumberBinding.tvsendcode.setEnabled(false);
            paymentNumberBinding.tvsendcode.setTextColor(Color.parseColor("#205298e5"));
            resendCode(paymentNumberBinding.number.getText().toString(), paymentNumberBinding.tvCode.getText().toString());
        });
        paymentNumberBinding.tvCode.setOnClickListener(v -> {
            isShowing = true;
            PlayerConstants.hideSoftKeyboard(this);
            paymentNumberBinding.containerCountryCode.setVisibility(View.VISIBLE);
        });

        paymentNumberBinding.close.setOnClickListener(v -> {
            paymentNumberBinding.containerCountryCode.setVisibility(View.GONE);
            isShowing = false;
        });

        paymentNumberBinding.send.setOnClickListener(v -> {
            // Nothing happens while the indicative still shows the placeholder text, so a dialling
            // code must be picked or guessed before any request.
            if (!paymentNumberBinding.tvCode.getText().toString().equalsIgnoreCase(getString(R.string.code))) {
                if (expectedCode.length() > 0) {
                    // The typed code is compared case-insensitively with the stored one; only on a
                    // match is the number confirmed with the server.
                    if (expectedCode.equalsIgnoreCase(paymentNumberBinding.verficationcode.getText().toString())) {
                        validateNumber(paymentNumberBinding.number.getText().toString(), paymentNumberBinding.tvCode.getText().toString());
                    } else {
                        app.Toast(getString(R.string.verificationCode), getBaseContext());
                    }
                } else {
                    // No code yet: disable resend and show the countdown text, then ask the server
                    // to send one.
                    paymentNumberBinding.tvsendcode.setEnabled(false);
                    paymentNumberBinding.codeText.setVisibility(View.VISIBLE);
                    PlayerConstants.hideSoftKeyboard(this);
                    enviarCodigoVerificacao(paymentNumberBinding.number.getText().toString(), paymentNumberBinding.tvCode.getText().toString());
                }
            }
        });
        paymentNumberBinding.searchvalue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Searching starts at two characters and matches name or dialling code, ignoring
                // case; with fewer characters or no match the list keeps what it showed last.
                if (s.toString().length() >= 2) {
                    searchIndicativo = new ArrayList<>();
                    if (strings != null && strings.size() > 0) {
                        for (int i = 0; i < strings.size(); i++) {
                            if (strings.get(i).getName() != null && strings.get(i).getIndicative() != null && (strings.get(i).getName().toLowerCase().contains(s.toString().toLowerCase()) || strings.get(i).getIndicative().toLowerCase().contains(s.toString().toLowerCase()))) {
                                searchIndicativo.add(strings.get(i));
                            }
                        }
                        if (searchIndicativo.size() > 0) {
                            // A new adapter is set for each search, so the list shows only the
                            // current matches.
                            paymentNumberBinding.rvCountry.setAdapter(new AdapterIndicativo(PaymentNumberActivity.this, searchIndicativo, false, true));
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        paymentNumberBinding.number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both tests must pass: Patterns.PHONE on the whole text and at least 7
                // characters, e.g. "923456" (6) keeps the button disabled.
                if (isValidPhone(s.toString()) && s.length() >= 7) {
                    paymentNumberBinding.send.setBackgroundResource(R.drawable.gradient_botao_novo);
                    paymentNumberBinding.entrar.setTextColor(Color.parseColor("#ffffff"));
                    paymentNumberBinding.tvCode.setVisibility(View.VISIBLE);
                    paymentNumberBinding.send.setEnabled(true);
                    // Guesses the dialling code from the network country only until the user picks
                    // one; the ISO code is shown first and replaced by the first list entry whose
                    // code contains it, if the list has loaded.
                    if (!indicativePicked && !countryCodeValue.isEmpty()) {
                        paymentNumberBinding.tvCode.setText(countryCodeValue);
                        if (strings != null) {
                            for (int i = 0; i < strings.size(); i++) {
                                if (strings.get(i).getName() != null && strings.get(i).getIndicative() != null) {
                                    if (strings.get(i).getCode().toLowerCase().contains(countryCodeValue)) {
                                        paymentNumberBinding.tvCode.setText(strings.get(i).getIndicative());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // From the first valid number on, input is capped at 12 characters.
                    InputFilter[] FilterArray = new InputFilter[1];
                    FilterArray[0] = new InputFilter.LengthFilter(12);
                    paymentNumberBinding.number.setFilters(FilterArray);
                } else {
                    // An invalid number drops the stored code and hides the code row, so a new
                    // code must be requested once the number is valid again.
                    expectedCode = "";
                    paymentNumberBinding.llcode.setVisibility(View.GONE);
                    paymentNumberBinding.send.setBackgroundResource(R.drawable.entrar_shape_disable);
                    paymentNumberBinding.entrar.setTextColor(Color.parseColor("#19233a"));
                    paymentNumberBinding.send.setEnabled(false);
                }
            }
        });

        // Shown after a failed load; hides the error views and restores the loading animation
        // before retrying.
        paymentNumberBinding.tryagain.setOnClickListener(v -> {
            paymentNumberBinding.tryagain.setVisibility(View.GONE);
            paymentNumberBinding.nointernet.setVisibility(View.GONE);
            paymentNumberBinding.loadingCountry.setVisibility(View.VISIBLE);
            loadIndicatives();
        });
    }

    @Override
    public void onClick(View view) {
    }

    private boolean isValidPhone(String phone) {
        Pattern pattern = Patterns.PHONE;
        // Matches the whole string against the platform phone pattern, not a part of it.
        return pattern.matcher(phone).matches();
    }

    private void showProgress(String message) {
        // A new non-cancelable dialog is created on each call and the field keeps only the latest;
        // every callback below dismisses it before doing anything else.
        progressDialog = new ProgressDialog(PaymentNumberActivity.this, R.style.MyAlertDialogStyle2);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * Re-enables the resend link in its normal colour, so the user can try again after a failed
     * resend.
     */
    private void resendFailed(String message) {
        paymentNumberBinding.tvsendcode.setEnabled(true);
        paymentNumberBinding.tvsendcode.setTextColor(Color.parseColor("#5298e5"));
        AlertDialogError(PaymentNumberActivity.this, message);
    }

    private void enviarCodigoVerificacao(String number, String indicative) {
        showProgress(getString(R.string.sending_verification_code));
        JsonObject jsonObject = new JsonObject();
        // The user id goes in both "user_id" and "iduser"; card fields are sent empty because this
        // method is a phone number.
        jsonObject.addProperty("user_id", utilizador.getIdutilizador());
        jsonObject.addProperty("iduser", utilizador.getIdutilizador());
        jsonObject.addProperty("number", number);
        jsonObject.addProperty("name", "");
        jsonObject.addProperty("cvv2", "");
        jsonObject.addProperty("date_expire", "");
        jsonObject.addProperty("indicative", indicative);
        jsonObject.addProperty("type", "number_phone");
        jsonObject.addProperty("lang", lingua);
        // The "id" extra is set when an existing method is changed and absent when adding one.
        jsonObject.addProperty("id", getIntent().getStringExtra("id"));
        ServiceGenerator.getApi().editMethod(jsonObject, app.Authorization(getBaseContext())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                try {
                    // Retrofit gives a null body for unsuccessful HTTP codes, so those land in the
                    // catch and show the generic error.
                    JSONObject object = new JSONObject(response.body().string());
                    if (object.getInt("status") == 200) {
                        // "data" comes back as a JSON string and is parsed a second time to read
                        // "code".
                        JSONObject data = new JSONObject(object.getString("data"));
                        paymentNumberBinding.llcode.setVisibility(View.VISIBLE);
                        expectedCode = data.getString("code");
                        // Starting the countdown here keeps the resend link disabled for 90 s
                        // after a code is sent.
                        countDownTimer.start();
                    } else {
                        paymentNumberBinding.codeText.setVisibility(View.GONE);
                        paymentNumberBinding.tvsendcode.setEnabled(true);
                        // On a non-200 status the server's "data" text is shown as the message.
                        AlertDialogError(PaymentNumberActivity.this, object.getString("data"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    paymentNumberBinding.codeText.setVisibility(View.GONE);
                    paymentNumberBinding.tvsendcode.setEnabled(true);
                    AlertDialogError(PaymentNumberActivity.this, getString(R.string.error_occurred));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                paymentNumberBinding.codeText.setVisibility(View.GONE);
                paymentNumberBinding.tvsendcode.setEnabled(true);
                app.Toast(getString(R.string.no_internet_connection), getBaseContext());
            }
        });
    }

    /**
     * Asks for a new code for the same number; unlike the first request it sends only number,
     * indicative, user and language.
     */
    private void resendCode(String number, String indicative) {
        showProgress(getString(R.string.sending_verification_code));
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("number", number);
        jsonObject.addProperty("indicative", indicative);
        jsonObject.addProperty("iduser", utilizador.getIdutilizador());
        jsonObject.addProperty("lang", lingua);
        ServiceGenerator.getApi().resendConfirmationCode(jsonObject, app.Authorization(getBaseContext())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    if (object.getInt("status") == 200) {
                        JSONObject data = new JSONObject(object.getString("data"));
                        // A 200 answer without "code" counts as a failure, leaving expectedCode
                        // empty so the next send press requests a code again.
                        if (data.has("code")) {
                            paymentNumberBinding.llcode.setVisibility(View.VISIBLE);
                            expectedCode = data.getString("code");
                            paymentNumberBinding.codeText.setVisibility(View.VISIBLE);
                            countDownTimer.start();
                        } else {
                            resendFailed(getString(R.string.error_occurred));
                        }
                    } else {
                        resendFailed(object.getString("data"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    resendFailed(getString(R.string.error_occurred));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                // On a network failure only the dialog is dismissed and the link re-enabled; no
                // message is shown.
                paymentNumberBinding.tvsendcode.setEnabled(true);
            }
        });
    }

    /**
     * Confirms the number by sending the stored code, which has already matched the typed one.
     */
    private void validateNumber(String number, String indicative) {
        showProgress(getString(R.string.changingmethod));
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("iduser", utilizador.getIdutilizador());
        jsonObject.addProperty("number", number);
        jsonObject.addProperty("indicative", indicative);
        jsonObject.addProperty("code", expectedCode);
        jsonObject.addProperty("lang", lingua);
        ServiceGenerator.getApi().confirmPaymentMethod(jsonObject, app.Authorization(getBaseContext())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response.body().string());
                    if (object.getInt("status") == 200) {
                        // The confirmed method is built from "data" with Gson and is what the
                        // caller receives or what purchase uses.
                        PaymentMethod paymentMethod = new Gson().fromJson(object.getString("data"), PaymentMethod.class);
                        // Buys only when a package was passed and the screen was not opened from
                        // an add button; otherwise the method goes back to the caller with a
                        // message chosen by "isEdit".
                        if (pacote != null && !getIntent().getBooleanExtra("isAddClick", false)) {
                            purchase(paymentMethod);
                        } else {
                            AlertDialog(PaymentNumberActivity.this, getIntent().getBooleanExtra("isEdit", false) ? getString(R.string.paymentmethodsuss) : getString(R.string.paymentmethodsuss_add), paymentMethod);
                        }
                    } else {
                        AlertDialogError(PaymentNumberActivity.this, getString(R.string.paymentmethoderror));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AlertDialogError(PaymentNumberActivity.this, getString(R.string.paymentmethoderror));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                AlertDialogError(PaymentNumberActivity.this, getString(R.string.paymentmethoderror));
            }
        });
    }

    /**
     * Buys the package with the confirmed number, as SubscriptionInfoActivity does with a stored
     * one. Only the server's answer (status 200 and code 200) counts as a purchase.
     */
    private void purchase(PaymentMethod paymentMethod) {
        showProgress(getString(R.string.makingpurchase));
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("buyer_id", utilizador.getIdutilizador());
        jsonObject.addProperty("buyer_type", "app");
        // The request takes the package's code, price and id, a quantity of 1 and the confirmed
        // method's id; "to_me" defaults to true when "isForme" is absent.
        jsonObject.addProperty("code", pacote.getCode());
        jsonObject.addProperty("type_payment", "number_phone");
        jsonObject.addProperty("quantity", "1");
        jsonObject.addProperty("price", pacote.getPrice());
        jsonObject.addProperty("to_me", getIntent().getBooleanExtra("isForme", true));
        // Uses the language held by App, not the one worked out in onCreate.
        jsonObject.addProperty("lang", app.lingua);
        jsonObject.addProperty("id_method", paymentMethod.getId());
        jsonObject.addProperty("timezone", TimeZone.getDefault().getID());
        jsonObject.addProperty("package_id", pacote.getId());
        ServiceGenerator.getApi().purchasePackage(jsonObject, app.Authorization(getBaseContext())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject1 = new JSONObject(response.body().string());
                    // "data" is parsed before the status is checked, so an answer without it
                    // throws and ends in the error dialog.
                    JSONObject data = new JSONObject(jsonObject1.getString("data"));
                    if (jsonObject1.getInt("status") == 200 && data.getString("code").equals("200")) {
                        DialogSuccess(data.getString("msg"));
                    } else {
                        // A refused purchase still ends through AlertDialog, returning the
                        // confirmed method with RESULT_OK, since the number itself was saved.
                        AlertDialog(PaymentNumberActivity.this, data.getString("msg"), paymentMethod);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AlertDialog(PaymentNumberActivity.this, getString(R.string.error_occurred), paymentMethod);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                AlertDialog(PaymentNumberActivity.this, getString(R.string.no_internet_connection), paymentMethod);
            }
        });
    }

    /**
     * After a purchase the app starts again from SplashActivity, which reads the new subscription.
     */
    private void DialogSuccess(String message) {
        // Not cancelable, so OK is the only way out of this dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setCancelable(false);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.alert_dialog_possitive_button_ok), (dialog, id) -> {
            Intent intent = new Intent(PaymentNumberActivity.this, SplashActivity.class);
            // NEW_TASK with CLEAR_TASK removes this activity and everything under it from the back
            // stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
        builder.show();
    }

    @Override
    public void TaskDone(String response, int taskCode) {
        // Only task 14, the dialling-code load, is handled; other codes are ignored.
        if (taskCode == 14) {
            // The list is replaced on every response, so after the first one it is never null,
            // though it stays empty on failure.
            strings = new ArrayList<>();
            paymentNumberBinding.loadingCountry.setVisibility(View.GONE);
            // An empty response is the no-connection case: show retry, the offline view and a
            // toast.
            if (response.length() > 0) {
                paymentNumberBinding.tryagain.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // With a status other than 200 the list stays empty, no adapter is set and no
                    // retry is offered.
                    if (jsonObject.getInt("status") == 200) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each array item is read as a string and parsed again before its
                            // code, indicative and name are read.
                            JSONObject object = (new JSONObject(jsonArray.getString(i)));
                            Indicativo indicativo = new Indicativo();
                            indicativo.setCode(object.getString("code"));
                            indicativo.setIndicative(object.getString("indicative"));
                            indicativo.setName(object.getString("name"));
                            strings.add(indicativo);
                        }
                        paymentNumberBinding.rvCountry.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                        paymentNumberBinding.rvCountry.setNestedScrollingEnabled(false);
                        paymentNumberBinding.rvCountry.setAdapter(new AdapterIndicativo(this, strings, false, true));
                    }
                } catch (Exception e) {
                    // Any parse error offers retry but not the offline view.
                    paymentNumberBinding.tryagain.setVisibility(View.VISIBLE);
                }
            } else {
                paymentNumberBinding.tryagain.setVisibility(View.VISIBLE);
                paymentNumberBinding.nointernet.setVisibility(View.VISIBLE);
                app.Toast(getString(R.string.no_internet_connection), getBaseContext());
            }
        }
    }

    /**
     * Returns the confirmed method to the caller.
     */
    public void AlertDialog(Activity activity, String string, PaymentMethod paymentMethod) {
        // Not cancelable, so the only exit is OK, which sets the result and finishes the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        builder.setCancelable(false);
        builder.setMessage(string);
        builder.setPositiveButton(
                getString(R.string.alert_dialog_possitive_button_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent();
                        // The caller reads the method under "paymentMethod"; PaymentMethod is put
                        // as an extra, so it must be Parcelable or Serializable.
                        intent.putExtra("paymentMethod", paymentMethod);
                        setResult(RESULT_OK, intent);
                        dialog.dismiss();
                        finish();
                    }
                });
        builder.show();
    }

    /**
     * Unlike AlertDialog this one can be cancelled and only dismisses itself, leaving the user on
     * the screen to retry.
     */
    public void AlertDialogError(Activity activity, String string) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        builder.setCancelable(true);
        builder.setMessage(string);
        builder.setPositiveButton(
                getString(R.string.alert_dialog_possitive_button_ok),
                (dialog, id) -> dialog.dismiss());
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Stops the countdown so its ticks no longer update the views of a destroyed activity.
            countDownTimer.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home closes an open picker first and leaves the screen only when none is open; every
            // item returns true.
            if (isShowing) {
                paymentNumberBinding.containerCountryCode.setVisibility(View.GONE);
                isShowing = false;
            } else {
                super.onBackPressed();
            }
        }
        return true;
    }

    /**
     * Called by AdapterIndicativo when a country code is picked.
     */
    public void setIndicativo(String indicative) {
        // Closing the picker and setting indicativePicked keeps the chosen code from later being
        // replaced by the network guess.
        paymentNumberBinding.containerCountryCode.setVisibility(View.GONE);
        isShowing = false;
        indicativePicked = true;
        paymentNumberBinding.tvCode.setText(indicative);
    }
}
