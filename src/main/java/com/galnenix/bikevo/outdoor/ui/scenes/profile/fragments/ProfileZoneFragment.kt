/*
 * Shows a profile zone screen. With a zone, ProfileZoneViewModel maps it into rows for a
 * RecyclerView. Without one, a blocked-content panel appears, and its link asks the
 * activity-scoped ProfileViewModel to open the zone bottom sheet. The zone comes from newInstance
 * or is restored from arguments in onCreate, and onViewCreated uses it to pick the branch. Results
 * return through useCaseLiveData: ShowItems refills the adapter and ShowBottomSheetItems is
 * forwarded to the shared view model.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.gson.Gson
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentProfileZoneBinding
import com.galnenix.bikevo.outdoor.models.responses.myprofile.zone.Zones
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.ProfileZoneBottomSheetAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.ProfileViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.ProfileZoneViewModel
import timber.log.Timber

class ProfileZoneFragment : BaseFragment(),
    ProfileZoneBottomSheetAdapter.ProfileZoneBottomSheetListener {

    companion object {
        /**
         * The zone also goes in the arguments Bundle as its JSON, so a fragment recreated by the
         * system reads it back in onCreate instead of taking the blocked-content branch.
         */
        fun newInstance(zone: Zones?) =
            ProfileZoneFragment().apply {
                this.zone = zone
                // A null zone stores no key, so onCreate also leaves zone null and onViewCreated
                // takes the blocked branch.
                arguments = Bundle().apply { zone?.let { putString(ZONE_KEY, Gson().toJson(it)) } }
            }

        private const val ZONE_KEY = "zone"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only reads the arguments when the field is still null, which is the case after the
        // system recreates the fragment without going through newInstance.
        if (zone == null) zone = arguments?.getString(ZONE_KEY)?.let { Gson().fromJson(it, Zones::class.java) }
    }

    private lateinit var binding: FragmentProfileZoneBinding
    private var zone: Zones? = null

    private val viewModel: ProfileZoneViewModel by viewModels()
    private val viewModelShared: ProfileViewModel by activityViewModels()

    /**
     * Lazy, so one adapter instance lives as long as the fragment; it starts empty and is filled
     * only by ShowItems events.
     */
    private val zoneBottomSheetAdapter: ProfileZoneBottomSheetAdapter by lazy {
        ProfileZoneBottomSheetAdapter(arrayListOf(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentProfileZoneBinding.inflate(layoutInflater, container, false)

        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and added again with the next view.
        setupObservers()

        binding.profileZoneBlockedRv.adapter = zoneBottomSheetAdapter
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // If the drawable does not resolve, the decoration keeps its default divider.
        ContextCompat.getDrawable(requireContext(), R.drawable.divider_item_decoration)
            ?.let { itemDecoration.setDrawable(it) }
        binding.profileZoneBlockedRv.addItemDecoration(itemDecoration)


        binding.profileZoneBlockedContentView.profileBlockedContentLink.setOnClickListener {
            viewModelShared.onShowZoneBottomSheet()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (zone != null) {
            // The first mapping treats the switch as on; later states come from
            // onSelectedSwitchProfileZone.
            viewModel.mapZoneItem(zone!!, true)
            binding.profileZoneBlockedContentView.profileMyEngineBlockedContent.isVisible = false
        } else {
            // With no zone the web view is mapped as switched on, and the panel text is adjusted
            // for the profile type.
            viewModel.mapWebView(true)
            setContentBlockInfo()
            binding.profileZoneBlockedContentView.profileMyEngineBlockedContent.isVisible = true
        }
    }

    override fun onSelectedSwitchProfileZone(state: Boolean) {
        // Switch changes are ignored when there is no zone to remap.
        if (zone != null) viewModel.mapZoneItem(zone!!, state)
    }

    private fun setupObservers() {
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let {
                when (it) {
                    is ProfileZoneViewModel.ProfileZoneUseCase.ShowBottomSheetItems -> viewModelShared.setZoneMockItems(
                        it.items
                    )
                    is ProfileZoneViewModel.ProfileZoneUseCase.ShowItems -> {
                        // Replaces the whole list, and notifyDataSetChanged redraws every row.
                        zoneBottomSheetAdapter.items.clear()
                        zoneBottomSheetAdapter.items.addAll(it.items)
                        zoneBottomSheetAdapter.notifyDataSetChanged()
                    }
                }
            }
        }



        viewModelShared.switchZoneSelectedLiveData.observe(viewLifecycleOwner) { state ->
            Timber.tag("ProfileCyclistYourTools").d("viewModelShared $state")
            // Every state pushed by the shared view model remaps the web view, whether or not a
            // zone exists.
            viewModel.mapWebView(state)
        }
    }

    fun setContentBlockInfo() {
        // For this profile type the link is hidden and the empty-state description replaces the
        // layout's text; otherwise the layout defaults stay.
        if (viewModel.isAQualityRaceProfile()) {
            binding.profileZoneBlockedContentView.profileBlockedContentLink.isVisible = false
            binding.profileZoneBlockedContentView.profileBlockedContentDesc.text =
                getString(R.string.prf_zone_empty_state_description)
        }
    }
}
