// Stand-in for the sensor-connection library's BaromHelper
// (com.ralrevio.connector.conn.characteristics), because no registry serves that library: the
// helper of a characteristic the stand-in devices don't offer, so it is made and enabled like the
// others but no packet of its kind ever reaches it.
package com.ralrevio.connector.conn.characteristics;

public class BaromHelper extends CharacteristicHelper {

    public BaromHelper(CharacteristicHelper.Observer observer) {
        super(observer);
    }
}
