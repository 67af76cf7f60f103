/*
 * Screen for buying a package (a Pacote passed in the intent) with a phone-number payment method,
 * either for the signed-in user or for someone else. onCreate loads the stored user, points the
 * shared ServiceGenerator at that user's base URL and registers with EventBus. It then either
 * fetches the user's saved payment numbers or shows the purchase panel at once. The saved numbers
 * live in one list that is shared with the adapter, so adding, removing and replacing entries goes
 * through it. The purchase buttons set isforme and then either buy right away or open
 * PaymentNumberActivity with request code 10, whose result onActivityResult appends to the list.
 */
package com.cytetec.muska;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytetec.muska.adapter.AdapterNumbers;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivityChoosePaymentNumberBinding;
import com.cytetec.muska.object.Pacote;
import com.cytetec.muska.object.PaymentMethod;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.ServiceGenerator;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChoosePaymentMethodActivity extends AppCompatActivity implements View.OnClickListener {

    private Utilizador utilizador;
    private ActivityChoosePaymentNumberBinding paymentNumberBinding;
    private DatabaseHandler databaseHandler;
    private String deviceLocale;
    /**
     * Null until getPaymentNumbers runs. After the response, the adapter holds this same list, so
     * calling add or remove here and then notifyDataSetChanged updates the rows.
     */
    private ArrayList<PaymentMethod> paymentMethods;
    String selectedMethodId;
    private App app;
    private Pacote pacote;
    private ProgressDialog progressDialog;
    private ServiceGenerator serviceGenerator;
    /**
     * True buys the package for the signed-in user and false buys it for another number. Each
     * purchase button sets it just before buying, and both the request's to_me field and the
     * success dialog read it.
     */
    private boolean isforme = true;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context through LocaleHelper so this screen's resources resolve in the
        // language LocaleHelper picks.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        databaseHandler = new DatabaseHandler(getBaseContext());

        utilizador = databaseHandler.getUserInfoDecoded();
        paymentNumberBinding = DataBindingUtil.setContentView(this, R.layout.activity_choose_payment_number);
        paymentNumberBinding.toolbar.setTitle("");
        paymentNumberBinding.toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(paymentNumberBinding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Now here register EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        paymentNumberBinding.rvNumber.setNestedScrollingEnabled(false);
        paymentNumberBinding.rvNumber.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        utilizador = new DatabaseHandler(getBaseContext()).getUserInfoDecoded();
        app = (App) getApplication();
        pacote = (Pacote) getIntent().getSerializableExtra("pacote");

        serviceGenerator = ServiceGenerator.getInstance();
        // Sets the static base URL shared by every ServiceGenerator user to this account's stored
        // value, before this screen sends any request.
        ServiceGenerator.BASE_URL = utilizador.getBase_url();
        Glide.with(this).load(R.drawable.muska_loading2).into(paymentNumberBinding.loading);


        // Only lets the user add a number while fewer than three are saved. Request code 10 sends
        // the new number back through onActivityResult.
        paymentNumberBinding.addNUmber.setOnClickListener(view -> {
            if (paymentMethods == null || paymentMethods.size() < 3) {
                Intent intent = new Intent(this, PaymentNumberActivity.class);
                intent.putExtra("isAddNumber", true);
                intent.putExtra("isAddClick", true);
                startActivityForResult(intent, 10);
            } else
                Toast.makeText(getBaseContext(), getString(R.string.tres_numero_por_conta), Toast.LENGTH_LONG).show();

        });


        // An empty language code falls back to "en".
        deviceLocale = Locale.getDefault().getLanguage();
        if (deviceLocale.length() == 0) {
            deviceLocale = "en";
        }


        // The list is fetched only when the caller reports an existing method and App has none
        // cached. Otherwise the loader is hidden and the rlblur purchase panel is shown directly.
        if (getIntent().getBooleanExtra("hasMethod", false) && app.paymentMethod == null) {
            getPaymentNumbers();
        } else {
            paymentNumberBinding.loading.setVisibility(View.GONE);
            findViewById(R.id.rlblur).setVisibility(View.VISIBLE);

        }


        acao();

    }


    /**
     * Wires the two purchase buttons and the close button. The two purchase handlers are identical
     * except for the isforme value they set.
     */
    private void acao() {


        paymentNumberBinding.toMe.setOnClickListener(view -> {

            isforme = true;
            // With an existing method, the purchase is sent at once. Without one,
            // PaymentNumberActivity is opened to register a number, passing pacote and isForme.
            // isAddClick false marks the request as coming from a purchase rather than from the
            // add-number button.
            if (getIntent().getBooleanExtra("hasMethod", false))
                bayPackages();
            else {
                Intent intent = new Intent(this, PaymentNumberActivity.class);
                intent.putExtra("isAddNumber", true);
                intent.putExtra("isForme", isforme);
                intent.putExtra("isAddClick", false);
                intent.putExtra("pacote", pacote);
                startActivityForResult(intent, 10);
            }

        });

        // This close handler goes back; onEvent later rebinds it to only hide the overlay.
        findViewById(R.id.close).setOnClickListener(v -> onBackPressed());

        paymentNumberBinding.sendCode.setOnClickListener(view -> {


            isforme = false;
            if (getIntent().getBooleanExtra("hasMethod", false))
                bayPackages();
            else {
                Intent intent = new Intent(this, PaymentNumberActivity.class);
                intent.putExtra("isAddNumber", true);
                intent.putExtra("isForme", isforme);
                intent.putExtra("isAddClick", false);
                intent.putExtra("pacote", pacote);
                startActivityForResult(intent, 10);
            }


        });


    }

    /**
     * Shows the loader, hides the list box and requests the user's numbers with the App
     * authorization value. A reply such as {"status":200,"data":[{...},{...}]} becomes two
     * PaymentMethod rows parsed by Gson. Any other status or a parse error is ignored silently,
     * leaving the box hidden.
     */
    public void getPaymentNumbers() {


        paymentNumberBinding.loading.setVisibility(View.VISIBLE);
        paymentNumberBinding.box.setVisibility(View.GONE);
        // Set before the request so the add-number check and onActivityResult see an empty,
        // non-null list while the call is in flight.
        paymentMethods = new ArrayList<>();
        Call<ResponseBody> listFilterCall = serviceGenerator.getApi().getPaymentNumbers(utilizador.getIdutilizador(), app.Authorization(getBaseContext()));
        listFilterCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                paymentNumberBinding.loading.setVisibility(View.GONE);

                if (response.body() != null) {
                    try {
                        JSONObject json = new JSONObject(response.body().string());

                        if (json.getInt("status") == 200) {


                            // Replaced by a fresh list on success; the adapter built below
                            // receives this new instance. Numbers added meanwhile are carried over.
                            ArrayList<PaymentMethod> addedMeanwhile = paymentMethods;
                            paymentMethods = new ArrayList<>();

                            // Reading data with getString and parsing it again accepts it either
                            // as an embedded array or as a string holding one.
                            JSONArray jsonArray = new JSONArray(json.getString("data"));


                            for (int i = 0; i < jsonArray.length(); i++) {
                                PaymentMethod paymentMethod = new Gson().fromJson(jsonArray.getString(i), PaymentMethod.class);
                                paymentMethods.add(paymentMethod);
                            }
                            for (PaymentMethod added : addedMeanwhile) {
                                boolean fetched = false;
                                for (PaymentMethod method : paymentMethods)
                                    fetched |= method.getId() != null && method.getId().equals(added.getId());
                                if (!fetched)
                                    paymentMethods.add(added);
                            }

                            // The box stays hidden when the server returns zero numbers.
                            if (paymentMethods.size() > 0)
                                paymentNumberBinding.box.setVisibility(View.VISIBLE);
                            paymentNumberBinding.rvNumber.setAdapter(new AdapterNumbers(ChoosePaymentMethodActivity.this, paymentMethods));


                        }
                    } catch (Exception e) {

                    }

                }


            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                paymentNumberBinding.loading.setVisibility(View.GONE);
                app.Toast(getString(R.string.error_occurred), getBaseContext());
            }
        });


    }

    /**
     * For request 10 with RESULT_OK, appends the "paymentMethod" extra. It is skipped when the
     * list was never created, that is when the fetch did not run.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10) {
            if (resultCode == RESULT_OK && paymentMethods != null) {

                paymentMethods.add((PaymentMethod) data.getSerializableExtra("paymentMethod"));
                // The adapter exists only after a successful fetch, so the refresh is guarded.
                if (paymentNumberBinding.rvNumber.getAdapter() != null)
                    paymentNumberBinding.rvNumber.getAdapter().notifyDataSetChanged();

            }
        }

    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Receives PaymentMethod events over EventBus. A delete flag routes to deletePaymentMethod.
     * Otherwise the purchase overlay opens and the chosen id is kept.
     */
    public void onEvent(PaymentMethod paymentMethod) {

        if (paymentMethod.isDelete()) {
            deletePaymentMethod(paymentMethod);
        } else {
            findViewById(R.id.rlblur).setVisibility(View.VISIBLE);
            // An empty click listener makes the overlay consume taps, so they do not reach the
            // views beneath it.
            findViewById(R.id.rlblur).setOnClickListener(view -> {
            });
            // Rebinds close to hide the overlay instead of leaving the screen.
            findViewById(R.id.close).setOnClickListener(v -> findViewById(R.id.rlblur).setVisibility(View.GONE));
            selectedMethodId = paymentMethod.getId();

        }
    }

    /**
     * Registration happens in both onCreate and onResume, each behind an isRegistered check so the
     * activity is never registered twice. This unregisters it once when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }

        // Consumes every menu item, not just home.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Register EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }


    /**
     * Shows a non-cancelable progress dialog and posts the purchase. Success needs both the outer
     * status and the inner data.code to be 200, and data arrives as a JSON object string. For
     * example, {"status":200,"data":"{\"code\":400,\"msg\":\"x\"}"} shows the error dialog with
     * "x".
     */
    private void bayPackages() {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle2);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.makingpurchase));
        progressDialog.show();
        JsonObject object = new JsonObject();
        object.addProperty("buyer_id", utilizador.getIdutilizador());
        object.addProperty("buyer_type", "app");
        object.addProperty("code", pacote.getCode());
        object.addProperty("type_payment", "number_phone");
        object.addProperty("quantity", "1");
        object.addProperty("price", pacote.getPrice());
        // Carries the target chosen by the button pressed.
        object.addProperty("to_me", isforme);
        object.addProperty("lang", app.lingua);
        // Reads the id of the method cached in App.
        object.addProperty("id_method", app.paymentMethod.getId());
        object.addProperty("timezone", TimeZone.getDefault().getID());


        serviceGenerator.getApi().purchasePackage(object, app.Authorization(getBaseContext())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Dismissed before parsing, so the progress dialog closes even when the body is
                // null or malformed.
                progressDialog.dismiss();
                if (response.body() != null) {
                    String resultData = null;
                    try {
                        resultData = response.body().string();
                        JSONObject jsonObject = new JSONObject(resultData);
                        JSONObject datapackage = new JSONObject(jsonObject.getString("data"));
                        if (jsonObject.getInt("status") == 200 && datapackage.getInt("code") == 200) {


                            launchDismissDlg(datapackage.getString("msg"), true);

                        } else {
                            launchDismissDlg(datapackage.getString("msg"), false);
                        }
                    } catch (Exception e) {
                        progressDialog.dismiss();
                        app.Toast(getString(R.string.error_occurred), getBaseContext());
                    }
                }


            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                app.Toast(getString(R.string.error_occurred), getBaseContext());
                progressDialog.dismiss();
            }
        });
    }


    /**
     * Reuses the popup_confirm_email layout and reveals either its success or its error section.
     * The dialog is not cancelable, so only its buttons close it.
     */
    private void launchDismissDlg(String message, boolean success) {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_confirm_email);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        if (success) {

            ((LinearLayout) dialog.findViewById(R.id.ll_success)).setVisibility(View.VISIBLE);

            ((TextView) dialog.findViewById(R.id.entrar)).setOnClickListener(view1 -> {

                // A successful purchase for the user restarts the app from SplashActivity in a
                // cleared task. A purchase for someone else only closes the dialog.
                if (isforme) {
                    Intent it = new Intent(this, SplashActivity.class);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(it);
                }
                dialog.cancel();
            });

            ((TextView) dialog.findViewById(R.id.messageSucces)).setText(message);


        } else {


            ((LinearLayout) dialog.findViewById(R.id.ll_error)).setVisibility(View.VISIBLE);
            ((TextView) dialog.findViewById(R.id.message)).setText(message);
            dialog.findViewById(R.id.tryagain).setOnClickListener(v -> {

                dialog.cancel();


            });
        }


        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        dialog.show();

        // Makes the window background transparent after the dialog is shown.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }


    /**
     * Posts user_id and id. The entry is removed only when status is 200 and data is boolean true.
     */
    private void deletePaymentMethod(PaymentMethod paymentMethod) {

        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle2);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.deleting));
        progressDialog.show();
        JsonObject object = new JsonObject();
        object.addProperty("user_id", utilizador.getIdutilizador());
        object.addProperty("id", paymentMethod.getId());


        serviceGenerator.getApi().deletePaymentMethod(object, app.Authorization(getBaseContext())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // Dismissed first so the dialog closes before parsing. A null body throws
                    // inside the try and is swallowed.
                    progressDialog.dismiss();
                    JSONObject jsonObject = new JSONObject(response.body().string());


                    if (jsonObject.getInt("status") == 200 && jsonObject.getBoolean("data")) {

                        // remove uses equals, so it matches the event's object as PaymentMethod
                        // defines equality.
                        paymentMethods.remove(paymentMethod);

                        if (paymentNumberBinding.rvNumber.getAdapter() != null)
                            paymentNumberBinding.rvNumber.getAdapter().notifyDataSetChanged();

                    } else
                        Toast.makeText(getBaseContext(), getString(R.string.error_occurred), Toast.LENGTH_LONG).show();


                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                app.Toast(getString(R.string.error_occurred), getBaseContext());
            }
        });


    }
}
