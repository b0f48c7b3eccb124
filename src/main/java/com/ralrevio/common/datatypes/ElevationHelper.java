package com.ralrevio.common.datatypes;

import android.support.annotation.NonNull;

public class ElevationHelper {

    /**
     * These constants document the model. The computation below repeats A and Tb/Lb as literal
     * values.
     */
    private static final double M = 0.0289644; // molar mass of dry air, units : kg/mol
    private static final double g0 = 9.8066; // acceleration due to gravity at sea level, units : m/s^2
    private static final double Tb = 293.15;   // Reference temperature, units : K
    private static final double Lb = -0.0065; // Temperature lapse rate, units : K/m
    private static final double R = 8.31432;  // gas constant, units : N·m /(mol·K)
    private static final double A = 0.19026420658596457; // constant
    private static final double oneOverA = 5.255849315768088; // constant, 1 / A
    private static final double LbOverTb = -2.2172949002217295e-05; // constant, Lb / Tb
    private static final double TbOverLb = -45100.0; // constant, Tb / Lb

    @NonNull
    public static final Pressure DEFAULT_STD_PRESSURE = Pressure.fromNewtonPerMeterSquared(101325);  // 101.325 kPa is MSL standard pressure

    /**
     * Calculate elevation from pressure using standard MSL pressure
     */
    @NonNull
    public static Distance calcElevationFromPressure(@NonNull Pressure currentPressure) {

        return calcElevationFromPressure(currentPressure, DEFAULT_STD_PRESSURE);
    }

    /**
     * Calculate elevation from pressure using custom local std pressure
     */
    @NonNull
    public static Distance calcElevationFromPressure(@NonNull Pressure currentPressure,
                                                     @NonNull Pressure stdPressure) {

        // Barometric formula h = Tb/Lb × ((p/p0)^A − 1), where A = R·(−Lb)/(g0·M). When p equals
        // p0 the result is 0 m, and 0.9·p0 gives about 895 m.
        double elevationM =
                -45100 * (Math.pow(currentPressure.asNewtonPerMeterSquared() / stdPressure.asNewtonPerMeterSquared(), 0.19026420658596457) - 1);

        return Distance.fromMeters(elevationM);
    }

    /**
     * Calculate the local std pressure from a pressure measured at a known altitude,
     * falling back to the standard MSL pressure if the result is not above 1
     */
    @NonNull
    public static Pressure calcStandardPressure(@NonNull Pressure rawPressure,
                                                @NonNull Distance rawAltitude) {

        double h1 = rawAltitude.asMeters();
        // The reference altitude is sea level.
        double h2 = 0;
        double p1 = rawPressure.asNewtonPerMeterSquared();

        double hdiff = (h1 - h2);
        // This inverts the elevation formula: p0 = p / (1 + Lb/Tb·h)^(1/A). At h = 0, p is
        // returned unchanged.
        double d = LbOverTb * hdiff + 1;
        double e = Math.pow(d, oneOverA);
        double pstdR = p1 / e;

        Pressure stdPressure;

        // A non-positive pressure, or a NaN result from a negative base to pow, fails this check
        // and falls back to the MSL default.
        if (pstdR > 1) {

            stdPressure = Pressure.fromNewtonPerMeterSquared(pstdR);

        } else {

            stdPressure = DEFAULT_STD_PRESSURE;
        }

        return stdPressure;
    }
}
