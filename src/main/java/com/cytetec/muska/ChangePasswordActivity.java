/*
 * Lets the user set a new password, either to recover an account (when the "estado" extra is
 * "recover") or to change the password of the stored, logged-in user. onCreate reads the launch
 * extras and the stored user, and in change mode it points the shared ServiceGenerator.BASE_URL at
 * that user's base URL. onClick checks the typed fields, shows a blocking progress dialog and
 * starts one request. Each request's callback dismisses the dialog. A successful recovery restarts
 * the app at SplashActivity, and a successful change returns to the previous screen. TaskDone
 * handles results for service codes 10 and 11 in the same way.
 */
package com.cytetec.muska;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cytetec.muska.Interface.TaskComplete;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivityChangePasswordBinding;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.ServiceGenerator;
import com.google.gson.JsonObject;

import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends AppCompatActivity implements View.OnClickListener, TaskComplete {

    /**
     * Set in onCreate; its password, newPassword and confirmPassword fields supply the values sent
     * by every request in this class.
     */
    private ActivityChangePasswordBinding changePasswordBinding;
    private ServiceGenerator serviceGenerator;



    /**
     * Stored user read from the local database; only change mode uses it, for its id and base URL.
     * If the read throws, the exception is caught and this stays null.
     */
    private Utilizador utilizador;
    private DatabaseHandler databaseHandler;
    /**
     * Read from the launching intent and sent with a recovery request; a missing extra overwrites
     * the empty default with null.
     */
    private String user = "";
    private String indicative = "";
    private String verification = "";

    private App app;
    /**
     * Mode taken from the "estado" extra: "recover" selects recovery and any other value selects
     * change mode. onCreate and onClick call equals on it, so the extra has to be present.
     */
    private String estado;
    /**
     * When true, recovery uses the API that sends an Authorization header instead of the node
     * endpoint; it stays false when the "phone" extra is absent.
     */
    private boolean phone;
    /**
     * Created in onClick just before a request is sent and dismissed by that request's callback.
     */
    private ProgressDialog progressDialog;




    @Override
    protected void attachBaseContext(Context newBase) {
        // Resources for this activity resolve through the context returned by
        // LocaleHelper.onAttach rather than the raw base context.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }



    @Override
    public void onClick(View v) {
        // Clicks arrive here because onCreate passes this activity to the binding through setAcao.
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.done:

                // Checks run in order: the old password (only outside recovery), then a length of
                // at least 8 for both new fields, then that they match. For example, "abcdefgh"
                // and "abcdefgi" pass the length check but fail the match, which shows
                // password_not_match.
                if (!estado.equals("recover") && changePasswordBinding.password.getText().toString().length() < 8)
                    Toast.makeText(getApplicationContext(), R.string.old_password_invalid, Toast.LENGTH_LONG).show();
                else if (changePasswordBinding.newPassword.getText().toString().length() < 8 || changePasswordBinding.confirmPassword.getText().toString().length() < 8)
                    Toast.makeText(getApplicationContext(), R.string.password_fraca, Toast.LENGTH_LONG).show();
                else if (changePasswordBinding.newPassword.getText().toString().equals(changePasswordBinding.confirmPassword.getText().toString())){

                    // Not cancelable, so the user cannot dismiss it while the request runs; only a
                    // callback closes it.
                    progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle2);
                    progressDialog.setMessage((getResources().getString(R.string.saving_your_data)));
                    progressDialog.setCancelable(false);
                    progressDialog.show();


                    if (estado.equals("recover")){
                        resetPassword();

                    }else{
                        changePassword();

                    }

                }else
                    Toast.makeText(getApplicationContext(),R.string.password_not_match, Toast.LENGTH_LONG).show();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


        try {
            // Opened before the layout is set; a failure here is printed and leaves utilizador
            // null.
            databaseHandler = new DatabaseHandler(getBaseContext());
            utilizador = databaseHandler.getUserInfoDecoded();

        }catch (Exception e){
            e.printStackTrace();
        }

        // The binding has to exist before the estado check below, which hides llypass through it.
        changePasswordBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        changePasswordBinding.setAcao(this);



        indicative = getIntent().getStringExtra("indicative");
        user = getIntent().getStringExtra("user");
        verification = getIntent().getStringExtra("verification");
        estado = getIntent().getStringExtra("estado");

        // The extra is read only when present, so phone keeps its false default otherwise.
        if (getIntent().hasExtra("phone")) {
            phone = getIntent().getBooleanExtra("phone", false);
        }

        // Recovery hides the old-password row, matching onClick, which skips the old-password
        // check in this mode.
        if (estado.equals("recover")){
            changePasswordBinding.llypass.setVisibility(View.GONE);
        }


        app = (App) getApplication();
        serviceGenerator = ServiceGenerator.getInstance();


        // Only change mode rewrites the static BASE_URL, so from here on it holds the stored
        // user's base URL for every class that reads it.
        if (!estado.equals("recover")){
            ServiceGenerator.BASE_URL=utilizador.getBase_url();
        }


    }





    /**
     * Builds the recover request from the "userId" extra, the new password, the device time zone
     * ID (for example "Europe/Lisbon"), the indicative extra and the "user" extra (the e-mail or number, which
     * names the account when no userId came, as after a phone recovery).
     */
    private void resetPassword() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", getIntent().getStringExtra("userId"));
        jsonObject.addProperty("password", changePasswordBinding.newPassword.getText().toString());
        jsonObject.addProperty("timezone", TimeZone.getDefault().getID());
        jsonObject.addProperty("indicative", indicative);
        jsonObject.addProperty("user", user);

        // phone false sends through the node endpoint with no authorization argument; phone true
        // delegates to the overload below, which also stores the returned user.
        if (!phone){
            ServiceGenerator.getApiNode().resetPasswordNode(jsonObject).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (progressDialog!=null)
                        progressDialog.dismiss();

                    try {
                        // Success here depends on the HTTP status alone. The body is still parsed
                        // as JSON, so a body that is not JSON throws, and the catch only prints
                        // it, leaving the user on this screen with no message.
                        if (response.isSuccessful()) {

                            JSONObject jsonObject = new JSONObject(response.body().string());
                            Toast.makeText(getBaseContext(), getString(R.string.password_recovery), Toast.LENGTH_LONG).show();

                            Intent intent = new Intent(ChangePasswordActivity.this, SplashActivity.class);
                            // NEW_TASK together with CLEAR_TASK empties the back stack, so
                            // SplashActivity starts as the only activity; finish() closes this one
                            // as well.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(getBaseContext(), R.string.error_occurred, Toast.LENGTH_LONG).show();
                        }



                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    progressDialog.dismiss();
                    t.printStackTrace();
                }
            });
        }else{
            resetPassword(jsonObject);
        }

    }


    private void resetPassword(JsonObject jsonObject) {
        // Success is read from the "status" field of the JSON body, not from the HTTP code, and
        // the Authorization value comes from App.
        ServiceGenerator.getApi().resetPassword(jsonObject,app.Authorization(getBaseContext())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (progressDialog!=null)
                    progressDialog.dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // For example, a body of {"status":"200","data":...} stores "data" as the new
                    // local user and restarts at SplashActivity; any other status shows the
                    // server's "data" text as the toast.
                    if (jsonObject.getString("status").equals("200")) {

                        Toast.makeText(getBaseContext(), getString(R.string.password_recovery), Toast.LENGTH_LONG).show();

                        DatabaseHandler databaseHandler = new DatabaseHandler(getBaseContext());
                        databaseHandler.insertNewUser(jsonObject.getString("data"));


                        Intent intent = new Intent(ChangePasswordActivity.this, SplashActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();


                    } else {
                        Toast.makeText(getBaseContext(), jsonObject.getString("data"), Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getBaseContext(), R.string.error_occurred, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                t.printStackTrace();
            }
        });
    }

    @Override
    public void TaskDone(String responseData, int serviceCode) {
        Log.e("result", responseData);


        if (serviceCode == 10) {
            if (responseData.length() > 0) {
                try {
                    progressDialog.dismiss();


                    JSONObject jsonObject = new JSONObject(responseData);
                    if (jsonObject.getString("status").equals("200")) {

                        Toast.makeText(getBaseContext(), getString(R.string.password_recovery), Toast.LENGTH_LONG).show();

                        DatabaseHandler databaseHandler = new DatabaseHandler(getBaseContext());
                        databaseHandler.insertNewUser(jsonObject.getString("data"));


                        Intent intent = new Intent(this, ButtonBarActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();


                    } else {
                        Toast.makeText(getBaseContext(), jsonObject.getString("data"), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (serviceCode == 11) {
            if (responseData.length() > 0) {
                try {
                    progressDialog.dismiss();
                    JSONObject jsonObject = new JSONObject(responseData);
                    // With code 11, a status other than "200" closes the dialog and shows no
                    // message.
                    if (jsonObject.getString("status").equals("200")) {

                        Toast.makeText(getBaseContext(), getString(R.string.password_changed), Toast.LENGTH_LONG).show();

                        onBackPressed();


                    }

                } catch (Exception e) {
                    Toast.makeText(getBaseContext(), getString(R.string.errochangepassword), Toast.LENGTH_LONG).show();

                }
            }

        }
    }





    /**
     * Changing a logged-in password uses the same node endpoint as recovery, sending the stored
     * user id, the new password and the old one, which the server checks.
     */
    private void changePassword() {
        JsonObject jsonObject = new JsonObject();
        // Unlike recovery, no timezone, indicative or user is sent; the account is named by the
        // stored user's id.
        jsonObject.addProperty("id", utilizador.getIdutilizador());
        jsonObject.addProperty("password", changePasswordBinding.newPassword.getText().toString());
        jsonObject.addProperty("old_password", changePasswordBinding.password.getText().toString());

        ServiceGenerator.getApiNode().resetPasswordNode(jsonObject).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                try {

                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // Success means an HTTP 2xx status; otherwise the error body is logged and
                    // errochangepassword is shown.
                    if (response.isSuccessful()) {

                        Toast.makeText(getBaseContext(), getString(R.string.password_changed), Toast.LENGTH_LONG).show();
                        
                        onBackPressed();


                    } else{
                        Log.e("ERROR",response.errorBody().string());
                        Toast.makeText(getBaseContext(), getString(R.string.errochangepassword), Toast.LENGTH_LONG).show();

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getBaseContext(), getString(R.string.errochangepassword), Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only closes the dialog, so the user gets no message and stays
                // on the form.
                progressDialog.dismiss();

            }
        });
    }

}
