/*
 * Shows another user's profile. The name and picture passed in the intent appear at once. A call
 * to the node API then fills the follower and playlist counts and the list of that user's
 * playlists. The response's "section" array may hold several kinds of section, and only those of
 * type "playlist" are read. Each playlist is given the viewer's files base so its images resolve.
 * The loader is hidden in every outcome.
 */
package com.cytetec.muska;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytetec.muska.adapter.AdapterFollwedPlayLists;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.dataBindingObject.ImageBindingAdapter;
import com.cytetec.muska.databinding.ActivityUserPageBinding;
import com.cytetec.muska.object.PlayList;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.ServiceGenerator;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Another user's page, opened from the owner of a playlist with "id", "name" and "image": the
 * picture, the name, the follower and playlist counts and the user's playlists
 * (user/showOtherProfile).
 */
public class UserPageActivity extends AppCompatActivity {

    private ActivityUserPageBinding binding;
    private App app;
    private Utilizador utilizador;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_page);
        app = (App) getApplication();
        // The stored viewer supplies the files base for images; the profile shown is the one named
        // by the "id" extra.
        utilizador = new DatabaseHandler(getBaseContext()).getUserInfoDecoded();
        if (getSupportActionBar() != null) {
            // The title is left empty because the name is shown in the layout instead.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
        binding.name.setText(getIntent().getStringExtra("name"));
        String image = getIntent().getStringExtra("image");
        // Playlist owners' images are relative paths on the files base.
        if (image != null)
            ImageBindingAdapter.loadImage(binding.image, image.startsWith("http") ? image : utilizador.getBase_files() + image);
        Glide.with(getBaseContext()).load(R.drawable.muska_loading2).into(binding.loading);
        // Hidden until a response has been parsed with no playlists.
        binding.noPlaylist.setVisibility(View.GONE);
        binding.rvPlaylist.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        getUserProfile(getIntent().getStringExtra("id"));
    }

    private void getUserProfile(String id) {
        // Uses the node API with App.AuthorizationNode, where the history screen uses getApi with
        // App.Authorization.
        ServiceGenerator.getApiNode().getOtherUserProfile(id, app.lingua, app.AuthorizationNode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                binding.loading.setVisibility(View.GONE);
                // An unsuccessful status or a null body stops here with a toast. The empty-state
                // view stays hidden and no adapter is set.
                if (!response.isSuccessful() || response.body() == null) {
                    app.Toast(getString(R.string.error_occurred), getBaseContext());
                    return;
                }
                ArrayList<PlayList> playLists = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // Both counts are optional. When a key is absent, its text view keeps whatever
                    // text the layout gave it.
                    if (jsonObject.has("followers"))
                        binding.followers.setText(jsonObject.getString("followers") + " " + getString(R.string.followers));
                    if (jsonObject.has("playlistCount"))
                        binding.playlistnum.setText(jsonObject.getString("playlistCount") + " " + getString(R.string.playlist));
                    JSONArray sections = new JSONArray(jsonObject.getString("section"));
                    for (int s = 0; s < sections.length(); s++) {
                        JSONObject section = new JSONObject(sections.getString(s));
                        // The type match ignores case, so a section with type "Playlist" is read,
                        // while a section of any other type is skipped whole.
                        if (!section.getString("type").equalsIgnoreCase("playlist")) continue;
                        JSONArray elements = new JSONArray(section.getString("data"));
                        for (int i = 0; i < elements.length(); i++) {
                            // JSON null entries are skipped, so Gson is never asked to read
                            // "null".
                            if (elements.isNull(i)) continue;
                            PlayList playList = new Gson().fromJson(elements.getString(i), PlayList.class);
                            // The base comes from the signed-in viewer, not from the profile
                            // owner.
                            playList.setBase_files(utilizador.getBase_files());
                            playLists.add(playList);
                        }
                    }
                } catch (Exception e) {
                    // A parse error is only logged. Playlists read before it are still shown; e.g.
                    // if the second section is malformed, the first section's playlists remain.
                    e.printStackTrace();
                }
                // Set after the try, so the empty state and the adapter are applied even when
                // parsing stopped early.
                binding.noPlaylist.setVisibility(playLists.size() == 0 ? View.VISIBLE : View.GONE);
                binding.rvPlaylist.setAdapter(new AdapterFollwedPlayLists(UserPageActivity.this, playLists));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                binding.loading.setVisibility(View.GONE);
                app.Toast(getString(R.string.no_internet_connection), getBaseContext());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}
