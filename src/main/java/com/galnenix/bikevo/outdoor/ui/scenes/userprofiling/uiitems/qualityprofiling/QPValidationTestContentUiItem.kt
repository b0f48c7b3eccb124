/*
 * Bundles the resource IDs for two validation test entries, each an icon drawable, a time string
 * and a description string.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * All six IDs are read-only, so two items are equal exactly when every ID matches.
 */
data class QPValidationTestContentUiItem (@DrawableRes val firstIconResId: Int,
                                              @StringRes val firstTimeResId: Int,
                                              @StringRes val firstDescResid: Int,
                                              @DrawableRes val secondIconResId: Int,
                                              @StringRes val secondTimeResId: Int,
                                              @StringRes val secondDescResId: Int)
