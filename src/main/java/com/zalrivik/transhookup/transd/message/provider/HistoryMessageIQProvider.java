/*
 * Parses a chat-history IQ into a HistoryMessageItems result, taking the conversation partner from
 * the root's with attribute. Each message start tag creates a Message, child end tags fill its
 * fields from the latest text, and the message end tag appends it. The loop ends at the history
 * end tag found at the starting depth. The partner id is kept for the whole parse and used to work
 * out each message's receiver.
 */
package com.zalrivik.transhookup.transd.message.provider;

import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.database.entity.Message;
import com.zalrivik.transhookup.transd.message.packet.HistoryMessageItems;
import com.zalrivik.transhookup.transd.tool.BusiLogic;
import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.GMTool;

import java.io.IOException;

import org.jivesoftware.smack.packet.IqData;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IqProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

//解析聊天记录
public class HistoryMessageIQProvider extends IqProvider<HistoryMessageItems> {
    @Override
    public HistoryMessageItems parse(XmlPullParser parser, int initialDepth, IqData iqData, XmlEnvironment xmlEnvironment) throws XmlPullParserException, IOException, SmackParsingException {
        Message message = null;
        String start_element;
        String text = "";
        boolean done = false;
        HistoryMessageItems result = new HistoryMessageItems(parser.getName(), parser.getNamespace());
        // The with attribute must be read here, while the parser still sits on the root start tag;
        // after next() the attribute lookup would refer to a different event.
        String buddyId = parser.getAttributeValue(null, "with");
        result.setWith(buddyId);

        while (!done) {
            XmlPullParser.Event eventType = parser.next();
            switch (eventType) {
                case START_ELEMENT:
                    start_element = parser.getName();
                    text = "";
                    switch (start_element) {
                        case "message":
                            message = new Message();
                            break;
                    }
                    break;
                case TEXT_CHARACTERS:
                    text = parser.getText();
                    break;
                case END_ELEMENT:
                    String end_element = parser.getName();
                    switch (end_element) {
                        case "body":
                            message.message = text;
                            break;
                        case "id":
                            if (!Common.empty(text)) {
                                message.id = Long.parseLong(text);
                            }
                            break;
                        case "sender":
                            message.sender = text;
                            // Receiver is derived from the sender: with with="42", a sender that
                            // BusiLogic.isOwner accepts gets receiver "42", and any other sender
                            // gets the local profile id.
                            message.receiver = BusiLogic.isOwner(message.sender) ? buddyId : UserInfoHolder.getInstance().getProfile().id;
                            break;
                        case "height":
                            // Empty height, width and voice values become 0 instead of failing,
                            // but non-numeric text still throws NumberFormatException out of
                            // parse.
                            message.imageHeight = Common.empty(text) ? 0 : Integer.parseInt(text);
                            break;
                        case "width":
                            message.imageWidth = Common.empty(text) ? 0 : Integer.parseInt(text);
                            break;
                        case "voice":
                            message.voiceLength = Common.empty(text) ? 0 : Integer.parseInt(text);
                            break;
                        case "msg_type":
                            // msg_type and type both set message.type, so the one closing later
                            // wins; empty text gives 1.
                            message.type = Common.empty(text) ? 1 : Integer.parseInt(text);
                            break;
                        case "type":
                            message.type = Common.empty(text) ? 1 : Integer.parseInt(text);
                            break;
                        case "time":
                            // Time text is reformatted through GMTool.formatGMTTime before it is
                            // stored, not kept as received.
                            message.time = GMTool.formatGMTTime(text);
                            break;
                        case "message":
                            // Appending at the end tag means a message is added only after all of
                            // its children have been read into it.
                            result.addMessage(message);
                            break;
                        case "history":
                            if (parser.getDepth() == initialDepth) {
                                done = true;
                            }
                            break;
                    }
                    // Whatever text is left here is cleared at the next start tag, so each
                    // element's field reads only text seen after its own start tag.
                    text = parser.getText();
                    break;
            }
        }

        return result;
    }
}
