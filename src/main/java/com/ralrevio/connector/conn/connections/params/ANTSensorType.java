/*
 * Describes each ANT sensor kind the connector knows and translates between it and the program's
 * other identifiers: numeric device type codes per ANT network, the plugin library's DeviceType,
 * the program's SensorType and ProductType, and a string key. Each constant holds a set of
 * capability types fixed at construction. The capability getters hand out fresh copies of that set
 * and the predicates test membership in it, so a constant built with null exposes no capabilities
 * and reports isSupported false. Incoming codes are resolved through fromDeviceTypeCode, which
 * picks the ANT+ or Shimano table from the network type; getDeviceTypeCode and getAntNetworkType
 * go the other way. All lookups are stateless switches or scans over the cached VALUES array.
 */
package com.ralrevio.connector.conn.connections.params;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dsi.ant.plugins.antplus.pcc.defines.DeviceType;
import com.ralrevio.common.log.Log;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.HardwareConnectorTypes.NetworkType;
import com.ralrevio.connector.HardwareConnectorTypes.SensorType;
import com.ralrevio.connector.capabilities.Capability.CapabilityType;
import com.ralrevio.connector.conn.stacks.ant.ANTNetworkType;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static com.ralrevio.connector.capabilities.Capability.CapabilityType.Battery;
import static com.ralrevio.connector.capabilities.Capability.CapabilityType.BikePower;
import static com.ralrevio.connector.capabilities.Capability.CapabilityType.CrankRevs;
import static com.ralrevio.connector.capabilities.Capability.CapabilityType.DeviceInfo;
import static com.ralrevio.connector.capabilities.Capability.CapabilityType.GearSelection;
import static com.ralrevio.connector.capabilities.Capability.CapabilityType.Heartrate;
import static com.ralrevio.connector.capabilities.Capability.CapabilityType.HemoglobinConcentration;
import static com.ralrevio.connector.capabilities.Capability.CapabilityType.RunSteps;
import static com.ralrevio.connector.capabilities.Capability.CapabilityType.SaturatedHemoglobin;
import static com.ralrevio.connector.capabilities.Capability.CapabilityType.SessionStateControlPoint;
import static com.ralrevio.connector.capabilities.Capability.CapabilityType.TyrePressure;
import static com.ralrevio.connector.capabilities.Capability.CapabilityType.WheelRevs;

/**
 * An Ant+ Sensor type.
 */
public enum ANTSensorType {

    /**
     * Constants given capability types are the supported ones, and the set built from these
     * arguments drives every capability getter and predicate below.
     */
    ANTPLUS_BIKE_CADENCE(CrankRevs, DeviceInfo),
    ANTPLUS_BIKE_POWER(BikePower, DeviceInfo),
    ANTPLUS_BIKE_SPEED(WheelRevs, DeviceInfo),
    /**
     * Lists no DeviceInfo, unlike the single-purpose bike sensors, so
     * isExpectedCapability(DeviceInfo) is false for this constant.
     */
    ANTPLUS_COMBINED_BIKE_SPEED_CADENCE(WheelRevs, CrankRevs),
    ANTPLUS_HEART_RATE(Heartrate, DeviceInfo),
    ANTPLUS_STRIDE(DeviceInfo, RunSteps),

    /**
     * A lone null argument reaches the varargs constructor as a null array, so the capability set
     * stays null. isSupported then returns false, the predicates return false and the capability
     * getters return empty sets.
     */
    ANTPLUS_BLOOD_PRESSURE_MONITOR(null),
    ANTPLUS_CONTROLLABLE_DEVICE(null),
    ANTPLUS_ENVIRONMENT(null),
    ANTPLUS_GEOCACHE_NODE(null),
    ANTPLUS_SYNC(null),
    ANTPLUS_WEIGHT_SCALE(null),
    ANTPLUS_FITNESS_EQUIPMENT(null),
    /**
     * Argument order has no effect, because the constructor stores the types in a HashSet; a
     * repeated type would be kept once.
     */
    ANTPLUS_MUSCLE_OXYGEN(SaturatedHemoglobin, HemoglobinConcentration, SessionStateControlPoint, DeviceInfo),
    ANTPLUS_SHIFTING(DeviceInfo, Battery, GearSelection),
    ANTPLUS_TYRE_PRESSURE(TyrePressure),

