/*
 * Stand-in replacement of the app's back-end, written from the app's calls: the in-memory store.
 * Seeded from stubs/server/seed.json at start (system property stub.seed may name another file);
 * every call reads and changes these maps, so what one call changes the next one sees.
 * Also builds the JSON shapes the app parses (Track, Artista, Labels, Realise, PlayList, the
 * token claims = Gson fields of object/Utilizador).
 */
package com.cytetec.muska.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

public class Store {

    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final int TRACK_SECONDS = 31;

    final StubServer server;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> artists = new LinkedHashMap<>();
    final Map<String, JsonObject> labels = new LinkedHashMap<>();
    final Map<String, JsonObject> albums = new LinkedHashMap<>();
    final Map<String, JsonObject> tracks = new LinkedHashMap<>();
    final Map<String, JsonObject> playlists = new LinkedHashMap<>();
    final Map<String, JsonObject> packages = new LinkedHashMap<>();
    final Map<String, JsonObject> businesses = new LinkedHashMap<>();
    final List<JsonObject> interactions = new ArrayList<>();   // {seq,user,content,ctype,action}
    final List<JsonObject> listens = new ArrayList<>();        // {seq,user,track,type,id_type,...}
    final List<JsonObject> downloads = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();       // chat Message
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> vouchers = new ArrayList<>();       // {code,package,used_by}
    final List<JsonObject> history = new ArrayList<>();        // subscription history rows
    final Map<String, List<JsonObject>> paymentMethods = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> billing = new LinkedHashMap<>();
    final Map<String, String> authTokens = new LinkedHashMap<>(); // auth claim -> user id
    final Map<String, String> fcmTokens = new LinkedHashMap<>();
    final List<JsonObject> logins = new ArrayList<>();
    final Map<String, String> sentCodes = new LinkedHashMap<>();  // e-mail/phone -> last code "sent" to it
    JsonObject seed;
    JsonObject systemOwner;
    private long seq = 1000;
    final Random random = new Random();

    Store(StubServer server) {
        this.server = server;
    }

    static Store load(StubServer server) {
        Store s = new Store(server);
        s.seed = JsonParser.parseString(readSeed()).getAsJsonObject();
        s.fill();
        return s;
    }

