/*
 * Generic holder for a Google Maps web service reply: an int status, a result of type R, and the
 * JSON key and reflective Type needed to pull that result out of the reply. Subclasses fix the key
 * and Type through the protected constructor. Status and result are then filled in through the
 * setters.
 */
package com.galnenix.bikevo.lib.places.abstracts;

import java.lang.reflect.Type;

public class AbstractGoogleMapsApiResponse<R> {

    public static final int STATUS_OK = 0;
    public static final int STATUS_ZERO_RESULTS = 1;
    public static final int STATUS_OVER_QUERY_LIMIT = 2;
    public static final int STATUS_REQUEST_DENIED = 3;
    public static final int STATUS_INVALID_REQUEST = 4;

    /**
     * These strings pair by name with the int codes above and match the status values the Google
     * Maps web services return.
     */
    public static final String STATUS_STR_OK = "OK";
    public static final String STATUS_STR_ZERO_RESULTS = "ZERO_RESULTS";
    public static final String STATUS_STR_OVER_QUERY_LIMIT = "OVER_QUERY_LIMIT";
    public static final String STATUS_STR_REQUEST_DENIED = "REQUEST_DENIED";
    public static final String STATUS_STR_INVALID_REQUEST = "INVALID_REQUEST";

    /**
     * This field stays null until setResult is called, so check getStatus before reading it.
     */
    protected R result;

    private final Type resultType;
    private final String resultKey;

    private int status;

    protected AbstractGoogleMapsApiResponse(Type resultType, String resultKey) {
        this.resultType = resultType;
        this.resultKey = resultKey;

        // A new response starts as STATUS_INVALID_REQUEST, so one whose status is never set reads
        // as a failure, not as OK.
        this.status = STATUS_INVALID_REQUEST;
    }

    public R getResult() {
        return result;
    }

    public String getResultKey() {
        return resultKey;
    }

    public Type getResultType() {
        return resultType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setResult(R result) {
        this.result = result;
    }
}
