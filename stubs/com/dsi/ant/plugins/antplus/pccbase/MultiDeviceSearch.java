/* Stand-in for the ANT+ plugin library (com.dsi.ant), which is not served by any package registry:
 * only the members the app calls, played by the simulated devices in stubs/antplus. */
package com.dsi.ant.plugins.antplus.pccbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dsi.ant.plugins.antplus.pcc.defines.DeviceType;
import com.dsi.ant.plugins.antplus.pcc.defines.RequestAccessResult;

import java.util.EnumSet;

import antplus.AntPlusStandIn;

/** Searches for devices of several types at once. */
public class MultiDeviceSearch {

    public interface SearchCallbacks {
        void onSearchStarted(RssiSupport supportsRssi);
        void onDeviceFound(MultiDeviceSearchResult deviceFound);
        void onSearchStopped(RequestAccessResult reason);
    }

    public enum RssiSupport { UNAVAILABLE, UNUSED, AVAILABLE }

    public static class MultiDeviceSearchResult {
        private final int antDeviceNumber;
        private final DeviceType antDeviceType;
        private final String deviceDisplayName;

        public MultiDeviceSearchResult(int antDeviceNumber, DeviceType antDeviceType, String deviceDisplayName) {
            this.antDeviceNumber = antDeviceNumber;
            this.antDeviceType = antDeviceType;
            this.deviceDisplayName = deviceDisplayName;
        }

        public int getAntDeviceNumber() { return antDeviceNumber; }
        public DeviceType getAntDeviceType() { return antDeviceType; }
        public String getDeviceDisplayName() { return deviceDisplayName; }
    }

    private final EnumSet<DeviceType> deviceTypes;
    private final SearchCallbacks callbacks;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean closed = false;

    public MultiDeviceSearch(Context context, EnumSet<DeviceType> deviceTypes, SearchCallbacks callbacks) {
        this.deviceTypes = deviceTypes;
        this.callbacks = callbacks;
        handler.post(() -> {
            if (closed) return;
            callbacks.onSearchStarted(RssiSupport.UNAVAILABLE);
            AntPlusStandIn.addSearch(this);
        });
    }

    /** Called by the simulated devices in range. */
    public void deviceInRange(AntPlusStandIn.SimulatedDevice device) {
        if (closed || !deviceTypes.contains(device.type)) return;
        handler.post(() -> {
            if (!closed) callbacks.onDeviceFound(new MultiDeviceSearchResult(device.deviceNumber, device.type, device.name));
        });
    }

    public void close() {
        if (closed) return;
        closed = true;
        AntPlusStandIn.removeSearch(this);
    }
}
