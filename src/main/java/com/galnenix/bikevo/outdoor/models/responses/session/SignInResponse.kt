/*
 * Describes the sign-in reply so Gson can turn its JSON into typed values. Each @SerializedName
 * maps a JSON key onto a differently named property. The nested Subscription class reads each
 * element of the "prodotti" array. The result also carries whatever BaseResponse declares.
 * birthDate, weight, height and the Subscription dates and amount stay as raw strings, so any
 * parsing happens outside this class.
 */
package com.galnenix.bikevo.outdoor.models.responses.session

import com.google.gson.annotations.SerializedName
import com.galnenix.bikevo.outdoor.models.enums.PlanType
import com.galnenix.bikevo.outdoor.models.responses.BaseResponse

/**
 * Only subscriptions is declared nullable, so a reply without "prodotti" yields null rather than
 * an empty list. Gson sets fields by reflection, so any other missing key can still leave a
 * non-null property null at runtime despite its Kotlin type. crank and wheelCircumference arrive
 * as Doubles, unlike weight and height.
 */
data class SignInResponse(

    // ==================================
    // ANAGRAFICA UTENTE
    // ==================================

    @SerializedName("userid")
    val userId: String,

    @SerializedName("nome")
    val firstName: String,

    @SerializedName("cognome")
    val lastName: String,

    @SerializedName("email")
    val email: String,

    @SerializedName("sesso")
    val gender: Boolean,

    @SerializedName("data_anagrafica")
    val birthDate: String,

    @SerializedName("peso")
    val weight: String,

    @SerializedName("altezza")
    val height: String,

    @SerializedName("luogo_test")
    val testPlace: String,

    @SerializedName("token_app")
    val tokenApp: String,

    @SerializedName("privacy")
    val privacy: Boolean,

    @SerializedName("nazione")
    val nationality: Long,

    // ==================================
    // MISURE
    // ==================================

    @SerializedName("pedivella")
    val crank: Double,

    @SerializedName("circonferenza_ruota")
    val wheelCircumference: Double,

    // ==================================
    // PRODOTTI
    // ==================================

    @SerializedName("prodotti")
    val subscriptions: List<Subscription>?,

    // ==================================
    // PREFERENZE GENERALI
    // ==================================

    @SerializedName("tipo_piano")
    val planType: PlanType,
) : BaseResponse() {

    // ==================================
    // SUBSCRIPTION
    // ==================================

    data class Subscription(

        @SerializedName("prodotto")
        val product: String,

        @SerializedName("inizio")
        val start: String,

        @SerializedName("fine")
        val end: String,

        @SerializedName("importo")
        val amount: String,

        @SerializedName("tipo_prodotto")
        val productType: String,

        @SerializedName("tipo_pacchetto")
        val packageType: String,

        @SerializedName("nome")
        val name: String,

        @SerializedName("descrizione_allenamento")
        val descrizioneTraining: String,

        @SerializedName("descrizione_programma")
        val descriptionProgram: String,

        @SerializedName("descrizione_presentatore")
        val descriptionPresenter: String,

        @SerializedName("tipo")
        val type: Long
    )

}
