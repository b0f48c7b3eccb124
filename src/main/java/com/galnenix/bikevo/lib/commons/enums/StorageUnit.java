/*
 * Defines byte-based storage units, each holding its size in bytes and a string resource for its
 * label. FileStorageHelper.formatStorageSize walks them in declaration order to pick a unit.
 */
package com.galnenix.bikevo.lib.commons.enums;

import android.support.annotation.StringRes;

import com.galnenix.bikevo.lib.commons.R;

public enum StorageUnit {

    /**
     * Sizes grow by factors of 1024 and must stay in ascending order, because the formatter stops
     * at the first unit that gives a value under 800. Each size is a power of two up to 2^40, so a
     * float holds it exactly.
     */
    BYTE(1f, R.string.unit_storage_byte),
    KILOBYTE(1024f, R.string.unit_storage_kilobyte),
    MEGABYTE(1048576f, R.string.unit_storage_megabyte),
    GIGABYTE(1073741824f, R.string.unit_storage_gigabyte),
    TERABYTE(1099511627776f, R.string.unit_storage_terabyte);

    // *********************************************************************************************
    // INSTANTIATION
    // *********************************************************************************************

    StorageUnit(float unitSize, @StringRes int label) {
        this.label = label;
        this.unitSize = unitSize;
    }

    // *********************************************************************************************
    // INSTANCE ATTRIBUTES
    // *********************************************************************************************

    @StringRes
    private final int label;
    private final float unitSize;

    // *********************************************************************************************
    // INSTANCE GETTERS
    // *********************************************************************************************

    @StringRes
    public int getLabel() {
        return label;
    }

    public float getUnitSize() {
        return unitSize;
    }

}
