/*
 * Tyre-pressure sensor whose data comes from ANTCustomPccTyrePressure, a custom profile
 * implementation, and not from a plugin PCC. The parent object gives that profile the context and
 * the device thread, and passes every packet it builds straight to processPacket. requestAccess
 * starts the profile and then posts a SUCCESS result, with the profile's current device state, to
 * the device thread. init registers a TyrePressureHelper, which receives the processed packets
 * through the helper observer.
 */
package com.ralrevio.connector.conn.devices.ant;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;

import com.dsi.ant.plugins.antplus.pcc.defines.DeviceState;
import com.dsi.ant.plugins.antplus.pcc.defines.RequestAccessResult;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.conn.characteristics.CharacteristicHelper;
import com.ralrevio.connector.conn.characteristics.TyrePressureHelper;
import com.ralrevio.connector.conn.connections.params.ANTSensorConnectionParams;
import com.ralrevio.connector.conn.devices.BaseDevice;
import com.ralrevio.connector.conn.profiles.ANTCustomPcc;
import com.ralrevio.connector.conn.profiles.ANTCustomPccTyrePressure;
import com.ralrevio.connector.packets.Packet;

/**
 * Tyre Pressure ANT+ Device.
 */
public class ANTDeviceTyrePressure extends ANTDeviceCustom {

    /**
     * Static, so one logger without a device number is shared by every instance.
     */
    @NonNull
    private static final Logger L = new Logger("ANTDeviceTyrePressure");

    @NonNull
    private final ANTCustomPccTyrePressure mANTCustomPccTyrePressure;

    @NonNull
    private final ANTCustomPcc.Parent mANTCustomPccFEParent = new ANTCustomPcc.Parent() {

        @NonNull
        @Override
        public Context getContext() {
            return ANTDeviceTyrePressure.this.getContext();
        }

        @NonNull
        @Override
        public Handler getThread() {
            return ANTDeviceTyrePressure.this.getThread();
        }

        @Override
        public void onPacket(@NonNull Packet packet) {
            processPacket(packet);
        }
    };

    protected ANTDeviceTyrePressure(@NonNull Context context, @NonNull ANTSensorConnectionParams cp, @NonNull BaseDevice.Observer observer) {
        super(context, cp, observer);

        // The parent field is initialized before this body runs, so it is non-null when handed to
        // the profile.
        mANTCustomPccTyrePressure = new ANTCustomPccTyrePressure(mANTCustomPccFEParent, cp, mDeviceStateChangeReceiver);
    }

    @Override
    public void init() {
        super.init();

        final CharacteristicHelper.Observer observer = getHelperObserver();
        registerHelper(new TyrePressureHelper(observer));
    }

    // //////////////////////////////////////////////////////////////////////
    // Logging
    // //////////////////////////////////////////////////////////////////////

    @NonNull
    @Override
    protected Logger L() {
        return L;
    }

    // //////////////////////////////////////////////////////////////////////
    // Request access
    // //////////////////////////////////////////////////////////////////////

    @Override
    protected void requestAccess(@NonNull Context context) {

        // No result callback is awaited; success is always reported after this call.
        mANTCustomPccTyrePressure.requestAccess();

        // Report success on the device thread with the current device state
        L.i(">> Thread onRequestAccessResult in requestAccess");
        // The device state is read when the task runs on the device thread, not when the task is
        // posted.
        mThread.post(new Runnable() {
            @Override
            public void run() {
                L.i("<< Thread onRequestAccessResult in requestAccess");
                DeviceState deviceState = mANTCustomPccTyrePressure.getCurrentDeviceState();
                onRequestAccessResult(mANTCustomPccTyrePressure, RequestAccessResult.SUCCESS, deviceState);
            }
        });
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Unlike the other devices, the text includes no device number, so all instances print the
        // same string.
        sb.append("ANTDeviceTyrePressure []");
        return sb.toString();
    }
}
