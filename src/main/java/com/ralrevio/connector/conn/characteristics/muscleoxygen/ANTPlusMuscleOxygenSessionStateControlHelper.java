/*
 * Sends session state commands to an ANT muscle oxygen device once one has been attached through
 * setControlInterface. Attaching a device also registers the SessionStateControlPoint capability.
 * The device reference is shared between threads and guarded by the ML lock. Incoming packets and
 * listener clearing are no-ops here.
 */
package com.ralrevio.connector.conn.characteristics.muscleoxygen;

import android.support.annotation.NonNull;

import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.capabilities.SessionStateControl;
import com.ralrevio.connector.conn.characteristics.CharacteristicHelper;
import com.ralrevio.connector.conn.characteristics.SessionStateControlHelper;
import com.ralrevio.connector.conn.devices.ant.ANTDeviceMoxy;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.pages.antplus.muscleoxygen.ANTMoxyCommandId;

public class ANTPlusMuscleOxygenSessionStateControlHelper extends SessionStateControlHelper {

    @NonNull
    private static final Logger L = new Logger("ANTPlusMuscleOxygenSessionStateControlHelper");

    /**
     * Holds the state that may only be read or written while synchronized on ML.
     */
    private static class MustLock {
        ANTDeviceMoxy antPlusMuscleOxygenDevice = null;
    }

    @NonNull
    private final MustLock ML = new MustLock();

    public ANTPlusMuscleOxygenSessionStateControlHelper(@NonNull CharacteristicHelper.Observer observer) {
        super(observer);
    }

    /**
     * Stores the device under the lock, then registers the capability outside it. A null device is
     * stored as given, and commands then return false.
     */
    public void setControlInterface(ANTDeviceMoxy antPlusMuscleOxygenDevice) {
        synchronized (ML) {
            ML.antPlusMuscleOxygenDevice = antPlusMuscleOxygenDevice;
        }
        registerCapability(Capability.CapabilityType.SessionStateControlPoint);
    }

    @Override
    protected void clearListeners() {
    }

    @Override
    public void processPacket(@NonNull Packet packet) {
    }

    @Override
    public boolean sendSessionStateCommand(@NonNull SessionStateControl.SessionStateCommandType commandType) {
        L.i("sendSessionStateCommand", commandType);
        synchronized (ML) {
            if (ML.antPlusMuscleOxygenDevice != null) {
                // Maps the generic command type to the device's command id and sends it stamped
                // with the current time. True means the command was handed to the device, not that
                // the device acknowledged it.
                ANTMoxyCommandId commandId = ANTMoxyCommandId.fromSessionStateCommandType(commandType);
                ML.antPlusMuscleOxygenDevice.sendCommand(commandId, TimeInstant.now());
                return true;
            }
        }
        // Reached only when no device has been attached, so the caller learns nothing was sent.
        return false;
    }

}
