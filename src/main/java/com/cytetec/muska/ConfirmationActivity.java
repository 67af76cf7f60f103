/*
 * Screen where a signed-in user replaces the e-mail or phone number on their account with a new
 * one, typed twice. Text watchers sort the first field into phone or e-mail mode, show a
 * dialling-code picker for phones, and enable the submit control through Activate. On submit, a
 * chain of three calls runs: a server check that the value is not already registered, then an
 * activation request whose "data" value the user must type back in a dialog, then the account
 * change, which replaces the locally stored user and finishes with RESULT_OK. The mode flags and
 * one reused progressDialog field are shared by the watchers, the click handlers and every network
 * callback.
 */
package com.cytetec.muska;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytetec.muska.adapter.AdapterIndicativoConfirm;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivityConfirmationBinding;
import com.cytetec.muska.object.Indicativo;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.PlayerConstants;
import com.cytetec.muska.util.ServiceGenerator;
import com.google.gson.JsonObject;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmationActivity extends AppCompatActivity {

    /**
     * After any edit of the first field, at most one of isValidEmail and isValidNumber is true:
     * the phone branch clears the e-mail flag, and the other branch either clears both or sets
     * only the e-mail flag.
     */
    private boolean isValidEmail = false;
    private boolean isValidNumber = false;
    /**
     * True while the country-code overlay is open, so back and home close the overlay before
     * leaving the screen.
     */
    private boolean isShowing = false;
    /**
     * Only records that the confirm field is non-empty; equality of the two fields is checked on
     * submit, and Activate reads this flag only in phone mode.
     */
    private boolean isValid = false;
    /**
     * A new dialog is created before each request in the chain, and every callback dismisses it,
     * so it is never left on screen after a reply or failure.
     */
    private ProgressDialog progressDialog;
    private App app;
    private ServiceGenerator serviceGenerator;
    private DatabaseHandler databaseHandler;
    private Utilizador utilizador;
    private ArrayList<Indicativo> searchIndicativo;
    /**
     * newType and oldType use "2" for e-mail and "1" for phone; oldType stays null if the stored
     * user has neither value.
     */
    private String newType;
    private String oldType;
    /**
     * ISO country code of the current network, matched against each entry's code to preselect a
     * dialling code; it can be empty when there is no network.
     */
    private String countryCodeValue;
    private ActivityConfirmationBinding confirmationBinding;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onBackPressed() {
        // A first back press only hides an open overlay; the next one leaves the activity.
        if (isShowing) {
            confirmationBinding.containerCountryCode.setVisibility(View.GONE);
            isShowing = false;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        confirmationBinding = DataBindingUtil.setContentView(this, R.layout.activity_confirmation);


        confirmationBinding.toolbar.setTitle("");
        confirmationBinding.toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(confirmationBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);


        // Listeners are attached before the fields below are set, but they read app, utilizador
        // and countryCodeValue only when the user edits or taps, which happens after onCreate
        // returns.
        acao();

        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        countryCodeValue = manager.getNetworkCountryIso();

        databaseHandler = new DatabaseHandler(getBaseContext());
        // The stored user decides oldType; e-mail wins when both e-mail and phone are present.
        utilizador = databaseHandler.getUserInfoDecoded();
        // Account type: "2" for e-mail, "1" for phone number
        if (utilizador.getEmail() != null) {
            oldType = "2";
        } else if (utilizador.getPhone_number() != null) {
            oldType = "1";
        }
        app = (App) getApplication();
        serviceGenerator = ServiceGenerator.getInstance();
        // Every later API call goes through ServiceGenerator, so the base URL has to come from the
        // stored user before the first request.
        ServiceGenerator.BASE_URL = utilizador.getBase_url();

        confirmationBinding.rvCountry.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        confirmationBinding.rvCountry.setNestedScrollingEnabled(false);
        // The picker starts with the full dialling-code list; the search watcher swaps in filtered
        // adapters later.
        AdapterIndicativoConfirm searchService = new AdapterIndicativoConfirm(ConfirmationActivity.this, app.indicativos);
        confirmationBinding.rvCountry.setAdapter(searchService);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home is routed through onBackPressed so an open overlay closes first; the method returns
        // true for every item.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    private void acao() {
        confirmationBinding.searchvalue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Filtering starts at two characters and is a case-insensitive substring match on
                // either the name or the dialling code, so typing "35" keeps every entry whose
                // code text contains "35". Shorter input leaves the current list as it is.
                if (s.toString().length() >= 2) {
                    searchIndicativo = new ArrayList<>();
                    for (int i = 0; i < app.indicativos.size(); i++) {
                        // Entries with a null name or a null dialling code are skipped, so the
                        // toLowerCase calls below never see null.
                        if (app.indicativos.get(i).getName() != null) {
                            if (app.indicativos.get(i).getIndicative() == null) {
                                continue;
                            }
                            if (app.indicativos.get(i).getName().toLowerCase().contains(s.toString().toLowerCase()) || app.indicativos.get(i).getIndicative().toLowerCase().contains(s.toString().toLowerCase())) {
                                searchIndicativo.add(app.indicativos.get(i));
                            }
                        }

                    }
                    // With no matches the previous adapter stays, so the list keeps its earlier
                    // results instead of going empty.
                    if (searchIndicativo.size() > 0) {
                        AdapterIndicativoConfirm searchService = new AdapterIndicativoConfirm(ConfirmationActivity.this, searchIndicativo);
                        confirmationBinding.rvCountry.setAdapter(searchService);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Hides the keyboard so the overlay list is not covered while the user picks a code.
        confirmationBinding.tvCode.setOnClickListener(v -> {
            isShowing = true;
            PlayerConstants.hideSoftKeyboard(ConfirmationActivity.this);
            confirmationBinding.containerCountryCode.setVisibility(View.VISIBLE);
        });
        confirmationBinding.close.setOnClickListener(v -> {
            isShowing = false;
            confirmationBinding.containerCountryCode.setVisibility(View.GONE);
        });

        confirmationBinding.email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    isValidEmail = false;
                    isValidNumber = false;
                }
                // Phone mode needs both the platform PHONE pattern and at least 7 trimmed
                // characters, so "912345678" (9 characters) becomes a phone, while "12345" is too
                // short and falls through to the e-mail check.
                if (isValidPhone(confirmationBinding.email.getText().toString()) && confirmationBinding.email.getText().toString().trim().length() >= 7) {
                    isValidNumber = true;
                    isValidEmail = false;
                    confirmationBinding.tvCode.setVisibility(View.VISIBLE);
                    confirmationBinding.tvCodeConfirm.setVisibility(View.VISIBLE);
                    confirmationBinding.imgEmail.setVisibility(View.INVISIBLE);
                    confirmationBinding.imgEmailConfirm.setVisibility(View.INVISIBLE);
                    // Preselection runs only while the label still shows the onlycountry
                    // placeholder, so a code the user picked is never overwritten. The first entry
                    // whose lower-cased code contains the network ISO wins.
                    if (app.indicativos != null && confirmationBinding.tvCode.getText().toString().equalsIgnoreCase(getResources().getString(R.string.onlycountry))) {
                        // Preselect the dialling code of the network's country
                        for (int i = 0; i < app.indicativos.size(); i++) {
                            // An empty ISO is skipped because contains("") is true for every
                            // string and would always pick the first entry.
                            if (app.indicativos.get(i).getCode() != null && !countryCodeValue.isEmpty()) {
                                if (app.indicativos.get(i).getCode().toLowerCase().contains(countryCodeValue)) {
                                    confirmationBinding.tvCode.setText(app.indicativos.get(i).getIndicative());
                                    confirmationBinding.tvCodeConfirm.setText(app.indicativos.get(i).getIndicative());
                                    break;
                                }
                            }
                        }
                    }

                    Activate();
                } else {
                    // Input that is neither a phone nor passes PlayerConstants.validar clears both
                    // flags, so the submit control is disabled.
                    if (!PlayerConstants.validar(confirmationBinding.email.getText().toString())) {
                        isValidEmail = false;
                        isValidNumber = false;
                        Activate();
                        return;
                    }
                    isValidEmail = true;
                    isValidNumber = false;
                    confirmationBinding.imgEmail.setVisibility(View.VISIBLE);
                    confirmationBinding.imgEmailConfirm.setVisibility(View.VISIBLE);
                    confirmationBinding.tvCode.setVisibility(View.INVISIBLE);
                    confirmationBinding.tvCodeConfirm.setVisibility(View.INVISIBLE);
                    // Resetting both labels to the placeholder lets preselection run again if the
                    // user switches back to a phone number.
                    confirmationBinding.tvCode.setText(getResources().getString(R.string.onlycountry));
                    confirmationBinding.tvCodeConfirm.setText(getResources().getString(R.string.onlycountry));
                    Activate();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        confirmationBinding.confirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty confirm text sets the flag; whether it matches the first field is
                // only checked on submit.
                if (s.length() == 0) {
                    isValid = false;
                } else {
                    isValid = true;
                }
                Activate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        confirmationBinding.texta.setOnClickListener(view -> {
            // The two fields must be exactly equal, with case and surrounding spaces counting.
            if (confirmationBinding.email.getText().toString().equals(confirmationBinding.confirm.getText().toString())) {
                if (isValidEmail) {
                    progressDialog = new ProgressDialog(ConfirmationActivity.this, R.style.MyAlertDialogStyle2);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage(getResources().getString(R.string.loading));
                    progressDialog.show();
                    // E-mail mode sends an empty dialling code. newType is saved here for
                    // changeUserAccount at the end of the chain.
                    newType = "2";
                    userValidate(confirmationBinding.email.getText().toString(), "");
                } else if (isValidNumber) {
                    progressDialog = new ProgressDialog(ConfirmationActivity.this, R.style.MyAlertDialogStyle2);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage(getResources().getString(R.string.loading));
                    progressDialog.show();
                    String only = getResources().getString(R.string.onlycountry);
                    // The progress dialog is already showing, so it has to be dismissed before
                    // returning when no country code has been chosen.
                    if (confirmationBinding.tvCode.getText().toString().equalsIgnoreCase(only)) {
                        progressDialog.dismiss();
                        Toast.makeText(getBaseContext(), R.string.messagecountry, Toast.LENGTH_LONG).show();
                        return;
                    }
                    newType = "1";
                    userValidate(confirmationBinding.email.getText().toString(), confirmationBinding.tvCode.getText().toString());
                } else {
                    return;
                }
            } else {
                Toast.makeText(getBaseContext(), getString(R.string.mustbesame), Toast.LENGTH_LONG).show();
            }

        });
    }

    /**
     * E-mail mode alone enables both controls, even with an empty confirm field; phone mode also
     * needs the confirm field to be non-empty. Both branches set texta and entrar together so they
     * never disagree.
     */
    private void Activate() {
        if (isValidEmail || (isValidNumber && isValid)) {
            confirmationBinding.texta.setBackgroundResource(R.drawable.gradient_botao_novo);
            confirmationBinding.texta.setEnabled(true);
            confirmationBinding.entrar.setEnabled(true);
            confirmationBinding.entrar.setTextColor(Color.parseColor("#ffffff"));
        } else {
            confirmationBinding.texta.setBackgroundResource(R.drawable.entrar_shape_disable);
            confirmationBinding.texta.setEnabled(false);
            confirmationBinding.entrar.setEnabled(false);
            confirmationBinding.entrar.setTextColor(Color.parseColor("#19233a"));
        }

    }

    private boolean isValidPhone(String phone) {
        // Whole-string match against the platform's general phone-number pattern; length is
        // checked by the caller.
        return android.util.Patterns.PHONE.matcher(phone).matches();
    }

    /**
     * Sends {"user": login, "indicative": code} to the node API. A response body equal to "true"
     * (ignoring case) means the value is already registered; any other text moves on to
     * activation.
     */
    private void userValidate(String login, String indicativo) {

        JsonObject object = new JsonObject();
        object.addProperty("user", login);
        object.addProperty("indicative", indicativo);
        ServiceGenerator.getApiNode().verifyUserNode(
                object
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                app.Toast(getString(R.string.no_internet_connection), getBaseContext());
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                try {
                    // For a non-2xx reply Retrofit's body() is null, so the read throws and the
                    // catch below shows the generic error toast.
                    boolean isRegister = response.body().string().equalsIgnoreCase("true");
                    if (isRegister) {
                        if (isValidEmail) {
                            app.Toast(getString(R.string.alreadyregis_email), getBaseContext());
                        } else if (isValidNumber) {
                            app.Toast(getString(R.string.alreadyregis_numero), getBaseContext());
                        } else {
                            // Registered but in neither mode, the reply is dropped without a
                            // message.
                            return;
                        }
                    } else {
                        if (isValidEmail) {
                            userValidateActivation(confirmationBinding.email.getText().toString());
                        } else if (isValidNumber) {
                            // The phone contact is the dialling code followed directly by the
                            // number, so "+351" and "912345678" are sent as "+351912345678".
                            String contact = confirmationBinding.tvCode.getText().toString() + confirmationBinding.email.getText().toString();
                            userValidateActivation(contact);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    Toast.makeText(getBaseContext(), getString(R.string.error) + " " + getString(R.string.try_again), Toast.LENGTH_LONG).show();
                }
            }

        });
    }

    /**
     * Asks the main API to start activation for the new contact. A reply whose JSON "status" is
     * 200 opens the code dialog, with "data" as the expected code; any other status closes the
     * progress dialog and shows nothing.
     */
    private void userValidateActivation(String email) {

        JsonObject object = new JsonObject();
        object.addProperty("user", email);
        ServiceGenerator.getApi().userValidateActivation(object).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                app.Toast(getString(R.string.no_internet_connection), getBaseContext());
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    if (jsonObject.getInt("status") == HttpURLConnection.HTTP_OK) {
                        DialogComfirmEmail(jsonObject.getString("data"));
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    Toast.makeText(getBaseContext(), getString(R.string.error) + " " + getString(R.string.try_again), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * The typed code must equal the token exactly. A match opens a new progress dialog, starts
     * changeUserAccount and closes this dialog; a mismatch shows a toast and keeps the dialog
     * open. Cancelling by back or an outside tap ends the flow without further calls.
     */
    private void DialogComfirmEmail(String token) {
        final Dialog dialog = new Dialog(ConfirmationActivity.this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.popup_confirm_code);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        LinearLayout ll_success = dialog.findViewById(R.id.ll_success);
        ll_success.setVisibility(View.VISIBLE);

        EditText tvCod = dialog.findViewById(R.id.verficationcode);

        TextView entrar = dialog.findViewById(R.id.entrar);
        entrar.setOnClickListener(v -> {
            if (tvCod.getText().toString().equals(token)) {
                progressDialog = new ProgressDialog(ConfirmationActivity.this, R.style.MyAlertDialogStyle2);
                progressDialog.setCancelable(false);
                progressDialog.setMessage(getResources().getString(R.string.loading));
                progressDialog.show();
                changeUserAccount();
                dialog.dismiss();
            } else {
                Toast.makeText(getBaseContext(), getString(R.string.codemustbesame), Toast.LENGTH_LONG).show();
            }
        });

        // Window layout is applied after setContentView, and the transparent background after
        // show, so the popup layout's own shape is what appears.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    /**
     * Posts the user id, old and new account types, the new value, the device time-zone id and the
     * dialling-code label. In phone mode new_account holds the number without its code. In e-mail
     * mode the label holds the onlycountry placeholder, and that text is what gets sent as
     * indicative.
     */
    private void changeUserAccount() {
        JsonObject object = new JsonObject();
        object.addProperty("iduser", utilizador.getIdutilizador());
        object.addProperty("type", oldType);
        object.addProperty("newtype", newType);
        object.addProperty("new_account", confirmationBinding.email.getText().toString());
        object.addProperty("timezone", TimeZone.getDefault().getID());
        object.addProperty("indicative", confirmationBinding.tvCode.getText().toString());
        ServiceGenerator.getApi().changeUserAccount(
                object
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                app.Toast(getString(R.string.no_internet_connection), getBaseContext());
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                try {
                    JSONObject object1 = new JSONObject(response.body().string());
                    // On status 200 every local user row is deleted and replaced with the "data"
                    // payload, and the caller gets RESULT_OK. Any other status shows "data" as the
                    // message and keeps the screen open.
                    if (object1.getInt("status") == HttpURLConnection.HTTP_OK) {
                        databaseHandler.deleteAllUser();
                        databaseHandler.insertNewUser(object1.getString("data"));
                        Intent returnIntent = new Intent();
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    } else {
                        Toast.makeText(getBaseContext(), object1.getString("data"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    progressDialog.dismiss();
                    Toast.makeText(getBaseContext(), getString(R.string.error), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Puts the chosen code on both labels and closes the overlay. Once the label no longer holds
     * the placeholder, the e-mail watcher's preselection leaves it alone.
     */
    public void setIndicativo(String indicativo) {
        confirmationBinding.containerCountryCode.setVisibility(View.GONE);
        isShowing = false;
        confirmationBinding.tvCode.setText(indicativo);
        confirmationBinding.tvCodeConfirm.setText(indicativo);

    }
}
