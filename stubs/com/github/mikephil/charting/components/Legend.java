// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no Maven registry serves.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/** The legend under the chart: the entries set with setCustom, in one or more rows. */
public class Legend extends ComponentBase {

    public enum LegendForm {
        LINE, CIRCLE
    }

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    private final List<LegendEntry> mEntries = new ArrayList<>();
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;

    public void setCustom(List<LegendEntry> entries) {
        mEntries.clear();
        mEntries.addAll(entries);
    }

    public List<LegendEntry> getEntries() {
        return mEntries;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        mHorizontalAlignment = alignment;
    }
}
