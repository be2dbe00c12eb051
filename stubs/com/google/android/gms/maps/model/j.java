// Stand-in for Google Play services (not served by Maven Central): a marker as the app's bounce runnables and info-window adapter see it.
package com.google.android.gms.maps.model;

public interface j {
    /** Sets the anchor, as fractions of the icon's width and height. */
    void a(float u, float v);

    /** The title. */
    String d();
}
