// Stand-in for the sensor-connection library's configuration (com.ralrevio.connector), because no
// registry serves that library: what the phone's Bluetooth stack offers.
package com.ralrevio.connector;

import android.content.Context;

public class HardwareConnectorCfg {

    /** The largest ATT payload a large MTU allows (517 bytes less the 3-byte header). */
    private static final int BTLE_LARGE_MTU_PACKET_SIZE = 514;

    private final Context context;

    public HardwareConnectorCfg(Context context) {
        this.context = context.getApplicationContext();
    }

    /** 0 when this phone doesn't take a large MTU (no Bluetooth LE). */
    public int getBtleLargeMtuPacketSize() {
        boolean le = context.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le");
        return le ? BTLE_LARGE_MTU_PACKET_SIZE : 0;
    }
}
