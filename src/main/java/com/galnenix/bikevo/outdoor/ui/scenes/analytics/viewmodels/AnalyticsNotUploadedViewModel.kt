/*
 * Provides the list for the not-uploaded trainings screen. init fills a private list with one
 * header and three training entries built from literal texts and string resources. getItems then
 * publishes that list on useCaseLiveData wrapped in an Event, and observers of the LiveData draw
 * whatever arrives.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.viewmodels

import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.sealeds.AnalyticsNotUpdatedItemType
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.notuploaded.AnalyticsNotUploadedHeaderUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.analytics.uiitems.notuploaded.AnalyticsNotUploadedTrainingUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class AnalyticsNotUploadedViewModel: BaseViewModel()  {

    /**
     * setValue on MutableLiveData must be called on the main thread, so getItems must be called
     * from there too.
     */
    val useCaseLiveData: MutableLiveData<Event<AnalyticsNotUploadedUseCase>> = MutableLiveData()

    /**
     * After init this holds four entries in order: the header first, then indoor, outdoor and
     * indoor trainings.
     */
    private var items: MutableList<AnalyticsNotUpdatedItemType> = mutableListOf()

    init {
        items.addAll(
            mutableListOf(
                AnalyticsNotUpdatedItemType.HeaderUIItem(
                    AnalyticsNotUploadedHeaderUIItem(R.string.sessioni_passate_not_uploaded_hub_title)
                ),
                AnalyticsNotUpdatedItemType.TrainingUIItem(
                    AnalyticsNotUploadedTrainingUIItem(
                        "Quality name", "Gio 25 Mar", R.string.sessioni_passate_hub_card_indoor
                    )
                ),
                AnalyticsNotUpdatedItemType.TrainingUIItem(
                    AnalyticsNotUploadedTrainingUIItem(
                        "Quality name", "Gio 25 Mar", R.string.sessioni_passate_hub_card_outdoor
                    )
                ),
                AnalyticsNotUpdatedItemType.TrainingUIItem(
                    AnalyticsNotUploadedTrainingUIItem(
                        "Quality name", "Gio 25 Mar", R.string.sessioni_passate_hub_card_indoor
                    )
                )
            )
        )

    }

    fun getItems() {
        // ShowItems receives a reference to the same mutable list rather than a copy, so later
        // changes to items would also be visible to whoever holds an earlier ShowItems.
        useCaseLiveData.value = Event(AnalyticsNotUploadedUseCase.ShowItems(items))
    }


    /**
     * Sealed, so a when over the use cases can be exhaustive; ShowItems is the only case declared
     * here.
     */
    sealed class AnalyticsNotUploadedUseCase {

        data class ShowItems(val items: List<AnalyticsNotUpdatedItemType>): AnalyticsNotUploadedUseCase()
    }
}
