// Stand-in for Google Play services (not served by Maven Central): the parameters of a location request.
package com.google.android.gms.location;

public class LocationRequest {
    private long interval;
    private long fastestInterval;
    private int priority;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /** Sets the update interval in milliseconds. */
    public LocationRequest a(long intervalMillis) {
        interval = intervalMillis;
        return this;
    }

    /** Sets the fastest update interval in milliseconds. */
    public LocationRequest b(long fastestIntervalMillis) {
        fastestInterval = fastestIntervalMillis;
        return this;
    }

    /** Sets the priority. */
    public LocationRequest a(int priority) {
        this.priority = priority;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
