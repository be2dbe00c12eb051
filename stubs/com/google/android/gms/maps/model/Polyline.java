// Stand-in for Google Play services (not served by Maven Central): a polyline on a GoogleMap.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

import java.util.List;

public class Polyline {
    private final GoogleMap map;
    private final PolylineOptions options;

    public Polyline(GoogleMap map, PolylineOptions options) {
        this.map = map;
        this.options = options;
    }

    /** Removes this polyline from its map. */
    public void remove() {
        map.polylines.remove(this);
    }

    public List<LatLng> getPoints() {
        // Gives the live list; real polylines return a snapshot.
        return options.points;
    }
}
