/*
 * Lets a newly registered user pick an image from the device and uploads it as a multipart part.
 * When the server answers, the returned token replaces the stored session before the next button
 * is shown. pickImage is registered as a field so it exists before the activity starts, and its
 * result goes to upload. upload reads the whole image into memory, sends it, and updates the
 * database, App.AuthorizationNode and the "AP" preferences in that order. next clears the task, so
 * back cannot return to this step.
 */
package com.cytetec.muska;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivityProfilePictureBinding;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.ServiceGenerator;
import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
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
 * Step after registration: the new user may choose a profile picture (uploaded with
 * uploadProfilePicture, which answers with the new session token) or skip it; both go on to the
 * choice of favourite artists (PreferencesActivity).
 */
public class ProfilePictureActivity extends AppCompatActivity {

    private ActivityProfilePictureBinding binding;
    private DatabaseHandler databaseHandler;
    private App app;

    /**
     * Registration happens at construction because the Activity Result API rejects a registration
     * made after the activity has started.
     */
    private final ActivityResultLauncher<String> pickImage = registerForActivityResult(
            new ActivityResultContracts.GetContent(), uri -> {
                // A cancelled picker returns null, and then nothing is uploaded.
                if (uri != null) upload(uri);
            });

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_picture);
        app = (App) getApplication();
        databaseHandler = new DatabaseHandler(getBaseContext());
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(getString(R.string.photo));
        Glide.with(getBaseContext()).load(R.drawable.muska_loading2).into(binding.loading);
        // The loader is loaded but hidden; it shows only while an upload is in flight.
        binding.loading.setVisibility(View.GONE);
        // Next stays hidden until an upload succeeds, so skip is the only way on before that.
        binding.next.setVisibility(View.GONE);
        // Both the button and the image itself open the system picker, limited to image MIME
        // types.
        binding.choose.setOnClickListener(v -> pickImage.launch("image/*"));
        binding.image.setOnClickListener(v -> pickImage.launch("image/*"));
        binding.skip.setOnClickListener(v -> next());
        binding.next.setOnClickListener(v -> next());
    }

    private void next() {
        Intent intent = new Intent(this, PreferencesActivity.class);
        // NEW_TASK with CLEAR_TASK removes this and every earlier activity of the task, so
        // PreferencesActivity becomes the root and back does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // finish is still called, so this activity ends even if the flags do not remove it.
        finish();
    }

    private void upload(Uri uri) {
        try {
            InputStream inputStream = getContentResolver().openInputStream(uri);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int r;
            while ((r = inputStream.read(buffer)) > 0) out.write(buffer, 0, r);
            inputStream.close();
            String mime = getContentResolver().getType(uri);
            // When the resolver gives no MIME type, the part is labelled image/jpeg. The file name
            // "profile.jpg" is sent in either case.
            RequestBody requestBody = RequestBody.create(MediaType.parse(mime == null ? "image/jpeg" : mime), out.toByteArray());
            MultipartBody.Part part = MultipartBody.Part.createFormData("image", "profile.jpg", requestBody);
            // The loader is shown only after the image was read, so a read error never leaves it
            // spinning.
            binding.loading.setVisibility(View.VISIBLE);
            // The request is authorized with the current node token, and the reply carries the
            // replacement token.
            ServiceGenerator.getApiNode().uploadProfilePicture(part, app.AuthorizationNode).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    binding.loading.setVisibility(View.GONE);
                    try {
                        if (response.isSuccessful()) {
                            String token = new JSONObject(response.body().string()).getString("token");
                            // The token is written to three places that other screens read: the
                            // local database, App.AuthorizationNode and "token_node" in the "AP"
                            // preferences. Changing one without the others leaves them out of
                            // step.
                            databaseHandler.deleteAllUser();
                            databaseHandler.insertNewUser(token);
                            app.AuthorizationNode = token;
                            SharedPreferences.Editor editor = getSharedPreferences("AP", MODE_PRIVATE).edit();
                            editor.putString("token_node", token);
                            editor.apply();
                            // The picked uri is shown only after the upload succeeded, and the
                            // next button appears at the same moment.
                            Glide.with(getBaseContext()).load(uri).into(binding.image);
                            binding.next.setVisibility(View.VISIBLE);
                        } else {
                            // On an HTTP error the stored session and the picture stay as they
                            // were, and the user may pick again.
                            app.Toast(getString(R.string.error_occurred), getBaseContext());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        app.Toast(getString(R.string.error_occurred), getBaseContext());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    binding.loading.setVisibility(View.GONE);
                    app.Toast(getString(R.string.no_internet_connection), getBaseContext());
                }
            });
        } catch (Exception e) {
            // Failures while opening or reading the image end here before any request is sent.
            e.printStackTrace();
            app.Toast(getString(R.string.error_occurred), getBaseContext());
        }
    }
}
