// Stand-in for the sensor-connection library's crank revolutions capability
// (com.ralrevio.connector.capabilities), because no registry serves that library.
package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.AngularSpeed;

public interface CrankRevs extends Capability {

    interface Data extends Capability.Data {
        /** The crank's speed over the last two revolution events. */
        AngularSpeed getCrankSpeed();
    }

    interface Listener {
        void onCrankRevsData(Data data);
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);
}
