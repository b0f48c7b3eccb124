/*
 * Response body that adds a list of file type names to the fields of BikevoBaseApiResponse, read
 * through a plain getter and setter.
 */
package com.galnenix.bikevo.lib.sensors.responses;

import com.google.gson.annotations.SerializedName;
import com.galnenix.bikevo.lib.sensors.models.BikevoBaseApiResponse;

import java.util.List;

/**
 * Class used for Get types of files
 */

public class BikevoFilesTypeResult extends BikevoBaseApiResponse {

    /**
     * Gson fills this from the JSON key tipo_files; if that key is absent, the field stays null.
     */
    @SerializedName("tipo_files")
    private List<String> filesType;

    public List<String> getFilesType() {
        return filesType;
    }

    public void setFilesType(List<String> filesType) {
        this.filesType = filesType;
    }
}
