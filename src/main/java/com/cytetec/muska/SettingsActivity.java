/*
 * Runs the settings screen: it shows the stored user's profile and subscription package, toggles
 * autoplay and explicit playback, changes the interface language and moves the user to another
 * business or country. onCreate loads the user from the local database, binds the layout,
 * registers on EventBus and fetches the list of businesses into a RecyclerView. A Business
 * received through EventBus goes to onEvent, which sends the change to the server; a 200 reply
 * leads to Success, which restarts the app at SplashActivity. Choosing a language runs
 * alertDialog, then DialogMenssageSucesso, then updateResources, while unsubscribe and
 * subscribeToTopic move Firebase topic subscriptions to the new language. The "AP" preference
 * "linguagem" and the "AutoPlay" preferences are the state that several of these methods share.
 */
package com.cytetec.muska;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytetec.muska.adapter.AdapterCountrys;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivitySettingsBinding;
import com.cytetec.muska.object.Business;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.ServiceGenerator;
import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Implements OnClickListener because onCreate passes this activity to the layout through setAcao,
 * so bound views send their clicks to onClick.
 */
public class SettingsActivity extends AppCompatActivity implements View.OnClickListener {
    private ActivitySettingsBinding binding;
    private App app;
    private SharedPreferences sharedPreferences;
    private Utilizador utilizador;

    /**
     * Language code of the default locale, read in onCreate before any change in this screen; it
     * is compared with the stored "linguagem" value to pick help pages and to decide whether to
     * apply a language.
     */
    private String deviceLocale;
    /**
     * Language picker, kept in a field so the confirmation handler in DialogMenssageSucesso can
     * close it.
     */
    AlertDialog dialog;
    /**
     * Rebuilt from scratch on every business-list response.
     */
    private ArrayList<Business> businessArrayList;
    ServiceGenerator serviceGenerator;

    @Override
    public void onClick(View view) {

        // Each case either sets an intent that is started at the end or handles the click itself
        // and returns; unknown ids return too, so startActivity only runs with an intent set.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.managa_ccount:
                intent = new Intent(this, EditProfileActivity.class);
                break;
            case R.id.plan:
            case R.id.id_subscribe:
            case R.id.historyPayment:
                intent = new Intent(this, PlanHistoryActivity.class);
                break;
            case R.id.changePayment:
                intent = new Intent(this, PaymentsMethodActivity.class);
                break;
            // Shows the tester overlay, whose entry view onCreate makes visible only when
            // getIs_tester() is 1.
            case R.id.lntester:
                binding.rlblur.setVisibility(View.VISIBLE);
                return;
            case R.id.change_language:
                alertDialog();
                return;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets the content draw behind the system bars while keeping the insets stable.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        binding.setAcao(this);
        app = (App) SettingsActivity.this.getApplication();
        binding.toolbar.setTitle("");
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(binding.toolbar);
        // Read once here; later methods take the user id and country code from this object, so the
        // stored user must be present.
        utilizador = new DatabaseHandler(getBaseContext()).getUserInfoDecoded();
        binding.setUtilizador(utilizador);
        // The "AP" file stores the chosen language under "linguagem"; the empty default means no
        // language has been chosen.
        sharedPreferences = getSharedPreferences("AP", MODE_PRIVATE);
        SharedPreferences sharedPreferences_autoplay = getSharedPreferences("AutoPlay", MODE_PRIVATE);
        // Both switches default to on when nothing has been saved yet.
        binding.switchAutoPlay.setChecked(sharedPreferences_autoplay.getBoolean("autoplay", true));
        binding.switchExplicit.setChecked(sharedPreferences_autoplay.getBoolean("explicit", true));
        // Registers only once, so onEvent receives Business events; onDestroy undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (this.utilizador.getIs_tester() == 1) {
            binding.lntester.setVisibility(View.VISIBLE);
        }

