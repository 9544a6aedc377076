/*
 * Event carrying a single user id as a public field, set by the constructor.
 */
package com.zalrivik.transhookup.transd.event;

public class DeletedByUserEvent {
    public String userId;

    public DeletedByUserEvent(String userId) {
        this.userId = userId;
    }
}
