package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.qualityprofiling

import androidx.lifecycle.MutableLiveData

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPKmTraveledLastSeasonEnum
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingHeaderUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPKmTraveledLastSeasonChipUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPKmTraveledLastSeasonFieldUIItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

/**
 * Holds the km-last-season page state. The next page opens only after a chip is on or some text
 * has been typed; otherwise an alert is requested.
 */
class QPKmTraveledLastSeasonViewModel : BaseViewModel() {

    val headerLiveData = MutableLiveData<UserProfilingHeaderUiItem>()
    val chipListLiveData = MutableLiveData<List<QPKmTraveledLastSeasonChipUIItem>>()
    val customDataLiveData = MutableLiveData<QPKmTraveledLastSeasonFieldUIItem>()

    private val chipItems = mutableListOf<QPKmTraveledLastSeasonChipUIItem>()

    private var canGo = false
    /**
     * This is the type used until a chip or the text field chooses another one.
     */
    private var itemType = QPKmTraveledLastSeasonEnum.KM02000

    private var kmUser = ""

    val qpKmTraveledLastSeasonCase = MutableLiveData<Event<QPKmTraveledLastSeasonCase>>()

    /**
     * Function used to initialize the chip list
     */
    init {
        // The chips are built once per ViewModel instance, so each getItems call republishes the
        // same objects with their current states.
        setListChip()
    }

    /**
     * Function used to set header items
     */
    fun getItems() {
        headerLiveData.value = UserProfilingHeaderUiItem(R.string.uno_b_profilazione_ciclista_anni_label, R.string.uno_b_profilazione_ciclista_km_title, R.string.uno_b_profilazione_ciclista_km_description)
        chipListLiveData.value = chipItems
        customDataLiveData.value = getCustomValueItem()
    }

    /**
     * Function to call when a chip is selected
     * @param selected: determine if the chip is selected or deselected
     * @param uiItem: uiItem for the chip that has been selected
     */
    fun onChipSelected(selected:Boolean, uiItem: QPKmTraveledLastSeasonChipUIItem) {
        canGo = selected
        // itemType takes the tapped chip even on deselect. In that case canGo is false, so
        // onNextPageClick returns ShowAlert.
        itemType = uiItem.type

        // Manage single selection
        for (item in chipItems) {
            if (item.type == uiItem.type) {
                item.state = selected
            } else {
                item.state = false
            }
        }
        // Any chip tap discards the typed km, so the next first character counts as a new entry
        // and clears the chips.
        kmUser = ""
        chipListLiveData.value = chipItems
    }

    /**
     * Function to call on text change for the custom edit text
     * @param item: uiItem of the quality profiling km edit text
     * @param km: value insert into text field
     */
    fun onEditTextSelected(item: QPKmTraveledLastSeasonFieldUIItem, km: String){
        // Only a change from the stored text is handled. The first entry (one character or
        // several at once) switches the selection to the field, and later characters only update kmUser.
        if(km != kmUser){
            if(km.isEmpty()) {
                canGo = false
                kmUser = ""
            } else if(km.length == 1 || kmUser.isEmpty()){
                canGo = true
                itemType = item.type
                kmUser = km

                for (itemChip in chipItems) {
                    itemChip.state = false
                }
                chipListLiveData.value = chipItems
            } else if(km.length > 1){
                kmUser = km
            }
        }
    }

    /**
     * Function called when user click on the next button
     */
    fun onNextPageClick() {
        // canGo decides between advancing and ShowAlert. Example: deselecting the only active chip
        // sets canGo false and the next click gives ShowAlert.
        qpKmTraveledLastSeasonCase.value = Event(
            if(canGo) {
                when (itemType) {
                    QPKmTraveledLastSeasonEnum.EDIT_KM -> {
                        // canGo is true with EDIT_KM only after a non-empty entry, so kmUser is
                        // not empty here. toInt still throws on non-digits.
                        QPKmTraveledLastSeasonCase.GoToNext(null, kmUser.toInt())
                    }
                    else -> {
                        // A chip choice sends the enum's nameKM and leaves the km number null.
                        QPKmTraveledLastSeasonCase.GoToNext(itemType.nameKM, null)
                    }
                }
            }else{
                QPKmTraveledLastSeasonCase.ShowAlert
            })
    }

    /**
     * Function called on focus changed for edittext, hides the keyboard
     * @param position: unused
     */
    fun onNextFocus(position: Int){
        qpKmTraveledLastSeasonCase.value = Event(QPKmTraveledLastSeasonCase.HideKeyboard)
    }

    /**
     * Function used to add items to the list
     */
    private fun setListChip(){
        chipItems.add(QPKmTraveledLastSeasonChipUIItem(QPKmTraveledLastSeasonEnum.KM02000, R.string.uno_b_profilazione_ciclista_km_first, false))
        chipItems.add(QPKmTraveledLastSeasonChipUIItem(QPKmTraveledLastSeasonEnum.KM25000, R.string.uno_b_profilazione_ciclista_km_second, false))
        chipItems.add(QPKmTraveledLastSeasonChipUIItem(QPKmTraveledLastSeasonEnum.KM510000, R.string.uno_b_profilazione_ciclista_km_third, false))
        chipItems.add(QPKmTraveledLastSeasonChipUIItem(QPKmTraveledLastSeasonEnum.OVER10000, R.string.uno_b_profilazione_ciclista_km_fourth, false))
    }

    /**
     * Function used to build the custom edit text item
     */
    private fun getCustomValueItem(): QPKmTraveledLastSeasonFieldUIItem{
        return QPKmTraveledLastSeasonFieldUIItem(
                QPKmTraveledLastSeasonEnum.EDIT_KM,
                R.string.uno_b_profilazione_ciclista_km_exact_title,
                R.string.uno_b_profilazione_ciclista_km_exact_description,
                ""
        )
    }

    /**
     * Sealed class used for defining Use Case for Quality Profiling page for KM section
     */
    sealed class QPKmTraveledLastSeasonCase {
        object ShowAlert : QPKmTraveledLastSeasonCase()
        /**
         * Both fields default to null. Each call in this class sets exactly one of them.
         */
        data class GoToNext(val itemsType: String? = null, val textKM: Int? = null) : QPKmTraveledLastSeasonCase()
        object HideKeyboard : QPKmTraveledLastSeasonCase()
    }
}
