/*
 * Parses one comment on a moment from JSON, including the sender's details and an optional at_user
 * parsed through People.fromJSON. Two comments are equal when the content, sender id and moment id
 * all match, and hashCode mixes the same three fields in that order.
 */
package com.zalrivik.transhookup.transd.proto;

import com.zalrivik.transhookup.transd.tool.Common;

import org.json.JSONObject;

public class MomentComment {

    public String content;
    public String momentId;
    public String senderNick;
    public long sendTime;
    public String senderId;
    public String senderAvatar;
    public int senderGender;
    public People atUser;

    /**
     * There is no empty check here, so object must not be null; missing keys give empty strings or
     * 0.
     */
    public static MomentComment fromJSON(JSONObject object) {
        MomentComment comment = new MomentComment();
        comment.momentId = object.optString("moment_id");
        comment.content = object.optString("content");
        // add_time is multiplied by 1000, so 12 becomes 12000.
        comment.sendTime = object.optLong("add_time") * 1000;
        comment.senderId = object.optString("by");
        comment.senderNick = object.optString("nickname");
        comment.senderAvatar = object.optString("headimg");
        comment.senderGender = object.optInt("sexuality");
        // atUser is only set when "at_user" holds an object, and otherwise stays null.
        if (object.optJSONObject("at_user") != null) {
            comment.atUser = People.fromJSON(object.optJSONObject("at_user"));
        }
        return comment;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MomentComment) {
            MomentComment comment = (MomentComment) obj;
            return Common.isObjectEquals(content, comment.content)
                    && Common.isObjectEquals(senderId, comment.senderId)
                    && Common.isObjectEquals(momentId, comment.momentId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the multiply-by-31 pattern over content, senderId and momentId, with 0 for any null
        // field, matching the fields that equals compares.
        int result = content != null ? content.hashCode() : 0;
        result = 31 * result + (senderId != null ? senderId.hashCode() : 0);
        result = 31 * result + (momentId != null ? momentId.hashCode() : 0);
        return result;
    }
}
