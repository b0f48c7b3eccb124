/*
 * Tags a tool entry field as either BRAND or MODEL.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.tools

enum class ProfileCyclistYourToolsToolType {
    BRAND,
    MODEL
}
