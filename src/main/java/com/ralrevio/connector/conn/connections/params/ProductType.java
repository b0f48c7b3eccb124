/*
 * Maps a Bluetooth LE advertising name, a stored integer code or a SensorType to a ProductType,
 * and each ProductType back to the SensorType it reports. Each constant carries a code and zero or
 * more name patterns. fromName tries the patterns in declaration order and returns the first
 * constant that matches. fromCode reads a SparseArray that the static block fills once from
 * VALUES. The is* helpers group related constants so callers can test a family without listing
 * members.
 */
package com.ralrevio.connector.conn.connections.params;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.HardwareConnectorTypes.SensorType;

/**
 * This takes a BTLE advertising name and maps it to a ProductType.
 * If the advertising names matches any regular expression of a ProductType then that is the ProductType.
 */
public enum ProductType {

    /**
     * Declaration order decides which constant fromName returns when a name fits the patterns of
     * more than one constant, so new constants with broad patterns should not be placed above
     * narrower ones. The int is the lookup code and must be unique.
     */
    BEETS_BLU(0, "^Beets BLU HRM1$"),       // HRM
    CASIO_STB1000(1, "^CASIO STB-1000 $"),  // Display
    CATEYE_CSC(2, "^CATEYE_CSC$"),          // Speed Cadence
    CATEYE_HR(3, "^CATEYE_HRM$"),           // HRM
    CYCLEOPS_POWERCAL(4, "^PowerCal$"),     // Power
    CYCLEOPS_POWERTAP(5, "^powertap$"),     // Power
    KINETIC_IN_RIDE(6, "^InRide by Wahoo$"),// Power
    MAGELLAN_BOISE(7, "^Boise$"),           // Display
    MAGELLAN_ECHO(8, "^Echo$"),             // Display
    MI_COACH_HRM(9, "^miCoach HRM$"),       // HRM
    MIO_GLOBAL_ALPHA(10, "^ALPHA$", "^MIO GLOBAL$"),// HRM
    /**
     * With no patterns, fromName never returns this constant; it can only come from fromCode.
     */
    NORDIC_DFU_MODE(11),                    // Note not advertised
    PEAR_HRM(12, "^PEAR V1.7$", "^PEAR V3.0$"),// HRM Pear
    POLAR_RUN(13, "^Polar RUN [0-9a-fA-F]{8}$"),// HRM
    POWER_BEAM_PRO_BT(14, "^powerbeam$"),   // HRM
    /**
     * String.matches must match the whole name, so the missing "$" changes nothing: only the exact
     * name "Scosche HRM" matches.
     */
    SCOSCHE_HRM(15, "^Scosche HRM"),        // HRM
    SCOSCHE_SPEED_CADENCE(16, "^Scosche BlueSC"),// Speed Cadence
    SLEEP_RATE_HR(17, "^SleepRate BLE v1.2$"),// HRM
    SMART_EASE_HR(18, "^Smart Ease HR Strap$"),// HRM
    SPREE_FITNESS_MONITOR(19, "^Spree$"),   // HRM
    /**
     * The first pattern has no anchors but still needs the whole name to be "stages_power_meter".
     * The second accepts "Stages" alone or "Stages " plus one to five digits or spaces, so "Stages
     * 12" matches.
     */
    STAGES_POWER(20, "stages_power_meter", "^Stages( [0-9 ]{1,5})?$"), // Power
    TACX_SATORI(21, "^Tacx Satori"),        // Power
    TIMEX_M054(22, "^TIMEX [0-9a-fA-F]{4}$", "^RUNx50 [0-9a-fA-F]{4}$"), // Display
    VIIIIVA_4IIII_HRM(23, "^Viiiiva[0-9a-fA-F]{4}$"),// HRM
    WAHOO_BALANCE(24, "^Wahoo Scale.*"),    // Scale
    WAHOO_BLUEHR(25, "^Wahoo HRM.*"),       // HRM
    /**
     * Every name that fits the second pattern already fits the first, so the first decides the
     * result.
     */
    WAHOO_BLUESC(26, "^Wahoo BlueSC.*", "^Wahoo BlueSC [0-9a-fA-F]{4}$"),// Speed Cadence
    /**
     * "ELEMNT MINI 12AB" does not match here because "MINI" is not four hex digits, so the MINI
     * and BOLT names fall through to their own constants.
     */
    WAHOO_ELEMNT(27, "^ELEMNT [0-9a-fA-F]{4}", "^ELEMNT [0-9a-fA-F]{6}"),// Display
    WAHOO_ELEMNT_MINI(55, "^ELEMNT MINI [0-9a-fA-F]{4}", "^ELEMNT MINI [0-9a-fA-F]{6}"),// Display
    WAHOO_ELEMNT_BOLT(56, "^ELEMNT BOLT [0-9a-fA-F]{4}", "^ELEMNT BOLT [0-9a-fA-F]{6}"),// Display
    WAHOO_ELEMNT_RIVAL(60, "^ELEMNT RIVAL [0-9a-fA-F]{6}"),// Display
    WAHOO_KICKR(28, "^Wahoo KICKR [0-9a-fA-F]{4,5}$", "^Wahoo KICKR$"),// Power
    WAHOO_KICKR_SNAP(46, "^KICKR SNAP [0-9a-fA-F]{4}$"),// Power
    WAHOO_RFLKT(29, "^RFLKT$"),             // Display
    WAHOO_RFLKT_PLUS(30, "^RFLKT\\+$"),     // Display
    /**
     * The "Wahoo CADENCE" suffix accepts only uppercase hex, while the "RPM" suffix accepts either
     * case.
     */
    WAHOO_RPM(31, "^Wahoo Cadence Pod$", "^Wahoo CADENCE( [0-9A-F]{4,5})?$", "^RPM$", "^RPM [0-9a-fA-F]{4}$"),// Cadence
    WAHOO_TICKR(32, "^TICKR$", "^TICKR [0-9a-fA-F]{4}$"),// HRM
    WAHOO_TICKR_RUN(33, "^TICKR RUN$", "^TICKR RUN [0-9a-fA-F]{4}$"),// HRM
    WAHOO_TICKR_X(34, "^TICKR X$", "^TICKR X [0-9a-fA-F]{4}$"),// HRM
    WAHOO_TICKR_FIT(63, "^TICKR FIT [0-9a-fA-F]{4}$"), // HRM

