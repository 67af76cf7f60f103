/*
 * Builds the playlist screen as titled horizontal rows from a sections JSON reply. The reply is
 * fetched both from the offline API and from the live API, and both are passed to setData. setData
 * clears the container and inflates one row per section, while networkLoaded keeps a late cache
 * reply from replacing network data. Swipe refresh, a tap on the connection error view and results
 * with codes 100 or 200 reload from the network. The create button opens a naming dialog when
 * app.useCan() allows it, and an account-creation prompt otherwise.
 */
package com.cytetec.muska.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.AllReleaseActivity;
import com.cytetec.muska.R;
import com.cytetec.muska.adapter.AdapterFollwedPlayLists;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.FragmentPlaylistBinding;
import com.cytetec.muska.object.More;
import com.cytetec.muska.object.PlayList;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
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

public class FragmentPlaylist extends Fragment implements View.OnClickListener {
    private FragmentPlaylistBinding fragmentPlaylistBinding;
    /**
     * Reassigned for each section in setData, so after a rebuild it holds the last list-bearing
     * section's items.
     */
    private ArrayList<PlayList> playLists = new ArrayList<>();
    /**
     * Copy of the first section's items, given to that row's adapter.
     */
    private ArrayList<PlayList> myplayLists = new ArrayList<>();
    /**
     * Rebuilt by each setData with every row's RecyclerView that received an adapter.
     */
    private ArrayList<RecyclerView> recyclerViews = new ArrayList<>();
    private App app;
    private ServiceGenerator serviceGenerator;
    private DatabaseHandler databaseHandler;
    private Utilizador user;
    private Dialog dialog;
    private EditText nomePlaylist;
    private ProgressDialog progress;
    private boolean networkLoaded;

