// Stand-in for the sensor-connection library's TXCPR_AbortOperationPacket
// (com.ralrevio.connector.packets.txcp), because no registry serves that library.
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.connector.packets.Packet;

public class TXCPR_AbortOperationPacket extends TXCPR_Packet {

    public TXCPR_AbortOperationPacket(boolean success) {
        super(Packet.Type.TXCPR_AbortOperationPacket, success);
    }

    public static byte[] encodeRequest() {
        return new byte[]{1};
    }
}
