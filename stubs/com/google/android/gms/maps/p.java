// Stand-in for Google Play services (not served by Maven Central): listener for a tap on a marker's info window.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

public interface p {
    void b(Marker marker);
}
