/*
 * Checks the two permission helpers. One asks the context whether every named permission is
 * granted, and the other reads an int array of grant results, the form a permission request result
 * arrives in.
 */
package com.galnenix.bikevo.lib;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import com.galnenix.bikevo.lib.commons.helpers.PermissionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    @Test
    public void allPermissionsMustBeGranted() {
        Application app = RuntimeEnvironment.getApplication();
        // Only fine location is granted on the application shadow, so adding CAMERA to the list
        // must turn the answer false.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        assertTrue(PermissionHelper.checkAllPermissions(app, Manifest.permission.ACCESS_FINE_LOCATION));
        assertFalse(PermissionHelper.checkAllPermissions(app, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA));
    }

    @Test
    public void oneDeniedResultDeniesTheRequest() {
        // A single PERMISSION_DENIED anywhere in the array makes the whole answer false.
        assertTrue(PermissionHelper.hasAllPermissionsGranted(new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED}));
        assertFalse(PermissionHelper.hasAllPermissionsGranted(new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}));
    }
}
