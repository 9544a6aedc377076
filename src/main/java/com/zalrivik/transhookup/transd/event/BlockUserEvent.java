/*
 * Event carrying a single user id as a public field, set by the constructor.
 */
package com.zalrivik.transhookup.transd.event;

public class BlockUserEvent {
    public String userId;

    public BlockUserEvent(String userId) {
        this.userId = userId;
    }
}
