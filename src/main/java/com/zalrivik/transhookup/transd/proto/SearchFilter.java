/*
 * Holds search criteria as annotated fields and turns them into request parameters. The
 * constructor sets defaults of ages 18 to 99, distance 100 and current location on. The three
 * clear methods each reset a different group of fields, and two of them copy seeking from the
 * current user's profile. fillRequestParams adds only the criteria that narrow the search. It adds
 * looking_for and verify_status only when the holder's profile is VIP.
 */
package com.zalrivik.transhookup.transd.proto;

import com.zalrivik.transhookup.transd.UserInfoHolder;
import com.zalrivik.transhookup.transd.annotation.Store;
import com.zalrivik.transhookup.transd.tool.Common;

import java.io.Serializable;
import java.util.HashMap;

public class SearchFilter implements Serializable {

    public static final String MIN_AGE = "min_age";
    public static final String MAX_AGE = "max_age";
    public static final String DISTANCE = "distance";
    public static final int MIN_AGE_VALUE = 18;
    public static final int MAX_AGE_VALUE = 99;

    @Store(key = "latitude", type = "double")
    public double latitude;
    @Store(key = "longitude", type = "double")
    public double longitude;
    @Store(key = "minAge", type = "int")
    public int minAge;
    @Store(key = "maxAge", type = "int")
    public int maxAge;
    @Store(key = "distance", type = "int")
    public int distance;
    @Store(key = "seeking")
    public String seeking;
    @Store(key = "looking_for")
    public String lookingFor;
    @Store(key = "verify", type = "int")
    public int verified;
    @Store(key = "is_cur_loc", type = "int")
    public int currentLocation;
    @Store(key = "location")
    public String location;

    public SearchFilter() {
        minAge = MIN_AGE_VALUE;
        maxAge = MAX_AGE_VALUE;
        distance = 100;
        seeking = "";
        lookingFor = "";
        currentLocation = 1;
        location = "";
    }


    /**
     * Valid means the range narrows the default and is not inverted. For example, 18–99 is false
     * because nothing is narrowed, 25–40 is true, and 40–25 is false.
     */
    public boolean isAgeRangeValid() {
        return (minAge > MIN_AGE_VALUE || maxAge < MAX_AGE_VALUE) && maxAge >= minAge;
    }

    /**
     * With minAge 25 and maxAge 40 this gives "25,40".
     */
    public String getAgeRange() {
        return minAge + "," + maxAge;
    }


    /**
     * Every field is copied, and since they are all primitives or strings the copy is independent
     * of the original.
     */
    @Override
    public SearchFilter clone() {
        SearchFilter filter = new SearchFilter();
        filter.minAge = minAge;
        filter.maxAge = maxAge;
        filter.distance = distance;
        filter.seeking = seeking;
        filter.lookingFor = lookingFor;
        filter.verified = verified;
        filter.location = location;
        filter.latitude = latitude;
        filter.longitude = longitude;
        filter.currentLocation = currentLocation;
        return filter;
    }

    /**
     * This resets distance, lookingFor and verified through clearForNoVip, then seeking and ages.
     * Latitude, longitude, location and currentLocation are kept.
     */
    public void clear() {
        clearForNoVip();
        seeking = UserInfoHolder.getMyProfile().seeking;
        minAge = MIN_AGE_VALUE;
        maxAge = MAX_AGE_VALUE;
    }

    public void clearForNoVip() {
        lookingFor = "";
        distance = 100;
        verified = 0;
    }

    /**
     * Unlike clear, this leaves distance as it is, along with all location fields.
     */
    public void clearWithoutLocation() {
        lookingFor = "";
        seeking = UserInfoHolder.getMyProfile().seeking;
        minAge = MIN_AGE_VALUE;
        maxAge = MAX_AGE_VALUE;
        verified = 0;
    }

    /**
     * A null filter adds nothing. params must not be null, because it is written to directly.
     * Gender comes from seeking, and age is added only if isAgeRangeValid. Distance and location
     * are never added here.
     */
    public static void fillRequestParams(SearchFilter filter, HashMap<String, String> params) {
        if (filter == null) return;
        if (!Common.empty(filter.seeking)) {
            params.put("gender", filter.seeking);
        }
        if (filter.isAgeRangeValid()) {
            params.put("age", filter.getAgeRange());
        }
        if (UserInfoHolder.getInstance().getProfile().isVip()) {
            if (!Common.empty(filter.lookingFor))
                params.put("looking_for", filter.lookingFor);
            if (filter.verified > 0) params.put("verify_status", "1");
        }
    }
}
