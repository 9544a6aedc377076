/*
 * Parses one reply to a feedback entry from JSON into a sender id, content, time and image
 * strings; empty input returns null rather than an empty reply.
 */
package com.zalrivik.transhookup.transd.proto;

import com.zalrivik.transhookup.transd.tool.Common;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedbackReply {
    public long senderId;
    public String replyContent;
    public ArrayList<String> replyImageList = new ArrayList<>();
    public long replyTime;

    public static FeedbackReply fromJSON(JSONObject obj) {
        if (Common.empty(obj))
            return null;
        FeedbackReply reply = new FeedbackReply();
        reply.senderId = obj.optLong("user_id");
        // The "time" value is multiplied by 1000; a missing key gives 0.
        reply.replyTime = obj.optLong("time") * 1000;
        reply.replyContent = obj.optString("content");
        JSONArray images = obj.optJSONArray("photo");
        // Images are added in array order; without a "photo" array the list stays empty.
        if (!Common.empty(images)) {
            int count = images.length();
            for (int i = 0; i < count; i++) {
                reply.replyImageList.add(images.optString(i));
            }
        }
        return reply;
    }
}
