// Stand-in for Google Play services (not served by Maven Central): makes camera updates.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

public class CameraUpdateFactory {
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds, padding, null, false);
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate(null, 0, null, true);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, 0, zoom, false);
    }
}
