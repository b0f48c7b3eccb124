/*
 * Keeps the in-memory state behind the cyclist's "your tools" profile list and turns each user
 * action into a use case posted on one LiveData, each wrapped in Event. getItems seeds two sample
 * tools and the trailing add entry. Two lists are kept in step: tools holds the editable detail of
 * each tool, and listItems holds the rows shown, with the same index for the same tool and the add
 * row always last. onEditTool stores the chosen index in position, and onUpdateToolsClicked later
 * writes the edited tool back at that index.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.tools

import android.view.inputmethod.EditorInfo
import androidx.lifecycle.MutableLiveData

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.tools.ProfileCyclistYourToolsToolType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.tools.ProfileCyclistYourToolsItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.tools.ProfileCyclistYourToolsListItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist.tools.ProfileCyclistAddToolsUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.cyclist.tools.ProfileCyclistEditToolsUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.tools.ProfileCyclistYourToolsContainerUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.tools.ProfileCyclistYourToolsUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPYourToolsContentItemEnum
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class ProfileCyclistYourToolsListViewModel : BaseViewModel() {
    /**
     * The commands the view reacts to: showing the rows, opening the add dialog, or navigating to
     * create or edit a tool.
     */
    sealed class ProfileCyclistYourToolsUseCase {
        data class ShowItems(val listItems: List<ProfileCyclistYourToolsListItemType>) : ProfileCyclistYourToolsUseCase()
        object ShowAddGoalDialog : ProfileCyclistYourToolsUseCase()
        data class GoToCreateTool(val type: QPYourToolsContentItemEnum) : ProfileCyclistYourToolsUseCase()
        data class GoToEditTool(val tool: ProfileCyclistYourToolsContainerUIItem, val position: Int) : ProfileCyclistYourToolsUseCase()
    }

    /**
     * The single channel for every command; each setter below assigns its value directly, so it
     * expects to be called on the main thread.
     */
    val useCaseLiveData: MutableLiveData<Event<ProfileCyclistYourToolsUseCase>>

    /**
     * Displayed rows: one edit row per tool, at the same index as in tools, followed by the add
     * row.
     */
    private var listItems: MutableList<ProfileCyclistYourToolsListItemType> = mutableListOf()
    /**
     * Full tool details, indexed in parallel with the edit rows of listItems.
     */
    private var tools: MutableList<ProfileCyclistYourToolsItemType> = mutableListOf()

    /**
     * Index of the tool being edited; set by onEditTool and read by onUpdateToolsClicked.
     */
    var position: Int = 0

    init {
        useCaseLiveData = MutableLiveData()
    }

    /**
     * Appends to the existing lists rather than replacing them, then adds the add row last and
     * publishes the full list.
     */
    fun getItems() {
        setMockListTools()
        listItems.add(ProfileCyclistYourToolsListItemType.AddToolsUIListItem(ProfileCyclistAddToolsUIItem(R.string.ts_aggiungi_sensore_title)))
        useCaseLiveData.value =
            Event(ProfileCyclistYourToolsUseCase.ShowItems(listItems))
    }


    fun onAddClick() {
        useCaseLiveData.value =
            Event(ProfileCyclistYourToolsUseCase.ShowAddGoalDialog)
    }

    /**
     * Both create handlers only pick the tool kind; the tool itself comes back later through
     * onCreatedTool.
     */
    fun onCreateHomeTrainerClicked() {
        useCaseLiveData.value =
            Event(
                ProfileCyclistYourToolsUseCase.GoToCreateTool(
                    QPYourToolsContentItemEnum.HOMETRAINER
                )
            )
    }

    fun onCreateBikeClicked() {
        useCaseLiveData.value =
            Event(
                ProfileCyclistYourToolsUseCase.GoToCreateTool(
                    QPYourToolsContentItemEnum.BICYCLE
                )
            )
    }

    /**
     * Expects a ToolUIItem, because the cast below throws for any other subtype.
     */
    fun onCreatedTool(tool: ProfileCyclistYourToolsItemType) {
        tools.add(tool)
        // The add row is taken out and put back after the new row so it stays last. For example,
        // [Bike, Trainer, Add] becomes [Bike, Trainer], then [Bike, Trainer, New], then [Bike,
        // Trainer, New, Add], while tools gets New at index 2 to match.
        listItems = listItems.filterNot { it is ProfileCyclistYourToolsListItemType.AddToolsUIListItem }.toMutableList()
        listItems.add(ProfileCyclistYourToolsListItemType.EditToolsUIListItem(ProfileCyclistEditToolsUIItem((tool as ProfileCyclistYourToolsItemType.ToolUIItem).uiitem.iconResId, tool.uiitem.titleTextResId, tool.uiitem.contentTitleString)))
        listItems.add(ProfileCyclistYourToolsListItemType.AddToolsUIListItem(ProfileCyclistAddToolsUIItem(R.string.ts_aggiungi_sensore_title)))
        useCaseLiveData.value =
            Event(ProfileCyclistYourToolsUseCase.ShowItems(listItems))
    }

    /**
     * Records the index even when no event follows; an index outside tools throws. Only ToolUIItem
     * entries open the editor.
     */
    fun onEditTool(position: Int) {
        this.position = position
        if (tools[position] is ProfileCyclistYourToolsItemType.ToolUIItem) {
            useCaseLiveData.value =
                Event(ProfileCyclistYourToolsUseCase.GoToEditTool((tools[position] as ProfileCyclistYourToolsItemType.ToolUIItem).uiitem, position))
        }
    }

    /**
     * Returns the detail entry at the same index as its row; an out-of-range index throws.
     */
    fun getTools(position: Int): ProfileCyclistYourToolsItemType {
        return tools[position]
    }

    /**
     * Removing the same index from both lists keeps them aligned; the index must point at a tool
     * row, not the trailing add row.
     */
    fun onDeleteToolsClicked(position: Int) {
        tools.removeAt(position)
        listItems.removeAt(position)
        useCaseLiveData.value =
            Event(ProfileCyclistYourToolsUseCase.ShowItems(listItems))
    }

    fun onSaveClicked() {
    }

    /**
     * Relies on position from the last onEditTool call. It replaces the whole detail entry but
     * copies only the content title into the row, whose icon and title stay as they were.
     */
    fun onUpdateToolsClicked(tool: ProfileCyclistYourToolsContainerUIItem) {
        (tools[position] as (ProfileCyclistYourToolsItemType.ToolUIItem)).uiitem = tool
        (listItems[position] as (ProfileCyclistYourToolsListItemType.EditToolsUIListItem)).uiitem.contentTitleTextString = tool.contentTitleString
        useCaseLiveData.value =
            Event(ProfileCyclistYourToolsUseCase.ShowItems(listItems))
    }

    /**
     * MOCK
     */
    private fun setMockListTools() {
        // Details are added first, in the same order as the rows below (bike at 0, trainer at 1),
        // so both lists share indices.
        setMockDetailTools()
        listItems.addAll(
            mutableListOf(
                ProfileCyclistYourToolsListItemType.EditToolsUIListItem(
                    ProfileCyclistEditToolsUIItem(
                        R.drawable.ic_bicycle,
                        R.string.uno_c_profilazione_ciclista_strumenti_bici_title,
                        null
                    )
                ),
                ProfileCyclistYourToolsListItemType.EditToolsUIListItem(
                    ProfileCyclistEditToolsUIItem(
                        R.drawable.ic_hometrainer,
                        R.string.uno_c_profilazione_ciclista_strumenti_trainer_title,
                        null
                    )
                )
            )
        )
    }

    private fun setMockDetailTools() {
        createBike()
        createHome()
    }

    /**
     * Builds the sample bicycle entry, with a brand field whose keyboard action moves to the next
     * field and a model field that finishes with done.
     */
    private fun createBike() {
        tools.add(
            ProfileCyclistYourToolsItemType.ToolUIItem(
                ProfileCyclistYourToolsContainerUIItem(
                    QPYourToolsContentItemEnum.BICYCLE,
                    R.drawable.ic_bicycle,
                    R.string.uno_c_profilazione_ciclista_strumenti_bici_title,
                    null,
                    R.string.uno_c_profilazione_ciclista_strumenti_elimina_title,
                    mutableListOf(
                        ProfileCyclistYourToolsUIItem(
                            ProfileCyclistYourToolsToolType.BRAND,
                            R.string.uno_c_profilazione_ciclista_strumenti_trainer_marca_description,
                            R.string.uno_c_profilazione_ciclista_strumenti_trainer_marca_description,
                            null,
                            EditorInfo.IME_ACTION_NEXT
                        ),
                        ProfileCyclistYourToolsUIItem(
                            ProfileCyclistYourToolsToolType.MODEL,
                            R.string.uno_c_profilazione_ciclista_strumenti_rinomina_title,
                            R.string.uno_c_profilazione_ciclista_strumenti_rinomina_title,
                            null,
                            EditorInfo.IME_ACTION_DONE
                        )
                    )
                )
            )
        )
    }

    /**
     * Builds the home trainer entry with the same two fields as the bicycle entry.
     */
    private fun createHome() {
        tools.add(
            ProfileCyclistYourToolsItemType.ToolUIItem(
                ProfileCyclistYourToolsContainerUIItem(
                    QPYourToolsContentItemEnum.HOMETRAINER,
                    R.drawable.ic_hometrainer,
                    R.string.uno_c_profilazione_ciclista_strumenti_trainer_title,
                    null,
                    R.string.uno_c_profilazione_ciclista_strumenti_elimina_title,
                    mutableListOf(
                        ProfileCyclistYourToolsUIItem(
                            ProfileCyclistYourToolsToolType.BRAND,
                            R.string.uno_c_profilazione_ciclista_strumenti_trainer_marca_description,
                            R.string.uno_c_profilazione_ciclista_strumenti_trainer_marca_description,
                            null,
                            EditorInfo.IME_ACTION_NEXT
                        ),
                        ProfileCyclistYourToolsUIItem(
                            ProfileCyclistYourToolsToolType.MODEL,
                            R.string.uno_c_profilazione_ciclista_strumenti_rinomina_title,
                            R.string.uno_c_profilazione_ciclista_strumenti_rinomina_title,
                            null,
                            EditorInfo.IME_ACTION_DONE
                        )
                    )
                )
            )
        )
    }
}
