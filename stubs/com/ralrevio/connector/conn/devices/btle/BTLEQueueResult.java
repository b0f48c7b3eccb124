// Stand-in for the sensor-connection library's queue result
// (com.ralrevio.connector.conn.devices.btle), because no registry serves that library: whether a
// GATT command was queued.
package com.ralrevio.connector.conn.devices.btle;

public class BTLEQueueResult {

    private final boolean success;

    public BTLEQueueResult(boolean success) {
        this.success = success;
    }

    public boolean success() {
        return success;
    }
}
