// Stand-in for Google Play services (not served by Maven Central): the camera update factory under the name the app's code uses.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

public class b {
    /** Fits the bounds. */
    public static CameraUpdate a(LatLngBounds bounds, int padding) {
        return CameraUpdateFactory.newLatLngBounds(bounds, padding);
    }

    /** Zooms in by one level. */
    public static CameraUpdate a() {
        return new CameraUpdate(null, 0, null, true);
    }

    /** Zooms to the given level. */
    public static CameraUpdate a(float zoom) {
        return new CameraUpdate(null, 0, zoom, false);
    }
}
