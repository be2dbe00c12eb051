// Stand-in for Google Play services (not served by Maven Central): a map that keeps its markers, polylines, camera and listeners.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface CancelableCallback {
        void onFinish();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(LatLng target);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    /** The map's view. */
    public final FrameLayout view;
    public final List<Marker> markers = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();

    public LatLng cameraTarget = new LatLng(0, 0);
    public float cameraZoom = 2f;
    /** The bounds of the last fit, or null. */
    public LatLngBounds cameraBounds;

    public int mapType = MAP_TYPE_NORMAL;
    public boolean myLocationEnabled;
    public final UiSettings uiSettings = new UiSettings();

    public l infoWindowAdapter;
    public m onMapLongClickListener;
    public n onMapClickListener;
    public o onMarkerClickListener;
    public p onInfoWindowClickListener;
    public q onMarkerDragListener;
    public OnCameraChangeListener onCameraChangeListener;

    /** The marker whose info window is shown, or null. */
    public Marker infoWindowMarker;
    /** The info window view shown in the map's view, or null. */
    public View infoWindowView;

    private int nextMarkerId;

    public GoogleMap(FrameLayout view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, "m" + nextMarkerId++, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        return polyline;
    }

    /** Moves the camera. */
    public void a(CameraUpdate update) {
        apply(update);
    }

    /** Animates the camera (applied at once). */
    public void b(CameraUpdate update) {
        apply(update);
    }

    /** Animates the camera (applied at once), then calls the callback if there is one. */
    public void a(CameraUpdate update, int durationMs, CancelableCallback callback) {
        apply(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    /** Turns the my-location layer on or off. */
    public void a(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** Clears markers and polylines. */
    public void b() {
        hideInfoWindow();
        markers.clear();
        polylines.clear();
    }

    /** The UI settings. */
    public UiSettings c() {
        return uiSettings;
    }

    /** Sets the info-window adapter. */
    public void a(l adapter) {
        infoWindowAdapter = adapter;
    }

    /** Sets the map long-press listener. */
    public void a(m listener) {
        onMapLongClickListener = listener;
    }

    /** Sets the map tap listener. */
    public void a(n listener) {
        onMapClickListener = listener;
    }

    /** Sets the marker tap listener. */
    public void a(o listener) {
        onMarkerClickListener = listener;
    }

    /** Sets the info-window tap listener. */
    public void a(p listener) {
        onInfoWindowClickListener = listener;
    }

    /** Sets the marker drag listener. */
    public void a(q listener) {
        onMarkerDragListener = listener;
    }

    /** Sets the camera change listener. */
    public void a(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    /** Draws the map's view into a bitmap and hands it to the callback. */
    public void snapshot(SnapshotReadyCallback callback) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()),
                Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        callback.onSnapshotReady(bitmap);
    }

    /** Shows the marker's info window from the adapter inside the map's view. */
    public void showInfoWindow(final Marker marker) {
        hideInfoWindow();
        infoWindowMarker = marker;
        if (infoWindowAdapter == null) {
            return;
        }
        View window = infoWindowAdapter.a(marker);
        if (window == null) {
            window = infoWindowAdapter.b(marker);
        }
        if (window == null) {
            return;
        }
        if (window.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
        view.addView(window, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        window.setClickable(true);
        window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInfoWindowClickListener != null) {
                    onInfoWindowClickListener.b(marker);
                }
            }
        });
        infoWindowView = window;
    }

    /** Removes the shown info window, if any. */
    public void hideInfoWindow() {
        if (infoWindowView != null) {
            view.removeView(infoWindowView);
        }
        infoWindowView = null;
        infoWindowMarker = null;
    }

    private void apply(CameraUpdate update) {
        if (update.bounds != null) {
            LatLngBounds bounds = update.bounds;
            cameraTarget = new LatLng(
                    (bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            cameraBounds = bounds;
        } else if (update.zoomIn) {
            cameraZoom += 1;
        } else if (update.zoomTo != null) {
            cameraZoom = update.zoomTo;
        }
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(cameraTarget);
        }
    }
}
