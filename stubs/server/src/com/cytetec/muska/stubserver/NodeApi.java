/*
 * Stand-in replacement of the app's back-end, written from the app's calls: the Node API
 * (ServiceGenerator.getApiNode, under /node/), the payment API (/payment/: countries, cities)
 * and the search-user API (/search/{table}/{limit}/{offset}). Handlers are grouped by area:
 * account, browse pages, interactions, playlists, search, settings, billing.
 */
package com.cytetec.muska.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.cytetec.muska.stubserver.Store.ids;
import static com.cytetec.muska.stubserver.Store.nz;
import static com.cytetec.muska.stubserver.Store.s;
import static com.cytetec.muska.stubserver.StubServer.Req;
import static com.cytetec.muska.stubserver.StubServer.Resp;

class NodeApi {

    static final String[] TYPE_NAMES = {"", "playlist", "track", "artist", "album", "label"};

    private final StubServer server;
    private final Store st;

    NodeApi(StubServer server) {
        this.server = server;
        this.st = server.store;
    }

    Resp handle(String path, Req req) throws Exception {
        String[] seg = path.replaceAll("/+$", "").split("/");
        String m = req.method;
        String a = seg[0];
        int n = seg.length;
        switch (a) {
            case "user":
                return user(seg, req);
            case "menu":
                return menu(req);
            case "canEditSystemPlaylist":
                return Resp.text(200, String.valueOf(req.user != null && req.user.get("editor").getAsBoolean()));
            case "home":
                return home(req);
            case "album":
                if (n >= 3 && seg[1].equals("view")) return albumPage(seg[2], req);
                break;
            case "artist":
                if (n >= 3 && seg[1].equals("profile")) return artistPage(seg[2], req);
                break;
            case "label":
                if (n >= 3 && seg[1].equals("index")) return labelPage(seg[2], req);
                break;
            case "track":
                if (n == 2) return track(seg[1], req);
                break;
            case "tracks":
                if (n == 2 && seg[1].equals("suggest")) return suggest(req);
                break;
            case "listen":
                return listen(req);
            case "listenOffline":
                return listenOffline(req);
            case "interaction":
                if (m.equals("POST") && n == 2) return interact(seg[1], req);
                if (m.equals("DELETE") && n == 3) return uninteract(seg[1], seg[2], req);
                break;
            case "follow_unfollow":
                return followToggle(req);
            case "playlist":
                return playlist(seg, req);
            case "playlistSystem":
                return createPlaylist(req, true);
            case "setData":
                if (n == 2 && seg[1].equals("playlists")) return systemPlaylists(req);
                break;
            case "search":
                if (n == 1) return search(req);
                if (n == 2 && seg[1].equals("hint")) return searchHint(req);
                if (n == 5 && seg[1].equals("loadMore")) return searchMore(seg[2], toInt(seg[3], 16), toInt(seg[4], 0), req);
                break;
            case "artists":
                return artistsList(req);
            case "imageArtist":
                return imageArtist(req);
            case "packages":
                return packages(req);
            case "subscription":
                if (n == 2 && (seg[1].equals("cancel") || seg[1].equals("reactivate"))) return stripeRenew(seg[1].equals("reactivate"), req);
                if (n >= 3) return checkout("stripe", req);
                break;
            case "subscriptionHistory":
                return subscriptionHistory(n >= 2 ? seg[1] : null, req);
            case "billingAddress":
                return m.equals("POST") ? saveBilling(req) : Resp.ok(billingList(req));
            case "paymentMethod":
                if (m.equals("POST")) return addPaymentMethod(req);
                if (m.equals("DELETE") && n == 2) return deletePaymentMethod(seg[1], req);
                break;
            case "araka":
                return checkout("araka", req);
            case "createPurchaseFromPaymentService":
                return checkout(n >= 2 ? seg[1] : "service", req);
            case "products":
                return products();
            case "countries":
            case "cities":
                return handlePayment(path, req);
            case "latestConversation":
            case "latestConversationRequests":
            case "conversationsUser":
            case "conversations":
            case "uploadChatFile":
            case "sendMessage":
                return server.chat.handle(path, req);
            default:
                if (n == 3 && a.endsWith("_")) return handleSearchUser(path, req);
        }
        return null;
    }

    // =========================== account ===========================

    private Resp user(String[] seg, Req req) {
        String op = seg.length > 1 ? seg[1] : "";
        switch (op) {
            case "login":
                return login(req);
            case "register":
                return seg.length > 2 && seg[2].equals("temp") ? registerTemp(req) : register(req);
            case "socialRegister":
                return socialRegister(req);
            case "verifyUser":
                return verifyUser(req);
            case "validateActivation": {
                JsonObject o = new JsonObject();
                o.addProperty("code", st.sendCode(req.p("user")));
                return Resp.ok(o);
            }
            case "validatePhoneNumber": {
                String num = nz(req.p("number")).replaceAll("[^0-9]", "");
                JsonObject o = new JsonObject();
                o.addProperty("is_valid_number", num.length() >= 7 && num.length() <= 15);
                return Resp.ok(o);
            }
            case "forgotPassword":
                return forgotPassword(req);
            case "resetPassword":
                return resetPassword(req);
            case "autoLogin": {
                JsonObject u = st.users.get(nz(req.p("id")));
                if (u == null) return Resp.error(404, "user not found");
                u.addProperty("last_login", Store.nowText());
                return tokenReply(u);
            }
            case "saveLoginLog": {
                JsonObject l = new JsonObject();
                l.addProperty("user", req.uid());
                l.addProperty("device", req.p("device"));
                l.addProperty("date", Store.nowText());
                st.logins.add(l);
                return Resp.ok(status(200, "saved"));
            }
            case "profile":
                return seg.length > 2 ? userCounts(seg[2]) : null;
            case "myProfile":
                return myProfile(req);
            case "showOtherProfile":
                return seg.length > 2 ? otherProfile(seg[2], req) : null;
            case "edit":
                return editUser(seg.length > 2 ? seg[2] : null, req);
            case "uploadProfilePicture":
                return uploadPicture(req);
            case "delete":
                return deleteAccount(req);
            case "getUserLocation":
            case "getUserLocationIpBased":
                return location(req);
            case "indicatives":
                return Resp.ok(st.seed.getAsJsonArray("indicatives"));
            case "getBusiness": {
                JsonArray a = new JsonArray();
                for (JsonObject b : st.businesses.values()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", s(b, "id"));
                    o.addProperty("name", s(b, "name"));
                    o.addProperty("country_code", s(b, "country_code"));
                    a.add(o);
                }
                return Resp.ok(a);
            }
            case "setUserBusiness": {
                JsonObject u = who(req, "id");
                JsonObject b = st.businesses.get(nz(req.p("business_id")));
                if (u == null) return Resp.error(401, "unauthorized");
                if (b == null) return Resp.error(500, "business not found");
                u.addProperty("business_id", s(b, "id"));
                if (req.p("lang") != null) u.addProperty("lang", req.p("lang"));
                return tokenReply(u);
            }
            default:
                return null;
        }
    }

