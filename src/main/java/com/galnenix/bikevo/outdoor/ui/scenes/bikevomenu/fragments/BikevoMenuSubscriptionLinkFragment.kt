/*
 * Shows a subscription screen with two buttons that do nothing themselves except report clicks to
 * the view model. The fragment then acts on the use cases the view model posts back through its
 * LiveData. GoToWebSite opens a fixed page through goToLoggedWebView, and GoToBack pops the
 * navigation stack. Routing clicks through the view model keeps the decision about what each click
 * means out of the fragment.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.databinding.FragmentBikevoMenuSubscriptionLinkBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.viewmodels.BikevoMenuSubscriptionLinkViewModel

class BikevoMenuSubscriptionLinkFragment : BaseFragment() {

    // Binding
    private lateinit var binding: FragmentBikevoMenuSubscriptionLinkBinding

    // Viewmodel
    private val viewModel: BikevoMenuSubscriptionLinkViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBikevoMenuSubscriptionLinkBinding.inflate(inflater, container, false)

        setupView()

        setupObservers()

        return binding.root
    }


    /** SETUP VIEW **/
    private fun setupView() {
        // Click on subscription button
        binding.layoutBikevoSubscriptionBtn.setOnClickListener {
            // Only notifies the view model. The resulting navigation comes back as a GoToWebSite
            // use case.
            viewModel.onBikevoClicked()
        }

        // Click on arrow back
        binding.layoutBikevoSubscriptionBackArrow.setOnClickListener {
            // The back arrow also goes through the view model and returns as GoToBack rather than
            // navigating directly.
            viewModel.onArrowClicked()
        }
    }


    /** SETUP OBSERVERS **/
    private fun setupObservers() {
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) {
            // A null or unmatched use case is ignored by the empty else branch.
            when (val useCase = it.contentIfNotHandled) {
                is BikevoMenuSubscriptionLinkViewModel.BikevoMenuSubscriptionLinkUseCase.GoToWebSite -> {
                    // The page opens through goToLoggedWebView rather than a navigation action.
                    goToLoggedWebView("https://www.app-vendor.example/area-riservata/")
                }

                is BikevoMenuSubscriptionLinkViewModel.BikevoMenuSubscriptionLinkUseCase.GoToBack -> {
                    findNavController().navigateUp()
                }

                else -> {}
            }
        }
    }
}