    /**
     * The only constant on the Shimano network; getAntNetworkType and the Shimano code table both
     * single it out. Its capability list matches ANTPLUS_SHIFTING.
     */
    SHIMANO_DI2(DeviceInfo, Battery, GearSelection),

    ANTPLUS_ACTIVITY_MONITOR(null),
    ANTPLUS_CONTINUOUS_GLUCOSE_MONITOR(null),
    ANTPLUS_CONTROL_HUB(null),
    ANTPLUS_LIGHTS(null),
    ANTPLUS_LIGHT_ELECTRIC_VEHICLE(null),
    ANTPLUS_MULTISPORT_SPEED_DISTANCE(null),
    ANTPLUS_PRESSURE_SENSOR_ARRAY(null),
    ANTPLUS_RACQUET(null),
    ANTPLUS_RADAR(null),
    ANTPLUS_SEAT_POST(null),
    ANTPLUS_SUSPENSION(null),

    ;

    @NonNull
    private static final String TAG = ANTSensorType.class.getSimpleName();

    /**
     * Copies the varargs into a new HashSet, so each constant has its own set. A null array, as
     * passed by the unsupported constants, is kept as null rather than turned into an empty set,
     * and the null checks in the getters and predicates depend on that.
     */
    private ANTSensorType(@Nullable CapabilityType... types) {
        if (types != null) {
            mExpectedCapabilityTypes = new HashSet(Arrays.asList(types));
        } else {
            mExpectedCapabilityTypes = null;
        }
    }

    /**
     * The expected capabilities, or null if this sensor type has none.
     */
    @Nullable
    private final Set<CapabilityType> mExpectedCapabilityTypes;

    /**
     * Cached once so fromKey does not call values(), which builds a new array on every call.
     * Because it is declared after the constants, it is initialised only once all of them exist.
     */
    @NonNull
    public final static ANTSensorType[] VALUES = values();

    @NonNull
    public ANTNetworkType getAntNetworkType() {
        // Only SHIMANO_DI2 is on the Shimano network; every other constant, including the
        // unsupported ones, falls to ANT_PLUS.
        switch (this) {
            case SHIMANO_DI2:
                return ANTNetworkType.SHIMANO;
            default:
                return ANTNetworkType.ANT_PLUS;
        }
    }

