/*
 * Tools item kinds; TOOL is the only constant.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.tools

enum class ProfileCyclistYourToolsType {
    TOOL,
}
