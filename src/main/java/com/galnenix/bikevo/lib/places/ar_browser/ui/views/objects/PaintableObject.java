/*
 * Base for drawable AR items. Each object owns one anti-aliased Paint that starts as a 2 px stroke
 * with 16 px text. Subclasses change its style and colour through the setters before calling the
 * draw helpers, and every helper hands that same Paint to the Canvas.
 */
package com.galnenix.bikevo.lib.places.ar_browser.ui.views.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Something the AR view draws, with one Paint whose colour, fill and font the drawing helpers
 * use. x and y are where the object draws itself; the objects centre themselves on them.
 */
public abstract class PaintableObject {

    protected float x = 0f;
    protected float y = 0f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected PaintableObject() {
        paint.setTextSize(16f);
        paint.setStrokeWidth(2f);
        paint.setStyle(Paint.Style.STROKE);
    }

    public abstract void paint(Canvas canvas);

    public abstract float getWidth();

    public abstract float getHeight();

    public void setFill(boolean fill) {
        paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setFontSize(float size) {
        paint.setTextSize(size);
    }

    public float getTextWidth(CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }

    /**
     * Paint.ascent is negative above the baseline, so it is negated to give a positive height;
     * adding getTextDesc gives the full line height.
     */
    public float getTextAsc() {
        return -paint.ascent();
    }

    public float getTextDesc() {
        return paint.descent();
    }

    public void paintRect(Canvas canvas, float left, float top, float width, float height) {
        // Width and height are turned into right and bottom edges: left 10, top 5, width 20 and
        // height 8 draw the rectangle from (10,5) to (30,13).
        canvas.drawRect(left, top, left + width, top + height, paint);
    }

    public void paintCircle(Canvas canvas, float x, float y, float radius) {
        canvas.drawCircle(x, y, radius, paint);
    }

    public void paintBitmap(Canvas canvas, Bitmap bitmap, float left, float top) {
        canvas.drawBitmap(bitmap, left, top, paint);
    }

    /**
     * Here y is the text baseline, as for Canvas.drawText, and start to end selects the characters
     * drawn.
     */
    public void paintText(Canvas canvas, float x, float y, CharSequence text, int start, int end) {
        canvas.drawText(text, start, end, x, y, paint);
    }
}
