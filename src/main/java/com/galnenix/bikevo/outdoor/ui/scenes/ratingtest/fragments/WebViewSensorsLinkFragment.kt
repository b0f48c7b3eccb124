/*
 * Shows a web page whose address comes from the view model. setupView asks the view model for the
 * URL, and the observer receives a ShowWebPage event carrying it and loads it into the WebView.
 * The back button just pops the navigation stack. The observer is registered after getUrl() is
 * called, but LiveData hands its current value to an observer once the view lifecycle is active,
 * so a URL set during that call still arrives.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.databinding.FragmentWebViewSensorsLinkBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels.ratingtest.WebViewSensorsLinkViewModel
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class WebViewSensorsLinkFragment : BaseFragment() {
    private lateinit var binding: FragmentWebViewSensorsLinkBinding
    private val viewModel: WebViewSensorsLinkViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWebViewSensorsLinkBinding.inflate(inflater, container, false)
        setupView()
        setupObservers()
        return binding.root
    }

    private fun setupView() {
        viewModel.getUrl()
        binding.fragmentBikevoMenuWebViewBackBtn.setOnClickListener { findNavController().navigateUp() }
    }

    private fun setupObservers() {
        viewModel.useCaseLiveData.observe(viewLifecycleOwner, ::onUseCase)
    }

    private fun onUseCase(eventUseCase: Event<WebViewSensorsLinkViewModel.WebViewSensorsLinkUseCase>) {
        // A null contentIfNotHandled makes the whole event a no-op, so an event that has already
        // been consumed does not reload the page.
        eventUseCase.contentIfNotHandled?.let {
            when (it) {
                is WebViewSensorsLinkViewModel.WebViewSensorsLinkUseCase.ShowWebPage -> {
                    setWebView(it.url)
                }
            }
        }
    }

    private fun setWebView(url: String) {
        binding.fragmentBikevoMenuWebView.loadUrl(url)
        binding.fragmentBikevoMenuWebView.settings.javaScriptEnabled = true
        // With a WebViewClient set, link clicks inside the page load in this WebView instead of
        // being handed to another app.
        binding.fragmentBikevoMenuWebView.webViewClient = WebViewClient()
    }
}
