/*
 * Reads the stored user from the local database and shows the package name and a count of whole
 * days until the subscription's end date. It also wires two buttons that open the plan list and
 * the history screen. The locale is applied in attachBaseContext before any string is looked up,
 * so every label follows the chosen language.
 */
package com.cytetec.muska;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivityPlanBinding;
import com.cytetec.muska.object.Subscription;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.LocaleHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * The current plan of a user who has one (ManageAccountActivity opens SubscriptionPlanActivity
 * otherwise): its name and the days left, with links to the plans and to the history.
 */
public class PlanActivity extends AppCompatActivity {

    private ActivityPlanBinding binding;

    @Override
    protected void attachBaseContext(Context newBase) {
        // LocaleHelper wraps the base context here, so getString in onCreate already resolves
        // against the chosen language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_plan);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.your_active_package));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
        Utilizador utilizador = new DatabaseHandler(getBaseContext()).getUserInfoDecoded();
        Subscription subscription = utilizador.getSubscription();
        // A null package name falls back to the generic subscription string rather than leaving
        // the label empty.
        binding.nomePacote.setText(subscription.getPacote() != null ? subscription.getPacote() : getString(R.string.subscription));
        long days = daysleft(subscription.getEnd_date());
        // Only exactly 1 takes the singular string; 0 and every other count use the plural, e.g. 0
        // shows "0" followed by the plural text.
        binding.tempo.setText(days == 1 ? days + " " + getString(R.string.dia_faltando) : days + " " + getString(R.string.dias_faltando));

        binding.changePlan.setOnClickListener(v -> startActivity(new Intent(this, SubscriptionPlanActivity.class)));
        binding.history.setOnClickListener(v -> startActivity(new Intent(this, PlanHistoryActivity.class)));
    }

    /**
     * Whole days until the end date ("yyyy-MM-dd HH:mm:ss", UTC); 0 when it cannot be read.
     */
    private long daysleft(String endDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The end date is read as UTC, so the count does not shift with the device's time zone.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            long diff = format.parse(endDate).getTime() - new Date().getTime();
            // DAYS.convert truncates toward zero. 36 hours left gives 1 and 23 hours gives 0. A
            // date already past gives a negative difference, which max turns into 0.
            return Math.max(0, TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS));
        } catch (Exception e) {
            // Any exception from parsing ends up here.
            return 0;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returning true for every item marks the menu event handled; only the home arrow does
        // anything.
        return true;
    }
}
