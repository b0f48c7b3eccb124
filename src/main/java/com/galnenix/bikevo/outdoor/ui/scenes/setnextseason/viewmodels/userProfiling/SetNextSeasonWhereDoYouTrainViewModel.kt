/*
 * Drives a single-choice step among three training-place chips plus a separate no-response option.
 * setListChip fills the list in init, and getItems publishes it with the header. The two selection
 * handlers keep itemSelected, the chip states and the no-response flag consistent with each other.
 * onNextPageClick wraps the current choice, which may be UNKNOWN, in a one-shot Event.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling

import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.models.enums.PlaceTestType
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingHeaderUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPWhereDoYouTrainChipUIItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class SetNextSeasonWhereDoYouTrainViewModel():BaseViewModel() {

    /**
     * UNKNOWN means no chip is chosen, and it is what onNextPageClick passes on when nothing is
     * selected.
     */
    private var itemSelected  = PlaceTestType.UNKNOWN
    private val chipItems: MutableList<QPWhereDoYouTrainChipUIItem> = mutableListOf()

    sealed class QPWhereDoYouTrainViewModelCase {
        data class GoToNext(val itemsType: PlaceTestType): QPWhereDoYouTrainViewModelCase()
    }

    val headerLiveData = MutableLiveData<UserProfilingHeaderUiItem>()
    val chipListLiveData = MutableLiveData<List<QPWhereDoYouTrainChipUIItem>>()
    val noResponseItemLiveData = MutableLiveData<Boolean>()
    val useCaseLiveData = MutableLiveData<Event<QPWhereDoYouTrainViewModelCase>>()

    init {
        setListChip()
    }

    fun getItems() {
        headerLiveData.value = UserProfilingHeaderUiItem(R.string.uno_c_profilazione_ciclista_anni_label, R.string.uno_c_profilazione_ciclista_tipologia_title, R.string.uno_c_profilazione_ciclista_tipologia_description)
        chipListLiveData.value = chipItems
    }

    fun onItemSelected(item: QPWhereDoYouTrainChipUIItem, isSelected: Boolean) {

        itemSelected = if (isSelected) item.type else PlaceTestType.UNKNOWN
        // Enforces single selection: selecting OUTDOOR turns INDOOR and BOTH off, and deselecting
        // it leaves all three off.
        chipItems.forEach { itemToSetState ->
            if (item.type == itemToSetState.type) {
                itemToSetState.state = isSelected
            } else {
                itemToSetState.state = false
            }
        }

        chipListLiveData.value = chipItems
        // The no-response option is set selected exactly when the tapped chip was deselected.
        setStateNoResponseItem(!isSelected)
    }

    fun onNoResponseItemSelected(isSelected: Boolean) {
        if (isSelected) {
            itemSelected = PlaceTestType.UNKNOWN
            chipItems.forEach { it.state = false }
        } else {
            // Unselecting no-response falls back to the first chip, which is INDOOR given the
            // order setListChip adds them. The no-response LiveData is not updated on this path.
            itemSelected = chipItems[0].type
            chipItems[0].state = true
        }
        chipListLiveData.value = chipItems
    }

    fun onNextPageClick() {
        useCaseLiveData.value = Event(QPWhereDoYouTrainViewModelCase.GoToNext(itemSelected))
    }


    // private functions

    private fun setStateNoResponseItem(state: Boolean) {
        noResponseItemLiveData.value = state
    }

    /**
     * The order matters because onNoResponseItemSelected relies on index 0.
     */
    private fun setListChip() {
        chipItems.add( QPWhereDoYouTrainChipUIItem(PlaceTestType.INDOOR, R.string.uno_c_profilazione_ciclista_tipologia_first) )
        chipItems.add( QPWhereDoYouTrainChipUIItem(PlaceTestType.OUTDOOR, R.string.uno_c_profilazione_ciclista_tipologia_second) )
        chipItems.add( QPWhereDoYouTrainChipUIItem(PlaceTestType.BOTH, R.string.uno_c_profilazione_ciclista_tipologia_third) )
    }

}
