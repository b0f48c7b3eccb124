/*
 * Builds the content of a screen that lists the sensors a training needs, and turns user and
 * system events into commands for the view. getItems maps the given TrainingSensor list to sensor
 * rows, adds a fixed reminder row and a help-link row, and publishes a header and that list
 * through LiveData. Every other public method only posts a TrainingSensorsLinkUseCase, wrapped in
 * Event, to useCaseLiveData, so the observing view decides what to show or check next. All writes
 * use LiveData setValue, so these methods must be called on the main thread.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.training

import androidx.lifecycle.MutableLiveData

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.models.training.criticaltest.TrainingSensor
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.sealeds.RatingTestSensorsLinkItemType
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes.RatingSensorHelp
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes.RatingSensorRememberUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes.RatingSensorUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.uitimes.RatingTestHeaderUiItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class TrainingSensorsLinkViewModel : BaseViewModel() {

    /**
     * Holds the header's title and description string resources, set again on each getItems call.
     */
    val headerLiveData: MutableLiveData<RatingTestHeaderUiItem> = MutableLiveData()
    /**
     * Receives the same list instance held in items, not a copy.
     */
    val itemsLiveData: MutableLiveData<List<RatingTestSensorsLinkItemType>> = MutableLiveData()
    /**
     * Carries every navigation, permission and dialog command through one channel, with a new
     * Event for each value.
     */
    val useCaseLiveData: MutableLiveData<Event<TrainingSensorsLinkUseCase>> = MutableLiveData()

    /**
     * Backing list reused across calls; getItems clears and refills it in place.
     */
    private val items: MutableList<RatingTestSensorsLinkItemType> = mutableListOf()

    /**
     * Clearing first stops repeated calls from appending a second set of rows. With an empty
     * sensors list, the result is just the reminder and help rows.
     */
    fun getItems(sensors:List<TrainingSensor>) {
        this.items.clear()
        this.createItems(sensors)
        this.headerLiveData.value = RatingTestHeaderUiItem(
                R.string.ts3_sensori_title,
                R.string.ts3_sensori_description
            )
        // Posted after the header, so when an items observer runs, headerLiveData already holds
        // its value.
        this.itemsLiveData.value = this.items
    }

    fun onNextPageClick() {
        this.useCaseLiveData.value = Event(TrainingSensorsLinkUseCase.GoToConnectSensors)
    }

    fun onHelpPageClick() {
        this.useCaseLiveData.value = Event(TrainingSensorsLinkUseCase.GoToHelpSite)
    }

    /**
     * Posts the request only; the actual location check is left to the observer.
     */
    fun verifyPermissionGPS(){
        this.useCaseLiveData.value = Event(TrainingSensorsLinkUseCase.VerifyGpsEnable)
    }

    /**
     * The three dialog helpers below share one title and button resource and differ only in the
     * message string.
     */
    fun bleNotSupported(){
        this.useCaseLiveData.value = Event(TrainingSensorsLinkUseCase.ShowDialog(R.string.ble_error_title_tmp, R.string.ble_error_message_tmp, R.string.ble_error_button_tmp))
    }

    fun bleNotActivated(){
        this.useCaseLiveData.value = Event(TrainingSensorsLinkUseCase.ShowDialog(R.string.ble_error_title_tmp, R.string.ble_enabled_negative_message_tmp, R.string.ble_error_button_tmp))
    }

    fun gpsErrorCheck(){
        this.useCaseLiveData.value = Event(TrainingSensorsLinkUseCase.ShowDialog(R.string.ble_error_title_tmp, R.string.gps_error_message_tmp, R.string.ble_error_button_tmp))
    }

    /**
     * These alerts carry both a confirm and a cancel label, unlike ShowDialog, which has a single
     * button.
     */
    fun showGoToGpsSettingAlert(){
        this.useCaseLiveData.value = Event(TrainingSensorsLinkUseCase.ShowAlertPermissionGps(R.string.location_check_modal_title, R.string.location_check_modal_description, R.string.location_check_modal_confirm, R.string.location_check_modal_cancel))
    }

    fun showEnableBleAlert(){
        this.useCaseLiveData.value = Event(TrainingSensorsLinkUseCase.ShowAlertPermissionBLE(R.string.ble_check_modal_title,R.string.ble_check_modal_description,R.string.ble_check_modal_confirm,R.string.ble_check_modal_cancel))
    }

    /**
     * Sends a permission result from the view back through the same channel the view observes.
     */
    fun permissionGranted(){
        this.useCaseLiveData.value = Event(TrainingSensorsLinkUseCase.PermissionGranted)
    }

    fun permissionDenied(){
        this.useCaseLiveData.value = Event(TrainingSensorsLinkUseCase.PermissionDenied)
    }

    fun onShowWiki(){
        this.useCaseLiveData.value = Event(TrainingSensorsLinkUseCase.ShowWiki)
    }

    /**
     * The order is fixed: sensor rows in input order, then the reminder row, then the help-link
     * row.
     */
    private fun createItems(sensors: List<TrainingSensor>) {
        this.items.addAll(getSensors(sensors))
        items.addAll(
            mutableListOf(
                RatingTestSensorsLinkItemType.Remember(
                    RatingSensorRememberUIItem(
                        R.string.ts3_sensori_cyclist_type_disclaimer_title,
                        R.string.ts3_sensori_cyclist_type_disclaimer_description
                    )
                ),
                RatingTestSensorsLinkItemType.Help(
                    RatingSensorHelp(
                        R.string.ts3_sensori_link
                    )
                )
            )
        )
    }

    /**
     * Maps each sensor by key to a row with a label string and an icon; keys other than the four
     * handled here add no row. Example: [SPEED required, HEART not required] gives the speed row
     * with null as its third argument and the heart row with the optional-label string.
     */
    private fun getSensors(sensors: List<TrainingSensor>): List<RatingTestSensorsLinkItemType> {
        // Reassigned in every matching branch before it is used, so no value carries over from one
        // sensor to the next.
        var filledColor: Int? = null

        val list = mutableListOf<RatingTestSensorsLinkItemType>()
        sensors.forEach { sensor ->
            when(sensor.key){
                TrainingSensor.KeySensorType.POWER_KEY ->{
                    // The third argument is the optional-label string only when the sensor is not
                    // required; required sensors get null.
                    filledColor = if(!sensor.required) R.string.uno_b_sensori_filled_speed_optional else null
                    list.add(
                        RatingTestSensorsLinkItemType.Sensors(
                            RatingSensorUIItem(
                                R.string.uno_b_sensori_filled_power,
                                R.drawable.ic_power_sensor_20dp,
                                filledColor
                            )
                        )
                    )
                }
                TrainingSensor.KeySensorType.CADENCE_KEY ->{
                    filledColor = if(!sensor.required) R.string.uno_b_sensori_filled_speed_optional else null
                    list.add(
                        RatingTestSensorsLinkItemType.Sensors(
                            RatingSensorUIItem(
                                R.string.uno_b_sensori_filled_rpm,
                                R.drawable.ic_cadence_20dp,
                                filledColor
                            )
                        )
                    )
                }
                TrainingSensor.KeySensorType.SPEED_KEY ->{
                    filledColor = if(!sensor.required) R.string.uno_b_sensori_filled_speed_optional else null
                    list.add(
                        RatingTestSensorsLinkItemType.Sensors(
                            RatingSensorUIItem(
                                R.string.uno_b_sensori_filled_speed,
                                R.drawable.ic_speed_sensor_20dp,
                                filledColor
                            )
                        )
                    )
                }
                TrainingSensor.KeySensorType.HEART_KEY ->{
                    filledColor = if(!sensor.required) R.string.uno_b_sensori_filled_speed_optional else null
                    list.add(
                        RatingTestSensorsLinkItemType.Sensors(
                            RatingSensorUIItem(
                                R.string.uno_b_sensori_filled_fc,
                                R.drawable.ic_heart_rate_sensor_20dp,
                                filledColor
                            )
                        )
                    )
                }
                else -> {}
            }
        }


        // Returns a new list, which createItems then copies into items.
        return list
    }

    /**
     * Commands for the view. The objects carry no data, while the data classes carry the string
     * resource ids to display.
     */
    sealed class TrainingSensorsLinkUseCase {
        object GoToHelpSite : TrainingSensorsLinkUseCase()
        object GoToConnectSensors : TrainingSensorsLinkUseCase()
        object PermissionGranted : TrainingSensorsLinkUseCase()
        object PermissionDenied : TrainingSensorsLinkUseCase()
        object ShowWiki : TrainingSensorsLinkUseCase()
        object VerifyGpsEnable : TrainingSensorsLinkUseCase()
        data class ShowDialog(val title: Int, val message: Int, val button: Int) : TrainingSensorsLinkUseCase()
        data class ShowAlertPermissionGps(val title: Int, val message: Int, val positiveButton: Int, val negativeButton: Int): TrainingSensorsLinkUseCase()
        data class ShowAlertPermissionBLE(val title: Int, val message: Int, val positiveButton: Int, val negativeButton: Int): TrainingSensorsLinkUseCase()

    }

}
