// Stand-in for the sensor-connection library's system id packet
// (com.ralrevio.connector.packets.device), because no registry serves that library.
package com.ralrevio.connector.packets.device;

import com.ralrevio.connector.packets.Packet;

public class SystemIdPacket extends Packet {

    public SystemIdPacket(byte[] systemId) {
        super(Type.SystemIdPacket, systemId);
    }

    public byte[] getSystemId() {
        return getData();
    }
}
