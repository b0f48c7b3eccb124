/*
 * Shows a vertical list of cyclist-profile entries and opens the matching detail screen when one
 * is tapped. onCreateView inflates the binding, sets up the toolbar and RecyclerView, subscribes
 * to the view model's item list, and then asks the view model to load. Each emitted list replaces
 * the adapter's contents. The fragment passes itself to the adapter as the click listener, so item
 * taps come back through onCyclistProfileCLicked, which maps the item type to a navigation action.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments.profilecyclist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentProfileCyclistListProfileBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.cyclist.ProfileCyclistProfileListAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.profile.enums.profilecyclist.ProfileCyclistProfileListItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewholders.cyclist.ProfileCyclistProfileItemViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.cyclistprofile.ProfileCyclistProfileListViewModel

class ProfileCyclistProfileListFragment:BaseFragment(), ProfileCyclistProfileItemViewHolder.ProfileCyclistProfileClickListener {

private lateinit var binding: FragmentProfileCyclistListProfileBinding

    /**
     * Built lazily on first use in setupView with an empty mutable list that the observer fills
     * later. This fragment is passed as the click listener.
     */
    private val cyclistProfileListAdapter:ProfileCyclistProfileListAdapter by lazy {
        ProfileCyclistProfileListAdapter(mutableListOf(), this)
    }
    /**
     * Scoped to this fragment by viewModels(), so the loaded list survives configuration changes.
     */
    private val viewModel:ProfileCyclistProfileListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be assigned before the setup calls below, because they all read the
        // lateinit binding.
        binding = FragmentProfileCyclistListProfileBinding.inflate(inflater, container, false)
        setupView()
        // The observer is registered before data is requested. LiveData also redelivers its latest
        // value to an observer once the view lifecycle is started.
        setupObserver()
        requireData()
        return binding.root
    }

    private fun setupView() {
        binding.profileCyclistProfileAppBar.profilePageTitle.setText(R.string.prf2_profilo_ciclista_header)
        binding.profileCyclistProfileAppBar.profileBtnBack.setOnClickListener {
            // Delegates to the activity's back handling, so the toolbar button behaves like the
            // system back action.
            requireActivity().onBackPressed()
        }

        with(binding.profileCyclistProfileRv){
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = cyclistProfileListAdapter
            val itemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_item_decoration)
            // The !! throws NullPointerException if the divider drawable cannot be resolved.
            itemDecoration.setDrawable(drawable!!)
            addItemDecoration(itemDecoration)
        }
    }

    private fun setupObserver() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.itemsListLiveData.observe(viewLifecycleOwner, {
            // Clear then addAll replaces the whole list. An empty emission leaves the screen with
            // no rows, and notifyDataSetChanged redraws every row.
            cyclistProfileListAdapter.itemsList.clear()
            cyclistProfileListAdapter.itemsList.addAll(it)
            cyclistProfileListAdapter.notifyDataSetChanged()
        })
    }

    private fun requireData() {
        viewModel.requireData()
    }

    override fun onCyclistProfileCLicked(itemType: ProfileCyclistProfileListItemType) {
        // Four item types lead to their own destinations. Any other type falls to the empty else
        // branch and the tap does nothing.
        when(itemType) {
            ProfileCyclistProfileListItemType.BIKE_YEARS -> {
                findNavController().navigate(ProfileCyclistProfileListFragmentDirections.toProfileCyclistProfileBikeYearsFragment())
            }
            ProfileCyclistProfileListItemType.KM_TRAVELED -> {
                findNavController().navigate(ProfileCyclistProfileListFragmentDirections.toProfileCyclistProfileKmTraveledFragment())
            }
            ProfileCyclistProfileListItemType.AVERAGE_RPM -> {
                findNavController().navigate(ProfileCyclistProfileListFragmentDirections.toProfileCyclistProfileAverageRpmFragment())
            }
            ProfileCyclistProfileListItemType.TRAINING_TYPE -> {
                findNavController().navigate(ProfileCyclistProfileListFragmentDirections.toProfileCyclistProfileTrainingTypeFragment())
            }
            else -> {
            }
        }
    }
}
