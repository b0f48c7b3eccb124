package com.galnenix.bikevo.lib.commons.helpers;

import android.content.Context;

/**
 * Looks up resource ids by name at runtime, for resources not referenced through R.
 */
@SuppressWarnings("unused")
public class ResourceHelper {

    /**
     * Get the integer representing the resource ID.
     * @param context Context.
     * @param resId Name of the resource.
     * @param resType Type of the resource (drawable, anim etc..).
     *
     * @return the integer representing the resource ID. 0 if something goes wrong.
     */
    public static int getResourceId(final Context context, final String resId, final String resType) {
        // Stays 0 when getIdentifier finds no match or throws, so callers must treat 0 as not
        // found.
        int id = 0;
        try {
            id = context.getResources().getIdentifier(resId, resType, context.getPackageName());
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        return id;
    }
}
