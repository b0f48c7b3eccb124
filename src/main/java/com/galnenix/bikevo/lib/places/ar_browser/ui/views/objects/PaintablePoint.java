/*
 * A 4 px dot whose colour and fill are held in fields and pushed to its Paint only when it is
 * painted.
 */
package com.galnenix.bikevo.lib.places.ar_browser.ui.views.objects;

import android.graphics.Canvas;

/**
 * A dot of one colour, filled or as a ring, centred on its position.
 */
public class PaintablePoint extends PaintableObject {

    private static final float RADIUS = 2f;

    private int color;
    private boolean fill;

    public PaintablePoint(int color, boolean fill) {
        set(color, fill);
    }

    /**
     * Only stores the values; the Paint picks them up on the next paint call.
     */
    public void set(int color, boolean fill) {
        this.color = color;
        this.fill = fill;
    }

    @Override
    public void paint(Canvas canvas) {
        setFill(fill);
        setColor(color);
        paintCircle(canvas, x, y, RADIUS);
    }

    @Override
    public float getWidth() {
        return RADIUS * 2f;
    }

    @Override
    public float getHeight() {
        return RADIUS * 2f;
    }
}
