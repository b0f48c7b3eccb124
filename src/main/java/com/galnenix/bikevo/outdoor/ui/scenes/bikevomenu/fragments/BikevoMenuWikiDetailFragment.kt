/*
 * Shows a wiki entry from HTML shipped in the app assets. The toolbar title comes from
 * args.titleResId, and the page path is built from the current language plus args.type.html, so
 * each language needs its own asset folder holding every page.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galnenix.bikevo.outdoor.databinding.FragmentBikevoMenuWikiDetailBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils

class BikevoMenuWikiDetailFragment : BaseFragment() {

    private lateinit var binding: FragmentBikevoMenuWikiDetailBinding
    /**
     * Both arguments are required; reading them throws IllegalArgumentException if the caller left
     * either one out.
     */
    private val args: BikevoMenuWikiDetailFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBikevoMenuWikiDetailBinding.inflate(inflater, container, false)

        // Translated Menu Title
        binding.fragmentBikevoMenuWikiDetailTitleToolbar.setText(args.titleResId)

        // HTML selection
        val path = "bikevomenu/${LocaleUtils.getLanguage()}/${args.type.html}"
        // For language "en" and html "route.html", this loads the asset at
        // bikevomenu/en/route.html.
        binding.fragmentBikevoMenuWikiDetailWebView.loadUrl("file:///android_asset/$path")
        // True if we want to enable JavaScript for this WebView
        binding.fragmentBikevoMenuWikiDetailWebView.settings.javaScriptEnabled = true

        // Back
        binding.fragmentBikevoMenuWikiDetailBackBtn.setOnClickListener {
            findNavController().navigateUp()
        }

        return binding.root
    }
}
