/*
 * Describes a sensor by its connection type and an integer sensor type. It is loaded from JSON and
 * passed between Android components through a Parcel. The parcel form stores the connection type
 * as its int code followed by sensorType, and the private constructor reads them back in that same
 * order.
 */
package com.galnenix.bikevo.lib.sensors.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.reflect.TypeToken;
import com.galnenix.bikevo.lib.sensors.enums.ConnectionType;

import java.lang.reflect.Type;
import java.util.List;

/**
 * BikEvo sensor profile model.
 */
public class BikEvoSensorProfile implements Parcelable {

    public static final Creator<BikEvoSensorProfile> CREATOR = new Creator<BikEvoSensorProfile>() {
        @Override
        public BikEvoSensorProfile createFromParcel(Parcel parcel) {
            return new BikEvoSensorProfile(parcel);
        }

        @Override
        public BikEvoSensorProfile[] newArray(int i) {
            return new BikEvoSensorProfile[i];
        }
    };

    public static final Type TYPE_ARRAY = new TypeToken<BikEvoSensorProfile[]>() {
    }.getType();
    public static final Type TYPE_LIST = new TypeToken<List<BikEvoSensorProfile>>() {
    }.getType();

    @Expose
    private ConnectionType connectionType;
    @Expose
    private int sensorType;

    public BikEvoSensorProfile() {
        // Defaults to UNKNOWN, so writeToParcel has a value to encode even if the setter is never
        // called.
        connectionType = ConnectionType.UNKNOWN;
    }

    private BikEvoSensorProfile(final Parcel parcel) {
        // lookup turns the stored int back into the enum. This read must stay first to match
        // writeToParcel.
        connectionType = ConnectionType.lookup(parcel.readInt());
        sensorType = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ConnectionType getConnectionType() {
        return connectionType;
    }

    public int getSensorType() {
        return sensorType;
    }

    public void setConnectionType(ConnectionType connectionType) {
        this.connectionType = connectionType;
    }

    public void setSensorType(int sensorType) {
        this.sensorType = sensorType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null connectionType passed to the setter throws a NullPointerException here.
        parcel.writeInt(connectionType.getConnectionType());
        parcel.writeInt(sensorType);
    }
}
