// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no Maven registry serves.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws a chart's data into its content area. The chart calls drawData, then drawExtras, then
 * drawValues, with the canvas clipped to the content area.
 */
public abstract class DataRenderer {

    /** Values are written next to the points only while the chart has fewer entries than this. */
    protected static final int MAX_VISIBLE_VALUE_COUNT = 100;

    protected final ChartAnimator mAnimator;
    protected final ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueFormatter mValueFormatter = new ValueFormatter();

    public DataRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(Utils.convertDpToPixel(9f));
    }

    public abstract void drawData(Canvas c);

    public abstract void drawExtras(Canvas c);

    public abstract void drawValues(Canvas c);

    /** Writes value centred above the pixel x, y. */
    protected void drawValue(Canvas c, float value, float x, float y, int color) {
        mValuePaint.setColor(color);
        c.drawText(mValueFormatter.getFormattedValue(value), x, y - Utils.convertDpToPixel(4f), mValuePaint);
    }
}
