/*
 * Drives a profiling step where the user picks one of four chips describing how long they have
 * been cycling, and turns that pick into a navigation or alert event. The chip list is built once
 * in init, and getItems publishes it together with the header. onChipSelected keeps at most one
 * chip on and remembers its type, and onNextPageClick reads that remembered state to choose the
 * outcome. getItems has to be called before anything is shown, because init fills only the private
 * list.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.qualityprofiling

import androidx.lifecycle.MutableLiveData

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPYearsBicyclerEnum
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingHeaderUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPYearsBicyclerUIItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class QPYearsBicyclerViewModel() : BaseViewModel() {

    val headerLiveData = MutableLiveData<UserProfilingHeaderUiItem>()
    val chipListLiveData = MutableLiveData<List<QPYearsBicyclerUIItem>>()
    val qpYearsBucyclerCase = MutableLiveData<Event<QPYearsBucyclerCase>>()

    /**
     * True only while the last chip tap was a selection, and it decides whether onNextPageClick
     * navigates or posts ShowAlert.
     */
    private var canGo = false
    /**
     * Type of the last tapped chip; the START_NOW default never routes anything by itself, because
     * canGo stays false until a chip is tapped.
     */
    private var chipType = QPYearsBicyclerEnum.START_NOW

    private val listChip = arrayListOf<QPYearsBicyclerUIItem>()

    init {
        setListChip()
    }

    sealed class QPYearsBucyclerCase {
        object ShowAlert : QPYearsBucyclerCase()
        data class GoToQPKmTraveledLastSeasonFragment(val type: QPYearsBicyclerEnum) : QPYearsBucyclerCase()
        data class GoToQPAvarageRPMFragment(val type: QPYearsBicyclerEnum) : QPYearsBucyclerCase()
    }

    fun getItems() {
        headerLiveData.value =
            UserProfilingHeaderUiItem(
                R.string.uno_b_profilazione_ciclista_anni_label,
                R.string.uno_b_profilazione_ciclista_anni_title,
                R.string.uno_b_profilazione_ciclista_anni_description
            )
        chipListLiveData.value = listChip
    }

    /**
     * Selecting one chip turns every other chip off, so at most one stays selected. Deselecting
     * turns all chips off and sets canGo to false, yet chipType still takes the tapped type.
     */
    fun onChipSelected(selected: Boolean, item: QPYearsBicyclerUIItem) {
        canGo = selected

        listChip.forEach {
            if (it.type == item.type) {
                it.state = selected
                chipType = it.type
            } else {
                it.state = false
            }
        }
        // The same list instance, changed in place, is published again.
        chipListLiveData.value = listChip
    }

    fun onNextPageClick() {
        qpYearsBucyclerCase.value = Event(
            if (canGo) {
                // With YEARS36 selected, for example, the event is
                // GoToQPKmTraveledLastSeasonFragment(YEARS36); only START_NOW leads to the average
                // RPM page.
                when (chipType) {
                    QPYearsBicyclerEnum.START_NOW -> QPYearsBucyclerCase.GoToQPAvarageRPMFragment(
                        chipType
                    )
                    else -> QPYearsBucyclerCase.GoToQPKmTraveledLastSeasonFragment(
                        chipType
                    )
                }
            } else {
                QPYearsBucyclerCase.ShowAlert
            }
        )
    }

    /**
     * The order of these adds sets the order of the chip list.
     */
    private fun setListChip() {
        with(listChip) {
            add(
                QPYearsBicyclerUIItem(
                    QPYearsBicyclerEnum.YEARS02,
                    R.string.uno_b_profilazione_ciclista_anni_first
                )
            )
            add(
                QPYearsBicyclerUIItem(
                    QPYearsBicyclerEnum.YEARS36,
                    R.string.uno_b_profilazione_ciclista_anni_second
                )
            )
            add(
                QPYearsBicyclerUIItem(
                    QPYearsBicyclerEnum.YEARS_OVER7,
                    R.string.uno_b_profilazione_ciclista_anni_third
                )
            )
            add(
                QPYearsBicyclerUIItem(
                    QPYearsBicyclerEnum.START_NOW,
                    R.string.uno_b_profilazione_ciclista_anni_fourth
                )
            )
        }
    }
}
