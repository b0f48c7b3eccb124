/*
 * Drives one ANT+ sensor connection through the status cycle it inherits from
 * AbstractSensorMultiConnection. connect moves the status to PROGRESS, closes any earlier release
 * handle and hands off to the subclass's performConnection. The status leaves PROGRESS only
 * through the access-result receiver: on SUCCESS it stores the pcc, calls subscribeToEvents, sets
 * CONNECTED and notifies the listener. Every other result code sets ERROR and forwards the
 * matching SensorConnectionError. disconnect releases the pcc and goes back to WAIT, while a
 * separate receiver records the latest DeviceState.
 */
package com.galnenix.bikevo.lib.sensors.abstracts;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dsi.ant.plugins.antplus.pcc.defines.DeviceState;
import com.dsi.ant.plugins.antplus.pcc.defines.RequestAccessResult;
import com.dsi.ant.plugins.antplus.pccbase.AntPluginPcc;
import com.dsi.ant.plugins.antplus.pccbase.MultiDeviceSearch;
import com.dsi.ant.plugins.antplus.pccbase.PccReleaseHandle;
import com.galnenix.bikevo.lib.sensors.enums.ConnectionStatus;
import com.galnenix.bikevo.lib.sensors.enums.SensorConnectionError;

/**
 * Base class each ANT sensor connection should extend to.
 */

public abstract class AbstractSensorAntMultiConnection<A extends AntPluginPcc, C extends ISensorCallback> extends AbstractSensorMultiConnection<MultiDeviceSearch.MultiDeviceSearchResult, C> {

    /**
     * Assigned only by the access-result receiver on SUCCESS and cleared by disconnect, so it is
     * null before the first successful connection and after a disconnect.
     */
    protected A pcc;
    /**
     * This class never assigns the handle; it only closes and clears it at the start of connect.
     */
    protected PccReleaseHandle pccHandle;
    /**
     * Written only by the device-state receiver, so it stays null until the first state change
     * arrives.
     */
    private DeviceState deviceState;

    protected AbstractSensorAntMultiConnection(MultiDeviceSearch.MultiDeviceSearchResult device) {
        super(device);
    }

    @Override
    public boolean connect(@NonNull Context context) {
        // Only WAIT or ERROR lets a connection start; a second call while PROGRESS or CONNECTED
        // returns false and starts no new request.
        if (connectionsStatus != ConnectionStatus.PROGRESS && connectionsStatus != ConnectionStatus.CONNECTED) {
            // change status to progress before connecting
            setConnectionsStatus(ConnectionStatus.PROGRESS);

            // The previous handle is closed before the new request so an earlier request is not
            // left open beside it.
            if (pccHandle != null) {
                pccHandle.close();
                pccHandle = null;
            }
            performConnection(context);
            // True only means performConnection was invoked; CONNECTED is set later by the
            // access-result receiver.
            return true;
        }
        return false;
    }

    @Override
    public boolean disconnect() {
        // cannot disconnect while waiting or while a connection is in progress
        if (connectionsStatus != ConnectionStatus.WAIT && connectionsStatus != ConnectionStatus.PROGRESS) {
            // Reachable from CONNECTED or ERROR. Clearing the field makes getPcc return null
            // afterwards.
            if (pcc != null) {
                pcc.releaseAccess();
                pcc = null;
            }
            // Returning to WAIT lets callbacks be added or removed again and lets connect start
            // anew.
            setConnectionsStatus(ConnectionStatus.WAIT);
            return true;
        }
        return false;
    }

    public DeviceState getDeviceState() {
        return deviceState;
    }

    public AntPluginPcc.IDeviceStateChangeReceiver getDeviceStateChangeReceiver() {
        return deviceStateChangeReceiver;
    }

    @Override
    public String getName() {
        // Falls back to "---" when no device was given.
        return device != null ? device.getDeviceDisplayName() : "---";
    }

    public A getPcc() {
        return pcc;
    }

    public PccReleaseHandle getPccHandle() {
        return pccHandle;
    }

