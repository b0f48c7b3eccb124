/*
 * Recursive work step with a title, whose nested subItems and description lines may each be null.
 */
package com.galnenix.bikevo.outdoor.models.responses.training.trainingtables

import com.google.gson.annotations.SerializedName

data class WorkItem(
    @SerializedName("subItems")
    val subItems: List<WorkItem>?,
    @SerializedName("descriptions")
    val descriptions: List<String>?,
    @SerializedName("title")
    val title: String
)
