/*
 * Parses one feedback entry from JSON into an id, user id, status, content, a title, a time and a
 * list of image strings; empty input returns null instead of an empty object.
 */
package com.zalrivik.transhookup.transd.proto;

import com.zalrivik.transhookup.transd.tool.Common;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Feedback {
    public String id;
    public long userId;
    public int status;
    public String content;
    public String title;
    public List<String> imageList = new ArrayList<>();
    public long timestamp;

    public static Feedback fromJSON(JSONObject item) {
        if (Common.empty(item))
            return null;

        Feedback feedback = new Feedback();
        feedback.id = item.optString("_id");
        feedback.status = item.optInt("status");
        feedback.userId = item.optLong("user_id");
        // Multiplied by 1000, so 12 becomes 12000; a missing add_time gives 0.
        feedback.timestamp = item.optLong("add_time") * 1000;
        feedback.content = item.optString("content");
        // The title is read from the "lables" key as it stands.
        feedback.title = item.optString("lables");
        JSONArray images = item.optJSONArray("photo");
        // Each array element is taken with optString in array order; a missing or empty "photo"
        // array leaves imageList empty.
        if (!Common.empty(images)) {
            int count = images.length();
            for (int i = 0; i < count; i++) {
                feedback.imageList.add(images.optString(i));
            }
        }
        return feedback;
    }
}
