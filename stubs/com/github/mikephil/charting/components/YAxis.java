// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no Maven registry serves.
package com.github.mikephil.charting.components;

/** A y axis on the left or right side of the chart. */
public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    /** Room left below and above the data, in percent of its range. */
    private static final float SPACE_PERCENT = 10f;

    private final AxisDependency mAxisDependency;

    public YAxis(AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    /**
     * Leaves room of a tenth of the data's range below its lowest and above its highest value (a
     * flat series gets one unit either side), so a line at its lowest or highest value is not
     * drawn on the chart's edge; a fixed minimum or maximum stays as set.
     */
    @Override
    public void calculate(float dataMin, float dataMax) {
        float space = dataMax > dataMin ? (dataMax - dataMin) * SPACE_PERCENT / 100f : 1f;
        super.calculate(dataMin - space, dataMax + space);
    }
}
