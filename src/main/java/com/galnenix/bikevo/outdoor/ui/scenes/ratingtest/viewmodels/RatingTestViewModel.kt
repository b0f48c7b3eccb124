/*
 * Runs a timed, multi-step critical power test and the sensor checks that come before it. The test
 * steps come from a protocol JSON in the app assets and their texts from a second JSON; both are
 * loaded by loadInfo through onLoad. That must happen before getFirstStep or any other step
 * method, because criticalTest is lateinit. During each step a PreciseCountDown ticks every
 * second. Each tick samples the current sensors into a Point and fires the voice lines, messages,
 * sounds and ERG trainer commands set for that moment of the step. When a step ends, its
 * acceptance conditions decide whether the test fails or moves on, and after the last step the
 * points and laps are uploaded. The screen gets all of this as Event-wrapped use cases on
 * LiveData.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.galnenix.bikevo.outdoor.BikevoApp
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.manager.location.LocationManager
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.enums.PlanType
import com.galnenix.bikevo.outdoor.models.requests.training.Point
import com.galnenix.bikevo.outdoor.models.requests.training.Sensors
import com.galnenix.bikevo.outdoor.models.requests.training.cptest.EvaluationTestRequest
import com.galnenix.bikevo.outdoor.models.requests.training.cptest.Lap
import com.galnenix.bikevo.outdoor.models.responses.training.cptest.UploadTestResponse
import com.galnenix.bikevo.outdoor.models.training.criticaltest.Condition
import com.galnenix.bikevo.outdoor.models.training.criticaltest.Sound
import com.galnenix.bikevo.outdoor.models.training.criticaltest.Training
import com.galnenix.bikevo.outdoor.models.training.criticaltest.TriningActivity
import com.galnenix.bikevo.outdoor.models.training.criticaltest.VoiceMessage
import com.galnenix.bikevo.outdoor.models.training.text.CriticalPowerTestTexts
import com.galnenix.bikevo.outdoor.ui.components.timer.PreciseCountDown
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.sealeds.criticaltest.CriteriaStateType
import com.galnenix.bikevo.outdoor.ui.scenes.training.extensions.toCurrentStepUi
import com.galnenix.bikevo.outdoor.ui.scenes.training.extensions.toTextList
import com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems.CurrentStepUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems.sensor.CompatibilityCheckDeviceItem
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils
import com.galnenix.sensors.extensions.sensor.supportedErg
import com.galnenix.sensors.extensions.sensor.isCurrentCadenceSensor
import com.galnenix.sensors.extensions.sensor.isCurrentHeartRateSensor
import com.galnenix.sensors.extensions.sensor.isCurrentPowerSensor
import com.galnenix.sensors.extensions.sensor.isCurrentSpeedSensor
import com.galnenix.sensors.managers.sensor.SensorManager
import com.galnenix.sensors.models.enums.sensor.ErgType
import com.galnenix.sensors.models.sensor.Sensor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.ArrayList
import java.util.HashMap
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Registers itself with SensorManager as a listener, so sensor callbacks arrive here. The opt-in
 * is needed for the GlobalScope launch in sendUseCase.
 */
@OptIn(DelicateCoroutinesApi::class)
class RatingTestViewModel : BaseViewModel(), SensorManager.SensorManagerListener {

