/*
 * Stand-in replacement of the app's back-end, written from the app's calls: the Yii ("legacy")
 * API under /api/index.php?r=<route>, including the raw URLs the app builds on
 * PlayerConstants.baseurlnew (".../index.php?lang=xx&r=api/<route>&k=v"): "see all" lists
 * (route api/more/list, the url carried by every `more` this server sends), the form-encoded
 * interaction toggle, favourites, reports, app settings, and the subscription/payment routes
 * (billing: unpaid / not completed unless a test set the user paid).
 * Envelope: {"status":<int>,"data":...}.
 */
package com.cytetec.muska.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.cytetec.muska.stubserver.NodeApi.more;
import static com.cytetec.muska.stubserver.NodeApi.section;
import static com.cytetec.muska.stubserver.NodeApi.status;
import static com.cytetec.muska.stubserver.NodeApi.toInt;
import static com.cytetec.muska.stubserver.Store.nz;
import static com.cytetec.muska.stubserver.Store.s;
import static com.cytetec.muska.stubserver.StubServer.Req;
import static com.cytetec.muska.stubserver.StubServer.Resp;

class YiiApi {

    static final int PAGE = 15;
    private final StubServer server;
    private final Store st;
    private final NodeApi node;
    private final Map<String, String> listenDevice = new HashMap<>();
    private final Map<String, String> pendingCodes = new HashMap<>(); // payment number -> otp
    private final Map<String, String> pendingIds = new HashMap<>();   // payment number -> id of the number it replaces

    YiiApi(StubServer server) {
        this.server = server;
        this.st = server.store;
        this.node = server.node;
    }

