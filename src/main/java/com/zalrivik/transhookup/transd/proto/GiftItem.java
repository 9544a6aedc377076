/*
 * Pairs a sending user with a gift and the send time passed to the constructor.
 */
package com.zalrivik.transhookup.transd.proto;

public class GiftItem {
    public People user;
    public Gift gift;
    public long sendTime;

    public GiftItem(People user, Gift gift, long time) {
        this.gift = gift;
        this.user = user;
        sendTime = time;
    }
}
