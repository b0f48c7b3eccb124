/*
 * Backs the step where the rider gives last season's distance, either by picking one of four
 * preset range chips or by typing an exact figure, and turns that choice into a one-shot
 * navigation case or an alert. The chip list is built once in init, and chipListLiveData
 * republishes it after each change, so chip states live on the shared chipItems objects. Chip taps
 * and text edits both write canGo, itemType and kmUser, and onNextPageClick reads these three to
 * decide the outcome, so the latest chip tap or first typed character decides what is reported.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling

import androidx.lifecycle.MutableLiveData

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPKmTraveledLastSeasonEnum
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingHeaderUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPKmTraveledLastSeasonChipUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPKmTraveledLastSeasonFieldUIItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class SetNextSeasonKmTraveledLastSeasonViewModel : BaseViewModel() {
    val headerLiveData: MutableLiveData<UserProfilingHeaderUiItem> = MutableLiveData()
    val chipListLiveData: MutableLiveData<List<QPKmTraveledLastSeasonChipUIItem>> = MutableLiveData()
    val customDataLiveData: MutableLiveData<QPKmTraveledLastSeasonFieldUIItem> = MutableLiveData()
    /**
     * Carries the outcome of onNextPageClick and onNextFocus, each wrapped in a new Event.
     */
    val qpKmTraveledLastSeasonCase: MutableLiveData<Event<QPKmTraveledLastSeasonCase>> = MutableLiveData()

    /**
     * True only while a chip is selected or the custom field holds text, and onNextPageClick shows
     * the alert whenever it is false.
     */
    private var canGo = false
    /**
     * Which input the next tap reports: a chip's range type, or EDIT_KM once typing takes over.
     * Deselecting a chip still writes that chip's type here, but canGo is then false.
     */
    private var itemType: QPKmTraveledLastSeasonEnum = QPKmTraveledLastSeasonEnum.KM02000
    private val chipItems: MutableList<QPKmTraveledLastSeasonChipUIItem> = mutableListOf()
    /**
     * Text last seen from the custom field. Every chip tap clears it, so the next typed character
     * counts as a fresh switch to the custom value.
     */
    private var kmUser: String = ""

    init {
        setListChip()
    }

    fun getItems() {
        headerLiveData.value = UserProfilingHeaderUiItem(
                tagTextResId = R.string.uno_b_profilazione_ciclista_anni_label,
                titleTextResId = R.string.uno_b_profilazione_ciclista_km_title,
                descriptionTextResId = R.string.uno_b_profilazione_ciclista_km_description
        )

        chipListLiveData.value = chipItems
    }

    /**
     * Called both to select and to deselect a chip, and at most one chip stays selected
     * afterwards.
     */
    fun onChipSelected(selected: Boolean, uiItem: QPKmTraveledLastSeasonChipUIItem) {
        canGo = selected
        itemType = uiItem.type

        chipItems.forEach {
            if (it.type == uiItem.type) {
                it.state = selected
            } else {
                it.state = false
            }
        }

        kmUser = ""
        // Republishes the same list instance after its items were changed in place.
        chipListLiveData.value = chipItems

    }

    /**
     * Repeated calls with unchanged text do nothing. For example, after a chip tap, typing "1"
     * takes the second branch and deselects all chips, and then "15" is only stored. Clearing the
     * field sets canGo to false but leaves itemType as EDIT_KM.
     */
    fun onEditTextSelected(item: QPKmTraveledLastSeasonFieldUIItem, km: String) {

        if (km != kmUser) {
            if (km.isEmpty()) {
                canGo = false
                kmUser = km

            } else if (km.length == 1 || kmUser.isEmpty()) {
                // First typed character: switch from the chips to the custom value
                canGo = true
                itemType = item.type
                kmUser = km
                chipItems.forEach {
                    it.state = false
                }
                chipListLiveData.value = chipItems
            } else if (km.length > 1) {
                // Later keystrokes only store the text, because the first one already cleared the
                // chips.
                kmUser = km
            }
        }
    }

    fun onNextPageClick() {
        qpKmTraveledLastSeasonCase.value =
                Event(if (canGo) {
                    // Chip choices pass the enum's nameKM and no number, while exact entries pass
                    // the number and no name.
                    when (itemType) {
                        QPKmTraveledLastSeasonEnum.EDIT_KM -> {
                            // The text is parsed only here. Anything toIntOrNull rejects, such as
                            // "12a" or a figure beyond Int range, shows the alert instead. "1500",
                            // for example, gives textKM 1500 with itemsType null.
                            kmUser.toIntOrNull()?.let {
                                QPKmTraveledLastSeasonCase.GoToWhereDoYouTrainNextSeason(
                                        itemsType = null,
                                        textKM = it
                                )
                            } ?: QPKmTraveledLastSeasonCase.ShowAlert
                        }
                        else -> QPKmTraveledLastSeasonCase.GoToWhereDoYouTrainNextSeason(itemsType = itemType.nameKM)
                    }
                } else {
                    QPKmTraveledLastSeasonCase.ShowAlert
                })
    }

    /**
     * position is not used, and every call just asks the screen to hide the keyboard.
     */
    fun onNextFocus(position: Int) {
        qpKmTraveledLastSeasonCase.value = Event(QPKmTraveledLastSeasonCase.HideKeyboard)
    }

    /**
     * The order of these calls is the order of the list published to chipListLiveData, from
     * KM02000 to OVER10000.
     */
    private fun setListChip() {
        chipItems.add(QPKmTraveledLastSeasonChipUIItem(
                type = QPKmTraveledLastSeasonEnum.KM02000,
                titleTextResId = R.string.uno_b_profilazione_ciclista_km_first
        ))
        chipItems.add(QPKmTraveledLastSeasonChipUIItem(
                type = QPKmTraveledLastSeasonEnum.KM25000,
                titleTextResId = R.string.uno_b_profilazione_ciclista_km_second
        ))
        chipItems.add(QPKmTraveledLastSeasonChipUIItem(
                type = QPKmTraveledLastSeasonEnum.KM510000,
                titleTextResId = R.string.uno_b_profilazione_ciclista_km_third
        ))
        chipItems.add(QPKmTraveledLastSeasonChipUIItem(
                type = QPKmTraveledLastSeasonEnum.OVER10000,
                titleTextResId = R.string.uno_b_profilazione_ciclista_km_fourth
        ))
    }

    /**
     * Gives the custom field the EDIT_KM type, which is the value onEditTextSelected copies into
     * itemType.
     */
    private fun getCustomValueItem(): QPKmTraveledLastSeasonFieldUIItem {
        return QPKmTraveledLastSeasonFieldUIItem(
                type = QPKmTraveledLastSeasonEnum.EDIT_KM,
                descResId = R.string.uno_b_profilazione_ciclista_km_exact_title,
                hintResId = R.string.uno_b_profilazione_ciclista_km_exact_description,
                text = ""
        )
    }


    /**
     * Outcomes posted through qpKmTraveledLastSeasonCase.
     */
    sealed class QPKmTraveledLastSeasonCase {
        object ShowAlert : QPKmTraveledLastSeasonCase()
        object HideKeyboard : QPKmTraveledLastSeasonCase()

        data class GoToWhereDoYouTrainNextSeason(
                val itemsType: String? = null,
                val textKM: Int? = null
        ) : QPKmTraveledLastSeasonCase()

    }
}
