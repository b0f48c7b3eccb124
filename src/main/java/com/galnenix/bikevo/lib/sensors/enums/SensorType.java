/*
 * Sensor kinds, each with a lowercase type key, a unit symbol and a label resource. lookup
 * resolves a key to a constant and falls back to UNKNOWN. The two Context methods give localized
 * condition and unit wording for the four measured kinds.
 */
package com.galnenix.bikevo.lib.sensors.enums;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.galnenix.bikevo.lib.sensors.R;

public enum SensorType {
    /**
     * UNKNOWN has an empty unit, so getUnit gives no symbol for it.
     */
    UNKNOWN("unknown", "", R.string.sensor_type_unknown),
    CADENCE("cadence", "rpm", R.string.sensor_type_cadence),
    HEART("heart", "bpm", R.string.sensor_type_heart),
    POWER("power", "W", R.string.sensor_type_power),
    SPEED("speed", "Km/h", R.string.sensor_type_speed),;

    private final String connectionType;
    private final String unit;
    @StringRes
    private final int label;

    SensorType(String type, String unit, @StringRes int label) {
        this.connectionType = type;
        this.unit = unit;
        this.label = label;
    }

    public String getType() {
        return connectionType;
    }

    public String getUnit() {
        return unit;
    }

    public int getLabel() {
        return label;
    }

    /**
     * Ignores case, so "Power" and "POWER" both give POWER. Null, empty or unmatched strings give
     * UNKNOWN, and so does "unknown" itself.
     */
    public static SensorType lookup(String connectionType) {
        if (!TextUtils.isEmpty(connectionType))
            for (SensorType type : values()) {
                if (type.getType().equalsIgnoreCase(connectionType))
                    return type;
            }

        return UNKNOWN;
    }

    /**
     * UNKNOWN has no case and returns null here; each of the other four maps to its own message
     * resource in the given Context.
     */
    public String getConditionLabel(Context mContext){
        String label = null;
            switch (this){

                case HEART:

                    label = mContext.getString(R.string.heart_message);
                    break;

                case SPEED:

                     label = mContext.getString(R.string.speed_message);
                     break;

                case CADENCE:
                    label = mContext.getString(R.string.cadence_message);
                    break;

                case POWER:
                    label = mContext.getString(R.string.power_message);
                    break;

            }
        return label;
    }

    /**
     * Localized unit text, kept apart from the fixed symbol that getUnit returns. As in
     * getConditionLabel, UNKNOWN yields null.
     */
    public String getUnitLabel(Context mContext){
        String label = null;
        switch (this){

            case HEART:

                label = mContext.getString(R.string.bpm_message);
                break;

            case SPEED:

                label = mContext.getString(R.string.km_h_message);
                break;

            case CADENCE:
                label = mContext.getString(R.string.rpm_message);
                break;

            case POWER:
                label = mContext.getString(R.string.watt_message);
                break;

        }
        return label;
    }
}
