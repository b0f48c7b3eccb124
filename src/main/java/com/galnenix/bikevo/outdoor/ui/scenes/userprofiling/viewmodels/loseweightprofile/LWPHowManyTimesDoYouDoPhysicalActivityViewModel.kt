/*
 * Runs a single-choice screen asking how often the user does physical activity. The init block
 * builds four answer items once. getItems publishes a header and that list, and onItemSelected
 * marks at most one item and remembers its type. onNextPageClick turns the stored choice into a
 * navigation use case, or into an alert when nothing is currently selected. Items are changed in
 * place and the same list instance is reassigned to itemsLiveData, so observers always get one
 * shared list whose item states have changed.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.loseweightprofile

import androidx.lifecycle.MutableLiveData

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPHowManyTimesDoYouDoPhysicalActivityType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingHeaderUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPHowManyTimesDoYouDoPhysicalActivityUIItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class LWPHowManyTimesDoYouDoPhysicalActivityViewModel: BaseViewModel() {

    /**
     * Mirrors the isSelected flag of the latest onItemSelected call, so deselecting the chosen
     * item blocks navigation even though itemSelected keeps its old type.
     */
    private var canGo: Boolean = false
    private val items: MutableList<LWPHowManyTimesDoYouDoPhysicalActivityUIItem> = mutableListOf()
    val headerLiveData: MutableLiveData<UserProfilingHeaderUiItem> = MutableLiveData()
    val itemsLiveData: MutableLiveData<List<LWPHowManyTimesDoYouDoPhysicalActivityUIItem>> = MutableLiveData()
    /**
     * Carries the result of onNextPageClick, wrapped in Event, for the view to act on.
     */
    val useCaseLiveData: MutableLiveData<Event<LWPHowManyTimesDoYouDoPhysicalActivityViewModelUseCase>> = MutableLiveData()

    /**
     * This default is only read when canGo is true, and that needs a call with isSelected true,
     * which overwrites it first.
     */
    private var itemSelected: LWPHowManyTimesDoYouDoPhysicalActivityType = LWPHowManyTimesDoYouDoPhysicalActivityType.TIMES_0_1

    init {
        // The four types are distinct, which lets onItemSelected match items by type alone.
        items.addAll(
            mutableListOf(
                LWPHowManyTimesDoYouDoPhysicalActivityUIItem(
                    type = LWPHowManyTimesDoYouDoPhysicalActivityType.TIMES_0_1,
                    titleTextResId = R.string.uno_a_profilazione_stile_di_vita_empty_first
                ),
                LWPHowManyTimesDoYouDoPhysicalActivityUIItem(
                    type = LWPHowManyTimesDoYouDoPhysicalActivityType.TIMES_1_3,
                    titleTextResId = R.string.uno_a_profilazione_stile_di_vita_empty_second
                ),
                LWPHowManyTimesDoYouDoPhysicalActivityUIItem(
                    type = LWPHowManyTimesDoYouDoPhysicalActivityType.TIMES_4_6,
                    titleTextResId = R.string.uno_a_profilazione_stile_di_vita_empty_third
                ),
                LWPHowManyTimesDoYouDoPhysicalActivityUIItem(
                    type = LWPHowManyTimesDoYouDoPhysicalActivityType.MORE_TIMES,
                    titleTextResId = R.string.uno_a_profilazione_stile_di_vita_empty_fourth
                )
            )
        )
    }

    /**
     * Assigns through LiveData.setValue, so it must be called on the main thread, as must the
     * other publishing methods here.
     */
    fun getItems(){
        headerLiveData.value = UserProfilingHeaderUiItem(
            tagTextResId = R.string.uno_a_profilazione_stile_di_vita_empty_label,
            titleTextResId = R.string.uno_a_profilazione_stile_di_vita_empty_title,
            descriptionTextResId = R.string.uno_a_profilazione_stile_di_vita_empty_subtitle
        )

        itemsLiveData.value = items
    }

    fun onItemSelected(item: LWPHowManyTimesDoYouDoPhysicalActivityUIItem, isSelected: Boolean){
        canGo = isSelected
        // On deselection the previous type is kept on purpose: canGo being false stops it from
        // being sent.
        if(isSelected)
            itemSelected = item.type
        // Example: selecting TIMES_1_3 with true leaves it true and the other three false; the
        // same call with false then clears all four.
        items.forEach {
            if(item.type == it.type){
                it.state = isSelected
            } else {
                it.state = false
            }
        }
        // Republishes the same mutated list so observers redraw the new selection states.
        itemsLiveData.value = items
    }

    fun onNextPageClick(){
        useCaseLiveData.value =
            if(canGo)
                // The chosen type travels with the navigation case so the next page receives the
                // answer.
                Event(LWPHowManyTimesDoYouDoPhysicalActivityViewModelUseCase.GoToYourHabitsPage(itemSelected))
            else
                Event(LWPHowManyTimesDoYouDoPhysicalActivityViewModelUseCase.ShowAlert)
    }

    /**
     * The two outcomes of onNextPageClick: ShowAlert when no choice is active, otherwise
     * GoToYourHabitsPage with the selected type.
     */
    sealed class LWPHowManyTimesDoYouDoPhysicalActivityViewModelUseCase {
        object ShowAlert: LWPHowManyTimesDoYouDoPhysicalActivityViewModelUseCase()
        data class GoToYourHabitsPage(val value: LWPHowManyTimesDoYouDoPhysicalActivityType): LWPHowManyTimesDoYouDoPhysicalActivityViewModelUseCase()
    }
}
