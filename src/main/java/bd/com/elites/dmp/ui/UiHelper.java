/*
 * Shared static helpers for screens and the map. They measure list items, place calls and slide
 * views in and out. They also start marker bounces, which hand their frames to BounceRunnable or
 * BounceRemoveRunnable, and remove route polylines. The marker helpers create a Handler on the
 * calling thread, so they must be called from a thread with a Looper such as the UI thread.
 */
package bd.com.elites.dmp.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Adapter;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;

public class UiHelper {

	/**
	 * Measures every adapter item outside any layout and returns the widest measured width in
	 * pixels, or 0 for an empty adapter.
	 */
	public static int measureMaxItemWidth(Context context, Adapter adapter) {
		FrameLayout mMeasureParent = new FrameLayout(context);
		int maxWidth = 0;
		View view = null;
		int itemCount = adapter.getCount();

		for (int i = 0; i < itemCount; i++) {
			// Each row view is passed back as the reusable view, so the adapter can rebind one
			// view instead of inflating a new one per item.
			view = adapter.getView(i, view, mMeasureParent);
			view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			int itemWidth = view.getMeasuredWidth();
			maxWidth = (itemWidth > maxWidth) ? itemWidth : maxWidth;
		}

		return maxWidth;
	}

	public static void callNumber(Context context, String number) {
		String uri = "tel:" + number.trim();
		// ACTION_CALL dials immediately without a confirmation screen and needs the CALL_PHONE
		// permission.
		Intent intent = new Intent(Intent.ACTION_CALL);
		intent.setData(Uri.parse(uri));
		context.startActivity(intent);
	}

	public static void slideInView(View view) {
		// Starts one full width to the left and moves into place over 200 ms; setFillAfter keeps
		// the final position.
		TranslateAnimation slideIn = new TranslateAnimation(-view.getWidth(),
				0, 0, 0);
		slideIn.setDuration(200);
		slideIn.setFillAfter(true);
		view.startAnimation(slideIn);
	}

	public static void slideOutView(View viewToHide, View viewToShow) {
		// Moves viewToHide left by its own width. SwapViewListener then makes viewToShow visible
		// and slides it in, and fill-after is off so the hidden view is not left offset.
		TranslateAnimation slideOut = new TranslateAnimation(0,
				-viewToHide.getWidth(), 0, 0);
		slideOut.setDuration(200);
		slideOut.setAnimationListener(new SwapViewListener(viewToShow,
				viewToHide));
		slideOut.setFillAfter(false);
		viewToHide.startAnimation(slideOut);
	}

	public static void bounceMarker(Marker marker) {
		final Handler handler = new Handler();
		final long start = SystemClock.uptimeMillis();
		final Interpolator interpolator = new BounceInterpolator();

		handler.post(new BounceRunnable(start, interpolator, marker, handler));
	}

	public static void bounceMarkerThenRemove(Marker marker,
			ArrayList polylines) {
		final Handler handler = new Handler();
		final long start = SystemClock.uptimeMillis();
		final Interpolator interpolator = new BounceInterpolator();

		handler.post(new BounceRemoveRunnable(start, interpolator, marker,
				handler, polylines));
	}

	public static void removePolylines(
			ArrayList polylines) {
		// Every element must be a Polyline, or the cast in this loop fails.
		for (Polyline polyline : (ArrayList<Polyline>) polylines) {
			polyline.remove();
		}
		// Clearing after removing them from the map lets the caller reuse the same list for the
		// next route.
		polylines.clear();
	}
}
