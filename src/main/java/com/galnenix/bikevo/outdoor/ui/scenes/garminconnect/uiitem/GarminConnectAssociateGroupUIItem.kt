package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem

import androidx.annotation.StringRes

/**
 * Model for the view that you need to split your steps based on the account that you have
 * when you need to connect the devices
 */
data class GarminConnectAssociateGroupUIItem(
    @StringRes val titleNoAssociateTextResId: Int,
    @StringRes val titleAssociateTextResId: Int
)
