/*
 * Builds the two-row summary shown once a next season is set: the formatted start date with a flag
 * icon and the formatted end date with a medal icon, each paired with a description string.
 * Results reach the screen only through useCaseLiveData. getItems must run before onNextPageClick,
 * because both use cases carry the items field itself, so a click before it sends an empty list.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.setseason

import androidx.lifecycle.MutableLiveData

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.enums.DateFormatType
import com.galnenix.bikevo.outdoor.models.enums.PlanType
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonThankYouItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.thankyoupage.SetSeasonThankYouPageItemUIItem
import com.galnenix.bikevo.outdoor.utils.date.DateUtils
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class SetNextSeasonThankYouViewModel : BaseViewModel() {

    /**
     * Reused across calls: getItems clears it first, so repeated calls leave two entries rather
     * than adding more.
     */
    private val items = arrayListOf<SetSeasonThankYouItemType>()
    val useCaseLiveData: MutableLiveData<Event<SetSeasonThankYouUseCase>> = MutableLiveData()

    fun getItems(startDate: Long, endDate: Long, isRunTest : Boolean) {
        items.clear()
        items.addAll(
            mutableListOf<SetSeasonThankYouItemType.ItemUIItem>(
                SetSeasonThankYouItemType.ItemUIItem(
                    SetSeasonThankYouPageItemUIItem(
                        DateUtils.formatDate(
                            startDate,
                            DateFormatType.SET_SEASON_THANK_YOU.value
                        ),
                        R.drawable.ic_flag,
                        R.string.isa_date_specifica_empty_end_plan_start_description
                    )
                ),
                SetSeasonThankYouItemType.ItemUIItem(
                    SetSeasonThankYouPageItemUIItem(
                        DateUtils.formatDate(
                            endDate,
                            DateFormatType.SET_SEASON_THANK_YOU.value
                        ),
                        R.drawable.ic_medal,
                        R.string.isa_date_specifica_empty_end_plan_end_description
                    )
                )
            )
        )

        // ShowItems and a later GoToThankHomePage hold this same list object, so another getItems
        // call also changes the list an earlier event carries.
        useCaseLiveData.value = Event(SetSeasonThankYouUseCase.ShowItems(items))
    }

    /**
     * Sends whatever items currently holds without rebuilding it, so the next page gets the rows
     * from the last getItems call.
     */
    fun onNextPageClick() = useCaseLiveData.setValue(Event(SetSeasonThankYouUseCase.GoToThankHomePage(items)))

    /**
     * True unless the profile's plan type is RACES or WEIGHTLOSS; with no profile both comparisons
     * read null != value, so it returns true.
     */
    private fun isCanShowValuationTest() =
        SessionManager.userProfile?.planType != PlanType.RACES && SessionManager.userProfile?.planType != PlanType.WEIGHTLOSS

    sealed class SetSeasonThankYouUseCase {
        data class ShowItems(val items: MutableList<SetSeasonThankYouItemType>) :
            SetSeasonThankYouUseCase()

        data class GoToThankHomePage(val items: MutableList<SetSeasonThankYouItemType>) :
            SetSeasonThankYouUseCase()
    }
}
