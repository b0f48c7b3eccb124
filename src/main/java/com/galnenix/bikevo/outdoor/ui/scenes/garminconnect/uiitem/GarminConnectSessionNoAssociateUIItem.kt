/*
 * Groups five Int text resource ids for a title, a description and three further labels.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem

data class GarminConnectSessionNoAssociateUIItem(
    val titleTextResId: Int,
    val descriptionTextResId: Int,
    val changeIdeaTextResId: Int,
    val associateHereButtonTextResId: Int,
    val continueAssociateTextResId: Int
)
