/*
 * Extension functions on BleDevice that turn the GATT services a device exposes into sensor
 * capabilities, a connection state and current readings. The speed, cadence and power getters each
 * take one reading from every supported service that is present, in a fixed order (Tacx, FTMS,
 * CSC, cycling power), and return the first positive one. The format variants pass that number
 * through DecimalFormat("#"). Nothing is cached, so every call reads the services' latest
 * measurements.
 */
package com.galnenix.sensors.extensions.bledevice

import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import com.galnenix.sensors.ble.devices.BleDevice
import com.galnenix.sensors.ble.services.cycling.power.CyclingPowerService
import com.galnenix.sensors.ble.services.cycling.speedcadence.CyclingSpeedCadenceService
import com.galnenix.sensors.ble.services.heartrate.HeartRateService
import com.galnenix.sensors.ble.services.indoorbike.ftms.FitnessMachineService
import com.galnenix.sensors.ble.services.indoorbike.tacx.TacxService
import com.galnenix.sensors.models.enums.sensor.DeviceConnectionState
import com.galnenix.sensors.models.enums.sensor.SensorType
import java.text.DecimalFormat

/**
 * Each service appends its types in the order of the services list, so the result can hold
 * duplicates. For example, a TacxService followed by a CyclingPowerService that supports cadence
 * gives SPEED, CADENCE, POWER, CADENCE, POWER. A device with no matching services gives an empty
 * list.
 */
fun BleDevice.getListSensorType() : List<SensorType> {
    val list = mutableListOf<SensorType>()
    services.forEach { service ->
        when (service) {
            is TacxService -> {
                list.add(SensorType.SPEED)
                list.add(SensorType.CADENCE)
                list.add(SensorType.POWER)
            }
            is CyclingPowerService -> {
                if (service.isCadenceSupported) list.add(SensorType.CADENCE)
                if (service.isSpeedSupported) list.add(SensorType.SPEED)
                list.add(SensorType.POWER)
            }
            is CyclingSpeedCadenceService -> {
                if (service.isCadenceSupported()) list.add(SensorType.CADENCE)
                if (service.isSpeedSupported()) list.add(SensorType.SPEED)
            }
            is FitnessMachineService -> {
                // FTMS always adds speed, cadence and power, and adds heart rate only when its
                // flag reports support.
                if (service.isHeartRateSupported()) list.add(SensorType.HEART_RATE)
                list.add(SensorType.SPEED)
                list.add(SensorType.CADENCE)
                list.add(SensorType.POWER)
            }
            is HeartRateService -> {
                list.add(SensorType.HEART_RATE)
            }
        }
    }
    return list
}

fun BleDevice.getCurrentState(context: Context) : DeviceConnectionState {
    val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    // Uses the GATT profile state the system reports for this device.
    return when (bluetoothManager.getConnectionState(this.device, BluetoothProfile.GATT)) {
        BluetoothProfile.STATE_CONNECTING -> {
            DeviceConnectionState.CONNECTING
        }
        BluetoothProfile.STATE_CONNECTED -> {
            DeviceConnectionState.CONNECTED
        }
        // Disconnecting is shown as already disconnected. The else branch covers
        // STATE_DISCONNECTED and any other value.
        BluetoothProfile.STATE_DISCONNECTING -> {
            DeviceConnectionState.DISCONNECTED
        }
        else -> {
            DeviceConnectionState.DISCONNECTED
        }
    }
}

fun BleDevice.getFormatSpeedValue() : String {
    val valueSpeed = getSpeedValue()
    // The "#" pattern has no fraction digits and uses DecimalFormat's default HALF_EVEN rounding,
    // so 12.5 becomes "12" and 13.5 becomes "14".
    return DecimalFormat("#").format(valueSpeed)
}

/**
 * Zero stands for "no reading", so a later source is tried next. For example, if Tacx reports 0.0
 * and CSC reports 23.4, the result is 23.4. If there are no matching services or every value is
 * zero, the result is 0.0. Negative values are skipped as well.
 */
fun BleDevice.getSpeedValue() : Double {
    var valueSpeed = 0.0

    val listValues = mutableListOf<Double>()
    // firstOrNull reads only the first service of each type, and any duplicates are ignored.
    val tacxService = this.services.firstOrNull { it is TacxService } as TacxService?
    if (tacxService != null){
        val tacxValueSpeed = tacxService.fecRead.generalFE?.speedKmH ?: 0.0
        listValues.add(tacxValueSpeed)
    }

    val ftmsService = this.services.firstOrNull { it is FitnessMachineService } as FitnessMachineService?
    if (ftmsService != null){
        val ftmsValueSpeed = if(ftmsService.indoorBikeData?.data?.instantaneousSpeed != null){
            ftmsService.indoorBikeData?.data?.instantaneousSpeed ?: 0.0
        } else {
            0.0
        }
        listValues.add(ftmsValueSpeed)
    }

    val cscService = this.services.firstOrNull { it is CyclingSpeedCadenceService } as CyclingSpeedCadenceService?
    if (cscService != null){
        val cscValueSpeed = cscService.measurement?.speedKPH ?: 0.0
        listValues.add(cscValueSpeed)
    }

    val cpService = this.services.firstOrNull { it is CyclingPowerService } as CyclingPowerService?
    if (cpService != null){
        val cpValueSpeed = cpService.measurement?.speedKPH ?: 0.0
        //Values above 999 are treated as not available
        val finalValueSpeed = if(cpValueSpeed > 999 ) 0.0 else cpValueSpeed
        listValues.add(finalValueSpeed)
    }

    //take the first positive value
    for (value in listValues) {
        if (value > 0.0) {
            valueSpeed = value
            break
        }
    }

    return valueSpeed
}

