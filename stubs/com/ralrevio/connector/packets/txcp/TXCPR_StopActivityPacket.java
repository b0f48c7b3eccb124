// Stand-in for the sensor-connection library's TXCPR_StopActivityPacket
// (com.ralrevio.connector.packets.txcp), because no registry serves that library: the response
// carries the current activity's summary.
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.connector.capabilities.ActivityDownload;
import com.ralrevio.connector.packets.Packet;

public class TXCPR_StopActivityPacket extends TXCPR_Packet {

    private final ActivityDownload.ActivitySummary summary;

    public TXCPR_StopActivityPacket(boolean success, ActivityDownload.ActivitySummary summary) {
        super(Packet.Type.TXCPR_StopActivityPacket, success);
        this.summary = summary;
    }

    public ActivityDownload.ActivitySummary getSummary() {
        return summary;
    }

    public static byte[] encodeRequest() {
        return new byte[]{4};
    }
}
