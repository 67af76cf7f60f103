/*
 * Stand-in replacement of the app's back-end, written from the app's calls: media files.
 * Nothing is fetched: a small PNG per image path and a sine-tone PCM WAV per track (a little over
 * 30 s at a low sample rate; tracks of one tone share the bytes) are made at start (and on demand
 * for any other image path); uploaded files are kept in memory.
 * Served without auth under /files/ (and chat files under /chat/getFile/), with HTTP Range.
 */
package com.cytetec.muska.stubserver;

import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

class Media {

    private final StubServer server;
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Map<String, byte[]> chatFiles = new ConcurrentHashMap<>();
    private final Map<String, byte[]> tones = new ConcurrentHashMap<>();

    Media(StubServer server) {
        this.server = server;
    }

    void generateSeedMedia() {
        Store st = server.store;
        for (JsonObject t : st.tracks.values())
            files.put(Store.s(t, "url"), tone(t));
        for (Map<String, JsonObject> m : java.util.List.of(st.artists, st.albums, st.labels, st.users))
            for (JsonObject o : m.values())
                for (String k : new String[]{"image", "cover"}) {
                    String p = Store.s(o, k);
                    if (p != null && !p.startsWith("http")) files.put(p, png(p));
                }
        for (String p : new String[]{"img/default-user.png", "img/playlist-empty.png", Store.s(st.systemOwner, "image")})
            files.put(p, png(p));
        files.put("web/contest.html", ("<!doctype html><html><head><meta charset=\"utf-8\"><title>Contest</title></head>"
                + "<body><h1>Contest</h1><p>Stand-in page of the local back-end.</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** Stores an uploaded file under /files/<path> and returns the path. */
    String putUpload(String path, byte[] data) {
        files.put(path, data);
        return path;
    }

    StubServer.Resp serve(StubServer.Req req) {
        String path = req.sub;
        byte[] b = files.get(path);
        if (b == null && path.endsWith(".png")) {
            b = png(path);
            files.put(path, b);
        }
        if (b == null && path.startsWith("audio/") && path.endsWith(".wav")) {
            String id = path.substring(6, path.length() - 4);
            JsonObject t = server.store.tracks.get(id);
            if (t != null) {
                b = tone(t);
                files.put(path, b);
            }
        }
        if (b == null) return StubServer.Resp.error(404, "no such file");
        return ranged(req, type(path), b);
    }

    StubServer.Resp serveChatFile(String name, StubServer.Req req) {
        byte[] b = chatFiles.get(name);
        if (b == null) return StubServer.Resp.error(404, "no such file");
        return ranged(req, type(name), b);
    }

    static String type(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".wav")) return "audio/wav";
        if (p.endsWith(".mp3")) return "audio/mpeg";
        if (p.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    static StubServer.Resp ranged(StubServer.Req req, String type, byte[] b) {
        String range = req.header("Range");
        StubServer.Resp r;
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String spec = range.substring(6).trim();
            long start, end;
            int dash = spec.indexOf('-');
            try {
                if (dash == 0) {
                    long n = Long.parseLong(spec.substring(1));
                    start = Math.max(0, b.length - n);
                    end = b.length - 1;
                } else {
                    start = Long.parseLong(spec.substring(0, dash));
                    end = dash == spec.length() - 1 ? b.length - 1 : Math.min(b.length - 1, Long.parseLong(spec.substring(dash + 1)));
                }
            } catch (NumberFormatException e) {
                start = 0;
                end = b.length - 1;
            }
            if (start >= b.length || start > end) {
                r = StubServer.Resp.bytes(416, type, new byte[0]);
                r.headers.put("Content-Range", "bytes */" + b.length);
                return r;
            }
            byte[] part = java.util.Arrays.copyOfRange(b, (int) start, (int) end + 1);
            r = StubServer.Resp.bytes(206, type, part);
            r.headers.put("Content-Range", "bytes " + start + "-" + end + "/" + b.length);
        } else {
            r = StubServer.Resp.bytes(200, type, b);
        }
        r.headers.put("Accept-Ranges", "bytes");
        return r;
    }

    /** The track's audio; one array per tone and length. */
    private byte[] tone(JsonObject t) {
        int freq = t.get("freq").getAsInt(), seconds = t.get("seconds").getAsInt();
        return tones.computeIfAbsent(freq + "/" + seconds, k -> wav(freq, seconds));
    }

    /** Mono 16-bit PCM WAV, a sine tone with short fades. */
    static byte[] wav(int freq, int seconds) {
        int rate = 4000;
        int n = rate * seconds;
        ByteBuffer bb = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN);
        bb.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        bb.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        bb.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n * 2);
        int fade = rate / 20;
        for (int i = 0; i < n; i++) {
            double env = Math.min(1.0, Math.min(i, n - 1 - i) / (double) fade);
            bb.putShort((short) (Math.sin(2 * Math.PI * freq * i / rate) * 9000 * env));
        }
        return bb.array();
    }

    /** A 64x64 RGB PNG whose colours come from the path, made without AWT. */
    static byte[] png(String seed) {
        int w = 64, h = 64;
        int hash = seed.hashCode();
        int r0 = 40 + (hash & 0x7f), g0 = 40 + ((hash >> 8) & 0x7f), b0 = 40 + ((hash >> 16) & 0x7f);
        byte[] raw = new byte[h * (1 + w * 3)];
        int k = 0;
        for (int y = 0; y < h; y++) {
            raw[k++] = 0;
            for (int x = 0; x < w; x++) {
                int d = (x + y) * 60 / (w + h);
                raw[k++] = (byte) Math.min(255, r0 + d);
                raw[k++] = (byte) Math.min(255, g0 + d);
                raw[k++] = (byte) Math.min(255, b0 + d);
            }
        }
        Deflater def = new Deflater();
        def.setInput(raw);
        def.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!def.finished()) z.write(buf, 0, def.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteBuffer ihdr = ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
