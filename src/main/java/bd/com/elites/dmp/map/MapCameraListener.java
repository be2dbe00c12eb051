/*
 * Keeps a reference to MapActivity for camera-change callbacks. onCameraChange receives a target
 * position and leaves both the map and the activity unchanged.
 */
package bd.com.elites.dmp.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/*
 * The map's camera listener that MapActivity.setMapClickListener registers
 */
class MapCameraListener implements GoogleMap.OnCameraChangeListener {
	final MapActivity activity;

	MapCameraListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCameraChange(LatLng target) {
		// No reaction to camera moves is wired.
	}
}
