/*
 * Holds a list of Message entities on an IQ and builds no child XML. addLastMessage ignores null
 * entries.
 */
package com.zalrivik.transhookup.transd.message.packet;

import com.zalrivik.transhookup.transd.database.entity.Message;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.IQ;

public class LastMessageItems extends IQ {
    public LastMessageItems(IQ iq){
        super(iq);
    }
    public LastMessageItems(String childElementName, String childElementNamespace) {
        super(childElementName, childElementNamespace);
    }

    /**
     * This stays null until the first add, so getMessages returns null when no message was added.
     */
    private List<Message> mItems;

    public void addLastMessage(Message object) {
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

}
