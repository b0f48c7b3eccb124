/*
 * Starts sensor discovery and then location updates, but only when given true; with false nothing
 * happens.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.training

import com.galnenix.bikevo.outdoor.manager.location.LocationManager
import com.galnenix.sensors.managers.sensor.SensorManager

val startDiscoveryAction: (Boolean) -> Unit = { isSensorManagerConnected ->
    if (isSensorManagerConnected) {
        SensorManager.startDiscovery()
        LocationManager.startLocationUpdates()
    }
}
