// Stand-in for Google Play services (not served by Maven Central): listener for a long press on the map.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public interface m {
    void a(LatLng point);
}
