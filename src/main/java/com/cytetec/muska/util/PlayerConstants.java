/*
 * Gathers static helpers: backend base URLs, a password-visibility toggle, email and empty-field
 * checks, dominant-colour sampling of a bitmap, JWT payload decoding, asset reading, keyboard
 * hiding and an AsyncTask that runs one OkHttp request. The only mutable state is isvisibal, which
 * showPassword reads and flips, so every field toggled through it shares one flag. MakeRequest
 * gets a client from getHttpClient and passes the body string, or an empty string when the request
 * is null or throws IOException, to its TaskComplete callback on the main thread.
 */
package com.cytetec.muska.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytetec.muska.Interface.TaskComplete;
import com.cytetec.muska.R;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

//Auxiliares

public class PlayerConstants {

    public static String url = "https://api.example/business/api/";

    /**
     * Built once when the class first loads, so App.getInstance() must already return the
     * application then; later changes to server_url are not picked up.
     */
    public static String baseurlnew = App.getInstance().getString(R.string.server_url) + "api/index.php?r=api/";

    public static boolean isvisibal = false;//Usado para ver a senha

    /**
     * Logs each extra as [key=value] at error level; an intent without extras logs nothing.
     */
    public static void readExtra(Intent intent) {
        Bundle data = intent.getExtras();
        if (data != null) {
            Set<String> keys = data.keySet();
            Log.e("LOG_TAG", "Dumping Intent start");
            for (String key : keys) {
                Log.e("LOG_TAG", "[" + key + "=" + data.get(key) + "]");
            }
            Log.e("LOG_TAG", "Dumping Intent end");
        }
    }

    /**
     * Because the flag is static and starts false, the first call on any field unmasks it, and
     * each later call flips both the field's input type and the icon.
     */
    public static void showPassword(EditText editText, ImageView imageView)
    {
        if (isvisibal) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            isvisibal = false;
            imageView.setImageResource(R.drawable.cancel_preview_password);
        } else {
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            isvisibal = true;
            imageView.setImageResource(R.drawable.preview_password);
        }
    }

    public static boolean validar(String email) {
        boolean isEmailIdValid = false;
        if (email != null && email.length() > 0) {
            String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
            Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(email);
            if (matcher.matches()) {
                isEmailIdValid = true;
            }
        }
        return isEmailIdValid;
    }

    /**
     * Stops at the first empty view in list order, sets its error and returns false without
     * checking the rest; spaces count as text, and an empty list returns true.
     */
    public static boolean validarText(List<TextView> views) {
        for (TextView textView : views) {
            if (textView.getText().toString().isEmpty()) {
                textView.setError("This field can not be empty");
                return false;
            }
        }
        return true;
    }


    //Pegar a cor dominante da imagem
    public static int getDominantColor(String imageUrl, Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // One counter per 24-bit RGB value, 2^24 = 16777216 slots, indexed by the colour with
        // alpha masked off.
        int[] counts = new int[16777216];
        int largest = 0;
        int color = 0;
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            int redVal = Color.red(pixel);
            int grnVal = Color.green(pixel);
            int bluVal = Color.blue(pixel);
            // Color.rgb rebuilds the colour with full alpha, so pixels differing only in
            // transparency share a counter and the result is always opaque.
            int rgb = Color.rgb(redVal, grnVal, bluVal);
            int index = rgb & 0x00FFFFFF;
            counts[index]++;
            // Strict > keeps the colour that reached a count first: for pixels red, blue, blue,
            // red, blue hits 2 first and red's later 2 does not replace it.
            if (counts[index] > largest) {
                largest = counts[index];
                color = rgb;
            }
        }

        return color;
    }

    public static class MakeRequest extends AsyncTask<String, String, String> {
        TaskComplete callback;
        Request request;
        int requestCode;

        public MakeRequest(TaskComplete callback, Request request, int requestCode) {
            this.callback = callback;
            this.request = request;
            this.requestCode = requestCode;

        }

        @Override
        protected String doInBackground(String... strings) {
            if (request != null)
                try {
                    // Runs the call synchronously through the Firebase Performance wrapper so it
                    // is recorded, on a client freshly built by getHttpClient.
                    Response response = FirebasePerfOkHttpClient.execute(getHttpClient().newCall(request));
                    // Only IOException is caught, so a non-2xx response still returns its body
                    // text to the callback.
                    return response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            callback.TaskDone(s, requestCode);
        }
    }

    //Decodifica o conteudo do token dado pelo back end
    public static String decoded(String JWTEncoded) {

        try {
            // Decodes only the middle segment of a dotted token; a string without a dot throws
            // ArrayIndexOutOfBoundsException to the caller, since only
            // UnsupportedEncodingException is caught.
            String[] split = JWTEncoded.split("\\.");
            return getJson(split[1]);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";

    }

    private static String getJson(String strEncoded) throws UnsupportedEncodingException {

        byte[] decodedBytes = Base64.decode(strEncoded, Base64.URL_SAFE);
        return new String(decodedBytes, "UTF-8");

    }


    /**
     * Allows 100 concurrent calls overall and 10 per host with 30-second connect, write and read
     * timeouts; the dispatcher limits govern enqueue, not the synchronous execute that MakeRequest
     * uses.
     */
    private static OkHttpClient Client(){
        Dispatcher dispatcher  = new Dispatcher();
        dispatcher.setMaxRequests(100);
        dispatcher.setMaxRequestsPerHost(10);
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .dispatcher(dispatcher)
                .build();
    }

    /**
     * Returns a newly built client on each call, so clients do not share a connection pool or
     * dispatcher.
     */
    static OkHttpClient getHttpClient() {
       return Client();
    }


    /**
     * Sizes the buffer with available(), fills it with a single read and decodes it as UTF-8; any
     * IOException while opening or reading returns null.
     */
    public static String getJsonFromAssets(Context context, String fileName) {
        String jsonString;
        try {
            InputStream is = context.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            jsonString = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return jsonString;
    }



    //Cancelar o teclado
    public static void hideSoftKeyboard(Activity activity) {
        // Does nothing when no view has focus or the focused view has no window token; otherwise
        // hides the keyboard for that window with flags 0.
        if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), 0);
        }


    }



}
