/*
 * Shows a header and a list of main-goal cards for the next-season setup flow, and turns the
 * chosen goal into navigation plus saved settings. Cards and header arrive from a fragment-scoped
 * view model through LiveData, and card taps go back to it through the adapter listener. A shared
 * activity-scoped view model broadcasts next-button clicks, which this fragment forwards only
 * while it is resumed. That shared view model also receives the chosen profile type and the
 * progress step. The goal view model answers a click with a use-case event that either navigates
 * or shows an alert.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.fragments.userProfiling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentSetNextSeasonMainGoalBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonMainGoalViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.UserProfilingHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.UserProfilingYouMainGoalAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingYourGoalCardUiItem

class SetNextSeasonMainGoalFragment : BaseFragment() {

    private lateinit var binding: FragmentSetNextSeasonMainGoalBinding

    private val setNextSeasonViewModel: SetNextSeasonViewModel by activityViewModels()
    internal val viewModel: SetNextSeasonMainGoalViewModel by viewModels()

    /**
     * Lazy, so the adapter and its mutable list are built once per fragment instance and reused if
     * the view is recreated. The listener forwards every selection change, both selecting and
     * deselecting, to the goal view model.
     */
    private val itemsAdapter: UserProfilingYouMainGoalAdapter by lazy {
        UserProfilingYouMainGoalAdapter(
            mutableListOf(),
            object : UserProfilingYouMainGoalAdapter.LWPYouMainGoalAdapterListener {
                override fun onItemSelected(selected: Boolean, item: UserProfilingYourGoalCardUiItem) {
                    viewModel.onCardSelection(item, selected)
                }
            }
        )
    }
    private val headerAdapter: UserProfilingHeaderAdapter by lazy { UserProfilingHeaderAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSetNextSeasonMainGoalBinding.inflate(inflater, container, false)
        setupView()
        setupObserver()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after setupObserver has attached the LiveData observers in onCreateView, so
        // the loaded cards and header reach the adapters.
        viewModel.getItems()
    }

    override fun onResume() {
        super.onResume()

        // This is paired with the removal in onPause. The next-button LiveData lives in the
        // activity-scoped view model, so only the resumed screen of the flow reacts to a click.
        setNextButtonObserver()
        // Each time this screen becomes visible again, it sets the shared progress value back to
        // step 1.
        setProgress()
    }

    override fun onPause() {
        super.onPause()
        removeNextButtonObserver()
    }

    private fun setupView() {
        // This runs each time the view is created, not only once per fragment instance.
        setNextSeasonViewModel.initUserProfiling()
        // The header adapter is listed first, so the header row sits above the cards in a single
        // RecyclerView.
        binding.lwpYouMainGoalRv.adapter = ConcatAdapter(headerAdapter, itemsAdapter)
    }

    private fun setupObserver() {
        viewModel.cardsLiveData.observe(viewLifecycleOwner) {
            // The adapter's list is refilled in place and fully redrawn on each emission, so an
            // empty list leaves only the header showing.
            itemsAdapter.items.clear()
            itemsAdapter.items.addAll(it)
            itemsAdapter.notifyDataSetChanged()
        }
        viewModel.headerLiveData.observe(viewLifecycleOwner) { headerUiItem ->
            headerAdapter.header = headerUiItem
            headerAdapter.notifyDataSetChanged()
        }
        // The event is acted on only when getContentIfNotHandled returns non-null content.
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { content ->
               when (content) {
                   is SetNextSeasonMainGoalViewModel.MainGoalUseCase.GoToLoseWeight -> {
                       // The lose-weight goal goes to the standard training screen, while the
                       // quality and race goals both go to the valuation test. Each branch
                       // navigates first, then stores the card type and passes its own fixed value
                       // (9, 12 or 13) to updateMaxPLINextSeasonType.
                       findNavController().navigate(
                           SetNextSeasonMainGoalFragmentDirections.toSetNextSeasonStandardTrainingFragment()
                       )
                       setNextSeasonViewModel.saveProfileTypeNextSeason(content.cardType)
                       setNextSeasonViewModel.updateMaxPLINextSeasonType(9)
                   }

                   is SetNextSeasonMainGoalViewModel.MainGoalUseCase.GoToQuality -> {
                       findNavController().navigate(
                           SetNextSeasonMainGoalFragmentDirections.toSetNextSeasonValuationTestFragment()
                       )
                       setNextSeasonViewModel.saveProfileTypeNextSeason(content.cardType)
                       setNextSeasonViewModel.updateMaxPLINextSeasonType(12)
                   }

                   is SetNextSeasonMainGoalViewModel.MainGoalUseCase.GoToRace -> {
                       findNavController().navigate(
                           SetNextSeasonMainGoalFragmentDirections.toSetNextSeasonValuationTestFragment()
                       )
                       setNextSeasonViewModel.saveProfileTypeNextSeason(content.cardType)
                       setNextSeasonViewModel.updateMaxPLINextSeasonType(13)
                   }

                   is SetNextSeasonMainGoalViewModel.MainGoalUseCase.ShowAlert -> showAlertDialog()
               }
            }
        }
    }

    private fun setNextButtonObserver() {
        setNextSeasonViewModel.onClickNextButtonLiveData.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.getContentIfNotHandled()?.let {
                    // The click's content is ignored, and only its arrival is passed on to the
                    // goal view model.
                    viewModel.onNextPageClick()
                }
            }
        )
    }

    private fun setProgress() {
        setNextSeasonViewModel.onChangeProgress.value = 1
    }

    private fun removeNextButtonObserver() {
        // This removes every observer that this fragment's view lifecycle attached to the shared
        // next-button LiveData.
        setNextSeasonViewModel.onClickNextButtonLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun showAlertDialog() {
        // The positive button has no listener, so tapping it only dismisses the dialog and the
        // user stays on this screen.
        MaterialAlertDialogBuilder(requireContext(), R.style.Bikevo_MaterialAlertDialog_BlackTitle)
            .setTitle(R.string.uno_a_obiettivo_alert_title)
            .setMessage(R.string.uno_a_obiettivo_alert_subtitle)
            .setPositiveButton(R.string.uno_a_obiettivo_alert_ok, null)
            .show()
    }
}
