/*
 * Builds the signed-in user's profile screen from a local database record and two node API calls.
 * onCreateView must run first, because it creates the binding and loads the user. It then reads
 * the node token from shared preferences before it enqueues getProfileData, getUserCount and a
 * permission check. getProfileData hands the response body to setData, which rebuilds every
 * horizontal content row in lnbox from the "section" array. acao, setData and the downloads-screen
 * result all rebuild the row of downloaded releases and playlists from DatabaseHandler.
 * Pull-to-refresh and the retry panel call the same request methods again, and results from child
 * activities update the shared playlist list or the bound user.
 */
package com.cytetec.muska.fragment;

import static android.app.Activity.RESULT_OK;
import static android.graphics.Color.BLACK;
import static android.graphics.Color.WHITE;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.AllReleaseActivity;
import com.cytetec.muska.ChatActivity;
import com.cytetec.muska.EditProfileActivity;
import com.cytetec.muska.Interface.MusicOffline;
import com.cytetec.muska.ListItemsActivity;
import com.cytetec.muska.R;
import com.cytetec.muska.SettingsActivity;
import com.cytetec.muska.SubscriptionPlanActivity;
import com.cytetec.muska.adapter.AdapterArtistas;
import com.cytetec.muska.adapter.AdapterFollwedPlayLists;
import com.cytetec.muska.adapter.AdapterLabel;
import com.cytetec.muska.adapter.AdapterMusicOffline;
import com.cytetec.muska.adapter.AdapterRealise;
import com.cytetec.muska.adapter.AdapterTrackProfile;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivityProfileBinding;
import com.cytetec.muska.object.Artista;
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
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click handler for the bound layout: onCreateView passes this instance to the binding
 * through setAcao, and onClick dispatches on the clicked view's id.
 */
@SuppressLint("NotifyDataSetChanged")
public class FragmentProfile extends Fragment implements View.OnClickListener {


    /**
     * Created in onCreateView; every method and callback below dereferences it, so none of them
     * may run before onCreateView.
     */
    private ActivityProfileBinding activityProfileBinding;
    private ArrayList<RecyclerView> recyclerViews = new ArrayList<>();
    /**
     * playLists is replaced by each playlist section in setData; myplayLists holds a copy of the
     * first section's playlists and backs adapterFollwedPlayLists, so onActivityResult can remove
     * an edited playlist from what that row shows.
     */
    private ArrayList<PlayList> playLists, myplayLists = new ArrayList<>();
    private ArrayList<Track> tracks;
    private ArrayList<Artista> artistas;
    private ArrayList<Realise> realises;
    private ArrayList<Labels> labels;
    /**
     * Set only when section 0 of the profile response has type playlist; onActivityResult calls
     * notifyDataSetChanged on it after removing an item.
     */
    private AdapterFollwedPlayLists adapterFollwedPlayLists;
    /**
     * This field is assigned only by the downloads-screen result (request 250); the local lists
     * with the same name in acao and setData do not touch it, and setData's error path checks it.
     */
    private ArrayList<MusicOffline> arrayList;

    /**
     * Each id holds the id of the last non-null element parsed for its section type, and
     * typeLastRealise holds the type of the last album parsed. The "see all" listeners read these
     * fields when clicked, so a later section of the same type overwrites the value an earlier
     * section's link sends.
     */
    private String idLastArtist, idLastLabel, idLastRealise, typeLastRealise, idLastPlaylist, idLastTrack;
    private Utilizador utilizador;
    private ServiceGenerator serviceGenerator;
    /**
     * Obtained from the activity in onCreateView; it supplies the language, the node token, the
     * network check and the flags that gate the downloaded-track checks.
     */
    private App app;
    private DatabaseHandler databaseHandler;

    public FragmentProfile() {
        // Required empty public constructor
    }

