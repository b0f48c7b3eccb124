/*
 * Holds one RPM input field's string resource ids and IME options, plus its mutable entered text
 * and error flag.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.rpmprefield

data class SetSeasonRpmPreFieldRpmUIItem (
    val titleTextResId: Int,
    val hintRpmResId: Int,
    var valueField: String? = null,
    val descriptionTextResId : Int,
    val imeOptions : Int,
    var isError: Boolean,
    val textErrorResId: Int
)
