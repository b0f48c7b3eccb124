package com.galnenix.bikevo.outdoor;

/**
 * The app's build constants, as the Android build would generate them for this package.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.galnenix.bikevo.outdoor";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 263;
    public static final String VERSION_NAME = "8.1.1";
    public static final boolean CHECK_UPDATES = true;
}
