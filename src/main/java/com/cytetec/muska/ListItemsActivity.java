/*
 * Lists the admin user's system playlists and lets a new one be created. onCreate loads the list
 * only when the launching intent's "type" is "playlist", fetching "normal" playlists for
 * "user_admin" and showing them through AdapterPlayLists in a one-column grid. An "Add" menu item
 * opens a dialog whose name is passed to createPlaylistWithTrack, which posts a new playlist built
 * from the stored user's id and country. openPlaylist starts the playlist page in edit mode for a
 * chosen playlist.
 */
package com.cytetec.muska;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.adapter.AdapterPlayLists;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.object.PlayList;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.ServiceGenerator;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListItemsActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    private final App app = App.getInstance();
    /**
     * Loaded in onCreate and read only by createPlaylistWithTrack, for the user id and country
     * code.
     */
    private Utilizador user;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_items);
        recyclerView = findViewById(R.id.recyclerview);
        // A span count of 1 lays the playlists out in a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The launching intent must carry a "type" extra; any value other than "playlist" leaves
        // the list empty.
        if(getIntent().getStringExtra("type").equals("playlist")){
            // This request runs before the user is loaded, which is fine because it does not read
            // the user.
            getSystemPlaylist();
        }

        DatabaseHandler db = new DatabaseHandler(getBaseContext());
        user = db.getUserInfoDecoded();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Gerir playlists");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater myMenuInflater = getMenuInflater();
        myMenuInflater.inflate(R.menu.popup_menu, menu);
        // The item is added with id 0, the id onOptionsItemSelected checks before opening the
        // create dialog.
        menu.add(0, 0, 0, "Add"); // groupId, itemId, order, title
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == 0) {
            Toast.makeText(this, "Creating new playlist", Toast.LENGTH_SHORT).show();
            showDialogSend(ListItemsActivity.this);
        } else if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Also handled by the superclass after the cases above, so its return value is what the
        // framework receives.
        return super.onOptionsItemSelected(item);
    }

    public void openPlaylist(PlayList playList) {

        Intent intent = new Intent(this, PlaylistPageActivity.class);
        intent.putExtra("objeto", playList);
        // canEdit true opens the playlist page in edit mode.
        intent.putExtra("canEdit", true);
        startActivity(intent);

    }
    private void getSystemPlaylist(){

        // Asks for playlists of kind "normal" owned by "user_admin", with the app's authorization
        // header.
        ServiceGenerator.getApiNode().getSystemPlaylists("normal","user_admin", app.AuthorizationNode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                app.Toast(getString(R.string.error_occurred), getBaseContext());
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ArrayList<PlayList> playLists = new ArrayList<>();

                try {
                    // The body is read without checking the status code. An error body that is not
                    // a JSON array ends up in the catch, which leaves the list empty and shows an
                    // error.
                    JSONArray jsonArray = new JSONArray(response.body().string());
                    for (int x = 0;x<jsonArray.length();x++){
                        // Each element is read as text and parsed by Gson into a PlayList, with no
                        // base files path set.
                        PlayList playList = new Gson().fromJson(jsonArray.getString(x), PlayList.class);
                        playLists.add(playList);
                    }

                    AdapterPlayLists adpter = new AdapterPlayLists(ListItemsActivity.this, playLists);
                    recyclerView.setAdapter(adpter);

                } catch (Exception e) {
                    e.printStackTrace();
                    app.Toast(getString(R.string.error_occurred), getBaseContext());
                }


            }
        });

    }


    private void showDialogSend(Activity activity) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.layout_dialog_creat_playlist);

        TextView enviar = (TextView) dialog.findViewById(R.id.enviar);
        EditText nomePlaylist = (EditText) dialog.findViewById(R.id.nomePlaylist);

        enviar.setOnClickListener(v -> {
            // Any non-empty name is accepted, spaces included, so "  " passes; an empty field
            // shows an error and keeps the dialog open.
            if(nomePlaylist.getText().length() > 0){

               createPlaylistWithTrack(nomePlaylist.getText().toString());

                // The dialog closes as soon as the request is queued, before any reply arrives.
                dialog.cancel();
            }else {
                nomePlaylist.setError(getResources().getString(R.string.playlist_name_not_be_blank));
            }

        });

        View cancelar = dialog.findViewById(R.id.cancelar);
        cancelar.setOnClickListener(v -> dialog.cancel());
        dialog.show();

    }

    private void createPlaylistWithTrack( String nameplaylist) {

        final ProgressDialog progressDoalog = new ProgressDialog(ListItemsActivity.this);
        progressDoalog.setMessage(getString(R.string.add_song_to_your_playlist));
        progressDoalog.setIndeterminate(false);
        // The progress dialog stays until one of the two callbacks below dismisses it.
        progressDoalog.show();

        JsonObject parObject = new JsonObject();
        parObject.addProperty("name", nameplaylist);
        parObject.addProperty("id_user", user.getIdutilizador());
        parObject.addProperty("user_type", "user_admin");
        parObject.addProperty("country", user.getCountry_code());

        ServiceGenerator.getApiNode().createPlaylistSystemNode(parObject, app.AuthorizationNode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDoalog.dismiss();
                app.Toast(getString(R.string.error_occurred), getBaseContext());

            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDoalog.dismiss();
                try {

                    // Only a 200 counts as success; on any other code, or a network failure, the
                    // error toast is shown.
                    if (response.code() == 200) {
                        JSONObject jsonObject = null;
                        app.Toast(getString(R.string.playlist_created_whit_sucess), getBaseContext());
                        jsonObject = new JSONObject(response.body().string());

                    } else {
                        app.Toast(getString(R.string.error_occurred), getBaseContext());
                    }
                } catch (Exception e) {
                    // Errors while reading the body are only printed; no toast is shown for them.
                    e.printStackTrace();
                }
            }
        });
    }
}
