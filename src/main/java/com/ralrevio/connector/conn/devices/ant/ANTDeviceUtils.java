/*
 * Converts values from the ANT plugin library into this connector's battery-level and
 * sensor-component types. toBatteryLevel collapses the plugin's battery status into three levels
 * or null. The public toComponentType(ANTSensorType, int) dispatches on the sensor's network type:
 * ANT+ goes to toComponentTypeAnt and Shimano goes to toComponentTypeShim. toComponentTypeAnt
 * switches on the device type code, and for two codes it decodes the component code through the
 * bike power or shifting enum mappers. Unmatched inputs are mostly reported through Logger.assert_
 * and yield UNKNOWN, but the bike power mapper throws instead.
 */
package com.ralrevio.connector.conn.devices.ant;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dsi.ant.plugins.antplus.pcc.defines.BatteryStatus;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.Battery;
import com.ralrevio.connector.capabilities.SensorComponent;
import com.ralrevio.connector.conn.connections.params.ANTSensorType;
import com.ralrevio.connector.conn.stacks.ant.ANTNetworkType;
import com.ralrevio.connector.pages.antplus.bikepower.ANTPlusBikePowerComponentType;
import com.ralrevio.connector.pages.antplus.shifting.ANTPlusShiftingComponentType;

class ANTDeviceUtils {

    /**
     * OK, GOOD and NEW all collapse to GOOD. Any other constant hits the default and returns null,
     * which onNewBatteryStatus treats as invalid, dropping that update.
     */
    @Nullable
    static Battery.BatteryLevel toBatteryLevel(@NonNull BatteryStatus batteryStatus) {
        switch (batteryStatus) {
            case OK:
            case GOOD:
            case NEW:
                return Battery.BatteryLevel.GOOD;

            case LOW:
                return Battery.BatteryLevel.LOW;

            case CRITICAL:
                return Battery.BatteryLevel.CRITICAL;

            default:
                return null;
        }
    }

    /**
     * Unlike the other mappers, an unlisted constant throws AssertionError instead of returning
     * UNKNOWN. A constant added to ANTPlusBikePowerComponentType without a case here therefore
     * throws from inside the battery callback when such a component reports.
     */
    @NonNull
    static SensorComponent.ComponentType toComponentType(@NonNull ANTPlusBikePowerComponentType type) {
        switch (type) {
            case RIGHT_PEDAL:
                return SensorComponent.ComponentType.RIGHT_PEDAL;

            case LEFT_PEDAL:
                return SensorComponent.ComponentType.LEFT_PEDAL;

            case UNKNOWN:
                return SensorComponent.ComponentType.UNKNOWN;

            default:
                throw new AssertionError("Unhandled Bike Power Component " + type);
        }
    }

    /**
     * componentCode is only consulted on the ANT+ path; for example a Shimano sensor with device
     * type code 1 yields SYSTEM whatever componentCode is.
     */
    @NonNull
    static SensorComponent.ComponentType toComponentType(@NonNull ANTSensorType antSensorType, int componentCode) {
        ANTNetworkType antNetworkType = antSensorType.getAntNetworkType();
        int antDeviceTypeCode = antSensorType.getDeviceTypeCode();
        switch (antNetworkType) {
            case ANT_PLUS:
                return toComponentTypeAnt(antDeviceTypeCode, componentCode);
            case SHIMANO:
                return toComponentTypeShim(antDeviceTypeCode);
        }
        // Reached only when the network type matches neither case, since the switch has no
        // default; the value is reported and UNKNOWN returned.
        Logger.assert_(antNetworkType);
        return SensorComponent.ComponentType.UNKNOWN;
    }

