// Stand-in for the sensor-connection library's gym equipment upload issues request packet
// (com.ralrevio.connector.packets.gymconn.udcp), because no registry serves that library: the op
// codes of its two requests.
package com.ralrevio.connector.packets.gymconn.udcp;

import com.ralrevio.connector.packets.Packet;

public class GCUDCPR_UploadIssuesPacket extends GCUDCPR_Packet {

    private static final int GET_ALL_ISSUES = 40;
    private static final int CANCEL = 41;

    public GCUDCPR_UploadIssuesPacket(int rspCode) {
        super(Packet.Type.GCUDCPR_UploadIssuesPacket, rspCode);
    }

    public static byte[] encodeGetAllIssuesReq() {
        return new byte[]{GET_ALL_ISSUES};
    }

    public static byte[] encodeCancelReq() {
        return new byte[]{CANCEL};
    }
}
