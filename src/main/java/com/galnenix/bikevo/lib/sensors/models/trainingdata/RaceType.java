package com.galnenix.bikevo.lib.sensors.models.trainingdata;

import com.google.gson.annotations.SerializedName;

/**
 * The race type the user chose, as the training data recap gets it back.
 */
public class RaceType {

    @SerializedName("id")
    private int id;

    @SerializedName("descrizione")
    private String description;

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }
}
