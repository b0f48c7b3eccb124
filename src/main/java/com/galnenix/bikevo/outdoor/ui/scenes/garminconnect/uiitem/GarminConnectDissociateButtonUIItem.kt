/*
 * Pairs two string resource ids, a title and a next title, for the dissociate button.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem

import androidx.annotation.StringRes

data class GarminConnectDissociateButtonUIItem
    (
        @StringRes val titleTextResId: Int,
        @StringRes val titleTextNextResId: Int
    )
