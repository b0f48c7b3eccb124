// Stand-in for the sensor-connection library's connection states and errors
// (com.ralrevio.connector), because no registry serves that library.
package com.ralrevio.connector;

public class HardwareConnectorEnums {

    /** A sensor connection's state; the codes are BluetoothProfile's connection states. */
    public enum SensorConnectionState {
        DISCONNECTED(0),
        CONNECTING(1),
        CONNECTED(2),
        DISCONNECTING(3);

        private final int code;

        SensorConnectionState(int code) {
            this.code = code;
        }

        public static SensorConnectionState fromCode(int code) {
            for (SensorConnectionState state : values()) {
                if (state.code == code) return state;
            }
            return null;
        }

        public boolean isConnected() {
            return this == CONNECTED;
        }
    }

    /** What went wrong with a sensor connection. */
    public enum SensorConnectionError {
        BTLE_CONNECTION_FAILED,
        BTLE_UNEXPECTED_DFU_DEVICE
    }

    /** The state of a network's radio. */
    public enum HardwareConnectorState {
        HARDWARE_READY,
        HARDWARE_NOT_ENABLED,
        HARDWARE_NOT_SUPPORTED
    }
}
