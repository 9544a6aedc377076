/*
 * Models one chat message with numeric type codes and an equality rule that prefers database ids
 * and otherwise matches on content and time.
 */
package com.zalrivik.transhookup.transd.database.entity;

import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.TimeTool;

public class Message {
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_PHOTO = 2;
    public static final int TYPE_VOICE = 3;
    public static final int TYPE_HI = 4;
    public static final int TYPE_VIDEO = 5;
    public static final int TYPE_LOCATION = 6;

    public int isRead;//是否已读
    public long id;
    public String sender;
    public String receiver;
    public int type = TYPE_TEXT;
    public String message;
    public String time;
    public String stanzaId;
    public int voiceLength;
    public int imageWidth;
    public int imageHeight;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Message)) {
            return false;
        }

        Message compare = (Message) obj;

        // Ids decide equality only when both are positive; for example, a stored message with id 7
        // and a copy with id 0 fall through to the content comparison.
        if ((this.id > 0 && compare.id > 0)) {
            return this.id == compare.id;
        }

        // Sender, receiver and body must all match, and the two time strings are passed to
        // TimeTool.isInTimeInterval with 15000.
        return Common.isObjectEquals(sender, compare.sender)
                && Common.isObjectEquals(receiver, compare.receiver)
                && Common.isObjectEquals(message, compare.message)
                && TimeTool.isInTimeInterval(time, compare.time, 15000);
    }
}
