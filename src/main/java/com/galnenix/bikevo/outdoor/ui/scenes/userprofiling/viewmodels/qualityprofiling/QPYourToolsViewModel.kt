/*
 * Backs the profiling step where the user lists bicycles and home trainers. getData publishes the
 * header, the current tool list and the footer, after which addTools, the edit and delete
 * callbacks and onNoToolsClick change the private toolsData list. That same list instance is
 * handed to toolsLiveData, so in-place edits reach observers even when no new value is posted.
 * noToolsLiveData reports whether every inner field of every tool is still empty. One-off actions
 * (hide keyboard, save) go out through useCaseLiveData wrapped in Event.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.qualityprofiling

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

class QPYourToolsViewModel: BaseViewModel() {

    var headerLiveData = MutableLiveData<UserProfilingHeaderUiItem>()
    var toolsLiveData = MutableLiveData<List<QPYourToolsContentUiItem>>()
    var footerLiveData = MutableLiveData<QPYourToolsFooterUiItem>()
    var noToolsLiveData = MutableLiveData<Boolean>()
    var useCaseLiveData = MutableLiveData<Event<QPYourToolsUseCase>>()

    /**
     * Shared by reference with toolsLiveData and with SaveData, so every mutation here is seen
     * wherever the list was handed out.
     */
    private var toolsData: MutableList<QPYourToolsContentUiItem> = mutableListOf()
    private var isLastItem: Boolean = false
    private var isSelectedNoToolsItem = true

    fun getData() {
        headerLiveData.value = UserProfilingHeaderUiItem(
            R.string.uno_c_profilazione_ciclista_strumenti_tag,
            R.string.uno_c_profilazione_ciclista_strumenti_title,
            R.string.uno_c_profilazione_ciclista_strumenti_description
        )

        toolsLiveData.value = toolsData
        footerLiveData.value = QPYourToolsFooterUiItem(
            R.string.uno_c_profilazione_ciclista_strumenti_aggiungi_title
        )
    }

    /**
     * Appends a freshly built tool and re-posts the same list so observers refresh.
     */
    fun addTools(type: QPYourToolsContentItemEnum) {
        val tool = makeTool(type)
        toolsData.add(tool)
        toolsLiveData.value = toolsData
    }

    fun onNoToolsClick() {
        toolsData.clear()
        // The old instance is emptied before being replaced, so anything still holding it, such as
        // a previously posted value, also sees an empty list.
        toolsData = mutableListOf()
        toolsLiveData.value = toolsData
        isSelectedNoToolsItem = true
    }

    /**
     * Replaces the tool at an existing index (an invalid position throws) and re-posts only the
     * empty flag, not the list.
     */
    fun onToolItemChange(position: Int, item: QPYourToolsContentUiItem) {
        toolsData[position] = item
        isSelectedNoToolsItem = thereIsNoData()
        noToolsLiveData.value = isSelectedNoToolsItem
    }

    fun onToolItemDeleted(position: Int) {
        toolsData.removeAt(position)
        toolsLiveData.value = toolsData
        isSelectedNoToolsItem = thereIsNoData()
        noToolsLiveData.value = isSelectedNoToolsItem
    }

    /**
     * Edits the stored tool in place without posting, relying on the shared list reference.
     */
    fun onToolTitleItemChange(item: QPYourToolsContentUiItem, position: Int, text: String) {
        toolsData[position].contentTitle = text
    }

    /**
     * Two-step toggle: with lastPos 3, a call (3, 3) only arms isLastItem; the next call with any
     * position emits HideKeyboard and disarms it. A call with position not equal to lastPos while
     * unarmed does nothing.
     */
    fun onNextFocusLinearLayoutManager(position: Int, lastPos: Int) {
        if (position == lastPos && !isLastItem) {
            isLastItem = !isLastItem
            return
        }

        if (isLastItem) {
            useCaseLiveData.value = Event(QPYourToolsUseCase.HideKeyboard)
            isLastItem = !isLastItem
        }
    }

    fun onOptionalExpandedListener(isShow: Boolean, position: Int) {
        toolsData[position].isExpanded = isShow
    }

    /**
     * Sends the live list itself, not a snapshot.
     */
    fun onNextPageClick() {
        useCaseLiveData.value = Event(QPYourToolsUseCase.SaveData(toolsData))
    }

    /**
     * Every new tool starts expanded with a BRAND and a MODEL field whose content is null; only
     * title and icon depend on the type.
     */
    private fun makeTool(type: QPYourToolsContentItemEnum): QPYourToolsContentUiItem {
        var title: Int
        var icon: Int

        when(type) {
            QPYourToolsContentItemEnum.BICYCLE -> {
                title = R.string.uno_c_profilazione_ciclista_strumenti_bici_title
                icon = R.drawable.ic_bicycle
            }
            QPYourToolsContentItemEnum.HOMETRAINER -> {
                title = R.string.uno_c_profilazione_ciclista_strumenti_trainer_title
                icon = R.drawable.ic_hometrainer
            }
        }

        val item = QPYourToolsContentUiItem(type, icon, title, isExpanded = true)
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

    /**
     * True when the list is empty or no inner field has non-empty content; for example, two tools
     * whose only filled field is one model set to "X" give false.
     */
    private fun thereIsNoData(): Boolean {
        var isEmpty = true
        toolsData.forEach { item ->
            item.contentItems.forEach { qpInnerItem ->
                if (qpInnerItem.content.isNotEmpty()) {
                    isEmpty = false
                }
            }
        }
        return isEmpty
    }

    sealed class QPYourToolsUseCase {
        data class SaveData(val tools: List<QPYourToolsContentUiItem>): QPYourToolsUseCase()
        object HideKeyboard: QPYourToolsUseCase()
    }
}
