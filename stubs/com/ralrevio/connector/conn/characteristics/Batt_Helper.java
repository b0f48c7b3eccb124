// Stand-in for the sensor-connection library's Batt_Helper
// (com.ralrevio.connector.conn.characteristics), because no registry serves that library: the
// helper of a characteristic the stand-in devices don't offer, so it is made and enabled like the
// others but no packet of its kind ever reaches it.
package com.ralrevio.connector.conn.characteristics;

import com.ralrevio.connector.conn.devices.btle.BTLEGattSM;

public class Batt_Helper extends CharacteristicHelper {

    public Batt_Helper(CharacteristicHelper.Observer observer, BTLEGattSM gattSM) {
        super(observer);
    }
}