    public int getDeviceTypeCode() {
        // Inverse of the per-network from methods: ANTPLUS_HEART_RATE returns 120, and
        // fromANTDeviceTypeAnt(120) gives it back. SHIMANO_DI2 and ANTPLUS_SYNC both return 1, so
        // a code resolves to one of them only together with its network: 1 on ANT_PLUS gives
        // ANTPLUS_SYNC, and on SHIMANO it gives SHIMANO_DI2.
        switch (this) {
            case ANTPLUS_BIKE_CADENCE:
                return 122;
            case ANTPLUS_BIKE_POWER:
                return 11;
            case ANTPLUS_BIKE_SPEED:
                return 123;
            case ANTPLUS_COMBINED_BIKE_SPEED_CADENCE:
                return 121;
            case ANTPLUS_HEART_RATE:
                return 120;
            case ANTPLUS_STRIDE:
                return 124;
            case ANTPLUS_WEIGHT_SCALE:
                return 119;
            case ANTPLUS_ENVIRONMENT:
                return 25;
            case ANTPLUS_BLOOD_PRESSURE_MONITOR:
                return 18;
            case ANTPLUS_CONTROLLABLE_DEVICE:
                return 16;
            case ANTPLUS_GEOCACHE_NODE:
                return 19;
            case ANTPLUS_FITNESS_EQUIPMENT:
                return 17;
            case SHIMANO_DI2:
                return 1;
            case ANTPLUS_TYRE_PRESSURE:
                return 48;
            case ANTPLUS_SYNC:
                return 1;
            case ANTPLUS_MUSCLE_OXYGEN:
                return 31;
            case ANTPLUS_SHIFTING:
                return 34;
            case ANTPLUS_LIGHTS: 
                return 35;
            case ANTPLUS_LIGHT_ELECTRIC_VEHICLE:
                return 20;
            case ANTPLUS_RACQUET:
                return 26;
            case ANTPLUS_CONTROL_HUB:
                return 27;
            case ANTPLUS_SEAT_POST:
                return 115;
            case ANTPLUS_SUSPENSION:
                return 116;
            case ANTPLUS_PRESSURE_SENSOR_ARRAY:
                return 28;
            case ANTPLUS_ACTIVITY_MONITOR:
                return 21;
            case ANTPLUS_MULTISPORT_SPEED_DISTANCE:
                return 15;
            case ANTPLUS_CONTINUOUS_GLUCOSE_MONITOR:
                return 23;
            case ANTPLUS_RADAR:
                return 40;
            default:
                // Every constant has a case above, so this branch is reached only by a constant
                // without a code. It reports the constant and returns 0, which neither code table
                // maps.
                Logger.assert_(this);
                return 0;
        }
    }

    @NonNull
    public Set<CapabilityType> getExpectedCapabilities() {
        // Returns a new copy on each call, so callers may change the result without touching the
        // constant's set; unsupported constants get a new empty set.
        if (mExpectedCapabilityTypes != null) {
            return new HashSet<>(mExpectedCapabilityTypes);
        }
        return new HashSet();
    }
    
    @NonNull
    public ProductType getGenericProductType() {
        // Both ANTPLUS_ENVIRONMENT and ANTPLUS_TYRE_PRESSURE map to GENERIC_TYRE_PRESSURE, and
        // SHIMANO_DI2 has a product of its own rather than a generic one.
        switch (this) {
            case ANTPLUS_BIKE_CADENCE:
                return ProductType.GENERIC_BIKE_CADENCE;
            case ANTPLUS_BIKE_POWER:
                return ProductType.GENERIC_BIKE_POWER;
            case ANTPLUS_BIKE_SPEED:
                return ProductType.GENERIC_BIKE_SPEED;
            case ANTPLUS_COMBINED_BIKE_SPEED_CADENCE:
                return ProductType.GENERIC_BIKE_SPEED_CADENCE;
            case ANTPLUS_HEART_RATE:
                return ProductType.GENERIC_HEARTRATE;
            case ANTPLUS_STRIDE:
                return ProductType.GENERIC_FOOTPOD;
            case ANTPLUS_ENVIRONMENT:
                return ProductType.GENERIC_TYRE_PRESSURE;
            case SHIMANO_DI2:
                return ProductType.SHIMANO_DI2;
            case ANTPLUS_TYRE_PRESSURE:
                return ProductType.GENERIC_TYRE_PRESSURE;
            case ANTPLUS_MUSCLE_OXYGEN:
                return ProductType.GENERIC_MUSCLE_OXYGEN;
            case ANTPLUS_SHIFTING:
                return ProductType.GENERIC_GEAR_SELECTION;
            case ANTPLUS_FITNESS_EQUIPMENT:
                return ProductType.GENERIC_FITNESS_EQUIPMENT;
            case ANTPLUS_WEIGHT_SCALE:
            case ANTPLUS_BLOOD_PRESSURE_MONITOR:
            case ANTPLUS_CONTROLLABLE_DEVICE:
            case ANTPLUS_GEOCACHE_NODE:
            case ANTPLUS_SYNC:
            case ANTPLUS_ACTIVITY_MONITOR:
            case ANTPLUS_CONTINUOUS_GLUCOSE_MONITOR:
            case ANTPLUS_CONTROL_HUB:
            case ANTPLUS_LIGHTS:
            case ANTPLUS_LIGHT_ELECTRIC_VEHICLE:
            case ANTPLUS_MULTISPORT_SPEED_DISTANCE:
            case ANTPLUS_PRESSURE_SENSOR_ARRAY:
            case ANTPLUS_RACQUET:
            case ANTPLUS_RADAR:
            case ANTPLUS_SEAT_POST:
            case ANTPLUS_SUSPENSION:
                // Types without a product of their own are reported through Logger.assert_ but
                // still get GENERIC_HEARTRATE, as does the default branch, so the method never
                // returns null.
                Logger.assert_(this);
                return ProductType.GENERIC_HEARTRATE;
            default:
                Logger.assert_(this);
                return ProductType.GENERIC_HEARTRATE;
        }
        
    }

