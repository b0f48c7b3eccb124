/*
 * Draws a rectangular marker onto a canvas: a bordered background, a coloured strip at the right
 * edge with an optional icon, an optional left icon and up to four text values at fixed fractions
 * of the height. Callers set bitmaps, colours, size and texts through setters, then call paint.
 * paint centres the box on the current origin and draws the parts in a fixed order, so later parts
 * sit on top of earlier ones.
 */
package com.galnenix.bikevo.lib.places.ar_browser.ui.views.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.galnenix.bikevo.lib.places.ar_browser.helpers.ArBrowserUIHelper;

/**
 * Paints a marker as a box (height & width) with icons and text values
 */
public class PaintableBoxMarker extends PaintableObject {
    /**
     * Optional icon centred in the right-hand strip; a null or recycled bitmap is skipped.
     */
    private Bitmap bmpLocation = null;
    /**
     * Icon drawn at the left, above the distance text; also set by the constructor.
     */
    private Bitmap bmpType = null;

    private int colorBackground = Color.WHITE;
    private int colorBackgroundRight = Color.RED;
    private int colorBorder = Color.BLACK;

    private float height = 0;
    private float width = 0;

    /**
     * Each Paint is created the first time its value is drawn and reused afterwards, so its size
     * and colour are fixed from then on.
     */
    private Paint paintName;
    private Paint paintClassification;
    private Paint paintDistance;
    private Paint paintIconLeft;
    private Paint paintIconRight;
    private Paint paintLength;

    private String valName;
    private String valClassification;
    private String valDistance;
    private String valLength;

    /**
     * Only the size and the left icon are taken here; texts, right icon and colours keep their
     * defaults until set.
     */
    public PaintableBoxMarker(float width, float height, Bitmap biconLeft) {
        this.bmpType = biconLeft;
        this.height = height;
        this.width = width;
    }

    public int getColorBackground() {
        return colorBackground;
    }

    public int getColorBackgroundRight() {
        return colorBackgroundRight;
    }

    public int getColorBorder() {
        return colorBorder;
    }

