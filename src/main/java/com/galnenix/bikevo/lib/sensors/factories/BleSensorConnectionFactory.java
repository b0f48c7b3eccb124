/*
 * Builds the connection and data callback for a Bluetooth LE sensor found by a search. One generic
 * connection serves every sensor type, while the callback class is picked only by the caller's
 * type string. Callback identity comes from the search result's connection id, device name and
 * mapped ANT device type.
 */
package com.galnenix.bikevo.lib.sensors.factories;

import android.support.annotation.NonNull;

import com.galnenix.bikevo.lib.sensors.abstracts.ISensorCallback;
import com.galnenix.bikevo.lib.sensors.callbacks.CallbackSensorBleCadence;
import com.galnenix.bikevo.lib.sensors.callbacks.CallbackSensorBleHeartRate;
import com.galnenix.bikevo.lib.sensors.callbacks.CallbackSensorBlePower;
import com.galnenix.bikevo.lib.sensors.callbacks.CallbackSensorBleSpeed;
import com.galnenix.bikevo.lib.sensors.model.BleDeviceSearchResult;
import com.galnenix.bikevo.lib.sensors.model.UserData;
import com.galnenix.bikevo.lib.sensors.sensors.ble.SensorBleGeneric;

public class BleSensorConnectionFactory {


    /**
     * Neither the type nor the device kind changes the result: every call wraps the search result
     * in a new SensorBleGeneric.
     */
    public static SensorBleGeneric createMultiConnection(@NonNull String type, @NonNull BleDeviceSearchResult result) {
        return new SensorBleGeneric(result);
    }


    public static ISensorCallback createCallback(@NonNull String type, @NonNull BleDeviceSearchResult result, @NonNull UserData data) {
        ISensorCallback callback = null;
        // The type is matched exactly and is case-sensitive. Any other value, such as "Heart",
        // returns null.
        switch (type) {
            case "cadence":
                callback = new CallbackSensorBleCadence();
                break;
            case "heart":
                callback = new CallbackSensorBleHeartRate();
                break;
            case "power":
                callback = new CallbackSensorBlePower();
                break;
            case "speed":
                // Float division by 1000, so a circumference of 2096 becomes 2.096f.
                float perimeter = data.getWheelCircumference() / 1000.0f;
                callback = new CallbackSensorBleSpeed(perimeter);
                break;
        }
        if (callback != null) {
            callback.setDeviceId((result.getConnectionParams().getId()));
            callback.setName(result.getDeviceName());
            // The profile is the ANT device type held on the BLE result, so BLE and ANT callbacks
            // share the same profile numbering.
            callback.setProfile(result.getAntDeviceType().getIntValue());

        }
        return callback;
    }

}
