// Stand-in for io.apptik.widget.MultiSlider (the range slider of the segment filters screen),
// because that library is not served by any registry: a plain view holding a range and thumbs
// whose values stay inside it, telling a listener when a thumb's value changes, and drawing the
// track with its thumbs. Only the members the project calls.
package io.apptik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MultiSlider extends View {

    public interface OnThumbValueChangeListener {
        void onValueChanged(MultiSlider multiSlider, Thumb thumb, int thumbIndex, int value);
    }

    /** One handle of the slider; its value is kept between the slider's min and max. */
    public class Thumb {
        private int value;

        public int getValue() {
            return value;
        }

        public void setValue(int newValue) {
            int clamped = Math.max(min, Math.min(max, newValue));
            if (clamped != value) {
                value = clamped;
                invalidate();
                if (listener != null) {
                    listener.onValueChanged(MultiSlider.this, this, thumbs.indexOf(this), value);
                }
            }
        }
    }

    private final List<Thumb> thumbs = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int min = 0;
    private int max = 100;
    private OnThumbValueChangeListener listener;

    public MultiSlider(Context context) {
        super(context);
    }

    public MultiSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The thumb at this index, made (at the slider's min) the first time it is asked for. */
    public Thumb getThumb(int index) {
        while (thumbs.size() <= index) {
            Thumb thumb = new Thumb();
            thumb.value = min;
            thumbs.add(thumb);
        }
        return thumbs.get(index);
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    /** With extendMaxForThumbs a thumb above the new max is brought down to it. */
    public void setMax(int max, boolean extendMaxForThumbs) {
        this.max = max;
        if (extendMaxForThumbs) {
            for (Thumb thumb : thumbs) thumb.setValue(thumb.value);
        }
        invalidate();
    }

    /** With extendMinForThumbs a thumb below the new min is brought up to it. */
    public void setMin(int min, boolean extendMinForThumbs) {
        this.min = min;
        if (extendMinForThumbs) {
            for (Thumb thumb : thumbs) thumb.setValue(thumb.value);
        }
        invalidate();
    }

    public void setOnThumbValueChangeListener(OnThumbValueChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 3f;
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        float middle = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(radius / 2f);
        canvas.drawLine(left, middle, right, middle, paint);
        paint.setColor(Color.DKGRAY);
        for (Thumb thumb : thumbs) {
            float x = max > min ? left + (right - left) * (thumb.value - min) / (float) (max - min) : left;
            canvas.drawCircle(x, middle, radius, paint);
        }
    }
}
