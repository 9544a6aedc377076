/*
 * Builds a friendship IQ in urn:xmpp:friendship that carries the requested action and a notify
 * flag. It names the current user as user1 and the target as user2. The child XML is built inside
 * create(), so the profile must be loaded before it is called.
 */
package com.zalrivik.transhookup.transd.message.packet;

import com.zalrivik.transhookup.transd.UserInfoHolder;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.StandardExtensionElement;

public class FriendshipIQ extends BaseIQ {

    public FriendshipIQ(String childElementName, String childElementNamespace, IQChildElementXmlStringBuilder builder) {
        super(childElementName, childElementNamespace, builder);
    }

    public static FriendshipIQ create(String toUid, String action, boolean sendMsg){
        return new FriendshipIQ("friend", "urn:xmpp:friendship", createChildElementBuilder(toUid, action, sendMsg));
    }

    private static IQChildElementXmlStringBuilder createChildElementBuilder(String toUid, String action, boolean sendMsg){
        StandardExtensionElement friendElement = new StandardExtensionElement("friend", "urn:xmpp:friendship");

        IQChildElementXmlStringBuilder xmlElementBuilder = new IQChildElementXmlStringBuilder(friendElement);
        xmlElementBuilder.attribute("action", action);
        // sendMsg becomes notify="1" when true and notify="0" when false.
        xmlElementBuilder.attribute("notify", sendMsg ? "1":"0");
        xmlElementBuilder.rightAngleBracket();

        // The user elements are added after the opening tag is closed, so they become child
        // elements, not attributes.
        xmlElementBuilder.element("user1", UserInfoHolder.getInstance().getProfile().id).element("user2", toUid);

        return xmlElementBuilder;
    }
}
