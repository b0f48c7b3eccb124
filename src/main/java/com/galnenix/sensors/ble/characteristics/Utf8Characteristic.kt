package com.galnenix.sensors.ble.characteristics

import com.galnenix.sensors.ble.services.Service

/**
 * A characteristic whose value is a UTF-8 string.
 */
abstract class Utf8Characteristic(service: Service, name: String) : Characteristic(service, name) {

    val stringValue: String?
        get() = bgCharacteristic?.value?.toString(Charsets.UTF_8)
}
