/*
 * Shows one package, received as the "pacote" extra, and lets the user buy it by one of several
 * routes. onCreate loads the user from the local database, points ServiceGenerator at that user's
 * server, fills the views, and then calls action() to wire the purchase buttons. Each button first
 * checks the user's active subscriptions for one with this package's name; if found, it shows a
 * notice instead of buying. The routes are: a confirmation dialog that either buys directly with a
 * stored payment method or opens a chooser screen, a web view for ARAKA or other methods, and a
 * billing form for SISP. Web results return through onActivityResult, which either reports the
 * outcome to the server or offers a restart through SplashActivity.
 */
package com.cytetec.muska;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivitySubscriptionInfoBinding;
import com.cytetec.muska.object.Pacote;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.ServiceGenerator;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fields below are filled in onCreate before action() wires the buttons, and every listener
 * reads utilizador and pacote, so both are set by the time a button can be pressed.
 */
public class SubscriptionInfoActivity extends AppCompatActivity {

    private ActivitySubscriptionInfoBinding activitySubscriptionInfoBinding;
    /**
     * The package being shown and bought. It is read from the "pacote" intent extra and passed
     * under the same key to every screen opened from here.
     */
    private Pacote pacote;
    /**
     * The logged-in user decoded from the local database. Its subscription list drives the
     * already-active check, and its business country code decides which purchase buttons stay
     * visible.
     */
    private Utilizador utilizador;
    /**
     * Forwarded to the billing and web view screens and sent as purchase_id in the validation
     * request.
     */
    private String purchase_id;
    /**
     * Written by BillingAddressCallback from the first element of a JSON array response. It stays
     * null when that array is empty, the response is an error or the call fails.
     */
    BillingInfoActivity.BillingAddress billingAddress = null;

    private App app;
    private ProgressDialog progressDialog;
    private ServiceGenerator serviceGenerator;
    private DatabaseHandler databaseHandler;

    /**
     * Shows the message with a single OK button that restarts the app at SplashActivity. NEW_TASK
     * together with CLEAR_TASK drops this activity and the whole back stack. The dialog is
     * cancelable, so backing out of it leaves the user on this screen.
     */
    private void DialogSuccess(String message) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder1.setCancelable(true);
        builder1.setMessage(message);
        builder1.setPositiveButton(
                getString(R.string.alert_dialog_possitive_button_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(SubscriptionInfoActivity.this, SplashActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                });
        builder1.show();

    }

    /**
     * Payment routes. Their name() strings travel as the "method" intent extra, and
     * purchaseSubscriptionExternal compares them ignoring case.
     */
    public enum Method {
        SISP, MAISHA, STRIPE, ARAKA
    }

