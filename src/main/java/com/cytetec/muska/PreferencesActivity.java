/*
 * Lets the user pick artists to follow, sends one follow interaction per pick, and then opens
 * ButtonBarActivity. Artists appear in a three-column grid backed by artistaSearch. Browsing pages
 * through getArtists, using idLast as a cursor, when the user scrolls to the bottom of the
 * NestedScrollView and CanLoad allows it. Submitting the search box switches to search() results
 * and turns paging off; clearing the box goes back to browsing. The selection is the static
 * strings list, read by the done handler and by textoTextView. EventBus (registered in onResume,
 * unregistered in onDestroy) delivers Preferences events that refresh the done button.
 */
package com.cytetec.muska;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.adapter.AdapterArtistasPreferences;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivityPreferencesBinding;
import com.cytetec.muska.object.Artista;
import com.cytetec.muska.object.Preferences;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.ServiceGenerator;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PreferencesActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Backs the grid. On every reset it is replaced with a new list rather than cleared, and a new
     * adapter is built around the new instance.
     */
    private ArrayList<Artista> artistaSearch = new ArrayList<>();
    /**
     * Static, so it outlives any single instance of the activity. Its size decides whether the
     * done button is enabled and whether done sends anything.
     */
    public static ArrayList<Artista> strings = new ArrayList<>();
    //services initialization
    ServiceGenerator serviceGenerator;
    private DatabaseHandler databaseHandler;
    private Utilizador utilizador;
    private App app;
    private ProgressDialog progressDialog;
    private ActivityPreferencesBinding preferencesBinding;
    private AdapterArtistasPreferences artistasPreferences;

    /**
     * Gate for the scroll-triggered paging. It is set false while a page request is running and
     * while search results are shown. It becomes true again when browsing resumes, when a failed
     * page should be retried, or when a page returned items.
     */
    private boolean CanLoad = true;

    /**
     * Id of the last artist appended, sent to getArtistsNode as the paging cursor. It is null when
     * browsing starts over from the first page.
     */
    private String idLast = null;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.skip:
                // Moves on without sending any follow requests.
                startActivity(new Intent(PreferencesActivity.this, ButtonBarActivity.class));
                finish();
                break;
            case R.id.done:
                // One follow request is sent per selected artist, reusing the same JSON object;
                // the first successful response starts the next screen and finishes this one;
                // later ones find it finishing and start nothing.
                if (strings.size()>0){
                    JsonObject json = new JsonObject();
                    JsonArray jsonArray = new JsonArray();
                    for (int i=0; i<strings.size(); i++){
                        jsonArray.add(strings.get(i).getId());
                        try {
                            json.addProperty("type", "follow");
                            json.addProperty("id_content", strings.get(i).getId());
                            json.addProperty("subtype", "");
                            json.addProperty("details", "");
                            json.addProperty("user_id", utilizador.getIdutilizador());
                            // Each call dismisses the previous progress dialog before opening a
                            // new one, so only the most recent dialog is showing.
                            saveFollow(json);

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case R.id.ll_error:
                // Retry from the error box. With text in the search box it reruns the search on an
                // empty list. Otherwise it reloads the browse list, keeping the current idLast.
                if (preferencesBinding.searchvalue.getText().toString().length() > 0) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(preferencesBinding.searchvalue.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    artistaSearch = new ArrayList<>();
                    artistasPreferences = new AdapterArtistasPreferences(getBaseContext(), artistaSearch);
                    preferencesBinding.rvArtista.setAdapter(artistasPreferences);
                    search();
                }else{
                    preferencesBinding.llError.setVisibility(View.GONE);
                    preferencesBinding.loading.setVisibility(View.VISIBLE);
                    getArtists(false);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferencesBinding = DataBindingUtil.setContentView(PreferencesActivity.this, R.layout.activity_preferences);
        preferencesBinding.setAcao(this);

        databaseHandler = new DatabaseHandler(getBaseContext());
        utilizador = databaseHandler.getUserInfoDecoded();
        app = (App) getApplication();
        serviceGenerator = ServiceGenerator.getInstance();
        // Set before the first request below is enqueued.
        ServiceGenerator.BASE_URL = utilizador.getBase_url();

        Glide.with(getBaseContext())
                .load(R.drawable.muska_loading2)
                .into(preferencesBinding.loading);

        preferencesBinding.rvArtista.setLayoutManager(new GridLayoutManager(getBaseContext(), 3));
        // Adds bottom space under the last grid item.
        preferencesBinding.rvArtista.addItemDecoration(new DecorationInicio());
        preferencesBinding.rvArtista.setAdapter(new AdapterArtistasPreferences(getBaseContext(), artistaSearch));

        // First page with loadMore false, so the result is shown through a new adapter instead of
        // a notify.
        getArtists(false);

        acao();
        // Registers the bottom-of-scroll listener once, for the life of the screen.
        LoadMore(preferencesBinding.nestedScroll);
    }

    private void acao(){
        preferencesBinding.searchvalue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box restores browsing: paging is re-enabled and the artist list is
                // reloaded from its first page.
                if (s.length() == 0){
                    if (artistaSearch != null) {
                        CanLoad = true;
                        preferencesBinding.nothingfound.setVisibility(View.GONE);
                        artistaSearch = new ArrayList<>();
                        idLast = null;
                        artistasPreferences = new AdapterArtistasPreferences(getBaseContext(), artistaSearch);
                        preferencesBinding.rvArtista.setAdapter(artistasPreferences);
                        preferencesBinding.loading.setVisibility(View.VISIBLE);
                        getArtists(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        preferencesBinding.searchvalue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action is consumed. It returns true even when the box is
                // empty, in which case nothing happens.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    if (preferencesBinding.searchvalue.getText().toString().length() > 0) {
                        // Turns paging off so that scrolling through search results does not
                        // append browse pages.
                        CanLoad = false;
                        preferencesBinding.boxLoadMore.setVisibility(View.GONE);
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(preferencesBinding.searchvalue.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        artistaSearch = new ArrayList<>();
                        artistasPreferences = new AdapterArtistasPreferences(getBaseContext(), artistaSearch);
                        preferencesBinding.rvArtista.setAdapter(artistasPreferences);
                        if (preferencesBinding.nothingfound.getVisibility() == View.VISIBLE) {
                            preferencesBinding.nothingfound.setVisibility(View.GONE);
                        }
                        if (preferencesBinding.llError.getVisibility() == View.VISIBLE) {
                            preferencesBinding.llError.setVisibility(View.GONE);
                        }
                        preferencesBinding.loading.setVisibility(View.VISIBLE);
                        search();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Fetches the next page after idLast. With loadMore true it appends to artistaSearch, notifies
     * the current adapter and re-enables paging only if the page had items. With loadMore false it
     * sets a new adapter over artistaSearch. A non-success status or a body that does not parse as
     * a JSON array shows the nothing-found view.
     */
    private void getArtists(final boolean loadMore){

        ServiceGenerator.getApiNode().getArtistsNode(idLast, app.AuthorizationNode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()){
                    preferencesBinding.loading.setVisibility(View.GONE);
                    preferencesBinding.rvBack.setVisibility(View.VISIBLE);
                    if (preferencesBinding.llError.getVisibility() == View.VISIBLE) {
                        preferencesBinding.llError.setVisibility(View.GONE);
                    }
                    try {
                        JSONArray jsonArray = new JSONArray(response.body().string());
                        //não tem mais para carregar
                        if (jsonArray.length() == 0 && loadMore) {
                            CanLoad = false;
                            preferencesBinding.boxLoadMore.setVisibility(View.GONE);
                        }
                        //enviar para a lista de pesquisa
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Artista artista = new Gson().fromJson(jsonArray.getString(i), Artista.class);
                            artista.setBase_files(utilizador.getBase_files());
                            artistaSearch.add(artista);
                            // Updated for each item, so it ends at the id of the page's last
                            // artist, which becomes the cursor for the next request.
                            idLast = artista.getId();
                        }
                        if (loadMore){
                            if (preferencesBinding.rvArtista.getAdapter() != null)
                                preferencesBinding.rvArtista.getAdapter().notifyDataSetChanged();
                            CanLoad = jsonArray.length() > 0;
                            preferencesBinding.boxLoadMore.setVisibility(View.GONE);
                        }else{
                            preferencesBinding.rvArtista.setAdapter(new AdapterArtistasPreferences(getBaseContext(), artistaSearch));
                        }
                    }catch (Exception e){
                        preferencesBinding.loading.setVisibility(View.GONE);
                        preferencesBinding.nothingfound.setVisibility(View.VISIBLE);
                        preferencesBinding.boxLoadMore.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }else{
                    preferencesBinding.loading.setVisibility(View.GONE);
                    preferencesBinding.nothingfound.setVisibility(View.VISIBLE);
                    preferencesBinding.boxLoadMore.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                preferencesBinding.rvBack.setVisibility(View.VISIBLE);
                // A failed load-more re-enables paging so the next scroll to the bottom retries. A
                // failed first load shows the error box, whose click retries.
                if (loadMore){
                    CanLoad = true;
                    preferencesBinding.boxLoadMore.setVisibility(View.GONE);
                }else{
                    preferencesBinding.loading.setVisibility(View.GONE);
                    preferencesBinding.llError.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Called by EventBus for each posted Preferences event. It shows the done area again and
     * repaints the button from the current selection.
     */
    public void onEvent(Preferences preferences){
        preferencesBinding.rvBack.setVisibility(View.VISIBLE);
        textoTextView(strings);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume runs on every return to the screen, and registering the same subscriber twice
        // makes greenrobot EventBus throw. Hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * With no selection the done button is disabled, with the disabled shape, dark text and the
     * select-artist prompt. With one or more selected it is enabled, with the gradient background
     * and white text.
     */
    private void textoTextView(ArrayList strings){

        if (strings.size() == 0){
            preferencesBinding.done.setEnabled(false);
            preferencesBinding.rvBack.setBackgroundResource(R.drawable.entrar_shape_disable);
            preferencesBinding.done.setTextColor(Color.parseColor("#19233a"));
            preferencesBinding.done.setText(getResources().getString(R.string.selectartist));
        }else{
            preferencesBinding.done.setEnabled(true);
            preferencesBinding.rvBack.setBackgroundResource(R.drawable.gradient_botao_novo);
            preferencesBinding.done.setTextColor(Color.parseColor("#ffffff"));
            preferencesBinding.done.setText(getResources().getText(R.string.thatisit));
        }

    }

    /**
     * Posts one follow interaction through userInteractionNode behind a non-cancelable progress
     * dialog. A 200 response opens ButtonBarActivity and finishes this screen. Any other status,
     * an exception or a network failure shows the error toast.
     */
    private void saveFollow(JsonObject json){

        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = new ProgressDialog(PreferencesActivity.this , R.style.MyAlertDialogStyle2);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.saving_your_data));
        progressDialog.show();
        ServiceGenerator.getApiNode().userInteractionNode(json, "follow", app.AuthorizationNode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The field points to the most recently created dialog, which is the one dismissed
                // here.
                progressDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // After the first successful follow has finished the activity, later
                        // responses return here without starting a second ButtonBarActivity.
                        if (isFinishing()) return;
                        Intent intent = new Intent(PreferencesActivity.this,ButtonBarActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        progressDialog.dismiss();
                        app.Toast(getString(R.string.error_occurred),getBaseContext());
                    }
                }catch (Exception e){

                    progressDialog.dismiss();
                    app.Toast(getString(R.string.error_occurred),getBaseContext());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                app.Toast(getString(R.string.error_occurred),getBaseContext());
            }
        });
    }

    /**
     * Searches by the text in the box. The request carries the name, an offset equal to the
     * current list size, a type array holding "3", a limit of "16" as a string and the user id.
     * The response is read as data.section; only sections whose type equals "artist" (any case)
     * are used. A non-empty artist section replaces the list and the adapter; an empty one shows
     * the nothing-found view.
     */
    private void search(){

        JsonArray jsonArray = new JsonArray();
        jsonArray.add("3");
        JsonObject json = new JsonObject();
        json.addProperty("name",preferencesBinding.searchvalue.getText().toString());
        // Both callers replace artistaSearch with an empty list before calling, so the offset sent
        // is 0.
        json.addProperty("offset",artistaSearch.size());
        json.add("type",jsonArray);
        json.addProperty("limit","16");
        json.addProperty("iduser",utilizador.getIdutilizador());

        ServiceGenerator.getApiNode().searchNodeAll(json,app.AuthorizationNode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    preferencesBinding.loading.setVisibility(View.GONE);
                    if (preferencesBinding.nothingfound.getVisibility() == View.VISIBLE) {
                        preferencesBinding.nothingfound.setVisibility(View.GONE);
                    }
                    if (preferencesBinding.llError.getVisibility() == View.VISIBLE) {
                        preferencesBinding.llError.setVisibility(View.GONE);
                    }
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    jsonObject = new JSONObject(jsonObject.getString("data"));
                    JSONArray jsonArray = new JSONArray(jsonObject.getString("section"));
                    for (int i = 0; i<jsonArray.length(); i++){
                        jsonObject = new JSONObject(jsonArray.getString(i));
                        if (jsonObject.getString("type").equalsIgnoreCase("artist")){
                            // Starts a new list for each artist section, so results are not
                            // appended to earlier ones.
                            artistaSearch = new ArrayList<>();
                            JSONArray artistArray = new JSONArray(jsonObject.getString("data"));
                            if (artistArray.length() > 0){
                                for (int j = 0; j < artistArray.length(); j++){
                                    Artista artista = new Gson().fromJson(artistArray.getString(j), Artista.class);
                                    artista.setBase_files(utilizador.getBase_files());
                                    artistaSearch.add(artista);
                                    idLast = artista.getId();
                                }
                                artistasPreferences = new AdapterArtistasPreferences(getBaseContext(), artistaSearch);
                                preferencesBinding.rvArtista.setAdapter(artistasPreferences);
                            }else{
                                preferencesBinding.nothingfound.setVisibility(View.VISIBLE);
                            }

                        }
                    }

                } catch (Exception e) {
                    // A parse failure, such as a missing data or section key, shows the
                    // no-internet view and hides the error box.
                    e.printStackTrace();
                    preferencesBinding.loading.setVisibility(View.GONE);
                    preferencesBinding.nointernet.setVisibility(View.VISIBLE);
                    if (preferencesBinding.llError.getVisibility() == View.VISIBLE) {
                        preferencesBinding.llError.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                preferencesBinding.loading.setVisibility(View.GONE);
                preferencesBinding.llError.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Runs on every scroll change. diff is the distance between the bottom of the scroll view's
     * last child and the bottom of the visible area. For example, a child bottom of 2000 with
     * height 800 and scrollY 1200 gives diff 0, which loads the next page. The list needs at least
     * 15 artists, so a short first page does not trigger paging. CanLoad is cleared before the
     * request so that further scroll events do not send duplicates.
     */
    private void LoadMore(final NestedScrollView llSearch){

        llSearch.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                View view = llSearch.getChildAt(llSearch.getChildCount() - 1);
                int diff = (view.getBottom() - (llSearch.getHeight() + llSearch.getScrollY()));
                if (diff <= 0) { // if diff is zero, then the bottom has been reached
                    if (CanLoad) {
                        if (artistaSearch != null) {
                            if (artistaSearch.size() >= 15) {
                                CanLoad = false;
                                preferencesBinding.boxLoadMore.setVisibility(View.VISIBLE);
                                // The done area is hidden while a page loads. getArtists shows it
                                // again on success or failure.
                                preferencesBinding.rvBack.setVisibility(View.GONE);
                                getArtists(true);
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Gives only the last item in the adapter a 190-pixel bottom offset, leaving space below the
     * grid.
     */
    private class DecorationInicio extends RecyclerView.ItemDecoration {

        private int mBottomOffset;

        public DecorationInicio() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int dataSize = state.getItemCount();
            // Compared with the item count from the RecyclerView state to find the last item.
            int position = parent.getChildPosition(view);
            if (position == dataSize - 1) {
                outRect.set(0, 0, 0, 190);
            }
        }
    }

}
