// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no Maven registry serves.
package com.github.mikephil.charting.animation;

/**
 * Animation phases the renderers scale their values by. The stand-in has no animation engine, so
 * a chart is always shown at the end of its animation (phase 1).
 */
public class ChartAnimator {

    protected float mPhaseY = 1f;

    public float getPhaseY() {
        return mPhaseY;
    }
}
