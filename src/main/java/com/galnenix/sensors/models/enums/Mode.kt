package com.galnenix.sensors.models.enums

/**
 * Indicate the mode to establish the connection with the device
 */
enum class Mode {
    /**
     * Device keeps one of these values as its mode.
     */
    ANT,
    BLE
}
