/*
 * Collects a rider's weight, height, age and three optional values from a list of form fields, and
 * turns a valid entry into a navigation event. The init block builds the field descriptors, and
 * getItems publishes them with the header. Each text change goes through onTextChanged, which
 * stores the raw text back into the matching field and a parsed number into the shared
 * physicalData. onNextPageClick validates physicalData and then either sends a copy onward and
 * clears it, or marks failing fields and posts DataNotValid. Error marking walks the list
 * published by getItems, so getItems must have run first.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.qualityprofiling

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

class QPYourDataViewModel : BaseViewModel() {

    /**
     * Backing list for itemsLiveData, published as the same instance, so the text that saveText
     * writes into its entries is what the view receives on the next publish.
     */
    private val items = arrayListOf<QualityProfilingYourData>()
    /**
     * Holds the parsed input across calls and is cleared only after onNextPageClick succeeds.
     */
    private val physicalData: PhysicalData = PhysicalData()

    sealed class QPYourDataUseCase {
        class GoToYearsBicyclerPage(val content: PhysicalData) :
            QPYourDataUseCase()

        class GoToHowDoYouLivePage(val content: PhysicalData) :
            QPYourDataUseCase()

        object DataNotValid : QPYourDataUseCase()
        object HideKeyboard : QPYourDataUseCase()
    }

    //Live data
    val itemsLiveData = MutableLiveData<List<QualityProfilingYourData>>()
    val headerLiveData = MutableLiveData<UserProfilingHeaderUiItem>()
    /**
     * Carries the outcomes of onNextPageClick: a navigation event holding a copy of the data, or
     * DataNotValid.
     */
    val useCaseLiveData = MutableLiveData<Event<QPYourDataUseCase>>()
    val focusLiveData = MutableLiveData<List<QualityProfilingYourData>>()

    //Get the item to display
    init {
        // Fields are weight, height and age at the top level, then one Optional group holding
        // threshold and two further values. The last field of each group uses IME_ACTION_DONE and
        // the others use IME_ACTION_NEXT.
        items.addAll(
            arrayOf(
                //Weight
                QualityProfilingYourData.Content(
                    QPYourDataFieldUiItem(
                        QPYourDataEnum.WEIGHT,
                        R.string.uno_c_profilazione_i_tuoi_dati_weight_title,
                        R.string.uno_a_profilazione_i_tuoi_dati_weight_placeholder,
                        R.string.uno_a_profilazione_i_tuoi_dati_weight_error_required,
                        false,
                        EditorInfo.IME_ACTION_NEXT,
                        null,
                        R.string.uno_a_profilazione_i_tuoi_dati_weight_error_too_many_digits,
                        R.string.uno_a_profilazione_i_tuoi_dati_weight_placeholder,
                        8,
                        true
                    )
                ),
                //Height
                QualityProfilingYourData
                    .Content(
                        QPYourDataFieldUiItem(
                            QPYourDataEnum.HEIGHT,
                            R.string.uno_c_profilazione_i_tuoi_dati_height_title,
                            R.string.uno_a_profilazione_i_tuoi_dati_height_placeholder,
                            R.string.uno_a_profilazione_i_tuoi_dati_weight_error_required,
                            false,
                            EditorInfo.IME_ACTION_NEXT,
                            null,
                            R.string.uno_a_profilazione_i_tuoi_dati_weight_error_too_many_digits,
                            R.string.uno_a_profilazione_i_tuoi_dati_height_placeholder,
                            8,
                            true
                        )
                    ),
                //Age
                QualityProfilingYourData
                    .Content(
                        QPYourDataFieldUiItem(
                            QPYourDataEnum.AGE,
                            R.string.uno_c_profilazione_i_tuoi_dati_age_title,
                            null,
                            R.string.uno_a_profilazione_i_tuoi_dati_weight_error_required,
                            false,
                            EditorInfo.IME_ACTION_DONE,
                            SessionManager.userProfile?.birthDay.let {
                                // let is called without a safe call, so this block also runs when
                                // there is no profile or birthday; the null and empty check then
                                // leaves age without a prefilled value. A prefilled age lives only
                                // in the field's text, and physicalData.age stays null until
                                // onTextChanged runs for AGE.
                                if (!TextUtils.isEmpty(it) && it != null)
                                    DateUtils.getAge(it).toString()
                                else
                                    null
                            },
                            null,
                            null,
                            3,
                            false
                        )
                    ),
                //Optional
                QualityProfilingYourData
                    .Optional(
                        QPYourDataOptionalFieldUiItem(
                            R.string.uno_a_profilazione_i_tuoi_dati_optional_title,
                            listOf(
                                QualityProfilingYourData
                                    .Content(
                                        QPYourDataFieldUiItem(
                                            QPYourDataEnum.THRESHOLD,
                                            R.string.uno_b_profilazione_i_tuoi_dati_optional_ftp_title,
                                            R.string.uno_b_profilazione_i_tuoi_dati_optional_ftp_alert,
                                            R.string.uno_a_profilazione_i_tuoi_dati_weight_error_required,
                                            false,
                                            EditorInfo.IME_ACTION_NEXT,
                                            null,
                                            null,
                                            null,
                                            4,
                                            true
                                        )
                                    ),
                                QualityProfilingYourData
                                    .Content(
                                        QPYourDataFieldUiItem(
                                            QPYourDataEnum.HRUNDERSTRAIN,
                                            R.string.uno_b_profilazione_i_tuoi_dati_optional_fc_max_title,
                                            R.string.uno_b_profilazione_i_tuoi_dati_optional_fc_max_alert,
                                            null,
                                            false,
                                            EditorInfo.IME_ACTION_NEXT,
                                            null,
                                            null,
                                            null,
                                            4,
                                            true
                                        )
                                    ),
                                QualityProfilingYourData
                                    .Content(
                                        QPYourDataFieldUiItem(
                                            QPYourDataEnum.HRUPONAWAKENING,
                                            R.string.uno_b_profilazione_i_tuoi_dati_optional_fc_title,
                                            R.string.uno_b_profilazione_i_tuoi_dati_optional_fc_alert,
                                            null,
                                            false,
                                            EditorInfo.IME_ACTION_DONE,
                                            null,
                                            null,
                                            null,
                                            4,
                                            true
                                        )
                                    )
                            )
                        )
                    )
            )
        )
    }

    fun getItems() {
        headerLiveData.value = UserProfilingHeaderUiItem(
            R.string.uno_c_profilazione_i_tuoi_dati_label,
            R.string.uno_c_profilazione_i_tuoi_dati_title,
            R.string.uno_c_profilazione_i_tuoi_dati_description
        )
        itemsLiveData.value = items
    }

    fun onTextChanged(type: QPYourDataEnum, value: String) {
        // The raw text is saved before parsing, so the field keeps exactly what was typed even
        // when the parsed value below becomes null. For example, "1200" stays in the weight field
        // while physicalData.weight is null, and validate then decides on that null.
        saveText(type, value)
        when (type) {
            // The checks short-circuit, so toIntOrNull only runs on a non-blank value of at most
            // three characters. For example "72" gives 72.0, while "0", "00", "." and "1200" give
            // null.
            QPYourDataEnum.WEIGHT -> physicalData.weight =
                if (value.isNotBlank() && value.length <= 3 && value.toIntOrNull() != 0) value.toDoubleOrNull() else null
            QPYourDataEnum.HEIGHT -> physicalData.height =
                if (value.isNotBlank() && value.length <= 3 && value.toIntOrNull() != 0) value.toDoubleOrNull() else null
            // For age and the optional fields blank or unparsable input gives null; any other
            // length is parsed as is.
            QPYourDataEnum.AGE -> physicalData.age = if (value.isNotBlank()) value.toIntOrNull() else null
            QPYourDataEnum.THRESHOLD -> physicalData.ftp = if (value.isNotBlank()) value.toDoubleOrNull() else null
            QPYourDataEnum.HRUNDERSTRAIN -> physicalData.fcMax = if (value.isNotBlank()) value.toDoubleOrNull() else null
            QPYourDataEnum.HRUPONAWAKENING -> physicalData.fcRevival = if (value.isNotBlank()) value.toDoubleOrNull() else null
            else -> Unit
        }
    }

    /**
     * checkData yields a pair whose first item says whether the data passed and whose second item
     * lists the failing field types handed to elaborateError. LOSE_WEIGHT routes to the
     * how-do-you-live page, and every other profiling type goes to the years-cycling page.
     */
    fun onNextPageClick(userProfilingType: UserProfilingType) {
        checkData().apply {
            if (this.first) {
                useCaseLiveData.value = if (userProfilingType == UserProfilingType.LOSE_WEIGHT)
                    Event(
                        QPYourDataUseCase.GoToHowDoYouLivePage(
                            physicalData.copy()
                        )
                    )
                else Event(QPYourDataUseCase.GoToYearsBicyclerPage(physicalData.copy()))

                // The event carries a copy, so the clear() that runs right after it is posted
                // leaves the event's content as it was.
                physicalData.clear()
            } else {
                elaborateError(this.second)
            }
        }
    }

    /**
     * Positions at or past the end of the list return early. When the item at absolutePosition is
     * the Optional group (the index expression works out to absolutePosition), the group is
     * expanded and the list is published again.
     */
    fun onRootFocusFailed(absolutePosition: Int, bindingPosition: Int) {
        if (absolutePosition >= items.size) return
        else {
            if (items[absolutePosition + 1 - 1] is QualityProfilingYourData.Optional) {
                (items[absolutePosition] as QualityProfilingYourData.Optional).isExpanded =
                    true
                itemsLiveData.value = items
            }
        }
    }

    private fun getTotalsElements() = items.size + 1

    private fun checkData() = physicalData.validate()

    /**
     * Finds the field by its type. Weight, height and age are looked up among the top-level
     * Content items, and every other type inside the Optional group's list. first throws when
     * nothing matches, so each type passed here needs a field built in init.
     */
    private fun saveText(type: QPYourDataEnum, value: String) {
        when (type) {
            QPYourDataEnum.WEIGHT,
            QPYourDataEnum.HEIGHT,
            QPYourDataEnum.AGE -> {
                (items.first {
                    it is QualityProfilingYourData.Content && it.content.id == type
                } as QualityProfilingYourData.Content)
                    .content
                    .contentData = value
            }

            else -> {
                (items.first {
                    it is QualityProfilingYourData.Optional
                } as QualityProfilingYourData.Optional)
                    .optional
                    .optionalData
                    .first { it is QualityProfilingYourData.Content && it.content.id == type }
                    .let { it as QualityProfilingYourData.Content }
                    .content.contentData = value
            }
        }
    }

    /**
     * Walks the list last published to itemsLiveData, so nothing is marked if that value is still
     * null. Each top-level Content field gets error set to true when its type is in errorList and
     * to false otherwise, which also clears earlier errors; fields inside the Optional group are
     * not visited. The flags change entries in place, the list is not published again, and only
     * DataNotValid is posted.
     */
    private fun elaborateError(errorList: List<QPYourDataEnum>) {
        itemsLiveData.value?.forEach {
            if (it is QualityProfilingYourData.Content) {
                (it)
                    .content
                    .error = errorList.contains(
                    it.content.id
                )
            }
        }
        useCaseLiveData.value = Event(
            QPYourDataUseCase.DataNotValid
        )
    }
}
