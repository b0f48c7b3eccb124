/*
 * Cadence-only ANT+ sensor: it fixes the flags of the shared speed and cadence base so only the
 * cadence plugin is requested, and gives each instance its own logger.
 */
package com.ralrevio.connector.conn.devices.ant;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;
import com.ralrevio.connector.conn.devices.BaseDevice;

class ANTDeviceCadence extends ANTDeviceBaseSpeedCadence {

    @NonNull
    private final Logger L;

    private static final boolean HAS_SPEED = false;
    private static final boolean HAS_CADENCE = true;

    public ANTDeviceCadence(@NonNull Context context,
                            @NonNull ANTSensorConnectionParams connectionParams,
                            @NonNull BaseDevice.Observer observer) {
        super(context, connectionParams, observer, HAS_SPEED, HAS_CADENCE);
        // The device number in the logger tag tells log lines of several cadence sensors apart.
        this.L = new Logger("ANTDeviceCadence:" + connectionParams.getDeviceNumber());
    }

    @Override
    public String toString() {
        return "ANTDeviceCadence [" + getDeviceNumber() + "]";
    }

    @NonNull
    @Override
    protected Logger L() {
        return L;
    }

}
