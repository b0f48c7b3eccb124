package com.galnenix.bikevo.lib.sensors.models.trainingdata;

import android.support.v4.util.ObjectsCompat;

import com.google.gson.annotations.SerializedName;

/**
 * Why a training was not done in full, as the server lists them. The blank entry the form puts
 * first has no id; two reasons are the same reason when their ids are.
 */
public class CheckReason {

    @SerializedName("id")
    private String id;

    @SerializedName("descrizione")
    private String description;

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CheckReason && ObjectsCompat.equals(id, ((CheckReason) o).id);
    }

    @Override
    public int hashCode() {
        return ObjectsCompat.hashCode(id);
    }

    @Override
    public String toString() {
        return description != null ? description : "---";
    }
}
