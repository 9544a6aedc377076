/*
 * Event carrying a single type string as a public field.
 */
package com.zalrivik.transhookup.transd.event;

public class UserFilterEvent {
    public String type;

    public UserFilterEvent(String type) {
        this.type = type;
    }
}
