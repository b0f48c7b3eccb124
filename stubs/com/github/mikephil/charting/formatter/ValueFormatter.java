// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no Maven registry serves.
package com.github.mikephil.charting.formatter;

/** Turns an axis or entry value into its label; subclasses override getFormattedValue. */
public class ValueFormatter {

    /** Whole values without decimals, others with one decimal. */
    public String getFormattedValue(float value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e9f) {
            return String.valueOf((long) value);
        }
        return String.format("%.1f", value);
    }
}
