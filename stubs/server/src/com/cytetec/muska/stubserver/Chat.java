/*
 * Stand-in replacement of the app's back-end, written from the app's calls: chat.
 * REST under /chat/ (ServiceGenerator.getApiChat; Authorization = the token's `auth` claim, or
 * the token itself): latestConversation, latestConversationRequests, conversationsUser,
 * conversations, uploadChatFile, and sendMessage (POST, for the conversation screen).
 * Socket.io (netty-socketio, Engine.IO v4 / Socket.IO v4, as spoken by io.socket:socket.io-client
 * 2.x) on 127.0.0.1:stub.socketPort. The client connects with query userId=<id>; the server
 * broadcasts `userconnected {id}` / `userdisconnected {id}`, takes `sendMessage` (also `message`)
 * {receive, message, type?, filePath?, sender?} and emits `newMessage <Message>` to both
 * participants; `typing` is relayed to the receiver; `seen {conversation_id}` marks messages read.
 */
package com.cytetec.muska.stubserver;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static com.cytetec.muska.stubserver.NodeApi.toInt;
import static com.cytetec.muska.stubserver.Store.nz;
import static com.cytetec.muska.stubserver.Store.s;
import static com.cytetec.muska.stubserver.StubServer.Req;
import static com.cytetec.muska.stubserver.StubServer.Resp;

class Chat {

