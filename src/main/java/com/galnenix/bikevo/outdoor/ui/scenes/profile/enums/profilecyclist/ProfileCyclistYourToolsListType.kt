/*
 * Distinguishes tool rows from the add-button row in the tools list.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist

enum class ProfileCyclistYourToolsListType {
    TOOL,
    ADD_BUTTON
}
