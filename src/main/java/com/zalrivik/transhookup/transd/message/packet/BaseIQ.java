/*
 * Builds custom XMPP IQ requests whose child element XML is prepared in advance and returned
 * unchanged when Smack serializes the stanza. Subclasses pass a finished builder to the
 * three-argument constructor. send() writes the IQ directly when the shared connection is
 * authenticated, and otherwise hands it to the connection's postStanza.
 */
package com.zalrivik.transhookup.transd.message.packet;

import android.util.Log;

import com.zalrivik.transhookup.transd.message.MessageConnection;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.IQ;

public class BaseIQ extends IQ {
    private static final String TAG = "BaseIQ";

    protected BaseIQ(String childElementName, String childElementNamespace) {
        super(childElementName, childElementNamespace);
    }

    public BaseIQ(String childElementName, String childElementNamespace, IQChildElementXmlStringBuilder builder) {
        this(childElementName, childElementNamespace);

        this.builder  = builder;
    }

    protected IQChildElementXmlStringBuilder builder;
    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // The xml argument from Smack is ignored, so each subclass builder must already hold its
        // attributes and the rightAngleBracket call.
        return builder;
    }

    public void send(){
        XMPPConnection connection = MessageConnection.getInstance().getWrapperConnection();
        if(connection != null && MessageConnection.getInstance().status == MessageConnection.Status.AUTHENTICATED){
            try {
                connection.sendStanza(this);
            } catch (Exception e) {
                // A failed direct send is only logged and is not handed to postStanza.
                Log.e(TAG, "Send IQ failed: " + e.getMessage());
            }
        } else {
            MessageConnection.getInstance().postStanza(this);
        }
    }
}
