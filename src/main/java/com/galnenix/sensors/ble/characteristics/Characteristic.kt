package com.galnenix.sensors.ble.characteristics

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import com.galnenix.sensors.ble.services.Service
import java.util.UUID

/**
 * A characteristic of a BLE service. The GATT callback hands it the Android characteristic:
 * a read value goes to readValue, a notified or indicated value to readValue and updatedValue.
 */
@SuppressLint("MissingPermission")
abstract class Characteristic(open val service: Service, val name: String) {

    var bgCharacteristic: BluetoothGattCharacteristic? = null

    /** A value was read (or notified) */
    protected abstract fun readValue()

    /** A value was notified or indicated */
    protected abstract fun updatedValue()

    /** Subscribes to notifications, when the characteristic uses them */
    protected abstract fun notify(bluetoothGatt: BluetoothGatt)

    /** Subscribes to indications, when the characteristic uses them */
    protected abstract fun indicate(bluetoothGatt: BluetoothGatt)

    fun onCharacteristicRead(characteristic: BluetoothGattCharacteristic) {
        bgCharacteristic = characteristic
        readValue()
        service.device.onCharacteristicRead(this)
    }

    fun onCharacteristicChanged(characteristic: BluetoothGattCharacteristic) {
        bgCharacteristic = characteristic
        readValue()
        updatedValue()
    }

    private var subscriptionStarted = false

    /**
     * Lets the characteristic subscribe to what it uses. Returns true when a subscription was
     * sent to the device, whose answer then comes to onDescriptorWrite.
     */
    fun subscribe(bluetoothGatt: BluetoothGatt): Boolean {
        subscriptionStarted = false
        notify(bluetoothGatt)
        indicate(bluetoothGatt)
        return subscriptionStarted
    }

    protected fun enableNotify(bluetoothGatt: BluetoothGatt): Boolean =
        enableSubscription(bluetoothGatt, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)

    protected fun enableIndication(bluetoothGatt: BluetoothGatt): Boolean =
        enableSubscription(bluetoothGatt, BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)

    private fun enableSubscription(bluetoothGatt: BluetoothGatt, descriptorValue: ByteArray): Boolean {
        val characteristic = bgCharacteristic ?: return false
        if (!bluetoothGatt.setCharacteristicNotification(characteristic, true)) return false
        val descriptor = characteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIGURATION) ?: return false
        descriptor.value = descriptorValue
        return bluetoothGatt.writeDescriptor(descriptor).also { if (it) subscriptionStarted = true }
    }

    /**
     * Writes [value] to the device. Returns false when the characteristic or the connection is
     * missing or Android refuses the write.
     */
    protected fun writeValue(
        value: ByteArray,
        writeType: Int = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
    ): Boolean {
        val characteristic = bgCharacteristic ?: return false
        val gatt = service.device.bluetoothGatt ?: return false
        characteristic.writeType = writeType
        characteristic.value = value
        return gatt.writeCharacteristic(characteristic)
    }

    protected fun onFeaturesIdentified(characteristic: Characteristic) {
        service.device.onFeaturesIdentified(characteristic)
    }

    protected fun onUpdatedValue() {
        service.device.onCharacteristicValueUpdated(this)
    }

    companion object {
        val CLIENT_CHARACTERISTIC_CONFIGURATION: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
