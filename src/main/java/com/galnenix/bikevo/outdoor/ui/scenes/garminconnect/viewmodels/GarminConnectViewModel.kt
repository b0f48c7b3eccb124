/*
 * Pairs completed outdoor workouts, returned by an external-files check, with the planned sessions
 * of the current training microcycle, and then saves those pairings. requireData loads the server
 * data and builds one list of UI items. Its first entry is the oval strip of workouts. It selects
 * the first workout and publishes the list through useCaseLiveData. The click handlers then change
 * shared state: oval flags, card fkSession values, slide associated flags, request rows and the
 * position indexes. They rebuild everything after the strip and publish again.
 * onConfirmAssociation sends the request rows, and on success the whole list is replaced by a
 * completion panel.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.extensions.getFormatDuration
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.models.enums.DateFormatType
import com.galnenix.bikevo.outdoor.models.enums.QualityType
import com.galnenix.bikevo.outdoor.models.requests.GarminConnectAssociationRequest
import com.galnenix.bikevo.outdoor.models.responses.garminconnect.CheckExternalFilesResponse
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.enums.GarminConnectSensorType
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.sealded.GarminConnectItems
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.sealded.TrainingTagsType
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectAllSessionAssociated
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectAssociateGroupUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectAssociatedSessionUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectAssociationCompleteUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectDissociateButtonUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectGarminListItemUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectMicrocycleEndedUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectRawGarminItem
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectSensorUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectSessionNoAssociateUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectTrainingUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectWikiButtonUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.toWorkoutDetailedUiItem
import com.galnenix.bikevo.outdoor.utils.date.DateUtils
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils
import kotlinx.coroutines.launch
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * State lives in plain mutable fields that the click handlers and the viewModelScope coroutines
 * change. viewModelScope runs on the main dispatcher, so the writes to LiveData.value here happen
 * on the main thread.
 */
class GarminConnectViewModel : BaseViewModel() {
    //LiveData Event
    sealed class GarminConnectUseCase {
        /**
         * Wraps the list object currently held in garminOvalListUiItem, not a copy.
         * clearAllWithoutWorkoutOval swaps in a new list, but onAssociationSucceeded clears and
         * refills the existing one in place.
         */
        data class ShowItems(val items: List<GarminConnectItems>) : GarminConnectUseCase()
        object ShowWiki : GarminConnectUseCase()
        object GoToPreviousSession : GarminConnectUseCase()
        object GenericError : GarminConnectUseCase()
    }

    //CustomLiveData
    val useCaseLiveData = MutableLiveData<Event<GarminConnectUseCase>>()

    //Model
    private val cardWorkoutItems = mutableListOf<GarminConnectRawGarminItem>()
    /**
     * Holds the planned microcycle sessions that are not race, recovery or test volumes. Their
     * associated flag decides which ones the session list still offers.
     */
    private val slideSessionListUiItems = mutableListOf<GarminConnectTrainingUiItem>()

    //UIItem List
    private var garminOvalListUiItem: MutableList<GarminConnectItems> = mutableListOf()
    /**
     * Associated-session entries are appended by setMappingAssociatedSession. mapGarminConnectList
     * looks one up by the selected oval's idSession to show the dissociate view.
     */
    private var associatedSessionList = mutableListOf<GarminConnectAssociatedSessionUIItem>()

    //Manager
    private var trainingIndex = 0
    /**
     * Index into cardWorkoutItems of the workout whose detail card is shown. It is set through
     * getGarminSessionIndex, which can yield -1 for an unknown id.
     */
    private var garminSessionIndex = 0
    /**
     * Index of the oval being decided. It also indexes listOfAssociations, and the handlers
     * advance it by one or jump it through checkNextWorkout.
     */
    var nextPosition = 0

    //WorkoutSelected
    lateinit var workoutOvalItemSelected: GarminConnectGarminListItemUiItem
    /**
     * Count of ovals set by firstWorkout. A nextPosition of workoutListUiItemSize - 1 marks the
     * last oval.
     */
    var workoutListUiItemSize = 0

    //Slide Workout
    var sessionIdSlideSelected: String = ""

    //Data microciclo
    var microcycleStartingDate = 0L
    var microcycleEndingDate = 0L

    fun requireData() {
        // Runs in viewModelScope, so the load is cancelled together with the view model.
        viewModelScope.launch {
            callCheckExternalFiles()
            // This must run after callCheckExternalFiles, because it reads the oval list built
            // there. If that list was never built, workoutOvalItemSelected stays uninitialized and
            // any click handler that reads it throws. An empty sessions list leaves it
            // uninitialized.
            firstWorkout()
            // Publishes even if no oval strip was built; then only what
            // mapGarminConnectListUiItems added is shown.
            useCaseLiveData.value = Event(
                GarminConnectUseCase.ShowItems(
                    garminOvalListUiItem
                )
            )
        }
    }

