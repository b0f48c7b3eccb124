// Stand-in for the sensor-connection library's time period (com.ralrevio.common.datatypes), because
// no registry serves that library.
package com.ralrevio.common.datatypes;

public class TimePeriod {

    private final long ms;

    private TimePeriod(long ms) {
        this.ms = ms;
    }

    public static TimePeriod fromMs(long ms) {
        return new TimePeriod(ms);
    }

    public long asMs() {
        return ms;
    }

    @Override
    public String toString() {
        return ms + "ms";
    }
}
