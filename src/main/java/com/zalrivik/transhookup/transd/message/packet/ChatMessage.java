/*
 * Wraps a Smack chat Message built from a stored message entity, sends it, and records the outcome
 * in the entity's isRead field. create() fills in the sender and recipient JIDs on the XMPP
 * domain, the stanza id, the thread, the body and an ext-info extension. send() then transmits
 * that same stanza. isRead carries state between the two steps: -1 marks a failure at either step
 * and 1 marks a successful send.
 */
package com.zalrivik.transhookup.transd.message.packet;

import android.util.Log;

import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.message.MessageConnection;
import com.zalrivik.transhookup.transd.message.MessageSentListener;
import com.zalrivik.transhookup.transd.message.MessageUtils;
import com.zalrivik.transhookup.transd.message.tcp.XMPPSocketConnection;

import java.util.Map;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jxmpp.jid.impl.JidCreate;

public class ChatMessage {
    private static final String TAG = "ChatMessage";

    private ChatMessage() {

    }

    public static ChatMessage create(String to, com.zalrivik.transhookup.transd.database.entity.Message bean, String threadId, Map<String, String> extInfoMap) {
        ChatMessage chatMessage = new ChatMessage();
        try {
            // The sender is always the current profile id, so the profile must be loaded before
            // create is called.
            chatMessage.messageStanza.setFrom(JidCreate.entityBareFrom(UserInfoHolder.getInstance().getProfile().id + "@" + MessageUtils.getXmppDomain()));
            chatMessage.messageStanza.setTo(JidCreate.entityBareFrom(to + "@" + MessageUtils.getXmppDomain()));
            chatMessage.messageStanza.setType(Message.Type.chat);
            chatMessage.messageStanza.setStanzaId(bean.stanzaId);
            chatMessage.messageStanza.setThread(threadId);
            chatMessage.messageStanza.setBody(bean.message);
            StandardExtensionElement.Builder extInfoBuilder = StandardExtensionElement.builder("ext-info", "urn:xmpp:archive");
            extInfoBuilder.addElement("msg_type", Integer.valueOf(bean.type).toString());
            // The unlock flag is "1" when UserInfoHolder.isVip() is true and "0" otherwise.
            extInfoBuilder.addElement("unlock", (UserInfoHolder.isVip() ? "1" : "0"));
            if (extInfoMap != null && extInfoMap.size() > 0) {
                for (String key : extInfoMap.keySet()) {
                    // Caller entries become extra child elements after msg_type and unlock, in the
                    // map's key iteration order.
                    extInfoBuilder.addElement(key, extInfoMap.get(key));
                }
            }
            chatMessage.messageStanza.addExtension(extInfoBuilder.build());
        } catch (Exception e) {
            Log.e(TAG, "Send message error", e);
            // A build failure is recorded on the entity instead of being thrown, so create still
            // returns an object and send later reports -1 without transmitting.
            bean.isRead = -1;
        }
        return chatMessage;
    }

    public void send(com.zalrivik.transhookup.transd.database.entity.Message bean, MessageSentListener messageSentListener){
        XMPPSocketConnection connection = MessageConnection.getInstance().getWrapperConnection();
        // Checks that the socket is up and logged in, as BaseIQ.send does; otherwise the message
        // fails without queueing it.
        if(connection == null || !connection.isSocketConnected() || !connection.isAuthenticated()) {
            Log.e(TAG, "IM Connection socket error");
            bean.isRead = -1;
        } else {
            // This skips entities already marked -1, for example by a failed create, so a partly
            // built stanza is never sent.
            if (bean.isRead != -1) {
                try {
                    connection.sendStanza(messageStanza);
                    bean.isRead = 1;
                } catch (SmackException.NotConnectedException e) {
                    Log.e(TAG, "IM Connection error", e);
                    bean.isRead = -1;
                } catch (Exception e) {
                    Log.e(TAG, "Send message error", e);
                    bean.isRead = -1;
                }
            }
        }
        if(messageSentListener != null){
            // The listener gets either 1 (sent) or -1 (build, socket or send failure), because
            // every path ends in one of those two values.
            messageSentListener.onMessageSent(bean.isRead);
        }
    }

    /**
     * There is one stanza per instance, filled by create and reused by send, so calling send twice
     * transmits the same stanza id again.
     */
    private Message messageStanza = new Message();

}