    Resp handle(String route, Req req) {
        String r = route.trim();
        if (r.startsWith("api/")) r = r.substring(4);
        switch (r) {
            // ---- lists ----
            case "more/list":
                return moreList(req);
            case "playlist":
                return userPlaylists(req);
            case "profile/manage-favourits":
                return favourites(req);
            case "track/suggest-tracks":
                return suggestTracks(req);
            // ---- interactions ----
            case "interaction/interaction":
                return toggle(req);
            case "interaction/save-download":
                return saveDownload(req);
            case "interaction/listen":
            case "interaction/listen-offline":
                return listen(req);
            case "home/set-listen-device": {
                JsonObject u = node.who(req);
                if (u != null) listenDevice.put(s(u, "id"), nz(req.p("device")));
                return Resp.ok(status(200, true));
            }
            case "home/is-user-listening-from-another-device": {
                JsonObject u = node.who(req);
                String dev = u == null ? null : listenDevice.get(s(u, "id"));
                JsonObject d = new JsonObject();
                d.addProperty("result", dev != null && !dev.equals(nz(req.p("device"))) ? 1 : 0);
                d.addProperty("type", nz(req.p("type")));
                return Resp.ok(status(200, d));
            }
            // ---- app / account ----
            case "app-utilizador/get-app-updates": {
                JsonElement upd = st.seed.get("app_update");
                JsonObject o = new JsonObject();
                o.addProperty("status", 200);
                o.add("data", upd == null ? JsonNull.INSTANCE : upd);
                return Resp.ok(o);
            }
            case "app-utilizador/save-token": {
                if (req.p("iduser") != null) st.fcmTokens.put(req.p("iduser"), nz(req.p("token")));
                return Resp.ok(status(200, true));
            }
            case "app-utilizador/indicatives":
                return Resp.ok(status(200, st.seed.getAsJsonArray("indicatives")));
            case "app-utilizador/user-validate-activation":
                return Resp.ok(status(200, st.sendCode(req.p("user"))));
            case "app-utilizador/reset-password":
            case "app-utilizador/change-password":
                return password(req);
            case "app-utilizador/edit-profile": {
                JsonObject u = node.who(req);
                if (u == null) return Resp.ok(status(401, "unauthorized"));
                for (String k : new String[]{"name", "username", "date_birth", "gender", "city", "email"})
                    if (req.p(k) != null) u.addProperty(k, req.p(k));
                return Resp.ok(status(200, server.issueToken(u)));
            }
            case "app-utilizador/change-user-account":
                return changeAccount(req);
            case "app-utilizador/cancel-auto-renovate": {
                JsonObject u = node.who(req);
                if (u == null) return Resp.ok(status(401, "unauthorized"));
                if (!u.get("paid").getAsBoolean()) return Resp.ok(status(404, "No active subscription"));
                u.addProperty("sub_renovable", "0");
                return Resp.ok(status(200, server.issueToken(u)));
            }
            // ---- report ----
            case "report/get-categories": {
                JsonElement c = st.seed.getAsJsonObject("report_categories").get(nz(req.q("type")));
                return Resp.ok(status(200, c == null ? new JsonArray() : c));
            }
            case "report/save-report":
                return saveReport(req);
            case "report/upload-file":
                return uploadReportFile(req);
            // ---- payment numbers ----
            case "payment-method/get-payment-number":
            case "subscription/check-method": {
                JsonObject u = node.who(req);
                JsonArray a = new JsonArray();
                if (u != null) for (JsonObject p : st.paymentMethods.getOrDefault(s(u, "id"), List.of())) a.add(p);
                return Resp.ok(status(200, a));
            }
            case "payment-method/delete-payment-method": {
                JsonObject u = node.who(req);
                String id = req.p("id");
                boolean rm = u != null && st.paymentMethods.getOrDefault(s(u, "id"), new ArrayList<>()).removeIf(p -> s(p, "id").equals(id));
                return Resp.ok(status(rm ? 200 : 404, rm));
            }
            case "payment-method/edit-method":
            case "payment-method/resend-confirm": {
                String number = nz(req.p("number")).replaceAll("[^0-9]", "");
                if (number.length() < 6) return Resp.ok(status(400, "invalid number"));
                String key = nz(req.p("indicative")) + number;
                String code = st.sendCode(key);
                pendingCodes.put(key, code);
                if (req.p("id") != null) pendingIds.put(key, req.p("id"));
                JsonObject d = new JsonObject();
                d.addProperty("code", code);
                return Resp.ok(status(200, d));
            }
            case "payment-method/confirm":
                return confirmNumber(req);
            case "payment-method/change-payment": {
                JsonObject u = node.who(req);
                if (u == null) return Resp.ok(status(401, "unauthorized"));
                List<JsonObject> l = st.paymentMethods.getOrDefault(s(u, "id"), new ArrayList<>());
                String id = req.p("id");
                for (int i = 0; i < l.size(); i++)
                    if (s(l.get(i), "id").equals(id)) {
                        l.add(0, l.remove(i)); // the chosen one becomes the first (the app keeps the first)
                        return Resp.ok(status(200, true));
                    }
                return Resp.ok(status(404, "payment method not found"));
            }
            // ---- subscription / billing ----
            case "subscription/purchase":
                return purchase(req);
            case "payment/purchase":
                return node.checkout("card", req);
            case "payment/validate-purchase": {
                JsonObject d = new JsonObject();
                d.addProperty("code", 400);
                d.addProperty("msg", "Payment not completed");
                return Resp.ok(status(400, d));
            }
            case "subscription/validate-voucher":
                return voucher(req);
            case "subscription/all-voucher": {
                JsonObject u = node.who(req);
                JsonArray a = new JsonArray();
                for (JsonObject v : st.vouchers)
                    if (u != null && s(u, "id").equals(s(v, "used_by"))) {
                        JsonObject o = new JsonObject();
                        o.addProperty("code", s(v, "code"));
                        o.addProperty("status", "1");
                        a.add(o);
                    }
                return Resp.ok(status(200, a));
            }
            case "subscription/remove-voucher": {
                JsonObject u = node.who(req);
                String code = req.p("code");
                boolean done = false;
                for (JsonObject v : st.vouchers)
                    if (u != null && s(u, "id").equals(s(v, "used_by")) && (code == null || code.equalsIgnoreCase(s(v, "code")))) {
                        v.remove("used_by");
                        done = true;
                    }
                return Resp.ok(status(done ? 200 : 404, done));
            }
            case "subscription/history": {
                JsonObject u = node.who(req);
                return Resp.ok(status(200, u == null ? new JsonArray() : node.historyOf(s(u, "id"))));
            }
            case "subscription/resend-confirm": {
                JsonObject b = node.who(req, "buyer_id");
                JsonObject d = new JsonObject();
                d.addProperty("code", b == null ? st.otp() : st.sendCode(nz(s(b, "email")).isEmpty() ? nz(s(b, "indicative")) + s(b, "phone_number") : s(b, "email")));
                return Resp.ok(status(200, d));
            }
            case "subscription/activate-subscription":
            case "subscription/cancel-subscription":
                return renew(r.startsWith("subscription/activate"), req);
            default:
                return Resp.json(404, status(404, "unknown route " + route));
        }
    }

