/*
 * Drives a search screen: while the query box is empty it shows hint sections of playlists fetched
 * from the server, and on the keyboard's search action it sends the query to a combined search
 * endpoint. For each returned section (album, track, playlist, label or artist) it adds one
 * inflated row to lnbox1. Both request paths share the lastRequest counter, so only the newest
 * reply is rendered. Track events that arrive over EventBus while the fragment is resumed open an
 * options pop-up that can queue the track, open its album or artist, or start playlist creation.
 * onCreateView must run first, because it loads the user, the base URL and the App object that
 * every other method reads.
 */
package com.cytetec.muska.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.AlbumPageActivity;
import com.cytetec.muska.AllReleaseActivity;
import com.cytetec.muska.ArtistProfileActivity;
import com.cytetec.muska.CreatePlaylistActivity;
import com.cytetec.muska.Interface.TaskComplete;
import com.cytetec.muska.R;
import com.cytetec.muska.adapter.AdapterArtistas;
import com.cytetec.muska.adapter.AdapterLabels;
import com.cytetec.muska.adapter.AdapterPlayListsSearch;
import com.cytetec.muska.adapter.AdapterRealise;
import com.cytetec.muska.adapter.AdapterSearchHint;
import com.cytetec.muska.adapter.AdapterTrackSearch;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.FragmentSearchBinding;
import com.cytetec.muska.object.Artista;
import com.cytetec.muska.object.CloseButtonBar;
import com.cytetec.muska.object.EnventPosition;
import com.cytetec.muska.object.Labels;
import com.cytetec.muska.object.More;
import com.cytetec.muska.object.PlayList;
import com.cytetec.muska.object.Realise;
import com.cytetec.muska.object.Track;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.ServiceGenerator;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements TaskComplete with an empty callback. Its View.OnClickListener is bound to the layout
 * through setAcao and handles only the retry on the connection view.
 */
public class FragmentSearch extends Fragment implements TaskComplete, View.OnClickListener {


    /**
     * Id of the last item parsed in each kind of result section. Each see-all link sends the
     * matching id as the idLast extra.
     */
    private String idLastRealise, idLastTrack, idLastArtist, idLastPlaylist, idLastLabel;
    /**
     * Reset at the start of every search and set when a section yields at least one item. If all
     * five are still false after rendering, the no-result view is shown.
     */
    private boolean isArtistfound = false, isAlbunfound = false, isLabelfound = false, isPlaylistfound = false, isTrackfound = false;

    private FragmentSearchBinding searchBinding;
    /**
     * Sequence number of the newest request. search and searchHint both increment it, and their
     * callbacks drop any reply whose captured number no longer matches. For example, a search
     * takes 5, then clearing the box starts a hint request with 6, so the late search reply is
     * ignored.
     */
    private int lastRequest;

    private App app;
    private Utilizador utilizador;
    private DatabaseHandler databaseHandler;
    /**
     * Item lists from the most recently parsed section of each kind. tracks is also read by the
     * up-next action in onEvent to find the selected track's position.
     */
    private ArrayList<Realise> realises;
    private ArrayList<Track> tracks;
    private ArrayList<Artista> artistas;
    private ArrayList<Labels> labels;
    private ArrayList<PlayList> playLists;
    /**
     * Holds the ServiceGenerator instance set in onCreateView, while requests themselves go
     * through the static getApiNode.
     */
    ServiceGenerator serviceGenerator;

    public FragmentSearch() {
        // Required empty public constructor
    }


