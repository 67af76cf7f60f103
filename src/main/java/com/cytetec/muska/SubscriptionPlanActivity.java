/*
 * Shows the subscription plan screen. It loads the user decoded from the local database, fetches a
 * list of sections (subscriptions, packages, partner offers, payment numbers) from the Node API,
 * and inflates one row per section into a container, each row with its own horizontal list.
 * Actions on a subscription arrive as Pacote events on the default EventBus, which is registered
 * in onCreate and unregistered in onDestroy, and lead to a renewal call or a cancellation dialog.
 * Several responses carry a fresh token that replaces the stored user, after which utilizador is
 * reread and the activated-subscriptions list is rebuilt. A voucher code typed on screen is
 * checked remotely and its result is shown in a dialog.
 */
package com.cytetec.muska;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.adapter.AdapterPackageStripe;
import com.cytetec.muska.adapter.AdapterPacote;
import com.cytetec.muska.adapter.AdapterSubscription;
import com.cytetec.muska.adapter.AdapterSubscriptionActivated;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivitySubscriptionPlanBinding;
import com.cytetec.muska.object.Pacote;
import com.cytetec.muska.object.PaymentMethod;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.object.stripe.Price;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.ServiceGenerator;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener because onCreate hands the activity to the bound layout through
 * setAcao(this), and clicks from the back and family-subscription views are routed to onClick.
 */
