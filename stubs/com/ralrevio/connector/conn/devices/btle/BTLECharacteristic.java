// Stand-in for the sensor-connection library's GATT characteristic
// (com.ralrevio.connector.conn.devices.btle), because no registry serves that library: the
// characteristics it knows, by their standard UUIDs (types with no UUID here are vendor ones the
// stand-in devices don't offer), and a discovered characteristic of one of them.
package com.ralrevio.connector.conn.devices.btle;

import android.bluetooth.BluetoothGattCharacteristic;

import com.ralrevio.connector.conn.connections.params.ProductType;

import java.util.UUID;

public class BTLECharacteristic {

    public enum Type {
        HEARTRATE_MEASUREMENT(0x2A37, Mode.NOTIFY),
        CYC_SPEED_CADENCE_MEASUREMENT(0x2A5B, Mode.NOTIFY),
        CYC_SPEED_CADENCE_FEATURE(0x2A5C, Mode.READ),
        CYC_POWER_METER_MEASUREMENT(0x2A63, Mode.NOTIFY),
        CYC_POWER_METER_FEATURE(0x2A65, Mode.READ),
        CYC_POWER_METER_CONTROL_POINT(0x2A66, Mode.INDICATE),
        RUN_SPEED_CADENCE_MEASUREMENT(0x2A53, Mode.NOTIFY),
        BATTERY_LEVEL(0x2A19, Mode.NOTIFY),
        GENERAL_DEVICE_NAME(0x2A00, Mode.READ),
        DEVICE_MODEL_NUMBER(0x2A24, Mode.READ),
        DEVICE_SERIAL_NUMBER(0x2A25, Mode.READ),
        DEVICE_FIRMWARE_REV(0x2A26, Mode.READ),
        DEVICE_HARDWARE_REV(0x2A27, Mode.READ),
        DEVICE_SOFTWARE_REV(0x2A28, Mode.READ),
        DEVICE_MANUFACTURER_NAME(0x2A29, Mode.READ),
        BATTERY_LEVEL_STATE(0, Mode.NOTIFY),
        BATTERY_POWER_STATE(0, Mode.NOTIFY),
        CYC_POWER_METER_WAHOO_CONTROL_POINT(0, Mode.INDICATE),
        WAHOO_ADVANCED_TRAINER_CONTROL_POINT(0, Mode.INDICATE),
        WAHOO_CONNECTION_CONTROL_POINT(0, Mode.INDICATE),
        WAHOO_HEADWIND_CONTROL_POINT(0, Mode.INDICATE),
        WAHOO_DFU_CONTROL_POINT(0, Mode.INDICATE),
        WAHOO_DFU_PACKET(0, Mode.READ),
        NORDIC_DFU_CONTROL_POINT(0, Mode.INDICATE),
        NORDIC_DFU_PACKET(0, Mode.READ),
        FIRMWARE_CONTROL_POINT(0, Mode.INDICATE),
        FIRMWARE_DEBUG(0, Mode.NOTIFY),
        DISPLAY_CONTROL_POINT(0, Mode.INDICATE),
        DATA_TRANSFER_CONTROL_POINT(0, Mode.INDICATE),
        DISPLAY_WAHOO_ENVIRONMENTAL(0, Mode.NOTIFY),
        MOTION_ANALYSIS_MEASUREMENT(0, Mode.NOTIFY),
        TICKRX_MOTION_ANALYSIS_CUMULATIVE(0, Mode.NOTIFY),
        TICKRX_CONTROL_POINT(0, Mode.INDICATE),
        BOLT_WIFI(0, Mode.INDICATE),
        BOLT_SENSOR(0, Mode.INDICATE),
        BOLT_CFG(0, Mode.INDICATE),
        BOLT_SHARE(0, Mode.INDICATE),
        BOLT_WORKOUT(0, Mode.INDICATE),
        BOLT_FIT(0, Mode.INDICATE),
        BOLT_FILE(0, Mode.INDICATE),
        BOLT_NOTIF(0, Mode.INDICATE),
        GYMCONN_FE_MEASUREMENT(0, Mode.NOTIFY),
        GYMCONN_FE_STATE(0, Mode.NOTIFY),
        GYMCONN_FE_STATE_NAME(0, Mode.READ),
        GYMCONN_FE_TYPE(0, Mode.READ),
        GYMCONN_FE_PROGRAM_NAME(0, Mode.READ),
        GYMCONN_FE_SENSOR_MEASUREMENT_INPUT(0, Mode.INDICATE),
        GYMCONN_FE_USER_DATA_CONTROL_POINT(0, Mode.INDICATE),
        GYMCONN_FE_CONTROL_CONTROL_POINT(0, Mode.INDICATE);

        private enum Mode { READ, NOTIFY, INDICATE }

        private final UUID uuid;
        private final Mode mode;

        Type(int uuid16, Mode mode) {
            this.uuid = uuid16 != 0 ? UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", uuid16)) : null;
            this.mode = mode;
        }

        /** The type of a characteristic UUID; null for one it doesn't know. */
        public static Type fromUuid(UUID uuid) {
            for (Type type : values()) {
                if (type.uuid != null && type.uuid.equals(uuid)) return type;
            }
            return null;
        }

        public boolean requiresIndicate() {
            return mode == Mode.INDICATE;
        }

        /** Whether its values are to be notified (measurements, whatever the product). */
        public boolean requiresNotification(ProductType productType) {
            return mode == Mode.NOTIFY;
        }
    }

    private final Type type;
    private final BluetoothGattCharacteristic rawCharacteristic;

    private BTLECharacteristic(Type type, BluetoothGattCharacteristic rawCharacteristic) {
        this.type = type;
        this.rawCharacteristic = rawCharacteristic;
    }

    /** The characteristic, when its type is known; else null. */
    public static BTLECharacteristic create(BluetoothGattCharacteristic characteristic) {
        Type type = Type.fromUuid(characteristic.getUuid());
        return type != null ? new BTLECharacteristic(type, characteristic) : null;
    }

    public Type getType() {
        return type;
    }

    public BluetoothGattCharacteristic getRawCharacteristic1() {
        return rawCharacteristic;
    }

    public boolean supportsNotification() {
        return (rawCharacteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0;
    }

    public boolean supportsRead() {
        return (rawCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_READ) != 0;
    }
}
