/*
 * Drives a paged feedback flow for one training microcycle. getItems runs two API requests and
 * waits on a two-count latch. It then builds one page per microcycle quality and publishes the
 * pages through useCaseLiveData. Each page holds a date-range header, that quality's description
 * item and the question items from the feedback response. Answers are held in tmpAnswers until
 * saveQuestions or editingQuestions commits them to userPreferencesList and to one request DTO per
 * quality id. sendFeedback posts those DTOs with the microcycle's id and workout id, then emits
 * either a thank-you navigation event or an error.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.manager.api.ApiRepository
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.models.enums.DateFormatType
import com.galnenix.bikevo.outdoor.models.enums.ResponseState
import com.galnenix.bikevo.outdoor.models.enums.TrainingItemType
import com.galnenix.bikevo.outdoor.models.enums.TrainingVolumeType
import com.galnenix.bikevo.outdoor.models.requests.microcycle.feedback.SaveFeedbackMicrocycleQualityRequestItem
import com.galnenix.bikevo.outdoor.models.responses.ErrorResponse
import com.galnenix.bikevo.outdoor.models.responses.TrainingVolumesResponse
import com.galnenix.bikevo.outdoor.models.responses.microcycle.feedback.FeedbackMicrocycleViewInfoResponse
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.sealeds.MicrocycleFeedbackTrainingDaysItemType
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.training.MicrocycleFeedbackTrainingDaysDetailsUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.training.MicrocycleFeedbackTrainingDaysHeaderUIItem
import com.galnenix.bikevo.outdoor.utils.date.DateUtils
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils
import java.util.TimeZone
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MicrocycleFeedbackViewModel : BaseViewModel() {
    /**
     * Holds the current page's selections between enableNextButton and saveQuestions;
     * saveQuestions resets it to an empty list.
     */
    private var tmpAnswers: List<MicrocycleFeedbackTrainingDaysItemType> = mutableListOf()
    /**
     * One item list per page, filled by getItems in the same order as the microcycle's qualities.
     */
    private val viewPagerItems: MutableList<List<MicrocycleFeedbackTrainingDaysItemType>> =
        mutableListOf()
    /**
     * Set by getWorkoutInfo; its id and idWorkout are sent with the feedback, and its qualities
     * decide how many pages exist.
     */
    var microcycleInfo: MicroCycleInfo? = null
    val useCaseLiveData = MutableLiveData<Event<MicrocycleFeedbackSharedUseCase>>()
    val nextButtonLiveData = MutableLiveData<Boolean>()
    /**
     * The count of 2 matches the two requests started in getItems. Each response handler counts
     * down once, on success, on a non-OK state or on error.
     */
    private val countDownLatch = CountDownLatch(2)
    private var feedbackApiResponse: FeedbackMicrocycleViewInfoResponse? = null
    /**
     * Committed answers per page, indexed by page position; showQuestionsSelected and
     * editingQuestions read and write it by that index.
     */
    private var userPreferencesList: MutableList<List<MicrocycleFeedbackTrainingDaysItemType>> =
        mutableListOf()

    /**
     * Holds at most one DTO per quality id, because saveDtoForRequest replaces any DTO with the
     * same id.
     */
    var dtoForRequest: MutableList<SaveFeedbackMicrocycleQualityRequestItem> = mutableListOf()

    fun getItems() {
        viewModelScope.launch {
            getFeedbackSharedViewItems()
            getWorkoutInfo()
            // Blocks off the main thread until both requests have counted down the latch
            withContext(Dispatchers.IO) {
                countDownLatch.await()
            }
            // Pages are built only if the feedback info came back with state OK and the microcycle
            // has at least one quality. Otherwise an ErrorResponse with default values is posted.
            if (feedbackApiResponse != null && microcycleInfo?.qualities?.isNotEmpty() == true) {
                val titlesList = microcycleInfo?.toFeedbackViewItems() ?: mutableListOf()

                // Every page repeats the same header date range, for example two qualities give
                // two pages that differ only in their description item.
                titlesList.forEach {
                    val list = mutableListOf<MicrocycleFeedbackTrainingDaysItemType>()
                    list.add(
                        MicrocycleFeedbackTrainingDaysItemType.HeaderUIItem(
                            MicrocycleFeedbackTrainingDaysHeaderUIItem(
                                R.string.mycrocicle_feedback_effort_title,
                                "${DateUtils.getDateFormatted(microcycleInfo?.starDate, DateFormatType.YEAR)} - ${
                                    DateUtils.getDateFormatted(
                                        microcycleInfo?.endDate, DateFormatType.YEAR
                                    )
                                }"
                            )
                        )
                    )
                    list.add(it)
                    // The same set of question items follows the description on every page; if
                    // feedback info is missing this adds nothing.
                    list.addAll(feedbackApiResponse?.toFeedBackViewItems() ?: mutableListOf())
                    viewPagerItems.add(list)
                }
                useCaseLiveData.value =
                    Event(MicrocycleFeedbackSharedUseCase.Items(viewPagerItems))
            } else {
                error.value = Event(ErrorResponse())
            }
        }
    }

    /**
     * Returns an empty list when the feedback info was not loaded.
     */
    fun getReasonItem() = feedbackApiResponse?.toFeedBackReasonViewItems() ?: mutableListOf()

    /**
     * Records the selection without committing it, so the user can keep changing answers until
     * saveQuestions runs.
     */
    fun enableNextButton(questions: List<MicrocycleFeedbackTrainingDaysItemType>) {
        tmpAnswers = questions
        nextButtonLiveData.value = true
    }

    fun disableNextButton() {
        nextButtonLiveData.value = false
    }

    /**
     * Appends, so pages must be saved in order for userPreferencesList positions to match
     * viewPagerItems positions.
     */
    fun saveQuestions() {
        userPreferencesList.add(tmpAnswers)
        saveDtoForRequest(tmpAnswers)
        tmpAnswers = mutableListOf()
    }

    /**
     * Throws IndexOutOfBoundsException if no answers were saved yet for that position.
     */
    fun showQuestionsSelected(position: Int) = userPreferencesList.toList()[position]

    /**
     * The position must already exist in userPreferencesList; the page's DTO is rebuilt and
     * replaces the old one with the same quality id.
     */
    fun editingQuestions(questions: List<MicrocycleFeedbackTrainingDaysItemType>, position: Int) {
        userPreferencesList[position] = questions
        saveDtoForRequest(userPreferencesList[position])
    }

    fun sendFeedback() {
        viewModelScope.launch {
            callApiSetFeedback()
        }
    }

    /**
     * With three pages, positions 0 and 1 lead to the next page and position 2 leads to the
     * check-days screen.
     */
    fun onNextQuestion(currentQuestion: Int) {
        if (currentQuestion + 1 < viewPagerItems.size) {
            useCaseLiveData.value = Event(MicrocycleFeedbackSharedUseCase.GoToNextQuestions)
        } else {
            useCaseLiveData.value = Event(MicrocycleFeedbackSharedUseCase.GoToCheckDaysFragment)
        }
    }

    private suspend fun getFeedbackSharedViewItems() {
        handleResponse(
            ApiRepository.getFeedBackVewInfo(
                LocaleUtils.getLanguage(),
                SessionManager.token.orEmpty()
            ),
            onError = {
                countDownLatch.countDown()
            },
            onSuccess = { response ->
                when (response.body.state) {
                    // Only an OK state stores the response; any other state leaves it null, which
                    // makes getItems post an error.
                    ResponseState.OK -> {
                        feedbackApiResponse = response.body
                        countDownLatch.countDown()
                    }

                    else -> countDownLatch.countDown()
                }
            })
    }

    private suspend fun getWorkoutInfo() {
        handleResponse(
            ApiRepository.trainingItems(
                LocaleUtils.getLanguage(), System.currentTimeMillis(),
                TimeZone.getDefault().rawOffset / 1000
            ), onError = {
                countDownLatch.countDown()
            },
            onSuccess = { response ->
                response.body.forEach {
                    // Only NEXT_SESSION items whose extra is UPDATE_PROGRESS supply a microcycle,
                    // and only the first microcycle is used. Later matching items overwrite
                    // earlier ones.
                    if (it.type == TrainingItemType.NEXT_SESSION) {
                        val trainingVolumeResponse = it.extra
                        when (trainingVolumeResponse?.type) {
                            TrainingVolumeType.UPDATE_PROGRESS -> {
                                val microcycle = trainingVolumeResponse.extra?.microcycle
                                microcycle?.firstOrNull()?.let { response ->
                                    microcycleInfo = MicroCycleInfo().also { microcycleInfo ->
                                        microcycleInfo.id = response.id.toString()
                                        microcycleInfo.idWorkout = response.idWorkout.toString()
                                        microcycleInfo.starDate = response.startDate
                                        microcycleInfo.endDate = response.endDate
                                        // Clearing first keeps the qualities equal to this
                                        // response rather than adding to an earlier one.
                                        microcycleInfo.qualities.clear()
                                        microcycleInfo.qualities.addAll(response.qualities)
                                    }

                                }
                            }

                            else -> {}
                        }
                    }
                }
                // Counts down once for the whole body, whether or not any item matched.
                countDownLatch.countDown()
            }
        )
    }

    /**
     * Missing microcycle ids are sent as empty strings. No onError handler is passed, so only an
     * OK or non-OK state is handled here.
     */
    private suspend fun callApiSetFeedback() {
        handleResponse(
            ApiRepository.setFeedBackVewInfo(
                LocaleUtils.getLanguage(),
                dtoForRequest, microcycleInfo?.id.orEmpty(), microcycleInfo?.idWorkout.orEmpty()
            ),
            onSuccess = { response ->
                when (response.body.state) {
                    ResponseState.OK -> {
                        useCaseLiveData.value =
                            Event(MicrocycleFeedbackSharedUseCase.GoToThankYouPage)
                    }

                    else -> {
                        // Uses the server's descriptionState as the error text shown to the user.
                        error.value =
                            Event(ErrorResponse(response.body.descriptionState, ""))
                    }
                }
            })
    }

    /**
     * Folds one page's items into a single DTO. The description supplies the quality id and date,
     * and each answer type counts only when it is clicked. If two items of the same type are
     * clicked, the later one wins.
     */
    private fun saveDtoForRequest(answers: List<MicrocycleFeedbackTrainingDaysItemType>) {
        SaveFeedbackMicrocycleQualityRequestItem().let { dto ->
            answers.forEach {
                when (it) {
                    is MicrocycleFeedbackTrainingDaysItemType.DescriptionUIItem -> {
                        dto.id = it.uiitem.qualityId
                        dto.date = it.uiitem.date
                    }

                    is MicrocycleFeedbackTrainingDaysItemType.AnswerTrainingModeUIItem -> {
                        if (it.uiitem.isClicked) {
                            dto.mode = it.uiitem.id
                        }
                    }

                    is MicrocycleFeedbackTrainingDaysItemType.AnswersTrainPercentUIItem -> {
                        if (it.uiitem.isClicked) {
                            // Stores the percent answer's id as a string.
                            dto.quantity = it.uiitem.id.toString()
                        }
                    }

                    is MicrocycleFeedbackTrainingDaysItemType.AnswersReasonUIItem -> {
                        if (it.uiitem.isClicked) {
                            dto.motive = it.uiitem.id
                        }
                    }

                    else -> {}
                }
            }
            // Drops any earlier DTO for the same quality, so re-saving a page after an edit
            // replaces its entry instead of duplicating it.
            dtoForRequest.removeIf { it.id == dto.id }
            dtoForRequest.add(dto)
        }
    }

    /**
     * Navigation and data events, wrapped in Event when posted to useCaseLiveData.
     */
    sealed class MicrocycleFeedbackSharedUseCase {
        data class Items(val uiItems: List<List<MicrocycleFeedbackTrainingDaysItemType>>) :
            MicrocycleFeedbackSharedUseCase()

        object GoToNextQuestions : MicrocycleFeedbackSharedUseCase()
        object GoToThankYouPage : MicrocycleFeedbackSharedUseCase()
        object GoToCheckDaysFragment : MicrocycleFeedbackSharedUseCase()
    }

    /**
     * Ids are kept as strings because getWorkoutInfo converts the response ids with toString
     * before storing them.
     */
    data class MicroCycleInfo(
        var id: String? = null,
        var idWorkout: String? = null,
        var starDate: String? = null,
        var endDate: String? = null,
        val qualities: MutableList<TrainingVolumesResponse.MicroCycleQuality> = mutableListOf()
    ) {
        /**
         * Builds one description item per quality, in list order. Each item gets the quality's
         * title, a fixed days-title string resource, its date twice and its id as a string.
         */
        fun toFeedbackViewItems(): MutableList<MicrocycleFeedbackTrainingDaysItemType> =
            mutableListOf<MicrocycleFeedbackTrainingDaysItemType>().also { list ->
                qualities.forEach {
                    list.add(
                        MicrocycleFeedbackTrainingDaysItemType.DescriptionUIItem(
                            MicrocycleFeedbackTrainingDaysDetailsUIItem(
                                it.title,
                                R.string.mycrocicle_feedback_effort_days_title,
                                it.date,
                                it.id.toString(),
                                it.date
                            )
                        )
                    )
                }
            }
    }
}
