// Stand-in for the sensor-connection library's gym equipment event packet base class
// (com.ralrevio.connector.packets.gymconn.udcp), because no registry serves that library.
package com.ralrevio.connector.packets.gymconn.udcp;

import com.ralrevio.connector.packets.Packet;

public abstract class GCUDCPE_Packet extends Packet {

    protected GCUDCPE_Packet(Packet.Type type) {
        super(type);
    }
}
