// Stand-in for the sensor-connection library's weight (com.ralrevio.common.datatypes), because no
// registry serves that library.
package com.ralrevio.common.datatypes;

public class Weight {

    private final double kg;

    private Weight(double kg) {
        this.kg = kg;
    }

    public double asKg() {
        return kg;
    }
}
