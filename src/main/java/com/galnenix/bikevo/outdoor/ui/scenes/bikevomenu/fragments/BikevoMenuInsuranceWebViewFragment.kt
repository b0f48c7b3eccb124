/*
 * Opens a web page in a WebView, with the current LocaleUtils language appended as the lang query
 * parameter. A back button pops the navigation stack. All setup happens in onCreateView, and no
 * view model is involved.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.databinding.FragmentBikevoMenuInsuranceWebViewBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils

class BikevoMenuInsuranceWebViewFragment: BaseFragment() {

    // Binding
    private lateinit var binding: FragmentBikevoMenuInsuranceWebViewBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBikevoMenuInsuranceWebViewBinding.inflate(inflater, container, false)

        // Create url
        val url = "https://www.app-vendor.example/privacy-policy/?lang=" + LocaleUtils.language

        // WebView
        binding.fragmentBikevoMenuWebView.loadUrl(url)
        // JavaScript is enabled on this WebView's settings, so pages that rely on scripts can run.
        binding.fragmentBikevoMenuWebView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        binding.fragmentBikevoMenuWebView.webViewClient = WebViewClient()

        // Click button
        binding.fragmentBikevoMenuWebViewBackBtn.setOnClickListener {
            findNavController().navigateUp()
        }

        return binding.root
    }
}
