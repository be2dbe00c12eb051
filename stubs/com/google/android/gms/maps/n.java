// Stand-in for Google Play services (not served by Maven Central): listener for a tap on the map.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public interface n {
    void b(LatLng point);
}
