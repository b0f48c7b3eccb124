/*
 * Shows text turned a quarter turn counter-clockwise in portrait and as an ordinary text view in
 * landscape. ArBrowserUIHelper supplies the orientation on every measure and draw, so onMeasure
 * and onDraw must agree on which axes are swapped.
 */
package com.galnenix.bikevo.lib.places.ar_browser.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.galnenix.bikevo.lib.places.ar_browser.helpers.ArBrowserUIHelper;

/**
 * TextView widget rotates text -90° (Portrait orientation) or 0° (Landscape orientation),
 * so that text should be placed horizontally (Landscape orientation) to make it vertical (Portrait orientation)
 */
public class VerticalTextView extends AppCompatTextView {
    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Orientation is read on each pass, so a rotation takes effect at the next layout without
        // recreating the view.
        boolean isOrientationLandscape = ArBrowserUIHelper.isOrientationLandscape(getContext());

        // In portrait the measure specs and the resulting dimensions are swapped
        int finalW = isOrientationLandscape ? heightMeasureSpec : widthMeasureSpec;
        int finalWidthSpec = isOrientationLandscape ? widthMeasureSpec : heightMeasureSpec;

        // In landscape both specs reach the superclass unchanged; in portrait the text is laid out
        // as if the view were lying on its side.
        super.onMeasure(finalWidthSpec, finalW);
        int finalH = isOrientationLandscape ? getMeasuredHeight() : getMeasuredWidth();
        int finalWidth = isOrientationLandscape ? getMeasuredWidth() : getMeasuredHeight();
        setMeasuredDimension(finalWidth, finalH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ArBrowserUIHelper.isOrientationPortrait(getContext())) {
            // Colour and drawable state are set by hand because the layout is drawn directly
            // rather than through super.onDraw.
            TextPaint textPaint = this.getPaint();
            textPaint.setColor(getCurrentTextColor());
            textPaint.drawableState = getDrawableState();

            canvas.save();
            // Moving the origin to the bottom-left corner and then rotating -90° makes the text
            // run upward from the bottom edge; the padding offset then applies in the rotated
            // frame.
            canvas.translate(0, getHeight());
            canvas.rotate(-90);

            canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
            this.getLayout().draw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