    /**
     * Set only by loadInfo. Reading it before onLoad throws UninitializedPropertyAccessException.
     */
    private lateinit var criticalTest: Training
    /**
     * Stays 0 until saveIdTest is called. A successful upload replaces it with the server's
     * test_id.
     */
    private var idTest: Int = 0
    private lateinit var criticalTestText: CriticalPowerTestTexts
    /**
     * Only one timer is kept at a time; startCountDown cancels the previous one before creating a
     * new one.
     */
    private var countDownTimer: PreciseCountDown? = null
    /**
     * Milliseconds left in the current step. Each tick refreshes it, so a resume restarts from the
     * last tick's value, and skipStep adds it to the progress time.
     */
    private var currentTimeRemaining = 0L
    /**
     * Wall-clock time when getFirstStep ran; it is uploaded as testTime.
     */
    private var startTrainingTime: Long = 0L
    private var totalTimePassedInMilliseconds = 0L
    /**
     * Advances by interval on every tick and by the whole remaining time on a skip, so it counts
     * test time covered, skipped parts included.
     */
    private var totalTimePassedForProgressInMilliseconds = 0L
    /**
     * Null until saveIdCycle is called; every use sends "" in its place.
     */
    private var idCycle: String? = null
    /**
     * The tick period, and also the amount both elapsed-time counters grow per tick.
     */
    private val interval = 1000L
    /**
     * Index into criticalTest.activities. It reaches activities.size after the last step, which
     * the tick guard and getNextStep both check for.
     */
    private var currentNumberStep: Int = 0
    /**
     * Set by pause and back. startCountDown reads it to tell a resume from a fresh start, then
     * clears it.
     */
    private var isInPause: Boolean = false
    /**
     * Trainer commands are sent only while this is true and the selected power sensor supports
     * ERG.
     */
    private var isErgActive: Boolean = true
    /**
     * Sum of all activity durations, in the same unit; it is the denominator of the progress
     * percentage.
     */
    private var totalDuration: Long = 0
    /**
     * Maps keys from the protocol (step names, messages, failed messages) to display text from the
     * copy JSON.
     */
    private var textsList: HashMap<String, String> = hashMapOf()
    /**
     * Messages of the step on screen; they are replaced each time a step starts.
     */
    private var currentMessages: MutableList<String> = mutableListOf()
    /**
     * Per-step samples. getNextStep clears them, so verifyCriteria judges only the step that just
     * ended.
     */
    private var speeds: ArrayList<Double> = arrayListOf()
    private var heartRates: ArrayList<Double> = arrayListOf()
    private var cadences: ArrayList<Double> = arrayListOf()
    private var powers: ArrayList<Double> = arrayListOf()
    /**
     * One Point per tick over the whole test; saveCPTest uploads them.
     */
    private var points: ArrayList<Point> = arrayListOf()
    /**
     * Start and end reason markers with timestamps, added by checkReason and uploaded with the
     * points.
     */
    private var laps: ArrayList<Lap> = arrayListOf()
    /**
     * Body of the last successful upload.
     */
    private var uploadTestResponse: UploadTestResponse? = null

    /**
     * Most events reach this through sendUseCase from any thread; some callers set value directly
     * and so must be on the main thread.
     */
    val useCaseLiveData: MutableLiveData<Event<CriticalPowerTestUseCase>> = MutableLiveData()
    sealed class CriticalPowerTestUseCase {
        object ShowCountDownPopup : CriticalPowerTestUseCase()
        data class ShowAlert(val messageResId: Int) : CriticalPowerTestUseCase()
        object DismissAlertForMandatorySensor : CriticalPowerTestUseCase()
        data class ShowSkipStepCountDownPopup(val description: String) : CriticalPowerTestUseCase()
        data class CurrentStep(val step: CurrentStepUiItem) : CriticalPowerTestUseCase()
        data class UpdateTimer(val timer: String) : CriticalPowerTestUseCase()
        data class UpdateProgress(val percentage: Float) : CriticalPowerTestUseCase()
        data class TextToSpeech(val text: String) : CriticalPowerTestUseCase()
        data class UpdateUi(val isInPause: Boolean, val isErgActive: Boolean) : CriticalPowerTestUseCase()
        data class SoundToReproduce(val soundResId: Int) : CriticalPowerTestUseCase()
        data class UpdateFirstSensor(val state: CriteriaStateType, val message: String) : CriticalPowerTestUseCase()
        data class UpdateDescription(val description: String) : CriticalPowerTestUseCase()
        // validate is true only for a successful upload.
        data class OnCompletion(val validate: Boolean, val idCycle: String = "", val testId: Int? = null) : CriticalPowerTestUseCase()
        object ShowSensorsPage : CriticalPowerTestUseCase()
        // message is the text of the last condition that failed.
        data class OnFailed(val message: String, val idCycle: String = "") : CriticalPowerTestUseCase()
        object StopVoice : CriticalPowerTestUseCase()
    }
    /**
     * Events for the sensor setup screen. They are set directly, so callers must be on the main
     * thread.
     */
    val useCaseConnectSensorsLiveData: MutableLiveData<Event<ConnectSensorsUseCase>> = MutableLiveData()

    private val items: ArrayList<CompatibilityCheckDeviceItem> = ArrayList()

    /**
     * Maps which required sensor is missing to the string shown in the missing sensor dialog.
     */
    private enum class DialogMessageType(@StringRes val message: Int) {
        MISSING_CADENCE_SENSOR(R.string.ts_sensori_alert_allenamento_sensori_cadence_required_alert_description),
        MISSING_HEARTH_RATE_SENSOR(R.string.ts_sensori_alert_allenamento_sensori_hearth_rate_required_alert_description),
        MISSING_CADENCE_AND_HEART_RATE_SENSOR(R.string.ts_sensori_alert_allenamento_sensori_two_sensors_required_alert_description)
    }

    sealed class ConnectSensorsUseCase {
        data class ShowItems(val items: List<CompatibilityCheckDeviceItem>) : ConnectSensorsUseCase()
        data class ShowDialogMissingSensor(@StringRes val messageResId: Int) : ConnectSensorsUseCase()
        data class ShowStartTrainingButton(val visible: Boolean) : ConnectSensorsUseCase()
        object ShowDialogTraining : ConnectSensorsUseCase()
    }

