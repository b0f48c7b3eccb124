/*
 * Immutable distance held as a single double in meters. Factories convert other units into meters
 * through the static unit helpers, and accessors convert back through the same helpers. add and
 * subtract return new instances rather than changing this one. formatMeters fills a template by
 * replacing bracketed tokens with the value in meters, kilometers, miles or feet. formatKm and
 * formatMile pick one of two templates by a size threshold. The deprecated static converters give
 * the same results as the newer helper methods.
 */
package com.ralrevio.common.datatypes;

import android.support.annotation.NonNull;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Distance represented in meters.
 *
 */
public class Distance implements Comparable<Distance> {

    /**
     * Created through fromMeters, so it is equal to any other instance holding 0 meters.
     */
    @NonNull
    public static final Distance ZERO = Distance.fromMeters(0);

    /**
     * Shared formatters used by formatMeters and toString. DecimalFormat is not thread-safe, so
     * each one is locked while it formats. "##.#", "##.##" and "##.###" drop trailing zeros, so
     * 1.5 prints "1.5" under every one of them.
     */
    @NonNull
    private static final DecimalFormat DF1 = new DecimalFormat("##.#");

    @NonNull
    private static final DecimalFormat DF2 = new DecimalFormat("##.##");

    /**
     * Always shows two decimals but can omit the leading zero; 0.5 m prints ".50".
     */
    @NonNull
    private static final DecimalFormat DF2a = new DecimalFormat("#.00");

    @NonNull
    private static final DecimalFormat DF3 = new DecimalFormat("##.###");

    private final double meters;

    private Distance(double meters) {
        this.meters = meters;
    }

    @NonNull
    public Distance add(@NonNull Distance other) {
        return fromMeters(meters + other.meters);
    }

    public double asCentimeters() {
        return m_to_cm(meters);
    }

    public double asCm() {
        return m_to_cm(meters);
    }

    public double asDecameters() {
        return meters / 10;
    }

    public double asFeet() {
        return m_to_ft(meters);
    }

    public double asFt() {
        return m_to_ft(meters);
    }

    public double asIn() {
        return m_to_in(meters);
    }

    public double asInches() {
        return m_to_in(meters);
    }

    public double asKilometers() {
        return m_to_km(meters);
    }

    public double asKm() {
        return m_to_km(meters);
    }

    public double asM() {
        return meters;
    }

    public double asMeters() {
        return meters;
    }

    public double asMi() {
        return m_to_mi(meters);
    }

    public double asMiles() {
        return m_to_mi(meters);
    }

    public double asMillimeters() {
        return m_to_mm(meters);
    }

    public double asMm() {
        return m_to_mm(meters);
    }

    @Override
    public int compareTo(@NonNull Distance other) {
        // Orders by Double.compare, which sorts -0.0 before 0.0 and NaN after every other value,
        // in line with the bitwise equals.
        return Double.compare(meters, other.meters);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null) {
            return false;
        }

        if (getClass() != object.getClass()) {
            return false;
        }

