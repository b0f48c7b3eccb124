package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem

import androidx.annotation.StringRes

/**
 * Model for the view shown once the association is complete
 */
data class GarminConnectAssociationCompleteUIItem(
    @StringRes val titleTextResId: Int,
    @StringRes val descriptionTextResId: Int,
    @StringRes val buttonConfirmTextResId: Int
)
