/*
 * Parses a feed post from JSON into its media, author details, like and comment counts, status and
 * two sets of location data: one read from the nested author object and one from the post itself.
 * fromJSON fills the fields and uses addLiker to append each entry of the liked list. Two moments
 * are equal when their momentIds match, and hashCode uses the same id, so a moment built by
 * Moment(String) from an id alone equals a fully parsed moment with that id.
 */
package com.zalrivik.transhookup.transd.proto;

import android.util.Log;

import com.zalrivik.transhookup.transd.database.entity.City;
import com.zalrivik.transhookup.transd.database.entity.Country;
import com.zalrivik.transhookup.transd.database.entity.District;
import com.zalrivik.transhookup.transd.tool.Common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Moment {

    /**
     * Values of type_id; fromJSON treats any type other than TYPE_VIDEO as an image post.
     */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    public static final String AUTHOR = "author";
    public static final String SENDER_AVATAR = "headimg";
    public static final String CONTENT = "text";
    public static final String ID = "moment_id";
    public static final String TYPE_ID = "type_id";
    public static final String PHOTO = "photo";
    public static final String LIKE_DETAIL = "liked_list";
    public static final String LIKED = "liked";
    public static final String LIKE_COUNT = "liked_count";
    public static final String COMMENT_COUNT = "comment_count";
    public static final String CREATE_TIME = "create_time";
    public static final String CREATE_TIME_STAMP = "create_time_stamp";


    public String momentId;
    //moment 发送者属性
    public String senderId;
    public String senderAvatar;
    public String senderNick;
    public String senderBirthday;
    public int senderGender;
    public boolean isSenderVip = false;
    public String content;
    public List<String> imageList = new ArrayList<>();
    public String video;
    public String title;
    public int type;
    public String createTime;
    public long createTimeStamp;

    /**
     * addLiker fills this from liked_list, while likeCount comes separately from liked_count, so
     * the list size and the count need not agree.
     */
    public List<People> likerList = new ArrayList<>();
    public int likeCount;
    public boolean isLiked;

    public int commentCount;

    //moment 状态是否正常
    public boolean isProcessed = true;
    //moment 发送者所在位置信息
    public Country senderCountry;
    public District senderDistrict;
    public City senderCity;
    //moment 发布时设的位置信息
    public Country momentCountry;
    public District momentDistrict;
    public City momentCity;

    public static Moment fromJSON(JSONObject obj) {
        Moment moment = new Moment();
        // Empty input yields a Moment with default fields and a null momentId, not null.
        if (Common.empty(obj)) {
            return moment;
        }
        moment.momentId = obj.optString("id");
        moment.type = obj.optInt(TYPE_ID);
        // For video posts the whole PHOTO value is kept as the video; otherwise it is a
        // comma-separated list of images.
        if (moment.type == TYPE_VIDEO) {
            moment.video = obj.optString(PHOTO);
        } else {
            String photoString = obj.optString(PHOTO);
            // The isEmpty check matters because "".split(",") returns one empty string, which
            // would add a blank image; "a.jpg,b.jpg" gives two entries and "" gives none.
            String[] photos = photoString.isEmpty() ? new String[0] : photoString.split(",");
            if (!Common.empty(photos)) {
                moment.imageList.addAll(Arrays.asList(photos));
            }
        }

        JSONObject sender = obj.optJSONObject(AUTHOR);
        if (!Common.empty(sender)) {
            moment.senderId = sender.optString("_id");
            moment.senderNick = sender.optString("nickname");
            moment.senderGender = sender.optInt("sexuality");
            moment.senderBirthday = sender.optString("birthday");
            // The sender counts as VIP when is_vip is above 0; a missing key means 0, so false.
            moment.isSenderVip = (sender.optInt("is_vip", 0) > 0);
            // The avatar is set only when the key exists, so a missing key leaves null instead of
            // the empty string that optString would return.
            if (sender.has(SENDER_AVATAR)) {
                moment.senderAvatar = sender.optString(SENDER_AVATAR);
            }
            JSONObject countryObj = sender.optJSONObject("country");
            if (countryObj != null) {
                // Country gets null as its third argument, and its iso is set afterwards.
                Country country = new Country(countryObj.optInt("id"), countryObj.optString("name"), null);
                country.iso = countryObj.optString("iso");
                moment.senderCountry = country;
            }
            // The country, state and city are each set separately, so any of them may be null
            // while the others are present.
            JSONObject stateObj = sender.optJSONObject("state");
            if (stateObj != null) {
                moment.senderDistrict = new District(stateObj.optInt("id"), stateObj.optString("name"), stateObj.optInt("country_id"));
            }
            JSONObject cityObj = sender.optJSONObject("city");
            if (cityObj != null) {
                moment.senderCity = new City(cityObj.optInt("id"), cityObj.optString("name"), cityObj.optInt("state_id"));
            }
        }
        moment.content = obj.optString(CONTENT);
        moment.likeCount = obj.optInt(LIKE_COUNT, 0);
        moment.isLiked = obj.optInt(LIKED, 0) > 0;

        moment.commentCount = obj.optInt(COMMENT_COUNT, 0);
        moment.createTime = obj.optString(CREATE_TIME);
        // create_time_stamp is multiplied by 1000; a missing key gives 0.
        moment.createTimeStamp = obj.optLong(CREATE_TIME_STAMP) * 1000;

        // status defaults to 1, so a missing status counts as true; 0 or a negative value gives
        // false.
        moment.isProcessed = obj.optInt("status", 1) > 0;

        // These top-level objects describe where the post was placed and fill the moment* fields,
        // separate from the sender* fields set above.
        JSONObject countryObj = obj.optJSONObject("country");
        if (countryObj != null) {
            Country country = new Country(countryObj.optInt("id"), countryObj.optString("name"), null);
            country.iso = countryObj.optString("iso");
            moment.momentCountry = country;
        }
        JSONObject stateObj = obj.optJSONObject("state");
        if (stateObj != null) {
            moment.momentDistrict = new District(stateObj.optInt("id"), stateObj.optString("name"), stateObj.optInt("country_id"));

        }
        JSONObject cityObj = obj.optJSONObject("city");
        if (cityObj != null) {
            moment.momentCity = new City(cityObj.optInt("id"), cityObj.optString("name"), cityObj.optInt("state_id"));
        }

        JSONArray list = obj.optJSONArray(LIKE_DETAIL);
        // Any exception, such as a non-object entry that leaves item null, ends the loop and is
        // logged; likers added before it remain.
        try {
            if (!Common.empty(list))
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.optJSONObject(i);
                    // Likers get age 0, and their gender comes from sexuality, defaulting to 1
                    // when the key is missing.
                    People people = new People(item.optString("_id"), item.optString("nickname"), item.optString("headimg"), 0, item.optInt("sexuality", 1));
                    moment.addLiker(people);
                }
        } catch (Exception e) {
            Log.e("MomentObj", "Init liker array failed", e);
        }

        return moment;
    }

    public Moment() {

    }

    public Moment(String momentId) {
        this.momentId = momentId;
    }

    public void addLiker(People people) {
        likerList.add(people);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Moment))
            return false;
        return Common.isObjectEquals(((Moment) obj).momentId, momentId);
    }

    @Override
    public int hashCode() {
        return momentId != null ? momentId.hashCode() : 0;
    }

}