    Resp tokenReply(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("token", server.issueToken(u));
        return Resp.ok(o);
    }

    static JsonObject status(int code, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", code);
        o.add("data", StubServer.GSON.toJsonTree(data));
        return o;
    }

    /** The caller: token user, else the user named by one of the given body/query fields. */
    JsonObject who(Req req, String... fields) {
        if (req.user != null) return req.user;
        String[] all = fields.length > 0 ? fields : new String[]{"user_id", "id_user", "iduser", "buyer_id"};
        for (String f : all) {
            JsonObject u = st.users.get(nz(req.p(f)));
            if (u != null) return u;
        }
        return null;
    }

    private Resp login(Req req) {
        JsonObject u = st.findUserByLogin(req.p("user"), req.p("indicative"));
        if (u == null) return Resp.error(404, "User not found");
        if (!nz(req.p("password")).equals(s(u, "password"))) return Resp.error(401, "Wrong password");
        u.addProperty("last_login", Store.nowText());
        if (req.p("lang") != null) u.addProperty("lang", req.p("lang"));
        return tokenReply(u);
    }

    private Resp register(Req req) {
        String login = req.p("phone_number");
        String password = req.p("password");
        if (login == null || login.isBlank()) return Resp.text(201, "The e-mail or phone number is missing");
        if (password == null || password.length() < 8) return Resp.text(201, "The password must have at least 8 characters");
        String ind = req.p("indicative");
        if (st.findUserByLogin(login, ind) != null) return Resp.text(201, "This account is already registered");
        boolean email = login.contains("@");
        JsonObject u = st.newUser(req.p("name"), email ? login : "", email ? "" : login.replaceAll("[^0-9]", ""),
                email ? "" : nz(ind), password, req.p("country_code"));
        if (req.p("date_birth") != null) u.addProperty("date_birth", req.p("date_birth"));
        return tokenReply(u);
    }

    private Resp registerTemp(Req req) {
        JsonObject u = st.newUser("Guest", "", "", "", null, req.p("country_code"));
        u.addProperty("temp", true);
        if (req.p("lang") != null) u.addProperty("lang", req.p("lang"));
        return tokenReply(u);
    }

    private Resp socialRegister(Req req) {
        String email = req.p("email");
        String type = nz(req.p("type"));
        String sid = type.equals("facebook") ? req.p("facebook_id") : req.p("google_id");
        JsonObject u = null;
        for (JsonObject x : st.users.values()) {
            if (sid != null && sid.equals(s(x, type + "_id"))) u = x;
            else if (email != null && !email.isEmpty() && email.equalsIgnoreCase(s(x, "email"))) u = x;
            if (u != null) break;
        }
        if (u == null) {
            if (sid == null && (email == null || email.isEmpty())) return Resp.error(400, "Missing social account id");
            u = st.newUser(req.p("name"), email, "", "", null, req.p("country_code"));
            if (req.p("image") != null) u.addProperty("image", req.p("image"));
            if (req.p("lang") != null) u.addProperty("lang", req.p("lang"));
        }
        if (sid != null) u.addProperty(type + "_id", sid);
        return tokenReply(u);
    }

    private Resp verifyUser(Req req) {
        if (req.p("password") != null) {
            JsonObject u = st.findUserByLogin(req.p("email") != null ? req.p("email") : req.p("user"), req.p("indicative"));
            if (u == null) return Resp.ok(status(404, "User not found"));
            if (!req.p("password").equals(s(u, "password"))) return Resp.ok(status(401, "Wrong password"));
            return Resp.ok(status(200, "success"));
        }
        String login = req.p("email");
        if (login == null) login = req.p("phone_number");
        if (login == null) login = req.p("user");
        return Resp.text(200, String.valueOf(st.findUserByLogin(login, req.p("indicative")) != null));
    }

    private Resp forgotPassword(Req req) {
        JsonObject u = st.findUserByLogin(req.p("user"), req.p("indicative"));
        if (u == null) return Resp.error(404, "User not found");
        JsonObject o = new JsonObject();
        o.addProperty("code", st.sendCode(req.p("user")));
        JsonObject uj = st.userJson(u);
        uj.addProperty("email", nz(s(u, "email")));
        o.add("user", uj);
        return Resp.ok(o);
    }

    private Resp resetPassword(Req req) {
        JsonObject u = st.users.get(nz(req.p("id")));
        if (u == null) u = req.user;
        if (u == null) return Resp.error(404, "User not found");
        String pw = req.p("password");
        if (pw == null || pw.length() < 8) return Resp.error(400, "The password must have at least 8 characters");
        // a signed-in change sends the old password; an account without one (Google, Facebook) sets its first
        if (req.p("old_password") != null && !nz(s(u, "password")).isEmpty() && !req.p("old_password").equals(s(u, "password")))
            return Resp.error(401, "Wrong password");
        u.addProperty("password", pw);
        u.addProperty("updated_at", Store.nowText());
        String token = server.issueToken(u);
        JsonObject o = status(200, token);
        o.addProperty("token", token);
        o.addProperty("message", "Password changed");
        return Resp.ok(o);
    }

    private Resp userCounts(String id) {
        JsonObject u = st.userOrOwner(id);
        if (u == null) return Resp.error(404, "user not found");
        int following = 0;
        for (JsonObject i : st.interactions)
            if (s(i, "user").equals(id) && s(i, "action").equals("follow")) following++;
        JsonObject f = new JsonObject();
        f.addProperty("following", String.valueOf(following));
        f.addProperty("followers", String.valueOf(st.countOn(id, "follow")));
        JsonObject o = new JsonObject();
        o.add("follow", f);
        o.addProperty("playlistCount", String.valueOf(st.userPlaylists(id).size()));
        o.add("user", st.userJson(u));
        return Resp.ok(o);
    }

