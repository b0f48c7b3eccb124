package com.galnenix.bikevo.outdoor.models.responses.session

import com.google.gson.annotations.SerializedName

/**
 *  In this class are present all data necessary to create all peaks.
 */
data class FormPeaksResponse(
        @SerializedName("stato")
        val status: String,
        @SerializedName("periodi")
        val periods: List<Period>,
        @SerializedName("disposizioni")
        val dispositions: List<Disposition>) {

    /**
     * In this class are present all data there are described
     * distributed Peak between differents periods.
     */
    data class Period(
            @SerializedName("numero")
            val number: Int,
            @SerializedName("data_inizio")
            val startDate: String,
            @SerializedName("data_fine")
            val endDate: String
    )

    /**
     * In this class are present the final distrubution of peaks.
     */
    data class Disposition(
            val id: Int,
            val default: Boolean,
            @SerializedName("periodo")
            val period: Int,
            @SerializedName("combinazioni_secondario")
            val secondaryCombo: List<SecondaryCombo>
    )

    /**
     * In this class are present the final distrubution of peaks.
     */
    data class SecondaryCombo(
            val id: Int,
            val default: Boolean,
            @SerializedName("periodo")
            val period: Int
    )
}
