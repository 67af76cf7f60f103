/*
 * Shows the stored user and lets the user change the name or the picture, sign out or delete the
 * account. showUser re-reads the user from the local database; onCreate and onRestart call it, so
 * changes made on the account screens appear on return. Each name or picture update ends in
 * saveToken, which replaces the stored user with the returned token, updates the in-memory and
 * saved token and shows the user again. The confirm dialog leads to logOut directly, or to
 * deleteAccount, which calls logOut only after a successful delete.
 */
package com.cytetec.muska;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cytetec.muska.audioService.ServicePlayer;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivityEditProfileBinding;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.ServiceGenerator;
import com.google.gson.JsonObject;

import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in user's profile: name and picture are edited here (user/edit, uploadProfilePicture,
 * each answering with a new session token), the other rows lead to the account screens, and the
 * account can be signed out of or deleted.
 */
public class EditProfileActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityEditProfileBinding binding;
    /**
     * Kept for the whole activity: read by showUser and written by saveToken and logOut.
     */
    private DatabaseHandler databaseHandler;
    /**
     * Replaced on every showUser, so later requests use the id and type read most recently.
     */
    private Utilizador utilizador;
    private App app;
    private ProgressDialog progressDialog;

    /**
     * Registered as a field initializer, which is before the activity starts. A cancelled pick
     * gives null and uploads nothing.
     */
    private final ActivityResultLauncher<String> pickImage = registerForActivityResult(
            new ActivityResultContracts.GetContent(), uri -> {
                if (uri != null) uploadProfilePicture(uri);
            });

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);
        binding.setAcao(this);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.edit_profile));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
        app = (App) getApplication();
        databaseHandler = new DatabaseHandler(getBaseContext());
        showUser();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reads the stored user when returning from another screen, which may have changed it.
        showUser();
    }

    private void showUser() {
        utilizador = databaseHandler.getUserInfoDecoded();
        binding.setUtilizador(utilizador);
        // Email wins over phone. If both are null, contato keeps whatever text it already had.
        if (utilizador.getEmail() != null) {
            binding.contato.setText(utilizador.getEmail());
        } else if (utilizador.getPhone_number() != null) {
            // Example: indicative "+1" and number "5551234" show as "+1 5551234".
            binding.contato.setText(utilizador.getIndicative() + " " + utilizador.getPhone_number());
        }
        if (utilizador.getDate_birth() != null)
            binding.dataNasc.setText(utilizador.getDate_birth());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // Stays null for the actions that open no screen: the picture, done, sign-out and delete.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.profilephoto:
                pickImage.launch("image/*");
                break;
            case R.id.done:
                updateName();
                break;
            case R.id.change:
                intent = new Intent(this, ChangeAccountActivity.class);
                break;
            case R.id.change_password:
                intent = new Intent(this, ChangePasswordActivity.class);
                intent.putExtra("estado", "change");
                break;
            case R.id.billingInfo:
                intent = new Intent(this, BillingInfoActivity.class);
                intent.putExtra("save", true);
                break;
            case R.id.ll_manage:
                intent = new Intent(this, ManageAccountActivity.class);
                break;
            case R.id.log_out:
                dialogMessage(getString(R.string.terminar_sessao_mensagem), false);
                break;
            case R.id.delete:
                dialogMessage(getString(R.string.delete_account_message), true);
                break;
        }
        // One startActivity for all the rows that set an intent.
        if (intent != null)
            startActivity(intent);
    }

    /**
     * Keeps the token the server answers with, as the rest of the app does after an account
     * change.
     */
    private void saveToken(String token) {
        // The stored user is replaced by a single row built from the token, and showUser then
        // re-reads it. The fields shown therefore come from the new token.
        databaseHandler.deleteAllUser();
        databaseHandler.insertNewUser(token);
        // The token is updated in memory and under "token_node" in the "AP" preferences, so later
        // requests and later launches use it.
        app.AuthorizationNode = token;
        SharedPreferences.Editor editor = getSharedPreferences("AP", MODE_PRIVATE).edit();
        editor.putString("token_node", token);
        editor.apply();
        showUser();
    }

    private void updateName() {
        String name = binding.name.getText().toString().trim();
        if (name.length() == 0) {
            // An empty trimmed name is refused, and the field shows the name string as its error.
            binding.name.setError(getString(R.string.name));
            return;
        }
        showProgress(getString(R.string.saving_your_data));
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", name);
        // This call takes its auth from app.Authorization(context), whereas the picture upload and
        // deleteAccount use app.AuthorizationNode.
        ServiceGenerator.getApiNode().updateUser(utilizador.getIdutilizador(), jsonObject, app.Authorization(getBaseContext())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        // The reply must hold a "token" field. If it is missing, JSONException
                        // leads to the error toast and nothing is saved.
                        saveToken(new JSONObject(response.body().string()).getString("token"));
                        app.Toast(getString(R.string.successfullysaveddata), getBaseContext());
                    } else {
                        app.Toast(getString(R.string.error_occurred), getBaseContext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    app.Toast(getString(R.string.error_occurred), getBaseContext());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                app.Toast(getString(R.string.no_internet_connection), getBaseContext());
            }
        });
    }

    private void uploadProfilePicture(Uri uri) {
        MultipartBody.Part part;
        try {
            // If the file cannot be read, only the error toast shows and no request or progress
            // dialog starts.
            part = imagePart(uri);
        } catch (Exception e) {
            e.printStackTrace();
            app.Toast(getString(R.string.error_occurred), getBaseContext());
            return;
        }
        showProgress(getString(R.string.uploading));
        ServiceGenerator.getApiNode().uploadProfilePicture(part, app.AuthorizationNode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        // No toast on success; the new token and showUser refresh the profile
                        // instead.
                        saveToken(new JSONObject(response.body().string()).getString("token"));
                    } else {
                        app.Toast(getString(R.string.error_occurred), getBaseContext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    app.Toast(getString(R.string.error_occurred), getBaseContext());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                app.Toast(getString(R.string.no_internet_connection), getBaseContext());
            }
        });
    }

    private MultipartBody.Part imagePart(Uri uri) throws Exception {
        InputStream inputStream = getContentResolver().openInputStream(uri);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int r;
        while ((r = inputStream.read(buffer)) > 0) out.write(buffer, 0, r);
        inputStream.close();
        String mime = getContentResolver().getType(uri);
        // Falls back to "image/jpeg" when the resolver gives no type. The part is sent as form
        // field "image" with the file name "profile.jpg".
        RequestBody requestBody = RequestBody.create(MediaType.parse(mime == null ? "image/jpeg" : mime), out.toByteArray());
        return MultipartBody.Part.createFormData("image", "profile.jpg", requestBody);
    }

    private void showProgress(String message) {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle2);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * Confirms a sign-out, or the deletion of the account (which signs out once the server has
     * deleted it).
     */
    private void dialogMessage(String message, boolean delete) {
        // One dialog serves both actions; the delete flag chooses what "yes" does.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setCancelable(true);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.alert_dialog_possitive_button_yes), (dialog, id) -> {
            if (delete)
                deleteAccount();
            else
                logOut();
        });
        builder.setNegativeButton(getString(R.string.alert_dialog_possitive_button_no), (dialog, id) -> dialog.cancel());
        builder.show();
    }

    private void deleteAccount() {
        showProgress(getString(R.string.deleting));
        // The account type of the stored user is sent with the delete request.
        ServiceGenerator.getApiNode().deleteAccount(utilizador.getType_user(), app.AuthorizationNode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                // Only a successful status signs out. Otherwise the user stays signed in and sees
                // the error toast.
                if (response.isSuccessful())
                    logOut();
                else
                    app.Toast(getString(R.string.error_occurred), getBaseContext());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                app.Toast(getString(R.string.no_internet_connection), getBaseContext());
            }
        });
    }

    /**
     * The sign-out of ManageAccountActivity: the queue is emptied, playback stopped and the stored
     * user deleted before the sign-in screen opens on a new task.
     */
    private void logOut() {
        // Flags the sign-out in the application state before the rest is torn down.
        app.isLogout = true;
        if (app.allMusicAlbs != null)
            app.allMusicAlbs.removeAll(app.allMusicAlbs);
        if (app.tracksSuffle != null)
            app.tracksSuffle.removeAll(app.tracksSuffle);
        // The player service is stopped and the shared playback flags are reset to their start
        // values before stopAudio.
        stopService(new Intent(this, ServicePlayer.class));
        app.SONG_NUMBER_POSITION = 0;
        app.SONG_NEED_TO_REPEAT = false;
        app.SONG_PAUSED = true;
        app.NEXT_RANDOM = false;
        app.stopAudio(this);
        // Deleting the stored user means showUser and the API calls have nothing to read until the
        // next sign-in.
        databaseHandler.deleteAllUser();
        Intent intent = new Intent(this, SingInActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity of the task, this one included,
        // so back does not return into the signed-out account.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
