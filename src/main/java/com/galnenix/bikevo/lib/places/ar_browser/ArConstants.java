package com.galnenix.bikevo.lib.places.ar_browser;

/**
 * Collection of AR browser constant values
 */
public final class ArConstants {

    /**
     * Broadcast action sent locally after each processed sensor event; receivers must match this
     * exact string.
     */
    public static final String ACTION_AR_MOTION_EVENT_UPDATE = "it.myits.android.ar_browser.ACTION.AR_MOTION_EVENT_UPDATE";

    private ArConstants() {
    }
}
