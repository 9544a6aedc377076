/*
 * Entry point for incoming message stanzas. The sender uid is the local part of the from JID;
 * stanzas without one, or from a blocked uid, are dropped. Stanzas without a body are control
 * signals: normal-type ones carry block, delete, message-id acknowledgement and notify extensions,
 * and other types are scanned for an "x" gift item. Each signal becomes an EventBus event, a
 * preference write or a database update. Stanzas with a body are chat messages. They may be queued
 * as delayed, otherwise the unlock flag and sender profile are read, the sender is added as a
 * contact or unlocked, and the message goes to MessageUtils.receiveMessage.
 */
package com.zalrivik.transhookup.transd.message.handler;

import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.database.AppDatabase;
import com.zalrivik.transhookup.transd.database.DatabaseService;
import com.zalrivik.transhookup.transd.database.entity.Contact;
import com.zalrivik.transhookup.transd.event.BlockedByUserEvent;
import com.zalrivik.transhookup.transd.event.DeletedByUserEvent;
import com.zalrivik.transhookup.transd.event.GiftNotifyEvent;
import com.zalrivik.transhookup.transd.event.NewContactEvent;
import com.zalrivik.transhookup.transd.event.SysNotifyEvent;
import com.zalrivik.transhookup.transd.message.MessageConnection;
import com.zalrivik.transhookup.transd.message.MessageUtils;
import com.zalrivik.transhookup.transd.proto.Gift;
import com.zalrivik.transhookup.transd.proto.People;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.SharedPrefTool;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.delay.packet.DelayInformation;
import org.jxmpp.jid.Jid;

public class MessageStanzaListener implements StanzaListener {
    private static final String TAG = "MessageListener";

