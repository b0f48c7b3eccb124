/*
 * Orders BLE search results so that higher-priority device types come first, and among results of
 * the same type puts those reporting more capabilities first.
 */
package com.galnenix.bikevo.lib.sensors.comparators;

import android.content.Context;

import com.dsi.ant.plugins.antplus.pcc.defines.DeviceType;
import com.galnenix.bikevo.lib.sensors.model.BleDeviceSearchResult;

import java.util.Comparator;

/**
 * Comparator di BleDeviceSearchResult per dargli un ordine
 */
public class BleDeviceSearchResultComparator implements Comparator<BleDeviceSearchResult> {

    /**
     * Needed to read capabilities; when it is null, results of equal type compare as equal.
     */
    Context context;

    public BleDeviceSearchResultComparator(Context context) {
        this.context = context;
    }

    @Override
    public int compare(BleDeviceSearchResult o1, BleDeviceSearchResult o2) {
        // Subtracting o1's priority from o2's gives a descending order: heart rate (5) against
        // power (1) yields 1 - 5 = -4, so the heart rate result sorts first.
        int diff = getPriorityFromType(o2.getAntDeviceType()) - getPriorityFromType(o1.getAntDeviceType());

        if (diff == 0 && context != null) {
            /*
             * Lo porto in alto nella lista se ha più capabilities dopo aver
             * ordinato per tipo
             */
            int capabilities1length = 0;
            int capabilities2length = 0;
            // A null capability collection counts as zero, so such a device sorts after any device
            // of the same type that reports capabilities.
            if (o1.getConnectionParams().getCapabilities(context) != null) {
                capabilities1length = o1.getConnectionParams().getCapabilities(context).size();
            }
            if (o2.getConnectionParams().getCapabilities(context) != null) {
                capabilities2length = o2.getConnectionParams().getCapabilities(context).size();
            }
            diff = capabilities2length - capabilities1length;
        }
        return diff;
    }

    /**
     * Unlisted types get 0 and sort last.
     */
    private int getPriorityFromType(DeviceType input) {
        switch (input) {
            case BIKE_POWER:
                return 1;
            case BIKE_SPDCAD:
                return 3;
            case BIKE_CADENCE:
            case BIKE_SPD:
                return 2;
            case HEARTRATE:
                return 5;
            default:
                return 0;
        }
    }
}