        Distance other = (Distance) object;
        // Bitwise equality matches hashCode; NaN equals NaN, but 0.0 and -0.0 differ.
        return Double.doubleToLongBits(meters) == Double.doubleToLongBits(other.meters);

    }

    public String format(@NonNull String format) {
        return formatMeters(this, format);
    }

    /**
     * "[KM2]km" or "[MI2]mi" or "[M0]m"
     *
     * @param formatKm format for km or mi
     * @param formatM  format for m or ft
     * @return formatted string
     */
    public String formatKm(@NonNull String formatKm, @NonNull String formatM) {
        // The threshold is exactly 1000 m: 999.9 m uses formatM and 1000 m uses formatKm.
        if (meters >= 1000) {
            return formatMeters(this, formatKm);
        } else {
            return formatMeters(this, formatM);
        }
    }

    /**
     * "[KM2]km" or "[MI2]mi" or "[M0]m"
     *
     * @param formatMile format for km or mi
     * @param formatFeet format for m or ft
     * @return formatted string
     */
    public String formatMile(@NonNull String formatMile, @NonNull String formatFeet) {
        // Switches at one statute mile, 1609.344 m, so shorter distances use the feet template.
        if (meters >= mi_to_m(1)) {
            return formatMeters(this, formatMile);
        } else {
            return formatMeters(this, formatFeet);
        }
    }

    @Override
    public int hashCode() {
        long temp = Double.doubleToLongBits(meters);
        // Folds the 64-bit pattern into an int the same way Double.hashCode does, then adds 31.
        return (31) + (int) (temp ^ (temp >>> 32));
    }

    public boolean isPositive() {
        return meters > 0;
    }

    @NonNull
    public Distance subtract(@NonNull Distance other) {
        // Does not clamp, so subtracting a longer distance gives a negative result; isPositive can
        // detect this.
        return fromMeters(meters - other.meters);
    }

    @Override
    public String toString() {
        synchronized (DF2a) {
            return DF2a.format(meters) + " meters";
        }
    }

    @Deprecated
    public static double convertInchesToMeters(double inch) {
        // Goes through centimeters: 1 inch gives 2.54 cm, then 0.0254 m.
        return in_to_cm(inch) / 100.0;
    }

    @Deprecated
    public static double convertMetersToInches(double meter) {
        return cm_to_in(meter * 100.0);
    }

    @NonNull
    public static String formatMeters(@NonNull Distance distance, @NonNull String format) {

        // All four units are computed up front, so any combination of tokens can appear in one
        // template.
        double km = distance.asKilometers();
        double mi = distance.asMiles();
        double m = distance.asMeters();
        double ft = distance.asFeet();

        // Tokens ending in 0 truncate through an int cast, so 999.9 m gives "[M0]" as "999".
        // Tokens ending in 1 or 2 use fixed decimals under Locale.US, so the separator is always a
        // dot. For 1500 m, "[KM2]km" becomes "1.50km". No token is a substring of another, so the
        // order of replacement does not change the result.
        String result = format
                .replace("[M0]", String.format(Locale.US, "%d", (int) m))
                .replace("[M1]", String.format(Locale.US, "%.1f", m))
                .replace("[M2]", String.format(Locale.US, "%.2f", m))

                .replace("[KM0]", String.format(Locale.US, "%d", (int) km))
                .replace("[KM1]", String.format(Locale.US, "%.1f", km))
                .replace("[KM2]", String.format(Locale.US, "%.2f", km))

                .replace("[MI0]", String.format(Locale.US, "%d", (int) mi))
                .replace("[MI1]", String.format(Locale.US, "%.1f", mi))
                .replace("[MI2]", String.format(Locale.US, "%.2f", mi))

                .replace("[FT0]", String.format(Locale.US, "%d", (int) ft))
                .replace("[FT1]", String.format(Locale.US, "%.1f", ft))
                .replace("[FT2]", String.format(Locale.US, "%.2f", ft));

        // The "-" tokens use the DecimalFormat instances, which drop trailing zeros and use the
        // default locale's separator; for 1500 m, "[KM1-]" gives "1.5". Each formatter is locked
        // only while its own tokens are replaced.
        synchronized (DF1) {
            result = result
                    .replace("[M1-]", DF1.format(m))
                    .replace("[KM1-]", DF1.format(km))
                    .replace("[MI1-]", DF1.format(mi))
                    .replace("[FT1-]", DF1.format(ft));
        }

        synchronized (DF2) {
            result = result
                    .replace("[M2-]", DF2.format(m))
                    .replace("[KM2-]", DF2.format(km))
                    .replace("[MI2-]", DF2.format(mi))
                    .replace("[FT2-]", DF2.format(ft));
        }

        synchronized (DF3) {
            result = result
                    .replace("[M3-]", DF3.format(m))
                    .replace("[KM3-]", DF3.format(km))
                    .replace("[MI3-]", DF3.format(mi))
                    .replace("[FT3-]", DF3.format(ft));
        }

        // Unknown or misspelled tokens are left in the string unchanged.
        return result;
    }

    @NonNull
    public static Distance fromCentimeters(double centimeters) {
        return new Distance(cm_to_m(centimeters));
    }

    @NonNull
    public static Distance fromCm(double centimeters) {
        return new Distance(cm_to_m(centimeters));
    }

    @NonNull
    public static Distance fromDecameters(double decameters) {
        return new Distance(decameters * 10);
    }

    @NonNull
    public static Distance fromInches(double inches) {
        return new Distance(in_to_m(inches));
    }

    @NonNull
    public static Distance fromKilometers(double kilometers) {
        return new Distance(km_to_m(kilometers));
    }

    /**
     * The int overload is widened to double; it gives the same meters as the double version.
     */
    @NonNull
    public static Distance fromKm(int kilometers) {
        return new Distance(km_to_m(kilometers));
    }

    @NonNull
    public static Distance fromKm(double kilometers) {
        return new Distance(km_to_m(kilometers));
    }

    @NonNull
    public static Distance fromMeters(double meters) {
        return new Distance(meters);
    }

    public static Distance fromM(double meters) {
        return new Distance(meters);
    }

    public static Distance fromMiles(double miles) {
        return new Distance(mi_to_m(miles));
    }

    @NonNull
    public static Distance fromMillimeters(double millimeters) {
        return new Distance(mm_to_m(millimeters));
    }

    @NonNull
    public static Distance fromMm(double millimeters) {
        return new Distance(mm_to_m(millimeters));
    }

    @NonNull
    public static Distance fromSpeed(@NonNull Speed speed, @NonNull TimePeriod timePeriod) {
        // Meters per second times seconds; 2 m/s over 30 s gives 60 m.
        return fromMeters(speed.asMetersPerSecond() * timePeriod.asSeconds());
    }

    public static double in_to_m(double inches) {
        return in_to_cm(inches) / 100.0;
    }

    public static double m_to_in(double meters) {
        // Meters go to centimeters and then to inches, so 1 m gives about 39.37 in.
        return cm_to_in(meters * 100.0);
    }

    public static double cm_to_in(double cm) {
        return cm / 2.54;
    }

    public static double cm_to_m(double cm) {
        return cm / 100;
    }

    @Deprecated
    public static double convertCentimetersToInches(double centimeters) {
        return centimeters / 2.54;
    }

    @Deprecated
    public static double convertCentimetersToMeters(double centimeters) {
        return centimeters / 100;
    }

    @Deprecated
    public static double convertInchesToCentimeters(double inches) {
        return inches * 2.54;
    }

    @Deprecated
    public static double convertKilometersToMeters(double kilometers) {
        return kilometers * 1000;
    }

    @Deprecated
    public static double convertMetersToCentimeters(double meters) {
        return meters * 100;
    }

    @Deprecated
    public static double convertMetersToFeet(double meters) {
        return meters * 3.2808399;
    }

    @Deprecated
    public static double convertMetersToKilometers(double meters) {
        return meters / 1000;
    }

    @Deprecated
    public static double convertMetersToMiles(double meters) {
        return meters / 1609.344;
    }

    @Deprecated
    public static double convertMetersToMillimeters(double meters) {
        return meters * 1000;
    }

    @Deprecated
    public static double convertMilesToMeters(double miles) {
        return miles * 1609.344;
    }

    @Deprecated
    public static double convertMillimetersToMeters(double millimeters) {
        return millimeters / 1000;
    }

    @Deprecated
    public static double convertsInchesToCentimeter(double inches) {
        return inches * 2.54;
    }

    public static double in_to_cm(double inches) {
        return inches * 2.54;
    }

    public static double km_to_m(double km) {
        return km * 1000;
    }

    public static double m_to_cm(double meters) {
        return meters * 100;
    }

    public static double m_to_ft(double meters) {
        // Feet per meter as a fixed factor; 1 m gives about 3.28 ft.
        return meters * 3.2808399;
    }

    public static double m_to_km(double meters) {
        return meters / 1000;
    }

    public static double m_to_mi(double meters) {
        // One statute mile is 1609.344 m; mi_to_m uses the same constant so the two conversions
        // are exact inverses apart from rounding.
        return meters / 1609.344;
    }

    public static double m_to_mm(double meters) {
        return meters * 1000;
    }

    public static double mi_to_m(double mi) {
        return mi * 1609.344;
    }

    public static double mm_to_m(double millimeters) {
        return millimeters / 1000;
    }
}
