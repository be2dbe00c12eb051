// Stand-in for Google Play services (not served by Maven Central): a location client backed by Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final GooglePlayServicesClient.ConnectionCallbacks connectionCallbacks;
    private final GooglePlayServicesClient.OnConnectionFailedListener connectionFailedListener;
    private final List<android.location.LocationListener> activeListeners = new ArrayList<>();

    public LocationClient(Context context,
            GooglePlayServicesClient.ConnectionCallbacks connectionCallbacks,
            GooglePlayServicesClient.OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    public void connect() {
        int code = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        if (code == ConnectionResult.SUCCESS) {
            // Calls back at once, unlike Play services, which connects and calls back
            // asynchronously.
            connectionCallbacks.onConnected(null);
        } else {
            connectionFailedListener.onConnectionFailed(new ConnectionResult(code));
        }
    }

    /** Stops every update this client asked for. */
    public void disconnect() {
        LocationManager manager = locationManager();
        for (android.location.LocationListener listener : activeListeners) {
            manager.removeUpdates(listener);
        }
        activeListeners.clear();
    }

    /**
     * Has no connected check, unlike Play services, which throws IllegalStateException before
     * onConnected.
     */
    public void requestLocationUpdates(LocationRequest request, final LocationListener listener) {
        LocationManager manager = locationManager();
        String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER
                : LocationManager.NETWORK_PROVIDER;
        android.location.LocationListener forwarder = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        // Only the interval is used here: priority and the other request fields are ignored, and
        // GPS or network replaces the fused provider.
        manager.requestLocationUpdates(provider, request.getInterval(), 0f, forwarder,
                Looper.getMainLooper());
        activeListeners.add(forwarder);
    }

    private LocationManager locationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
