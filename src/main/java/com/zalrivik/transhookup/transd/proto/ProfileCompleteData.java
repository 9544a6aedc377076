/*
 * Bundles a storage key with a title, option strings and an integer type, all set once through the
 * constructor.
 */
package com.zalrivik.transhookup.transd.proto;

public class ProfileCompleteData {

    public String title;
    public String[] options;
    public String key;
    public int type;

    public ProfileCompleteData(String key, String title, String[] options, int type) {
        this.key = key;
        this.title = title;
        this.options = options;
        this.type = type;
    }
}