    /**
     * Each of the three listeners repeats the same guard. When the user has subscriptions, it
     * scans the active ones and stops with the already-active notice if one's package name matches
     * this package's name, ignoring case. Entries with a null package name are skipped.
     */
    private void action() {
        activitySubscriptionInfoBinding.subscribe.setOnClickListener(view -> {

            if (utilizador.getSubscription().isSubscription()) {
                for (int i = 0; i < utilizador.getSubscription().getActive_subscriptions().size(); i++) {
                    // For example, an active entry named "Premium" matches a package named
                    // "premium", so the purchase is blocked and the notice is shown.
                    if (utilizador.getSubscription().getActive_subscriptions().get(i).getPacote() != null && utilizador.getSubscription().getActive_subscriptions().get(i).getPacote().equalsIgnoreCase(pacote.getName())) {
                        subscriptionActive(getString(R.string.subscricao_ativa));
                        return;
                    }
                }
            }

            // A payment method remembered in App skips the chooser: passing true makes the
            // confirmation dialog buy directly with app.paymentMethod.
            purchaseSubscriptionMsg(app.paymentMethod != null);

        });

        // Only a business with country code CD (in any case) gets the ARAKA button. For every
        // other country both subscribe and subscribeStripe are hidden. This runs after onCreate's
        // own visibility calls, so it decides the final state of subscribeStripe.
        if (utilizador.getBusiness().getCountry_code().equalsIgnoreCase("CD")) {
            activitySubscriptionInfoBinding.subscribeStripe.setVisibility(View.VISIBLE);
            activitySubscriptionInfoBinding.subscribeStripe.setOnClickListener(view -> {

                if (utilizador.getSubscription().isSubscription()) {
                    for (int i = 0; i < utilizador.getSubscription().getActive_subscriptions().size(); i++) {
                        if (utilizador.getSubscription().getActive_subscriptions().get(i).getPacote() != null && utilizador.getSubscription().getActive_subscriptions().get(i).getPacote().equalsIgnoreCase(pacote.getName())) {
                            subscriptionActive(getString(R.string.subscricao_ativa));
                            return;
                        }
                    }
                }

                // ARAKA opens the web view with startActivity, so no result comes back to
                // onActivityResult. The non-SISP path in purchaseSubscriptionExternal differs: it
                // waits for a result.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("method", Method.ARAKA.name());
                intent.putExtra("pacote", pacote);
                startActivity(intent);
            });
        } else {
            activitySubscriptionInfoBinding.subscribeStripe.setVisibility(View.GONE);
            activitySubscriptionInfoBinding.subscribe.setVisibility(View.GONE);
        }

        // Same already-active guard, then the SISP route, which opens the billing form.
        activitySubscriptionInfoBinding.sisp.setOnClickListener(view -> {
            if (utilizador.getSubscription().isSubscription()) {
                for (int i = 0; i < utilizador.getSubscription().getActive_subscriptions().size(); i++) {
                    if (utilizador.getSubscription().getActive_subscriptions().get(i).getPacote() != null && utilizador.getSubscription().getActive_subscriptions().get(i).getPacote().equalsIgnoreCase(pacote.getName())) {
                        subscriptionActive(getString(R.string.subscricao_ativa));
                        return;
                    }
                }
            }
            purchaseSubscriptionExternal(Method.SISP.name());
        });
    }

