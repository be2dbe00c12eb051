/*
 * Runs a marker bounce and then clears a route. Each frame lifts the marker's anchor from the
 * elapsed share of a 1500 ms window and reposts itself 15 ms later. When the bounce ends it fixes
 * the anchor and removes the given polylines from the map.
 */
package bd.com.elites.dmp.ui;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Interpolator;

import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;

class BounceRemoveRunnable implements Runnable {

	private final long startTime;
	private final Handler handler;
	private final Marker marker;
	private final Interpolator interpolator;
	private final ArrayList polylines;

	BounceRemoveRunnable(long startTime, Interpolator interpolator,
			Marker marker, Handler handler,
			ArrayList polylines) {
		this.startTime = startTime;
		this.interpolator = interpolator;
		this.marker = marker;
		this.handler = handler;
		this.polylines = polylines;
	}

	@Override
	public void run() {
		long elapsed = SystemClock.uptimeMillis() - startTime;
		float t = Math.max(1 - interpolator.getInterpolation((float) elapsed
				/ 1500), 0);
		// With t at 1 (elapsed 0) the anchor's vertical value is 15, which draws the marker well
		// above its point; it falls toward 1 as t reaches 0.
		marker.setAnchor(0.5f, 14 * t + 1.0f);

		if (t > 0.0) {
			handler.postDelayed(this, 15);
		} else {
			// The last frame sets this fixed anchor instead of 1, then empties the polyline list
			// through UiHelper.
			marker.setAnchor(0.5f, 0.30248f);
			UiHelper.removePolylines(polylines);
		}
	}
}
