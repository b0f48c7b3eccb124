package com.galnenix.bikevo.outdoor.models.responses.session

/**
 * Peak limit: number of peaks and the related dates.
 */
data class PeakLimitResponse(
        val numPeaks: Int,
        val startDate: String? = null,
        val endDate: String? = null,
        val sDate: String? = null,
        val eDate: String? = null)
