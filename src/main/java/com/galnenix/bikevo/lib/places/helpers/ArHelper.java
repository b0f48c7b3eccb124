/*
 * Asks the package manager whether the device declares any camera, a compass and an accelerometer;
 * the answer is true only when all three are present.
 */
package com.galnenix.bikevo.lib.places.helpers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

public final class ArHelper
{
    private ArHelper ()
    {
        /** NO-OP **/
    }

    public static boolean hasArHardwareRequirements (@NonNull final Context i_context)
    {
        final PackageManager pm = i_context.getPackageManager();

        // Evaluation stops at the first missing feature.
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
                && pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)
                && pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER);
    }
}
