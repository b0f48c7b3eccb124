/*
 * Pairs two Int resource IDs, one for a header's title text and one for its description text.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems

data class SetSeasonHeaderUIItem(val titleTextResId: Int, val descriptionTextResId: Int) {
}
