/*
 * Maps GATT feature characteristic UUIDs to named constants, with UNKNOWN as the fallback for any
 * UUID not listed.
 */
package com.galnenix.bikevo.lib.sensors.enums;

import com.galnenix.bikevo.lib.sensors.BikEvoTestConstants;

import java.util.UUID;

public enum FeatureCharacteristic {

    CSC("CSC Feature", BikEvoTestConstants.GattCharacteristics.CSC_FEATURE),
    CYCLE_POWER("Cycle Power Feature", BikEvoTestConstants.GattCharacteristics.CYCLE_POWER_FEATURE),
    UNKNOWN("Unknown Characteristic", null);

    private final UUID uuid;
    private final String name;

    FeatureCharacteristic(String name, UUID uuid) {
        this.uuid = uuid;
        this.name = name;
    }

    /**
     * Compares with equals, so a separately built UUID with the same value still matches. A null
     * or unmatched argument returns UNKNOWN, never null, and UNKNOWN's own null UUID is skipped so
     * it is never matched directly.
     */
    public static FeatureCharacteristic lookup(UUID uuid) {
        if (uuid != null) {
            final FeatureCharacteristic[] values = FeatureCharacteristic.values();
            for (FeatureCharacteristic featureCharacteristic : values) {
                if (featureCharacteristic.uuid != null && uuid.equals(featureCharacteristic.uuid))
                    return featureCharacteristic;
            }
        }
        return UNKNOWN;
    }
}
