/*
 * Starts a payment for the package passed in the intent and shows whatever the server returns in a
 * WebView with JavaScript enabled. startPayment picks one of four endpoints by the "method" extra,
 * and every answer goes through pageCallback. pageCallback loads a returned URL, renders a raw
 * HTML body, or calls failed to close with RESULT_CANCELED. Leaving by back or by the home arrow
 * reaches checkAndFinish, which refreshes the stored session and lets hasPackage decide the
 * result.
 */
package com.cytetec.muska;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivityWebViewBinding;
import com.cytetec.muska.object.Pacote;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.ServiceGenerator;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Payment page of the method in the "method" extra (SubscriptionInfoActivity.Method names; STRIPE
 * with a "price"; SISP with the "billingAddress"). The payment is started on the server and the
 * page it answers with is shown. This screen never reports a payment by itself: when it is left,
 * the user's session is renewed (user/autoLogin) and RESULT_OK is set only if the server's
 * session then shows the package active.
 */
public class WebViewActivity extends AppCompatActivity {

    private ActivityWebViewBinding binding;
    private App app;
    private Utilizador utilizador;
    private DatabaseHandler databaseHandler;
    private Pacote pacote;
    private String method;
    /**
     * Set on the first exit attempt and never cleared, so repeated back presses while the session
     * request runs send no second request.
     */
    private boolean checking = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view);
        app = (App) getApplication();
        databaseHandler = new DatabaseHandler(getBaseContext());
        utilizador = databaseHandler.getUserInfoDecoded();
        // The static base URL must be set before any getApi call. It is also the base that inline
        // HTML pages are rendered against.
        ServiceGenerator.BASE_URL = utilizador.getBase_url();
        // The package may be absent; startPayment and hasPackage both handle a null pacote.
        pacote = (Pacote) getIntent().getSerializableExtra("pacote");
        method = getIntent().getStringExtra("method");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.subscribe));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
        Glide.with(getBaseContext()).load(R.drawable.muska_loading2).into(binding.loading);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The loader stays visible from onCreate until a page finishes loading. failed and
                // checkAndFinish are the other places that change it.
                binding.loading.setVisibility(View.GONE);
            }
        });
        startPayment();
    }

    private Callback<ResponseBody> pageCallback() {
        return new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // body starts empty, so the catch below can still test it when reading the body
                // threw.
                String body = "";
                try {
                    // Error bodies are parsed too, so a message from the server can be shown
                    // instead of the generic text.
                    body = response.isSuccessful() ? response.body().string() : response.errorBody().string();
                    JSONObject jsonObject = new JSONObject(body);
                    JSONObject data = jsonObject.optJSONObject("data");
                    // A top-level "url" wins over data.url; e.g. {"data":{"url":"X"}} loads X.
                    String url = jsonObject.optString("url", data == null ? "" : data.optString("url", ""));
                    if (url.length() > 0) {
                        binding.webView.loadUrl(url);
                        return;
                    }
                    // Messages are tried in order: "message", then "error", then data.msg, and the
                    // generic error string when all are empty.
                    String msg = jsonObject.optString("message", jsonObject.optString("error", data == null ? "" : data.optString("msg", "")));
                    failed(msg.length() > 0 ? msg : getString(R.string.error_occurred));
                } catch (Exception e) {
                    // A page sent as it is.
                    if (response.isSuccessful() && body.trim().startsWith("<")) {
                        // A body that is not JSON but starts with "<" is treated as HTML and
                        // rendered against BASE_URL, so its relative links resolve on that server.
                        binding.webView.loadDataWithBaseURL(ServiceGenerator.BASE_URL, body, "text/html", "utf-8", null);
                    } else {
                        // Any other non-JSON answer, or a body that could not be read, ends the
                        // screen as cancelled.
                        failed(getString(R.string.error_occurred));
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                failed(getString(R.string.no_internet_connection));
            }
        };
    }

    /**
     * Closes the screen at once with a toast and RESULT_CANCELED. It does not go through
     * checkAndFinish, so no session refresh happens on this path.
     */
    private void failed(String message) {
        binding.loading.setVisibility(View.GONE);
        app.Toast(message, getBaseContext());
        setResult(RESULT_CANCELED);
        finish();
    }

    private void startPayment() {
        // The same JSON body is built for every method, but the STRIPE branch does not send it.
        // Package fields become JSON null when no package was passed.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", utilizador.getIdutilizador());
        jsonObject.addProperty("buyer_id", utilizador.getIdutilizador());
        jsonObject.addProperty("package_id", pacote == null ? null : pacote.getId());
        jsonObject.addProperty("code", pacote == null ? null : pacote.getCode());
        jsonObject.addProperty("price", pacote == null ? null : pacote.getPrice());
        jsonObject.addProperty("purchase_id", getIntent().getStringExtra("purchase_id"));
        jsonObject.addProperty("lang", app.lingua);
        jsonObject.addProperty("timezone", TimeZone.getDefault().getID());
        // Method names are compared with the enum names, ignoring case. Any other value, null
        // included, goes to initiatePaymentExternal with the method name and the user's own auth
        // value.
        if (SubscriptionInfoActivity.Method.STRIPE.name().equalsIgnoreCase(method)) {
            // STRIPE sends only the "price" extra, the user id and the language.
            ServiceGenerator.getApiNode().subscriptionStripe(getIntent().getStringExtra("price"), utilizador.getIdutilizador(), app.lingua).enqueue(pageCallback());
        } else if (SubscriptionInfoActivity.Method.ARAKA.name().equalsIgnoreCase(method)) {
            ServiceGenerator.getApiNode().PayAraka(jsonObject).enqueue(pageCallback());
        } else if (SubscriptionInfoActivity.Method.SISP.name().equalsIgnoreCase(method)) {
            if (getIntent().hasExtra("billingAddress"))
                jsonObject.add("billing_address", new Gson().toJsonTree(getIntent().getSerializableExtra("billingAddress")));
            jsonObject.addProperty("type_payment", method);
            ServiceGenerator.getApi().purchasePackageExternal(jsonObject, app.Authorization(getBaseContext())).enqueue(pageCallback());
        } else {
            ServiceGenerator.getApiNode().initiatePaymentExternal(jsonObject, method, utilizador.getAuth()).enqueue(pageCallback());
        }
    }

    /**
     * Asks the server for a fresh session; the purchase counts only if it now holds the package.
     */
    private void checkAndFinish() {
        // The guard makes a second back press or home tap a no-op while the first check is
        // running.
        if (checking) return;
        checking = true;
        // The loader is shown again, since the page may already have hidden it.
        binding.loading.setVisibility(View.VISIBLE);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", utilizador.getIdutilizador());
        ServiceGenerator.getApiNode().performAutoLogin(jsonObject).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        String token = new JSONObject(response.body().string()).getString("token");
                        // The new token is stored in the same three places as after an upload: the
                        // database, App.AuthorizationNode and "token_node" in "AP".
                        databaseHandler.deleteAllUser();
                        databaseHandler.insertNewUser(token);
                        app.AuthorizationNode = token;
                        getSharedPreferences("AP", MODE_PRIVATE).edit().putString("token_node", token).apply();
                        // The user is re-read from the database after the new token was inserted,
                        // so the check sees the refreshed subscription state.
                        if (hasPackage(databaseHandler.getUserInfoDecoded()))
                            setResult(RESULT_OK);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // finish runs in every outcome. Unless RESULT_OK was set above, the activity's
                // default result, RESULT_CANCELED, is returned.
                finish();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                finish();
            }
        });
    }

    private boolean hasPackage(Utilizador user) {
        // No subscription, an inactive subscription or a null list of active subscriptions all
        // count as not purchased.
        if (user.getSubscription() == null || !user.getSubscription().isSubscription()
                || user.getSubscription().getActive_subscriptions() == null)
            return false;
        if (pacote == null || pacote.getName() == null)
            return user.getSubscription().getActive_subscriptions().size() > 0;
        for (int i = 0; i < user.getSubscription().getActive_subscriptions().size(); i++) {
            String name = user.getSubscription().getActive_subscriptions().get(i).getPacote();
            // The names match ignoring case; e.g. package "Premium" matches an active entry
            // "premium".
            if (name != null && name.equalsIgnoreCase(pacote.getName()))
                return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history; only at the first page does it start the check and
        // finish.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            checkAndFinish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow skips the page history and starts the check at once.
            checkAndFinish();
        }
        return true;
    }
}
