/*
 * Drives the profiling step where the user adds bicycles or home trainers, each with brand and
 * model fields, or chooses no tools. toolsData is the single list behind toolsLiveData: adding and
 * deleting republish it, while field, title and expansion edits change items in place without
 * republishing. Edits and deletions recompute whether every field is still empty and push that as
 * the no-tools flag. onNextPageClick hands the list to the next screen through a one-shot Event.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling

import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPYourToolsContentItemEnum
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPYourToolsContentItemFieldEnum
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingHeaderUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPYourToolsContentUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPYourToolsFooterUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPYourToolsInnerFieldUiItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class SetNextSeasonYourToolsViewModel : BaseViewModel() {
    /**
     * Toggle for onNextFocusLinearLayoutManager: it turns true when focus first reaches the last
     * item and resets once the keyboard-hide event fires.
     */
    private var isLastItem: Boolean = false
    private var toolsData = mutableListOf<QPYourToolsContentUiItem>()
    /**
     * Starts true because the list starts empty.
     */
    private var isSelectedNoToolsItem: Boolean = true

    var headerLiveData = MutableLiveData<UserProfilingHeaderUiItem>()
    var toolsLiveData = MutableLiveData<List<QPYourToolsContentUiItem>>()
    var footerLiveData = MutableLiveData<QPYourToolsFooterUiItem>()
    var noToolsLiveData = MutableLiveData<Boolean>()
    var useCaseLiveData: MutableLiveData<Event<QPYourToolsUseCase>> = MutableLiveData()

    fun getData() {
        headerLiveData.value = UserProfilingHeaderUiItem(
            R.string.uno_c_profilazione_ciclista_strumenti_tag,
            R.string.uno_c_profilazione_ciclista_strumenti_title,
            R.string.uno_c_profilazione_ciclista_strumenti_description
        )
        toolsLiveData.value = toolsData
        footerLiveData.value = QPYourToolsFooterUiItem(
            textResId = R.string.uno_c_profilazione_ciclista_strumenti_aggiungi_title
        )
    }

    fun addTools(type: QPYourToolsContentItemEnum) {
        toolsData.add(makeTool(type))
        toolsLiveData.value = toolsData
    }

    fun onNoToolsClick() {
        // Clearing first empties the list instance already published, and any earlier event still
        // holding it. A fresh list then replaces it and is published.
        toolsData.clear()
        toolsData = mutableListOf()
        toolsLiveData.value = toolsData
        isSelectedNoToolsItem = true
    }
    /**
     * position must be a valid index into toolsData or the list throws. Only the recomputed
     * no-tools flag is emitted; toolsLiveData is not republished.
     */
    fun onToolItemChange(position: Int, item: QPYourToolsContentUiItem) {
        toolsData[position] = item
        isSelectedNoToolsItem = thereIsNoData()
        noToolsLiveData.value = isSelectedNoToolsItem
    }
    fun onToolItemDeleted(position: Int){
        toolsData.removeAt(position)
        toolsLiveData.value = toolsData
        isSelectedNoToolsItem = thereIsNoData()
        noToolsLiveData.value = isSelectedNoToolsItem
    }

    /**
     * The title is written onto the element at position in place, with no LiveData update and no
     * change to the no-tools flag.
     */
    fun onToolTitleItemChange(item: QPYourToolsContentUiItem, position: Int, text: String) {
        toolsData[position].contentTitle = text
    }

    // The first focus move onto the last item is remembered; the following one hides the keyboard
    fun onNextFocusLinearLayoutManager(position: Int, lastPos: Int) {
        // Example with lastPos 3: a call with position 3 sets the flag, and the next call with any
        // position emits HideKeyboard and clears it. Calls made before the last item is reached
        // change nothing.
        if (position == lastPos && isLastItem.not()) {
            isLastItem = !isLastItem
        } else {
            if (isLastItem) {
                useCaseLiveData.value = Event(QPYourToolsUseCase.HideKeyboard)
                isLastItem = isLastItem.not()
            }
        }
    }

    fun onOptionalExpandedListener(isShow: Boolean, position: Int) {
        toolsData[position].isExpanded = isShow
    }

    fun onNextPageClick() {
        // Passes toolsData itself rather than a copy, so the receiver gets the same list object
        // that this view model keeps editing.
        useCaseLiveData.value = Event(QPYourToolsUseCase.GoToSeasonDateNextSeasonFragment(toolsData))
    }

    private fun makeTool(type: QPYourToolsContentItemEnum): QPYourToolsContentUiItem {
        val title: Int
        val icon: Int
        // Both enum values are handled, so title and icon are always assigned before use.
        when (type) {
            QPYourToolsContentItemEnum.HOMETRAINER -> {
                title = R.string.uno_c_profilazione_ciclista_strumenti_trainer_title
                icon = R.drawable.ic_hometrainer
            }
            QPYourToolsContentItemEnum.BICYCLE -> {
                title = R.string.uno_c_profilazione_ciclista_strumenti_bici_title
                icon = R.drawable.ic_bicycle
            }
        }
        val item = QPYourToolsContentUiItem(
            type = type,
            iconResId = icon,
            titleResId = title,
            isExpanded = true
        )
        // Every tool, bicycle or trainer, gets the same two inner fields, BRAND then MODEL, with
        // the same string resources; new items open expanded.
        item.contentItems.add(
            QPYourToolsInnerFieldUiItem(
                QPYourToolsContentItemFieldEnum.BRAND,
                R.string.uno_c_profilazione_ciclista_strumenti_trainer_marca,
                R.string.uno_c_profilazione_ciclista_strumenti_trainer_marca_description,
                null,
                false
            )
        )
        item.contentItems.add(
            QPYourToolsInnerFieldUiItem(
                QPYourToolsContentItemFieldEnum.MODEL,
                R.string.uno_c_profilazione_ciclista_strumenti_trainer_modello,
                R.string.uno_c_profilazione_ciclista_strumenti_trainer_modello_description,
                null,
                false
            )
        )
        return item
    }

    private fun thereIsNoData(): Boolean {
        // Returns true when no tool exists or every inner field of every tool has empty content.
        // For example, one bicycle with brand "X" and an empty model gives false.
        var isEmpty = true
        toolsData.forEach {
            it.contentItems.forEach { item ->
                if (item.content.isNotEmpty()) isEmpty = false
            }
        }
        return isEmpty
    }
    sealed class QPYourToolsUseCase {
        object HideKeyboard : QPYourToolsUseCase()
        data class GoToSeasonDateNextSeasonFragment(val tools: List<QPYourToolsContentUiItem>) : QPYourToolsUseCase()
    }
}
