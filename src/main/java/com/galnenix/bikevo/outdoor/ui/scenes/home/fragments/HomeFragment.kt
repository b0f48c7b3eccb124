/*
 * Shows the home screen list and turns user taps and view-model events into navigation. Taps
 * arrive through the HomeAdapterListener callbacks, most of which forward to HomeViewModel. The
 * view model answers by posting HomeUseCase events on useCaseLiveData, and the observer maps each
 * one to an activity launch, a nav-graph action or a list refresh. Each resume asks the view model
 * for fresh items and shows a progress overlay that stays up until a ShowItems event arrives. The
 * binding is set in onCreateView, so onResume and the observer rely on the view already existing.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.home.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentHomeBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.home.adapters.HomeAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.home.enums.HomeTypes
import com.galnenix.bikevo.outdoor.ui.scenes.home.sealeds.HomeUiItems
import com.galnenix.bikevo.outdoor.ui.scenes.home.viewmodels.HomeViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.activities.MicrocycleFeedbackActivity
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.activities.RatingTestActivity
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.activities.SetNextSeasonActivity
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.activities.SetSeasonActivity
import com.galnenix.bikevo.outdoor.ui.scenes.training.activities.TrainingActivity
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.enums.TrainingLocation
import timber.log.Timber

class HomeFragment : BaseFragment(), HomeAdapter.HomeAdapterListener {

    /**
     * Assigned in onCreateView; the fragment lifecycle creates the view before onResume, so the
     * access there finds it initialized.
     */
    private lateinit var binding: FragmentHomeBinding

    private val viewModel: HomeViewModel by viewModels()

    /**
     * Lazy and built once per fragment instance with an empty list; on each ShowItems event its
     * items list is replaced in place rather than swapping adapters.
     */
    private val adapter: HomeAdapter by lazy { HomeAdapter(arrayListOf(), this) }

    override fun onResume() {
        super.onResume()
        // Reloads items on every resume, including the return from any activity launched below, so
        // the list reflects changes made there.
        viewModel.getItems()
        // The overlay is hidden again only by the ShowItems branch of the observer.
        binding.progress.root.visibility = View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        // Runs after binding is assigned because both setup steps read it.
        setupView()
        setupObservers()
        return binding.root
    }

    private fun setupView() {
        binding.homeFragmentTitleTv.text =
            getString(R.string.hp_no_test_dopo_dieci_gg_welcome, viewModel.getUserName())
        binding.homeFragmentRv.adapter = adapter
    }

    private fun setupObservers() {
        // Observed with the view lifecycle, so the observer is dropped when the view is destroyed
        // and a recreated view does not stack a second one; any value matching no branch,
        // including null, falls to the empty else.
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            when (val useCase = event.getContentIfNotHandled()) {
                is HomeViewModel.HomeUseCase.ShowItems -> {
                    // Clear then addAll replaces the whole list; notifyDataSetChanged is needed
                    // because the list is mutated directly and no per-item change is reported to
                    // the adapter.
                    adapter.items.clear()
                    adapter.items.addAll(useCase.items)
                    adapter.notifyDataSetChanged()
                    binding.progress.root.visibility = View.GONE
                }
                is HomeViewModel.HomeUseCase.GoToFragmentRestEmptyState -> {
                    findNavController().navigate(
                        HomeFragmentDirections.toFragmentRestEmptyState()
                    )
                }
                is HomeViewModel.HomeUseCase.GoToRatingTestActivity-> {
                    startActivity(Intent(activity, RatingTestActivity::class.java).apply {
                        // The receiving activity has to read this same key to get the cycle id.
                        putExtra("id_cycler_extra_key", useCase.idCycle)
                    })
                }
                is HomeViewModel.HomeUseCase.GoToConnectSensorsActivity-> {
                    startActivity(Intent(activity, RatingTestActivity::class.java).apply {
                        putExtra("id_cycler_extra_key", useCase.idCycle)
                    })
                }
                is HomeViewModel.HomeUseCase.GoToSetSeasonActivity -> {
                    startActivity(Intent(activity, SetSeasonActivity::class.java))
                }
                is HomeViewModel.HomeUseCase.GoToSetNextSeasonActivity -> {
                    startActivity(Intent(activity, SetNextSeasonActivity::class.java))
                }
                is HomeViewModel.HomeUseCase.GoToTrainingActivity -> {
                    startActivity(Intent(activity, TrainingActivity::class.java).apply {
                        putExtra("training", useCase.trainingDate)
                        putExtra("isIndoor", useCase.isIndoor)
                    })
                }
                is HomeViewModel.HomeUseCase.GoToAnalyticsDetailPage -> {
                    findNavController().navigate(HomeFragmentDirections.toAnalyticsTrainingDetailFragment(
                        useCase.session
                    ))
                }
                is HomeViewModel.HomeUseCase.GoToWebView -> {
                    goToLoggedWebView(useCase.url)
                }
                is HomeViewModel.HomeUseCase.GoToFeedbackMicroCycleActivity -> {
                    startActivity(Intent(activity, MicrocycleFeedbackActivity::class.java))
                }
                is HomeViewModel.HomeUseCase.GoToTrainingPlan -> {
                    findNavController().navigate(HomeFragmentDirections.toTrainingPlanFragment())
                }
                else -> {

                }
            }
        }
    }

    override fun onItemClick(type: HomeTypes) {
        // Logged before dispatch, so unhandled types still leave a trace.
        Timber.tag("HomeFragment").d("onItemClick: $type")
        // Only three types reach the view model; every other HomeTypes value is ignored.
        when(type) {
            HomeTypes.RATING_TEST -> viewModel.onRatingTestClick()
            HomeTypes.REGISTER_MYCROCYCLE -> viewModel.onFeedbackMicroCycleClick()
            HomeTypes.CONNECT_SENSORS -> viewModel.onConnectSensorsClick()
            else -> {}
        }
    }

    override fun onRatingTestClick() {
        viewModel.onRatingTestClick()
    }

    override fun onConnectSensorsClick() {
        viewModel.onConnectSensorsClick()
    }

    override fun onHomeNextSeasonItemClick() {
        viewModel.onHomeNextSeasonItemClick()
    }

    override fun onTrainingTypeSwitched(location: TrainingLocation) {
        viewModel.changeTrainingLocation(location)
    }

    override fun onSeeAllClick() {
        viewModel.onSeeAllClick()
    }

    override fun onTrainingSelected(item: HomeUiItems.HomeTrainingDayUiItem) {
        // Non-clickable days go straight to the rest empty state without consulting the view
        // model; clickable ones let the view model decide the next use case.
        if(!item.isClickable) {
            findNavController().navigate(
                HomeFragmentDirections.toFragmentRestEmptyState()
            )
        } else {
            viewModel.onTrainingSelected(item)
        }
    }

    override fun onLoggedWebView(url: String) {
        viewModel.goToLoggedWebView(url)
    }

    /**
     * Makes the same view-model call as onHomeNextSeasonItemClick, so both callbacks lead to the
     * same next-season flow.
     */
    override fun onSetNewSeeasonInDays() {
        viewModel.onHomeNextSeasonItemClick()
    }

}
