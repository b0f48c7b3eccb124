/*
 * Lists the reasons a device search can fail, with UNDEFINED as a separate case.
 */
package com.galnenix.sensors.models.enums

enum class OnSearchError{
    SCAN_FAILED_ALREADY_STARTED,
    SCAN_FAILED_APPLICATION_REGISTRATION_FAILED,
    SCAN_FAILED_FEATURE_UNSUPPORTED,
    SCAN_FAILED_INTERNAL_ERROR,
    UNDEFINED

}
