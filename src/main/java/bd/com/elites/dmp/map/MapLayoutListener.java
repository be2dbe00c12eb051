/*
 * Carries the location and nearest-station list given at construction until the view's first
 * global layout, then passes them to MapActivity.drawRoutes.
 */
package bd.com.elites.dmp.map;

import android.location.Location;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;

import java.util.ArrayList;

/*
 * Draws the routes once the map view has been laid out
 */
class MapLayoutListener implements OnGlobalLayoutListener {
	final MapActivity activity;
	private final ArrayList nearestStations;
	private final Location location;
	private final View view;

	MapLayoutListener(MapActivity activity, ArrayList nearestStations,
			Location location, View view) {
		this.activity = activity;
		this.nearestStations = nearestStations;
		this.location = location;
		this.view = view;
	}

	@Override
	public void onGlobalLayout() {
		// Removes itself on first use, so the routes are drawn once per registration.
		view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		// Uses the values captured at construction, not the activity's current fields, so a
		// location change after registration is not seen here.
		activity.drawRoutes(location, nearestStations);
	}
}
