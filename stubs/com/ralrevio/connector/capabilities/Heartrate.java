// Stand-in for the sensor-connection library's heart rate capability
// (com.ralrevio.connector.capabilities), because no registry serves that library.
package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.Rate;

public interface Heartrate extends Capability {

    interface Data extends Capability.Data {
        Rate getHeartrate();
    }

    interface Listener {
        void onHeartrateData(Data data);

        void onHeartrateDataReset();
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);
}