    // These have no regex so we know them only by their enum type

    GENERIC_BIKE_CADENCE(35),
    GENERIC_BIKE_POWER(36),
    GENERIC_BIKE_SPEED(37),
    GENERIC_BIKE_SPEED_CADENCE(38),
    GENERIC_FOOTPOD(39),
    GENERIC_HEARTRATE(40),
    GENERIC_FITNESS_EQUIPMENT(47),
    GENERIC_GEAR_SELECTION(50),
    GENERIC_MUSCLE_OXYGEN(49),
    GENERIC_TYRE_PRESSURE(68),
    SHIMANO_DI2(48),

    // These have no regex so we know them only by their enum type

    INTERNAL_ACCELEROMETER(41),
    INTERNAL_BAROMETER(42),
    INTERNAL_GPS(43),
    INTERNAL_TEMPERATURE(44),
    ANCS(45),

    WAHOO_RPM_SPEED(51, "^Wahoo SPEED( [0-9A-F]{4,5})?$"),// Speed
    POWERTAP_P1_RIGHT(52, "^powertap P1.R$"), // Power Right
    POWERTAP_P1_LEFT(53, "^powertap P1.L$"), // Power Left
    POLAR_LOOK_KEO(54, "^Polar PWR [0-9a-fA-F]{8}$"),

    WAHOO_DFU(57),              // Generic ID for Wahoo DFU Mode