    @Override
    public float getHeight() {
        return height;
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public void paint(@NonNull Canvas canvas) {
        canvas.save();

        // Shifting by half the size centres the box on the caller's origin rather than hanging it
        // from its top-left corner; a 200 by 100 box starts at (x-100, y-50).
        canvas.translate(-width/2, -height/2);
        paintBackground(canvas);

        paintRightIcon(canvas);
        paintValClassification(canvas);
        paintValDistance(canvas);
        paintValLength(canvas);
        paintValName(canvas, TextUtils.isEmpty(valLength));

        canvas.restore();
    }

    private void paintBackground(@NonNull Canvas canvas) {
        // The fill pass runs before the stroke pass, so the border is drawn over the background
        // edges.
        setFill(true);
        setColor(colorBackground);
        paintRect(canvas, x, y, width, height);

        setFill(false);
        setColor(colorBorder);
        paintRect(canvas, x, y, width, height);
    }

    private void paintRightIcon(@NonNull Canvas canvas) {
        // The strip covers the last AR_MARKER_WIDTH_ICON pixels of the box width, over the
        // background just drawn.
        float xPos = width - ArBrowserUIHelper.AR_MARKER_WIDTH_ICON;

        setFill(true);
        setColor(colorBackgroundRight);
        paintRect(canvas, x + xPos, y, ArBrowserUIHelper.AR_MARKER_WIDTH_ICON, height);

        if(bmpLocation != null && !bmpLocation.isRecycled()) {
            if(paintIconRight == null) {
                paintIconRight = new Paint();
                paintIconRight.setTextSize(ArBrowserUIHelper.AR_MARKER_FONT_DISTANCE_SIZE);
                paintIconRight.setAntiAlias(true);
                paintIconRight.setColor(Color.GRAY);
                paintIconRight.setStyle(Paint.Style.STROKE);
            }

            // Halving the spare width centres the bitmap in the strip; a 40-wide strip and a
            // 30-wide bitmap give an offset of 5, leaving 5 on each side.
            int xConst = (ArBrowserUIHelper.AR_MARKER_WIDTH_ICON - bmpLocation.getWidth())/2;
            canvas.drawBitmap(bmpLocation, (x + xPos) + xConst, (height - bmpLocation.getHeight())/2, paintIconRight);
        }
    }

    private void paintValDistance(@NonNull Canvas canvas) {
        // The left margin scales with the box: a width of 200 gives 10, and the cast truncates, so
        // widths below 20 give 0.
        int marginRight = (int) (width/20);

        if(bmpType != null && !bmpType.isRecycled()) {
            if(paintIconLeft == null) {
                paintIconLeft = new Paint();
                paintIconLeft.setTextSize(ArBrowserUIHelper.AR_MARKER_FONT_DISTANCE_SIZE);
                paintIconLeft.setAntiAlias(true);
                paintIconLeft.setColor(Color.GRAY);
                paintIconLeft.setStyle(Paint.Style.STROKE);
            }

            // The icon top sits a quarter of the way down, above the distance text at 85% of the
            // height.
            canvas.drawBitmap(bmpType, x + marginRight, y + (int) (height*0.25), paintIconLeft);
        }

        if(!TextUtils.isEmpty(valDistance)) {
            if(paintDistance == null) {
                paintDistance = new Paint();
                paintDistance.setTextSize(ArBrowserUIHelper.AR_MARKER_FONT_DISTANCE_SIZE);
                paintDistance.setAntiAlias(true);
                paintDistance.setColor(Color.GRAY);
                paintDistance.setStyle(Paint.Style.STROKE);
            }

            // Distance text uses fixed bounds from ArBrowserUIHelper rather than bounds derived
            // from the box size.
            String txt = ArBrowserUIHelper.getTextForPaint(paintDistance, valDistance, ArBrowserUIHelper.AR_MARKER_FONT_DISTANCE_WIDTH, ArBrowserUIHelper.AR_MARKER_FONT_DISTANCE_HEIGHT);
            canvas.drawText(txt, 0, txt.length(), x + marginRight, y + (int) (height*0.85), paintDistance);
        }
    }

    private void paintValLength(@NonNull Canvas canvas) {
        if(!TextUtils.isEmpty(valLength)) {
            if(paintLength == null) {
                paintLength = new Paint();
                paintLength.setTextSize(ArBrowserUIHelper.AR_MARKER_FONT_LENGTH_SIZE);
                paintLength.setAntiAlias(true);
                paintLength.setColor(Color.GRAY);
                paintLength.setStyle(Paint.Style.STROKE);
            }

            // The text gets half the box width and a third of its height as bounds and starts a
            // quarter of the width in; a 200 by 100 box gives bounds of 100 by 33 starting at
            // x+50.
            int w = (int) (width/2);
            int h = (int) (height/3);

            String txt = ArBrowserUIHelper.getTextForPaint(paintLength, valLength, w, h);
            // Baselines run name at 35%, classification at 60%, length at 75% and distance at 85%
            // of the height, so a height of 100 places them at 35, 60, 75 and 85.
            canvas.drawText(txt, 0, txt.length(), x + (w/2), y + (int) (height*0.75), paintLength);
        }
    }

    private void paintValClassification(@NonNull Canvas canvas) {
        if(!TextUtils.isEmpty(valClassification)) {
            if(paintClassification == null) {
                paintClassification = new Paint();
                paintClassification.setTextSize(ArBrowserUIHelper.AR_MARKER_FONT_LENGTH_SIZE);
                paintClassification.setAntiAlias(true);
                paintClassification.setColor(Color.GRAY);
                paintClassification.setStyle(Paint.Style.STROKE);
            }

            int w = (int) (width/2);
            int h = (int) (height/3);

            String txt = ArBrowserUIHelper.getTextForPaint(paintClassification, valClassification, w, h);
            canvas.drawText(txt, 0, txt.length(), x + (w/2), y + (int) (height*0.6), paintClassification);
        }
    }

    private void paintValName(@NonNull Canvas canvas, boolean isValLengthEmpty) {
        if(!TextUtils.isEmpty(valName)) {
            if(paintName == null) {
                paintName = new Paint();
                paintName.setTextSize(ArBrowserUIHelper.AR_MARKER_FONT_TITLE_SIZE);
                paintName.setAntiAlias(true);
                paintName.setColor(Color.BLACK);
                paintName.setStyle(Paint.Style.STROKE);
            }

            int w = (int) (width/2);
            int h = (int) (height/3);

            String txt = ArBrowserUIHelper.getTextForPaint(paintName, valName, w, h);
            canvas.drawText(txt, 0, txt.length(), x + (w/2), y + (int) (height*0.35), paintName);
        }
    }

    /**
     * Only a reference is kept; if the bitmap is later recycled, the strip is painted without an
     * icon.
     */
    public void setBmpLocation(Bitmap bicon) {
        this.bmpLocation = bicon;
    }

    public void setBmpType(Bitmap biconLeft) {
        this.bmpType = biconLeft;
    }

    public void setColorBackground(int colorBackground) {
        this.colorBackground = colorBackground;
    }

    public void setColorBackgroundRight(int colorBackgroundRight) {
        this.colorBackgroundRight = colorBackgroundRight;
    }

    public void setColorBorder(int colorBorder) {
        this.colorBorder = colorBorder;
    }

    /**
     * A new size takes effect at the next paint call and moves every row and text bound computed
     * from the box size.
     */
    public void setHeight(float height) {
        this.height = height;
    }

    public void setValClassification(String valClassification) {
        this.valClassification = valClassification;
    }

    public void setValDistance(String valDistance) {
        this.valDistance = valDistance;
    }

    public void setValLength(String valLength) {
        this.valLength = valLength;
    }

    public void setValName(String valName) {
        this.valName = valName;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
