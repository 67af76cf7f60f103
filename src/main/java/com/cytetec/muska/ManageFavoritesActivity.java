/*
 * Shows the signed-in user's favourites (playlists, tracks, artists, albums, labels) and lets each
 * one be removed. onCreate loads the stored user and calls getFavorites, which builds one titled
 * section per server section, each with its own list and adapter, and appends it to the layout. A
 * RemoveEvent arriving over EventBus opens a confirm dialog; on confirm, the event's position and
 * type are kept in fields so the removeFavorites callback can drop that row from the matching
 * list. Coming back from the "see all" screen with request code 260 and a set isRemoved flag
 * clears every section and reloads them all.
 */
package com.cytetec.muska;

import android.app.ActionBar;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.adapter.AdapterArtistasRemoveFav;
import com.cytetec.muska.adapter.AdapterLabelsRemFav;
import com.cytetec.muska.adapter.AdapterPlaylistRemFav;
import com.cytetec.muska.adapter.AdapterRealiseRemFav;
import com.cytetec.muska.adapter.AdapterTrackRemFav;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivityManageFavoritesBinding;
import com.cytetec.muska.object.Artista;
import com.cytetec.muska.object.Labels;
import com.cytetec.muska.object.More;
import com.cytetec.muska.object.PlayList;
import com.cytetec.muska.object.Realise;
import com.cytetec.muska.object.RemoveEvent;
import com.cytetec.muska.object.Track;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.ServiceGenerator;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The layout binding gets this activity through setAcao, so clicks declared in the layout arrive
 * at onClick.
 */