    /**
     * Given to the compatibility rows so each row can observe its sensor; filled by
     * onSensorUpdated.
     */
    private val speedValueLiveData: MutableLiveData<Sensor?> = MutableLiveData()
    private val cadenceValueLiveData: MutableLiveData<Sensor?> = MutableLiveData()
    private val powerValueLiveData: MutableLiveData<Sensor?> = MutableLiveData()
    private val heartRateValueLiveData: MutableLiveData<Sensor?> = MutableLiveData()

    /**
     * Formatted readings of the current sensor for each metric, updated by onSensorUpdated.
     */
    val updateSpeedDataLiveData: MutableLiveData<String?> = MutableLiveData()
    val updatePowerDataLiveData: MutableLiveData<String?> = MutableLiveData()
    val updateHeartRateDataLiveData: MutableLiveData<String?> = MutableLiveData()
    val updateCadenceDataLiveData: MutableLiveData<String?> = MutableLiveData()

    fun getItems(){
        updateUiItems()
    }

    /**
     * The listener is added first so that sensors found during discovery reach onSensorFound. The
     * discovery callback is installed before checkBound is called.
     */
    fun startDiscovery() {
        SensorManager.addListener(this)
        SensorManager.setBound { SensorManager.startDiscovery() }
        SensorManager.checkBound()
    }

    /**
     * Unregisters before stopping discovery, so no later callback reaches this view model.
     */
    fun stopDiscovery() {
        SensorManager.removeListener(this)
        SensorManager.stopDiscovery()
    }

    /**
     * Resets the step index, the pause flag, the points and the per-step samples. Laps, ids, the
     * time counters and the timer are left as they are.
     */
    fun reset() {
        currentNumberStep = 0
        points.clear()
        isInPause = false
        speeds.clear()
        heartRates.clear()
        cadences.clear()
        powers.clear()
    }

    /**
     * Users on the WEIGHTLOSS plan skip the check. Everyone else needs a non-blank cadence id and
     * a non-blank heart rate id. For example, a blank cadence id with a heart rate id set shows
     * the cadence dialog and returns false.
     */
    fun canGoStartTraining(): Boolean {
        if (SessionManager.userProfile?.planType == PlanType.WEIGHTLOSS) {
            return true
        }

        val messageType = when {
            // The both-missing case is tested first; otherwise a user missing both sensors would
            // get only the cadence message.
            SensorManager.currentCadenceSelectedId.isNullOrBlank() && SensorManager.currentHeartRateSelectedId.isNullOrBlank() -> DialogMessageType.MISSING_CADENCE_AND_HEART_RATE_SENSOR
            SensorManager.currentCadenceSelectedId.isNullOrBlank() -> DialogMessageType.MISSING_CADENCE_SENSOR
            SensorManager.currentHeartRateSelectedId.isNullOrBlank() -> DialogMessageType.MISSING_HEARTH_RATE_SENSOR
            else -> null
        }

        return if (messageType != null) {
            getShowDialogMissingSensor(messageType)
            false
        } else {
            true
        }
    }

    fun saveIdCycle(idCycle: String) {
        this.idCycle = idCycle
    }

    fun saveIdTest(testId: Int) {
        idTest = testId
    }

    fun getIdTest(): Int {
        return idTest
    }

    /**
     * Same registration as startDiscovery, run each time the screen resumes.
     */
    fun onResumeFragment() {
        SensorManager.addListener(this)
        SensorManager.setBound { SensorManager.startDiscovery() }
        SensorManager.checkBound()
    }

    /**
     * Stops discovery and location updates but keeps the listener registered, so readings from
     * connected sensors still arrive.
     */
    fun onPauseFragment() {
        SensorManager.stopDiscovery()
        LocationManager.stopLocationUpdates()
    }

    /**
     * Reads the assets synchronously on the calling thread, then asks the screen for the countdown
     * before the first step.
     */
    fun onLoad() {
        loadInfo()
        sendUseCase(CriticalPowerTestUseCase.ShowCountDownPopup)
    }

    /**
     * Checks only for null, unlike canGoStartTraining. A blank id passes here, and the WEIGHTLOSS
     * plan gets no exemption.
     */
    fun canGoToTest(): Boolean {
        return SensorManager.currentCadenceSelectedId != null && SensorManager.currentHeartRateSelectedId != null
    }

    /**
     * Sends the new flag right away. runOnTick reads it on the next tick, so commands due later in
     * the step follow the new state.
     */
    fun onErgToggle() {
        isErgActive = !isErgActive
        updateUi()
    }

