// Stand-in for the sensor-connection library's characteristic helper base class
// (com.ralrevio.connector.conn.characteristics), because no registry serves that library: a helper
// reads the packets of its characteristic, and the capabilities it offers become known to the
// device (and the app) as it first sees their data.
package com.ralrevio.connector.conn.characteristics;

import com.ralrevio.common.threading.Handler;
import com.ralrevio.connector.HardwareConnectorEnums;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.conn.connections.params.ProductType;
import com.ralrevio.connector.packets.Packet;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Set;

public abstract class CharacteristicHelper {

    /** The device a helper works for. */
    public interface Observer {
        int getMaxPacketSize();

        Capability getCurrentCapability(Capability.CapabilityType type);

        void onNewCapabilityDetected(Capability.CapabilityType type);

        ProductType getProductType();
    }

    private final Observer observer;
    private final Set<Capability.CapabilityType> capabilities = EnumSet.noneOf(Capability.CapabilityType.class);
    private boolean enabled = true;

    /** Listeners are called on the main thread. */
    protected final Handler mCallbackHandler;

    protected CharacteristicHelper(Observer observer) {
        this.observer = observer;
        this.mCallbackHandler = Handler.main(getClass().getSimpleName());
    }

    protected Observer getObserver() {
        return observer;
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** A packet of the device; a helper takes those of its characteristic, the base none. */
    public void processPacket(Packet packet) {
    }

    public Collection<Capability.CapabilityType> getCapabilities() {
        return EnumSet.copyOf(capabilities);
    }

    /** This helper, when it offers the capability. */
    public Capability getCapability(Capability.CapabilityType type) {
        return capabilities.contains(type) && this instanceof Capability ? (Capability) this : null;
    }

    /** The first time: the device learns the helper offers the capability. */
    protected void registerCapability(Capability.CapabilityType type) {
        if (capabilities.add(type)) observer.onNewCapabilityDetected(type);
    }

    public void onDeviceConnectionStateChanged(HardwareConnectorEnums.SensorConnectionState state) {
        if (state.isConnected()) {
            onDeviceConnected();
        } else {
            onDeviceNotConnected();
        }
    }

    protected void onDeviceConnected() {
    }

    protected void onDeviceNotConnected() {
    }

    /** Forgets the app's listeners; helpers with listeners override it. */
    protected void clearListeners() {
    }
}
