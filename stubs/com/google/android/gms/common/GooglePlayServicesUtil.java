// Stand-in for Google Play services (not served by Maven Central): checks whether the Play services package is installed.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class GooglePlayServicesUtil {
    static final String PACKAGE_NAME = "com.google.android.gms";

    public static int isGooglePlayServicesAvailable(Context context) {
        try {
            // Checks presence only; Play services also checks version and enabled state.
            context.getPackageManager().getPackageInfo(PACKAGE_NAME, 0);
            return ConnectionResult.SUCCESS;
        } catch (PackageManager.NameNotFoundException e) {
            return ConnectionResult.SERVICE_MISSING;
        }
    }
}