    @NonNull
    public String getKey() {
        // Keys are the constant name, some with a suffix such as _SENSOR or
        // _SPEED_DISTANCE_MONITOR. fromKey matches on these exact strings, so changing one stops
        // any key produced earlier from resolving.
        switch (this) {

            case ANTPLUS_BIKE_CADENCE:
                return "ANTPLUS_BIKE_CADENCE_SENSOR";
            case ANTPLUS_BIKE_POWER:
                return "ANTPLUS_BIKE_POWER_SENSOR";
            case ANTPLUS_BIKE_SPEED:
                return "ANTPLUS_BIKE_SPEED_SENSOR";
            case ANTPLUS_COMBINED_BIKE_SPEED_CADENCE:
                return "ANTPLUS_COMBINED_BIKE_SPEED_CADENCE_SENSOR";
            case ANTPLUS_HEART_RATE:
                return "ANTPLUS_HEART_RATE_SENSOR";
            case ANTPLUS_STRIDE:
                return "ANTPLUS_STRIDE_SPEED_DISTANCE_MONITOR";
            case ANTPLUS_ENVIRONMENT:
                return "ANTPLUS_ENVIRONMENT_SENSOR";
            case SHIMANO_DI2:
                return "SHIMANO_DI2_SENSOR";
            case ANTPLUS_MUSCLE_OXYGEN:
                return "ANTPLUS_MUSCLE_OXYGEN_SENSOR";
            case ANTPLUS_SHIFTING:
                return "ANTPLUS_SHIFTING_SENSOR";
            case ANTPLUS_TYRE_PRESSURE:
                return "ANTPLUS_TYRE_PRESSURE";
                
            case ANTPLUS_BLOOD_PRESSURE_MONITOR:
                return "ANTPLUS_BLOOD_PRESSURE_MONITOR";
            case ANTPLUS_WEIGHT_SCALE:
                return "ANTPLUS_WEIGHT_SCALE";
            case ANTPLUS_CONTROLLABLE_DEVICE:
                return "ANTPLUS_CONTROLLABLE_DEVICE";
            case ANTPLUS_GEOCACHE_NODE:
                return "ANTPLUS_GEOCACHE_NODE";
            case ANTPLUS_FITNESS_EQUIPMENT:
                return "ANTPLUS_FITNESS_EQUIPMENT";
            case ANTPLUS_SYNC:
                return "ANTPLUS_SYNC";
            case ANTPLUS_ACTIVITY_MONITOR:
                return "ANTPLUS_ACTIVITY_MONITOR";
            case ANTPLUS_CONTINUOUS_GLUCOSE_MONITOR:
                return "ANTPLUS_CONTINUOUS_GLUCOSE_MONITOR";
            case ANTPLUS_CONTROL_HUB:
                return "ANTPLUS_CONTROL_HUB";
            case ANTPLUS_LIGHTS:
                return "ANTPLUS_LIGHTS";
            case ANTPLUS_LIGHT_ELECTRIC_VEHICLE:
                return "ANTPLUS_LIGHT_ELECTRIC_VEHICLE";
            case ANTPLUS_MULTISPORT_SPEED_DISTANCE:
                return "ANTPLUS_MULTISPORT_SPEED_DISTANCE";
            case ANTPLUS_PRESSURE_SENSOR_ARRAY:
                return "ANTPLUS_PRESSURE_SENSOR_ARRAY";
            case ANTPLUS_RACQUET:
                return "ANTPLUS_RACQUET";
            case ANTPLUS_RADAR:
                return "ANTPLUS_RADAR";
            case ANTPLUS_SEAT_POST:
                return "ANTPLUS_SEAT_POST";
            case ANTPLUS_SUSPENSION:
                return "ANTPLUS_SUSPENSION";
            default:
                Logger.assert_(this);
                // Reached only by a constant without a key case; every constant in the list has
                // one.
                return "";
        }
    }

