/*
 * Models the two kinds of row in the lifestyle habits list, a text field and a list of diet chips,
 * so a `when` over this sealed type covers every row kind.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStyleDietChipType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStyleYourHabitsTextFieldItemType

sealed class ProfileLifeStyleYourHabitsItems {
    data class YourHabitsTextFieldUiItem(
        val fieldType: ProfileLifeStyleYourHabitsTextFieldItemType,
        var titleResId: Int,
        var content: String,
        var hintResId: Int,
        val imeOptions: Int
        ): ProfileLifeStyleYourHabitsItems()

    data class YourHabitsChipListItemDietsUiItem(
        val id: String,
        val titleResId: Int,
        var list: MutableList<YoutHabitsChipItemDietUiItem>
        ): ProfileLifeStyleYourHabitsItems()

    /**
     * This class does not extend the sealed type, so it never forms a row itself and appears only
     * inside a chip list's `list`. `checked` is a var, so a toggle changes the chip in place.
     */
    data class YoutHabitsChipItemDietUiItem(
        val id: ProfileLifeStyleDietChipType,
        val titleResId: Int,
        var checked: Boolean
        )
}
