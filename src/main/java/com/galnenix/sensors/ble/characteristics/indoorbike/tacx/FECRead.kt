/*
 * Receives FE-C packets from a Tacx trainer and keeps the most recent decoded message of each
 * kind. In updatedValue, TacxSerializer identifies the packet in the raw characteristic value. Its
 * type then selects the matching reader, and the result is stored in one of the nullable
 * properties, which outside code can read but not set. Each property stays null until a packet of
 * its type arrives, and each later packet of that type overwrites it. Notifications are enabled in
 * notify, while readValue and indicate do nothing.
 */
package com.galnenix.sensors.ble.characteristics.indoorbike.tacx

import android.bluetooth.BluetoothGatt

import com.galnenix.sensors.ble.characteristics.Characteristic
import com.galnenix.sensors.ble.services.indoorbike.tacx.TacxSerializer
import com.galnenix.sensors.ble.services.indoorbike.tacx.TacxSerializer.FECPacketType.*
import com.galnenix.sensors.ble.services.indoorbike.tacx.TacxService

class FECRead internal constructor(override val service: TacxService): Characteristic(service, "FEC Read") {

    companion object {
        const val UUID = "6e40fec2-b5a3-f393-e0a9-e50e24dcca9e"
    }

    /**
     * Calibration command packets are decoded with readCalibrationCommand and stored here as a
     * calibration result.
     */
    var calibrationResult: TacxSerializer.CalibrationResult? = null
        private set
    var generalFE: TacxSerializer.GeneralFE? = null
        private set
    var generalSettings: TacxSerializer.GeneralSettings? = null
        private set
    var trainerData: TacxSerializer.TrainerData? = null
        private set
    var basicResistance: TacxSerializer.BasicResistance? = null
        private set
    var targetPower: TacxSerializer.TargetPower? = null
        private set
    var windResistance: TacxSerializer.WindResistance? = null
        private set
    var trackResistance: TacxSerializer.TrackResistance? = null
        private set
    var feCapabilities: TacxSerializer.Capabilities? = null
        private set
    var userConfiguration: TacxSerializer.UserConfiguration? = null
        private set
    var requestData: TacxSerializer.RequestData? = null
        private set
    var commandStatus: TacxSerializer.CommandStatus? = null
        private set
    var manufacturerData: TacxSerializer.ManufacturerData? = null
        private set
    var productInformation: TacxSerializer.ProductInformation? = null
        private set

    /** No op */
    protected override fun readValue() { }

    /**
     * Only the property matching the packet type is replaced and the others keep their earlier
     * values, so readers may see messages of different ages side by side.
     */
    override fun updatedValue() {
        val packet = TacxSerializer.identifyPacket(bgCharacteristic)
        // A null result from identifyPacket leaves every property untouched.
        if (packet != null) {
            // Packet types not listed here reach the else branch and are dropped.
            when (packet.type) {
                CALIBRATION_COMMAND -> calibrationResult = TacxSerializer.readCalibrationCommand(packet.message)
                GENERAL_FE -> generalFE = TacxSerializer.readGeneralFE(packet.message)
                GENERAL_SETTINGS -> generalSettings = TacxSerializer.readGeneralSettings(packet.message)
                TRAINER_DATA -> trainerData = TacxSerializer.readTrainerData(packet.message)
                BASIC_RESISTANCE -> basicResistance = TacxSerializer.readBasicResistance(packet.message)
                TARGET_POWER -> targetPower = TacxSerializer.readTargetPower(packet.message)
                WIND_RESISTANCE -> windResistance = TacxSerializer.readWindResistance(packet.message)
                TRACK_RESISTANCE -> trackResistance = TacxSerializer.readTrackResistance(packet.message)
                FE_CAPABILITIES -> feCapabilities = TacxSerializer.readCapabilities(packet.message)
                USER_CONFIGURATION -> userConfiguration = TacxSerializer.readUserConfiguration(packet.message)
                REQUEST_DATA -> requestData = TacxSerializer.readRequestData(packet.message)
                COMMAND_STATUS -> commandStatus = TacxSerializer.readCommandStatus(packet.message)
                MANUFACTURER_DATA -> manufacturerData = TacxSerializer.readManufacturerData(packet.message)
                PRODUCT_INFORMATION -> productInformation = TacxSerializer.readProductInformation(packet.message)
                else -> { } // Ignore packet
            }
        }
    }

    /** Set up notifications */
    protected override fun notify(bluetoothGatt: BluetoothGatt) { enableNotify(bluetoothGatt) }

    /**
     * Only notify subscribes for this characteristic, so indications are not set up.
     */
    protected override fun indicate(bluetoothGatt: BluetoothGatt) { }

    /**
     * Passes this characteristic to the inherited onFeaturesIdentified; no code in this class
     * calls it.
     */
    fun onWrite() { onFeaturesIdentified(this) }
}
