// Stand-in for the sensor-connection library's TXCPR_SetDeviceTimePacket
// (com.ralrevio.connector.packets.txcp), because no registry serves that library: the request
// carries the time in seconds.
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.common.codecs.Encoder;
import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.connector.packets.Packet;

public class TXCPR_SetDeviceTimePacket extends TXCPR_Packet {

    public TXCPR_SetDeviceTimePacket(boolean success) {
        super(Packet.Type.TXCPR_SetDeviceTimePacket, success);
    }

    public static byte[] encodeRequest(TimeInstant time) {
        Encoder enc = new Encoder();
        enc.uint8(6);
        enc.uint32(time.asMs() / 1000);
        return enc.toByteArray();
    }
}
