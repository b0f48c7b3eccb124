/*
 * Parses indoor bike measurements into data, both on an explicit read and on each value update. A
 * read then passes this object to onFeaturesIdentified, while an update calls onUpdatedValue.
 * Notifications are enabled only when the characteristic reports that it supports them; indicate
 * does nothing.
 */
package com.galnenix.sensors.ble.characteristics.indoorbike.fitnessmachine

import android.bluetooth.BluetoothGatt
import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.indoorbike.ftms.FitnessMachineSerializer
import com.galnenix.sensors.ble.services.indoorbike.ftms.FitnessMachineService
import com.galnenix.sensors.extensions.isCharacteristicNotificable
import timber.log.Timber

open class IndoorBikeData constructor(
    override val service: FitnessMachineService
) : Characteristic(service, "IndoorBikeData") {

    var data: FitnessMachineSerializer.IndoorBikeDataResponse? = null


    /**
     * The log shows the feature characteristic's UUID, not this one's, and prints null when the
     * service has no feature yet.
     */
    override fun readValue() {
        Timber.tag("INDOORBD").d("readed ${service.feature?.bgCharacteristic?.uuid}")
        readData()
        onFeaturesIdentified(this)
    }

    override fun indicate(bluetoothGatt: BluetoothGatt) {
    }

    override fun updatedValue() {
        readData()
        onUpdatedValue()
    }

    override fun notify(bluetoothGatt: BluetoothGatt) {
        // When notifications are unsupported, the request is only logged, so updatedValue is never
        // triggered by notifications.
        if(bgCharacteristic.isCharacteristicNotificable()) {
            enableNotify(bluetoothGatt)
        } else {
            Timber.tag("INDOORBD").d("NOT Notified.")
        }
    }

    /**
     * If bgCharacteristic is null, data keeps its previous value rather than being reset to null.
     */
    private fun readData() {
        bgCharacteristic?.let { bgCharacteristic ->
            this.data = FitnessMachineSerializer.readIndoorBikeData(bgCharacteristic.value)
        }
    }

    companion object {
        const val UUID = "00002ad2-0000-1000-8000-00805f9b34fb"
    }
}
