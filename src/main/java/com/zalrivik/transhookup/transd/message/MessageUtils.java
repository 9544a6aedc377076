/*
 * Turns incoming XMPP chat stanzas into local Message rows and carries out what follows: it stores
 * the message, updates the sender's last-message summary and unread count, posts a
 * NewMessageEvent, and raises a system notification when the app is not active. When the sender is
 * not yet a contact, getAndSaveContact fetches the profile over the network, stores a Contact, and
 * then passes the stanza to receiveMessage. If that lookup fails, the message is still delivered,
 * with an empty nick and avatar. The other helpers build stanza ids for outgoing chat, open the
 * chat screen, reduce a JID to its local part and resolve the XMPP domain.
 */
package com.zalrivik.transhookup.transd.message;

import android.content.Intent;

import com.zalrivik.transhookup.transd.CallBack;
import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.TransDApp;
import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.database.AppDatabase;
import com.zalrivik.transhookup.transd.database.entity.Contact;
import com.zalrivik.transhookup.transd.database.entity.Message;
import com.zalrivik.transhookup.transd.event.NewMessageEvent;
import com.zalrivik.transhookup.transd.media.MediaUtils;
import com.zalrivik.transhookup.transd.network.NetworkService;
import com.zalrivik.transhookup.transd.presentation.activity.BaseActivity;
import com.zalrivik.transhookup.transd.presentation.activity.ChatActivity;
import com.zalrivik.transhookup.transd.presentation.activity.HomeActivity;
import com.zalrivik.transhookup.transd.proto.People;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.TimeTool;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.json.JSONObject;
import org.jxmpp.jid.Jid;
import org.jxmpp.jid.parts.Localpart;

public class MessageUtils {
    private static final String TAG = "MessageUtils";

    /**
     * Sender and receiver are reduced to JID local parts, with "" when absent. The time is the
     * local time of receipt, not any timestamp carried by the stanza. Only
     * StandardExtensionElement extensions are read: "ext-info" supplies type, voice length and
     * image size, and "messageid" supplies the server id. If several "ext-info" elements arrive,
     * the last one wins.
     */
    public static Message getChatMessage(org.jivesoftware.smack.packet.Message msg) {
        Message message = new Message();
        message.stanzaId = msg.getStanzaId();
        message.sender = getLocalPart(msg.getFrom());
        message.receiver = getLocalPart(msg.getTo());
        message.message = msg.getBody();
        message.time = TimeTool.getFormatTime(new Date(), TimeTool.stdFullSdf);

        List<ExtensionElement> ext = msg.getExtensions();
        ExtensionElement element;
        String name;
        StandardExtensionElement extensionElement;
        for (int i = 0, size = ext.size(); i < size; ++i) {
            element = ext.get(i);
            name = element.getElementName();
            if (element instanceof StandardExtensionElement) {
                extensionElement = (StandardExtensionElement)element;
                if (name.equals("ext-info")) {
                    message.type = Common.getIntValue(extensionElement, "msg_type");
                    message.voiceLength = Common.getIntValue(extensionElement, "voice");
                    message.imageWidth = Common.getIntValue(extensionElement, "width");
                    message.imageHeight = Common.getIntValue(extensionElement, "height");
                }else if (name.equals("messageid")) {
                    // Long.parseLong throws NumberFormatException out of this method when the
                    // "messageid" text is not a number.
                    message.id = Long.parseLong(extensionElement.getText());
                }
            }
        }
        return message;
    }

