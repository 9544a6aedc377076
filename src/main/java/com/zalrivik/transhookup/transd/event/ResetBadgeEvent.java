/*
 * Event carrying one int type code as a public field.
 */
package com.zalrivik.transhookup.transd.event;

public class ResetBadgeEvent {
    public int type;

    public ResetBadgeEvent(int type) {
        this.type = type;
    }
}
