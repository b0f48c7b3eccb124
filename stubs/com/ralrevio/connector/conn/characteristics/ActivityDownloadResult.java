// Stand-in for the sensor-connection library's activity download result
// (com.ralrevio.connector.conn.characteristics), because no registry serves that library.
package com.ralrevio.connector.conn.characteristics;

public enum ActivityDownloadResult {
    SUCCESS,
    ERROR,
    BUSY,
    TIMEOUT,
    CONNECTION_ERROR,
    USER_CANCELLED,
    DEVICE_ERROR,
    DECODING_ERROR,
    OUT_OF_SEQUENCE_ERROR,
    UNRECOGNIZED_FORMAT,
    UNEXPECTED_ACTIVITY,
    ACTIVITY_DOWNLOAD_IN_PROGRESS,
    SUMMARY_DOWNLOAD_IN_PROGRESS;

    public boolean success() {
        return this == SUCCESS;
    }
}