    /**
     * A Java identifier cannot start with a digit, hence the leading underscore. Because of
     * "[0-9]*", "2INpower_" with no digits also matches.
     */
    _2INPOWER(58, "^2INpower_[0-9]*$"), // Power
    POWER2MAX_NG(59, "^P2M NG [0-9]*$", "^P2M_NG [0-9]*$"),// Bike Power
    POWERTAP_P1S(61, "^powertap P1.S$"), // Power
    VIIIIVA_4IIII_PRECISION_PM(64, "^PRECISION$"),// Power
    WAHOO_KICKR_CLIMB(65, "^KICKR CLIMB [0-9a-fA-F]{4}$"),
    /**
     * Matches names like "ASSIOMA123L" or "ASSIOMAU": optional digits followed by exactly one of
     * L, R or U.
     */
    ASSIOMA_PM(66, "^ASSIOMA([0-9]*)([LRU])$"),// Power
    TACX_NEO(67, "^Tacx Neo [0-9]*$"),
    ELITE_DIRETO(69, "^DI$"),
    WAHOO_HEADWIND(70, "^HEADWIND [0-9a-fA-F]{4}$"),
    WAHOO_KICKR_CORE(71, "^KICKR CORE [0-9a-fA-F]{4}$");

    /**
     * values() builds a new array on every call, so it is taken once here and shared by the static
     * block and fromName. Iteration follows declaration order.
     */
    @NonNull
    public final static ProductType[] VALUES = ProductType.values();

    /**
     * Code-to-constant index that fromCode reads, filled once by the static block below.
     */
    @NonNull
    private static SparseArray<ProductType> CODE_LOOKUP = new SparseArray<>();

    static {
        // This runs during class initialisation, after VALUES is set. A repeated code throws
        // AssertionError, so the enum fails to load instead of letting one constant hide another
        // in fromCode.
        for (ProductType pt : VALUES) {
            if (CODE_LOOKUP.indexOfKey(pt.code) >= 0) {
                throw new AssertionError("Non unique code");
            } else {
                CODE_LOOKUP.put(pt.code, pt);
            }
        }
    }

    /**
     * The key used by fromCode and returned by getCode. It is independent of ordinal():
     * WAHOO_ELEMNT_MINI is declared after WAHOO_ELEMNT (27) yet has code 55.
     */
    private final int code;

    /**
     * Name patterns tested by fromName. A constant declared without patterns gets an empty array
     * from the varargs call, not null.
     */
    @NonNull
    private final String[] regex;

    ProductType(int code, @NonNull String... regex) {
        this.code = code;
        this.regex = regex;
    }

    public int getCode() {
        return code;
    }

    /**
     * True for each of the four ELEMNT display constants.
     */
    public boolean isElemnt() {
        return this == WAHOO_ELEMNT
                || this == WAHOO_ELEMNT_BOLT
                || this == WAHOO_ELEMNT_MINI
                || this == WAHOO_ELEMNT_RIVAL;
    }

    /**
     * True for each of the ten GENERIC_ constants. SHIMANO_DI2 and the INTERNAL_ constants,
     * although they have no patterns either, return false.
     */
    public boolean isGeneric() {
        switch (this) {
            case GENERIC_BIKE_CADENCE:
            case GENERIC_BIKE_POWER:
            case GENERIC_BIKE_SPEED:
            case GENERIC_BIKE_SPEED_CADENCE:
            case GENERIC_FOOTPOD:
            case GENERIC_HEARTRATE:
            case GENERIC_GEAR_SELECTION:
            case GENERIC_MUSCLE_OXYGEN:
            case GENERIC_FITNESS_EQUIPMENT:
            case GENERIC_TYRE_PRESSURE:
                return true;
            default:
                return false;
        }
    }

    public boolean isKickr() {
        return this == WAHOO_KICKR || this == WAHOO_KICKR_SNAP || this == WAHOO_KICKR_CORE;
    }

    public boolean isRflkt() {
        return this == WAHOO_RFLKT || this == WAHOO_RFLKT_PLUS;
    }

