/*
 * Parses a contact-list IQ into a ContactItems result by walking the XML with a pull parser until
 * the closing contact element at the starting depth. Each friend start tag creates a fresh
 * Contact, the child end tags copy the most recently read text into its fields, and the friend end
 * tag adds it to the result. The shared text variable is overwritten by each text event rather
 * than appended to, so a field sees only the latest text chunk read before its end tag.
 */
package com.zalrivik.transhookup.transd.message.provider;

import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.database.entity.Contact;
import com.zalrivik.transhookup.transd.message.packet.ContactItems;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.TimeTool;

import java.io.IOException;

import org.jivesoftware.smack.packet.IqData;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IqProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

//解析联系人
public class ContactIQProvider extends IqProvider<ContactItems> {
    /**
     * Smack calls this with the parser on the IQ child element; initialDepth is that element's
     * depth, which is how the loop recognises its own closing tag.
     */
    @Override
    public ContactItems parse(XmlPullParser parser, int initialDepth, IqData iqData, XmlEnvironment xmlEnvironment) throws XmlPullParserException, IOException, SmackParsingException {
        // Name and namespace are read here, before the first next() moves the parser off the root
        // start tag.
        ContactItems result = new ContactItems(parser.getName(), parser.getNamespace());
        Contact contact = null;
        String start_element = "";
        String text = "";
        boolean done = false;
        while (!done) {
            XmlPullParser.Event eventType = parser.next();
            switch (eventType) {
                case START_ELEMENT:
                    start_element = parser.getName();
                    text = "";
                    switch (start_element) {
                        case "friend":
                            contact = new Contact();
                            break;
                    }
                    break;
                case TEXT_CHARACTERS:
                    text = parser.getText();
                    break;
                case END_ELEMENT:
                    String end_element = parser.getName();
                    switch (end_element) {
                        case "uid":
                            // An empty uid leaves the field as it was; a non-numeric one throws
                            // NumberFormatException, which is not caught here.
                            if (!Common.empty(text)) {
                                contact.uid = Long.parseLong(text);
                            }
                            break;
                        case "headimg":
                            contact.avatar = text;
                            break;
                        case "type":
                            // Both type and msg_type write the same field, so whichever closes
                            // later wins; empty text falls back to 1.
                            contact.lastMessageType = Common.empty(text) ? 1 : Integer.parseInt(text);
                            break;
                        case "msg_type":
                            contact.lastMessageType = Common.empty(text) ? 1 : Integer.parseInt(text);
                            break;
                        case "nickname":
                            contact.nickname = text;
                            break;
                        case "vip":
                            // Only a case-insensitive "true" gives 1; "yes", "1" or empty text
                            // give 0.
                            contact.vipStatus = Boolean.parseBoolean(text) ? 1 : 0;
                            break;
                        case "time":
                            contact.lastMessageTime = TimeTool.getGMTTime(text);
                            break;
                        case "sender":
                            contact.lastMessageSender = text;
                            break;
                        case "message":
                            contact.lastMessageBody = text;
                            break;
                        case "status":
                            // When the local user is VIP every contact gets status 1 whatever the
                            // text says; otherwise empty text gives 0 and "3" gives 3.
                            contact.status = UserInfoHolder.isVip() ? 1 : (Common.empty(text) ? 0 : Integer.parseInt(text));
                            break;
                        case "date":
                            contact.matchTime = text;
                            break;
                        case "contact":
                            // A contact element closing at a deeper level does not stop the loop;
                            // only the root's own end tag does.
                            if (parser.getDepth() == initialDepth) {
                                done = true;
                            }
                            break;
                        case "friend":
                            result.addContact(contact);
                            break;
                    }
                    // Text is cleared at each start tag, so an empty element reads as "".
                    text = parser.getText();
                    break;
            }
        }

        return result;
    }
}
