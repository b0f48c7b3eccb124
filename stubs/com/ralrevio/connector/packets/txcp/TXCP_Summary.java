// Stand-in for the sensor-connection library's activity summary
// (com.ralrevio.connector.packets.txcp), because no registry serves that library: an activity a
// sensor recorded, as its 14-byte summary gives it (start time and duration in seconds, size in
// bytes, record count).
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.connector.capabilities.ActivityDownload;

public class TXCP_Summary implements ActivityDownload.ActivitySummary {

    private final TimeInstant startTime;
    private final long durationSec;
    private final long size;
    private final int recordCount;

    private TXCP_Summary(TimeInstant startTime, long durationSec, long size, int recordCount) {
        this.startTime = startTime;
        this.durationSec = durationSec;
        this.size = size;
        this.recordCount = recordCount;
    }

    /** The summary at the decoder's position; null when fewer than 14 bytes remain. */
    public static TXCP_Summary decodeSessionSummaryInfo(int format, Decoder decoder) {
        if (decoder.remaining() < 14) return null;
        return new TXCP_Summary(TimeInstant.fromMs(decoder.uint32() * 1000), decoder.uint32(), decoder.uint32(), decoder.uint16());
    }

    @Override
    public TimeInstant getStartTime() {
        return startTime;
    }

    public long getSize() {
        return size;
    }

    @Override
    public String toString() {
        return "TXCP_Summary [" + startTime + " " + durationSec + "s " + size + "B " + recordCount + "]";
    }
}
