/*
 * Holds four string resource ids and a start and end time, as Long values, for the
 * all-sessions-associated view.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem

import androidx.annotation.StringRes

data class GarminConnectAllSessionAssociated
    (@StringRes val dateString: Int,
     @StringRes val titleTextResId: Int,
     @StringRes val descriptionTextResId: Int,
     @StringRes val buttonConfirmTextResId: Int,
     val startingDate: Long,
     val endingDate: Long)
