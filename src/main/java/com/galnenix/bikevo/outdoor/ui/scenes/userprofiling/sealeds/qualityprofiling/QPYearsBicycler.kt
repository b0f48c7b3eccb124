/*
 * Pairs a header with years-cycling chip content under one sealed type, so both can be handled by
 * matching on the variant.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.sealeds.qualityprofiling

import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingHeaderUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPYearsBicyclerChipUIItem

sealed class QPYearsBicycler {
    class Header(val header: UserProfilingHeaderUiItem) : QPYearsBicycler()
    class Content(val content: QPYearsBicyclerChipUIItem) : QPYearsBicycler()
}
