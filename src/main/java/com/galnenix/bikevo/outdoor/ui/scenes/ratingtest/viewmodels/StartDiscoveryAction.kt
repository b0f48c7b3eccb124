/*
 * Boolean callback that, when true, starts sensor discovery followed by location updates; false
 * leaves both untouched.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels

import com.galnenix.bikevo.outdoor.manager.location.LocationManager
import com.galnenix.sensors.managers.sensor.SensorManager

private object StartDiscoveryAction : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            SensorManager.startDiscovery()
            LocationManager.startLocationUpdates()
        }
    }
}
