// Stand-in for the sensor-connection library's TXCPE_SummariesPartPacket
// (com.ralrevio.connector.packets.txcp), because no registry serves that library: one numbered part
// of a transfer; no data marks the end.
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.connector.packets.Packet;

public class TXCPE_SummariesPartPacket extends Packet {

    private final int sequenceNumber;
    private final byte[] part;

    public TXCPE_SummariesPartPacket(int sequenceNumber, byte[] part) {
        super(Packet.Type.TXCPE_SummariesPartPacket);
        this.sequenceNumber = sequenceNumber;
        this.part = part;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    @Override
    public byte[] getData() {
        return part;
    }
}
