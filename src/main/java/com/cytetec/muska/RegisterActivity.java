/*
 * Collects a new user's name, birth date and password, plus the email field's text and an optional
 * indicative passed in through the launching Intent, and posts them to the registration API. Three
 * TextWatchers keep the flags isName, isDate and isPassword current, and each change calls
 * Activate, which enables the submit control only when all three hold. Tapping entrar shows a
 * progress dialog and calls userRegister. Its callback hands the raw response body to
 * launchDismissDlg, which shows a success or error popup. On success, confirming the popup stores
 * the returned token, rebuilds the base URL and starts ProfilePictureActivity as a fresh task.
 */
package com.cytetec.muska;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivityRegisterBinding;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.PlayerConstants;
import com.cytetec.muska.util.ServiceGenerator;
import com.facebook.FacebookSdk;
import com.google.gson.JsonObject;
import com.ibotta.android.support.pickerdialogs.SupportedDatePickerDialog;

import java.util.Calendar;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onCreate hands this activity to the binding via setAcao, and onClick dispatches on the view id
 * for back and entrar.
 */
public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {

    private App app;
    private ProgressDialog progressDialog;
    /**
     * Each flag mirrors one form field and is rewritten by that field's TextWatcher; Activate
     * reads all three together.
     */
    private boolean isDate, isName;
    /**
     * Stays empty unless the launching Intent carries an indicative other than R.string.code; it
     * is sent unchanged in the registration body.
     */
    private String indicative = "";
    /**
     * Starts false, so the submit control stays disabled until at least 8 password characters are
     * typed.
     */
    private boolean isPassword = false;
    private ActivityRegisterBinding activityRegisterBinding;
    /**
     * myCalendar holds the latest allowed birth date, calendar the earliest (1 January 1900), and
     * calendar2 the current date that seeds the picker and the age limit.
     */
    private Calendar myCalendar, calendar, calendar2;




    /**
     * Attaches the password toggle, the birth-date picker and the three field watchers; onCreate
     * calls it once, after the binding is created and the fields are prefilled.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void acao() {

        // The lnSowPassword row toggles the password field through PlayerConstants.showPassword,
        // with the showpassword view passed along.
        findViewById(R.id.lnSowPassword).setOnClickListener(v -> {
            PlayerConstants.showPassword(activityRegisterBinding.password, findViewById(R.id.showpassword));
        });

        myCalendar = Calendar.getInstance();
        // calendar2 is captured once here, so the picker's default date and the upper limit come
        // from the moment acao ran, not from each tap.
        calendar2 = Calendar.getInstance();

        calendar = Calendar.getInstance();
        activityRegisterBinding.dataNasc.setOnClickListener(v -> {


            // The picker opens at calendar2's date; the chosen date is written as yyyy-MM-dd with
            // the zero-based month shifted by one, e.g. day 5 of month index 2 in 2001 is shown as
            // 2001-03-05.
            SupportedDatePickerDialog datePickerDialog = new SupportedDatePickerDialog(RegisterActivity.this, R.style.MyDatePickerDialogTheme, (view, year, monthOfYear, dayOfMonth) -> {
                activityRegisterBinding.dataNasc.setText(String.format("%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
                calendar2.get(Calendar.YEAR);
                calendar2.get(Calendar.MONTH);
                calendar2.get(Calendar.DAY_OF_MONTH);
            }, calendar2);

            // Users must be at least 13 years old
            myCalendar.set(Calendar.YEAR, calendar2.get(Calendar.YEAR) - 13);
            // Month and day are copied from today, so the limit is exactly 13 years back: if today
            // is day 10 of month 6 in year Y, the latest selectable date is day 10 of month 6 in
            // year Y-13.
            myCalendar.set(Calendar.MONTH, calendar2.get(Calendar.MONTH));
            myCalendar.set(Calendar.DAY_OF_MONTH, calendar2.get(Calendar.DAY_OF_MONTH));

            // Lower bound of the picker; the time of day stays whatever Calendar.getInstance
            // supplied.
            calendar.set(Calendar.YEAR, 1900);
            calendar.set(Calendar.MONTH, Calendar.JANUARY);
            calendar.set(Calendar.DAY_OF_MONTH, 1);


            // setMaxDate and setMinDate take epoch milliseconds, hence the getTimeInMillis
            // conversions.
            datePickerDialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
            datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());

            datePickerDialog.show();
        });

        activityRegisterBinding.password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Length is the only password rule here: 8 or more characters sets the flag, while
                // 7 leaves the submit control disabled.
                isPassword = charSequence.length() >= 8;
                Activate();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        activityRegisterBinding.dataNasc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Recomputed on every change by comparing the new text with the R.string.brithaday
                // string, after which Activate re-evaluates the submit control.
                isDate = !charSequence.equals(getString(R.string.brithaday));
                Activate();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        activityRegisterBinding.fullname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Trimming first means a name made only of spaces leaves the flag false.
                isName = charSequence.toString().trim().length() > 0;
                Activate();

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Shows one modal popup for both outcomes. data is the raw response body: it is displayed as
     * the message when isError is true, and parsed as JSON with a token field when it is false.
     * Back presses and outside touches are disabled, so the entrar button is the popup's only
     * exit.
     */
    private void launchDismissDlg(String data, boolean isError) {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_confirm_email);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        LinearLayout l_suceess = dialog.findViewById(R.id.ll_success);
        // The success layout is made visible in both cases; the error branch only swaps the
        // message text and the icon.
        l_suceess.setVisibility(View.VISIBLE);
        TextView login = dialog.findViewById(R.id.entrar);

        TextView msgSuccess = dialog.findViewById(R.id.messageSucces);
        if (!isError) {
            msgSuccess.setText(getString(R.string.conta_registada_com_sucesso));
        } else {

            ImageView icon = dialog.findViewById(R.id.msgImg);
            msgSuccess.setText(data);
            icon.setImageResource(R.drawable.ic_error);
        }

        login.setOnClickListener(l -> {

            if (!isError) {
                // Order matters: the token is written to the database before getUserInfoDecoded is
                // read back for the base URL, and the next activity starts before this one
                // finishes. A JSONException ends the handler early and leaves the popup open.
                try {
                    JSONObject jsonData = new JSONObject(data);

                    DatabaseHandler databaseHandler = new DatabaseHandler(getBaseContext());
                    databaseHandler.insertNewUser(jsonData.getString("token"));
                    app.AuthorizationNode = jsonData.getString("token");
                    getSharedPreferences("AP", MODE_PRIVATE).edit().putString("token_node", app.AuthorizationNode).apply();
                    // baseurlnew becomes the stored base URL followed by
                    // index.php?lang=<app.lingua>&r=api/.
                    PlayerConstants.baseurlnew = databaseHandler.getUserInfoDecoded().getBase_url() + "index.php?lang=" + app.lingua + "&r=api/";
                    Intent intent = new Intent(RegisterActivity.this, ProfilePictureActivity.class);
                    // NEW_TASK with CLEAR_TASK drops the back stack, so pressing back on the
                    // profile-picture screen does not return to registration.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    RegisterActivity.this.finish();
                    dialog.cancel();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else {
                dialog.cancel();
            }


        });

        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    /**
     * Keeps the submit controls in step with the three flags: the enviar background, the entrar
     * enabled state and the entrar text colour always change together.
     */
    private void Activate() {
        if (isDate && isName && isPassword) {
            activityRegisterBinding.enviar.setBackgroundResource(R.drawable.gradient_botao_novo);
            activityRegisterBinding.entrar.setEnabled(true);
            activityRegisterBinding.entrar.setTextColor(Color.parseColor("#ffffff"));
        } else {
            activityRegisterBinding.enviar.setBackgroundResource(R.drawable.entrar_shape_disable);
            activityRegisterBinding.entrar.setEnabled(false);
            activityRegisterBinding.entrar.setTextColor(Color.parseColor("#19233a"));
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped through LocaleHelper before the activity uses it, so
        // resources resolve in the locale it returns.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Facebook SDK is initialised with the application context before the layout is
        // inflated.
        FacebookSdk.sdkInitialize(getApplicationContext());

        activityRegisterBinding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        activityRegisterBinding.setAcao(this);
        app = (App) getApplication();

        // An indicative equal to R.string.code only hides the indicative label and leaves
        // indicative empty. Any other value is kept for the request and shown in place of the
        // email icon. A missing extra changes nothing.
        if (getIntent().getStringExtra("indicative") != null) {
            if (getIntent().getStringExtra("indicative").equalsIgnoreCase(getString(R.string.code))) {
                activityRegisterBinding.tvindicative.setVisibility(View.GONE);
            } else {
                indicative = getIntent().getStringExtra("indicative");
                activityRegisterBinding.tvindicative.setVisibility(View.VISIBLE);
                activityRegisterBinding.imgEmail.setVisibility(View.GONE);
                activityRegisterBinding.tvindicative.setText(getIntent().getStringExtra("indicative"));
            }
        }

        // Without an email extra, setText receives null and the field shows empty text.
        activityRegisterBinding.email.setText(getIntent().getStringExtra("email"));

        if (getIntent().hasExtra("name"))
            activityRegisterBinding.fullname.setText(getIntent().getStringExtra("name"));
        acao();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.entrar:


                // Kept in a field rather than a local so that userRegister's callbacks can dismiss
                // it.
                progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle2);
                progressDialog.setMessage(getResources().getString(R.string.saving_your_data));
                progressDialog.show();

                userRegister();


                break;

        }
    }

    /**
     * Builds the JSON body from the current field values and sends it asynchronously. The caller
     * has already shown progressDialog, and every callback path dismisses it.
     */
    private void userRegister() {


        JsonObject post = new JsonObject();
        post.addProperty("name", activityRegisterBinding.fullname.getText().toString());
        post.addProperty("date_birth", activityRegisterBinding.dataNasc.getText().toString());
        // The email field's text is sent under the phone_number key.
        post.addProperty("phone_number", activityRegisterBinding.email.getText().toString());
        post.addProperty("password", activityRegisterBinding.password.getText().toString());
        // The device's default time-zone ID, such as Europe/Lisbon, is sent with the account.
        post.addProperty("timezone", TimeZone.getDefault().getID());
        post.addProperty("indicative", indicative);
        post.addProperty("type_user", 2);
        post.addProperty("device","Android");
        // Falls back to the literal AC when App has no countryCode.
        post.addProperty("country_code", app.countryCode != null ? app.countryCode : "AC");

        retrofit2.Call<ResponseBody> call = ServiceGenerator.getApiNode().userRegisterNode(post);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    progressDialog.dismiss();
                    // Non-successful responses are read from errorBody. The popup treats any code
                    // other than exactly 200 as an error, so a 201 body would be shown as error
                    // text.
                    String stringResponse = response.isSuccessful() ? response.body().string() : response.errorBody().string();
                    launchDismissDlg(stringResponse, response.code() != 200);

                } catch (Exception ex) {

                    // Reading the body or building the popup failed, so a generic error toast is
                    // shown instead.
                    app.Toast(getString(R.string.error) + " " + getString(R.string.try_again), getBaseContext());
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {

                progressDialog.dismiss();
                // onFailure covers transport problems such as no connection, not HTTP error codes.
                app.Toast(getString(R.string.no_internet_connection), getBaseContext());

            }
        });

    }
}
