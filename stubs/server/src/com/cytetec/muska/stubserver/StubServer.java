/*
 * Stand-in replacement of the app's back-end, written from the app's own calls (util/APIService,
 * the raw URLs built on PlayerConstants.baseurlnew and the chat socket).
 * It is not the real service: one small HTTP server on 127.0.0.1 that computes every reply from
 * the request and an in-memory store seeded from stubs/server/seed.json.
 *
 * This file: start/stop, HTTP plumbing, the router for the URL contract, the session token and
 * the static hooks that tests use to set a paid / tester / system-editor state.
 *
 *   /api/index.php?r=<route>&...   Yii ("legacy") calls, also ?lang=xx&r=api/<route>&k=v
 *   /api/api/<route>               raw payment-method calls built on a subscription base
 *   /node/<path>                   Node API          /chat/<path>     chat REST (+ /chat/getFile/x)
 *   /payment/<path>                countries/cities  /search/<table>/<limit>/<offset>
 *   /files/<path>                  media (no auth, Range supported)
 * Socket.io (chat) on its own port (stub.socketPort, default 8090).
 */
package com.cytetec.muska.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Map<Integer, StubServer> RUNNING = new ConcurrentHashMap<>();
    private static final byte[] SECRET = "stand-in-back-end-secret".getBytes(StandardCharsets.UTF_8);

    final int port;
    final int socketPort;
    final Store store;
    final Media media;
    final NodeApi node;
    final YiiApi yii;
    final Chat chat;
    private HttpServer http;
    private ExecutorService pool;

    /** Last started server: the static hooks act on it. */
    private static volatile StubServer current;

    public static void main(String[] args) throws Exception {
        int port = Integer.getInteger("stub.port", 8089);
        int socketPort = Integer.getInteger("stub.socketPort", 8090);
        start(port, socketPort);
        System.out.println("Stand-in back-end on http://127.0.0.1:" + port + "/ (socket.io on " + socketPort + ")");
        Thread.currentThread().join();
    }

    /** Starts a server on the port, or returns the one already running there. */
    public static synchronized StubServer start(int port, int socketPort) {
        StubServer s = RUNNING.get(port);
        if (s != null) return current = s;
        s = new StubServer(port, socketPort);
        try {
            s.startInternal();
        } catch (IOException e) {
            throw new IllegalStateException("cannot start stand-in back-end on port " + port, e);
        }
        RUNNING.put(port, s);
        return current = s;
    }

    public static StubServer start() {
        return start(Integer.getInteger("stub.port", 8089), Integer.getInteger("stub.socketPort", 8090));
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        chat.stopSocket();
        http = null;
        RUNNING.remove(port);
        if (current == this) current = null;
    }

    // ---- test hooks (only test code calls these) ----

    /** Sets the user's subscription paid (access + subscription) or back to free. */
    public static void setPaid(String userId, boolean paid) {
        StubServer s = current;
        if (s != null) s.store.setPaid(userId, paid);
    }

    /** Sets the user's is_tester claim (1 or 0). */
    public static void setTester(String userId, boolean tester) {
        StubServer s = current;
        if (s != null) s.store.setTester(userId, tester);
    }

    /** Lets the user manage the system playlists (canEditSystemPlaylist, playlistSystem). */
    public static void setSystemEditor(String userId, boolean editor) {
        StubServer s = current;
        if (s != null) s.store.setEditor(userId, editor);
    }

    /** The last code "sent" (by e-mail or SMS) to this e-mail or phone number, or null. */
    public static String sentCode(String login) {
        StubServer s = current;
        return s == null ? null : s.store.sentCodes.get(login.trim().toLowerCase());
    }

    public static StubServer current() {
        return current;
    }

    public Store store() {
        return store;
    }

    // ---- construction / plumbing ----

    StubServer(int port, int socketPort) {
        this.port = port;
        this.socketPort = socketPort;
        this.store = Store.load(this);
        this.media = new Media(this);
        this.node = new NodeApi(this);
        this.yii = new YiiApi(this);
        this.chat = new Chat(this);
    }

    String baseUrl() {
        return "http://127.0.0.1:" + port + "/api/";
    }

    String baseFiles() {
        return "http://127.0.0.1:" + port + "/files/";
    }

    private void startInternal() throws IOException {
        media.generateSeedMedia();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 64);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        chat.startSocket();
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req req = Req.read(ex);
            resp = route(req);
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject err = new JsonObject();
            err.addProperty("error", "server error: " + e);
            resp = Resp.json(500, err);
        }
        if (resp == null) {
            JsonObject err = new JsonObject();
            err.addProperty("error", "not found");
            resp = Resp.json(404, err);
        }
        try {
            resp.send(ex);
        } finally {
            ex.close();
        }
    }

    Resp route(Req req) throws Exception {
        String p = req.path;
        if (p.equals("/") || p.isEmpty()) return Resp.text(200, "");
        String[] areas = {"/api/", "/node/", "/chat/", "/payment/", "/search/", "/files/"};
        for (String a : areas) {
            if (p.startsWith(a) || p.equals(a.substring(0, a.length() - 1))) {
                req.area = a.substring(1, a.length() - 1);
                req.sub = p.length() > a.length() ? p.substring(a.length()) : "";
                break;
            }
        }
        if (req.area == null) return null;
        if (req.area.equals("files")) return media.serve(req);
        if (req.area.equals("chat") && req.sub.startsWith("getFile/")) return media.serveChatFile(req.sub.substring(8), req);
        req.user = resolveUser(req);
        synchronized (store) {
            switch (req.area) {
                case "api":
                    if (req.sub.isEmpty() || req.sub.startsWith("index.php")) {
                        String r = req.q("r");
                        if (r == null) return Resp.text(200, "");
                        return yii.handle(r, req);
                    }
                    if (req.sub.startsWith("api/")) return yii.handle(req.sub, req);
                    return node.handle(req.sub, req); // tolerate Node paths on the Yii base
                case "node":
                    return node.handle(req.sub, req);
                case "chat":
                    return chat.handle(req.sub, req);
                case "payment":
                    return node.handlePayment(req.sub, req);
                case "search":
                    return node.handleSearchUser(req.sub, req);
                default:
                    return null;
            }
        }
    }

    // ---- session token ----

    String issueToken(JsonObject user) {
        JsonObject header = new JsonObject();
        header.addProperty("alg", "HS256");
        header.addProperty("typ", "JWT");
        JsonObject claims = store.claims(user);
        claims.addProperty("iat", System.currentTimeMillis() / 1000);
        String h = b64(header.toString().getBytes(StandardCharsets.UTF_8));
        String pl = b64(GSON.toJson(claims).getBytes(StandardCharsets.UTF_8));
        return h + "." + pl + "." + b64(hmac(h + "." + pl));
    }

    /** Returns the user id of a valid token, or null. */
    String userIdOfToken(String token) {
        if (token == null) return null;
        String[] parts = token.trim().split("\\.");
        if (parts.length != 3) return null;
        try {
            String expected = b64(hmac(parts[0] + "." + parts[1]));
            if (!expected.equals(parts[2])) return null;
            JsonObject c = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return c.has("id") ? c.get("id").getAsString() : null;
        } catch (Exception e) {
            return null;
        }
    }

    private JsonObject resolveUser(Req req) {
        String a = req.header("Authorization");
        if (a != null && !a.isBlank()) {
            a = a.trim();
            if (a.regionMatches(true, 0, "Bearer ", 0, 7)) a = a.substring(7).trim();
            String id = userIdOfToken(a);
            if (id == null) id = store.userIdOfAuth(a);
            if (id != null) {
                JsonObject u = store.users.get(id);
                if (u != null) return u;
            }
        }
        return null;
    }

    private static byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String b64(byte[] b) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    // ---- request / response ----

    /** One HTTP request, read whole. */
    static class Req {
        String method, path, rawQuery, area, sub;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, Part> parts = new LinkedHashMap<>();
        byte[] raw = new byte[0];
        JsonObject json;
        Map<String, List<String>> headers;
        JsonObject user;

        static Req read(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase();
            r.path = ex.getRequestURI().getRawPath();
            try {
                r.path = URLDecoder.decode(r.path.replace("+", "%2B"), StandardCharsets.UTF_8);
            } catch (Exception ignored) {
            }
            r.rawQuery = ex.getRequestURI().getRawQuery();
            parseForm(r.rawQuery, r.query);
            r.headers = ex.getRequestHeaders();
            try (InputStream in = ex.getRequestBody()) {
                r.raw = in.readAllBytes();
            }
            String ct = r.header("Content-Type");
            ct = ct == null ? "" : ct.toLowerCase();
            if (r.raw.length > 0) {
                if (ct.startsWith("multipart/")) {
                    Part.parseMultipart(r, ct);
                } else if (ct.contains("x-www-form-urlencoded")) {
                    Map<String, List<String>> m = new LinkedHashMap<>();
                    parseForm(new String(r.raw, StandardCharsets.UTF_8), m);
                    m.forEach((k, v) -> r.form.put(k, v.get(0)));
                } else {
                    try {
                        JsonElement e = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8));
                        if (e.isJsonObject()) r.json = e.getAsJsonObject();
                    } catch (Exception ignored) {
                    }
                }
            }
            if (r.json == null) r.json = new JsonObject();
            return r;
        }

        static void parseForm(String s, Map<String, List<String>> into) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                String k = dec(i < 0 ? kv : kv.substring(0, i));
                String v = i < 0 ? "" : dec(kv.substring(i + 1));
                into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        static String dec(String s) {
            try {
                return URLDecoder.decode(s, StandardCharsets.UTF_8);
            } catch (Exception e) {
                return s;
            }
        }

        String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet())
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
            return null;
        }

        /** First query value; the literal texts "null" and "" count as absent. */
        String q(String k) {
            List<String> v = query.get(k);
            if (v == null || v.isEmpty()) return null;
            String s = v.get(0);
            return s == null || s.isEmpty() || s.equals("null") ? null : s;
        }

        /** A value from the JSON body, the form body, multipart fields or the query, in that order. */
        String p(String k) {
            if (json.has(k) && !json.get(k).isJsonNull()) {
                JsonElement e = json.get(k);
                String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
                if (!s.isEmpty() && !s.equals("null")) return s;
            }
            if (form.containsKey(k) && !form.get(k).isEmpty() && !form.get(k).equals("null")) return form.get(k);
            Part pt = parts.get(k);
            if (pt != null && pt.filename == null) return new String(pt.data, StandardCharsets.UTF_8);
            return q(k);
        }

        String uid() {
            return user == null ? null : user.get("id").getAsString();
        }
    }

    /** One part of a multipart body. */
    static class Part {
        String name, filename, contentType;
        byte[] data;

        static void parseMultipart(Req r, String ct) {
            int bi = ct.indexOf("boundary=");
            if (bi < 0) return;
            String boundary = r.header("Content-Type").substring(bi + 9).trim();
            if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
            int semi = boundary.indexOf(';');
            if (semi >= 0) boundary = boundary.substring(0, semi);
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] body = r.raw;
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                int next = indexOf(body, delim, headEnd + 4);
                if (next < 0) break;
                int end = next - 2; // CRLF before delimiter
                Part p = new Part();
                for (String line : head.split("\r\n")) {
                    String l = line.toLowerCase();
                    if (l.startsWith("content-disposition")) {
                        p.name = attr(line, "name");
                        p.filename = attr(line, "filename");
                    } else if (l.startsWith("content-type")) {
                        p.contentType = line.substring(line.indexOf(':') + 1).trim();
                    }
                }
                p.data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
                if (p.name != null) r.parts.put(p.name, p);
                pos = next;
            }
        }

        private static String attr(String line, String key) {
            int i = line.indexOf(key + "=\"");
            if (i < 0) return null;
            int s = i + key.length() + 2;
            int e = line.indexOf('"', s);
            return e < 0 ? null : line.substring(s, e);
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }

        /** The first part that carries a file, or null. */
        static Part firstFile(Req r) {
            for (Part p : r.parts.values()) if (p.filename != null) return p;
            return null;
        }
    }

    /** One HTTP reply. */
    static class Resp {
        int code;
        String type;
        byte[] body;
        final Map<String, String> headers = new HashMap<>();

        static Resp json(int code, Object body) {
            Resp r = new Resp();
            r.code = code;
            r.type = "application/json; charset=utf-8";
            String s = body instanceof JsonElement ? GSON.toJson((JsonElement) body) : GSON.toJson(body);
            r.body = s.getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Resp ok(Object body) {
            return json(200, body);
        }

        static Resp text(int code, String s) {
            Resp r = new Resp();
            r.code = code;
            r.type = "text/plain; charset=utf-8";
            r.body = s.getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Resp bytes(int code, String type, byte[] b) {
            Resp r = new Resp();
            r.code = code;
            r.type = type;
            r.body = b;
            return r;
        }

        static Resp error(int code, String msg) {
            JsonObject o = new JsonObject();
            o.addProperty("error", msg);
            o.addProperty("message", msg);
            return json(code, o);
        }

        void send(HttpExchange ex) throws IOException {
            ex.getResponseHeaders().set("Content-Type", type);
            headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
            if (head || code == 204 || code == 304) {
                if (!headers.containsKey("Content-Length"))
                    ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
                ex.sendResponseHeaders(code, -1);
                return;
            }
            ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(body);
                }
            }
        }
    }
}
