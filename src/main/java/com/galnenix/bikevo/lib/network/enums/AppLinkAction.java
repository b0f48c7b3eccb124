/*
 * Android lint annotation that limits annotated strings to the single app-link action value, with
 * source-only retention.
 */
package com.galnenix.bikevo.lib.network.enums;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({AppLinkAction.OPEN_SECTION
})
@Retention(RetentionPolicy.SOURCE)
public @interface AppLinkAction {
    public static final String OPEN_SECTION = "open-section";
}
