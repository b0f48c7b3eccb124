/*
 * Checks whether runtime permissions are granted, either by querying the Context or by inspecting
 * the grant results of a permission request. Both methods return true unless some entry is denied.
 */
package com.galnenix.bikevo.lib.commons.helpers;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

public final class PermissionHelper {

    // *********************************************************************************************
    // INSTANTIATION
    // *********************************************************************************************

    private PermissionHelper() {
    }

    // *********************************************************************************************
    // STATIC METHODS
    // *********************************************************************************************

    public static boolean checkAllPermissions(@NonNull Context context, String... permissions) {

        boolean result = true;

        if (context != null && permissions.length > 0) {
            // The loop stops at the first denied permission. An empty permission list or a null
            // context skips the loop and returns true.
            for (int i = 0; result && i < permissions.length; i++) {
                result =
                    ContextCompat.checkSelfPermission(context, permissions[i]) == PackageManager.PERMISSION_GRANTED;
            }
        }

        return result;

    }

    public static boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        boolean result = true;
        // An empty grantResults array returns true, and the loop stops at the first denied entry.
        for (int i = 0; result && i < grantResults.length; i++) {
            result = grantResults[i] == PackageManager.PERMISSION_GRANTED;
        }
        return result;
    }

}
