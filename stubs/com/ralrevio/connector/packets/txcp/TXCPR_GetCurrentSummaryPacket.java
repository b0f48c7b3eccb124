// Stand-in for the sensor-connection library's TXCPR_GetCurrentSummaryPacket
// (com.ralrevio.connector.packets.txcp), because no registry serves that library: the response
// carries the current activity's summary.
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.connector.capabilities.ActivityDownload;
import com.ralrevio.connector.packets.Packet;

public class TXCPR_GetCurrentSummaryPacket extends TXCPR_Packet {

    private final ActivityDownload.ActivitySummary summary;

    public TXCPR_GetCurrentSummaryPacket(boolean success, ActivityDownload.ActivitySummary summary) {
        super(Packet.Type.TXCPR_GetCurrentSummaryPacket, success);
        this.summary = summary;
    }

    public ActivityDownload.ActivitySummary getSummary() {
        return summary;
    }

    public static byte[] encodeRequest() {
        return new byte[]{5};
    }
}
