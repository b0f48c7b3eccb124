/*
 * Builds the two-entry summary shown after the season dates are set. getItems formats the start
 * and end timestamps with one shared date format into a flag item and a medal item, appends them
 * to items and publishes that list. onNextPageClick passes the same list on for navigation, so it
 * is empty unless getItems ran first.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels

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

class SetSeasonThankYouViewModel : BaseViewModel() {

    private val items = mutableListOf<SetSeasonThankYouItemType>()

    val useCaseLiveData = MutableLiveData<Event<SetSeasonThankYouUseCase>>()

    /**
     * Init page
     */
    fun getItems(startDate: Long, endDate: Long, isRunTest: Boolean) {
        // Items are appended and never cleared, so a second getItems call leaves four entries,
        // with the first pair repeated.
        items.addAll(
            mutableListOf(
                SetSeasonThankYouItemType.ItemUIItem(
                    SetSeasonThankYouPageItemUIItem(
                        titleText = DateUtils.formatDate(startDate, DateFormatType.SET_SEASON_THANK_YOU.value),
                        iconResId = R.drawable.ic_flag,
                        descriptionTextResId = R.string.isa_date_specifica_empty_end_plan_start_description
                    )
                ),
                SetSeasonThankYouItemType.ItemUIItem(
                    SetSeasonThankYouPageItemUIItem(
                        titleText = DateUtils.formatDate(endDate, DateFormatType.SET_SEASON_THANK_YOU.value),
                        iconResId = R.drawable.ic_medal,
                        descriptionTextResId = R.string.isa_date_specifica_empty_end_plan_end_description
                    )
                )
            )
        )

        // ShowItems receives the mutable list itself, so later appends also show up in it.
        useCaseLiveData.value = Event(SetSeasonThankYouUseCase.ShowItems(items))
    }

    fun onNextPageClick() {
        useCaseLiveData.value = Event(
            SetSeasonThankYouUseCase.GoToThankHomePage(
                items = items
            )
        )
    }

    /**
     * True unless the profile's plan type is RACES or WEIGHTLOSS. With no profile, both sides
     * compare null to an enum value, so the result is true.
     */
    private fun isCanShowValuationTest(): Boolean {
        return SessionManager.userProfile?.planType != PlanType.RACES &&
                SessionManager.userProfile?.planType != PlanType.WEIGHTLOSS
    }

    /**
     * Use Case Logic
     */
    sealed class SetSeasonThankYouUseCase {
        data class ShowItems(val items: List<SetSeasonThankYouItemType>) :
            SetSeasonThankYouUseCase()

        data class GoToThankHomePage(val items: List<SetSeasonThankYouItemType>) :
            SetSeasonThankYouUseCase()
    }
}
