/*
 * Runs one guided training session. It loads a workout and its training table through the API,
 * then steps through the workout's activities with a one-second countdown. Each tick samples the
 * current sensors and the location and records a point. Each tick also updates the timer text,
 * fires step messages, voices and sounds, checks run-time criteria and sends erg commands. When a
 * step's timer finishes, its acceptance criteria decide whether to advance, and passing the last
 * step uploads all collected points and samples. The screen learns of everything through
 * Event-wrapped LiveData; getFirstStep needs trainingTest set first, and reset clears the
 * per-session data between runs.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.training

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.manager.location.LocationManager
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.enums.PlaceTestType
import com.galnenix.bikevo.outdoor.models.enums.PlanType
import com.galnenix.bikevo.outdoor.models.requests.training.Point
import com.galnenix.bikevo.outdoor.models.requests.training.Sensors
import com.galnenix.bikevo.outdoor.models.requests.training.UserData
import com.galnenix.bikevo.outdoor.models.requests.training.workout.UploadWorkoutRequest
import com.galnenix.bikevo.outdoor.models.responses.training.trainingtables.Table
import com.galnenix.bikevo.outdoor.models.responses.training.uploadworkout.UploadWorkoutResponse
import com.galnenix.bikevo.outdoor.models.training.criticaltest.Condition
import com.galnenix.bikevo.outdoor.models.training.criticaltest.Training
import com.galnenix.bikevo.outdoor.models.training.criticaltest.TrainingSensor
import com.galnenix.bikevo.outdoor.ui.components.timer.PreciseCountDown
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.training.extensions.toCurrentTrainingStepUi
import com.galnenix.bikevo.outdoor.ui.scenes.training.extensions.toDetailWorkoutUiItems
import com.galnenix.bikevo.outdoor.ui.scenes.training.sealeds.TrainingCompletedItemType
import com.galnenix.bikevo.outdoor.ui.scenes.training.sealeds.TrainingPreviewUiItemType
import com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems.CurrentTrainingStepUiItem
import com.galnenix.bikevo.outdoor.utils.date.DateUtils
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils
import com.galnenix.sensors.extensions.sensor.isCurrentCadenceSensor
import com.galnenix.sensors.extensions.sensor.isCurrentHeartRateSensor
import com.galnenix.sensors.extensions.sensor.isCurrentPowerSensor
import com.galnenix.sensors.extensions.sensor.isCurrentSpeedSensor
import com.galnenix.sensors.extensions.sensor.supportedErg
import com.galnenix.sensors.managers.sensor.SensorManager
import com.galnenix.sensors.managers.sensor.SensorManager.SensorManagerListener
import com.galnenix.sensors.models.enums.sensor.ErgType
import com.galnenix.sensors.models.sensor.Sensor
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Also receives SensorManager callbacks once startDiscovery registers it, connecting every found
 * sensor and mirroring live readings to the four update*DataLiveData fields.
 */
class TrainingViewModel : BaseViewModel(), SensorManagerListener {

    val wikiLiveData: MutableLiveData<Event<TrainingInternalUseCase>> = MutableLiveData()
    val useCaseLiveData: MutableLiveData<Event<TrainingUseCase>> = MutableLiveData()
    val useCasePreviewLiveData: MutableLiveData<Event<TrainingPreviewUseCase>> = MutableLiveData()
    /**
     * Latest reading of the current speed sensor as whole-number text, set on the main thread by
     * onSensorUpdated; the power, heart rate and cadence fields below work the same way.
     */
    val updateSpeedDataLiveData: MutableLiveData<String> = MutableLiveData()
    val updatePowerDataLiveData: MutableLiveData<String> = MutableLiveData()
    val updateHeartRateDataLiveData: MutableLiveData<String> = MutableLiveData()
    val updateCadenceDataLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Start of the session in seconds since the epoch, set by getFirstStep and sent as the
     * upload's recordingTime.
     */
    private var startTrainingTime: Long = 0
    private var isInPause = false
    /**
     * Index into trainingTest.activities of the running step; getNextStep moves it one past the
     * last index to end the session.
     */
    private var currentNumberStep = 0
    /**
     * Countdown left in the running step, in milliseconds; it is seeded from the step's duration
     * and refreshed on each tick, so a paused timer resumes where it stopped.
     */
    private var timeRemaining = 0L
    private var canFlow = false
    private val interval = 1000L
    private var countDownTimer: PreciseCountDown? = null
    /**
     * Set from the power sensor's erg support in getFirstStep and flipped by toggleErgMode; it
     * reaches the screen only through updateUi.
     */
    private var useErgMode = false
    private var currentTimeInMilliseconds = 0L