    // ---- see-all lists: api/more/list&kind=<kind>&id=<id> ----

    private Resp moreList(Req req) {
        String kind = nz(req.q("kind"));
        String id = req.q("id");
        String uid = node.who(req, "iduser") == null ? null : s(node.who(req, "iduser"), "id");
        String ctype;
        List<JsonObject> items = new ArrayList<>();
        switch (kind) {
            case "artist_tracks":
                ctype = "track";
                add(items, "track", node.popularTracks(st.tracksOf(nz(id))), uid);
                break;
            case "artist_albums":
                ctype = "album";
                add(items, "album", st.albumsOf(nz(id)), uid);
                break;
            case "artist_appears":
                ctype = "album";
                add(items, "album", st.appearsOn(nz(id)), uid);
                break;
            case "label_playlists":
                ctype = "playlist";
                add(items, "playlist", st.labelPlaylists(nz(id)), uid);
                break;
            case "label_artists":
                ctype = "artist";
                add(items, "artist", st.labelArtists(nz(id)), uid);
                break;
            case "label_albums":
                ctype = "album";
                add(items, "album", st.labelAlbums(nz(id)), uid);
                break;
            case "new_albums":
                ctype = "album";
                add(items, "album", st.albumsByDate(), uid);
                break;
            case "system_playlists":
                ctype = "playlist";
                add(items, "playlist", st.systemPlaylists(), uid);
                break;
            case "all_artists":
                ctype = "artist";
                add(items, "artist", new ArrayList<>(st.artists.keySet()), uid);
                break;
            case "all_labels":
                ctype = "label";
                add(items, "label", new ArrayList<>(st.labels.keySet()), uid);
                break;
            case "top_tracks":
                ctype = "track";
                add(items, "track", node.popularTracks(new ArrayList<>(st.tracks.keySet())), uid);
                break;
            case "recent_tracks": {
                ctype = "track";
                List<String> seen = new ArrayList<>();
                for (int i = st.listens.size() - 1; i >= 0; i--) {
                    JsonObject l = st.listens.get(i);
                    String who = id != null ? id : uid;
                    if (who != null && who.equals(s(l, "user")) && !seen.contains(s(l, "track"))) seen.add(s(l, "track"));
                }
                add(items, "track", seen, uid);
                break;
            }
            case "user_playlists": {
                ctype = "playlist";
                String owner = id != null ? id : uid;
                if (owner != null) {
                    add(items, "playlist", st.userPlaylists(owner), uid);
                    if (owner.equals(uid))
                        for (JsonObject i : st.favourites(owner, "playlist", "follow"))
                            items.add(NodeApi.withIteration(st.playlistJson(s(i, "content"), uid), i));
                }
                break;
            }
            default:
                if (kind.startsWith("fav_")) {
                    ctype = kind.substring(4);
                    String owner = id != null ? id : uid;
                    String action = ctype.equals("track") || ctype.equals("album") ? "love" : "follow";
                    if (owner != null) for (JsonElement e : node.favItems(owner, ctype, action)) items.add(e.getAsJsonObject());
                    break;
                }
                return Resp.json(404, status(404, "unknown list " + kind));
        }
        // keyset paging on id_user_iteration (offset_id), else offset
        String after = req.q("offset_id");
        int from = 0;
        if (after != null) {
            for (int i = 0; i < items.size(); i++)
                if (after.equals(s(items.get(i), "id_user_iteration")) || after.equals(s(items.get(i), "id"))) from = i + 1;
        } else {
            from = toInt(req.q("offset"), 0);
        }
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + PAGE); i++) page.add(items.get(i));
        JsonArray sections = new JsonArray();
        if (page.size() > 0) sections.add(section(ctype, "", page, null));
        JsonObject data = new JsonObject();
        data.add("section", sections);
        return Resp.ok(status(200, data));
    }

    private void add(List<JsonObject> into, String ctype, List<String> idList, String viewer) {
        for (String i : idList) {
            JsonObject o = node.item(ctype, i, viewer);
            if (o != null) into.add(o);
        }
    }

    private Resp userPlaylists(Req req) {
        JsonObject u = node.who(req, "user_id");
        if (u == null) return Resp.ok(status(401, "unauthorized"));
        String uid = s(u, "id");
        JsonArray sections = new JsonArray();
        sections.add(section("playlist", "My playlists", node.list("playlist", st.userPlaylists(uid), uid), more("My playlists", "user_playlists", uid, "1")));
        JsonArray followed = node.favItems(uid, "playlist", "follow");
        if (followed.size() > 0) sections.add(section("playlist", "Followed playlists", followed, more("Followed playlists", "fav_playlist", uid, "1")));
        JsonObject d = new JsonObject();
        d.add("section", sections);
        return Resp.ok(status(200, d));
    }

    private Resp favourites(Req req) {
        JsonObject u = node.who(req, "iduser");
        if (u == null) return Resp.ok(status(401, "unauthorized"));
        JsonArray sections = new JsonArray();
        node.addFavSections(sections, s(u, "id"), true);
        JsonObject d = new JsonObject();
        d.add("section", sections);
        return Resp.ok(status(200, d));
    }

    private Resp suggestTracks(Req req) {
        String cur = req.q("idtrack");
        String genre = req.q("genre");
        List<String> l = new ArrayList<>();
        for (JsonObject t : st.tracks.values())
            if (!s(t, "id").equals(cur) && (genre == null || genre.equalsIgnoreCase(s(t, "genre")))) l.add(s(t, "id"));
        int off = toInt(req.q("offset"), 0), lim = toInt(req.q("limit"), 16);
        JsonArray sections = new JsonArray();
        sections.add(section("track", "", node.list("track", l.subList(Math.min(off, l.size()), Math.min(off + lim, l.size())), req.q("iduser")), null));
        JsonObject d = new JsonObject();
        d.add("section", sections);
        return Resp.ok(status(200, d));
    }

    // ---- interactions ----

    /** Form toggle: type 1 playlist|2 track|3 artist|4 album|5 label, action 1 love|2 follow. */
    private Resp toggle(Req req) {
        JsonObject u = node.who(req, "id_user");
        String content = req.p("id_type");
        if (u == null) return Resp.ok(status(401, "false"));
        if (st.contentType(content) == null) return Resp.ok(status(404, "false"));
        String action = "2".equals(req.p("action")) ? "follow" : "love";
        String uid = s(u, "id");
        boolean now;
        if (st.has(uid, content, action)) {
            st.removeInteraction(uid, content, action);
            now = false;
        } else {
            st.addInteraction(uid, content, action);
            now = true;
        }
        JsonObject o = status(200, true);
        o.addProperty("active", now);
        return Resp.ok(o);
    }

    private Resp saveDownload(Req req) {
        JsonObject u = node.who(req, "id_user");
        int n = 0;
        JsonElement t = req.json.get("id_track");
        List<String> tracks = new ArrayList<>();
        if (t != null && t.isJsonArray()) for (JsonElement e : t.getAsJsonArray()) tracks.add(e.getAsString());
        else if (req.p("id_track") != null) tracks.add(req.p("id_track"));
        for (String id : tracks) {
            if (!st.tracks.containsKey(id)) continue;
            JsonObject d = new JsonObject();
            d.addProperty("user", u == null ? null : s(u, "id"));
            d.addProperty("track", id);
            d.addProperty("type", req.p("type"));
            d.addProperty("id_type", req.p("id_type"));
            d.addProperty("date", Store.nowText());
            st.downloads.add(d);
            n++;
        }
        return Resp.ok(status(200, n));
    }

    private Resp listen(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        if (req.json.has("data") && req.json.get("data").isJsonArray()) {
            for (JsonElement e : req.json.getAsJsonArray("data")) {
                try {
                    if (e.isJsonObject()) rows.add(e.getAsJsonObject());
                    else if (e.isJsonPrimitive()) rows.add(com.google.gson.JsonParser.parseString(e.getAsString()).getAsJsonObject());
                } catch (Exception ignored) {
                }
            }
        } else {
            JsonObject x = new JsonObject();
            x.addProperty("id_user", req.p("id_user"));
            x.addProperty("id_track", req.p("id_track"));
            rows.add(x);
        }
        int n = 0;
        for (JsonObject x : rows) {
            if (!st.tracks.containsKey(nz(s(x, "id_track")))) continue;
            JsonObject l = new JsonObject();
            l.addProperty("seq", st.nextSeq());
            l.addProperty("user", s(x, "id_user"));
            l.addProperty("track", s(x, "id_track"));
            l.addProperty("date", Store.nowText());
            st.listens.add(l);
            n++;
        }
        return Resp.ok(status(200, n));
    }

    // ---- account ----

    private Resp password(Req req) {
        JsonObject u = st.users.get(nz(req.p("id")));
        if (u == null) u = req.user;
        if (u == null) u = st.findUserByLogin(req.p("user") != null ? req.p("user") : req.p("phone_number"), req.p("indicative"));
        if (u == null) return Resp.ok(statusStr("404", "User not found"));
        String pw = req.p("password") != null ? req.p("password") : req.p("new_password");
        if (pw == null || pw.length() < 8) return Resp.ok(statusStr("400", "The password must have at least 8 characters"));
        u.addProperty("password", pw);
        return Resp.ok(statusStr("200", server.issueToken(u)));
    }

    static JsonObject statusStr(String code, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", code);
        o.addProperty("data", data);
        return o;
    }

    private Resp changeAccount(Req req) {
        JsonObject u = st.users.get(nz(req.p("iduser")));
        if (u == null) return Resp.ok(status(404, "User not found"));
        String acc = req.p("new_account");
        if (acc == null || acc.isBlank()) return Resp.ok(status(400, "The new account is missing"));
        JsonObject other = st.findUserByLogin(acc, req.p("indicative"));
        if (other != null && other != u) return Resp.ok(status(409, "This account is already registered"));
        if (acc.contains("@")) u.addProperty("email", acc.trim());
        else {
            u.addProperty("phone_number", acc.replaceAll("[^0-9]", ""));
            if (req.p("indicative") != null) u.addProperty("indicative", req.p("indicative"));
        }
        return Resp.ok(status(200, server.issueToken(u)));
    }

    private Resp saveReport(Req req) {
        JsonObject u = node.who(req, "user_id");
        if (st.contentType(req.p("content_id")) == null) return Resp.ok(status(404, "content not found"));
        JsonObject rep = new JsonObject();
        String id = st.nextId("r");
        rep.addProperty("id", id);
        for (String k : new String[]{"business_id", "category_id", "title", "reason", "content_id", "type", "description"})
            rep.addProperty(k, req.p(k));
        rep.addProperty("user_id", u == null ? req.p("user_id") : s(u, "id"));
        rep.add("files", new JsonArray());
        st.reports.add(rep);
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        return Resp.ok(status(200, d));
    }

    private Resp uploadReportFile(Req req) {
        String id = req.p("id");
        JsonObject rep = null;
        for (JsonObject r : st.reports) if (s(r, "id").equals(id)) rep = r;
        if (rep == null) return Resp.ok(status(404, "report not found"));
        StubServer.Part p = StubServer.Part.firstFile(req);
        if (p == null) return Resp.ok(status(400, "no file"));
        String path = server.media.putUpload("report/" + id + "-" + st.nextSeq() + "-" + nz(p.filename).replaceAll("[^A-Za-z0-9.]", ""), p.data);
        rep.getAsJsonArray("files").add(path);
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("data", path);
        return Resp.ok(o);
    }

    private Resp confirmNumber(Req req) {
        JsonObject u = node.who(req, "iduser");
        String number = nz(req.p("number")).replaceAll("[^0-9]", "");
        String key = nz(req.p("indicative")) + number;
        String code = pendingCodes.get(key);
        if (u == null) return Resp.ok(status(401, "unauthorized"));
        if (code == null || !code.equals(nz(req.p("code")).trim())) return Resp.ok(status(400, "Wrong code"));
        pendingCodes.remove(key);
        String replaces = pendingIds.remove(key);
        List<JsonObject> l = st.paymentMethods.computeIfAbsent(s(u, "id"), k -> new ArrayList<>());
        for (JsonObject p : l)
            if (s(p, "id").equals(replaces)) {
                p.addProperty("number", number);
                p.addProperty("indicative", nz(req.p("indicative")));
                return Resp.ok(status(200, p));
            }
        for (JsonObject p : l) if (s(p, "number").equals(number)) return Resp.ok(status(200, p));
        JsonObject pm = new JsonObject();
        pm.addProperty("id", st.nextId("pm"));
        pm.addProperty("number", number);
        pm.addProperty("indicative", nz(req.p("indicative")));
        l.add(0, pm);
        return Resp.ok(status(200, pm));
    }

    // ---- billing ----

    private Resp purchase(Req req) {
        JsonObject u = node.who(req, "buyer_id");
        JsonObject d = new JsonObject();
        if (u == null) {
            d.addProperty("code", 401);
            d.addProperty("msg", "Unknown buyer");
            return Resp.ok(status(401, d));
        }
        if (u.get("paid").getAsBoolean()) {
            d.addProperty("code", 200);
            d.addProperty("msg", "Your subscription is active");
            return Resp.ok(status(200, d));
        }
        d.addProperty("code", 402);
        d.addProperty("msg", "Payment not completed");
        return Resp.ok(status(200, d));
    }

    private Resp voucher(Req req) {
        JsonObject u = node.who(req, "user_id");
        String code = nz(req.p("code")).trim();
        JsonObject d = new JsonObject();
        JsonObject v = null;
        for (JsonObject x : st.vouchers) if (code.equalsIgnoreCase(s(x, "code"))) v = x;
        if (u == null) {
            d.addProperty("message", "Unknown user");
            return Resp.ok(status(401, d));
        }
        if (v == null) {
            d.addProperty("message", "Invalid voucher");
            return Resp.ok(status(404, d));
        }
        if (v.has("used_by") && !s(v, "used_by").equals(s(u, "id"))) {
            d.addProperty("message", "This voucher was already used");
            return Resp.ok(status(409, d));
        }
        if (!u.get("paid").getAsBoolean()) {
            d.addProperty("message", "The voucher could not be activated: payment not completed");
            return Resp.ok(status(402, d));
        }
        v.addProperty("used_by", s(u, "id"));
        d.addProperty("message", "Voucher applied");
        return Resp.ok(status(200, d));
    }

    private Resp renew(boolean activate, Req req) {
        JsonObject u = node.who(req, "user_id");
        JsonObject d = new JsonObject();
        if (u == null || !u.get("paid").getAsBoolean() || !nz(req.p("subscription_id")).equals(s(u, "sub_id"))) {
            d.addProperty("msg", "No active subscription with this id");
            if (u != null) d.addProperty("token", server.issueToken(u));
            return Resp.ok(status(404, d));
        }
        u.addProperty("sub_renovable", activate ? "1" : "0");
        d.addProperty("token", server.issueToken(u));
        d.addProperty("msg", activate ? "Automatic renewal activated" : "Automatic renewal cancelled");
        return Resp.ok(status(200, d));
    }
}
