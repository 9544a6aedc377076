/*
 * Event describing one incoming message: id, sender id, text, time string, int type, voice length
 * and an unlock flag, all public mutable fields.
 */
package com.zalrivik.transhookup.transd.event;

public class NewMessageEvent {
    public long messageId;
    public String fromUserId;
    public String message;
    public String time;
    public int messageType;
    public int voiceLength;
    public boolean unlock;

    /**
     * Defaults: message and time become empty strings, messageType 1, unlock false; messageId and
     * voiceLength stay 0 and fromUserId stays null.
     */
    public NewMessageEvent() {
        this.message = "";
        this.time = "";
        this.messageType = 1;
        this.unlock = false;
    }

    public NewMessageEvent(long messageId, String fromUserId, String message, String time, int msgType, int voiceLength, boolean unlock) {
        this.fromUserId = fromUserId;
        this.messageId = messageId;
        this.message = message;
        this.time = time;
        this.messageType = msgType;
        this.voiceLength = voiceLength;
        this.unlock = unlock;
    }
}
