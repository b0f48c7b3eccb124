/*
 * Lists the kinds of hub item, mapping each to its snake_case JSON string via Gson's
 * SerializedName.
 */
package com.galnenix.bikevo.outdoor.models.enums

import com.google.gson.annotations.SerializedName

/*
    Types of Hubs
 */
enum class HubItemType {
    @SerializedName("product_status")
    PRODUCT_STATUS,
    @SerializedName("next_test")
    NEXT_TEST,
    @SerializedName("training_volumes")
    TRAINING_VOLUMES,
    @SerializedName("next_session")
    NEXT_SESSION,
    @SerializedName("next_season")
    NEXT_SEASON,
    @SerializedName("products")
    PRODUCTS,
    /**
     * Without an annotation, Gson reads and writes this constant by its own name, RACES.
     */
    RACES,
    @SerializedName("curr_campaign_data")
    CURR_CAMPAIGN_DATA,
    @SerializedName("curr_campaign")
    CURR_CAMPAIGN,
    @SerializedName("training_season")
    TRAINING_SEASON
}
