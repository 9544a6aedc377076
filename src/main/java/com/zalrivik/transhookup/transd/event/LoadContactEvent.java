/*
 * Event carrying a single long timepoint value as a public field.
 */
package com.zalrivik.transhookup.transd.event;

public class LoadContactEvent {
    public long timepoint;

    public LoadContactEvent(long timepoint) {
        this.timepoint = timepoint;
    }
}