    /**
     * Only stanzas of type chat are handled; any other type returns with no side effect. The event
     * is posted only after the message row, the contact summary and the unread count have all been
     * written.
     */
    public static void receiveMessage(long uid, String nick, String avatar, org.jivesoftware.smack.packet.Message msg, boolean unlock) {
        if (msg.getType() == org.jivesoftware.smack.packet.Message.Type.chat) {
            Message message = getChatMessage(msg);
            AppDatabase.getInstance().getMessageDao().insertMessage(message);
            // The contact's last-message time is the current epoch milliseconds, not the formatted
            // message.time string.
            AppDatabase.getInstance().getMessageDao().updateContactLastMessage(uid, message.type, new Date().getTime(), message.message, message.sender);
            AppDatabase.getInstance().getMessageDao().addUnreadCount(uid);
            EventBus.getDefault().post(new NewMessageEvent(message.id, Long.valueOf(uid).toString(), message.message, message.time, message.type, message.voiceLength, unlock));

            // A notification is raised only while the app is inactive. It is unlocked if the
            // contact is already unlocked or this stanza sets the flag. Unlocked text is the body,
            // replaced by a label for photo, voice, video or location, and prefixed with "nick: "
            // when a nick exists. For example, nick "Ann" with a voice message gives "Ann: "
            // followed by the voice_msg string. Locked text is the generic sent_you_new_message
            // string formatted with the nick.
            if (!TransDApp.isAppActive()) {
                boolean isUnlock = UserInfoHolder.getInstance().isContactUnlock(uid) || unlock;

                String title = TransDApp.getContext().getString(R.string.new_message);
                String text;
                if (isUnlock) {
                    text = message.message;
                    switch (message.type) {
                        case Message.TYPE_PHOTO:
                            text = TransDApp.getContext().getString(R.string.photo_msg);
                            break;
                        case Message.TYPE_VOICE:
                            text = TransDApp.getContext().getString(R.string.voice_msg);
                            break;
                        case Message.TYPE_VIDEO:
                            text = TransDApp.getContext().getString(R.string.video_msg);
                            break;
                        case Message.TYPE_LOCATION:
                            text = TransDApp.getContext().getString(R.string.loc_msg);
                            break;
                    }
                    if (!Common.empty(nick)) {
                        text = nick + ": " + text;
                    }
                } else {
                    text = TransDApp.getContext().getString(R.string.sent_you_new_message, nick);
                }
                Intent intent = new Intent(TransDApp.getContext(), HomeActivity.class);
                // Tapping the notification opens HomeActivity with init_page set to 2.
                intent.putExtra("init_page", 2);
                TransDApp.getNotificationManager().sendNotification(title, text, MediaUtils.getMediaUrl(avatar, MediaUtils.AVATAR, Long.valueOf(uid).toString()), intent);
            }

        }
    }

    /**
     * Requests "user/detail" for uid. On success with a "user" object, it builds a Contact from
     * that object (including the response's own uid), stamps matchTime and lastMessageTime with
     * now, and copies vipStatus into status as well. It inserts the contact, then delivers msg
     * with the stored nickname and avatar. A response without "user" goes through onFail. msg and
     * callBack may each be null. callBack is called with null on both paths, after any delivery.
     */
    public static void getAndSaveContact(String uid, org.jivesoftware.smack.packet.Message msg, boolean unlock, final CallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        NetworkService.getInstance().submitRequest(TransDApp.getContext(), "user/detail", params, new NetworkService.OnResponseCallBack() {
            @Override
            public void onSuccess(JSONObject result) {
                JSONObject data = result.optJSONObject("user");
                if (data != null) {
                    People user = People.fromJSON(data);
                    Contact contact = new Contact(data.optLong("uid"), user.nickname, user.headImage, user.gender, user.verifyStatus);
                    contact.matchTime = TimeTool.getFormatTime(new Date(), TimeTool.stdFullSdf);
                    contact.vipStatus = user.vipStatus;
                    contact.status = contact.vipStatus;
                    contact.lastMessageTime = new Date().getTime();
                    AppDatabase.getInstance().getMessageDao().insertContact(contact);

                    if (msg != null) {
                        receiveMessage(contact.uid, contact.nickname, contact.avatar, msg, unlock);
                    }
                    if (callBack != null) {
                        callBack.process(null);
                    }
                } else {
                    onFail(null);
                }
            }

            @Override
            public void onFail(JSONObject error) {
                if (msg != null) {
                    // The message is delivered with an empty nick and avatar. Long.parseLong
                    // throws here if uid is not numeric.
                    receiveMessage(Long.parseLong(uid), "", "", msg, unlock);
                }
                if (callBack != null) {
                    callBack.process(null);
                }
            }
        }, false);
    }

    /**
     * Passes the contact to ChatActivity as the "user" extra and hands request value 1 to
     * startNextActivity.
     */
    public static void showChatPage(BaseActivity activity, Contact user) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra("user", user);
        activity.startNextActivity(intent, 1);
    }

    /**
     * Produces "m<sender>-<to>-<random UUID>". For example, sender "12" and to "34" give "m12-34-"
     * followed by a 36-character UUID. The UUID alone makes repeated ids between the same pair
     * differ.
     */
    public static String createMessageStanzaId(String sender, String to) {
        return new StringBuffer().append("m")
                .append(sender)
                .append("-")
                .append(to)
                .append("-")
                .append(UUID.randomUUID().toString())
                .toString();
    }

    /**
     * Never returns null: a null JID, or a domain-only JID with no local part, yields "".
     */
    private static String getLocalPart(Jid jid) {
        if (jid == null) {
            return "";
        }
        Localpart localpart = jid.getLocalpartOrNull();
        if (localpart != null) {
            return localpart.toString();
        }
        return "";
    }

    /**
     * The system property "transd.chat.domain" overrides the default MessageConnection.XMPP_DOMAIN
     * when it is set.
     */
    public static String getXmppDomain() {
        return System.getProperty("transd.chat.domain", MessageConnection.XMPP_DOMAIN);
    }
}
