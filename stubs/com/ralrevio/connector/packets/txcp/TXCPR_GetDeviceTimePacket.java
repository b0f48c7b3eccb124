// Stand-in for the sensor-connection library's TXCPR_GetDeviceTimePacket
// (com.ralrevio.connector.packets.txcp), because no registry serves that library.
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.connector.packets.Packet;

public class TXCPR_GetDeviceTimePacket extends TXCPR_Packet {

    public TXCPR_GetDeviceTimePacket(boolean success) {
        super(Packet.Type.TXCPR_GetDeviceTimePacket, success);
    }

    public static byte[] encodeRequest() {
        return new byte[]{3};
    }
}
