/*
 * Wraps one BaseDevice, built by BaseDeviceFactory from the connection params during construction,
 * and relays the device's callbacks to an owning observer and to any number of listeners. A
 * connection state change is first compared with the last known state under the ML lock, so only
 * real changes go out. Listener callbacks are posted to the main handler, while observer callbacks
 * run on the calling thread. New capabilities are added to CapabilityStore when they are not yet
 * stored, and discovery requests from the device go to the observer. Most getters delegate to the
 * device or its connection params.
 */
package com.ralrevio.connector.conn.connections;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralrevio.common.log.Logger;
import com.ralrevio.common.threading.Handler;
import com.ralrevio.connector.HardwareConnectorEnums;
import com.ralrevio.connector.HardwareConnectorTypes;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.conn.connections.params.CapabilityStore;
import com.ralrevio.connector.conn.connections.params.ConnectionParams;
import com.ralrevio.connector.conn.connections.params.ProductType;
import com.ralrevio.connector.conn.devices.BaseDevice;
import com.ralrevio.connector.conn.devices.BaseDeviceFactory;
import com.ralrevio.connector.listeners.discovery.DiscoveryListener;
import com.ralrevio.connector.listeners.discovery.DiscoveryResult;
import com.ralrevio.connector.util.log.GoogleAnalytics;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

public final class SensorConnectionImplem implements SensorConnection {

    @NonNull
    private final Logger L;

    @NonNull
    private final Context mContext;

    @NonNull
    private final SensorConnection.Observer mObserver;

    @NonNull
    private final com.ralrevio.connector.conn.devices.BaseDevice mDevice;

    @NonNull
    private final Handler mCallbackHandler = Handler.main("SensorConnectionImplem");

    @NonNull
    private final BaseDevice.Observer mBaseDeviceObserver = new BaseDevice.Observer() {

        public boolean isDiscovering(@NonNull HardwareConnectorTypes.NetworkType networkType) {
            return mObserver.isDiscovering(networkType);
        }

        public void onDeviceConnectionStateChanged(@NonNull BaseDevice device, @NonNull final HardwareConnectorEnums.SensorConnectionState newState) {
            L.d("<< BaseDevice onDeviceConnectionStateChanged", device, newState);

            // Only a real change is reported. A device that repeats its current state produces no
            // callbacks.
            if (setConnectionState(newState)) {
                // Listeners are notified asynchronously on the main handler, so the observer call
                // below may run before they hear of the change.
                mCallbackHandler.post(new Runnable() {
                    public void run() {
                        for (SensorConnection.Listener listener : mListeners) {
                            listener.onSensorConnectionStateChanged(SensorConnectionImplem.this, newState);
                        }

                        // After a disconnected state is delivered, every listener is dropped, so
                        // listeners must be added again to hear about a later connection.
                        if (newState.isDisconnected()) {
                            L.v("onDeviceConnectionStateChanged disconnected, clearing listeners");
                            mListeners.clear();
                        }
                    }
                });
                mObserver.onSensorConnectionStateChanged(SensorConnectionImplem.this, newState);
            }
        }

        @Override
        public void onDeviceError(@NonNull BaseDevice device, @NonNull final HardwareConnectorEnums.SensorConnectionError error) {
            L.w("<< BaseDevice onDeviceError", error);

            mCallbackHandler.post(new Runnable() {
                public void run() {
                    for (SensorConnection.Listener listener : mListeners) {
                        listener.onSensorConnectionError(SensorConnectionImplem.this, error);
                    }
                }
            });
            // Error reports are also sent to analytics, tagged with the device's product type.
            GoogleAnalytics.deviceError(getContext(), mDevice.getProductType(), error);
        }

        @Override
        public void onFirmwareUpdateRequired(@NonNull BaseDevice device, @NonNull String currentVerion, @NonNull String requiredVersion) {
            L.d("<< BaseDevice onFirmwareUpdateRequired", currentVerion, requiredVersion);
            mObserver.onFirmwareUpdateRequired(SensorConnectionImplem.this, currentVerion, requiredVersion);
        }

        @Override
        public void onNewCapabilityDetected(BaseDevice device, @NonNull final Capability.CapabilityType newCapabilityType) {
            L.d("<< BaseDevice onNewCapabilityDetected", newCapabilityType);

            ConnectionParams connectionParams = getConnectionParams();
            Collection<Capability.CapabilityType> previouslyDetectedCaps = connectionParams.getCapabilities(mContext);
            // Persists the capability only if the stored params lack it. Listeners are told about
            // it either way.
            if (!previouslyDetectedCaps.contains(newCapabilityType)) {
                CapabilityStore.register(mContext, connectionParams, newCapabilityType);
            }

            mCallbackHandler.post(new Runnable() {
                public void run() {
                    for (SensorConnection.Listener listener : mListeners) {
                        listener.onNewCapabilityDetected(SensorConnectionImplem.this, newCapabilityType);
                    }
                }
            });
        }

        @NonNull
        @Override
        public DiscoveryResult startDiscovery(@NonNull DiscoveryListener listener, @NonNull HardwareConnectorTypes.NetworkType... networkTypes) {
            return mObserver.startDiscovery(listener, networkTypes);
        }

        @Override
        public void stopDiscovery(@NonNull DiscoveryListener listener) {
            mObserver.stopDiscovery(listener);
        }

        /**
         * @param newConnectionState Updates the lastConnectionState to newConnectionState
         * @return true if the SensorConnectionState changed
         */
        private boolean setConnectionState(HardwareConnectorEnums.SensorConnectionState newConnectionState) {
            // Compare-and-set under ML, so concurrent device callbacks cannot both report the same
            // transition. Because the state starts as DISCONNECTED, a first DISCONNECTED report
            // returns false and fires nothing.
            synchronized (ML) {
                if (ML.lastConnectionState != newConnectionState) {
                    L.d("setConnectionState from", ML.lastConnectionState, "to", newConnectionState);
                    ML.lastConnectionState = newConnectionState;
                    return true;
                } else {
                    return false;
                }
            }
        }
    };

