// Stand-in for Google Play services (not served by Maven Central): a shape on the map that can be removed.
package com.google.android.gms.maps.model;

public interface m {
    /** Removes the shape from its map. */
    void a();
}
