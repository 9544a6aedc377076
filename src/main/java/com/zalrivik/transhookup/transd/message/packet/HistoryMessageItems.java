/*
 * Holds a page of Message entities on an IQ, together with the peer id stored through setWith. It
 * builds no child XML.
 */
package com.zalrivik.transhookup.transd.message.packet;

import com.zalrivik.transhookup.transd.database.entity.Message;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.IQ;

public class HistoryMessageItems extends IQ {
    public HistoryMessageItems(IQ iq){
        super(iq);
    }
    public HistoryMessageItems(String childElementName, String childElementNamespace) {
        super(childElementName, childElementNamespace);
    }

    /**
     * This stays null until the first non-null addMessage, so getMessages returns null rather than
     * an empty list when nothing was added.
     */
    private List<Message> mItems;

    public void addMessage(Message object) {
        if(object == null) return;

        if(mItems == null) {
            mItems = new ArrayList<>();
        }

        mItems.add(object);
    }

    public List<Message> getMessages(){
        return mItems;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        return null;
    }

    public void setWith(String with){
        this.with = with;
    }

    public String getWith(){
        return with;
    }

    /**
     * This is plain state that is set and read only through setWith and getWith.
     */
    private String with;

}
