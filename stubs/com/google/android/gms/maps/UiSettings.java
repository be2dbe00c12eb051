// Stand-in for Google Play services (not served by Maven Central): the map's UI settings.
package com.google.android.gms.maps;

public class UiSettings {
    public boolean zoomControlsEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }
}
