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

    public interface InfoWindowAdapter {
        /** The whole info window for the marker, or null. */
        View getInfoWindow(Marker marker);

        /** The info window's contents for the marker, or null. */
        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        /**
         * Receives the target LatLng, where the real listener receives a CameraPosition.
         */
        void onCameraChange(LatLng target);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        /** Returns true when the tap was consumed. */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDragEnd(Marker marker);

        void onMarkerDrag(Marker marker);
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

    public InfoWindowAdapter infoWindowAdapter;
    public OnMapLongClickListener onMapLongClickListener;
    public OnMapClickListener onMapClickListener;
    public OnMarkerClickListener onMarkerClickListener;
    public OnInfoWindowClickListener onInfoWindowClickListener;
    public OnMarkerDragListener onMarkerDragListener;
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

    public void moveCamera(CameraUpdate update) {
        apply(update);
    }

    /** Animates the camera (applied at once). */
    public void animateCamera(CameraUpdate update) {
        apply(update);
    }

    /** Animates the camera (applied at once), then calls the callback if there is one. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        // durationMs is ignored and onFinish runs before this returns; the real map animates first
        // and calls back afterwards.
        apply(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    /**
     * Only records the flag; the real map throws SecurityException without location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** Clears markers and polylines. */
    public void clear() {
        hideInfoWindow();
        markers.clear();
        polylines.clear();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        onMapLongClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        onMarkerDragListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    /** Draws the map's view into a bitmap and hands it to the callback. */
    public void snapshot(SnapshotReadyCallback callback) {
        // The bitmap holds only this FrameLayout's children, such as an open info window, never
        // map imagery, and the callback runs before snapshot returns.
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
        View window = infoWindowAdapter.getInfoWindow(marker);
        if (window == null) {
            window = infoWindowAdapter.getInfoContents(marker);
        }
        // When both adapter methods give null, nothing is shown, whereas the real map falls back
        // to its default title and snippet window.
        if (window == null) {
            return;
        }
        if (window.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
        // The window sits centred in the map view, not above the marker as on the real map.
        view.addView(window, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        window.setClickable(true);
        window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInfoWindowClickListener != null) {
                    onInfoWindowClickListener.onInfoWindowClick(marker);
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
        // A bounds fit only centres the target; zoom stays unchanged and padding is ignored,
        // unlike the real map.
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
