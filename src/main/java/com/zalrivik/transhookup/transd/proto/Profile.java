/*
 * Holds one user's profile as public fields. Each field carries a @Store annotation giving its key
 * and value type, and some also carry @Ratio, @Complete or @Data settings. The constructor sets
 * empty strings, empty album lists and default statuses, while lookingFor, video and the three
 * location objects start null. Album photos are kept in two lists, approved and pending, and each
 * list rejects duplicates. Readers get the two lists merged in that order. clone builds a new
 * Profile with its own copies of both lists, but it shares the Country, District and City
 * references with the original.
 */
package com.zalrivik.transhookup.transd.proto;

import com.zalrivik.transhookup.transd.R;
import com.zalrivik.transhookup.transd.annotation.Complete;
import com.zalrivik.transhookup.transd.annotation.Data;
import com.zalrivik.transhookup.transd.annotation.Ratio;
import com.zalrivik.transhookup.transd.annotation.Store;
import com.zalrivik.transhookup.transd.database.entity.City;
import com.zalrivik.transhookup.transd.database.entity.Country;
import com.zalrivik.transhookup.transd.database.entity.District;
import com.zalrivik.transhookup.transd.tool.Common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Profile implements Serializable {

    public static final String ID = "uid";
    public static final String NICKNAME = "nickname";
    public static final String GENDER = "sexuality";
    public static final String SEXUAL_ROLE = "sexual_orientation";
    public static final String BIRTHDAY = "birthday";
    public static final String ABOUT_ME = "about_me";
    public static final String RELATIONSHIP = "relationship";
    public static final String LOOKING_FOR = "looking_for";
    public static final String HIV_TEST = "hiv_test";
    public static final String SEEKING = "interested_in";
    public static final String FANTASY = "fantasy";

    public static final String COMMON_ALBUM = "common_album";
    public static final String COMMON_ALBUM_TMP = "common_album_tmp";
    public static final String IMAGE_MAIN = "headimg";
    public static final String IMAGE_MAIN_TMP = "headimg_tmp";
    public static final String VIDEO = "video";

    public static final String HEIGHT = "height";
    public static final String BODY = "body_type";

    public static final String PUSH_SET = "push_set";
    public static final String DISTRICT = "state";
    public static final String CITY = "city";
    public static final String VIP_STATUS = "vip_status";
    public static final String COINS = "coins";
    public static final String VERIFY_STATUS = "verify_status";
    public static final String TESTER = "is_tester";
    public static final String COUNTRY = "country";

    //verify status
    public static final int VERIFY_INIT = 1;
    /**
     * isVerified is true only for VERIFY_SUCCESS, and a new profile starts at VERIFY_INIT.
     */
    public static final int VERIFY_PENDING = 2;
    public static final int VERIFY_FAILED = 3;
    public static final int VERIFY_SUCCESS = 4;

    /**
     * isTrans checks the codes 3 and 4, which have no named constants here.
     */
    public static final int GENDER_FEMALE = 2;
    public static final int GENDER_MALE = 1;


    /**
     * The constructor sets this to 1, so isPushSet returns true for a new profile.
     */
    @Store(type = "int", key = PUSH_SET, comparable = false)
    public int pushSet;

    @Store(type = "int", key = TESTER, comparable = false)
    public int isTester;

    @Store(type = "object", key = COUNTRY, objClass = Country.class)
    @Ratio(value = 4, type = "object")
    public Country country;

    /**
     * The key here is the literal "district", not the DISTRICT constant, which holds "state".
     */
    @Store(type = "object", key = "district", objClass = District.class)
    public District district;

    @Store(type = "object", key = CITY, objClass = City.class)
    public City city;


    @Store(key = ABOUT_ME)
    @Ratio(value = 20)
    public String aboutMe;

    @Store(key = NICKNAME)
    @Ratio(value = 6)
    public String nickname;

    @Store(key = BIRTHDAY)
    @Ratio(value = 4)
    public String birthday;

    @Store(type = "int", key = GENDER)
    @Ratio(type = "int", value = 4)
    public int gender;

    @Store(type = "int", key = RELATIONSHIP)
    @Ratio(type = "int", value = 4)
    @Complete(key = RELATIONSHIP, optionRes = R.array.relationship_option, titleRes = R.string.relationship_title)
    @Data(type = 1, optionRes = RELATIONSHIP, titleRes = R.string.relationship, index = 9)
    public int relationship;

    @Store(key = SEEKING)
    @Ratio(value = 4)
    @Data(type = 2, optionRes = GENDER, titleRes = R.string.interested_in_t, index = 3)
    public String seeking;

    @Store(key = LOOKING_FOR)
    @Ratio(value = 4)
    @Complete(key = LOOKING_FOR, type = 2, optionRes = R.array.looking_for_options, titleRes = R.string.looking_for_title)
    @Data(type = 2, optionRes = LOOKING_FOR, titleRes = R.string.looking_for, index = 4)
    public String lookingFor;

    @Store(type = "int", key = HIV_TEST)
    @Ratio(type = "int", value = 4, category = 2)
    @Complete(key = HIV_TEST, optionRes = R.array.hiv_test_options, titleRes = R.string.hiv_test_title)
    @Data(type = 1, optionRes = HIV_TEST, titleRes = R.string.hiv_test, index = 10)
    public int hivTest;

    @Store(type = "int", key = SEXUAL_ROLE)
    @Ratio(value = 4, category = 2)
    @Complete(key = SEXUAL_ROLE, optionRes = R.array.sexual_orientation, titleRes = R.string.sexual_orientation_title)
    @Data(type = 1, optionRes = SEXUAL_ROLE, titleRes = R.string.sexual_role, index = 5)
    public int role;

    @Store(key = FANTASY)
    @Ratio(value = 4, category = 2)
    @Data(type = 2, optionRes = FANTASY, titleRes = R.string.fantasy, index = 7)
    public String fantasy;

    /**
     * The key is "id", not the ID constant "uid". The constructor starts this at "0", not at an
     * empty string.
     */
    @Store(key = "id", comparable = false)
    public String id;

    /**
     * isVip treats any positive value as VIP, so 1 and 5 both count.
     */
    @Store(type = "int", key = "vipStatus", comparable = false)
    public int vipStatus;
    @Store(type = "int", key = "verify", comparable = false)
    public int verifyStatus;

    @Ratio(value = 3)
    @Store(key = VIDEO, comparable = false)
    public String video;

    @Store(type = "int", key = COINS)
    public int coins;

    @Store(key = HEIGHT, type = "int")
    @Ratio(value = 4, category = 2, type = "int")
    public int height;

    @Store(key = BODY, type = "int")
    @Data(optionRes = BODY, titleRes = R.string.body_type, type = 1, index = 1)
    @Complete(key = BODY, optionRes = R.array.body_option, titleRes = R.string.body_type_title)
    @Ratio(value = 4, category = 2, type = "int")
    public int body;

    /**
     * getWrappedHeadImage returns headImagePending in place of this value whenever that field is
     * non-empty.
     */
    @Store(comparable = false, key = "avatar")
    public String headImage;

    @Store(comparable = false, key = "avatar_tmp")
    public String headImagePending;
    /**
     * listAddFunc names a method of this class by string, so renaming addUserAlbumImage or
     * addUserPendingAlbum means updating these annotations too.
     */
    @Ratio(value = 3, type = "list")
    @Store(key = "albumList", comparable = false, listAddFunc = "addUserAlbumImage", type = "list")
    public ArrayList<String> userAlbumImageList;
    @Ratio(value = 3, type = "list")
    @Store(key = "albumTempList", comparable = false, listAddFunc = "addUserPendingAlbum", type = "list")
    public ArrayList<String> userPendingAlbumList;


    public Profile() {
        id = "0";
        userAlbumImageList = new ArrayList<>();
        userPendingAlbumList = new ArrayList<>();
        aboutMe = nickname = birthday = seeking = fantasy = "";
        vipStatus = 0;
        verifyStatus = VERIFY_INIT;
        isTester = 0;
        height = body = 0;
        pushSet = 1;
        headImage = headImagePending = "";
    }

    /**
     * Only the sign is checked, so a negative vipStatus counts as non-VIP, the same as 0.
     */
    public boolean isVip() {
        return vipStatus > 0;
    }

    public boolean isVerified() {
        return verifyStatus == VERIFY_SUCCESS;
    }

    public boolean isFemale() {
        return gender == GENDER_FEMALE;
    }

    public boolean isTrans() {
        return gender == 3 || gender == 4;
    }

    public boolean isPushSet() {
        return pushSet > 0;
    }


    /**
     * Common.empty decides which image wins. For example, pending "" with headImage "a.jpg"
     * returns "a.jpg", while pending "b.jpg" returns "b.jpg".
     */
    public String getWrappedHeadImage() {
        if (!Common.empty(headImagePending)) {
            return headImagePending;
        }
        return headImage;
    }

    /**
     * The index runs over approved photos first, then pending ones. With 2 approved and 1 pending,
     * index 2 gives the pending photo, and index 3 or -1 gives null. Each call builds a new merged
     * list.
     */
    public String getUserAlbumImage(int index) {
        List<String> album = getAlbumList(true);
        if (index >= 0 && index < album.size()) {
            return album.get(index);
        }
        return null;
    }

    /**
     * This replaces the list instead of appending to it, so a null or empty array leaves the
     * approved album empty. optString turns each element into a string, and addUserAlbumImage
     * drops repeats.
     */
    public void setAlbumImageList(JSONArray albumList) {
        userAlbumImageList = new ArrayList<>();
        if (albumList != null && albumList.length() > 0) {
            for (int i = 0; i < albumList.length(); i++) {
                addUserAlbumImage(albumList.optString(i));
            }
        }
    }

    /**
     * Works like setAlbumImageList, but replaces only the pending list.
     */
    public void setPendingAlbumList(JSONArray albumList) {
        userPendingAlbumList = new ArrayList<>();
        if (albumList != null && albumList.length() > 0) {
            for (int i = 0; i < albumList.length(); i++) {
                addUserPendingAlbum(albumList.optString(i));
            }
        }
    }

    /**
     * The contains check keeps this list free of duplicates. It does not check the pending list,
     * so the same photo can appear in both.
     */
    public void addUserAlbumImage(String photo) {
        if (!userAlbumImageList.contains(photo)) {
            userAlbumImageList.add(photo);
        }
    }

    public void addUserPendingAlbum(String photo) {
        if (!userPendingAlbumList.contains(photo)) {
            userPendingAlbumList.add(photo);
        }
    }

    /**
     * The photo is removed from both lists because a caller may not know which one holds it. Since
     * each list has no duplicates, one remove call per list is enough.
     */
    public void removeUserAlbumImage(String photo) {
        userAlbumImageList.remove(photo);
        userPendingAlbumList.remove(photo);
    }

    /**
     * This counts both lists, so a photo held in both is counted twice.
     */
    public int getAlbumCount() {
        return userAlbumImageList.size() + userPendingAlbumList.size();
    }

    /**
     * The result is a new list, so changes to it do not affect the profile's lists.
     */
    public List<String> getAlbumList(boolean includePending) {
        List<String> result = new ArrayList<>(userAlbumImageList);
        if (includePending) {
            result.addAll(userPendingAlbumList);
        }
        return result;
    }


    /**
     * This does not call super.clone. It starts from the constructor's defaults and then copies
     * each field across.
     */
    @Override
    public Profile clone() {
        Profile profile = new Profile();
        profile.id = id;
        profile.body = body;
        profile.role = role;
        profile.fantasy = fantasy;
        profile.height = height;
        profile.vipStatus = vipStatus;
        profile.verifyStatus = verifyStatus;
        profile.country = country;
        profile.district = district;
        profile.city = city;
        profile.aboutMe = aboutMe;
        profile.nickname = nickname;
        profile.birthday = birthday;
        profile.gender = gender;
        profile.pushSet = pushSet;
        profile.seeking = seeking;
        profile.lookingFor = lookingFor;
        profile.hivTest = hivTest;
        profile.relationship = relationship;
        profile.headImage = headImage;
        profile.headImagePending = headImagePending;
        profile.video = video;
        profile.userAlbumImageList = new ArrayList<>(userAlbumImageList);
        profile.userPendingAlbumList = new ArrayList<>(userPendingAlbumList);
        profile.coins = coins;
        profile.isTester = isTester;
        return profile;
    }

    /**
     * Only the descriptive and location fields are reset. Identity, nickname, birthday, gender,
     * statuses, coins and albums stay as they are.
     */
    public void clear() {
        height = 0;
        body = 0;
        role = 0;
        lookingFor = "";
        fantasy = "";
        aboutMe = "";
        country = null;
        district = null;
        city = null;
    }
}
