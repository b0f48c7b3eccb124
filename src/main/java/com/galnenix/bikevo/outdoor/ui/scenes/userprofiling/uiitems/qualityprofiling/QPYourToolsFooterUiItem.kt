/*
 * Wraps the string resource id of a footer's text.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling

import androidx.annotation.StringRes

data class QPYourToolsFooterUiItem(@StringRes val textResId: Int)
