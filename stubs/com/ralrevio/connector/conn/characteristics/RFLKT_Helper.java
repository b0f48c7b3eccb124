// Stand-in for the sensor-connection library's RFLKT_Helper
// (com.ralrevio.connector.conn.characteristics), because no registry serves that library: the
// helper of a characteristic the stand-in devices don't offer, so it is made and enabled like the
// others but no packet of its kind ever reaches it.
package com.ralrevio.connector.conn.characteristics;

import android.content.Context;
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;

public class RFLKT_Helper extends CharacteristicHelper {

    public RFLKT_Helper(CharacteristicHelper.Observer observer, BTLECharacteristic.Type displayType, BTLECharacteristic.Type dataTransferType, Context context) {
        super(observer);
    }

    /** Drops the display updates waiting to be sent; the stand-in devices have no display, so none wait. */
    public void clearUpdateQueue() {
    }
}
