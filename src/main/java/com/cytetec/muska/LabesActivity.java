/*
 * Shows a record label's page. onCreate reads the Labels object passed under "objeto", binds it to
 * the layout and loads the stored user, then getLabelInfo fetches the label's sections and builds
 * the screen from them. Each playlist, artist or album section becomes an inflated horizontal row
 * appended to lnbox, while the label section fills the about text, the follow button and the
 * counters. A tap on the follow button flips the label's follow flag and the button look at once;
 * followLabel then sends a create or delete request chosen by that new flag, and its failure
 * callbacks restore the previous look. The followers count read from the label section is kept in
 * a field so the follow failure handler can print it again.
 */
package com.cytetec.muska;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.adapter.AdapterArtistasLabels;
import com.cytetec.muska.adapter.AdapterFollwedPlayLists;
import com.cytetec.muska.adapter.AdapterRealise;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivityLabesBinding;
import com.cytetec.muska.object.Artista;
import com.cytetec.muska.object.Labels;
import com.cytetec.muska.object.More;
import com.cytetec.muska.object.PlayList;
import com.cytetec.muska.object.Realise;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.ServiceGenerator;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LabesActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityLabesBinding activityLabesBindingl;
    private Labels labels;
    private App app;
    private Utilizador utilizador;
    ServiceGenerator serviceGenerator;

    /**
     * Followers number from the label section, 0 until getLabelInfo reads one; it is not changed
     * by following or unfollowing, and followLabel's failure handler prints it as is.
     */
    private int quntFollowers = 0;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow and the follow button are handled; any other view id falls through
        // the switch without effect.
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.subscrever:
                // The flag and the button are flipped before any request, so the screen changes at
                // once; for example a label shown as following turns to follow here, and
                // followLabel then reads false and sends the delete request.
                if (labels.getFollow()) {
                    labels.setFollow(false);
                    activityLabesBindingl.textViewSubscrever.setText(getResources().getString(R.string.follow));
                    activityLabesBindingl.subscrever.setBackgroundResource(R.drawable.shape_follow);
                } else {
                    labels.setFollow(true);
                    activityLabesBindingl.textViewSubscrever.setText(getResources().getString(R.string.following));
                    activityLabesBindingl.subscrever.setBackgroundResource(R.drawable.shape_following);
                }

              // Must run after the flip above, because followLabel decides between creating and
              // deleting the interaction by reading the flag just set.
              followLabel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The launching intent must carry a Labels object under "objeto"; the binding, the label
        // id in every request and the follow logic all read it.
        this.labels = (Labels) getIntent().getSerializableExtra("objeto");

        activityLabesBindingl = DataBindingUtil.setContentView(this, R.layout.activity_labes);
        activityLabesBindingl.setLabels(labels);
        // The activity itself is bound as the click handler, so taps on the layout's back and
        // follow views reach onClick.
        activityLabesBindingl.setAcao(this);

        activityLabesBindingl.toolbar.setTitle("");
        activityLabesBindingl.toolbar.setNavigationIcon(R.drawable.ic_back);
        setSupportActionBar(activityLabesBindingl.toolbar);
        final ActionBar actionBar = getSupportActionBar();
        // Both the toolbar and the action bar get an empty title; taps on the up arrow arrive in
        // onOptionsItemSelected.
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);

        app = (App) getApplication();
        DatabaseHandler db = new DatabaseHandler(getBaseContext());
        // The stored user supplies the base URL below, the base files path copied into every
        // parsed item, and the user id sent with a follow request.
        utilizador = db.getUserInfoDecoded();
        serviceGenerator = ServiceGenerator.getInstance();
        // The base URL is assigned here, before getLabelInfo builds its request.
        ServiceGenerator.BASE_URL = utilizador.getBase_url();


        // The loading animation keeps playing until one of getLabelInfo's callbacks hides it.
        Glide.with(getBaseContext()).load(R.drawable.muska_loading2).into(activityLabesBindingl.loading);
        getLabelInfo();
    }

    private void getLabelInfo() {

       // Requests the label's sections by its id, with the app's authorization header.
       ServiceGenerator.getApiNode().getLabelInfoNode(labels.getId(), app.AuthorizationNode).enqueue(new Callback<ResponseBody>() {
           @Override
           public void onFailure(Call<ResponseBody> call, Throwable t) {
               t.printStackTrace();
               // On a network failure only the spinner is hidden; no row is added and the follow
               // button is never revealed.
               activityLabesBindingl.loading.setVisibility(View.GONE);
           }

           @Override
           public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
               // The spinner is hidden on any response, even a non-200 one, as on a network
               // failure.
               activityLabesBindingl.loading.setVisibility(View.GONE);
               try {
                   // Any status other than 200 builds nothing, leaving the page with only what the
                   // binding shows.
                   if (response.code() == 200) {

                       JSONObject jsonObject = null;

                       jsonObject = new JSONObject(response.body().string());

                       // The body must hold a "section" array; each element is read as text and
                       // parsed again into its own object, with a "type" that selects the branch
                       // below.
                       JSONArray array = jsonObject.getJSONArray("section");

                       for (int i = 0; i < array.length(); i++) {
                           JSONObject object = new JSONObject(array.getString(i));
                           // A fresh row is inflated for every section, whatever its type, and
                           // appended to lnbox at the end of the loop, so rows appear in the
                           // server's order.
                           View viewLayoutRow = getLayoutInflater().inflate(R.layout.row_home_content, null);
                           TextView titulo = (TextView) viewLayoutRow.findViewById(R.id.titleFont1);
                           final RecyclerView recyclerView = (RecyclerView) viewLayoutRow.findViewById(R.id.rv_content);
                           recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.HORIZONTAL, false));
                           // Gives the first card of each row a 38 px left inset through
                           // DecorationInicio.
                           recyclerView.addItemDecoration(new DecorationInicio(38));
                           recyclerView.setNestedScrollingEnabled(false);

                           // A section whose type matches none of the branches still has its
                           // empty, untitled row appended.
                           if (object.getString("type").equals("playlist")) {
                               ArrayList<PlayList> playListArrayList;
                               playListArrayList = new ArrayList<>();

                               titulo.setText(object.getString("title"));


                               // The "data" field is read as text and parsed again as an array,
                               // one element per playlist.
                               JSONArray jsonArray = new JSONArray(object.getString("data"));

                               for (int x = 0; x < jsonArray.length(); x++) {
                                   PlayList playList = new Gson().fromJson(jsonArray.getString(x), PlayList.class);
                                   // Every item gets the user's base files path from the stored
                                   // user before it reaches the adapter.
                                   playList.setBase_files(utilizador.getBase_files());
                                   playListArrayList.add(playList);
                               }

                                // The see-all link needs at least six items and a "more" object;
                                // for example a section with five playlists never shows it, even
                                // when "more" is present.
                                if(playListArrayList.size()>=6){
                                    if(object.has("more")){

                                        More more = new Gson().fromJson(object.getString("more"), More.class);
                                        ((TextView) viewLayoutRow.findViewById(R.id.seeAll)).setText(more.title);
                                        viewLayoutRow.findViewById(R.id.seeAll).setVisibility(View.VISIBLE);
                                        viewLayoutRow.findViewById(R.id.seeAll).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {

                                                Intent intent = new Intent(LabesActivity.this, AllReleaseActivity.class);
                                                // The More object and the label id travel to
                                                // AllReleaseActivity, the same target the artist and
                                                // album sections use.
                                                intent.putExtra("more", more);
                                                intent.putExtra("idlabel", labels.getId());
                                                startActivity(intent);

                                            }
                                        });

                                    }
                                }
                               // The row's containerPlayList is made visible only when the section
                               // has at least one item; an empty section's row keeps the layout's
                               // default state.
                               if (playListArrayList.size() > 0) {
                                   viewLayoutRow.findViewById(R.id.containerPlayList).setVisibility(View.VISIBLE);
                               }

                               AdapterFollwedPlayLists adpter = new AdapterFollwedPlayLists(com.cytetec.muska.LabesActivity.this, playListArrayList);
                               recyclerView.setAdapter(adpter);


                           } else if (object.getString("type").equals("artist")) {
                               ArrayList<Artista> artistaArrayList = new ArrayList<>();
                               titulo.setText(object.getString("title"));
                               JSONArray jsonArray = new JSONArray(object.getString("data"));

                               for (int x = 0; x < jsonArray.length(); x++) {
                                   Artista artista = new Gson().fromJson(jsonArray.getString(x), Artista.class);
                                   artista.setBase_files(utilizador.getBase_files());
                                   artistaArrayList.add(artista);
                               }

                               if (artistaArrayList.size() > 0) {
                                   viewLayoutRow.findViewById(R.id.containerPlayList).setVisibility(View.VISIBLE);
                               }
                               // Same rule as for playlists: six or more artists plus a "more"
                               // object show the see-all link.
                               if(artistaArrayList.size()>=6){
                                   if(object.has("more")){

                                       More more = new Gson().fromJson(object.getString("more"), More.class);
                                       ((TextView) viewLayoutRow.findViewById(R.id.seeAll)).setText(more.title);
                                       viewLayoutRow.findViewById(R.id.seeAll).setVisibility(View.VISIBLE);
                                       viewLayoutRow.findViewById(R.id.seeAll).setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View view) {

                                               Intent intent = new Intent(LabesActivity.this, AllReleaseActivity.class);
                                               intent.putExtra("more", more);
                                               intent.putExtra("idlabel", labels.getId());
                                               startActivity(intent);

                                           }
                                       });

                                   }
                               }

                               AdapterArtistasLabels interessesAdpter = new AdapterArtistasLabels(getBaseContext(), artistaArrayList);
                               recyclerView.setAdapter(interessesAdpter);


                           } else if (object.getString("type").equals("label")) {

                               // The label section carries a single object instead of a list and
                               // fills the header; its inflated row is still appended, with no
                               // title and no adapter.
                               JSONObject jsonObject1 = new JSONObject(object.getString("data"));
                               // The about block appears only when description is not the text
                               // "null", which is how a JSON null comes back through getString.
                               if (!jsonObject1.getString("description").equals("null")) {
                                   activityLabesBindingl.title.setText(object.getString("title"));
                                   activityLabesBindingl.biografia.setText(jsonObject1.getString("description"));
                                   activityLabesBindingl.about.setVisibility(View.VISIBLE);
                               }
                              // The server's follow flag replaces whatever the passed Labels
                              // object held, and the button style is set to match it.
                              labels.setFollow(jsonObject1.getBoolean("follow"));
                              if(labels.getFollow()) {
                                  activityLabesBindingl.textViewSubscrever.setText(getResources().getString(R.string.following));
                                  activityLabesBindingl.subscrever.setBackgroundResource(R.drawable.shape_following);
                              }else {
                                  activityLabesBindingl.subscrever.setBackgroundResource(R.drawable.shape_follow);
                                  activityLabesBindingl.textViewSubscrever.setText(getResources().getString(R.string.follow));
                              }

                              // The follow button is revealed only here, so following is possible
                              // only after a label section has been read.
                              activityLabesBindingl.subscrever.setVisibility(View.VISIBLE);

                              if(jsonObject1.has("followers")){
                                  // For example followers 12 shows "12" plus the followers string,
                                  // while 0 shows the no_followers string instead.
                                  quntFollowers = jsonObject1.getInt("followers");
                                  if(getFollowersCount() != 0) {
                                      activityLabesBindingl.followers.setText(jsonObject1.getString("followers")+" "+getResources().getString(R.string.followers));
                                  }else {
                                      activityLabesBindingl.followers.setText(getResources().getString(R.string.no_followers));
                                  }
                               }

                               if(jsonObject1.has("total_playlist")){
                                  // The counters are compared as text, so only the exact string
                                  // "0" counts as zero; for example "3" shows "3" plus the
                                  // playlist string.
                                  if(!jsonObject1.getString("total_playlist").equals("0")){
                                      activityLabesBindingl.numPlaylist.setText(jsonObject1.getString("total_playlist")+" "+getResources().getString(R.string.playlist));
                                  }else {
                                      activityLabesBindingl.numPlaylist.setText(getResources().getString(R.string.no_playlist));
                                  }

                               }
                               if(jsonObject1.has("total_artist")){
                                   if(!jsonObject1.getString("total_artist").equals("0")){
                                       activityLabesBindingl.numArtist.setText(jsonObject1.getString("total_artist")+" "+getResources().getString(R.string.artists));
                                   }else {
                                       // At zero artists the plain artists string is shown without
                                       // a number, while the playlist and album counters switch to
                                       // their "no" strings.
                                       activityLabesBindingl.numArtist.setText(getResources().getString(R.string.artists));
                                   }

                               }

                               if(jsonObject1.has("total_album")){
                                   if(!jsonObject1.getString("total_album").equals("0")){
                                       activityLabesBindingl.numAlbum.setText(jsonObject1.getString("total_album")+" "+getResources().getString(R.string.albuns));
                                   }else {
                                       activityLabesBindingl.numAlbum.setText(getResources().getString(R.string.no_album));
                                   }

                               }



                           }  else if (object.getString("type").equals("album")) {
                               ArrayList<Realise> realiseArrayList = new ArrayList<>();
                               titulo.setText(object.getString("title"));
                               JSONArray jsonArray = new JSONArray(object.getString("data"));

                               for (int x = 0; x < jsonArray.length(); x++) {
                                   Realise realise = new Gson().fromJson(jsonArray.getString(x), Realise.class);
                                   realise.setBase_files(utilizador.getBase_files());
                                   realiseArrayList.add(realise);
                               }
                               if (realiseArrayList.size() > 0) {
                                   viewLayoutRow.findViewById(R.id.containerPlayList).setVisibility(View.VISIBLE);
                               }

                               // Same rule again: six or more albums plus a "more" object show the
                               // see-all link.
                               if(realiseArrayList.size()>=6){
                                   if(object.has("more")){

                                       More more = new Gson().fromJson(object.getString("more"), More.class);
                                       ((TextView) viewLayoutRow.findViewById(R.id.seeAll)).setText(more.title);
                                       viewLayoutRow.findViewById(R.id.seeAll).setVisibility(View.VISIBLE);
                                       viewLayoutRow.findViewById(R.id.seeAll).setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View view) {

                                               Intent intent = new Intent(LabesActivity.this, AllReleaseActivity.class);
                                               intent.putExtra("more", more);
                                               intent.putExtra("idlabel", labels.getId());
                                               startActivity(intent);

                                           }
                                       });

                                   }
                               }

                               AdapterRealise interessesAdpter = new AdapterRealise(LabesActivity.this, realiseArrayList, true);
                               recyclerView.setAdapter(interessesAdpter);


                           }

                           // Added after the branch so every section's row, whatever its type,
                           // ends up in lnbox.
                           activityLabesBindingl.lnbox.addView(viewLayoutRow);
                       }

                   }
               } catch (Exception e) {
                   // Any JSON or read error stops the loop; rows added before it stay on screen,
                   // and the message is logged under the tag labelError.
                   e.printStackTrace();
                   Log.e("labelError", e.getLocalizedMessage());

               }
           }

       });

    }

    private int getFollowersCount() {
        // Returns the count stored from the label section, not a live value.
        return quntFollowers;
    }

    private void followLabel() {
        Call<ResponseBody> call;
        Callback<ResponseBody> responseCallback;
        // This payload is built for both branches, but only the create request sends it; the
        // delete request passes only the label id and the kind "follow".
        JsonObject followLabelObject = new JsonObject();
        followLabelObject.addProperty("type",  "label");
        followLabelObject.addProperty("user_id", utilizador.getIdutilizador());
        followLabelObject.addProperty("id_content", labels.getId());
        followLabelObject.addProperty("action", "follow");
        followLabelObject.addProperty("details", "");

        // True means the tap just turned following on, so a follow interaction is created; false
        // means it was turned off, so the interaction is deleted.
        if(labels.getFollow()){
            call = ServiceGenerator.getApiNode().createInteraction(followLabelObject,"follow", app.AuthorizationNode);
            responseCallback = new Callback<ResponseBody>() {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // The tap set the flag to true before this request, so this branch runs on a
                    // network failure: the follow look comes back and the stored count is printed,
                    // e.g. "12" plus the followers string.
                    if(labels.getFollow()){
                        labels.setFollow(false);
                        activityLabesBindingl.textViewSubscrever.setText(getResources().getString(R.string.follow));
                        activityLabesBindingl.subscrever.setBackgroundResource(R.drawable.shape_follow);
                        activityLabesBindingl.followers.setText(getFollowersCount()+" "+ getResources().getString(R.string.followers));
                    }else {
                        labels.setFollow(true);
                        activityLabesBindingl.textViewSubscrever.setText(getResources().getString(R.string.following));
                        activityLabesBindingl.subscrever.setBackgroundResource(R.drawable.shape_following);
                    }
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {

                        // Only a 200 confirms the flag and shows the followed toast; any other
                        // code leaves the look the tap set.
                        if (response.code() == 200) {

                            labels.setFollow(true);
                            app.Toast(getString(R.string.labelfollwed),getBaseContext());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }else {
            // Deletes the follow interaction by label id alone; no user id is sent with it.
            call = ServiceGenerator.getApiNode().deleteInteraction(labels.getId(),"follow", app.AuthorizationNode);
            responseCallback = new Callback<ResponseBody>() {
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On a network failure the flag and the following look are restored, undoing
                    // the tap.
                    labels.setFollow(true);
                    activityLabesBindingl.textViewSubscrever.setText(getResources().getString(R.string.following));
                    activityLabesBindingl.subscrever.setBackgroundResource(R.drawable.shape_following);
                }

                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {

                        // Only a 200 confirms the unfollow and shows its toast; other codes leave
                        // the look the tap set.
                        if (response.code() == 200) {

                            labels.setFollow(false);
                            app.Toast(getString(R.string.labelunfollwed),getBaseContext());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
        }

        call.enqueue(responseCallback);
    }


    /**
     * Trata o clique na seta de voltar da barra de ferramentas
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow goes back; every item returns true, so no selection is passed on to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }


   /**
    * Adds a left inset to the first item of a horizontal row; the value kept in mBottomOffset is
    * used as that left offset.
    */
   private class DecorationInicio extends RecyclerView.ItemDecoration {

        private int mBottomOffset;

        public DecorationInicio(int mBottomOffset) {
            this.mBottomOffset = mBottomOffset;

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // The superclass call zeroes outRect first, so only child 0 gets an offset: with 38
            // its left becomes 38 px, and every other item keeps zero; a row with no items is left
            // untouched.
            int totalItemCount = state.getItemCount();
            final int childPosition = parent.getChildPosition(view);


            if (totalItemCount > 0) {
                if (childPosition == 0) {
                    outRect.set(mBottomOffset, 0, 0, 0);
                }

            }
        }
    }


}