    private Resp myProfile(Req req) {
        JsonObject u = req.user;
        if (u == null) return Resp.text(401, "Session expired, please sign in again");
        String id = s(u, "id");
        JsonArray sections = new JsonArray();
        JsonArray pls = new JsonArray();
        for (String p : st.userPlaylists(id)) pls.add(st.playlistJson(p, id));
        for (JsonObject i : st.favourites(id, "playlist", "follow")) pls.add(withIteration(st.playlistJson(s(i, "content"), id), i));
        sections.add(section("playlist", "Playlists", pls, more("Playlists", "user_playlists", id, "1")));
        addFavSections(sections, id, false);
        JsonObject o = new JsonObject();
        o.add("section", sections);
        return Resp.ok(o);
    }

    /** Favourite sections (track, artist, album, label [, playlist]) for a user. */
    void addFavSections(JsonArray sections, String uid, boolean withPlaylists) {
        String[][] kinds = withPlaylists
                ? new String[][]{{"playlist", "follow", "Playlists", "1"}, {"track", "love", "Tracks", "2"}, {"artist", "follow", "Artists", "3"}, {"album", "love", "Albums", "4"}, {"label", "follow", "Labels", "5"}}
                : new String[][]{{"track", "love", "Tracks", "2"}, {"artist", "follow", "Artists", "3"}, {"album", "love", "Albums", "4"}, {"label", "follow", "Labels", "5"}};
        for (String[] k : kinds) {
            JsonArray data = favItems(uid, k[0], k[1]);
            if (data.size() == 0) continue;
            while (data.size() > YiiApi.PAGE) data.remove(data.size() - 1); // the first page; see-all pages on from its last item
            sections.add(section(k[0], k[2], data, more(k[2], "fav_" + k[0], uid, k[3])));
        }
    }

    JsonArray favItems(String uid, String ctype, String action) {
        JsonArray data = new JsonArray();
        for (JsonObject i : st.favourites(uid, ctype, action)) {
            JsonObject item = item(ctype, s(i, "content"), uid);
            if (item != null) data.add(withIteration(item, i));
        }
        return data;
    }

    static JsonObject withIteration(JsonObject item, JsonObject interaction) {
        if (item != null) item.addProperty("id_user_iteration", s(interaction, "seq"));
        return item;
    }

    JsonObject item(String ctype, String id, String viewer) {
        switch (ctype) {
            case "track":
                return st.trackJson(id, viewer);
            case "album":
                return st.realiseJson(id, viewer);
            case "artist":
                return st.artistJson(id, viewer);
            case "label":
                return st.labelJson(id, viewer);
            case "playlist":
                return st.playlistJson(id, viewer);
            default:
                return null;
        }
    }

    static JsonObject section(String type, String title, JsonElement data, JsonObject more) {
        JsonObject s = new JsonObject();
        s.addProperty("type", type);
        s.addProperty("title", title);
        s.add("data", data);
        if (more != null) s.add("more", more);
        return s;
    }

    /** A "see all" descriptor; url is a route appended to baseurlnew (Yii api/more/list). */
    static JsonObject more(String title, String kind, String id, String type) {
        JsonObject m = new JsonObject();
        m.addProperty("title", title);
        m.addProperty("url", "more/list&kind=" + kind + (id == null ? "" : "&id=" + id));
        m.addProperty("type", type);
        m.addProperty("action", kind);
        return m;
    }

    private Resp otherProfile(String id, Req req) {
        JsonObject u = st.userOrOwner(id);
        if (u == null) return Resp.error(404, "user not found");
        String viewer = req.uid();
        JsonObject o = new JsonObject();
        o.add("user", st.userJson(u));
        JsonArray pls = new JsonArray();
        for (String p : st.userPlaylists(id)) pls.add(st.playlistJson(p, viewer));
        JsonArray sections = new JsonArray();
        sections.add(section("playlist", "Playlists", pls, more("Playlists", "user_playlists", id, "1")));
        o.add("section", sections);
        o.addProperty("playlistCount", String.valueOf(pls.size()));
        o.addProperty("followers", String.valueOf(st.countOn(id, "follow")));
        o.addProperty("follow", st.has(viewer, id, "follow"));
        return Resp.ok(o);
    }

    private Resp editUser(String id, Req req) {
        JsonObject u = req.user != null ? req.user : st.users.get(nz(id));
        if (u == null) return Resp.error(401, "unauthorized");
        if (id != null && !id.equals(s(u, "id"))) return Resp.error(403, "cannot edit another user");
        for (String k : new String[]{"name", "username", "date_birth", "gender", "city", "lang", "email", "phone_number", "indicative"})
            if (req.p(k) != null) u.addProperty(k, req.p(k));
        if (req.p("password") != null && req.p("password").length() >= 8) u.addProperty("password", req.p("password"));
        u.addProperty("updated_at", Store.nowText());
        String token = server.issueToken(u);
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("token", token);
        o.addProperty("data", token);
        o.add("user", st.claims(u));
        return Resp.ok(o);
    }

    private Resp uploadPicture(Req req) {
        JsonObject u = req.user;
        if (u == null) return Resp.error(401, "unauthorized");
        StubServer.Part p = StubServer.Part.firstFile(req);
        if (p == null || p.data.length == 0) return Resp.error(400, "no file");
        String ext = p.filename != null && p.filename.toLowerCase().endsWith(".png") ? ".png" : ".jpg";
        String path = server.media.putUpload("img/upload-" + s(u, "id") + "-" + st.nextSeq() + ext, p.data);
        u.addProperty("image", path);
        String token = server.issueToken(u);
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("image", st.imageUrl(path));
        o.addProperty("token", token);
        return Resp.ok(o);
    }

    private Resp deleteAccount(Req req) {
        JsonObject u = req.user;
        if (u == null) return Resp.error(401, "unauthorized");
        String id = s(u, "id");
        st.users.remove(id);
        st.authTokens.values().removeIf(id::equals);
        st.interactions.removeIf(i -> s(i, "user").equals(id));
        st.playlists.values().removeIf(p -> id.equals(s(p, "owner")));
        JsonObject o = status(200, true);
        o.addProperty("message", "Account deleted");
        return Resp.ok(o);
    }

