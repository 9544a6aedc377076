/*
 * Event carrying one boolean flag, isFav, fixed at construction but publicly mutable.
 */
package com.zalrivik.transhookup.transd.event;

public class FavStatusEvent {
    public boolean isFav;

    public FavStatusEvent(boolean isFav) {
        this.isFav = isFav;
    }
}
