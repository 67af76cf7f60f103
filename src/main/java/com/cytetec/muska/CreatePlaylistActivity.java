/*
 * Collects tracks from the intent and adds them to one of the user's playlists, or to a new one.
 * onCreate keeps only the Track objects of the extra, registers with EventBus and loads the user's
 * playlists into playLists. Each change to the search text filters that list in memory and builds
 * a new adapter. A posted PlayList leads to addTracks, and the create dialog leads to
 * createPlaylistWithTrack. Both send the same track-id array and finish the activity on HTTP 200.
 * EventBus registration lasts from onCreate to onDestroy.
 */
package com.cytetec.muska;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytetec.muska.adapter.AdapterPlayLists;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivityCreatePlaylistBinding;
import com.cytetec.muska.object.PlayList;
import com.cytetec.muska.object.Track;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds the tracks of the "objeto" extra to a playlist of the user: a tap on one of the user's
 * playlists (AdapterPlayLists posts it on the EventBus) adds them to it, and creat_playlist makes a
 * new playlist that holds them.
 */
public class CreatePlaylistActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityCreatePlaylistBinding binding;
    /**
     * Filled once in onCreate. Only the track ids go to the server, through jsonTracks.
     */
    private ArrayList<Track> tracks = new ArrayList<>();
    /**
     * The full list from the server. It is replaced on each successful load, and showPlaylists
     * only filters it.
     */
    private ArrayList<PlayList> playLists = new ArrayList<>();
    private Utilizador utilizador;
    private App app;
    /**
     * Reassigned by each request, so the callbacks dismiss whichever dialog was shown last.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_playlist);
        // The layout routes its clicks to onClick through this binding variable.
        binding.setAcao(this);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.addtrackplaylist));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
        app = (App) getApplication();
        utilizador = new DatabaseHandler(getBaseContext()).getUserInfoDecoded();

        // Callers pass a list of tracks (FragmentSearch a list of objects holding a track).
        ArrayList<?> objeto = (ArrayList<?>) getIntent().getSerializableExtra("objeto");
        // A null extra leaves tracks empty, and both requests then send an empty "tracks" array.
        if (objeto != null) {
            for (Object o : objeto) {
                if (o instanceof Track) tracks.add((Track) o);
            }
        }

        Glide.with(getBaseContext()).load(R.drawable.muska_loading2).into(binding.loading);
        binding.rvPlaylist.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        binding.searchvalue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke. Until the load finishes, playLists is empty, so
                // nothing shows.
                showPlaylists(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // EventBus of this package delivers posts to public methods named onEvent, so
        // onEvent(PlayList) receives every PlayList posted on the default bus while this activity
        // is registered.
        EventBus.getDefault().register(this);
        getUserPlaylists();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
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
        if (view.getId() == R.id.creat_playlist) {
            showDialogCreate(this);
        }
    }

    /**
     * A playlist tapped in the list.
     */
    public void onEvent(PlayList playList) {
        addTracks(playList);
    }

    private void getUserPlaylists() {
        ServiceGenerator.getApiNode().getUserPlaylistsNode(utilizador.getIdutilizador(), app.AuthorizationNode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                binding.loading.setVisibility(View.GONE);
                // On an error status the previous list and the noPlaylist state are kept.
                if (!response.isSuccessful()) {
                    app.Toast(getString(R.string.error_occurred), getBaseContext());
                    return;
                }
                // A new list is built. If parsing fails part way, the playlists parsed before the
                // failure are still shown.
                playLists = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(response.body().string());
                    for (int x = 0; x < jsonArray.length(); x++) {
                        PlayList playList = new Gson().fromJson(jsonArray.getString(x), PlayList.class);
                        // Each playlist gets the user's base_files value, because the playlist
                        // JSON does not set it.
                        playList.setBase_files(utilizador.getBase_files());
                        playLists.add(playList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                binding.noPlaylist.setVisibility(playLists.size() == 0 ? View.VISIBLE : View.GONE);
                // Applies the current search text, so text typed during the load still filters the
                // result.
                showPlaylists(binding.searchvalue.getText().toString());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                binding.loading.setVisibility(View.GONE);
                app.Toast(getString(R.string.no_internet_connection), getBaseContext());
            }
        });
    }

    /**
     * The user's playlists whose name holds the search text.
     */
    private void showPlaylists(String search) {
        ArrayList<PlayList> shown = new ArrayList<>();
        for (PlayList playList : playLists) {
            // Case-insensitive substring match. An empty search shows every playlist, even those
            // with a null name; otherwise null names never match.
            if (search.length() == 0 || (playList.getNomePlayList() != null
                    && playList.getNomePlayList().toLowerCase().contains(search.toLowerCase())))
                shown.add(playList);
        }
        // Shown only when there is a search, nothing matched and the user has playlists. With no
        // playlists at all, noPlaylist shows instead, so the two messages never appear together.
        binding.noResult.setVisibility(search.length() > 0 && shown.size() == 0 && playLists.size() > 0 ? View.VISIBLE : View.GONE);
        // A new adapter is made on each call instead of updating the old one.
        binding.rvPlaylist.setAdapter(new AdapterPlayLists(this, shown));
    }

    private JsonArray jsonTracks() {
        JsonArray jsonTracks = new JsonArray();
        for (Track track : tracks) {
            JsonObject jsonTrack = new JsonObject();
            // Each track is sent as an object holding only its "id".
            jsonTrack.addProperty("id", track.getIdTrack());
            jsonTracks.add(jsonTrack);
        }
        return jsonTracks;
    }

    private void addTracks(PlayList playList) {
        // Not cancelable, so the user waits on the screen until the request ends.
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle2);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.add_song_to_your_playlist));
        progressDialog.show();

        JsonObject jsonObject = new JsonObject();
        // The playlist id goes both in the body and as a path argument.
        jsonObject.addProperty("id", playList.getIdplaylist());
        jsonObject.add("tracks", jsonTracks());
        jsonObject.addProperty("user_type", playList.getUser_type());
        jsonObject.addProperty("id_user", utilizador.getIdutilizador());
        ServiceGenerator.getApiNode().addTrackToPlaylistNode(jsonObject, playList.getIdplaylist(), app.AuthorizationNode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                // Only status 200 counts as success. Any other code, even another 2xx, shows the
                // error toast and keeps the screen open.
                if (response.code() == 200) {
                    app.Toast(getString(R.string.trackadded), getBaseContext());
                    finish();
                } else {
                    app.Toast(getString(R.string.error_occurred), getBaseContext());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                app.Toast(getString(R.string.error_occurred), getBaseContext());
            }
        });
    }

    private void showDialogCreate(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.layout_dialog_creat_playlist);

        TextView enviar = (TextView) dialog.findViewById(R.id.enviar);
        EditText nomePlaylist = (EditText) dialog.findViewById(R.id.nomePlaylist);
        enviar.setOnClickListener(v -> {
            // A name that is blank after trimming is refused with an error on the field, and the
            // dialog stays open.
            if (nomePlaylist.getText().toString().trim().length() > 0) {
                createPlaylistWithTrack(nomePlaylist.getText().toString().trim());
                // The dialog closes as soon as the request is queued. The progress dialog then
                // covers the wait.
                dialog.cancel();
            } else {
                nomePlaylist.setError(getResources().getString(R.string.playlist_name_not_be_blank));
            }
        });
        dialog.findViewById(R.id.cancelar).setOnClickListener(v -> dialog.cancel());
        dialog.show();
    }

    private void createPlaylistWithTrack(String nameplaylist) {
        progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle2);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.add_song_to_your_playlist));
        progressDialog.show();

        JsonObject parObject = new JsonObject();
        parObject.addProperty("name", nameplaylist);
        parObject.addProperty("id_user", utilizador.getIdutilizador());
        // New playlists always use user_type "user", while addTracks sends the chosen playlist's
        // own user_type.
        parObject.addProperty("user_type", "user");
        parObject.add("tracks", jsonTracks());
        ServiceGenerator.getApiNode().createPlaylistNode(parObject, app.AuthorizationNode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressDialog.dismiss();
                // Same rule as addTracks: only 200 finishes the activity.
                if (response.code() == 200) {
                    app.Toast(getString(R.string.playlist_created_whit_sucess), getBaseContext());
                    finish();
                } else {
                    app.Toast(getString(R.string.error_occurred), getBaseContext());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                progressDialog.dismiss();
                app.Toast(getString(R.string.error_occurred), getBaseContext());
            }
        });
    }
}
