package com.galnenix.bikevo.outdoor.models.enums

/*
    Types of supported languages
 */
enum class LanguageType(language: String) {
    /**
     * The code is a constructor parameter, not a property; only name and ordinal are readable.
     */
    IT("it"),
    PT("pt"),
    DE("de"),
    FR("fr"),
    ES("es"),
    EN("en")
}
