// Stand-in for the sensor-connection library's TXCPR_GetActivityPacket
// (com.ralrevio.connector.packets.txcp), because no registry serves that library: the request names
// the activity by its start time (s); the response header gives the format, the activity's start
// time and its size.
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.common.codecs.Encoder;
import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.connector.capabilities.ActivityDownload;
import com.ralrevio.connector.packets.Packet;

public class TXCPR_GetActivityPacket extends TXCPR_Packet {

    private final int format;
    private final TimeInstant startTime;
    private final long size;

    public TXCPR_GetActivityPacket(boolean success, int format, TimeInstant startTime, long size) {
        super(Packet.Type.TXCPR_GetActivityPacket, success);
        this.format = format;
        this.startTime = startTime;
        this.size = size;
    }

    public int getFormat() {
        return format;
    }

    public TimeInstant getStartTime() {
        return startTime;
    }

    public long getSize() {
        return size;
    }

    public static byte[] encodeRequest(ActivityDownload.ActivitySummary summary) {
        Encoder enc = new Encoder();
        enc.uint8(8);
        enc.uint32(summary.getStartTime().asMs() / 1000);
        return enc.toByteArray();
    }
}
