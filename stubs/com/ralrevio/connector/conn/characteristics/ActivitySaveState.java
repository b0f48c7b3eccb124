// Stand-in for the sensor-connection library's activity save state
// (com.ralrevio.connector.conn.characteristics), because no registry serves that library: whether a
// device kept an ended activity.
package com.ralrevio.connector.conn.characteristics;

public enum ActivitySaveState {
    SAVED,
    NOT_SAVED
}
