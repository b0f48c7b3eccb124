/*
 * Aggregation kinds for a criterion, read from JSON by their lowercase annotation names.
 * getMessageLabel turns each kind into a localized message.
 */
package com.galnenix.bikevo.lib.sensors.enums;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.galnenix.bikevo.lib.sensors.R;

public enum  CriteriaAggregation {

    @SerializedName("avg")
    AVG,
    @SerializedName("max")
    MAX,
    @SerializedName("instantaneous")
    INSTANTANEOUS;

    /**
     * Each of the three constants has a case, so the result is a string from the given Context's
     * resources. The label would stay null only for a constant added without a case.
     */
    public String getMessageLabel(Context mContext){
        String label = null;
        switch (this){

            case AVG:
                label = mContext.getString(R.string.avg_message);
                break;
            case MAX:
                label = mContext.getString(R.string.max_message);
                break;
            case INSTANTANEOUS:
                label = mContext.getString(R.string.instantaneous_message);
                break;
        }
        return label;
    }
}
