/*
 * Lists the connection states of a sensor, including the in-between CONNECTING.
 */
package com.galnenix.sensors.models.enums.sensor

enum class DeviceConnectionState {
    CONNECTED, CONNECTING, DISCONNECTED
}
