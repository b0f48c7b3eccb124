/*
 * Turns the microcycle feedback options from a server reply into the ordered rows of the
 * training-days feedback list. Gson fills three optional lists from their JSON keys.
 * toFeedBackViewItems walks them in a fixed order: training modes, then percentages, then reasons.
 * Each section gets a question header followed by unselected answer rows, and
 * toFeedBackReasonViewItems reuses that output to keep only the reason rows.
 */
package com.galnenix.bikevo.outdoor.models.responses.microcycle.feedback

import com.google.gson.annotations.SerializedName
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.models.responses.BaseResponse
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.sealeds.MicrocycleFeedbackTrainingDaysItemType
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.sealeds.MicrocycleFeedbackTrainingDaysItemType.AnswerTrainingModeUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.sealeds.MicrocycleFeedbackTrainingDaysItemType.AnswersReasonUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.sealeds.MicrocycleFeedbackTrainingDaysItemType.AnswersTrainPercentUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.sealeds.MicrocycleFeedbackTrainingDaysItemType.QuestionsReasonUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.sealeds.MicrocycleFeedbackTrainingDaysItemType.QuestionsUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.training.MicrocycleFeedbackTrainingDayQuestionsUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.training.MicrocycleFeedbackTrainingPercentUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.training.MicrocycleFeedbackTrainingReasonUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.uiitems.training.MicrocycleFeedbackTrainingTypeUIItem

/**
 * A null list adds no rows. Both the mode list and the reason list are read into Reason.
 */
data class FeedbackMicrocycleViewInfoResponse(
    @SerializedName("quantita") val quantity: List<Int>?,

    @SerializedName("motivo") val reasons: List<Reason>?,

    @SerializedName("modalita") val types: List<Reason>?
) : BaseResponse() {
    /**
     * Each section header is added only when its list is non-empty, and every answer row starts
     * with its selected flag set to false.
     */
    fun toFeedBackViewItems() = mutableListOf<MicrocycleFeedbackTrainingDaysItemType>().apply {

        types?.run {
            if (isNotEmpty())
                add(
                    QuestionsUIItem(
                            MicrocycleFeedbackTrainingDayQuestionsUIItem(R.string.mycrocicle_feedback_effort_how_did_you_train_title)
                    )
                )

            forEach {

                // Entries with a null or empty id are dropped, so a header can still appear with
                // no answers under it.
                if (it.id.isNullOrEmpty()) return@forEach

                // The empty-string fallback is never taken, because the guard above has already
                // skipped a null id.
                add(
                        AnswerTrainingModeUIItem(
                                MicrocycleFeedbackTrainingTypeUIItem(it.description, it.id ?: "", false)
                        )
                )
            }
        }

        quantity?.run {

            if (isNotEmpty())
                add(
                    QuestionsUIItem(
                            MicrocycleFeedbackTrainingDayQuestionsUIItem(R.string.mycrocicle_feedback_effort_how_much_title)
                    )
                )

            // Percent answers are shown from highest to lowest
            sortedDescending().forEach {
                // The label adds " %" to the value, and duplicates are kept. For example, [25,
                // 100, 50] gives the rows "100 %", "50 %" and "25 %".
                add(
                        AnswersTrainPercentUIItem(
                                MicrocycleFeedbackTrainingPercentUIItem("$it %", it, false)
                        )
                )
            }
        }

        reasons?.run {

            if (isNotEmpty())
                // The reason header uses its own item type, unlike the other headers, which lets
                // toFeedBackReasonViewItems pick it out.
                add(
                        QuestionsReasonUIItem(
                                MicrocycleFeedbackTrainingDayQuestionsUIItem(R.string.mycrocicle_feedback_effort_reason_title)
                        )
                )

            forEach {

                if (it.id.isNullOrEmpty()) return@forEach

                add(
                        AnswersReasonUIItem(
                                MicrocycleFeedbackTrainingReasonUIItem(it.description, it.id ?: "", false)
                        )
                )
            }
        }
    }

    /**
     * Keeps the reason header and reason answers in their built order. The result is empty when
     * reasons is null or empty.
     */
    fun toFeedBackReasonViewItems(): MutableList<MicrocycleFeedbackTrainingDaysItemType> =
            toFeedBackViewItems().filter {
                it is AnswersReasonUIItem || it is QuestionsReasonUIItem
            }.toMutableList()

    data class Type(
        val id: String?,
        @SerializedName("descrizione") val description: String
    )

    data class Reason(
            val id: String?,
        @SerializedName("descrizione") val description: String
    )
}
