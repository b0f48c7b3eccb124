package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.uiitem.wiki

import androidx.annotation.StringRes
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.wiki.BikevoMenuWikiItemsType

/**
 * --------------------------
 [BikevoMenuWikiUIItem] data class used by [BikevoMenuWikiItemViewHolder].
 *
 * @param type : [BikevoMenuWikiItemsType]. Indicates the item type.
 * @param titleTextResId : [Int]. Resource id of the view title.
 */
data class BikevoMenuWikiUIItem(val type: BikevoMenuWikiItemsType,
                                @StringRes val titleTextResId: Int)
