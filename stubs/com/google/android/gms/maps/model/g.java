// Stand-in for Google Play services (not served by Maven Central): the bounds builder under the name the app's code uses.
package com.google.android.gms.maps.model;

public class g extends LatLngBounds.Builder {

    /** Includes a point. */
    public g a(LatLng point) {
        include(point);
        return this;
    }

    /** Builds the bounds. */
    public LatLngBounds a() {
        return build();
    }
}
