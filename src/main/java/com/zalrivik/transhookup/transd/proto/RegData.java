/*
 * Holds editable location choices, nickname, birthday, gender, seeking and an avatar Uri. The
 * three strings start empty, and the other fields start null or zero.
 */
package com.zalrivik.transhookup.transd.proto;

import android.net.Uri;

import com.zalrivik.transhookup.transd.database.entity.City;
import com.zalrivik.transhookup.transd.database.entity.Country;
import com.zalrivik.transhookup.transd.database.entity.District;

public class RegData {
    public Country country;
    public District district;
    public City city;
    public String nickname = "";
    public String birthday = "";
    public int gender;
    public String seeking = "";
    public Uri avatarUri;
}
