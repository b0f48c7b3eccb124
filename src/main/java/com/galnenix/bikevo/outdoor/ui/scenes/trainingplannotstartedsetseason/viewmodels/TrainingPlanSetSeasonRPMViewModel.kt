/*
 * Drives a screen for editing a cadence (RPM) value. getItems seeds a header and two list entries,
 * one showing the saved value and one editable field, and publishes them through useCaseLiveData.
 * Keystrokes come back through onTextChange into the shared rpm string and the field item.
 * verifyRPM either flags the field as an error and republishes the list, or emits SaveRPM. onSave
 * turns rpm into a JSON profile request, and updateSavedRom clears the error and copies rpm into
 * the saved entry.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.viewmodels

import android.view.inputmethod.EditorInfo
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.common.dto.profile.OnBoarding
import com.galnenix.bikevo.outdoor.models.requests.userprofiling.UserProfileRequest
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonRpmPreFieldType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonPreFieldItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.rpmprefield.SetSeasonRpmPreFieldRpmUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.uiitems.rpmprefield.SetSeasonRpmSavedUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.uiitems.TrainingPlanNotStartedHeaderUIItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import timber.log.Timber

class TrainingPlanSetSeasonRPMViewModel : BaseViewModel() {

    /**
     * Screen events: a list to render, an error dialog given by string resource ids, or the
     * go-ahead to save.
     */
    sealed class TrainingPlanSetSeasonRPMUseCase {
        data class ShowItems(val items: List<SetSeasonPreFieldItemType>) : TrainingPlanSetSeasonRPMUseCase()
        data class ShowErrorRPM(
            val title: Int,
            val message: Int,
            val button: Int
        ) : TrainingPlanSetSeasonRPMUseCase()

        object SaveRPM : TrainingPlanSetSeasonRPMUseCase()
    }

    /**
     * Every ShowItems event carries this same list object, so later changes to its items also show
     * up in lists that were already sent.
     */
    private var items = mutableListOf<SetSeasonPreFieldItemType>()
    /**
     * Held as text so half-typed or empty input can be kept. It is converted to a number only in
     * verifyRPM and onSave.
     */
    private var rpm = ""

    val headerLiveData = MutableLiveData<TrainingPlanNotStartedHeaderUIItem>()
    val useCaseLiveData = MutableLiveData<Event<TrainingPlanSetSeasonRPMUseCase>>()

    /**
     * Sets the starting value and builds the list. After this call, index 0 is the saved-value
     * entry and index 1 is the editable field.
     */
    fun getItems(rpm:Int){
        this.rpm = rpm.toString()
        headerLiveData.value = TrainingPlanNotStartedHeaderUIItem(R.string.prf_profilo_ciclista_rpm_page_title)
        items.addAll(
            arrayListOf(
                SetSeasonPreFieldItemType.RpmSavedUIItem(
                    SetSeasonRpmSavedUIItem(
                        rpmSaved = this.rpm,
                        titleTextResId = R.string.prf_profilo_ciclista_rpm_value_unit_measure
                    )
                ),
                SetSeasonPreFieldItemType.RpmUIItem(
                    SetSeasonRpmPreFieldRpmUIItem(
                        titleTextResId = R.string.prf_profilo_ciclista_rpm_exact_data_title,
                        hintRpmResId = R.string.prf_profilo_ciclista_rpm_value_unit_measure,
                        valueField = rpm.toString(),
                        descriptionTextResId = R.string.prf_profilo_ciclista_rpm_paragraph,
                        imeOptions = EditorInfo.IME_ACTION_DONE,
                        isError = false,
                        textErrorResId = R.string.prf_profilo_ciclista_rpm_error_alert
                    )
                )
            )
        )
        useCaseLiveData.value = Event(TrainingPlanSetSeasonRPMUseCase.ShowItems(items))
    }

    /**
     * The position must point at the editable RpmUIItem (index 1 after getItems). Any other entry
     * makes the cast throw ClassCastException.
     */
    fun onTextChange(position: Int, text: String) {
        (items[position] as SetSeasonPreFieldItemType.RpmUIItem).uiitem.valueField = text
        // Saves the raw text unchecked, so the rules are applied only when verifyRPM runs.
        rpm = text
        Timber.tag("SetSeasonRPM").d("message:$text - position:" + position.toString())
    }

    /**
     * rpm.toInt() throws NumberFormatException on empty or non-numeric text, so call this only
     * after verifyRPM has emitted SaveRPM.
     */
    fun onSave(): String {
        val userProfile = Gson().toJson(UserProfileRequest(
            OnBoarding(rpmSalitaInserite = rpm.toInt())
        ))
        return userProfile
    }

    fun verifyRPM() {
        // Minimum accepted cadence: 60 when the profile gender flag is set, 55 otherwise
        val minRPM: Int = if (SessionManager.userProfile?.gender == true) 60 else 55
        // Example: "58" fails when the minimum is 60 but passes when it is 55. Empty or
        // non-numeric text fails too, so onSave only ever sees a number.
        if ((rpm.toIntOrNull() ?: 0) < minRPM) {
            // Only RPM-type entries are marked as errors. The saved-value entry is left as it is.
            for (i in items) {
                if (i.type == SetSeasonRpmPreFieldType.RPM) {
                    (i as SetSeasonPreFieldItemType.RpmUIItem).uiitem.isError = true
                }
            }
            useCaseLiveData.value = Event(TrainingPlanSetSeasonRPMUseCase.ShowItems(items = items))
        } else {
            useCaseLiveData.value = Event(TrainingPlanSetSeasonRPMUseCase.SaveRPM)
        }
    }

    /**
     * Clears every error flag and shows the current rpm in the saved-value entry, so the two
     * entries end up matching.
     */
    fun updateSavedRom(){
        for (i in items) {
            if (i.type == SetSeasonRpmPreFieldType.RPM) {
                (i as SetSeasonPreFieldItemType.RpmUIItem).uiitem.isError = false
            }
            if (i.type == SetSeasonRpmPreFieldType.RPM_SAVED) {
                (i as SetSeasonPreFieldItemType.RpmSavedUIItem).uiitem.rpmSaved = rpm
            }
        }
        // Republishes the same list so the screen redraws both changed entries.
        useCaseLiveData.value = Event(TrainingPlanSetSeasonRPMUseCase.ShowItems(items))
    }
}