    @NonNull
    public NetworkType getNetworkType() {
        // Delegates to the ANT network type, so SHIMANO_DI2 reports whatever
        // ANTNetworkType.SHIMANO maps to, and all other constants report the mapping of ANT_PLUS.
        return getAntNetworkType().getNetworkType();
    }

    public Set<CapabilityType> getOptionalCapabilityTypes() {
        // A new empty set for every constant, in line with isOptionalCapability, which is always
        // false.
        return new HashSet();
    }

    public Set<CapabilityType> getPossibleCapabilityTypes() {
        // Same contents as getExpectedCapabilities and getRequiredCapabilityTypes: a fresh copy of
        // the constant's set, or an empty set when it was built with null.
        if (mExpectedCapabilityTypes != null) {
            return new HashSet<>(mExpectedCapabilityTypes);
        }
        return new HashSet();
    }
    
    @NonNull
    public Set<CapabilityType> getRequiredCapabilityTypes() {
        if (mExpectedCapabilityTypes != null) {
            return new HashSet<>(mExpectedCapabilityTypes);
        }
        return new HashSet();
    }
    
    @Nullable
    public SensorType getSensorType() {
        // ANTPLUS_ENVIRONMENT and the unsupported types have no SensorType and yield null.
        // SHIMANO_DI2 and ANTPLUS_SHIFTING share GEAR_SELECTION, so
        // fromSensorType(SHIMANO_DI2.getSensorType()) gives ANTPLUS_SHIFTING, not SHIMANO_DI2.
        switch(this) {
            case ANTPLUS_BIKE_CADENCE:
                return SensorType.BIKE_CADENCE;
            case ANTPLUS_BIKE_POWER:
                return SensorType.BIKE_POWER;
            case ANTPLUS_BIKE_SPEED:
                return SensorType.BIKE_SPEED;
            case ANTPLUS_COMBINED_BIKE_SPEED_CADENCE:
                return SensorType.BIKE_SPEED_CADENCE;
            case ANTPLUS_HEART_RATE:
                return SensorType.HEARTRATE;
            case ANTPLUS_STRIDE:
                return SensorType.FOOTPOD;
            case ANTPLUS_TYRE_PRESSURE:
                return SensorType.TYRE_PRESSURE;
            case SHIMANO_DI2:
            case ANTPLUS_SHIFTING:
                return SensorType.GEAR_SELECTION;
            case ANTPLUS_MUSCLE_OXYGEN:
                return SensorType.MUSCLE_OXYGEN;
            case ANTPLUS_FITNESS_EQUIPMENT:
                return SensorType.FITNESS_EQUIP;
            case ANTPLUS_ENVIRONMENT:
            case ANTPLUS_BLOOD_PRESSURE_MONITOR:
            case ANTPLUS_CONTROLLABLE_DEVICE:
            case ANTPLUS_GEOCACHE_NODE:
            case ANTPLUS_SYNC:
            case ANTPLUS_WEIGHT_SCALE:
            case ANTPLUS_ACTIVITY_MONITOR:
            case ANTPLUS_CONTINUOUS_GLUCOSE_MONITOR:
            case ANTPLUS_CONTROL_HUB:
            case ANTPLUS_LIGHTS:
            case ANTPLUS_LIGHT_ELECTRIC_VEHICLE:
            case ANTPLUS_MULTISPORT_SPEED_DISTANCE:
            case ANTPLUS_PRESSURE_SENSOR_ARRAY:
            case ANTPLUS_RACQUET:
            case ANTPLUS_RADAR:
            case ANTPLUS_SEAT_POST:
            case ANTPLUS_SUSPENSION:
                return null;
        }
        // Needed to compile, because the switch has no default; with every constant listed, it is
        // reached only by a constant without a case.
        return null;
    }