    /**
     * Wires the query box. Clearing it resets the results and reloads the hints, and the keyboard
     * search action starts a search.
     */
    private void acao() {
        searchBinding.searchvalue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the change to an empty box matters here; typing text starts no request
                // until the search action is pressed.
                if (s.length() == 0) {
                    searchBinding.lnbox1.removeAllViews();
                    searchBinding.loading.setVisibility(View.GONE);
                    searchBinding.noResult.setVisibility(View.GONE);
                    // searchHint appends its sections to lnbox1, which was emptied just above, so
                    // the hints replace the old results.
                    searchHint();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchBinding.searchvalue.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true consumes the search action even when the box is empty. Other actions
            // return false so their default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (searchBinding.searchvalue.getText().toString().length() > 0) {
                    if (app.isNetworkConnected()) {
                        // The empty-string event reaches EventBus subscribers only when the
                        // network is reported connected, but the search below is sent either way.
                        EventBus.getDefault().post("");

                    }
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchBinding.searchvalue.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Old rows are removed before search() runs so the new sections are not
                    // appended under them.
                    if (searchBinding.lnbox1.getChildCount() > 0)
                        searchBinding.lnbox1.removeAllViews();
                    search();
                }
                return true;
            }
            return false;
        });
    }


    /**
     * Sends the typed text to the combined search endpoint and renders the reply in handleResult.
     * On network failure the loading view is hidden and the connection view is shown.
     */
    private void search() {
        // Clearing noResult and the connection view first means a retry after a failure starts
        // with only the loading view showing.
        searchBinding.noResult.setVisibility(View.GONE);
        searchBinding.internetconnetion.nonono.setVisibility(View.GONE);
        searchBinding.loading.setVisibility(View.VISIBLE);
        // The captured number ties this request's callbacks to lastRequest, so any later search or
        // hint request makes them return early.
        final int request = ++lastRequest;
        // The flags are reset here so handleResult can decide afresh whether anything matched.
        isArtistfound = false;
        isAlbunfound = false;
        isLabelfound = false;
        isPlaylistfound = false;
        isTrackfound = false;


        // offset and limit are sent as the strings "0" and "16", next to the typed text and the
        // user's id.
        JsonObject params = new JsonObject();

        params.addProperty("name", searchBinding.searchvalue.getText().toString());
        params.addProperty("offset", "0");
        params.addProperty("type", "");
        params.addProperty("limit", "16");
        params.addProperty("iduser", utilizador.getIdutilizador());

        // On Android, Retrofit runs these callbacks on the main thread, which is why they can
        // change views directly.
        ServiceGenerator.getApiNode().searchNodeAll(params, app.AuthorizationNode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (request != lastRequest) return;
                handleResult(response);
            }


            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (request != lastRequest) return;
                // A transport failure shows the connection view, and onClick retries the search
                // when that view is tapped.
                searchBinding.loading.setVisibility(View.GONE);
                searchBinding.internetconnetion.nonono.setVisibility(View.VISIBLE);
            }
        });

    }


    /**
     * Renders a search reply. For status 200 it reads data.section, an array of sections that each
     * have type, title, data and an optional more object, and adds one row_home_content view per
     * section to lnbox1. A section with an unknown type still adds a row, but with no title or
     * adapter. Status 500 and 400 show the no-result view; other status codes leave the views as
     * they are.
     */
    private void handleResult(Response<ResponseBody> response) {


        if (response.code() == 200) {

            try {
                searchBinding.loading.setVisibility(View.GONE);
                searchBinding.noResult.setVisibility(View.GONE);
                // data and section are read as strings and parsed again, so each can arrive either
                // as a nested JSON value or as a JSON-encoded string.
                JSONObject jsonObject1 = new JSONObject(response.body().string());
                JSONObject jsonObject2 = new JSONObject(jsonObject1.getString("data"));
                JSONArray jsonArray = new JSONArray(jsonObject2.getString("section"));

                TextView titleFont1;
                RecyclerView rvContent;


                if (jsonArray.length() > 0) {
                    for (int x = 0; x < jsonArray.length(); x++) {
                        final JSONObject jsonObject = new JSONObject(jsonArray.getString(x));
                        // Each section gets its own inflated row holding a vertical list with
                        // nested scrolling turned off, so the outer container does the scrolling.
                        View viewInflate = getLayoutInflater().inflate(R.layout.row_home_content, null);
                        titleFont1 = (TextView) viewInflate.findViewById(R.id.titleFont1);
                        rvContent = (RecyclerView) viewInflate.findViewById(R.id.rv_content);
                        rvContent.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        rvContent.setNestedScrollingEnabled(false);


                        // Section types are matched without regard to case. The album, track,
                        // label and artist lists get a 38-pixel left inset from DecorationInicio,
                        // while playlist rows get no decoration.
                        if (jsonObject.getString("type").equalsIgnoreCase("album")) {
                            rvContent.addItemDecoration(new DecorationInicio(38));
                            realises = new ArrayList<>();
                            titleFont1.setText(jsonObject.getString("title"));
                            JSONArray album = new JSONArray(jsonObject.getString("data"));

                            for (int y = 0; y < album.length(); y++) {
                                // Every item is given the user's base_files value before it
                                // reaches an adapter, and the last item's id becomes
                                // idLastRealise.
                                Realise realise = new Gson().fromJson(album.getString(y), Realise.class);
                                realise.setBase_files(utilizador.getBase_files());
                                realises.add(realise);
                                idLastRealise = realise.getIdlancamento();
                            }

                            // containerPlayList is made visible only for a non-empty section, and
                            // only a non-empty section counts as a match.
                            if (realises.size() > 0) {
                                isAlbunfound = true;
                                viewInflate.findViewById(R.id.containerPlayList).setVisibility(View.VISIBLE);
                            }
                            rvContent.setAdapter(new AdapterRealise(getActivity(), realises, false));

                            // The see-all link appears only when the section has 10 or more items
                            // and also carries a more object. With 9 items, or with no more
                            // object, the link stays hidden.
                            if (realises.size() < 10) {

                            } else {
                                if (jsonObject.has("more")) {
                                    final More more = new Gson().fromJson(jsonObject.getString("more"), More.class);
                                    ((TextView) viewInflate.findViewById(R.id.seeAll)).setText(more.title);
                                    viewInflate.findViewById(R.id.seeAll).setVisibility(View.VISIBLE);
                                    viewInflate.findViewById(R.id.seeAll).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The query text and idLastRealise are read when the
                                            // link is tapped, not when the row is built. Editing
                                            // the box, or running another search that replaces the
                                            // id, changes what the next screen receives.
                                            Intent intent = new Intent(getActivity(), AllReleaseActivity.class);
                                            intent.putExtra("more", more);
                                            intent.putExtra("palavra", searchBinding.searchvalue.getText().toString());
                                            intent.putExtra("idLast", idLastRealise);
                                            startActivity(intent);
                                        }
                                    });
                                }


                            }


                        } else if (jsonObject.getString("type").equalsIgnoreCase("track")) {
                            rvContent.addItemDecoration(new DecorationInicio(38));
                            tracks = new ArrayList<>();
                            titleFont1.setText(jsonObject.getString("title"));
                            JSONArray track = new JSONArray(jsonObject.getString("data"));

                            for (int y = 0; y < track.length(); y++) {
                                Track track1 = new Gson().fromJson(track.getString(y), Track.class);
                                // Tracks without an album object are skipped, because the album's
                                // id and type are copied onto each track. A skipped track does not
                                // count toward the 10-item threshold and does not update
                                // idLastTrack.
                                if (track1.getAlbum() == null) continue;
                                track1.setId_type(track1.getAlbum().getId());
                                track1.setTypeAlbum(track1.getAlbum().getType());
                                track1.setBase_files(utilizador.getBase_files());
                                tracks.add(track1);
                                idLastTrack = track1.getIdTrack();
                            }

                            if (tracks.size() > 0) {
                                isTrackfound = true;
                                viewInflate.findViewById(R.id.containerPlayList).setVisibility(View.VISIBLE);
                            }
                            rvContent.setAdapter(new AdapterTrackSearch(getActivity(), tracks, utilizador));

                            if (tracks.size() < 10) {

                            } else {
                                if (jsonObject.has("more")) {
                                    final More more = new Gson().fromJson(jsonObject.getString("more"), More.class);
                                    ((TextView) viewInflate.findViewById(R.id.seeAll)).setText(more.title);
                                    viewInflate.findViewById(R.id.seeAll).setVisibility(View.VISIBLE);
                                    viewInflate.findViewById(R.id.seeAll).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getActivity(), AllReleaseActivity.class);
                                            intent.putExtra("more", more);
                                            intent.putExtra("palavra", searchBinding.searchvalue.getText().toString());
                                            intent.putExtra("idLast", idLastTrack);
                                            startActivity(intent);
                                        }
                                    });
                                }


                            }


                        } else if (jsonObject.getString("type").equalsIgnoreCase("playlist")) {

                            playLists = new ArrayList<>();
                            titleFont1.setText(jsonObject.getString("title"));
                            JSONArray track = new JSONArray(jsonObject.getString("data"));

                            // Each playlist is given base_files, and the last one's id becomes
                            // idLastPlaylist, which the see-all link sends.
                            for (int y = 0; y < track.length(); y++) {
                                PlayList playList = new Gson().fromJson(track.getString(y), PlayList.class);
                                playList.setBase_files(utilizador.getBase_files());
                                playLists.add(playList);
                                idLastPlaylist = playList.getIdplaylist();
                            }

                            if (playLists.size() > 0) {
                                isPlaylistfound = true;
                                viewInflate.findViewById(R.id.containerPlayList).setVisibility(View.VISIBLE);
                            }
                            rvContent.setAdapter(new AdapterPlayListsSearch(getActivity(), playLists));

                            if (playLists.size() < 10) {

                            } else {
                                if (jsonObject.has("more")) {
                                    final More more = new Gson().fromJson(jsonObject.getString("more"), More.class);
                                    ((TextView) viewInflate.findViewById(R.id.seeAll)).setText(more.title);
                                    viewInflate.findViewById(R.id.seeAll).setVisibility(View.VISIBLE);
                                    viewInflate.findViewById(R.id.seeAll).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getActivity(), AllReleaseActivity.class);
                                            intent.putExtra("more", more);
                                            intent.putExtra("palavra", searchBinding.searchvalue.getText().toString());
                                            intent.putExtra("idLast", idLastPlaylist);
                                            startActivity(intent);
                                        }
                                    });
                                }


                            }


                        } else if (jsonObject.getString("type").equalsIgnoreCase("label")) {
                            rvContent.addItemDecoration(new DecorationInicio(38));
                            labels = new ArrayList<>();
                            titleFont1.setText(jsonObject.getString("title"));
                            JSONArray labelArray = new JSONArray(jsonObject.getString("data"));

                            for (int y = 0; y < labelArray.length(); y++) {
                                Labels label = new Gson().fromJson(labelArray.getString(y), Labels.class);
                                label.setBase_files(utilizador.getBase_files());
                                labels.add(label);
                                idLastLabel = label.getId();
                            }

                            if (labels.size() > 0) {
                                // A non-empty label section sets isAlbunfound. Only the combined
                                // check after the loop reads these flags, so it still counts as a
                                // match.
                                isAlbunfound = true;
                                viewInflate.findViewById(R.id.containerPlayList).setVisibility(View.VISIBLE);
                            }
                            rvContent.setAdapter(new AdapterLabels(getActivity(), labels));

                            if (labels.size() < 10) {

                            } else {
                                if (jsonObject.has("more")) {
                                    final More more = new Gson().fromJson(jsonObject.getString("more"), More.class);
                                    ((TextView) viewInflate.findViewById(R.id.seeAll)).setText(more.title);
                                    viewInflate.findViewById(R.id.seeAll).setVisibility(View.VISIBLE);
                                    viewInflate.findViewById(R.id.seeAll).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getActivity(), AllReleaseActivity.class);
                                            intent.putExtra("more", more);
                                            intent.putExtra("palavra", searchBinding.searchvalue.getText().toString());
                                            intent.putExtra("idLast", idLastLabel);
                                            startActivity(intent);
                                        }
                                    });
                                }


                            }


                        } else if (jsonObject.getString("type").equalsIgnoreCase("artist")) {
                            rvContent.addItemDecoration(new DecorationInicio(38));
                            artistas = new ArrayList<>();
                            titleFont1.setText(jsonObject.getString("title"));
                            JSONArray labelArray = new JSONArray(jsonObject.getString("data"));

                            for (int y = 0; y < labelArray.length(); y++) {
                                Artista artist = new Gson().fromJson(labelArray.getString(y), Artista.class);
                                artist.setBase_files(utilizador.getBase_files());
                                artistas.add(artist);
                                // Each artist's getId value overwrites idLastArtist, so the last
                                // artist in the section is the one sent by the see-all link.
                                idLastArtist = artist.getId();
                            }

                            if (artistas.size() > 0) {
                                isArtistfound = true;
                                viewInflate.findViewById(R.id.containerPlayList).setVisibility(View.VISIBLE);
                            }
                            rvContent.setAdapter(new AdapterArtistas(getActivity(), artistas, false));

                            if (artistas.size() < 10) {

                            } else {
                                if (jsonObject.has("more")) {
                                    final More more = new Gson().fromJson(jsonObject.getString("more"), More.class);
                                    ((TextView) viewInflate.findViewById(R.id.seeAll)).setText(more.title);
                                    viewInflate.findViewById(R.id.seeAll).setVisibility(View.VISIBLE);
                                    viewInflate.findViewById(R.id.seeAll).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(getActivity(), AllReleaseActivity.class);
                                            intent.putExtra("more", more);
                                            intent.putExtra("palavra", searchBinding.searchvalue.getText().toString());
                                            intent.putExtra("idLast", idLastArtist);
                                            startActivity(intent);
                                        }
                                    });
                                }


                            }


                        }

                        // The row is added even for an empty section, and containerPlayList is
                        // then left as the layout defines it.
                        searchBinding.lnbox1.addView(viewInflate);


                    }
                    searchBinding.loading.setVisibility(View.GONE);
                    searchBinding.internetconnetion.nonono.setVisibility(View.GONE);
                    searchBinding.lnbox1.setVisibility(View.VISIBLE);

                    // The no-result view is shown only after every section has been added and none
                    // of the five flags was set. For example, a reply holding a single empty album
                    // section shows it.
                    if (isArtistfound || isAlbunfound || isPlaylistfound || isTrackfound || isLabelfound) {
                    } else {
                        searchBinding.noResult.setVisibility(View.VISIBLE);
                    }


                } else {
                    // An empty section array shows the connection view rather than the no-result
                    // view.
                    searchBinding.loading.setVisibility(View.GONE);
                    searchBinding.internetconnetion.nonono.setVisibility(View.VISIBLE);
                }


            } catch (Exception e) {
                // A parse error or a missing key hides the loading view, but any rows already
                // added for earlier sections stay in lnbox1.
                searchBinding.loading.setVisibility(View.GONE);
                e.printStackTrace();
            }


        } else if (response.code() == 500) {
            searchBinding.loading.setVisibility(View.GONE);
            searchBinding.noResult.setVisibility(View.VISIBLE);
        } else if (response.code() == 400) {
            searchBinding.loading.setVisibility(View.GONE);
            searchBinding.noResult.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the hint sections shown while the query box is empty. Only playlist sections get a
     * filled two-column grid, and each section's row is appended to lnbox1 without clearing it
     * first. Failures and parse errors are ignored, which leaves the container as it was.
     */
    private void searchHint() {
        // Taking a new number here makes a pending search reply stale, and a search started later
        // makes this hint reply stale in turn.
        final int request = ++lastRequest;
        ServiceGenerator.getApiNode().getSearchHint(app.AuthorizationNode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (request != lastRequest) return;

                try {
                    JSONObject jsonObject1 = new JSONObject(response.body().string());
                    // Unlike the search reply, section is read from the top level of the body
                    // rather than from inside data.
                    JSONArray jsonArray = new JSONArray(jsonObject1.getString("section"));

                    TextView titleFont1;
                    RecyclerView rvContent;
                    // gradient colours for the hint playlist cards
                    ArrayList<String> colorStart = new ArrayList<>();
                    colorStart.add("#60369E");
                    colorStart.add("#143D7A");
                    colorStart.add("#0D65AB");
                    colorStart.add("#6346A8");
                    colorStart.add("#405EEB");
                    colorStart.add("#FDA471");
                    colorStart.add("#0D5484");

                    // colorEnd pairs with colorStart index by index, and both lists must keep the
                    // same length because index y is read from each.
                    ArrayList<String> colorEnd = new ArrayList<>();
                    colorEnd.add("#ED5B62");
                    colorEnd.add("#F96F73");
                    colorEnd.add("#45ECCE");
                    colorEnd.add("#F846A0");
                    colorEnd.add("#BA54CE");
                    colorEnd.add("#27E7AD");
                    colorEnd.add("#FC5391");

                    for (int x = 0; x < jsonArray.length(); x++) {
                        final JSONObject jsonObject = jsonArray.getJSONObject(x);
                        View viewInflate = getLayoutInflater().inflate(R.layout.row_home_content, null);
                        titleFont1 = (TextView) viewInflate.findViewById(R.id.titleFont1);
                        rvContent = (RecyclerView) viewInflate.findViewById(R.id.rv_content);
                        rvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
                        rvContent.setNestedScrollingEnabled(false);


                        if (jsonObject.getString("type").equalsIgnoreCase("playlist")) {
                            playLists = new ArrayList<>();
                            titleFont1.setText(jsonObject.getString("title"));
                            JSONArray track = new JSONArray(jsonObject.getString("data"));

                            for (int y = 0; y < track.length(); y++) {
                                PlayList playList = new Gson().fromJson(track.getString(y), PlayList.class);
                                playList.setBase_files(utilizador.getBase_files());

                                // Items 0 to 6 take the palette pair at their own index. From item
                                // 7 on, both lists are reshuffled for every item and the pair is
                                // taken from fixed indices 2 and 0, so those pairings are random
                                // and can repeat.
                                if (y < colorStart.size()) {
                                    playList.setColorStart(colorStart.get(y));
                                    playList.setColorEnd(colorEnd.get(y));
                                } else {
                                    // past the fixed palette, pick from shuffled colours
                                    Collections.shuffle(colorStart);
                                    Collections.shuffle(colorEnd);
                                    playList.setColorStart(colorStart.get(2));
                                    playList.setColorEnd(colorEnd.get(0));
                                }

                                playLists.add(playList);
                                idLastPlaylist = playList.getIdplaylist();
                            }

                            // An empty playlist section gets no adapter, and sections of other
                            // types also add a row without one.
                            if (playLists.size() > 0) {
                                viewInflate.findViewById(R.id.containerPlayList).setVisibility(View.VISIBLE);
                                rvContent.setAdapter(new AdapterSearchHint(getContext(), playLists));
                            }


                        }

                        searchBinding.lnbox1.addView(viewInflate);


                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }


    @Override
    public void TaskDone(String result, int taskNumber) {

    }

    @Override
    public void onClick(View view) {
        // Retries from the connection view: it hides that view's root, shows loading and runs
        // search() with the text still in the box. The empty-string event is posted only when the
        // network is reported connected.
        if (view.getId() == R.id.internetconnetion) {
            searchBinding.internetconnetion.getRoot().setVisibility(View.GONE);
            searchBinding.loading.setVisibility(View.VISIBLE);
            if (app.isNetworkConnected()) {
                EventBus.getDefault().post("");
            }
            search();
        }
    }

    /**
     * Sets item insets for the result lists. The left inset is the constructor value, right and
     * bottom are 16, and top is 16 for every item except the first, which gets 0. With 38, the
     * first item gets (38, 0, 16, 16) and each later item gets (38, 16, 16, 16).
     */
    private class DecorationInicio extends RecyclerView.ItemDecoration {

        /**
         * Although the field is named mBottomOffset, it is applied as the left inset.
         */
        private int mBottomOffset;

        public DecorationInicio(int mBottomOffset) {
            this.mBottomOffset = mBottomOffset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int dataSize = state.getItemCount();
            int position = parent.getChildPosition(view);
            if (dataSize > 0 && position == 0) {
                outRect.set(mBottomOffset, 0, 16, 16);
            } else {
                outRect.set(mBottomOffset, 16, 16, 16);
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order matters here. The user is loaded first because its base URL is written into
        // ServiceGenerator.BASE_URL before any request is sent. app must also be set before
        // searchHint, which reads app.AuthorizationNode at once.
        searchBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false);
        searchBinding.setAcao(this);

        databaseHandler = new DatabaseHandler(getActivity());
        utilizador = databaseHandler.getUserInfoDecoded();

        serviceGenerator = ServiceGenerator.getInstance();
        ServiceGenerator.BASE_URL = utilizador.getBase_url();

        app = (App) getActivity().getApplication();
        acao();
        Glide.with(getActivity()).load(R.drawable.muska_loading2).into(searchBinding.loading);

        // Hints are requested at once so the empty screen has content before any search.
        searchHint();

        return searchBinding.getRoot();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check makes this do nothing when onPause has already unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * EventBus delivers Track events here while the fragment is registered, between onResume and
     * onPause. Each event opens the options pop-up and rebinds every action to the new track,
     * replacing the listeners set by earlier events.
     */
    public void onEvent(final Track track) {
        searchBinding.popuUp.contentAll.setVisibility(View.VISIBLE);
        searchBinding.popuUp.contentAll.findViewById(R.id.reportProblem).setVisibility(View.GONE);
        // An empty click listener makes the pop-up background consume taps, so they do not reach
        // the views behind it.
        searchBinding.popuUp.contentAll.setOnClickListener(v -> {
        });

        final ArrayList<Object> objectArrayList = new ArrayList<>();
        objectArrayList.add(track);

        // A close CloseButtonBar event is posted when a play queue is non-empty: allMusicAlbs if
        // it exists, otherwise tracksSuffle. close2 posts the matching open event under the same
        // test.
        if (app.allMusicAlbs != null) {
            if (app.allMusicAlbs.size() > 0) {
                EventBus.getDefault().post(new CloseButtonBar("close"));
            }
        } else {
            if (app.tracksSuffle != null && app.tracksSuffle.size() > 0) {
                EventBus.getDefault().post(new CloseButtonBar("close"));
            }
        }


        searchBinding.popuUp.deleteTrack.setVisibility(View.GONE);

        searchBinding.popuUp.addplaylist2.setOnClickListener(v -> {

            Intent intent = new Intent(getActivity(), CreatePlaylistActivity.class);
            // The track is sent as a one-element list under the objeto extra.
            intent.putExtra("objeto", objectArrayList);
            startActivity(intent);
            searchBinding.popuUp.contentAll.setVisibility(View.GONE);

        });

        searchBinding.popuUp.suggest.setOnClickListener(v -> {

        });


        searchBinding.popuUp.goToastistapage.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ArtistProfileActivity.class);
            intent.putExtra("artist", track.getArtist());
            startActivity(intent);
        });

        searchBinding.popuUp.puShare.setOnClickListener(v -> {

        });

        searchBinding.popuUp.goToAlbum.setOnClickListener(v -> {
            // Builds a minimal Realise from the track's album and artist. If the album or artist
            // is missing, the exception is caught inside the try and logged, and the pop-up stays
            // open with no navigation.
            Realise realise = new Realise();
            Artista artist = new Artista();
            try {
                artist.setNome(track.getArtist().getName());
                artist.setImage(track.getArtist().getImage());
                artist.setBase_files(utilizador.getBase_files());
                realise.setIdlancamento(track.getAlbum().getId());
                realise.setCapaLancamento(track.getAlbum().getImage());
                realise.setName(track.getAlbum().getName());
                realise.setType(track.getAlbum().getType());
                realise.setArtists(track.getArtist());
                Intent intent = new Intent(getActivity(), AlbumPageActivity.class);
                intent.putExtra("objeto", realise);
                startActivity(intent);
                searchBinding.popuUp.contentAll.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        searchBinding.popuUp.close2.setOnClickListener(view -> {

            if (app.allMusicAlbs != null) {
                if (app.allMusicAlbs.size() > 0) {
                    EventBus.getDefault().post(new CloseButtonBar("open"));
                }
            } else if (app.tracksSuffle != null && app.tracksSuffle.size() > 0) {
                EventBus.getDefault().post(new CloseButtonBar("open"));
            }


            searchBinding.popuUp.contentAll.setVisibility(View.GONE);

        });


        searchBinding.popuUp.addUpnext.setOnClickListener(v -> {

            // Queuing is allowed when the user has access, has a subscription or is a tester;
            // otherwise the no-subscription dialog is shown. In both cases the pop-up closes
            // afterwards.
            if (utilizador.getSubscription().isAccess() || utilizador.getSubscription().isSubscription() || utilizador.getIs_tester() == 1) {
                // With an empty queue, the track becomes the whole queue at position 0. Its index
                // in the latest search's tracks list is then posted as EnventPosition, and nothing
                // is posted if the track is not in that list.
                if (app.allMusicAlbs.size() <= 0) {
                    app.SONG_NUMBER_POSITION = 0;
                    app.allMusicAlbs = new ArrayList<>();
                    app.allMusicAlbs.add(track);
                    for (int x = 0; x < tracks.size(); x++) {
                        if (tracks.get(x).getIdTrack().equalsIgnoreCase(track.getIdTrack())) {
                            EventBus.getDefault().post(new EnventPosition(x));
                            break;
                        }
                    }


                } else {
                    track.setUpnextAdd(true);
                    // Otherwise the track is marked as up-next and inserted right after the
                    // current song; for example, it goes in at position 3 while song 2 plays. When
                    // NEXT_RANDOM is set, the shuffled queue gets it at the same index.
                    app.allMusicAlbs.add(app.SONG_NUMBER_POSITION + 1, track);
                    if (app.NEXT_RANDOM) {
                        app.tracksSuffle.add(app.SONG_NUMBER_POSITION + 1, track);
                    }
                    Toast.makeText(getContext(), getResources().getString(R.string.musicadded), Toast.LENGTH_LONG).show();
                }


            } else {
                app.DialogNoSubscrition(getActivity());
            }

            searchBinding.popuUp.contentAll.setVisibility(View.GONE);

        });


    }


    @Override
    public void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onResume() {
        // Registering here and unregistering in onPause limits Track events to the time the
        // fragment is in the foreground.
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


}
