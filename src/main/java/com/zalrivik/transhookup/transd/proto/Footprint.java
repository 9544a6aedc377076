/*
 * Holds totals and counts that setData reads from JSON and clear sets to zero; AdsFadePeople reads
 * visitorCount and likeMeCount from it.
 */
package com.zalrivik.transhookup.transd.proto;

import org.json.JSONObject;

public class Footprint {

    public int matchSumCount;
    public int visitorCount;
    public int likeMeCount;
    public int likeSumCount;
    public int favSumCount;
    public int giftCount;

    /**
     * data must not be null; a missing key sets its field to 0, which overwrites any earlier
     * value.
     */
    public void setData(JSONObject data) {
        matchSumCount = data.optInt("matched_num", 0);
        favSumCount = data.optInt("fav_num", 0);
        likeSumCount = data.optInt("liked_num", 0);
        visitorCount = data.optInt("viewed_me_num", 0);
        likeMeCount = data.optInt("liked_me_num", 0);
        giftCount = data.optInt("gift_count", 0);
    }

    public void clear() {
        matchSumCount = 0;
        likeSumCount = 0;
        favSumCount = 0;
        visitorCount = 0;
        likeMeCount = 0;
        giftCount = 0;
    }
}
