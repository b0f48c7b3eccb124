/*
 * Boolean callback that, when true, starts sensor discovery and then location updates; false does
 * nothing.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels

import com.galnenix.bikevo.outdoor.manager.location.LocationManager
import com.galnenix.sensors.managers.sensor.SensorManager

private object ResumeFragmentDiscoveryAction : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            SensorManager.startDiscovery()
            LocationManager.startLocationUpdates()
        }
    }
}
