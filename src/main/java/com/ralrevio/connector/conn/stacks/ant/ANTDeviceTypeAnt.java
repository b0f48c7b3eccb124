/*
 * Holds the integer device-type codes used on ANT+ and an IntDef annotation that limits annotated
 * int values to those codes at source level. It also maps the connector's SensorType to a code.
 * UNKNOWN (0xFFFF) is the fallback for sensor types without a code here, whether they are listed
 * or not.
 */
package com.ralrevio.connector.conn.stacks.ant;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.HardwareConnectorTypes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * All ANT+ devices are identified by a Device Type.
 */
public class ANTDeviceTypeAnt {

    public static final int ANTFS = 1;
    /**
     * Fallback code, returned by fromSensorType whenever a sensor type has no ANT+ device type in
     * this class.
     */
    public static final int UNKNOWN = 0xFFFF;   //65535

    public static final int BIKE_POWER = 0x0B;  //11
    public static final int CONTROL = 0x10;             // 16
    public static final int MULTI_SPORT_SPEED_DISTANCE = 0x0F;  // 15
    public static final int FITNESS_EQUIPMENT = 0x11;       // 17
    public static final int BLOOD_PRESSURE = 0x12;          // 18
    public static final int GEOCACHE_NODE = 0x13;           // 19
    public static final int LIGHT_ELECTRIC_VEHICLE = 0x14;  // 20
    public static final int ENV_SENSOR = 0x19;              // 25
    public static final int RACQUET = 0x1a;                 // 26
    public static final int CONTROL_SHARED_CHANNEL = 0x1b;  // 27
    public static final int PRESSURE_SENSOR_ARRAY = 0x1C;   // 28
    public static final int MUSCLE_OXYGEN = 0x1F;           // 31
    public static final int SHIFTING = 0x22;                // 34
    public static final int BIKE_LIGHTS = 0x23;             // 35
    public static final int ACTIVITY_MONITOR = 0x15;        // 21
    public static final int CONTINUOUS_GLUCOSE_MONITOR = 0x17;        // 23
    public static final int WEIGHT_SCALE = 0x77;            // 119  // 0x77
    public static final int HEART_RATE = 0x78;              // 120  // 0x78
    public static final int BIKE_SPEED_CADENCE = 0x79;      // 121  // 0x79
    public static final int BIKE_CADENCE = 0x7A;            // 122  // 0x7A
    public static final int BIKE_SPEED = 0x7B;              // 123
    public static final int STRIDE_SPEED_DISTANCE = 0x7C;   // 124

    /**
     * All four codes are accepted by ANTDeviceTypeAntEnum, but fromSensorType produces only
     * TYRE_PRESSURE among them.
     */
    public static final int TYRE_PRESSURE = 0x30;  //48
    public static final int BIKE_RADAR = 0x28;     //40
    public static final int SUSPENSION = 0x74;     //116
    public static final int DROPPER_SEATPOST = 0x73;    //115


    /** Retention for above constants */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = false, value = {
            ANTFS,
            UNKNOWN,
            BIKE_POWER,
            CONTROL,
            MULTI_SPORT_SPEED_DISTANCE,
            FITNESS_EQUIPMENT,
            BLOOD_PRESSURE,
            GEOCACHE_NODE,
            LIGHT_ELECTRIC_VEHICLE,
            ENV_SENSOR,
            RACQUET,
            CONTROL_SHARED_CHANNEL,
            PRESSURE_SENSOR_ARRAY,
            MUSCLE_OXYGEN,
            SHIFTING,
            BIKE_LIGHTS,
            ACTIVITY_MONITOR,
            CONTINUOUS_GLUCOSE_MONITOR,
            WEIGHT_SCALE,
            HEART_RATE,
            BIKE_SPEED_CADENCE,
            BIKE_CADENCE,
            BIKE_SPEED,
            STRIDE_SPEED_DISTANCE,
            TYRE_PRESSURE,
            BIKE_RADAR,
            SUSPENSION,
            DROPPER_SEATPOST,
    })
    public @interface ANTDeviceTypeAntEnum {
    }

    /**
     * Maps a connector sensor type to its code by a plain switch, and the names do not always
     * match. For example, FOOTPOD gives STRIDE_SPEED_DISTANCE (0x7C, 124), GEAR_SELECTION gives
     * SHIFTING (0x22, 34), and HEARTRATE gives HEART_RATE (0x78, 120).
     */
    static public int fromSensorType(@NonNull HardwareConnectorTypes.SensorType sensorType) {

        switch (sensorType) {

            // These sensor types are named explicitly so that they return UNKNOWN without reaching
            // the default branch.
            case HEADWIND:          // Unknown type.
            case DISPLAY:
            case GPS:
            case BOLT:
            case BAROM:
            case TEMP:
            case ACCEL:
            case ANCS:
            case DFU:
                return UNKNOWN;

            // The connector's FITNESS_EQUIP maps to the longer-named FITNESS_EQUIPMENT code, 0x11
            // (17).
            case FITNESS_EQUIP:
                return FITNESS_EQUIPMENT;

            case BIKE_POWER:
                return BIKE_POWER;
            case HEARTRATE:
                return HEART_RATE;
            case BIKE_SPEED:
                return BIKE_SPEED;
            case BIKE_CADENCE:
                return BIKE_CADENCE;
            case BIKE_SPEED_CADENCE:
                return BIKE_SPEED_CADENCE;
            case GEAR_SELECTION:
                return SHIFTING;
            case MUSCLE_OXYGEN:
                return MUSCLE_OXYGEN;
            case FOOTPOD:
                return STRIDE_SPEED_DISTANCE;
            case TYRE_PRESSURE:
                return TYRE_PRESSURE;
            default:
                // Any sensor type not listed above is passed to Logger.assert_, and the method
                // still returns UNKNOWN, the same result as the explicit group at the top.
                Logger.assert_(sensorType);
                return UNKNOWN;
        }
    }
}
