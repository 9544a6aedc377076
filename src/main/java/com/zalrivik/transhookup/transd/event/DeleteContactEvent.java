/*
 * Event carrying the Contact entity it applies to, set through its only constructor.
 */
package com.zalrivik.transhookup.transd.event;

import com.zalrivik.transhookup.transd.database.entity.Contact;

public class DeleteContactEvent {
    public Contact contact;

    public DeleteContactEvent(Contact contact) {
        this.contact = contact;
    }
}
