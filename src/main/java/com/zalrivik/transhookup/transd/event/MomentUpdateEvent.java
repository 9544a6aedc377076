/*
 * Event carrying a replacement Moment object in its public newData field.
 */
package com.zalrivik.transhookup.transd.event;

import com.zalrivik.transhookup.transd.proto.Moment;

/**
 * Moment data updated
 */
public class MomentUpdateEvent {
    public Moment newData;

    public MomentUpdateEvent(Moment newData) {
        this.newData = newData;
    }
}
