/*
 * Reasons a sensor connection attempt can fail, from generic or unrecognized errors to a search
 * timeout or user cancellation.
 */
package com.galnenix.bikevo.lib.sensors.enums;

public enum SensorConnectionError {
    GENERIC,
    UNKNOWN,
    CHANNEL_NOT_AVAILABLE,
    ADAPTER_NOT_DETECTED,
    BAD_PARAMS,
    OTHER_FAILURE,
    DEPENDENCY_NOT_INSTALLED,
    USER_CANCELLED,
    SEARCH_TIMEOUT,
    UNRECOGNIZED,

}
