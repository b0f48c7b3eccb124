// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no Maven registry serves.
package com.github.mikephil.charting.utils;

/** Maps values of one y axis (and the x axis) to pixels of the content area. */
public class Transformer {

    private final ViewPortHandler mViewPortHandler;
    private float mXMin;
    private float mXRange = 1f;
    private float mYMin;
    private float mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Sets the value ranges the content area shows; zero ranges count as 1. */
    public void prepare(float xMin, float xRange, float yMin, float yRange) {
        mXMin = xMin;
        mXRange = xRange > 0f ? xRange : 1f;
        mYMin = yMin;
        mYRange = yRange > 0f ? yRange : 1f;
    }

    /** Converts x, y pairs in place from values to pixels. */
    public void pointValuesToPixel(float[] pts) {
        ViewPortHandler h = mViewPortHandler;
        float width = h.contentWidth() * h.getScaleX();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = h.contentLeft() + h.getTransX() + (pts[i] - mXMin) / mXRange * width;
            pts[i + 1] = h.contentBottom() - (pts[i + 1] - mYMin) / mYRange * h.contentHeight();
        }
    }
}
