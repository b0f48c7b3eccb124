// Stand-in for the sensor-connection library's TXCPR_GetSummariesPacket
// (com.ralrevio.connector.packets.txcp), because no registry serves that library: the response
// header gives the format and how many summaries follow.
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.connector.packets.Packet;

public class TXCPR_GetSummariesPacket extends TXCPR_Packet {

    private final int format;
    private final int summaryCount;

    public TXCPR_GetSummariesPacket(boolean success, int format, int summaryCount) {
        super(Packet.Type.TXCPR_GetSummariesPacket, success);
        this.format = format;
        this.summaryCount = summaryCount;
    }

    public int getFormat() {
        return format;
    }

    public int getSummaryCount() {
        return summaryCount;
    }

    public static byte[] encodeRequest() {
        return new byte[]{7};
    }
}
