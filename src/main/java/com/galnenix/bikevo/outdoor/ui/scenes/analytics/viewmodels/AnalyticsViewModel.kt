/*
 * Builds the entries of the analytics hub screen and turns the taps on them into navigation
 * events. The init block fills items once, with a header and a past-training card. getItems posts
 * that list, while getEmptyItems posts a one-entry list holding only the empty placeholder and
 * leaves items unchanged. onItemClicked maps a card type to one of four navigation events on the
 * same useCaseLiveData stream.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewmodels

import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.enums.AnalyticsItemsType
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.sealeds.AnalyticsItemType
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.AnalyticsHeaderUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.AnalyticsItemUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class AnalyticsViewModel : BaseViewModel() {

    /**
     * Filled only by the init block and never changed afterwards.
     */
    private var items = mutableListOf<AnalyticsItemType>()

    val useCaseLiveData = MutableLiveData<Event<AnalyticsUseCase>>()

    fun getItems() {
        useCaseLiveData.value = Event(AnalyticsUseCase.ShowItems(items))
    }

    fun getEmptyItems(){
        // A new list is built on each call, so the stored items are never touched.
        var emptyItems: MutableList<AnalyticsItemType> = arrayListOf()
        emptyItems.add(AnalyticsItemType.EmptyUIItem)
        useCaseLiveData.value = Event(AnalyticsUseCase.ShowItems(emptyItems))
    }

    /**
     * Only PAST_TRAINING, COMPLETED_TRAINING, TYPOLOGY and REPORT post an event, and any other
     * type reaches the empty else branch and posts nothing.
     */
    fun onItemClicked(type: AnalyticsItemsType) {
        when (type) {
            AnalyticsItemsType.PAST_TRAINING -> useCaseLiveData.value = Event(AnalyticsUseCase.GoToPastTraining)
            AnalyticsItemsType.COMPLETED_TRAINING -> useCaseLiveData.value = Event(AnalyticsUseCase.GoToCompleteTraining)
            AnalyticsItemsType.TYPOLOGY -> useCaseLiveData.value = Event(AnalyticsUseCase.GoToTypology)
            AnalyticsItemsType.REPORT -> useCaseLiveData.value = Event(AnalyticsUseCase.GoToReport)
            else -> {
            }
        }
    }

    /**
     * Runs at construction, so getItems always posts these two entries, even though onItemClicked
     * also handles three card types that are not in this list.
     */
    init {
        items.addAll(
            mutableListOf(
                AnalyticsItemType.HeaderUIItem(
                    AnalyticsHeaderUIItem(
                        titleTextResId = R.string.analytics_hub_sessioni_page_title
                    )
                ),
                AnalyticsItemType.ItemsUIItem(
                    AnalyticsItemUIItem(
                        type = AnalyticsItemsType.PAST_TRAINING,
                        titleTextResId = R.string.analytics_hub_sessioni_passate_card_title,
                        descriptionTextResId = R.string.analytics_hub_sessioni_passate_card_description,
                        imageResId = R.drawable.background_next_test_card
                    )
                )
            )
        )
    }

    sealed class AnalyticsUseCase {
        data class ShowItems(val items: List<AnalyticsItemType>) : AnalyticsUseCase()
        object GoToPastTraining : AnalyticsUseCase()
        object GoToCompleteTraining : AnalyticsUseCase()
        object GoToTypology : AnalyticsUseCase()
        object GoToReport: AnalyticsUseCase()
    }

}
