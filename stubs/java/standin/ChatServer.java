// Stand-in for the app's XMPP chat server: plain XMPP over TCP on loopback, enough for Smack 4.4.3's
// XMPPTCPConnection (SASL PLAIN, bind, roster, ping, presence) and the app's own IQs and messages.
package standin;

import org.json.JSONObject;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ChatServer {
    static final String PROP = "urn:xmpp:property", FRIEND = "urn:xmpp:friendship", ARCHIVE = "urn:xmpp:archive",
            SASL = "urn:ietf:params:xml:ns:xmpp-sasl";
    static final DateTimeFormatter GMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC),
            LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault()),
            STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    static final Object LOCK = new Object();
    private static ServerSocket server;
    private static final Set<Conn> conns = new HashSet<>();
    private static final Map<String, List<Conn>> online = new HashMap<>();
    private static final List<Msg> archive = new ArrayList<>();
    private static final Map<String, List<Pending>> offline = new HashMap<>();
    private static final Map<String, Long> cleared = new HashMap<>(), lastSeen = new HashMap<>();
    private static long seq, stanzaSeq;

    public static int start(int port) {
        synchronized (ChatServer.class) {
            if (server != null) return server.getLocalPort();
            try {
                // The socket listens only on the loopback address, with a backlog of 50, so unlike
                // a networked XMPP server it accepts clients on the same machine only.
                server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
            } catch (IOException e) {
                throw new UncheckedIOException("chat stand-in cannot bind port " + port, e);
            }
            ServerSocket ss = server;
            daemon(() -> {
                while (true) {
                    try {
                        Conn c = new Conn(ss.accept());
                        synchronized (LOCK) { conns.add(c); }
                        daemon(c, "chat-standin-conn");
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "chat-standin");
            return server.getLocalPort();
        }
    }

    public static void main(String[] args) throws Exception {
        int port = start(Integer.getInteger("standin.chat.port", 5222));
        System.out.println("Chat stand-in on 127.0.0.1:" + port);
        System.out.println("  -Dtransd.chat.host=127.0.0.1 -Dtransd.chat.port=" + port + " -Dtransd.chat.domain="
                + System.getProperty("transd.chat.domain", "im-server.example"));
        Thread.currentThread().join();
    }

    /** Closes every client socket (the app is expected to reconnect). */
    public static void dropAll() {
        List<Conn> all;
        synchronized (LOCK) { all = new ArrayList<>(conns); }
        for (Conn c : all) c.close();
    }

    public static boolean isOnline(String userId) {
        synchronized (LOCK) { return onlineNow(userId); }
    }

    /** A system notice to userId about fromId (type e.g. "match"), shown by the app as a dialog. */
    public static void sendNotify(String userId, String fromId, String type, String text) {
        JSONObject u = ApiServer.chatUser(fromId);
        X n = new X("notify", PROP).attr("type", type).attr("nick", u == null ? "" : u.optString("nick"))
                .attr("headimg", u == null ? "" : u.optString("avatar"));
        n.text.append(esc(text));
        synchronized (LOCK) { deliver(userId, new X("message", null).attr("type", "normal").attr("id", "n" + ++stanzaSeq).add(n), fromId, null); }
    }

    static void daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    static class Msg {
        long id, time = System.currentTimeMillis();
        String from, to, body;
        int type = 1, voice, width, height;
        boolean unlock, read;
    }

    static class Pending {
        X stanza; String fromUser, fromRes; long time = System.currentTimeMillis();
        Pending(X stanza, String fromUser, String fromRes) { this.stanza = stanza; this.fromUser = fromUser; this.fromRes = fromRes; }
    }

    /** A parsed element: name, attributes, raw (escaped) text and children. */
    static class X {
        static final Pattern ATTR = Pattern.compile("([\\w:.-]+)\\s*=\\s*(['\"])(.*?)\\2", Pattern.DOTALL);
        final String name; String ns;
        final Map<String, String> attrs = new LinkedHashMap<>();
        final List<X> kids = new ArrayList<>();
        final StringBuilder text = new StringBuilder();

        X(String name, String ns) { this.name = name; this.ns = ns; if (ns != null) attrs.put("xmlns", ns); }

        static X tag(String t, X parent) {
            int sp = 0;
            while (sp < t.length() && !Character.isWhitespace(t.charAt(sp))) sp++;
            X x = new X(t.substring(0, sp), null);
            Matcher m = ATTR.matcher(t.substring(sp));
            while (m.find()) x.attrs.put(m.group(1), unesc(m.group(3)));
            x.ns = x.attrs.containsKey("xmlns") ? x.attrs.get("xmlns") : parent != null ? parent.ns : "jabber:client";
            return x;
        }

        X attr(String k, Object v) { attrs.put(k, String.valueOf(v)); return this; }
        String attr(String k) { return attrs.get(k); }
        X add(X k) { kids.add(k); return this; }
        X el(String k, Object v) { X c = new X(k, null); c.text.append(esc(String.valueOf(v))); return add(c); }
        X child(String n) { for (X k : kids) if (k.name.equals(n)) return k; return null; }
        String text() { return unesc(text.toString()); }
        String childText(String n) { X c = child(n); return c == null ? null : c.text().trim(); }

        String xml() {
            StringBuilder b = new StringBuilder("<").append(name);
            attrs.forEach((k, v) -> b.append(' ').append(k).append("='").append(esc(v)).append('\''));
            if (text.length() == 0 && kids.isEmpty()) return b.append("/>").toString();
            b.append('>').append(text);
            for (X k : kids) b.append(k.xml());
            return b.append("</").append(name).append('>').toString();
        }
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;").replace("\"", "&quot;");
    }

    static String unesc(String s) {
        if (s.indexOf('&') < 0) return s;
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            int semi = s.indexOf(';', i);
            if (s.charAt(i) != '&' || semi < 0) { b.append(s.charAt(i)); continue; }
            String e = s.substring(i + 1, semi);
            switch (e) {
                case "lt": b.append('<'); break;
                case "gt": b.append('>'); break;
                case "amp": b.append('&'); break;
                case "apos": b.append('\''); break;
                case "quot": b.append('"'); break;
                default:
                    b.appendCodePoint(e.startsWith("#x") ? Integer.parseInt(e.substring(2), 16) : Integer.parseInt(e.substring(1)));
            }
            i = semi;
        }
        return b.toString();
    }

    static String local(String jid) {
        if (jid == null) return null;
        int at = jid.indexOf('@');
        return at < 0 ? null : jid.substring(0, at);
    }

    static int num(String s, int dflt) {
        try { return Integer.parseInt(s.trim()); } catch (Exception e) { return dflt; }
    }

    static boolean onlineNow(String user) {
        for (Conn c : online.getOrDefault(user, Collections.emptyList())) if (c.available) return true;
        return false;
    }

    /** Sends the stanza to every session of user, or keeps it for when the user comes online. */
    static void deliver(String user, X m, String fromUser, String fromRes) {
        List<Conn> cs = online.get(user);
        if (cs == null || cs.isEmpty()) {
            offline.computeIfAbsent(user, k -> new ArrayList<>()).add(new Pending(m, fromUser, fromRes));
            return;
        }
        // Messages go to every bound session of the user, even one that sent unavailable presence.
        // Only a user with no session at all gets them queued in memory, and that queue is lost
        // when the process exits.
        for (Conn c : cs) c.send(m.attr("from", fromUser + "@" + c.domain + (fromRes == null ? "" : "/" + fromRes)).attr("to", c.jid()).xml());
    }

    static long hidden(String user, String peer) {
        return cleared.getOrDefault(user + "/" + peer, 0L);
    }

    static String peerOf(Msg a, String user) {
        return user.equals(a.from) ? a.to : user.equals(a.to) ? a.from : null;
    }

    static Set<String> peers(String user) {
        Set<String> s = new LinkedHashSet<>();
        for (Msg a : archive) { String p = peerOf(a, user); if (p != null) s.add(p); }
        return s;
    }

    /** Pushes the online state of user's conversation peers to user's sessions. */
    static void pushStatus(String user) {
        X os = new X("online-status", FRIEND);
        for (String p : peers(user))
            os.add(new X("user", null).el("id", p).el("online", onlineNow(p) ? 1 : 0).el("time", lastSeen.getOrDefault(p, 0L)));
        for (Conn c : online.getOrDefault(user, Collections.emptyList())) c.push(os);
    }

    static void statusChanged(String user) {
        if (!onlineNow(user)) lastSeen.put(user, System.currentTimeMillis());
        for (String p : peers(user)) pushStatus(p);
    }

    static class Conn implements Runnable {
        final Socket s;
        Writer w;
        String domain = System.getProperty("transd.chat.domain", "im-server.example"), user, res, authed;
        boolean available;
        String blockPeer;
        final Map<String, JSONObject> users = new HashMap<>();

        Conn(Socket s) { this.s = s; }

        String jid() { return user + "@" + domain + "/" + res; }

        void send(String x) {
            try {
                synchronized (this) { w.write(x); w.flush(); }
            } catch (IOException e) {
                close();
            }
        }

        void push(X child) {
            // Pushes reach the client as unsolicited iq results with a generated id, not as the iq
            // set that a standard server push such as a roster push uses.
            send(new X("iq", null).attr("type", "result").attr("id", "push" + ++stanzaSeq).attr("from", domain).attr("to", jid()).add(child).xml());
        }

        void close() {
            try { s.close(); } catch (IOException ignored) { }
        }

        public void run() {
            try {
                w = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
                read(new InputStreamReader(new BufferedInputStream(s.getInputStream()), StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            } finally {
                close();
                synchronized (LOCK) {
                    conns.remove(this);
                    List<Conn> cs = online.get(user);
                    if (cs != null && cs.remove(this)) statusChanged(user);
                }
            }
        }

        /** Reads the stream tag by tag; each completed top-level element is one stanza. */
        void read(Reader in) throws IOException {
            Deque<X> stack = new ArrayDeque<>();
            StringBuilder sb = new StringBuilder();
            int ch;
            while ((ch = in.read()) != -1) {
                if (ch != '<') {
                    if (!stack.isEmpty()) stack.peek().text.append((char) ch);
                    continue;
                }
                sb.setLength(0);
                char q = 0;
                while ((ch = in.read()) != -1 && (q != 0 || ch != '>')) {
                    if (q == 0 && (ch == '"' || ch == '\'')) q = (char) ch;
                    else if (ch == q) q = 0;
                    sb.append((char) ch);
                }
                if (ch == -1) return;
                String t = sb.toString();
                if (t.startsWith("?") || t.startsWith("!")) continue;
                if (t.startsWith("/")) {
                    if (t.substring(1).trim().equals("stream:stream")) {
                        send("</stream:stream>");
                        return;
                    }
                    X done = stack.poll();
                    if (done != null && stack.isEmpty()) handle(done);
                    continue;
                }
                boolean empty = t.endsWith("/");
                X x = X.tag(empty ? t.substring(0, t.length() - 1) : t, stack.peek());
                if (x.name.equals("stream:stream")) { open(x); continue; }
                if (!stack.isEmpty()) {
                    // text before a child is kept; text between children is whitespace in XMPP
                    if (stack.peek().text.toString().trim().isEmpty()) stack.peek().text.setLength(0);
                    stack.peek().kids.add(x);
                }
                if (!empty) stack.push(x);
                else if (stack.isEmpty()) handle(x);
            }
        }

        void open(X x) {
            if (x.attr("to") != null && !x.attr("to").isEmpty()) domain = x.attr("to");
            // Stream features offer only the PLAIN mechanism and no STARTTLS, so credentials and
            // stanzas travel unencrypted. After authentication, the restarted stream advertises
            // bind and an optional session.
            String f = authed == null
                    ? "<mechanisms xmlns='" + SASL + "'><mechanism>PLAIN</mechanism></mechanisms>"
                    : "<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/><session xmlns='urn:ietf:params:xml:ns:xmpp-session'><optional/></session>";
            send("<?xml version='1.0'?><stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams' id='"
                    + UUID.randomUUID() + "' from='" + esc(domain) + "' version='1.0' xml:lang='en'><stream:features>" + f + "</stream:features>");
        }

        void handle(X x) {
            if (x.name.equals("auth")) { auth(x); return; }
            // Until a resource is bound, every stanza other than an iq is dropped silently,
            // without the stream error a full XMPP server sends for stanzas before authentication.
            if (res == null && !x.name.equals("iq")) return;
            // ApiServer is asked outside LOCK, so the two servers never wait on each other
            X q = x.name.equals("iq") && !x.kids.isEmpty() ? x.kids.get(0) : null;
            String to = local(x.attr("to"));
            if (x.name.equals("message")) {
                if (to == null || ApiServer.isBlocked(user, to)) return;
                users.put(user, ApiServer.chatUser(user));
            } else if (q != null && res != null && q.name.equals("contact")) {
                Set<String> ps;
                synchronized (LOCK) { ps = peers(user); }
                for (String p : ps) users.put(p, ApiServer.chatUser(p));
            }
            synchronized (LOCK) {
                if (x.name.equals("iq")) iq(x);
                else if (x.name.equals("message")) message(x, to);
                else if (x.name.equals("presence")) presence(x);
            }
            if (blockPeer != null) {
                ApiServer.block(user, blockPeer);
                blockPeer = null;
                reply(x, null);
            }
        }

        void auth(X x) {
            String[] p;
            try {
                p = new String(Base64.getDecoder().decode(x.text().trim()), StandardCharsets.UTF_8).split("\0", -1);
            } catch (IllegalArgumentException e) {
                p = new String[0];
            }
            // Only the authentication identity in p[1] is used. The authorization identity in p[0]
            // is never checked, as a full SASL PLAIN server would check it, and any domain after
            // '@' is cut, so "alice@host" logs in as "alice".
            String u = p.length == 3 ? p[1] : "";
            if (u.contains("@")) u = u.substring(0, u.indexOf('@'));
            if ("PLAIN".equals(x.attr("mechanism")) && !u.isEmpty() && ApiServer.checkChatLogin(u, p[2])) {
                authed = u;
                send("<success xmlns='" + SASL + "'/>");
            } else {
                send("<failure xmlns='" + SASL + "'><not-authorized/></failure>");
            }
        }

        void reply(X iq, X child) {
            X r = new X("iq", null).attr("type", "result").attr("id", iq.attr("id"));
            if (iq.attr("to") != null) r.attr("to", jid()).attr("from", iq.attr("to"));
            else if (res != null) r.attr("to", jid());
            send((child == null ? r : r.add(child)).xml());
        }

        void error(X iq, String type, String cond) {
            X e = new X("error", null).attr("type", type).add(new X(cond, "urn:ietf:params:xml:ns:xmpp-stanzas"));
            X r = new X("iq", null).attr("type", "error").attr("id", iq.attr("id"));
            if (iq.attr("to") != null) r.attr("from", iq.attr("to"));
            send(r.add(e).xml());
        }

        void iq(X iq) {
            String type = iq.attr("type");
            // Result and error iqs from the client are discarded without a reply.
            if (!"get".equals(type) && !"set".equals(type)) return;
            X q = iq.kids.isEmpty() ? null : iq.kids.get(0);
            if (q == null) { error(iq, "modify", "bad-request"); return; }
            if (authed == null) { error(iq, "auth", "not-authorized"); return; }
            if (res == null && !q.name.equals("bind")) { error(iq, "wait", "not-authorized"); return; }
            switch (q.name + " " + q.ns) {
                case "bind urn:ietf:params:xml:ns:xmpp-bind": bind(iq, q); return;
                case "session urn:ietf:params:xml:ns:xmpp-session":
                case "ping urn:xmpp:ping": reply(iq, null); return;
                case "query jabber:iq:roster":
                    // The roster is always returned empty, and roster sets are refused with
                    // not-allowed rather than stored as on a full server.
                    if ("get".equals(type)) reply(iq, new X("query", "jabber:iq:roster"));
                    else error(iq, "cancel", "not-allowed");
                    return;
                case "query http://jabber.org/protocol/disco#info":
                    reply(iq, new X("query", "http://jabber.org/protocol/disco#info").add(new X("identity", null)
                            .attr("category", "server").attr("type", "im")).add(new X("feature", null).attr("var", "urn:xmpp:ping")));
                    return;
                case "contact " + FRIEND: reply(iq, contacts(q)); return;
                case "history " + ARCHIVE: reply(iq, history(q)); return;
                case "unread " + ARCHIVE:
                    String from = q.attr("sender");
                    for (Msg a : archive) if (user.equals(a.to) && ("all".equals(from) || a.from.equals(from))) a.read = true;
                    reply(iq, null);
                    return;
                case "friend " + FRIEND: friend(iq, q); return;
                default: error(iq, "cancel", "service-unavailable");
            }
        }

        void bind(X iq, X q) {
            String r = q.childText("resource");
            user = authed;
            res = r == null || r.isEmpty() ? UUID.randomUUID().toString().substring(0, 8) : r;
            List<Conn> cs = online.computeIfAbsent(user, k -> new ArrayList<>());
            for (Conn old : new ArrayList<>(cs)) {
                if (!res.equals(old.res)) continue;
                cs.remove(old);
                old.send("<stream:error><conflict xmlns='urn:ietf:params:xml:ns:xmpp-streams'/></stream:error></stream:stream>");
                old.close();
            }
            cs.add(this);
            available = true;
            reply(iq, new X("bind", "urn:ietf:params:xml:ns:xmpp-bind").el("jid", jid()));
            // stored stanzas, stamped with when they were kept
            List<Pending> ps = offline.remove(user);
            if (ps != null) for (Pending p : ps) {
                p.stanza.add(new X("delay", "urn:xmpp:delay").attr("from", domain).attr("stamp", STAMP.format(Instant.ofEpochMilli(p.time))));
                deliver(user, p.stanza, p.fromUser, p.fromRes);
            }
            // the last message of each conversation with unread text messages for this user
            X lm = new X("lastmsg", FRIEND);
            Map<String, Msg> last = new LinkedHashMap<>();
            Set<String> unread = new HashSet<>();
            for (Msg a : archive) {
                String p = peerOf(a, user);
                if (p == null || a.id <= hidden(user, p)) continue;
                last.put(p, a);
                if (a.to.equals(user) && !a.read) unread.add(p);
            }
            last.forEach((p, a) -> {
                if (unread.contains(p) && a.type == 1) lm.add(new X("last_message", null).el("userid", p).el("id", a.id)
                        .el("sender", a.from).el("message", a.body).el("time", LOCAL.format(Instant.ofEpochMilli(a.time))));
            });
            if (!lm.kids.isEmpty()) push(lm);
            pushStatus(user);
            statusChanged(user);
        }

        void presence(X p) {
            String type = p.attr("type");
            // Presence addressed to another user is discarded rather than routed. No presence
            // stanza is ever sent to other users: peers learn online state only through the
            // online-status pushes that pushStatus builds.
            if (p.attr("to") != null && local(p.attr("to")) != null) return;
            boolean was = onlineNow(user);
            if (type == null || "available".equals(type)) available = true;
            else if ("unavailable".equals(type)) available = false;
            else return;
            if (was != onlineNow(user)) {
                statusChanged(user);
                if (available) pushStatus(user);
            }
        }

        void message(X m, String to) {
            m.attrs.remove("from");
            String body = m.childText("body");
            if (body != null && !body.isEmpty() && "chat".equals(m.attr("type"))) {
                Msg a = new Msg();
                a.id = ++seq;
                a.from = user;
                a.to = to;
                a.body = m.child("body").text();
                X ext = m.child("ext-info");
                if (ext != null) {
                    a.type = num(ext.childText("msg_type"), 1);
                    a.voice = num(ext.childText("voice"), 0);
                    a.width = num(ext.childText("width"), 0);
                    a.height = num(ext.childText("height"), 0);
                    a.unlock = "1".equals(ext.childText("unlock"));
                }
                archive.add(a);
                X ack = new X("message", null).attr("type", "normal").attr("from", to + "@" + domain).attr("to", jid());
                if (m.attr("id") != null) ack.attr("id", m.attr("id"));
                send(ack.add(textEl("messageid", PROP, a.id)).xml());
                m.add(textEl("messageid", PROP, a.id));
                JSONObject u = users.get(user);
                if (u != null) {
                    if (!u.optString("nick").isEmpty()) m.add(textEl("sender_nick", PROP, u.optString("nick")));
                    if (!u.optString("avatar").isEmpty()) m.add(textEl("sender_headimg", PROP, u.optString("avatar")));
                }
            }
            deliver(to, m, user, res);
        }

        X contacts(X q) {
            long tp = q.attr("timepoint") == null || q.attr("timepoint").isEmpty() ? Long.MAX_VALUE : Long.parseLong(q.attr("timepoint").trim());
            int n = num(q.attr("num"), 10);
            Map<String, Msg> first = new HashMap<>(), last = new HashMap<>();
            Set<String> unlocked = new HashSet<>();
            for (Msg a : archive) {
                String p = peerOf(a, user);
                if (p == null || a.id <= hidden(user, p)) continue;
                first.putIfAbsent(p, a);
                last.put(p, a);
                if (a.unlock) unlocked.add(p);
            }
            List<String> ps = new ArrayList<>(last.keySet());
            ps.removeIf(p -> last.get(p).time / 1000 * 1000 >= tp);
            ps.sort((x, y) -> Long.compare(last.get(y).id, last.get(x).id));
            X c = new X("contact", FRIEND);
            for (String p : ps.subList(0, Math.min(n, ps.size()))) {
                JSONObject u = users.get(p);
                Msg a = last.get(p);
                X f = new X("friend", null).el("uid", p);
                if (u != null) {
                    f.el("nickname", u.optString("nick"));
                    f.el("headimg", u.optString("avatar"));
                    f.el("vip", u.optInt("vip") != 0 || u.optBoolean("vip"));
                }
                c.add(f.el("status", unlocked.contains(p) ? 1 : 0).el("date", LOCAL.format(Instant.ofEpochMilli(first.get(p).time)))
                        .el("sender", a.from).el("message", a.body).el("msg_type", a.type).el("time", GMT.format(Instant.ofEpochMilli(a.time))));
            }
            return c;
        }

        X history(X q) {
            String with = Objects.toString(q.attr("with"), "");
            X h = new X("history", ARCHIVE).attr("with", with);
            if ("1".equals(q.attr("clear"))) {
                cleared.put(user + "/" + with, seq);
                return h;
            }
            String tp = q.attr("timepoint");
            long tpv = Long.MAX_VALUE;
            if (tp != null && !tp.isEmpty()) {
                try {
                    tpv = Instant.from(GMT.parse(tp.replace("T", " ").replace("Z", ""))).toEpochMilli();
                } catch (Exception ignored) { }
            }
            int count = num(q.attr("count"), 50);
            long hid = hidden(user, with);
            for (int i = archive.size() - 1; i >= 0 && h.kids.size() < count; i--) {
                Msg a = archive.get(i);
                if (!with.equals(peerOf(a, user)) || a.id <= hid || a.time / 1000 * 1000 > tpv) continue;
                h.add(new X("message", null).el("id", a.id).el("sender", a.from).el("body", a.body).el("msg_type", a.type)
                        .el("voice", a.voice).el("width", a.width).el("height", a.height).el("time", GMT.format(Instant.ofEpochMilli(a.time))));
            }
            return h;
        }

        void friend(X iq, X q) {
            String action = q.attr("action"), peer = q.childText("user2");
            if (peer == null || !("delete".equals(action) || "block".equals(action))) { error(iq, "modify", "bad-request"); return; }
            cleared.put(user + "/" + peer, seq);
            if ("1".equals(q.attr("notify")))
                deliver(peer, new X("message", null).attr("type", "normal").attr("id", "n" + ++stanzaSeq).add(new X(action, FRIEND)), user, null);
            if ("block".equals(action)) blockPeer = peer;
            else reply(iq, null);
        }
    }

    static X textEl(String name, String ns, Object v) {
        X x = new X(name, ns);
        x.text.append(esc(String.valueOf(v)));
        return x;
    }
}
