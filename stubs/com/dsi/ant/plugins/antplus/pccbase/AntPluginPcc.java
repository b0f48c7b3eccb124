/* Stand-in for the ANT+ plugin library (com.dsi.ant), which is not served by any package registry:
 * only the members the app calls, played by the simulated devices in stubs/antplus. */
package com.dsi.ant.plugins.antplus.pccbase;

import android.os.Handler;
import android.os.Looper;

import com.dsi.ant.plugins.antplus.pcc.defines.DeviceState;
import com.dsi.ant.plugins.antplus.pcc.defines.DeviceType;
import com.dsi.ant.plugins.antplus.pcc.defines.RequestAccessResult;

import antplus.AntPlusStandIn;

/** A connection to one ANT+ device, given by requestAccess. */
public abstract class AntPluginPcc {

    public interface IPluginAccessResultReceiver<T extends AntPluginPcc> {
        void onResultReceived(T result, RequestAccessResult resultCode, DeviceState initialDeviceState);
    }

    public interface IDeviceStateChangeReceiver {
        void onDeviceStateChange(DeviceState newDeviceState);
    }

    public interface PccFactory<T extends AntPluginPcc> {
        T create(AntPlusStandIn.SimulatedDevice device);
    }

    protected final AntPlusStandIn.SimulatedDevice device;

    protected AntPluginPcc(AntPlusStandIn.SimulatedDevice device) {
        this.device = device;
    }

    public int getAntDeviceNumber() {
        return device.deviceNumber;
    }

    public String getDeviceName() {
        return device.name;
    }

    public void releaseAccess() {
        device.release();
    }

    /**
     * Looks for the device with this number and type among the simulated devices; the answer
     * comes on the main thread, as the plugin's does.
     */
    protected static <T extends AntPluginPcc> PccReleaseHandle<T> requestAccess(
            DeviceType type,
            int antDeviceNumber,
            IPluginAccessResultReceiver<T> resultReceiver,
            IDeviceStateChangeReceiver stateReceiver,
            PccFactory<T> factory) {
        PccReleaseHandle<T> handle = new PccReleaseHandle<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (handle.closed) return;
            AntPlusStandIn.SimulatedDevice device = AntPlusStandIn.find(type, antDeviceNumber);
            if (device == null) {
                resultReceiver.onResultReceived(null, RequestAccessResult.SEARCH_TIMEOUT, DeviceState.DEAD);
            } else if (device.isInUse()) {
                resultReceiver.onResultReceived(null, RequestAccessResult.DEVICE_ALREADY_IN_USE, DeviceState.DEAD);
            } else {
                T pcc = factory.create(device);
                device.acquire(stateReceiver);
                handle.pcc = pcc;
                resultReceiver.onResultReceived(pcc, RequestAccessResult.SUCCESS, DeviceState.TRACKING);
            }
        });
        return handle;
    }
}
