// Stand-in for the sensor-connection library's TXCPR_EraseActivitiesPacket
// (com.ralrevio.connector.packets.txcp), because no registry serves that library.
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.connector.packets.Packet;

public class TXCPR_EraseActivitiesPacket extends TXCPR_Packet {

    public TXCPR_EraseActivitiesPacket(boolean success) {
        super(Packet.Type.TXCPR_EraseActivitiesPacket, success);
    }

    public static byte[] encodeRequest() {
        return new byte[]{2};
    }
}
