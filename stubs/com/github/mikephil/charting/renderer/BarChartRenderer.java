// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no Maven registry serves.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws each bar from 0 to its value, centred on its x, in its data set's colour. */
public class BarChartRenderer extends DataRenderer {

    /** Bar width in x units. */
    private static final float BAR_WIDTH = 0.85f;

    protected final BarDataProvider mChart;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawData(Canvas c) {
        BarData barData = mChart.getBarData();
        if (barData == null) {
            return;
        }
        for (IBarDataSet set : barData.getDataSets()) {
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mRenderPaint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                // Width fixed at 0.85, the library's default bar width, which its
                // BarData.setBarWidth can change.
                float[] pts = {e.getX() - BAR_WIDTH / 2f, e.getY() * mAnimator.getPhaseY(), e.getX() + BAR_WIDTH / 2f, 0f};
                trans.pointValuesToPixel(pts);
                c.drawRect(pts[0], Math.min(pts[1], pts[3]), pts[2], Math.max(pts[1], pts[3]), mRenderPaint);
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawValues(Canvas c) {
        BarData barData = mChart.getBarData();
        // Fixed limit; the library allows values while the entry count is below its maximum
        // visible count, default 100, times the zoom scale.
        if (barData == null || barData.getEntryCount() >= MAX_VISIBLE_VALUE_COUNT) {
            return;
        }
        for (IBarDataSet set : barData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] pt = {e.getX(), e.getY() * mAnimator.getPhaseY()};
                trans.pointValuesToPixel(pt);
                drawValue(c, e.getY(), pt[0], pt[1], set.getColor());
            }
        }
    }
}