    /**
     * One-to-one mapping; a constant not listed falls out of the switch to the assert log and
     * UNKNOWN.
     */
    @NonNull
    private static SensorComponent.ComponentType toComponentType(@NonNull ANTPlusShiftingComponentType type) {
        switch (type) {
            case SYSTEM:
                return SensorComponent.ComponentType.SYSTEM;

            case FRONT_DERAILLEUR:
                return SensorComponent.ComponentType.FRONT_DERAILLEUR;
            case REAR_DERAILLEUR:
                return SensorComponent.ComponentType.REAR_DERAILLEUR;
            case LEFT_SHIFTER:
                return SensorComponent.ComponentType.LEFT_SHIFTER;
            case RIGHT_SHIFTER:
                return SensorComponent.ComponentType.RIGHT_SHIFTER;

            case EXTENSION_SHIFTER_ONE:
                return SensorComponent.ComponentType.EXTENSION_SHIFTER_ONE;
            case LEFT_EXTENSION_SHIFTER_ONE:
                return SensorComponent.ComponentType.LEFT_EXTENSION_SHIFTER_ONE;
            case RIGHT_EXTENSION_SHIFTER_ONE:
                return SensorComponent.ComponentType.RIGHT_EXTENSION_SHIFTER_ONE;

            case EXTENSION_SHIFTER_TWO:
                return SensorComponent.ComponentType.EXTENSION_SHIFTER_TWO;
            case LEFT_EXTENSION_SHIFTER_TWO:
                return SensorComponent.ComponentType.LEFT_EXTENSION_SHIFTER_TWO;
            case RIGHT_EXTENSION_SHIFTER_TWO:
                return SensorComponent.ComponentType.RIGHT_EXTENSION_SHIFTER_TWO;

            case UNKNOWN:
                return SensorComponent.ComponentType.UNKNOWN;
        }
        Logger.assert_(type);
        return SensorComponent.ComponentType.UNKNOWN;
    }

    /**
     * Most device type codes map to a fixed SYSTEM or UNKNOWN regardless of componentCode; only 34
     * and 11 decode componentCode into a specific component.
     */
    @NonNull
    private static SensorComponent.ComponentType toComponentTypeAnt(int antDeviceTypeCode, int componentCode) {
        switch (antDeviceTypeCode) {
            case 15:
            case 18:
            case 19:
            case 21:
                return SensorComponent.ComponentType.SYSTEM;

            // Known device types without components
            case 16:
            case 17:
            case 20:
                // These codes break out to the final UNKNOWN return without the assert log that
                // the default branch emits.
                break;

            case 25:
            case 26:
            case 28:
                return SensorComponent.ComponentType.SYSTEM;

            case 27:
                return SensorComponent.ComponentType.UNKNOWN;

            case 34: {
                // fromCode returning null, for a component code it does not recognise, gives
                // UNKNOWN without logging.
                ANTPlusShiftingComponentType shiftingType = ANTPlusShiftingComponentType.fromCode(componentCode);
                if (shiftingType != null) {
                    return toComponentType(shiftingType);
                }
                return SensorComponent.ComponentType.UNKNOWN;
            }

            case 35:
                return SensorComponent.ComponentType.UNKNOWN;

            case 115:
                return SensorComponent.ComponentType.SYSTEM;

            case 116:
                return SensorComponent.ComponentType.UNKNOWN;

            case 119:
            case 120:
            case 121:
            case 122:
            case 123:
            case 124:
                return SensorComponent.ComponentType.SYSTEM;

            case 1:
            case 23:
            case 31:
            case 40:
            case 48:
                return SensorComponent.ComponentType.SYSTEM;

            // For example, if fromCode maps componentCode to LEFT_PEDAL, the bike power mapper
            // returns LEFT_PEDAL; a null result gives UNKNOWN.
            case 11: {
                ANTPlusBikePowerComponentType bikePowerType = ANTPlusBikePowerComponentType.fromCode(componentCode);
                if (bikePowerType != null) {
                    return toComponentType(bikePowerType);
                }
                return SensorComponent.ComponentType.UNKNOWN;
            }

            // Listed explicitly so this code returns UNKNOWN silently instead of reaching the
            // default's assert log.
            case 65535:  // (0xFFFF)
                return SensorComponent.ComponentType.UNKNOWN;

            default:
                // Any code not listed above is reported, then treated as UNKNOWN.
                Logger.assert_(antDeviceTypeCode);
                return SensorComponent.ComponentType.UNKNOWN;
        }
        return SensorComponent.ComponentType.UNKNOWN;
    }

    /**
     * Only device type code 1 maps to SYSTEM; 0xFFFF returns UNKNOWN silently, and every other
     * code is reported through the assert log first.
     */
    @NonNull
    private static SensorComponent.ComponentType toComponentTypeShim(int antDeviceTypeCode) {
        switch (antDeviceTypeCode) {
            case 1:
                return SensorComponent.ComponentType.SYSTEM;

            case 65535:  // (0xFFFF)
                return SensorComponent.ComponentType.UNKNOWN;
        }
        Logger.assert_(antDeviceTypeCode);
        return SensorComponent.ComponentType.UNKNOWN;
    }
}
