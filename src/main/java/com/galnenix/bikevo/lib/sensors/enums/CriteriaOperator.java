/*
 * Comparison operators for a criterion, read from JSON by the names in their annotations.
 * getMessageLabel turns each operator into localized wording.
 */
package com.galnenix.bikevo.lib.sensors.enums;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.galnenix.bikevo.lib.sensors.R;

public enum  CriteriaOperator {

    @SerializedName("lower")
    LOWER,
    @SerializedName("lower_equal")
    LOWER_EQUAL,
    @SerializedName("greather")
    GREATHER,
    @SerializedName("greather_equal")
    GREATHER_EQUAL,
    @SerializedName("equal")
    EQUAL;

    /**
     * Maps each operator to its own string resource in the given Context; for example,
     * GREATHER_EQUAL maps to R.string.greater_equal. All five constants have a case, so null stays
     * only for a constant added later without one.
     */
    public String getMessageLabel(Context mContext){
        String label = null;
        switch (this){

            case LOWER:
                label = mContext.getString(R.string.less);
                break;
            case LOWER_EQUAL:
                label = mContext.getString(R.string.less_equal);
                break;
            case GREATHER:
                label = mContext.getString(R.string.greater);
                break;
            case GREATHER_EQUAL:
                label = mContext.getString(R.string.greater_equal);
                break;
            case EQUAL:
                label = mContext.getString(R.string.equal_to);
                break;
        }
        return label;
    }
}