    /**
     * Reuses a layout that holds both a success block and an error block, and makes only one of
     * them visible. Back and outside touches are disabled, so the user must press a button: on
     * success it restarts through SplashActivity, on error it only closes.
     */
    private void launchDismissDlg(final String message, boolean succes) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_confirm_email);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        if (succes) {

            ((LinearLayout) dialog.findViewById(R.id.ll_success)).setVisibility(View.VISIBLE);

            ((TextView) dialog.findViewById(R.id.entrar)).setOnClickListener(view -> {
                dialog.cancel();

                Intent intent = new Intent(this, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            });

            ((TextView) dialog.findViewById(R.id.messageSucces)).setText(message);

        } else {

            ((LinearLayout) dialog.findViewById(R.id.ll_error)).setVisibility(View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.message)).setText(message);
            dialog.findViewById(R.id.tryagain).setOnClickListener(view -> dialog.cancel());
        }

        // Keeps the keyboard hidden, stretches the dialog to full width and clears the default
        // window background, so only the layout's own drawing shows.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

    }

    /**
     * Buys the package through the backend with a stored payment method id. It shows a
     * non-cancelable progress dialog, posts the JSON body with the app's Authorization header, and
     * reports the server's msg through launchDismissDlg.
     */
    private void purchaseSubscription(String paymentMethodId) {
        progressDialog = new ProgressDialog(SubscriptionInfoActivity.this, R.style.MyAlertDialogStyle2);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.makingpurchase));
        progressDialog.show();

        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("buyer_id", utilizador.getIdutilizador());
        jsonObject.addProperty("buyer_type", "app");
        jsonObject.addProperty("code", pacote.getCode());
        jsonObject.addProperty("type_payment", "number_phone");
        // Quantity is always one package, sent as the string "1", and to_me marks the purchase for
        // the buyer themselves.
        jsonObject.addProperty("quantity", "1");
        jsonObject.addProperty("price", pacote.getPrice());
        jsonObject.addProperty("to_me", true);
        jsonObject.addProperty("lang", app.lingua);
        jsonObject.addProperty("id_method", paymentMethodId);
        // The default zone's ID is sent, for example "Europe/Lisbon", rather than an offset.
        jsonObject.addProperty("timezone", TimeZone.getDefault().getID());
        jsonObject.addProperty("package_id", pacote.getId());

        ServiceGenerator.getApi().purchasePackage(jsonObject, app
                .Authorization(getBaseContext())).enqueue(new Callback<okhttp3.ResponseBody>() {
            @Override
            public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
                progressDialog.dismiss();

                try {
                    // The top level carries status and a data field; data is read as a string and
                    // parsed again as JSON. Success needs both status 200 and data.code equal to
                    // the string "200". For example, status 200 with code "402" shows the error
                    // dialog with data.msg.
                    JSONObject jsonObject1 = new JSONObject(response.body().string());

                    JSONObject data = new JSONObject(jsonObject1.getString("data"));
                    if (jsonObject1.getInt("status") == 200 && data.getString("code").equals("200")) {
                        launchDismissDlg(data.getString("msg"), true);

                    } else {
                        launchDismissDlg(data.getString("msg"), false);

                    }

                } catch (Exception e) {
                    // A null body, non-JSON text or a missing key ends up here. The error is only
                    // printed, and no dialog tells the user.
                    e.printStackTrace();
                    progressDialog.dismiss();

                }
            }

            @Override
            public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {

                // Network failures only close the progress dialog and print the trace.
                progressDialog.dismiss();
                t.printStackTrace();
            }
        });
    }


    /**
     * SISP opens BillingInfoActivity with startActivity. Any other method opens WebViewActivity
     * for a result with request code 124, and onActivityResult turns a RESULT_OK for that code
     * into the restart dialog.
     */
    private void purchaseSubscriptionExternal(String method) {
        Intent intent;
        if (method.equalsIgnoreCase(Method.SISP.name())) {
            intent = new Intent(this, BillingInfoActivity.class);
            intent.putExtra("pacote", pacote);
            intent.putExtra("purchase_id", purchase_id);
            intent.putExtra("method", method);
            startActivity(intent);
        } else {
            intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("pacote", pacote);
            intent.putExtra("purchase_id", purchase_id);
            intent.putExtra("method", method);
            startActivityForResult(intent, 124);
        }
    }

    /**
     * Purchase confirmation dialog. If no method is stored, confirming opens
     * ChoosePaymentMethodActivity with the package; otherwise it calls purchaseSubscription with
     * app.paymentMethod's id. The dialog is dismissed after either path, and "no" just closes it.
     */
    private void purchaseSubscriptionMsg(boolean confirmPAymentMethode) {

        final Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_confirm_puchase);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.findViewById(R.id.no).setOnClickListener(view -> dialog.dismiss());

        dialog.findViewById(R.id.entrar).setOnClickListener(view -> {
            if (!confirmPAymentMethode) {
                Intent intent = new Intent(SubscriptionInfoActivity.this, ChoosePaymentMethodActivity.class);
                intent.putExtra("pacote", pacote);
                startActivity(intent);
            } else {
                purchaseSubscription(app.paymentMethod.getId());
            }
            dialog.dismiss();
        });
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));


    }

    /**
     * Reuses the purchase confirmation layout as a one-button notice: it hides "no", relabels
     * "entrar" as OK, and on tap leaves this screen with onBackPressed before dismissing.
     */
    private void subscriptionActive(String message) {

        final Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_confirm_puchase);
        ((TextView) dialog.findViewById(R.id.messageSucces)).setText(message);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        ((TextView) dialog.findViewById(R.id.entrar)).setText(getString(R.string.alert_dialog_possitive_button_ok));
        dialog.findViewById(R.id.no).setVisibility(View.GONE);
        dialog.findViewById(R.id.entrar).setOnClickListener(view -> {
            onBackPressed();
            dialog.dismiss();
        });
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));


    }

    /**
     * Reports a payment outcome to the backend with purchase_id, message, numeric code and
     * language. What the user sees depends on the server_code passed in, not on the response: 200
     * shows the success dialog, 400 a cancel toast, and anything else an error toast.
     */
    private void validatePurchase(int server_code, String message) {
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("purchase_id", purchase_id);
        jsonObject.addProperty("message", message);
        jsonObject.addProperty("server_code", server_code);
        jsonObject.addProperty("lang", app.lingua);
        Log.e("validatePurchase", jsonObject.toString());

        progressDialog = new ProgressDialog(SubscriptionInfoActivity.this, R.style.MyAlertDialogStyle2);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.makingpurchase));
        progressDialog.show();

        ServiceGenerator.getApi().purchaseValidate(jsonObject, app
                .Authorization(getBaseContext())).enqueue(new Callback<okhttp3.ResponseBody>() {
            @Override
            public void onResponse(Call<okhttp3.ResponseBody> call, Response<okhttp3.ResponseBody> response) {
                try {
                    progressDialog.dismiss();
                    JSONObject jsonObject1 = new JSONObject(response.body().string());
                    // getJSONObject throws when data is missing or is not an object. That jumps to
                    // the catch and skips all the feedback below.
                    jsonObject1 = jsonObject1.getJSONObject("data");

                    if (server_code == 200) {

                        launchDismissDlg(getString(R.string.sucess), true);

                    } else {
                        Toast toast;
                        if (server_code == 400) {
                            toast = Toast.makeText(SubscriptionInfoActivity.this, getString(R.string.cancel), Toast.LENGTH_LONG);
                        } else {
                            toast = Toast.makeText(SubscriptionInfoActivity.this, getString(R.string.error_occurred), Toast.LENGTH_LONG);
                        }
                        toast.show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<okhttp3.ResponseBody> call, Throwable t) {
                // On network failure the progress dialog closes and nothing is reported to the
                // user.
                progressDialog.dismiss();
                t.printStackTrace();
            }
        });

    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with LocaleHelper so that getString and layouts resolve in the
        // app's chosen language before onCreate runs.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }


    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // Two independent checks run in turn. The first maps a result for request code 230021282
        // to a server code and validates the purchase; the second shows the restart dialog for
        // request 124 with RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        String responeMessage = "";
        int server_code;
        Log.e("resultCode", "" + resultCode);
        if (requestCode == 230021282) {

            // The mapping is: 1 gives 200 "success", -1 gives 400 "Cancelled by User", 0 gives 404
            // "error occurred", and any other value gives 404 "unknown error".
            if (resultCode == 1) {
                responeMessage = "success";
                server_code = 200;
                Log.e("succes", "1");
            } else if (resultCode == -1) {
                server_code = 400;
                responeMessage = "Cancelled by User";
                Log.e("cancel", "-1");
            } else {
                server_code = 404;
                if (resultCode == 0) {
                    responeMessage = "error occurred";
                } else {
                    responeMessage = "unknown error";
                }
            }
            validatePurchase(server_code, responeMessage);

        } else {
            // Every other request code, 124 included, is logged here before the second check below
            // runs.
            Log.e("unkown request code", "uknown");

        }

        if (requestCode == 124 && resultCode == RESULT_OK) {
            DialogSuccess("Subscrição com sucesso, Por favor reenicie o seu APP.");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The user must be loaded before BASE_URL is taken from it and before
        // action() reads its subscription and country. The "pacote" extra must be present, or the
        // calls on pacote that follow throw.
        super.onCreate(savedInstanceState);
        activitySubscriptionInfoBinding = DataBindingUtil.setContentView(SubscriptionInfoActivity.this, R.layout.activity_subscription_info);
        databaseHandler = new DatabaseHandler(getBaseContext());
        utilizador = databaseHandler.getUserInfoDecoded();
        app = ((App) this.getApplication());
        serviceGenerator = ServiceGenerator.getInstance();
        // BASE_URL is a static shared by all later API calls, so it is switched to this user's
        // server before any request is sent from this screen.
        ServiceGenerator.BASE_URL = utilizador.getBase_url();
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getString(R.string.subscribe));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setIcon(R.drawable.ic_back);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        pacote = (Pacote) getIntent().getSerializableExtra("pacote");
        activitySubscriptionInfoBinding.nome.setText(pacote.getName());
        activitySubscriptionInfoBinding.preco.setText(pacote.getPrice());
        activitySubscriptionInfoBinding.current.setText(pacote.getCurrent());
        // Type "s" shows the generic subscription label. Any other type shows the pacote string, a
        // space and the name, for example the label followed by " Gold".
        activitySubscriptionInfoBinding.nomePacote.setText(pacote.getType().equals("s") ? getString(R.string.subscription) : getString(R.string.pacote) + " " + pacote.getName());

        // Days "1" selects the singular day string and any other value the plural. In French only
        // the play_music text is shown, without the count. For example, days "30" in another
        // language gives play_music, then " 30 ", then daysLefet.
        if (pacote.getDays().equalsIgnoreCase("1")) {
            if (!app.lingua.equalsIgnoreCase("fr"))
                activitySubscriptionInfoBinding.tempo.setText(getString(R.string.play_music) + " " + pacote.getDays() + " " + getString(R.string.dayLefet));
            else activitySubscriptionInfoBinding.tempo.setText(getString(R.string.play_music));
        } else {
            if (!app.lingua.equalsIgnoreCase("fr"))
                activitySubscriptionInfoBinding.tempo.setText(getString(R.string.play_music) + " " + pacote.getDays() + " " + getString(R.string.daysLefet));
            else activitySubscriptionInfoBinding.tempo.setText(getString(R.string.play_music));
        }

        // The literal text "null", in any case, is treated like a missing description and leaves
        // the layout's default text.
        if (pacote.getDescription() != null && !pacote.getDescription().equalsIgnoreCase("null"))
            activitySubscriptionInfoBinding.description.setText(pacote.getDescription());

        if (pacote.getType().equals("s")) {
            activitySubscriptionInfoBinding.sisp.setVisibility(View.GONE);
        } else if (pacote.getType().equals("p")) {
            activitySubscriptionInfoBinding.sisp.setVisibility(View.VISIBLE);
            activitySubscriptionInfoBinding.subscribeStripe.setVisibility(View.GONE);

        }
        // These two calls run for every package type after the branch above, so sisp ends up
        // visible whatever the type. action() runs afterwards and may show subscribeStripe again
        // for CD businesses.
        activitySubscriptionInfoBinding.sisp.setVisibility(View.VISIBLE);
        activitySubscriptionInfoBinding.subscribeStripe.setVisibility(View.GONE);
        action();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow goes back. Every item returns true, whether handled or not, so no other
        // handler receives it.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            super.onBackPressed();
        }
        return true;
    }

    /**
     * Retrofit callback that parses the first element of a JSON array response with Gson into
     * activity.billingAddress. activity must be assigned before a non-empty response arrives,
     * since onResponse then writes through it.
     */
    static class BillingAddressCallback implements Callback<ResponseBody> {


        SubscriptionInfoActivity activity;

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            t.printStackTrace();
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                if (response.isSuccessful()) {

                    JSONArray jsonArray = new JSONArray(response.body().string());
                    // For example, [] leaves billingAddress unchanged, while an array of two
                    // objects keeps only the first.
                    if (jsonArray.length() > 0) {
                        activity.billingAddress = new Gson().fromJson(jsonArray.getString(0), BillingInfoActivity.BillingAddress.class);
                    }
                } else {
                    // For a non-2xx response the error body is logged and the address is left
                    // unchanged.
                    Log.e("======", response.errorBody().string());
                }

            } catch (Exception e) {
                // A null body or malformed JSON lands here and is only printed.
                e.printStackTrace();
            }
        }
    }
}
