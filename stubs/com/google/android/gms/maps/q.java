// Stand-in for Google Play services (not served by Maven Central): listener for marker drags.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

public interface q {
    /** Drag started. */
    void c(Marker marker);

    /** Drag ended. */
    void d(Marker marker);

    /** Dragging. */
    void e(Marker marker);
}
