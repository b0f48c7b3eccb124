/*
 * Exposes a GATT service that holds one advanced trainer control point characteristic. The
 * characteristic is built with this service as its owner and stored in the map that overrides the
 * base Service class's characteristicTypes. The typed controlPoint field is then read back from
 * that map by the same UUID key.
 */
package com.galnenix.sensors.ble.services.indoorbike.wahoo

import android.bluetooth.BluetoothGattService
import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.characteristics.indoorbike.wahoo.AdvancedTrainerControlPoint
import com.galnenix.sensors.ble.devices.BleDevice
import com.galnenix.sensors.ble.services.Service
import java.util.HashMap

class WahooAdvancedFitnessMachineService(override val device: BleDevice, override val bgService: BluetoothGattService) : Service(device, bgService, "Wahoo Advanced Fitness Machine Service")
{
    /**
     * Keys are characteristic UUID strings. The lookup below uses the same constant.
     */
    override val characteristicTypes: HashMap<String, Characteristic> = hashMapOf(
        AdvancedTrainerControlPoint.UUID to AdvancedTrainerControlPoint(this)
    )

    /**
     * The safe cast gives null instead of throwing if the entry is missing or has another type, so
     * callers must handle a null control point.
     */
    val controlPoint = characteristicTypes[AdvancedTrainerControlPoint.UUID] as? AdvancedTrainerControlPoint

    companion object
    {
        const val UUID = "A026EE0B-0A7D-4AB3-97FA-F1500F9FEB8B"
    }

}
