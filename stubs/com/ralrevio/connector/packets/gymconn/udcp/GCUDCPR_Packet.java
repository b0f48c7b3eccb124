// Stand-in for the sensor-connection library's gym equipment response packet base class
// (com.ralrevio.connector.packets.gymconn.udcp), because no registry serves that library: a
// response carries the device's response code.
package com.ralrevio.connector.packets.gymconn.udcp;

import com.ralrevio.connector.packets.Packet;

public abstract class GCUDCPR_Packet extends Packet {

    /** The device's response codes. */
    public static class GCUDCP_RspCode {
        public static final int SUCCESS = 1;

        public static boolean success(int rspCode) {
            return rspCode == SUCCESS;
        }
    }

    private final int rspCode;

    protected GCUDCPR_Packet(Packet.Type type, int rspCode) {
        super(type);
        this.rspCode = rspCode;
    }

    public int getRspCode() {
        return rspCode;
    }
}