public class SubscriptionPlanActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Current user decoded from the stored token. onCreate must load it before any request,
     * because each request reads its id, business id, country code or auth from it. It is replaced
     * whenever a response stores a new token.
     */
    private Utilizador utilizador;
    private DatabaseHandler databaseHandler;
    /**
     * One shared field reused by the renewal, cancellation and voucher flows. Each flow creates a
     * new dialog here, and its callback dismisses whatever dialog the field holds when the reply
     * arrives.
     */
    private ProgressDialog progressDialog;
    private App app;
    private ServiceGenerator serviceGenerator;
    /**
     * Rebuilt from scratch each time a "package" section is parsed, so it holds only the most
     * recent section of that type.
     */
    private ArrayList<Pacote> packageArrayList;
    private ArrayList<Pacote> partnersArrayList;
    /**
     * Stays null until a "subscription" section has been parsed. onClick reads element 0 for the
     * family-subscriptions view, so that section must have arrived with at least one item first.
     */
    private ArrayList<Pacote> packageSubscriptionArrayList;
    private ActivitySubscriptionPlanBinding activitySubscriptionPlanBinding;
    /**
     * Top horizontal list. It shows the user's activated subscriptions after a package load or a
     * renew/cancel reply, and getStripePackages fills it with prices.
     */
    private RecyclerView recyclerView;
    /**
     * Passed to every adapter built here. The shown code only ever sets it to true, so once a user
     * with active subscriptions is seen it stays true for the life of the activity.
     */
    private boolean isSubscriptionActive = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper before the activity uses it, so strings and
        // layouts resolve in the language the app has chosen.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Data binding inflates the layout and sets it as the content view. The binding object is
        // kept because the voucher field, the loading and error views and the container are all
        // reached through it.
        activitySubscriptionPlanBinding = DataBindingUtil.setContentView(this, R.layout.activity_subscription_plan);
        activitySubscriptionPlanBinding.setAcao(this);

        // getSupportActionBar returns null when the theme supplies no action bar, so these calls
        // rely on the activity's theme providing one.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getString(R.string.subscriptionplan));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setIcon(R.drawable.ic_back);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back);

        //Register EventBus
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        app = (App) getApplication();
        databaseHandler = new DatabaseHandler(getBaseContext());
        // The user must be loaded before the next lines, because the API base URL is taken from
        // the user record.
        utilizador = databaseHandler.getUserInfoDecoded();
        serviceGenerator = ServiceGenerator.getInstance();
        // Sets BASE_URL on the shared ServiceGenerator instance before any request in this class
        // is enqueued, so the later getApi calls are built against this user's server.
        serviceGenerator.BASE_URL = utilizador.getBase_url();


        recyclerView = findViewById(R.id.recyclerview);
        // Nested scrolling is turned off so the list does not take vertical scroll events from the
        // page around it; it only scrolls sideways.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // An empty voucher field only shows a toast. No request is sent and no progress dialog is
        // opened.
        activitySubscriptionPlanBinding.ok.setOnClickListener(v -> {
            if (activitySubscriptionPlanBinding.voucher.getText().toString().length() == 0) {
                app.Toast(getString(R.string.addvouchercode), getBaseContext());
            } else {
                validateVoucher();
            }
        });
        // Starts the asynchronous section load. acao only attaches listeners, so the order of
        // these two calls does not affect the result.
        getPackages();

        acao();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Unregistering here stops posted Pacote events from reaching a destroyed activity and its
        // dialogs.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the clicked view's id; any id without a case is ignored.
        switch (v.getId()) {

            case R.id.back:
                onBackPressed();
                break;
            case R.id.familySubscriptions:
                Intent intent = new Intent(SubscriptionPlanActivity.this, PaymentNumberActivity.class);
                // putExtra with an object only compiles when Pacote is Serializable or Parcelable.
                // The first subscription package is handed to PaymentNumberActivity under the key
                // "pacote".
                intent.putExtra("pacote", packageSubscriptionArrayList.get(0));
                startActivity(intent);
                break;
        }
    }

    /**
     * Ação de clicks
     */
    private void acao() {

        activitySubscriptionPlanBinding.pprivacy.setOnClickListener(v -> {
            // Opens the policy page in a browser; the path ends with app.lingua, so the page
            // follows the app's current language.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.streaming.example/backoffice/policy/" + app.lingua));
            startActivity(browserIntent);
        });

        activitySubscriptionPlanBinding.termsuse.setOnClickListener(v -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.streaming.example/backoffice/terms/" + app.lingua));
            startActivity(browserIntent);
        });

        // The error view works as a retry button. It hides itself, shows the loading view again
        // and reruns getPackages.
        activitySubscriptionPlanBinding.error.setOnClickListener(v -> {
            activitySubscriptionPlanBinding.error.setVisibility(View.GONE);
            activitySubscriptionPlanBinding.loading.setVisibility(View.VISIBLE);
            getPackages();
        });
    }

    /**
     * Activar a Nova renovação
     */
    private void activeRenovate(Pacote pacote) {

        // Not cancelable, so the user cannot dismiss it while the request runs; both callbacks
        // dismiss it.
        progressDialog = new ProgressDialog(SubscriptionPlanActivity.this, R.style.MyAlertDialogStyle2);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.activando));
        progressDialog.show();

        // Request body: user id, the package id used as subscription_id, the device's default time
        // zone ID (for example "Europe/Lisbon") and the app language.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", utilizador.getIdutilizador());
        jsonObject.addProperty("subscription_id", pacote.getId());
        jsonObject.addProperty("timezone", TimeZone.getDefault().getID());
        jsonObject.addProperty("lang", app.lingua);

        // enqueue runs the call off the main thread. On Android, Retrofit delivers callbacks on
        // the main thread by default, which is why the callbacks can touch views directly.
        ServiceGenerator.getApi().activateRenovation(jsonObject, app.Authorization(getBaseContext())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only closes the progress dialog; the user sees no message.
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {

                    progressDialog.dismiss();

                    // For a non-successful HTTP code, body() is null. The resulting exception,
                    // like any JSON parse error, lands in the catch below, which shows the error
                    // text in a toast.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    int status = jsonObject.getInt("status");

                    // Success is read from the "status" field inside the JSON body, not from the
                    // HTTP code. Any other status value leaves the screen unchanged.
                    if (status == 200) {

                        JSONObject data = jsonObject.getJSONObject("data");

                        //Deleting previous user data
                        databaseHandler.deleteAllUser();
                        //Inserting the new user data
                        databaseHandler.insertNewUser(data.getString("token"));

                        // Reread after storing the new token so the refreshed subscriptions, and
                        // any later request that reads utilizador, use the updated record.
                        utilizador = databaseHandler.getUserInfoDecoded();
                        // Replaces the adapter with a new one built from the refreshed active
                        // subscriptions, so the top list reflects the renewal.
                        recyclerView.setAdapter(new AdapterSubscriptionActivated(SubscriptionPlanActivity.this, utilizador.getSubscription().getActive_subscriptions(), isSubscriptionActive));
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                    Toast.makeText(SubscriptionPlanActivity.this, "Error: " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Lançar o dialog para ver o resultado da verificação do voucher
     */
    private void launchDismissDlgVoucher(final String mensagem, boolean isSuccess) {

        // Not cancelable and not closed by touching outside, so the user must press one of the
        // dialog's own buttons.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_confirm_email);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // The layout holds both a success panel and an error panel, and only the one matching
        // isSuccess is made visible.
        if (isSuccess) {

            LinearLayout llSuccess = dialog.findViewById(R.id.ll_success);
            llSuccess.setVisibility(View.VISIBLE);

            TextView entrar = dialog.findViewById(R.id.entrar);
            entrar.setOnClickListener(v -> {

                // The new-task and clear-task flags drop the whole back stack, so the app starts
                // again from SplashActivity instead of returning here.
                Intent intent = new Intent(SubscriptionPlanActivity.this, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                dialog.cancel();
            });

            TextView success = dialog.findViewById(R.id.messageSucces);
            success.setText(mensagem);

        } else {

            LinearLayout llError = dialog.findViewById(R.id.ll_error);
            llError.setVisibility(View.VISIBLE);

            TextView message = dialog.findViewById(R.id.message);
            message.setText(mensagem);

            View tryagain = dialog.findViewById(R.id.tryagain);
            // On failure the dialog just closes, leaving the voucher text in place so the user can
            // edit it and try again.
            tryagain.setOnClickListener(v -> dialog.cancel());
        }


        // Keeps the soft keyboard hidden while the dialog is shown and stretches the dialog to the
        // full screen width.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        // The transparent background is set after show(), so only the inflated layout's own
        // background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    /**
     * Lançar um dialog de cancelar a subscrição
     */
    private void launchDismissDlgVoucher(Pacote pacote) {

        final Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_confirm_cancel);

        TextView success = dialog.findViewById(R.id.messageSucces);
        success.setText(getString(R.string.cancel_title));

        // Unlike the voucher dialog, this one closes on back press or an outside touch, which
        // simply abandons the cancellation.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        View nao = dialog.findViewById(R.id.no);
        nao.setOnClickListener(v -> dialog.dismiss());

        View cancel = dialog.findViewById(R.id.entrar);
        // Confirming starts the cancel request and closes this dialog right after enqueueing,
        // without waiting for the reply; the progress dialog then shows that the request is
        // running.
        cancel.setOnClickListener(v -> {

            progressDialog = new ProgressDialog(SubscriptionPlanActivity.this, R.style.MyAlertDialogStyle2);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.cancel_processing));
            progressDialog.show();

            // Same body shape as the renewal request: user id, package id as subscription_id, time
            // zone ID and language.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", utilizador.getIdutilizador());
            jsonObject.addProperty("subscription_id", pacote.getId());
            jsonObject.addProperty("timezone", TimeZone.getDefault().getID());
            jsonObject.addProperty("lang", app.lingua);

            ServiceGenerator.getApi().cancelSubscription(jsonObject, app.Authorization(getBaseContext())).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {

                        progressDialog.dismiss();

                        JSONObject json = new JSONObject(response.body().string());

                        // Only a body status of 200 refreshes the stored user and the top list.
                        // Any other status, or a parse error, just closes the progress dialog.
                        if (json.getInt("status") == 200) {

                            JSONObject data = json.getJSONObject("data");

                            //Deleting previous user data
                            databaseHandler.deleteAllUser();

                            //Inserting the new user data
                            databaseHandler.insertNewUser(data.getString("token"));

                            utilizador = databaseHandler.getUserInfoDecoded();
                            recyclerView.setAdapter(new AdapterSubscriptionActivated(SubscriptionPlanActivity.this, utilizador.getSubscription().getActive_subscriptions(), isSubscriptionActive));

                            // The confirmation text shown to the user is the "msg" field from the
                            // server's data object.
                            Toast.makeText(getBaseContext(), data.getString("msg"), Toast.LENGTH_LONG).show();
                        }

                    } catch (Exception e) {
                        progressDialog.dismiss();
                    }
                }
            });

            dialog.dismiss();
        });

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    private void getAutoLogin() {
    }

    /**
     * Obter os packotes
     */
    private void getPackages() {

        //Carregar o gif
        Glide.with(getBaseContext()).load(R.drawable.muska_loading2).into(activitySubscriptionPlanBinding.loading);
        getAutoLogin();
        // Query inputs are the user's business id, country code and id, the app language, the
        // device time zone ID, 0, and the app's Node authorization value. The reply is read as raw
        // JSON so that each section can be dispatched by its "type" field.
        ServiceGenerator.getApiNode().getPackagesNode(utilizador.getBusiness_id(), utilizador.getCountry_code(), app.lingua, utilizador.getIdutilizador(), TimeZone.getDefault().getID(), 0, app.AuthorizationNode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On failure the stack trace is only printed. The loading view stays visible and
                // the error view, which is the retry path, is not shown.
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {

                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // When the reply carries a "jwt" key, that token replaces the stored user
                    // before the sections are read, so subscription state comes from the new
                    // token.
                    if(jsonObject.has("jwt")) {
                        //Deleting previous user data
                        databaseHandler.deleteAllUser();
                        //Inserting the new user data
                        databaseHandler.insertNewUser(jsonObject.getString("jwt"));

                        utilizador = databaseHandler.getUserInfoDecoded();
                        // The activated list is shown only when the subscription flag is set and
                        // the active list is non-null and has at least one entry; otherwise it
                        // keeps its current visibility.
                        if (utilizador.getSubscription().isSubscription() && utilizador.getSubscription().getActive_subscriptions() != null && utilizador.getSubscription().getActive_subscriptions().size() > 0) {

                            isSubscriptionActive = true;
                            recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
                            recyclerView.setNestedScrollingEnabled(false);
                            recyclerView.setLayoutManager(new LinearLayoutManager(SubscriptionPlanActivity.this, RecyclerView.HORIZONTAL, false));
                            recyclerView.setAdapter(new AdapterSubscriptionActivated(SubscriptionPlanActivity.this, utilizador.getSubscription().getActive_subscriptions(), isSubscriptionActive));
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    }

                    // Runs for every reply, so a user loaded in onCreate with active subscriptions
                    // still gets the top list when no "jwt" key was returned.
                    if (utilizador.getSubscription().isSubscription() && utilizador.getSubscription().getActive_subscriptions() != null && utilizador.getSubscription().getActive_subscriptions().size() > 0) {

                        isSubscriptionActive = true;
                        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setLayoutManager(new LinearLayoutManager(SubscriptionPlanActivity.this, RecyclerView.HORIZONTAL, false));
                        recyclerView.setAdapter(new AdapterSubscriptionActivated(SubscriptionPlanActivity.this, utilizador.getSubscription().getActive_subscriptions(), isSubscriptionActive));
                        recyclerView.setVisibility(View.VISIBLE);
                    }

                    // A missing "section" array throws a JSONException, which ends in the catch
                    // and shows the error view instead of the content box.
                    JSONArray section = jsonObject.getJSONArray("section");
                    activitySubscriptionPlanBinding.loading.setVisibility(View.GONE);
                    activitySubscriptionPlanBinding.box.setVisibility(View.VISIBLE);

                    // Sections are handled in array order. Each one inflates a fresh row that is
                    // added to the container after its type has been handled, so the rows appear
                    // in the server's order.
                    for (int i = 0; i < section.length(); i++) {

                        // getString returns a nested object as its JSON text, which is parsed back
                        // here, so elements work whether they arrive as objects or as strings.
                        JSONObject data = new JSONObject(section.getString(i));

                        //Inflate layout da linha
                        View layout = getLayoutInflater().inflate(R.layout.row_package, null);

                        //Item layout
                        TextView title = (TextView) layout.findViewById(R.id.title);
                        TextView info = (TextView) layout.findViewById(R.id.info);
                        TextView subtitle = (TextView) layout.findViewById(R.id.subtitle);
                        RecyclerView rv = (RecyclerView) layout.findViewById(R.id.rv_pacote);
                        rv.setLayoutManager(new LinearLayoutManager(SubscriptionPlanActivity.this, RecyclerView.HORIZONTAL, false));
                        // Gives only the first item a left inset of 38 pixels, and no inset on the
                        // other sides. For example, position 0 gets the rect (38, 0, 0, 0), while
                        // position 1 keeps (0, 0, 0, 0). The itemCount check skips the inset when
                        // the adapter is empty.
                        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);

                                int itemCount = state.getItemCount();
                                int itemPosition = parent.getChildPosition(view);
                                if (itemCount > 0 && itemPosition == 0) {
                                    outRect.set(38, 0, 0, 0);
                                }
                            }

                            @Override
                            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                super.onDraw(c, parent, state);
                            }
                        });
                        rv.setNestedScrollingEnabled(false);

                        // The type match ignores case. A row whose type matches none of the
                        // branches is still added with its layout's default contents.
                        if (data.getString("type").equalsIgnoreCase("subscription")) {

                            // A new list is made per subscription section. If several arrive, the
                            // field keeps the last one, and that is the list onClick reads.
                            packageSubscriptionArrayList = new ArrayList<>();
                            JSONArray subscriptions = new JSONArray(data.getString("data"));
                            title.setText(data.getString("title"));

                            for (int y = 0; y < subscriptions.length(); y++) {

                                // Gson maps each element's JSON text to a Pacote by field name;
                                // unknown keys are ignored and absent ones keep their default
                                // values.
                                Pacote pacote = new Gson().fromJson(subscriptions.getString(y), Pacote.class);
                                packageSubscriptionArrayList.add(pacote);

                            }

                            // An empty section hides its title, list and separator, but its row is
                            // still added to the container.
                            if (packageSubscriptionArrayList.size() == 0) {

                                title.setVisibility(View.GONE);
                                rv.setVisibility(View.GONE);
                                View separator = layout.findViewById(R.id.separator);
                                separator.setVisibility(View.GONE);
                            } else {

                                title.setVisibility(View.VISIBLE);
                                layout.findViewById(R.id.box).setVisibility(View.VISIBLE);
                                rv.setVisibility(View.VISIBLE);
                                View separator = layout.findViewById(R.id.separator);
                                separator.setVisibility(View.VISIBLE);
                            }

                            // Unlike the package adapters, AdapterSubscription receives the user
                            // record rather than the active-subscription flag.
                            AdapterSubscription adapter = new AdapterSubscription(SubscriptionPlanActivity.this, packageSubscriptionArrayList, utilizador);
                            rv.setAdapter(adapter);

                        } else if (data.getString("type").equalsIgnoreCase("package")) {

                            title.setText(data.getString("title"));
                            packageArrayList = new ArrayList<Pacote>();
                            JSONArray packages = new JSONArray(data.getString("data"));

                            for (int y = 0; y < packages.length(); y++) {

                                Pacote pacote = new Gson().fromJson(packages.getString(y), Pacote.class);
                                // When the user's country code is "cd" (in any case), each
                                // package's price is replaced by its USD price and its currency is
                                // set to "USD" before it is listed.
                                if (utilizador.getCountry_code().equalsIgnoreCase("cd")) {
                                    pacote.setPrice(pacote.getPriceUSD());
                                    pacote.setCurrent("USD");
                                }
                                packageArrayList.add(pacote);

                            }

                            if (packageArrayList.size() == 0) {

                                title.setVisibility(View.GONE);
                                rv.setVisibility(View.GONE);
                                View separator = layout.findViewById(R.id.separator);
                                separator.setVisibility(View.GONE);
                            } else {

                                if (!utilizador.getCountry_code().equalsIgnoreCase("cd")) {
                                    title.setVisibility(View.VISIBLE);
                                }
                                title.setVisibility(View.VISIBLE);
                                layout.findViewById(R.id.box).setVisibility(View.VISIBLE);
                                rv.setVisibility(View.VISIBLE);
                                View separator = layout.findViewById(R.id.separator);
                                separator.setVisibility(View.VISIBLE);
                            }

                            // isSubscriptionActive was already updated earlier in this same reply,
                            // so the adapter receives the current state.
                            AdapterPacote adapter = new AdapterPacote(SubscriptionPlanActivity.this, packageArrayList, isSubscriptionActive);
                            rv.setAdapter(adapter);

                        } else if (data.getString("type").equalsIgnoreCase("partners")) {

                            title.setText(data.getString("title"));
                            // Partner sections must also carry "info" and "subtitle". A missing
                            // key throws, stopping the loop and showing the error view, while rows
                            // added before it stay on screen.
                            info.setText(data.getString("info"));
                            subtitle.setText(data.getString("subtitle"));

                            JSONArray package_partners = new JSONArray(data.getString("data"));
                            partnersArrayList = new ArrayList<>();

                            for (int y = 0; y < package_partners.length(); y++) {
                                Pacote pacote = new Gson().fromJson(package_partners.getString(y), Pacote.class);
                                partnersArrayList.add(pacote);
                            }

                            if (partnersArrayList.size() == 0) {

                                title.setVisibility(View.GONE);
                                rv.setVisibility(View.GONE);
                                View separator = layout.findViewById(R.id.separator);
                                separator.setVisibility(View.GONE);
                            } else {

                                title.setVisibility(View.VISIBLE);
                                layout.findViewById(R.id.box).setVisibility(View.VISIBLE);
                                rv.setVisibility(View.VISIBLE);
                                View separator = layout.findViewById(R.id.separator);
                                separator.setVisibility(View.VISIBLE);
                            }

                            AdapterPacote adapter = new AdapterPacote(SubscriptionPlanActivity.this, partnersArrayList, isSubscriptionActive);
                            rv.setAdapter(adapter);

                        } else if (data.getString("type").equalsIgnoreCase("UserPaymentNumber")) {

                            // Sets the app-wide hasPaymentMethod flag from whether the list has
                            // entries, and stores only the first entry as app.paymentMethod. An
                            // empty list leaves the previously stored paymentMethod as it was.
                            JSONArray userPaymentNumbers = new JSONArray(data.getString("data"));

                            if (userPaymentNumbers.length() > 0 ) {
                                app.hasPaymentMethod = true;
                            } else {
                                app.hasPaymentMethod = false;
                            }

                            if (userPaymentNumbers.length() > 0) {
                                app.paymentMethod = new Gson().fromJson(userPaymentNumbers.getString(0), PaymentMethod.class);
                            }
                        }

                        activitySubscriptionPlanBinding.container.addView(layout);
                    }

                } catch (Exception e) {

                    // Any parse or view error hides the loading view and shows the error view,
                    // which reruns this method when tapped.
                    activitySubscriptionPlanBinding.loading.setVisibility(View.GONE);
                    activitySubscriptionPlanBinding.error.setVisibility(View.VISIBLE);

                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Obter os packotes
     */
    private void getStripePackages() {

        //Carregar o gif
        Glide.with(getBaseContext()).load(R.drawable.muska_loading2).into(activitySubscriptionPlanBinding.loading);
        // Fetches prices from the Node API and maps each element of "data" to a Price. The
        // resulting adapter replaces whatever the top list showed before. A failure or parse error
        // leaves the loading view in place.
        ServiceGenerator.getApiNode().getProducts().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {

                    ArrayList<Price> prices = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Price price = new Gson().fromJson(jsonArray.get(i).toString(), Price.class);
                        prices.add(price);
                    }

                    AdapterPackageStripe adapter = new AdapterPackageStripe(SubscriptionPlanActivity.this, prices);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setVisibility(View.VISIBLE);

                    activitySubscriptionPlanBinding.loading.setVisibility(View.GONE);
                    activitySubscriptionPlanBinding.box.setVisibility(View.VISIBLE);
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Validar o código do voucher
     */
    private void validateVoucher() {

        // The outer try covers building the request and showing the dialog; errors in the reply
        // are handled inside the callback.
        try {

            progressDialog = new ProgressDialog(SubscriptionPlanActivity.this, R.style.MyAlertDialogStyle2);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.checkingvoucher));
            progressDialog.show();

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", utilizador.getIdutilizador());
            // The code is sent exactly as typed, without trimming; the click handler only rejects
            // empty text.
            jsonObject.addProperty("code", activitySubscriptionPlanBinding.voucher.getText().toString());
            jsonObject.addProperty("timezone", TimeZone.getDefault().getID());
            jsonObject.addProperty("lang", app.lingua);

            ServiceGenerator.getApi().validateVoucher(jsonObject, app.Authorization(getBaseContext())).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    try {

                        progressDialog.dismiss();

                        JSONObject json = new JSONObject(response.body().string());
                        // "data" is read as a string and parsed again, so the message is taken
                        // from it for both outcomes. A missing "data" or "message" key ends in the
                        // catch with no dialog shown, although the progress dialog is already
                        // closed.
                        JSONObject data = new JSONObject(json.getString("data"));

                        // A body status of 200 shows the success panel, whose button restarts the
                        // app; any other status shows the error panel with the server's message.
                        if (json.getInt("status") == 200) {
                            launchDismissDlgVoucher(data.getString("message"), true);
                        } else {
                            launchDismissDlgVoucher(data.getString("message"), false);
                        }

                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Called by EventBus for each posted Pacote, since this library version matches handlers by
     * the method name onEvent and the parameter type. A renovable value of "0" starts a renewal;
     * any other value opens the cancellation dialog. A null value would throw.
     */
    public void onEvent(Pacote pacote) {

        if (pacote.getRenovable().equalsIgnoreCase("0")) {

            activeRenovate(pacote);
        } else {
            launchDismissDlgVoucher(pacote);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button acts as back. The method returns true for every item, marking the
        // event as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }

    /**
     * Sends only the subscription id, with the user's auth value, to the Node cancel endpoint. A
     * reply that parses is logged with two-space indentation and triggers getPackages to reload
     * the sections; failures are only printed or ignored.
     */
    public void cancelSubscriptionStripe(String subscriptionID) {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("subscription_id", subscriptionID);
            ServiceGenerator.getApiNode().cancelSubscriptionNode(jsonObject, utilizador.getAuth()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        Log.e("@@@@@@@@@@@@@@@", jsonObject.toString(2));
                        getPackages();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of the cancel call against the Node reactivation endpoint. A parsed reply is logged
     * and the sections are reloaded; a failure prints the stack trace.
     */
    public void activateSubscriptionStripe(String subscriptionID) {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("subscription_id", subscriptionID);
            ServiceGenerator.getApiNode().reactivateSubscriptionNode(jsonObject, utilizador.getAuth()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        Log.e("@@@@@@@@@@@@@@@", jsonObject.toString(2));
                        getPackages();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirmation dialog for cancelling through the Node endpoint. Unlike the main-API version it
     * sends only the package id, uses the user's auth value, and reloads every section with
     * getPackages after the reply instead of reading a new token.
     */
    public void launchDismissDlgVoucherStripe(Pacote pacote) {

        final Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_confirm_cancel);

        TextView success = dialog.findViewById(R.id.messageSucces);
        success.setText(getString(R.string.cancel_title));

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        View nao = dialog.findViewById(R.id.no);
        nao.setOnClickListener(v -> dialog.dismiss());

        View cancel = dialog.findViewById(R.id.entrar);
        cancel.setOnClickListener(v -> {
            progressDialog = new ProgressDialog(SubscriptionPlanActivity.this, R.style.MyAlertDialogStyle2);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.cancel_processing));
            progressDialog.show();

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("subscription_id", pacote.getId());
            ServiceGenerator.getApiNode().cancelSubscriptionNode(jsonObject, utilizador.getAuth()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // The reply is only parsed before the progress dialog closes; its contents
                        // are not read, and getPackages then refetches the sections.
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        progressDialog.dismiss();
                        getPackages();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                    progressDialog.dismiss();
                    t.printStackTrace();
                }
            });

            // Like the main-API dialog, this one closes as soon as the request is enqueued,
            // leaving the progress dialog up until the reply arrives.
            dialog.dismiss();
        });

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    /**
     * Returns the current field, which reflects the latest token stored by any earlier reply.
     */
    public Utilizador getUtilizador() {
        return utilizador;
    }
}
