/*
 * Runs once after the map's container view has been laid out, centering the station details map on
 * one point and then zooming in. The listener removes itself on its first call, so later layout
 * passes leave the camera alone.
 */
package bd.com.elites.dmp;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/*
 * Manage Bounds view on Google Map
 */
class MapBoundsLayoutListener implements OnGlobalLayoutListener {
	final StationDetailsActivity activity;
	private final LatLng point;
	private final View view;

	MapBoundsLayoutListener(StationDetailsActivity activity, LatLng point,
			View view) {
		this.activity = activity;
		this.point = point;
		this.view = view;
	}

	@SuppressLint("NewApi")
	@Override
	public void onGlobalLayout() {
		LatLngBounds.Builder markerLatLngBuilder = new LatLngBounds.Builder();
		markerLatLngBuilder.include(point);
		LatLngBounds bounds = markerLatLngBuilder.build();
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			// Before Jelly Bean only the older removal method exists; the SuppressLint annotation
			// covers the newer call in the else branch.
			view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		} else {
			view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
		// Bounds built from one point have zero size, so this centers the camera on the point with
		// 5 px padding. The zoom animations that follow set the final level, ending at 15 over
		// 1000 ms.
		activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 5));
		activity.googleMap.animateCamera(CameraUpdateFactory.zoomIn());
		activity.googleMap.animateCamera(CameraUpdateFactory.zoomTo(15.0F), 1000, null);
	}
}
