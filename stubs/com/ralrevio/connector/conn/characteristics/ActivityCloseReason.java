// Stand-in for the sensor-connection library's activity close reason
// (com.ralrevio.connector.conn.characteristics), because no registry serves that library: why a
// device ended a recorded activity.
package com.ralrevio.connector.conn.characteristics;

public enum ActivityCloseReason {
    USER_STOPPED,
    DEVICE_STOPPED
}
