/*
 * Chooses a form URL from the device's default language and sends it to the view as a ShowWebPage
 * use case. The language is read only when getUrl runs, so a later locale change needs another
 * call.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels.ratingtest

import androidx.lifecycle.MutableLiveData
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseViewModel
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import java.util.Locale

class WebViewSensorsLinkViewModel : BaseViewModel() {


    val useCaseLiveData = MutableLiveData<Event<WebViewSensorsLinkUseCase>>()


    /**
     * Locale.getDefault().language is the bare language code without region, so "pt" in Brazil and
     * "pt" in Portugal both map to LINK_PT. A code such as "ja" matches no branch and falls to
     * LINK_EN.
     */
    fun getUrl(){
        val defaultLang = Locale.getDefault().language
        var url: String
        when(defaultLang){
            LANG_FR -> url = LINK_FR
            LANG_ES-> url = LINK_ES
            LANG_IT -> url = LINK_IT
            LANG_DE -> url = LINK_DE
            LANG_PT -> url = LINK_PT
            else -> url = LINK_EN
        }

        // Set with .value, so this must run on the main thread.
        useCaseLiveData.value = Event(WebViewSensorsLinkUseCase.ShowWebPage(url))

    }



    /**
     * Its only case carries the chosen URL for the view to load.
     */
    sealed class WebViewSensorsLinkUseCase {
        data class ShowWebPage(val url: String): WebViewSensorsLinkUseCase()
    }

    companion object {
        /**
         * The when in getUrl compares the language code against these lowercase codes exactly.
         */
        private const val LANG_FR = "fr"
        private const val LANG_ES = "es"
        private const val LANG_IT = "it"
        private const val LANG_DE = "de"
        private const val LANG_PT = "pt"

        private const val LINK_FR = "https://docs.google.com/forms/d/e/1FAIpQLSdVRASkLpjStduDKuY8MvpL47tTRkP_PD_XEyHzLWD09uYUIQ/viewform?usp=sf_link"
        private const val LINK_ES = "https://docs.google.com/forms/d/e/1FAIpQLSfAR6yhLlSmkUP6uZQ7nHN9FVfMFBZGPnXb-oruSWepVGq1FQ/viewform?usp=sf_link"
        private const val LINK_IT = "https://docs.google.com/forms/d/e/1FAIpQLSfErWytD2dKaGS9jBXg5sULXGdxG7PtowTJk95IrL-E6fxDWw/viewform?usp=sf_link"
        private const val LINK_DE = "https://docs.google.com/forms/d/e/1FAIpQLSeli_I4CKZ_PsaH5orojtKUygZv-X_bjsKpEMZdCVkBJ9rJWA/viewform?usp=sf_link"
        private const val LINK_PT = "https://docs.google.com/forms/d/e/1FAIpQLSdIzBcWaAcCqfQdHfJqmLNNmKlkHn5GTrWmoc5hHrn6piQtnQ/viewform?usp=sf_link"
        // Used for every language without a dedicated form
        private const val LINK_EN = "https://docs.google.com/forms/d/e/1FAIpQLSfHwVVxguG08JR0MUSk4wU05jFD2jIDd1QQXIppeikOeLAgEg/viewform?usp=sf_link"
    }
}
