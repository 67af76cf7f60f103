/*
 * Fetches the signed-in user's subscription history from the API and lists it in a RecyclerView.
 * An animated loader shows until the answer arrives, and a "no history" view appears when the list
 * comes back empty. onCreate loads the stored user and points ServiceGenerator at that user's base
 * URL before it calls getHistory. That callback hides the loader in every outcome. A parse error
 * or a transport failure shows a toast and leaves the list without an adapter.
 */
package com.cytetec.muska;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytetec.muska.adapter.AdapterHistorySubscription;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivityPlanHistoryBinding;
import com.cytetec.muska.object.SubscriptionHistory;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.ServiceGenerator;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's past subscriptions (subscription/history), one row per activation.
 */
public class PlanHistoryActivity extends AppCompatActivity {

    private ActivityPlanHistoryBinding binding;
    private App app;
    private Utilizador utilizador;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_plan_history);
        app = (App) getApplication();
        utilizador = new DatabaseHandler(getBaseContext()).getUserInfoDecoded();
        // BASE_URL is a static field shared by every screen. It is set here, before getApi is used
        // in getHistory, so the request goes to this user's server.
        ServiceGenerator.BASE_URL = utilizador.getBase_url();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.subscription_history));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
        Glide.with(getBaseContext()).load(R.drawable.muska_loading2).into(binding.loading);
        // Hidden at start, so it appears only after a response has been parsed to an empty list.
        binding.noHistory.setVisibility(View.GONE);
        binding.rvHistory.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        // Called last, once the binding, the user and the layout manager all exist, because the
        // callback uses each of them.
        getHistory();
    }

    private void getHistory() {
        // The request carries the user id, the app language, the device's time zone ID and an
        // authorization value built by App from the context.
        ServiceGenerator.getApi().subscriptionHistory(utilizador.getIdutilizador(), app.lingua, TimeZone.getDefault().getID(), app.Authorization(getBaseContext()))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // The loader is hidden first, so it goes away in every branch below,
                        // including the early return.
                        binding.loading.setVisibility(View.GONE);
                        ArrayList<SubscriptionHistory> histories = new ArrayList<>();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            // A status other than 200 is not treated as an error: the list stays
                            // empty and the empty-state view is shown.
                            if (jsonObject.getInt("status") == 200) {
                                // "data" is read as a string and parsed again. Each element is
                                // then converted to a SubscriptionHistory by Gson.
                                JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                                for (int i = 0; i < jsonArray.length(); i++)
                                    histories.add(new Gson().fromJson(jsonArray.getString(i), SubscriptionHistory.class));
                            }
                        } catch (Exception e) {
                            // Any exception here, such as a null body, a missing key or invalid
                            // JSON, returns before an adapter is set, so the toast is the only
                            // sign of it.
                            e.printStackTrace();
                            app.Toast(getString(R.string.error_occurred), getBaseContext());
                            return;
                        }
                        // e.g. a status 200 reply with an empty "data" array shows the empty-state
                        // view over an empty adapter.
                        binding.noHistory.setVisibility(histories.size() == 0 ? View.VISIBLE : View.GONE);
                        // PlanHistoryActivity.this is passed because a bare this would refer to
                        // the anonymous Callback.
                        binding.rvHistory.setAdapter(new AdapterHistorySubscription(PlanHistoryActivity.this, histories));
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        binding.loading.setVisibility(View.GONE);
                        // Only transport failures reach onFailure; HTTP error statuses arrive in
                        // onResponse instead.
                        app.Toast(getString(R.string.no_internet_connection), getBaseContext());
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