    /**
     * Starts whichever step currentNumberStep points at, which is 0 after reset. It records the
     * start lap, emits the step, sets the full duration and starts the timer. Unlike getNextStep,
     * it passes the names of all activities.
     */
    fun getFirstStep() {
        val currentActivity = criticalTest.activities[currentNumberStep]
        val firstStep = currentActivity.toCurrentStepUi(criticalTest.activities.size, currentNumberStep, criticalTest.activities.map { it.name }, textsList)
        currentMessages.clear()
        currentMessages.addAll(firstStep.messages)
        checkReason(true)
        // Set directly rather than through sendUseCase, so this must run on the main thread.
        useCaseLiveData.value = Event(CriticalPowerTestUseCase.CurrentStep(firstStep))
        currentTimeRemaining = currentActivity.duration
        startTrainingTime = System.currentTimeMillis()
        startCountDown()
    }

    /**
     * While paused, only the trainer reset happens and an alert is shown. On the last step the
     * timer stops and the test uploads. Otherwise the timer stops, the end lap is recorded, and
     * the screen shows a countdown with the next step's text.
     */
    fun skipStep() {
        SensorManager.resetErg()
        if (isInPause) {
            sendUseCase(CriticalPowerTestUseCase.ShowAlert(R.string.generic_operation_not_complete))
            return
        }


        // The step index is advanced later by getNextStep, once the skip popup is done
        if (currentNumberStep + 1 >= criticalTest.activities.size) {
            countDownTimer?.cancel()
            viewModelScope.launch {
                saveCPTest()
            }
        } else {
            // Reads the next step without advancing the index. An activity name missing from the
            // texts gives an empty description.
            val nextActivity = criticalTest.activities[currentNumberStep + 1]
            val description = textsList[nextActivity.name] ?: ""
            countDownTimer?.cancel()
            checkReason(false)
            // For example, skipping with 30000 ms left moves progress forward 30000 ms, as if the
            // step had run out.
            totalTimePassedForProgressInMilliseconds += currentTimeRemaining
            sendUseCase(CriticalPowerTestUseCase.ShowSkipStepCountDownPopup(description))
        }
    }

    /**
     * Reached after a step passes its conditions and after the skip popup. Past the last activity
     * it uploads; otherwise it starts the next activity with fresh samples.
     */
    fun getNextStep() {
        SensorManager.resetErg()
        currentNumberStep += 1
        if (currentNumberStep >= criticalTest.activities.size) {
            countDownTimer?.dispose()
            viewModelScope.launch {
                saveCPTest()
            }
        } else {
            val currentActivity = criticalTest.activities[currentNumberStep]
            // Passes only the names from the current step onward; for example, with 5 activities
            // at index 2 it passes the names of activities 2, 3 and 4.
            val nextStep = currentActivity.toCurrentStepUi(criticalTest.activities.size, currentNumberStep, criticalTest.activities.subList(currentNumberStep, criticalTest.activities.size).map { it.name }, textsList)
            checkReason(true)
            currentMessages.clear()
            currentMessages.addAll(nextStep.messages)
            speeds.clear()
            heartRates.clear()
            cadences.clear()
            powers.clear()
            sendUseCase(CriticalPowerTestUseCase.CurrentStep(nextStep))
            currentTimeRemaining = currentActivity.duration
            // Clearing the flag before startCountDown makes it treat this as a fresh start, so the
            // first tick runs at once.
            isInPause = false
            updateUi()
            startCountDown()
        }

    }

    /**
     * Resuming goes through startCountDown, which sees isInPause still true and skips the
     * immediate tick. Pausing keeps currentTimeRemaining from the last tick.
     */
    fun togglePlayPauseButton() {
        if (isInPause) {
            startCountDown()
        } else {
            isInPause = true
            countDownTimer?.cancel()
        }
        updateUi()
    }

    fun showSensorsPage() {
        useCaseLiveData.value = Event(CriticalPowerTestUseCase.ShowSensorsPage)
    }

    /**
     * Only pauses; it never resumes a paused test.
     */
    fun onBackPressed() {
        if (!isInPause) {
            isInPause = true
            countDownTimer?.cancel()
            updateUi()
        }
    }

    fun onDestroy() {
        countDownTimer?.cancel()
        SensorManager.resetErg()
        useCaseLiveData.value = Event(CriticalPowerTestUseCase.StopVoice)
    }

    fun stopVoice(){
        useCaseLiveData.value = Event(CriticalPowerTestUseCase.StopVoice)

    }

    /**
     * Uploads the same points and laps again, for a retry after OnCompletion(false).
     */
    fun sendResultsAgain() {
        viewModelScope.launch {
            saveCPTest()
        }
    }

