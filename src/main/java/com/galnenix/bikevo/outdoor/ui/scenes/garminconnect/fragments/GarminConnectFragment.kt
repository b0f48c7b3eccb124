/*
 * Drives a screen that lists workouts and sessions for association. Adapter callbacks arrive
 * through the listener methods and go to the fragment-scoped view model, which answers through
 * useCaseLiveData and an error stream. onCreateView must bind the layout before setupView and
 * setupObservers run, and onViewCreated then requests data with the progress view shown. A
 * ShowItems use case refills the adapter's list in place. Other use cases navigate back, show a
 * toast or pass the wiki request to the activity-scoped profile view model.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentGarminConnectBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.adapters.GarminConnectAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.uiitem.GarminConnectGarminListItemUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.garminconnect.viewmodels.GarminConnectViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.profile.viewmodels.ProfileViewModel

class GarminConnectFragment : BaseFragment(), GarminConnectAdapter.GarminConnectListener {
    /**
     * Assigned in onCreateView before anything reads it, so no other member may touch it earlier.
     */
    private lateinit var binding: FragmentGarminConnectBinding
    private val viewModel by viewModels<GarminConnectViewModel>()
    /**
     * Scoped to the activity, so state set here is visible to other fragments of that activity.
     */
    private val viewModelShared by activityViewModels<ProfileViewModel>()
    /**
     * Starts empty with this fragment as its listener; only the ShowItems branch fills its list.
     */
    private val garminConnectAdapter: GarminConnectAdapter by lazy {
        return@lazy GarminConnectAdapter(mutableListOf(), this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGarminConnectBinding.inflate(inflater, container, false)
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.requireData()
        // Stays visible until the first use case or error event calls ready().
        binding.progress.root.visibility = View.VISIBLE
    }

    override fun onWorkoutItemClicked(
        item: GarminConnectGarminListItemUiItem,
        position: Int
    ) {
        viewModel.onWorkoutOvalClicked(item, position)
    }

    override fun onAssociateHereClicked() {
        viewModel.onAssociateHereClicked()
    }

    override fun onContinueAssociationClicked() {
        viewModel.onContinueAssociationClicked()
    }

    override fun onAssociateClicked() {
        viewModel.onAssociateClicked()
    }

    override fun onNoAssociateClicked() {
        viewModel.onNoAssociateClicked()
    }

    override fun onDissociateClicked() {
        viewModel.onDissociateClicked()
    }

    override fun onWikiClicked() {
        viewModel.onWikiClicked()
    }

    override fun onSessionIdSelected(idSession: String) {
        viewModel.onSessionIdSlideSelected(idSession)
    }

    override fun onConfirmAssociationsClicked() {
        // Shows the progress view while the confirmation runs; the next use case or handled error
        // hides it.
        busy()
        viewModel.onConfirmAssociation()
    }

    override fun onGoToPreviousSessionCLicked() {
        viewModel.onGoToPreviousSessionCLicked()
    }

    override fun onNextWorkoutClicked() {
        // Routes to the same view model method as onContinueAssociationClicked.
        viewModel.onContinueAssociationClicked()
    }

    private fun setupView() = with(binding){
        garminConnectListItemRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        garminConnectListItemRv.adapter = garminConnectAdapter
        garminConnectLayoutAppBar
            .garminConnectBtnBack
            .setOnClickListener {
                findNavController().navigateUp()
            }
        // Keeps the expression body's result Unit rather than the value of the last call.
        Unit
    }

    private fun setupObservers() = with(binding){
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) {
            // Runs before the content check, so even an event whose content comes back null hides
            // the progress view.
            ready()
            val content = it.getContentIfNotHandled()
            content?.let {gcUseCase ->
                when (gcUseCase) {
                    GarminConnectViewModel.GarminConnectUseCase.GenericError -> {
                        Toast.makeText(requireContext(), getString(R.string.generic_operation_not_complete), Toast.LENGTH_SHORT).show()
                    }

                    is GarminConnectViewModel.GarminConnectUseCase.GoToPreviousSession -> {
                        findNavController().navigateUp()
                    }

                    is GarminConnectViewModel.GarminConnectUseCase.ShowItems -> {
                        // Clears and refills the adapter's own list instead of replacing it, then
                        // redraws every row.
                        garminConnectAdapter.items.clear()
                        garminConnectAdapter.items.addAll(gcUseCase.items)
                        garminConnectAdapter.notifyDataSetChanged()
                        binding.progress.root.visibility = View.GONE
                    }

                    is GarminConnectViewModel.GarminConnectUseCase.ShowWiki -> {
                        viewModelShared.onShowGarminConnectWiki()
                    }
                }
            }
        }

        viewModel.onError().observe(viewLifecycleOwner) {
            val content = it.getContentIfNotHandled()
            content?.let {er ->
                ready()
                showErrorResponseDialog(er)
            }
        }
    }

    private fun busy() {
        binding.progress.root.visibility = View.VISIBLE
    }

    private fun ready() {
        binding.progress.root.visibility = View.GONE
    }
}