    public FragmentPlaylist() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentPlaylistBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_playlist, container, false);
        databaseHandler=new DatabaseHandler(getActivity());
        app=(App)getActivity().getApplication();
        user=databaseHandler.getUserInfoDecoded();
        // Passes this fragment, a View.OnClickListener, to the binding as acao; onClick below
        // handles the internetconnetion and creat_playlist ids.
        fragmentPlaylistBinding.setAcao(this);
        serviceGenerator=ServiceGenerator.getInstance();
        // Sets a static field from the stored user before this fragment builds any request, so it
        // applies process-wide to later ServiceGenerator use.
        ServiceGenerator.BASE_URL= user.getBase_url();
        // The cache and the network are both requested. A cached reply arriving after a network
        // reply has been shown is ignored.
        networkLoaded = false;
        getPlaylistDataCache();
        loadPlaylist();
        acao();

        Glide.with(getActivity()).load(R.drawable.muska_loading2).into(fragmentPlaylistBinding.loading);

        return fragmentPlaylistBinding.getRoot();
    }
    private void acao() {
        fragmentPlaylistBinding.srPlaylist.setOnRefreshListener(() -> {
            if (app.isNetworkConnected()){
                // Posts an empty string event on the default EventBus only when connected; the
                // reload below runs either way.
                EventBus.getDefault().post(new String());
            }
            loadPlaylist();
        });
    }


    private void getPlaylistDataCache(){
        // Sends the user id, app language and authorization header. A failure here is only logged,
        // leaving error display to the network call.
        ServiceGenerator.getApiOflline().getPlaylist(user.getIdutilizador(),app.lingua,app.Authorization(getActivity())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A null body is skipped so a failed cache read cannot bring up the error view.
                if (response.body() != null) setData( response.body(),false);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
    void loadPlaylist() {
        ServiceGenerator.getApi().getPlaylist(user.getIdutilizador(),app.lingua,app.Authorization(getActivity())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                setData(response.body(),true);

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                // Hides the spinner, stops the refresh indicator and shows the error view; rows
                // already built stay in place.
                fragmentPlaylistBinding.loading.setVisibility(View.GONE);
                fragmentPlaylistBinding.srPlaylist.setRefreshing(false);
                fragmentPlaylistBinding.internetconnetion.getRoot().setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Rebuilds every row from a {"data":{"section":[...]}} body. A cached reply is skipped once a
     * network reply has been shown. A null body or bad JSON lands in the catch, which shows the
     * connection error view.
     */
    private void setData(ResponseBody responseBody,boolean isNetworkResponse) {
        if (!isNetworkResponse && networkLoaded) return;
        fragmentPlaylistBinding.loading.setVisibility(View.GONE);
        fragmentPlaylistBinding.srPlaylist.setRefreshing(false);

        // Old rows are removed before parsing, so each reply replaces the rows rather than
        // appending, and a bad body leaves the container empty.
        if (fragmentPlaylistBinding.lnbox1!=null && fragmentPlaylistBinding.lnbox1.getChildCount()>0){
            fragmentPlaylistBinding.lnbox1.removeAllViews();
        }
        try {

            recyclerViews = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(responseBody.string());
            JSONObject jsonObjectData = new JSONObject(jsonObject.getString("data"));
            JSONArray section = new JSONArray(jsonObjectData.getString("section"));
            for (int n = 0; n < section.length(); n++) {
                JSONObject jsonObject1 = new JSONObject(section.getString(n));
                View layout = getLayoutInflater().inflate(R.layout.row_home_content, null);
                TextView titleRow = (TextView) layout.findViewById(R.id.titleFont1);
                RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.rv_content);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                // Adds a 38-pixel left gap before the first item of each row.
                recyclerView.addItemDecoration(new DecorationInicio(38));
                recyclerView.setNestedScrollingEnabled(false);
                titleRow.setText(jsonObject1.getString("title"));
                // A "data" string containing "id" is taken as a list of playlist objects.
                // Otherwise the row keeps only its title, gets no adapter and is not added to
                // recyclerViews.
                if (jsonObject1.getString("data") != null && jsonObject1.getString("data").contains("id")) {
                    playLists = new ArrayList<>();
                    JSONArray jsonArray = new JSONArray(jsonObject1.getString("data"));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        PlayList playList = new Gson().fromJson(jsonArray.getString(i), PlayList.class);
                        // Each playlist gets the user's base files path.
                        playList.setBase_files(user.getBase_files());
                        playLists.add(playList);
                    }
                    // The More object is parsed only for 15 or more items with a "more" key. Its
                    // title and a click handler opening AllReleaseActivity are attached to seeAll,
                    // whose visibility is set to GONE here.
                    if (playLists.size() >= 15 && jsonObject1.has("more")) {
                        More more = new Gson().fromJson(jsonObject1.getString("more"), More.class);
                        ((TextView) layout.findViewById(R.id.seeAll)).setText(more.title);
                        layout.findViewById(R.id.seeAll).setVisibility(View.GONE);
                        layout.findViewById(R.id.seeAll).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), AllReleaseActivity.class);
                                intent.putExtra("more", more);
                                startActivity(intent);
                            }
                        });

                    }
                    // The row's container is made visible only when the section has items.
                    if (playLists.size() > 0) {
                        layout.findViewById(R.id.containerPlayList).setVisibility(View.VISIBLE);
                    }
                    AdapterFollwedPlayLists adapterFollow = null;
                    // The first section's items are copied into myplayLists. Later sections pass
                    // playLists directly, and since it is reassigned per section, each adapter
                    // keeps its own list.
                    if (n == 0) {
                        myplayLists=new ArrayList<>();
                        myplayLists.addAll(playLists);
                        adapterFollow = new AdapterFollwedPlayLists(getActivity(), myplayLists);
                    } else {
                        adapterFollow = new AdapterFollwedPlayLists(getActivity(), playLists);
                    }
                    recyclerView.setAdapter(adapterFollow);
                    recyclerViews.add(recyclerView);
                }
                fragmentPlaylistBinding.lnbox1.addView(layout);
            }

            fragmentPlaylistBinding.loading.setVisibility(View.GONE);
            fragmentPlaylistBinding.lnbox1.setVisibility(View.VISIBLE);
            // Only a network reply sets the flag, after which cached replies are skipped in line
            // one of setData.
            if (isNetworkResponse) networkLoaded = true;
            fragmentPlaylistBinding.internetconnetion.getRoot().setVisibility(View.GONE);

        } catch (Exception e) {
            // On failure the cleared container stays empty and the error view shows; the refresh
            // indicator was already stopped above.
            e.printStackTrace();
            fragmentPlaylistBinding.loading.setVisibility(View.GONE);
            fragmentPlaylistBinding.internetconnetion.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a cancelable dialog without a title from the create-playlist layout and keeps its
     * name field in nomePlaylist.
     */
    private void showDialogSend(Activity contex) {
        dialog = new Dialog(contex);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.layout_dialog_creat_playlist);
        TextView enviar = (TextView) dialog.findViewById(R.id.enviar);
        nomePlaylist = (EditText) dialog.findViewById(R.id.nomePlaylist);

        enviar.setOnClickListener(v -> {
            // An empty name sets an error on the field and leaves the dialog open. A non-empty
            // name shows a progress dialog, calls createPlaylist and closes the dialog.
            if (nomePlaylist.getText().length() > 0) {
                progress = new ProgressDialog(getActivity(), R.style.MyAlertDialogStyle2);
                progress.setMessage(getResources().getString(R.string.checking_playlist_name));
                progress.show();
                createPlaylist(nomePlaylist.getText().toString());
                dialog.cancel();
            } else {
                nomePlaylist.setError(getResources().getString(R.string.playlist_name_not_be_blank));
            }
        });
        dialog.findViewById(R.id.cancelar).setOnClickListener(v -> dialog.cancel());
        dialog.show();
    }

    void createPlaylist(String playlistName) {
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Codes 100 and 200 are handled the same way: the refresh indicator shows and the network
        // list reloads.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            fragmentPlaylistBinding.srPlaylist.setRefreshing(true);
            loadPlaylist();
        } else if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            fragmentPlaylistBinding.srPlaylist.setRefreshing(true);
            loadPlaylist();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Hides the error view, shows the spinner and reloads, posting the empty EventBus
            // event first when connected.
            case R.id.internetconnetion:
                fragmentPlaylistBinding.internetconnetion.getRoot().setVisibility(View.GONE);
                fragmentPlaylistBinding.loading.setVisibility(View.VISIBLE);
                if (app.isNetworkConnected()){
                    EventBus.getDefault().post(new String());
                }
                loadPlaylist();
                break;
            case R.id.creat_playlist:
                // useCan decides between the naming dialog and the account-creation prompt.
                if (app.useCan())
                   showDialogSend(getActivity());
                else
                    app.DialogCreateAccount(getActivity());
                break;

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Gives only the item at position 0 an inset, applied on the left: a value of 38 yields
     * outRect (38, 0, 0, 0). No inset is applied when the adapter is empty.
     */
    private class DecorationInicio extends RecyclerView.ItemDecoration {
        private int mBottomOffset;


        public DecorationInicio(int bottomOffset) {
            mBottomOffset = bottomOffset;

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int dataSize = state.getItemCount();
            int position = parent.getChildPosition(view);
            if (dataSize > 0 && position == 0) {
                outRect.set(mBottomOffset, 0, 0, 0);
            }
        }
    }


}
