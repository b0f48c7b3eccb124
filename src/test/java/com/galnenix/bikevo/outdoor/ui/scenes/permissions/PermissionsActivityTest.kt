/*
 * Robolectric tests of PermissionsActivity's location request and of the app's own LocationManager
 * object, which is separate from the platform service named in full. A click on the request button
 * asks for fine location, and answer() grants or denies it through the activity's result dispatch.
 * A grant leads to a second request for coarse location; the flow ends with the activity finishing
 * with RESULT_OK and a boolean "permissionRequestCode" extra. A fix simulated on the platform
 * service then shows, through LocationManager.lastLocation, whether updates were started.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import android.view.View
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.location.LocationManager
import com.galnenix.bikevo.outdoor.ui.scenes.permissions.activities.PermissionsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionsActivityTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * This is the platform service; the app's LocationManager is imported under that short name,
     * hence the full name here.
     */
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager

    @After
    fun tearDown() {
        // Updates are stopped after each test because the app's LocationManager object outlives
        // each test's activity.
        LocationManager.stopLocationUpdates()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Answers the permission the screen asked for last */
    private fun answer(activity: Activity, permission: String, granted: Boolean) {
        // lastRequestedPermission is what the activity last passed to requestPermissions; single()
        // fails unless exactly one permission was asked.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(permission, request.requestedPermissions.single())
        // Only a grant changes the application's permission state; a denial leaves it ungranted
        // and only reports DENIED in the result.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // through the activity's own result dispatch, as the system answers, which ends the pending request
        shadowOf(activity).receiveResult(activity.packageManager.buildRequestPermissionsIntent(request.requestedPermissions), Activity.RESULT_OK,
            Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(result)))
        idle()
    }

    /**
     * The fix has a fixed position and the current time; latitude 45.46 is what the granted test
     * looks for.
     */
    private fun gpsFix() = Location(android.location.LocationManager.GPS_PROVIDER).apply {
        latitude = 45.46
        longitude = 9.19
        altitude = 120.0
        time = System.currentTimeMillis()
    }

    @Test
    fun grantedLocationStartsTheUpdates() {
        // GPS is enabled on the shadow service before the activity is built, so a fix on that
        // provider can be simulated later.
        shadowOf(locationManager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        val activity = Robolectric.buildActivity(PermissionsActivity::class.java).setup().get()
        activity.requireViewById<View>(R.id.permissionShowRequestBtn).performClick()
        answer(activity, Manifest.permission.ACCESS_FINE_LOCATION, true)
        // coarse is asked next, the screen still open
        assertFalse(activity.isFinishing)
        answer(activity, Manifest.permission.ACCESS_COARSE_LOCATION, true)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The extra is true only after both requests were granted.
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("permissionRequestCode", false))
        shadowOf(locationManager).simulateLocation(gpsFix())
        idle()
        // The fix can only reach lastLocation if the grant started updates.
        assertEquals(45.46, LocationManager.lastLocation!!.latitude, 0.0)
    }

    @Test
    fun deniedLocationEndsWithFalseAndNoUpdates() {
        shadowOf(locationManager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        val activity = Robolectric.buildActivity(PermissionsActivity::class.java).setup().get()
        activity.requireViewById<View>(R.id.permissionShowRequestBtn).performClick()
        answer(activity, Manifest.permission.ACCESS_FINE_LOCATION, false)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The default is true, so only an explicit false extra passes.
        assertFalse(shadowOf(activity).resultIntent.getBooleanExtra("permissionRequestCode", true))
        shadowOf(locationManager).simulateLocation(gpsFix().apply { latitude = 10.0 })
        idle()
        // Latitude 10.0 marks this fix; assertNotEquals against null also passes, so having no
        // location at all satisfies the check.
        assertNotEquals(10.0, LocationManager.lastLocation?.latitude)
    }
}
