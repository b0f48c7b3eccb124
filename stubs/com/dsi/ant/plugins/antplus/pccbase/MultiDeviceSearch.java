/* Stand-in for the ANT+ plugin library (com.dsi.ant), which is not served by any package registry:
 * only the members the app calls, played by the simulated devices in stubs/antplus. */
package com.dsi.ant.plugins.antplus.pccbase;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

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

    /** A device found, the same device each time (equal results) it is found again. */
    public static class MultiDeviceSearchResult implements Parcelable {
        /** The device's id among the results: its ANT+ device type number and device number. */
        public final int resultID;
        private final int antDeviceNumber;
        private final DeviceType antDeviceType;
        private final String deviceDisplayName;

        public MultiDeviceSearchResult(int antDeviceNumber, DeviceType antDeviceType, String deviceDisplayName) {
            this.antDeviceNumber = antDeviceNumber;
            this.antDeviceType = antDeviceType;
            this.deviceDisplayName = deviceDisplayName;
            this.resultID = (antDeviceType.getIntValue() << 16) | (antDeviceNumber & 0xFFFF);
        }

        public int getAntDeviceNumber() { return antDeviceNumber; }
        public DeviceType getAntDeviceType() { return antDeviceType; }
        public String getDeviceDisplayName() { return deviceDisplayName; }

        @Override
        public boolean equals(Object o) {
            return o instanceof MultiDeviceSearchResult && ((MultiDeviceSearchResult) o).resultID == resultID;
        }

        @Override
        public int hashCode() { return resultID; }

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(antDeviceNumber);
            dest.writeInt(antDeviceType.getIntValue());
            dest.writeString(deviceDisplayName);
        }

        public static final Creator<MultiDeviceSearchResult> CREATOR = new Creator<MultiDeviceSearchResult>() {
            @Override
            public MultiDeviceSearchResult createFromParcel(Parcel in) {
                return new MultiDeviceSearchResult(in.readInt(), DeviceType.getValueFromInt(in.readInt()), in.readString());
            }

            @Override
            public MultiDeviceSearchResult[] newArray(int size) { return new MultiDeviceSearchResult[size]; }
        };
    }

    private final EnumSet<DeviceType> deviceTypes;
    private final SearchCallbacks callbacks;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean closed = false;

    /**
     * The context is ignored; found devices come only through calls to deviceInRange, not from a
     * search run by the ANT+ plugin service.
     */
    public MultiDeviceSearch(Context context, EnumSet<DeviceType> deviceTypes, SearchCallbacks callbacks) {
        this.deviceTypes = deviceTypes;
        this.callbacks = callbacks;
        handler.post(() -> {
            if (closed) return;
            // RSSI support is always reported as UNAVAILABLE here, whereas the real search reports
            // whether the adapter can give RSSI.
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
