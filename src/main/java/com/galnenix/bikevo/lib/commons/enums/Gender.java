/*
 * Maps integer gender codes to enum constants, each carrying an Android string resource for
 * display. getValue gives the code for a constant and lookup turns a code back into a constant, so
 * the two round-trip for FEMALE (0) and MALE (1).
 */
package com.galnenix.bikevo.lib.commons.enums;

import android.support.annotation.StringRes;

import com.galnenix.bikevo.lib.commons.R;

public enum Gender {

    // GENERAL
    INVALID(-1, R.string.gender_invalid),

    // EASY WAY
    FEMALE(0, R.string.gender_female),
    MALE(1, R.string.gender_male);

    // *********************************************************************************************
    // INSTANTIATION
    // *********************************************************************************************

    Gender(int value, @StringRes int resLabel) {
        this.value = value;
        this.resLabel = resLabel;
    }

    // *********************************************************************************************
    // INSTANCE ATTRIBUTES
    // *********************************************************************************************

    private final int value;
    /**
     * A string resource id, so it must be resolved through a Context or Resources before it can be
     * shown as text.
     */
    @StringRes
    private final int resLabel;

    // *********************************************************************************************
    // INSTANCE GETTERS
    // *********************************************************************************************

    public int getResLabel() {
        return resLabel;
    }

    public int getValue() {
        return value;
    }

    // *********************************************************************************************
    // STATIC METHODS
    // *********************************************************************************************

    public static Gender lookup(int value) {

        // INVALID is the fallback: any code the switch does not handle, for example -1 or 2,
        // returns INVALID.
        Gender result = INVALID;

        switch (value) {

            case 0:
                result = FEMALE;
                break;
            case 1:
                result = MALE;
                break;

        }

        return result;

    }

}
