/*
 * Training periods, each read from and written to JSON by the same string stored as its period,
 * and shown through a label resource.
 */
package com.galnenix.bikevo.lib.sensors.enums;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.google.gson.annotations.SerializedName;
import com.galnenix.bikevo.lib.sensors.R;

public enum TrainingPeriod {
    @SerializedName("Generale")
    GENERAL("Generale"),
    @SerializedName("Speciale")
    SPECIAL("Speciale"),
    @SerializedName("Agonistico")
    COMPETITIVE("Agonistico");
    private final String period;

    TrainingPeriod(@NonNull String period) {
        this.period = period;
    }

    public String getPeriod() {
        return period;
    }

    /**
     * COMPETITIVE and the default share one return, so any constant without a case of its own gets
     * the competitive label.
     */
    @StringRes
    public int getLabel() {
        switch (this) {
            case GENERAL:
                return R.string.general_period;
            case SPECIAL:
                return R.string.special_period;
            case COMPETITIVE:
            default:
                return R.string.competitive_period;
        }
    }
}
