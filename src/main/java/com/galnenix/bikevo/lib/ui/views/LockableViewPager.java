/*
 * ViewPager that never lets the user drag between pages. Both touch hooks return false, so swipes
 * never reach the pager's own handling, whatever scrollEnabled says. The flag, off by default,
 * only changes what canScrollHorizontally reports to other views.
 */
package com.galnenix.bikevo.lib.ui.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class LockableViewPager extends ViewPager {

    private boolean scrollEnabled = false;

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Reports horizontal scrollability only when the flag is on and the pager itself could
        // scroll that way.
        return this.scrollEnabled && super.canScrollHorizontally(direction);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        return false;
    }
}
