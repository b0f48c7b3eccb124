package com.galnenix.bikevo.lib.user.helpers;

import android.view.View;
import android.view.ViewGroup;

/**
 * Applies wrap_content again after children were added or removed at run time: the views are
 * measured anew and a new layout pass is requested.
 */
public final class LayoutWrapContentUpdater {

    private LayoutWrapContentUpdater() {
    }

    /**
     * With includeChildren, every descendant ViewGroup is updated first, so nested containers grow
     * before their parent is measured.
     */
    public static void wrapContentAgain(ViewGroup subTreeRoot, boolean includeChildren) {
        if (subTreeRoot == null) {
            return;
        }
        if (includeChildren) {
            for (int i = 0; i < subTreeRoot.getChildCount(); i++) {
                View child = subTreeRoot.getChildAt(i);
                if (child instanceof ViewGroup) {
                    wrapContentAgain((ViewGroup) child, true);
                }
            }
        }
        int width = subTreeRoot.getWidth() > 0
                ? View.MeasureSpec.makeMeasureSpec(subTreeRoot.getWidth(), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        subTreeRoot.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        subTreeRoot.requestLayout();
    }
}
