/*
 * Lets the user start changing the email or phone number of the stored account after re-entering
 * the password. onCreate reads the stored user and shows its email or, failing that, its phone
 * number with the dialling code, and acao wires the password field and the submit button.
 * Submitting sends the shown value, the password and the code to verifyUserNode, and a success
 * reply opens ConfirmationActivity with request code 25. When that returns RESULT_OK, the stored
 * user is reread, the fields are refreshed and this screen closes; each back path sets RESULT_OK.
 */
package com.cytetec.muska;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivityChangeNumEmailBinding;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.PlayerConstants;
import com.cytetec.muska.util.ServiceGenerator;
import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeAccountActivity extends AppCompatActivity {

    private App app;
    private Utilizador utilizador;
    private DatabaseHandler databaseHandler;
    private ActivityChangeNumEmailBinding numEmailBinding;
    private ServiceGenerator serviceGenerator;
    /**
     * Created anew on each submit and dismissed by the request callback.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        numEmailBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_num_email);
        numEmailBinding.toolbar.setTitle("");
        numEmailBinding.toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(numEmailBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);

        databaseHandler = new DatabaseHandler(getBaseContext());
        utilizador = databaseHandler.getUserInfoDecoded();

        app = ((App)getApplication());
        serviceGenerator = ServiceGenerator.getInstance();

        // Email wins when both are set. A phone account hides the email icon and shows its
        // dialling code in tvCode, which veryUser also sends. With neither set, the field and
        // label keep their layout defaults.
        if(utilizador.getEmail() !=null){

            numEmailBinding.email.setText(utilizador.getEmail());
            numEmailBinding.labelname.setText(R.string.changeemail);

        }else if(utilizador.getPhone_number() !=null){

            numEmailBinding.imgEmail.setVisibility(View.INVISIBLE);
            numEmailBinding.tvCode.setVisibility(View.VISIBLE);
            numEmailBinding.tvCode.setText(utilizador.getIndicative());
            numEmailBinding.email.setText(utilizador.getPhone_number());

            numEmailBinding.labelname.setText(R.string.changenumber);
        }
        acao();


    }

    /**
     * Wires the show-password toggle, the length gate on the password and the submit click.
     */
    private void acao() {

        numEmailBinding.lnSowPassword.setOnClickListener(view -> {
            PlayerConstants.showPassword(numEmailBinding.password, (ImageView) findViewById(R.id.showpassword));
        });

        numEmailBinding.password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Eight characters is the minimum to submit. At 7 the button stays disabled with
                // dark text; the 8th character enables it with the gradient background and white
                // text, and deleting back below 8 disables it again.
                if (s.length() >= 8) {
                    numEmailBinding.lnNext.setBackgroundResource(R.drawable.gradient_botao_novo);
                    numEmailBinding.lnNext.setEnabled(true);
                    numEmailBinding.entrar.setEnabled(true);
                    numEmailBinding.entrar.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    numEmailBinding.lnNext.setBackgroundResource(R.drawable.entrar_shape_disable);
                    numEmailBinding.lnNext.setEnabled(false);
                    numEmailBinding.entrar.setEnabled(false);
                    numEmailBinding.entrar.setTextColor(Color.parseColor("#19233a"));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        numEmailBinding.entrar.setOnClickListener(view -> {

            // Not cancelable, so the user cannot dismiss it before the request callback does.
            progressDialog = new ProgressDialog(this,R.style.MyAlertDialogStyle2);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.show();
            veryUser();
            // A failure to hide the keyboard is only printed and does not stop the request already
            // started.
            try {
                PlayerConstants.hideSoftKeyboard(ChangeAccountActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    /**
     * Posts the shown account value under the email key, even when it is a phone number, together
     * with the typed password and the dialling code.
     */
    private void veryUser() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("email", numEmailBinding.email.getText().toString());
        jsonObject.addProperty("password", numEmailBinding.password.getText().toString());
        // If tvCode still reads its placeholder code, in any letter case, no dialling code is
        // sent. For example, Code becomes an empty string, while +1 is sent as it is.
        jsonObject.addProperty("indicative",
                numEmailBinding.tvCode.getText().toString().equalsIgnoreCase("code") ? "" :
                        numEmailBinding.tvCode.getText().toString());

        ServiceGenerator.getApiNode().verifyUserNode(jsonObject)
                .enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure the dialog closes with no message to the user.
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();

                try {
                    // response.body() is null on an HTTP error status, so an error response falls
                    // into the catch, which shows an error toast.
                    JSONObject res = new JSONObject(response.body().string());

                    // The status checked is the one inside the JSON body, not the HTTP code. A 200
                    // body whose data is not success does nothing, and any other status shows the
                    // server's data text.
                    if (res.getInt("status") == 200) {
                        String data = res.getString("data");
                        if (data.equals("success")) {
                            Intent intent = new Intent(ChangeAccountActivity.this, ConfirmationActivity.class);
                            // Request code 25 is the one onActivityResult waits for.
                            startActivityForResult(intent, 25);
                        }
                    } else {
                        Toast.makeText(getBaseContext(), res.getString("data"), Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e) {

                    progressDialog.dismiss();
                    e.printStackTrace();
                    Toast.makeText(getBaseContext(), R.string.error_occurred, Toast.LENGTH_LONG).show();
                }

            }
        });

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs only when the confirmation screen returns RESULT_OK: the user is reread from the
        // database so the fields show the stored values, the password is cleared, and the screen
        // then closes through onBackPressed.
        if ((requestCode == 25) & (resultCode == android.app.Activity.RESULT_OK)) {
            utilizador = databaseHandler.getUserInfoDecoded();
            numEmailBinding.password.setText("");
            if (utilizador.getEmail() != null) {
                numEmailBinding.email.setText(utilizador.getEmail());
                numEmailBinding.labelname.setText(R.string.changeemail);
            }else if (utilizador.getPhone_number() != null) {

                numEmailBinding.imgEmail.setVisibility(View.INVISIBLE);
                numEmailBinding.tvCode.setVisibility(View.VISIBLE);
                numEmailBinding.tvCode.setText(utilizador.getIndicative());
                numEmailBinding.email.setText(utilizador.getPhone_number());

                numEmailBinding.labelname.setText(R.string.changenumber);
            }
            onBackPressed();
        }
    }


    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK with an empty intent, whether or not a change went through, so
        // callers cannot tell the two apart from the result code.
        Intent returnIntent = new Intent();
        setResult(android.app.Activity.RESULT_OK, returnIntent);
        super.onBackPressed();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar arrow takes the same path as the system back button, so it also returns
        // RESULT_OK.
        if(item.getItemId()==android.R.id.home){
            onBackPressed();
        }
        return true;
    }
}
