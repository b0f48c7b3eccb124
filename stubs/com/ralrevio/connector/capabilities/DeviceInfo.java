// Stand-in for the sensor-connection library's device information capability
// (com.ralrevio.connector.capabilities), because no registry serves that library.
package com.ralrevio.connector.capabilities;

public interface DeviceInfo extends Capability {

    enum Type {
        DEVICE_NAME,
        FIRMWARE_REVISION,
        HARDWARE_REVISION,
        MANUFACTURER_NAME,
        MODEL_NUMBER,
        SERIAL_NUMBER,
        SOFTWARE_REVISION,
        SYSTEM_ID
    }

    interface Listener {
        void onDeviceInfo(Type type, String value);
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    String getDeviceInfo(Type type);

    boolean sendReadDeviceInfo(Type type);
}
