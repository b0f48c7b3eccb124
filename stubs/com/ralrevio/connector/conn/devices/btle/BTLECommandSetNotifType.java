// Stand-in for the sensor-connection library's notification setting
// (com.ralrevio.connector.conn.devices.btle), because no registry serves that library.
package com.ralrevio.connector.conn.devices.btle;

public enum BTLECommandSetNotifType {
    NOTIF,
    INDIC,
    DISABLE
}
