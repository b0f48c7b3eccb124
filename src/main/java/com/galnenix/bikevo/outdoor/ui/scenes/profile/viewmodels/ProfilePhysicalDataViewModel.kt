/*
 * Loads the user's physical profile data and turns it into a list of editable field items for the
 * screen. It keeps the user's edits in plain fields and sends them back to the server. requireData
 * starts a profile fetch through ApiRepository. handleResponse routes the result to mapResponse,
 * which resets the numeric fields, rebuilds itemsList and publishes it through itemsListLiveData.
 * onTextChanged overwrites the matching field as the user types, and saveData builds a request
 * from those fields and reports the outcome through updateSuccededLiveData, so fields neither
 * loaded nor edited are sent as 0.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.common.dto.profile.OnBoarding
import com.galnenix.bikevo.outdoor.models.common.dto.profile.PhysicalData
import com.galnenix.bikevo.outdoor.models.requests.userprofiling.UserProfileRequest
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.PhysicalDataItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.PhysicalDataItemType.AGE
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.PhysicalDataItemType.AWAKENING
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.PhysicalDataItemType.CIRCUMFERENCE
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.PhysicalDataItemType.HEIGHT
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.PhysicalDataItemType.THRESHOLD
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.PhysicalDataItemType.UNDER_STRAIN
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.PhysicalDataItemType.WEIGHT
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.PhysicalDataTypes
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.PhysicalDataTypes.ContainterFieldUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.PhysicalDataTypes.ContentFieldUiItem
import com.galnenix.bikevo.outdoor.utils.date.DateUtils
import kotlinx.coroutines.launch

class ProfilePhysicalDataViewModel : BaseViewModel() {

    /**
     * Holds the itemsList instance itself rather than a copy, so its contents change whenever
     * mapResponse clears and refills that list.
     */
    val itemsListLiveData = MutableLiveData<List<PhysicalDataTypes>>()
    /**
     * Set to true after a successful update call and to false after a failed one; saveData sets
     * nothing before the call returns.
     */
    val updateSuccededLiveData = MutableLiveData<Boolean>()

    private val itemsList = mutableListOf<PhysicalDataTypes>()
    /**
     * These start at 0 and stay 0 until mapResponse or onTextChanged writes them.
     */
    private var weight: Int = 0
    private var height: Int = 0
    /**
     * mapResponse never assigns age, so it changes only through onTextChanged.
     */
    private var age: Int = 0
    private var threshold: Int = 0
    private var underStrain: Int = 0
    private var awakening: Int = 0
    /**
     * Unlike the other fields, circumference keeps the raw text, not a parsed number.
     */
    private var circumference: String = ""

    fun requireData() {
        // loadData only launches the request, so the assignment below publishes whatever itemsList
        // holds right now; mapResponse publishes again once the response is handled.
        loadData()
        itemsListLiveData.value = itemsList
    }

    /**
     * Example: typing 72.9 for WEIGHT stores 72, and typing abc stores 0.
     */
    fun onTextChanged(text: String, type: PhysicalDataItemType) {
        // Blank or unparsable input counts as 0. Decimals are truncated and out-of-range numbers
        // are clamped to the Int range.
        val intT = if (text.isNotBlank()) text.toDoubleOrNull()?.toInt() ?: 0 else 0
        // Any type not listed falls to the else branch and changes no field.
        when (type) {
            WEIGHT -> this.weight = intT
            HEIGHT -> this.height = intT
            AGE -> this.age = intT
            CIRCUMFERENCE -> this.circumference = text
            THRESHOLD -> this.threshold = intT
            UNDER_STRAIN -> this.underStrain = intT
            AWAKENING -> this.awakening = intT
            else -> {/*DO NOTHING*/
            }
        }
    }

    /**
     * The fields hold the loaded values, updated by onTextChanged. A field left untouched is sent
     * with its loaded value.
     */
    fun saveData() {
        val gson = Gson()
        // Only five values go into PhysicalData, each converted back to Double, so a weight of 72
        // is sent as 72.0; age and circumference are not sent.
        val physicalData =
            PhysicalData(
                this.height.toDouble(),
                underStrain.toDouble(),
                awakening.toDouble(),
                threshold.toDouble(),
                weight.toDouble()
            )
        // Only physicalData is passed by name, so the other OnBoarding properties take their
        // default values.
        val onBoarding = OnBoarding(physicalData = physicalData)
        // Gson serialises the request wrapper to a JSON string, which is passed unchanged to
        // updateProfile.
        val body = gson.toJson(UserProfileRequest(onBoarding))
        // The call runs in viewModelScope and is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            callUpdateProfile(body)
        }
    }

    private fun loadData() {
        viewModelScope.launch {
            callGetProfile()
        }
    }

    private suspend fun callGetProfile() {
        val response = ApiRepository.getProfile()
        // The first lambda maps null, which resets the numeric fields to 0 and leaves every loaded
        // value empty; the second maps the onBoarding of the response body.
        handleResponse(response, { mapResponse(null) }, {
            val onBoarding = it.body.onBoarding
            mapResponse(onBoarding)
        })
    }

    private suspend fun callUpdateProfile(body: String) {
        val response = ApiRepository.updateProfile(body)
        // Only this flag reports the outcome; no field or list is touched here.
        handleResponse(response, { updateSuccededLiveData.value = false }, {
            updateSuccededLiveData.value = true
        })
    }

    private fun mapResponse(onBoarding: OnBoarding?) {
        // Clearing first stops repeated loads from stacking duplicate items.
        itemsList.clear()
        // toInt truncates decimals from the server, so 72.6 becomes 72; ftp feeds threshold, fcMax
        // feeds underStrain and fcRevival feeds awakening, matching the item types built below.
        weight = onBoarding?.physicalData?.weight?.toInt() ?: 0
        height = onBoarding?.physicalData?.height?.toInt() ?: 0
        threshold = onBoarding?.physicalData?.ftp?.toInt() ?: 0
        underStrain = onBoarding?.physicalData?.fcMax?.toInt() ?: 0
        awakening = onBoarding?.physicalData?.fcRevival?.toInt() ?: 0
        // Three top-level fields come first, then one container holding the three optional ones. A
        // value shows as empty when the server gave none. Age is computed by DateUtils.getAge from
        // the session birthDay, or from an empty string if there is none.
        itemsList.addAll(
            listOf(
                ContentFieldUiItem(
                    WEIGHT,
                    R.string.uno_c_profilazione_i_tuoi_dati_weight_title,
                    R.string.uno_a_profilazione_i_tuoi_dati_weight_placeholder,
                    value = onBoarding?.physicalData?.weight?.toInt()?.toString() ?: "",
                    error = false
                ),
                ContentFieldUiItem(
                    HEIGHT,
                    R.string.uno_c_profilazione_i_tuoi_dati_height_title,
                    R.string.uno_a_profilazione_i_tuoi_dati_height_placeholder,
                    value = onBoarding?.physicalData?.height?.toInt()?.toString() ?: "",
                    error = false
                ),
                ContentFieldUiItem(
                    AGE,
                    R.string.uno_c_profilazione_i_tuoi_dati_age_title,
                    R.string.uno_a_profilazione_i_tuoi_dati_age_placeholder,
                    value = DateUtils.getAge(SessionManager.userProfile?.birthDay ?: "").toString(),
                    error = false
                ),
                ContainterFieldUiItem(
                    R.string.uno_a_profilazione_i_tuoi_dati_optional_title,
                    mutableListOf(
                        ContentFieldUiItem(
                            THRESHOLD,
                            R.string.uno_a_profilazione_i_tuoi_dati_optional_ftp_title,
                            R.string.uno_a_profilazione_i_tuoi_dati_optional_ftp_alert,
                            value = onBoarding?.physicalData?.ftp?.toInt()?.toString() ?: "",
                            error = false
                        ),
                        ContentFieldUiItem(
                            UNDER_STRAIN,
                            R.string.uno_b_profilazione_i_tuoi_dati_optional_fc_max_title,
                            R.string.uno_a_profilazione_i_tuoi_dati_optional_fc_placeholder,
                            value = onBoarding?.physicalData?.fcMax?.toInt()?.toString() ?: "",
                            error = false
                        ),
                        ContentFieldUiItem(
                            AWAKENING,
                            R.string.uno_b_profilazione_i_tuoi_dati_optional_fc_title,
                            R.string.uno_a_profilazione_i_tuoi_dati_optional_fc_placeholder,
                            value = onBoarding?.physicalData?.fcRevival?.toInt()?.toString() ?: "",
                            error = false
                        )
                    )
                )
            )
        )
        // Publishes the rebuilt list, replacing whatever requireData emitted earlier.
        itemsListLiveData.value = itemsList
    }
}
