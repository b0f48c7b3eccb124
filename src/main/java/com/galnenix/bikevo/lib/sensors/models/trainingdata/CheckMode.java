package com.galnenix.bikevo.lib.sensors.models.trainingdata;

import android.support.v4.util.ObjectsCompat;

import com.google.gson.annotations.SerializedName;

/**
 * How a training was done, as the server lists them. The blank entry the form puts first has no
 * id; two modes are the same mode when their ids are.
 */
public class CheckMode {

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
        return o instanceof CheckMode && ObjectsCompat.equals(id, ((CheckMode) o).id);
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
