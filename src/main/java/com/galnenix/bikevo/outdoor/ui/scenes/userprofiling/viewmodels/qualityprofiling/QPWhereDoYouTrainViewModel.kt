/*
 * Lets the user pick one training place from three chips, or a separate no-response option, and
 * passes the choice to the next page. The chip list is built once at construction in the order
 * INDOOR, OUTDOOR, BOTH, then edited in place by the selection methods and republished.
 * itemSelected mirrors the single chip that is on, or holds UNKNOWN when none is.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.qualityprofiling

import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.models.enums.PlaceTestType
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingHeaderUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPWhereDoYouTrainChipUIItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class QPWhereDoYouTrainViewModel : BaseViewModel() {

    private val chipItems = mutableListOf<QPWhereDoYouTrainChipUIItem>()
    /**
     * UNKNOWN means no chip is selected, and GoToNext carries it if the user never picks one.
     */
    private var itemSelected: PlaceTestType = PlaceTestType.UNKNOWN

    val headerLiveData = MutableLiveData<UserProfilingHeaderUiItem>()
    val chipListLiveData = MutableLiveData<List<QPWhereDoYouTrainChipUIItem>>()
    val noResponseItemLiveData = MutableLiveData<Boolean>()
    val useCaseLiveData = MutableLiveData<Event<QPWhereDoYouTrainViewModelCase>>()

    init {
        setListChip()
    }

    fun getItems() {
        headerLiveData.value = UserProfilingHeaderUiItem(
            R.string.uno_c_profilazione_ciclista_anni_label,
            R.string.uno_c_profilazione_ciclista_tipologia_title,
            R.string.uno_c_profilazione_ciclista_tipologia_description
        )
        chipListLiveData.value = chipItems
    }

    /**
     * Works as single selection: the matching chip takes isSelected and every other chip goes off.
     * Picking OUTDOOR after INDOOR leaves only OUTDOOR on. Unselecting a chip resets the choice to
     * UNKNOWN and turns the no-response option on.
     */
    fun onItemSelected(item: QPWhereDoYouTrainChipUIItem, isSelected: Boolean) {
        itemSelected = if (isSelected) item.type else PlaceTestType.UNKNOWN
        chipItems.forEach {
            if (item.type == it.type)
                it.state = isSelected
            else it.state = false
        }

        chipListLiveData.value = chipItems

        setStateNoResponseItem(!isSelected)
    }

    fun onNoResponseItemSelected(isSelected: Boolean){
        if (isSelected){
            itemSelected = PlaceTestType.UNKNOWN
            chipItems.forEach { it.state = false }
        }else{
            // Turning the no-response option off falls back to the first chip, INDOOR. This relies
            // on setListChip having filled the list during init. The no-response LiveData is left
            // unchanged here.
            itemSelected = chipItems[0].type
            chipItems[0].state = true
        }

        chipListLiveData.value = chipItems
    }

    fun onNextPageClick() {
        useCaseLiveData.value = Event(
            QPWhereDoYouTrainViewModelCase.GoToNext(
                itemSelected
            )
        )
    }

    private fun setStateNoResponseItem(state: Boolean){
        noResponseItemLiveData.value = state
    }

    private fun setListChip() {
        chipItems.add(
            QPWhereDoYouTrainChipUIItem(
                PlaceTestType.INDOOR,
                R.string.uno_c_profilazione_ciclista_tipologia_first
            )
        )
        chipItems.add(
            QPWhereDoYouTrainChipUIItem(
                PlaceTestType.OUTDOOR,
                R.string.uno_c_profilazione_ciclista_tipologia_second
            )
        )
        chipItems.add(
            QPWhereDoYouTrainChipUIItem(
                PlaceTestType.BOTH,
                R.string.uno_c_profilazione_ciclista_tipologia_third
            )
        )
    }

    sealed class QPWhereDoYouTrainViewModelCase {
        data class GoToNext(val itemsType: PlaceTestType) : QPWhereDoYouTrainViewModelCase()
    }
}
