package com.zalrivik.transhookup.transd.proto;

/**
 * One profile row: a title and its text.
 */
public class KeyValue {
    public String key;
    public String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
