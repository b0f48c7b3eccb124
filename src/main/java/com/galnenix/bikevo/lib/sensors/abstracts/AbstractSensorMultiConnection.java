/*
 * Holds the state shared by the ANT and BLE connections: the registered callbacks, the current
 * status (starting at WAIT), the device and two optional listeners. setConnectionsStatus is the
 * single place where the status changes, and it notifies the status listener each time. Callbacks
 * can be added or removed only while the status is WAIT or ERROR, so the set does not change
 * during a connection attempt or an active connection.
 */
package com.galnenix.bikevo.lib.sensors.abstracts;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.galnenix.bikevo.lib.sensors.enums.ConnectionStatus;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractSensorMultiConnection<D extends Parcelable, C extends ISensorCallback> {

    /**
     * A HashSet, so a callback equal to one already present is not stored twice.
     */
    protected Set<C> callbacks = new HashSet<>();
    protected ConnectionStatus connectionsStatus = ConnectionStatus.WAIT;
    protected D device;
    protected ISensorConnectionListener connectionListener;
    /**
     * Notified on every setConnectionsStatus call when it is non-null.
     */
    protected ConnectionStatusChangeListener connectionStatusChangeListener;

    public AbstractSensorMultiConnection(D device) {
        this.device = device;
    }

    public void addDeviceCallback(@NonNull C callback) {
        // Outside WAIT or ERROR the call is silently ignored.
        if (!canChangeCallback()) {
            return;
        }

        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    protected boolean canChangeCallback() {
        return connectionsStatus == ConnectionStatus.WAIT || connectionsStatus == ConnectionStatus.ERROR;
    }

    public abstract boolean connect(@NonNull Context context);

    public abstract boolean disconnect();

    public D getDevice() {
        return device;
    }

    public abstract String getName();

    public void removeDeviceCallback(@NonNull C callback) {
        // Same rule as adding: the call is ignored while PROGRESS or CONNECTED.
        if (!canChangeCallback()) {
            return;
        }

        if (callbacks.contains(callback)) {
            callbacks.remove(callback);
        }
    }


    public void setConnectionListener(ISensorConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    public void setConnectionsStatus(ConnectionStatus connectionsStatus) {
        this.connectionsStatus = connectionsStatus;
        // Fires even when the new status equals the old one.
        if (connectionStatusChangeListener != null) {
            connectionStatusChangeListener.onStatusChange(this.connectionsStatus);
        }
    }

    public interface ConnectionStatusChangeListener {
        void onStatusChange(ConnectionStatus connectionStatus);
    }
}
