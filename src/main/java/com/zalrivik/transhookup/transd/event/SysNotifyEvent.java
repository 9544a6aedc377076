/*
 * Event carrying five strings for a system notification: message text, type, and the related
 * user's uid, nickname and avatar.
 */
package com.zalrivik.transhookup.transd.event;

public class SysNotifyEvent {

    public String message;
    public String type;
    public String uid;
    public String nick;
    public String avatar;

    public SysNotifyEvent(String message, String type, String uid, String nick, String avatar) {
        this.message = message;
        this.type = type;
        this.uid = uid;
        this.nick = nick;
        this.avatar = avatar;
    }
}
