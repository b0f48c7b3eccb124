// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no Maven registry serves.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * The chart's content area, its horizontal zoom and how far it is panned. The pan is kept as the
 * fraction of the zoomed width scrolled past, so it survives a change of size.
 */
public class ViewPortHandler {

    private final RectF mContentRect = new RectF();
    private float mMinScaleX = 1f;
    private float mScaleX = 1f;
    private float mOffsetFraction = 0f;

    public void restrainViewPort(float left, float top, float right, float bottom) {
        mContentRect.set(left, top, Math.max(left, right), Math.max(top, bottom));
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    /** Zoom factors below 1 mean no zoom. */
    public void setMinimumScaleX(float minScaleX) {
        mMinScaleX = Math.max(1f, minScaleX);
        mScaleX = Math.max(mScaleX, mMinScaleX);
        clampOffset();
    }

    public float getScaleX() {
        return mScaleX;
    }

    public float getTransX() {
        return -mOffsetFraction * contentWidth() * mScaleX;
    }

    /** Moves the content by dx pixels, not past either end of the data. */
    public void translateX(float dx) {
        float zoomedWidth = contentWidth() * mScaleX;
        if (zoomedWidth <= 0f) {
            return;
        }
        mOffsetFraction -= dx / zoomedWidth;
        clampOffset();
    }

    /** First visible part of the x range, from 0 (start) to 1. */
    public float getVisibleStartFraction() {
        return mOffsetFraction;
    }

    public float getVisibleEndFraction() {
        return mOffsetFraction + 1f / mScaleX;
    }

    public boolean isInBoundsLeft(float x) {
        return x + 1f >= mContentRect.left;
    }

    public boolean isInBoundsRight(float x) {
        return x - 1f <= mContentRect.right;
    }

    private void clampOffset() {
        mOffsetFraction = Math.max(0f, Math.min(mOffsetFraction, 1f - 1f / mScaleX));
    }
}
