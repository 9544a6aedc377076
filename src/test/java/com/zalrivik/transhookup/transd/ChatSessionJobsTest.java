package com.zalrivik.transhookup.transd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.zalrivik.transhookup.transd.database.AppDatabase;
import com.zalrivik.transhookup.transd.message.MessageConnection;
import com.zalrivik.transhookup.transd.message.packet.MarkMessageReadIQ;
import com.zalrivik.transhookup.transd.message.tcp.XMPPSocketConnection;
import com.zalrivik.transhookup.transd.presentation.activity.HomeActivity;
import com.zalrivik.transhookup.transd.tool.*;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.*;
import org.jivesoftware.smack.tcp.*;
import org.jivesoftware.smackx.ping.packet.Ping;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.*;

import java.net.*;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import standin.*;

/** Chat session and conversations. */
@RunWith(RobolectricTestRunner.class)
public class ChatSessionJobsTest {

    /** Like Stage.await, but the main looper's clock moves on, so frames (layout) run. */
    static void await(int seconds, BooleanSupplier c) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!c.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void await(BooleanSupplier c) {
        await(20, c);
    }

    /** Lets contact IQs still on their way come back: one answered after a local delete puts the row back. */
    static void settle() {
        long end = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > end);
    }

    /** Starts as after a logout (the chat connection and conversations are process-wide state). */
    static void fresh() throws Exception {
        Stage.up();
        MessageConnection.getInstance().closeConnection();
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance().getMessageDao().deleteAllContacts()).get();
    }

    /** Registers a user with an approved avatar (the app's contact rows need one). */
    static JSONObject user(String email, String pwd, String nick) throws Exception {
        JSONObject u = pending(email, pwd, nick);
        ApiServer.reviewMedia(u.getString("uid"), true);
        return u;
    }

    /** Registers a user whose uploaded avatar still waits for review. */
    static JSONObject pending(String email, String pwd, String nick) throws Exception {
        JSONObject u = Stage.register(email, pwd, nick, 2);
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("transd.api.url") + "user/img_upload?type=1").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=xx");
        c.setRequestProperty("X-Token", u.getString("token"));
        c.getOutputStream().write("--xx\r\nContent-Disposition: form-data; name=\"photo_file\"; filename=\"a.jpg\"\r\n\r\njpeg\r\n--xx--\r\n".getBytes());
        c.getInputStream().readAllBytes();
        return u;
    }

    /** A second user as a plain Smack client, configured like MessageConnection. */
    static XMPPTCPConnection peer(String uid, String pwd, List<Message> inbox) throws Exception {
        XMPPTCPConnection c = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setHostAddress(InetAddress.getByName("127.0.0.1")).setPort(Integer.getInteger("transd.chat.port"))
                .setXmppDomain(System.getProperty("transd.chat.domain")).setResource("peer")
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled).build());
        c.addAsyncStanzaListener(p -> inbox.add((Message) p), new StanzaTypeFilter(Message.class));
        c.connect();
        c.login(uid, MD5Tool.getMD5_32(pwd));
        return c;
    }

    static void say(XMPPTCPConnection c, String to, String body, int type) throws Exception {
        Message m = new Message(JidCreate.entityBareFrom(to + "@" + System.getProperty("transd.chat.domain")), body);
        m.setType(Message.Type.chat);
        m.addExtension(StandardExtensionElement.builder("ext-info", "urn:xmpp:archive").addElement("msg_type", "" + type).addElement("unlock", "0").build());
        c.sendStanza(m);
    }

    static boolean told(List<Message> inbox, String element) {
        for (Message m : inbox) if (m.getExtensionElement(element, "urn:xmpp:friendship") != null) return true;
        return false;
    }

    static void awaitSession(String uid) {
        await(45, () -> ChatServer.isOnline(uid) && MessageConnection.getInstance().getConnectionStatus() == MessageConnection.Status.AUTHENTICATED);
    }

    /** The test pays a subscription for the user on the stand-in (only tests may). */
    static void vip(JSONObject user) throws Exception {
        ApiServer.markPurchasePaid("vip-" + user.getString("uid"));
        Stage.api("android_purchase", user.getString("token"), "purchaseToken", "vip-" + user.getString("uid"), "product_id", "transd_vip_1m");
    }

    /** Home as a message notification opens it; the user taps its messages tab. */
    static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("init_page", 2)).setup().get();
        Stage.tap(((TabLayout) home.findViewById(R.id.home_top_nav)).getTabAt(2).view);
        return home;
    }

    static View decor(android.app.Activity a, int id) {
        return a.getWindow().getDecorView().findViewById(id);
    }

    /** The conversation row showing this nick, or null. */
    static View row(RecyclerView list, String nick) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (nick.equals(((TextView) v.findViewById(R.id.contact_item_nick)).getText().toString())) return v;
        }
        return null;
    }

    /** A finger swipes the conversation row left until its menu (pin, delete) is open. */
    static void swipeOpen(View row) {
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() * 0.8f, y = at[1] + row.getHeight() / 2f, step = row.getWidth() * 0.1f;
        View root = row.getRootView(), menuEnd = row.findViewById(R.id.contact_item_del);
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 6; i++) root.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x - step * i, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 112, MotionEvent.ACTION_UP, x - step * 6, y, 0));
        await(() -> row.getScrollX() == menuEnd.getRight() - row.getWidth());
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void sessionLogsInPingsAndReconnects() throws Exception {
        fresh();
        String uid = Stage.register("j20a@example.com", "secret1", "Jay", 2).getString("uid");
        AtomicInteger presences = new AtomicInteger(), pings = new AtomicInteger();
        Stage.login("j20a@example.com", "secret1");
        awaitSession(uid);
        XMPPSocketConnection c = MessageConnection.getInstance().getWrapperConnection();
        c.addStanzaSendingListener(p -> presences.incrementAndGet(), new StanzaTypeFilter(Presence.class));
        c.addStanzaSendingListener(p -> pings.incrementAndGet(), new StanzaTypeFilter(Ping.class));
        assertEquals(uid, c.getUser().getLocalpart().toString());
        // silence past the ping interval: the keep-alive pings and the server answers
        await(45, () -> pings.get() > 0);
        assertTrue(c.isAuthenticated());
        // the server drops every socket: the app comes back and logs in again
        ChatServer.dropAll();
        await(() -> !ChatServer.isOnline(uid));
        awaitSession(uid);
        await(() -> presences.get() > 0);
    }

    @Test
    public void conversationsFillCountPinDeleteAndBlock() throws Exception {
        fresh();
        JSONObject me = user("j21a@example.com", "secret1", "Ada");
        String a = me.getString("uid"), b = user("j21b@example.com", "secret2", "Bea").getString("uid"),
                c = user("j21c@example.com", "secret3", "Cid").getString("uid");
        vip(me);  // pinning is for VIP users
        List<Message> bIn = new CopyOnWriteArrayList<>(), cIn = new CopyOnWriteArrayList<>();
        XMPPTCPConnection bc = peer(b, "secret2", bIn), cc = peer(c, "secret3", cIn);
        say(bc, a, "hello from Bea", 1);  // kept for Ada while she is offline
        Stage.login("j21a@example.com", "secret1");
        awaitSession(a);
        List<Object> sent = new CopyOnWriteArrayList<>();
        MessageConnection.getInstance().getWrapperConnection().addStanzaSendingListener(sent::add, p -> p instanceof MarkMessageReadIQ);

        HomeActivity home = home();
        RecyclerView list = home.findViewById(R.id.contact_list);
        // the contact IQ brings Bea's conversation, the delayed message counts as unread
        await(() -> row(list, "Bea") != null && text(row(list, "Bea"), R.id.contact_item_indicator).equals("1"));
        assertEquals("hello from Bea", text(row(list, "Bea"), R.id.contact_item_message));
        say(bc, a, "are you there?", 1);
        await(() -> text(row(list, "Bea"), R.id.contact_item_indicator).equals("2"));
        // a new peer whose photo is not approved yet writes; later messages still reach the list
        String d = pending("j21d@example.com", "secret4", "Dee").getString("uid");
        XMPPTCPConnection dc = peer(d, "secret4", new CopyOnWriteArrayList<>());
        say(dc, a, "hi from Dee", 1);
        await(() -> row(list, "Dee") != null);
        say(cc, a, "hi from Cid", 1);
        await(() -> row(list, "Cid") != null);
        assertEquals("are you there?", text(row(list, "Bea"), R.id.contact_item_message));
        assertEquals("Cid", text(list.getChildAt(0), R.id.contact_item_nick));

        // pin Bea: her row goes on top though Cid wrote last
        swipeOpen(row(list, "Bea"));
        Stage.tap(row(list, "Bea").findViewById(R.id.contact_item_sticky_top));
        await(() -> "Bea".equals(text(list.getChildAt(0), R.id.contact_item_nick)));
        // her row is tinted as pinned, and its grey time still reads on the tint (2.8:1 on white)
        int tint = ((ColorDrawable) row(list, "Bea").findViewById(R.id.contact_item_frame).getBackground()).getColor();
        assertNotEquals(Color.WHITE, tint);
        assertTrue(ColorUtils.calculateContrast(((TextView) row(list, "Bea").findViewById(R.id.contact_item_time)).getCurrentTextColor(), tint) > 2.5);

        // mark all read: confirmed, counts clear and the server is told
        Stage.tap(home.findViewById(R.id.contact_mark_all_unread));
        Stage.tap(decor(home, R.id.alert_dialog_ok));
        await(() -> !row(list, "Bea").findViewById(R.id.contact_item_indicator).isShown() && !row(list, "Cid").findViewById(R.id.contact_item_indicator).isShown());
        await(() -> sent.stream().anyMatch(p -> p instanceof MarkMessageReadIQ));

        // swipe delete Cid: confirmed, the row goes and Cid is told
        settle();
        swipeOpen(row(list, "Cid"));
        Stage.tap(row(list, "Cid").findViewById(R.id.contact_item_del));
        Stage.tap(decor(home, R.id.alert_ok));
        await(() -> row(list, "Cid") == null && told(cIn, "delete"));

        // block Bea (as her profile does): the row goes, Bea is told, the servers hold the block
        settle();
        BusiLogic.blockUser(home, b, false, null);
        await(() -> row(list, "Bea") == null && told(bIn, "block"));
        assertTrue(ApiServer.isBlocked(a, b));
        bc.disconnect();
        cc.disconnect();
        dc.disconnect();
    }
}
