/*
 * Holds one event parsed from JSON: sender id, name and avatar, content, type and time. Two events
 * are equal when both the sender id and the content match, and hashCode combines the same two
 * fields so the two methods stay consistent.
 */
package com.zalrivik.transhookup.transd.proto;

import com.zalrivik.transhookup.transd.tool.Common;

import org.json.JSONObject;

public class Event {

    public String content;
    public String fromId;
    public String fromUsername;
    public String fromHeadImage;
    public String type;
    public long time;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Event) {
            return Common.isObjectEquals(fromId, ((Event) obj).fromId)
                    && Common.isObjectEquals(content, ((Event) obj).content);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = fromId != null ? fromId.hashCode() : 0;
        result = 31 * result + (content != null ? content.hashCode() : 0);
        return result;
    }

    public static Event fromJSON(JSONObject data) {
        Event event = new Event();
        if (Common.empty(data))
            return event;

        // The value is multiplied by 1000, so 1500 becomes 1500000; a missing add_time gives 0.
        event.time = data.optLong("add_time") * 1000;
        event.content = data.optString("content");
        event.type = data.optString("type");
        JSONObject sender = data.optJSONObject("user");
        // With a nested "user" object, the sender's id, nickname and avatar come from it;
        // otherwise only the id is read from "by", and the name and avatar stay null.
        if (!Common.empty(sender)) {
            event.fromId = sender.optString("uid");
            event.fromUsername = sender.optString("nickname");
            event.fromHeadImage = sender.optString("headimg");
        } else {
            event.fromId = data.optString("by");
        }
        return event;
    }

}
