/*
 * Maps last-season distance ranges to codes in nameKM, with EDIT_KM carrying EDIT TEXT instead.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp

enum class QPKmTraveledLastSeasonEnum(val nameKM : String){
    KM02000("KM_0_2000"),
    KM25000("KM_2000_5000"),
    KM510000("KM_5000_10000"),
    OVER10000("OVER10000"),
    EDIT_KM("EDIT TEXT")
}
