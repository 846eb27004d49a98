/*
 * Reports whether the GPS location provider is enabled, and opens the system location settings
 * screen so the user can turn it on; both return quietly on a null context.
 */
package com.melsatra.android.utils;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public class GpsUtils {

    private GpsUtils(){}

    public static boolean getGpsState(Context context) {
        if (context == null)
            return false;

        return ((LocationManager)ContextUtils.getSystemService(context, Context.LOCATION_SERVICE))
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static void startGps(Context context) {
        if (context == null)
            return;

        Intent mIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Starts the settings screen from the given context, so a non-Activity context may need
        // extra intent flags.
        context.startActivity(mIntent);
    }
}
