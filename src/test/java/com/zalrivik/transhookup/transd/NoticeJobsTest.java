/*
 * Checks how the logged-in app reacts to notices that arrive while it runs: a chat message while
 * in the background, gift and friend stanzas from XMPP peers, a system notice sent through the
 * chat server, and a push message handed straight to the messaging service. Peers are separate
 * Smack connections set up by the chat test helpers. Each notice is followed by a wait for the
 * screen or notification it produces, then a tap that leads to the next step. The small helpers
 * here build the friendship IQ, read visible text and find the newest posted notification.
 */
package com.zalrivik.transhookup.transd;

import static com.zalrivik.transhookup.transd.ChatSessionJobsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.zalrivik.transhookup.transd.notification.CloudMessageReceiver;
import com.zalrivik.transhookup.transd.presentation.activity.*;
import com.zalrivik.transhookup.transd.proto.Gift;
import com.zalrivik.transhookup.transd.tool.SharedPrefTool;

import org.jivesoftware.smack.packet.*;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.*;

import java.util.ArrayList;

import standin.ChatServer;

/** Incoming notices. */
@RunWith(RobolectricTestRunner.class)
public class NoticeJobsTest {

    /** The friend IQ a peer's app sends to delete or block the conversation, telling the other side. */
    static IQ friend(String action, String uid) {
        // The child element carries the action and a notify flag of 1 and names the target user in
        // user2; the test sends action values block and delete.
        IQ iq = new IQ("friend", "urn:xmpp:friendship") {
            @Override
            protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
                xml.attribute("action", action).attribute("notify", "1").rightAngleBracket();
                xml.element("user2", uid);
                return xml;
            }
        };
        iq.setType(IQ.Type.set);
        return iq;
    }

    static String shown(Activity activity, int id) {
        // Null both when the view is absent and when it exists but is hidden, so waits can poll
        // until the text is actually on screen.
        View v = decor(activity, id);
        return v == null || !v.isShown() ? null : ((TextView) v).getText().toString();
    }

    static Notification latest() {
        // Reads every notification posted to the application's manager through its shadow; the
        // last in that list counts as the newest, and null means none yet.
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        ArrayList<Notification> all = new ArrayList<>(shadowOf(nm).getAllNotifications());
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    @Test
    public void noticesFromPeersServerAndPush() throws Exception {
        fresh();
        String a = user("j23a@example.com", "secret1", "Ada").getString("uid"), b = user("j23b@example.com", "secret2", "Bea").getString("uid"),
                c = user("j23c@example.com", "secret3", "Cid").getString("uid");
        // Two peer connections, one for each other user, send messages and stanzas to the
        // logged-in user.
        XMPPTCPConnection bc = peer(b, "secret2", new ArrayList<>()), cc = peer(c, "secret3", new ArrayList<>());
        // Granting the notification permission lets the background message be posted as a
        // notification.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Stage.login("j23a@example.com", "secret1");
        awaitSession(a);
        HomeActivity home = home();
        RecyclerView list = home.findViewById(R.id.contact_list);
        say(bc, a, "hi Ada", 1);
        say(cc, a, "hey Ada", 1);
        await(() -> row(list, "Bea") != null && row(list, "Cid") != null);

        // in the background a new message becomes a local notification that opens the messages tab
        TransDApp.setIsAppActive(false);
        say(bc, a, "are you around?", 1);
        await(() -> latest() != null);
        Notification n = latest();
        // Restored before the checks, so every later step runs with the app in the foreground.
        TransDApp.setIsAppActive(true);
        assertEquals(home.getString(R.string.new_message), n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(2, shadowOf(n.contentIntent).getSavedIntent().getIntExtra("init_page", 0));

        // a gift from Bea: the screen in front shows who sent which gift
        Message gift = new Message(JidCreate.entityBareFrom(a + "@" + System.getProperty("transd.chat.domain")));
        gift.setType(Message.Type.chat);
        gift.addExtension(StandardExtensionElement.builder("x", "urn:xmpp:property").addElement(StandardExtensionElement.builder("item", "urn:xmpp:property")
                .addAttribute("giftType", "2").addAttribute("senderName", "Bea").addAttribute("senderAvatar", "").addAttribute("action", "gift").build()).build());
        bc.sendStanza(gift);
        await(() -> shown(home, R.id.gift_content) != null);
        assertEquals("Bea", shown(home, R.id.gift_sender));
        assertEquals(home.getString(R.string.send_you_a, home.getString(Gift.fromType(2).nameRes)), shown(home, R.id.gift_content));
        Stage.tap(decor(home, R.id.gift_close));

        // a system notice from the server: the dialog shows it, "match" opens the chat with Bea
        ChatServer.sendNotify(a, b, "match", "You and Bea like each other");
        await(() -> shown(home, R.id.dlg_ntf_text) != null);
        assertEquals("You and Bea like each other", shown(home, R.id.dlg_ntf_text));
        Stage.tap(decor(home, R.id.dlg_ntf_check));
        // The match button recorded an intent for the chat, which is built here by hand.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        // Bea blocks Ada while the chat is open: it tells her and offers only to leave
        bc.sendStanza(friend("block", a));
        // The block tip appears inside the chat screen that is already open.
        await(() -> shown(chat, R.id.alert_dialog_tip) != null);
        assertEquals(chat.getString(R.string.blocked_by_user, "Bea", "Bea"), shown(chat, R.id.alert_dialog_tip));
        Stage.tap(decor(chat, R.id.alert_dialog_cancel));
        // Cancel is the only way out offered, and it finishes the chat.
        assertTrue(chat.isFinishing());

        // Cid deletes the conversation: opening it tells so, and Delete removes the row
        cc.sendStanza(friend("delete", a));
        // The delete is stored under the deleted_by preference for that peer; waiting for it makes
        // sure the stanza was handled before the row is tapped.
        await(() -> SharedPrefTool.getIntData("deleted_by", c) == 1);
        Stage.tap(row(list, "Cid").findViewById(R.id.contact_item_frame));
        ChatActivity cid = Robolectric.buildActivity(ChatActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        await(() -> shown(cid, R.id.alert_dialog_tip) != null);
        assertEquals(cid.getString(R.string.delete_by_user, "Cid", "Cid"), shown(cid, R.id.alert_dialog_tip));
        settle();
        Stage.tap(decor(cid, R.id.alert_dialog_ok));
        await(() -> row(list, "Cid") == null);

        // a push message handed to the messaging service becomes a notification too
        ((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        // setupService creates the service so its handler can be called directly, with no real
        // push transport.
        CloudMessageReceiver push = Robolectric.setupService(CloudMessageReceiver.class);
        push.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("alert", "{\"body\":\"Dee liked you\",\"type\":\"like\"}").build());
        await(() -> latest() != null);
        n = latest();
        assertEquals(home.getString(R.string.new_notification), n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Dee liked you", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(LikeListActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // Both peers disconnect at the end so their connections stop with the test.
        bc.disconnect();
        cc.disconnect();
    }
}