    @Override
    public void processStanza(Stanza packet) {
        if (packet instanceof Message) {
            Message msg = (Message) packet;
            Jid jid = msg.getFrom();
            String uid = null;
            if (jid != null && jid.getLocalpartOrNull() != null) {
                uid = jid.getLocalpartOrNull().toString();
            }

            if (!Common.empty(uid) && !UserInfoHolder.getInstance().isBlock(uid)) {
                if (Common.empty(msg.getBody())) {
                    if (msg.getType() == Message.Type.normal) {
                        List<ExtensionElement> extensionElements = msg.getExtensions();
                        for (ExtensionElement element : extensionElements) {
                            String elementName = element.getElementName();
                            switch (elementName) {
                                case "block":
                                    EventBus.getDefault().post(new BlockedByUserEvent(uid));
                                    break;
                                case "delete":
                                    // The uid is recorded under "deleted_by" with value 1 before
                                    // the event is posted.
                                    SharedPrefTool.updatePreference("deleted_by", uid, 1);
                                    EventBus.getDefault().post(new DeletedByUserEvent(uid));
                                    break;
                                // Server acknowledgement: the locally generated stanza id is
                                // mapped to the server's numeric message id. Text that is not a
                                // number throws NumberFormatException.
                                case "messageid":
                                    if (element instanceof StandardExtensionElement) {
                                        StandardExtensionElement extensionElement = (StandardExtensionElement) element;
                                        String messageId = extensionElement.getText();
                                        DatabaseService.getInstance().updateMessageId(msg.getStanzaId(), Long.parseLong(messageId));
                                    }
                                    break;
                                case "notify":
                                    if (element instanceof StandardExtensionElement) {
                                        StandardExtensionElement notify = (StandardExtensionElement) element;
                                        // Any of these attributes may be null when absent, and
                                        // they are passed on unchecked.
                                        String type = notify.getAttributeValue("type");
                                        String nick = notify.getAttributeValue("nick");
                                        String headimg = notify.getAttributeValue("headimg");
                                        String message = notify.getText();
                                        EventBus.getDefault().post(new SysNotifyEvent(message, type, uid, nick, headimg));
                                    }
                                    break;
                            }
                        }
                    }else {
                        // For body-less stanzas that are not normal type, only an "x" element
                        // whose first "item" has action "gift" is acted on. Integer.parseInt
                        // throws if giftType is missing or not numeric.
                        List<ExtensionElement> extensionElements = msg.getExtensions();
                        for (ExtensionElement element : extensionElements) {
                            if (element instanceof StandardExtensionElement) {
                                if ("x".equals(element.getElementName())) {
                                    StandardExtensionElement x = (StandardExtensionElement) element;
                                    StandardExtensionElement item = x.getFirstElement("item");
                                    if (item != null && "gift".equals(item.getAttributeValue("action"))) {
                                        People user = new People(uid, item.getAttributeValue("senderName"), item.getAttributeValue("senderAvatar"), 0, 0);
                                        int giftType = Integer.parseInt(item.getAttributeValue("giftType"));
                                        Gift gift = Gift.fromType(giftType);
                                        EventBus.getDefault().post(new GiftNotifyEvent(user, gift));
                                    }
                                }
                            }
                        }
                    }
                    // Body-less stanzas always stop here, so they never reach message storage.
                    return;
                }
                // A delayed (offline) message that arrives while the in-memory contact list is
                // empty is stripped of its delay info and queued on MessageConnection. If it is
                // processed here again, it no longer matches this check. The return follows the
                // removal directly, so the iterator is not advanced after msg has changed.
                Iterator<ExtensionElement> iterator = msg.getExtensions().iterator();
                while (iterator.hasNext()) {
                    ExtensionElement element = iterator.next();
                    if (element instanceof DelayInformation) {
                        if (UserInfoHolder.getInstance().getContactList().size() == 0) {
                            msg.removeExtension(element);
                            MessageConnection.getInstance().addDelayMessage(msg);
                            return;
                        }
                    }
                }
                String nick = null;
                int unlock = 0;
                List<ExtensionElement> extensionElementList = msg.getExtensions();
                // only the first "ext-info" element decides the unlock flag
                for (ExtensionElement element : extensionElementList) {
                    if ("ext-info".equals(element.getElementName())) {
                        if (element instanceof StandardExtensionElement) {
                            StandardExtensionElement exe = (StandardExtensionElement) element;
                            StandardExtensionElement unlockExe = exe.getFirstElement("unlock");
                            // The unlock flag is 1 only when the "unlock" child's text is exactly
                            // "1"; a missing child gives 0.
                            unlock = unlockExe != null && "1".equals(unlockExe.getText()) ? 1 : 0;
                        }
                        break;
                    }
                }

                // uid is known to be non-empty here, but Long.parseLong throws if it is not
                // numeric.
                long senderId = Long.parseLong(uid);
                // Nick and avatar come from extensions in the "urn:xmpp:property" namespace. nick
                // stays null and headImage stays "" when these are missing.
                ExtensionElement senderNickEle = msg.getExtension("sender_nick", "urn:xmpp:property");
                if (senderNickEle instanceof StandardExtensionElement) {
                    StandardExtensionElement senderNickExe = (StandardExtensionElement)senderNickEle;
                    nick = senderNickExe.getText();
                }
                String headImage = "";
                ExtensionElement senderHeadImageEle = msg.getExtension("sender_headimg", "urn:xmpp:property");
                if (senderHeadImageEle instanceof StandardExtensionElement) {
                    StandardExtensionElement senderHeadImageExe = (StandardExtensionElement)senderHeadImageEle;
                    headImage = senderHeadImageExe.getText();
                }

                // For an unknown sender with no nick, getAndSaveContact fetches the profile and
                // calls receiveMessage itself. Returning here avoids delivering twice, and on that
                // path no NewContactEvent is posted from here. With a nick, the contact is stored
                // locally without a network call.
                if (!UserInfoHolder.getInstance().hasContact(senderId)) {
                    if (Common.empty(nick)) {
                        MessageUtils.getAndSaveContact(uid, msg, unlock == 1, null);
                        return;
                    }
                    Contact contact = new Contact(senderId, nick, headImage, 1, unlock);
                    contact.lastMessageTime = new Date().getTime();
                    AppDatabase.getInstance().getMessageDao().insertContact(contact);
                }else if (!UserInfoHolder.getInstance().isContactUnlock(senderId) && unlock == 1) {
                    // A locked contact is unlocked when a message carries unlock=1; nothing here
                    // locks a contact again.
                    DatabaseService.getInstance().unlockContact(senderId);
                }

                MessageUtils.receiveMessage(senderId, nick, headImage ,msg, unlock == 1);
                // This event is posted after every delivered chat message, including those from
                // existing contacts.
                EventBus.getDefault().post(new NewContactEvent());
            }
        }
    }
}
