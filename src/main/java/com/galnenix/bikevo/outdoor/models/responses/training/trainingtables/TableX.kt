/*
 * Wraps the top-level list of work items that make up one table.
 */
package com.galnenix.bikevo.outdoor.models.responses.training.trainingtables

import com.google.gson.annotations.SerializedName

data class TableX(
    @SerializedName("workItems")
    val workItems: List<WorkItem>
)
