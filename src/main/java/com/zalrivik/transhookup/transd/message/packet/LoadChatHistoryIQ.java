/*
 * Builds an IQ that requests one page of archived chat history with a peer, using a history
 * element in urn:xmpp:archive. The page size comes from MessageService.NUM_MESSAGE_PER_PAGE. An
 * optional timepoint attribute is added only when one is supplied. Callers use create(to,
 * timepoint) and then the inherited send().
 */
package com.zalrivik.transhookup.transd.message.packet;

import com.zalrivik.transhookup.transd.message.MessageService;
import com.zalrivik.transhookup.transd.tool.Common;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.StandardExtensionElement;

public class LoadChatHistoryIQ extends BaseIQ {
    public LoadChatHistoryIQ(String childElementName, String childElementNamespace, IQChildElementXmlStringBuilder builder) {
        super(childElementName, childElementNamespace, builder);
    }

    public static LoadChatHistoryIQ create(String to, String timepoint){
        return new LoadChatHistoryIQ("history", "urn:xmpp:archive", createChildElementBuilder(to, timepoint));
    }

    private static IQChildElementXmlStringBuilder createChildElementBuilder(String to, String timepoint){
        StandardExtensionElement historyElement = new StandardExtensionElement("history", "urn:xmpp:archive");

        IQChildElementXmlStringBuilder xmlElementBuilder = new IQChildElementXmlStringBuilder(historyElement);
        xmlElementBuilder.attribute("with", to);
        xmlElementBuilder.attribute("count", MessageService.NUM_MESSAGE_PER_PAGE);
        // When Common.empty reports the timepoint as empty, the attribute is left out entirely
        // instead of being sent blank.
        if(!Common.empty(timepoint)) {
            xmlElementBuilder.attribute("timepoint", timepoint);
        }
        xmlElementBuilder.rightAngleBracket();

        return xmlElementBuilder;
    }
}
