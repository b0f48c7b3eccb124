/*
 * Root of the training tables JSON response: the list under "tables".
 */
package com.galnenix.bikevo.outdoor.models.responses.training.trainingtables

import com.google.gson.annotations.SerializedName

data class TrainingTablesResponse(
    @SerializedName("tables")
    val tables: List<Table>
)