fun BleDevice.getFormatCadenceValue() : String {
    val valueCadence = getCadenceValue()
    return DecimalFormat("#").format(valueCadence)
}

/**
 * Uses the same priority and first-positive rule as getSpeedValue, with the same cap on cycling
 * power.
 */
fun BleDevice.getCadenceValue() : Double {
    var valueCadence = 0.0
    val listValues = mutableListOf<Double>()
    val tacxService = this.services.firstOrNull { it is TacxService } as TacxService?
    if (tacxService != null){
        // A missing trainer page or cadence falls back to 0.0, which counts as no reading.
        val tacxValueCadence = tacxService.fecRead.trainerData?.cadenceRPM?.toDouble() ?: 0.0
        listValues.add(tacxValueCadence)
    }

    val ftmsService = this.services.firstOrNull { it is FitnessMachineService } as FitnessMachineService?
    if (ftmsService != null){
        val ftmsValueCadence = if(ftmsService.indoorBikeData?.data?.instantaneousCadence != null){
            ftmsService.indoorBikeData?.data?.instantaneousCadence ?: 0.0
        } else {
            0.0
        }
        listValues.add(ftmsValueCadence)
    }

    val cscService = this.services.firstOrNull { it is CyclingSpeedCadenceService } as CyclingSpeedCadenceService?
    if (cscService != null){
        // CSC cadence comes from the crank RPM in the last measurement.
        val cscValueCadence = cscService.measurement?.crankRPM ?: 0.0
        listValues.add(cscValueCadence)
    }

    val cpService = this.services.firstOrNull { it is CyclingPowerService } as CyclingPowerService?
    if (cpService != null){
        val cpValueCadence = cpService.measurement?.crankRPM ?: 0.0
        //Values above 999 are treated as not available
        val finalValueCadence = if(cpValueCadence > 999 ) 0.0 else cpValueCadence
        listValues.add(finalValueCadence)
    }

    //take the first positive value
    for (value in listValues) {
        if (value > 0.0) {
            valueCadence = value
            break
        }
    }

    return valueCadence
}

fun BleDevice.getFormatHeartRateValue() : String {
    val valueHeartRate = getHeartRateValue()
    // A missing heart rate gives an empty string rather than "0". A reading of 0 still formats as
    // "0".
    return valueHeartRate?.let { DecimalFormat("#").format(valueHeartRate) } ?: ""
}

/**
 * Unlike the other getters, this has no fixed priority: the first HeartRateService or
 * FitnessMachineService in the services list decides. Its value is returned even when it is null,
 * so later services are never consulted. The return inside the inline forEach exits the whole
 * function.
 */
fun BleDevice.getHeartRateValue() : Number? {
    var valueHeartRate: Number? = null
    this.services.forEach { service ->
        when (service) {
            is HeartRateService -> {
                valueHeartRate = service.measurement?.currentMeasurement
                return valueHeartRate
            }
            is FitnessMachineService -> {
                valueHeartRate = service.indoorBikeData?.data?.heartRate
                return valueHeartRate
            }
        }
    }

    return valueHeartRate
}

fun BleDevice.getFormatPowerValue(): String {
    val valuePower = getPowerValue()
    return DecimalFormat("#").format(valuePower)
}

/**
 * No CSC entry is added here. Power comes only from Tacx, FTMS and cycling power, in that order.
 */
fun BleDevice.getPowerValue() : Double {
    var valuePower = 0.0
    val listValues = mutableListOf<Double>()

    val tacxService = this.services.firstOrNull { it is TacxService } as TacxService?
    if (tacxService != null){
        val trainerData = tacxService.fecRead.trainerData
        // When trainerData is present, powerW is read as an unsigned value before widening to
        // Double. Without trainerData the value is 0.0.
        val tacxValuePower = trainerData?.let { it.powerW.toUInt().toDouble() } ?: 0.0
        listValues.add(tacxValuePower)
    }

    val ftmsService = this.services.firstOrNull { it is FitnessMachineService } as FitnessMachineService?
    if (ftmsService != null){
        val ftmsValuePower = if(ftmsService.indoorBikeData?.data?.instantaneousPower != null){
            ftmsService.indoorBikeData?.data?.instantaneousPower ?: 0.0
        } else {
            0.0
        }
        listValues.add(ftmsValuePower.toDouble())
    }

    val cpService = this.services.firstOrNull { it is CyclingPowerService } as CyclingPowerService?
    if (cpService != null){
        // The fallback here is the integer 0, so the 999 cap below compares integers. For example,
        // 1500 becomes 0 and is skipped.
        val cpValuePower = cpService.measurement?.instantaneousPower ?: 0
        //Values above 999 are treated as not available
        val finalValuePower = if(cpValuePower > 999 ) 0 else cpValuePower
        listValues.add(finalValuePower.toDouble())
    }

    //take the first positive value
    for (value in listValues) {
        if (value > 0.0) {
            valuePower = value
            break
        }
    }

    return valuePower
}
