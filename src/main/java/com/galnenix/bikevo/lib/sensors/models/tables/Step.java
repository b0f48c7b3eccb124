/*
 * Carries one step's four text attributes and its duration in two ways. Gson parses them from the
 * server's JSON through the field annotations. Android Parcels carry them through the constructor
 * and writeToParcel pair.
 */
package com.galnenix.bikevo.lib.sensors.models.tables;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One step of a training table. last is not read from JSON nor parcelled: the adapter sets it on
 * each bind.
 */
public class Step implements Parcelable {

    /**
     * The JSON keys differ from the field names. Renaming a field is safe, but changing a
     * SerializedName value breaks parsing.
     */
    @SerializedName("nome")
    private String name;

    @SerializedName("cadenza")
    private String cadence;

    @SerializedName("intensita")
    private String intensity;

    @SerializedName("rapporto")
    private String ratioSpeed;

    /**
     * Seconds.
     */
    @SerializedName("durata")
    private long duration;

    private transient boolean last;

    public Step() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: four strings, then the
     * long. A change on one side must be mirrored on the other, or values land in the wrong
     * fields. last is not read, so it comes back false.
     */
    protected Step(Parcel in) {
        this.name = in.readString();
        this.cadence = in.readString();
        this.intensity = in.readString();
        this.ratioSpeed = in.readString();
        this.duration = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        parcel.writeString(this.cadence);
        parcel.writeString(this.intensity);
        parcel.writeString(this.ratioSpeed);
        parcel.writeLong(this.duration);
    }

    /**
     * Parcelable requires a creator under this exact name. Android uses it to rebuild single steps
     * and arrays of them.
     */
    public static final Creator<Step> CREATOR = new Creator<Step>() {
        @Override
        public Step createFromParcel(Parcel in) {
            return new Step(in);
        }

        @Override
        public Step[] newArray(int size) {
            return new Step[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCadence() {
        return cadence;
    }

    public String getIntensity() {
        return intensity;
    }

    public String getRatioSpeed() {
        return ratioSpeed;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }
}
