package com.galnenix.bikevo.lib.ui.helpers;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Device and screen facts the layouts depend on.
 */
public final class UiHelper {

    private UiHelper() {
    }

    /**
     * A tablet is a large or extra-large screen.
     */
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