    private Resp location(Req req) {
        JsonObject b = req.user != null ? st.businesses.get(s(req.user, "business_id")) : st.businesses.values().iterator().next();
        JsonObject o = new JsonObject();
        o.addProperty("country_code", s(b, "country_code"));
        o.addProperty("countryCode", s(b, "country_code").toUpperCase());
        o.addProperty("country", s(b, "name"));
        o.addProperty("business_id", s(b, "id"));
        return Resp.ok(o);
    }

    // =========================== browse ===========================

    private Resp menu(Req req) {
        JsonObject m = st.seed.getAsJsonObject("menu");
        JsonObject o = new JsonObject();
        o.addProperty("title", s(m, "title"));
        o.addProperty("link", "http://127.0.0.1:" + server.port + "/" + s(m, "link_path"));
        o.addProperty("visible", m.get("visible").getAsBoolean());
        return Resp.ok(o);
    }

    private Resp home(Req req) {
        String uid = req.uid();
        JsonArray sections = new JsonArray();
        List<String> newest = st.albumsByDate();
        JsonArray slides = new JsonArray();
        for (String a : newest.subList(0, Math.min(3, newest.size()))) slides.add(st.realiseJson(a, uid));
        sections.add(section("slide", "", slides, null));
        JsonArray hl = new JsonArray();
        for (String a : newest.subList(0, Math.min(2, newest.size()))) {
            JsonObject h = new JsonObject();
            h.addProperty("id", a);
            h.addProperty("type", "album");
            h.add("album", st.realiseJson(a, uid));
            h.add("artist", st.artistJson(s(st.albums.get(a), "artist"), uid));
            hl.add(h);
        }
        sections.add(section("highlight", "Highlights", hl, null));
        JsonArray recent = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (int i = st.listens.size() - 1; i >= 0 && recent.size() < 10; i--) {
            JsonObject l = st.listens.get(i);
            if (uid != null && uid.equals(s(l, "user")) && !seen.contains(s(l, "track"))) {
                seen.add(s(l, "track"));
                JsonObject t = st.trackJson(s(l, "track"), uid);
                if (t != null) recent.add(t);
            }
        }
        if (recent.size() > 0) sections.add(section("track", "Recently played", recent, more("Recently played", "recent_tracks", uid, "2")));
        sections.add(section("album", "New releases", list("album", newest, uid), more("New releases", "new_albums", null, "4")));
        String cc = req.user == null ? null : s(st.businesses.get(s(req.user, "business_id")), "country_code");
        List<String> sys = st.systemPlaylists();
        sys.sort(Comparator.comparing(p -> cc != null && cc.equals(s(st.playlists.get(p), "country")) ? 0 : 1));
        sections.add(section("playlist", "Playlists", list("playlist", sys, uid), more("Playlists", "system_playlists", null, "1")));
        sections.add(section("artist", "Artists", list("artist", new ArrayList<>(st.artists.keySet()), uid), more("Artists", "all_artists", null, "3")));
        List<String> popular = popularTracks(new ArrayList<>(st.tracks.keySet()));
        sections.add(section("track", "Top tracks", list("track", popular.subList(0, Math.min(10, popular.size())), uid), more("Top tracks", "top_tracks", null, "2")));
        sections.add(section("label", "Labels", list("label", new ArrayList<>(st.labels.keySet()), uid), more("Labels", "all_labels", null, "5")));
        JsonObject o = new JsonObject();
        o.add("section", sections);
        return Resp.ok(o);
    }

    JsonArray list(String ctype, List<String> idList, String viewer) {
        JsonArray a = new JsonArray();
        for (String id : idList) {
            JsonObject o = item(ctype, id, viewer);
            if (o != null) a.add(o);
        }
        return a;
    }

    /** Tracks ordered by listens, then love, then seed order. */
    List<String> popularTracks(List<String> trackIds) {
        List<String> l = new ArrayList<>(trackIds);
        l.sort(Comparator.comparingInt((String t) -> -(listenCount(t) * 2 + st.countOn(t, "love"))));
        return l;
    }

    int listenCount(String track) {
        int n = 0;
        for (JsonObject l : st.listens) if (track.equals(s(l, "track"))) n++;
        return n;
    }

    private Resp albumPage(String id, Req req) {
        JsonObject al = st.albums.get(id);
        if (al == null) return Resp.text(404, "Album not found");
        String uid = req.uid();
        JsonObject o = st.realiseJson(id, uid);
        JsonArray ts = new JsonArray();
        List<String> tids = ids(al, "tracks");
        for (String t : tids) ts.add(st.trackJson(t, uid));
        o.add("tracks", ts);
        o.addProperty("total_track", String.valueOf(ts.size()));
        int sec = st.seconds(tids);
        o.addProperty("duration", (sec / 60) + " min " + (sec % 60) + " s");
        o.add("label", st.labelJson(s(al, "label"), uid));
        return Resp.ok(o);
    }

    private Resp artistPage(String id, Req req) {
        JsonObject ar = st.artists.get(id);
        if (ar == null) return Resp.text(404, "Artist not found");
        String uid = req.uid();
        JsonObject info = new JsonObject();
        info.addProperty("isFollow", st.has(uid, id, "follow"));
        info.addProperty("cover", s(ar, "cover"));
        int al = 0, si = 0, ep = 0;
        for (String a : st.albumsOf(id)) {
            String t = s(st.albums.get(a), "type");
            if ("single".equals(t)) si++;
            else if ("ep".equals(t)) ep++;
            else al++;
        }
        info.addProperty("totalAlbuns", al);
        info.addProperty("totalSingle", si);
        info.addProperty("totalEp", ep);
        info.addProperty("totalTracks", st.tracksOf(id).size());
        info.addProperty("totalFollowers", st.countOn(id, "follow"));
        if (s(ar, "biography") == null) info.add("biography", com.google.gson.JsonNull.INSTANCE);
        else info.addProperty("biography", s(ar, "biography"));
        info.add("artist", st.artistJson(id, uid));
        JsonArray sections = new JsonArray();
        JsonObject infoSec = new JsonObject();
        infoSec.addProperty("type", "info");
        infoSec.addProperty("title", s(ar, "name"));
        infoSec.add("data", info);
        sections.add(infoSec);
        sections.add(section("track", "Popular", list("track", popularTracks(st.tracksOf(id)), uid), more("Popular", "artist_tracks", id, "2")));
        List<String> albs = st.albumsOf(id);
        albs.sort(Comparator.comparing((String a) -> nz(s(st.albums.get(a), "date"))).reversed());
        sections.add(section("album", "Releases", list("album", albs, uid), more("Releases", "artist_albums", id, "4")));
        List<String> app = st.appearsOn(id);
        if (!app.isEmpty()) sections.add(section("appears_on_album", "Appears on", list("album", app, uid), more("Appears on", "artist_appears", id, "4")));
        JsonObject o = new JsonObject();
        o.add("section", sections);
        return Resp.ok(o);
    }

