/*
 * Supplies the wiki menu screen with its question entries and turns a tapped entry into a
 * navigation request. The entries are built once in init, each pairing an item type with a
 * question string resource, and are only published when getItems is called. Both results go out
 * through the one useCaseLiveData, each wrapped in an Event, so an observer must handle both
 * ShowItems and GoToDetail from the same stream. onItemClicked keeps no state: it looks up the
 * header string for the type and emits GoToDetail carrying the type and that header.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.viewmodels

import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.wiki.BikevoMenuWikiItemsType
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.sealeds.BikevoMenuWikiItemType
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.uiitem.wiki.BikevoMenuWikiUIItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class BikevoMenuWikiViewModel : BaseViewModel() {

    /**
     * This is the only outlet for screen instructions, and it is set through value, so these
     * methods must be called on the main thread, as LiveData.setValue requires.
     */
    val useCaseLiveData = MutableLiveData<Event<BikevoMenuWikiUseCase>>()

    private val items = mutableListOf<BikevoMenuWikiItemType>()

    init {
        // Display order is the order added here, which need not match the order of the header
        // mapping in onItemClicked; question and header strings are paired by type, e.g. RPM shows
        // question_six here and opens with question_six_header on click.
        items.addAll(
            mutableListOf(
                BikevoMenuWikiItemType.ItemUIItem(BikevoMenuWikiUIItem(BikevoMenuWikiItemsType.QUALITY, R.string.fcs_wiki_question_one)),
                BikevoMenuWikiItemType.ItemUIItem(BikevoMenuWikiUIItem(BikevoMenuWikiItemsType.BORG, R.string.fcs_wiki_question_two)),
                BikevoMenuWikiItemType.ItemUIItem(BikevoMenuWikiUIItem(BikevoMenuWikiItemsType.TEST, R.string.fcs_wiki_question_four)),
                BikevoMenuWikiItemType.ItemUIItem(BikevoMenuWikiUIItem(BikevoMenuWikiItemsType.SENSORS, R.string.fcs_wiki_question_five)),
                BikevoMenuWikiItemType.ItemUIItem(BikevoMenuWikiUIItem(BikevoMenuWikiItemsType.RPM, R.string.fcs_wiki_question_six)),
                BikevoMenuWikiItemType.ItemUIItem(BikevoMenuWikiUIItem(BikevoMenuWikiItemsType.PLAN, R.string.fcs_wiki_question_seven)),
                BikevoMenuWikiItemType.ItemUIItem(BikevoMenuWikiUIItem(BikevoMenuWikiItemsType.TRAINING, R.string.fcs_wiki_question_eight)),
                BikevoMenuWikiItemType.ItemUIItem(BikevoMenuWikiUIItem(BikevoMenuWikiItemsType.PEAKS, R.string.fcs_wiki_question_nine)),
                BikevoMenuWikiItemType.ItemUIItem(BikevoMenuWikiUIItem(BikevoMenuWikiItemsType.INDOOR, R.string.fcs_wiki_question_ten)),
                BikevoMenuWikiItemType.ItemUIItem(BikevoMenuWikiUIItem(BikevoMenuWikiItemsType.WORKOUT, R.string.fcs_wiki_question_eleven)),
                BikevoMenuWikiItemType.ItemUIItem(BikevoMenuWikiUIItem(BikevoMenuWikiItemsType.CONNECTIONS, R.string.fcs_wiki_question_twelve)),
            )
        )
    }


    fun onItemClicked(type: BikevoMenuWikiItemsType) {
        // This when is used as an expression over the enum, so it must name every constant; adding
        // a type fails to compile until it gets a header here.
        val titleResId: Int = when(type) {
            BikevoMenuWikiItemsType.WORKOUT -> R.string.fcs_wiki_question_eleven_header
            BikevoMenuWikiItemsType.BORG -> R.string.fcs_wiki_question_two_header
            BikevoMenuWikiItemsType.CONNECTIONS -> R.string.fcs_wiki_question_twelve_header
            BikevoMenuWikiItemsType.INDOOR -> R.string.fcs_wiki_question_ten_header
            BikevoMenuWikiItemsType.TRAINING -> R.string.fcs_wiki_question_eight_header
            BikevoMenuWikiItemsType.PLAN -> R.string.fcs_wiki_question_seven_header
            BikevoMenuWikiItemsType.PEAKS -> R.string.fcs_wiki_question_nine_header
            BikevoMenuWikiItemsType.QUALITY -> R.string.fcs_wiki_question_one_header
            BikevoMenuWikiItemsType.RPM -> R.string.fcs_wiki_question_six_header
            BikevoMenuWikiItemsType.SENSORS -> R.string.fcs_wiki_question_five_header
            BikevoMenuWikiItemsType.TEST -> R.string.fcs_wiki_question_four_header
        }
        useCaseLiveData.value = Event(BikevoMenuWikiUseCase.GoToDetail(type, titleResId))
    }

    fun getItems() {
        // Sends the stored list itself rather than a copy; repeated calls emit the same entries
        // again.
        useCaseLiveData.value = Event(BikevoMenuWikiUseCase.ShowItems(items))
    }

    sealed class BikevoMenuWikiUseCase {
        data class ShowItems(val items: List<BikevoMenuWikiItemType>) : BikevoMenuWikiUseCase()
        data class GoToDetail(val type: BikevoMenuWikiItemsType, val titleResID: Int): BikevoMenuWikiUseCase()
    }
}