    public boolean isTickr() {
        return this == WAHOO_TICKR || this == WAHOO_TICKR_RUN || this == WAHOO_TICKR_X || this == WAHOO_TICKR_FIT;
    }

    /**
     * WAHOO_KICKR_CLIMB is not a trainer here, even though isWallPowered counts it.
     */
    public boolean isTrainer() {
        return isKickr() || this == GENERIC_FITNESS_EQUIPMENT;
    }

    /**
     * All isKickr constants plus WAHOO_KICKR_CLIMB.
     */
    public boolean isWallPowered() {
        return this == WAHOO_KICKR_CLIMB || isKickr();
    }

    /**
     * Returns null when no constant has the code, for example for a negative number.
     */
    @Nullable
    public static ProductType fromCode(int code) {
        return CODE_LOOKUP.get(code);
    }

    /**
     * Returns null for a null name or a name that no pattern matches. Each call to String.matches
     * compiles the pattern again and needs the whole name to match. For example, "TICKR 1A2B"
     * fails WAHOO_TICKR's "^TICKR$" but fits "^TICKR [0-9a-fA-F]{4}$", so WAHOO_TICKR is returned.
     */
    @Nullable
    public static ProductType fromName(String name) {
        if (name != null) {
            for (ProductType productType : VALUES) {
                if (productType.regex.length != 0) {
                    for (String regex : productType.regex) {
                        if (name.matches(regex)) return productType;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Picks one representative constant for a sensor type, usually the GENERIC_ or INTERNAL_ one,
     * and never returns null. Going through getSensorType does not always give back the same type:
     * BOLT maps to WAHOO_ELEMNT, whose getSensorType is DISPLAY, and ANCS and DFU map to constants
     * whose getSensorType is null.
     */
    @NonNull
    static ProductType fromSensorType(@NonNull SensorType sensorType) {
        switch (sensorType) {
            case BIKE_POWER:
                return ProductType.GENERIC_BIKE_POWER;
            case BIKE_SPEED_CADENCE:
                return ProductType.GENERIC_BIKE_SPEED_CADENCE;
            case DISPLAY:
                return ProductType.WAHOO_RFLKT;
            case FOOTPOD:
                return ProductType.GENERIC_FOOTPOD;
            case HEARTRATE:
                return ProductType.GENERIC_HEARTRATE;
            case MUSCLE_OXYGEN:
                return ProductType.GENERIC_MUSCLE_OXYGEN;
            case TYRE_PRESSURE:
                return ProductType.GENERIC_TYRE_PRESSURE;
            case GEAR_SELECTION:
                return ProductType.GENERIC_GEAR_SELECTION;
            case BIKE_CADENCE:
                return ProductType.GENERIC_BIKE_CADENCE;
            case BIKE_SPEED:
                return ProductType.GENERIC_BIKE_SPEED;
            case BOLT:
                return ProductType.WAHOO_ELEMNT;
            case GPS:
                return ProductType.INTERNAL_GPS;
            case BAROM:
                return ProductType.INTERNAL_BAROMETER;
            case TEMP:
                return ProductType.INTERNAL_TEMPERATURE;
            case ACCEL:
                return ProductType.INTERNAL_ACCELEROMETER;
            case ANCS:
                return ANCS;
            case FITNESS_EQUIP:
                return ProductType.GENERIC_FITNESS_EQUIPMENT;

            case DFU:
                return ProductType.WAHOO_DFU;

            case HEADWIND:
                return ProductType.WAHOO_HEADWIND;

            // A SensorType with no case above is reported through Logger.assert_ with its name,
            // and INTERNAL_GPS is returned so the result stays non-null.
            default:
                Logger.assert_(sensorType.name());
                return INTERNAL_GPS;
        }
    }

    /**
     * Gives the data category a product delivers. Trainers such as WAHOO_KICKR report BIKE_POWER,
     * while WAHOO_KICKR_CLIMB, TACX_NEO and ELITE_DIRETO report FITNESS_EQUIP.
     */
    @Nullable
    public SensorType getSensorType() {
        switch (this) {
            case GENERIC_BIKE_CADENCE:
            case WAHOO_RPM:
                return SensorType.BIKE_CADENCE;

            case GENERIC_BIKE_POWER:
            case CYCLEOPS_POWERCAL:
            case CYCLEOPS_POWERTAP:
            case KINETIC_IN_RIDE:
            case STAGES_POWER:
            case TACX_SATORI:
            case WAHOO_KICKR:
            case WAHOO_KICKR_SNAP:
            case WAHOO_KICKR_CORE:
            case POWERTAP_P1_RIGHT:
            case POWERTAP_P1_LEFT:
            case POLAR_LOOK_KEO:
            case _2INPOWER:
            case POWER2MAX_NG:
            case POWERTAP_P1S:
            case VIIIIVA_4IIII_PRECISION_PM:
            case ASSIOMA_PM:
                return SensorType.BIKE_POWER;

            case GENERIC_BIKE_SPEED:
            case WAHOO_RPM_SPEED:
                return SensorType.BIKE_SPEED;

            case GENERIC_BIKE_SPEED_CADENCE:
            case CATEYE_CSC:
            case SCOSCHE_SPEED_CADENCE:
            case WAHOO_BLUESC:
                return SensorType.BIKE_SPEED_CADENCE;

            case GENERIC_FOOTPOD:
                return SensorType.FOOTPOD;

            case GENERIC_HEARTRATE:
            case BEETS_BLU:
            case CATEYE_HR:
            case MI_COACH_HRM:
            case MIO_GLOBAL_ALPHA:
            case PEAR_HRM:
            case POLAR_RUN:
            case POWER_BEAM_PRO_BT:
            case SCOSCHE_HRM:
            case SLEEP_RATE_HR:
            case SMART_EASE_HR:
            case SPREE_FITNESS_MONITOR:
            case VIIIIVA_4IIII_HRM:
            case WAHOO_BLUEHR:
            case WAHOO_TICKR:
            case WAHOO_TICKR_RUN:
            case WAHOO_TICKR_X:
            case WAHOO_TICKR_FIT:
                return SensorType.HEARTRATE;

            case GENERIC_GEAR_SELECTION:
            case SHIMANO_DI2:
                return SensorType.GEAR_SELECTION;

            case GENERIC_MUSCLE_OXYGEN:
                return SensorType.MUSCLE_OXYGEN;

            case GENERIC_FITNESS_EQUIPMENT:
            case WAHOO_KICKR_CLIMB:
            case ELITE_DIRETO:
            case TACX_NEO:
                return SensorType.FITNESS_EQUIP;

            case GENERIC_TYRE_PRESSURE:
                return SensorType.TYRE_PRESSURE;

            case CASIO_STB1000:
            case MAGELLAN_BOISE:
            case MAGELLAN_ECHO:
            case TIMEX_M054:
            case WAHOO_ELEMNT:
            case WAHOO_ELEMNT_MINI:
            case WAHOO_ELEMNT_BOLT:
            case WAHOO_ELEMNT_RIVAL:
            case WAHOO_RFLKT:
            case WAHOO_RFLKT_PLUS:
                return SensorType.DISPLAY;

            // These four constants carry no sensor data category, so callers must handle null.
            case NORDIC_DFU_MODE:
            case WAHOO_DFU:
            case WAHOO_BALANCE:
            case ANCS:
                return null;

            case INTERNAL_ACCELEROMETER:
                return SensorType.ACCEL;
            case INTERNAL_BAROMETER:
                return SensorType.BAROM;
            case INTERNAL_GPS:
                return SensorType.GPS;
            case INTERNAL_TEMPERATURE:
                return SensorType.TEMP;

            case WAHOO_HEADWIND:
                return SensorType.HEADWIND;

            // Every constant currently has a case, so this branch is reached only by a constant
            // added without one. It is reported and yields null.
            default:
                Logger.assert_(this);
                return null;
        }

    }
}
