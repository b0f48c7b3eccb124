/*
 * Holds the fields of a sign-up request as mutable properties with defaults, so an empty instance
 * can be built and filled in later.
 */
package com.galnenix.bikevo.outdoor.models.requests.sessions

data class SignUpRequest (
    var nome: String = "",
    var cognome: String = "",
    var email: String = "",
    var nazione: String = "",
    var password: String = "",
    var sesso: Boolean = true,
    var data_anagrafica: String = "",
    var peso: String? = null,
    var altezza: String? = null,
    var newsletter: Boolean = false,
    var lingua: String = ""
)
