package com.galnenix.bikevo.lib.location;

/**
 * Helper object to define constants to use in mangement
 * locations features.
 */
public final class LocationConstants {

    // CONSTRUCTORS AND FACTORIES

    private LocationConstants() {
    }

    // INSTANCES

    /**
     * Location helper broadcast action;
     */
    public static final String ACTION_LOCATION_HELPER =
            "it.myits.android.location.ACTION.LOCATION_HELPER";
}
