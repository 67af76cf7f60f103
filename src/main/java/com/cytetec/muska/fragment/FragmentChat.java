/*
 * Shows the user's chats in two tabs, messages and requests. Each tab is filled by a Retrofit call
 * whose JSON array body is parsed with Gson into Message objects and shown through a new
 * AdapterChatMessage. The socket held by App pushes events: a new message reloads whichever tab is
 * selected, and connect or disconnect events edit the shared usersOnline list and redraw both
 * lists. Listeners are registered in onCreateView and removed in onDestroyView with the same
 * instances. Swipe refresh and an activity result with code 10 and RESULT_OK also reload the
 * selected tab.
 */
package com.cytetec.muska.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytetec.muska.R;
import com.cytetec.muska.SearchUserActivity;
import com.cytetec.muska.adapter.AdapterChatMessage;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivityChatBinding;
import com.cytetec.muska.object.Message;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.ServiceGenerator;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentChat extends Fragment {

    /**
     * Inflated in onCreateView; every network and socket callback reaches the views through it.
     */
    private ActivityChatBinding chatBinding;
    private ServiceGenerator serviceGenerator;
    private App app;
    /**
     * Replaced by a fresh list on each successful getConversation; the tab listener reads an empty
     * list as not yet loaded.
     */
    private ArrayList<Message> messageArrayList;
    /**
     * Request-tab counterpart of messageArrayList, filled by getConversationRequest and checked
     * for emptiness when tab 1 is selected.
     */
    private ArrayList<Message> arrayListRequest;
    /**
     * Ids are appended on each "userconnected" event and removed on "userdisconnected". The same
     * id can appear more than once.
     */
    private ArrayList<String> usersOnline=new ArrayList<>();
    /**
     * Kept in a field so onDestroyView can pass the very instance to off; stays null when no
     * socket existed at creation.
     */
    private Emitter.Listener onError;
    /**
     * Read from the local database; its id and auth token go with every conversation request.
     */
    private Utilizador utilizador;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        chatBinding = DataBindingUtil.inflate(inflater, R.layout.activity_chat, container, false);
        utilizador = new DatabaseHandler(getActivity()).getUserInfoDecoded();
        serviceGenerator = ServiceGenerator.getInstance();
        messageArrayList = new ArrayList<>();
        arrayListRequest= new ArrayList<>();
        // Cast to App to reach the shared socket and the font and toast helpers.
        app = (App) getActivity().getApplication();
        List<String> tabs = new ArrayList<>();
        tabs.add(getString(R.string.message));
        tabs.add(getString(R.string.request));

        // Tab order follows this list, so position 0 means messages and every other position means
        // requests in the branches below.
        customTabs(tabs);

        Glide.with(getContext()).load(R.drawable.muska_loading2).into(chatBinding.loading);
        action();
        // Retrofit on Android delivers the reply later on the main thread, so the layout managers
        // set just below are in place before the adapter is attached.
        getConversation();
        chatBinding.rvTabMessage.setLayoutManager(new LinearLayoutManager(getContext()));
        chatBinding.rvTabRequestMessage.setLayoutManager(new LinearLayoutManager(getContext()));

        // Without a socket the lists still load, but no live messages or presence changes arrive.
        if (app.mSocket!=null){
        app.mSocket.connect();
        app.mSocket.on("newMessage", newMessage);
        app.mSocket.on("userconnected",onConnect);
        app.mSocket.on("userdisconnected",onDisconnect);
        // Assigned inline so the same listener can be removed later.
        app.mSocket.on("error", onError = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.e("eee",args[0].toString());
            }
        });}

        chatBinding.search.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), SearchUserActivity.class));
        });
        // Opens the same search screen with the "scan" extra set to true.
        chatBinding.qrcode.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), SearchUserActivity.class).putExtra("scan", true));
        });
        return chatBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each off call passes the listener object given to on, since removal matches by instance.
        if (app.mSocket!=null){
            app.mSocket.off("newMessage", newMessage);
            app.mSocket.off("userconnected", onConnect);
            app.mSocket.off("userdisconnected", onDisconnect);
            if (onError != null) {
                app.mSocket.off("error", onError);
            }
        }
    }

    /**
     * Socket events arrive off the UI thread, so the work is posted to the activity's UI thread.
     * The first argument is parsed as JSON and its "id" is appended to usersOnline.
     */
    private Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            try {
                requireActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            JSONObject data = new JSONObject(args[0].toString());
                            String id = data.getString("id");
                            usersOnline.add(id);
                            // Both lists redraw because either may show this user; before a reply
                            // has attached an adapter, getAdapter() returns null and the exception
                            // lands in the catch, after the id is already added.
                            chatBinding.rvTabMessage.getAdapter().notifyDataSetChanged();
                            chatBinding.rvTabRequestMessage.getAdapter().notifyDataSetChanged();

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("usersOnline", "" + e.getLocalizedMessage());
                        }
                    }
                });
            } catch (Exception e){
                e.printStackTrace();
            }

        }
    };


    //socket
    private Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            // getActivity() may be null here once the fragment is detached, so that case is
            // skipped.
            Activity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject data = new JSONObject(args[0].toString());

                        Log.e("userDisconnect",""+data);
                        // removeAll with a one-item list drops every copy of the id: usersOnline
                        // [a, b, a] with a disconnect for a becomes [b].
                        usersOnline.removeAll(Collections.singletonList(data.getString("id")));
                        chatBinding.rvTabMessage.getAdapter().notifyDataSetChanged();
                        chatBinding.rvTabRequestMessage.getAdapter().notifyDataSetChanged();
                    } catch (Exception e) {

                        Log.e("usersOnline",""+e.getLocalizedMessage());

                    }
                }
            });

        }
    };
    /**
     * Reloads only the selected tab from the server and does not insert the pushed message itself;
     * the other tab reloads later only if its list is empty when selected.
     */
    private Emitter.Listener newMessage = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            Activity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (chatBinding.tabLayout.getSelectedTabPosition()==0){
                            getConversation();
                        }else {
                            getConversationRequest();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };





    /**
     * The swipe gesture reloads the selected tab; both loaders stop the refresh indicator when
     * their reply or failure arrives.
     */
    private void action() {
      chatBinding.swipeRefresh.setOnRefreshListener(() -> {
          if (chatBinding.tabLayout.getSelectedTabPosition()==0){
              getConversation();
          }else {
              getConversationRequest();
          }
      });
    }

    /**
     * Puts a custom_tabs view carrying each title on the existing tab at the same index. If that
     * tab does not exist, getTabAt returns null and the exception is caught, leaving the tab as it
     * was. Bold font then marks the selected tab.
     */
    private void customTabs(List<String> stringArrayList) {
        List<TextView> tabViews = new ArrayList<>();
        for (int n = 0; n < stringArrayList.size(); n++) {
            View customView = LayoutInflater.from(getContext()).inflate(R.layout.custom_tabs, null);
            TextView tabTextView = customView.findViewById(R.id.text);
            tabTextView.setText(stringArrayList.get(n));
            tabViews.add(tabTextView);
            try {
                chatBinding.tabLayout.getTabAt(n).setCustomView(customView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The font is applied even when attaching the custom view failed.
            app.setFont(getContext(), tabTextView, "font/proxima_nova_bold.otf");

        }
        chatBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // tabViews indexes match tab positions, so the selected position turns bold and
                // all others regular.
                for (int n = 0; n < tabViews.size(); n++) {
                    app.setFont(getContext(), tabViews.get(n), n == tab.getPosition() ? "font/proxima_nova_bold.otf" : "font/proxima_nova_regular.otf");
                }


                if (tab.getPosition()==0){

                chatBinding.rvTabMessage.setVisibility(View.VISIBLE);
                chatBinding.rvTabRequestMessage.setVisibility(View.GONE);
                // An empty list means nothing loaded yet, or the server sent none, so the spinner
                // shows and a fetch starts. A non-empty list is shown as it is without refetching.
                if (messageArrayList !=null && messageArrayList.size()==0){
                    chatBinding.loading.setVisibility(View.VISIBLE);
                    getConversation();
                }}
                else {
                    chatBinding.rvTabMessage.setVisibility(View.GONE);
                    chatBinding.rvTabRequestMessage.setVisibility(View.VISIBLE);
                    if (arrayListRequest != null && arrayListRequest.size()==0) {
                        chatBinding.loading.setVisibility(View.VISIBLE);
                        getConversationRequest();
                    }
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Sets the first tab bold before any selection event has fired.
        for (int n = 0; n < tabViews.size(); n++) {
            app.setFont(getContext(), tabViews.get(n), n == 0 ? "font/proxima_nova_bold.otf" : "font/proxima_nova_regular.otf");
        }
        chatBinding.tabLayout.selectTab(chatBinding.tabLayout.getTabAt(0));
    }

    /**
     * Asks for the user's conversations with 0 as the second argument. Each element of the reply
     * array is deserialized on its own.
     */
    private void getConversation() {
        ServiceGenerator.getApiChat().getChatConversation(utilizador.getIdutilizador(),0, utilizador.getAuth()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    chatBinding.loading.setVisibility(View.GONE);
                    chatBinding.swipeRefresh.setRefreshing(false);
                    // A fresh list each time; the old adapter keeps its old list until it is
                    // replaced further down.
                    messageArrayList= new ArrayList<>();

                    // A null body, as on a non-2xx reply, throws here into the catch; the spinner
                    // has already been hidden.
                    JSONArray jsonArray = new JSONArray(response.body().string());

                    for (int n = 0; n < jsonArray.length(); n++) {

                        Message message = new Gson().fromJson(jsonArray.getString(n), Message.class);
                        // Entries with no user are dropped.
                        if (message.getUser()!=null){
                            // Inserting at index 0 reverses the server order: [A, B, C] becomes
                            // [C, B, A].
                            messageArrayList.add(0, message);
                        }
                    }

                    // A new adapter per reload, given the same usersOnline reference so later
                    // presence edits show on notifyDataSetChanged.
                    AdapterChatMessage adapter = new AdapterChatMessage(getActivity(), messageArrayList, usersOnline);
                    chatBinding.rvTabMessage.setAdapter(adapter);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On failure the spinner and the refresh indicator are cleared and a no-connection
            // message is shown.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                chatBinding.loading.setVisibility(View.GONE);
                chatBinding.swipeRefresh.setRefreshing(false);
                app.Toast(app.getString(R.string.no_internet_connection), app);
            }
        });
    }
    /**
     * Same steps as getConversation, but against the request endpoint, into arrayListRequest and
     * the request list.
     */
    private void getConversationRequest() {
        ServiceGenerator.getApiChat().getChatConversationRequest(utilizador.getIdutilizador(),0, utilizador.getAuth()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    chatBinding.loading.setVisibility(View.GONE);
                    chatBinding.swipeRefresh.setRefreshing(false);
                    arrayListRequest= new ArrayList<>();

                    JSONArray jsonArray = new JSONArray(response.body().string());

                    for (int n = 0; n < jsonArray.length(); n++) {

                        Message message = new Gson().fromJson(jsonArray.getString(n), Message.class);
                        if (message.getUser()!=null){
                            arrayListRequest.add(0, message);
                        }
                    }

                    AdapterChatMessage adapter = new AdapterChatMessage(getActivity(), arrayListRequest, usersOnline);
                    chatBinding.rvTabRequestMessage.setAdapter(adapter);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                chatBinding.loading.setVisibility(View.GONE);
                chatBinding.swipeRefresh.setRefreshing(false);
                app.Toast(app.getString(R.string.no_internet_connection), app);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 with RESULT_OK reloads, and only the selected tab; other results
        // are ignored.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
           if (chatBinding.tabLayout.getSelectedTabPosition()==0){
               getConversation();
           }else {
               getConversationRequest();
           }
        }
    }
}
