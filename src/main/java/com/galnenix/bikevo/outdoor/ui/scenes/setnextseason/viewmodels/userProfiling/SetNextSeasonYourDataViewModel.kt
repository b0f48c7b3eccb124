/*
 * Backs a profiling screen where the user enters weight, height and optional FTP and heart-rate
 * values, with age shown read-only from the session birthday. The init block builds a fixed list
 * of field entries, and getItems publishes that list with a header through LiveData. Each text
 * change is written back to its entry by saveText and parsed into the shared PhysicalData.
 * onNextPageClick validates that data, marks the failing top-level fields through elaborateError
 * and, when validation passes, posts an Event carrying a copy of the data.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling

import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.common.dto.profile.PhysicalData
import com.galnenix.bikevo.outdoor.models.common.dto.profile.clear
import com.galnenix.bikevo.outdoor.models.common.dto.profile.validate
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.UserProfilingType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPYourDataEnum
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.sealeds.qualityprofiling.QualityProfilingYourData
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingHeaderUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPYourDataFieldUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPYourDataOptionalFieldUiItem
import com.galnenix.bikevo.outdoor.utils.date.DateUtils
import com.galnenix.bikevo.outdoor.utils.livedata.Event

/**
 * getItems must run before any validation can show errors, because elaborateError walks
 * itemsLiveData.value, which stays null until getItems sets it.
 */
class SetNextSeasonYourDataViewModel : BaseViewModel() {

    /**
     * Receives parsed values from onTextChanged and is the object that validate checks. It is
     * cleared after each successful navigation.
     */
    private val physicalData = PhysicalData()
    /**
     * The same list instance is posted to itemsLiveData, so entry changes made here, such as
     * contentData, error and isExpanded, are the ones the UI sees.
     */
    private val items: MutableList<QualityProfilingYourData> = mutableListOf()

    val itemsLiveData = MutableLiveData<List<QualityProfilingYourData>>()
    val headerLiveData = MutableLiveData<UserProfilingHeaderUiItem>()
    val useCaseLiveData = MutableLiveData<Event<QPYourDataUseCase>>()
    val focusLiveData = MutableLiveData<List<QualityProfilingYourData>>()

