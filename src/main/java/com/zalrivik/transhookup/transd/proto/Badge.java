/*
 * Holds unread counts per feature. initData fills them all at once from a JSON object, and
 * setValue sets one at a time by a numeric TYPE_ code. The string constants are the JSON keys and
 * the TYPE_ constants are the codes. clear resets every count to zero, and getNewLinkCount sums
 * three of them.
 */
package com.zalrivik.transhookup.transd.proto;

import com.zalrivik.transhookup.transd.tool.Common;

import org.json.JSONObject;

/**
 * 未读推送数量组件
 *
 */
public class Badge {

    public static final String MATCH = "match";
    public static final String LIKE = "likeme";
    public static final String MOMENT = "moment";
    public static final String FAV = "fav";
    public static final String VIEW = "viewedme";
    public static final String MESSAGE = "message";
    public static final String NOTIFICATION = "notification";
    public static final int TYPE_MATCH = 3;
    public static final int TYPE_MESSAGE = 1;
    public static final int TYPE_MOMENT = 2;
    public static final int TYPE_LIKE_ME = 5;
    public static final int TYPE_FAV = 7;
    public static final int TYPE_VIEWED_ME = 8;
    public static final int TYPE_NOTIFICATION = 12;
    public static final int TYPE_GIFT = 9;

    public int newMatchCount;
    public int newLikeMeCount;
    public int newMomentCount;
    public int newFavCount;
    public int newVisitorCount;
    public int newNotificationCount;

    /**
     * Only the fav, like-me and visitor counts are summed, so 2 + 3 + 1 gives 6; the match, moment
     * and notification counts are left out.
     */
    public int getNewLinkCount() {
        return newFavCount + newLikeMeCount + newVisitorCount;
    }

    public void clear() {
        newMatchCount = 0;
        newLikeMeCount = 0;
        newMomentCount = 0;
        newFavCount = 0;
        newVisitorCount = 0;
        newNotificationCount = 0;
    }

    /**
     * 设置某个功能的未读数量
     */
    public void setValue(int type, int count) {
        // The switch has no default, so a type with no case leaves every count unchanged.
        switch (type) {
            case TYPE_MATCH:
                newMatchCount = count;
                break;
            case TYPE_LIKE_ME:
                newLikeMeCount = count;
                break;
            case TYPE_MOMENT:
                newMomentCount = count;
                break;
            case TYPE_FAV:
                newFavCount = count;
                break;
            case TYPE_VIEWED_ME:
                newVisitorCount = count;
                break;
            case TYPE_NOTIFICATION:
                newNotificationCount = count;
                break;
        }
    }

    /**
     * 从JSON数据初始化
     */
    public static Badge initData(JSONObject data) {
        Badge badge = new Badge();
        // Empty input gives an all-zero badge rather than null, so callers can read the counts
        // without a null check.
        if (Common.empty(data)) {
            return badge;
        }
        // Each missing key falls back to 0.
        badge.newMatchCount = data.optInt(MATCH, 0);
        badge.newLikeMeCount = data.optInt(LIKE, 0);
        badge.newMomentCount = data.optInt(MOMENT, 0);
        badge.newFavCount = data.optInt(FAV, 0);
        badge.newVisitorCount = data.optInt(VIEW, 0);
        badge.newNotificationCount = data.optInt(NOTIFICATION, 0);
        return badge;
    }
}
