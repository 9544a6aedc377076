package com.zalrivik.transhookup.transd.proto;

/**
 * A place picked from the map search, kept in the search history.
 */
public class LocSearchHistory {
    public String locationName;
    public String locationAddress;
    public double latitude;
    public double longitude;

    public LocSearchHistory(String locationName, String locationAddress, double latitude, double longitude) {
        this.locationName = locationName;
        this.locationAddress = locationAddress;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
