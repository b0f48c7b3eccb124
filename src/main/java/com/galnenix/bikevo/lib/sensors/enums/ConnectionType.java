/*
 * Kinds of sensor link, each with a numeric code (the same code is the Gson name) and a label
 * resource. lookup turns a code into a constant, and getList returns the kinds other than UNKNOWN.
 */
package com.galnenix.bikevo.lib.sensors.enums;

import android.support.annotation.StringRes;

import com.google.gson.annotations.SerializedName;
import com.galnenix.bikevo.lib.sensors.R;

import java.util.ArrayList;
import java.util.List;

public enum ConnectionType {
    @SerializedName("0")
    ANT(0, R.string.connection_type_ant_plus),
    @SerializedName("1")
    BLE(1, R.string.connection_type_ble),
    /**
     * UNKNOWN carries no code annotation and serves as the fallback for lookup.
     */
    UNKNOWN(-1, R.string.connection_type_unknown);


    private final int connectionType;
    @StringRes
    private final int label;

    ConnectionType(int type, @StringRes int label) {
        this.connectionType = type;
        this.label = label;
    }

    public int getConnectionType() {
        return connectionType;
    }

    public int getLabel() {
        return label;
    }

    /**
     * Any code other than 0 or 1, such as -1 or 7, maps to UNKNOWN, so the result is never null.
     */
    public static ConnectionType lookup(int connectionType) {
        switch (connectionType) {
            case 0:
                return ANT;
            case 1:
                return BLE;
            default:
                return UNKNOWN;
        }
    }

    public static List<ConnectionType> getList() {
        // Keeps declaration order, so the list is [ANT, BLE].
        List<ConnectionType> list = new ArrayList<>();
        for (ConnectionType type : values()) {
            if (type != UNKNOWN)
                list.add(type);
        }
        return list;
    }

}
