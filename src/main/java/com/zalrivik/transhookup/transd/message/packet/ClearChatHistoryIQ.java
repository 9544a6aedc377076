/*
 * Builds an IQ that asks the archive service to clear the stored history with one peer. It uses a
 * history element in urn:xmpp:archive with the peer in the with attribute and clear="1". Callers
 * use create(to) and then the inherited send().
 */
package com.zalrivik.transhookup.transd.message.packet;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.StandardExtensionElement;

public class ClearChatHistoryIQ extends BaseIQ {

    protected ClearChatHistoryIQ(String childElementName, String childElementNamespace, IQChildElementXmlStringBuilder builder) {
        super(childElementName, childElementNamespace, builder);
    }

    public static ClearChatHistoryIQ create(String to){
        return new ClearChatHistoryIQ("history", "urn:xmpp:archive", createChildElementBuilder(to));
    }

    private static IQChildElementXmlStringBuilder createChildElementBuilder(String to){
        StandardExtensionElement historyElement = new StandardExtensionElement("history", "urn:xmpp:archive");

        IQChildElementXmlStringBuilder xmlElementBuilder = new IQChildElementXmlStringBuilder(historyElement);
        xmlElementBuilder.attribute("with", to);
        xmlElementBuilder.attribute("clear", "1");
        // This closes the opening tag, so both attributes must be added before it.
        xmlElementBuilder.rightAngleBracket();

        return xmlElementBuilder;
    }
}
