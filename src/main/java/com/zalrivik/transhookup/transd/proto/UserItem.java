package com.zalrivik.transhookup.transd.proto;

/**
 * Pairs a People object with a long time value, both set by the constructor.
 */
public class UserItem {

    public People people;
    public long time;


    public UserItem(long time, People people) {
        this.time = time;
        this.people = people;
    }
}
