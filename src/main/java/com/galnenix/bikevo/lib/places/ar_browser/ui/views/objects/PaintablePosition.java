/*
 * Wraps another object and draws it under a translate, rotate and scale that are undone
 * afterwards, so the wrapped object draws about its own origin.
 */
package com.galnenix.bikevo.lib.places.ar_browser.ui.views.objects;

import android.graphics.Canvas;

/**
 * Draws another object at a point of the canvas, turned by a rotation in degrees (clockwise) and
 * scaled.
 */
public class PaintablePosition extends PaintableObject {

    private PaintableObject obj;
    private float rotation;
    private float scale;

    public PaintablePosition(PaintableObject obj, float x, float y, float rotation, float scale) {
        set(obj, x, y, rotation, scale);
    }

    /**
     * A null object is rejected here, and the constructor goes through this method, so obj is
     * never null once constructed.
     */
    public void set(PaintableObject obj, float x, float y, float rotation, float scale) {
        if (obj == null) {
            throw new NullPointerException();
        }
        this.obj = obj;
        this.x = x;
        this.y = y;
        this.rotation = rotation;
        this.scale = scale;
    }

    @Override
    public void paint(Canvas canvas) {
        if (canvas == null) {
            throw new NullPointerException();
        }
        canvas.save();
        // This order puts the rotation and scale about (x,y): with rotation 90 and scale 2, a
        // local point (1,0) is drawn at (x, y+2).
        canvas.translate(x, y);
        canvas.rotate(rotation);
        canvas.scale(scale, scale);
        obj.paint(canvas);
        canvas.restore();
    }

    @Override
    public float getWidth() {
        // Rotation is ignored here: a 10 by 4 object at scale 2 reports 20 by 8 even when turned
        // 90 degrees.
        return obj.getWidth() * scale;
    }

    @Override
    public float getHeight() {
        return obj.getHeight() * scale;
    }
}
