/*
 * Lets a signed-in user report a problem about a piece of content identified by the type and
 * typeContent Intent extras. onCreate loads the stored user, then getCategoria fetches the report
 * categories and fills the spinner. Pressing send runs saveProblem, which validates the form and
 * posts the report. Once the server returns the new report id in problemId, FileUploadTask uploads
 * the first entry of imagePaths as a multipart form; with no images, the success popup opens
 * directly. The popup's ok button leaves the screen through onBackPressed.
 */
package com.cytetec.muska;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.cytetec.muska.adapter.ProblemSpinnerAdapter;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivityReportProblemBinding;
import com.cytetec.muska.object.Problem;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.MultipartUtility;
import com.cytetec.muska.util.ServiceGenerator;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onCreate hands this activity to the binding via setAcao, and onClick dispatches back, send and
 * addImage by view id.
 */
public class ReportProblemActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityReportProblemBinding reportProblemBinding;
    private Utilizador utilizador;
    /**
     * Filled in server order by getCategoria; saveProblem uses the spinner position as a direct
     * index into it.
     */
    private ArrayList<Problem> problemArrayList;
    private App app;
    private ServiceGenerator serviceGenerator;


    private DatabaseHandler databaseHandler;
    /**
     * type is sent as content_id, and typeContent selects both the category list and the type
     * label; each is null when its Intent extra is absent.
     */
    private String type, typeContent;
    /**
     * Static slot holding the most recent upload task started by saveProblem.
     */
    public static FileUploadTask fileUploadTask;
    /**
     * Report id from the save response; FileUploadTask sends it as the id form field, so it must
     * be set before the task runs.
     */
    String problemId = "";
    /**
     * Raw list of file path strings. Only the first is uploaded, and a non-empty list is what
     * routes saveProblem into the upload.
     */
    ArrayList imagePaths = new ArrayList();


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        databaseHandler = new DatabaseHandler(getBaseContext());
        // The stored user is read before getCategoria, which needs its id for the request.
        utilizador = databaseHandler.getUserInfoDecoded();
        reportProblemBinding = DataBindingUtil.setContentView(this, R.layout.activity_report_problem);
        reportProblemBinding.setAcao(this);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(getString(R.string.report_problem));
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setIcon(R.drawable.ic_back);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        app = (App) getApplication();

        serviceGenerator = ServiceGenerator.getInstance();
        type = getIntent().getStringExtra("type");
        typeContent = getIntent().getStringExtra("typeContent");
        problemArrayList = new ArrayList<>();
        // Tints the spinner background with colorAccent using SRC_ATOP.
        reportProblemBinding.spinnerProblem.getBackground().setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_ATOP);
        getCategoria();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) item behaves like back; returning true reports every item as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }


    /**
     * Fetches categories for the user, language and typeContent, then maps each element of data
     * into a Problem with Gson. A null body or any parse error is swallowed, which leaves the
     * spinner without an adapter, and network failures are ignored as well.
     */
    private void getCategoria() {

        ServiceGenerator.getApi()
                .getCategoriasReport(utilizador.getIdutilizador(), app.lingua, typeContent, app.Authorization(getBaseContext()))
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String strResponse = response.body().string();
                            JSONObject jsonObject = new JSONObject(strResponse);
                            // data is read with getString and parsed again, so the value may
                            // arrive either as a nested array or as a string holding one.
                            JSONArray categoria_array = new JSONArray(jsonObject.getString("data"));

                            for (int i = 0; i < categoria_array.length(); i++) {

                                // Each element is turned back into a string and mapped onto
                                // Problem by Gson.
                                problemArrayList.add(new Gson().fromJson(categoria_array.getString(i), Problem.class));

                            }

                            // The adapter is set only after the whole list is built.
                            reportProblemBinding.spinnerProblem.setAdapter(new ProblemSpinnerAdapter(problemArrayList, ReportProblemActivity.this));


                        } catch (Exception ex) {



                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {


                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.send:
                saveProblem();
                break;
            case R.id.addImage:
                selectImage();

                break;
        }
    }

    /**
     * Runs the image upload off the main thread. onPreExecute shows a horizontal progress dialog,
     * doInBackground posts the multipart form, and onPostExecute handles the server reply on the
     * main thread. As an inner class, it reads problemId, imagePaths and app from the enclosing
     * activity.
     */
    public class FileUploadTask extends AsyncTask<Object, Integer, String> {

        private ProgressDialog dialog;

        @Override
        protected String doInBackground(Object... params) {
            try {
                Log.e("re23re23r", "http://203.0.113.10/api/ndex.php?r=api/report/upload-file");

                // The target URL is the server_url resource followed by
                // api/index.php?r=api/report/upload-file, with the same authorization value the
                // other calls use.
                MultipartUtility multipart = new MultipartUtility(getString(R.string.server_url) + "api/index.php?r=api/report/upload-file", "UTF-8", app.Authorization(getBaseContext()));
                multipart.addFormField("id", problemId);
                // Only index 0 is sent, under the image field.
                multipart.addFilePart("image", new File((String) imagePaths.get(0)));



                // finish returns the server's response text; an IOException returns an empty
                // string, which onPostExecute treats as a connection problem.
                return multipart.finish();

            } catch (IOException ex) {
                ex.printStackTrace();
                return "";
            }


        }

        @Override
        protected void onPostExecute(String response) {
            try {

                // dialog is null only if onPreExecute did not run; otherwise it is always
                // dismissed first.
                if (dialog != null)
                    dialog.dismiss();

                if (response.length() > 0) {


                    JSONObject jsonObject = new JSONObject(response);
                    // Success is decided by a status of 200 inside the JSON body, not by the HTTP
                    // code.
                    if (jsonObject.getInt("status") == 200) {

                        DialogComfirmEmail();
                    } else {
                        Toast.makeText(getBaseContext(), getString(R.string.error_no_carregamento), Toast.LENGTH_LONG).show();
                    }


                } else {
                    app.Toast(getString(R.string.no_internet_connection), getBaseContext());
                }


            } catch (Exception ex) {
                // Malformed JSON or a missing status key is only logged, and the user sees no
                // message.
                ex.printStackTrace();
            }
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            // Receives values published through setProgess; progress[0] becomes the bar's new
            // value.
            dialog.setProgress(progress[0]);
        }

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(ReportProblemActivity.this, R.style.MyAlertDialogStyle2);
            dialog.setMessage(getString(R.string.uploading));
            dialog.setIndeterminate(false);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setCancelable(false);
            dialog.setProgress(0);
            dialog.show();
        }

        /**
         * publishProgress delivers the value to onProgressUpdate on the main thread.
         */
        public void setProgess(int i) {
            publishProgress(i);
        }
    }


    /**
     * Validates the form, posts the report and chains the optional upload: the first request must
     * return an id before any file is sent.
     */
    private void saveProblem() {

        // An empty description stops here with a toast; text made only of spaces passes because
        // the length is not trimmed.
        if (reportProblemBinding.description.getText().toString().length() == 0) {
            app.Toast("Description nao pode ser vazio", this.getBaseContext());
            return;

        }

        int selectedPosition = reportProblemBinding.spinnerProblem.getSelectedItemPosition();
        // Covers an empty spinner, for example after getCategoria failed: position -1, or any
        // index past the list, shows an error instead of throwing.
        if (selectedPosition < 0 || selectedPosition >= problemArrayList.size()) {
            app.Toast(getString(R.string.error_no_carregamento), this.getBaseContext());
            return;
        }

        // A local dialog is enough because only this method's callbacks dismiss it.
        ProgressDialog progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle2);
        progressDialog.setMessage(getResources().getString(R.string.saving_your_data));
        progressDialog.show();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("business_id", utilizador.getBusiness_id());
        jsonObject.addProperty("user_id", utilizador.getIdutilizador());
        jsonObject.addProperty("category_id", problemArrayList.get(selectedPosition).getId());
        jsonObject.addProperty("title", "Ka tem");
        jsonObject.addProperty("reason", "Ka tem");
        // content_id carries the type extra.
        jsonObject.addProperty("content_id", type);
        /*
        1 - playlist
        2- track
        3 - artist
        4 -album
         */

        switch (typeContent) {

            // A typeContent outside 1 to 4 adds no type property, and a null typeContent throws
            // from the string switch.
            case "1":
                jsonObject.addProperty("type", "playlist");
                break;
            case "2":
                jsonObject.addProperty("type", "track");
                break;
            case "3":
                jsonObject.addProperty("type", "artist");
                break;
            case "4":
                jsonObject.addProperty("type", "album");
                break;

        }
        jsonObject.addProperty("description", reportProblemBinding.description.getText().toString());

        ServiceGenerator.getApi().saveProblem(jsonObject, app.Authorization(getBaseContext())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    progressDialog.dismiss();
                    JSONObject jsonObject1 = new JSONObject(response.body().string());

                    // The returned id is stored before the upload decision so that FileUploadTask
                    // can send it.
                    if (jsonObject1.getInt("status") == 200) {
                        JSONObject data = new JSONObject(jsonObject1.getString("data"));
                        problemId = data.getString("id");

                    } else {
                        // A non-200 status ends the flow with a toast, and the success popup is
                        // not shown.
                        app.Toast(getString(R.string.error_no_carregamento), getBaseContext());
                        return;
                    }
                    // With at least one image, the success popup is left to
                    // FileUploadTask.onPostExecute; otherwise it opens right away.
                    if (imagePaths != null && imagePaths.size() > 0) {

                        ReportProblemActivity.fileUploadTask = new ReportProblemActivity.FileUploadTask();
                        ReportProblemActivity.fileUploadTask.execute();
                    } else {
                        DialogComfirmEmail();
                    }


                } catch (Exception ex) {
                    // A null body or unexpected JSON lands here and ends with an error toast.
                    ex.printStackTrace();
                    app.Toast(getString(R.string.error_no_carregamento), getBaseContext());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failure: the local dialog is closed and a connection toast is shown.
                progressDialog.dismiss();
                app.Toast(getString(R.string.no_internet_connection), getBaseContext());
            }
        });


    }

    private void reportProbemSucesso(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyAlertDialogStyle);
        builder.setCancelable(true);
        builder.setMessage(msg);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();
    }

    private void selectImage() {

        // Requests all three permissions together when any one of them is missing; when all are
        // already granted, nothing happens here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        switch (requestCode) {
            case 200:

                // Returns at the first granted entry; in every case the method ends without
                // further action.
                if (grantResults.length > 0) {
                    for (int grantResult : grantResults) {
                        if (grantResult == PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                    }

                }
                break;

        }
    }

    /**
     * Shows the report-success popup. It can be closed by back or an outside touch, and its ok
     * button calls onBackPressed to leave this screen.
     */
    private void DialogComfirmEmail() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_success_report);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        TextView loginBtn = dialog.findViewById(R.id.ok);
        loginBtn.setOnClickListener(l -> {
            onBackPressed();
        });
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
