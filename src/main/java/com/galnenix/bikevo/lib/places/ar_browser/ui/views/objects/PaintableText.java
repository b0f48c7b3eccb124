/*
 * Draws a text label centered on the origin, optionally over a black box with a white outline. set
 * measures the label once, padding 4 px left and right and 2 px above and below, and paint reuses
 * those sizes both for the box and to place the text.
 */
package com.galnenix.bikevo.lib.places.ar_browser.ui.views.objects;

import android.graphics.Canvas;
import android.graphics.Color;

public class PaintableText extends PaintableObject {

    private CharSequence text = null;
    private int color = 0;
    private int size = 0;
    private float width = 0;
    private float height = 0;
    private boolean bg = false;

    public PaintableText(CharSequence text, int color, int size, boolean bg) {
        set(text, color, size, bg);
    }

    public void set(CharSequence text, int color, int size, boolean bg) {
        if (text == null) {
            throw new NullPointerException();
        }
        this.text = text;
        this.bg = bg;
        this.color = color;
        this.size = size;
        // Example: text measuring 50 px wide gives a width of 50 + 2 * 4 = 58.
        this.width = getTextWidth(text, 0, text.length()) + PaintableText.WIDTH_PAD * 2.0F;
        this.height = getTextAsc() + getTextDesc() + PaintableText.HEIGHT_PAD
                * 2.0F;
    }

    @Override
    public void paint(Canvas canvas) {
        if (canvas == null || text == null) {
            throw new NullPointerException();
        }
        setColor(color);
        setFontSize(size);
        if (bg) {
            canvas.save();
            canvas.translate(-width / 2.0F, -height
                    / 2.0F);
            // The box is filled in black and then outlined in white inside the translated frame.
            // The label color is set again afterwards because these calls change the same paint
            // settings the text uses.
            setColor(Color.rgb(0, 0, 0));
            setFill(true);
            paintRect(canvas, x, y, width, height);
            setColor(Color.rgb(255, 255, 255));
            setFill(false);
            paintRect(canvas, x, y, width, height);
            canvas.restore();
            setColor(color);
        }
        // Placing the baseline at ascent plus padding minus half the height, and the left edge at
        // padding minus half the width, puts the text inside the same centered box.
        paintText(canvas, WIDTH_PAD - width / 2.0F, getTextAsc()
                + HEIGHT_PAD - height
                / 2.0F, text, 0, text.length());
    }

    private static final float WIDTH_PAD = 4f;
    private static final float HEIGHT_PAD = 2f;

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public float getHeight() {
        return height;
    }


}
