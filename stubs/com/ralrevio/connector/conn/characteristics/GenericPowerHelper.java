// Stand-in for the sensor-connection library's GenericPowerHelper
// (com.ralrevio.connector.conn.characteristics), because no registry serves that library: the
// helper of a characteristic the stand-in devices don't offer, so it is made and enabled like the
// others but no packet of its kind ever reaches it.
package com.ralrevio.connector.conn.characteristics;

public class GenericPowerHelper extends CharacteristicHelper {

    public GenericPowerHelper(CharacteristicHelper.Observer observer) {
        super(observer);
    }
}
