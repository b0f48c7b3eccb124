/*
 * Row kinds of the wiki list; their ordinals serve as adapter view types.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.wiki

enum class BikevoMenuWikiType {
    ITEM
}