    public boolean isBikeSpeedOrCadenceSensor() {
        // Delegates to the static form, which also accepts null.
        return ANTSensorType.isBikeSpeedOrCadenceSensor(this);
    }
    
    public boolean isExpectedCapability(@NonNull CapabilityType capabilityType) {
        // Membership in the set fixed at construction: ANTPLUS_BIKE_POWER gives true for BikePower
        // and false for CrankRevs, and constants built with null give false for every type.
        // isPossibleCapability and isRequiredCapability apply the same test.
        return mExpectedCapabilityTypes != null && mExpectedCapabilityTypes.contains(capabilityType);
    }

    public boolean isOptionalCapability(@NonNull CapabilityType capabilityType) {
        return false;
    }

    public boolean isPossibleCapability(CapabilityType type) {
        // A null argument returns false, since no constant's set holds null.
        return mExpectedCapabilityTypes != null && mExpectedCapabilityTypes.contains(type);
    }
    
    public boolean isRequiredCapability(@NonNull CapabilityType  capabilityType) {
        return mExpectedCapabilityTypes != null && mExpectedCapabilityTypes.contains(capabilityType);
    }
    
    /**
     * @return true if the expected capabilities are not empty
     */
    public boolean isSupported() {
        // The eighteen constants built with null return false; the ten with listed types return
        // true.
        return mExpectedCapabilityTypes != null && !mExpectedCapabilityTypes.isEmpty();
    }
    
