/*
 * Event wrapping one Contact entity; the no-argument constructor leaves contact null, so receivers
 * must handle a missing contact.
 */
package com.zalrivik.transhookup.transd.event;

import com.zalrivik.transhookup.transd.database.entity.Contact;

public class ContactUpdateEvent {
    public Contact contact;

    public ContactUpdateEvent() {

    }

    public ContactUpdateEvent(Contact contact) {
        this.contact = contact;
    }
}
