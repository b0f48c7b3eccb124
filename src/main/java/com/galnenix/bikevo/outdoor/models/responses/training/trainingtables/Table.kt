/*
 * Gson model of one training table, read from JSON keys that mix Italian and English, such as
 * "descrizione" and "qualita". It bundles a chart, a tree of work items under "table", enum-typed
 * place and quality values, and text fields.
 */
package com.galnenix.bikevo.outdoor.models.responses.training.trainingtables

import com.google.gson.annotations.SerializedName
import com.galnenix.bikevo.outdoor.models.enums.PlaceTestType
import com.galnenix.bikevo.outdoor.models.enums.QualityType

/**
 * Only the key "work_mandatory" differs from its Kotlin property name, so renames must keep each
 * SerializedName in step.
 */
data class Table(
    @SerializedName("chart")
    val chart: Chart,
    @SerializedName("date")
    val date: String,
    @SerializedName("descrizione")
    val descrizione: String,
    @SerializedName("indoorType")
    val indoorType: PlaceTestType,
    @SerializedName("qualita")
    val qualita: List<QualityType>,
    @SerializedName("table")
    val table: TableX,
    @SerializedName("title")
    val title: String,
    @SerializedName("totaltime")
    val totaltime: Int,
    @SerializedName("work_mandatory")
    val workMandatory: String,
    @SerializedName("work_optional_desc")
    val workOptionalDesc: String
)
