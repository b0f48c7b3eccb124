/*
 * Turns a zone definition into display rows for a profile screen and posts them as one-shot events
 * through useCaseLiveData. mapZoneItem works on a Zones object it is given. mapWebView first
 * parses a bundled JSON asset and takes the zones from that. Both methods negate isChecked, build
 * rows with createItems, replace the contents of their own list and post that list. createItems
 * shows either the watt table or the heart-rate table, plus a switch row when both tables exist.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.galnenix.bikevo.outdoor.BikevoApp
import com.galnenix.bikevo.outdoor.models.responses.myprofile.MyProfileResponse
import com.galnenix.bikevo.outdoor.models.responses.myprofile.zone.Zones
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.ProfileZoneBottomSheetItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.engine.ProfileEngineSwitchUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.zone.ProfileZoneTitlesUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.zone.ProfileZoneTypeItemsUIItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class ProfileZoneViewModel : BaseViewModel() {

    /**
     * Set only by loadInfo, so reading it before mapWebView has run would throw.
     */
    private lateinit var myProfileResponse: MyProfileResponse
    /**
     * The event carries this same list instance, so the next mapZoneItem call clears and refills
     * the list an earlier event still refers to.
     */
    private var items: MutableList<ProfileZoneBottomSheetItemType> = ArrayList()
    private var itemsBottomSheet: MutableList<ProfileZoneBottomSheetItemType> = ArrayList()
    val useCaseLiveData: MutableLiveData<Event<ProfileZoneUseCase>> = MutableLiveData()


    /**
     * The caller's isChecked is negated, so true here makes createItems prefer the heart-rate
     * table.
     */
    fun mapZoneItem(zone: Zones, isChecked: Boolean) {
        items.clear()
        val newItems = createItems(zone, !isChecked)
        items.addAll(newItems)
        useCaseLiveData.value = Event(ProfileZoneUseCase.ShowItems(items))
    }

    fun mapWebView(isChecked: Boolean) {
        loadInfo()
        itemsBottomSheet.clear()
        val newItems = createItems(myProfileResponse.zones, !isChecked)
        itemsBottomSheet.addAll(newItems)
        useCaseLiveData.value = Event(ProfileZoneUseCase.ShowBottomSheetItems(itemsBottomSheet))
    }


    /**
     * Returns an optional switch row, then a title row, then one row per table row. The list is
     * empty when both tables are missing or have no columns.
     */
    private fun createItems(item: Zones, isChecked: Boolean): MutableList<ProfileZoneBottomSheetItemType> {
        val list: MutableList<ProfileZoneBottomSheetItemType> = ArrayList()

        var hasWatt = !item.tables.watt?.columns.isNullOrEmpty()
        var hasHr = !item.tables.hr?.columns.isNullOrEmpty()

        if (!hasWatt && !hasHr)
            return list

        if (hasHr && hasWatt) {
            // Needs at least two entries in keys, or this throws.
            val switch = ProfileEngineSwitchUIItem(item.keys.first(), isChecked, item.keys[1])
            list.add(ProfileZoneBottomSheetItemType.SwitchUIItem(switch))
        }

        // Checked prefers the watt table, unchecked prefers the heart rate table
        if (isChecked)
            // With both tables present, true keeps watt and drops heart rate, and false drops
            // watt. With only heart rate, true gives hasHr = !false = true, so heart rate is still
            // shown.
            hasHr = !hasWatt
        else if (hasHr)
            hasWatt = false

        if (hasHr || hasWatt) {
            if (hasWatt && item.tables.watt != null) {
                // The second column's name goes first, so each table needs at least two columns.
                val titleItem = ProfileZoneTitlesUIItem(
                    item.tables.watt.columns[1].name,
                    item.tables.watt.columns.first().name,
                )
                list.add(ProfileZoneBottomSheetItemType.TitleItemsUIItem(titleItem))

                item.tables.watt.rows.forEach {
                    val typeItem = ProfileZoneTypeItemsUIItem(
                        it.name,
                        it.values.pMin,
                        it.values.pMax
                    )
                    list.add(ProfileZoneBottomSheetItemType.TypeItemsUIItem(typeItem))
                }
            } else if (hasHr && item.tables.hr != null) {
                val titleItem = ProfileZoneTitlesUIItem(
                    item.tables.hr.columns[1].name,
                    item.tables.hr.columns.first().name,
                )
                list.add(ProfileZoneBottomSheetItemType.TitleItemsUIItem(titleItem))

                item.tables.hr.rows.forEach {
                    val typeItem = ProfileZoneTypeItemsUIItem(
                        it.name,
                        it.values.fcMin,
                        it.values.fcMax
                    )
                    list.add(ProfileZoneBottomSheetItemType.TypeItemsUIItem(typeItem))
                }
            }
        }

        return list
    }


    private fun loadInfo() {
        // The asset is read again on every mapWebView call, and use closes the reader even if
        // reading fails.
        val jsonText = BikevoApp.instance.assets.open("userprofiling/profile_fake_data.json").bufferedReader().use {
            it.readText()
        }
        myProfileResponse = Gson().fromJson(jsonText, MyProfileResponse::class.java)
    }

    /**
     * ShowItems comes from mapZoneItem and ShowBottomSheetItems from mapWebView, which lets the
     * observer tell the two lists apart.
     */
    sealed class ProfileZoneUseCase {
        data class ShowItems(
            val items: List<ProfileZoneBottomSheetItemType>
        ) : ProfileZoneUseCase()

        data class ShowBottomSheetItems(
            val items: List<ProfileZoneBottomSheetItemType>
        ) : ProfileZoneUseCase()
    }
}
