// Stand-in for the sensor-connection library's activity control point response base class
// (com.ralrevio.connector.packets.txcp), because no registry serves that library: a response says
// whether the request succeeded; a request is its op code and its parameters.
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.connector.packets.Packet;

public abstract class TXCPR_Packet extends Packet {

    private final boolean success;

    protected TXCPR_Packet(Packet.Type type, boolean success) {
        super(type);
        this.success = success;
    }

    public boolean success() {
        return success;
    }
}
