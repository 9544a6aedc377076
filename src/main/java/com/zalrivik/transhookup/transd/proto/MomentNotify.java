/*
 * Parses a notification about a moment from JSON: the photo, the user id from "by", the avatar,
 * nickname and age, and a date multiplied by 1000; obj is read without a check, so it must not be
 * null.
 */
package com.zalrivik.transhookup.transd.proto;

import org.json.JSONObject;

public class MomentNotify {

    public String momentImage;
    public String userId;
    public String userAvatar;
    public String nickname;
    public int age;
    public long timestamp;

    public static MomentNotify fromJSON(JSONObject obj) {
        MomentNotify notify = new MomentNotify();
        notify.momentImage = obj.optString("photo");
        notify.userId = obj.optString("by");
        notify.userAvatar = obj.optString("headimg");
        notify.nickname = obj.optString("nickname");
        notify.timestamp = obj.optLong("date") * 1000;
        notify.age = obj.optInt("age");
        return notify;
    }
}
