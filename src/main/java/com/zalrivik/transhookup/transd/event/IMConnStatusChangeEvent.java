/*
 * Event reporting a MessageConnection.Status together with an int code; both are required by the
 * constructor, so an instance always has the two set.
 */
package com.zalrivik.transhookup.transd.event;

import com.zalrivik.transhookup.transd.message.MessageConnection;

/**
 * Notify message connection status change
 */
public class IMConnStatusChangeEvent {
    public MessageConnection.Status newStatus;
    public int code;

    public IMConnStatusChangeEvent(MessageConnection.Status newStatus, int code) {
        this.newStatus = newStatus;
        this.code = code;
    }
}
