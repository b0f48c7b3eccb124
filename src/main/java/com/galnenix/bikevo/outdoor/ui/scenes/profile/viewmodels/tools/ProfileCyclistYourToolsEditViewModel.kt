/*
 * Lets the view edit an existing tool container and report delete or update actions through
 * useCaseLiveData. getItems wraps the given container and posts ShowItems. The text handlers then
 * change that container's title and field text in place. onUpdateClicked hands the same container
 * back with the list position it came from, while delete only forwards the position and leaves
 * removal to the observer.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.tools

import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.tools.ProfileCyclistYourToolsToolType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.tools.ProfileCyclistYourToolsItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.tools.ProfileCyclistYourToolsContainerUIItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class ProfileCyclistYourToolsEditViewModel : BaseViewModel() {
    sealed class ProfileCyclistYourToolsEditUseCase {
        data class ShowItems(val item: ProfileCyclistYourToolsItemType) : ProfileCyclistYourToolsEditUseCase()
        data class OnDeleteClicked(val position: Int) : ProfileCyclistYourToolsEditUseCase()
        data class OnUpdateTool(val position: Int, val tool: ProfileCyclistYourToolsContainerUIItem) : ProfileCyclistYourToolsEditUseCase()
    }

    val useCaseLiveData = MutableLiveData<Event<ProfileCyclistYourToolsEditUseCase>>()
    private lateinit var item: ProfileCyclistYourToolsItemType

    /**
     * No copy is made. The wrapper holds the caller's container, so every later edit also changes
     * the object the caller passed in.
     */
    fun getItems(tool: ProfileCyclistYourToolsContainerUIItem) {
        item = ProfileCyclistYourToolsItemType.ToolUIItem(tool)
        useCaseLiveData.value = Event(ProfileCyclistYourToolsEditUseCase.ShowItems(item))
    }

    fun onTitleTextChanged(text: String) {
        when (val tempItem = item) {
            is ProfileCyclistYourToolsItemType.ToolUIItem -> {
                tempItem.uiitem.contentTitleString = text
            }
            else -> {
                // nop
            }
        }
    }

    /**
     * Changes every field with the given type and posts no event. The view sees the change only
     * through the shared container.
     */
    fun onDescriptionTextChanged(type: ProfileCyclistYourToolsToolType, text: String) {
        when (val tempItem = item) {
            is ProfileCyclistYourToolsItemType.ToolUIItem -> {
                tempItem.uiitem.items.forEach {
                    if (it.type == type) {
                        it.contentDescriptionString = text
                    }
                }
            }
            else -> {
                // nop
            }
        }
    }

    /**
     * The position is passed through unchecked. This class keeps no list, so the observer must map
     * the position to the right tool.
     */
    fun onDeleteClicked(position: Int) {
        // Delete
        useCaseLiveData.value = Event(ProfileCyclistYourToolsEditUseCase.OnDeleteClicked(position))
    }

    /**
     * Calling this before getItems throws, because item is lateinit. The emitted tool is the
     * edited container itself, carrying all text set by the handlers.
     */
    fun onUpdateClicked(position: Int) {
        // Update
        val tempItem = item
        when (tempItem) {
            is ProfileCyclistYourToolsItemType.ToolUIItem -> {
                useCaseLiveData.value = Event(ProfileCyclistYourToolsEditUseCase.OnUpdateTool(position, tempItem.uiitem))
            }
            else -> {
                // nop
            }
        }
    }
}
