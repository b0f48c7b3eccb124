/*
 * Shows the lifestyle sections of the profile as a vertical list and opens the screen for
 * whichever section is tapped. onCreateView inflates the binding, wires the back button and the
 * list, subscribes to the view model's events, and then asks only for the header. The header event
 * sets the title and then asks for the items, so this fragment requests items only from the header
 * branch. Each item event refills the adapter's list in place, and taps come back through the
 * view-holder listener this fragment implements.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.lifestyle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentProfileLifestyleListBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.lifestile.ProfileLifeStyleListAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.lifestyle.ProfileLifeStyleListItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.lifestyle.ProfileLifeStyleItemViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.lifestyle.ProfileLifeStyleListViewModel

class ProfileLifeStyleListFragment : BaseFragment(), ProfileLifeStyleItemViewHolder.ProfileLifeStyleClickListener {

    private lateinit var binding: FragmentProfileLifestyleListBinding

    /**
     * Created on first access in setupView with an empty list that the observer later fills; this
     * fragment is passed in as the click listener.
     */
    private val lifestyleListAdapter: ProfileLifeStyleListAdapter by lazy {
        ProfileLifeStyleListAdapter(arrayListOf(), this)
    }

    private val viewModel: ProfileLifeStyleListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached here because the fragment framework adds the returned view to
        // the container itself.
        binding = FragmentProfileLifestyleListBinding.inflate(inflater, container, false)

        setupView()
        setupObserver()
        requireData()

        return binding.root
    }

    private fun setupView() {
        with(binding.profileLifeStyleAppBar) {
            profileBtnBack.setOnClickListener {
                findNavController().navigateUp()
            }
        }

        with(binding.profileLifeStyleRv) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = lifestyleListAdapter

            val decoration =
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)

            // Replaces the default divider with the app drawable; the non-null assertion makes an
            // unresolvable drawable throw during view creation.
            decoration.setDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.divider_item_decoration
                )!!
            )

            addItemDecoration(decoration)
        }
    }

    private fun setupObserver() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed; a null result
        // from getContentIfNotHandled makes the let below do nothing.
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { useCaseEvent ->
            val useCase = useCaseEvent.getContentIfNotHandled()

            useCase?.let {
                when (it) {
                    is ProfileLifeStyleListViewModel.ProfileLifeStyleListUseCase.ShowItem -> {
                        // The adapter's own list instance is cleared and refilled rather than
                        // replaced, and notifyDataSetChanged redraws every row because no diff is
                        // computed.
                        lifestyleListAdapter.itemsList.clear()
                        lifestyleListAdapter.itemsList.addAll(it.items)
                        lifestyleListAdapter.notifyDataSetChanged()
                    }

                    is ProfileLifeStyleListViewModel.ProfileLifeStyleListUseCase.ShowHeader -> {
                        binding.profileLifeStyleAppBar.profilePageTitle.setText(it.header)
                        // Items are requested only after the header has been shown, which chains
                        // the two loads.
                        viewModel.requireData()
                    }
                }
            }
        }
    }

    private fun requireData() {
        // Starts the chain: the header event triggers the item request in setupObserver.
        viewModel.requireHeader()
    }

    /**
     * Each of the four item types maps to one navigation action, and navigate is called inside
     * apply on the directions that are returned.
     */
    override fun onLifeStyleCLicked(itemType: ProfileLifeStyleListItemType) {
        when (itemType) {
            ProfileLifeStyleListItemType.LIFESTYLE -> ProfileLifeStyleListFragmentDirections.toProfileLifeStyleHowDoYouLiveFragment()
                .apply {
                    findNavController().navigate(this)
                }

            ProfileLifeStyleListItemType.PHYSICAL_ACTIVITY -> ProfileLifeStyleListFragmentDirections.toProfileLifeStylePhysicalActivityFramgent()
                .apply {
                    findNavController().navigate(this)
                }

            ProfileLifeStyleListItemType.FREQUENCY -> ProfileLifeStyleListFragmentDirections.toProfileLieStyleHowManyTimesFragment()
                .apply {
                    findNavController().navigate(this)
                }

            ProfileLifeStyleListItemType.HABITS -> ProfileLifeStyleListFragmentDirections.toProfileLifeStyleYourHabitsFragment()
                .apply {
                    findNavController().navigate(this)
                }
        }
    }
}
