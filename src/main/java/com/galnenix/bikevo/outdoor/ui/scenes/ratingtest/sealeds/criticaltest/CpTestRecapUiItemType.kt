/*
 * Describes each row of a test recap list as a sealed set of subclasses, each of which passes one
 * fixed CpTestRecapType tag to the base class. Code that receives a mixed list can read that tag
 * to pick a row layout, while the subclass fields carry the string, drawable and text values the
 * row displays.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.sealeds.criticaltest

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Each of the nine subclasses passes a different tag, so a tag value identifies exactly one
 * subclass.
 */
sealed class CpTestRecapUiItemType(val type: CpTestRecapType) {

    data class Header(
        @StringRes val titleResId: Int,
        val username: String,
        val cyclistType: String?
    ) : CpTestRecapUiItemType(CpTestRecapType.HEADER)

    data class Alert(
        @StringRes val descriptionResId:Int
    ) : CpTestRecapUiItemType(CpTestRecapType.ALERT)

    data class Description(
        @StringRes val descriptionResId:Int
    ) : CpTestRecapUiItemType(CpTestRecapType.DESCRIPTION)

    /**
     * ButtonOutlined and ButtonLight have identical fields and differ only in their tag;
     * buttonType distinguishes buttons by action.
     */
    data class ButtonOutlined(
        @StringRes val textResId:Int,
        val buttonType: CpTestRecapButtonType
    ) : CpTestRecapUiItemType(CpTestRecapType.BUTTON_OUTLINED)

    data class ButtonLight(
        @StringRes val textResId:Int,
        val buttonType: CpTestRecapButtonType
    ) : CpTestRecapUiItemType(CpTestRecapType.BUTTON_LIGHT)

    data class Sensor(
        val valueSensor: String,
        @DrawableRes val iconResId: Int,
        @StringRes val unitResId: Int,
    ) : CpTestRecapUiItemType(CpTestRecapType.SENSOR)

    object Separator : CpTestRecapUiItemType(CpTestRecapType.SEPARATOR)

    data class Title(
        @StringRes val titleResId: Int
    ) : CpTestRecapUiItemType(CpTestRecapType.TITLE)

    data class TitleSensor(
        @StringRes val titleResId: Int
    ) : CpTestRecapUiItemType(CpTestRecapType.TITLE_SENSOR)


    enum class CpTestRecapType {
        HEADER, ALERT, DESCRIPTION, BUTTON_OUTLINED, BUTTON_LIGHT, SENSOR, SEPARATOR, TITLE, TITLE_SENSOR
    }

    enum class CpTestRecapButtonType {
        REPEAT_TEST,
        GO_TO_PLAN,
        DOWNLOAD_RESULT
    }
}