        // Saves the new value and also copies it into App, so code that reads App sees the change
        // without reloading the preferences.
        binding.switchAutoPlay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferences.Editor auto = getSharedPreferences("AutoPlay", MODE_PRIVATE).edit();
            auto.putBoolean("autoplay", isChecked);
            auto.apply();
            app.isAutoPlayActive = isChecked;
        });
        binding.switchExplicit.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferences.Editor auto = getSharedPreferences("AutoPlay", MODE_PRIVATE).edit();
            auto.putBoolean("explicit", isChecked);
            auto.apply();
            app.playExplicit = isChecked;
        });

        // Taken before acao installs its listeners, because the help link choice compares against
        // it.
        deviceLocale = Locale.getDefault().getLanguage();
        acao();
        // Any stored value other than fr or pt, the empty default included, shows English.
        if (sharedPreferences.getString("linguagem", "").equalsIgnoreCase("fr")) {
            binding.selectLanguage.setText("Français");
        } else if (sharedPreferences.getString("linguagem", "").equalsIgnoreCase("pt")) {
            binding.selectLanguage.setText("Português");
        } else {
            binding.selectLanguage.setText("English");
        }

        // Animated loader that stays visible until the business list arrives.
        Glide
                .with(this)
                .load(R.drawable.muska_loading2)
                .into(binding.loading);

        binding.rvCountry.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        binding.rvCountry.setNestedScrollingEnabled(false);
        serviceGenerator = ServiceGenerator.getInstance();
        getUserBusinessNode();

        // The empty listener takes taps on the overlay so they do not reach the views beneath it.
        binding.rlblur.setOnClickListener(v -> {

        });
        binding.close.setOnClickListener(v -> binding.rlblur.setVisibility(View.GONE));

        // Changing the payment method is offered only for country code "cd".
        if (utilizador.getCountry_code().equalsIgnoreCase("cd")) {
            binding.changePayment.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Ignores the response text. On OK it sets hasChangeBusiness, removes the update, promo and
     * concourse topics for the user's current country in all three languages, then restarts at
     * SplashActivity with the task cleared so the whole app reloads for the new business.
     */
    private void Success(String response) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setCancelable(true);
        builder.setMessage(getString(R.string.country_changed));
        builder.setPositiveButton("OK", (dialog, which) -> {
            app.hasChangeBusiness = true;
            unsubscribe("update");
            unsubscribe("promo");
            unsubscribe("concourse");

            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            dialog.dismiss();
        });

        builder.show();
    }

    /**
     * Reads end_date in the default time zone and truncates twice by integer division; an end 30 h
     * 59 min ahead gives 30, a past end gives a negative value, and a parse failure returns 0.
     */
    private long Hoursleft() {
        String end_date = utilizador.getSubscription().getEnd_date();
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long hours = 0;
        try {
            Date currentdate = sdf.parse(end_date);
            long seemillis = (currentdate.getTime() - date.getTime()) / 1000;
            long minute = seemillis / 60;
            hours = minute / 60;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return hours;
    }

    /**
     * Same calculation stopped at minutes, so 90.5 minutes left gives 90.
     */
    private long minutesleft() {
        String end_date = utilizador.getSubscription().getEnd_date();
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long minute = 0;
        try {
            Date currentdate = sdf.parse(end_date);
            long seemillis = (currentdate.getTime() - date.getTime()) / 1000;
            minute = seemillis / 60;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return minute;
    }

    private void getUserBusinessNode() {
        // onFailure only logs, so on a network error the loader stays visible and the list stays
        // empty.
        ServiceGenerator.getApiNode().getBusinessNode(
                app.AuthorizationNode
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                try {
                    // Hidden before parsing, so it also disappears when the body is not a valid
                    // array.
                    binding.loading.setVisibility(View.GONE);
                    businessArrayList = new ArrayList<>();
                    // The body must be a JSON array; each element is read back as JSON text and
                    // mapped to Business by Gson.
                    JSONArray jsonArray = new JSONArray(response.body().string());
                    for (int position = 0; position < jsonArray.length(); position++) {
                        Business business = new Gson().fromJson(jsonArray.getString(position), Business.class);
                        // Shows the business whose country code matches the user's; when several
                        // match the last one wins, and when none match the label is left
                        // unchanged.
                        if (utilizador.getCountry_code().equalsIgnoreCase(business.getCountry_code()))
                            binding.business.setText(business.getName());
                        businessArrayList.add(business);
                        // A new adapter is set after each item, so the last one holds the full
                        // list; an exception partway through leaves the items read so far on
                        // screen.
                        binding.rvCountry.setAdapter(new AdapterCountrys(SettingsActivity.this, businessArrayList));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }


    /**
     * Formats the current time as UTC text and parses it back with the same formatter, which drops
     * milliseconds, and end_date is also read as UTC. TimeUnit.convert then truncates, so 2 days
     * 23 hours gives 2; a parse failure returns 0.
     */
    private long daysleft() {
        String end_date = utilizador.getSubscription().getEnd_date();
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String utcTime = sdf.format(date);

        long days = 0;
        try {
            Date date_string = sdf.parse(utcTime);
            Date currentdate = sdf.parse(end_date);
            days = getUnitBetweenDates(date_string, currentdate, TimeUnit.DAYS);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * Truncates toward zero; for example, 90,000,000 ms converted to DAYS gives 1.
     */
    private static long getUnitBetweenDates(Date startDate, Date endDate, TimeUnit unit) {
        long timeDiff = endDate.getTime() - startDate.getTime();
        return unit.convert(timeDiff, TimeUnit.MILLISECONDS);
    }

    private void acao() {

        binding.about.setOnClickListener(v -> {

            startActivity(new Intent(Intent.ACTION_VIEW, !sharedPreferences.getString("linguagem", "").equalsIgnoreCase("fr") && !deviceLocale.equalsIgnoreCase("fr") ? !sharedPreferences.getString("linguagem", "").equalsIgnoreCase("en") && !deviceLocale.equalsIgnoreCase("en") ? Uri.parse("https://www.app.example/backoffice/about") : Uri.parse("https://www.app.example/backoffice/about") : Uri.parse("https://www.app.example/backoffice/about")));
        });
        // Uses the fr page if either the stored choice or the device language is fr, otherwise the
        // en page if either is en, otherwise pt; stored "" with device "de" opens the pt page.
        binding.help.setOnClickListener(v -> {
            startActivity(!sharedPreferences.getString("linguagem", "").equalsIgnoreCase("fr") && !deviceLocale.equalsIgnoreCase("fr") ? !sharedPreferences.getString("linguagem", "").equalsIgnoreCase("en") && !deviceLocale.equalsIgnoreCase("en") ? new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/backoffice/faq/pt")) : new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/backoffice/faq/en")) : new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/backoffice/faq/fr")));
        });
        binding.rateapp.setOnClickListener(v -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cytetec.Muska")));
        });

        // A user without a subscription is shown the "free" string.
        String package_user = utilizador.getSubscription() != null ? utilizador.getSubscription().getPacote() : getString(R.string.free);
        binding.tipoPacote.setText(package_user);
    }

    private void getAutoLogin() {

    }

    private void alertDialog() {
        int defaultItem;
        CharSequence[] strings = {"Français", "Português", "English"};

        // Maps the stored code to a list index: fr gives 0, pt gives 1, and anything else, empty
        // included, gives 2 (English).
        defaultItem = !sharedPreferences.getString("linguagem", "").equalsIgnoreCase("fr") ? sharedPreferences.getString("linguagem", "").equalsIgnoreCase("pt") ? 1 : 2 : 0;

        final AlertDialog.Builder mLng = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle2).setTitle(getResources().getString(R.string.selectlinguage)).setSingleChoiceItems(strings, defaultItem,
                (dialog, which) -> {
                    // Tapping an item opens the confirmation; the topic changes and the server
                    // update run only once the user confirms.
                    DialogMenssageSucesso(which);
                });
        dialog = mLng.create();
        dialog.show();

    }

    /**
     * Sends {"lang": code} for the user's id to the update endpoint; the reply is ignored and
     * failures are only logged.
     */
    private void editProfile(String language) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("lang", language);
        ServiceGenerator.getApiNode().updateUser(
                utilizador.getIdutilizador(),
                jsonObject, app.Authorization(getBaseContext())).enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * The parameter is a topic prefix; every language variant for the current country is removed,
     * so it works whatever language was subscribed before. For "promo" and "cd" it drops
     * promo_android_pt_cd, promo_android_fr_cd and promo_android_en_cd.
     */
    private void unsubscribe(String language) {
        List<String> arrayList = Arrays.asList("pt", "fr", "en");
        for (String values : arrayList) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(language + "_android_" + values + "_" + utilizador.getCountry_code().toLowerCase()).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    // Logs only when unsubscribing succeeds; failures are silent.
                    Log.e("UNSUBSCRIBE", "true");
                }
            });
        }
    }

    private void persist(String linguagem) {
        // Writes the same "AP" file that onCreate reads; mode 0 there equals MODE_PRIVATE.
        SharedPreferences.Editor editor = getSharedPreferences("AP", MODE_PRIVATE).edit();
        editor.putString("linguagem", linguagem);
        editor.apply();

    }

    private void updateResources(Context context, String language) {

        // Sets both the JVM default locale and the resources configuration, then saves the code
        // before relaunching, so the restarted app finds the new value in "AP".
        Locale local = new Locale(language);
        Locale.setDefault(local);
        Resources res = context.getApplicationContext().getResources();
        Configuration conf = res.getConfiguration();
        conf.locale = local;
        local.getLanguage();
        persist(language);
        res.updateConfiguration(conf, res.getDisplayMetrics());
        // Relaunches the launcher activity with the task cleared and finishes this one, so every
        // screen is rebuilt in the new language.
        Intent intent = getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(intent);
        finish();

    }

    /**
     * o is the picker index: 0 fr, 1 pt, 2 en. The dialog cannot be dismissed by tapping outside;
     * Cancel closes only this confirmation, leaving the picker open.
     */
    public void DialogMenssageSucesso(int o) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle2);
        builder.setMessage(getResources().getString(R.string.changelanguagemessage));
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.alert_dialog_possitive_button_ok), (dialog, which) -> {
            unsubscribe("update");
            unsubscribe("promo");
            unsubscribe("concourse");
            // Topic names are kind_android_language_country; choosing index 1 with country
            // "CD" gives "update_android_pt_cd".
            FirebaseMessaging.getInstance().subscribeToTopic("update_android_" + (o == 0 ? "fr" : o == 1 ? "pt" : "en") + "_" + utilizador.getCountry_code().toLowerCase());
            FirebaseMessaging.getInstance().subscribeToTopic("promo_android_" + (o == 0 ? "fr" : o == 1 ? "pt" : "en") + "_" + utilizador.getCountry_code().toLowerCase());
            FirebaseMessaging.getInstance().subscribeToTopic("concourse_android_" + (o == 0 ? "fr" : o == 1 ? "pt" : "en") + "_" + utilizador.getCountry_code().toLowerCase());
            editProfile(o == 0 ? "fr" : o == 1 ?
                    "pt" : "en");
            switch (o) {
                case 0://fr
                    // Applies the language unless both the stored choice and the device language
                    // already equal it; stored "fr" with device "en" still applies fr.
                    if (!sharedPreferences.getString("linguagem", "").equalsIgnoreCase("fr") || !deviceLocale.equalsIgnoreCase("fr")) {
                        updateResources(getBaseContext(), "fr");
                        // app.lingua is what onEvent later sends as "lang".
                        app.lingua = "fr";
                        SettingsActivity.this.dialog.dismiss();
                    }
                    break;
                case 1://pt
                    if (!sharedPreferences.getString("linguagem", "").equalsIgnoreCase("pt") || !deviceLocale.equalsIgnoreCase("pt")) {
                        updateResources(getBaseContext(), "pt");
                        app.lingua = "pt";
                        SettingsActivity.this.dialog.dismiss();
                    }
                    break;
                case 2://en
                    if (!sharedPreferences.getString("linguagem", "").equalsIgnoreCase("en") || !deviceLocale.equalsIgnoreCase("en")) {
                        updateResources(getBaseContext(), "en");
                        app.lingua = "en";
                        SettingsActivity.this.dialog.dismiss();
                    }

                    break;
            }
            dialog.dismiss();
        });


        builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        builder.show();

    }

    @Override
    protected void onDestroy() {
        // Unregisters so the bus stops delivering events to a destroyed activity.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the change request from the user id, the chosen business id, the device type, the
     * default time zone id and app.lingua; a progress dialog that cannot be cancelled stays up
     * until a callback dismisses it.
     */
    public void onEvent(Business business) {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id", utilizador.getIdutilizador());
            jsonObject.addProperty("business_id", business.getId());
            jsonObject.addProperty("device", "Android");
            jsonObject.addProperty("timezone", TimeZone.getDefault().getID());
            jsonObject.addProperty("lang", app.lingua);
            final ProgressDialog progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle2);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.changing_country));
            progressDialog.show();
            ServiceGenerator.getApiNode().setBusinessNode(
                    jsonObject,
                    app.AuthorizationNode
            ).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A toast is shown only when the network is down; other failures just close
                    // the progress dialog.
                    if (!app.isNetworkConnected()) {
                        Toast.makeText(getBaseContext(), getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show();
                    }
                    progressDialog.dismiss();
                }

                @Override
                public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                    try {
                        // Both 500 and any other code except 200 end in the same error toast; only
                        // 200 continues to Success.
                        if (response.code() == 500) {
                            progressDialog.dismiss();
                            Toast.makeText(getBaseContext(), getString(R.string.error_occurred), Toast.LENGTH_LONG).show();
                        } else {
                            if (response.code() == 200) {
                                // Reading the body can throw; the catch below then closes the
                                // progress dialog and shows the error.
                                Success(response.body().string());
                            } else {
                                Toast.makeText(getBaseContext(), getString(R.string.error_occurred), Toast.LENGTH_LONG).show();
                            }
                            progressDialog.dismiss();
                        }
                    } catch (Exception ex) {
                        progressDialog.dismiss();
                        Toast.makeText(getBaseContext(), getString(R.string.error_occurred), Toast.LENGTH_LONG).show();
                    }

                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context passes through LocaleHelper.onAttach before attaching, so this
        // activity's resources come from the context it returns.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow acts as Back, and every item is reported as handled.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getAutoLogin();

    }
}
