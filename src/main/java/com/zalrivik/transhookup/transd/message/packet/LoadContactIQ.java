/*
 * Builds an IQ that requests one page of contacts with a contact element in urn:xmpp:friendship.
 * The page size comes from MessageService.NUM_CONTACT_PER_PAGE. A timepoint attribute is added
 * only when a non-empty value is passed.
 */
package com.zalrivik.transhookup.transd.message.packet;

import com.zalrivik.transhookup.transd.message.MessageService;
import com.zalrivik.transhookup.transd.tool.Common;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.StandardExtensionElement;

public class LoadContactIQ extends BaseIQ {
    public LoadContactIQ(String childElementName, String childElementNamespace, IQChildElementXmlStringBuilder builder) {
        super(childElementName, childElementNamespace, builder);
    }

    public static LoadContactIQ create(String timepoint){
        return new LoadContactIQ("contact", "urn:xmpp:friendship", createChildElementBuilder(timepoint));
    }

    private static IQChildElementXmlStringBuilder createChildElementBuilder(String timepoint){
        StandardExtensionElement contactElement = new StandardExtensionElement("contact", "urn:xmpp:friendship");

        IQChildElementXmlStringBuilder xmlElementBuilder = new IQChildElementXmlStringBuilder(contactElement);
        if(!Common.empty(timepoint)) {
            xmlElementBuilder.attribute("timepoint", timepoint);
        }
        // The page size is converted with String.valueOf before it is written as the num
        // attribute.
        xmlElementBuilder.attribute("num", String.valueOf(MessageService.NUM_CONTACT_PER_PAGE));
        xmlElementBuilder.rightAngleBracket();

        return xmlElementBuilder;
    }
}
