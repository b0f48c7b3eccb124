/*
 * Shows a profile tab that lists engine items in a RecyclerView, or a blocked-content placeholder
 * when no Engines data is available. newInstance keeps the data in a field and also as JSON in the
 * arguments, and onCreate fills the field back from the JSON when it is null. onViewCreated
 * attaches observers first, then asks ProfileMyEngineViewModel to map either the data or the
 * blocked state. Use cases coming back either refill the adapter or are passed on to the
 * activity-scoped ProfileViewModel, which is shared with the engine bottom sheet.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentProfileMyEngineBinding
import com.galnenix.bikevo.outdoor.models.responses.myprofile.engine.Engines
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.profile.adapters.ProfileEngineAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.profile.sealeds.ProfileEngineBottomSheetItemType
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.ProfileMyEngineViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.ProfileViewModel

class ProfileMyEngineFragment : BaseFragment(),
    ProfileEngineAdapter.ProfileEngineBottomSheetListener {

    companion object {
        fun newInstance(engineData: Engines?): ProfileMyEngineFragment {
            val arguments = Bundle()
            val fragment = ProfileMyEngineFragment()
            fragment.arguments = arguments
            // engineData also goes in the Bundle as its JSON, so a fragment recreated by the
            // system reads it back in onCreate instead of taking the blocked-content path.
            engineData?.let { arguments.putString(ENGINE_DATA_KEY, Gson().toJson(it)) }
            fragment.engineData = engineData
            return fragment
        }

        private const val ENGINE_DATA_KEY = "engineData"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The JSON is parsed only when the field is still null. If no string was stored,
        // engineData stays null and onViewCreated shows the placeholder.
        if (engineData == null) engineData = arguments?.getString(ENGINE_DATA_KEY)?.let { Gson().fromJson(it, Engines::class.java) }
    }

    private val viewModel: ProfileMyEngineViewModel by viewModels()
    private val viewModelShared: ProfileViewModel by activityViewModels()

    /**
     * Being lazy, one adapter is made per fragment instance and is reused if the view is
     * recreated. It starts empty and gets its rows from ShowItems.
     */
    private val engineAdapter by lazy {
        ProfileEngineAdapter(
            emptyList<ProfileEngineBottomSheetItemType>().toMutableList(),
            listener = this@ProfileMyEngineFragment
        )
    }

    private lateinit var binding: FragmentProfileMyEngineBinding
    var engineData: Engines? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProfileMyEngineBinding.inflate(inflater, container, false)
        binding.profileMyEngineRv.adapter = engineAdapter

        // The placeholder link asks the shared view model to open the engine bottom sheet, whose
        // rows come in through ShowBottomSheetItems below.
        binding.profileMyEngineBlockedContentView.profileBlockedContentLink.setOnClickListener {
            viewModelShared.onShowEngineBottomSheet()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are attached before mapItem or mapWebView runs, so use cases produced by those
        // calls reach this view.
        setupObservers()

        engineData?.let {
            viewModel.mapItem(it)
            binding.profileMyEngineBlockedContentView.profileMyEngineBlockedContent.visibility =
                View.GONE
        } ?: run {
            viewModel.mapWebView()
            setContentBlockInfo()
            binding.profileMyEngineBlockedContentView.profileMyEngineBlockedContent.visibility =
                View.VISIBLE
        }
    }

    override fun onSelectedSwitchEngine(state: Boolean) {
        viewModel.onSwitch(state)
    }

    private fun setupObservers() {
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) {
            // When getContentIfNotHandled returns null the event is skipped, so nothing is redrawn
            // for it.
            it.getContentIfNotHandled()?.let { useCase ->
                when (useCase) {
                    is ProfileMyEngineViewModel.ProfileMyEngineUseCase.ShowItems -> {
                        engineAdapter.items.clear()
                        engineAdapter.items.addAll(useCase.items)
                        engineAdapter.notifyDataSetChanged()
                    }

                    is ProfileMyEngineViewModel.ProfileMyEngineUseCase.ShowBottomSheetItems -> {
                        viewModelShared.setEngineMockItems(useCase.items)
                    }

                    is ProfileMyEngineViewModel.ProfileMyEngineUseCase.UpdateItem -> {
                        // The whole list is replaced but only one row is notified. This keeps the
                        // other rows correct only if the new list differs from the old one at
                        // useCase.position alone.
                        engineAdapter.items.clear()
                        engineAdapter.items.addAll(useCase.items)
                        engineAdapter.notifyItemChanged(useCase.position)
                    }
                }
            }
        }

        // Switch changes made in the shared bottom sheet go to onSwitchMocked. Toggles from this
        // fragment's own adapter go to onSwitch instead.
        viewModelShared.switchEngineSelectedLiveData.observe(viewLifecycleOwner) { state ->
            viewModel.onSwitchMocked(state)
        }
    }

    fun setContentBlockInfo() {
        // Only a quality race profile changes anything here. For any other profile the link and
        // the layout's default description stay as they are.
        if (viewModel.isAQualityRaceProfile()) {
            // hide link on quality race
            binding.profileMyEngineBlockedContentView.profileBlockedContentLink.visibility =
                View.GONE
            binding.profileMyEngineBlockedContentView.profileBlockedContentDesc.text =
                getString(R.string.prf_motore_empty_state_description)
        }
    }
}