    /**
     * Per-tick samples of each metric, kept across all steps until reset; verifyCriteria judges
     * over them and saveWorkout reports which ones received any value.
     */
    private val speeds = mutableListOf<Double>()
    private val heartRates = mutableListOf<Double>()
    private val cadences = mutableListOf<Double>()
    private val powers = mutableListOf<Double>()
    /**
     * One point per tick, uploaded in full by saveWorkout.
     */
    private val points = mutableListOf<Point>()

    /**
     * Workout whose activities are the steps; these three are filled in by the response handlers.
     */
    internal var trainingTest: Training? = null
    internal var uploadWorkoutResponse: UploadWorkoutResponse? = null
    internal var trainingTable: Table? = null

    /**
     * Registers for sensor callbacks before asking SensorManager to check its binding; the bound
     * callback does nothing.
     */
    fun startDiscovery() {
        SensorManager.addListener(this)
        SensorManager.setBound(
            { },
        )
        SensorManager.checkBound()
    }

    /**
     * Undoes startDiscovery, also stops location updates and clears the canFlow flag set by
     * getFirstStep.
     */
    fun stopDiscovery() {
        SensorManager.removeListener(this)
        SensorManager.stopDiscovery()
        LocationManager.stopLocationUpdates()
        canFlow = false
    }

    /**
     * Readies a new session by resetting the step index and dropping all samples and points; the
     * timer and timeRemaining are left as they are.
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
     * Starts the workout fetch in the background and, without waiting for it, sets the download
     * button from the plan type. The button is shown for QUALITY and RACES and hidden for the four
     * no-plan types; any other value, including a null profile, leaves it unchanged.
     */
    fun loadTrainingTestItemAndCheckForDownload(
        date: String,
        isIndoor: Boolean
    ) {
        viewModelScope.launch {
            getTrainingItem(date, isIndoor)
        }
        when (SessionManager.userProfile?.planType) {
            PlanType.NOPLAN,
            PlanType.WEIGHTLOSS,
            PlanType.UNKNOWN,
            PlanType.WEIGHTLOSSCOMPLETED,
            -> {
                useCasePreviewLiveData.value =
                    Event(TrainingPreviewUseCase.SetVisibilityDownloadButton(false))
            }
            PlanType.QUALITY,
            PlanType.RACES,
            -> {
                useCasePreviewLiveData.value =
                    Event(TrainingPreviewUseCase.SetVisibilityDownloadButton(true))
            }
            else -> {
            }
        }
    }

    /**
     * Fetches the training tables in the background; the result arrives through the tables
     * handlers.
     */
    fun loadTraining(
        date: String,
        isIndoor: Boolean
    ) {
        viewModelScope.launch {
            getTrainingTables(date, isIndoor)
        }
    }

    /**
     * Sensors the loaded workout asks for, empty while no workout is loaded.
     */
    fun getSensors(): List<TrainingSensor> {
        return trainingTest?.sensors ?: emptyList()
    }

    fun onLoad() {
        useCaseLiveData.value = Event(TrainingUseCase.ShowCountDownPopup)
    }

    /**
     * Stops the step timer and resets erg on the trainer when the screen goes away.
     */
    fun onDestroy() {
        countDownTimer?.cancel()
        SensorManager.resetErg()
    }

    fun stopVoice() {
        useCaseLiveData.value = Event(TrainingUseCase.StopVoice)
    }

