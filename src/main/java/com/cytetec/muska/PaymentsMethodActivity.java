/*
 * Lists the payment methods the server holds for the stored user and lets the user add a number
 * when there are none. onCreate reads the user from DatabaseHandler, points
 * ServiceGenerator.BASE_URL at that user's base URL and calls checkMethod, which shows a loading
 * animation, requests the methods with the App's authorization value and fills the RecyclerView
 * through AdapterPaymentMethod. The add view opens PaymentNumberActivity for a result, and a
 * successful result runs checkMethod again to reload the list.
 */
package com.cytetec.muska;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytetec.muska.adapter.AdapterPaymentMethod;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivityPaymentMethodBinding;
import com.cytetec.muska.object.PaymentMethod;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.ServiceGenerator;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentsMethodActivity extends AppCompatActivity implements View.OnClickListener {

    ServiceGenerator serviceGenerator;
    private ActivityPaymentMethodBinding activityPaymentMethodBinding;
    private App app;
    private Utilizador utilizador;
    private ArrayList<PaymentMethod> paymentMethods;
    private DatabaseHandler databaseHandler;

    private void acao() {
        // The add view launches the number screen in add mode with request code 10, which
        // onActivityResult matches to refresh the list.
        activityPaymentMethodBinding.mthot.setOnClickListener(view -> {
            Intent intent = new Intent(PaymentsMethodActivity.this, PaymentNumberActivity.class);

            intent.putExtra("isAddNumber", true);
            intent.putExtra("isAddClick", true);
            startActivityForResult(intent, 10);

        });
    }

    private void checkMethod() {
        activityPaymentMethodBinding.loading.setVisibility(View.VISIBLE);
        Glide.with(this).load(R.drawable.muska_loading2).into(activityPaymentMethodBinding.loading);
        // The add view stays hidden while loading; it reappears only when a successful response
        // holds no methods.
        activityPaymentMethodBinding.mthot.setVisibility(View.GONE);

        paymentMethods = new ArrayList<>();
        // Setting an empty adapter first clears any previous list while the request is pending,
        // for example when reloading after a new number was added.
        activityPaymentMethodBinding.rvMethod.setAdapter(new AdapterPaymentMethod(PaymentsMethodActivity.this, paymentMethods));

        ServiceGenerator.getApi().checkMethod(utilizador.getIdutilizador(), app.Authorization(getBaseContext())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                activityPaymentMethodBinding.loading.setVisibility(View.GONE);
                try {
                    // Any exception while reading or parsing the body is caught and printed,
                    // leaving the empty list shown and the add view hidden.
                    JSONObject jsonObject = new JSONObject(response.body().string());

                    // A status other than 200 in the JSON body leaves the empty list in place
                    // without a message.
                    if (jsonObject.getInt("status") == 200) {
                        paymentMethods = new ArrayList<>();

                        // The data field is read as a string and parsed again as an array; each
                        // element's text is then mapped to a PaymentMethod by Gson.
                        JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));

                        for (int i = 0; i < jsonArray.length(); i++) {
                            PaymentMethod paymentMethod = new Gson().fromJson(jsonArray.getString(i), PaymentMethod.class);
                            paymentMethods.add(paymentMethod);
                        }


                        if (paymentMethods.size() == 0) {
                            activityPaymentMethodBinding.mthot.setVisibility(View.VISIBLE);
                        }

                        // A new adapter is created with the freshly built list rather than
                        // updating the one set before the request.
                        activityPaymentMethodBinding.rvMethod.setAdapter(new AdapterPaymentMethod(PaymentsMethodActivity.this, paymentMethods));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The loading indicator is also hidden on failure, and the failure is shown.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                activityPaymentMethodBinding.loading.setVisibility(View.GONE);
                app.Toast(getString(R.string.no_internet_connection), getBaseContext());
                t.printStackTrace();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from the number screen reloads; cancelling leaves the current list.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            checkMethod();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        databaseHandler = new DatabaseHandler(getBaseContext());
        utilizador = databaseHandler.getUserInfoDecoded();

        activityPaymentMethodBinding = DataBindingUtil.setContentView(PaymentsMethodActivity.this, R.layout.activity_payment_method);

        app = (App) getApplication();

        activityPaymentMethodBinding.toolbar.setTitle("");
        activityPaymentMethodBinding.toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(activityPaymentMethodBinding.toolbar);

        serviceGenerator = ServiceGenerator.getInstance();
        // The base URL comes from the stored user and is assigned before checkMethod issues the
        // first request.
        ServiceGenerator.BASE_URL = utilizador.getBase_url();


        // Nested scrolling is turned off so the list scrolls with its parent layout instead of on
        // its own.
        activityPaymentMethodBinding.rvMethod.setNestedScrollingEnabled(false);
        activityPaymentMethodBinding.rvMethod.setLayoutManager(new LinearLayoutManager(getBaseContext()));

        checkMethod();
        acao();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
