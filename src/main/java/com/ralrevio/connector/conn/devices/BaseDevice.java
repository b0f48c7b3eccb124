package com.ralrevio.connector.conn.devices;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.HardwareConnectorEnums;
import com.ralrevio.connector.HardwareConnectorTypes;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.conn.characteristics.CharacteristicHelper;
import com.ralrevio.connector.conn.connections.params.ConnectionParams;
import com.ralrevio.connector.conn.connections.params.ProductType;
import com.ralrevio.connector.listeners.discovery.DiscoveryListener;
import com.ralrevio.connector.listeners.discovery.DiscoveryResult;
import com.ralrevio.connector.packets.Packet;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * BaseDevice is the connector abstraction of a remote device - be that a BTLE or ANT device.
 * Different devices surface different capabilities which can be retrieved through getCurrentCapabilities.
 */
public abstract class BaseDevice {

    /**
     * Implemented by the owner of the device. Devices report new capabilities, errors, state
     * changes and firmware needs through it, and can start or stop discovery through it.
     */
    public interface Observer {

        /**
         * Stops a discovery started for the given listener.
         */
        void stopDiscovery(@NonNull DiscoveryListener discoveryListener);

        /**
         * Used to determine if a discovery process is already running for the given network type.
         */
        boolean isDiscovering(@NonNull HardwareConnectorTypes.NetworkType networkType);

        /**
         * Starts a discovery on the given network types.
         */
        @NonNull
        DiscoveryResult startDiscovery(@NonNull DiscoveryListener discoveryListener, @NonNull HardwareConnectorTypes.NetworkType... networkTypes);

        /**
         * This is used by device subclasses to notify that a device has a new capability.
         */
        void onNewCapabilityDetected(BaseDevice device, @NonNull Capability.CapabilityType capabilityType);

        /**
         * Indicates there was a problem with this device connection.
         */
        void onDeviceError(@NonNull BaseDevice device, @NonNull HardwareConnectorEnums.SensorConnectionError e);

        /**
         * Called when the state of the sensor connection has changed
         */
        void onDeviceConnectionStateChanged(@NonNull BaseDevice device, @NonNull HardwareConnectorEnums.SensorConnectionState data);

        /**
         * Called when the device requires a firmware update from the current to the required version
         */
        void onFirmwareUpdateRequired(@NonNull BaseDevice device, @NonNull String currentVersion, @NonNull String requiredVersion);

    }

    @NonNull
    private final Context mContext;

    @NonNull
    private final ConnectionParams mConnectionParams;

    @NonNull
    private final Observer mObserver;

    /**
     * Keyed by each helper's concrete class, so at most one helper per class is held. The
     * concurrent map lets helpers be registered while another thread iterates the values, without
     * a ConcurrentModificationException.
     */
    @NonNull
    protected final Map<Class<? extends CharacteristicHelper>, CharacteristicHelper> mHelpers = new ConcurrentHashMap<>();

    protected BaseDevice(@NonNull Context context,
                         @NonNull ConnectionParams connectionParams,
                         @NonNull final Observer observer) {
        this.mContext = context;
        this.mConnectionParams = connectionParams;
        this.mObserver = observer;
    }

    abstract public void init();

    public String getName() {
        return getConnectionParams().getName();
    }

    /**
     * Disconnects any connection to the remote device
     */
    public abstract void disconnect();

    /**
     * @return the current state
     */
    @NonNull
    public abstract HardwareConnectorEnums.SensorConnectionState getConnectionState();

    @NonNull
    public final Context getContext() {
        return mContext;
    }

    /**
     * @return the most recent signal strength reading while connected, otherwise 0
     */
    public int getRssi() {
        // Reports 0 whenever the device is not connected, even if the params still hold an older
        // reading.
        return getConnectionState().isConnected() ? mConnectionParams.getRssi() : 0;
    }

    @NonNull
    public ConnectionParams getConnectionParams() {
        return mConnectionParams;
    }

    @NonNull
    public final Observer getObserver() {
        return mObserver;
    }

    /**
     * @return the current capabilities of all registered helpers
     */
    public Collection<Capability.CapabilityType> getCurrentCapabilities() {
        // A new set is built on each call, so callers may change it freely. The set merges a
        // capability that several helpers share into one entry, and it is empty when no helper is
        // registered.
        Collection<Capability.CapabilityType> expectedCapabilities = new HashSet<>();
        for (CharacteristicHelper helper : mHelpers.values()) {
            expectedCapabilities.addAll(helper.getCapabilities());
        }
        return expectedCapabilities;
    }

    @Nullable
    public Capability getCurrentCapability(@NonNull Capability.CapabilityType capabilityType) {
        // The first helper that returns non-null wins. The map's iteration order is unspecified,
        // so if two helpers offer the same type, which one answers is not defined.
        for (CharacteristicHelper helper : mHelpers.values()) {
            Capability cap = helper.getCapability(capabilityType);

            if (cap != null) {
                return cap;
            }
        }
        return null;
    }

    @NonNull
    protected Map<Class<? extends CharacteristicHelper>, CharacteristicHelper> copyHelpers() {
        // A snapshot: helpers registered after the copy is taken do not appear in it.
        return new HashMap<>(mHelpers);
    }

    @Nullable
    public CharacteristicHelper getCharacteristicHelper(Class<? extends CharacteristicHelper> clazz) {
        // Lookup is by exact class, because registerHelper keys on getClass(). A helper subclass
        // is found only under its own class, not under its base class.
        return mHelpers.get(clazz);
    }

    @Deprecated
    @NonNull
    abstract protected Logger L();

    protected void registerHelper(@NonNull CharacteristicHelper helper) {
        Class<? extends CharacteristicHelper> clazz = helper.getClass();
        // The put runs before the check. On a duplicate, the new helper has already replaced the
        // old one when the AssertionError is thrown.
        CharacteristicHelper old = mHelpers.put(clazz, helper);
        if (old != null) {
            throw new AssertionError("Helper already registered for type " + clazz);
        }
        L().i("registerHelper", clazz);
    }

    protected void processPacket(@NonNull Packet packet) {
        // Every helper sees every packet, and each one decides whether the packet concerns it.
        for (CharacteristicHelper helper : mHelpers.values()) {
            helper.processPacket(packet);
        }
    }

    @NonNull
    public final ProductType getProductType() {
        return getConnectionParams().getProductType();
    }

}