    /**
     * Opens the download page with today as yyyy-MM-dd and the loaded table's date, or an empty
     * string when no table is loaded.
     */
    fun onDownloadTableData(isIndoor: Boolean) {
        val currentDate = Calendar.getInstance().time
        useCasePreviewLiveData.value = Event(
            TrainingPreviewUseCase.GoToDownloadPage(
                isIndoor,
                DateUtils.formatDate(currentDate.time, "yyyy-MM-dd"),
                trainingTable?.date ?: ""
            )
        )
    }

    /**
     * Begins the session by working out erg support, showing step 0 and starting its countdown;
     * while no workout is loaded, nothing happens past the HasPower event.
     */
    fun getFirstStep() {
        // Erg mode is available only if the current power sensor supports resistance level control
        val hasPower = if (trainingTest?.hasPowerData == true) {
            SensorManager.sensors.firstOrNull { it.isCurrentPowerSensor() }
                ?.supportedErg
                ?.firstOrNull { erg -> erg.ergType == ErgType.RESISTANCE_LEVEL } != null
        } else {
            false
        }
        useErgMode = hasPower
        useCaseLiveData.value = Event(TrainingUseCase.HasPower(hasPower))
        val firstStep = trainingTest?.activities?.get(0)
        firstStep?.let {
            val currentStep = it.toCurrentTrainingStepUi(
                trainingTest?.activities?.size ?: 0,
                currentNumberStep
            )
            useCaseLiveData.value = Event(TrainingUseCase.CurrentStep(currentStep))
            // The step duration is the millisecond count handed to the countdown.
            timeRemaining = firstStep.duration.toLong()
            startTrainingTime = (System.currentTimeMillis() / 1000)
            startCountDown()
            canFlow = true
        }

    }

    /**
     * Asks the screen to confirm a skip by naming the next step; this method itself does not move
     * currentNumberStep.
     */
    fun skipStep() {
        trainingTest?.activities?.get(currentNumberStep + 1)?.let {
            val modalTitle = it.name
            useCaseLiveData.value =
                Event(TrainingUseCase.ShowSkipStepCountDownPopup(modalTitle))
        }
    }

    /**
     * Uploads the session in the background; getNextStep calls it once the last step has passed.
     */
    fun onWorkoutTerminated() {
        viewModelScope.launch {
            saveWorkout()
        }
    }

    /**
     * Advances the index first, then compares it to the step count. With 3 activities, leaving
     * step 2 gives 3 >= 3, so the timer stops and the workout is uploaded; otherwise the new step
     * is shown and its full duration is counted down.
     */
    fun getNextStep() {
        val currentStep = ++currentNumberStep
        if (currentStep >= trainingTest?.activities?.size ?: 0) {
            countDownTimer?.cancel()
            onWorkoutTerminated()
        } else {
            trainingTest?.activities?.get(currentNumberStep)?.let {
                val stepUiItem = it.toCurrentTrainingStepUi(
                    trainingTest?.activities?.size ?: 0,
                    currentNumberStep
                )
                useCaseLiveData.value = Event(TrainingUseCase.CurrentStep(stepUiItem))
                timeRemaining = it.duration.toLong()
                startCountDown()
            }
        }
    }

    /**
     * Pauses unconditionally, unlike togglePlayPauseButton; timeRemaining keeps the last tick so
     * that startCountDown resumes from there.
     */
    fun setPause() {
        isInPause = true
        countDownTimer?.cancel()
        updateUi()
    }

    /**
     * Resuming goes through startCountDown, which clears isInPause itself; pausing cancels the
     * timer but keeps timeRemaining.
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

    /**
     * Only flips the flag and informs the screen; no erg command is sent here.
     */
    fun toggleErgMode() {
        useErgMode = !useErgMode
        updateUi()
    }

    fun ergCommandClick(increment: Boolean) {
        // Steps the trainer's resistance up or down; the completion callback is ignored.
        SensorManager.updateResistance(increment) { }
    }

    fun showSensorsPage() {
        useCaseLiveData.value = Event(TrainingUseCase.ShowSensorsPage)
    }

    /**
     * A back press pauses a running session and does nothing when the session is already paused.
     */
    fun onBackPressed() {
        if (!isInPause) {
            isInPause = true
            countDownTimer?.cancel()
            updateUi()
        }
    }

