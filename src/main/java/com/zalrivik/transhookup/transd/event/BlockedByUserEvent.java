/*
 * Event carrying a single user id as a public field, set by the constructor.
 */
package com.zalrivik.transhookup.transd.event;

public class BlockedByUserEvent {
    public String userId;

    public BlockedByUserEvent(String userId) {
        this.userId = userId;
    }
}