    public AntPluginPcc.IPluginAccessResultReceiver<A> getPluginAccessResultReceiver() {
        return pluginAccessResultReceiver;
    }

    /**
     * Perform actually the connection, initiating the sensor.
     */
    protected abstract void performConnection(@NonNull Context context);

    /**
     * Invoked by the access-result receiver after pcc has been assigned, so pcc is non-null when
     * it runs.
     */
    public abstract void subscribeToEvents();

    private final AntPluginPcc.IDeviceStateChangeReceiver deviceStateChangeReceiver = new AntPluginPcc.IDeviceStateChangeReceiver() {
        @Override
        public void onDeviceStateChange(DeviceState supDeviceState) {
            // Keeps only the most recent state; earlier states are overwritten.
            deviceState = supDeviceState;
        }
    };

    private final AntPluginPcc.IPluginAccessResultReceiver<A> pluginAccessResultReceiver = new AntPluginPcc.IPluginAccessResultReceiver<A>() {
        @Override
        public void onResultReceived(A result, RequestAccessResult resultCode, final DeviceState initialDeviceState) {
            // Each RequestAccessResult maps to the SensorConnectionError of the same name, and any
            // code not listed maps to UNKNOWN.
            switch (resultCode) {
                case SUCCESS:
                    // pcc must be set before subscribeToEvents, which runs on the newly granted
                    // access.
                    pcc = result;
                    subscribeToEvents();
                    // The status becomes CONNECTED before the listener is told, so a listener that
                    // reads the status sees CONNECTED. The listener is optional.
                    setConnectionsStatus(ConnectionStatus.CONNECTED);
                    if (connectionListener != null)
                        connectionListener.onConnectionSuccess(null);
                    break;
                case CHANNEL_NOT_AVAILABLE:
                    // ERROR, like WAIT, allows a later connect call and callback changes.
                    setConnectionsStatus(ConnectionStatus.ERROR);
                    if (connectionListener != null)
                        connectionListener.onConnectionError(SensorConnectionError.CHANNEL_NOT_AVAILABLE, null);
                    break;
                case ADAPTER_NOT_DETECTED:
                    setConnectionsStatus(ConnectionStatus.ERROR);
                    if (connectionListener != null)
                        connectionListener.onConnectionError(SensorConnectionError.ADAPTER_NOT_DETECTED, null);
                    break;
                case BAD_PARAMS:
                    setConnectionsStatus(ConnectionStatus.ERROR);
                    if (connectionListener != null)
                        connectionListener.onConnectionError(SensorConnectionError.BAD_PARAMS, null);
                    break;
                case OTHER_FAILURE:
                    setConnectionsStatus(ConnectionStatus.ERROR);
                    if (connectionListener != null)
                        connectionListener.onConnectionError(SensorConnectionError.OTHER_FAILURE, null);
                    break;
                case DEPENDENCY_NOT_INSTALLED:
                    setConnectionsStatus(ConnectionStatus.ERROR);
                    if (connectionListener != null)
                        connectionListener.onConnectionError(SensorConnectionError.DEPENDENCY_NOT_INSTALLED, null);
                    break;
                case USER_CANCELLED:
                    setConnectionsStatus(ConnectionStatus.ERROR);
                    if (connectionListener != null)
                        connectionListener.onConnectionError(SensorConnectionError.USER_CANCELLED, null);
                    break;
                case SEARCH_TIMEOUT:
                    setConnectionsStatus(ConnectionStatus.ERROR);
                    if (connectionListener != null)
                        connectionListener.onConnectionError(SensorConnectionError.SEARCH_TIMEOUT, null);
                    break;
                case UNRECOGNIZED:
                    setConnectionsStatus(ConnectionStatus.ERROR);
                    if (connectionListener != null)
                        connectionListener.onConnectionError(SensorConnectionError.UNRECOGNIZED, null);
                    break;
                default:
                    // Covers codes not handled above and reports them as UNKNOWN.
                    setConnectionsStatus(ConnectionStatus.ERROR);
                    if (connectionListener != null)
                        connectionListener.onConnectionError(SensorConnectionError.UNKNOWN, null);
            }
        }
    };
}
