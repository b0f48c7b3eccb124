// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no Maven registry serves.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** One legend item: a form in a colour and its label. */
public class LegendEntry {

    public String label;
    public Legend.LegendForm form = Legend.LegendForm.CIRCLE;
    public int formColor = Color.DKGRAY;

    public LegendEntry() {
    }
}
