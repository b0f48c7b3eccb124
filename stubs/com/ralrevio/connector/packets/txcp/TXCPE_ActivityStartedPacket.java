// Stand-in for the sensor-connection library's TXCPE_ActivityStartedPacket
// (com.ralrevio.connector.packets.txcp), because no registry serves that library: the sensor
// started recording an activity.
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.connector.capabilities.ActivityDownload;
import com.ralrevio.connector.packets.Packet;

public class TXCPE_ActivityStartedPacket extends Packet {

    private final ActivityDownload.ActivitySummary summary;

    public TXCPE_ActivityStartedPacket(ActivityDownload.ActivitySummary summary) {
        super(Packet.Type.TXCPE_ActivityStartedPacket);
        this.summary = summary;
    }

    public ActivityDownload.ActivitySummary getSummary() {
        return summary;
    }
}
