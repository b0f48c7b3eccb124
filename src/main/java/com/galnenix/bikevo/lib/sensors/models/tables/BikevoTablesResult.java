/*
 * Extends the base API response with a list of training tables that Gson fills from the JSON key
 * "tabelle". The list stays null when that key is absent.
 */
package com.galnenix.bikevo.lib.sensors.models.tables;

import com.google.gson.annotations.SerializedName;
import com.galnenix.bikevo.lib.sensors.models.BikevoBaseApiResponse;

import java.util.List;

public class BikevoTablesResult extends BikevoBaseApiResponse {

    @SerializedName("tabelle")
    private List<TrainingTable> tables;

    public List<TrainingTable> getTables() {
        return tables;
    }

    public void setTables(List<TrainingTable> tables) {
        this.tables = tables;
    }

}