    init {
        // Age is computed only when the birthday is non-null and non-empty; otherwise the age
        // field starts with an empty string.
        val birthDay = SessionManager.userProfile?.birthDay
        val age: Int? = if (!TextUtils.isEmpty(birthDay) && birthDay != null) DateUtils.getAge(birthDay) else null

        // The order here is weight, height, age, then the optional group at index 3. The index
        // checks in onRootFocusFailed depend on this order.
        items.addAll(
            mutableListOf(
                QualityProfilingYourData.Content(
                    QPYourDataFieldUiItem(
                        id = QPYourDataEnum.WEIGHT,
                        descResId = R.string.uno_c_profilazione_i_tuoi_dati_weight_title,
                        hintResId = R.string.uno_a_profilazione_i_tuoi_dati_weight_placeholder,
                        errorResId = R.string.uno_a_profilazione_i_tuoi_dati_weight_error_required,
                        error = false,
                        imeOptions = EditorInfo.IME_ACTION_NEXT,
                        errorManyDigitsResId = R.string.uno_a_profilazione_i_tuoi_dati_weight_error_too_many_digits,
                        suffix = R.string.uno_a_profilazione_i_tuoi_dati_weight_placeholder,
                        maxLength = 8,
                        isEditable = true
                    )
                ),
                QualityProfilingYourData.Content(
                    QPYourDataFieldUiItem(
                        id = QPYourDataEnum.HEIGHT,
                        descResId = R.string.uno_c_profilazione_i_tuoi_dati_height_title,
                        hintResId = R.string.uno_a_profilazione_i_tuoi_dati_height_placeholder,
                        errorResId = R.string.uno_a_profilazione_i_tuoi_dati_weight_error_required,
                        error = false,
                        imeOptions = EditorInfo.IME_ACTION_NEXT,
                        errorManyDigitsResId = R.string.uno_a_profilazione_i_tuoi_dati_weight_error_too_many_digits,
                        suffix = R.string.uno_a_profilazione_i_tuoi_dati_height_placeholder,
                        maxLength = 8,
                        isEditable = true
                    )
                ),
                QualityProfilingYourData.Content(
                    QPYourDataFieldUiItem(
                        id = QPYourDataEnum.AGE,
                        descResId = R.string.uno_c_profilazione_i_tuoi_dati_age_title,
                        hintResId = null,
                        errorResId = R.string.uno_a_profilazione_i_tuoi_dati_weight_error_required,
                        error = false,
                        imeOptions = EditorInfo.IME_ACTION_DONE,
                        contentData = age?.toString() ?: "",
                        errorManyDigitsResId = null,
                        suffix = null,
                        maxLength = 2,
                        isEditable = false
                    )
                ),
                QualityProfilingYourData.Optional(
                    QPYourDataOptionalFieldUiItem(
                        R.string.uno_a_profilazione_i_tuoi_dati_optional_title,
                        listOf(
                            QualityProfilingYourData.Content(
                                QPYourDataFieldUiItem(
                                    id = QPYourDataEnum.THRESHOLD,
                                    descResId = R.string.uno_b_profilazione_i_tuoi_dati_optional_ftp_title,
                                    hintResId = R.string.uno_b_profilazione_i_tuoi_dati_optional_ftp_alert,
                                    errorResId = R.string.uno_a_profilazione_i_tuoi_dati_weight_error_required,
                                    error = false,
                                    imeOptions = EditorInfo.IME_ACTION_NEXT,
                                    errorManyDigitsResId = null,
                                    suffix = null,
                                    maxLength = 4,
                                    isEditable = true
                                )
                            ),
                            QualityProfilingYourData.Content(
                                QPYourDataFieldUiItem(
                                    id = QPYourDataEnum.HRUNDERSTRAIN,
                                    descResId = R.string.uno_b_profilazione_i_tuoi_dati_optional_fc_max_title,
                                    hintResId = R.string.uno_b_profilazione_i_tuoi_dati_optional_fc_max_alert,
                                    errorResId = null,
                                    error = false,
                                    imeOptions = EditorInfo.IME_ACTION_NEXT,
                                    errorManyDigitsResId = null,
                                    suffix = null,
                                    maxLength = 4,
                                    isEditable = true
                                )
                            ),
                            QualityProfilingYourData.Content(
                                QPYourDataFieldUiItem(
                                    id = QPYourDataEnum.HRUPONAWAKENING,
                                    descResId = R.string.uno_b_profilazione_i_tuoi_dati_optional_fc_title,
                                    hintResId = R.string.uno_b_profilazione_i_tuoi_dati_optional_fc_alert,
                                    errorResId = null,
                                    error = false,
                                    imeOptions = EditorInfo.IME_ACTION_DONE,
                                    errorManyDigitsResId = null,
                                    suffix = null,
                                    maxLength = 4,
                                    isEditable = true
                                )
                            )
                        )
                    )
                )
            )
        )
    }

    /**
     * Sets items itself rather than a copy, so later in-place edits to entries show up in
     * itemsLiveData.value without a new post.
     */
    fun getItems() {
        headerLiveData.value =
            UserProfilingHeaderUiItem(
                tagTextResId = R.string.uno_c_profilazione_i_tuoi_dati_label,
                titleTextResId = R.string.uno_c_profilazione_i_tuoi_dati_title,
                descriptionTextResId = R.string.uno_c_profilazione_i_tuoi_dati_description
            )

        itemsLiveData.value = items
    }

    // Callbacks
    fun onTextChanged(type: QPYourDataEnum, value: String) {
        // The raw text is stored before parsing. An entry therefore keeps text such as "75.5" even
        // when its parsed value becomes null.
        saveText(type, value)
        when (type) {
            // Weight and height keep a value only for non-blank text of at most 3 characters that
            // parses as a double. For example, "120" gives 120.0, while "75.5" (4 characters) and
            // "abc" both give null.
            QPYourDataEnum.WEIGHT -> physicalData.weight =
                value.takeIf { it.isNotBlank() && it.length <= 3 }?.toDoubleOrNull() ?: null

            QPYourDataEnum.HEIGHT -> physicalData.height =
                value.takeIf { it.isNotBlank() && it.length <= 3 }?.toDoubleOrNull() ?: null

            // Unlike weight and height, age and the optional fields have no length check here.
            // Blank or unparsable text maps to null.
            QPYourDataEnum.AGE -> physicalData.age =
                value.takeIf { it.isNotBlank() }?.toIntOrNull() ?: null

            // FTP, maximum heart rate and heart rate on awakening accept text of any length that
            // parses as a double. For example, "250" gives 250.0.
            QPYourDataEnum.THRESHOLD -> physicalData.ftp =
                value.takeIf { it.isNotBlank() }?.toDoubleOrNull() ?: null

            QPYourDataEnum.HRUNDERSTRAIN -> physicalData.fcMax =
                value.takeIf { it.isNotBlank() }?.toDoubleOrNull() ?: null

            QPYourDataEnum.HRUPONAWAKENING -> physicalData.fcRevival =
                value.takeIf { it.isNotBlank() }?.toDoubleOrNull() ?: null

            else -> {}
        }
    }

