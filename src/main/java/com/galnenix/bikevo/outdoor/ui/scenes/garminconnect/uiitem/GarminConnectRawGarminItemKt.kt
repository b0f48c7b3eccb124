/*
 * Turns a raw Garmin item into either a list row or a detailed workout item, and each copies only
 * some of its fields.
 */
@file:JvmName("GarminConnectRawGarminItemKt")

package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem

import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.sealded.GarminConnectItems

/**
 * Only id and number carry over. The row starts unchecked, unassociated and unclickable, with no
 * session and empty date strings, so title, date, sensors and fkSession are dropped.
 */
fun GarminConnectRawGarminItem.toWorkoutListItemUiItem(): GarminConnectGarminListItemUiItem {
    return GarminConnectGarminListItemUiItem(
        id = this.id,
        content = this.number,
        checked = false,
        associatedOrNot = false,
        clickable = false,
        idSession = null,
        dateFormatted = "",
        date = ""
        )
}

/**
 * Unlike the list row, this keeps the raw date and passes on the same sensorsList reference.
 */
fun GarminConnectRawGarminItem.toWorkoutDetailedUiItem(): GarminConnectItems.WorkoutDetailedUiItem {
    return GarminConnectItems.WorkoutDetailedUiItem(
        id = this.id,
        date = this.date,
        sensorsList = this.sensorsList
    )
}
