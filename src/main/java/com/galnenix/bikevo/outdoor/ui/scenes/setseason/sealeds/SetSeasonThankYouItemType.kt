/*
 * Wraps a thank-you page item in the sealed SetSeasonThankYouItemType; ItemUIItem answers the
 * abstract type with the constant SetSeasonThankYouPageType.ITEM, returned by its getter on each
 * read.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds

import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonThankYouPageType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.thankyoupage.SetSeasonThankYouPageItemUIItem

sealed class SetSeasonThankYouItemType {
    class ItemUIItem(val uiitem : SetSeasonThankYouPageItemUIItem) : SetSeasonThankYouItemType() {
        override val type: SetSeasonThankYouPageType
            get() = SetSeasonThankYouPageType.ITEM
    }

    abstract val type: SetSeasonThankYouPageType
}
