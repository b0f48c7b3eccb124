/*
 * Describes one thank-you page entry whose title is literal text; dateTestResId defaults to null
 * and isTest to false.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.thankyoupage

data class SetSeasonThankYouPageItemUIItem(
        val titleText: String,
        val iconResId: Int,
        val descriptionTextResId: Int,
        val dateTestResId: Int? = null,
        val isTest: Boolean = false
)
