/*
 * Speed-only sensor: it passes HAS_SPEED true and HAS_CADENCE false to ANTDeviceBaseSpeedCadence,
 * which handles the data. This class adds only a logger tagged with the device number, returned by
 * L(), and a toString that shows that number.
 */
package com.ralrevio.connector.conn.devices.ant;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;
import com.ralrevio.connector.conn.devices.BaseDevice;

class ANTDeviceSpeed extends ANTDeviceBaseSpeedCadence {
    
    private static final boolean HAS_SPEED = true;
    
    private static final boolean HAS_CADENCE = false;

    @NonNull
	private final Logger L;

    public ANTDeviceSpeed(@NonNull Context context, @NonNull ANTSensorConnectionParams cp, @NonNull BaseDevice.Observer observer) {
		// The logger is assigned after super() returns, so L() returns null if it is called during
		// base construction.
		super(context, cp, observer, HAS_SPEED, HAS_CADENCE);
        this.L = new Logger("ANTDeviceSpeed:" + cp.getDeviceNumber());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ANTDeviceSpeed [");
        sb.append(getDeviceNumber());
        sb.append("]");
        return sb.toString();
    }

    @NonNull
    @Override
    protected Logger L() {
        return L;
    }
}
