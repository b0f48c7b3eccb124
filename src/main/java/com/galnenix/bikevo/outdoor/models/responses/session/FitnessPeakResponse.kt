package com.galnenix.bikevo.outdoor.models.responses.session

/**
 * A form peak: the dates of its period.
 */
data class FitnessPeakResponse(
        val startDate: String? = null,
        val endDate: String? = null)