    //Click Section

    fun onWorkoutOvalClicked(item: GarminConnectGarminListItemUiItem, position: Int) {
        Timber.tag("GarminConnectViewModel").d("position: $position")
        // A click on a non-clickable oval is ignored entirely: no state changes and nothing is
        // published.
        if (item.clickable) {
            nextPosition = position
            workoutOvalItemSelected = item
            // The oval's raw API date is parsed in the same format as the microcycle bounds, so
            // the two can be compared as milliseconds.
            val sessionDate =
                SimpleDateFormat(DateFormatType.API_DATE.value, Locale.getDefault()).parse(
                    workoutOvalItemSelected.date
                )?.time ?: 0L
            // A workout dated inside the bounds gets its own detail view. Any other date leads to
            // the microcycle-ended panel.
            if (sessionDate in microcycleStartingDate..microcycleEndingDate) {
                // This must precede mapGarminConnectList, which reads garminSessionIndex to pick
                // the detail card.
                garminSessionIndex = getGarminSessionIndex(workoutOvalItemSelected.id)
                mapGarminConnectList()
            } else {
                // garminSessionIndex is left unchanged here. createMicrocycleEnded clears back to
                // the strip first, so the ended panel appears only once.
                mapGarminConnectList()
                createMicrocycleEnded()
            }
            useCaseLiveData.value = Event(GarminConnectUseCase.ShowItems(garminOvalListUiItem))
        }
    }

    fun onAssociateClicked() {
        // The chosen slide id is written into the row of the oval just decided, before
        // nextPosition moves on.
        listOfAssociations[nextPosition].workOutDt = sessionIdSlideSelected
        var isAllAssociate = false
        var isDateValid = false
        // Example with 3 ovals: a nextPosition of 0 or 1 advances by one, while 2 is the last oval
        // and goes straight to associatedAndCheckLastWorkout.
        if (nextPosition < workoutListUiItemSize - 1) {
            nextPosition += 1
            // Gives -1 when no slide has the selected id.
            val mapPosition = slideSessionListUiItems.map {
                it.id
            }.indexOf(sessionIdSlideSelected)
            if (mapPosition !in 0 until slideSessionListUiItems.size) {
                // Undoes the advance so the same oval stays current. The row written above keeps
                // the unmatched id.
                nextPosition -= 1
                useCaseLiveData.value =
                    Event(GarminConnectUseCase.GenericError)
                return
            }

            for (items in garminOvalListUiItem.withIndex()) {
                when (items.value) {
                    is GarminConnectItems.WorkoutListUiItem -> {
                        // Binds the current oval only when the next oval is still undecided
                        // (associatedOrNot false).
                        if (!(items.value as GarminConnectItems.WorkoutListUiItem).workoutList[nextPosition].associatedOrNot) {
                            val singleWorkout =
                                (items.value as GarminConnectItems.WorkoutListUiItem).workoutList.firstOrNull { item ->
                                    item.id == workoutOvalItemSelected.id
                                }
                            if (singleWorkout != null) {
                                // Since nextPosition has already advanced, nextPosition - 1 is the
                                // card of the oval being bound.
                                slideSessionListUiItems[mapPosition].associated = true
                                cardWorkoutItems[nextPosition - 1].fkSession =
                                    slideSessionListUiItems[mapPosition].id
                                // The bound oval becomes decided and unchecked, and it remembers
                                // its session for a later dissociate.
                                singleWorkout.associatedOrNot = true
                                singleWorkout.checked = false
                                singleWorkout.idSession = sessionIdSlideSelected
                                (items.value as GarminConnectItems.WorkoutListUiItem).workoutList[nextPosition].clickable =
                                    true
                                (items.value as GarminConnectItems.WorkoutListUiItem).workoutList[nextPosition].checked =
                                    true
                                (items.value as GarminConnectItems.WorkoutListUiItem).workoutList[nextPosition].associatedOrNot =
                                    false
                                // The next oval becomes clickable, checked and undecided, and both
                                // the detail index and the selection move to it.
                                garminSessionIndex = getGarminSessionIndex(
                                    (items.value as GarminConnectItems.WorkoutListUiItem).workoutList[nextPosition].id
                                )
                                workoutOvalItemSelected =
                                    (items.value as GarminConnectItems.WorkoutListUiItem).workoutList[nextPosition]
                                val sessionDate =
                                    SimpleDateFormat(
                                        DateFormatType.API_DATE.value,
                                        Locale.getDefault()
                                    ).parse(
                                        (items.value as GarminConnectItems.WorkoutListUiItem).workoutList[nextPosition].date
                                    )?.time ?: 0L
                                // If the next workout falls outside the microcycle it is marked
                                // decided, so it is not offered for association.
                                if (sessionDate in microcycleStartingDate..microcycleEndingDate) {
                                    Timber.tag("GarminConnectViewModel").d("data libera")
                                    isDateValid = true
                                } else {
                                    (items.value as GarminConnectItems.WorkoutListUiItem).workoutList[nextPosition].associatedOrNot =
                                        true
                                    Timber.tag("GarminConnectViewModel").d("data NON libera")
                                }
                            }
                        }
                        // This runs even when nothing was bound above. Once every slide session is
                        // associated, all ovals are marked decided and the done panel replaces the
                        // detail area.
                        val checkEveryAssociate =
                            slideSessionListUiItems.firstOrNull { sessionItem ->
                                !sessionItem.associated
                            }
                        if (checkEveryAssociate == null) {
                            (items.value as GarminConnectItems.WorkoutListUiItem).workoutList.forEach {
                                it.checked = false
                                it.associatedOrNot = true
                            }
                            allSessionAssociated()
                            isAllAssociate = true
                            useCaseLiveData.value =
                                Event(GarminConnectUseCase.ShowItems(garminOvalListUiItem))
                        }
                    }
                    else -> {}
                }
            }
            // There are three outcomes. If every slide is taken, the binding is recorded and the
            // done panel stays. If the next date is valid, the binding is recorded and the next
            // workout's view is built. Otherwise associatedAndCheckLastWorkout acts on whatever
            // oval workoutOvalItemSelected points to now and moves on.
            if (!isAllAssociate) {
                if (isDateValid) {
                    setMappingAssociatedSession(mapPosition)
                    mapGarminConnectListUiItems()
                } else {
                    associatedAndCheckLastWorkout()
                }
            } else {
                setMappingAssociatedSession(mapPosition)
            }
        } else {
            // On the last oval there is nothing to advance to, so that oval is bound and
            // checkNextWorkout looks for any oval still undecided.
            associatedAndCheckLastWorkout()
        }
        useCaseLiveData.value =
            Event(GarminConnectUseCase.ShowItems(garminOvalListUiItem))
    }

