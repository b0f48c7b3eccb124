/*
 * Holds the string keys used with SharedPreferences, in two groups: PREFS_USER* for bike and body
 * values, and PREF_UNIT_USER* for the account profile and token. SessionData opens the unit named
 * PREF_UNIT_USER to write profile fields and the token under the other PREF_UNIT_USER_* keys. On
 * logout it removes pedal length and wheel circumference from the unit named PREFS_USER.
 */
package com.galnenix.bikevo.lib.commons;

public final class PreferencesConstants {

    /**
     * The private constructor stops anyone from creating an instance of a class that holds only
     * constants.
     */
    private PreferencesConstants() {
    }

    /**
     * Preferenze Bici
     */
    public final static String PREFS_USER_WHEEL_CIRCUMFERENCE = "in.myits.android.bikevo_test_executor.ARGS.PREFS_USER_WHEEL_CIRCUMFERENCE";
    /**
     * These strings are the keys stored on the device, so changing a value makes data saved under
     * the old key unreachable.
     */
    public final static String PREFS_USER_PEDAL_LENGTH = "in.myits.android.bikevo_test_executor.ARGS.PREFS_USER.PEEDAL_LENGTH";
    /**
     * Preferenze User
     */
    public static final String PREFS_USER = "in.myits.android.bikevo_test_executor.ARGS.PREFS_USER";
    /**
     * PREFS_USER, just above, names a preferences unit passed to getPrefUnit; the keys from here
     * down are entries, not unit names.
     */
    public static final String PREFS_USER_BIOMECHANICS = "in.myits.android.bikevo_test_executor.ARGS.PREFS_USER_BIOMECHANICS";
    public static final String PREFS_USER_WEIGHT = "in.myits.android.bikevo_test_executor.ARGS.PREFS_USER_WEIGHT";
    public static final String PREFS_USER_HEIGHT = "in.myits.android.bikevo_test_executor.ARGS.PREFS_USER.HEIGHT";
    public static final String PREFS_USER_GENDER = "in.myits.android.bikevo_test_executor.ARGS.PREFS_USER.GENDER";
    public static final String PREFS_USER_DATE_BIRTH = "in.myits.android.bikevo_test_executor.ARGS.PREFS_USER.DATE_BIRTH";


    /**
     * Preferenze User
     */
    public final static String PREF_UNIT_USER_ID = "com.imoobyte.antscan.PREFS.UNIT.USER.ID";
    public final static String PREF_UNIT_USER_NAME_FIRST = "com.imoobyte.antscan.PREFS.UNIT.USER.NAME_FIRST";
    public final static String PREF_UNIT_USER_NAME_LAST = "com.imoobyte.antscan.PREFS.UNIT.USER.NAME_LAST";
    public final static String PREF_UNIT_USER_EMAIL = "com.imoobyte.antscan.PREFS.UNIT.USER.EMAIL";
    public final static String PREF_UNIT_USER_DATE_BIRTH = "com.imoobyte.antscan.PREFS.UNIT.USER.DATE_BIRTH";
    public final static String PREF_UNIT_USER_GENDER = "com.imoobyte.antscan.PREFS.UNIT.USER.GENDER";
    public final static String PREF_UNIT_USER_HEIGHT = "com.imoobyte.antscan.PREFS.UNIT.USER.HEIGHT";
    public final static String PREF_UNIT_USER_WEIGHT = "com.imoobyte.antscan.PREFS.UNIT.USER.WEIGHT";
    /**
     * This is the name of the preferences unit itself, not a key inside it; every PREF_UNIT_USER_*
     * key below is written into this unit.
     */
    public final static String PREF_UNIT_USER = "com.imoobyte.antscan.PREFS.UNIT.USER";
    public final static String PREF_UNIT_USER_DISCLAIMER = "com.imoobyte.antscan.PREFS.UNIT.USER.DISCLAIMER";
    public final static String PREF_UNIT_USER_TOKEN = "com.imoobyte.antscan.PREFS.UNIT.USER.TOKEN";
}
