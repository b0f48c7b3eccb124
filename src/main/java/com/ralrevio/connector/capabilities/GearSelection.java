/*
 * Describes a gear-shifting capability. Implementers hand out the latest sample through
 * getGearSelectionData, which is null before any data arrives, and deliver samples to listeners
 * registered with addListener until removeListener. A sample is queried per GearType, front or
 * rear, and answers with a GearStatus value holding that side's gear index and gear count.
 * getStatus may return null for a side, and hasGearStatus lets callers test for that first.
 * GearType follows the same pattern as the connector enums: an integer code with a lookup table
 * built at load time.
 */
package com.ralrevio.connector.capabilities;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

public interface GearSelection extends Capability {

    interface Listener {
        void onGearSelectionData(@NonNull Data data);
    }

    void addListener(@NonNull Listener l);
    
    /**
     * Returns the most recent data or null if no data has been received.
     */
    @Nullable
    Data getGearSelectionData();
    
    void removeListener(@NonNull Listener l);
    
    interface Data extends Capability.Data {

        @Nullable
        GearStatus getStatus(@NonNull GearType gearType);

        boolean hasGearStatus(@NonNull GearType gearType);
    }
    
    /**
     * Immutable value pairing a gear side with its position; equals and hashCode let two instances
     * built from the same values act as the same map key.
     */
    class GearStatus {

        @NonNull
        private final GearType mGearType;

        private final int mGearCount;

        private final int mGearIndex;

        /**
         * Arguments come as index then count, the reverse of the field order: new
         * GearStatus(GearType.REAR, 3, 11) gives getGearIndex 3 and getGearCount 11. No range
         * check is made, so values are stored exactly as given.
         */
        public GearStatus(@NonNull GearType gearType, int gearIndex, int gearCount) {
            mGearType = gearType;
            mGearCount = gearCount;
            mGearIndex = gearIndex;
        }

        public int getGearCount() {
            return mGearCount;
        }

        public int getGearIndex() {
            return mGearIndex;
        }

        @NonNull
        public GearType getGearType() {
            return mGearType;
        }

        /**
         * Count, index and mGearType are all compared. A FRONT and a REAR status with the same
         * numbers are therefore not equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;

            GearStatus that = (GearStatus) o;

            if (mGearType != that.mGearType)
                return false;
            if (mGearCount != that.mGearCount)
                return false;
            return mGearIndex == that.mGearIndex;
        }

        @Override
        public int hashCode() {
            // Uses the same three fields as equals. Example: count 11, index 3 and FRONT give
            // 31*(31*11+3)+0 = 10664.
            int result = mGearCount;
            result = 31 * result + mGearIndex;
            // The type enters the hash through its fixed code rather than the enum's identity
            // hash, so the result is the same on every run.
            result = 31 * result + mGearType.getCode();
            return result;
        }

        @Override
        public String toString() {
            return "GearStatus [count=" + mGearCount + " current=" + mGearIndex + "]";
        }
    }

    /**
     * FRONT has code 0 and REAR has code 1; fromCode(2) or any other code returns null.
     */
    enum GearType {
        FRONT(0),
        REAR(1);

        @NonNull
        public static final GearType[] VALUES = values();

        @NonNull
        private static SparseArray<GearType> CODE_LOOKUP = new SparseArray<>();

        static {
            for (GearType type : VALUES) {
                if (CODE_LOOKUP.indexOfKey(type.code) >= 0) {
                    throw new AssertionError("Non unique code " + type.code);
                }
                CODE_LOOKUP.put(type.code, type);
            }
        }

        private final int code;

        public static @Nullable GearType fromCode(int code) {
            return CODE_LOOKUP.get(code);
        }

        GearType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public boolean isFront() {
            return this == FRONT;
        }
    }
}
