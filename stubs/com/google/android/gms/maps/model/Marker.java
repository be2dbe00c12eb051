// Stand-in for Google Play services (not served by Maven Central): a marker on a GoogleMap.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public class Marker {
    private final GoogleMap map;
    private final String id;
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final BitmapDescriptor icon;
    private float anchorU;
    private float anchorV;

    public Marker(GoogleMap map, String id, MarkerOptions options) {
        this.map = map;
        this.id = id;
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
    }

    public void remove() {
        map.markers.remove(this);
        if (map.infoWindowMarker == this) {
            map.hideInfoWindow();
        }
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /** Sets the anchor, as fractions of the icon's width and height. */
    public void setAnchor(float u, float v) {
        // This stub only stores the anchor and redraws nothing, whereas in Google Maps the
        // marker's icon moves to the new anchor point.
        anchorU = u;
        anchorV = v;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public float getAnchorV() {
        return anchorV;
    }
}
