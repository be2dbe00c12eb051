/*
 * Handles taps on the map panel list and is also the map's snapshot callback. Map-type rows set
 * the type and record the row in selectedPositions[0]. Row 5 toggles the routes and tracks whether
 * they show in selectedPositions[1]. Row 4 asks for a snapshot that arrives later through
 * onSnapshotReady. Every tap ends with an adapter refresh, so the highlighted rows follow
 * selectedPositions.
 */
package bd.com.elites.dmp.map;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.maps.GoogleMap;

import bd.com.elites.dmp.ui.UiHelper;

/*
 * Rows of the map panel, as MapTypeAdapter labels them: 0 to 3 map types, 4 SnapShot, 5 Show Path
 */
class SliderItemClickListener implements AdapterView.OnItemClickListener,
		GoogleMap.SnapshotReadyCallback {
	final MapActivity activity;

	SliderItemClickListener(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (position) {
		case 0:
		case 1:
		case 2:
		case 3:
			// Normal, Satellite, Terrain, Hybrid are map types 1 to 4.
			activity.map.setMapType(position + 1);
			// Example: row 1 gives map type 2, satellite, and selectedPositions[0] becomes 1, the
			// row the panel then highlights.
			activity.mapTypeAdapter.selectedPositions[0] = position;
			break;
		case 4:
			// The request is asynchronous: the bitmap comes back later through onSnapshotReady on
			// this same object.
			activity.map.snapshot(this);
			break;
		case 5:
			// selectedPositions[1] is 5 while the routes show.
			if (activity.mapTypeAdapter.selectedPositions[1] == 5) {
				// Hiding removes only the drawn lines. currentLocation and nearestStations stay,
				// so the next tap can draw the routes again.
				UiHelper.removePolylines(activity.polylines);
				activity.mapTypeAdapter.selectedPositions[1] = 0;
			} else {
				activity.drawRoutes(activity.currentLocation, activity.nearestStations);
				activity.mapTypeAdapter.selectedPositions[1] = 5;
			}
			break;
		}
		activity.mapTypeAdapter.notifyDataSetChanged();
	}

	@Override
	public void onSnapshotReady(Bitmap snapshot) {
		activity.saveSnapshot(snapshot);
	}
}
