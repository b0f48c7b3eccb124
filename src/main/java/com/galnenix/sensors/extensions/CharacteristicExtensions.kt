package com.galnenix.sensors.extensions

import android.bluetooth.BluetoothGattCharacteristic

/**
 * True when the characteristic can send notifications.
 */
fun BluetoothGattCharacteristic?.isCharacteristicNotificable(): Boolean =
    this != null && (properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
