/*
 * Event carrying a single user id string, uid, as a public field.
 */
package com.zalrivik.transhookup.transd.event;

public class UnlockProfileEvent {
    public String uid;

    public UnlockProfileEvent(String uid) {
        this.uid = uid;
    }
}
