// Stand-in for Google Play services (not served by Maven Central): the info-window adapter.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.j;

public interface l {
    /** The whole info window for the marker, or null. */
    View a(j marker);

    /** The info window's contents for the marker, or null. */
    View b(j marker);
}
