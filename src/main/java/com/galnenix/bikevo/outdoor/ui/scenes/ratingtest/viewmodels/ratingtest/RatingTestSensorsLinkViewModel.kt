/*
 * Builds a fixed header and a fixed list of sensor rows for a sensor-linking screen, and turns
 * button presses and system checks into use-case values for the view. The row list is built once
 * in init but nothing is published until getItems runs, so the view must call it to see any
 * content. Every other method only posts a RatingTestSensorsLinkUseCase on useCaseLiveData; the
 * BLE and GPS checks happen elsewhere, and this class just picks which alert text ids to send
 * back. All values are set with .value, so each method must be called on the main thread.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels.ratingtest

import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.sealeds.RatingTestSensorsLinkItemType
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes.RatingSensorHelp
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes.RatingSensorRememberUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes.RatingSensorUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes.RatingTestHeaderUiItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class RatingTestSensorsLinkViewModel : BaseViewModel() {

    /**
     * Set only inside getItems, never in init, so it stays empty until that call.
     */
    val headerLiveData = MutableLiveData<RatingTestHeaderUiItem>()
    /**
     * Holds six entries in a fixed order (four sensors, one reminder, one help row) and is never
     * changed after init.
     */
    private val items = mutableListOf<RatingTestSensorsLinkItemType>()
    /**
     * getItems assigns the backing items list itself, not a copy, so observers get that same list
     * instance.
     */
    val itemsLiveData = MutableLiveData<List<RatingTestSensorsLinkItemType>>()
    val useCaseLiveData = MutableLiveData<Event<RatingTestSensorsLinkUseCase>>()

    /**
     * The third RatingSensorUIItem argument is a nullable label id: heart rate and cadence pass
     * null, while speed and power pass the optional label.
     */
    init {
        items.addAll(
            mutableListOf(
                RatingTestSensorsLinkItemType.Sensors(RatingSensorUIItem(R.string.uno_b_sensori_filled_fc, R.drawable.ic_heart_rate_sensor_20dp, null)),
                RatingTestSensorsLinkItemType.Sensors(RatingSensorUIItem(R.string.uno_b_sensori_filled_rpm, R.drawable.ic_cadence_20dp, null)),
                RatingTestSensorsLinkItemType.Sensors(RatingSensorUIItem(R.string.uno_b_sensori_filled_speed, R.drawable.ic_speed_sensor_20dp, R.string.uno_b_sensori_filled_speed_optional)),
                RatingTestSensorsLinkItemType.Sensors(RatingSensorUIItem(R.string.uno_b_sensori_filled_power, R.drawable.ic_power_sensor_20dp, R.string.uno_b_sensori_filled_speed_optional)),
                RatingTestSensorsLinkItemType.Remember(
                    RatingSensorRememberUIItem(
                        R.string.ts3_sensori_cyclist_type_disclaimer_title,
                        R.string.ts3_sensori_cyclist_type_disclaimer_description
                    )
                ),
                RatingTestSensorsLinkItemType.Help(RatingSensorHelp(R.string.ts3_sensori_link))
            )
        )
    }

    /**
     * Returns nothing; it pushes the header and then the list, and calling it again posts the same
     * values again.
     */
    fun getItems() {
        headerLiveData.value = RatingTestHeaderUiItem(R.string.ts3_sensori_title, R.string.ts3_sensori_description)
        itemsLiveData.value = items
    }

    /**
     * Each call wraps its use case in a new Event, so repeated clicks post repeated events.
     */
    fun onNextPageClick() {
        useCaseLiveData.value = Event(RatingTestSensorsLinkUseCase.GoToConnectSensors)
    }

    fun onHelpPageClick() {
        useCaseLiveData.value = Event(RatingTestSensorsLinkUseCase.GoToHelpSite)
    }

    fun verifyPermissionGPS() {
        useCaseLiveData.value = Event(RatingTestSensorsLinkUseCase.VerifyGpsEnable)
    }

    fun bleNotSupported() {
        // bleNotSupported, bleNotActivated and gpsErrorCheck use the same title and button ids and
        // differ only in the message id.
        useCaseLiveData.value = Event(RatingTestSensorsLinkUseCase.ShowAlert(R.string.ble_error_title_tmp, R.string.ble_error_message_tmp, R.string.ble_error_button_tmp))
    }

    fun bleNotActivated() {
        useCaseLiveData.value = Event(RatingTestSensorsLinkUseCase.ShowAlert(R.string.ble_error_title_tmp, R.string.ble_enabled_negative_message_tmp, R.string.ble_error_button_tmp))
    }

    fun gpsErrorCheck(){
        useCaseLiveData.value = Event(RatingTestSensorsLinkUseCase.ShowAlert(R.string.ble_error_title_tmp, R.string.gps_error_message_tmp, R.string.ble_error_button_tmp))
    }

    fun showGoToGpsSettingAlert() {
        // The GPS and BLE prompts carry both confirm and cancel ids, unlike the single-button
        // ShowAlert.
        useCaseLiveData.value = Event(RatingTestSensorsLinkUseCase.ShowAlertPermissionGps(R.string.location_check_modal_title, R.string.location_check_modal_description, R.string.location_check_modal_confirm, R.string.location_check_modal_cancel))
    }

    fun showEnableBleAlert() {
        useCaseLiveData.value = Event(RatingTestSensorsLinkUseCase.ShowAlertPermissionBLE(R.string.ble_check_modal_title, R.string.ble_check_modal_description, R.string.ble_check_modal_confirm, R.string.ble_check_modal_cancel))
    }

    fun permissionGranted() {
        useCaseLiveData.value = Event(RatingTestSensorsLinkUseCase.PermissionGranted)
    }

    fun permissionDenied() {
        useCaseLiveData.value = Event(RatingTestSensorsLinkUseCase.PermissionDenied)
    }


    /**
     * Sealed, so a when over these eight cases in the view can be exhaustive without an else.
     */
    sealed class RatingTestSensorsLinkUseCase {
        object GoToHelpSite : RatingTestSensorsLinkUseCase()
        object GoToConnectSensors : RatingTestSensorsLinkUseCase()
        object PermissionGranted: RatingTestSensorsLinkUseCase()
        object PermissionDenied: RatingTestSensorsLinkUseCase()
        object VerifyGpsEnable: RatingTestSensorsLinkUseCase()
        /**
         * All Int fields here and in the two prompt classes are R.string resource ids, not text.
         */
        data class ShowAlert(val title: Int, val message: Int, val button: Int): RatingTestSensorsLinkUseCase()
        data class ShowAlertPermissionGps(val title: Int, val message: Int, val positiveButton: Int, val negativeButton: Int): RatingTestSensorsLinkUseCase()
        data class ShowAlertPermissionBLE(val title: Int, val message: Int, val positiveButton: Int, val negativeButton: Int): RatingTestSensorsLinkUseCase()
    }
}
