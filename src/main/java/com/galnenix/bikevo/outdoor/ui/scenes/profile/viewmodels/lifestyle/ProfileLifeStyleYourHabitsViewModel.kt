/*
 * Keeps the habit values shown on a profile lifestyle screen: sleep hours, daily steps, water,
 * meals and diet. requireData fetches the profile, copies its habits into the private fields, and
 * loadData turns them into list items posted through itemsListLiveData. Text and chip edits then
 * update only the private fields and the chip flags, and signal each change through
 * itemNoCommentLiveData. save serializes the current fields with Gson and posts whether the update
 * worked, so it should follow requireData and the user's edits.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.lifestyle

import android.view.inputmethod.EditorInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.models.common.dto.profile.Habits
import com.galnenix.bikevo.outdoor.models.common.dto.profile.OnBoarding
import com.galnenix.bikevo.outdoor.models.requests.userprofiling.UserProfileRequest
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStyleDietChipType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStyleYourHabitsTextFieldItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.ProfileLifeStyleYourHabitsItems

import kotlinx.coroutines.launch

import timber.log.Timber

class ProfileLifeStyleYourHabitsViewModel : BaseViewModel() {

    /**
     * These fields, not the items' content strings, are what callSave sends; they start at 0 until
     * the profile is loaded.
     */
    private var sleepHours = 0
    private var daySteps = 0
    private var mlDayWater = 0
    private var dayMeals = 0
    /**
     * Null before the profile loads, the API's diet type after it (an empty string when absent),
     * and the UNKNOWN value after the clear action.
     */
    private var diet: String? = null

    /**
     * Each post hands over the same mutable itemsList instance, so observers see in-place chip and
     * content changes on the next post.
     */
    val itemsListLiveData = MutableLiveData<List<ProfileLifeStyleYourHabitsItems>>()
    private val itemsList = mutableListOf<ProfileLifeStyleYourHabitsItems>()

    /**
     * Set true on every accepted field edit, every chip toggle, and never set false here.
     */
    val itemNoCommentLiveData = MutableLiveData<Boolean>()

    val updateSucceededLiveData = MutableLiveData<Boolean>()

    fun requireData() {
        viewModelScope.launch {
            callGetProfile()
        }
    }

    fun onTextFieldTextChanged(
        text: String,
        fieldType: ProfileLifeStyleYourHabitsTextFieldItemType
    ) {

        // An empty field counts as 0. Any other text must be a whole number in Int range, otherwise
        // the edit is ignored and the previous value is kept.
        val value = if (text == "") 0 else text.toIntOrNull() ?: return

        // For example, text "8" in the sleep field stores 8 in sleepHours, "" stores 0, and "8h"
        // returns early above with no signal posted.
        when (fieldType) {
            ProfileLifeStyleYourHabitsTextFieldItemType.HOW_MANY_HOURS_SLEEP -> {
                sleepHours = value
            }
            ProfileLifeStyleYourHabitsTextFieldItemType.HOW_MANY_STEP_DAY -> {
                daySteps = value
            }
            ProfileLifeStyleYourHabitsTextFieldItemType.HOW_MANY_WATER_DRINK -> {
                mlDayWater = value
            }
            ProfileLifeStyleYourHabitsTextFieldItemType.HOW_MANY_MEALS -> {
                dayMeals = value
            }
            else -> {}
        }

        itemNoCommentLiveData.value = true
    }

    /**
     * id is a diet chip type's value; it must match a chip built by loadData.
     */
    fun onChipSelected(
        id: String,
        checked: Boolean
    ) {
        Timber.d("$id -> $checked")

        // Example: with both chips A and B ticked, unticking B while diet is B moves diet to A.
        // Unticking a chip that isn't the current diet leaves diet alone.
        if (checked) {
            diet = id
        } else if (diet == id) {
            // The chip group is not single-selection: a diet still ticked is kept, else UNKNOWN.
            diet = itemsList
                .filterIsInstance<ProfileLifeStyleYourHabitsItems.YourHabitsChipListItemDietsUiItem>()
                .flatMap { it.list }
                .firstOrNull { it.checked && it.id.value != id }
                ?.id?.value ?: ProfileLifeStyleDietChipType.UNKNOWN.value
        }

        val contentItem = itemsList
            .filterIsInstance<ProfileLifeStyleYourHabitsItems.YourHabitsChipListItemDietsUiItem>()

        // first() throws if loadData has not run yet, and first { } throws if no chip has this id.
        // The flag is updated after the diet lookup above, which is why that lookup excludes the
        // id being unticked.
        contentItem.first()
            .list
            .first { it.id.value == id }
            .checked = checked

        itemNoCommentLiveData.value = true
    }

    /**
     * Empties every text field and unticks every chip in the shown list, then sets diet to
     * UNKNOWN. The numeric fields keep their values.
     */
    fun noCommentCheckListener() {

        itemsList.forEach { item ->
            when (item) {

                is ProfileLifeStyleYourHabitsItems.YourHabitsTextFieldUiItem -> {
                    item.content = ""
                }

                is ProfileLifeStyleYourHabitsItems.YourHabitsChipListItemDietsUiItem -> {
                    item.list.forEach {
                        it.checked = false
                    }
                }

                else -> {}
            }
        }

        diet = ProfileLifeStyleDietChipType.UNKNOWN.value

        // Re-posting the same list makes observers redraw the cleared items.
        itemsListLiveData.value = itemsList
    }

    fun save() {
        viewModelScope.launch {
            callSave()
        }
    }

    /**
     * Runs inside viewModelScope, so it is cancelled when the ViewModel is cleared. Only the
     * success path is handled here, and any habit missing from the response becomes 0.
     */
    private suspend fun callGetProfile() {
        val response = ApiRepository.getProfile()

        handleResponse(
            response = response,
            onSuccess = {
                mlDayWater = it.body.onBoarding?.habits?.litersOfWater ?: 0
                daySteps = it.body.onBoarding?.habits?.dailySteps ?: 0
                dayMeals = it.body.onBoarding?.habits?.numbersOfMeals ?: 0
                sleepHours = it.body.onBoarding?.habits?.hoursOfSleep ?: 0
                diet = it.body.onBoarding?.habits?.dietType ?: ""

                loadData()
            }
        )
    }

    /**
     * Rebuilds the items from the current fields, clearing the list first so a reload doesn't
     * duplicate rows. The order is four text fields, then the diet chips. Only the last field uses
     * IME_ACTION_DONE, and a chip starts ticked when its type's value equals diet.
     */
    private fun loadData() {
        itemsList.clear()
        itemsList.addAll(
            listOf(
                ProfileLifeStyleYourHabitsItems.YourHabitsTextFieldUiItem(
                    ProfileLifeStyleYourHabitsTextFieldItemType.HOW_MANY_HOURS_SLEEP,
                    R.string.uno_a_profilazione_stile_di_vita_abitudini_sonno_title,
                    sleepHours.toString(),
                    R.string.uno_a_profilazione_stile_di_vita_abitudini_sonno_description,
                    EditorInfo.IME_ACTION_NEXT
                ),

                ProfileLifeStyleYourHabitsItems.YourHabitsTextFieldUiItem(
                    ProfileLifeStyleYourHabitsTextFieldItemType.HOW_MANY_STEP_DAY,
                    R.string.uno_a_profilazione_stile_di_vita_abitudini_passi_title,
                    daySteps.toString(),
                    R.string.uno_a_profilazione_stile_di_vita_abitudini_passi_description,
                    EditorInfo.IME_ACTION_NEXT
                ),

                ProfileLifeStyleYourHabitsItems.YourHabitsTextFieldUiItem(
                    ProfileLifeStyleYourHabitsTextFieldItemType.HOW_MANY_WATER_DRINK,
                    R.string.uno_a_profilazione_stile_di_vita_abitudini_acqua_title,
                    mlDayWater.toString(),
                    R.string.uno_a_profilazione_stile_di_vita_abitudini_acqua_description,
                    EditorInfo.IME_ACTION_NEXT
                ),

                ProfileLifeStyleYourHabitsItems.YourHabitsTextFieldUiItem(
                    ProfileLifeStyleYourHabitsTextFieldItemType.HOW_MANY_MEALS,
                    R.string.uno_a_profilazione_stile_di_vita_abitudini_pasti_title,
                    dayMeals.toString(),
                    R.string.uno_a_profilazione_stile_di_vita_abitudini_pasti_description,
                    EditorInfo.IME_ACTION_DONE
                ),

                ProfileLifeStyleYourHabitsItems.YourHabitsChipListItemDietsUiItem(
                    "list_item_diet",
                    R.string.uno_a_profilazione_stile_di_vita_abitudini_dieta_title,
                    mutableListOf(
                        ProfileLifeStyleYourHabitsItems.YoutHabitsChipItemDietUiItem(
                            ProfileLifeStyleDietChipType.MEDITERRANEA,
                            R.string.uno_a_profilazione_stile_di_vita_abitudini_dieta_first,
                            diet == ProfileLifeStyleDietChipType.MEDITERRANEA.value
                        ),
                        ProfileLifeStyleYourHabitsItems.YoutHabitsChipItemDietUiItem(
                            ProfileLifeStyleDietChipType.PROTEICA,
                            R.string.uno_a_profilazione_stile_di_vita_abitudini_dieta_second,
                            diet == ProfileLifeStyleDietChipType.PROTEICA.value
                        ),
                        ProfileLifeStyleYourHabitsItems.YoutHabitsChipItemDietUiItem(
                            ProfileLifeStyleDietChipType.PALEO,
                            R.string.uno_a_profilazione_stile_di_vita_abitudini_dieta_third,
                            diet == ProfileLifeStyleDietChipType.PALEO.value
                        )
                    )
                )
            )
        )

        // Assigning value is allowed because viewModelScope runs on the main dispatcher by
        // default.
        itemsListLiveData.value = itemsList
    }

    /**
     * Builds the request only from the private fields, so it sends the last accepted value of each
     * edit, with diet possibly null if the profile never loaded.
     */
    private suspend fun callSave() {
        val gson = Gson()
        val onBoardingRequest = UserProfileRequest(
            OnBoarding(
                habits = Habits(
                    litersOfWater = mlDayWater,
                    numbersOfMeals = dayMeals,
                    hoursOfSleep = sleepHours,
                    dailySteps = daySteps,
                    dietType = diet
                )
            )
        )
        // The body goes out as a JSON string of the whole request object.
        val response = ApiRepository.updateProfile(gson.toJson(onBoardingRequest))

        // Posts false on error and true on success, so the screen can react to either outcome.
        handleResponse(
            response = response,
            onError = {
                updateSucceededLiveData.value = false
            },
            onSuccess = {
                updateSucceededLiveData.value = true
            }
        )
    }
}
