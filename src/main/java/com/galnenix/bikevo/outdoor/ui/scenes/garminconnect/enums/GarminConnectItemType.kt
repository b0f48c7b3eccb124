/*
 * Names eleven kinds of list entry: workouts, sessions, action buttons and states that report
 * association progress.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.enums

enum class GarminConnectItemType {
    WORKOUT_LIST,
    WORKOUT,
    SESSIONS,
    SESSION_NO_ASSOCIATED,
    ASSOCIATE_GROUP_BUTTON,
    DISSOCIATE_BUTTON,
    WIKI_BUTTON,
    ALL_SESSION_ASSOCIATED,
    MICROCYCLE_ENDED,
    ASSOCIATION_COMPLETE,
    ASSOCIATED_SESSION,
}
