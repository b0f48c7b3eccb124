/*
 * An Android Application subclass that publishes itself as a process-wide singleton, then sets up
 * preferences, the sensor manager and the location manager, in that order, on creation. On
 * termination it tears down the sensor manager before the superclass runs. Reading instance or
 * calling getInstance before onCreate has run throws, because the property is lateinit.
 */
package com.galnenix.bikevo.outdoor


import com.galnenix.bikevo.outdoor.manager.location.LocationManager
import com.galnenix.bikevo.outdoor.manager.preferences.Preferences
import com.galnenix.sensors.managers.sensor.SensorManager

class BikevoApp : BikEvoOutdoorApplication() {

    companion object {
        @get:JvmName("instanceProperty")
        lateinit var instance: BikevoApp
            private set

        @Synchronized
        fun getInstance(): BikevoApp {
            return instance
        }
    }

    lateinit var preferences: Preferences

    override fun onCreate() {
        super.onCreate()

        instance = this

        setupTimber()
        setupPreferences()
        setupSensorManager()
        setupLocationManager()

    }

    override fun onTerminate() {
        tearDownSensorManager()
        super.onTerminate()
    }

    private fun setupTimber() {
    }

    private fun setupPreferences() {
        preferences = Preferences().apply { withInit(this@BikevoApp) }
    }

    private fun setupSensorManager() {
        SensorManager.configure(this)
    }

    private fun setupLocationManager() {
        LocationManager.init(this)
    }

    private fun tearDownSensorManager() {
        SensorManager.teardown(this)
    }
}
