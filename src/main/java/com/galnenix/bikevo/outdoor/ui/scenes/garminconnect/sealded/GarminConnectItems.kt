/*
 * Models the rows of a Garmin Connect screen as a closed set of variants. Each variant passes a
 * fixed GarminConnectItemType to the base class, so itemType always matches the subclass. Code can
 * branch on itemType or exhaustively on the sealed type itself. Most variants wrap one ui item
 * object, while the workout and session lists also carry an index into their list.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.sealded

import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.enums.GarminConnectItemType
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectAllSessionAssociated
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectAssociateGroupUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectAssociatedSessionUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectAssociationCompleteUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectDissociateButtonUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectGarminListItemUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectMicrocycleEndedUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectSensorUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectSessionNoAssociateUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectTrainingUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectWikiButtonUIItem

/**
 * Sealed classes definitions for Garmin Connect items
 */
sealed class GarminConnectItems(val itemType: GarminConnectItemType) {
    /**
     * selectedItemIndex is a position within workoutList, so 0 picks its first entry.
     */
    data class WorkoutListUiItem(
        val workoutList: List<GarminConnectGarminListItemUiItem>,
        val selectedItemIndex: Int,
        val titleTextResId: Int
    ) : GarminConnectItems(GarminConnectItemType.WORKOUT_LIST)

    /**
     * id is a var and, like every constructor property of a data class, takes part in equals and
     * hashCode, so reassigning it changes equality. itemType sits outside the constructor, so
     * copy() keeps it unchanged.
     */
    data class WorkoutDetailedUiItem(
        var id: String,
        val date: String,
        val sensorsList: List<GarminConnectSensorUiItem>
    ) : GarminConnectItems(GarminConnectItemType.WORKOUT)

    /**
     * The cycle start and end dates are held as Long values, while title and rangeDate are Int
     * values. trainingIndex is a position within listUiItem.
     */
    data class SessionListUiItem(
        var title: Int,
        var rangeDate: Int,
        var datecycleStartingDate: Long,
        var datecycleEndingDate: Long,
        val listUiItem: List<GarminConnectTrainingUiItem>,
        val trainingIndex: Int
    ) : GarminConnectItems(GarminConnectItemType.SESSIONS)

    /**
     * Each wrapper variant from here down holds one mutable uiitem. The subclass, not the wrapped
     * object, decides which item type is reported.
     */
    data class SessionNoAssociateUIItem(
        var uiitem: GarminConnectSessionNoAssociateUIItem
    ) : GarminConnectItems(GarminConnectItemType.SESSION_NO_ASSOCIATED)

    data class AssociatedSessionUIItem(
        var uiitem: GarminConnectAssociatedSessionUIItem
    ) : GarminConnectItems(GarminConnectItemType.ASSOCIATED_SESSION)

    data class AssociateGroupUIItem(
        var uiitem: GarminConnectAssociateGroupUIItem
    ) : GarminConnectItems(GarminConnectItemType.ASSOCIATE_GROUP_BUTTON)

    data class DissociateButtonUIItem(
        var uiitem: GarminConnectDissociateButtonUIItem
    ) : GarminConnectItems(GarminConnectItemType.DISSOCIATE_BUTTON)

    data class WikiButtonUIItem(
        var uiitem: GarminConnectWikiButtonUIItem
    ) : GarminConnectItems(GarminConnectItemType.WIKI_BUTTON)

    data class AllSessionAssociatedUIItem(
        var uiitem: GarminConnectAllSessionAssociated
    ) : GarminConnectItems(GarminConnectItemType.ALL_SESSION_ASSOCIATED)

    data class MicrocycleEndedUIItem(
        var uiitem: GarminConnectMicrocycleEndedUIItem
    ) : GarminConnectItems(GarminConnectItemType.MICROCYCLE_ENDED)

    /**
     * Adding a new variant makes any exhaustive when expression over GarminConnectItems fail to
     * compile until it handles the new case.
     */
    data class AssociationCompleteUIItem(
        var uiitem: GarminConnectAssociationCompleteUIItem
    ) : GarminConnectItems(GarminConnectItemType.ASSOCIATION_COMPLETE)
}
