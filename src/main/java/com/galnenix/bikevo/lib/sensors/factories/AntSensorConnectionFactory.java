/*
 * Builds the ANT+ connection object and the matching data callback for a device found by a
 * multi-device search. The choice rests mainly on the ANT device type reported in the search
 * result. For a combined speed/cadence sensor, a power meter or fitness equipment, the caller's
 * type string also picks which measurement to read. Both methods return null when no branch
 * matches, so callers must check the result before using it.
 */
package com.galnenix.bikevo.lib.sensors.factories;

import android.support.annotation.NonNull;

import com.dsi.ant.plugins.antplus.pccbase.MultiDeviceSearch;
import com.galnenix.bikevo.lib.sensors.abstracts.AbstractSensorAntMultiConnection;
import com.galnenix.bikevo.lib.sensors.abstracts.ISensorCallback;
import com.galnenix.bikevo.lib.sensors.callbacks.CallbackSensorCadence;
import com.galnenix.bikevo.lib.sensors.callbacks.CallbackSensorHeartRate;
import com.galnenix.bikevo.lib.sensors.callbacks.CallbackSensorPower;
import com.galnenix.bikevo.lib.sensors.callbacks.CallbackSensorSpeedFec;
import com.galnenix.bikevo.lib.sensors.callbacks.CallbackSensorSpeedPower;
import com.galnenix.bikevo.lib.sensors.callbacks.CallbackSensorSpeedRaw;
import com.galnenix.bikevo.lib.sensors.model.UserData;
import com.galnenix.bikevo.lib.sensors.sensors.ant.SensorAntCadence;
import com.galnenix.bikevo.lib.sensors.sensors.ant.SensorAntFec;
import com.galnenix.bikevo.lib.sensors.sensors.ant.SensorAntHeartRate;
import com.galnenix.bikevo.lib.sensors.sensors.ant.SensorAntPower;
import com.galnenix.bikevo.lib.sensors.sensors.ant.SensorAntSpeed;

public class AntSensorConnectionFactory {

    /**
     * The private constructor keeps this a static-only holder.
     */
    private AntSensorConnectionFactory() {
    }

    /**
     * Any device type not listed below, or a speed/cadence sensor whose type is neither "cadence"
     * nor "speed", leaves the connection null.
     */
    public static AbstractSensorAntMultiConnection createMultiConnection(@NonNull String type, @NonNull MultiDeviceSearch.MultiDeviceSearchResult result) {
        AbstractSensorAntMultiConnection connection = null;
        switch (result.getAntDeviceType()) {
            case HEARTRATE:
                connection = new SensorAntHeartRate(result);
                break;
            case BIKE_POWER:
                connection = new SensorAntPower(result);
                break;
            // A combined speed/cadence sensor needs the type string to decide which side to open,
            // and the string is compared ignoring case. For example, "Speed" gives a
            // SensorAntSpeed and "power" gives null.
            case BIKE_SPDCAD:
                if ("cadence".equalsIgnoreCase(type)) {

                    connection = new SensorAntCadence(result);
                } else if ("speed".equalsIgnoreCase(type)) {
                    connection = new SensorAntSpeed(result);
                }
                break;
            case FITNESS_EQUIPMENT:
                connection = new SensorAntFec(result);
                break;
            case BIKE_CADENCE:
                connection = new SensorAntCadence(result);
                break;
            case BIKE_SPD:
                connection = new SensorAntSpeed(result);
                break;
        }
        return connection;
    }


    /**
     * The callback must agree with the connection built by createMultiConnection for the same type
     * and result. The callback then gets the device number, display name and profile copied from
     * the search result.
     */
    public static ISensorCallback createCallback(@NonNull String type, @NonNull MultiDeviceSearch.MultiDeviceSearchResult result, @NonNull UserData data) {
        ISensorCallback callback = null;
        switch (result.getAntDeviceType()) {
            case BIKE_SPDCAD:
                if ("cadence".equalsIgnoreCase(type)) {

                    callback = new CallbackSensorCadence();
                } else if ("speed".equalsIgnoreCase(type)) {
                    // The wheel circumference is divided by 1000 before being passed on, so 2105
                    // becomes 2.105.
                    callback = new CallbackSensorSpeedRaw(data.getWheelCircumference() / 1000d);
                }
                break;
            case BIKE_CADENCE:
                callback = new CallbackSensorCadence();
                break;
            case HEARTRATE:
                callback = new CallbackSensorHeartRate();
                break;
            case BIKE_POWER:
                // Unlike the other branches, a switch on a String is case-sensitive. "Cadence"
                // with a capital letter falls to default and yields a power callback, not a
                // cadence one.
                switch (type) {
                    case "cadence":
                        callback = new CallbackSensorCadence();
                        break;
                    case  "speed":
                        callback = new CallbackSensorSpeedPower(data.getWheelCircumference() / 1000d);
                        break;
                    default:
                        callback = new CallbackSensorPower();
                }
                break;
            case BIKE_SPD:
                callback = new CallbackSensorSpeedRaw(data.getWheelCircumference() / 1000d);
                break;
            // Fitness equipment can report several measurements, so the type string selects one.
            // Any other string leaves the callback null.
            case FITNESS_EQUIPMENT:
                if ("cadence".equalsIgnoreCase(type)) {

                    callback = new CallbackSensorCadence();
                } else if("heart".equalsIgnoreCase(type)){
                    callback = new CallbackSensorHeartRate();
                } else if("power".equalsIgnoreCase(type)){
                    callback = new CallbackSensorPower();
                }else if("speed".equalsIgnoreCase(type)){
                    callback = new CallbackSensorSpeedFec(data.getWheelCircumference() / 1000d);
                }
                break;
        }
        // Identity fields are set only on a real callback. The profile is the integer value of the
        // ANT device type.
        if (callback != null) {
            callback.setDeviceId(Integer.toString(result.getAntDeviceNumber()));
            callback.setName(result.getDeviceDisplayName());
            callback.setProfile(result.getAntDeviceType().getIntValue());

        }
        return callback;
    }

}
