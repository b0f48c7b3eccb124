/*
 * Lists training volume actions, binding each via SerializedName to the same JSON strings
 * HubItemExtraType uses.
 */
package com.galnenix.bikevo.outdoor.models.enums

import com.google.gson.annotations.SerializedName

/*
    Types of Training Volumes
 */
enum class TrainingVolumeType {

    @SerializedName("perform_test")
    PERFORM_TEST,
    @SerializedName("training_table")
    TRAINING_TABLE,
    @SerializedName("update_progress")
    UPDATE_PROGRESS,
    @SerializedName("training_hub")
    TRAINING_HUB

}
