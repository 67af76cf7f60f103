/*
 * Shows the user's chat conversations and chat requests in two tabs, each with its own
 * RecyclerView, loaded over HTTP with the stored user's id and auth. Only conversations load at
 * start; each tab loads again when it is selected while its list is empty, on swipe refresh, and
 * on a result with request code 10. Socket events keep the screen current: "newMessage" reloads
 * the selected tab, and "userconnected"/"userdisconnected" edit the shared usersOnline list and
 * notify both adapters. Every list change builds a new adapter around a fresh list. The socket
 * listeners added in onCreate are removed in onDestroy.
 */
package com.cytetec.muska;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytetec.muska.adapter.AdapterChatMessage;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivityChatBinding;
import com.cytetec.muska.object.Message;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.ServiceGenerator;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import io.socket.client.Socket;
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

public class ChatActivity extends AppCompatActivity {
    private ActivityChatBinding chatBinding;
    /**
     * Conversations shown in tab 0; getConversation replaces it with a new list on each load.
     */
    private ArrayList<Message> messageArrayList;
    /**
     * Requests shown in tab 1; getConversationRequest replaces it with a new list on each load.
     */
    private ArrayList<Message> arrayListRequest;
    /**
     * Stored user whose id and auth are sent with both list requests.
     */
    private Utilizador utilizador;
    private ServiceGenerator serviceGenerator;
    private App app;
    /**
     * Ids of users reported online by the socket. This list is passed by reference to each
     * adapter, so after changing it a notify is enough to refresh the online markers. A
     * disconnect removes every copy of an id, and the same id can be added more than once.
     */
    private ArrayList<String> usersOnline=new ArrayList<>();











    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chatBinding= DataBindingUtil.setContentView(this, R.layout.activity_chat);
        chatBinding.parentRelative.setPadding(0, 0, 0, 0);




        // The home button set here is handled by onOptionsItemSelected, which goes back.
        ActionBar supportActionBar = getSupportActionBar();