    /**
     * Installs the pull-to-refresh action and sets up the downloaded row; it fills that row only
     * if the database has at least one downloaded release or playlist for the user. onCreateView
     * calls it right after getProfileData, which only enqueues its request, so this runs before
     * the profile response arrives.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void acao() {
        try {
            // The EventBus post happens only when the network check passes, but both requests are
            // sent either way; their failure callbacks hide the loader.
            activityProfileBinding.srlHome.setOnRefreshListener(() -> {
                if (app.isNetworkConnected()) {
                    // Posts a new String object on the default EventBus; what it triggers depends
                    // on the subscribers registered for that type.
                    EventBus.getDefault().post(new String());
                }
                getProfileData();
                // Follower and playlist counts come from this separate request, which reaches the
                // same TextViews that setData may also write.
                getUserCount();
            });

            activityProfileBinding.recyclerViewDownloaded.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            // With an offset of 38, only the first downloaded card gets a 38 px inset on its left
            // edge; the others get none.
            activityProfileBinding.recyclerViewDownloaded.addItemDecoration(new DecorationPerfil(38));

            try {
                // Releases are checked before playlists. checkRealiseHasTrack and
                // checkPlaylistHasTrack are skipped while the matching app flag is set, and the
                // lists are queried again after those checks so the row reflects their effect.
                if (databaseHandler.getRealise(utilizador.getIdutilizador()).size() > 0 || databaseHandler.getPlaylist(utilizador.getIdutilizador()).size() > 0) {
                    if (!app.isServiceAlbun) {
                        databaseHandler.checkRealiseHasTrack(utilizador.getIdutilizador());
                    }
                    if (!app.isServicePlaylist) {
                        databaseHandler.checkPlaylistHasTrack(utilizador.getIdutilizador());
                    }
                    activityProfileBinding.loading.setVisibility(View.GONE);
                    activityProfileBinding.containerDownloaded.setVisibility(View.VISIBLE);
                    // Releases are added first and playlists second, so downloaded releases appear
                    // before downloaded playlists in the horizontal row.
                    ArrayList<MusicOffline> arrayList = new ArrayList<>();
                    arrayList.addAll(databaseHandler.getRealise(utilizador.getIdutilizador()));
                    arrayList.addAll(databaseHandler.getPlaylist(utilizador.getIdutilizador()));
                    activityProfileBinding.recyclerViewDownloaded.setAdapter(new AdapterMusicOffline(getActivity(), arrayList));

                }
            } catch (Exception e) {
                // If a database call throws, the downloaded container keeps whatever visibility it
                // already had.
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Renders content as an 800 by 800 QR code, mapping each set module of the matrix to a BLACK
     * pixel and each clear one to WHITE. Pixels are stored row by row, so with w = 800 the point x
     * = 5, y = 2 lands at index 2 * 800 + 5 = 1605. Width and height are read back from the matrix
     * instead of being assumed.
     */
    private Bitmap encodeAsBitmap(String content) throws WriterException {
        BitMatrix result = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 800, 800);
        int w = result.getWidth();
        int h = result.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }
        // ARGB_8888 stores a full 32-bit colour per pixel, which matches the int colour values
        // written into the array.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    // Register the launcher and result handler
    private final ActivityResultLauncher<ScanOptions> barcodeLauncher = registerForActivityResult(new ScanContract(),
            result -> app.handleScanResult(getActivity(), result));

    /**
     * Requests the profile sections with the app language and the node token. Success goes to
     * setData. An error body is shown as a long toast. A transport failure is logged, and the
     * loader and refresh spinner are stopped.
     */
    private void getProfileData() {
        // The enqueue below is asynchronous; its callbacks run when the response or failure
        // arrives.
        App app = this.app;
        // app.AuthorizationNode must already hold the token read from preferences in onCreateView,
        // or the request is sent with an empty token.
        ServiceGenerator.getApiNode().getMyProfileNode(app.lingua, app.AuthorizationNode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Stopping the loader and the refresh spinner is left to setData on this path.
                    setData(response.body());
                } else {
                    try {
                        // errorBody().string() consumes the error body; an IOException while
                        // reading it is only logged.
                        Toast.makeText(getActivity(), response.errorBody().string(), Toast.LENGTH_LONG).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                activityProfileBinding.loading.setVisibility(View.GONE);
                activityProfileBinding.srlHome.setRefreshing(false);
            }
        });
    }

    /**
     * Fetches follower, following and playlist counts for the stored user id. The body is expected
     * to have the form {"follow":{"following":"3","followers":"7"},"playlistCount":"2"}, which
     * puts 3, 7 and 2 into the three counters. A null body, such as on an HTTP error, or any
     * missing key throws inside the try, and the catch shows "0" in all three.
     */
    private void getUserCount() {
        ServiceGenerator.getApiNode().getUserCount(utilizador.getIdutilizador(), app.AuthorizationNode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The stats line and loader are updated before parsing, so they change even
                    // when parsing then fails.
                    activityProfileBinding.line1.setVisibility(View.VISIBLE);
                    activityProfileBinding.loading.setVisibility(View.GONE);
                    // The body string can be read only once, so it is parsed straight into a
                    // JSONObject here.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    JSONObject jsonObjectFollow = jsonObject.getJSONObject("follow");
                    activityProfileBinding.following.setText(jsonObjectFollow.getString("following"));
                    activityProfileBinding.follownum.setText(jsonObjectFollow.getString("followers"));
                    activityProfileBinding.playlistnum.setText(jsonObject.getString("playlistCount"));
                } catch (Exception e) {
                    e.printStackTrace();
                    activityProfileBinding.line1.setVisibility(View.VISIBLE);
                    activityProfileBinding.loading.setVisibility(View.GONE);
                    activityProfileBinding.following.setText("0");
                    activityProfileBinding.follownum.setText("0");
                    activityProfileBinding.playlistnum.setText("0");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a transport failure the counters keep their current text instead of being
                // reset to "0".
                t.printStackTrace();
                activityProfileBinding.line1.setVisibility(View.VISIBLE);
                activityProfileBinding.loading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Renders the profile response. It first stops the loader and refresh spinner and clears
     * lnbox, so a refresh replaces the rows instead of appending to them. It then refreshes the
     * downloaded row from the database and builds one horizontal row per entry of the "section"
     * array. Each section needs "type", "title" and "data"; "more", "playlistCount" and
     * "followers" are optional.
     */
    private void setData(ResponseBody response) {
        activityProfileBinding.loading.setVisibility(View.GONE);
        activityProfileBinding.line1.setVisibility(View.VISIBLE);
        activityProfileBinding.srlHome.setRefreshing(false);
        if (activityProfileBinding.lnbox != null && activityProfileBinding.lnbox.getChildCount() > 0) {
            activityProfileBinding.lnbox.removeAllViews();
        }

        // Repeats acao's downloaded-row logic so each successful profile load also picks up
        // downloads made since the screen opened.
        try {
            if (databaseHandler.getRealise(utilizador.getIdutilizador()).size() > 0 || databaseHandler.getPlaylist(utilizador.getIdutilizador()).size() > 0) {
                if (!app.isServiceAlbun) {
                    databaseHandler.checkRealiseHasTrack(utilizador.getIdutilizador());
                }
                if (!app.isServicePlaylist) {
                    databaseHandler.checkPlaylistHasTrack(utilizador.getIdutilizador());
                }

                activityProfileBinding.loading.setVisibility(View.GONE);
                activityProfileBinding.containerDownloaded.setVisibility(View.VISIBLE);
                ArrayList<MusicOffline> arrayList = new ArrayList<>();
                arrayList.addAll(databaseHandler.getRealise(utilizador.getIdutilizador()));
                arrayList.addAll(databaseHandler.getPlaylist(utilizador.getIdutilizador()));
                activityProfileBinding.recyclerViewDownloaded.setAdapter(new AdapterMusicOffline(getActivity(), arrayList));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // getString on "section" returns the array's JSON text, which is then parsed again as
            // a JSONArray; each element is handled the same way below.
            JSONObject jsonArray = new JSONObject(response.string());
            JSONArray jsonArray1 = new JSONArray(jsonArray.getString("section"));
            for (int section = 0; section < jsonArray1.length(); section++) {
                JSONObject jsonObject = new JSONObject(jsonArray1.getString(section));
                // Counts found in any section overwrite what getUserCount wrote, so whichever of
                // the two responses arrives last decides what the counters show.
                if (jsonObject.has("playlistCount") || jsonObject.has("followers")) {
                    if (jsonObject.has("playlistCount"))
                        activityProfileBinding.playlistnum.setText(jsonObject.getString("playlistCount"));
                    if (jsonObject.has("followers"))
                        activityProfileBinding.follownum.setText(jsonObject.getString("followers"));
                }

                recyclerViews = new ArrayList<>();
                // Each section gets its own inflated row_home_content view, which holds a title,
                // an initially hidden containerPlayList, a seeAll link and the rv_content list.
                View view = getLayoutInflater().inflate(R.layout.row_home_content, null);
                final TextView textViewTitle = (TextView) view.findViewById(R.id.titleFont1);
                final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_content);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                // With an offset of 38, only the first card of the row gets a 38 px left inset.
                recyclerView.addItemDecoration(new DecorationInicio(38));
                recyclerView.setNestedScrollingEnabled(false);
                // Stays null when the type matches none of the five cases, so the row is still
                // added with its title left unset and no adapter.
                RecyclerView.Adapter adapter = null;

                // The type is compared ignoring case, so "Playlist" and "PLAYLIST" both take this
                // branch.
                if (jsonObject.getString("type").equalsIgnoreCase("playlist")) {
                    playLists = new ArrayList<>();
                    // The one-element array lets the anonymous click listener read the More value
                    // assigned after the listener's variable is declared.
                    final More[] more = new More[1];
                    textViewTitle.setText(jsonObject.getString("title"));
                    JSONArray elements = new JSONArray(jsonObject.getString("data"));
                    for (int jsonObjectEl = 0; jsonObjectEl < elements.length(); jsonObjectEl++) {
                        // Null entries in "data" are skipped; each remaining entry's JSON text is
                        // mapped by Gson into a PlayList and given the user's base_files value.
                        if (!elements.isNull(jsonObjectEl)) {
                            PlayList playList = new Gson().fromJson(elements.getString(jsonObjectEl), PlayList.class);
                            playList.setBase_files(utilizador.getBase_files());
                            playLists.add(playList);
                            idLastPlaylist = playList.getIdplaylist();

                        }
                    }

                    // The row's content container is shown only when at least one playlist was
                    // parsed.
                    if (playLists.size() > 0) {
                        view.findViewById(R.id.containerPlayList).setVisibility(View.VISIBLE);
                    }

                    // The "see all" link is configured only when the section has 15 or more items
                    // and a "more" object; with 14 items the link keeps its layout state and gets
                    // no listener.
                    if (playLists.size() >= 15 && jsonObject.has("more")) {
                        more[0] = new Gson().fromJson(jsonObject.getString("more"), More.class);
                        TextView textViewSeeAll = (TextView) view.findViewById(R.id.seeAll);
                        textViewSeeAll.setText(more[0].title);
                        view.findViewById(R.id.seeAll).setVisibility(View.GONE);
                        view.findViewById(R.id.seeAll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), AllReleaseActivity.class);
                                intent.putExtra("more", more[0]);
                                intent.putExtra("idLast", idLastPlaylist);
                                startActivity(intent);
                            }
                        });
                    }
                    // Only when the first section is a playlist section are myplayLists and
                    // adapterFollwedPlayLists replaced. The copy lets onActivityResult remove
                    // items from the list that the first row's adapter shows.
                    if (section == 0) {
                        myplayLists = new ArrayList<>();
                        myplayLists.addAll(playLists);
                        adapterFollwedPlayLists = new AdapterFollwedPlayLists(getActivity(), myplayLists);
                        adapter = adapterFollwedPlayLists;
                    } else
                        adapter = new AdapterFollwedPlayLists(getActivity(), playLists);

                } else if (jsonObject.getString("type").equalsIgnoreCase("track")) {
                    tracks = new ArrayList<>();
                    textViewTitle.setText(jsonObject.getString("title"));
                    final More[] more = new More[1];
                    JSONArray elements = new JSONArray(jsonObject.getString("data"));
                    for (int jsonObjectEl = 0; jsonObjectEl < elements.length(); jsonObjectEl++) {
                        if (!elements.isNull(jsonObjectEl)) {
                            Track track = new Gson().fromJson(elements.getString(jsonObjectEl), Track.class);
                            // Tracks without an album are dropped, because id_type and typeAlbum
                            // are copied from the album; idLastTrack therefore only tracks kept
                            // tracks.
                            if (track.getAlbum() == null) continue;
                            track.setId_type(track.getAlbum().getId());
                            track.setTypeAlbum(track.getAlbum().getType());
                            track.setBase_files(utilizador.getBase_files());
                            tracks.add(track);
                            idLastTrack = track.getIdTrack();
                        }
                    }


                    if (tracks.size() > 0) {
                        view.findViewById(R.id.containerPlayList).setVisibility(View.VISIBLE);
                    }
                    if (tracks.size() >= 15 && jsonObject.has("more")) {
                        more[0] = new Gson().fromJson(jsonObject.getString("more"), More.class);
                        TextView textViewSeeAll = (TextView) view.findViewById(R.id.seeAll);
                        textViewSeeAll.setText(more[0].title);

                        view.findViewById(R.id.seeAll).setVisibility(View.GONE);
                        view.findViewById(R.id.seeAll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), AllReleaseActivity.class);
                                intent.putExtra("more", more[0]);
                                intent.putExtra("idLast", idLastTrack);
                                startActivity(intent);
                            }
                        });
                    }
                    // The track adapter also receives the user object, unlike the other section
                    // adapters.
                    adapter = new AdapterTrackProfile(getActivity(), tracks, utilizador);

                } else if (jsonObject.getString("type").equalsIgnoreCase("artist")) {
                    artistas = new ArrayList<>();
                    textViewTitle.setText(jsonObject.getString("title"));
                    final More[] more = new More[1];
                    JSONArray elements = new JSONArray(jsonObject.getString("data"));
                    for (int jsonObjectEl = 0; jsonObjectEl < elements.length(); jsonObjectEl++) {
                        if (!elements.isNull(jsonObjectEl)) {
                            Artista artista = new Gson().fromJson(elements.getString(jsonObjectEl), Artista.class);
                            artista.setBase_files(utilizador.getBase_files());
                            artistas.add(artista);
                            idLastArtist = artista.getId();

                        }
                    }
                    if (artistas.size() > 0) {
                        view.findViewById(R.id.containerPlayList).setVisibility(View.VISIBLE);
                    }
                    if (artistas.size() >= 15 && jsonObject.has("more")) {
                        more[0] = new Gson().fromJson(jsonObject.getString("more"), More.class);
                        TextView textViewSeeAll = (TextView) view.findViewById(R.id.seeAll);
                        textViewSeeAll.setText(more[0].title);
                        view.findViewById(R.id.seeAll).setVisibility(View.GONE);
                        view.findViewById(R.id.seeAll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), AllReleaseActivity.class);
                                intent.putExtra("more", more[0]);
                                intent.putExtra("idLast", idLastArtist);
                                startActivity(intent);
                            }
                        });
                    }
                    adapter = new AdapterArtistas(getActivity(), artistas, Boolean.TRUE);
                } else if (jsonObject.getString("type").equalsIgnoreCase("album")) {
                    realises = new ArrayList<>();
                    textViewTitle.setText(jsonObject.getString("title"));
                    final More[] more = new More[1];
                    JSONArray elements = new JSONArray(jsonObject.getString("data"));
                    for (int jsonObjectEl = 0; jsonObjectEl < elements.length(); jsonObjectEl++) {
                        if (!elements.isNull(jsonObjectEl)) {
                            Realise realise = new Gson().fromJson(elements.getString(jsonObjectEl), Realise.class);
                            realise.setBase_files(utilizador.getBase_files());
                            realises.add(realise);
                            // Albums record both the id and the type of the last entry; the type
                            // is sent as the typeLastRealise extra.
                            idLastRealise = realise.getIdlancamento();
                            typeLastRealise = realise.getTypes();
                        }
                    }
                    if (realises.size() > 0) {
                        view.findViewById(R.id.containerPlayList).setVisibility(View.VISIBLE);
                    }
                    if (realises.size() >= 15 && jsonObject.has("more")) {
                        more[0] = new Gson().fromJson(jsonObject.getString("more"), More.class);
                        TextView textViewSeeAll = (TextView) view.findViewById(R.id.seeAll);
                        textViewSeeAll.setText(more[0].title);
                        view.findViewById(R.id.seeAll).setVisibility(View.GONE);
                        view.findViewById(R.id.seeAll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), AllReleaseActivity.class);
                                intent.putExtra("more", more[0]);
                                intent.putExtra("idLast", idLastRealise);
                                intent.putExtra("typeLastRealise", typeLastRealise);
                                startActivity(intent);
                            }
                        });
                    }
                    adapter = new AdapterRealise(getActivity(), realises, Boolean.TRUE);
                } else if (jsonObject.getString("type").equalsIgnoreCase("label")) {
                    labels = new ArrayList<>();
                    textViewTitle.setText(jsonObject.getString("title"));
                    final More[] more = new More[1];
                    JSONArray elements = new JSONArray(jsonObject.getString("data"));
                    for (int jsonObjectEl = 0; jsonObjectEl < elements.length(); jsonObjectEl++) {
                        if (!elements.isNull(jsonObjectEl)) {
                            Labels label = new Gson().fromJson(elements.getString(jsonObjectEl), Labels.class);
                            label.setBase_files(utilizador.getBase_files());
                            labels.add(label);
                            idLastLabel = label.getId();
                        }
                    }

                    if (labels.size() > 0) {
                        view.findViewById(R.id.containerPlayList).setVisibility(View.VISIBLE);
                    }
                    if (labels.size() >= 15 && jsonObject.has("more")) {
                        more[0] = new Gson().fromJson(jsonObject.getString("more"), More.class);
                        TextView textViewSeeAll = (TextView) view.findViewById(R.id.seeAll);
                        textViewSeeAll.setText(more[0].title);
                        view.findViewById(R.id.seeAll).setVisibility(View.GONE);
                        view.findViewById(R.id.seeAll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(getActivity(), AllReleaseActivity.class);
                                intent.putExtra("more", more[0]);
                                intent.putExtra("idLast", idLastLabel);
                                startActivity(intent);
                            }
                        });
                    }
                    adapter = new AdapterLabel(getActivity(), labels);
                }
                // Every section's row is added to lnbox in response order, including rows of
                // unmatched types and rows with no items.
                recyclerView.setAdapter(adapter);
                activityProfileBinding.lnbox.addView(view);
            }
            // Reached only when every section parsed; the no-connection panel is hidden here.
            activityProfileBinding.loading.setVisibility(View.GONE);
            activityProfileBinding.lnbox.setVisibility(View.VISIBLE);
            activityProfileBinding.internetconnetion.getRoot().setVisibility(View.GONE);

        } catch (Exception e) {
            // Rows already added before the exception stay in lnbox. The no-connection panel is
            // shown only when the arrayList field is null or empty.
            e.printStackTrace();
            activityProfileBinding.loading.setVisibility(View.GONE);
            if (arrayList == null || arrayList.size() == 0) {
                activityProfileBinding.internetconnetion.getRoot().setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Passes the cover drawable, the scan launcher and the three counters as text, in the order
     * playlists, followers, following. The texts are whatever the last count or profile response
     * wrote, or the layout's initial text if neither has arrived yet.
     */
    private void showQr() {
        app.dialogQrUser(getActivity(), activityProfileBinding.couver.getDrawable(), barcodeLauncher, Arrays.asList(activityProfileBinding.playlistnum.getText().toString(),
                activityProfileBinding.follownum.getText().toString(), activityProfileBinding.following.getText().toString()), utilizador);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 returns an edited playlist, 1300 returns from profile editing, and 250 returns from
        // the downloads screen.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (app.isNetworkConnected()) {
                    EventBus.getDefault().post(new String());
                }
                // The result must carry a Serializable "playlist" extra. Ids are matched ignoring
                // case, only the first match is removed, and the loop then stops.
                PlayList updatedItem = (PlayList) data.getSerializableExtra("playlist");

                for (int index = 0; index < myplayLists.size(); index++) {
                    PlayList items = myplayLists.get(index);
                    if (items.getIdplaylist().equalsIgnoreCase(updatedItem.getIdplaylist())) {
                        myplayLists.remove(index);
                        break;
                    }
                }
                // The adapter was built on myplayLists itself, so notifying it shows the removal
                // at once. This requires that the first profile section was a playlist section,
                // since that is the only place adapterFollwedPlayLists is set.
                adapterFollwedPlayLists.notifyDataSetChanged();
                // The spinner is shown by hand because refreshing is not started by a swipe here;
                // setData or onFailure stops it.
                activityProfileBinding.srlHome.setRefreshing(true);
                getProfileData();
            }
        } else if (requestCode == 1300 && resultCode == RESULT_OK) {
            // Only the binding is updated with the re-read user; the utilizador field used for
            // requests and database queries keeps the value loaded in onCreateView.
            activityProfileBinding.setUtilizador(databaseHandler.getUserInfoDecoded());
        } else if (requestCode == 250) {
            if (resultCode == RESULT_OK) {
                // Assigns the field, not a local, so setData's error path later sees what was
                // downloaded.
                arrayList = new ArrayList<>();
                try {
                    arrayList.addAll(databaseHandler.getRealise(utilizador.getIdutilizador()));
                    arrayList.addAll(databaseHandler.getPlaylist(utilizador.getIdutilizador()));
                    // The container is hidden when nothing downloaded remains, but the adapter is
                    // still set with the empty list.
                    if (arrayList.size() == 0) {
                        activityProfileBinding.containerDownloaded.setVisibility(View.GONE);
                    }
                    activityProfileBinding.recyclerViewDownloaded.setAdapter(new AdapterMusicOffline(getActivity(), arrayList));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            }
        }

    }

    /**
     * Dispatches clicks from the bound layout by view id; ids not listed are ignored.
     */
    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.internetconnetion:
                // Retry from the no-connection panel swaps the panel for the loader and requests
                // only the profile sections, not the separate counts.
                activityProfileBinding.internetconnetion.getRoot().setVisibility(View.GONE);
                activityProfileBinding.loading.setVisibility(View.VISIBLE);
                if (app.isNetworkConnected()) {
                    EventBus.getDefault().post(new String());
                }
                getProfileData();
                break;
            case R.id.playlist:
                intent = new Intent(getActivity(), ListItemsActivity.class);
                intent.putExtra("type", "playlist");
                startActivity(intent);
                break;
            case R.id.ticket:
                intent = new Intent(getActivity(), EditProfileActivity.class);
                Toast.makeText(getContext(), "Not implemented!!", Toast.LENGTH_SHORT).show();
                break;
            case R.id.subscrever:
                intent = new Intent(getActivity(), SubscriptionPlanActivity.class);
                startActivity(intent);
                break;
            case R.id.setting:
                intent = new Intent(getActivity(), SettingsActivity.class);
                startActivity(intent);
                break;
            // Opens the QR dialog built from the currently displayed cover and counters.
            case R.id.qrcode:
                showQr();
                break;
            case R.id.chat:
                intent = new Intent(getActivity(), ChatActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        activityProfileBinding = DataBindingUtil.inflate(inflater, R.layout.activity_profile, container, false);
        // The binding must exist before anything else, since every later step and callback writes
        // into it.
        activityProfileBinding.setAcao(this);
        databaseHandler = new DatabaseHandler(getContext());
        // The rest of the class dereferences utilizador without null checks, so the database is
        // expected to hold a user record here.
        utilizador = databaseHandler.getUserInfoDecoded();
        activityProfileBinding.setUtilizador(utilizador);
        app = (App) getActivity().getApplication();

        SharedPreferences prefs = getActivity().getSharedPreferences("AP", Context.MODE_PRIVATE);
        // Reads "token_node" from the private "AP" preferences, defaulting to an empty string;
        // this must happen before any of the requests below are enqueued.
        app.AuthorizationNode = prefs.getString("token_node", "");
        serviceGenerator = ServiceGenerator.getInstance();
        // The profile request is enqueued before acao, but its response arrives only later.
        getProfileData();
        acao();
        Glide.with(getActivity()).load(R.drawable.muska_loading2).into(activityProfileBinding.loading);

        // The subscribe button is hidden if the user already has a subscription or if app.useCan()
        // returns false; either condition alone is enough.
        if (utilizador.getSubscription().isSubscription())
            activityProfileBinding.subscrever.setVisibility(View.GONE);
        getUserCount();

        // The chat entry is always hidden, even though onClick still handles its id.
        activityProfileBinding.chat.setVisibility(View.GONE);
        if (!app.useCan()) {
            activityProfileBinding.subscrever.setVisibility(View.GONE);
        }

        // Shows the playlist button only when the body text is exactly "true". Any other text, a
        // null body (whose exception is caught) or a transport failure leaves the button's
        // visibility as the layout set it.
        ServiceGenerator.getApiNode().canEditSystemPlaylists(app.AuthorizationNode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body().string().equals("true"))
                        activityProfileBinding.playlist.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
        return activityProfileBinding.getRoot();
    }

    /**
     * Insets only the first item (adapter position 0) when the list has items, applying the offset
     * on the left edge of outRect; all other items keep the zero offsets set by the superclass
     * call. Used for the profile section rows.
     */
    private class DecorationInicio extends RecyclerView.ItemDecoration {

        private int mBottomOffset;

        public DecorationInicio(int mBottomOffset) {
            this.mBottomOffset = mBottomOffset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int itemCount = state.getItemCount();
            // getChildPosition returns the adapter position of the view, so the check finds the
            // first item of the data and not the first visible child.
            int childCount = parent.getChildPosition(view);
            if (itemCount > 0 && childCount == 0)
                outRect.set(mBottomOffset, 0, 0, 0);
        }
    }

    /**
     * Applies the same first-item left inset as DecorationInicio; acao uses it for the downloaded
     * row.
     */
    private class DecorationPerfil extends RecyclerView.ItemDecoration {

        private int mBottomOffset;

        public DecorationPerfil(int mBottomOffset) {
            this.mBottomOffset = mBottomOffset;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int itemCount = state.getItemCount();
            int childCount = parent.getChildPosition(view);
            if (itemCount > 0 && childCount == 0)
                outRect.set(mBottomOffset, 0, 0, 0);
        }
    }

}
