/*
 * Holds a profile's training zones as read from JSON by Gson: a key list plus optional power and
 * heart-rate tables, each with labelled columns and named rows of min/max bounds.
 */
package com.galnenix.bikevo.outdoor.models.responses.myprofile.zone

import com.google.gson.annotations.SerializedName

data class Zones(
    val keys: List<String>,
    val tables: ZoneTables
) {
    /**
     * Either table can be null, so callers must check each one before use.
     */
    data class ZoneTables(
        val watt: Watt?,
        val hr: Hr?
    )

    data class Watt(
        val name: String,
        val columns: List<ColumnItem>,
        val rows: List<RowWattItems>
    )

    data class Hr(
        val name: String,
        val columns: List<ColumnItem>,
        val rows: List<RowHrItems>
    )

    data class ColumnItem(
        val item: String,
        val name: String
    )

    data class RowHrItems(
        val name: String,
        val values: HrValues
    )

    data class RowWattItems(
        val name: String,
        val values: WattValues
    )

    /**
     * Gson fills the bounds from the p_min and p_max JSON keys and keeps them as strings.
     */
    data class WattValues(
        @SerializedName("p_min") val pMin: String,
        @SerializedName("p_max") val pMax: String
    )

    data class HrValues(
        @SerializedName("fc_min") val fcMin: String,
        @SerializedName("fc_max") val fcMax: String
    )
}
