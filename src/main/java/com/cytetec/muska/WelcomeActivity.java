/*
 * Shows a three-page welcome pager with a tab indicator, and buttons that open the sign-in screen
 * or the privacy and terms pages in a browser. The base context is wrapped by LocaleHelper before
 * creation. onCreate then reads the device language, which the link buttons append to their URLs.
 * createTempUser sends that language and the app's country code to the API. On success it stores
 * the returned token in the database and in shared preferences, sets PlayerConstants.baseurlnew,
 * and replaces the task with ButtonBarActivity.
 */
package com.cytetec.muska;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivityWelcomeBinding;
import com.cytetec.muska.fragment.FragmentWelcome1;
import com.cytetec.muska.fragment.FragmentWelcome2;
import com.cytetec.muska.fragment.FragmentWelcome3;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.PlayerConstants;
import com.cytetec.muska.util.ServiceGenerator;
import com.google.gson.JsonObject;

import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WelcomeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The binding of the welcome layout, holding the pager widget and its tab indicator.
     */
    private ActivityWelcomeBinding welcomeBinding;

    private ServiceGenerator serviceGenerator;
    /**
     * Language code of the default locale, such as "pt", with "en" as the fallback. It is set in
     * onCreate and read by the link buttons and the temp-user request.
     */
    private String deviceLocale;

    /**
     * The pager adapter, which provides the pages to the view pager widget.
     */
    private PagerAdapter mPagerAdapter;

    @Override
    protected void attachBaseContext(Context base) {
        // The activity runs on the context LocaleHelper returns, so its resources resolve against
        // whatever locale that context carries.
        super.attachBaseContext(LocaleHelper.onAttach(base));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and returns its binding; every later welcomeBinding access depends
        // on this running first.
        welcomeBinding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);

        //Conectar o pager que deve aparecer com o adapter
        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        // The adapter must be set before setupWithViewPager below, because the tab layout builds
        // one tab per adapter page.
        welcomeBinding.pager.setAdapter(mPagerAdapter);

        serviceGenerator = ServiceGenerator.getInstance();

        deviceLocale = Locale.getDefault().getLanguage();
        // An undetermined locale yields an empty language string; "en" is used so the policy and
        // terms URLs never end in a bare slash.
        if (deviceLocale.length() == 0)
            deviceLocale = "en";

        // With autoRefresh true, the tabs are rebuilt whenever the adapter's data set changes.
        welcomeBinding.tabLayout.setupWithViewPager(welcomeBinding.pager, true);

        // Runs after deviceLocale is set, and the link lambdas read the field only when clicked.
        setClickListeners();

    }

    private void setClickListeners() {

        // Opens sign-in on top of this activity without finishing it, so Back returns to the
        // welcome pages.
        welcomeBinding.entrar.setOnClickListener(view -> startActivity(new Intent(WelcomeActivity.this, SingInActivity.class)));
        // The page is picked by appending the language, e.g. "pt" gives ".../policy/pt".
        // ACTION_VIEW hands the URL to whatever app handles web links; the terms button below
        // works the same way.
        welcomeBinding.pprivacy.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.musicapp.example/backoffice/policy/" + deviceLocale))));
        welcomeBinding.termsuse.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.musicapp.example/backoffice/terms/" + deviceLocale))));
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * A simple pager adapter that represents the 3 welcome fragments, in
     * sequence.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Builds a new fragment each time the pager asks: positions 0, 1 and 2 map to the three
         * welcome fragments. Any other position returns null, which getCount keeps the pager from
         * requesting.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {

                return new FragmentWelcome1();
            } else if (position == 1) {

                return new FragmentWelcome2();
            } else if (position == 2) {
                return new FragmentWelcome3();
            }

            return null;
        }

        @Override
        public int getCount() {
            // Must stay equal to the number of positions getItem handles.
            return 3;
        }
    }

    /**
     * Registers an anonymous user with the API and, if that succeeds, moves the user into the main
     * screen.
     */
    private void createTempUser() {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("lang", deviceLocale);
        // The cast requires the application object to be App; its countryCode field is sent as is.
        jsonObject.addProperty("country_code", ((App) getApplication()).countryCode);


        // enqueue runs the request in the background; Retrofit on Android delivers both callbacks
        // on the main thread, so starting activities there is allowed.
        ServiceGenerator.getApiNode().createTempUserNode(jsonObject)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {

                            // A non-2xx response does nothing, and the user stays on the welcome
                            // pages.
                            if (response.isSuccessful()) {

                                // The body can be read only once. A missing "token" key throws a
                                // JSONException, which lands in the catch below.
                                JSONObject feedback = new JSONObject(response.body().string());
                                DatabaseHandler db = new DatabaseHandler(getBaseContext());
                                // The token must be inserted before the next line, which reads the
                                // user back from the database to get its base URL.
                                db.insertNewUser(feedback.getString("token"));

                                PlayerConstants.baseurlnew = db.getUserInfoDecoded().getBase_url() + "index.php?lang=" + getDeviceLocale() + "&r=api/";

                                SharedPreferences prefs = getSharedPreferences("AP", MODE_PRIVATE);
                                SharedPreferences.Editor editor = prefs.edit();
                                // The same token is also kept in the "AP" preferences under
                                // "token_node"; apply() writes it to disk asynchronously.
                                editor.putString("token_node", feedback.getString("token"));
                                editor.apply();

                                Intent intent = new Intent(WelcomeActivity.this, ButtonBarActivity.class);
                                // NEW_TASK with CLEAR_TASK drops every activity in the current
                                // task, so Back cannot return to the welcome or sign-in screens.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();

                            }

                        } catch (Exception e) {
                            // Any I/O, JSON or database error is only printed; no navigation
                            // happens.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });

    }

    private String getDeviceLocale() {
        return deviceLocale;
    }

}
