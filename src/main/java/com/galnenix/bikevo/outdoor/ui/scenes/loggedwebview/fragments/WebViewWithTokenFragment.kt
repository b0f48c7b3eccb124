/*
 * Shows a page in a WebView with session headers attached: onCreateView wires the back button,
 * clears stored cookies, then loads the url from the navigation args with headers built by
 * getBikevoHeaders. removeCookie reads the binding, so it must run after inflation.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.loggedwebview.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebViewClient
import androidx.navigation.fragment.navArgs
import com.galnenix.bikevo.outdoor.databinding.FragmentWebViewWithTokenBinding
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils

class WebViewWithTokenFragment : BaseFragment() {
    //region private vars
    private lateinit var binding: FragmentWebViewWithTokenBinding
    private val args: WebViewWithTokenFragmentArgs by navArgs()
    //endregion

    //region lifecycle
    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWebViewWithTokenBinding.inflate(inflater, container, false)
        //region add headers to the webview
        binding.apply {
            fragmentSignInForgotPasswordBtnBack.setOnClickListener { this@WebViewWithTokenFragment.requireActivity().finish() }
            removeCookie()
            // With no session token the header is still sent, carrying an empty string.
            val token = SessionManager.token ?: ""
            val bikevoHeaders = getBikevoHeaders(token)
            // The extra headers go only with this first request; later navigations inside the page
            // do not carry them.
            fragmentSignInForgotPasswordWebView.loadUrl(args.url, bikevoHeaders)
            fragmentSignInForgotPasswordWebView.settings.javaScriptEnabled = true
            // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
            // an external browser.
            fragmentSignInForgotPasswordWebView.webViewClient = WebViewClient()
        }
        //endregion
        return binding.root
    }
    //endregion

    //region public methods
    fun getBikevoHeaders(token: String): Map<String, String> = hashMapOf<String, String>().also {
        it["X-BIKEVO-CLIENT"] = "com.bikevo.galnenix.android.bikevo"
        it["Accept-language"] = LocaleUtils.getLanguage()
        it["token_app"] = token
    }

    fun removeCookie() {
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.fragmentSignInForgotPasswordWebView, true)
        // Passing null means no callback, so clearing finishes asynchronously and is not awaited
        // before the load that follows.
        CookieManager.getInstance().removeAllCookies(null)
    }
    //endregion
}
