/*
 * Holds a list of Contact entities on an IQ. addContact ignores null, and getContacts returns the
 * live list, so callers see any later additions.
 */
package com.zalrivik.transhookup.transd.message.packet;

import com.zalrivik.transhookup.transd.database.entity.Contact;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.IQ;

public class ContactItems extends IQ {
    public ContactItems(String childElementName, String childElementNamespace) {
        super(childElementName, childElementNamespace);
    }
    public ContactItems(IQ iq){
        super(iq);
    }

    private List<Contact> mItems = new ArrayList<>();

    public void addContact(Contact object) {
        if(object == null) return;

        if(mItems == null) {
            mItems = new ArrayList<>();
        }

        mItems.add(object);
    }

    public List<Contact> getContacts(){
        return mItems;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // No child element builder is returned, so the class only holds data and has no XML of its
        // own.
        return null;
    }
}
