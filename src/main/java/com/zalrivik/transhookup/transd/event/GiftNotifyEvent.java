/*
 * Event pairing the sending People record with the Gift it sent; both are public fields set by the
 * constructor.
 */
package com.zalrivik.transhookup.transd.event;

import com.zalrivik.transhookup.transd.proto.Gift;
import com.zalrivik.transhookup.transd.proto.People;

public class GiftNotifyEvent {
    public People sender;
    public Gift gift;

    public GiftNotifyEvent(People sender, Gift gift) {
        this.sender = sender;
        this.gift = gift;
    }
}
