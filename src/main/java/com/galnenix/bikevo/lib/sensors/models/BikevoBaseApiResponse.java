package com.galnenix.bikevo.lib.sensors.models;

import com.google.gson.annotations.SerializedName;

/**
 * The status part every asp/api answer of these screens carries: "OK", "ZERO" or an error, with
 * the server's description of it.
 */
public class BikevoBaseApiResponse {

    @SerializedName("stato")
    private String status;

    @SerializedName("stato_descrizione")
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
