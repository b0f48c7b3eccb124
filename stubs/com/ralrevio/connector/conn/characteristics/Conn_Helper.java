// Stand-in for the sensor-connection library's connection helper
// (com.ralrevio.connector.conn.characteristics), because no registry serves that library: keeps the
// device's last signal strength.
package com.ralrevio.connector.conn.characteristics;

public class Conn_Helper extends CharacteristicHelper {

    /** What the connection helper asks of its device. */
    public interface Observer extends CharacteristicHelper.Observer {
        boolean sendGetRssi();

        boolean isConnected();
    }

    private int rssi;

    public Conn_Helper(Observer observer) {
        super(observer);
    }

    public void onRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getRssi() {
        return rssi;
    }
}
