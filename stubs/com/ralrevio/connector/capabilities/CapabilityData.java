// Stand-in for the sensor-connection library's capability data base class
// (com.ralrevio.connector.capabilities), because no registry serves that library: the time a value
// was recorded.
package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.TimeInstant;

public abstract class CapabilityData implements Capability.Data {

    private final long timeMs;

    protected CapabilityData(long timeMs) {
        this.timeMs = timeMs;
    }

    @Override
    @Deprecated
    public TimeInstant getTime() {
        return TimeInstant.fromMs(timeMs);
    }

    @Override
    public long getTimeMs() {
        return timeMs;
    }
}