    /**
     * Builds the four rows in a fixed order: speed, heart rate, cadence, power. Each row holds the
     * known sensor whose id matches that metric's selected id, or null when none matches.
     */
    private fun updateUiItems() {
        val list = mutableListOf<CompatibilityCheckDeviceItem>()
        list.add(CompatibilityCheckDeviceItem.DeviceSpeed(R.string.ts_sensori_empty_speed, speedValueLiveData, SensorManager.sensors.firstOrNull { it.device.bikevoId == SensorManager.currentSpeedSelectedId }))
        list.add(CompatibilityCheckDeviceItem.DeviceHeartRate(R.string.ts_sensori_empty_cardio, heartRateValueLiveData, SensorManager.sensors.firstOrNull { it.device.bikevoId == SensorManager.currentHeartRateSelectedId }))
        list.add(CompatibilityCheckDeviceItem.DeviceCadence(R.string.ts_sensori_empty_cadence, cadenceValueLiveData, SensorManager.sensors.firstOrNull { it.device.bikevoId == SensorManager.currentCadenceSelectedId }))
        list.add(CompatibilityCheckDeviceItem.DevicePower(R.string.ts_sensori_empty_power, powerValueLiveData, SensorManager.sensors.firstOrNull { it.device.bikevoId == SensorManager.currentPowerSelectedId }))
        useCaseConnectSensorsLiveData.value = Event(ConnectSensorsUseCase.ShowItems(list))
    }

    private fun getShowDialogMissingSensor(messageType: DialogMessageType) {
        useCaseConnectSensorsLiveData.value = Event(ConnectSensorsUseCase.ShowDialogMissingSensor(messageType.message))
    }

    /**
     * Gson fills both models from the two asset files. The streams are read with use, so they are
     * closed after reading.
     */
    private fun loadInfo() {
        val protocolInputStream = BikevoApp.instance.assets.open("criticaltest/bikevo-cp-test-protocol-version-28.json")
        val protocolString = protocolInputStream.bufferedReader().use { it.readText() }
        val copyInputStream = BikevoApp.instance.assets.open("criticaltest/bikevo-cp-test-copy-version-28.json")
        val copyString = copyInputStream.bufferedReader().use { it.readText() }
        criticalTest = Gson().fromJson(protocolString, Training::class.java)
        criticalTestText = Gson().fromJson(copyString, CriticalPowerTestTexts::class.java)
        // Cleared first so that a second onLoad does not keep keys from an earlier load.
        textsList.clear()
        textsList.putAll(criticalTestText.toTextList())
        // For example, durations 60000 and 300000 sum to 360000. reduce throws if the protocol has
        // no activities.
        totalDuration = criticalTest.activities.map { it.duration }.reduce { acc, duration -> acc + duration }
    }

    private fun startCountDown() {
        countDownTimer?.cancel()
        // The timer counts down from currentTimeRemaining, so a resumed step continues where the
        // last tick left it.
        countDownTimer = object : PreciseCountDown(currentTimeRemaining, interval) {
            override fun onTick(millisUntilFinished: Long) {
                // Ignores ticks that arrive after the index has passed the last activity.
                if (currentNumberStep >= criticalTest.activities.size) return
                currentTimeRemaining = millisUntilFinished
                runOnTick(millisUntilFinished)
            }
            // The end lap is recorded while the index still points at the finished step;
            // checkResultAccepted then fails the test or advances.
            override fun onFinished() {
                countDownTimer?.dispose()
                checkReason(false)
                checkResultAccepted()
            }
        }
        countDownTimer?.start()
        // Read before clearing: a true value means this call resumes a pause.
        val isResuming = isInPause
        isInPause = false
        // The first tick runs at once with the full time left, so events at time 0 fire as soon as
        // the step starts. On resume that time was already handled by the last tick.
        if (!isResuming) runOnTick(currentTimeRemaining)
    }

