// Stand-in for the sensor-connection library's TXCPE_ActivityEndedPacket
// (com.ralrevio.connector.packets.txcp), because no registry serves that library: the sensor ended
// an activity, why, and whether it kept it.
package com.ralrevio.connector.packets.txcp;

import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.connector.conn.characteristics.ActivityCloseReason;
import com.ralrevio.connector.conn.characteristics.ActivitySaveState;
import com.ralrevio.connector.packets.Packet;

public class TXCPE_ActivityEndedPacket extends Packet {

    private final TimeInstant startTime;
    private final ActivityCloseReason closeReason;
    private final ActivitySaveState saveState;

    public TXCPE_ActivityEndedPacket(TimeInstant startTime, ActivityCloseReason closeReason, ActivitySaveState saveState) {
        super(Packet.Type.TXCPE_ActivityEndedPacket);
        this.startTime = startTime;
        this.closeReason = closeReason;
        this.saveState = saveState;
    }

    public TimeInstant getStartTime() {
        return startTime;
    }

    public ActivityCloseReason getActivityCloseReason() {
        return closeReason;
    }

    public ActivitySaveState getActivitySaveState() {
        return saveState;
    }
}
