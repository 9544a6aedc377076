package com.zalrivik.transhookup.transd.proto;

import com.google.android.gms.maps.model.LatLng;

/**
 * A point on the map with its place name and address.
 */
public class Loc {
    public LatLng latLng;
    public String name;
    public String address;

    public Loc(LatLng latLng, String name, String address) {
        this.latLng = latLng;
        this.name = name;
        this.address = address;
    }
}
