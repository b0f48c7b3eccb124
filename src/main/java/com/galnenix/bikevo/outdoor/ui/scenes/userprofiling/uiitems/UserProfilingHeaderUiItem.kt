/*
 * Holds string resource ids for a profiling header; the description id may be null.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems

data class UserProfilingHeaderUiItem(
    val tagTextResId: Int,
    val titleTextResId: Int,
    val descriptionTextResId: Int?
)
