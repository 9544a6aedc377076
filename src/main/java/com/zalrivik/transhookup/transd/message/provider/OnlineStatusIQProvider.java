/*
 * Parses an online-status IQ into an OnlineItems list of ContactOnlineStatus entries, one per user
 * element, stopping at the online-status end tag at the starting depth. The id, online and time
 * end tags set the current entry from the most recent text, and the user end tag adds the entry to
 * the result.
 */
package com.zalrivik.transhookup.transd.message.provider;

import com.zalrivik.transhookup.transd.message.packet.OnlineItems;
import com.zalrivik.transhookup.transd.proto.ContactOnlineStatus;

import java.io.IOException;

import org.jivesoftware.smack.packet.IqData;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.IqProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

//用户在线状态
public class OnlineStatusIQProvider extends IqProvider<OnlineItems> {
    @Override
    public OnlineItems parse(XmlPullParser parser, int initialDepth, IqData iqData, XmlEnvironment xmlEnvironment) throws XmlPullParserException, IOException, SmackParsingException {
        OnlineItems result = new OnlineItems(parser.getName(), parser.getNamespace());
        ContactOnlineStatus status = null;
        boolean done = false;
        String text = "";

        while(!done) {
            XmlPullParser.Event eventType = parser.next();
            switch (eventType){
                case START_ELEMENT:
                    String element = parser.getName();
                    text = "";
                    switch (element) {
                        case "user":
                            status = new ContactOnlineStatus();
                            break;
                    }
                    break;
                case TEXT_CHARACTERS:
                    text = parser.getText();
                    break;
                case END_ELEMENT:
                    element = parser.getName();
                    switch (element) {
                        case "id":
                            status.setUserId(text);
                            break;
                        case "online":
                            // Only the integer 1 means online; "0" or "2" mean offline, while
                            // empty or non-numeric text throws NumberFormatException.
                            status.setOnline(Integer.parseInt(text) == 1 ? true : false);
                            break;
                        case "time":
                            // The time text must parse as a long; empty text throws
                            // NumberFormatException, which propagates out of parse.
                            status.setLastOfflineTime(Long.parseLong(text));
                            break;
                        case "user":
                            result.add(status);
                            break;
                        case "online-status":
                            // An online-status element nested deeper than the root does not end
                            // the loop.
                            if (parser.getDepth() == initialDepth) {
                                done = true;
                            }
                            break;
                    }
                    // Text left here is cleared at the next start tag before any field reads it.
                    text = parser.getText();
                    break;
            }
        }
        return result;
    }
}
