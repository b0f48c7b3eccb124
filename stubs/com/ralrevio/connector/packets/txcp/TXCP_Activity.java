// Stand-in for the sensor-connection library's downloaded activity
// (com.ralrevio.connector.packets.txcp), because no registry serves that library: the bytes of an
// activity with its summary.
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.connector.capabilities.ActivityDownload;

public class TXCP_Activity implements ActivityDownload.Activity {

    private final ActivityDownload.ActivitySummary summary;
    private final byte[] data;

    private TXCP_Activity(ActivityDownload.ActivitySummary summary, byte[] data) {
        this.summary = summary;
        this.data = data;
    }

    /** The activity; null when no bytes came. */
    public static TXCP_Activity decode(ActivityDownload.ActivitySummary summary, byte[] data) {
        return data.length > 0 ? new TXCP_Activity(summary, data) : null;
    }

    @Override
    public ActivityDownload.ActivitySummary getSummary() {
        return summary;
    }

    @Override
    public byte[] getData() {
        return data;
    }
}
