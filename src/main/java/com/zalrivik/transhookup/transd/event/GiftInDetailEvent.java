/*
 * Event with no data; its explicit empty constructor adds nothing beyond the default.
 */
package com.zalrivik.transhookup.transd.event;

public class GiftInDetailEvent {

    public GiftInDetailEvent() {

    }
}