        if (supportActionBar != null) {
            supportActionBar.setTitle(getString(R.string.messages));
            supportActionBar.setElevation(0);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setIcon(R.drawable.ic_back);
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back);
        }


        DatabaseHandler databaseHandler =new DatabaseHandler(getBaseContext());
        utilizador=databaseHandler.getUserInfoDecoded();

        serviceGenerator=ServiceGenerator.getInstance();

        messageArrayList=new ArrayList<>();
        arrayListRequest=new ArrayList<>();
        app=(App)getApplication();

        // The order fixes tab positions: 0 is messages and 1 is requests, and every position check
        // in this class relies on it.
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.message));
        tabTitles.add(getString(R.string.request));



        // Tabs and their listener are set up before any data request, so the first selection
        // change already triggers lazy loading.
        customTabs(tabTitles);

        // Shown as the loading indicator until a response or a failure hides it.
        Glide.with(getBaseContext()).load(R.drawable.muska_loading2).into(chatBinding.loading);
        action();


        // Only the conversations tab loads here; the requests tab loads the first time it is
        // selected.
        getConversation();

        // Layout managers are set now, but the adapters are attached only when a response arrives.
        chatBinding.rvTabMessage.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        chatBinding.rvTabRequestMessage.setLayoutManager(new LinearLayoutManager(getBaseContext()));


        // The socket is shared through the App. Listeners are added on each onCreate and removed
        // in onDestroy.
        Socket mSocket = app.mSocket;

        // Without a socket there are no live updates, but both lists still load over HTTP and on
        // swipe refresh.
        if (mSocket != null) {
            mSocket.connect();
            mSocket.on("newMessage", newMessage);
            mSocket.on("userconnected",onConnect);
            mSocket.on("userdisconnected",onDisconnect);
            mSocket.on("error", onError);

        }


        chatBinding.search.setOnClickListener(v->{
            Intent intent=new Intent(this, SearchUserActivity.class);
            startActivity(intent);
        });

        // Opens the same search screen as the search button, with "scan" set to true.
        chatBinding.qrcode.setOnClickListener(v->{
            Intent intent=new Intent(this, SearchUserActivity.class);
            intent.putExtra("scan",true);
            startActivity(intent);
        });

    }



    /**
     * Socket callbacks run off the main thread, so the list change and notify are posted with
     * runOnUiThread. The first argument is JSON with an "id"; for example {"id":"42"} adds "42",
     * even if "42" is already present.
     */
    private Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {

                        JSONObject data = new JSONObject(args[0].toString());
                        usersOnline.add(data.getString("id"));
                        chatBinding.rvTabMessage.getAdapter().notifyDataSetChanged();
                        chatBinding.rvTabRequestMessage.getAdapter().notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("usersOnline",""+e.getLocalizedMessage());
                    }

                }
            });

        }
    };

    /**
     * Logs only the first argument of a socket error.
     */
    private final Emitter.Listener onError = new Emitter.Listener() {

        @Override
        public void call(Object... arg0) {
            Log.e("eee", arg0[0].toString());
        }
    };

    /**
     * A disconnect is logged and the user's id is removed from usersOnline.
     */
    private Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject data = new JSONObject(args[0].toString());
                        Log.e("userDisconnect",""+data);
                        // Passing a singleton list to removeAll deletes every copy: if two connect
                        // events added "42" twice, one disconnect removes both.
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
     * The payload is ignored; the whole list of the selected tab is fetched again.
     */
    private final Emitter.Listener newMessage = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {

                        if (chatBinding.tabLayout.getSelectedTabPosition()==0){
                            getConversation();
                        }else{
                            getConversationRequest();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


        }
    };



    private void action(){
        // Reloads whichever tab is selected; the spinner stops in that load's callback.
        chatBinding.swipeRefresh.setOnRefreshListener(() -> {

            if (chatBinding.tabLayout.getSelectedTabPosition()==0){
                getConversation();
            }else{
                getConversationRequest();
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only home is handled, and returning true consumes every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }

    /**
     * Inflates one custom view per title and attaches it to the tab at the same index, so the
     * layout must already hold that many tabs; a missing tab throws, and the exception is caught
     * and printed.
     */
    private void customTabs(List<String> tabTitles) {
        ArrayList<TextView> tabTextViews = new ArrayList<>();
        for (int i = 0; i < tabTitles.size(); i++) {
            View customTabView = LayoutInflater.from(getBaseContext()).inflate(R.layout.custom_tabs, null);
            TextView tabTextView = customTabView.findViewById(R.id.text);
            tabTextView.setText(tabTitles.get(i));
            tabTextViews.add(tabTextView);
            try {
                TabLayout.Tab tab = chatBinding.tabLayout.getTabAt(i);
                tab.setCustomView(customTabView);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Every label is set bold here; the loop at the end of this method then sets the
            // regular font on all but tab 0.
            app.setFont(getBaseContext(),tabTextView,"font/proxima_nova_bold.otf");

        }

        chatBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {


                // Bold marks the selected tab and regular marks the others.
                for (int j = 0; j < tabTextViews.size(); j++) {

                    if (j==tab.getPosition()){
                        app.setFont(getBaseContext(),tabTextViews.get(j),"font/proxima_nova_bold.otf");
                    }else{
                        app.setFont(getBaseContext(),tabTextViews.get(j),"font/proxima_nova_regular.otf");
                    }

                }

                if (tab.getPosition()==0){
                    chatBinding.rvTabMessage.setVisibility(View.VISIBLE);
                    chatBinding.rvTabRequestMessage.setVisibility(View.GONE);

                    // Loads only when the list is empty, so switching back to a tab whose load
                    // failed or returned nothing tries again.
                    if (messageArrayList!=null&&messageArrayList.size()==0){
                        chatBinding.loading.setVisibility(View.VISIBLE);
                        getConversation();
                    }

                }else{
                    chatBinding.rvTabMessage.setVisibility(View.GONE);
                    chatBinding.rvTabRequestMessage.setVisibility(View.VISIBLE);

                    if (arrayListRequest!=null&&arrayListRequest.size()==0){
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

        // The initial fonts match tab 0, which is selected by default.
        for (int j = 0; j < tabTextViews.size(); j++) {

            TextView textView=tabTextViews.get(j);
            if (j==0){
                app.setFont(getBaseContext(),textView,"font/proxima_nova_bold.otf");
            }else{
                app.setFont(getBaseContext(),textView,"font/proxima_nova_regular.otf");
            }
        }

    }

    private void getConversation() {
        ServiceGenerator.getApiChat().getChatConversation(utilizador.getIdutilizador(), 0, utilizador.getAuth())
                .enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The indicators are cleared before parsing, so they stop even when the body
                    // fails to parse.
                    chatBinding.loading.setVisibility(View.GONE);
                    chatBinding.swipeRefresh.setRefreshing(false);
                    messageArrayList=new ArrayList<>();
                    JSONArray jsonArray=new JSONArray(response.body().string());
                    for (int x=0;x<jsonArray.length();x++){
                        Message message=new Gson().fromJson(jsonArray.getString(x),Message.class);
                        // Entries without a user are dropped. Inserting at index 0 reverses the
                        // server order: [a, b, c] becomes [c, b, a].
                        if (message.getUser()!=null){
                            messageArrayList.add(0,message);
                        }

                    }

                    // A new adapter is built on each load; it receives the usersOnline list
                    // itself, so later socket updates reach it.
                    AdapterChatMessage adapterChatMessage=new AdapterChatMessage(ChatActivity.this,messageArrayList,usersOnline);
                    chatBinding.rvTabMessage.setAdapter(adapterChatMessage);


                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            // On failure, the loading indicator and the refresh spinner are hidden and an error is shown.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                chatBinding.loading.setVisibility(View.GONE);
                chatBinding.swipeRefresh.setRefreshing(false);
                app.Toast(getString(R.string.no_internet_connection), getBaseContext());
            }
        });

    }

    private void getConversationRequest() {
        ServiceGenerator.getApiChat().getChatConversationRequest(utilizador.getIdutilizador(), 0, utilizador.getAuth()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    chatBinding.loading.setVisibility(View.GONE);
                    chatBinding.swipeRefresh.setRefreshing(false);
                    // Same steps as getConversation, but for the request list and tab 1, which
                    // uses the same filtering and reversed order.
                    arrayListRequest=new ArrayList<>();
                    JSONArray jsonArray=new JSONArray(response.body().string());
                    for (int x=0;x<jsonArray.length();x++){
                        Message message=new Gson().fromJson(jsonArray.getString(x),Message.class);
                        if (message.getUser()!=null){
                            arrayListRequest.add(0,message);
                        }

                    }

                    AdapterChatMessage adapterChatMessage=new AdapterChatMessage(ChatActivity.this,arrayListRequest,usersOnline);
                    chatBinding.rvTabRequestMessage.setAdapter(adapterChatMessage);


                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                chatBinding.loading.setVisibility(View.GONE);
                chatBinding.swipeRefresh.setRefreshing(false);
                app.Toast(getString(R.string.no_internet_connection), getBaseContext());
            }
        });

    }

    @Override
    protected void onDestroy() {
        // off with the same listener instances removes only this activity's handlers and does not
        // disconnect the shared socket.
        Socket mSocket = app.mSocket;
        if (mSocket != null) {
            mSocket.off("newMessage", newMessage);
            mSocket.off("userconnected", onConnect);
            mSocket.off("userdisconnected", onDisconnect);
            mSocket.off("error", onError);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 with RESULT_OK reloads, and only the selected tab.
        if (requestCode==10&&resultCode==RESULT_OK){

            if (chatBinding.tabLayout.getSelectedTabPosition()==0){
                getConversation();
            }else{
                getConversationRequest();
            }
        }
    }
}
