/*
 * A titled container row groups content fields, each holding its item type, title and hint
 * resources, a text value that defaults to empty, and a mutable error flag.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.PhysicalDataItemType

sealed class PhysicalDataTypes {
    data class ContainterFieldUiItem(
        val titleResId: Int,
        val itemsList: List<ContentFieldUiItem>,
    ) : PhysicalDataTypes()

    data class ContentFieldUiItem(
        val phisicalDataItemType: PhysicalDataItemType,
        val titleResId: Int,
        val hintResId: Int,
        val value: String = "",
        var error: Boolean
    ) : PhysicalDataTypes()
}
