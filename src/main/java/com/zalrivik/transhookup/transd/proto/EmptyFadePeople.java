package com.zalrivik.transhookup.transd.proto;

public class EmptyFadePeople extends People {
    public EmptyFadePeople() {
        // The id is fixed, so equals treats every EmptyFadePeople as the same person.
        id = "EmptyFade";
    }
}
