package bd.com.elites.dmp.ui;

import android.os.Handler;
import android.os.SystemClock;
import android.view.animation.Interpolator;

import java.util.ArrayList;

class BounceRemoveRunnable implements Runnable {

	private final long startTime;
	private final Handler handler;
	private final com.google.android.gms.maps.model.j marker;
	private final Interpolator interpolator;
	private final ArrayList markers;

	BounceRemoveRunnable(long startTime, Interpolator interpolator,
			com.google.android.gms.maps.model.j marker, Handler handler,
			ArrayList markers) {
		this.startTime = startTime;
		this.interpolator = interpolator;
		this.marker = marker;
		this.handler = handler;
		this.markers = markers;
	}

	@Override
	public void run() {
		long elapsed = SystemClock.uptimeMillis() - startTime;
		float t = Math.max(1 - interpolator.getInterpolation((float) elapsed
				/ 1500), 0);
		marker.a(0.5f, 14 * t + 1.0f);

		if (t > 0.0) {
			handler.postDelayed(this, 15);
		} else {
			marker.a(0.5f, 0.30248f);
			UiHelper.removeMarkers(markers);
		}
	}
}