    private Resp labelPage(String id, Req req) {
        JsonObject lb = st.labels.get(id);
        if (lb == null) return Resp.error(404, "Label not found");
        String uid = req.uid();
        JsonObject info = new JsonObject();
        info.addProperty("description", nz(s(lb, "description")));
        info.addProperty("follow", st.has(uid, id, "follow"));
        info.addProperty("followers", st.countOn(id, "follow"));
        info.addProperty("total_playlist", String.valueOf(st.labelPlaylists(id).size()));
        info.addProperty("total_artist", String.valueOf(st.labelArtists(id).size()));
        info.addProperty("total_album", String.valueOf(st.labelAlbums(id).size()));
        info.addProperty("name", s(lb, "name"));
        info.addProperty("image", s(lb, "image"));
        JsonArray sections = new JsonArray();
        sections.add(section("label", s(lb, "name"), info, null));
        sections.add(section("playlist", "Playlists", list("playlist", st.labelPlaylists(id), uid), more("Playlists", "label_playlists", id, "1")));
        sections.add(section("artist", "Artists", list("artist", st.labelArtists(id), uid), more("Artists", "label_artists", id, "3")));
        sections.add(section("album", "Releases", list("album", st.labelAlbums(id), uid), more("Releases", "label_albums", id, "4")));
        JsonObject o = new JsonObject();
        o.add("section", sections);
        return Resp.ok(o);
    }

    private Resp track(String id, Req req) {
        JsonObject t = st.trackJson(id, req.uid());
        return t == null ? Resp.error(404, "Track not found") : Resp.ok(t);
    }

    /** Tracks of the same genre (then the others) not yet the current one, after lastKey. */
    private Resp suggest(Req req) {
        String last = req.q("lastKey");
        String genre = req.q("genre");
        JsonObject cur = st.tracks.get(nz(last));
        if (genre == null && cur != null) genre = s(cur, "genre");
        List<String> same = new ArrayList<>(), other = new ArrayList<>();
        for (JsonObject t : st.tracks.values()) {
            if (s(t, "id").equals(last)) continue;
            (genre != null && genre.equalsIgnoreCase(s(t, "genre")) ? same : other).add(s(t, "id"));
        }
        same.addAll(other);
        return Resp.ok(list("track", same.subList(0, Math.min(5, same.size())), req.uid()));
    }

    private Resp listen(Req req) {
        JsonObject u = who(req, "id_user");
        String t = req.p("id_track");
        if (!st.tracks.containsKey(nz(t))) return Resp.error(404, "Track not found");
        JsonObject l = new JsonObject();
        l.addProperty("seq", st.nextSeq());
        l.addProperty("user", u == null ? null : s(u, "id"));
        l.addProperty("track", t);
        l.addProperty("type", req.p("type"));
        l.addProperty("subtype", req.p("subtype"));
        l.addProperty("id_type", req.p("id_type"));
        l.addProperty("date", Store.nowText());
        st.listens.add(l);
        return Resp.ok(status(200, "listen saved"));
    }

    private Resp listenOffline(Req req) {
        int n = 0;
        if (req.json.has("data") && req.json.get("data").isJsonArray()) {
            for (JsonElement e : req.json.getAsJsonArray("data")) {
                JsonObject x = e.getAsJsonObject();
                if (!st.tracks.containsKey(nz(s(x, "id_track")))) continue;
                JsonObject l = new JsonObject();
                l.addProperty("seq", st.nextSeq());
                l.addProperty("user", s(x, "id_user") != null ? s(x, "id_user") : req.uid());
                l.addProperty("track", s(x, "id_track"));
                l.addProperty("date", Store.nowText());
                st.listens.add(l);
                n++;
            }
        }
        return Resp.ok(status(200, n));
    }

    // =========================== interactions ===========================

    private Resp interact(String pathType, Req req) {
        JsonObject u = who(req, "user_id", "id_user");
        if (u == null) return Resp.error(401, "unauthorized");
        String content = req.p("id_content");
        if (content == null) content = req.p("id_type");
        if (st.contentType(content) == null) return Resp.error(404, "content not found");
        String action = req.p("action");
        if (action == null || !(action.equals("love") || action.equals("follow"))) action = pathType;
        if (!action.equals("love") && !action.equals("follow")) action = "follow";
        JsonObject i = st.addInteraction(s(u, "id"), content, action);
        JsonObject o = status(200, true);
        o.addProperty("id", s(i, "seq"));
        return Resp.ok(o);
    }

    private Resp uninteract(String content, String action, Req req) {
        JsonObject u = who(req);
        if (u == null) return Resp.error(401, "unauthorized");
        boolean removed = st.removeInteraction(s(u, "id"), content, action);
        return Resp.ok(status(200, removed));
    }

    private Resp followToggle(Req req) {
        JsonObject u = who(req, "user_id", "id_user", "follower_id");
        String content = req.p("id_content") != null ? req.p("id_content") : req.p("following_id");
        if (u == null || st.contentType(content) == null) return Resp.error(404, "not found");
        boolean now;
        if (st.has(s(u, "id"), content, "follow")) {
            st.removeInteraction(s(u, "id"), content, "follow");
            now = false;
        } else {
            st.addInteraction(s(u, "id"), content, "follow");
            now = true;
        }
        JsonObject o = status(200, now);
        o.addProperty("follow", now);
        return Resp.ok(o);
    }

    // =========================== playlists ===========================

