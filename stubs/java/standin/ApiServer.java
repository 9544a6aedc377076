// Stand-in for the app's HTTP API server (network/NetworkService, API names in Globals and the callers),
// its media host (MediaUtils URLs) and the reverse geocoder (Globals.GET_ADDRESS), on loopback with state in memory.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;

public class ApiServer {
    public static final String PREFIX = "/v3/";
    public static final String MEDIA = "/media/User/";
    static final int LIKE_DAY_LIMIT = 60, FAV_DAY_LIMIT = 10, CHAT_DAY_LIMIT = 10, ALBUM_MAX = 6, SIGN_COINS = 10, GIFT_PRICE = 10;
    static final String[] GIFT_NAMES = {"rose", "crown", "muscle", "cake"};
    static final String[] PROFILE_KEYS = {"nickname", "sexuality", "interested_in", "birthday", "looking_for", "fantasy",
            "about_me", "height", "sexual_orientation", "body_type", "relationship", "hiv_test"};
    static final Set<String> INT_KEYS = new HashSet<>(Arrays.asList("sexuality", "height", "sexual_orientation", "body_type", "relationship", "hiv_test"));
    static final String[] BADGES = {"match", "likeme", "moment", "fav", "viewedme", "notification"};

    private static HttpServer server;
    private static int boundPort;
    private static final Object LOCK = new Object();
    private static final SecureRandom RND = new SecureRandom();
    private static long seq = 10000, mediaSeq;

    /**
     * Every account, session, upload, moment, gift, report and feedback entry lives only in these
     * in-memory collections. So unlike the real API server, nothing here outlives the JVM, and
     * each start begins with no users and an empty media store.
     */
    static final Map<String, U> users = new LinkedHashMap<>();
    static final Map<String, String> sessions = new HashMap<>();
    static final Map<String, byte[]> media = new HashMap<>();
    static final List<M> moments = new ArrayList<>();
    static final List<JSONObject> gifts = new ArrayList<>(), feedbacks = new ArrayList<>(), reports = new ArrayList<>();
    static final Map<String, String> paidTokens = new HashMap<>(), resetCodes = new HashMap<>();
    static final Map<String, Long> resetTimes = new HashMap<>();
    static List<JSONObject> places;

    static class U {
        String id, email, pwd, headimg = "", headimgTmp = "", video = "", country = "", state = "", city = "", device = "", signDate = "";
        JSONObject p = new JSONObject();
        List<String> album = new ArrayList<>(), albumTmp = new ArrayList<>();
        int vip, verify = 1, coins, pushSet = 1, giftCoins;
        double lat, lon;
        boolean hasPos, deleted;
        long regTime, lastLogin;
        Map<String, Long> liked = new LinkedHashMap<>(), passed = new HashMap<>(), fav = new LinkedHashMap<>(),
                viewedBy = new LinkedHashMap<>(), blocked = new LinkedHashMap<>();
        Map<String, Set<String>> unread = new HashMap<>();
        Map<String, Set<String>> chatsByDate = new HashMap<>();
        Set<String> contacts = new HashSet<>();
        List<JSONObject> notes = new ArrayList<>(), momentNotes = new ArrayList<>();
        Map<Integer, Integer> giftsRecv = new TreeMap<>();
    }

    static class M {
        String id, uid, photo, text, city = "";
        int type;
        long time;
        Map<String, Long> likes = new LinkedHashMap<>();
        List<JSONObject> comments = new ArrayList<>();
    }

    static class Req {
        String api;
        Map<String, String> f = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        U me;
        String version;
    }

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    // ---------------------------------------------------------------- start

