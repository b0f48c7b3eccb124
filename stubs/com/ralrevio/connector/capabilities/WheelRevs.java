// Stand-in for the sensor-connection library's wheel revolutions capability
// (com.ralrevio.connector.capabilities), because no registry serves that library.
package com.ralrevio.connector.capabilities;

import com.ralrevio.common.datatypes.AngularSpeed;
import com.ralrevio.common.datatypes.TimePeriod;

public interface WheelRevs extends Capability {

    interface Data extends Capability.Data {
        /** Revolutions the device counted (its cumulative counter). */
        long getWheelRevs();

        /** The wheel's speed over the last two revolution events. */
        AngularSpeed getWheelSpeed();

        /** Revolutions counted since the connection started. */
        long getAccumulatedWheelRevs();

        long getAccumWheelRevs();

        /** How long the revolutions since the connection started took, by the device's timer. */
        long getAccumulationPeriodMs();

        TimePeriod getAccumulationPeriod();

        TimePeriod getAccumWheelRevsPeriod();

        long getDeviceTimeMs();
    }

    interface Listener {
        void onWheelRevsData(Data data);
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);
}
