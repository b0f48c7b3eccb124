/*
 * Wraps a list of QPYearsBicyclerUIItem chips as one item.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling

data class QPYearsBicyclerChipUIItem(val chips: List<QPYearsBicyclerUIItem>)
