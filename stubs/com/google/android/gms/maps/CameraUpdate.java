// Stand-in for Google Play services (not served by Maven Central): one camera move (fit bounds, zoom to, or zoom in).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Its fields are public here; the real class exposes none.
 */
public final class CameraUpdate {
    /** Bounds to fit, or null. */
    public final LatLngBounds bounds;
    public final int padding;
    /** Zoom level to set, or null. */
    public final Float zoomTo;
    public final boolean zoomIn;

    CameraUpdate(LatLngBounds bounds, int padding, Float zoomTo, boolean zoomIn) {
        this.bounds = bounds;
        this.padding = padding;
        this.zoomTo = zoomTo;
        this.zoomIn = zoomIn;
    }
}
