// Stand-in for Google Play services (not served by Maven Central): listener for a tap on a marker.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

public interface o {
    /** Returns true when the tap was consumed. */
    boolean a(Marker marker);
}
