/*
 * Event carrying the id of a moment as a public string field.
 */
package com.zalrivik.transhookup.transd.event;

/**
 * Moment deleted
 */
public class MomentDeletedEvent {

    public String momentId;

    public MomentDeletedEvent(String momentId) {
        this.momentId = momentId;
    }
}
