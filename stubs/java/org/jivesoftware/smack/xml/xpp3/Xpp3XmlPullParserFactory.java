package org.jivesoftware.smack.xml.xpp3;

import org.jivesoftware.smack.xml.XmlPullParserException;
import org.jivesoftware.smack.xml.XmlPullParserFactory;
import javax.xml.namespace.QName;
import java.io.IOException;
import java.io.Reader;

// Stand-in for smack-xmlparser-xpp3 (the XML parser Smack uses on Android; not served here): Smack's parser
// interface over the platform's org.xmlpull parser (KXmlParser), as on a device.
public class Xpp3XmlPullParserFactory implements XmlPullParserFactory {
    public org.jivesoftware.smack.xml.XmlPullParser newXmlPullParser(Reader r) throws XmlPullParserException {
        try {
            org.xmlpull.v1.XmlPullParser p = new com.android.org.kxml2.io.KXmlParser();
            p.setFeature(org.xmlpull.v1.XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            p.setInput(r);
            return new P(p);
        } catch (org.xmlpull.v1.XmlPullParserException e) { throw new XmlPullParserException(e); }
    }

    static class P implements org.jivesoftware.smack.xml.XmlPullParser {
        final org.xmlpull.v1.XmlPullParser p;
        P(org.xmlpull.v1.XmlPullParser p) { this.p = p; }
        static XmlPullParserException x(Exception e) { return new XmlPullParserException(e); }
        public Object getProperty(String n) { return p.getProperty(n); }
        public String getInputEncoding() { return p.getInputEncoding(); }
        public int getNamespaceCount() throws XmlPullParserException { try { return p.getNamespaceCount(p.getDepth()); } catch (org.xmlpull.v1.XmlPullParserException e) { throw x(e); } }
        public String getNamespacePrefix(int i) throws XmlPullParserException { try { return p.getNamespacePrefix(i); } catch (org.xmlpull.v1.XmlPullParserException e) { throw x(e); } }
        public String getNamespaceUri(int i) throws XmlPullParserException { try { return p.getNamespaceUri(i); } catch (org.xmlpull.v1.XmlPullParserException e) { throw x(e); } }
        public String getNamespace(String prefix) { return p.getNamespace(prefix); }
        public int getDepth() { return p.getDepth(); }
        public String getPositionDescription() { return p.getPositionDescription(); }
        public int getLineNumber() { return p.getLineNumber(); }
        public int getColumnNumber() { return p.getColumnNumber(); }
        public boolean isWhiteSpace() throws XmlPullParserException { try { return p.isWhitespace(); } catch (org.xmlpull.v1.XmlPullParserException e) { throw x(e); } }
        public String getText() { return p.getText(); }
        public String getNamespace() { return p.getNamespace(); }
        public String getName() { return p.getName(); }
        public QName getQName() { String pre = p.getPrefix(); return new QName(p.getNamespace(), p.getName(), pre == null ? "" : pre); }
        public String getPrefix() { return p.getPrefix(); }
        public int getAttributeCount() { return p.getAttributeCount(); }
        public String getAttributeNamespace(int i) { return p.getAttributeNamespace(i); }
        public String getAttributeName(int i) { return p.getAttributeName(i); }
        public QName getAttributeQName(int i) { String pre = p.getAttributePrefix(i); return new QName(p.getAttributeNamespace(i), p.getAttributeName(i), pre == null ? "" : pre); }
        public String getAttributePrefix(int i) { return p.getAttributePrefix(i); }
        public String getAttributeType(int i) { return p.getAttributeType(i); }
        public String getAttributeValue(int i) { return p.getAttributeValue(i); }
        public String getAttributeValue(String ns, String n) { return p.getAttributeValue(ns, n); }
        static Event map(int t) {
            switch (t) {
                case org.xmlpull.v1.XmlPullParser.START_DOCUMENT: return Event.START_DOCUMENT;
                case org.xmlpull.v1.XmlPullParser.END_DOCUMENT: return Event.END_DOCUMENT;
                case org.xmlpull.v1.XmlPullParser.START_TAG: return Event.START_ELEMENT;
                case org.xmlpull.v1.XmlPullParser.END_TAG: return Event.END_ELEMENT;
                case org.xmlpull.v1.XmlPullParser.TEXT: return Event.TEXT_CHARACTERS;
                case org.xmlpull.v1.XmlPullParser.PROCESSING_INSTRUCTION: return Event.PROCESSING_INSTRUCTION;
                case org.xmlpull.v1.XmlPullParser.COMMENT: return Event.COMMENT;
                case org.xmlpull.v1.XmlPullParser.IGNORABLE_WHITESPACE: return Event.IGNORABLE_WHITESPACE;
                case org.xmlpull.v1.XmlPullParser.ENTITY_REF: return Event.ENTITY_REFERENCE;
                default: return Event.OTHER;
            }
        }
        public Event getEventType() throws XmlPullParserException { try { return map(p.getEventType()); } catch (org.xmlpull.v1.XmlPullParserException e) { throw x(e); } }
        public Event next() throws IOException, XmlPullParserException { try { return map(p.next()); } catch (org.xmlpull.v1.XmlPullParserException e) { throw x(e); } }
        public String nextText() throws IOException, XmlPullParserException { try { return p.nextText(); } catch (org.xmlpull.v1.XmlPullParserException e) { throw x(e); } }
        public TagEvent nextTag() throws IOException, XmlPullParserException { try { return p.nextTag() == org.xmlpull.v1.XmlPullParser.START_TAG ? TagEvent.START_ELEMENT : TagEvent.END_ELEMENT; } catch (org.xmlpull.v1.XmlPullParserException e) { throw x(e); } }
        public boolean supportsRoundtrip() { return false; }
    }
}
