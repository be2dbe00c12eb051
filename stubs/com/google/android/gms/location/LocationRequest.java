// Stand-in for Google Play services (not served by Maven Central): the parameters of a location request.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval;
    private long fastestInterval;
    private int priority;

    /**
     * Interval starts at 0 here; the real create() starts at one hour.
     */
    public static LocationRequest create() {
        return new LocationRequest();
    }

    /** Sets the update interval in milliseconds. */
    public LocationRequest setInterval(long intervalMillis) {
        interval = intervalMillis;
        return this;
    }

    /** Sets the fastest update interval in milliseconds. */
    public LocationRequest setFastestInterval(long fastestIntervalMillis) {
        fastestInterval = fastestIntervalMillis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
