// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no Maven registry serves.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart with an x axis, a left and a right y axis and a legend. It draws its grid, axis lines,
 * axis labels, x-axis limit lines and legend itself and leaves the data to its renderer. Touch:
 * dragging pans a zoomed chart (see setScaleMinima), a tap highlights the nearest entry within
 * the maximum highlight distance.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends ViewGroup {

    private static final float BASE_OFFSET_DP = 5f;
    private static final float LABEL_GAP_DP = 4f;
    private static final float LEGEND_FORM_DP = 8f;
    private static final float LEGEND_ENTRY_GAP_DP = 12f;

    protected T mData;
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected DataRenderer mRenderer;
    protected Highlight[] mIndicesToHighlight;

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    private final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    private final Legend mLegend = new Legend();
    /**
     * The description is kept but never drawn here, while the real chart draws an enabled
     * description's text in a corner of the view.
     */
    private Description mDescription = new Description();

    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    /**
     * Scaling, pinch zoom, double-tap zoom and drag deceleration are only stored: onTouchEvent
     * reads just the touch and drag flags, so a gesture can pan or tap but never zoom or fling,
     * whereas the real chart zooms on pinch and double tap and glides on after a drag.
     */
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mDragDecelerationEnabled = true;
    /**
     * On by default here, while the real chart leaves the grid background off until it is enabled.
     */
    private boolean mDrawGridBackground = true;
    /**
     * Stored only; no border is drawn here, while the real chart draws one of this width once
     * borders are enabled.
     */
    private float mBorderWidth = 1f;
    private float mMaxHighlightDistance = 500f;
    private float mExtraLeft;
    private float mExtraTop;
    private float mExtraRight;
    private float mExtraBottom;

    private final Paint mGridBackgroundPaint = new Paint();
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mDownX;
    private float mLastX;
    private boolean mDragging;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mLinePaint.setStyle(Paint.Style.STROKE);
    }

    public T getData() {
        return mData;
    }

    /** Shows data (its bounds are recomputed) and drops any highlight. */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    /** Removes the data; the chart shows nothing until it gets new data. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    /** Call after changing the data in place. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    /** The stand-in does not animate: the chart is drawn at once as it ends. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(DataRenderer renderer) {
        mRenderer = renderer;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    /** The highlighted entries, or null when none is. */
    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public boolean isDragDecelerationEnabled() {
        return mDragDecelerationEnabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        mDragDecelerationEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setBorderWidth(float width) {
        mBorderWidth = width;
    }

    /** In dp: a tap farther than this from every entry highlights nothing. */
    public float getMaxHighlightDistance() {
        return mMaxHighlightDistance;
    }

    public void setMaxHighlightDistance(float distance) {
        mMaxHighlightDistance = distance;
    }

    /** Extra room (dp) around the content area. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
        invalidate();
    }

    /**
     * Zooms the x axis in to at least scaleX (1 = whole range). The y axis is always shown whole,
     * so scaleY is not used.
     */
    public void setScaleMinima(float scaleX, float scaleY) {
        mViewPortHandler.setMinimumScaleX(scaleX);
        invalidate();
    }

    /** Room added on both sides of the data's x range (bars need half a bar). */
    protected float getXPadding() {
        return 0f;
    }

    /**
     * Lays out no children, unlike the real chart, which lays each child view over the chart's
     * bounds.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn at all, whereas the real chart draws its no-data text.
        if (mData == null || mRenderer == null) {
            return;
        }
        float dp = Utils.convertDpToPixel(1f);

        boolean empty = mData.getEntryCount() == 0;
        float pad = empty ? 0f : getXPadding();
        mXAxis.calculate(empty ? 0f : mData.getXMin() - pad, empty ? 1f : mData.getXMax() + pad);
        mAxisLeft.calculate(empty ? 0f : mData.getYMin(), empty ? 1f : mData.getYMax());
        mAxisRight.calculate(empty ? 0f : mData.getYMin(), empty ? 1f : mData.getYMax());
        float xMin = mXAxis.getAxisMinimum();
        float xRange = mXAxis.getAxisMaximum() - xMin;

        // Each formatter is called once per label and draw, in axis order.
        float[] xValues = labelValues(mXAxis, xMin + xRange * mViewPortHandler.getVisibleStartFraction(),
                xMin + xRange * mViewPortHandler.getVisibleEndFraction());
        float[] leftValues = labelValues(mAxisLeft, mAxisLeft.getAxisMinimum(), mAxisLeft.getAxisMaximum());
        float[] rightValues = labelValues(mAxisRight, mAxisRight.getAxisMinimum(), mAxisRight.getAxisMaximum());
        String[] xLabels = formatLabels(mXAxis, xValues);
        String[] leftLabels = formatLabels(mAxisLeft, leftValues);
        String[] rightLabels = formatLabels(mAxisRight, rightValues);

        float left = (BASE_OFFSET_DP + mExtraLeft) * dp;
        float top = (BASE_OFFSET_DP + mExtraTop) * dp;
        float right = (BASE_OFFSET_DP + mExtraRight) * dp;
        float bottom = (BASE_OFFSET_DP + mExtraBottom) * dp;
        if (leftLabels != null) {
            left += maxTextWidth(mAxisLeft, leftLabels) + LABEL_GAP_DP * dp;
        }
        if (rightLabels != null) {
            right += maxTextWidth(mAxisRight, rightLabels) + LABEL_GAP_DP * dp;
        }
        if (xLabels != null) {
            float height = xLabelsHeight(xLabels) + LABEL_GAP_DP * dp;
            // Any position other than BOTTOM puts the labels above the content; the real chart
            // also has both-sided and inside positions.
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += height;
            } else {
                top += height;
            }
        }
        List<List<LegendEntry>> legendRows = legendRows(getWidth() - 2 * BASE_OFFSET_DP * dp);
        if (!legendRows.isEmpty()) {
            bottom += legendRows.size() * lineHeight(mLegend) + LABEL_GAP_DP * dp;
        }
        mViewPortHandler.restrainViewPort(left, top, getWidth() - right, getHeight() - bottom);
        mLeftAxisTransformer.prepare(xMin, xRange, mAxisLeft.getAxisMinimum(),
                mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum());
        mRightAxisTransformer.prepare(xMin, xRange, mAxisRight.getAxisMinimum(),
                mAxisRight.getAxisMaximum() - mAxisRight.getAxisMinimum());

        if (mDrawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        drawGrid(canvas, xValues, leftValues, rightValues);

        canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawData(canvas);
        mRenderer.drawExtras(canvas);
        mRenderer.drawValues(canvas);
        canvas.restore();

        drawLimitLines(canvas);
        drawAxisLines(canvas);
        drawXLabels(canvas, xValues, xLabels);
        drawYLabels(canvas, mAxisLeft, leftValues, leftLabels);
        drawYLabels(canvas, mAxisRight, rightValues, rightLabels);
        drawLegend(canvas, legendRows);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mLastX = mDownX;
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragEnabled && !mDragging
                        && Math.abs(event.getX() - mDownX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mDragging = true;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDragging) {
                    mViewPortHandler.translateX(event.getX() - mLastX);
                    invalidate();
                }
                mLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    highlightNearest(event.getX(), event.getY());
                    performClick();
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    private void highlightNearest(float x, float y) {
        float best = Utils.convertDpToPixel(mMaxHighlightDistance);
        Highlight found = null;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IDataSet<? extends Entry> set = sets.get(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            Transformer trans = getTransformer(set.getAxisDependency());
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float[] pt = {e.getX(), e.getY()};
                trans.pointValuesToPixel(pt);
                float distance = (float) Math.hypot(pt[0] - x, pt[1] - y);
                if (distance <= best && mViewPortHandler.isInBoundsLeft(pt[0]) && mViewPortHandler.isInBoundsRight(pt[0])) {
                    best = distance;
                    found = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        mIndicesToHighlight = found == null ? null : new Highlight[] {found};
        invalidate();
    }

    /** Label positions: at most labelCount round steps over the range, a step at least the granularity. */
    private static float[] labelValues(AxisBase axis, float min, float max) {
        float range = max - min;
        if (!(range > 0f)) {
            return new float[] {min};
        }
        double step = range / (double) (Math.max(2, axis.getLabelCount()) - 1);
        // Round the step up to 1, 2 or 5 times a power of ten, so labels are round numbers.
        double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
        double mantissa = step / magnitude;
        step = magnitude * (mantissa <= 1.0001 ? 1 : mantissa <= 2.0001 ? 2 : mantissa <= 5.0001 ? 5 : 10);
        if (axis.isGranularityEnabled() && axis.getGranularity() > 0f) {
            double g = axis.getGranularity();
            step = Math.max(1.0, Math.ceil(step / g - 1e-4)) * g;
        }
        double first = Math.ceil(min / step - 1e-4) * step;
        List<Float> values = new ArrayList<>();
        for (int i = 0; i < 200; i++) {
            double v = first + i * step;
            if (v > max + step * 1e-4) {
                break;
            }
            values.add((float) v);
        }
        float[] result = new float[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }

    /** The labels of a shown axis that draws them, else null. */
    private static String[] formatLabels(AxisBase axis, float[] values) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return null;
        }
        String[] labels = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            String label = axis.getValueFormatter().getFormattedValue(values[i]);
            labels[i] = label == null ? "" : label;
        }
        return labels;
    }

    private void useTextOf(ComponentBase component) {
        mTextPaint.setTextSize(Utils.convertDpToPixel(component.getTextSize()));
        mTextPaint.setColor(component.getTextColor());
    }

    private float lineHeight(ComponentBase component) {
        useTextOf(component);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float maxTextWidth(AxisBase axis, String[] labels) {
        useTextOf(axis);
        float max = 0f;
        for (String label : labels) {
            for (String line : label.split("\n")) {
                max = Math.max(max, mTextPaint.measureText(line));
            }
        }
        return max;
    }

    private float xLabelsHeight(String[] labels) {
        float lineHeight = lineHeight(mXAxis);
        float width = maxTextWidth(mXAxis, labels);
        int lines = 1;
        for (String label : labels) {
            lines = Math.max(lines, label.split("\n").length);
        }
        double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
        return (float) (Math.abs(Math.sin(angle)) * width + Math.abs(Math.cos(angle)) * lines * lineHeight);
    }

    private void drawGrid(Canvas canvas, float[] xValues, float[] leftValues, float[] rightValues) {
        ViewPortHandler h = mViewPortHandler;
        // Grid lines use this fixed grey and 1 dp, not the axis's own grid color and width as in
        // the real chart.
        mLinePaint.setColor(Color.rgb(200, 200, 200));
        mLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            mLinePaint.setPathEffect(mXAxis.getGridDashPathEffect());
            for (float v : xValues) {
                float px = xPixel(v);
                if (h.isInBoundsLeft(px) && h.isInBoundsRight(px)) {
                    canvas.drawLine(px, h.contentTop(), px, h.contentBottom(), mLinePaint);
                }
            }
        }
        drawYGrid(canvas, mAxisLeft, leftValues);
        drawYGrid(canvas, mAxisRight, rightValues);
        mLinePaint.setPathEffect(null);
    }

    private void drawYGrid(Canvas canvas, YAxis axis, float[] values) {
        if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) {
            return;
        }
        mLinePaint.setPathEffect(axis.getGridDashPathEffect());
        for (float v : values) {
            float py = yPixel(axis, v);
            canvas.drawLine(mViewPortHandler.contentLeft(), py, mViewPortHandler.contentRight(), py, mLinePaint);
        }
    }

    /**
     * Only the x axis's limit lines are drawn; the real chart draws the y axes' limit lines as
     * well.
     */
    private void drawLimitLines(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        ViewPortHandler h = mViewPortHandler;
        float gap = Utils.convertDpToPixel(LABEL_GAP_DP);
        for (LimitLine line : mXAxis.getLimitLines()) {
            float px = xPixel(line.getLimit());
            if (!h.isInBoundsLeft(px) || !h.isInBoundsRight(px)) {
                continue;
            }
            mLinePaint.setColor(line.getLineColor());
            mLinePaint.setStrokeWidth(Utils.convertDpToPixel(line.getLineWidth()));
            mLinePaint.setPathEffect(line.getDashPathEffect());
            canvas.drawLine(px, h.contentTop(), px, h.contentBottom(), mLinePaint);
            mLinePaint.setPathEffect(null);
            String label = line.getLabel();
            if (label == null || label.isEmpty()) {
                continue;
            }
            float lineHeight = lineHeight(line);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            String[] lines = label.split("\n");
            for (int i = 0; i < lines.length; i++) {
                if (line.getLabelPosition() == LimitLine.LimitLabelPosition.LEFT_BOTTOM) {
                    mTextPaint.setTextAlign(Paint.Align.RIGHT);
                    float baseline = h.contentBottom() - gap - fm.descent - (lines.length - 1 - i) * lineHeight;
                    canvas.drawText(lines[i], px - gap, baseline, mTextPaint);
                } else {
                    mTextPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(lines[i], px + gap, h.contentTop() + gap - fm.ascent + i * lineHeight, mTextPaint);
                }
            }
        }
    }

    private void drawAxisLines(Canvas canvas) {
        ViewPortHandler h = mViewPortHandler;
        // A fixed grey 1 dp line, where the real chart uses each axis's own line color and width.
        mLinePaint.setColor(Color.GRAY);
        mLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? h.contentBottom() : h.contentTop();
            canvas.drawLine(h.contentLeft(), y, h.contentRight(), y, mLinePaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(h.contentLeft(), h.contentTop(), h.contentLeft(), h.contentBottom(), mLinePaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(h.contentRight(), h.contentTop(), h.contentRight(), h.contentBottom(), mLinePaint);
        }
    }

    private void drawXLabels(Canvas canvas, float[] values, String[] labels) {
        if (labels == null) {
            return;
        }
        ViewPortHandler h = mViewPortHandler;
        float lineHeight = lineHeight(mXAxis);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float gap = Utils.convertDpToPixel(LABEL_GAP_DP);
        float angle = mXAxis.getLabelRotationAngle();
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        mTextPaint.setTextAlign(angle < 0f ? Paint.Align.RIGHT : angle > 0f ? Paint.Align.LEFT : Paint.Align.CENTER);
        for (int i = 0; i < values.length; i++) {
            float px = xPixel(values[i]);
            if (!h.isInBoundsLeft(px) || !h.isInBoundsRight(px)) {
                continue;
            }
            String[] lines = labels[i].split("\n");
            float blockTop = bottom ? h.contentBottom() + gap : h.contentTop() - gap - lines.length * lineHeight;
            canvas.save();
            canvas.rotate(angle, px, bottom ? blockTop : blockTop + lines.length * lineHeight);
            for (int j = 0; j < lines.length; j++) {
                canvas.drawText(lines[j], px, blockTop - fm.ascent + j * lineHeight, mTextPaint);
            }
            canvas.restore();
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float[] values, String[] labels) {
        if (labels == null) {
            return;
        }
        useTextOf(axis);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float gap = Utils.convertDpToPixel(LABEL_GAP_DP);
        boolean leftSide = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        mTextPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        // Labels always sit outside the content area, where the real chart can also draw them
        // inside it.
        float x = leftSide ? mViewPortHandler.contentLeft() - gap : mViewPortHandler.contentRight() + gap;
        for (int i = 0; i < values.length; i++) {
            float py = yPixel(axis, values[i]) - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(labels[i], x, py, mTextPaint);
        }
    }

    /** The custom legend entries split into rows no wider than width. */
    private List<List<LegendEntry>> legendRows(float width) {
        List<List<LegendEntry>> rows = new ArrayList<>();
        // Only the entries the legend already holds are laid out, and nothing in this class hands
        // the data sets to the legend; the real chart fills its legend from the data sets unless
        // custom entries are set.
        if (!mLegend.isEnabled() || mLegend.getEntries().isEmpty()) {
            return rows;
        }
        float used = 0f;
        List<LegendEntry> row = null;
        for (LegendEntry entry : mLegend.getEntries()) {
            float w = legendEntryWidth(entry);
            if (row == null || (used + w > width && !row.isEmpty())) {
                row = new ArrayList<>();
                rows.add(row);
                used = 0f;
            }
            row.add(entry);
            used += w;
        }
        return rows;
    }

    private float legendEntryWidth(LegendEntry entry) {
        useTextOf(mLegend);
        float textWidth = entry.label == null ? 0f : mTextPaint.measureText(entry.label);
        // Form size and spacings are fixed dp values here, not the legend's configurable form size
        // and entry spacings used by the real chart.
        return Utils.convertDpToPixel(LEGEND_FORM_DP + LABEL_GAP_DP + LEGEND_ENTRY_GAP_DP) + textWidth;
    }

    private void drawLegend(Canvas canvas, List<List<LegendEntry>> rows) {
        float dp = Utils.convertDpToPixel(1f);
        float lineHeight = lineHeight(mLegend);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        Paint formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int r = 0; r < rows.size(); r++) {
            List<LegendEntry> row = rows.get(r);
            float rowWidth = -LEGEND_ENTRY_GAP_DP * dp;
            for (LegendEntry entry : row) {
                rowWidth += legendEntryWidth(entry);
            }
            float x;
            switch (mLegend.getHorizontalAlignment()) {
                case CENTER:
                    x = (getWidth() - rowWidth) / 2f;
                    break;
                case RIGHT:
                    x = getWidth() - BASE_OFFSET_DP * dp - rowWidth;
                    break;
                default:
                    x = BASE_OFFSET_DP * dp;
                    break;
            }
            // Rows always sit at the bottom of the view, where the real chart also honours
            // vertical alignment and a vertical orientation.
            float rowTop = getHeight() - BASE_OFFSET_DP * dp - (rows.size() - r) * lineHeight;
            float centerY = rowTop + lineHeight / 2f;
            for (LegendEntry entry : row) {
                float width = legendEntryWidth(entry);
                formPaint.setColor(entry.formColor);
                if (entry.form == Legend.LegendForm.LINE) {
                    formPaint.setStyle(Paint.Style.STROKE);
                    formPaint.setStrokeWidth(3f * dp);
                    canvas.drawLine(x, centerY, x + LEGEND_FORM_DP * dp, centerY, formPaint);
                } else {
                    formPaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(x + LEGEND_FORM_DP * dp / 2f, centerY, LEGEND_FORM_DP * dp / 2f, formPaint);
                }
                if (entry.label != null) {
                    useTextOf(mLegend);
                    mTextPaint.setTextAlign(Paint.Align.LEFT);
                    canvas.drawText(entry.label, x + (LEGEND_FORM_DP + LABEL_GAP_DP) * dp, rowTop - fm.ascent, mTextPaint);
                }
                x += width;
            }
        }
    }

    private float xPixel(float x) {
        float[] pt = {x, 0f};
        mLeftAxisTransformer.pointValuesToPixel(pt);
        return pt[0];
    }

    private float yPixel(YAxis axis, float y) {
        float[] pt = {0f, y};
        getTransformer(axis.getAxisDependency()).pointValuesToPixel(pt);
        return pt[1];
    }
}
