/*
 * Parses a last-message IQ into a LastMessageItems result, one Message per last_message element,
 * finishing at the lastmsg end tag at the starting depth. Child end tags fill the current Message
 * from the latest text. userId and senderId carry values across sibling children so the receiver
 * can be settled in either arrival order of userid and sender. Both are cleared when each
 * last_message closes.
 */
package com.zalrivik.transhookup.transd.message.provider;

import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.database.entity.Message;
import com.zalrivik.transhookup.transd.message.packet.LastMessageItems;
import com.zalrivik.transhookup.transd.tool.Common;

import java.io.IOException;

import org.jivesoftware.smack.packet.IqData;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IqProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * 解析联系人的最后一条消息
 */
public class LastMessageIQProvider extends IqProvider<LastMessageItems> {

    @Override
    public LastMessageItems parse(XmlPullParser parser, int initialDepth, IqData iqData, XmlEnvironment xmlEnvironment) throws XmlPullParserException, IOException, SmackParsingException {
        LastMessageItems result = new LastMessageItems(parser.getName(), parser.getNamespace());
        Message message = null;
        String text = "", userId = "", senderId = "";
        boolean done = false;
        while (!done) {
            XmlPullParser.Event eventType = parser.next();
            switch (eventType) {
                case START_ELEMENT:
                    String element = parser.getName();
                    text = "";
                    switch (element) {
                        case "last_message":
                            message = new Message();
                            break;
                    }
                    break;
                case TEXT_CHARACTERS:
                    text = parser.getText();
                    break;
                case END_ELEMENT:
                    element = parser.getName();
                    switch (element) {
                        case "userid":
                            // If sender was already read and differs from this user id, that user
                            // is the receiver. With local id "7": sender "7" then userid "9" gives
                            // receiver "9"; sender "9" then userid "9" keeps the receiver "7" set
                            // at the sender tag.
                            if (!Common.empty(senderId) && !senderId.equals(text))
                                message.receiver = text;
                            userId = text;
                            break;
                        case "id":
                            if (!Common.empty(text)) {
                                message.id = Long.valueOf(text);
                            }
                            break;
                        case "sender":
                            message.sender = text;
                            // A sender equal to the local profile id takes the stored userid as
                            // receiver if userid came first; any other sender makes the local user
                            // the receiver. Example: userid "9" then sender "7" gives receiver
                            // "9".
                            if (text.equals(UserInfoHolder.getInstance().getProfile().id)) {
                                if (!Common.empty(userId)) {
                                    message.receiver = userId;
                                }
                            } else {
                                message.receiver = UserInfoHolder.getInstance().getProfile().id;
                            }
                            senderId = text;
                            break;
                        case "time":
                            // Time is stored exactly as received, with no reformatting.
                            message.time = text;
                            break;
                        case "message":
                            // Here message is a child holding the body text; only last_message
                            // starts a new Message object.
                            message.message = text;
                            break;
                        case "last_message":
                            result.addLastMessage(message);
                            // Clearing these keeps the next item from inheriting this item's
                            // userid or sender when deciding its receiver.
                            text = "";
                            userId = "";
                            senderId = "";
                            break;
                        case "lastmsg":
                            if (parser.getDepth() == initialDepth) {
                                done = true;
                            }
                            break;
                    }
                    text = parser.getText();
                    break;
            }
        }
        return result;
    }

}
