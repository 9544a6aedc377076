/*
 * Event bundling the Activity it was raised from with a target user's id, nickname, avatar and an
 * int gender code, all set together by the one constructor and left as public mutable fields.
 */
package com.zalrivik.transhookup.transd.event;

import android.app.Activity;

public class GiftEvent {

    public Activity activity;
    public String userId;
    public String nickname;
    public String avatar;
    public int gender;

    public GiftEvent(Activity activity, String userId, String nickname, String avatar, int gender) {
        this.activity = activity;
        this.userId = userId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.gender = gender;
    }
}