    /**
     * Null values are stored as empty strings, and nothing happens when there is no profile.
     */
    fun updatePhysicalData(height: String?, weight: String?) {
        // The session hands out a copy of the stored profile: the changed copy is stored back.
        SessionManager.userProfile = SessionManager.userProfile?.also {
            it.height = height ?: ""
            it.weight = weight ?: ""
        }
    }

    /**
     * Text that does not parse as a number sets the stored circumference to null.
     */
    fun updateBicycleData(wheelCircumference: String?) {
        SessionManager.userProfile = SessionManager.userProfile?.also {
            it.wheelCircumference = wheelCircumference?.toDoubleOrNull()
        }
    }

    fun onShowWiki() {
        wikiLiveData.value = Event(TrainingInternalUseCase.ShowWiki)
    }

    /**
     * Builds the completed-page items from the upload response and the session samples; with no
     * response, the page gets an empty list.
     */
    fun getItemsForCompletePage() {
        val items = uploadWorkoutResponse?.toDetailWorkoutUiItems(
            speeds,
            heartRates,
            cadences,
            powers
        )
        useCaseLiveData.value =
            Event(TrainingUseCase.GetCompletedPageUiItems(items ?: emptyList()))
    }

    fun emailSended() {
        useCasePreviewLiveData.value = Event(TrainingPreviewUseCase.ShowConfirmDialog)
    }

    /**
     * Both error dialogs use the generic error texts, with the location modal's confirm label and
     * the BLE modal's cancel label as buttons.
     */
    fun showErrorSaveWorkout() {
        useCaseLiveData.value =
            Event(
                TrainingUseCase.ShowDialogSaveWorkout(
                    R.string.generic_error_title,
                    R.string.generic_error_message,
                    R.string.location_check_modal_confirm,
                    R.string.ble_check_modal_cancel
                )
            )
    }

    fun showErrorCheckResult() {
        useCaseLiveData.value =
            Event(
                TrainingUseCase.ShowDialogCheckResult(
                    R.string.generic_error_title,
                    R.string.generic_error_message,
                    R.string.location_check_modal_confirm,
                    R.string.ble_check_modal_cancel
                )
            )
    }

    /**
     * Fetches the day's workout in the current language and passes the response to the item
     * handlers, which receive this view model so they can update it.
     */
    private suspend fun getTrainingItem(
        date: String,
        isIndoor: Boolean
    ) {
        val language = LocaleUtils.getLanguage()
        val response =
            ApiRepository.getWorkout(date, language, isIndoor)
        handleResponse(response, TrainingItemErrorHandler(this), TrainingItemSuccessHandler(this))
    }

    /**
     * Same plan rule as the download button in loadTrainingTestItemAndCheckForDownload, except
     * that null and all other plans count as hidden.
     */
    internal fun isDownloadBtnVisible(): Boolean = when (SessionManager.userProfile?.planType) {
        PlanType.QUALITY,
        PlanType.RACES,
        -> true
        else -> false
    }

    private suspend fun getTrainingTables(
        date: String,
        isIndoor: Boolean
    ) {
        // A missing token is sent as an empty string.
        val token = SessionManager.token.orEmpty()
        val language = LocaleUtils.getLanguage()
        val timestamp = System.currentTimeMillis()
        // Offset from UTC in seconds at this instant, daylight saving included: UTC+2 gives
        // 7,200,000 ms / 1000 = 7200.
        val timezoneOffset =
            (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000)
        val response = ApiRepository.getTrainingTables(
            isIndoor,
            token,
            language,
            timestamp,
            timezoneOffset
        )
        // The table shown is the one of date; the request carries the current timestamp instead.
        handleResponse(response, TrainingTablesErrorHandler(this), TrainingTablesSuccessHandler(this, date))
    }

