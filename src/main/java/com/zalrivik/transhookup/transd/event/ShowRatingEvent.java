/*
 * Event carrying an optional unlockUid; the no-argument constructor sets it to an empty string
 * instead of null.
 */
package com.zalrivik.transhookup.transd.event;

public class ShowRatingEvent {
    public String unlockUid;

    public ShowRatingEvent() {
        this.unlockUid = "";
    }

    public ShowRatingEvent(String unlockUid) {
        this.unlockUid = unlockUid;
    }
}
