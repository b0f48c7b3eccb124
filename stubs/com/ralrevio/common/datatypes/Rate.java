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

    @Override
    public String toString() {
        return eventsPerMinute + "/min";
    }
}