    /**
     * Replaces any running timer with a new one over timeRemaining, emits the first tick at once
     * and marks the session as running.
     */
    private fun startCountDown() {
        countDownTimer?.cancel()
        countDownTimer = object :
            PreciseCountDown(timeRemaining, interval) {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks that arrive after getNextStep has moved past the last step are dropped, so
                // no step lookup runs on an index with no step.
                if (currentNumberStep >= trainingTest?.activities?.size ?: 0) return
                timeRemaining = millisUntilFinished
                runOnTick(millisUntilFinished)
            }

            // The end of a step goes through the acceptance criteria, which decide whether to
            // advance.
            override fun onFinished() {
                checkResultAccepted()
            }
        }
        // This immediate tick runs on the caller's thread, so modal messages are set directly
        // instead of posted; it also records a point, so each start or resume adds one extra
        // point.
        runOnTick(timeRemaining, false)
        countDownTimer?.start()
        isInPause = false
    }

    /**
     * Handles one tick in full: records a point, updates the timer text, fires matching messages,
     * voices and sounds, checks run-time criteria and sends the step's erg commands.
     */
    private fun runOnTick(millisUntilFinished: Long, fromBackgroundThread: Boolean = true) {
        currentTimeInMilliseconds += interval
        val point = getPointAndUpdateValues()
        points.add(point)
        sendCountDownText(millisUntilFinished)
        checkForModalMessages(millisUntilFinished, fromBackgroundThread)
        checkForVoices(millisUntilFinished)
        checkSound(millisUntilFinished)
        trainingTest?.activities?.get(currentNumberStep)?.let {
            val criterias = it.runTimeCriteria
            criterias?.filterNotNull()?.forEach { criteria ->
                if (it.duration - timeRemaining >= criteria.interval) {
                    val isCriteriaSafisfied = verifyCriteria(criteria)
                    if (!isCriteriaSafisfied) {
                        val failedMessage = criteria.failedMessage
                        useCaseLiveData.postValue(
                            Event(
                                TrainingUseCase.TextToSpeech(failedMessage)
                            )
                        )
                    }
                }
            }
            // Erg commands are resent on every tick of the step while the workout has power data,
            // whatever useErgMode says; only the first value of each command is used, and unknown
            // command types are skipped.
            if (trainingTest?.hasPowerData == true) {
                val ergCommands = it.ergCommands
                if (ergCommands?.isNotEmpty() == true) {
                    ergCommands.filterNotNull().forEach { command ->
                        when (command.commandType) {
                            "grade" -> {
                                val inclination = command.values.first().toDouble()
                                SensorManager.updateInclinationRange(inclination) { }
                            }
                            "power" -> {
                                SensorManager.updatePower(command.values.first().toInt()) { }
                            }
                            "resistance" -> {
                                SensorManager.updateResistance(command.values.first().toDouble()) { }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Judges a criterion against all cadence or heart samples of the session so far; any other
     * sensor name, or no samples, passes. Example: value 80 with margin 10 gives a margin of 8, so
     * "greather" fails at an aggregate of 72 or less, and any other operator passes only from 72
     * to 88.
     */
    private fun verifyCriteria(criteria: Condition): Boolean {
        val criteriaList = mutableListOf<Double>()
        when (criteria.sensor) {
            "cadence" -> {
                criteriaList.addAll(cadences)
            }
            "heart" -> {
                criteriaList.addAll(heartRates)
            }
        }
        if (criteriaList.isEmpty()) {
            return true
        }
        var result = true
        // An aggregation other than max or avg compares 0.0.
        val average = when (criteria.aggregation) {
            "max" -> {
                criteriaList.maxOrNull() ?: 0.0
            }
            "avg" -> {
                criteriaList.average()
            }
            else -> {
                0.0
            }
        }
        val diffPercentage = (criteria.value * criteria.percentageMargin) / 100
        when (criteria.operator) {
            "greather" -> {
                val diff = criteria.value - diffPercentage
                if (average <= diff) {
                    result = false
                }
            }
            else -> {
                result = average in
                    (criteria.value - diffPercentage.toDouble())..(criteria.value + diffPercentage.toDouble())
            }
        }
        return result
    }

    /**
     * Formats the remaining time, dropping hours and minutes when they are zero: 3,725,000 ms
     * gives 1:02:05, 65,000 gives 01:05 and 9,000 gives 09. Hours wrap at 24.
     */
    private fun sendCountDownText(millisUntilFinished: Long) {
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60.toLong()
        val updatedMinutes =
            if (minutes < 10) "0" + minutes else minutes.toString()
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60.toLong()
        val updatedSeconds =
            if (seconds < 10) "0" + seconds else seconds.toString()
        val text = when {
            hours > 0 -> {
                "$hours:$updatedMinutes:$updatedSeconds"
            }
            minutes > 0 -> {
                "$updatedMinutes:$updatedSeconds"
            }
            else -> {
                updatedSeconds
            }
        }
        useCaseLiveData.postValue(Event(TrainingUseCase.UpdateTimer(text)))
    }

    /**
     * Sets the value directly, so it must be called on the main thread; the timer paths use
     * postValue instead.
     */
    private fun updateUi() {
        useCaseLiveData.value =
            Event(TrainingUseCase.UpdateUi(isInPause = isInPause, useErgMode = useErgMode))
    }

    /**
     * A voice message fires only on the tick where duration minus the remaining time equals its
     * time exactly; the first match wins.
     */
    private fun checkForVoices(currentTime: Long) {
        trainingTest?.activities?.get(currentNumberStep)?.let {
            val voiceMessages = it.voiceMessages
            val message = voiceMessages.firstOrNull { voiceMessage ->
                it.duration - currentTime == voiceMessage.time
            }
            message?.let { voiceMessage ->
                useCaseLiveData.postValue(Event(TrainingUseCase.TextToSpeech(voiceMessage.message)))
            }
        }
    }

    /**
     * Uses the same exact-time match as voice messages; unknown sound names fall back to the
     * failed-test sound.
     */
    private fun checkSound(currentTime: Long) {
        trainingTest?.activities?.get(currentNumberStep)?.let {
            val sounds = it.sounds
            val sound = sounds.firstOrNull { sound ->
                it.duration - currentTime == sound?.time
            }
            sound?.let { sound ->
                val path = when (sound.sound) {
                    "teststart" -> R.raw.snd_test_start
                    "testcomplete" -> R.raw.snd_test_complete
                    "testadvice" -> R.raw.snd_test_advice
                    else -> R.raw.snd_test_failed
                }
                useCaseLiveData.postValue(Event(TrainingUseCase.SoundToReproduce(path)))
            }
        }
    }

    /**
     * The step's first message is left out of the search. A matching message is split at | into
     * lines and shown for its own duration, posted from the timer thread or set directly when
     * called from startCountDown.
     */
    private fun checkForModalMessages(currentTime: Long, fromBackgroundThread: Boolean = true) {
        if (currentNumberStep >= trainingTest?.activities?.size ?: 0) return
        trainingTest?.activities?.get(currentNumberStep)?.let {
            val messages = it.messages.subList(1, it.messages.size)
            val message = messages.firstOrNull { message ->
                Timber.tag("modal_message")
                    .d("current ${it.duration - currentTime} item time ${message.time}")
                it.duration - currentTime == message.time
            }
            message?.let { criteria ->
                val splitMessage = criteria.message.split("|")
                if (fromBackgroundThread) {
                    Timber.tag("modal_message").d("[postValue] splitMessage: $splitMessage")
                    useCaseLiveData.postValue(
                        Event(
                            TrainingUseCase.UpdateModalMessages(
                                splitMessage,
                                criteria.duration
                            )
                        )
                    )
                } else {
                    Timber.tag("modal_message").d("[value] splitMessage: $splitMessage")
                    useCaseLiveData.value = Event(
                        TrainingUseCase.UpdateModalMessages(
                            splitMessage,
                            criteria.duration
                        )
                    )
                }
            }
        }
    }

    /**
     * Advances when the step has no acceptance criteria or all of them pass; otherwise it stops
     * the timer and asks the screen to handle the failed check.
     */
    private fun checkResultAccepted() {
        trainingTest?.activities?.get(currentNumberStep)?.let {
            val criterias = it.resultAccepted
            if (criterias?.isNotEmpty() == true) {
                val results = criterias.filterNotNull().map { verifyCriteria(it) }
                if (results.all { it }) {
                    getNextStep()
                } else {
                    countDownTimer?.cancel()
                    useCaseLiveData.postValue(Event(TrainingUseCase.OnCheckResult))
                }
            } else {
                getNextStep()
            }
        }
    }

    /**
     * Reads the last location and every current sensor once, appending each reading to its sample
     * list. A metric with no matching sensor stays 0, a missing location gives -1 coordinates, and
     * coordinates are cut to whole numbers. If two sensors count as current for one metric, both
     * add samples, but the point keeps the later value.
     */
    private fun getPointAndUpdateValues(): Point {
        val currentLocation = LocationManager.lastLocation
        var powerCurrentSensorValue = 0
        var heartRateCurrentSensorValue = 0
        var cadenceCurrentSensorValue = 0
        var speedCurrentSensorValue = 0
        val longitudeCurrentLocationValue = currentLocation?.longitude?.toInt() ?: -1
        val latitudeCurrentLocationValue = currentLocation?.latitude?.toInt() ?: -1
        val altitudeCurrentLocationValue = currentLocation?.altitude?.toInt() ?: -1
        SensorManager.sensors.forEach {
            if (it.isCurrentPowerSensor()) {
                val power = it.power.toDouble()
                powerCurrentSensorValue = power.toInt()
                powers.add(power)
            }
            if (it.isCurrentCadenceSensor()) {
                val cadence = it.cadence.toDouble()
                cadences.add(cadence)
                cadenceCurrentSensorValue = cadence.toInt()
            }
            if (it.isCurrentSpeedSensor()) {
                val speed = it.speed.toDouble()
                speeds.add(speed)
                speedCurrentSensorValue = speed.toInt()
            }
            if (it.isCurrentHeartRateSensor()) {
                val heartRate = it.heartRate.toDouble()
                heartRates.add(heartRate)
                heartRateCurrentSensorValue = heartRate.toInt()
            }
        }
        val point = Point(
            cadenceCurrentSensorValue,
            -1,
            altitudeCurrentLocationValue,
            heartRateCurrentSensorValue,
            latitudeCurrentLocationValue,
            longitudeCurrentLocationValue,
            powerCurrentSensorValue,
            speedCurrentSensorValue,
            System.currentTimeMillis()
        )
        Timber.tag("TrainingDebug").d("Point :$point")
        return point
    }

    /**
     * Builds the upload from the table, the session samples and points, and the stored profile.
     * Sensor flags are the strings true or false, depending on whether any sample arrived; profile
     * numbers that fail to parse are sent as 0.
     */
    private suspend fun saveWorkout() {
        val indoor = (trainingTable?.indoorType == PlaceTestType.INDOOR).toString()
        val labels = trainingTable?.qualita?.map { it.qualityLabel } ?: emptyList()
        val sensors = Sensors(
            (cadences.isNotEmpty()).toString(),
            (heartRates.isNotEmpty()).toString(),
            (powers.isNotEmpty()).toString(),
            (speeds.isNotEmpty()).toString()
        )
        val requestBody =
            UploadWorkoutRequest(
                indoor = indoor,
                qualita = labels,
                points = points,
                sensors = sensors,
                recordingTime = startTrainingTime,
                timezoneOffset = 0,
                title = trainingTable?.title ?: "",
                userData = UserData(
                    dateBirth = SessionManager.userProfile?.birthDay ?: "",
                    gender = SessionManager.userProfile?.gender ?: false,
                    height = SessionManager.userProfile?.height?.toIntOrNull() ?: 0,
                    pedal = SessionManager.userProfile?.crank?.toInt() ?: 0,
                    weight = SessionManager.userProfile?.weight?.toIntOrNull() ?: 0,
                    wheelCircumference = SessionManager.userProfile?.wheelCircumference?.toInt()
                        ?: 0
                ),
                workoutDate = trainingTable?.date ?: ""
            )
        // The request is sent as a JSON string built by Gson.
        val body = Gson().toJson(requestBody)
        val response = ApiRepository.uploadWorkout(body)
        handleResponse(response, SaveWorkoutErrorHandler(this), SaveWorkoutSuccessHandler(this))
    }

    /**
     * Every discovered sensor is connected at once, without filtering.
     */
    override fun onSensorFound(sensor: Sensor) {
        SensorManager.connectDevice(sensor.device)
    }

    /**
     * Callbacks may arrive off the main thread, so values are set from a main-dispatcher
     * coroutine; a sensor that is current for several metrics updates each of them.
     */
    override fun onSensorUpdated(sensor: Sensor) {
        CoroutineScope(Dispatchers.Main).launch {
            if (sensor.isCurrentSpeedSensor()) {
                updateSpeedDataLiveData.value = sensor.speed.toInt().toString()
            }
            if (sensor.isCurrentPowerSensor()) {
                updatePowerDataLiveData.value = sensor.power.toInt().toString()
            }
            if (sensor.isCurrentHeartRateSensor()) {
                updateHeartRateDataLiveData.value = sensor.heartRate.toInt().toString()
            }
            if (sensor.isCurrentCadenceSensor()) {
                updateCadenceDataLiveData.value = sensor.cadence.toInt().toString()
            }
        }
    }

    override fun onSensorConnected(sensor: Sensor) {
    }

    override fun onSensorDisconnected(sensor: Sensor) {
    }

    override fun onSensorReady(sensor: Sensor) {
    }

    override fun onSensorSelectedChanged(sensor: Sensor) {
    }

    /**
     * Commands for the training screen, sent through useCaseLiveData.
     */
    sealed class TrainingUseCase {
        object ShowCountDownPopup : TrainingUseCase()
        object CloseActivity : TrainingUseCase()
        object ShowSensorsPage : TrainingUseCase()
        data class ShowSkipStepCountDownPopup(val description: String) : TrainingUseCase()
        data class CurrentStep(val step: CurrentTrainingStepUiItem) : TrainingUseCase()
        data class UpdateTimer(val timer: String) : TrainingUseCase()
        data class TextToSpeech(val text: String) : TrainingUseCase()
        data class SoundToReproduce(val soundResId: Int) : TrainingUseCase()
        data class UpdateUi(val isInPause: Boolean, val useErgMode: Boolean) : TrainingUseCase()
        data class HasPower(val hasPower: Boolean) : TrainingUseCase()
        data class UpdateModalMessages(val messages: List<String>, val duration: Int) :
            TrainingUseCase()

        data class OnSaveWorkout(val validate: Boolean) : TrainingUseCase()
        object OnCheckResult : TrainingUseCase()
        data class GetCompletedPageUiItems(val items: List<TrainingCompletedItemType>) :
            TrainingUseCase()

        data class ShowDialogSaveWorkout(
            val title: Int,
            val message: Int,
            val tryAgainBtn: Int,
            val cancelBtn: Int
        ) : TrainingUseCase()

        data class ShowDialogCheckResult(
            val title: Int,
            val message: Int,
            val tryAgainBtn: Int,
            val cancelBtn: Int
        ) : TrainingUseCase()

        object StopVoice : TrainingUseCase()
    }

    /**
     * Commands for the preview screen, sent through useCasePreviewLiveData.
     */
    sealed class TrainingPreviewUseCase {
        data class OnItems(val items: List<TrainingPreviewUiItemType>) : TrainingPreviewUseCase()
        data class GoToDownloadPage(
            val isInDoor: Boolean,
            val actualDate: String,
            val selectedDate: String
        ) : TrainingPreviewUseCase()

        data class SetVisibilityDownloadButton(val isVisible: Boolean) : TrainingPreviewUseCase()
        object ShowConfirmDialog : TrainingPreviewUseCase()
        object ShowProgressBar : TrainingPreviewUseCase()
        object HideProgressBar : TrainingPreviewUseCase()
        data class OnGetTraining(val isTrainingDownloadable: Boolean) : TrainingPreviewUseCase()
        data class OnGetWorkout(val success: Boolean) : TrainingPreviewUseCase()
    }

    /**
     * Kept on its own LiveData, wikiLiveData, apart from the training commands.
     */
    sealed class TrainingInternalUseCase {
        object ShowWiki : TrainingInternalUseCase()
    }
}
