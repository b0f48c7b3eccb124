/*
 * Lists the two states a device can be in: connected or disconnected.
 */
package com.galnenix.sensors.models.enums

enum class DeviceState{
    CONNECTED,
    DISCONNECTED
}
