package com.cytetec.muska;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.adapter.AdapterNumbers;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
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
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Buys the package of the "pacote" extra for a user with no stored payment method: the user's
 * numbers are listed (AdapterNumbers posts the chosen one), a new one can be added through
 * PaymentNumberActivity, and the purchase goes to subscription/purchase. Only the server's
 * answer counts as a purchase.
 */
public class PaymentSubscriptionActivity extends AppCompatActivity {

    private Pacote pacote;
    private Utilizador utilizador;
    private App app;
    private RecyclerView rvNumber;
    private ImageView loading;
    private TextView number;
    private ArrayList<PaymentMethod> paymentMethods = new ArrayList<>();
    private PaymentMethod paymentMethod;
    private ProgressDialog progressDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_subscription);
        app = (App) getApplication();
        utilizador = new DatabaseHandler(getBaseContext()).getUserInfoDecoded();
        ServiceGenerator.BASE_URL = utilizador.getBase_url();
        pacote = (Pacote) getIntent().getSerializableExtra("pacote");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.subscribe));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
        ((TextView) findViewById(R.id.nomePacote)).setText(pacote.getName());
        ((TextView) findViewById(R.id.preco)).setText(pacote.getPrice() + " " + pacote.getCurrent());
        number = findViewById(R.id.number);
        loading = findViewById(R.id.loading);
        rvNumber = findViewById(R.id.rvNumber);
        rvNumber.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        Glide.with(getBaseContext()).load(R.drawable.muska_loading2).into(loading);

        findViewById(R.id.addNUmber).setOnClickListener(v -> {
            Intent intent = new Intent(this, PaymentNumberActivity.class);
            intent.putExtra("isAddNumber", true);
            intent.putExtra("isAddClick", true);
            startActivityForResult(intent, 10);
        });
        findViewById(R.id.entrar).setOnClickListener(v -> {
            if (paymentMethod == null)
                app.Toast(getString(R.string.choose_number), getBaseContext());
            else
                purchaseSubscription(paymentMethod.getId());
        });
        EventBus.getDefault().register(this);
        getPaymentNumbers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A number tapped in the list (a long press posts it for deletion, which is not offered here).
     */
    public void onEvent(PaymentMethod method) {
        if (!method.isDelete()) {
            paymentMethod = method;
            number.setText(method.getIndicative() + " " + method.getNumber());
        }
    }

    private void getPaymentNumbers() {
        ServiceGenerator.getApi().getPaymentNumbers(utilizador.getIdutilizador(), app.Authorization(getBaseContext())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                loading.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (jsonObject.getInt("status") == 200) {
                        JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                        paymentMethods = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++)
                            paymentMethods.add(new Gson().fromJson(jsonArray.getString(i), PaymentMethod.class));
                        rvNumber.setAdapter(new AdapterNumbers(PaymentSubscriptionActivity.this, paymentMethods));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                loading.setVisibility(View.GONE);
                app.Toast(getString(R.string.no_internet_connection), getBaseContext());
            }
        });
    }

    private void purchaseSubscription(String paymentMethodId) {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle2);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.makingpurchase));
        progressDialog.show();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("buyer_id", utilizador.getIdutilizador());
        jsonObject.addProperty("buyer_type", "app");
        jsonObject.addProperty("code", pacote.getCode());
        jsonObject.addProperty("type_payment", "number_phone");
        jsonObject.addProperty("quantity", "1");
        jsonObject.addProperty("price", pacote.getPrice());
        jsonObject.addProperty("to_me", true);
        jsonObject.addProperty("lang", app.lingua);
        jsonObject.addProperty("id_method", paymentMethodId);
        jsonObject.addProperty("timezone", TimeZone.getDefault().getID());
        jsonObject.addProperty("package_id", pacote.getId());
        ServiceGenerator.getApi().purchasePackage(jsonObject, app.Authorization(getBaseContext())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject1 = new JSONObject(response.body().string());
                    JSONObject data = new JSONObject(jsonObject1.getString("data"));
                    showMessage(data.getString("msg"), jsonObject1.getInt("status") == 200 && data.getString("code").equals("200"));
                } catch (Exception e) {
                    e.printStackTrace();
                    showMessage(getString(R.string.error_occurred), false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                showMessage(getString(R.string.no_internet_connection), false);
            }
        });
    }

    /**
     * After a purchase the app starts again from SplashActivity, which reads the new subscription.
     */
    private void showMessage(String message, boolean success) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setCancelable(!success);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.alert_dialog_possitive_button_ok), (dialog, id) -> {
            if (success) {
                Intent intent = new Intent(this, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10 && resultCode == RESULT_OK && data != null) {
            PaymentMethod method = (PaymentMethod) data.getSerializableExtra("paymentMethod");
            if (method != null) {
                paymentMethods.add(0, method);
                rvNumber.setAdapter(new AdapterNumbers(this, paymentMethods));
                onEvent(method);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
