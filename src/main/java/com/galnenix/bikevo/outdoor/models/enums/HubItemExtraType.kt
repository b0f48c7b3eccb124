/*
 * Lists the kinds of extra a hub item can carry, each bound by Gson's SerializedName to the
 * snake_case string used in JSON.
 */
package com.galnenix.bikevo.outdoor.models.enums

import com.google.gson.annotations.SerializedName

/*
    Types of hub item extra
 */
enum class HubItemExtraType {
    @SerializedName("update_progress")
    UPDATE_PROGRESS,
    @SerializedName("training_hub")
    TRAINING_HUB,
    @SerializedName("training_table")
    TRAINING_TABLE,
    @SerializedName("perform_test")
    PERFORM_TEST,
    @SerializedName("buy_bpc")
    BUY_BPC
}
