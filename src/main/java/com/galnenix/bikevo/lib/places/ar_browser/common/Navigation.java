package com.galnenix.bikevo.lib.places.ar_browser.common;

/**
 * Where the camera looks, from the rotation that turns world vectors (east, up, south) into
 * camera vectors: the camera looks along its -z, so its direction in the world is minus the
 * matrix's third row. Azimuth is that direction's bearing from true north (0 to 360, clockwise),
 * pitch its angle above the horizon.
 */
public final class Navigation {

    private static volatile float azimuth;
    private static volatile float pitch;

    private Navigation() {
    }

    public static void calcPitchBearing(ArMatrix rotation) {
        float east = -rotation.c1;
        float up = -rotation.c2;
        float north = rotation.c3;
        float bearing = (float) Math.toDegrees(Math.atan2(east, north));
        azimuth = (bearing + 360f) % 360f;
        pitch = (float) Math.toDegrees(Math.asin(Math.max(-1f, Math.min(1f, up))));
    }

    public static float getAzimuth() {
        return azimuth;
    }

    public static float getPitch() {
        return pitch;
    }
}