    public static int start(int port) {
        synchronized (LOCK) {
            if (server != null) return boundPort;
            try {
                // The server binds only the loopback address. So unlike the real API host, which
                // the app reaches over the network, only clients on this machine can connect. With
                // port 0 the system picks a free port, and boundPort records it after start.
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
            } catch (Exception e) {
                throw new IllegalStateException("API stand-in cannot bind port " + port, e);
            }
            server.createContext("/", ApiServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "api-standin"); t.setDaemon(true); return t; }));
            // The dispatcher thread takes its daemon flag from the thread that starts it: a daemon, so the server never keeps a JVM alive.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            try { starter.join(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
            boundPort = server.getAddress().getPort();
            return boundPort;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = start(Integer.getInteger("standin.api.port", 8080));
        System.out.println("API stand-in on http://127.0.0.1:" + port + PREFIX);
        System.out.println("  -Dtransd.api.url=http://127.0.0.1:" + port + PREFIX);
        System.out.println("  -Dtransd.media.url=http://127.0.0.1:" + port + MEDIA);
        System.out.println("  -Dtransd.geocode.url=http://127.0.0.1:" + port + "/reverse");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- hooks for the chat stand-in and tests

    public static boolean checkChatLogin(String userId, String password) {
        synchronized (LOCK) {
            U u = users.get(userId);
            return u != null && !u.deleted && password != null && u.pwd.equalsIgnoreCase(password);
        }
    }

    public static JSONObject chatUser(String userId) {
        synchronized (LOCK) {
            U u = users.get(userId);
            if (u == null) return null;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", u.id);
            m.put("nick", u.p.optString("nickname"));
            m.put("avatar", u.headimg);
            m.put("avatar_url", u.headimg.isEmpty() ? "" : mediaBase() + u.id + "/userimg/" + u.headimg + ".jpg");
            m.put("gender", u.p.optInt("sexuality", 1));
            m.put("vip", u.vip);
            m.put("verify", u.verify);
            m.put("deleted", u.deleted);
            return new JSONObject(m);
        }
    }

    public static boolean isBlocked(String userId, String peerId) {
        synchronized (LOCK) {
            U a = users.get(userId), b = users.get(peerId);
            return (a != null && a.blocked.containsKey(peerId)) || (b != null && b.blocked.containsKey(userId));
        }
    }

    public static void block(String userId, String peerId) {
        synchronized (LOCK) {
            U a = users.get(userId);
            if (a != null && !userId.equals(peerId)) a.blocked.put(peerId, now());
        }
    }

    /** Test hook: the store reports this purchase token as paid. */
    public static void markPurchasePaid(String purchaseToken) {
        synchronized (LOCK) { paidTokens.putIfAbsent(purchaseToken, ""); }
    }

    /** Test hook: the push token the user's app last sent (msg/device), or null. */
    public static String deviceToken(String userId) {
        synchronized (LOCK) { U u = users.get(userId); return u == null ? null : u.device; }
    }

    /** Test hook: the code forgot_password mailed to this address, or null. */
    public static String getResetCode(String email) {
        synchronized (LOCK) { return resetCodes.get(email == null ? "" : email.trim().toLowerCase(Locale.US)); }
    }

    /** Test hook for the moderator's side: approve or reject the user's pending avatar, album photos and verification photo. */
    public static void reviewMedia(String userId, boolean approve) {
        synchronized (LOCK) {
            U u = users.get(userId);
            if (u == null || (u.headimgTmp.isEmpty() && u.albumTmp.isEmpty() && u.verify != 2)) return;
            if (!u.headimgTmp.isEmpty()) { if (approve) u.headimg = u.headimgTmp; u.headimgTmp = ""; }
            if (approve) for (String s : u.albumTmp) if (!u.album.contains(s)) u.album.add(s);
            u.albumTmp.clear();
            if (u.verify == 2) u.verify = approve ? 4 : 3;
            try { note(u, "review", null, approve ? "Your photos have been approved." : "Your photos were not approved."); } catch (Exception e) { throw new IllegalStateException(e); }
        }
    }

    /** Test hook for the support side of a feedback thread: a reply, optionally closing it. */
    public static void supportReply(String feedbackId, String content, boolean close) {
        synchronized (LOCK) {
            try {
                for (JSONObject fb : feedbacks) {
                    if (!fb.optString("_id").equals(feedbackId)) continue;
                    fb.getJSONArray("comments").put(new JSONObject().put("user_id", 1).put("time", secs()).put("content", content).put("photo", new JSONArray()));
                    fb.put("status", close ? 3 : 2);
                    U u = users.get(fb.optString("user_id"));
                    if (u != null) note(u, "feedback", null, content);
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // ---------------------------------------------------------------- HTTP

    static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith(MEDIA)) { serveMedia(ex, path.substring(MEDIA.length())); return; }
            byte[] body = readAll(ex.getRequestBody());
            Req r = new Req();
            r.version = ex.getRequestHeaders().getFirst("X-APP-VERSION");
            parseQuery(ex.getRequestURI().getRawQuery(), r.f);
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) parseMultipart(body, ct, r);
            else if (body.length > 0) parseQuery(new String(body, StandardCharsets.UTF_8), r.f);
            JSONObject out;
            if (path.equals("/reverse")) {
                synchronized (LOCK) { out = reverse(r); }
            } else if (path.startsWith(PREFIX)) {
                r.api = path.substring(PREFIX.length());
                synchronized (LOCK) {
                    try {
                        out = route(r, ex.getRequestHeaders().getFirst("X-Token"));
                    } catch (Fail f) {
                        out = new JSONObject().put("error_code", f.code).put("error_message", f.getMessage());
                    }
                }
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Throwable t) {
            t.printStackTrace();
            try { send(ex, 500, "application/json", new JSONObject().put("error_code", 100).put("error_message", String.valueOf(t)).toString().getBytes(StandardCharsets.UTF_8)); } catch (Exception ignored) { }
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] data) throws java.io.IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(data); }
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = dec(i < 0 ? kv : kv.substring(0, i)), v = i < 0 ? "" : dec(kv.substring(i + 1));
            into.putIfAbsent(k, v);
        }
    }

    static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
    }

    static void parseMultipart(byte[] body, String ct, Req r) {
        String b = null;
        for (String part : ct.split(";")) { part = part.trim(); if (part.startsWith("boundary=")) b = part.substring(9).replace("\"", ""); }
        if (b == null) return;
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int hEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (hEnd < 0 || hEnd > next) break;
            String headers = new String(body, start, hEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, hEnd + 4, Math.max(hEnd + 4, next - 2));
            String name = attr(headers, "name"), file = attr(headers, "filename");
            if (name != null) {
                if (file != null) r.files.put(name, content);
                else r.f.putIfAbsent(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    static String attr(String headers, String key) {
        int i = headers.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 4;
        return headers.substring(s, headers.indexOf('"', s));
    }

    static int indexOf(byte[] a, byte[] t, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - t.length; i++) {
            for (int j = 0; j < t.length; j++) if (a[i + j] != t[j]) continue outer;
            return i;
        }
        return -1;
    }

    static void serveMedia(HttpExchange ex, String rel) throws java.io.IOException {
        String key = dec(rel).replace("_s.jpg", ".jpg");
        byte[] data;
        synchronized (LOCK) { data = media.get(key); }
        if (data == null) { send(ex, 404, "text/plain", "no such media".getBytes(StandardCharsets.UTF_8)); return; }
        String type = key.endsWith(".mp4") ? "video/mp4" : key.endsWith(".amr") ? "audio/amr" : "image/jpeg";
        send(ex, 200, type, data);
    }

    static String mediaBase() {
        return System.getProperty("transd.media.url", "http://127.0.0.1:" + boundPort + MEDIA);
    }

    // ---------------------------------------------------------------- router

    static JSONObject route(Req r, String token) throws Exception {
        String a = r.api;
        switch (a) {
            case "user/reg": return reg(r);
            case "user/login": return login(r);
            case "user/email_check": checkEmail(r.f.get("email"), false); return ok();
            case "forgot_password": return forgotPassword(r);
            case "reset_password": return resetPassword(r);
            case "setting/version": {
                String v = r.version == null ? "" : r.version;
                return ok().put("version", new JSONObject().put("title", v).put("version", v).put("min_version", v).put("url", ""));
            }
        }
        String uid = token == null ? null : sessions.get(token);
        U me = uid == null ? null : users.get(uid);
        if (me == null || me.deleted) throw new Fail(106, "session expired");
        r.me = me;
        if (a.startsWith("read_item/")) return readItem(me, a.substring(10));
        switch (a) {
            case "user/logout": sessions.remove(token); return ok();
            case "user/overview": return overview(me);
            case "user/badge": return badge(r);
            case "user/detail": return detail(r);
            case "user/profile": return profile(r);
            case "user/img_upload": return imgUpload(r);
            case "user/img_update": return imgUpdate(r);
            case "user/video_upload": case "video_upload": return videoUpload(r);
            case "user/delete_account":
                me.deleted = true;
                sessions.values().removeIf(me.id::equals);
                return ok();
            case "user/block_user": block(me.id, need(r, "block_user_id")); return ok();
            case "user/unblock": me.blocked.remove(need(r, "block_user_id")); return ok();
            case "user/block_list": return items(r, people(me, me.blocked));
            case "user/history": return history(r);
            case "user/gift": return gift(r);
            case "user/gift_list": return giftList(r);
            case "user/temporary_chat": return temporaryChat(r);
            case "match/play": return play(r);
            case "match/action": return action(r);
            case "match/user_search": return userSearch(r);
            case "connection/fav": return fav(r);
            case "connection/followed_list": {
                Map<String, Long> m = new LinkedHashMap<>();
                for (U u : users.values()) if (u.fav.containsKey(me.id)) m.put(u.id, u.fav.get(me.id));
                return items(r, people(me, m));
            }
            case "connection/myfav_list": return items(r, people(me, me.fav));
            case "connection/viewed_me_list": return items(r, people(me, me.viewedBy));
            case "msg/device": me.device = r.f.getOrDefault("device_token", ""); return ok();
            case "msg/block_check": return blockCheck(r);
            case "msg/report": return report(r);
            case "setting/resetpwd": {
                if (!me.pwd.equalsIgnoreCase(r.f.getOrDefault("old_pwd", ""))) throw new Fail(102, "wrong password");
                me.pwd = need(r, "new_pwd").toLowerCase(Locale.US);
                return ok();
            }
            case "notify/off": me.pushSet = 0; return ok();
            case "notification/list": return items(r, me.notes);
            case "ranking_list": return ranking();
            case "android_purchase": return purchase(r);
            case "moment/post": return postMoment(r);
            case "moment/moment_list": case "moment/user": return momentList(r);
            case "moment/like": case "moment/unlike": return likeMoment(r, a.endsWith("/like"));
            case "moment/comment": return comment(r);
            case "moment/comment_list": {
                M m = moment(need(r, "moment_id"));
                List<JSONObject> list = new ArrayList<>(m.comments);
                Collections.reverse(list);
                return page(r, list, "comments");
            }
            case "moment/delete_moment": {
                M m = moment(need(r, "moment_id"));
                if (!m.uid.equals(me.id)) throw new Fail(110, "not your moment");
                moments.remove(m);
                return ok();
            }
            case "moment/msglist": return items(r, me.momentNotes);
            case "fb_new": case "fb_reply": return feedback(r, a.equals("fb_new"));
            case "fb_list": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject fb : feedbacks) if (fb.optString("user_id").equals(me.id)) list.add(0, fbItem(fb, false));
                return items(r, list);
            }
            case "fb_detail": return ok().put("item", fbItem(feedbackOf(me, need(r, "item_id")), true));
            case "fb_helpful": {
                feedbackOf(me, need(r, "id")).put("helpful", r.f.getOrDefault("value", ""));
                return ok();
            }
        }
        throw new Fail(110, "unknown api " + a);
    }

    // ---------------------------------------------------------------- account

    static JSONObject reg(Req r) throws Exception {
        String email = checkEmail(r.f.get("email"), false);
        U u = new U();
        u.id = String.valueOf(++seq);
        u.email = email;
        u.pwd = need(r, "pwd").toLowerCase(Locale.US);
        u.regTime = u.lastLogin = System.currentTimeMillis();
        applyProfile(u, r.f);
        u.country = r.f.getOrDefault("country", "");
        u.state = r.f.getOrDefault("state", "");
        u.city = r.f.getOrDefault("city", "");
        byte[] avatar = r.files.get(r.f.getOrDefault("photo", "photo_file"));
        if (avatar != null && avatar.length > 0) u.headimgTmp = store(u.id, "userimg", ".jpg", avatar);
        users.put(u.id, u);
        String token = newToken(u);
        return ok().put("uid", u.id).put("token", token).put("headimg_tmp", u.headimgTmp).put("user", profileJson(u, u));
    }

    static JSONObject login(Req r) throws Exception {
        String email = r.f.getOrDefault("email", "").trim().toLowerCase(Locale.US);
        if (email.isEmpty()) throw new Fail(111, "email empty");
        U u = byEmail(email);
        if (u == null) throw new Fail(101, "user not exists");
        if (u.deleted) throw new Fail(156, "user is deleted");
        if (!u.pwd.equalsIgnoreCase(r.f.getOrDefault("pwd", ""))) throw new Fail(102, "wrong password");
        u.lastLogin = System.currentTimeMillis();
        String token = newToken(u);
        JSONObject o = footprint(u).put("token", token).put("purchase_status", 0);
        return o.put("user", profileJson(u, u).put("badge", badgeJson(u)));
    }

    static JSONObject overview(U me) throws Exception {
        me.lastLogin = System.currentTimeMillis();
        JSONObject o = footprint(me).put("purchase_status", 0);
        String today = day(System.currentTimeMillis());
        if (!today.equals(me.signDate)) {
            me.signDate = today;
            me.coins += SIGN_COINS;
            o.put("sign", 1);
        }
        o.put("user", profileJson(me, me).put("badge", badgeJson(me)));
        JSONArray ln = new JSONArray();
        if (!me.notes.isEmpty()) ln.put(me.notes.get(0));
        return o.put("l_n", ln);
    }

    static JSONObject forgotPassword(Req r) throws Exception {
        String email = checkEmail(r.f.get("email"), true);
        Long last = resetTimes.get(email);
        if (last != null && System.currentTimeMillis() - last < 60_000) throw new Fail(123, "wait and try again");
        // No message leaves this server. The four-digit code is only kept in resetCodes, where the
        // getResetCode hook reads it, whereas the real service has to get the code to the user for
        // reset_password to be usable.
        resetCodes.put(email, String.format(Locale.US, "%04d", RND.nextInt(10000)));
        resetTimes.put(email, System.currentTimeMillis());
        return ok();
    }

    static JSONObject resetPassword(Req r) throws Exception {
        String email = checkEmail(r.f.get("email"), true);
        String code = resetCodes.get(email);
        if (code == null) throw new Fail(122, "no code sent");
        if (System.currentTimeMillis() - resetTimes.get(email) > 30 * 60_000L) throw new Fail(124, "code expired");
        if (!code.equals(r.f.getOrDefault("code", "").trim())) throw new Fail(125, "wrong code");
        String pwd = r.f.containsKey("pwd") ? r.f.get("pwd") : r.f.getOrDefault("new_pwd", "");
        if (!pwd.isEmpty()) {
            U u = byEmail(email);
            u.pwd = pwd.toLowerCase(Locale.US);
            resetCodes.remove(email);
            sessions.values().removeIf(u.id::equals);
        }
        return ok();
    }

    static String checkEmail(String email, boolean mustExist) throws Exception {
        email = email == null ? "" : email.trim().toLowerCase(Locale.US);
        if (email.isEmpty()) throw new Fail(111, "email empty");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(120, "email format");
        U u = byEmail(email);
        if (mustExist && (u == null || u.deleted)) throw new Fail(121, "email not registered");
        if (!mustExist && u != null) throw new Fail(104, "email exists");
        return email;
    }

    static U byEmail(String email) {
        for (U u : users.values()) if (u.email.equals(email)) return u;
        return null;
    }

    static String newToken(U u) {
        String t = new java.math.BigInteger(128, RND).toString(16);
        sessions.put(t, u.id);
        return t;
    }

    // ---------------------------------------------------------------- profile

    static void applyProfile(U u, Map<String, String> f) throws Exception {
        for (String k : PROFILE_KEYS) {
            if (!f.containsKey(k)) continue;
            String v = f.get(k);
            if (INT_KEYS.contains(k)) u.p.put(k, parseInt(v));
            else u.p.put(k, v);
        }
    }

    static JSONObject profile(Req r) throws Exception {
        U me = r.me;
        Map<String, String> f = r.f;
        if (f.containsKey("lat") && f.containsKey("long")) setPos(me, f.get("lat"), f.get("long"));
        if ("1".equals(f.get("del_video"))) me.video = "";
        applyProfile(me, f);
        if (f.containsKey("country")) me.country = f.get("country");
        if (f.containsKey("state")) me.state = f.get("state");
        if (f.containsKey("city")) me.city = f.get("city");
        return ok().put("user", profileJson(me, me));
    }

    static void setPos(U u, String lat, String lon) {
        try {
            u.lat = Double.parseDouble(lat);
            u.lon = Double.parseDouble(lon);
            u.hasPos = true;
        } catch (Exception ignored) { }
    }

    static JSONObject imgUpload(Req r) throws Exception {
        U me = r.me;
        int type = parseInt(r.f.get("type"));
        String part = r.f.containsKey("file_name") ? r.f.get("file_name") : r.f.getOrDefault("photo", "photo_file");
        byte[] data = r.files.get(part);
        if (data == null && !r.files.isEmpty()) data = r.files.values().iterator().next();
        if (data == null || data.length == 0) throw new Fail(140, "no file");
        String id;
        switch (type) {
            case 1:
                id = store(me.id, "userimg", ".jpg", data);
                me.headimgTmp = id;
                break;
            case 3: {
                String replace = r.f.getOrDefault("replace_id", "");
                boolean replacing = !replace.isEmpty() && (me.album.contains(replace) || me.albumTmp.contains(replace));
                if (!replacing && me.album.size() + me.albumTmp.size() >= ALBUM_MAX) throw new Fail(140, "album full");
                id = store(me.id, "userimg", ".jpg", data);
                int i = me.albumTmp.indexOf(replace);
                if (i >= 0) me.albumTmp.set(i, id);
                else { me.album.remove(replace); me.albumTmp.add(id); }
                break;
            }
            case 6:
                id = store(me.id, "verify", ".jpg", data);
                me.verify = 2;
                break;
            case 7:
                id = store(me.id, "im", ".jpg", data);
                break;
            case 8:
                id = store(me.id, "im", ".amr", data);
                break;
            default:
                throw new Fail(140, "unknown upload type " + type);
        }
        return ok().put("photo_id", id).put("file_id", id);
    }

    static JSONObject imgUpdate(Req r) throws Exception {
        U me = r.me;
        String id = need(r, "photo_id");
        if (!"delete".equals(r.f.get("action"))) throw new Fail(110, "unknown action");
        if (parseInt(r.f.get("type")) == 1) {
            if (id.equals(me.headimgTmp)) me.headimgTmp = "";
            if (id.equals(me.headimg)) me.headimg = "";
        } else {
            me.album.remove(id);
            me.albumTmp.remove(id);
        }
        media.remove(me.id + "/userimg/" + id + ".jpg");
        return ok();
    }

    static JSONObject videoUpload(Req r) throws Exception {
        U me = r.me;
        byte[] data = r.files.get(r.f.getOrDefault("video", "video_file"));
        if (data == null || data.length == 0) throw new Fail(140, "no file");
        String id = store(me.id, "video", ".mp4", data);
        if (parseInt(r.f.get("type")) == 9) me.video = id;
        return ok().put("file_id", id);
    }

    static String store(String uid, String folder, String ext, byte[] data) {
        String id = Long.toString(System.currentTimeMillis(), 36) + Long.toString(++mediaSeq, 36);
        media.put(uid + "/" + folder + "/" + id + ext, data);
        return id;
    }

    static JSONObject profileJson(U u, U viewer) throws Exception {
        JSONObject o = new JSONObject();
        for (String k : PROFILE_KEYS) if (u.p.has(k) && !k.equals("interested_in")) o.put(k, u.p.get(k));
        JSONArray seeking = new JSONArray();
        for (String s : u.p.optString("interested_in").split(",")) if (!s.trim().isEmpty()) seeking.put(new JSONObject().put("value", s.trim()));
        o.put("interested_in", seeking);
        o.put("uid", u.id).put("_id", u.id).put("headimg", u.headimg).put("video", u.video)
                .put("vip_status", u.vip).put("verify_status", u.verify).put("common_album", new JSONArray(u.album));
        if (viewer == u) {
            o.put("headimg_tmp", u.headimgTmp).put("common_album_tmp", new JSONArray(u.albumTmp))
                    .put("coins", u.coins).put("push_set", u.pushSet).put("is_tester", 0).put("email", u.email);
        }
        JSONObject place = u.hasPos ? nearest(u.lat, u.lon) : null;
        if (!u.country.isEmpty()) o.put("country", new JSONObject().put("id", parseInt(u.country))
                .put("name", place == null ? "" : place.optString("country")).put("iso", place == null ? "" : place.optString("iso")));
        if (!u.state.isEmpty()) o.put("state", new JSONObject().put("id", parseInt(u.state))
                .put("name", place == null ? "" : place.optString("state")).put("country_id", parseInt(u.country)));
        if (!u.city.isEmpty()) o.put("city", new JSONObject().put("id", parseInt(u.city))
                .put("name", place == null ? "" : place.optString("city")).put("state_id", parseInt(u.state)));
        return o;
    }

    static JSONObject peopleJson(U u, U viewer) throws Exception {
        JSONObject o = profileJson(u, viewer);
        o.put("age", age(u.p.optString("birthday")));
        if (u.hasPos && viewer.hasPos) o.put("distance", km(viewer.lat, viewer.lon, u.lat, u.lon));
        if (u.hasPos) o.put("position", new JSONArray().put(u.lon).put(u.lat));
        o.put("favd", viewer.fav.containsKey(u.id) ? 1 : 0).put("is_liked", viewer.liked.containsKey(u.id) ? 1 : 0)
                .put("is_block", viewer.blocked.containsKey(u.id) ? 1 : 0).put("is_blocked", u.blocked.containsKey(viewer.id) ? 1 : 0)
                .put("last_login_time", u.lastLogin).put("album_count", u.album.size());
        int count = 0;
        JSONArray last = new JSONArray();
        for (int i = moments.size() - 1; i >= 0; i--) {
            M m = moments.get(i);
            if (!m.uid.equals(u.id)) continue;
            count++;
            if (m.type == 1 && last.length() < 3) last.put(new JSONObject().put("photo", m.photo.split(",")[0]));
        }
        o.put("moment", count).put("l_moment", last);
        JSONObject g = new JSONObject();
        for (Map.Entry<Integer, Integer> e : u.giftsRecv.entrySet()) g.put(String.valueOf(e.getKey()), e.getValue());
        return o.put("gift", g);
    }

    static JSONObject detail(Req r) throws Exception {
        U me = r.me, u = user(need(r, "uid"));
        if (u != me) {
            u.viewedBy.remove(me.id);
            u.viewedBy.put(me.id, now());
            if (visible(u, me)) unread(u, "viewedme").add(me.id);
        }
        return ok().put("user", peopleJson(u, me));
    }

    static U user(String id) throws Exception {
        U u = users.get(id);
        if (u == null) throw new Fail(101, "user not exists");
        if (u.deleted) throw new Fail(156, "user is deleted");
        return u;
    }

    // ---------------------------------------------------------------- badges, lists

    static Set<String> unread(U u, String key) {
        return u.unread.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    static JSONObject badgeJson(U u) throws Exception {
        JSONObject b = new JSONObject();
        for (String k : BADGES) b.put(k, unread(u, k).size());
        return b;
    }

    static JSONObject footprint(U u) throws Exception {
        int likedMe = 0, matched = 0;
        for (U o : users.values()) {
            if (o.deleted || o == u) continue;
            if (o.liked.containsKey(u.id)) { likedMe++; if (u.liked.containsKey(o.id)) matched++; }
        }
        int gifts = 0;
        for (int c : u.giftsRecv.values()) gifts += c;
        return ok().put("matched_num", matched).put("fav_num", people(u, u.fav).size()).put("liked_num", u.liked.size())
                .put("viewed_me_num", u.viewedBy.size()).put("liked_me_num", likedMe).put("gift_count", gifts);
    }

    static JSONObject badge(Req r) throws Exception {
        String key;
        switch (parseInt(r.f.get("type"))) {
            case 3: key = "match"; break;
            case 2: key = "moment"; break;
            case 5: key = "likeme"; break;
            case 7: key = "fav"; break;
            case 8: key = "viewedme"; break;
            case 12: key = "notification"; break;
            default: return ok().put("badge", badgeJson(r.me));
        }
        if ("1".equals(r.f.get("action"))) unread(r.me, key).clear();
        return ok().put("badge", badgeJson(r.me));
    }

    static JSONObject readItem(U me, String uid) throws Exception {
        for (Set<String> s : me.unread.values()) s.remove(uid);
        return ok().put("badge", badgeJson(me));
    }

    static boolean visible(U me, U u) {
        return u != null && u != me && !u.deleted && !me.blocked.containsKey(u.id) && !u.blocked.containsKey(me.id);
    }

    static List<JSONObject> people(U me, Map<String, Long> m) throws Exception {
        return people(me, m, 1000);
    }

    /** People rows from a uid -> time map, newest first, with add_time in ms / unit (TrackResultFragment reads ms, BlockedUserFragment seconds). */
    static List<JSONObject> people(U me, Map<String, Long> m, int unit) throws Exception {
        List<Map.Entry<String, Long>> es = new ArrayList<>(m.entrySet());
        es.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
        List<JSONObject> out = new ArrayList<>();
        for (Map.Entry<String, Long> e : es) {
            U u = users.get(e.getKey());
            boolean blockList = m == me.blocked;
            if (u == null || u.deleted || (!blockList && !visible(me, u))) continue;
            out.add(peopleJson(u, me).put("add_time", e.getValue() / unit));
        }
        return out;
    }

    static JSONObject history(Req r) throws Exception {
        U me = r.me;
        Map<String, Long> m = new LinkedHashMap<>();
        switch (parseInt(r.f.get("type"))) {
            case 1:
                for (Map.Entry<String, Long> e : me.liked.entrySet()) {
                    U u = users.get(e.getKey());
                    if (u != null && u.liked.containsKey(me.id)) m.put(u.id, Math.max(e.getValue(), u.liked.get(me.id)));
                }
                break;
            case 2: m.putAll(me.liked); break;
            case 3: for (U u : users.values()) if (u.liked.containsKey(me.id)) m.put(u.id, u.liked.get(me.id)); break;
            default: throw new Fail(110, "unknown history type");
        }
        return items(r, people(me, m, 1));
    }

    static JSONObject items(Req r, List<JSONObject> list) throws Exception {
        return page(r, list, "items");
    }

    /** Pages a newest-first list by page/per_page (or num), or after the cursor index (uid) / time_index (add_time). */
    static JSONObject page(Req r, List<JSONObject> list, String key) throws Exception {
        int n = parseInt(r.f.containsKey("per_page") ? r.f.get("per_page") : r.f.getOrDefault("num", "20"));
        if (n <= 0) n = 20;
        int from = 0;
        if (r.f.containsKey("index")) {
            String idx = r.f.get("index");
            for (int i = 0; i < list.size(); i++) if (idx.equals(list.get(i).optString("uid"))) from = i + 1;
        } else if (r.f.containsKey("time_index")) {
            long t = parseLong(r.f.get("time_index"));
            while (from < list.size() && list.get(from).optLong("add_time") >= t) from++;
        } else {
            from = (Math.max(1, parseInt(r.f.getOrDefault("page", "1"))) - 1) * n;
        }
        JSONArray a = new JSONArray();
        for (int i = from; i < list.size() && i < from + n; i++) a.put(list.get(i));
        return ok().put(key, a).put("total", list.size());
    }

    // ---------------------------------------------------------------- matching

    static JSONObject play(Req r) throws Exception {
        U me = r.me;
        Map<String, String> f = r.f;
        double lat = 0, lon = 0;
        boolean pos = false;
        if (f.containsKey("lx") && f.containsKey("ly")) {
            setPos(me, f.get("ly"), f.get("lx"));
            if (me.hasPos) { lat = me.lat; lon = me.lon; pos = true; }
        }
        if (f.containsKey("lat") && f.containsKey("long")) {
            lat = parseDouble(f.get("lat"));
            lon = parseDouble(f.get("long"));
            pos = true;
        } else if (!pos && me.hasPos) { lat = me.lat; lon = me.lon; pos = true; }
        Set<String> genders = csv(f.get("gender")), looking = csv(f.get("looking_for"));
        int minAge = 0, maxAge = 999;
        String[] ages = f.getOrDefault("age", "").split(",");
        if (ages.length == 2) { minAge = parseInt(ages[0]); maxAge = parseInt(ages[1]); }
        boolean verified = "1".equals(f.get("verify_status"));
        String type = f.getOrDefault("type", "1"), filter = f.getOrDefault("filter_type", "");
        List<U> list = new ArrayList<>();
        for (U u : users.values()) {
            if (!visible(me, u)) continue;
            if (!genders.isEmpty() && !genders.contains(String.valueOf(u.p.optInt("sexuality", 1)))) continue;
            int age = age(u.p.optString("birthday"));
            if (age < minAge || age > maxAge) continue;
            if (!looking.isEmpty() && Collections.disjoint(looking, csv(u.p.optString("looking_for")))) continue;
            if ((verified || filter.equals("verified")) && u.verify != 4) continue;
            if (type.equals("1") && (me.liked.containsKey(u.id) || me.passed.containsKey(u.id))) continue;
            if (filter.equals("near") && (!pos || !u.hasPos)) continue;
            list.add(u);
        }
        final double la = lat, lo = lon;
        final boolean hp = pos;
        Comparator<U> byDistance = Comparator.comparingDouble(u -> hp && u.hasPos ? km(la, lo, u.lat, u.lon) : Double.MAX_VALUE);
        Comparator<U> byLogin = (x, y) -> Long.compare(y.lastLogin, x.lastLogin);
        if (type.equals("1") || filter.equals("near")) list.sort(byDistance.thenComparing(byLogin));
        else if (filter.equals("newbies")) list.sort((x, y) -> Long.compare(y.regTime, x.regTime));
        else list.sort(byLogin);
        if (type.equals("1")) {
            JSONArray a = new JSONArray();
            int n = parseInt(f.getOrDefault("num", "30"));
            for (int i = 0; i < list.size() && i < n; i++) a.put(peopleJson(list.get(i), me));
            return ok().put("match", a).put("limit", me.vip == 0 && likesToday(me) >= LIKE_DAY_LIMIT ? 1 : 0);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (U u : list) rows.add(peopleJson(u, me));
        JSONArray a = page(r, rows, "items").getJSONArray("items");
        JSONObject m = new JSONObject();
        for (int i = 0; i < a.length(); i++) m.put(a.getJSONObject(i).getString("uid"), a.getJSONObject(i));
        return ok().put("match", m);
    }

    static int likesToday(U me) {
        String today = day(System.currentTimeMillis());
        int n = 0;
        for (long t : me.liked.values()) if (day(t).equals(today)) n++;
        return n;
    }

    static JSONObject action(Req r) throws Exception {
        U me = r.me, u = user(need(r, "uid"));
        boolean like = "like".equals(r.f.get("option"));
        if (!like) {
            me.liked.remove(u.id);
            me.passed.put(u.id, now());
            return ok().put("match", 0);
        }
        if (me.vip == 0 && !me.liked.containsKey(u.id) && likesToday(me) >= LIKE_DAY_LIMIT) throw new Fail(200, "daily like limit");
        me.passed.remove(u.id);
        me.liked.put(u.id, now());
        if (!visible(me, u)) return ok().put("match", 0);
        unread(u, "likeme").add(me.id);
        boolean match = u.liked.containsKey(me.id);
        if (match) {
            unread(u, "match").add(me.id);
            unread(me, "match").add(u.id);
            me.contacts.add(u.id);
            u.contacts.add(me.id);
        }
        return ok().put("match", match ? 1 : 0);
    }

    static JSONObject userSearch(Req r) throws Exception {
        String q = r.f.getOrDefault("keyword", r.f.getOrDefault("nickname", "")).trim().toLowerCase(Locale.US);
        List<JSONObject> rows = new ArrayList<>();
        for (U u : users.values())
            if (visible(r.me, u) && u.p.optString("nickname").toLowerCase(Locale.US).contains(q)) rows.add(peopleJson(u, r.me));
        return items(r, rows);
    }

    static JSONObject fav(Req r) throws Exception {
        U me = r.me, u = user(need(r, "uid"));
        if ("delete".equals(r.f.get("action"))) {
            me.fav.remove(u.id);
            unread(u, "fav").remove(me.id);
            return ok();
        }
        if (me.fav.containsKey(u.id)) return ok();
        String today = day(System.currentTimeMillis());
        int n = 0;
        for (long t : me.fav.values()) if (day(t).equals(today)) n++;
        if (me.vip == 0 && n >= FAV_DAY_LIMIT) throw new Fail(202, "daily favourite limit");
        me.fav.put(u.id, now());
        if (visible(me, u)) unread(u, "fav").add(me.id);
        return ok();
    }

    static JSONObject blockCheck(Req r) throws Exception {
        U me = r.me, u = user(need(r, "check_id"));
        JSONObject o = ok().put("check_user", peopleJson(u, me));
        if (me.blocked.containsKey(u.id) || u.blocked.containsKey(me.id)) o.put("is_block", 1);
        if (chatLimited(me, u, r.f.getOrDefault("date", day(System.currentTimeMillis())))) o.put("is_limit", 1);
        return o;
    }

    static boolean chatLimited(U me, U u, String date) {
        if (me.vip > 0 || me.contacts.contains(u.id) || u.contacts.contains(me.id)) return false;
        return me.chatsByDate.getOrDefault(date, Collections.emptySet()).size() >= CHAT_DAY_LIMIT;
    }

    static JSONObject temporaryChat(Req r) throws Exception {
        U me = r.me, u = user(need(r, "to"));
        if (isBlocked(me.id, u.id)) throw new Fail(157, "blocked");
        String date = r.f.getOrDefault("date", day(System.currentTimeMillis()));
        if (chatLimited(me, u, date)) throw new Fail(200, "chat limit");
        me.chatsByDate.computeIfAbsent(date, k -> new HashSet<>()).add(u.id);
        me.contacts.add(u.id);
        return ok();
    }

    static JSONObject report(Req r) throws Exception {
        JSONObject rep = new JSONObject().put("by", r.me.id).put("report_uid", need(r, "report_uid"))
                .put("type", r.f.getOrDefault("type", "")).put("content", r.f.getOrDefault("content", "")).put("add_time", secs());
        JSONArray photos = new JSONArray();
        for (String part : csv(r.f.get("photo"))) {
            byte[] d = r.files.get(part);
            if (d != null) photos.put(store(r.me.id, "report", ".jpg", d));
        }
        reports.add(rep.put("photo", photos));
        return ok();
    }

    // ---------------------------------------------------------------- gifts, coins, purchases

    static JSONObject gift(Req r) throws Exception {
        U me = r.me, u = user(need(r, "to"));
        int type = parseInt(r.f.get("type"));
        if (type < 1 || type > GIFT_NAMES.length) throw new Fail(110, "unknown gift");
        if (u == me || isBlocked(me.id, u.id)) throw new Fail(201, "cannot send");
        if (me.coins < GIFT_PRICE) throw new Fail(201, "not enough coins");
        me.coins -= GIFT_PRICE;
        u.giftCoins += GIFT_PRICE;
        u.giftsRecv.merge(type, 1, Integer::sum);
        gifts.add(new JSONObject().put("from", me.id).put("to", u.id).put("type", type).put("add_time", secs()));
        note(u, "gift", me, me.p.optString("nickname") + " sent you a " + GIFT_NAMES[type - 1] + ".");
        return ok().put("coins", me.coins);
    }

    static JSONObject giftList(Req r) throws Exception {
        U me = r.me;
        boolean sent = parseInt(r.f.getOrDefault("type", "1")) == 1;
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : gifts) {
            if (!(sent ? g.getString("from") : g.getString("to")).equals(me.id)) continue;
            U other = users.get(sent ? g.getString("to") : g.getString("from"));
            if (other == null) continue;
            rows.add(0, new JSONObject().put("user", peopleJson(other, me)).put("type", g.getInt("type"))
                    .put("add_time", g.getLong("add_time")).put("coins", GIFT_PRICE));
        }
        return items(r, rows);
    }

    static JSONObject ranking() throws Exception {
        List<U> list = new ArrayList<>();
        for (U u : users.values()) if (!u.deleted && u.giftCoins > 0) list.add(u);
        list.sort((x, y) -> y.giftCoins - x.giftCoins);
        JSONArray a = new JSONArray();
        for (int i = 0; i < list.size() && i < 50; i++) {
            U u = list.get(i);
            a.put(new JSONObject().put("user_id", u.id).put("coins", u.giftCoins)
                    .put("user", new JSONObject().put("uid", u.id).put("nickname", u.p.optString("nickname")).put("headimg", u.headimg)));
        }
        return ok().put("items", a);
    }

    static JSONObject purchase(Req r) throws Exception {
        U me = r.me;
        String token = need(r, "purchaseToken"), sku = r.f.getOrDefault("product_id", "");
        String owner = paidTokens.get(token);
        if (owner == null) throw new Fail(110, "purchase not paid");
        if (!owner.isEmpty() && !owner.equals(me.id)) throw new Fail(110, "purchase belongs to another account");
        if (owner.isEmpty()) {
            paidTokens.put(token, me.id);
            if (sku.startsWith("coins_")) me.coins += parseInt(sku.substring(6));
            else if (sku.startsWith("transd_vip_")) me.vip = 1;
            else throw new Fail(110, "unknown product");
        }
        return ok().put("vip_status", me.vip).put("coins", me.coins);
    }

    // ---------------------------------------------------------------- notifications

    static void note(U to, String type, U from, String content) throws Exception {
        JSONObject sender = from == null
                ? new JSONObject().put("uid", "1").put("nickname", "Support").put("headimg", "")
                : new JSONObject().put("uid", from.id).put("nickname", from.p.optString("nickname")).put("headimg", from.headimg);
        String id = "n" + (++mediaSeq);
        to.notes.add(0, new JSONObject().put("id", id).put("type", type).put("content", content)
                .put("add_time", secs()).put("by", sender.getString("uid")).put("user", sender));
        unread(to, "notification").add(id);
    }

    // ---------------------------------------------------------------- moments

    static M moment(String id) throws Exception {
        for (M m : moments) if (m.id.equals(id)) return m;
        throw new Fail(110, "no such moment");
    }

    static JSONObject postMoment(Req r) throws Exception {
        U me = r.me;
        M m = new M();
        m.id = String.valueOf(++mediaSeq);
        m.uid = me.id;
        m.text = r.f.getOrDefault("content", "");
        m.city = r.f.getOrDefault("city", "");
        m.time = System.currentTimeMillis();
        if (r.f.containsKey("video_file")) {
            byte[] d = r.files.get(r.f.get("video_file"));
            if (d == null) throw new Fail(140, "no video");
            m.type = 2;
            m.photo = store(me.id, "video", ".mp4", d);
        } else {
            List<String> keys = new ArrayList<>(csv(r.f.get("photo_file")));
            Collections.sort(keys);
            List<String> ids = new ArrayList<>();
            for (String k : keys) if (r.files.containsKey(k)) ids.add(store(me.id, "moment", ".jpg", r.files.get(k)));
            if (ids.isEmpty()) throw new Fail(140, "no photo");
            m.type = 1;
            m.photo = String.join(",", ids);
        }
        moments.add(m);
        return ok().put("moment", momentJson(m, me));
    }

    static JSONObject momentJson(M m, U viewer) throws Exception {
        U a = users.get(m.uid);
        JSONObject author = new JSONObject().put("_id", a.id).put("nickname", a.p.optString("nickname"))
                .put("sexuality", a.p.optInt("sexuality", 1)).put("birthday", a.p.optString("birthday"))
                .put("is_vip", a.vip).put("headimg", a.headimg.isEmpty() && a == viewer ? a.headimgTmp : a.headimg);
        JSONObject pj = profileJson(a, a);
        for (String k : new String[]{"country", "state", "city"}) if (pj.has(k)) author.put(k, pj.get(k));
        JSONArray likers = new JSONArray();
        for (String id : m.likes.keySet()) {
            U l = users.get(id);
            if (l != null && !l.deleted) likers.put(new JSONObject().put("_id", l.id).put("nickname", l.p.optString("nickname"))
                    .put("headimg", l.headimg).put("sexuality", l.p.optInt("sexuality", 1)));
        }
        JSONObject o = new JSONObject().put("id", m.id).put("type_id", m.type).put("photo", m.photo).put("author", author)
                .put("text", m.text).put("liked_count", m.likes.size()).put("liked", m.likes.containsKey(viewer.id) ? 1 : 0)
                .put("comment_count", m.comments.size()).put("status", 1).put("liked_list", likers)
                .put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(m.time)))
                .put("create_time_stamp", m.time / 1000);
        if (!m.city.isEmpty() && !m.city.equals("0")) {
            JSONObject place = a.hasPos ? nearest(a.lat, a.lon) : null;
            o.put("city", new JSONObject().put("id", parseInt(m.city)).put("name", place == null ? "" : place.optString("city")));
        }
        return o;
    }

    static JSONObject momentList(Req r) throws Exception {
        U me = r.me;
        String uid = r.f.get("uid"), type = r.f.getOrDefault("type", "new");
        List<M> list = new ArrayList<>();
        for (M m : moments) {
            U a = users.get(m.uid);
            if (a == null || a.deleted) continue;
            if (a != me && !visible(me, a)) continue;
            if (uid != null ? !m.uid.equals(uid) : (type.equals("verified") && a.verify != 4) || (type.equals("fav") && !me.fav.containsKey(a.id))) continue;
            list.add(m);
        }
        list.sort((x, y) -> Long.compare(y.time, x.time));
        if (uid == null && type.equals("hot"))
            list.sort((x, y) -> (y.likes.size() + y.comments.size()) - (x.likes.size() + x.comments.size()));
        List<JSONObject> rows = new ArrayList<>();
        for (M m : list) rows.add(momentJson(m, me));
        return page(r, rows, "moments");
    }

    static JSONObject likeMoment(Req r, boolean like) throws Exception {
        U me = r.me;
        M m = moment(need(r, "moment_id"));
        if (!like) { m.likes.remove(me.id); return ok(); }
        if (m.likes.containsKey(me.id)) return ok();
        m.likes.put(me.id, now());
        momentNote(m, me, "like", "");
        return ok().put("liked_count", m.likes.size());
    }

    static JSONObject comment(Req r) throws Exception {
        U me = r.me;
        M m = moment(need(r, "moment_id"));
        U a = users.get(m.uid);
        if (a != me && !visible(me, a)) throw new Fail(157, "blocked");
        String content = need(r, "content");
        m.comments.add(new JSONObject().put("moment_id", m.id).put("content", content).put("add_time", secs())
                .put("by", me.id).put("nickname", me.p.optString("nickname")).put("headimg", me.headimg)
                .put("sexuality", me.p.optInt("sexuality", 1)));
        return ok().put("comment_count", m.comments.size());
    }

    static void momentNote(M m, U from, String type, String content) throws Exception {
        U a = users.get(m.uid);
        if (a == null || a == from) return;
        String id = "mn" + (++mediaSeq);
        a.momentNotes.add(0, new JSONObject().put("id", id).put("type", type).put("content", content).put("moment_id", m.id)
                .put("photo", m.photo.split(",")[0]).put("type_id", m.type).put("by", from.id).put("uid", from.id)
                .put("headimg", from.headimg).put("nickname", from.p.optString("nickname"))
                .put("age", age(from.p.optString("birthday"))).put("date", secs()).put("add_time", secs()));
        unread(a, "moment").add(id);
    }

    // ---------------------------------------------------------------- feedback

    static JSONObject feedback(Req r, boolean isNew) throws Exception {
        U me = r.me;
        JSONArray photos = new JSONArray();
        for (String part : csv(r.f.get("screen_shots"))) {
            byte[] d = r.files.get(part);
            if (d != null) photos.put(store("1", "feed_back", ".jpg", d));
        }
        String content = r.f.getOrDefault("content", "");
        if (isNew) {
            JSONObject fb = new JSONObject().put("_id", String.valueOf(++mediaSeq)).put("user_id", me.id).put("status", 1)
                    .put("add_time", secs()).put("content", content).put("lables", r.f.getOrDefault("lables", ""))
                    .put("photo", photos).put("comments", new JSONArray());
            if (r.f.containsKey("stars")) fb.put("stars", parseInt(r.f.get("stars")));
            feedbacks.add(fb);
            return ok().put("item_id", fb.getString("_id"));
        }
        JSONObject fb = feedbackOf(me, need(r, "item_id"));
        fb.getJSONArray("comments").put(new JSONObject().put("user_id", Long.parseLong(me.id)).put("time", secs()).put("content", content).put("photo", photos));
        fb.put("status", 1);
        return ok();
    }

    static JSONObject feedbackOf(U me, String id) throws Exception {
        for (JSONObject fb : feedbacks) if (fb.optString("_id").equals(id) && fb.optString("user_id").equals(me.id)) return fb;
        throw new Fail(110, "no such feedback");
    }

    static JSONObject fbItem(JSONObject fb, boolean withComments) throws Exception {
        JSONObject o = new JSONObject(fb.toString());
        o.put("user_id", Long.parseLong(fb.getString("user_id")));
        if (!withComments) o.remove("comments");
        else o.put("dsp", fb.optInt("status") == 3 && !fb.has("helpful") ? 1 : 0);
        return o;
    }

    // ---------------------------------------------------------------- reverse geocoding

    static JSONObject reverse(Req r) throws Exception {
        double lat = parseDouble(r.f.getOrDefault("lat", "0")), lon = parseDouble(r.f.getOrDefault("lon", "0"));
        JSONObject p = nearest(lat, lon);
        if (p == null) return new JSONObject().put("error", "Unable to geocode");
        JSONObject addr = new JSONObject();
        if (!p.optString("city").isEmpty()) addr.put("city", p.optString("city"));
        if (!p.optString("state").isEmpty()) addr.put("state", p.optString("state"));
        addr.put("country", p.optString("country")).put("country_code", p.optString("iso").toLowerCase(Locale.US));
        String display = p.optString("address");
        if (display.isEmpty()) {
            List<String> parts = new ArrayList<>();
            for (String k : new String[]{"name", "city", "state", "country"}) {
                String v = p.optString(k);
                if (!v.isEmpty() && !parts.contains(v)) parts.add(v);
            }
            display = String.join(", ", parts);
        }
        return new JSONObject().put("place_id", p.opt("id")).put("lat", String.valueOf(p.optDouble("lat")))
                .put("lon", String.valueOf(p.optDouble("lng"))).put("name", p.optString("name")).put("display_name", display)
                .put("addresstype", "city").put("address", addr);
    }

    /**
     * The answer comes from the nearest entry of the bundled places.json, not from a real
     * geocoding service. So any point, however far from every listed place, still gets that
     * place's names. Only an empty or unreadable list makes this return null, which reverse turns
     * into its error reply.
     */
    static JSONObject nearest(double lat, double lon) throws Exception {
        if (places == null) {
            places = new ArrayList<>();
            try (InputStream in = ApiServer.class.getResourceAsStream("/places.json")) {
                if (in != null) {
                    JSONArray a = new JSONArray(new String(readAll(in), StandardCharsets.UTF_8));
                    for (int i = 0; i < a.length(); i++) places.add(a.getJSONObject(i));
                }
            } catch (Exception e) {
                System.err.println("places.json unreadable: " + e);
            }
        }
        JSONObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JSONObject p : places) {
            double d = km(lat, lon, p.optDouble("lat"), p.optDouble("lng"));
            if (d < bestKm) { bestKm = d; best = p; }
        }
        return best;
    }

    // ---------------------------------------------------------------- small helpers

    static JSONObject ok() { return new JSONObject(); }

    static long now() { return System.currentTimeMillis(); }

    static long secs() { return System.currentTimeMillis() / 1000; }

    static String day(long ms) { return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(ms)); }

    static String need(Req r, String key) throws Exception {
        String v = r.f.get(key);
        if (v == null || v.trim().isEmpty()) throw new Fail(110, "missing " + key);
        return v.trim();
    }

    static Set<String> csv(String s) {
        Set<String> out = new LinkedHashSet<>();
        if (s != null) for (String x : s.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    static int parseInt(String s) {
        try { return Integer.parseInt(s.trim()); } catch (Exception e) { return 0; }
    }

    static long parseLong(String s) {
        try { return Long.parseLong(s.trim()); } catch (Exception e) { return 0; }
    }

    static double parseDouble(String s) {
        try { return Double.parseDouble(s.trim()); } catch (Exception e) { return 0; }
    }

    static int age(String birthday) {
        try {
            Date b = (birthday.indexOf('/') > 0 ? new SimpleDateFormat("MM/dd/yyyy", Locale.US) : new SimpleDateFormat("yyyy-MM-dd", Locale.US)).parse(birthday);
            Calendar c = Calendar.getInstance(), bc = Calendar.getInstance();
            bc.setTime(b);
            int age = c.get(Calendar.YEAR) - bc.get(Calendar.YEAR);
            if (c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH) < bc.get(Calendar.MONTH) * 100 + bc.get(Calendar.DAY_OF_MONTH)) age--;
            return Math.max(age, 0);
        } catch (Exception e) {
            return 0;
        }
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return Math.round(6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)) * 10) / 10.0;
    }
}
