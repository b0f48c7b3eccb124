// Stand-in for the sensor-connection library's GATT strings
// (com.ralrevio.connector.conn.devices.btle), because no registry serves that library.
package com.ralrevio.connector.conn.devices.btle;

import android.bluetooth.BluetoothGattCharacteristic;

public class BTLEStrings {

    private static final int[] PROPERTIES = {
            BluetoothGattCharacteristic.PROPERTY_BROADCAST, BluetoothGattCharacteristic.PROPERTY_READ,
            BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PROPERTY_WRITE,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PROPERTY_INDICATE,
            BluetoothGattCharacteristic.PROPERTY_SIGNED_WRITE, BluetoothGattCharacteristic.PROPERTY_EXTENDED_PROPS};
    private static final String[] NAMES = {"BROADCAST", "READ", "WRITE_NO_RESPONSE", "WRITE", "NOTIFY", "INDICATE", "SIGNED_WRITE", "EXTENDED_PROPS"};

    /** The names of the property bits set, e.g. "READ|NOTIFY". */
    public static String gattCharacteristicProperties(int properties) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < PROPERTIES.length; i++) {
            if ((properties & PROPERTIES[i]) != 0) {
                if (sb.length() > 0) sb.append('|');
                sb.append(NAMES[i]);
            }
        }
        return sb.toString();
    }
}