    private static String readSeed() {
        List<File> candidates = new ArrayList<>();
        String prop = System.getProperty("stub.seed");
        if (prop != null) candidates.add(new File(prop));
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        for (File d = dir; d != null; d = d.getParentFile()) {
            candidates.add(new File(d, "stubs/server/seed.json"));
            candidates.add(new File(d, "server/seed.json"));
            candidates.add(new File(d, "seed.json"));
        }
        for (File f : candidates) {
            try {
                if (f.isFile()) return Files.readString(f.toPath(), StandardCharsets.UTF_8);
            } catch (Exception ignored) {
            }
        }
        try (var in = Store.class.getResourceAsStream("/seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception ignored) {
        }
        throw new IllegalStateException("seed.json not found (set -Dstub.seed=path/to/stubs/server/seed.json)");
    }

    private void fill() {
        for (JsonElement e : seed.getAsJsonArray("businesses")) put(businesses, e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            u.addProperty("is_tester", 0);
            u.addProperty("paid", false);
            u.addProperty("editor", false);
            put(users, u);
        }
        for (JsonElement e : seed.getAsJsonArray("artists")) put(artists, e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("labels")) put(labels, e.getAsJsonObject().deepCopy());
        JsonArray seedAlbums = seed.getAsJsonArray("albums").deepCopy();
        for (JsonElement e : seed.getAsJsonArray("series")) seedAlbums.addAll(series(e.getAsJsonObject()));
        int freq = 0;
        for (JsonElement e : seedAlbums) {
            JsonObject al = e.getAsJsonObject().deepCopy();
            JsonArray ids = new JsonArray();
            int n = 1;
            for (JsonElement te : al.getAsJsonArray("tracks")) {
                JsonObject t = te.getAsJsonObject().deepCopy();
                t.addProperty("album", s(al, "id"));
                t.addProperty("artist", s(al, "artist"));
                t.addProperty("number", n++);
                t.addProperty("genre", s(al, "genre"));
                t.addProperty("seconds", TRACK_SECONDS);
                t.addProperty("freq", 330 + 40 * (freq++ % 12));
                t.addProperty("url", "audio/" + s(t, "id") + ".wav");
                put(tracks, t);
                ids.add(s(t, "id"));
            }
            al.add("tracks", ids);
            put(albums, al);
        }
        for (JsonElement e : seed.getAsJsonArray("playlists")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("created_at", nowText());
            put(playlists, p);
        }
        systemOwner = seed.getAsJsonObject("system_owner");
        for (JsonElement e : seed.getAsJsonArray("packages")) put(packages, e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("vouchers")) vouchers.add(e.getAsJsonObject().deepCopy());
        for (JsonElement e : seed.getAsJsonArray("payment_methods")) {
            JsonObject pm = e.getAsJsonObject().deepCopy();
            paymentMethods.computeIfAbsent(s(pm, "user"), k -> new ArrayList<>()).add(pm);
            pm.remove("user");
        }
        for (JsonElement e : seed.getAsJsonArray("interactions")) {
            JsonObject i = e.getAsJsonObject();
            addInteraction(s(i, "user"), s(i, "content"), s(i, "action"));
        }
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            addMessage(s(m, "sender"), s(m, "receive"), s(m, "message"), s(m, "type"), null, s(m, "createdAt"));
        }
        for (JsonElement e : seed.getAsJsonArray("series")) {
            JsonObject sr = e.getAsJsonObject();
            if (sr.has("loved_by"))
                for (String t : tracksOf(s(sr.getAsJsonObject("artist"), "id"))) addInteraction(s(sr, "loved_by"), t, "love");
        }
        for (JsonObject u : users.values()) authTokens.put(authOf(u), s(u, "id"));
    }

    /**
     * A seed series, made at start: its artist and label, `singles` one-track singles of the artist named
     * "<word> 1".. (dated a day apart from `from`) and one single each of `guests` more artists "<word> Crew 1"..
     * on the same label. Returns the albums in the seed's form.
     */
    private JsonArray series(JsonObject sr) {
        JsonObject artist = sr.getAsJsonObject("artist").deepCopy();
        JsonObject label = sr.getAsJsonObject("label").deepCopy();
        put(artists, artist);
        put(labels, label);
        String word = s(sr, "word"), a = s(artist, "id");
        java.time.LocalDate from = java.time.LocalDate.parse(s(sr, "from"));
        JsonArray made = new JsonArray();
        int singles = sr.get("singles").getAsInt(), guests = sr.get("guests").getAsInt();
        for (int i = 1; i <= singles + guests; i++) {
            boolean guest = i > singles;
            String suffix = guest ? "g" + (i - singles) : String.valueOf(i);
            String name = guest ? word + " Crew " + (i - singles) : word + " " + i;
            String by = a;
            if (guest) {
                JsonObject g = new JsonObject();
                g.addProperty("id", a + "-" + suffix);
                g.addProperty("name", name);
                g.addProperty("image", "img/artist-" + a + "-" + suffix + ".png");
                g.addProperty("cover", s(artist, "cover"));
                g.addProperty("genre", s(artist, "genre"));
                put(artists, g);
                by = s(g, "id");
            }
            JsonObject t = new JsonObject();
            t.addProperty("id", "t-" + a + "-" + suffix);
            t.addProperty("name", name);
            t.addProperty("explicit", false);
            t.add("featuring", new JsonArray());
            JsonArray ts = new JsonArray();
            ts.add(t);
            JsonObject al = new JsonObject();
            al.addProperty("id", "al-" + a + "-" + suffix);
            al.addProperty("name", name);
            al.addProperty("type", "single");
            al.addProperty("image", "img/album-" + a + "-" + suffix + ".png");
            al.addProperty("artist", by);
            al.addProperty("label", s(label, "id"));
            al.addProperty("genre", s(artist, "genre"));
            al.addProperty("date", from.plusDays(i).toString());
            al.add("tracks", ts);
            made.add(al);
        }
        return made;
    }

