/*
 * Receives connection outcomes; the connections here pass null as the extra object argument.
 */
package com.galnenix.bikevo.lib.sensors.abstracts;

import com.galnenix.bikevo.lib.sensors.enums.SensorConnectionError;

public interface ISensorConnectionListener {

    void onConnectionError(SensorConnectionError sensorConnectionError, Object object);

    void onConnectionSuccess(Object object);
}
