/*
 * Lists the kinds of item a training plan screen can show, from the plan itself to feedback.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.enums

enum class TrainingPlanUIItemType {
    TRAINING_PLAN,
    SET_SEASON,
    SET_NEXT_SEASON,
    ASSOCIATE_WORKOUT,
    EXECUTE_TEST,
    REGISTER_PROGRESS,
    NEW_SEASON,
    MICROCYCLE_FEEDBACK
}
