/*
 * Builds the home tab from one feed reply and the device's offline store. onCreateView sets up the
 * views, then calls showDownloaded and getHome. getHome fetches the feed with the app's language
 * and node token, and on success passes the body to setData. setData rebuilds every row from
 * scratch, so pull-to-refresh and the retry box both take the same path. Section rows go into
 * lnbox1 in feed order. Slide elements from every slide section are gathered into one list, which
 * backs the pager once the loop ends. The binding is cleared in onDestroyView, and each callback
 * checks it, so a reply that arrives after the view is gone is dropped.
 */
package com.cytetec.muska.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.AllReleaseActivity;
import com.cytetec.muska.Interface.MusicOffline;
import com.cytetec.muska.R;
import com.cytetec.muska.adapter.AdapterAll;
import com.cytetec.muska.adapter.AdapterLabel;
import com.cytetec.muska.adapter.AdapterRecenplayed;
import com.cytetec.muska.adapter.AdapterTrackProfile;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.FragmentHomeBinding;
import com.cytetec.muska.object.Artista;
import com.cytetec.muska.object.HighLight;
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

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home tab: the feed of home/{lang}. "slide" sections fill the pager (FragmentSlideNew per
 * release); every other section gets a row_home_content row: playlists, releases, highlights and
 * artists through AdapterAll, tracks through AdapterTrackProfile, labels through AdapterLabel, with
 * "see all" when the section has a "more". The downloaded albums and playlists are shown on top
 * (AdapterRecenplayed).
 */
public class FragmentHome extends Fragment {

    /**
     * Set in onCreateView and nulled in onDestroyView; the network callbacks test it for null
     * before touching any view.
     */
    private FragmentHomeBinding binding;
    /**
     * The decoded local user. Its id selects the offline rows, and its base_files prefix is
     * stamped on every item parsed from the feed so image URLs can be built.
     */
    private Utilizador utilizador;
    private App app;
    private DatabaseHandler databaseHandler;

    public FragmentHome() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        databaseHandler = new DatabaseHandler(getContext());
        utilizador = databaseHandler.getUserInfoDecoded();
        app = (App) getActivity().getApplication();
        // The stored node token is copied into the shared App field before the first getHome, so
        // the request carries it; a missing key gives the empty string.
        SharedPreferences prefs = getActivity().getSharedPreferences("AP", Context.MODE_PRIVATE);
        app.AuthorizationNode = prefs.getString("token_node", "");

