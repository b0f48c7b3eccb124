/*
 * Request lifecycle and outcome states, plus two helpers that turn a failed reply's
 * stato_descrizione into a specific error state. getFailedStatusByResponse parses the OkHttp body
 * as an EmptyResponse and maps its description, while getFailedStatusByErrorStatus applies the
 * same table to a string the caller already has. Text outside the table, or any failure, gives
 * REQUEST_STATUS_GENERIC_ERROR. Both switch tables must be changed together to keep the mappings
 * equal.
 */
package com.galnenix.bikevo.lib.network.enums;

import android.text.TextUtils;

import com.galnenix.bikevo.lib.json.GsonHelper;
import com.galnenix.bikevo.lib.network.response.EmptyResponse;

import okhttp3.Response;

public enum RequestStatus {
    REQUEST_STATUS_NONE,
    REQUEST_STATUS_IN_PROCESS,
    REQUEST_STATUS_SUCCESS,
    REQUEST_STATUS_ZERO,
    REQUEST_STATUS_GENERIC_ERROR,
    REQUEST_STATUS_NO_TOKEN_ERROR,
    REQUEST_STATUS_TOKEN_ERROR,
    REQUEST_STATUS_AUTH_CREDENTIALS_ERROR,
    REQUEST_STATUS_SIGNUP_USER_EXISTS_ERROR,
    REQUEST_STATUS_PERMISSION_DENIED_ERROR,
    REQUEST_STATUS_PRODUCT_NO_BUYABLE_ERROR,
    REQUEST_STATUS_USER_DATA_ERROR,
    REQUEST_STATUS_NO_SENSOR_ERROR,
    REQUEST_STATUS_NON_SENSOR_DATA_ERROR,
    REQUEST_STATUS_TEST_FREE_EXECUTED_ERROR,
    REQUEST_STATUS_NO_DATA_ERROR,
    REQUEST_STATUS_RANGE_DATE_ERROR;

    public static RequestStatus getFailedStatusByResponse(Response response) {
        RequestStatus requestStatus;

        try {
            // This reads the body's character stream, which OkHttp allows only once, so the caller
            // cannot read the body again after this call.
            EmptyResponse emptyResponse = GsonHelper.getGson().fromJson(response.body().charStream(), EmptyResponse.class);
            if(emptyResponse != null) {
                // A switch on a null description throws NullPointerException, and the catch below
                // turns that into a generic error.
                switch (emptyResponse.getStatoDescrizione()) {
                    case "TOKEN_APP MANCANTE":
                        requestStatus = REQUEST_STATUS_NO_TOKEN_ERROR;
                        break;
                    case "TOKEN_APP ERRATA":
                        requestStatus = REQUEST_STATUS_TOKEN_ERROR;
                        break;
                    case "UTENTE GIA REGISTRATO":
                        requestStatus = REQUEST_STATUS_SIGNUP_USER_EXISTS_ERROR;
                        break;
                    case "ANAGRAFICA ERRATA":
                        requestStatus = REQUEST_STATUS_USER_DATA_ERROR;
                        break;
                    case "RANGE DATE ERRATO":
                        requestStatus = REQUEST_STATUS_RANGE_DATE_ERROR;
                        break;
                    // Both range-date descriptions map to one status, so callers cannot tell them
                    // apart.
                    case "RANGE DATE NON VALIDO":
                        requestStatus = REQUEST_STATUS_RANGE_DATE_ERROR;
                        break;
                    case "DATI MANCANTI":
                        requestStatus = REQUEST_STATUS_NO_DATA_ERROR;
                        break;
                    default:
                        requestStatus = REQUEST_STATUS_GENERIC_ERROR;
                        break;
                }
            }
            else {
                requestStatus = REQUEST_STATUS_GENERIC_ERROR;
            }
        } catch (Exception e) {
            requestStatus = REQUEST_STATUS_GENERIC_ERROR;
        }

        return requestStatus;
    }

    /**
     * Same mapping for a description already extracted. Null or empty gives a generic error.
     */
    public static RequestStatus getFailedStatusByErrorStatus(String errorStatusDescription) {
        RequestStatus requestStatus;

        // TextUtils.isEmpty is true for null and for an empty string; the check keeps null out of
        // the switch, which would otherwise throw NullPointerException.
        if(!TextUtils.isEmpty(errorStatusDescription)) {
            // Matching is exact and case-sensitive, unlike the stato checks elsewhere, so a
            // description that differs only in letter case falls to the default.
            switch (errorStatusDescription) {
                case "TOKEN_APP MANCANTE":
                    requestStatus = REQUEST_STATUS_NO_TOKEN_ERROR;
                    break;
                case "TOKEN_APP ERRATA":
                    requestStatus = REQUEST_STATUS_TOKEN_ERROR;
                    break;
                case "UTENTE GIA REGISTRATO":
                    requestStatus = REQUEST_STATUS_SIGNUP_USER_EXISTS_ERROR;
                    break;
                case "ANAGRAFICA ERRATA":
                    requestStatus = REQUEST_STATUS_USER_DATA_ERROR;
                    break;
                case "RANGE DATE ERRATO":
                    requestStatus = REQUEST_STATUS_RANGE_DATE_ERROR;
                    break;
                case "RANGE DATE NON VALIDO":
                    requestStatus = REQUEST_STATUS_RANGE_DATE_ERROR;
                    break;
                case "DATI MANCANTI":
                    requestStatus = REQUEST_STATUS_NO_DATA_ERROR;
                    break;
                default:
                    requestStatus = REQUEST_STATUS_GENERIC_ERROR;
                    break;
            }
        }
        else {
            requestStatus = REQUEST_STATUS_GENERIC_ERROR;
        }

        return requestStatus;
    }
}
