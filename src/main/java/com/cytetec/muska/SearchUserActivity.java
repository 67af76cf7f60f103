/*
 * Searches users by text through a node API and lists them in rvTabSearch, loading further pages
 * as the list is scrolled, and offers a QR scanner whose result goes to App.handleScanResult. The
 * keyboard's search action cancels any pending call, clears users and starts a fresh search, while
 * the scroll listener calls searchUser again with the same text when the last row comes into view.
 * Both paths share users, whose size is sent with each request, and the one-element loading flag
 * that stops a page from being requested twice.
 */
package com.cytetec.muska;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.adapter.AdapterUserSearch;
import com.cytetec.muska.databinding.ActivitySearchUserBinding;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.ServiceGenerator;
import com.google.gson.Gson;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchUserActivity extends AppCompatActivity {
    private ActivitySearchUserBinding searchUser;
    private AdapterUserSearch adapterUserSearch;
    private final ServiceGenerator serviceGenerator = ServiceGenerator.getInstance();
    private ArrayList<Utilizador> users;
    /**
     * A one-element array lets the scroll listener and the response callback change it; it is true
     * from a scroll-triggered request until a successful reply, and a new search resets it.
     */
    final boolean[] loading = {false};
    /**
     * The latest request, kept so a new search can cancel it; calls from the scroll listener
     * overwrite it without cancelling.
     */
    private Call<ResponseBody> pendingCall;
    /**
     * Registered as a field so the launcher exists before the activity starts, as
     * registerForActivityResult requires; each scan result goes to App.handleScanResult together
     * with this activity.
     */
    private final ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(new ScanContract(),
            result -> ((App) getApplication()).handleScanResult(this, result));

    private void openQrCode() {
        ScanOptions options = new ScanOptions();
        options.setPrompt(getString(R.string.qr_muska));
        options.setCameraId(0);
        options.setBeepEnabled(false);
        options.setBarcodeImageEnabled(true);
        barcodeLauncher.launch(options);
    }

    /**
     * Requests up to 16 users for val and appends them to users; because users.size() is sent, a
     * scroll-triggered call after 16 results sends 16, while a fresh search, after clearing, sends
     * 0.
     */
    private void searchUser(String val) {
        pendingCall = ServiceGenerator.getApiSearchUser().searchNode("user_", 16, users.size(), val, "");
        pendingCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                t.printStackTrace();
            }

            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    // Only successful replies are parsed, and only they clear loading, so after a
                    // failed page the scroll listener requests nothing more until the next search.
                    if (response.isSuccessful()) {
                        // The body is a JSON array; each element is mapped by Gson onto Utilizador
                        // and appended after the users already shown.
                        JSONArray array = new JSONArray(response.body().string());
                        for (int i = 0; i < array.length(); i++) {
                            users.add(new Gson().fromJson(array.getString(i), Utilizador.class));
                        }
                        adapterUserSearch.notifyDataSetChanged();
                        loading[0] = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchUser = DataBindingUtil.setContentView(this, R.layout.activity_search_user);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setElevation(0);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setIcon(R.drawable.ic_back);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        // Arrays let the anonymous scroll listener write these counts.
        int[] mVisiblePosition = {0};
        int[] item = {0};
        int[] totalItemCount = {0};
        users = new ArrayList<>();
        searchUser.search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (pendingCall != null) pendingCall.cancel();
                loading[0] = false;
                users.clear();
                searchUser(v.getText().toString().trim());
                return true;
            }
            return false;
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        searchUser.search.requestFocus();
        searchUser.qrcode.setOnClickListener(view -> openQrCode());
        adapterUserSearch = new AdapterUserSearch(this, users, "");
        searchUser.rvTabSearch.setLayoutManager(layoutManager);
        searchUser.rvTabSearch.setAdapter(adapterUserSearch);
        searchUser.rvTabSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

                // Only downward scrolls are checked: 6 rows visible from position 10 of 16 gives
                // 16 >= 16 and requests the next page.
                if (dy > 0) {
                    item[0] = layoutManager.getChildCount();
                    totalItemCount[0] = layoutManager.getItemCount();
                    mVisiblePosition[0] = layoutManager.findFirstVisibleItemPosition();
                    if (!loading[0]) {
                        if ((item[0] + mVisiblePosition[0]) >= totalItemCount[0]) {
                            loading[0] = true;
                            searchUser(searchUser.search.getText().toString().trim());
                        }
                    }
                }
            }
        });
        // A launching intent with scan set to true opens the scanner at once by clicking the QR
        // button.
        if (getIntent().hasExtra("scan") && getIntent().getBooleanExtra("scan", false))
            searchUser.qrcode.performClick();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home button acts like back, and every item is reported as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
