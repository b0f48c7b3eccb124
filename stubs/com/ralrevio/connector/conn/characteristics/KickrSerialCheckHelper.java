// Stand-in for the sensor-connection library's KickrSerialCheckHelper
// (com.ralrevio.connector.conn.characteristics), because no registry serves that library: the
// helper of a characteristic the stand-in devices don't offer, so it is made and enabled like the
// others but no packet of its kind ever reaches it.
package com.ralrevio.connector.conn.characteristics;

import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;

public class KickrSerialCheckHelper extends CharacteristicHelper {

    public KickrSerialCheckHelper(CharacteristicHelper.Observer observer, BTLECharacteristic.Type type) {
        super(observer);
    }
}
