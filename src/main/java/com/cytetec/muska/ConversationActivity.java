/*
 * Shows and runs one chat thread, keeping its rows in the adapter's messageArrayList, where date
 * rows are added on the client and mixed in with real messages. onCreate reads the signed-in user
 * from the local database and the other user from the intent. It then wires the list, the typing
 * events and the socket listeners, and loads the newest page with getConversation. Paging state is
 * shared by three fields: messagesHeld is the offset for getOlderMessages, isLoading stops
 * overlapping requests, and hasMore stops paging after an empty page. conversationId may start
 * null and is filled by the first message read or received. Socket listeners are added in onCreate
 * and removed in onDestroy.
 */
package com.cytetec.muska;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.adapter.AdapterConversation;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.ActivityConversationBinding;
import com.cytetec.muska.object.Message;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.cytetec.muska.util.LocaleHelper;
import com.cytetec.muska.util.ServiceGenerator;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One chat thread with another user. The other user comes in the "message" extra (its user); the
 * history is read from the chat API, older pages load when the list is scrolled to the top, and
 * messages are sent and received over the app's socket. Sets RESULT_OK once a message was sent
 * or received, so the conversation list reloads.
 */
public class ConversationActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Message kinds; a Message's type holds one of these names.
     */
    public enum MessageType {
        /**
         * sendMessage sends name() as the "type" field, so the wire values are "TEXT" and "IMAGE".
         */
        TEXT, IMAGE
    }

    private ActivityConversationBinding binding;
    private AdapterConversation adapterConversation;
    private Utilizador utilizador, otherUser;
    private App app;
    private Socket mSocket;
    private String conversationId;
    /**
     * Counts real messages only, not date rows, and is sent as the offset for older pages. A first
     * page of 20 messages over 3 days fills 23 rows, and messagesHeld is 20.
     */
    private int messagesHeld = 0;
    /**
     * isLoading is true while a page request is in flight, so scrolling cannot start a second one.
     * hasMore turns false after an empty older page and then stays false for the life of the
     * activity.
     */
    private boolean isLoading = false, hasMore = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance, so that removeCallbacks in onTyping and onDestroy can cancel the hide
     * that is already pending.
     */
    private final Runnable hideTyping = () -> binding.isTyping.setVisibility(View.GONE);

    /**
     * Registered as a field initializer because an activity-result launcher must be registered
     * before the activity starts. The URI is null when the picker is cancelled, and then nothing
     * is uploaded.
     */
    private final ActivityResultLauncher<String> pickImage = registerForActivityResult(
            new ActivityResultContracts.GetContent(), uri -> {
                if (uri != null) uploadImage(uri);
            });

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_conversation);
        setSupportActionBar(binding.appBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }
        app = (App) getApplication();
        // The id and auth of this user go into every API call and every socket payload below.
        utilizador = new DatabaseHandler(getBaseContext()).getUserInfoDecoded();

        // The extra is required: if it is missing, the next line throws a NullPointerException.
        Message message = (Message) getIntent().getSerializableExtra("message");
        otherUser = message.getUser();
        // May be null for a thread with no messages yet. readMessages or the newMessage listener
        // fills it later.
        conversationId = message.getConversationId();
        binding.setUser(otherUser);
        binding.setAction(this);

        Glide.with(getBaseContext()).load(R.drawable.muska_loading2).into(binding.loading);
        adapterConversation = new AdapterConversation(this, otherUser);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        // Stacking from the end keeps a short thread against the bottom, next to the input.
        layoutManager.setStackFromEnd(true);
        binding.rvMessages.setLayoutManager(layoutManager);
        binding.rvMessages.setAdapter(adapterConversation);
        binding.rvMessages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Older pages load only on an upward scroll (dy < 0) that has reached the top
                // (canScrollVertically(-1) is false). There must be no request in flight, there
                // must still be more, and the conversation id must be known, because the
                // older-page call is keyed by it.
                if (dy < 0 && !recyclerView.canScrollVertically(-1) && !isLoading && hasMore && conversationId != null)
                    getOlderMessages();
            }
        });

        // Guests cannot chat: the input is replaced by the invitation to subscribe.
        if (!app.useCan()) {
            binding.send.setVisibility(View.GONE);
            binding.edtMessage.setVisibility(View.GONE);
            findViewById(R.id.attach).setVisibility(View.GONE);
            binding.textViewSubscrever.setVisibility(View.VISIBLE);
            binding.textViewSubscrever.setOnClickListener(v -> startActivity(new Intent(this, SubscriptionPlanActivity.class)));
        }
        findViewById(R.id.attach).setOnClickListener(v -> pickImage.launch("image/*"));

        binding.edtMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A typing event is sent on every change that leaves some text. Clearing the field
                // sends none.
                if (mSocket != null && s.length() > 0) {
                    try {
                        JSONObject typing = new JSONObject();
                        typing.put("receive", otherUser.getIdutilizador());
                        typing.put("sender", utilizador.getIdutilizador());
                        mSocket.emit("typing", typing);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The socket comes from the application and may be null. Then no listeners are added, no
        // typing events go out, and sendMessage only shows a toast.
        mSocket = app.mSocket;
        if (mSocket != null) {
            mSocket.connect();
            mSocket.on("newMessage", newMessage);
            mSocket.on("typing", onTyping);
        }
        getConversation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending hide so it cannot touch the views after destroy. off() gets the same
        // listener instances that on() got, so only this activity's handlers are removed.
        handler.removeCallbacks(hideTyping);
        if (mSocket != null) {
            mSocket.off("newMessage", newMessage);
            mSocket.off("typing", onTyping);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.send) {
            // Text that is only whitespace trims to empty and is not sent. The sent text is not
            // added to the list here; rows are only appended when the socket's newMessage arrives.
            String text = binding.edtMessage.getText() == null ? "" : binding.edtMessage.getText().toString().trim();
            if (text.length() > 0) {
                sendMessage(text, MessageType.TEXT, null);
                binding.edtMessage.setText("");
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so every menu selection counts as handled.
        return true;
    }

    /**
     * The latest page of the thread with the other user, oldest first.
     */
    private void getConversation() {
        isLoading = true;
        // The first page is keyed by the two user ids. Older pages are keyed by conversationId
        // instead, which this response may fill in through readMessages.
        ServiceGenerator.getApiChat().getConversation(utilizador.getIdutilizador(), otherUser.getIdutilizador(), utilizador.getAuth())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        isLoading = false;
                        binding.loading.setVisibility(View.GONE);
                        try {
                            // A non-2xx response has a null body, so this throws, and the catch
                            // shows the error toast.
                            ArrayList<Message> messages = readMessages(response.body().string());
                            // The list and the offset are reset together, so the new page replaces
                            // whatever rows were held.
                            adapterConversation.messageArrayList.clear();
                            messagesHeld = 0;
                            addPage(messages);
                            binding.rvMessages.scrollToPosition(adapterConversation.getItemCount() - 1);
                            // Called after readMessages, which may just have filled
                            // conversationId; markSeen needs it.
                            markSeen();
                        } catch (Exception e) {
                            e.printStackTrace();
                            app.Toast(getString(R.string.error_occurred), getBaseContext());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        isLoading = false;
                        binding.loading.setVisibility(View.GONE);
                        app.Toast(getString(R.string.no_internet_connection), getBaseContext());
                    }
                });
    }

    /**
     * The page before the messages held, put on top of the list.
     */
    private void getOlderMessages() {
        isLoading = true;
        // The number of real messages already held is the offset, so the server skips what is
        // already shown.
        ServiceGenerator.getApiChat().getConversations(conversationId, messagesHeld, utilizador.getAuth())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        isLoading = false;
                        try {
                            ArrayList<Message> messages = readMessages(response.body().string());
                            // An empty page ends paging. isLoading is already false, so the list
                            // is left untouched.
                            if (messages.size() == 0) {
                                hasMore = false;
                                return;
                            }
                            // The held rows are copied, the list is emptied, and the older page is
                            // appended through addPage. addPage adds to messagesHeld and inserts
                            // date rows. The held rows are then put back after the page.
                            ArrayList<Message> held = new ArrayList<>(adapterConversation.messageArrayList);
                            adapterConversation.messageArrayList.clear();
                            addPage(messages);
                            // The first day of the held messages keeps its header only once.
                            for (Message m : held) {
                                // Example: the older page ends on day D and the held rows begin
                                // with D's date row. That row is skipped and D's messages continue
                                // under the page's header.
                                if (m.isDate() && adapterConversation.messageArrayList.size() > 0
                                        && sameDay(adapterConversation.messageArrayList.get(adapterConversation.messageArrayList.size() - 1), m))
                                    continue;
                                adapterConversation.messageArrayList.add(m);
                            }
                            adapterConversation.notifyDataSetChanged();
                            // Scrolls to the page's message count. Date rows inserted by addPage
                            // are not counted, so the view lands near, not exactly on, the first
                            // row that was held before.
                            binding.rvMessages.scrollToPosition(messages.size());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Only the flag is reset. hasMore stays true, so the next upward scroll at
                        // the top retries.
                        isLoading = false;
                    }
                });
    }

    /**
     * Each array element is taken as a JSON string and parsed with Gson. The first message parsed
     * sets conversationId when it is still null. Bad JSON throws to the caller's catch.
     */
    private ArrayList<Message> readMessages(String body) throws Exception {
        ArrayList<Message> messages = new ArrayList<>();
        JSONArray jsonArray = new JSONArray(body);
        for (int x = 0; x < jsonArray.length(); x++) {
            Message m = new Gson().fromJson(jsonArray.getString(x), Message.class);
            if (conversationId == null) conversationId = m.getConversationId();
            messages.add(m);
        }
        return messages;
    }

    /**
     * Appends the messages, each day opened by a date row.
     */
    private void addPage(ArrayList<Message> messages) {
        for (Message m : messages) {
            appendWithDate(m);
            // Date rows are not counted, so messagesHeld stays equal to the number of real
            // messages.
            messagesHeld++;
        }
        // The adapter is told once per page, not once per row.
        adapterConversation.notifyDataSetChanged();
    }

    private void appendWithDate(Message m) {
        ArrayList<Message> list = adapterConversation.messageArrayList;
        // The last row may be a date row. That row carries the createdAt it was built from, so
        // sameDay still works against it.
        Message last = list.size() > 0 ? list.get(list.size() - 1) : null;
        // A message without createdAt gets no date row. The next dated message then compares
        // against it, sameDay returns false, and a fresh date row is added even if the day did not
        // change.
        if (m.getCreatedAt() != null && (last == null || !sameDay(last, m))) {
            Message date = new Message();
            date.setDate(true);
            // The id is "date" followed by the text before the first "T" of createdAt, so there is
            // one id per day.
            date.set_id("date" + m.getCreatedAt().split("T")[0]);
            date.setCreatedAt(m.getCreatedAt());
            list.add(date);
        }
        list.add(m);
    }

    private boolean sameDay(Message a, Message b) {
        // Compares only the text before the first "T" of each createdAt. It returns false if
        // either createdAt is null.
        return a.getCreatedAt() != null && b.getCreatedAt() != null
                && a.getCreatedAt().split("T")[0].equals(b.getCreatedAt().split("T")[0]);
    }

    private void sendMessage(String text, MessageType type, String filePath) {
        if (mSocket == null) {
            app.Toast(getString(R.string.no_internet_connection), getBaseContext());
            return;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("receive", otherUser.getIdutilizador());
            object.put("sender", utilizador.getIdutilizador());
            object.put("message", text);
            object.put("type", type.name());
            // filePath is only present for images, which uploadImage sends with empty text.
            if (filePath != null) object.put("filePath", filePath);
            mSocket.emit("sendMessage", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadImage(Uri uri) {
        try {
            // The whole picked file is read into memory in 8 KB chunks before it is uploaded.
            InputStream inputStream = getContentResolver().openInputStream(uri);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int r;
            while ((r = inputStream.read(chunk)) != -1) {
                buffer.write(chunk, 0, r);
            }
            inputStream.close();
            byte[] bytes = buffer.toByteArray();
            String mime = getContentResolver().getType(uri);
            RequestBody requestBody = RequestBody.create(MediaType.parse(mime == null ? "image/*" : mime), bytes);
            // The part is sent as form field "file" with the fixed file name "image.jpg", whatever
            // the real format.
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", "image.jpg", requestBody);
            binding.loading.setVisibility(View.VISIBLE);
            ServiceGenerator.getApiChat().uploadFileChat(part, utilizador.getAuth()).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    binding.loading.setVisibility(View.GONE);
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // The image message carries empty text and the filePath returned by the
                        // upload. A missing filePath throws, and the error toast is shown.
                        sendMessage("", MessageType.IMAGE, jsonObject.getString("filePath"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        app.Toast(getString(R.string.error_occurred), getBaseContext());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    binding.loading.setVisibility(View.GONE);
                    app.Toast(getString(R.string.error_occurred), getBaseContext());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void markSeen() {
        // Without a socket or a conversation id, nothing is sent and nothing is reported.
        if (mSocket != null && conversationId != null) {
            try {
                JSONObject seen = new JSONObject();
                seen.put("conversation_id", conversationId);
                seen.put("user", utilizador.getIdutilizador());
                mSocket.emit("seen", seen);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A new message of this thread, sent by either side, goes to the bottom of the list.
     */
    private final Emitter.Listener newMessage = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(() -> {
                try {
                    Message message = new Gson().fromJson(args[0].toString(), Message.class);
                    String other = otherUser.getIdutilizador();
                    // A message belongs here only if the other user is its sender or its receiver.
                    // Messages from other threads on the same socket are dropped.
                    if (!other.equals(message.getSender()) && !other.equals(message.getReceive()))
                        return;
                    if (conversationId == null) conversationId = message.getConversationId();
                    appendWithDate(message);
                    // Received messages count toward the offset, so a later older-page request
                    // does not return them again.
                    messagesHeld++;
                    adapterConversation.notifyDataSetChanged();
                    binding.rvMessages.scrollToPosition(adapterConversation.getItemCount() - 1);
                    binding.isTyping.setVisibility(View.GONE);
                    setResult(RESULT_OK);
                    // Only messages from the other user mark the thread seen, not the echo of our
                    // own messages.
                    if (other.equals(message.getSender())) markSeen();
                } catch (Exception e) {
                    Log.e("newMessage", "" + e.getLocalizedMessage());
                }
            });
        }
    };

    /**
     * Shows the typing indicator when the sender is the other user, and hides it 3 seconds after
     * the last such event. Each event cancels and re-posts the hide: events at 0 s and 2 s hide it
     * at 5 s.
     */
    private final Emitter.Listener onTyping = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(() -> {
                try {
                    JSONObject data = new JSONObject(args[0].toString());
                    // optString returns an empty string when "sender" is missing, which matches no
                    // user id, so the event is ignored.
                    if (otherUser.getIdutilizador().equals(data.optString("sender"))) {
                        binding.isTyping.setVisibility(View.VISIBLE);
                        handler.removeCallbacks(hideTyping);
                        handler.postDelayed(hideTyping, 3000);
                    }
                } catch (Exception e) {
                    Log.e("typing", "" + e.getLocalizedMessage());
                }
            });
        }
    };
}
