/*
 * Phases of a test activity, each with a key equal to its Gson name and a string resource label.
 * lookup maps a key back to its constant.
 */
package com.galnenix.bikevo.lib.sensors.enums;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;
import com.galnenix.bikevo.lib.sensors.R;

public enum ActivityType {
    @SerializedName("cool_down")
    COOL_DOWN("cool_down", R.string.test_activity_type_cool_down),
    @SerializedName("recovery")
    RECOVERY("recovery", R.string.test_activity_type_recovery),
    @SerializedName("test")
    TEST("test", R.string.test_activity_type_test),
    @SerializedName("warmup")
    WARMUP("warmup", R.string.test_activity_type_warmup);


    private final String key;
    @StringRes
    private int label;

    ActivityType(@NonNull String key, @StringRes int label) {
        this.key = key;
        this.label = label;
    }

    public String getKey() {
        return key;
    }

    @StringRes
    public int getLabel() {
        return label;
    }

    /**
     * Matches the key exactly and case-sensitively. A null or unmatched key returns null, not a
     * default, so callers must check the result. Example: "warmup" gives WARMUP, while "Warmup"
     * gives null.
     */
    public static final ActivityType lookup(@Nullable String type) {
        if (type != null) {
            for (ActivityType activityType : values()) {
                if (Objects.equal(type, activityType.key)) return activityType;
            }

        }
        return null;
    }

}