    @Nullable
    public static ANTSensorType fromANTDeviceTypeAnt(int deviceTypeCode) {
        // Each code appears once in this chain, so the order of the tests does not change the
        // result. 0xFFFF returns null without a report, while any other unlisted code is logged as
        // a warning with its value and also returns null. Code 1 resolves to ANTPLUS_SYNC here,
        // never to SHIMANO_DI2.
        if (deviceTypeCode == 120)
            return ANTPLUS_HEART_RATE;
        else if (deviceTypeCode == 121)
            return ANTPLUS_COMBINED_BIKE_SPEED_CADENCE;
        else if (deviceTypeCode == 123)
            return ANTPLUS_BIKE_SPEED;
        else if (deviceTypeCode == 122)
            return ANTPLUS_BIKE_CADENCE;
        else if (deviceTypeCode == 124)
            return ANTPLUS_STRIDE;
        else if (deviceTypeCode == 11)
            return ANTPLUS_BIKE_POWER;
        else if (deviceTypeCode == 25)
            return ANTSensorType.ANTPLUS_ENVIRONMENT;
        else if (deviceTypeCode == 18)
            return ANTSensorType.ANTPLUS_BLOOD_PRESSURE_MONITOR;
        else if (deviceTypeCode == 16)
            return ANTSensorType.ANTPLUS_CONTROLLABLE_DEVICE;
        else if (deviceTypeCode == 19)
            return ANTSensorType.ANTPLUS_GEOCACHE_NODE;
        else if (deviceTypeCode == 119)
            return ANTSensorType.ANTPLUS_WEIGHT_SCALE;
        else if (deviceTypeCode == 17)
            return ANTSensorType.ANTPLUS_FITNESS_EQUIPMENT;
        
        else if (deviceTypeCode == 48)
            return ANTPLUS_TYRE_PRESSURE;
        else if (deviceTypeCode == 1)
            return ANTPLUS_SYNC;
        else if (deviceTypeCode == 31)
            return ANTPLUS_MUSCLE_OXYGEN;
        else if (deviceTypeCode == 34)
            return ANTPLUS_SHIFTING;
        else if (deviceTypeCode == 35)
            return ANTPLUS_LIGHTS;
        else if (deviceTypeCode == 20)
            return ANTPLUS_LIGHT_ELECTRIC_VEHICLE;
        else if (deviceTypeCode == 26)
            return ANTPLUS_RACQUET;
        else if (deviceTypeCode == 27)
            return ANTPLUS_CONTROL_HUB;
        else if (deviceTypeCode == 115)
            return ANTPLUS_SEAT_POST;
        else if (deviceTypeCode == 116)
            return ANTPLUS_SUSPENSION;
        else if (deviceTypeCode == 28)
            return ANTPLUS_PRESSURE_SENSOR_ARRAY;
        else if (deviceTypeCode == 21)
            return ANTPLUS_ACTIVITY_MONITOR;
        else if (deviceTypeCode == 15)
            return ANTPLUS_MULTISPORT_SPEED_DISTANCE;
        else if (deviceTypeCode == 23)
            return ANTPLUS_CONTINUOUS_GLUCOSE_MONITOR;
        else if (deviceTypeCode == 40)
            return ANTPLUS_RADAR;
        else if (deviceTypeCode == 0xFFFF)
            return null;
        else {
            // Unknown ANT+ codes are only logged as a warning, whereas the Shimano table passes
            // unknown codes to Logger.assert_.
            Log.w(TAG, "fromANTDeviceTypeAnt unknown", deviceTypeCode);
            return null;
        }
    }

    @Nullable
    public static ANTSensorType fromANTDeviceTypeShim(int deviceTypeCode) {
        // The Shimano table holds one code: 1 gives SHIMANO_DI2, 0xFFFF gives null without a
        // report, and any other value is passed to Logger.assert_ before null is returned.
        if (deviceTypeCode == 1)
            return SHIMANO_DI2;
        else if (deviceTypeCode == 0xFFFF)
            return null;
        else {
            Logger.assert_(deviceTypeCode);
            return null;
        }
    }

    @Nullable
    public static ANTSensorType fromAntPlusDeviceType(@NonNull DeviceType deviceType) {
        // Only the twelve library types listed here are mapped. UNKNOWN yields null quietly, and
        // any other library value is reported and also yields null. No DeviceType maps to
        // SHIMANO_DI2, ANTPLUS_TYRE_PRESSURE, ANTPLUS_MUSCLE_OXYGEN, ANTPLUS_SHIFTING or the later
        // unsupported constants.
        switch (deviceType) {
            case BIKE_SPD:          return ANTPLUS_BIKE_SPEED;
            case BIKE_SPDCAD:       return ANTPLUS_COMBINED_BIKE_SPEED_CADENCE;
            case BIKE_CADENCE:      return ANTPLUS_BIKE_CADENCE;
            case BIKE_POWER:        return ANTPLUS_BIKE_POWER;
            case HEARTRATE:         return ANTPLUS_HEART_RATE;
            case STRIDE_SDM:        return ANTPLUS_STRIDE;
            case ENVIRONMENT:       return ANTPLUS_ENVIRONMENT;
            case BLOOD_PRESSURE:    return ANTPLUS_BLOOD_PRESSURE_MONITOR;
            case WEIGHT_SCALE:      return ANTPLUS_WEIGHT_SCALE;
            case GEOCACHE:    return ANTPLUS_GEOCACHE_NODE;
            case CONTROLLABLE_DEVICE:    return ANTPLUS_CONTROLLABLE_DEVICE;
            case FITNESS_EQUIPMENT:    return ANTPLUS_FITNESS_EQUIPMENT;
            case UNKNOWN:           return null;
            default:
                Logger.assert_(deviceType);
                return null;
        }
    }

