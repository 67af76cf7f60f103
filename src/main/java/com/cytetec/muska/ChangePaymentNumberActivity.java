/*
 * Lets the signed-in user replace a phone-number payment method in two steps: ask the server for a
 * verification code for the entered number, then confirm the number once the typed code matches.
 * On start it loads the indicative list (request id 14, answered in TaskDone) for a searchable
 * picker overlay. It also reads the network country to pre-fill the indicative. The send button
 * drives the flow: while expectedCode is empty it requests a code, and once a code has arrived it
 * compares the typed code locally and only then posts the confirmation. Three AsyncTask subclasses
 * make the network calls and share the progressDialog field, the expectedCode field and a
 * 90-second countdown that gates the resend link. A successful confirmation shows a dialog whose
 * OK button returns RESULT_OK to the caller and goes back.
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
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytetec.muska.Interface.TaskComplete;
import com.cytetec.muska.adapter.AdapterIndicativoChangePayment;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivityChangeNumberBinding;
import com.cytetec.muska.object.Indicativo;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.PlayerConstants;
import com.bumptech.glide.Glide;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.CacheControl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements TaskComplete so the indicative request can report back through TaskDone. The onClick
 * from View.OnClickListener is empty; every click is handled by a lambda set in acao.
 */
public class ChangePaymentNumberActivity extends AppCompatActivity implements View.OnClickListener, TaskComplete {