    /**
     * Runs validate on the current physicalData and treats a true first value as the signal to
     * move on. The second value lists the fields to mark in error.
     */
    fun onNextPageClick(userProfilingType: UserProfilingType) {
        val checkUserData = checkData()
        if (checkUserData.first) {
            // The error marks are refreshed even on success, so fields flagged by an earlier
            // failed attempt are cleared. The navigation event is set after elaborateError, so it
            // is the value useCaseLiveData holds afterwards.
            elaborateError(checkUserData.second)
            // LOSE_WEIGHT leads to the how-do-you-live page, and every other profiling type leads
            // to the years-cycling page.
            useCaseLiveData.value = if (userProfilingType == UserProfilingType.LOSE_WEIGHT)
                Event(QPYourDataUseCase.GoToHowDoYouLivePage(physicalData.copy()))
            else
                Event(QPYourDataUseCase.GoToYearsBicyclerPage(physicalData.copy()))
            // The event holds a copy, so the clear that runs after it leaves the event's data as it
            // was. The text stored in items is not reset.
            physicalData.clear()
        } else {
            elaborateError(checkUserData.second)
        }
    }

    /**
     * bindingPosition is not read. Only absolutePosition picks the entry.
     */
    fun onRootFocusFailed(absolutePosition: Int, bindingPosition: Int) {
        // Indexes past the list end are ignored. With the four entries, a position of 4 returns
        // here and a position of 3 reaches the optional group.
        if (absolutePosition >= items.size)
            return

        // expand the optional section when the focus lands on it
        if (items[absolutePosition + 1 - 1] is QualityProfilingYourData.Optional) {
            (items[absolutePosition] as QualityProfilingYourData.Optional).isExpanded = true
            // The same list is posted again so that observers redraw with the group expanded.
            itemsLiveData.value = items
        }
    }

    // Core
    private fun checkData(): Pair<Boolean, List<QPYourDataEnum>> {
        // Returns validate's pair as it is: a pass flag and the ids of the fields that failed.
        return physicalData.validate()
    }

    /**
     * Only top-level Content entries get an error flag. Fields inside the optional group keep
     * whatever flag they had. Each entry is set to true or false, so earlier errors are cleared
     * when a field passes.
     */
    private fun elaborateError(errorList: List<QPYourDataEnum>) {
        itemsLiveData.value?.onEach {
            if (it is QualityProfilingYourData.Content) {
                it.content.error = errorList.contains(it.content.id)
            }
        }

        // Posts DataNotValid every time this runs, regardless of whether errorList is empty.
        useCaseLiveData.value = Event(QPYourDataUseCase.DataNotValid)
    }

    /**
     * Gives one more than the number of entries, so the four entries yield 5.
     */
    private fun getTotalsElements(): Int = items.size + 1

    /**
     * Requires type to be one of the six ids built in init, because first throws
     * NoSuchElementException when no entry matches. Weight, height and age are searched at the top
     * level, and every other id is searched inside the optional group.
     */
    private fun saveText(type: QPYourDataEnum, value: String) {
        when (type) {
            QPYourDataEnum.WEIGHT, QPYourDataEnum.HEIGHT, QPYourDataEnum.AGE -> (items.first { it is QualityProfilingYourData.Content && it.content.id == type } as QualityProfilingYourData.Content).content.contentData =
                value

            else -> {
                ((items.first { it is QualityProfilingYourData.Optional } as QualityProfilingYourData.Optional)
                    .optional
                    .optionalData
                    .first {
                        // The is-check comes before the id comparison so that Optional entries in
                        // the group are skipped without a cast.
                        it is QualityProfilingYourData.Content && it.content.id == type
                    } as QualityProfilingYourData.Content
                        ).content.contentData =
                    value
            }
        }
    }

    /**
     * One-shot outcomes for the screen. The two navigation cases carry the PhysicalData snapshot
     * that the next page receives.
     */
    sealed class QPYourDataUseCase {
        class GoToYearsBicyclerPage(val content: PhysicalData) : QPYourDataUseCase()
        class GoToHowDoYouLivePage(val content: PhysicalData) : QPYourDataUseCase()
        object DataNotValid : QPYourDataUseCase()
        object HideKeyboard : QPYourDataUseCase()
    }

}
