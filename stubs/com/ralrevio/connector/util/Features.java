// Stand-in for the sensor-connection library's feature switches (com.ralrevio.connector.util),
// because no registry serves that library: features are off unless turned on.
package com.ralrevio.connector.util;

import java.util.HashSet;
import java.util.Set;

public class Features {

    private static final Set<Integer> ENABLED = new HashSet<>();

    public static synchronized boolean isEnabled(int feature) {
        return ENABLED.contains(feature);
    }

    public static synchronized void setEnabled(int feature, boolean enabled) {
        if (enabled) ENABLED.add(feature); else ENABLED.remove(feature);
    }
}
