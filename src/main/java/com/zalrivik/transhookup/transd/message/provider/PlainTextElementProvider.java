/*
 * Parses an extension element into a StandardExtensionElement that keeps only its name, namespace
 * and text; attributes and child element names are not copied. At every end tag the builder text
 * is replaced with the latest text seen. The loop stops at the end tag found at the starting
 * depth.
 */
package com.zalrivik.transhookup.transd.message.provider;

import java.io.IOException;

import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.parsing.SmackParsingException;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

//没有element tag的元素
public class PlainTextElementProvider extends ExtensionElementProvider<StandardExtensionElement> {
    @Override
    public StandardExtensionElement parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment) throws XmlPullParserException, IOException, SmackParsingException {
        boolean done = false;
        String text = "";
        StandardExtensionElement.Builder builder = StandardExtensionElement.builder(parser.getName(), parser.getNamespace());
        while (!done) {
            XmlPullParser.Event eventType = parser.next();
            switch (eventType) {
                case TEXT_CHARACTERS:
                    text = parser.getText();
                    break;
                case END_ELEMENT:
                    // Text is not cleared at start tags, so <x>a<y>b</y></x> yields "b" and
                    // <x>a<y>b</y>c</x> yields "c".
                    builder.setText(text);
                    if (parser.getDepth() == initialDepth) {
                        done = true;
                    }
                    break;
            }
        }
        return builder.build();
    }
}
