/*
 * Shows the password-recovery web page inside an embedded WebView, with the page language taken
 * from the app's locale. A back button returns to the previous navigation destination, and all
 * setup happens in onCreateView.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.signin.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.databinding.FragmentSignInForgotPasswordBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils

class SignInForgotPasswordFragment : BaseFragment() {

    private lateinit var binding: FragmentSignInForgotPasswordBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignInForgotPasswordBinding.inflate(inflater, container, false)
        // The code from LocaleUtils.getLanguage() is appended as the lang query parameter, so the
        // page opens in the app's current language.
        val urlPasswordRecovery =
            "https://www.sample-site.example/recupera-password/?lang=${LocaleUtils.getLanguage()}"
        binding.fragmentSignInForgotPasswordWebView.loadUrl(urlPasswordRecovery)
        binding.fragmentSignInForgotPasswordWebView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to an external browser.
        binding.fragmentSignInForgotPasswordWebView.webViewClient = WebViewClient()

        // Pops the navigation back stack, which returns to the sign-in form when this page was
        // opened from its forgot-password button.
        binding.fragmentSignInForgotPasswordBtnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        return binding.root
    }
}