    private static void put(Map<String, JsonObject> m, JsonObject o) {
        m.put(o.get("id").getAsString(), o);
    }

    // ---- small helpers ----

    static String s(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return null;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static String nowText() {
        return LocalDateTime.now(ZoneOffset.UTC).format(DT);
    }

    static String isoNow() {
        return java.time.Instant.now().toString();
    }

    synchronized String nextId(String prefix) {
        return prefix + (++seq);
    }

    long nextSeq() {
        return ++seq;
    }

    String otp() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    /**
     * A new code "sent" by e-mail or SMS to this login: written to standard output as the mailbox would show it,
     * and kept in sentCodes for the test side.
     */
    synchronized String sendCode(String login) {
        String code = otp();
        sentCodes.put(nz(login).trim().toLowerCase(), code);
        System.out.println("to " + nz(login).trim() + ": code " + code);
        return code;
    }

    static List<String> ids(JsonObject o, String k) {
        List<String> l = new ArrayList<>();
        if (o.has(k) && o.get(k).isJsonArray()) for (JsonElement e : o.getAsJsonArray(k)) l.add(e.getAsString());
        return l;
    }

    /** Which kind of content an id names: track, album, artist, label, playlist, user or null. */
    String contentType(String id) {
        if (id == null) return null;
        if (tracks.containsKey(id)) return "track";
        if (albums.containsKey(id)) return "album";
        if (artists.containsKey(id)) return "artist";
        if (labels.containsKey(id)) return "label";
        if (playlists.containsKey(id)) return "playlist";
        if (users.containsKey(id)) return "user";
        return null;
    }

    // ---- users / auth ----

    String authOf(JsonObject u) {
        if (!u.has("auth")) u.addProperty("auth", "chat-" + s(u, "id") + "-" + UUID.nameUUIDFromBytes(("a" + s(u, "id")).getBytes()).toString().replace("-", ""));
        return s(u, "auth");
    }

    String userIdOfAuth(String auth) {
        return authTokens.get(auth);
    }

    JsonObject findUserByLogin(String login, String indicative) {
        if (login == null) return null;
        String l = login.trim();
        String digits = l.replaceAll("[^0-9]", "");
        for (JsonObject u : users.values()) {
            if (l.contains("@")) {
                if (l.equalsIgnoreCase(nz(s(u, "email")))) return u;
            } else if (!digits.isEmpty()) {
                String ph = nz(s(u, "phone_number")).replaceAll("[^0-9]", "");
                String ind = nz(s(u, "indicative")).replaceAll("[^0-9]", "");
                if (ph.isEmpty()) continue;
                String ind2 = indicative == null ? "" : indicative.replaceAll("[^0-9]", "");
                if (digits.equals(ph) && (ind2.isEmpty() || ind2.equals(ind))) return u;
                if (digits.equals(ind + ph)) return u;
            }
        }
        return null;
    }

    JsonObject newUser(String name, String email, String phone, String indicative, String password, String country) {
        JsonObject u = new JsonObject();
        String id = nextId("u");
        u.addProperty("id", id);
        u.addProperty("name", name == null ? "" : name);
        u.addProperty("username", name == null ? id : name.toLowerCase().replaceAll("[^a-z0-9]", ""));
        u.addProperty("email", email == null ? "" : email);
        u.addProperty("phone_number", phone == null ? "" : phone);
        u.addProperty("indicative", indicative == null ? "" : indicative);
        u.addProperty("password", password);
        u.addProperty("image", "img/default-user.png");
        u.addProperty("date_birth", "");
        u.addProperty("gender", "");
        u.addProperty("city", "");
        u.addProperty("business_id", businessFor(country));
        u.addProperty("lang", "pt");
        u.addProperty("created_at", nowText());
        u.addProperty("is_tester", 0);
        u.addProperty("paid", false);
        u.addProperty("editor", false);
        u.addProperty("isNew", "1");
        users.put(id, u);
        authTokens.put(authOf(u), id);
        return u;
    }

    /** A user, or the system playlists' owner, whose profile answers like any other. */
    JsonObject userOrOwner(String id) {
        return id != null && id.equals(s(systemOwner, "id")) ? systemOwner : users.get(id);
    }

    String businessFor(String country) {
        if (country != null)
            for (JsonObject b : businesses.values())
                if (country.equalsIgnoreCase(s(b, "country_code"))) return s(b, "id");
        return businesses.keySet().iterator().next();
    }

    String imageUrl(String image) {
        if (image == null || image.isEmpty()) image = "img/default-user.png";
        return image.startsWith("http") ? image : server.baseFiles() + image;
    }

    /** The token payload: the Gson fields of object/Utilizador the app decodes. */
    JsonObject claims(JsonObject u) {
        JsonObject c = new JsonObject();
        String id = s(u, "id");
        JsonObject b = businesses.get(s(u, "business_id"));
        c.addProperty("id", id);
        c.addProperty("name", s(u, "name"));
        c.addProperty("full_name", s(u, "name"));
        c.addProperty("username", s(u, "username"));
        c.addProperty("image", imageUrl(s(u, "image")));
        c.addProperty("email", nz(s(u, "email")));
        c.addProperty("phone_number", nz(s(u, "phone_number")));
        c.addProperty("telemovel", nz(s(u, "phone_number")));
        c.addProperty("indicative", nz(s(u, "indicative")));
        c.addProperty("gender", nz(s(u, "gender")));
        c.addProperty("date_birth", nz(s(u, "date_birth")));
        c.addProperty("city", nz(s(u, "city")));
        c.addProperty("type_user", "2");
        c.addProperty("base_url", server.baseUrl());
        c.addProperty("base_files", server.baseFiles());
        c.addProperty("auth", authOf(u));
        c.addProperty("business_id", s(b, "id"));
        c.addProperty("bussiness_id", s(b, "id"));
        c.addProperty("country_code", s(b, "country_code"));
        c.addProperty("pais", s(b, "country_code"));
        JsonObject bo = new JsonObject();
        bo.addProperty("id", s(b, "id"));
        bo.addProperty("name", s(b, "name"));
        bo.addProperty("country_code", s(b, "country_code"));
        c.add("business", bo);
        c.addProperty("is_tester", u.get("is_tester").getAsInt());
        JsonObject sub = subscription(u);
        c.addProperty("renovable", s(sub, "renovable"));
        sub.remove("renovable");
        c.add("subscription", sub);
        c.addProperty("isfree", u.get("paid").getAsBoolean() ? "0" : "1");
        c.addProperty("isNew", nz(s(u, "isNew")).isEmpty() ? "0" : s(u, "isNew"));
        c.addProperty("data_registo", s(u, "created_at"));
        c.addProperty("created_at", s(u, "created_at"));
        c.addProperty("updated_at", nz(s(u, "updated_at")).isEmpty() ? s(u, "created_at") : s(u, "updated_at"));
        c.addProperty("last_login", nz(s(u, "last_login")));
        c.addProperty("lang", nz(s(u, "lang")));
        c.entrySet().removeIf(e -> e.getValue().isJsonPrimitive() && e.getValue().getAsString().isEmpty());
        return c;
    }

    /** The subscription object: free unless a test set the user paid. */
    JsonObject subscription(JsonObject u) {
        JsonObject sub = new JsonObject();
        JsonArray active = new JsonArray();
        boolean paid = u.get("paid").getAsBoolean();
        if (paid) {
            JsonObject pk = packages.values().iterator().next();
            JsonObject a = new JsonObject();
            a.addProperty("id", nz(s(u, "sub_id")));
            a.addProperty("pacote", s(pk, "name"));
            a.addProperty("name", s(pk, "name"));
            a.addProperty("type", "s");
            a.addProperty("start_date", s(u, "sub_start"));
            a.addProperty("end_date", s(u, "sub_end"));
            a.addProperty("renovable", nz(s(u, "sub_renovable")).isEmpty() ? "1" : s(u, "sub_renovable"));
            a.addProperty("price", s(pk, "price"));
            a.addProperty("current", s(pk, "current"));
            active.add(a);
            sub.addProperty("type", "p");
            sub.addProperty("access", true);
            sub.addProperty("subscription", true);
            sub.addProperty("end_date", s(u, "sub_end"));
            sub.addProperty("pacote", s(pk, "name"));
            sub.addProperty("renovable", s(a, "renovable"));
        } else {
            sub.addProperty("type", "f");
            sub.addProperty("access", false);
            sub.addProperty("subscription", false);
            sub.addProperty("end_date", s(u, "created_at"));
            sub.addProperty("pacote", "Free");
            sub.addProperty("renovable", "0");
        }
        sub.add("active_subscriptions", active);
        return sub;
    }

    void setPaid(String userId, boolean paid) {
        synchronized (this) {
            JsonObject u = users.get(userId);
            if (u == null) return;
            u.addProperty("paid", paid);
            if (paid) {
                LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
                u.addProperty("sub_id", nextId("sub"));
                u.addProperty("sub_start", now.format(DT));
                u.addProperty("sub_end", now.plusDays(30).format(DT));
                u.addProperty("sub_renovable", "1");
                JsonObject h = new JsonObject();
                h.addProperty("user", userId);
                h.addProperty("package", packages.keySet().iterator().next());
                h.addProperty("activation_date", now.format(DT));
                history.add(h);
            }
        }
    }

    void setTester(String userId, boolean tester) {
        synchronized (this) {
            JsonObject u = users.get(userId);
            if (u != null) u.addProperty("is_tester", tester ? 1 : 0);
        }
    }

    void setEditor(String userId, boolean editor) {
        synchronized (this) {
            JsonObject u = users.get(userId);
            if (u != null) u.addProperty("editor", editor);
        }
    }

    /** A user as the app's Utilizador JSON (search-user, chat), image absolute. */
    JsonObject userJson(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(u, "id"));
        o.addProperty("name", s(u, "name"));
        o.addProperty("username", s(u, "username"));
        o.addProperty("image", imageUrl(s(u, "image")));
        o.addProperty("city", nz(s(u, "city")));
        o.addProperty("type_user", "2");
        o.addProperty("base_files", server.baseFiles());
        return o;
    }

