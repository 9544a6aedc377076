/*
 * Event carrying one boolean, isLike, set by the constructor.
 */
package com.zalrivik.transhookup.transd.event;

public class SwipeActionEvent {
    public boolean isLike;

    public SwipeActionEvent(boolean isLike) {
        this.isLike = isLike;
    }
}
