/*
 * Draws a bitmap centered on the object's x, y position. set stores a filtered copy scaled to the
 * requested size, and getWidth and getHeight read that copy, so paint can shift by half its size
 * before drawing.
 */
package com.galnenix.bikevo.lib.places.ar_browser.ui.views.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class PaintableIcon extends PaintableObject {

    private Bitmap bitmap = null;



    public PaintableIcon(Bitmap bitmap, int width, int height) {
        set(bitmap, width, height);
    }

    public void set(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            throw new NullPointerException();
        }
        this.bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    @Override
    public void paint(Canvas canvas) {
        if (canvas == null || bitmap == null) {
            throw new NullPointerException();
        }
        canvas.save();
        // Shifting by half the scaled size makes x, y the icon's center rather than its top-left
        // corner; restore then undoes the shift for whatever is drawn next.
        canvas.translate(-getWidth() / 2.0F,
                -getHeight() / 2.0F);
        paintBitmap(canvas, bitmap, x, y);
        canvas.restore();
    }

    @Override
    public float getWidth() {
        return bitmap.getWidth();
    }

    @Override
    public float getHeight() {
        return bitmap.getHeight();
    }


}
