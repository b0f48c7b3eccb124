/*
 * Sorts ANT+ multi-device search results by device type alone, highest priority first. It uses the
 * same ranking as the BLE comparator, plus fitness equipment at 4, between heart rate and
 * speed-and-cadence.
 */
package com.galnenix.bikevo.lib.sensors.comparators;

import com.dsi.ant.plugins.antplus.pcc.defines.DeviceType;
import com.dsi.ant.plugins.antplus.pccbase.MultiDeviceSearch;

import java.util.Comparator;

/**
 * Comparator
 */
public class MultiDeviceSearchResultComparator
        implements Comparator<MultiDeviceSearch.MultiDeviceSearchResult>
{
    @Override
    public int compare(MultiDeviceSearch.MultiDeviceSearchResult o1, MultiDeviceSearch.MultiDeviceSearchResult o2)
    {
        // Results of equal priority compare as 0 with no further tiebreak; for example, two speed
        // sensors tie at 2.
        return getPriorityFromType(o2.getAntDeviceType()) - getPriorityFromType(o1.getAntDeviceType());
    }

    private int getPriorityFromType(DeviceType input)
    {
        switch (input)
        {
            case FITNESS_EQUIPMENT:
                return 4;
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