    static final int PAGE = 20;
    private static final ObjectMapper JACKSON = new ObjectMapper();
    private final StubServer server;
    private final Store st;
    private SocketIOServer io;
    private final ScheduledExecutorService later = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub-chat");
        t.setDaemon(true);
        return t;
    });
    private final Set<UUID> ready = ConcurrentHashMap.newKeySet();
    private final Map<String, Set<String>> online = new ConcurrentHashMap<>(); // user id -> session ids

    Chat(StubServer server) {
        this.server = server;
        this.st = server.store;
    }

    // ---------------- REST ----------------

    Resp handle(String path, Req req) {
        String[] seg = path.replaceAll("/+$", "").split("/");
        String a = seg[0];
        JsonObject me = req.user;
        if (me == null) return Resp.error(401, "unauthorized");
        String uid = s(me, "id");
        switch (a) {
            case "latestConversation":
            case "latestConversationRequests": {
                if (seg.length < 2) return null;
                if (!seg[1].equals(uid)) return Resp.error(403, "forbidden");
                return Resp.ok(latest(uid, a.equals("latestConversationRequests"), seg.length > 2 ? toInt(seg[2], 0) : 0));
            }
            case "conversationsUser": {
                if (seg.length < 3) return null;
                if (!seg[1].equals(uid)) return Resp.error(403, "forbidden");
                return Resp.ok(page(Store.conversationId(seg[1], seg[2]), uid, 0));
            }
            case "conversations": {
                if (seg.length < 2) return null;
                String cid = seg[1];
                if (!java.util.Arrays.asList(cid.split("-")).contains(uid)) return Resp.error(403, "forbidden");
                return Resp.ok(page(cid, uid, seg.length > 2 ? toInt(seg[2], 0) : 0));
            }
            case "uploadChatFile": {
                StubServer.Part p = StubServer.Part.firstFile(req);
                if (p == null || p.data.length == 0) return Resp.error(400, "no file");
                String name = "chat" + st.nextSeq() + "-" + nz(p.filename).replaceAll("[^A-Za-z0-9.]", "");
                server.media.chatFiles.put(name, p.data);
                JsonObject o = new JsonObject();
                o.addProperty("filePath", name);
                o.addProperty("url", "http://127.0.0.1:" + server.port + "/chat/getFile/" + name);
                return Resp.ok(o);
            }
            case "sendMessage":
            case "message": {
                if (!req.method.equals("POST")) return null;
                JsonObject m = send(uid, req.json);
                return m == null ? Resp.error(400, "receiver or message missing") : Resp.ok(st.messageFor(m, uid));
            }
            default:
                return null;
        }
    }

    /** Last message of each conversation of the user, oldest first (the app inserts at index 0). */
    private JsonArray latest(String uid, boolean requests, int offset) {
        Map<String, JsonObject> last = new LinkedHashMap<>();
        Map<String, Boolean> iSent = new LinkedHashMap<>();
        for (JsonObject m : st.messages) {
            String cid = s(m, "conversation_id");
            if (!uid.equals(s(m, "sender")) && !uid.equals(s(m, "receive"))) continue;
            last.put(cid, m);
            if (uid.equals(s(m, "sender"))) iSent.put(cid, true);
        }
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : last.entrySet())
            if (iSent.containsKey(e.getKey()) != requests) l.add(e.getValue());
        l.sort((x, y) -> s(x, "createdAt").compareTo(s(y, "createdAt")));
        JsonArray a = new JsonArray();
        for (int i = offset; i < Math.min(l.size(), offset + PAGE); i++) {
            JsonObject o = st.messageFor(l.get(i), uid);
            int unread = 0;
            for (JsonObject m : st.messages)
                if (s(m, "conversation_id").equals(s(l.get(i), "conversation_id")) && uid.equals(s(m, "receive")) && m.get("seen").getAsInt() == 0) unread++;
            o.addProperty("unread", unread);
            a.add(o);
        }
        return a;
    }

    /** Messages of one conversation, oldest first; offset = messages already held (from newest). */
    private JsonArray page(String cid, String uid, int offset) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject m : st.messages) if (s(m, "conversation_id").equals(cid)) l.add(m);
        int end = Math.max(0, l.size() - offset), start = Math.max(0, end - PAGE);
        JsonArray a = new JsonArray();
        for (int i = start; i < end; i++) {
            JsonObject m = l.get(i);
            if (uid.equals(s(m, "receive"))) m.addProperty("seen", 1);
            a.add(st.messageFor(m, uid));
        }
        return a;
    }

    /** Stores a message from sender and emits newMessage to both participants. */
    JsonObject send(String sender, JsonObject body) {
        String to = firstOf(body, "receive", "receiver", "receiver_id", "to", "otherId");
        String text = firstOf(body, "message", "text");
        String file = firstOf(body, "filePath", "file");
        String type = firstOf(body, "type");
        if (to == null || !st.users.containsKey(to) || to.equals(sender)) return null;
        if ((text == null || text.isEmpty()) && file == null) return null;
        if (type == null) type = file != null ? "IMAGE" : "TEXT";
        JsonObject m = st.addMessage(sender, to, text, type.toUpperCase(), file, null);
        emitTo(to, "newMessage", st.messageFor(m, to));
        emitTo(sender, "newMessage", st.messageFor(m, sender));
        return m;
    }

    private static String firstOf(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = s(o, k);
            if (v != null && !v.isEmpty() && !v.equals("null")) return v;
        }
        return null;
    }

    // ---------------- socket.io ----------------

    void startSocket() {
        Configuration cfg = new Configuration();
        cfg.setHostname("127.0.0.1");
        cfg.setPort(server.socketPort);
        cfg.getSocketConfig().setReuseAddress(true);
        io = new SocketIOServer(cfg);
        io.addConnectListener(client -> {
            String uid = client.getHandshakeData().getSingleUrlParam("userId");
            if (uid == null || uid.isEmpty()) return;
            client.joinRoom("user:" + uid);
            online.computeIfAbsent(uid, k -> ConcurrentHashMap.newKeySet()).add(client.getSessionId().toString());
            // Events that reach the Java client before its CONNECT ack are buffered there and
            // handed over later with the event name as the first argument; so a new client gets
            // events only once it is "ready", a moment after connecting.
            UUID sid = client.getSessionId();
            io.getBroadcastOperations().sendEvent("userconnected", (Predicate<SocketIOClient>) c -> !ready.contains(c.getSessionId()), map(idObj(uid)));
            later.schedule(() -> {
                if (!client.isChannelOpen()) return;
                ready.add(sid);
                for (String other : online.keySet()) client.sendEvent("userconnected", map(idObj(other)));
            }, 400, TimeUnit.MILLISECONDS);
        });
        io.addDisconnectListener(client -> {
            String uid = client.getHandshakeData().getSingleUrlParam("userId");
            ready.remove(client.getSessionId());
            if (uid == null) return;
            Set<String> ss = online.get(uid);
            if (ss != null) {
                ss.remove(client.getSessionId().toString());
                if (ss.isEmpty()) online.remove(uid);
            }
            if (!online.containsKey(uid))
                io.getBroadcastOperations().sendEvent("userdisconnected", (Predicate<SocketIOClient>) c -> !ready.contains(c.getSessionId()), map(idObj(uid)));
        });
        for (String ev : new String[]{"sendMessage", "message"})
            io.addEventListener(ev, Object.class, (client, data, ack) -> onSend(client, data, ack));
        io.addEventListener("typing", Object.class, (client, data, ack) -> {
            JsonObject b = json(data);
            String to = firstOf(b, "receive", "receiver", "to");
            if (to != null) emitTo(to, "typing", b);
        });
        io.addEventListener("seen", Object.class, (client, data, ack) -> {
            String uid = client.getHandshakeData().getSingleUrlParam("userId");
            JsonObject b = json(data);
            String cid = firstOf(b, "conversation_id");
            synchronized (st) {
                for (JsonObject m : st.messages)
                    if (s(m, "conversation_id").equals(cid) && nz(uid).equals(s(m, "receive"))) m.addProperty("seen", 1);
            }
        });
        io.start();
    }

    private void onSend(SocketIOClient client, Object data, AckRequest ack) {
        JsonObject b = json(data);
        String sender = client.getHandshakeData().getSingleUrlParam("userId");
        if (sender == null) sender = firstOf(b, "sender");
        JsonObject m;
        synchronized (st) {
            m = sender == null ? null : send(sender, b);
        }
        if (ack != null && ack.isAckRequested()) {
            if (m == null) ack.sendAckData(map(errorObj()));
            else ack.sendAckData(map(st.messageFor(m, sender)));
        }
    }

    private static JsonObject errorObj() {
        JsonObject o = new JsonObject();
        o.addProperty("error", "receiver or message missing");
        return o;
    }

    private static JsonObject idObj(String id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        return o;
    }

    void emitTo(String uid, String event, JsonObject payload) {
        if (io != null) io.getRoomOperations("user:" + uid).sendEvent(event, (Predicate<SocketIOClient>) c -> !ready.contains(c.getSessionId()), map(payload));
    }

    /** Gson JSON -> plain Map for the socket library's serializer. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> map(JsonObject o) {
        try {
            return JACKSON.readValue(o.toString(), Map.class);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonObject json(Object data) {
        try {
            String s = data instanceof String ? (String) data : JACKSON.writeValueAsString(data);
            JsonElement e = JsonParser.parseString(s);
            if (e.isJsonPrimitive()) e = JsonParser.parseString(e.getAsString());
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (Exception e) {
            return new JsonObject();
        }
    }

    void stopSocket() {
        if (io != null) io.stop();
        io = null;
        online.clear();
        ready.clear();
    }
}