public class ManageFavoritesActivity extends AppCompatActivity implements View.OnClickListener {
    ServiceGenerator serviceGenerator;
    /**
     * Static so that another screen can set it; onActivityResult reads it to decide whether to
     * rebuild all sections.
     */
    public static boolean isRemoved = false;
    private Utilizador utilizador;
    private App app;
    private DatabaseHandler databaseHandler;
    private TextView textView;
    /**
     * Index and type of the row being removed, taken from the RemoveEvent before the request is
     * sent, because the removeFavorites callback has no other way to know which list and row to
     * change.
     */
    private int position;
    private String type = "";
    /**
     * All start true; getFavorites sets each one to whether its section had items, and the
     * empty-state banner needs every one of them false.
     */
    private boolean isAlbumFound = true, isTrackFound = true,
            isPlaylistFound = true, isLabelFound = true, isArtistFound = true;
    /**
     * Each list is replaced whenever its section is parsed and is the same instance its adapter
     * holds, so removing by index and then notifying the adapter updates the screen.
     */
    private ArrayList<PlayList> playLists;
    private ArrayList<Realise> realises;
    private ArrayList<Artista> artistas;
    private ArrayList<Labels> labels;
    private ArrayList<Track> tracks;
    /**
     * Id of the last item in each section: its id_user_iteration when present, otherwise the
     * item's own id. It is sent to the "see all" screen as "idLast".
     */
    private String idLastPlaylist;
    private String idLastTrack;
    private String idLastRealise;
    private String idLastArtist;
    private String idLastLabel;
    /**
     * One adapter per section type; removeFavorites notifies the one that matches the removed
     * row's type.
     */
    private AdapterPlaylistRemFav playlistRemFav;
    private AdapterTrackRemFav adapterTrackRemFav;
    private AdapterRealiseRemFav realiseRemFav;
    private AdapterArtistasRemoveFav artistasRemoveFav;
    private AdapterLabelsRemFav labelsRemFav;
    private ProgressDialog progressDialog;
    private ActivityManageFavoritesBinding manageFavoritesBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Data binding inflates the layout and returns the generated binding that every later view
        // lookup goes through.
        manageFavoritesBinding = DataBindingUtil.setContentView(this, R.layout.activity_manage_favorites);
        manageFavoritesBinding.setAcao(this);
        databaseHandler = new DatabaseHandler(getBaseContext());
        // The user record supplies the user id, base_url and base_files used in the requests and
        // models below.
        utilizador = databaseHandler.getUserInfoDecoded();
        app = (App) getApplication();
        // Glide plays the loading drawable while the first request runs; getFavorites hides it
        // once a response arrives.
        Glide.with(getBaseContext()).load(R.drawable.muska_loading2).into(manageFavoritesBinding.loading);
        serviceGenerator = ServiceGenerator.getInstance();
        // BASE_URL is set from the stored user before getFavorites queues its first request.
        ServiceGenerator.BASE_URL = utilizador.getBase_url();
        getFavorites();
    }

    /**
     * Wraps the base context with LocaleHelper before any resources load, so strings resolve in
     * the locale it applies.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * The response body is JSON whose "data" string holds an object with a "section" array; each
     * section has "type", "title", "data" and an optional "more". Each section inflates one
     * row_home_content view, which gets a title, a vertical list and, at three or more items with
     * "more", a "see all" link. Views are appended to lnbox in response order. Any parse error, or
     * a null body, falls to the catch, which hides the loader and shows an error toast, so sections
     * already added stay visible.
     */
    private void getFavorites() {
        ServiceGenerator.getApi().manageFavorites(utilizador.getIdutilizador(), app.lingua, app.Authorization(getBaseContext())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    manageFavoritesBinding.loading.setVisibility(View.GONE);
                    JSONObject object01 = new JSONObject(response.body().string());
                    JSONObject object02 = new JSONObject(object01.getString("data"));
                    // Each section in this array becomes one inflated block; its type string picks
                    // which list, adapter and last-id field it fills.
                    JSONArray jsonArray = new JSONArray(object02.getString("section"));  // for each title
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objTitle = new JSONObject(jsonArray.getString(i));

                        // A new row view per section, so every section keeps its own title, list
                        // and "see all" link.
                        View view = getLayoutInflater().inflate(R.layout.row_home_content, null);
                        textView = (TextView) view.findViewById(R.id.titleFont1);
                        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_content);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext(), RecyclerView.VERTICAL, false));
                        // 38 becomes each item's left inset; DecorationInicio explains the
                        // offsets.
                        recyclerView.addItemDecoration(new DecorationInicio(38));
                        // Type checks ignore case, so "Playlist" and "playlist" both match; an
                        // unknown type leaves an empty titled block that is still added.
                        if (objTitle.getString("type").equalsIgnoreCase("playlist")) {
                            playLists = new ArrayList<>();
                            textView.setText(objTitle.getString("title"));
                            JSONArray arrayPlayLists = new JSONArray(objTitle.getString("data"));  // for each title >> for each dadosArray
                            for (int j = 0; j < arrayPlayLists.length(); j++) {
                                // Gson builds each item from its JSON string and base_files from
                                // the user is set on it before it goes into the list.
                                PlayList playList = new Gson().fromJson(arrayPlayLists.getString(j), PlayList.class);
                                playList.setBase_files(utilizador.getBase_files());
                                playLists.add(playList);
                                // Overwritten on every pass, so after the loop it holds the last
                                // item's id. Example: three playlists, the last without
                                // id_user_iteration, leave its idplaylist here.
                                if (playList.getId_user_iteration() == null) {
                                    idLastPlaylist = playList.getIdplaylist();// lastId Playlist
                                } else {
                                    idLastPlaylist = playList.getId_user_iteration(); // lastId Playlist
                                }
                            }
                            // The link needs at least three items and a "more" object; two items,
                            // or a missing "more", keep it hidden.
                            if (playLists.size() >= 3) {
                                if (objTitle.has("more")) {
                                    More more = new Gson().fromJson(objTitle.getString("more"), More.class);
                                    ((TextView) view.findViewById(R.id.seeAll)).setText(more.title);
                                    view.findViewById(R.id.seeAll).setVisibility(View.VISIBLE);
                                    // The lambda reads idLastPlaylist when clicked, not when
                                    // built, so a later reload changes what is sent. Request code
                                    // 260 is what onActivityResult checks for.
                                    view.findViewById(R.id.seeAll).setOnClickListener(v -> {
                                        Intent intent = new Intent(getBaseContext(), AllFavouritesActivity.class);
                                        intent.putExtra("more", more); //passes more
                                        intent.putExtra("idLast", idLastPlaylist);
                                        startActivityForResult(intent, 260);
                                    });
                                }
                            }
                            // Only a non-empty section shows its container and sets its flag; an
                            // empty one leaves the container hidden and clears the flag.
                            if (playLists.size() > 0) {
                                isPlaylistFound = true;
                                (view.findViewById(R.id.containerPlayList)).setVisibility(View.VISIBLE);
                            } else isPlaylistFound = false;
                            playlistRemFav = new AdapterPlaylistRemFav(getBaseContext(), playLists);
                            recyclerView.setAdapter(playlistRemFav);

                        } else if (objTitle.getString("type").equalsIgnoreCase("track")) {
                            // Tracks follow the same steps as playlists, but base_files comes from
                            // a fresh read of the stored user.
                            tracks = new ArrayList<>();
                            textView.setText(objTitle.getString("title"));
                            JSONArray arrayEpisodios = new JSONArray(objTitle.getString("data"));  // for each title >> for each dadosArray
                            for (int j = 0; j < arrayEpisodios.length(); j++) {
                                Track track = new Gson().fromJson(arrayEpisodios.getString(j), Track.class);
                                track.setBase_files(databaseHandler.getUserInfoDecoded().getBase_files());

                                tracks.add(track);

                                if (track.getId_user_iteration() == null) {
                                    idLastTrack = track.getIdTrack();// lastId Track
                                } else {
                                    idLastTrack = track.getId_user_iteration(); // lastId Track
                                }
                            }

                            // Same three-item threshold and "more" check as the other sections;
                            // idLastTrack is read when the link is clicked.
                            if (tracks.size() >= 3) {
                                if (objTitle.has("more")) {
                                    More more = new Gson().fromJson(objTitle.getString("more"), More.class);
                                    ((TextView) view.findViewById(R.id.seeAll)).setText(more.title);
                                    view.findViewById(R.id.seeAll).setVisibility(View.VISIBLE);
                                    view.findViewById(R.id.seeAll).setOnClickListener(v -> {
                                        Intent intent = new Intent(getBaseContext(), AllFavouritesActivity.class);
                                        intent.putExtra("more", more); //passes more
                                        intent.putExtra("idLast", idLastTrack);
                                        startActivityForResult(intent, 260);
                                    });
                                }
                            }

                            if (tracks.size() > 0) {
                                isTrackFound = true;
                                (view.findViewById(R.id.containerPlayList)).setVisibility(View.VISIBLE);
                            } else isTrackFound = false;

                            // Unlike the other adapters, this one is given the activity itself
                            // instead of the base context.
                            adapterTrackRemFav = new AdapterTrackRemFav(ManageFavoritesActivity.this, tracks);
                            recyclerView.setAdapter(adapterTrackRemFav);

                        } else if (objTitle.getString("type").equalsIgnoreCase("artist")) {
                            // Artists are built the same way; the fallback id is getId when
                            // id_user_iteration is null.
                            artistas = new ArrayList<>();
                            textView.setText(objTitle.getString("title"));
                            JSONArray arrayPodcast = new JSONArray(objTitle.getString("data"));  // for each title >> for each dadosArray
                            for (int j = 0; j < arrayPodcast.length(); j++) {
                                Artista artista = new Gson().fromJson(arrayPodcast.getString(j), Artista.class);
                                artista.setBase_files(utilizador.getBase_files());
                                artistas.add(artista);

                                if (artista.getId_user_iteration() == null) {
                                    idLastArtist = artista.getId();// lastId Artist
                                } else {
                                    idLastArtist = artista.getId_user_iteration(); // lastId Artist
                                }
                            }

                            // The "see all" link for artists sends idLastArtist under the same
                            // "idLast" key.
                            if (artistas.size() >= 3) {
                                if (objTitle.has("more")) {
                                    More more = new Gson().fromJson(objTitle.getString("more"), More.class);
                                    ((TextView) view.findViewById(R.id.seeAll)).setText(more.title);
                                    view.findViewById(R.id.seeAll).setVisibility(View.VISIBLE);
                                    view.findViewById(R.id.seeAll).setOnClickListener(v -> {
                                        Intent intent = new Intent(getBaseContext(), AllFavouritesActivity.class);
                                        intent.putExtra("more", more); //passes more
                                        intent.putExtra("idLast", idLastArtist);
                                        startActivityForResult(intent, 260);
                                    });
                                }
                            }

                            if (artistas.size() > 0) {
                                isArtistFound = true;
                                (view.findViewById(R.id.containerPlayList)).setVisibility(View.VISIBLE);
                            } else isArtistFound = false;
                            artistasRemoveFav = new AdapterArtistasRemoveFav(getBaseContext(), artistas);
                            recyclerView.setAdapter(artistasRemoveFav);
                        } else if (objTitle.getString("type").equalsIgnoreCase("album")) {
                            // Sections of type "album" fill realises; the fallback last id is
                            // getIdlancamento.
                            realises = new ArrayList<>();
                            textView.setText(objTitle.getString("title"));
                            JSONArray arrayRealise = new JSONArray(objTitle.getString("data"));  // for each title >> for each dadosArray
                            for (int j = 0; j < arrayRealise.length(); j++) {
                                Realise realise = new Gson().fromJson(arrayRealise.getString(j), Realise.class);
                                realise.setBase_files(utilizador.getBase_files());
                                realises.add(realise);

                                if (realise.getId_user_iteration() == null) {
                                    idLastRealise = realise.getIdlancamento();// lastId Album
                                } else {
                                    idLastRealise = realise.getId_user_iteration(); // lastId Album
                                }
                            }
                            // The album "see all" link, shown only under the same three-item and
                            // "more" conditions.
                            if (realises.size() >= 3) {
                                if (objTitle.has("more")) {
                                    More more = new Gson().fromJson(objTitle.getString("more"), More.class);
                                    ((TextView) view.findViewById(R.id.seeAll)).setText(more.title);
                                    view.findViewById(R.id.seeAll).setVisibility(View.VISIBLE);
                                    view.findViewById(R.id.seeAll).setOnClickListener(v -> {
                                        Intent intent = new Intent(getBaseContext(), AllFavouritesActivity.class);
                                        intent.putExtra("more", more); //passes more
                                        intent.putExtra("idLast", idLastRealise);
                                        startActivityForResult(intent, 260);
                                    });
                                }
                            }

                            if (realises.size() > 0) {
                                isAlbumFound = true;
                                (view.findViewById(R.id.containerPlayList)).setVisibility(View.VISIBLE);
                            } else isAlbumFound = false;
                            realiseRemFav = new AdapterRealiseRemFav(getBaseContext(), realises);
                            recyclerView.setAdapter(realiseRemFav);
                        } else if (objTitle.getString("type").equalsIgnoreCase("label")) {
                            // Labels are parsed without setting base_files; the fallback last id
                            // is getId.
                            labels = new ArrayList<>();
                            textView.setText(objTitle.getString("title"));
                            JSONArray arrayAudioLivros = new JSONArray(objTitle.getString("data"));  // for each title >> for each dadosArray
                            for (int j = 0; j < arrayAudioLivros.length(); j++) {
                                Labels labe = new Gson().fromJson(arrayAudioLivros.getString(j), Labels.class);
                                labels.add(labe);

                                if (labe.getId_user_iteration() == null) {
                                    idLastLabel = labe.getId();// lastId Label
                                } else {
                                    idLastLabel = labe.getId_user_iteration(); // lastId Label
                                }
                            }
                            // The "see all" link for labels, shown under the same conditions,
                            // sends idLastLabel.
                            if (labels.size() >= 3) {
                                if (objTitle.has("more")) {
                                    More more = new Gson().fromJson(objTitle.getString("more"), More.class);
                                    ((TextView) view.findViewById(R.id.seeAll)).setText(more.title);
                                    view.findViewById(R.id.seeAll).setVisibility(View.VISIBLE);
                                    view.findViewById(R.id.seeAll).setOnClickListener(v -> {
                                        Intent intent = new Intent(getBaseContext(), AllFavouritesActivity.class);
                                        intent.putExtra("more", more); //passes more
                                        intent.putExtra("idLast", idLastLabel);
                                        startActivityForResult(intent, 260);
                                    });
                                }
                            }

                            if (labels.size() > 0) {
                                isLabelFound = true;
                                (view.findViewById(R.id.containerPlayList)).setVisibility(View.VISIBLE);
                            } else isLabelFound = false;
                            labelsRemFav = new AdapterLabelsRemFav(getBaseContext(), labels);
                            recyclerView.setAdapter(labelsRemFav);
                        }
                        // Checked after each section. Flags of types missing from the response
                        // keep their initial true, so the banner appears only when every one of
                        // the five types is present and empty.
                        if (!isLabelFound && !isAlbumFound && !isArtistFound && !isPlaylistFound && !isTrackFound)
                            manageFavoritesBinding.semFavoritos.setVisibility(View.VISIBLE);
                        //adds
                        manageFavoritesBinding.lnbox.addView(view);
                    }
                } catch (Exception e) {
                    manageFavoritesBinding.loading.setVisibility(View.GONE);
                    Log.e("response", String.valueOf(e.getLocalizedMessage()));
                    Toast.makeText(getBaseContext(), R.string.error_occurred, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                manageFavoritesBinding.loading.setVisibility(View.GONE);
                Toast.makeText(getBaseContext(), R.string.error_occurred, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * 260 is the code every "see all" link starts with. The reload happens only for RESULT_OK
     * together with isRemoved; lnbox is cleared first so sections are not added twice.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 260) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                if (isRemoved) {
                    if (manageFavoritesBinding.lnbox.getChildCount() >0){
                        manageFavoritesBinding.lnbox.removeAllViews();
                    }
                    manageFavoritesBinding.loading.setVisibility(View.VISIBLE);
                    getFavorites();
                }
            }
        }
    }

    /**
     * EventBus finds this method by its onEvent name at runtime, which is why it is marked unused.
     * It is only delivered while registered, between onResume and onPause.
     */
    @SuppressWarnings("unused")
    public void onEvent(RemoveEvent event) {
        launchRemoveDlg(event);
    }

    /**
     * Asks before removing. Back does not close the dialog, but a touch outside does. Confirming
     * closes it, shows a non-cancelable progress dialog and sends the request that matches the
     * event type. The type check here is case-sensitive, while removeFavorites compares
     * case-insensitively.
     */
    private void launchRemoveDlg(RemoveEvent event) {
        final Dialog dialog = new Dialog(ManageFavoritesActivity.this, android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup_remove_fav);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        final TextView yes = (TextView) dialog.findViewById(R.id.yes);

        cancel.setOnClickListener(v -> dialog.cancel());

        yes.setOnClickListener(view -> {
            dialog.cancel();
            // The progress dialog is not cancelable, so no second removal can start until
            // removeFavorites dismisses it.
            progressDialog = new ProgressDialog(this, R.style.MyAlertDialogStyle2);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getResources().getString(R.string.removingfavorites));
            progressDialog.show();

            // Stored before the request, because the callback uses these fields to find the row.
            position = event.getPosition();
            type = event.getType();

            // Mapping: Track gets "love"/"1", Artist "follow"/"2", Album "love"/"1" plus the
            // sub-type, Playlist "follow"/"2" plus the sub-type, Labels "follow"/"2".
            if (event.getType().equals("Track")) {
                removeFavorites("love", event.getId(), "1", "", "");
            } else if (event.getType().equals("Artist")) {
                removeFavorites("follow", event.getId(), "2", "", "");
            } else if (event.getType().equals("Album")) {
                removeFavorites("love", event.getId(), "1", "", event.getSub_type());
            } else if (event.getType().equals("Playlist")) {
                removeFavorites("follow", event.getId(), "2", "", event.getSub_type());
            } else if (event.getType().equals("Labels")) {
                removeFavorites("follow", event.getId(), "2", "", "");
            }
        });

        // Window settings go on before show; the transparent background is set afterwards, on the
        // window that is now shown.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Only id, str and the node authorization go into deleteInteraction. The row is removed
     * locally only when the reply's "data" boolean is true; a false reply leaves the lists
     * unchanged.
     */
    private void removeFavorites(String str, String id, String tipo, String id_lancamento, String who) {
        ServiceGenerator.getApiNode().deleteInteraction(id, str, app.AuthorizationNode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed before parsing so the progress dialog closes whatever the body holds.
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // Example: type "Track" at position 2 of five tracks removes the third entry,
                    // leaving four, and notifyDataSetChanged redraws that list.
                    if (jsonObject.getBoolean("data")) {
                        if (type.equalsIgnoreCase("track")) {
                            tracks.remove(position);
                            adapterTrackRemFav.notifyDataSetChanged();
                        } else if (type.equalsIgnoreCase("Album")) {
                            realises.remove(position);
                            realiseRemFav.notifyDataSetChanged();
                        } else if (type.equalsIgnoreCase("Playlist")) {
                            playLists.remove(position);
                            playlistRemFav.notifyDataSetChanged();
                        } else if (type.equalsIgnoreCase("Artist")) {
                            artistas.remove(position);
                            artistasRemoveFav.notifyDataSetChanged();
                        } else if (type.equalsIgnoreCase("Labels")) {
                            labels.remove(position);
                            labelsRemFav.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    // A null body or JSON without a boolean "data" ends here: the error is logged
                    // and a toast is shown.
                    progressDialog.dismiss();
                    Log.e("response", e.getLocalizedMessage());
                    Toast.makeText(getBaseContext(), R.string.error_occurred, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // the progress dialog is not cancelable, so close it here too
                progressDialog.dismiss();
            }
        });
    }

    /**
     * The isRegistered check keeps a second onResume from registering this activity twice.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregistering here means remove events sent while this screen is hidden are not delivered to
     * it.
     */
    @Override
    protected void onPause() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onPause();
    }

    /**
     * The only click handled is the back control, which acts like the system back button.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            onBackPressed();
        }
    }

    /**
     * Unregisters again if still registered when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Gives each list item a fixed left inset from the constructor and 16 on the right and bottom;
     * every item except the first also gets 16 on top.
     */
    private class DecorationInicio extends RecyclerView.ItemDecoration {
        private int mBottomOffset;

        public DecorationInicio(int mBottomOffset) {
            this.mBottomOffset = mBottomOffset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Example with offset 38: the first child gets (38, 0, 16, 16) and later ones (38, 16,
            // 16, 16).
            int itemCount = state.getItemCount();
            int childPosition = parent.getChildPosition(view);
            // An empty adapter never reaches this, so the itemCount check only guards the position
            // test.
            if (itemCount > 0 && childPosition == 0) {
                outRect.set(mBottomOffset, 0, 16, 16);
            } else {
                outRect.set(mBottomOffset, 16, 16, 16);
            }
        }
    }
}