    private Resp playlist(String[] seg, Req req) {
        String m = req.method;
        int n = seg.length;
        if (n == 1 && m.equals("POST")) return createPlaylist(req, false);
        if (n == 3 && seg[1].equals("view")) {
            if (!st.playlists.containsKey(seg[2])) return Resp.error(404, "Playlist not found");
            return Resp.ok(st.playlistFull(seg[2], req.uid()));
        }
        if (n == 3 && seg[1].equals("listUserPlaylist")) {
            JsonArray a = new JsonArray();
            for (String p : st.userPlaylists(seg[2])) a.add(st.playlistJson(p, req.uid()));
            return Resp.ok(a);
        }
        if (n == 3 && seg[1].equals("add")) return addTracks(seg[2], req);
        if (n == 3 && seg[1].equals("remove")) return removeTracks(seg[2], req);
        if (n == 2 && m.equals("PUT")) {
            JsonObject p = st.playlists.get(seg[1]);
            if (p == null) return Resp.error(404, "Playlist not found");
            if (!st.canEdit(who(req), p)) return Resp.error(403, "not your playlist");
            String name = req.p("name");
            if (name == null || name.isBlank()) return Resp.error(400, "name is required");
            p.addProperty("name", name.trim());
            return Resp.ok(st.playlistJson(seg[1], req.uid()));
        }
        if (n == 2 && m.equals("DELETE")) {
            JsonObject p = st.playlists.get(seg[1]);
            if (p == null) return Resp.error(404, "Playlist not found");
            if (!st.canEdit(who(req), p)) return Resp.error(403, "not your playlist");
            st.playlists.remove(seg[1]);
            st.interactions.removeIf(i -> seg[1].equals(s(i, "content")));
            return Resp.ok(status(200, true));
        }
        if (n == 2 && m.equals("GET")) {
            if (!st.playlists.containsKey(seg[1])) return Resp.error(404, "Playlist not found");
            return Resp.ok(st.playlistFull(seg[1], req.uid()));
        }
        return null;
    }

    private Resp createPlaylist(Req req, boolean system) {
        JsonObject u = who(req, "id_user", "user_id");
        if (u == null) return Resp.error(401, "unauthorized");
        if (system && !u.get("editor").getAsBoolean()) return Resp.error(403, "only editors manage system playlists");
        String name = req.p("name");
        if (name == null || name.isBlank()) return Resp.error(400, "name is required");
        JsonObject p = new JsonObject();
        String id = st.nextId("pl");
        p.addProperty("id", id);
        p.addProperty("name", name.trim());
        p.addProperty("owner", system ? "sys" : s(u, "id"));
        p.addProperty("user_type", system ? "user_admin" : "user");
        if (system) p.addProperty("country", nz(req.p("country")).toLowerCase());
        JsonArray tr = new JsonArray();
        for (String t : trackIdsOf(req)) if (st.tracks.containsKey(t) && !containsId(tr, t)) tr.add(t);
        p.add("tracks", tr);
        p.addProperty("created_at", Store.nowText());
        st.playlists.put(id, p);
        JsonObject o = st.playlistFull(id, s(u, "id"));
        o.addProperty("status", 200);
        return Resp.ok(o);
    }

    private static boolean containsId(JsonArray a, String id) {
        for (JsonElement e : a) if (e.getAsString().equals(id)) return true;
        return false;
    }

    /** Track ids from body `tracks` ([{id}] or [id]) or `id_track`/`track_id`. */
    private List<String> trackIdsOf(Req req) {
        List<String> l = new ArrayList<>();
        if (req.json.has("tracks") && req.json.get("tracks").isJsonArray()) {
            for (JsonElement e : req.json.getAsJsonArray("tracks")) {
                if (e.isJsonObject() && e.getAsJsonObject().has("id")) l.add(e.getAsJsonObject().get("id").getAsString());
                else if (e.isJsonPrimitive()) l.add(e.getAsString());
            }
        }
        for (String k : new String[]{"id_track", "track_id"}) if (req.p(k) != null) l.add(req.p(k));
        return l;
    }

    private Resp addTracks(String id, Req req) {
        JsonObject p = st.playlists.get(id);
        if (p == null) return Resp.error(404, "Playlist not found");
        if (!st.canEdit(who(req, "id_user"), p)) return Resp.error(403, "not your playlist");
        JsonArray tr = p.getAsJsonArray("tracks");
        int added = 0;
        for (String t : trackIdsOf(req))
            if (st.tracks.containsKey(t) && !containsId(tr, t)) {
                tr.add(t);
                added++;
            }
        JsonObject o = st.playlistFull(id, req.uid());
        o.addProperty("added", added);
        return Resp.ok(o);
    }

