// Stand-in for the sensor-connection library's pair of non-null values (com.ralrevio.common.util),
// because no registry serves that library.
package com.ralrevio.common.util;

public class PairNonNull<A, B> {

    public final A first;
    public final B second;

    public PairNonNull(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