    // ---- interactions ----

    JsonObject addInteraction(String user, String content, String action) {
        JsonObject ex = findInteraction(user, content, action);
        if (ex != null) return ex;
        JsonObject i = new JsonObject();
        i.addProperty("seq", String.valueOf(nextSeq()));
        i.addProperty("user", user);
        i.addProperty("content", content);
        i.addProperty("ctype", contentType(content));
        i.addProperty("action", action);
        i.addProperty("date", nowText());
        interactions.add(i);
        return i;
    }

    JsonObject findInteraction(String user, String content, String action) {
        for (JsonObject i : interactions)
            if (s(i, "user").equals(user) && s(i, "content").equals(content) && s(i, "action").equals(action)) return i;
        return null;
    }

    boolean removeInteraction(String user, String content, String action) {
        return interactions.removeIf(i -> s(i, "user").equals(user) && s(i, "content").equals(content)
                && (action == null || s(i, "action").equals(action)));
    }

    boolean has(String user, String content, String action) {
        return user != null && findInteraction(user, content, action) != null;
    }

    int countOn(String content, String action) {
        int n = 0;
        for (JsonObject i : interactions) if (s(i, "content").equals(content) && s(i, "action").equals(action)) n++;
        return n;
    }

    /** The user's interactions of one action on one content type, newest first. */
    List<JsonObject> favourites(String user, String ctype, String action) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject i : interactions)
            if (s(i, "user").equals(user) && ctype.equals(s(i, "ctype")) && s(i, "action").equals(action)) l.add(0, i);
        return l;
    }

    // ---- JSON shapes ----

    JsonObject artistJson(String id, String viewer) {
        JsonObject a = artists.get(id);
        if (a == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", s(a, "name"));
        o.addProperty("image", s(a, "image"));
        o.addProperty("type", "artist");
        o.addProperty("mixedName", s(a, "name"));
        o.addProperty("genre", s(a, "genre"));
        JsonObject count = new JsonObject();
        count.addProperty("albuns", String.valueOf(albumsOf(id).size()));
        count.addProperty("tracks", String.valueOf(tracksOf(id).size()));
        o.add("count", count);
        o.addProperty("followers", String.valueOf(countOn(id, "follow")));
        o.addProperty("follow", has(viewer, id, "follow"));
        o.addProperty("id_user_iteration", id);
        return o;
    }

    JsonObject labelJson(String id, String viewer) {
        JsonObject l = labels.get(id);
        if (l == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", s(l, "name"));
        o.addProperty("image", s(l, "image"));
        o.addProperty("followers", String.valueOf(countOn(id, "follow")));
        o.addProperty("total_artist", String.valueOf(labelArtists(id).size()));
        o.addProperty("total_playlist", String.valueOf(labelPlaylists(id).size()));
        o.addProperty("follow", has(viewer, id, "follow"));
        o.addProperty("id_user_iteration", id);
        return o;
    }

    JsonObject albumRef(JsonObject al) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(al, "id"));
        o.addProperty("name", s(al, "name"));
        o.addProperty("image", s(al, "image"));
        o.addProperty("type", s(al, "type"));
        return o;
    }

    /** Realise (album/release); keys sent redundantly for the app's missing model. */
    JsonObject realiseJson(String id, String viewer) {
        JsonObject al = albums.get(id);
        if (al == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("idlancamento", id);
        o.addProperty("name", s(al, "name"));
        o.addProperty("nome", s(al, "name"));
        o.addProperty("type", s(al, "type"));
        o.addProperty("types", s(al, "type"));
        o.addProperty("image", s(al, "image"));
        o.addProperty("capaLancamento", s(al, "image"));
        o.addProperty("date", s(al, "date"));
        o.addProperty("genre", s(al, "genre"));
        JsonObject art = artistJson(s(al, "artist"), viewer);
        o.add("artist", art);
        o.add("artists", art);
        o.addProperty("love", has(viewer, id, "love"));
        o.addProperty("id_user_iteration", id);
        return o;
    }

    JsonObject trackJson(String id, String viewer) {
        JsonObject t = tracks.get(id);
        if (t == null) return null;
        JsonObject al = albums.get(s(t, "album"));
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("track_id", id);
        o.addProperty("name", s(t, "name"));
        o.addProperty("duration", duration(t.get("seconds").getAsInt()));
        o.addProperty("url", s(t, "url"));
        o.addProperty("image", s(al, "image"));
        o.addProperty("color", "#19233A");
        o.addProperty("love", has(viewer, id, "love"));
        o.addProperty("explicit", t.has("explicit") && t.get("explicit").getAsBoolean());
        List<String> feat = ids(t, "featuring");
        o.addProperty("featurings", !feat.isEmpty());
        o.addProperty("number", t.get("number").getAsInt());
        o.addProperty("genre", s(t, "genre"));
        o.add("artist", artistJson(s(t, "artist"), viewer));
        JsonArray fa = new JsonArray();
        for (String f : feat) fa.add(artistJson(f, viewer));
        o.add("featuring", fa);
        o.add("album", albumRef(al));
        o.addProperty("album_id", s(al, "id"));
        o.addProperty("id_user_iteration", id);
        return o;
    }

    static String duration(int seconds) {
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }

    static String hms(int seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    int seconds(List<String> trackIds) {
        int n = 0;
        for (String t : trackIds) if (tracks.containsKey(t)) n += tracks.get(t).get("seconds").getAsInt();
        return n;
    }

    JsonObject ownerRef(JsonObject p) {
        String owner = s(p, "owner");
        JsonObject o = new JsonObject();
        JsonObject u = users.get(owner);
        if (u != null) {
            o.addProperty("id", owner);
            o.addProperty("name", s(u, "name"));
            o.addProperty("image", nz(s(u, "image")).startsWith("http") ? "img/default-user.png" : s(u, "image"));
        } else {
            o.addProperty("id", s(systemOwner, "id"));
            o.addProperty("name", s(systemOwner, "name"));
            o.addProperty("image", s(systemOwner, "image"));
        }
        return o;
    }

    JsonArray playlistImages(JsonObject p) {
        JsonArray imgs = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (String t : ids(p, "tracks")) {
            JsonObject tr = tracks.get(t);
            if (tr == null) continue;
            String img = s(albums.get(s(tr, "album")), "image");
            if (!seen.contains(img)) {
                seen.add(img);
                imgs.add(img);
            }
            if (imgs.size() == 4) break;
        }
        if (imgs.size() == 0) imgs.add("img/playlist-empty.png");
        return imgs;
    }

    JsonObject playlistJson(String id, String viewer) {
        JsonObject p = playlists.get(id);
        if (p == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("idplaylist", id);
        o.addProperty("name", s(p, "name"));
        o.addProperty("nomePlayList", s(p, "name"));
        JsonArray imgs = playlistImages(p);
        o.add("images", imgs);
        o.addProperty("image", imgs.get(0).getAsString());
        o.add("created_by", ownerRef(p));
        String followers = String.valueOf(countOn(id, "follow"));
        o.addProperty("follow", has(viewer, id, "follow") ? "1" : "0");
        o.addProperty("followers", followers);
        o.addProperty("quantidadeGosta", followers);
        o.addProperty("user_type", s(p, "user_type"));
        o.addProperty("count_tracks", String.valueOf(ids(p, "tracks").size()));
        o.addProperty("id_user_iteration", id);
        return o;
    }

    /** The playlist page / add / remove reply: playlist + tracks, artists, count, hh:mm:ss. */
    JsonObject playlistFull(String id, String viewer) {
        JsonObject o = playlistJson(id, viewer);
        JsonObject p = playlists.get(id);
        JsonArray ts = new JsonArray();
        JsonArray as = new JsonArray();
        List<String> seenArtists = new ArrayList<>();
        List<String> tids = ids(p, "tracks");
        for (String t : tids) {
            JsonObject tj = trackJson(t, viewer);
            if (tj == null) continue;
            ts.add(tj);
            String a = s(tracks.get(t), "artist");
            if (!seenArtists.contains(a)) {
                seenArtists.add(a);
                as.add(artistJson(a, viewer));
            }
        }
        o.add("tracks", ts);
        o.add("artists", as);
        o.addProperty("count_tracks", String.valueOf(ts.size()));
        o.addProperty("duration", hms(seconds(tids)));
        return o;
    }

    // ---- relations ----

    List<String> albumsOf(String artist) {
        return albums.values().stream().filter(a -> artist.equals(s(a, "artist"))).map(a -> s(a, "id")).collect(Collectors.toList());
    }

    List<String> tracksOf(String artist) {
        return tracks.values().stream().filter(t -> artist.equals(s(t, "artist"))).map(t -> s(t, "id")).collect(Collectors.toList());
    }

    /** Albums where the artist only features on a track. */
    List<String> appearsOn(String artist) {
        List<String> l = new ArrayList<>();
        for (JsonObject t : tracks.values())
            if (ids(t, "featuring").contains(artist) && !artist.equals(s(t, "artist")) && !l.contains(s(t, "album")))
                l.add(s(t, "album"));
        return l;
    }

    List<String> labelAlbums(String label) {
        return albums.values().stream().filter(a -> label.equals(s(a, "label"))).map(a -> s(a, "id")).collect(Collectors.toList());
    }

    List<String> labelArtists(String label) {
        List<String> l = new ArrayList<>();
        for (String al : labelAlbums(label)) {
            String a = s(albums.get(al), "artist");
            if (!l.contains(a)) l.add(a);
        }
        return l;
    }

    /** System playlists holding a track of the label. */
    List<String> labelPlaylists(String label) {
        List<String> l = new ArrayList<>();
        for (JsonObject p : playlists.values()) {
            if (!"user_admin".equals(s(p, "user_type"))) continue;
            for (String t : ids(p, "tracks")) {
                JsonObject tr = tracks.get(t);
                if (tr != null && label.equals(s(albums.get(s(tr, "album")), "label"))) {
                    l.add(s(p, "id"));
                    break;
                }
            }
        }
        return l;
    }

    List<String> userPlaylists(String user) {
        return playlists.values().stream().filter(p -> user.equals(s(p, "owner"))).map(p -> s(p, "id")).collect(Collectors.toList());
    }

    List<String> systemPlaylists() {
        return playlists.values().stream().filter(p -> "user_admin".equals(s(p, "user_type"))).map(p -> s(p, "id")).collect(Collectors.toList());
    }

    /** Albums newest first. */
    List<String> albumsByDate() {
        List<JsonObject> l = new ArrayList<>(albums.values());
        l.sort((a, b) -> nz(s(b, "date")).compareTo(nz(s(a, "date"))));
        return l.stream().map(a -> s(a, "id")).collect(Collectors.toList());
    }

    boolean canEdit(JsonObject user, JsonObject playlist) {
        if (user == null || playlist == null) return false;
        if (s(user, "id").equals(s(playlist, "owner"))) return true;
        return "user_admin".equals(s(playlist, "user_type")) && user.get("editor").getAsBoolean();
    }

    // ---- chat ----

    static String conversationId(String a, String b) {
        return a.compareTo(b) < 0 ? "c-" + a + "-" + b : "c-" + b + "-" + a;
    }

    JsonObject addMessage(String sender, String receive, String text, String type, String filePath, String createdAt) {
        JsonObject m = new JsonObject();
        m.addProperty("_id", nextId("m"));
        m.addProperty("message", text == null ? "" : text);
        m.addProperty("conversation_id", conversationId(sender, receive));
        m.addProperty("sender", sender);
        m.addProperty("receive", receive);
        m.addProperty("createdAt", createdAt == null ? isoNow() : createdAt);
        if (filePath == null) m.add("filePath", JsonNull.INSTANCE);
        else m.addProperty("filePath", filePath);
        m.addProperty("type", type == null ? "TEXT" : type);
        m.addProperty("deleted", 0);
        m.addProperty("seen", 0);
        messages.add(m);
        return m;
    }

    /** A message as the app reads it: with `user` = the participant other than viewer. */
    JsonObject messageFor(JsonObject m, String viewer) {
        JsonObject o = m.deepCopy();
        String other = s(m, "sender").equals(viewer) ? s(m, "receive") : s(m, "sender");
        JsonObject u = users.get(other);
        if (u != null) o.add("user", userJson(u));
        return o;
    }
}
