package com.galnenix.bikevo.lib.ui.helpers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Number texts: at most two decimals, no trailing zeros (2.0 gives "2", 1.25 gives "1.25").
 */
public final class NumberFormatHelper {

    private NumberFormatHelper() {
    }

    /**
     * With a dot as decimal separator, whatever the device locale.
     */
    public static String formatDouble(double value) {
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(value);
    }

    /**
     * With the device locale's separators.
     */
    public static String formatLocale(double value) {
        NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
        format.setMaximumFractionDigits(2);
        return format.format(value);
    }
}
