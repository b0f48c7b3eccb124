/*
 * Models the entries of a tools list as a sealed type, so a consumer can choose a layout by
 * checking listType. Each subclass holds one UI item and returns a fixed listType from its getter.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.tools

import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.ProfileCyclistYourToolsListType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist.tools.ProfileCyclistAddToolsUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist.tools.ProfileCyclistEditToolsUIItem

sealed class ProfileCyclistYourToolsListItemType {
    abstract val listType: ProfileCyclistYourToolsListType


    /**
     * An existing tool always reports TOOL, and its edit item is read-only after construction.
     */
    class EditToolsUIListItem(val uiitem: ProfileCyclistEditToolsUIItem) : ProfileCyclistYourToolsListItemType() {
        override val listType: ProfileCyclistYourToolsListType
            get() = ProfileCyclistYourToolsListType.TOOL
    }

    /**
     * The add entry always reports ADD_BUTTON, whatever item it holds.
     */
    class AddToolsUIListItem(val uiitem: ProfileCyclistAddToolsUIItem) : ProfileCyclistYourToolsListItemType() {
        override val listType: ProfileCyclistYourToolsListType
            get() = ProfileCyclistYourToolsListType.ADD_BUTTON
    }


}
