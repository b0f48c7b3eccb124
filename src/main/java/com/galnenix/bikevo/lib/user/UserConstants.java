package com.galnenix.bikevo.lib.user;

final public class UserConstants {

    /**
     * Activity request code: used for display activity results
     */
    public static final int REQUEST_ACTIVITY_ACCESS = 1500;

}
