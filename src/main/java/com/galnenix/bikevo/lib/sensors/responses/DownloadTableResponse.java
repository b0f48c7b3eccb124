package com.galnenix.bikevo.lib.sensors.responses;

import com.google.gson.annotations.SerializedName;
import com.galnenix.bikevo.lib.sensors.models.BikevoBaseApiResponse;

/**
 * The answer to a training table export: the call's status and the result of the sending.
 */
public class DownloadTableResponse extends BikevoBaseApiResponse {

    @SerializedName("risultato")
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {

        @SerializedName("codice")
        private String code;

        @SerializedName("codice_errore")
        private int errorCode;

        public String getCode() {
            return code;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }
}
