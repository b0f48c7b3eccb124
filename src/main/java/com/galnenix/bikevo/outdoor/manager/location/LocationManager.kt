/*
 * Holds the most recent GPS location in a process-wide object. init must run first to store the
 * application context and the system location service. Until it does, startLocationUpdates does
 * nothing. Starting seeds lastLocation with the last known GPS fix, then registers a listener that
 * overwrites it on every update. isUpdating keeps the listener from being registered twice and
 * lets stopLocationUpdates unregister it only once.
 */
package com.galnenix.bikevo.outdoor.manager.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.os.Looper
import androidx.core.content.ContextCompat
import timber.log.Timber

/**
 * Keeps the last GPS fix while location updates run.
 */
object LocationManager {

    /**
     * Updates come at most once a second, and a distance of 0 means any movement, or none, still
     * delivers a fix.
     */
    private const val MIN_TIME_MS = 1000L
    private const val MIN_DISTANCE_M = 0f

    private var context: Context? = null
    private var locationManager: android.location.LocationManager? = null
    private var isUpdating = false

    var lastLocation: Location? = null
        private set

    private val locationListener = LocationListener { location ->
        lastLocation = location
    }

    fun init(context: Context) {
        this.context = context.applicationContext
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? android.location.LocationManager
    }

    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        val context = context ?: return
        val manager = locationManager ?: return
        // A denied permission leaves isUpdating false, so a later call retries once permission is
        // granted.
        if (isUpdating) return
        // Without the permission Android refuses the request
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Timber.d("Location permission not granted")
            return
        }
        // When the provider has no cached fix, lastLocation keeps whatever value it already had.
        manager.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER)?.let { lastLocation = it }
        manager.requestLocationUpdates(
            android.location.LocationManager.GPS_PROVIDER,
            MIN_TIME_MS,
            MIN_DISTANCE_M,
            locationListener,
            Looper.getMainLooper()
        )
        isUpdating = true
    }

    /**
     * lastLocation is kept after stopping, so readers still get the last fix received.
     */
    fun stopLocationUpdates() {
        if (!isUpdating) return
        locationManager?.removeUpdates(locationListener)
        isUpdating = false
    }
}