    /**
     * One Point and one set of samples per tick. The timer text, voices, messages, sounds and ERG
     * commands all use the same remaining time.
     */
    private fun runOnTick(millisUntilFinished: Long) {
        totalTimePassedInMilliseconds += interval
        totalTimePassedForProgressInMilliseconds += interval
        val point = getPointAndUpdateValues()
        points.add(point)
        sendCountDownText(millisUntilFinished)
        checkForVoices(millisUntilFinished)
        checkForMessages(millisUntilFinished)
        checkSound(millisUntilFinished)
        val currentActivity: TriningActivity = criticalTest.activities[currentNumberStep]
        // Commands go out only when the toggle is on and the selected power sensor supports both
        // resistance level and inclination.
        if (isErgActive && getSupportErg()) {
            currentActivity.ergCommands?.let { commands ->
                if (commands.isEmpty()) return@let
                // Elapsed step time is duration minus remaining and must equal the command time
                // exactly. For example, with duration 300000 a command at 60000 fires when 240000
                // ms remain.
                commands.filterNotNull().forEach { command ->
                    if (currentActivity.duration - millisUntilFinished == command.time.toLong()) {
                        // Unknown command types are ignored. Only the first value is used, and for
                        // power it is parsed as a Double and then truncated to an Int.
                        when (command.commandType) {
                            "power" -> SensorManager.updatePower(command.values.first().toDouble().toInt()) { }
                            "resistance" -> SensorManager.updateResistance(command.values.first().toDouble()) { }
                            "grade" -> SensorManager.updateInclinationRange(command.values.first().toDouble()) { }
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the samples by sensor name and aggregates them by avg or max. An unknown aggregation
     * leaves 0.0.
     */
    private fun verifyCriteria(criteria: Condition): CriteriaStateType {
        val values = arrayListOf<Double>()
        when (criteria.sensor) {
            "speed" -> values.addAll(speeds)
            "heart" -> values.addAll(heartRates)
            "cadence" -> values.addAll(cadences)
            "power" -> values.addAll(powers)
        }
        // An unknown sensor name or a step with no samples counts as passing.
        if (values.isEmpty()) return CriteriaStateType.CORRECT
        var aggregatedValue = 0.0
        when (criteria.aggregation) {
            "avg" -> aggregatedValue = values.reduce { acc, speed -> acc + speed } / values.size
            "max" -> aggregatedValue = values.maxOf { it }
        }
        // For example, value 200 with a 10 percent margin gives 20. With "greather", above 220 is
        // CORRECT, above 180 is WARNING and anything else INCORRECT. The other operator uses >=,
        // so exactly 220 is CORRECT.
        val margin = ((criteria.value * criteria.percentageMargin) / 100)
        return when (criteria.operator) {
            "greather" -> {
                when {
                    aggregatedValue > criteria.value + margin -> CriteriaStateType.CORRECT
                    aggregatedValue > criteria.value - margin -> CriteriaStateType.WARNING
                    else -> CriteriaStateType.INCORRECT
                }
            }
            else -> {
                when {
                    aggregatedValue >= criteria.value + margin -> CriteriaStateType.CORRECT
                    aggregatedValue >= criteria.value - margin -> CriteriaStateType.WARNING
                    else -> CriteriaStateType.INCORRECT
                }
            }
        }
    }

    /**
     * For example, 90000 ms covered out of 360000 gives 25.0.
     */
    private fun sendPercentageProgress() {
        val percentage = (totalTimePassedForProgressInMilliseconds * 100).toFloat() / totalDuration
        sendUseCase(CriticalPowerTestUseCase.UpdateProgress(percentage))
    }

    private fun updateUi() {
        sendUseCase(CriticalPowerTestUseCase.UpdateUi(isInPause, isErgActive))
    }

    /**
     * Hours wrap at 24. For example, 5000 gives "05", 65000 gives "01:05" and 3725000 gives
     * "1:02:05".
     */
    private fun sendCountDownText(millisUntilFinished: Long) {
        val hours: Long = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24
        val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
        val minutesString = if (minutes < 10) "0$minutes" else minutes.toString()
        val seconds: Long = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60
        val secondsString = if (seconds < 10) "0$seconds" else seconds.toString()
        var text = secondsString
        if (hours > 0) text = "$hours:$minutesString:$text"
        else if (minutes > 0) text = "$minutesString:$text"
        sendUseCase(CriticalPowerTestUseCase.UpdateTimer(text))
    }

    /**
     * Uses the first voice message timed at the current elapsed time. A key missing from the texts
     * is spoken as the raw key.
     */
    private fun checkForVoices(currentTime: Long) {
        val currentActivity: TriningActivity = criticalTest.activities[currentNumberStep]
        val triningMessage: VoiceMessage? = currentActivity.voiceMessages.firstOrNull { currentActivity.duration - currentTime == it.time.toLong() }
        triningMessage?.let {
            val messageText = textsList[it.message] ?: it.message
            sendUseCase(CriticalPowerTestUseCase.TextToSpeech(messageText))
        }
    }

    /**
     * If several messages share the time, the last one wins. A key without text sends an empty
     * description.
     */
    private fun checkForMessages(currentTime: Long) {
        val currentActivity: TriningActivity = criticalTest.activities[currentNumberStep]
        var message = ""
        currentActivity.messages.forEach {
            if (currentActivity.duration - currentTime == it.time.toLong()) {
                message = it.message
            }
        }
        if (message.isNotEmpty()) sendUseCase(CriticalPowerTestUseCase.UpdateDescription(textsList[message] ?: ""))
    }

    /**
     * A null entry has no time to match, so it is never picked. Any sound name not listed plays
     * the failed sound.
     */
    private fun checkSound(currentTime: Long) {
        val currentActivity: TriningActivity = criticalTest.activities[currentNumberStep]
        val sound: Sound? = currentActivity.sounds.firstOrNull { currentActivity.duration - currentTime == it?.time }
        sound?.let {
            val soundToPlay = when(it.sound) {
                "teststart" -> R.raw.snd_test_start
                "testadvice" -> R.raw.snd_test_advice
                "testcomplete" -> R.raw.snd_test_complete
                else -> R.raw.snd_test_failed
            }
            // Uses postValue rather than sendUseCase, so the event is queued for the main thread.
            useCaseLiveData.postValue(Event(CriticalPowerTestUseCase.SoundToReproduce(soundToPlay)))
        }
    }

    /**
     * A null or empty condition list moves straight to the next step. WARNING counts as passing.
     * Any INCORRECT stops the timer and sends OnFailed without advancing the index.
     */
    private fun checkResultAccepted() {
        val currentActivity: TriningActivity = criticalTest.activities[currentNumberStep]
        currentActivity.resultAccepted?.let { conditions ->
            if (conditions.isEmpty()) {
                getNextStep()
                return@let
            }
            val result = arrayListOf<Boolean>()
            var message = ""
            conditions.filterNotNull().forEach { condition ->
                val res =  verifyCriteria(condition)
                result.add(res != CriteriaStateType.INCORRECT)
                if (res == CriteriaStateType.INCORRECT){
                    // If several conditions fail, the last one's text is the one sent.
                    message = textsList[condition.failedMessage] ?: ""
                }
            }
            if (result.any { !it }) {
                countDownTimer?.cancel()
                sendUseCase(CriticalPowerTestUseCase.OnFailed(message, idCycle ?: ""))
            } else getNextStep()
        } ?: getNextStep()
    }

    /**
     * Adds a Lap with the current step's start or end reason, stamped with the current time. Steps
     * with a null or empty reason add nothing.
     */
    private fun checkReason(isStart: Boolean) {
        val currentActivity: TriningActivity = criticalTest.activities[currentNumberStep]
        if (isStart) {
            if (!currentActivity.startReason.isNullOrEmpty()) {
                laps.add(Lap(currentActivity.startReason ?: "", System.currentTimeMillis()))
                Timber.tag("REASON").d("added: ${currentActivity.startReason}")
            }
        } else {
            if (!currentActivity.endReason.isNullOrEmpty()) {
                laps.add(Lap(currentActivity.endReason ?: "", System.currentTimeMillis()))
                Timber.tag("REASON").d("added: ${currentActivity.endReason}")
            }
        }

    }

    /**
     * False when no known sensor matches the selected power id.
     */
    private fun getSupportErg(): Boolean {
        val result = SensorManager.sensors.firstOrNull { it.device.bikevoId == SensorManager.currentPowerSelectedId }?.let { sensor ->
            sensor.supportedErg.any { item -> item.ergType == ErgType.RESISTANCE_LEVEL }
                    && sensor.supportedErg.any { item -> item.ergType == ErgType.INCLINATION }
        }
        return result == true
    }

    /**
     * Location values are truncated to whole numbers, for example a latitude of 45.7 becomes 45,
     * and are -1 when there is no location. A metric with no current sensor records 0 in the point
     * and adds no sample.
     */
    private fun getPointAndUpdateValues(): Point {
        val location = LocationManager.lastLocation
        var sensorCadence = 0
        var sensorPower = 0
        var sensorSpeed = 0
        var sensorHeart = 0
        val altitude: Int = location?.altitude?.toInt() ?: -1
        val latitude: Int = location?.latitude?.toInt() ?: -1
        val longitude: Int = location?.longitude?.toInt() ?: -1
        // If more than one sensor is current for a metric, each adds a sample, and the later one
        // in the list sets the point's value.
        SensorManager.sensors.forEach { sensor ->
            if (sensor.isCurrentPowerSensor()) {
                sensor.power.let {
                    sensorPower = it.toInt()
                    powers.add(it.toDouble())
                }
            }
            if (sensor.isCurrentCadenceSensor()) {
                sensor.cadence.let {
                    sensorCadence = it.toInt()
                    cadences.add(it.toDouble())
                }
            }
            if (sensor.isCurrentSpeedSensor()) {
                sensor.speed.let {
                    sensorSpeed = it.toInt()
                    speeds.add(it.toDouble())
                }
            }
            if (sensor.isCurrentHeartRateSensor()) {
                sensor.heartRate.let {
                    sensorHeart = it.toInt()
                    heartRates.add(it.toDouble())
                }
            }
        }
        return Point(sensorCadence, -1, altitude, sensorHeart, latitude, longitude, sensorPower, sensorSpeed, System.currentTimeMillis())
    }

    // Publishes the use case on the main thread
    private fun sendUseCase(useCase: CriticalPowerTestUseCase) {
        // Launched so it can be called from timer callbacks off the main thread. The value is set
        // asynchronously, after the caller returns.
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                useCaseLiveData.value = Event(useCase)
            }
        }
    }

    /**
     * Each sensor flag is the string "true" when any point has a positive value for it. The wheel
     * circumference defaults to 700 and the crank to 0. The timezone is the offset in seconds, for
     * example 7200 at UTC+2.
     */
    private suspend fun saveCPTest() {
        Timber.tag("SaveCpTest").d("points: $points")
        val newCadences = mutableListOf<Int>()
        points.forEachIndexed { index, point ->
            Timber.tag("SaveCpTest").d("cadence point: ${point?.c}")
            point?.c?.let { newCadences.add(it) }
        }
        val newHeartRates = points.mapNotNull { it?.h }
        val newPowers = points.mapNotNull { it?.p }
        val newSpeeds = points.mapNotNull { it?.s }
        // Without a profile it returns before uploading and sends no completion event.
        val profile = SessionManager.userProfile ?: return
        val evaluationRequest = EvaluationTestRequest(
            altezza = profile.height.toInt(),
            circonferenza_ruota = profile.wheelCircumference?.toInt() ?: 700,
            laps = laps,
            lingua = LocaleUtils.getLanguage(),
            pedivella = profile.crank?.toInt() ?: 0,
            peso = profile.weight.toInt(),
            points = points.filterNotNull(),
            sensors = Sensors(newCadences.any { it > 0 }.toString(), newHeartRates.any { it > 0 }.toString(), newPowers.any { it > 0 }.toString(), newSpeeds.any { it > 0 }.toString()),
            id_ciclo = idCycle ?: "",
            testTime = startTrainingTime,
            timezone = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000,
            tipo_test = "CP"
        )
        Timber.tag("request EvaluationTestRequest: $evaluationRequest")
        val body = Gson().toJson(evaluationRequest)
        // Runs inside viewModelScope, so it is cancelled when the view model is cleared.
        val response = ApiRepository.uploadTest(body)
        // validate is true only when the upload succeeds. Both outcomes carry idCycle and idTest
        // so that the screen can retry with sendResultsAgain; a saved test's id is the server's.
        handleResponse(response, onSuccess = { result ->
            uploadTestResponse = result.body
            idTest = result.body.test_id
            sendUseCase(CriticalPowerTestUseCase.OnCompletion(true, idCycle ?: "", idTest))
        }, onError = {
            sendUseCase(CriticalPowerTestUseCase.OnCompletion(false, idCycle ?: "", idTest))
        })
    }

    /**
     * Connects every sensor that discovery finds.
     */
    override fun onSensorFound(sensor: Sensor) {
        SensorManager.connectDevice(sensor.device)
    }

    /**
     * Moves to the main thread because updateUiItems sets LiveData.value.
     */
    override fun onSensorReady(sensor: Sensor) {
        CoroutineScope(Dispatchers.Main).launch {
            updateUiItems()
        }
    }

    override fun onSensorUpdated(sensor: Sensor) {
        // The checks are independent, so a sensor current for several metrics updates every matching pair.
        CoroutineScope(Dispatchers.Main).launch {
            // LiveData.value is set inside this main thread coroutine, since the callback may come
            // from another thread.
            if (sensor.isCurrentSpeedSensor()) {
                speedValueLiveData.value = sensor
                updateSpeedDataLiveData.value = sensor.speedString
            }
            if (sensor.isCurrentCadenceSensor()) {
                cadenceValueLiveData.value = sensor
                updateCadenceDataLiveData.value = sensor.cadenceString
            }
            if (sensor.isCurrentHeartRateSensor()) {
                heartRateValueLiveData.value = sensor
                updateHeartRateDataLiveData.value = sensor.heartRateString
            }
            if (sensor.isCurrentPowerSensor()) {
                powerValueLiveData.value = sensor
                updatePowerDataLiveData.value = sensor.powerString
            }
        }
    }

    /**
     * Calls updateUiItems on the caller's thread, so this callback must come on the main thread.
     */
    override fun onSensorSelectedChanged(sensor: Sensor) {
        updateUiItems()
    }

    override fun onSensorConnected(sensor: Sensor) { }

    override fun onSensorDisconnected(sensor: Sensor) { }

}
