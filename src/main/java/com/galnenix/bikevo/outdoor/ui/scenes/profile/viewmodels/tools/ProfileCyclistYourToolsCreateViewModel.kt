/*
 * Builds an editable tool entry for the create-tool screen and reports it to the view through
 * useCaseLiveData. getItems must run first. It fills the private item with a bicycle or
 * home-trainer container, each holding one BRAND field and one MODEL field, and posts ShowItems.
 * The text-change handlers then write title and field text straight into that same container
 * without posting anything. onSaveTool posts SaveTool with that container, so the saved value is
 * whatever the handlers last wrote.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.tools

import android.view.inputmethod.EditorInfo
import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.tools.ProfileCyclistYourToolsToolType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.tools.ProfileCyclistYourToolsItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.tools.ProfileCyclistYourToolsContainerUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.uiitem.lifestyle.tools.ProfileCyclistYourToolsUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPYourToolsContentItemEnum
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class ProfileCyclistYourToolsCreateViewModel : BaseViewModel() {
    sealed class ProfileCyclistYourToolsCreateUseCase {
        data class ShowItems(val item: ProfileCyclistYourToolsItemType) : ProfileCyclistYourToolsCreateUseCase()
        data class SaveTool(val item: ProfileCyclistYourToolsItemType) : ProfileCyclistYourToolsCreateUseCase()
    }

    /**
     * This is the single channel to the view. Each state change or action is wrapped in a fresh
     * Event and set with setValue, so callers must be on the main thread.
     */
    val useCaseLiveData = MutableLiveData<Event<ProfileCyclistYourToolsCreateUseCase>>()
    /**
     * Holds the container currently shown, and only createBike or createHome replaces it. Until
     * one of them runs, reading it throws because it is lateinit.
     */
    private lateinit var item: ProfileCyclistYourToolsItemType

    fun getItems(type: QPYourToolsContentItemEnum) {
        when (type) {
            QPYourToolsContentItemEnum.HOMETRAINER -> createHome(type)
            QPYourToolsContentItemEnum.BICYCLE -> createBike(type)
            else -> {
                // nop
            }
        }
        // For types other than HOMETRAINER and BICYCLE, item keeps its previous value, so
        // ShowItems re-sends the last built container, or throws if none was built.
        useCaseLiveData.value = Event(ProfileCyclistYourToolsCreateUseCase.ShowItems(item))
    }

    /**
     * Edits the container's title in place and posts nothing, since the view and the later
     * SaveTool event refer to that same object.
     */
    fun onTitleTextChanged(type: QPYourToolsContentItemEnum, text: String) {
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
     * Writes text into every field whose type matches. Containers built here hold one BRAND and
     * one MODEL field, so exactly one field changes, and a type with no match changes nothing.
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
     * Sends the live container rather than a snapshot, so edits made after this call also show in
     * the saved item.
     */
    fun onSaveTool() {
        useCaseLiveData.value = Event(ProfileCyclistYourToolsCreateUseCase.SaveTool(item))
    }

    /**
     * Each call builds a new container, which drops any text entered earlier. The bicycle differs
     * from the home trainer only in header image and title. Both use the same BRAND (IME action next) and
     * MODEL (IME action done) fields.
     */
    private fun createBike(type: QPYourToolsContentItemEnum) {
        // Create the UI item
        item =
            ProfileCyclistYourToolsItemType.ToolUIItem(
                ProfileCyclistYourToolsContainerUIItem(
                    type = type,
                    iconResId = R.drawable.ic_bicycle,
                    titleTextResId = R.string.uno_c_profilazione_ciclista_strumenti_bici_title,
                    deleteTextResId = R.string.uno_c_profilazione_ciclista_strumenti_elimina_title,
                    items = mutableListOf(
                        ProfileCyclistYourToolsUIItem(
                            type = ProfileCyclistYourToolsToolType.BRAND,
                            titleResId = R.string.uno_c_profilazione_ciclista_strumenti_trainer_marca_description,
                            hintDescriptionResId = R.string.uno_c_profilazione_ciclista_strumenti_trainer_marca_description,
                            contentDescriptionString = null,
                            imeOptions = EditorInfo.IME_ACTION_NEXT
                        ),
                        ProfileCyclistYourToolsUIItem(
                            type = ProfileCyclistYourToolsToolType.MODEL,
                            titleResId = R.string.uno_c_profilazione_ciclista_strumenti_rinomina_title,
                            hintDescriptionResId = R.string.uno_c_profilazione_ciclista_strumenti_rinomina_title,
                            contentDescriptionString = null,
                            imeOptions = EditorInfo.IME_ACTION_DONE
                        )
                    )
                )
            )
    }

    /**
     * Has the same layout as createBike apart from icon and title. The two builders are kept in
     * parallel, so a field added to one must be added to the other for both tool types to match.
     */
    private fun createHome(type: QPYourToolsContentItemEnum) {
        // Create the UI item
        item =
            ProfileCyclistYourToolsItemType.ToolUIItem(
                ProfileCyclistYourToolsContainerUIItem(
                    type = type,
                    iconResId = R.drawable.ic_hometrainer,
                    titleTextResId = R.string.uno_c_profilazione_ciclista_strumenti_trainer_title,
                    deleteTextResId = R.string.uno_c_profilazione_ciclista_strumenti_elimina_title,
                    items = mutableListOf(
                        ProfileCyclistYourToolsUIItem(
                            type = ProfileCyclistYourToolsToolType.BRAND,
                            titleResId = R.string.uno_c_profilazione_ciclista_strumenti_trainer_marca_description,
                            hintDescriptionResId = R.string.uno_c_profilazione_ciclista_strumenti_trainer_marca_description,
                            contentDescriptionString = null,
                            imeOptions = EditorInfo.IME_ACTION_NEXT
                        ),
                        ProfileCyclistYourToolsUIItem(
                            type = ProfileCyclistYourToolsToolType.MODEL,
                            titleResId = R.string.uno_c_profilazione_ciclista_strumenti_rinomina_title,
                            hintDescriptionResId = R.string.uno_c_profilazione_ciclista_strumenti_rinomina_title,
                            contentDescriptionString = null,
                            imeOptions = EditorInfo.IME_ACTION_DONE
                        )
                    )
                )
            )
    }
}
