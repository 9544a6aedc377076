/*
 * Groups a country, a district held as state, and a city into one location value that has no
 * behavior of its own.
 */
package com.zalrivik.transhookup.transd.proto;

import com.zalrivik.transhookup.transd.database.entity.City;
import com.zalrivik.transhookup.transd.database.entity.Country;
import com.zalrivik.transhookup.transd.database.entity.District;

/**
 *定位信息
 */
public class LocInfo {

    //定位信息
    public Country country;
    public District state;
    public City city;

}
