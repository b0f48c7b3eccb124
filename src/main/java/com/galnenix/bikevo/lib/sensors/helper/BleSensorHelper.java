/*
 * Maps a BLE connector sensor type to the ANT DeviceType, so BLE sensors can reuse ANT profile
 * numbering and factory choices.
 */
package com.galnenix.bikevo.lib.sensors.helper;

import com.dsi.ant.plugins.antplus.pcc.defines.DeviceType;
import com.ralrevio.connector.HardwareConnectorTypes;

public class BleSensorHelper {

    public static DeviceType convertBleTypeToAnt(HardwareConnectorTypes.SensorType type) {
        // Any sensor type without a case below, for example one the connector adds later, maps to
        // DeviceType.UNKNOWN.
        DeviceType antType = DeviceType.UNKNOWN;
        switch (type) {
            case BIKE_CADENCE:
                antType = DeviceType.BIKE_CADENCE;
                break;
            case BIKE_SPEED_CADENCE:
                antType = DeviceType.BIKE_SPDCAD;
                break;
            case BIKE_POWER:
                antType = DeviceType.BIKE_POWER;
                break;
            case BIKE_SPEED:
                antType = DeviceType.BIKE_SPD;
                break;
            case HEARTRATE:
                antType = DeviceType.HEARTRATE;
                break;
            case FITNESS_EQUIP:
                antType = DeviceType.FITNESS_EQUIPMENT;
                break;
        }
        return antType;
    }

}
