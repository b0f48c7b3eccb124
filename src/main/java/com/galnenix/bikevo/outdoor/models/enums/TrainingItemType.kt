/*
 * Lists the kinds of item in the training data, each bound by Gson's SerializedName to its
 * snake_case JSON string.
 */
package com.galnenix.bikevo.outdoor.models.enums

import com.google.gson.annotations.SerializedName

/*
    Type of training items
 */
enum class TrainingItemType {

    /**
     * Several of these strings also appear in HubItemType.
     */
    @SerializedName("training_volumes") TRAINING_VOLUMES,
    @SerializedName("next_season") NEXT_SEASON,
    @SerializedName("days_distribution") DAYS_DISTRIBUTION,
    @SerializedName("next_session") NEXT_SESSION,
    @SerializedName("training_season") TRAINING_SEASON,
    @SerializedName("files_unlinked") FILES_UNLINKED,
    @SerializedName("previous_sessions") PREVIOUS_SESSIONS,
    @SerializedName("next_test") NEXT_TEST

}