    private Resp removeTracks(String id, Req req) {
        JsonObject p = st.playlists.get(id);
        if (p == null) return Resp.error(404, "Playlist not found");
        if (!st.canEdit(who(req), p)) return Resp.error(403, "not your playlist");
        List<String> rm = trackIdsOf(req);
        JsonArray kept = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("tracks")) if (!rm.contains(e.getAsString())) kept.add(e);
        p.add("tracks", kept);
        return Resp.ok(st.playlistFull(id, req.uid()));
    }

    private Resp systemPlaylists(Req req) {
        String ut = req.q("user_type");
        JsonArray a = new JsonArray();
        for (JsonObject p : st.playlists.values())
            if (ut == null || ut.equals(s(p, "user_type"))) a.add(st.playlistJson(s(p, "id"), req.uid()));
        return Resp.ok(a);
    }

    // =========================== search ===========================

    static String norm(String s) {
        if (s == null) return "";
        return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase().trim();
    }

    List<String> matches(String ctype, String q) {
        String nq = norm(q);
        Map<String, JsonObject> m;
        switch (ctype) {
            case "track": m = st.tracks; break;
            case "album": m = st.albums; break;
            case "artist": m = st.artists; break;
            case "label": m = st.labels; break;
            default: m = st.playlists;
        }
        List<String> l = new ArrayList<>();
        for (JsonObject o : m.values()) {
            if (ctype.equals("playlist") && !"user_admin".equals(s(o, "user_type")) && !"user".equals(s(o, "user_type"))) continue;
            String hay = norm(s(o, "name"));
            if (ctype.equals("track") || ctype.equals("album")) hay += " " + norm(s(st.artists.get(s(o, "artist")), "name"));
            if (nq.isEmpty() || hay.contains(nq)) l.add(s(o, "id"));
        }
        return l;
    }

    private Resp search(Req req) {
        String q = req.p("name");
        int offset = toInt(req.p("offset"), 0), limit = toInt(req.p("limit"), 16);
        List<String> types = new ArrayList<>();
        JsonElement te = req.json.get("type");
        if (te != null && te.isJsonArray()) for (JsonElement e : te.getAsJsonArray()) types.add(e.getAsString());
        else if (te != null && te.isJsonPrimitive() && !te.getAsString().isEmpty()) types.add(te.getAsString());
        if (types.isEmpty()) types = List.of("4", "2", "3", "1", "5");
        String uid = who(req, "iduser") == null ? null : s(who(req, "iduser"), "id");
        String[] titles = {"", "Playlists", "Tracks", "Artists", "Albums", "Labels"};
        JsonArray sections = new JsonArray();
        for (String t : types) {
            int code = toInt(t, 0);
            if (code < 1 || code > 5) continue;
            String ctype = TYPE_NAMES[code];
            List<String> all = matches(ctype, q);
            List<String> page = all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size()));
            if (page.isEmpty()) continue;
            JsonObject more = new JsonObject();
            more.addProperty("title", titles[code]);
            more.addProperty("url", "search");
            more.addProperty("type", t);
            more.addProperty("action", "search");
            sections.add(section(ctype, titles[code], list(ctype, page, uid), more));
        }
        if (sections.size() == 0) return Resp.error(400, "no result");
        JsonObject data = new JsonObject();
        data.add("section", sections);
        JsonObject o = new JsonObject();
        o.add("data", data);
        return Resp.ok(o);
    }

    private Resp searchMore(String type, int limit, int offset, Req req) {
        int code = toInt(type, 0);
        String ctype = code >= 1 && code <= 5 ? TYPE_NAMES[code] : type;
        if (!List.of(TYPE_NAMES).contains(ctype) || ctype.isEmpty()) return Resp.error(400, "unknown type");
        List<String> all = matches(ctype, req.q("name"));
        List<String> page = all.subList(Math.min(offset, all.size()), Math.min(offset + Math.max(1, limit), all.size()));
        JsonObject o = new JsonObject();
        o.addProperty("type", ctype);
        o.add("data", list(ctype, page, req.uid()));
        return Resp.ok(o);
    }

    private Resp searchHint(Req req) {
        JsonObject o = new JsonObject();
        JsonArray sections = new JsonArray();
        sections.add(section("playlist", "Browse", list("playlist", st.systemPlaylists(), req.uid()), null));
        o.add("section", sections);
        return Resp.ok(o);
    }

    private Resp artistsList(Req req) {
        List<String> all = new ArrayList<>(st.artists.keySet());
        String after = req.q("offset_id");
        int from = after == null ? 0 : all.indexOf(after) + 1;
        List<String> page = all.subList(Math.min(from, all.size()), Math.min(from + YiiApi.PAGE, all.size()));
        return Resp.ok(list("artist", page, req.uid()));
    }

    private Resp imageArtist(Req req) {
        String name = norm(req.q("name"));
        for (JsonObject a : st.artists.values())
            if (norm(s(a, "name")).equals(name)) {
                JsonObject o = new JsonObject();
                o.addProperty("image", server.baseFiles() + s(a, "image"));
                o.addProperty("url", server.baseFiles() + s(a, "image"));
                return Resp.ok(o);
            }
        return Resp.error(404, "artist not found");
    }

    /** /search/{table}/{limit}/{offset}?name= ; only the users table (user_) exists. */
    Resp handleSearchUser(String path, Req req) {
        String[] seg = path.split("/");
        if (seg.length != 3 || !seg[0].startsWith("user")) return null;
        int limit = toInt(seg[1], 16), offset = toInt(seg[2], 0);
        String q = norm(req.q("name"));
        String me = req.uid();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : st.users.values()) {
            if (s(u, "id").equals(me) || u.has("temp")) continue;
            if (q.isEmpty() || norm(s(u, "name")).contains(q) || norm(s(u, "username")).contains(q)) found.add(u);
        }
        JsonArray a = new JsonArray();
        for (JsonObject u : found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()))) a.add(st.userJson(u));
        return Resp.ok(a);
    }

    // =========================== billing (Node) ===========================

    private Resp packages(Req req) {
        JsonObject u = who(req, "user_id");
        JsonObject biz = st.businesses.get(nz(req.q("owner_id")));
        if (biz == null && u != null) biz = st.businesses.get(s(u, "business_id"));
        String cc = req.q("business") != null ? req.q("business").toLowerCase() : s(biz, "country_code");
        boolean usd = "cd".equals(cc);
        JsonArray subs = new JsonArray(), packs = new JsonArray(), partners = new JsonArray();
        for (JsonObject p : st.packages.values()) {
            JsonObject o = pacote(p, biz, usd);
            switch (nz(s(p, "type"))) {
                case "subscription": subs.add(o); break;
                case "partners": partners.add(o); break;
                default: packs.add(o);
            }
        }
        JsonArray sections = new JsonArray();
        sections.add(section("subscription", "Subscriptions", subs, null));
        sections.add(section("package", "Packages", packs, null));
        JsonObject ps = section("partners", "Partners", partners, null);
        ps.addProperty("info", "Pay through a partner operator");
        ps.addProperty("subtitle", "Available in your country");
        sections.add(ps);
        if (u != null) {
            JsonArray pm = new JsonArray();
            for (JsonObject x : st.paymentMethods.getOrDefault(s(u, "id"), List.of())) pm.add(x);
            if (pm.size() > 0) sections.add(section("UserPaymentNumber", "", pm, null));
        }
        JsonObject o = new JsonObject();
        if (u != null) o.addProperty("jwt", server.issueToken(u));
        o.add("section", sections);
        return Resp.ok(o);
    }

    JsonObject pacote(JsonObject p, JsonObject biz, boolean usd) {
        JsonObject o = p.deepCopy();
        o.addProperty("type", typeLetter(p));
        o.addProperty("owner_id", biz == null ? "" : nz(s(biz, "owner_id")));
        if (usd) {
            o.addProperty("price", s(p, "priceUSD"));
            o.addProperty("current", "USD");
        }
        return o;
    }

    /** The package type as the app tests it: "s" subscription, "p" package (a partner's too). */
    static String typeLetter(JsonObject p) {
        return "subscription".equals(s(p, "type")) ? "s" : "p";
    }

    /**
     * Billing: a payment started by ARAKA, card (SISP), Stripe or a payment service answers with a checkout page on
     * this server. The page is plain and completes nothing, so the purchase stays unpaid.
     */
    Resp checkout(String method, Req req) {
        JsonObject u = who(req, "buyer_id", "user_id");
        JsonObject pk = st.packages.get(nz(req.p("package_id")));
        for (JsonObject p : st.packages.values())
            if (pk == null && (s(p, "code").equals(req.p("code")) || req.path.contains("/price-" + s(p, "id") + "/"))) pk = p;
        for (String seg : req.path.split("/")) if (u == null) u = st.users.get(seg); // Stripe: subscription/{price}/{user}/{lang}
        if (u == null) return refused("Unknown buyer");
        if (pk == null) return refused("Unknown package");
        String id = st.nextId("co");
        String page = "<!doctype html><html><head><meta charset=\"utf-8\"><title>Checkout</title></head><body>"
                + "<h1>Checkout " + id + "</h1><p>" + s(pk, "name") + ": " + nz(req.p("price") != null ? req.p("price") : s(pk, "price"))
                + " " + s(pk, "current") + " by " + method + " for " + s(u, "name") + ".</p>"
                + "<p>Stand-in page of the local back-end: it takes no payment, so the purchase stays unpaid.</p></body></html>";
        String path = server.media.putUpload("checkout/" + id + ".html", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("status", "pending");
        o.addProperty("paid", false);
        o.addProperty("url", server.baseFiles() + path);
        return Resp.ok(o);
    }

    /** Stripe-style renew toggles: only an active (test-set paid) subscription can change. */
    private Resp stripeRenew(boolean reactivate, Req req) {
        JsonObject u = who(req);
        if (u == null) return Resp.error(401, "unauthorized");
        if (!u.get("paid").getAsBoolean()) return Resp.error(404, "No active subscription");
        u.addProperty("sub_renovable", reactivate ? "1" : "0");
        JsonObject o = new JsonObject();
        o.addProperty("status", "ok");
        o.addProperty("renovable", reactivate ? "1" : "0");
        return Resp.ok(o);
    }

    Resp refused(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "unpaid");
        o.addProperty("paid", false);
        o.addProperty("error", msg);
        o.addProperty("message", msg);
        return Resp.json(402, o);
    }

    private Resp subscriptionHistory(String id, Req req) {
        JsonObject u = st.users.get(nz(id));
        if (u == null) u = who(req);
        if (u == null) return Resp.error(401, "unauthorized");
        return Resp.ok(historyOf(s(u, "id")));
    }

    JsonArray historyOf(String uid) {
        JsonArray a = new JsonArray();
        for (JsonObject h : st.history) {
            if (!uid.equals(s(h, "user"))) continue;
            JsonObject pk = st.packages.get(s(h, "package"));
            JsonObject o = new JsonObject();
            o.addProperty("activation_date", s(h, "activation_date"));
            JsonObject p = pk.deepCopy();
            p.addProperty("type", typeLetter(pk));
            p.addProperty("title_translated", s(pk, "name"));
            o.add("pacote", p);
            a.add(o);
        }
        return a;
    }

    private JsonArray billingList(Req req) {
        JsonArray a = new JsonArray();
        JsonObject u = who(req);
        if (u != null) for (JsonObject b : st.billing.getOrDefault(s(u, "id"), List.of())) a.add(b);
        return a;
    }

    private Resp saveBilling(Req req) {
        JsonObject u = who(req);
        if (u == null) return Resp.error(401, "unauthorized");
        List<JsonObject> l = st.billing.computeIfAbsent(s(u, "id"), k -> new ArrayList<>());
        int id = toInt(req.p("id"), 0);
        JsonObject b = null;
        for (JsonObject x : l) if (x.get("id").getAsInt() == id) b = x;
        if (b == null) {
            b = new JsonObject();
            b.addProperty("id", (int) st.nextSeq());
            l.add(b);
        }
        b.addProperty("email", nz(req.p("email")));
        b.addProperty("billAddrCountry", nz(req.p("billAddrCountry")));
        b.addProperty("country", nz(req.p("country")));
        b.addProperty("city", nz(req.p("city")));
        b.addProperty("postAddress", nz(req.p("post_address") != null ? req.p("post_address") : req.p("postAddress")));
        b.addProperty("postCode", nz(req.p("post_code") != null ? req.p("post_code") : req.p("postCode")));
        b.addProperty("iso3", nz(req.p("iso3")));
        b.addProperty("phone", nz(req.p("phone")));
        b.addProperty("phoneCode", nz(req.p("phone_code") != null ? req.p("phone_code") : req.p("phoneCode")));
        return Resp.ok(b);
    }

    private Resp addPaymentMethod(Req req) {
        JsonObject u = who(req);
        if (u == null) return Resp.error(401, "unauthorized");
        String number = req.p("number");
        if (number == null || number.replaceAll("[^0-9]", "").length() < 6) return Resp.error(400, "invalid number");
        JsonObject pm = new JsonObject();
        pm.addProperty("id", st.nextId("pm"));
        pm.addProperty("number", number.replaceAll("[^0-9]", ""));
        pm.addProperty("indicative", nz(req.p("indicative")));
        st.paymentMethods.computeIfAbsent(s(u, "id"), k -> new ArrayList<>()).add(pm);
        return Resp.ok(pm);
    }

    private Resp deletePaymentMethod(String id, Req req) {
        JsonObject u = who(req);
        if (u == null) return Resp.error(401, "unauthorized");
        boolean r = st.paymentMethods.getOrDefault(s(u, "id"), new ArrayList<>()).removeIf(p -> id.equals(s(p, "id")));
        return r ? Resp.ok(status(200, true)) : Resp.error(404, "payment method not found");
    }

    private Resp products() {
        JsonArray a = new JsonArray();
        for (JsonObject p : st.packages.values()) {
            if (!"subscription".equals(s(p, "type"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", "price-" + s(p, "id"));
            o.addProperty("product", s(p, "id"));
            o.addProperty("currency", "usd");
            o.addProperty("unit_amount", (int) Math.round(Double.parseDouble(s(p, "priceUSD")) * 100));
            o.addProperty("nickname", s(p, "name"));
            JsonObject rec = new JsonObject();
            rec.addProperty("interval", "month");
            rec.addProperty("interval_count", 1);
            o.add("recurring", rec);
            JsonObject md = new JsonObject();
            md.addProperty("nickname", s(p, "name"));
            o.add("metadata", md);
            a.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("data", a);
        return Resp.ok(o);
    }

    /** /payment/countries and /payment/cities/{id}. */
    Resp handlePayment(String path, Req req) {
        String[] seg = path.split("/");
        if (seg[0].equals("countries")) return Resp.ok(st.seed.getAsJsonArray("countries"));
        if (seg[0].equals("cities") && seg.length == 2) {
            JsonElement c = st.seed.getAsJsonObject("cities").get(seg[1]);
            return Resp.ok(c == null ? new JsonArray() : c);
        }
        return null;
    }

    static int toInt(String s, int def) {
        try {
            return s == null ? def : (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
