package com.galnenix.bikevo.outdoor.models.enums

/*
    Types of chart graph
 */
enum class ChartType(val type: String) {
    /**
     * Values are passed on as written, and their case differs: SCATTER's value is capitalized.
     */
    AREA("line"),
    COLUMN("bar"),
    SCATTER("Scatter")
}
