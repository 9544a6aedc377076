/*
 * Builds a set-type IQ with an unread element in urn:xmpp:archive that names the peer as sender
 * and can name a messageid. Callers use create(to, stanzaId) and then the inherited send().
 */
package com.zalrivik.transhookup.transd.message.packet;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.StandardExtensionElement;

public class MarkMessageReadIQ extends BaseIQ {

    public MarkMessageReadIQ(String childElementName, String childElementNamespace, IQChildElementXmlStringBuilder builder) {
        super(childElementName, childElementNamespace, builder);
        // The type is set in the constructor, so every instance goes out as a set request
        // whichever factory path created it.
        setType(Type.set);
    }

    public static MarkMessageReadIQ create(String to, String stanzaId){
        return new MarkMessageReadIQ("unread", "urn:xmpp:archive", createChildElementBuilder(to, stanzaId));
    }

    private static IQChildElementXmlStringBuilder createChildElementBuilder(String to, String stanzaId){
        StandardExtensionElement unreadElement = new StandardExtensionElement("unread", "urn:xmpp:archive");

        IQChildElementXmlStringBuilder xmlElementBuilder = new IQChildElementXmlStringBuilder(unreadElement);
        xmlElementBuilder.attribute("sender", to);
        // A null stanzaId leaves out the messageid attribute, so the request names only the
        // sender.
        if(stanzaId != null){
            xmlElementBuilder.attribute("messageid", stanzaId);
        }
        xmlElementBuilder.rightAngleBracket();

        return xmlElementBuilder;
    }
}
