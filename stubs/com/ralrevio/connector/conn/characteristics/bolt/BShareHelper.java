// Stand-in for the sensor-connection library's BShareHelper
// (com.ralrevio.connector.conn.characteristics.bolt), because no registry serves that library: the
// helper of a characteristic the stand-in devices don't offer, so it is made and enabled like the
// others but no packet of its kind ever reaches it.
package com.ralrevio.connector.conn.characteristics.bolt;

import com.ralrevio.connector.conn.characteristics.CharacteristicHelper;

public class BShareHelper extends CharacteristicHelper {

    public BShareHelper(CharacteristicHelper.Observer observer) {
        super(observer);
    }
}
