// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no Maven registry serves.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each line data set as a line in its colour, straight or smooth, with the area under it
 * filled (fill colour or fill drawable) and circles on its entries when enabled.
 */
public class LineChartRenderer extends DataRenderer {

    /** Alpha of the fill colour under a line. */
    private static final int FILL_ALPHA = 85;

    protected final LineDataProvider mChart;
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mFillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawData(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) {
            return;
        }
        for (ILineDataSet set : lineData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet set) {
        float[] pts = toPixels(set);
        Path line = new Path();
        line.moveTo(pts[0], pts[1]);
        for (int i = 2; i + 1 < pts.length; i += 2) {
            // Smooth curves here bend at each segment's x midpoint; the library's cubic mode
            // builds control points from neighbouring entries and the set's cubic intensity.
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                float midX = (pts[i - 2] + pts[i]) / 2f;
                line.cubicTo(midX, pts[i - 1], midX, pts[i + 1], pts[i], pts[i + 1]);
            } else {
                line.lineTo(pts[i], pts[i + 1]);
            }
        }

        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            // Fills down to the content bottom; the library fills to the value its fill formatter
            // gives.
            float bottom = mViewPortHandler.contentBottom();
            fill.lineTo(pts[pts.length - 2], bottom);
            fill.lineTo(pts[0], bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                c.save();
                c.clipPath(fill);
                drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                        (int) mViewPortHandler.contentRight(), (int) bottom);
                drawable.draw(c);
                c.restore();
            } else {
                mFillPaint.setColor(set.getFillColor());
                // Alpha is 85 scaled by the colour's own alpha; the library uses the set's fill
                // alpha, default 85, in place of the colour's alpha.
                mFillPaint.setAlpha(FILL_ALPHA * Color.alpha(set.getFillColor()) / 255);
                c.drawPath(fill, mFillPaint);
            }
        }

        mRenderPaint.setColor(set.getColor());
        mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
        c.drawPath(line, mRenderPaint);
    }

    /** Draws the circles on the entries of every data set that has them enabled. */
    @Override
    public void drawExtras(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null) {
            return;
        }
        Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (ILineDataSet set : lineData.getDataSets()) {
            if (!set.isDrawCirclesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            float radius = Utils.convertDpToPixel(set.getCircleRadius());
            float[] pts = toPixels(set);
            for (int i = 0; i + 1 < pts.length; i += 2) {
                circlePaint.setColor(set.getCircleColor());
                c.drawCircle(pts[i], pts[i + 1], radius, circlePaint);
                // Hole always white and half the radius; the library has setCircleHoleColor and
                // setCircleHoleRadius, defaults white and 2 dp.
                if (set.isDrawCircleHoleEnabled()) {
                    circlePaint.setColor(Color.WHITE);
                    c.drawCircle(pts[i], pts[i + 1], radius / 2f, circlePaint);
                }
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData lineData = mChart.getLineData();
        if (lineData == null || lineData.getEntryCount() >= MAX_VISIBLE_VALUE_COUNT) {
            return;
        }
        for (ILineDataSet set : lineData.getDataSets()) {
            if (!set.isDrawValuesEnabled() || set.getEntryCount() == 0) {
                continue;
            }
            float[] pts = toPixels(set);
            for (int i = 0; i < set.getEntryCount(); i++) {
                drawValue(c, set.getEntryForIndex(i).getY(), pts[2 * i], pts[2 * i + 1], set.getColor());
            }
        }
    }

    /** True when the entry lies inside the visible x range of the chart. */
    protected boolean isInBoundsX(Entry e, IDataSet<?> set) {
        if (e == null) {
            return false;
        }
        float[] pt = {e.getX(), e.getY()};
        mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
        return mViewPortHandler.isInBoundsLeft(pt[0]) && mViewPortHandler.isInBoundsRight(pt[0]);
    }

    /** Pixel positions of the set's entries, heights scaled by the animation phase. */
    private float[] toPixels(ILineDataSet set) {
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        float[] pts = new float[set.getEntryCount() * 2];
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            pts[2 * i] = e.getX();
            pts[2 * i + 1] = e.getY() * mAnimator.getPhaseY();
        }
        trans.pointValuesToPixel(pts);
        return pts;
    }
}
