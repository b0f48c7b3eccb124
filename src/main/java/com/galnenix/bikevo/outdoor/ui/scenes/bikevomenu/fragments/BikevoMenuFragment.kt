/*
 * Shows the menu as a two-column grid and turns the view model's use-case events into list updates
 * or navigation. onCreateView inflates the binding, installs the grid and adapter, then starts
 * observing. onViewCreated then asks the view model for items, and its ShowItems event fills the
 * adapter. Cell clicks go back to the view model, which answers with a navigation event handled in
 * the same observer.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import com.galnenix.bikevo.outdoor.databinding.FragmentBikevoMenuBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.adapters.BikevoMenuChooseAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.BikevoMenuChooseType
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.viewmodels.BikevoMenuChooseViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.loggedwebview.activites.LoggedWebViewActivity
import com.galnenix.bikevo.outdoor.utils.locale.LocaleUtils

class BikevoMenuFragment : BaseFragment(),
    BikevoMenuChooseAdapter.BikevoMenuChooseListener {
    private lateinit var binding: FragmentBikevoMenuBinding
    private val viewModel: BikevoMenuChooseViewModel by viewModels()
    /**
     * The adapter starts with an empty list that ShowItems later fills in place, so the bound list
     * instance never changes.
     */
    private val containerAdapter by lazy {
        BikevoMenuChooseAdapter(mutableListOf(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be assigned before setupView, which attaches the layout manager and
        // adapter to its RecyclerView.
        binding = FragmentBikevoMenuBinding.inflate(inflater, container, false)
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Items are requested only after setupObservers has registered in onCreateView, so the
        // ShowItems event has an observer to reach.
        viewModel.getItems()
    }

    override fun onItemClicked(type: BikevoMenuChooseType) {
        viewModel.onItemClicked(type)
    }


    private fun setupView() {
        val manager = GridLayoutManager(context, 2)
        // Every position takes one of the two columns except index 5, which takes both. With six
        // items the rows are 0–1, 2–3, then 4 alone because 5 needs two free spans, then 5 at full
        // width.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (position) {
                    5 -> 2
                    else -> 1
                } //creating different columns in each row
            }
        }
        binding.fragmentBikevoMenuRv.layoutManager = manager
        binding.fragmentBikevoMenuRv.adapter = containerAdapter
    }

    private fun setupObservers() {
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            when (val useCase = event.getContentIfNotHandled()) {
                is BikevoMenuChooseViewModel.BikevoMenuChooseUseCase.ShowItems -> {
                    // The list is cleared and refilled in place, and then the whole grid is
                    // redrawn, since no per-item change is computed.
                    containerAdapter.items.clear()
                    containerAdapter.items.addAll(useCase.items)
                    containerAdapter.notifyDataSetChanged()
                }
                is BikevoMenuChooseViewModel.BikevoMenuChooseUseCase.GoToInsuranceFragment -> {
                    findNavController().navigate(BikevoMenuFragmentDirections.toBikevoMenuInsuranceFragment())
                }
                is BikevoMenuChooseViewModel.BikevoMenuChooseUseCase.GoToWikiFragment -> {
                    findNavController().navigate(BikevoMenuFragmentDirections.toBikevoMenuWikiFragment())
                }
                is BikevoMenuChooseViewModel.BikevoMenuChooseUseCase.GoToSynchronizedFragment -> {
                    // The synchronized choice opens a separate activity instead of a navigation
                    // destination. It passes a page address, with the current language appended as
                    // the lang query parameter, under the "web_view_url" extra.
                    val intent =
                        Intent(requireContext(), LoggedWebViewActivity::class.java)
                    val url =
                        "https://www.menu-app.example/area-riservata/piattaforme-esterne/?lang=${LocaleUtils.getLanguage()}"
                    intent.putExtra("web_view_url", url)
                    startActivity(intent)
                }
                is BikevoMenuChooseViewModel.BikevoMenuChooseUseCase.GoToPrivacyFragment -> {
                    // The privacy event carries the web view type, which is forwarded as the
                    // destination's type argument.
                    findNavController().navigate(
                        BikevoMenuFragmentDirections.toBikevoMenuWebViewFragment(
                            useCase.type
                        )
                    )
                }
                is BikevoMenuChooseViewModel.BikevoMenuChooseUseCase.GoToSubscriptionFragment -> {
                    findNavController().navigate(BikevoMenuFragmentDirections.toBikevoMenuSubscriptionLinkFragment())
                }
                else -> {

                }
            }
        }
    }
}
