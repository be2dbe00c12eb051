// Stand-in for Google Play services (not served by Maven Central): a fragment holding a map in a plain FrameLayout.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {
    private FrameLayout mapView;
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty FrameLayout; the real fragment shows a rendered map view here.
        mapView = new FrameLayout(inflater.getContext());
        return mapView;
    }

    /** This fragment's map, or null while the fragment has no view. */
    public GoogleMap getMap() {
        if (getView() == null || mapView == null) {
            return null;
        }
        if (map == null) {
            map = new GoogleMap(mapView);
        }
        return map;
    }
}
