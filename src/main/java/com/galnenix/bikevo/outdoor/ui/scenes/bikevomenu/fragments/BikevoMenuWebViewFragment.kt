/*
 * Shows a remote web page for the bike menu inside a WebView. The binding and the view model
 * observer are set up in onCreateView, and the site for args.type is requested in onViewCreated,
 * so the observer already exists when the result arrives. The observer turns the ShowPrivacy use
 * case into a URL for the current language and passes it to setWebView. Any other use case is
 * ignored, and the WebView stays blank.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galnenix.bikevo.outdoor.databinding.FragmentBikevoMenuWebViewBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.viewmodels.BikevoMenuWebViewViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.viewmodels.BikevoMenuWebViewViewModel.BikevoMenuWebViewUseCase
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils

class BikevoMenuWebViewFragment : BaseFragment() {

    private lateinit var binding: FragmentBikevoMenuWebViewBinding
    private val viewModel: BikevoMenuWebViewViewModel by viewModels()
    /**
     * Read lazily from the navigation arguments; type falls back to PRIVACY when the caller passes
     * none.
     */
    private val args: BikevoMenuWebViewFragmentArgs by navArgs()
    /**
     * Holds the last URL built by the observer; setWebView uses its own parameter, not this field.
     */
    var url = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBikevoMenuWebViewBinding.inflate(inflater, container, false)

        setupObservers()

        // Back Action
        binding.fragmentBikevoMenuWebViewBackBtn.setOnClickListener {
            findNavController().navigateUp()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getSite(args.type)
    }

    private fun setupObservers() {
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                when (it) {
                    is BikevoMenuWebViewUseCase.ShowPrivacy -> {
                        // The lang query parameter comes from LocaleUtils.getLanguage(), so the
                        // page follows the app language rather than a fixed one.
                        url =
                            "https://www.cycling-app.example/privacy-policy/?lang=${LocaleUtils.getLanguage()}"
                        setWebView(url)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun setWebView(url: String) {
        // Load URL
        binding.fragmentBikevoMenuWebView.loadUrl(url)

        // JavaScript
        binding.fragmentBikevoMenuWebView.settings.javaScriptEnabled = true

        // Force links and redirects to open in the WebView instead of in a browser
        binding.fragmentBikevoMenuWebView.webViewClient = WebViewClient()
    }
}
