// Stand-in for the sensor-connection library's rate (com.ralrevio.common.datatypes), because no
// registry serves that library: events per unit of time.
package com.ralrevio.common.datatypes;

public class Rate {

    private final double eventsPerMinute;

    private Rate(double eventsPerMinute) {
        this.eventsPerMinute = eventsPerMinute;
    }

    public static Rate fromEventsPerMinute(double eventsPerMinute) {
        return new Rate(eventsPerMinute);
    }

    public double asEventsPerMinute() {
        return eventsPerMinute;
    }

    public double asEventsPerSecond() {
        return eventsPerMinute / 60d;
    }

    @Override
    public String toString() {
        return eventsPerMinute + "/min";
    }
}
