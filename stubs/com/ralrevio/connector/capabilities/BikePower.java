// Stand-in for the sensor-connection library's bike power capability
// (com.ralrevio.connector.capabilities), because no registry serves that library.
package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.Power;

public interface BikePower extends Capability {

    interface Data extends Capability.Data {
        Power getPower();
    }

    interface Listener {
        void onBikePowerData(Data data);
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);
}
