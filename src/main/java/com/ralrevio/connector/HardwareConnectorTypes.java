/*
 * Defines the two integer-coded enums that tag hardware: the kind of sensor, and the radio or
 * source network it is reached over. Each enum builds a SparseArray from code to constant once,
 * when the class loads. Its fromCode reads that array back and returns null for any code with no
 * constant. Codes must be unique within each enum: the load-time loop throws an AssertionError on
 * a repeat instead of letting a later constant overwrite an earlier one in the lookup.
 */
package com.ralrevio.connector;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

public class HardwareConnectorTypes {
    
    /**
     * Codes run from 1 to 19 in declaration order, so fromCode(6) gives HEARTRATE and fromCode(0)
     * gives null.
     */
    public enum SensorType {
        
        BIKE_POWER(1),
        BIKE_SPEED(2),
        BIKE_CADENCE(3),
        BIKE_SPEED_CADENCE(4),
        FOOTPOD(5),
        HEARTRATE(6),
        DISPLAY(7),
        GPS(8),
        BOLT(9),
        BAROM(10),
        TEMP(11),
        ACCEL(12),
        ANCS(13),
        FITNESS_EQUIP(14),
        MUSCLE_OXYGEN(15),
        GEAR_SELECTION(16),
        DFU(17),
        TYRE_PRESSURE(18),
        HEADWIND(19);
        
        /**
         * Cached once, so callers and the static block avoid the array copy that each values()
         * call makes; it must stay declared above the static block, which reads it during class
         * initialisation.
         */
        @NonNull
        public static final SensorType[] VALUES = values();
        
        @NonNull
        private static SparseArray<SensorType> CODE_LOOKUP = new SparseArray<>();
        
        static {
            // Enum constants are built before this block runs, so every code is already set; a key
            // already in the map means two constants share a code.
            for (SensorType type : VALUES) {
                if (CODE_LOOKUP.indexOfKey(type.code) >= 0) {
                    throw new AssertionError("Non unique code " + type.code);
                }
                CODE_LOOKUP.put(type.code, type);
            }
        }
        
        private final int code;
        
        /**
         * SparseArray keeps its keys sorted and searches them by binary search; any code outside 1
         * to 19 returns null, so callers must check the result.
         */
        @Nullable
        public static SensorType fromCode(int code) {
            return CODE_LOOKUP.get(code);
        }
        
        SensorType(int code) {
            this.code = code;
        }
        
        public int getCode() {
            return code;
        }
    }
    
    /**
     * Unlike SensorType, codes start at 0, and each constant also carries a string key equal to
     * its own name.
     */
    public enum NetworkType {
        
        /**
         * Bluetooth Low Energy
         */
        BTLE(0, "BTLE"),
        
        /**
         * Ant
         */
        ANT(1, "ANT"),
        
        /**
         * Gps
         */
        GPS(2, "GPS"),
        
        /**
         * Simulated data
         */
        SIM(3, "SIM"),
        
        /**
         * Data generated internally
         */
        INTERNAL(4, "INTERNAL"),
        
        /**
         * Ant (Proprietary from Shimano)
         */
        ANT_SHIMANO(5, "ANT_SHIMANO");
    
        @NonNull
        public static final NetworkType[] VALUES = values();
        
        @NonNull
        private static SparseArray<NetworkType> CODE_LOOKUP = new SparseArray<>();
        
        static {
            for (NetworkType type : VALUES) {
                if (CODE_LOOKUP.indexOfKey(type.code) >= 0) {
                    throw new AssertionError("Non unique code");
                }
                CODE_LOOKUP.put(type.code, type);
            }
        }
        
        private final int code;
        
        @NonNull
        private final String key;
    
        @Nullable
        public static NetworkType fromCode(int code) {
            return CODE_LOOKUP.get(code);
        }
        
        NetworkType(int code, @NonNull String key) {
            this.code = code;
            this.key = key;
        }
        
        public int getCode() {
            return code;
        }
        
        /**
         * @return BTLE/ANT/GPS etc
         */
        @NonNull
        public String getKey() {
            return key;
        }
        
        //
        // Helper
        //
    
        public boolean isAnt() {
            // Matches both ANT variants, while isAntPlus matches only plain ANT: ANT_SHIMANO gives
            // true here but false from isAntPlus.
            return this == ANT || this == ANT_SHIMANO;
        }
        
        public boolean isAntShimano() {
            return this == ANT_SHIMANO;
        }
        
        public boolean isAntPlus() {
            return this == ANT;
        }
        
        public boolean isBtle() {
            return this == BTLE;
        }
        
        public boolean isGps() {
            return this == GPS;
        }
        
        public boolean isInternal() {
            return this == INTERNAL;
        }
        
        public boolean isSim() {
            return this == SIM;
        }
    }
}