    @Nullable
    public static ANTSensorType fromDeviceTypeCode(@NonNull ANTNetworkType networkType, int deviceTypeCode) {
        // Chooses the code table by network because the same number names different sensors on
        // each: code 1 with ANT_PLUS gives ANTPLUS_SYNC, and with SHIMANO it gives SHIMANO_DI2.
        // Any other network value is reported and gives null.
        switch (networkType) {
            case ANT_PLUS:
                return ANTSensorType.fromANTDeviceTypeAnt(deviceTypeCode);
            case SHIMANO:
                return ANTSensorType.fromANTDeviceTypeShim(deviceTypeCode);
            default:
                Logger.assert_(networkType);
                return null;
        }
    }

    @Nullable
    public static ANTSensorType fromKey(@NonNull String key) {
        // Linear scan of the cached VALUES, comparing each key by equals. Keys are distinct, so
        // the first match is the only one. A key that matches nothing, including null, returns
        // null.
        for (ANTSensorType value : VALUES) {
            if (value.getKey().equals(key))
                return value;
        }
        return null;
    }

    @Nullable
    public static ANTSensorType fromSensorType(@NonNull SensorType sensorType) {
        // Each SensorType with an ANT counterpart maps to one ANT+ constant. GEAR_SELECTION always
        // picks ANTPLUS_SHIFTING, so no SensorType leads to SHIMANO_DI2. The types listed as
        // having no ANT form return null quietly, while any SensorType not listed is reported by
        // name and also returns null.
        switch (sensorType) {
            case BIKE_POWER:
                return ANTSensorType.ANTPLUS_BIKE_POWER;
            case BIKE_SPEED:
                return ANTSensorType.ANTPLUS_BIKE_SPEED;
            case BIKE_CADENCE:
                return ANTSensorType.ANTPLUS_BIKE_CADENCE;
            case BIKE_SPEED_CADENCE:
                return ANTSensorType.ANTPLUS_COMBINED_BIKE_SPEED_CADENCE;
            case FOOTPOD:
                return ANTSensorType.ANTPLUS_STRIDE;
            case HEARTRATE:
                return ANTSensorType.ANTPLUS_HEART_RATE;
            case MUSCLE_OXYGEN:
                return ANTSensorType.ANTPLUS_MUSCLE_OXYGEN;
            case GEAR_SELECTION:
                return ANTSensorType.ANTPLUS_SHIFTING;
            case FITNESS_EQUIP:
                return ANTSensorType.ANTPLUS_FITNESS_EQUIPMENT;
            case TYRE_PRESSURE:
                return ANTSensorType.ANTPLUS_TYRE_PRESSURE;
            case DISPLAY:
            case GPS:
            case BOLT:
            case BAROM:
            case TEMP:
            case ACCEL:
            case ANCS:
            case DFU:
            case HEADWIND:
                return null;
            default:
                Logger.assert_(sensorType.name());
                return null;
        }
    }

    /**
     * Null and every type other than the three bike speed or cadence sensors give false;
     * ANTPLUS_COMBINED_BIKE_SPEED_CADENCE counts, since it carries both WheelRevs and CrankRevs.
     */
    public static boolean isBikeSpeedOrCadenceSensor(@Nullable ANTSensorType sensor) {
        if (sensor == null) {
            return false;
        } else {
            switch (sensor) {
                case ANTPLUS_BIKE_CADENCE:
                case ANTPLUS_BIKE_SPEED:
                case ANTPLUS_COMBINED_BIKE_SPEED_CADENCE:
                    return true;
                default:
                    return false;
            }
        }
    }

}