        // The loading animation stays visible until the first reply or failure hides it.
        Glide.with(getActivity()).load(R.drawable.muska_loading2).into(binding.loading);
        binding.recyclerViewDownloaded.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // A pull re-runs getHome; setData clears the old rows first, so refreshing never
        // duplicates them.
        binding.srlHome.setOnRefreshListener(this::getHome);
        // The retry box is null-checked in every use. Tapping it hides the box, shows the loading
        // animation and requests the feed again.
        if (binding.internetconnetion != null)
            binding.internetconnetion.getRoot().setOnClickListener(v -> {
                binding.internetconnetion.getRoot().setVisibility(View.GONE);
                binding.loading.setVisibility(View.VISIBLE);
                getHome();
            });
        // The offline strip is filled before the request, so downloaded items show even when the
        // network is down.
        showDownloaded();
        getHome();
        return binding.getRoot();
    }

    /**
     * Lists the current user's downloaded releases first, then their playlists, and hides the
     * whole strip when both are empty. Any exception, such as one from a missing user, is printed
     * and leaves the strip as it was.
     */
    private void showDownloaded() {
        try {
            ArrayList<MusicOffline> arrayList = new ArrayList<>();
            arrayList.addAll(databaseHandler.getRealise(utilizador.getIdutilizador()));
            arrayList.addAll(databaseHandler.getPlaylist(utilizador.getIdutilizador()));
            binding.lnDownload.setVisibility(arrayList.size() > 0 ? View.VISIBLE : View.GONE);
            binding.recyclerViewDownloaded.setAdapter(new AdapterRecenplayed(getActivity(), arrayList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getHome() {
        // The call is asynchronous; both callbacks run later, possibly after the view is
        // destroyed.
        ServiceGenerator.getApiNode().getHomeNode(app.lingua, app.AuthorizationNode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The view is gone, so there is nothing to update.
                if (binding == null) return;
                // Both the spinner and the refresh indicator stop on any reply, whether it
                // succeeded or not.
                binding.loading.setVisibility(View.GONE);
                binding.srlHome.setRefreshing(false);
                if (response.isSuccessful()) {
                    try {
                        // A parse error is only printed. Rows added before the bad section stay on
                        // screen, and the pager is not updated.
                        setData(response.body().string());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // On a non-2xx status the server's error body is shown as the toast text.
                        Toast.makeText(getActivity(), response.errorBody().string(), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                if (binding == null) return;
                binding.loading.setVisibility(View.GONE);
                binding.srlHome.setRefreshing(false);
                // The retry box appears only when no rows are shown. A failed refresh over
                // existing content keeps that content.
                if (binding.lnbox1.getChildCount() == 0 && binding.internetconnetion != null)
                    binding.internetconnetion.getRoot().setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Turns the feed JSON into rows. For example,
     * {"section":[{"type":"slide","data":[…]},{"type":"track","title":"T","data":[…]}]} fills the
     * pager from the first entry and adds one "T" row for the second. Throws if "section", "type"
     * or "data" is missing.
     */
    private void setData(String body) throws Exception {
        // The offline strip is re-read so that downloads made since the last load appear.
        showDownloaded();
        // Old rows are removed so that each load replaces the list instead of adding to it.
        binding.lnbox1.removeAllViews();
        if (binding.internetconnetion != null)
            binding.internetconnetion.getRoot().setVisibility(View.GONE);
        ArrayList<Realise> slides = new ArrayList<>();

        JSONArray sections = new JSONArray(new JSONObject(body).getString("section"));
        for (int section = 0; section < sections.length(); section++) {
            JSONObject jsonObject = new JSONObject(sections.getString(section));
            String type = jsonObject.getString("type");
            JSONArray elements = new JSONArray(jsonObject.getString("data"));

            // Slide sections produce no row. Several slide sections are concatenated into one
            // pager in feed order.
            if (type.equalsIgnoreCase("slide")) {
                for (int i = 0; i < elements.length(); i++) {
                    // Null array entries are skipped in every section type.
                    if (elements.isNull(i)) continue;
                    Realise realise = new Gson().fromJson(elements.getString(i), Realise.class);
                    realise.setBase_files(utilizador.getBase_files());
                    slides.add(realise);
                }
                continue;
            }

            // Inflated without a parent; it is attached to lnbox1 only when the section ends up
            // with at least one item.
            View view = getLayoutInflater().inflate(R.layout.row_home_content, null);
            ((TextView) view.findViewById(R.id.titleFont1)).setText(jsonObject.optString("title"));
            RecyclerView recyclerView = view.findViewById(R.id.rv_content);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            recyclerView.setNestedScrollingEnabled(false);
            RecyclerView.Adapter adapter = null;
            int count = 0;

            if (type.equalsIgnoreCase("track")) {
                ArrayList<Track> tracks = new ArrayList<>();
                for (int i = 0; i < elements.length(); i++) {
                    if (elements.isNull(i)) continue;
                    Track track = new Gson().fromJson(elements.getString(i), Track.class);
                    // Tracks without an album are dropped, because the album's id and type are
                    // copied onto the track for the adapter.
                    if (track.getAlbum() == null) continue;
                    track.setId_type(track.getAlbum().getId());
                    track.setTypeAlbum(track.getAlbum().getType());
                    track.setBase_files(utilizador.getBase_files());
                    tracks.add(track);
                }
                count = tracks.size();
                adapter = new AdapterTrackProfile(getActivity(), tracks, utilizador);
            } else if (type.equalsIgnoreCase("label")) {
                ArrayList<Labels> labels = new ArrayList<>();
                for (int i = 0; i < elements.length(); i++) {
                    if (elements.isNull(i)) continue;
                    Labels label = new Gson().fromJson(elements.getString(i), Labels.class);
                    label.setBase_files(utilizador.getBase_files());
                    labels.add(label);
                }
                count = labels.size();
                adapter = new AdapterLabel(getActivity(), labels);
            } else {
                ArrayList<MusicOffline> items = new ArrayList<>();
                for (int i = 0; i < elements.length(); i++) {
                    if (elements.isNull(i)) continue;
                    MusicOffline item = readItem(type, elements.getString(i));
                    if (item != null) items.add(item);
                }
                count = items.size();
                adapter = new AdapterAll(getActivity(), items);
            }
            // An empty section is skipped entirely, so its title is never shown.
            if (count == 0) continue;
            view.findViewById(R.id.containerPlayList).setVisibility(View.VISIBLE);

            // "See all" appears only when "more" exists and is not JSON null. The parsed More
            // object travels to AllReleaseActivity as a Serializable extra.
            if (jsonObject.has("more") && !jsonObject.isNull("more")) {
                More more = new Gson().fromJson(jsonObject.getString("more"), More.class);
                TextView seeAll = view.findViewById(R.id.seeAll);
                seeAll.setVisibility(View.VISIBLE);
                seeAll.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), AllReleaseActivity.class);
                    intent.putExtra("more", more);
                    startActivity(intent);
                });
            }
            recyclerView.setAdapter(adapter);
            binding.lnbox1.addView(view);
        }

        // The pager area is hidden when there are no slides, but an adapter is still set, with a
        // count of zero.
        binding.rvViewpager.setVisibility(slides.size() > 0 ? View.VISIBLE : View.GONE);
        // Pages live in the child fragment manager, tied to this fragment's lifecycle. Only the
        // visible page is resumed. The adapter reads the slides list captured from this call.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return new FragmentSlideNew(slides.get(position));
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        });
    }

    /**
     * One element of a playlist, album, highlight or artist section.
     */
    private MusicOffline readItem(String type, String json) {
        // Maps one element of a playlist, album, highlight or artist section to a MusicOffline
        // item for AdapterAll. A highlight yields its release when it has one, otherwise its
        // artist, otherwise null.
        if (type.equalsIgnoreCase("playlist")) {
            PlayList playList = new Gson().fromJson(json, PlayList.class);
            playList.setBase_files(utilizador.getBase_files());
            return playList;
        } else if (type.equalsIgnoreCase("album")) {
            Realise realise = new Gson().fromJson(json, Realise.class);
            realise.setBase_files(utilizador.getBase_files());
            return realise;
        } else if (type.equalsIgnoreCase("highlight")) {
            HighLight highLight = new Gson().fromJson(json, HighLight.class);
            if (highLight.getRealise() != null) {
                highLight.getRealise().setBase_files(utilizador.getBase_files());
                return highLight.getRealise();
            }
            if (highLight.getArtist() != null) {
                highLight.getArtist().setBase_files(utilizador.getBase_files());
                return highLight.getArtist();
            }
        } else if (type.equalsIgnoreCase("artist")) {
            Artista artista = new Gson().fromJson(json, Artista.class);
            artista.setBase_files(utilizador.getBase_files());
            return artista;
        }
        // Reached for an unknown type, or for a highlight with neither a release nor an artist;
        // the caller drops null items.
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that late network callbacks see null and return instead of touching views
        // that no longer exist.
        binding = null;
    }
}
