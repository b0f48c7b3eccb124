/* Stand-in for the ANT+ plugin library (com.dsi.ant), which is not served by any package registry:
 * only the members the app calls, played by the simulated devices in stubs/antplus. */
package com.dsi.ant.plugins.antplus.pcc.defines;

/** ANT+ device types, with their ANT+ device type numbers. */
public enum DeviceType {
    BIKE_POWER(11), FITNESS_EQUIPMENT(17), HEARTRATE(120), BIKE_SPDCAD(121), BIKE_SPD(123), BIKE_CADENCE(122), UNKNOWN(-1);

    private final int intValue;

    DeviceType(int intValue) {
        this.intValue = intValue;
    }

    public int getIntValue() {
        return intValue;
    }

    /** The type of an ANT+ device type number; UNKNOWN for a number it doesn't know. */
    public static DeviceType getValueFromInt(int intValue) {
        for (DeviceType type : values()) {
            if (type.intValue == intValue) return type;
        }
        return UNKNOWN;
    }
}