    @NonNull
    private final CopyOnWriteArraySet<SensorConnection.Listener> mListeners = new CopyOnWriteArraySet<>();

    private static class MustLock {
        /**
         * The last state reported outward, which setConnectionState compares against.
         */
        HardwareConnectorEnums.SensorConnectionState lastConnectionState = HardwareConnectorEnums.SensorConnectionState.DISCONNECTED;
    }

    @NonNull
    private final MustLock ML = new MustLock();

    public SensorConnectionImplem(@NonNull Context context, @NonNull ConnectionParams connectionParams, @NonNull SensorConnection.Observer observer,
                                  @Nullable SensorConnection.Listener listener) {
        // L is set first because the device observer logs through it once the device is created
        // below.
        L = new Logger("SensorConnectionImplem " + connectionParams.getName());
        mContext = context;
        mObserver = observer;
        if (listener != null) {
            addListener(listener);
        }

        L.v("<<Construct>> Creating device", connectionParams);
        // The device is created only after the logger and the initial listener are in place, so
        // callbacks raised by create or init can reach them.
        mDevice = BaseDeviceFactory.create(context, connectionParams, mBaseDeviceObserver);
        mDevice.init();
    }

    public void disconnect() {
        L.i("disconnect");
        // The device is asked to disconnect before the observer is told. Listeners hear of the
        // disconnect only through the later state change callback.
        mDevice.disconnect();
        mObserver.onDeviceDisconnectRequested(this);
    }

    public String toString() {
        return "SensorConnection [name=" + getDeviceName() + "]";
    }

    @NonNull
    public com.ralrevio.connector.conn.devices.BaseDevice getDevice() {
        return mDevice;
    }

    @NonNull
    public Context getContext() {
        return mContext;
    }

    @NonNull
    public ConnectionParams getConnectionParams() {
        return mDevice.getConnectionParams();
    }

    // ///////////////////////////////////////////////////////////////
    // SensorConnection methods
    // ///////////////////////////////////////////////////////////////

    public boolean isConnected() {
        // Reads the device's live state rather than the last state relayed to listeners.
        return getConnectionState() == HardwareConnectorEnums.SensorConnectionState.CONNECTED;
    }

    @NonNull
    public HardwareConnectorEnums.SensorConnectionState getConnectionState() {
        return mDevice.getConnectionState();
    }

    public int getRssi() {
        return mDevice.getRssi();
    }

    @NonNull
    public String getDeviceName() {
        return getConnectionParams().getName();
    }

    @NonNull
    public ProductType getProductType() {
        return mDevice.getProductType();
    }

    @NonNull
    public HardwareConnectorTypes.NetworkType getNetworkType() {
        return getConnectionParams().getNetworkType();
    }

    @NonNull
    public String getId() {
        return getConnectionParams().getId();
    }

    @NonNull
    public Collection<Capability.CapabilityType> getExpectedCapabilities() {
        // The capabilities stored with the connection params, which can include those registered
        // when a new capability was detected.
        return getConnectionParams().getCapabilities(mContext);
    }

    @NonNull
    public Collection<Capability.CapabilityType> getCurrentCapabilities() {
        return mDevice.getCurrentCapabilities();
    }

    public Capability getCurrentCapability(Capability.CapabilityType capabilityType) {
        return mDevice.getCurrentCapability(capabilityType);
    }

    public void addListener(@NonNull SensorConnection.Listener listener) {
        mListeners.add(listener);
    }

    public void removeListener(@NonNull SensorConnection.Listener listener) {
        mListeners.remove(listener);
    }

}
