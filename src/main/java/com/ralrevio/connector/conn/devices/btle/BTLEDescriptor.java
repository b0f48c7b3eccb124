/*
 * Wraps an Android GATT descriptor together with its parent characteristic and a Type resolved
 * from the descriptor's UUID. create() is the only way to build one. It returns null when the
 * UUID's 16-bit code matches no Type, or when resolving throws. Type maps each code to a Bluetooth
 * base UUID and back. Equality and hashing use the characteristic UUID, the descriptor UUID and
 * the Type, so wrappers of distinct GATT objects with matching UUIDs compare equal.
 */
package com.ralrevio.connector.conn.devices.btle;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.support.annotation.NonNull;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Wrapper of android ble descriptor.
 */
public class BTLEDescriptor {

    /**
     * Each constant carries a 16-bit code. HRS uses 0x180D next to the 0x29xx descriptor codes, so
     * a descriptor UUID carrying that code also resolves.
     */
    public enum Type {
        HRS(0x180D),
        NONE(0),
        CHARACTERISTIC_EXTENDED_PROPERTIES(0x2900),
        CHARACTERISTIC_USER_DESCRIPTION(0x2901),
        CLIENT_CHARACTERISTIC_CONFIGURATION(0x2902),
        SERVER_CHARACTERISTIC_CONFIGURATION(0x2903),
        CHARACTERISTIC_PRESENTATION_FORMAT(0x2904),
        CHARACTERISTIC_AGGREGATE_FORMAT(0x2905),
        VALID_RANGE(0x2906),
        EXTERNAL_REPORT_REFERENCE(0x2907),
        REPORT_REFERENCE(0x2908),
        NUMBER_OF_DIGITS(0x2909),
        TRIGGER_SETTING(0x290A);

        private static final Map<Type, UUID> BT_UUID_LOOKUP = new HashMap<>();
        private static final SparseArray<Type> CODE_LOOKUP = new SparseArray<>();

        static {
            // Each constant is indexed by its code and given a UUID of the form
            // 0000XXXX-0000-1000-8000-00805f9b34fb. For example, 0x2902 gives
            // 00002902-0000-1000-8000-00805f9b34fb.
            for (Type value : Type.values()) {
                int code = value.getCode();
                CODE_LOOKUP.put(code, value);

                BT_UUID_LOOKUP.put(value, UUID.fromString("0000" + String.format("%04x", code).toUpperCase(Locale.US) + "-0000-1000-8000-00805f9b34fb"));
            }
        }

        private final int code;

        Type(int code) {
            this.code = code;
        }

        /**
         * Returns the UUID built in the static block, which fills an entry for every constant.
         */
        public UUID getBlutoothBasedUuid() {
            return BT_UUID_LOOKUP.get(this);
        }

        public int getCode() {
            return code;
        }

        public static Type fromCode(int code) {
            // SparseArray.get returns null for a code with no constant, so callers must expect
            // null.
            return CODE_LOOKUP.get(code);
        }

        public static Type fromUuid(UUID uuid) {
            // Characters 4 to 7 of the UUID string are the code in hex. For example, 00002902-...
            // gives 0x2902 (CLIENT_CHARACTERISTIC_CONFIGURATION), and 00000000-... gives 0, which
            // is NONE.
            int code = Integer.parseInt(uuid.toString().substring(4, 8), 16);
            return fromCode(code);
        }

        /**
         * Only characters 4 to 7 are compared, so any UUID with 2902 there counts, whatever its
         * other digits.
         */
        public static boolean isClientConfigDecriptor(UUID uuid) {
            return (Type.fromUuid(uuid) == CLIENT_CHARACTERISTIC_CONFIGURATION);
        }
    }

    @NonNull
    private final BluetoothGattDescriptor mRawDescriptor;

    @NonNull
    private final BluetoothGattCharacteristic mRawCharacteristic;

    @NonNull
    private final Type mType;

    private BTLEDescriptor(@NonNull BluetoothGattDescriptor rawDescriptor, @NonNull Type type) {
        this.mRawDescriptor = rawDescriptor;
        // The parent characteristic is captured once here, so equals and hashCode can compare it.
        this.mRawCharacteristic = rawDescriptor.getCharacteristic();
        this.mType = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        BTLEDescriptor other = (BTLEDescriptor) obj;
        // Characteristics and descriptors are compared by UUID, not by identity, and the Type must
        // match as well.
        if (mRawCharacteristic == null) {
            if (other.mRawCharacteristic != null) {
                return false;
            }
        } else if (!mRawCharacteristic.getUuid().equals(other.mRawCharacteristic.getUuid())) {
            return false;
        }
        if (mRawDescriptor == null) {
            if (other.mRawDescriptor != null) {
                return false;
            }
        } else if (!mRawDescriptor.getUuid().equals(other.mRawDescriptor.getUuid())) {
            return false;
        }
        return mType == other.mType;
    }

    @NonNull
    public BluetoothGattDescriptor getRawDescriptor() {
        return mRawDescriptor;
    }

    @NonNull
    public Type getType() {
        return mType;
    }

    @NonNull
    public UUID getUuid() {
        return mRawDescriptor.getUuid();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hashes the same three values that equals compares, so equal wrappers hash alike.
        result = prime * result + ((mRawCharacteristic == null) ? 0 : mRawCharacteristic.getUuid().hashCode());
        result = prime * result + ((mRawDescriptor == null) ? 0 : mRawDescriptor.getUuid().hashCode());
        result = prime * result + ((mType == null) ? 0 : mType.hashCode());
        return result;
    }

    public boolean isType(Type type) {
        return mType.equals(type);
    }

   /**
    * Compares only the descriptor UUID, unlike equals, so a descriptor with the same UUID under
    * another characteristic also matches.
    */
   public boolean matches(BluetoothGattDescriptor descriptor) {
        return (mRawDescriptor.getUuid().equals(descriptor.getUuid()));
    }


    @Override
    public String toString() {
        return mType.name();
    }

    /**
     * Callers must handle null. It is returned when the code maps to no Type, or when any step
     * throws, after the stack trace is printed.
     */
    public static BTLEDescriptor create(BluetoothGattDescriptor descriptor) {
        try {
            Type type = Type.fromUuid(descriptor.getUuid());
            if (type != null) {
                return new BTLEDescriptor(descriptor, type);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
