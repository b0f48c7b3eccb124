// Stand-in for the sensor-connection library's power (com.ralrevio.common.datatypes), because no
// registry serves that library.
package com.ralrevio.common.datatypes;

public class Power {

    private final double watts;

    private Power(double watts) {
        this.watts = watts;
    }

    public static Power fromWatts(double watts) {
        return new Power(watts);
    }

    public double asWatts() {
        return watts;
    }

    @Override
    public String toString() {
        return watts + "W";
    }
}