    fun onNoAssociateClicked() {
        // An empty session id in the row marks the current workout as deliberately left
        // unassociated.
        listOfAssociations[nextPosition].workOutDt = ""
        var isDateValid = false
        if (nextPosition < workoutListUiItemSize - 1) {
            nextPosition += 1
            // As in onAssociateClicked, the current oval is declined only when the next oval is
            // still undecided, and then the selection moves to the next oval.
            for (items in garminOvalListUiItem.withIndex()) {
                when (items.value) {
                    is GarminConnectItems.WorkoutListUiItem -> {
                        (items.value as GarminConnectItems.WorkoutListUiItem).workoutList.forEach { item ->
                            if (!(items.value as GarminConnectItems.WorkoutListUiItem).workoutList[nextPosition].associatedOrNot) {
                                if (item.id == workoutOvalItemSelected.id) {
                                    // nextPosition - 1 is the card of the oval being declined,
                                    // because nextPosition has already advanced.
                                    cardWorkoutItems[nextPosition - 1].fkSession = null
                                    item.associatedOrNot = true
                                    item.checked = false
                                    item.idSession = null
                                    (items.value as GarminConnectItems.WorkoutListUiItem).workoutList[nextPosition].checked =
                                        true
                                    (items.value as GarminConnectItems.WorkoutListUiItem).workoutList[nextPosition].associatedOrNot =
                                        false
                                    (items.value as GarminConnectItems.WorkoutListUiItem).workoutList[nextPosition].clickable =
                                        true
                                    garminSessionIndex = getGarminSessionIndex(
                                        (items.value as GarminConnectItems.WorkoutListUiItem).workoutList[nextPosition].id
                                    )
                                    workoutOvalItemSelected =
                                        (items.value as GarminConnectItems.WorkoutListUiItem).workoutList[nextPosition]
                                    isDateValid = true
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
            // isDateValid here only records that the selection moved. This handler checks no
            // dates.
            if (isDateValid) {
                mapGarminConnectListUiItems()
            } else {
                // If the next oval was already decided, the current one is declined and
                // checkNextWorkout jumps to the first undecided oval or to the done panel.
                setNoAssociatedAndNext()
            }
        } else {
            setNoAssociatedAndNext()
        }
        useCaseLiveData.value =
            Event(GarminConnectUseCase.ShowItems(garminOvalListUiItem))
    }

    fun onSessionIdSlideSelected(idSessionSlide: String) {
        Timber.tag("GarminConnectViewModel").d("onSessionIdSlideSelected: $idSessionSlide")
        // Has to be called with an id that matches a slide before onAssociateClicked, or that
        // handler publishes GenericError.
        sessionIdSlideSelected = idSessionSlide
    }

    fun onWikiClicked() {
        useCaseLiveData.value = Event(GarminConnectUseCase.ShowWiki)
    }

    /**
     * Reopens the selected oval as undecided, so the rebuild shows the session list and the
     * associate buttons again. garminSessionIndex is not changed, so the detail card stays the one
     * shown last.
     */
    fun onAssociateHereClicked() {
        for (items in garminOvalListUiItem.withIndex()) {
            when (items.value) {
                is GarminConnectItems.WorkoutListUiItem -> {
                    (items.value as GarminConnectItems.WorkoutListUiItem).workoutList.forEach { item ->
                        if (item.id == workoutOvalItemSelected.id) {
                            item.associatedOrNot = false
                        }
                    }
                }
                else -> {}
            }
        }
        mapGarminConnectListUiItems()
        useCaseLiveData.value = Event(GarminConnectUseCase.ShowItems(garminOvalListUiItem))
    }

    fun onConfirmAssociation() {
        // The request runs in viewModelScope, and its result is handled by callSaveAssociation.
        viewModelScope.launch {
            callSaveAssociation()
        }
    }

    fun onGoToPreviousSessionCLicked() {
        // Only logs the current card-to-session mapping. No state changes before the screen is
        // asked to go back.
        for(item in cardWorkoutItems) {
            Timber.tag("GarminConnectViewModel").d("FOR MAPPING: ${item.id} - ${item.number} ${item.fkSession}")
        }
        useCaseLiveData.value = Event(GarminConnectUseCase.GoToPreviousSession)
    }

    fun onContinueAssociationClicked() {
        // Moves to the first undecided oval, or shows the done panel when none is left.
        checkNextWorkout()
        useCaseLiveData.value = Event(GarminConnectUseCase.ShowItems(garminOvalListUiItem))
    }

    /**
     * Holds one row per workout, created by loadCardWorkouts in server order. workOutDt holds the
     * chosen slide id, or an empty string when no session is chosen; the other value is the
     * workout id.
     */
    val listOfAssociations = mutableListOf<GarminConnectAssociationRequest.Association>()
    fun onDissociateClicked() {
        var mappedAssociatedPosition: Int? = null
        for (items in garminOvalListUiItem.withIndex()) {
            when (items.value) {
                is GarminConnectItems.WorkoutListUiItem -> {
                    (items.value as GarminConnectItems.WorkoutListUiItem).workoutList.forEach { item ->
                        if (item.id == workoutOvalItemSelected.id) {
                            // Here the selected oval is expected at nextPosition, since
                            // onWorkoutOvalClicked sets the selection and nextPosition together.
                            cardWorkoutItems[nextPosition].fkSession = null
                            mappedAssociatedPosition =
                                slideSessionListUiItems.map { it.id }.indexOf(item.idSession)
                            slideSessionListUiItems[mappedAssociatedPosition!!].associated = false
                            Timber.tag("GarminConnectViewModel").d("onDissociateClicked:${mappedAssociatedPosition}" + " - ${sessionIdSlideSelected}")
                            // The oval becomes undecided and checked again, and its slide becomes
                            // free, so the rebuilt session list offers that slide once more.
                            item.associatedOrNot = false
                            item.checked = true
                            item.idSession = null
                            garminSessionIndex = getGarminSessionIndex(
                                (items.value as GarminConnectItems.WorkoutListUiItem).workoutList[nextPosition].id
                            )
                            workoutOvalItemSelected =
                                (items.value as GarminConnectItems.WorkoutListUiItem).workoutList[nextPosition]
                        }
                    }
                }
                else -> {}
            }
        }
        mappedAssociatedPosition?.apply {
            setMappingAssociatedSession(this)
        }
        // Drops the dissociate view and shows the session list and the associate buttons for the
        // same workout.
        mapGarminConnectListUiItems()
        useCaseLiveData.value = Event(GarminConnectUseCase.ShowItems(garminOvalListUiItem))
    }

    //Api Section

    private suspend fun callCheckExternalFiles() {
        // The current language is sent with the request.
        val lang = LocaleUtils.getLanguage()
        val response = ApiRepository.checkExternalFiles(lang)
        // Order matters. The bounds are parsed first. loadCardWorkouts then resets the list and
        // builds the strip, and loadSlideSessions fills the slides. Only after that can
        // mapGarminConnectListUiItems add the detail card for index 0 and the free sessions.
        handleResponse(response) {
            microcycleStartingDate =
                SimpleDateFormat(DateFormatType.API_DATE.value, Locale.getDefault()).parse(
                    it.body.trainingTable.startDate
                )?.time ?: 0L
            microcycleEndingDate =
                SimpleDateFormat(DateFormatType.API_DATE.value, Locale.getDefault()).parse(
                    it.body.trainingTable.endDate
                )?.time ?: 0L
            loadCardWorkouts(it.body.sessions)
            loadSlideSessions(it.body.trainingTable)
            mapGarminConnectListUiItems()
        }
    }

    private suspend fun callSaveAssociation() {
        // All rows are serialized, including those with an empty session id, into one JSON string
        // for the save call.
        val association = Gson().toJson(GarminConnectAssociationRequest(listOfAssociations))
        val response = ApiRepository.saveGarminAssociation(association)
        // The two lambdas hand off to onError and to onAssociationSucceeded.
        handleResponse(response, {
            onError()
        }, {
            onAssociationSucceeded()
        })
    }

    //Map Logic

    internal fun loadCardWorkouts(sessions: List<CheckExternalFilesResponse.Session>) {
        // Clearing these three lists keeps their indexes aligned on a reload. Each session then
        // adds one card, one row and one oval at the same index.
        garminOvalListUiItem.clear()
        cardWorkoutItems.clear()
        listOfAssociations.clear()
        val garminListWorkouts = mutableListOf<GarminConnectGarminListItemUiItem>()
        // A 1-based counter, so the first session gets "1". Only that first oval gets true for the
        // two counter == 1 flags.
        var counter = 1
        // map is used only for its side effects; its result is discarded.
        sessions.map {
            val cardItem = GarminConnectRawGarminItem(
                it.id,
                it.title,
                counter.toString(),
                DateUtils.getDateFormatted(
                    it.date,
                    DateFormatType.GARMIN_ASSOCIATION_DATE
                ),
                listOf(
                    GarminConnectSensorUiItem(
                        GarminConnectSensorType.CHRONO,
                        it.totalTime.getFormatDuration()
                    ),
                    GarminConnectSensorUiItem(
                        GarminConnectSensorType.SPEED,
                        "${it.kmh}Km/h"
                    ),
                    GarminConnectSensorUiItem(
                        GarminConnectSensorType.BPM,
                        "${it.hravg}Bpm"
                    ),
                    GarminConnectSensorUiItem(
                        GarminConnectSensorType.POWER,
                        "${it.poweravg}W"
                    )
                ),
                null
            )
            cardWorkoutItems.add(cardItem)
            // A row starts with an empty session id, meaning no association, until a handler
            // writes one.
            listOfAssociations.add(GarminConnectAssociationRequest.Association("", it.id))
            garminListWorkouts.add(
                GarminConnectGarminListItemUiItem(
                    counter.toString(),
                    counter.toString(),
                    (counter == 1),
                    false,
                    null,
                    (counter == 1),
                    DateUtils.getDateFormatted(
                        it.date,
                        DateFormatType.GARMIN_ASSOCIATION_DATE
                    ),
                    it.date
                )
            )
            counter += 1
        }

        // The whole strip is a single WorkoutListUiItem added as the first entry, which
        // clearAllWithoutWorkoutOval keeps.
        garminOvalListUiItem.add(
            GarminConnectItems.WorkoutListUiItem(
                garminListWorkouts,
                0,
                R.string.associa_workouts_completed_workouts_title
            )
        )
    }

    internal fun loadSlideSessions(trainingTable: CheckExternalFilesResponse.TrainingTable) {
        // Rebuilt from scratch on each load, so every slide starts unassociated.
        slideSessionListUiItems.clear()
        trainingTable.volumes.map {
            // Race, recovery and test volumes are never offered for association.
            if (!it.isRace && !it.isRecovery && !it.isTest) {
                val slideSession = GarminConnectTrainingUiItem(
                    it.date,
                    it.title,
                    DateUtils.getDateFormatted(
                        it.date,
                        DateFormatType.GARMIN_ASSOCIATION_DATE
                    ),
                    "${TimeUnit.SECONDS.toHours(it.timeOutdoor.toLong()) % 24} h (Outdoor)",
                    "${TimeUnit.SECONDS.toHours(it.timeIndoor.toLong()) % 24} h (Indoor)",
                    if (it.qualities.isNotEmpty()) {
                        getQualityType(it.qualities.first())
                    } else {
                        null
                    },
                    if (it.qualities.size > 1) {
                        getQualityType(it.qualities[1])
                    } else {
                        null
                    },
                    false
                )
                slideSessionListUiItems.add(slideSession)
            }
        }
    }

    internal fun mapGarminConnectListUiItems() {
        // Everything after the oval strip is dropped first, so repeated calls do not stack items.
        clearAllWithoutWorkoutOval()
        // When the index is not below the card count, only the button group and the wiki button
        // are added. For example, index 3 with 3 cards adds no detail card.
        if (garminSessionIndex < cardWorkoutItems.size) {
            val startDate = microcycleStartingDate
            val endDate = microcycleEndingDate
            // Only sessions not yet associated are listed, so each slide can be bound to at most
            // one workout at a time.
            val filteredSlideSession = slideSessionListUiItems.filter {
                !it.associated
            }.toMutableList()
            garminOvalListUiItem.addAll(
                listOf(
                    cardWorkoutItems[garminSessionIndex].toWorkoutDetailedUiItem(),
                    GarminConnectItems.SessionListUiItem(
                        R.string.associa_workouts_microcycle_workouts_title,
                        R.string.associa_workouts_microcycle_dates,
                        startDate,
                        endDate,
                        filteredSlideSession,
                        trainingIndex
                    )
                )
            )
        }
        // The associate and not-associate buttons plus the wiki button are always added last.
        createButtonGroup()
    }

    /**
     * Picks the panel for the selected oval and marks it as the only checked oval. Inside the
     * microcycle, the panel depends on the oval's state. A decided oval with no session gets the
     * not-associated panel. A decided oval with a session gets its associated session and a
     * dissociate button. An undecided oval gets the session list with the associate buttons.
     * Outside the microcycle, the ended panel is shown.
     */
    private fun mapGarminConnectList() {
        clearAllWithoutWorkoutOval()
        var salvaAManoSession = false
        var legaPresente = false
        var dissocia = false
        var microEnded = false
        for (items in garminOvalListUiItem.withIndex()) {
            when (items.value) {
                is GarminConnectItems.WorkoutListUiItem -> {
                    (items.value as GarminConnectItems.WorkoutListUiItem).workoutList.forEach {
                        it.checked = (it.id == workoutOvalItemSelected.id)
                        // The flags are toggled rather than set. So they end true only when an odd
                        // number of ovals share the selected id; with unique ids, that means one
                        // match.
                        if (it.id == workoutOvalItemSelected.id) {
                            val sessionDate =
                                SimpleDateFormat(DateFormatType.API_DATE.value, Locale.getDefault()).parse(
                                    workoutOvalItemSelected.date
                                )?.time ?: 0L
                            if (sessionDate in microcycleStartingDate..microcycleEndingDate) {
                                Timber.tag("GarminConnectViewModel").d("è libero?:${workoutOvalItemSelected.dateFormatted} ")
                                if (it.associatedOrNot && it.idSession.isNullOrBlank()) {
                                    salvaAManoSession = !salvaAManoSession
                                } else {
                                    if (it.associatedOrNot && !it.idSession.isNullOrBlank()) {
                                        dissocia = !dissocia
                                    } else {
                                        legaPresente = !legaPresente
                                    }
                                }
                            } else {
                                microEnded = true
                            }

                        }
                    }
                }
                else -> {}
            }
        }
        if (salvaAManoSession) {
            val sessionNotAssociated = GarminConnectSessionNoAssociateUIItem(
                R.string.third_part_session_not_associated_title,
                R.string.third_part_session_not_associated_description,
                R.string.third_part_session_not_associated_question,
                R.string.third_part_session_not_associated_question_link,
                R.string.associa_workouts_microcycle_workouts_continue
            )
            garminOvalListUiItem.addAll(
                listOf(
                    cardWorkoutItems[garminSessionIndex].toWorkoutDetailedUiItem(),
                    GarminConnectItems.SessionNoAssociateUIItem(
                        sessionNotAssociated
                    )
                )
            )
        }
        if (legaPresente) {
            val startDate = microcycleStartingDate
            val endDate = microcycleEndingDate
            val filteredSlideSession = slideSessionListUiItems.filter {
                !it.associated
            }.toMutableList()
            garminOvalListUiItem.addAll(
                listOf(
                    cardWorkoutItems[garminSessionIndex].toWorkoutDetailedUiItem(),
                    GarminConnectItems.SessionListUiItem(
                        R.string.associa_workouts_microcycle_workouts_title,
                        R.string.associa_workouts_microcycle_dates,
                        startDate,
                        endDate,
                        filteredSlideSession,
                        trainingIndex
                    )
                )
            )
            createButtonGroup()
        }
        if (dissocia) {
            // Needs an associatedSessionList entry with the oval's idSession, as added by
            // setMappingAssociatedSession. When several entries match, indexOf picks the first.
            val getMappedAssociatePosition =
                associatedSessionList.map { it.id }.indexOf(workoutOvalItemSelected.idSession)
            val associatedSession = associatedSessionList[getMappedAssociatePosition]
            val button = GarminConnectDissociateButtonUIItem(
                R.string.associa_workouts_not_association_button,
                R.string.associa_workouts_microcycle_workouts_continue
            )
            garminOvalListUiItem.addAll(
                listOf(
                    cardWorkoutItems[garminSessionIndex].toWorkoutDetailedUiItem(),
                    GarminConnectItems.AssociatedSessionUIItem(associatedSession),
                    GarminConnectItems.DissociateButtonUIItem(button)
                )
            )
            createWikiButton()
        }
        if (microEnded) {
            createMicrocycleEnded()
        }
    }

    private fun getQualityType(quality: QualityType?): TrainingTagsType? {
        // The when covers null and every QualityType, so a new enum value stops this from
        // compiling until it is mapped. Null, GENERIC and UNKNOWN give no tag.
        return when (quality) {
            null,
            QualityType.GENERIC,
            QualityType.UNKNOWN -> null
            QualityType.PL -> TrainingTagsType.METABOLIC_LACTIC_ACID_POWER
            QualityType.RL -> TrainingTagsType.METABOLIC_LACTIC_ACID_RESISTANCE
            QualityType.AERO -> TrainingTagsType.METABOLIC_AEROBIC
            QualityType.LNT -> TrainingTagsType.LNT
            QualityType.AL -> TrainingTagsType.FORCE_ALACTACID_FORCE
            QualityType.R -> TrainingTagsType.FORCE_SPEED
            QualityType.FS -> TrainingTagsType.FORCE_SPECIAL_FORCE
            QualityType.RIP -> TrainingTagsType.RIP
        }
    }

    private fun createButtonGroup() {
        val notAssociateLabel = R.string.associa_workouts_not_association_button
        val associateLabel = R.string.associa_workouts_association_button
        // The not-associate label is passed first and the associate label second, and the wiki
        // button follows.
        garminOvalListUiItem.add(
            GarminConnectItems.AssociateGroupUIItem(
                GarminConnectAssociateGroupUIItem(
                    notAssociateLabel,
                    associateLabel
                )
            )
        )
        createWikiButton()
    }

    private fun createWikiButton() {
        garminOvalListUiItem.add(
            GarminConnectItems.WikiButtonUIItem(
                GarminConnectWikiButtonUIItem(
                    R.string.associa_workouts_wiki_button
                )
            )
        )
    }

    private fun getGarminSessionIndex(id: String): Int {
        // Returns the id's position in the oval strip, -1 if the id is absent, and 0 when there is
        // no strip. If several strips existed, the last one would decide.
        var position = 0
        garminOvalListUiItem.forEach {
            when (it) {
                is GarminConnectItems.WorkoutListUiItem -> {
                    position = it.workoutList.map { workout ->
                        workout.id
                    }.indexOf(id)
                }
                else -> {}
            }
        }
        return position
    }

    private fun firstWorkout() {
        for (items in garminOvalListUiItem.withIndex()) {
            when (items.value) {
                is GarminConnectItems.WorkoutListUiItem -> {
                    // An empty workout list returns from the whole function. The selection then
                    // stays uninitialised and workoutListUiItemSize keeps its previous value, 0 at
                    // first.
                    workoutOvalItemSelected =
                        (items.value as GarminConnectItems.WorkoutListUiItem).workoutList.firstOrNull()
                            ?: return

                    workoutListUiItemSize =
                        (items.value as GarminConnectItems.WorkoutListUiItem).workoutList.size

                }
                else -> {}
            }
        }
    }

    private fun allSessionAssociated() {
        // Replaces everything after the strip with the done panel, which carries the microcycle
        // bounds.
        clearAllWithoutWorkoutOval()
        val allSessionAssociated = GarminConnectAllSessionAssociated(
            R.string.associa_workouts_microcycle_dates,
            R.string.associa_workouts_microcycle_workouts_done_title,
            R.string.associa_workouts_microcycle_workouts_done_description,
            R.string.associa_workouts_microcycle_workouts_done_button,
            microcycleStartingDate,
            microcycleEndingDate
        )
        garminOvalListUiItem.add(
            GarminConnectItems.AllSessionAssociatedUIItem(
                allSessionAssociated
            )
        )
    }

    private fun setMappingAssociatedSession(slideTrainingSelected: Int) {
        // Copies the slide at the given index into an associated-session item. The index must be
        // within slideSessionListUiItems.
        val associated = GarminConnectAssociatedSessionUIItem(
            R.string.associa_workouts_association_button,
            R.string.associa_workouts_microcycle_dates,
            microcycleStartingDate,
            microcycleEndingDate,
            slideSessionListUiItems[slideTrainingSelected].id,
            slideSessionListUiItems[slideTrainingSelected].title,
            slideSessionListUiItems[slideTrainingSelected].date,
            slideSessionListUiItems[slideTrainingSelected].outdoorTime,
            slideSessionListUiItems[slideTrainingSelected].indoorTime,
            slideSessionListUiItems[slideTrainingSelected].metabolicTag,
            slideSessionListUiItems[slideTrainingSelected].forceTag
        )
        // Appended, not replaced, so the list keeps every binding made so far.
        associatedSessionList.add(associated)
    }

    private fun nextWorkout(nextWorkoutIndex: Int) {
        for (items in garminOvalListUiItem.withIndex()) {
            when (items.value) {
                is GarminConnectItems.WorkoutListUiItem -> {
                    (items.value as GarminConnectItems.WorkoutListUiItem).workoutList.forEach { item ->
                        if (item.id == workoutOvalItemSelected.id) {
                            // The current oval is unchecked and the target is checked. The target
                            // is made clickable only while it is still undecided.
                            item.checked = false
                            (items.value as GarminConnectItems.WorkoutListUiItem).workoutList[nextWorkoutIndex].checked =
                                true
                            if (!(items.value as GarminConnectItems.WorkoutListUiItem).workoutList[nextWorkoutIndex].associatedOrNot) {
                                (items.value as GarminConnectItems.WorkoutListUiItem).workoutList[nextWorkoutIndex]
                                    .associatedOrNot = false
                                (items.value as GarminConnectItems.WorkoutListUiItem).workoutList[nextWorkoutIndex].clickable =
                                    true
                            }
                            // The detail index and the selection move to the target before the
                            // rebuild, which reads both.
                            garminSessionIndex = getGarminSessionIndex(
                                (items.value as GarminConnectItems.WorkoutListUiItem).workoutList[nextWorkoutIndex].id
                            )
                            workoutOvalItemSelected =
                                (items.value as GarminConnectItems.WorkoutListUiItem).workoutList[nextWorkoutIndex]
                        }
                    }
                }
                else -> {}
            }
        }
        mapGarminConnectListUiItems()
    }

    internal fun onAssociationSucceeded() {
        // Clears the list object in place, so the strip goes too and only the completion panel
        // remains.
        garminOvalListUiItem.clear()
        garminOvalListUiItem.add(
            GarminConnectItems.AssociationCompleteUIItem(
                GarminConnectAssociationCompleteUIItem(
                    R.string.associa_workouts_association_completed_title,
                    R.string.associa_workouts_association_completed_description,
                    R.string.associa_workouts_association_completed_button
                )
            )
        )
        useCaseLiveData.value =
            Event(GarminConnectUseCase.ShowItems(garminOvalListUiItem))
    }

    private fun checkNextWorkout() {
        var availablePosition: Int? = null
        for (items in garminOvalListUiItem.withIndex()) {
            if (items.value is GarminConnectItems.WorkoutListUiItem) {
                // Finds the position of the first undecided oval. For example, associatedOrNot
                // flags [true, true, false] give position 2.
                val listIds = (items.value as GarminConnectItems.WorkoutListUiItem).workoutList.map {
                    it.id
                }
                val firstFreeWorkout =
                    (items.value as GarminConnectItems.WorkoutListUiItem).workoutList.firstOrNull {
                        !it.associatedOrNot
                    }
                if (firstFreeWorkout != null) {
                    availablePosition = listIds.indexOf(firstFreeWorkout.id)
                }
            }
        }
        // An undecided oval becomes the selection and nextPosition. With none left, the done panel
        // is shown. The callers publish the result.
        if (availablePosition != null) {
            nextWorkout(availablePosition!!)
            nextPosition = availablePosition!!
        } else {
            allSessionAssociated()
        }
    }

    private fun associatedAndCheckLastWorkout() {
        // Binds the selected oval to the slide picked in the pager, then moves on.
        val getMappedPosition =
            slideSessionListUiItems.map { sessionListUiItem ->
                sessionListUiItem.id
            }.indexOf(sessionIdSlideSelected)
        // If no slide matches the selected id, GenericError is published, yet checkNextWorkout
        // still runs.
        if (getMappedPosition in 0 until slideSessionListUiItems.size) {
            for (items in garminOvalListUiItem.withIndex()) {
                if (items.value is GarminConnectItems.WorkoutListUiItem) {
                    (items.value as GarminConnectItems.WorkoutListUiItem).workoutList.forEach { item ->
                        if (item.id == workoutOvalItemSelected.id) {
                            slideSessionListUiItems[getMappedPosition].associated = true
                            item.associatedOrNot = true
                            item.idSession = sessionIdSlideSelected
                        }
                    }
                }
            }
            setMappingAssociatedSession(getMappedPosition)
        } else {
            useCaseLiveData.value =
                Event(GarminConnectUseCase.GenericError)
        }
        checkNextWorkout()
    }

    private fun setNoAssociatedAndNext() {
        // Marks the selected oval as decided with no session, then moves on to the first undecided
        // oval.
        for (items in garminOvalListUiItem.withIndex()) {
            if (items.value is GarminConnectItems.WorkoutListUiItem) {
                (items.value as GarminConnectItems.WorkoutListUiItem).workoutList.forEach { item ->
                    if (item.id == workoutOvalItemSelected.id) {
                        item.associatedOrNot = true
                        item.idSession = null
                    }
                }
            }
        }
        checkNextWorkout()
    }

    private fun clearAllWithoutWorkoutOval() {
        // Assigns a new filtered list instead of removing items, so a list already published in
        // ShowItems keeps its entries.
        garminOvalListUiItem = garminOvalListUiItem.filter {
            it is GarminConnectItems.WorkoutListUiItem
        }.toMutableList()
    }

    private fun createMicrocycleEnded() {
        // Drops everything after the strip before adding the ended panel, so repeated calls leave
        // a single panel.
        clearAllWithoutWorkoutOval()
        val mocked =
            "Microcycle from **** to ****"
        garminOvalListUiItem.add(
            GarminConnectItems.MicrocycleEndedUIItem(
                GarminConnectMicrocycleEndedUIItem(
                    mocked,
                    R.string.app_name,
                    R.string.app_name,
                    R.string.app_name
                )
            )
        )
    }
}
