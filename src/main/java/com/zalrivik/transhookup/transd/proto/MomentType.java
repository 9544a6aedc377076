/*
 * Lists four moment kinds, each carrying a lowercase string that getName returns.
 */
package com.zalrivik.transhookup.transd.proto;

public enum MomentType {

    NEW("new"),
    VERIFIED("verified"),
    HOT("hot"),
    FAV("fav");

    private String name;

    MomentType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