    /**
     * Full indicative list from the server. It is null until the first id-14 reply reaches
     * TaskDone, which replaces it with a new list on each load.
     */
    private ArrayList<Indicativo> strings;
    /**
     * Filtered subset shown while the search text has two or more characters; it is rebuilt on
     * every keystroke.
     */
    private ArrayList<Indicativo> searchIndicativo;
    private DatabaseHandler databaseHandler;
    private Utilizador utilizador;
    private App app;
    private String lingua;
    /**
     * ISO country of the current network as TelephonyManager reports it. It may be empty, and then
     * the number watcher does no pre-fill.
     */
    private String countryCodeValue;
    private ProgressDialog progressDialog;
    /**
     * True while the indicative overlay is open, so the home button closes the overlay instead of
     * leaving the screen.
     */
    private boolean isShowing = false;
    private ActivityChangeNumberBinding paymentNumberBinding;
    /**
     * 90-second timer created in acao. It starts whenever a code is requested, and when it
     * finishes it re-enables the resend link.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set once the user picks an indicative in the overlay. After that the number watcher stops
     * replacing the choice with the network country's indicative.
     */
    private boolean indicativePicked = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Hands the activity the context returned by LocaleHelper.onAttach instead of the raw one.
        // This has to happen here, before any resource lookup.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        databaseHandler = new DatabaseHandler(getBaseContext());
        // The stored user's id goes into every request body built by the tasks below, so they rely
        // on this being non-null.
        utilizador = databaseHandler.getUserInfoDecoded();
        paymentNumberBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_number);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getString(R.string.changemethod));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setIcon(R.drawable.ic_back);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back);

        TelephonyManager telephonyManager = ((TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE));

        //getNetworkCountryIso
        countryCodeValue = telephonyManager.getNetworkCountryIso();
        app = (App) getApplication();
        Request request = new Request.Builder().url(PlayerConstants.baseurlnew + "app-utilizador/indicatives").get().build();
        // The lambda forwards the reply to TaskDone with id 14, which is how TaskDone recognises
        // it. THREAD_POOL_EXECUTOR lets it run alongside the tasks started with plain execute().
        new PlayerConstants.MakeRequest((source, requestId) -> TaskDone(source, requestId), request, 14).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        String string = Locale.getDefault().getLanguage();
        SharedPreferences sharedPreferences = getSharedPreferences("AP", MODE_PRIVATE);
        // Falls back to "en" when the device locale gives no language. A non-empty "linguagem"
        // value in the "AP" preferences overrides the device language, and the result is sent as
        // "lang" in each request.
        if (string.length() == 0)
            string = "en";
        if (!sharedPreferences.getString("linguagem", "").equals("")) {
            lingua = sharedPreferences.getString("linguagem", string);
        } else {
            lingua = string;
        }
        // Animated loading image stays visible until the indicative list arrives or fails.
        Glide.with(this).load(R.drawable.muska_loading2).into(paymentNumberBinding.loadingCountry);
        acao();
    }

    private void acao() {
        // Counts down 90 s with a tick every 500 ms. The label shows whole seconds by integer
        // division, so 89,600 ms left displays 89.
        countDownTimer = new CountDownTimer(90000, 500) {
            public void onTick(long millisUntilFinished) {
                paymentNumberBinding.codeText.setText(getString(R.string.erro_no_envio) + " " + getString(R.string.wait) + " " + millisUntilFinished / 1000 + " " + getString(R.string.seconds));
            }

            // When the wait ends, the countdown label hides and the resend link becomes clickable
            // again with its active text colour.
            public void onFinish() {
                paymentNumberBinding.codeText.setVisibility(View.GONE);
                paymentNumberBinding.tvsendcode.setEnabled(true);
                paymentNumberBinding.tvsendcode.setTextColor(Color.parseColor("#5298e5"));
            }
        };
        paymentNumberBinding.tvsendcode.setOnClickListener(v -> {
            // Clearing expectedCode first means a send tap before the new code arrives requests a
            // fresh code instead of checking the old one.
            expectedCode = "";
            paymentNumberBinding.verficationcode.setText("");
            // The link stays disabled until the timer's onFinish re-enables it.
            paymentNumberBinding.tvsendcode.setEnabled(false);
            paymentNumberBinding.tvsendcode.setTextColor(Color.parseColor("#205298e5"));
            new ResendCode(paymentNumberBinding.number.getText().toString(), paymentNumberBinding.tvCode.getText().toString()).execute(app.subscription_url + "api/payment-method/resend-confirm");
        });
        // Tapping the indicative hides the keyboard and opens the picker overlay; isShowing lets
        // the home button close it again.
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
            // Nothing happens while the indicative view still shows its placeholder text, that is,
            // before any indicative has been filled in or picked.
            if (!paymentNumberBinding.tvCode.getText().toString().equalsIgnoreCase(getString(R.string.code))) {
                // An empty expectedCode means no code has been received for this number yet, so
                // this tap requests one; otherwise the tap checks the typed code.
                if (expectedCode.length() > 0) {
                    // The check is local and case-insensitive against the code the server
                    // returned. Only on a match is the confirm request sent.
                    if (expectedCode.equalsIgnoreCase(paymentNumberBinding.verficationcode.getText().toString())) {
                        new validateNumber(paymentNumberBinding.number.getText().toString(),
                                paymentNumberBinding.tvCode.getText().toString()
                        ).execute(app.subscription_url + "api/payment-method/confirm");
                    } else {
                        app.Toast(getString(R.string.verificationCode), getBaseContext());
                    }
                } else {
                    // The countdown starts and the resend link is disabled before the request goes
                    // out, so the user waits the full 90 s before asking again.
                    paymentNumberBinding.tvsendcode.setEnabled(false);
                    paymentNumberBinding.codeText.setVisibility(View.VISIBLE);
                    countDownTimer.start();
                    PlayerConstants.hideSoftKeyboard(this);
                    new enviarCodigoVerificacao(paymentNumberBinding.number.getText().toString(),
                            paymentNumberBinding.tvCode.getText().toString())
                            .execute(app.subscription_url + "api/payment-method/edit-method");
                }
            }
        });
        ((EditText) findViewById(R.id.searchvalue)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Fewer than two characters restores the full list; for example "p" shows
                // everything, while "po" filters.
                if (s.toString().length() < 2) {
                    if (strings != null) {
                        paymentNumberBinding.rvCountry.setAdapter(new AdapterIndicativoChangePayment(ChangePaymentNumberActivity.this, strings));
                    }
                } else {

                    // When strings is null or empty the current adapter is left in place.
                    searchIndicativo = new ArrayList<>();
                    if (strings != null && strings.size() > 0) {
                        for (int i = 0; i < strings.size(); i++) {
                            // Case-insensitive substring match on either the name or the
                            // indicative. Entries with a null name or indicative are skipped.
                            if (strings.get(i).getName() != null && strings.get(i).getIndicative() != null && (strings.get(i).getName().toLowerCase().contains(s.toString().toLowerCase()) || strings.get(i).getIndicative().toLowerCase().contains(s.toString().toLowerCase()))) {
                                searchIndicativo.add(strings.get(i));
                            }
                        }
                        paymentNumberBinding.rvCountry.setAdapter(new AdapterIndicativoChangePayment(ChangePaymentNumberActivity.this, searchIndicativo));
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
                // The number counts as valid when the whole text matches Patterns.PHONE and has at
                // least 7 characters. For example "912345678" enables send, while "91234" does
                // not.
                if (isValidPhone(s.toString()) && s.length() >= 7) {
                    paymentNumberBinding.send.setBackgroundResource(R.drawable.gradient_botao_novo);
                    paymentNumberBinding.entrar.setTextColor(Color.parseColor("#ffffff"));
                    paymentNumberBinding.tvCode.setVisibility(View.VISIBLE);
                    paymentNumberBinding.send.setEnabled(true);
                    // Pre-fills only until the user picks an indicative. It first shows the raw
                    // ISO value, then replaces it with the indicative of the first entry whose
                    // lower-cased code contains that value, e.g. network "pt" and an entry coded
                    // "PT". If strings has not loaded yet, the raw ISO value stays shown.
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
                    // Once a valid number is seen, input is capped at 12 characters. The filter
                    // stays set if the number later becomes invalid.
                    InputFilter[] FilterArray = new InputFilter[1];
                    FilterArray[0] = new InputFilter.LengthFilter(12);
                    paymentNumberBinding.number.setFilters(FilterArray);
                } else {
                    // An invalid number discards any received code and hides the code entry, so
                    // the next valid send starts over with a new code request.
                    expectedCode = "";
                    pendingCode = "";
                    paymentNumberBinding.llcode.setVisibility(View.GONE);
                    paymentNumberBinding.send.setBackgroundResource(R.drawable.entrar_shape_disable);
                    paymentNumberBinding.entrar.setTextColor(Color.parseColor("#19233a"));
                    paymentNumberBinding.send.setEnabled(false);
                }
            }
        });


        // Retry repeats the same id-14 request made in onCreate and shows the loading image again.
        paymentNumberBinding.tryagain.setOnClickListener(v -> {
            paymentNumberBinding.tryagain.setVisibility(View.GONE);
            paymentNumberBinding. loadingCountry.setVisibility(View.VISIBLE);
            Request request = new Request.Builder().url(PlayerConstants.baseurlnew+"app-utilizador/indicatives").get().build();
            new PlayerConstants.MakeRequest((source, requestId) -> TaskDone(source, requestId), request, 14).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        });
    }

    @Override
    public void onClick(View view) {

    }

    private boolean isValidPhone(String phone) {
        // matches() requires the whole string to fit the pattern, not just a part of it.
        Pattern pattern = Patterns.PHONE;
        return pattern.matcher(phone).matches();
    }

    /**
     * Requests a verification code for the number from the URL passed to execute. On a 200 status,
     * the value under data.code becomes expectedCode and the code entry appears.
     */
    private class enviarCodigoVerificacao extends AsyncTask<String, Void, String> {
        private String number;
        private String indicative;

        public enviarCodigoVerificacao(String number, String indicative) {

            this.number = number;
            this.indicative = indicative;
        }

        @Override
        protected String doInBackground(String... urls) {

            // Each task builds its own client with 30-second connect, write and read timeouts.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            JSONObject jsonObject = new JSONObject();
            try {
                // The user id is sent under both user_id and iduser. Name, cvv2 and date_expire
                // are sent empty, and type is "number_phone". The id comes from the launching
                // intent's "id" extra.
                jsonObject.put("user_id", utilizador.getIdutilizador());
                jsonObject.put("iduser", utilizador.getIdutilizador());
                jsonObject.put("number", number);
                jsonObject.put("name", "");
                jsonObject.put("cvv2", "");
                jsonObject.put("date_expire", "");
                jsonObject.put("indicative", indicative);
                jsonObject.put("type", "number_phone");
                jsonObject.put("lang", lingua);
                jsonObject.put("id", getIntent().getStringExtra("id"));
            } catch (Exception ignored) {

            }
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(mediaType, "" + jsonObject);

            Request request = new Request.Builder()
                    .url(urls[0])
                    .header("Authorization", app.Authorization(ChangePaymentNumberActivity.this.getBaseContext()))
                    .cacheControl(new CacheControl.Builder().noCache().build())
                    .post(body)
                    .build();

            try {
                // Runs synchronously on the background thread through the Firebase Performance
                // wrapper. Any IOException yields "", which onPostExecute fails to parse and so
                // shows the error dialog.
                Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                return response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {

            try {
                // The dialog from onPreExecute is dismissed before parsing, so it closes on every
                // outcome. A non-200 status changes nothing else, while an unparsable reply shows
                // the error dialog.
                progressDialog.dismiss();
                JSONObject object = new JSONObject(result);
                if (object.getInt("status") == 200) {
                    // data is read as a string and parsed again, so it works whether the server
                    // sends it as an object or as a JSON-encoded string.
                    JSONObject jsonObject = new JSONObject(object.getString("data"));
                    paymentNumberBinding.llcode.setVisibility(View.VISIBLE);
                    expectedCode = jsonObject.getString("code");
                    countDownTimer.start();
                }
            } catch (Exception ignored) {
                AlertDialogError(ChangePaymentNumberActivity.this, getString(R.string.paymentmethoderror));
            }
        }

        @Override
        protected void onPreExecute() {
            // Each task replaces the shared progressDialog field. The dialog is not cancelable, so
            // the screen is blocked until that task's onPostExecute dismisses it.
            progressDialog = new ProgressDialog(ChangePaymentNumberActivity.this, R.style.MyAlertDialogStyle2);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.sending_verification_code));
            progressDialog.show();
        }
    }

    /**
     * expectedCode holds the code the server returned; an empty value means none has arrived for
     * the current number.
     */
    String pendingCode = "", expectedCode = "";

    @Override
    public void TaskDone(String response, int taskCode) {

        // Only id-14 replies are handled. strings is reset first, so a failed reply leaves an
        // empty list rather than stale entries.
        if (taskCode == 14) {
            strings = new ArrayList<>();
            // An empty reply shows the retry button and a no-connection toast. A non-200 status or
            // malformed JSON shows retry without the toast.
            if (response.length() > 0) {
                paymentNumberBinding.loadingCountry.setVisibility(View.GONE);
                paymentNumberBinding.tryagain.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status") == 200) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each element is read as a string and parsed again. code, indicative
                            // and name are all required; if one is missing, the loop stops and
                            // retry appears without the adapter being set.
                            JSONObject object = (new JSONObject(jsonArray.getString(i)));
                            Indicativo indicativo = new Indicativo();
                            indicativo.setCode(object.getString("code"));
                            indicativo.setIndicative(object.getString("indicative"));
                            indicativo.setName(object.getString("name"));
                            strings.add(indicativo);
                        }
                        // The layout manager is set only on a successful load, so the picker list
                        // shows nothing until then.
                        paymentNumberBinding.rvCountry.setLayoutManager(new LinearLayoutManager(getBaseContext()));
                        paymentNumberBinding.rvCountry.setNestedScrollingEnabled(false);
                        paymentNumberBinding.rvCountry.setAdapter(new AdapterIndicativoChangePayment(this, strings));
                    } else {
                        paymentNumberBinding.tryagain.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    paymentNumberBinding.tryagain.setVisibility(View.VISIBLE);
                }
            }else {
                paymentNumberBinding.tryagain.setVisibility(View.VISIBLE);
                app.Toast(getString(R.string.no_internet_connection), getBaseContext());
            }
        }
    }

    /**
     * Confirms the new number by posting it with the verified code to the confirm URL. The success
     * message depends on the intent's "isFirst" extra.
     */
    private class validateNumber extends AsyncTask<String, Void, String> {
        String number;
        String indicative;

        public validateNumber(String number, String indicative) {

            this.number = number;
            this.indicative = indicative;
        }

        @Override
        protected String doInBackground(String... urls) {

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("iduser", utilizador.getIdutilizador());
                jsonObject.put("number", number);
                jsonObject.put("indicative", indicative);
                // expectedCode is sent rather than the typed text; by the time this runs, the two
                // have matched case-insensitively.
                jsonObject.put("code", expectedCode);
                jsonObject.put("lang", lingua);
            } catch (Exception ignored) {

            }
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(mediaType, "" + jsonObject);

            Request request = new Request.Builder()
                    .url(urls[0])
                    .header("Authorization", app.Authorization(ChangePaymentNumberActivity.this.getBaseContext()))
                    .cacheControl(new CacheControl.Builder().noCache().build())
                    .post(body)
                    .build();

            try {
                Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                return response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {

            try {
                progressDialog.dismiss();
                // An empty result from a network failure, a non-200 status and a parse error all
                // show the same error dialog.
                if (result.length() > 0) {
                    if ((new JSONObject(result)).getInt("status") == 200) {
                        AlertDialog(ChangePaymentNumberActivity.this, getIntent().getBooleanExtra("isFirst", false) ? getString(R.string.paymentmethodsuss_add) : getString(R.string.paymentmethodsuss));
                    } else {
                        AlertDialogError(ChangePaymentNumberActivity.this, getString(R.string.paymentmethoderror));
                    }
                } else {
                    AlertDialogError(ChangePaymentNumberActivity.this, getString(R.string.paymentmethoderror));
                }

            } catch (Exception ignored) {
                AlertDialogError(ChangePaymentNumberActivity.this, getString(R.string.paymentmethoderror));

            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(ChangePaymentNumberActivity.this, R.style.MyAlertDialogStyle2);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.changingmethod));
            progressDialog.show();
        }
    }

    /**
     * Success dialog: its OK button sets RESULT_OK with an empty intent and then calls
     * onBackPressed, handing the result back to the caller as the screen closes.
     */
    public void AlertDialog(Activity activity, String string) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        builder.setCancelable(true);
        builder.setMessage(string);
        builder.setPositiveButton(
                getString(R.string.alert_dialog_possitive_button_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        onBackPressed();
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Error dialog: it only dismisses itself and leaves the screen as it was, so the user can try
     * again.
     */
    public void AlertDialogError(Activity activity, String string) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        builder.setCancelable(true);
        builder.setMessage(string);
        builder.setPositiveButton(
                getString(R.string.alert_dialog_possitive_button_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps its tick and finish callbacks from touching the binding after
        // the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home closes the picker overlay if it is open, otherwise it goes back. The method
                // returns true for any item.
                if (isShowing) {
                    paymentNumberBinding.containerCountryCode.setVisibility(View.GONE);
                    isShowing = false;
                } else {
                    super.onBackPressed();
                }
                break;
        }
        return true;
    }

    /**
     * Asks the server to send the code again with a GET to the URL passed to execute. The request
     * carries only that URL and the Authorization header.
     */
    private class ResendCode extends AsyncTask<String, Void, String> {
        private String number;
        private String indicative;

        public ResendCode(String indicative, String number) {

            this.indicative = indicative;
            this.number = number;
        }

        @Override
        protected String doInBackground(String... urls) {

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("number", number);
                jsonObject.put("indicative", indicative);
                jsonObject.put("iduser", utilizador.getIdutilizador());
                jsonObject.put("lang", lingua);
            } catch (Exception ignored) {

            }
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            // The body is built but not sent: this request is a GET
            RequestBody.create(mediaType, "" + jsonObject);

            Request request = new Request.Builder()
                    .url(urls[0])
                    .header("Authorization", app.Authorization(ChangePaymentNumberActivity.this.getBaseContext()))
                    .cacheControl(new CacheControl.Builder().noCache().build())
                    .get()
                    .build();

            try {
                Response response = FirebasePerfOkHttpClient.execute(client.newCall(request));
                return response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {

            try {
                progressDialog.dismiss();
                JSONObject object = new JSONObject(result);
                // data is parsed before the status is checked, so a reply without data goes
                // straight to the catch.
                JSONObject jsonObject = new JSONObject(object.getString("data"));
                if (object.getInt("status") == 200) {
                    // A new code replaces expectedCode and restarts the 90 s wait shown in the
                    // countdown label.
                    if (jsonObject.has("code")) {
                        paymentNumberBinding.llcode.setVisibility(View.VISIBLE);
                        expectedCode = jsonObject.getString("code");
                        paymentNumberBinding.codeText.setVisibility(View.VISIBLE);
                        countDownTimer.start();
                    }
                }

            } catch (Exception e) {
                // On any failure the countdown still runs, so the resend link re-enables after 90
                // s.
                paymentNumberBinding.codeText.setVisibility(View.VISIBLE);
                countDownTimer.start();
            }
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(ChangePaymentNumberActivity.this, R.style.MyAlertDialogStyle2);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.sending_verification_code));
            progressDialog.show();
        }
    }

    /**
     * Receives the picked indicative, closes the overlay and sets indicativePicked so the number
     * watcher no longer overwrites the choice.
     */
    public void setIndicativo(String indicative) {
        paymentNumberBinding.containerCountryCode.setVisibility(View.GONE);
        isShowing = false;
        indicativePicked = true;
        paymentNumberBinding.tvCode.setText(indicative);
    }
}
