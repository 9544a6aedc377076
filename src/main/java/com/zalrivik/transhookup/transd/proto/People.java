/*
 * Holds a user's profile together with relationship flags, counters, position, recent moment
 * photos and gifts. It is built from JSON by fromJSON or copied from a Profile by fromProfile.
 * fromJSON lets ProfileHelper.initProfileData fill the inherited Profile fields first and then
 * reads the extra keys, building UserGiftItem entries through Gift.fromType. equals and hashCode
 * both rest on id alone, so two objects with the same id count as the same person whatever their
 * other fields hold.
 */
package com.zalrivik.transhookup.transd.proto;

import com.zalrivik.transhookup.transd.tool.Common;
import com.zalrivik.transhookup.transd.tool.ProfileHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class People extends Profile implements Serializable {

    public static final String AGE = "age";
    public static final String LAST_LOGIN = "last_login_time";
    public static final String WINKED = "is_winked";
    public static final String BLOCKED = "is_block";
    public static final String BLOCK_ME = "is_blocked";
    private static final long serialVersionUID = 2004795456671L;

    public int age;
    public long addTime;

    public boolean isFavd = false;
    public boolean isBlocked = false;
    public boolean isBlockMe = false;
    public boolean isWinked = false;
    public boolean isLiked = false;
    public double distance;
    public long lastLoginTime;
    public List<String> momentList = new ArrayList<>();
    public int albumCount;
    public int momentCount;
    public List<UserGiftItem> giftList = new ArrayList<>();
    public int giftCount;
    public boolean isLikeMe;



    public double posLon;
    public double posLat;

    /**
     * data must not be null; the inherited fields are filled before the keys below are read.
     */
    public static People fromJSON(JSONObject data) {
        People people = new People();
        ProfileHelper.initProfileData(people, data);
        // age is only overwritten when the key exists; otherwise it stays 0.
        if (data.has(AGE)) people.age = (data.optInt(AGE));
        people.distance = (data.optDouble("distance", 0.0D));
        // favd and is_liked must equal exactly 1, while the block and wink flags accept any value
        // above 0, so favd 2 gives false but is_block 2 gives true.
        people.isFavd = (data.optInt("favd", 0) == 1);
        people.isLiked = (data.optInt("is_liked", 0) == 1);
        people.isBlocked = (data.optInt(BLOCKED, 0) > 0);
        people.isBlockMe = (data.optInt(BLOCK_ME, 0) > 0);
        people.lastLoginTime = (data.optLong(LAST_LOGIN, 0));
        people.isWinked = (data.optInt(WINKED, 0) > 0);
        people.albumCount = data.optInt("album_count");
        people.momentCount = data.optInt("moment");
        JSONArray position = data.optJSONArray("position");
        // Read only when the array has exactly two entries, longitude first and latitude second;
        // otherwise both stay 0.0.
        if (position != null && position.length() == 2){
            people.posLon  = position.optDouble(0);
            people.posLat = position.optDouble(1);
        }
        JSONArray moments = data.optJSONArray("l_moment");
        if (!Common.empty(moments)) {
            for (int i = 0; i < moments.length(); i++) {
                // At most the first three moment photos are kept, so a five-entry l_moment adds
                // three strings.
                if (i >= 3) break;
                JSONObject item = moments.optJSONObject(i);
                people.momentList.add(item.optString("photo"));
            }
        }

        // Each key is a gift type code and its value is a count, and giftCount adds up the counts,
        // so {"1":2,"3":1} gives giftCount 3 and two UserGiftItem entries. Keys must parse as
        // integers within Gift.fromType's range, or parseInt or fromType throws.
        JSONObject gifts = data.optJSONObject("gift");
        if (gifts != null && gifts.length() > 0) {
            Iterator<String> it = gifts.keys();
            while (it.hasNext()) {
                String key = it.next();
                int count = gifts.optInt(key);
                people.giftCount += count;
                people.giftList.add(new UserGiftItem(Gift.fromType(Integer.parseInt(key)), count));
            }
        }
        return people;

    }

    /**
     * Copies the listed Profile fields; the album lists are new ArrayLists, so adding or removing
     * items does not change the profile's lists, though the elements are shared. Fields found only
     * in People, such as age, the flags and the counters, keep their defaults.
     */
    public static People fromProfile(Profile profile) {
        People people = new People();
        people.id = profile.id;
        people.body = profile.body;
        people.role = profile.role;
        people.fantasy = profile.fantasy;
        people.height = profile.height;
        people.vipStatus = profile.vipStatus;
        people.verifyStatus = profile.verifyStatus;
        people.country = profile.country;
        people.district = profile.district;
        people.city = profile.city;
        people.aboutMe = profile.aboutMe;
        people.nickname = profile.nickname;
        people.birthday = profile.birthday;
        people.gender = profile.gender;
        people.seeking = profile.seeking;
        people.lookingFor = profile.lookingFor;
        people.hivTest = profile.hivTest;
        people.relationship = profile.relationship;
        people.video = profile.video;
        people.headImage = profile.headImage;
        people.headImagePending = profile.headImagePending;
        people.userAlbumImageList = new ArrayList<>(profile.userAlbumImageList);
        people.userPendingAlbumList = new ArrayList<>(profile.userPendingAlbumList);
        return people;
    }

    public People(String id, String nick, String head, int age, int gender) {
        this.id = id;
        this.nickname = nick;
        this.headImage = head;
        this.age = age;
        this.gender = gender;
    }

    public People(String id) {
        this.id = id;
    }
    public People() {
    }

    /**
     * Equality uses id alone, which matches hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof People)
            return Common.isObjectEquals(id, ((People) obj).id);
        return false;
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
