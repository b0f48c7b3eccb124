// Stand-in for the sensor-connection library's discovery result
// (com.ralrevio.connector.listeners.discovery), because no registry serves that library: which of
// the asked networks a discovery started on.
package com.ralrevio.connector.listeners.discovery;

import com.ralrevio.connector.HardwareConnectorTypes;

import java.util.EnumSet;
import java.util.Set;

public class DiscoveryResult {

    private final Set<HardwareConnectorTypes.NetworkType> started = EnumSet.noneOf(HardwareConnectorTypes.NetworkType.class);

    public void setStarted(HardwareConnectorTypes.NetworkType networkType) {
        started.add(networkType);
    }
}
