// Stand-in for Google Maps' MapsInitializer (play-services-maps): the stand-in map draws itself, so there is no renderer to load.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    /** Returns 0, Play services' SUCCESS code. */
    public static int initialize(Context context) {
        return 0;
    }
}
