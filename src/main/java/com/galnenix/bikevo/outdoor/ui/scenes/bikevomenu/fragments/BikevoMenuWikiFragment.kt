/*
 * Shows the wiki menu list and opens a detail screen for a chosen entry. onCreateView inflates the
 * binding, attaches the adapter and registers the observer; only then does onViewCreated ask the
 * view model for items, so the ShowItems reply is not missed. Row taps come back through the
 * listener to the view model, which can answer with GoToDetail. The fragment then navigates with
 * the entry type and its title resource.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.databinding.FragmentBikevoMenuWikiBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.adapters.BikevoMenuWikiAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.enums.wiki.BikevoMenuWikiItemsType
import com.galnenix.bikevo.outdoor.ui.scenes.bikevomenu.viewmodels.BikevoMenuWikiViewModel

class BikevoMenuWikiFragment : BaseFragment() , BikevoMenuWikiAdapter.BikevoMenuWikiListener {

    private val viewModel: BikevoMenuWikiViewModel by viewModels()

    private lateinit var binding: FragmentBikevoMenuWikiBinding

    /**
     * Lazy so the adapter is built once per fragment instance and starts empty; this fragment is
     * passed as its click listener.
     */
    private val containerAdapter by lazy {
        BikevoMenuWikiAdapter(
            ArrayList(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before setupView and setupObservers, which both read the lateinit binding.
        binding = FragmentBikevoMenuWikiBinding.inflate(inflater, container, false)

        setupView()
        setupObservers()

        binding.fragmentBikevoMenuWikiBackBtn.setOnClickListener {
            findNavController().navigateUp()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.getItems()
    }

    override fun onItemClicked(type: BikevoMenuWikiItemsType) {
        viewModel.onItemClicked(type)
    }

    private fun setupView(){

        binding.fragmentBikevoMenuWikiRv.adapter = containerAdapter
    }

    private fun setupObservers(){
        // Bound to the view's lifecycle, so updates stop when the view is destroyed. Events whose
        // contentIfNotHandled is null are skipped.
        viewModel.useCaseLiveData.observe(viewLifecycleOwner, Observer { event ->

            event.contentIfNotHandled?.let { useCase ->

                when(useCase){
                    is BikevoMenuWikiViewModel.BikevoMenuWikiUseCase.ShowItems -> {
                        // The list is replaced in place because the adapter keeps its own list;
                        // clearing first means items are never duplicated if ShowItems arrives
                        // again.
                        containerAdapter.items.clear()
                        containerAdapter.items.addAll(useCase.items)
                        // The whole list is redrawn, not only the changed rows.
                        containerAdapter.notifyDataSetChanged()
                    }
                    is BikevoMenuWikiViewModel.BikevoMenuWikiUseCase.GoToDetail -> {
                        findNavController().navigate(BikevoMenuWikiFragmentDirections.toBikevoMenuWikiDetailFragment(useCase.type, useCase.titleResID))
                    }
                }
            }

        })
    }
}
