package com.galnenix.bikevo.outdoor.utils.locale

import com.galnenix.bikevo.outdoor.models.enums.LanguageType
import java.util.Locale

/**
 * The language the app speaks: the device's when the app supports it (LanguageType), English
 * otherwise. Server calls and the localized asset pages use this code.
 */
object LocaleUtils {

    fun getLanguage(): String {
        val language = Locale.getDefault().language.lowercase(Locale.ROOT)
        return if (LanguageType.values().any { it.name.equals(language, true) }) language else LanguageType.EN.name.lowercase(Locale.ROOT)
    }

    val language: String
        @JvmName("language") get() = getLanguage()

    val languageType: LanguageType
        get() = LanguageType.valueOf(getLanguage().uppercase(Locale.ROOT))

    fun getContryCode(): String = Locale.getDefault().country
}
