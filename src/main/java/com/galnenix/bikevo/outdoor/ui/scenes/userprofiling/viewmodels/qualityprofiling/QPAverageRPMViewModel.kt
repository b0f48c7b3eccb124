package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.qualityprofiling

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPAverageRPMEnum
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingHeaderUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPAverageRPMChipUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPAverageRPMEditTextUIItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

import timber.log.Timber

/**
 * Holds the average-RPM page state. At most one chip, the typed RPM or the no-response option
 * decides what onNextPageClick emits.
 */
class QPAverageRPMViewModel : ViewModel() {

    val headerLiveData = MutableLiveData<UserProfilingHeaderUiItem>()
    val chipListLiveData = MutableLiveData<List<QPAverageRPMChipUIItem>>()
    val customRpmTextLiveData = MutableLiveData<QPAverageRPMEditTextUIItem>()
    val noResponseItemLiveData = MutableLiveData<Boolean>()

    private val chipItems = mutableListOf<QPAverageRPMChipUIItem>()

    private var canGo = false
    private var itemSelected = QPAverageRPMEnum.NO_RESPONSE
    private var rpmUser = ""
    /**
     * This is the default minimum accepted RPM. setRpmMin raises it to 60 when the session
     * profile's gender flag is true, and nothing in this class lowers it again.
     */
    private var rpmMin = 55

    val qpAverageRPMUseCase = MutableLiveData<Event<QPAverageRPMUseCase>>()

    /**
     * Function used to get the items on first initialization
     */
    fun getItems() {
        setRpmMin()
        headerLiveData.value = UserProfilingHeaderUiItem(R.string.uno_b_profilazione_ciclista_RPM_label, R.string.uno_b_profilazione_ciclista_RPM_title, R.string.uno_b_profilazione_ciclista_RPM_description)

        chipListLiveData.value = chipItems

        customRpmTextLiveData.value = getCustomTextItem(false)
    }

    /**
     * Function to call when a chip is selected
     * @param selected: determine if the chip is selected or deselected
     * @param uiItem: uiItem for the chip that has been selected
     */
    fun onChipSelected(selected:Boolean, uiItem: QPAverageRPMChipUIItem) {
        canGo = selected

        // Manage single selection
        for (item in chipItems) {
            // Only the chip matching the tapped type takes the new state and every other chip is
            // cleared, so at most one chip is ever on. itemSelected takes the tapped type even on
            // deselect.
            if (item.type == uiItem.type) {
                item.state = selected
                itemSelected = item.type
            } else {
                item.state = false
            }
        }

        if (selected) {
            // Choosing a chip discards any typed RPM and republishes the text item without an
            // error, so the field shows as cleared.
            rpmUser = ""
            customRpmTextLiveData.value = getCustomTextItem(false)
            noResponseItemLiveData.value = false
        } else {
            if(rpmUser.isEmpty())
                noResponseItemLiveData.value = true
        }

        chipListLiveData.value = chipItems
        noResponseItemLiveData.value = !selected && rpmUser.isEmpty()
    }

    /**
     * Function called when User doesn't know average RPM
     * @param isSelected : true: selected; false : deselected
     */
    fun onNoResponseItemSelected(isSelected: Boolean) {
        if(isSelected){
            itemSelected = QPAverageRPMEnum.NO_RESPONSE
            for (item in chipItems) {
                item.state = false
            }
        }

        chipListLiveData.value = chipItems

        rpmUser = ""
        setRpmMin()
        customRpmTextLiveData.value = getCustomTextItem(false)
    }

    /**
     * Function called on text changed
     * @param item: uiItem for the edittext
     * @param rpm: value insert by the user
     */
    fun onTextChange(item: QPAverageRPMEditTextUIItem, rpm: String){
        // Only a change from the stored text is handled, so a repeated callback with the same text
        // does not clear the chips again.
        if(rpm != rpmUser){
            if(rpm.isEmpty()) {
                canGo = false
                rpmUser = rpm
            } else if(rpm.length == 1 || rpmUser.isEmpty()){
                canGo = true
                itemSelected = item.type
                rpmUser = rpm

                for (itemChip in chipItems) {
                    itemChip.state = false
                }
                chipListLiveData.value = chipItems
                noResponseItemLiveData.value = false
            } else if(rpm.length > 1){
                rpmUser = rpm
            }
        }
    }

    /**
     * Function called when user click on the next button
     */
    fun onNextPageClick() {
        // rpmUser is expected to hold an integer here, because toInt throws on non-numeric text.
        // Example: with rpmMin 60, "58" gives ShowErrorRPM and "60" gives GoToNext(null, 60,
        // null).
        qpAverageRPMUseCase.value = Event(when (if (canGo) itemSelected else QPAverageRPMEnum.NO_RESPONSE) {
            QPAverageRPMEnum.EDIT_RPM -> {
                if(rpmUser.toInt() >= rpmMin) {
                    QPAverageRPMUseCase.GoToNext(null, rpmUser.toInt(), null)
                }else{
                    Timber.tag("QPA").d("RPM: ${rpmUser.toInt()} - $rpmMin")
                    QPAverageRPMUseCase.ShowErrorRPM
                }
            }
            QPAverageRPMEnum.NO_RESPONSE -> {
                // With no answer, the minimum itself is sent as the RPM: 60 when the gender flag
                // is true, otherwise 55.
                setRpmMin()
                QPAverageRPMUseCase.GoToNext(null, rpmMin, null)
            }
            else -> {
                // A chip choice sends the enum's value string and leaves the RPM null.
                QPAverageRPMUseCase.GoToNext(itemSelected.value, null, null)
            }
        })
    }

    /**
     * Function called on focus changed for edittext, hides the keyboard
     * @param position: unused
     */
    fun onNextFocus(position: Int){
        qpAverageRPMUseCase.value = Event(QPAverageRPMUseCase.HideKeyboard)
    }

    /**
     * Function called to show the error message for edittext
     */
    fun onShowErrorRPM(){
        customRpmTextLiveData.value = getCustomTextItem(true)
    }

    /**
     * Function to set minimum RPM
     */
    private fun setRpmMin(){
        // A null profile leaves rpmMin unchanged.
        SessionManager.userProfile?.let { userProfile ->
            if (userProfile.gender) {
                rpmMin = 60
            }
        }
    }

    /**
     * Function to build the item for the custom RPM edittext
     * @param isError: if true show error message for edittext
     */
    private fun getCustomTextItem(isError: Boolean): QPAverageRPMEditTextUIItem{
        return QPAverageRPMEditTextUIItem(
                QPAverageRPMEnum.EDIT_RPM,
                R.string.uno_b_profilazione_ciclista_RPM_exact_title,
                R.string.uno_b_profilazione_ciclista_RPM_exact_description,
                "",
                R.string.uno_b_profilazione_ciclista_RPM_exact_alert,
                isError
        )
    }

    /**
     * Function called for the errorMessage event in QPAverageRPMEditTextUIItem; does nothing
     */
    fun onErrorRpmMessage(){
    }

    /**
     * Sealed class used for defining Use Case for Quality Profiling page for RPM section
     */
    sealed class QPAverageRPMUseCase {
        /**
         * In this class, noResponse is null in every emitted GoToNext. Exactly one of itemsType
         * and textRPM is set.
         */
        data class GoToNext(val itemsType: String?, val textRPM: Int?, val noResponse: Int?) : QPAverageRPMUseCase()
        object ShowErrorRPM : QPAverageRPMUseCase()
        object HideKeyboard : QPAverageRPMUseCase()
    }
}
