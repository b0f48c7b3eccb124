/*
 * Pairs a file type's string id with its description for display.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems

data class FileTypeUiItem(
    val id: String,
    val description: String
)
