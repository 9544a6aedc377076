/*
 * Builds and sends a chat stanza that announces a gift. The stanza has an x element in
 * urn:xmpp:property wrapping one item whose attributes carry the gift id, the sender's nickname
 * and avatar, and action "gift". create() fills the stanza once and send() transmits it. No status
 * is kept: build and send failures are only logged, and when the socket is down send does nothing.
 */
package com.zalrivik.transhookup.transd.message.packet;

import android.util.Log;

import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.message.MessageConnection;
import com.zalrivik.transhookup.transd.message.MessageUtils;
import com.zalrivik.transhookup.transd.message.tcp.XMPPSocketConnection;
import com.zalrivik.transhookup.transd.proto.People;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jxmpp.jid.impl.JidCreate;

public class GiftMessage {
    private static final String TAG = "GiftMessage";

    private GiftMessage() {

    }

    public static GiftMessage create(String to, People myProfile, int giftId){
        GiftMessage giftMessage = new GiftMessage();
        try {
            // The sender JID comes from UserInfoHolder.getMyProfile(), while the nickname and
            // avatar come from the myProfile argument.
            giftMessage.messageStanza.setFrom(JidCreate.entityBareFrom(UserInfoHolder.getMyProfile().id + "@" + MessageUtils.getXmppDomain()));

            giftMessage.messageStanza.setTo(JidCreate.entityBareFrom(to + "@"+ MessageUtils.getXmppDomain()));

            giftMessage.messageStanza.setType(Message.Type.chat);

            StandardExtensionElement.Builder xBuilder = StandardExtensionElement.builder("x", "urn:xmpp:property");

            StandardExtensionElement.Builder itemBuilder = StandardExtensionElement.builder("item", "urn:xmpp:property");
            // The gift id is written as decimal text, so giftId 7 gives giftType="7".
            itemBuilder.addAttribute("giftType", Integer.valueOf(giftId).toString());
            itemBuilder.addAttribute("senderName", myProfile.nickname);
            itemBuilder.addAttribute("senderAvatar", myProfile.getWrappedHeadImage());
            itemBuilder.addAttribute("action", "gift");

            xBuilder.addElement(itemBuilder.build());

            giftMessage.messageStanza.addExtension(xBuilder.build());
        } catch (Exception e) {
            // The partly filled stanza is still returned, and send will transmit whatever fields
            // were set before the failure.
            Log.e(TAG, "Send gift message error", e);
        }
        return giftMessage;
    }

    public void send(){
        XMPPSocketConnection connection = MessageConnection.getInstance().getWrapperConnection();
        // Only the socket state is checked, not authentication, unlike ChatMessage.send.
        if(connection != null && connection.isSocketConnected()){
            try {
                connection.sendStanza(messageStanza);
            } catch (SmackException.NotConnectedException e) {
                Log.e(TAG, "IM Connection error", e);
            } catch (Exception e) {
                Log.e(TAG, "Send gift message error", e);
            }
        }
    }

    private Message messageStanza = new Message();

}
