package com.zalrivik.transhookup.transd.proto;

import java.io.Serializable;

/**
 * Pairs a Gift with an integer count. Serializing it with Java serialization also requires Gift to
 * be serializable.
 */
public class UserGiftItem implements Serializable {
    public Gift gift;
    public int count;

    public UserGiftItem(Gift gift, int count) {
        this.gift = gift;
        this.count = count;
    }
}
