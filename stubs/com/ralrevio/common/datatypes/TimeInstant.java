// Stand-in for the sensor-connection library's time instant (com.ralrevio.common.datatypes),
// because no registry serves that library: a moment in epoch milliseconds.
package com.ralrevio.common.datatypes;

public class TimeInstant {

    private final long ms;

    private TimeInstant(long ms) {
        this.ms = ms;
    }

    public static TimeInstant fromMs(long ms) {
        return new TimeInstant(ms);
    }

    public static TimeInstant now() {
        return new TimeInstant(System.currentTimeMillis());
    }

    public long asMs() {
        return ms;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TimeInstant && ((TimeInstant) o).ms == ms;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(ms);
    }

    @Override
    public String toString() {
        return ms + "ms";
    }
}
