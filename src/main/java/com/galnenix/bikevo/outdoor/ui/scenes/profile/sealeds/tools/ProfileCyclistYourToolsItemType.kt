/*
 * Wraps a tools container UI item in a sealed type whose type property lets a list tell its
 * entries apart.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.tools

import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.tools.ProfileCyclistYourToolsType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.tools.ProfileCyclistYourToolsContainerUIItem

sealed class ProfileCyclistYourToolsItemType {
    abstract val type: ProfileCyclistYourToolsType


    /**
     * uiitem is a var, so the wrapped item can be replaced while the reported type stays TOOL.
     */
    class ToolUIItem(var uiitem: ProfileCyclistYourToolsContainerUIItem) : ProfileCyclistYourToolsItemType() {
        override val type: ProfileCyclistYourToolsType
            get() = ProfileCyclistYourToolsType.TOOL
    }

}
