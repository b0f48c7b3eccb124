/*
 * Runs a next-season setup step where the user picks chips about years of cycling, shown below a
 * header in one RecyclerView through a ConcatAdapter. The fragment's own view model supplies the
 * header and the chip list and receives chip selections and Next clicks. Its emitted case then
 * either shows an alert or navigates to one of two steps, passing the chosen type to the
 * activity-scoped view model. The Next-click observer is attached in onResume and removed in
 * onPause, and each resume sets the shared progress.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.fragments.userProfiling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentSetNextSeasonYearsBicyclerBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonYearsBicyclerViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.UserProfilingHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPYearsBicyclerAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPYearsBicyclerChipAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPYearsBicyclerUIItem
import timber.log.Timber

class SetNextSeasonYearsBicyclerFragment : BaseFragment() {

    private val viewModel: SetNextSeasonYearsBicyclerViewModel by viewModels()
    /**
     * Shared with the other steps through the activity; it carries Next clicks and progress and
     * receives the type chosen here.
     */
    private val setNextSeasonViewModel: SetNextSeasonViewModel by activityViewModels()

    private lateinit var binding: FragmentSetNextSeasonYearsBicyclerBinding
    /**
     * Starts with an empty list that the chipListLiveData observer fills; chip taps come back
     * through the listener to onChipItemSelected.
     */
    private val yearsBicyclerAdapter: QPYearsBicyclerAdapter by lazy {
        QPYearsBicyclerAdapter(arrayListOf(), object :
            QPYearsBicyclerChipAdapter.QPYearsBicyclerAdapterListener {
            override fun onItemSelected(selected: Boolean, item: QPYearsBicyclerUIItem) {
                this@SetNextSeasonYearsBicyclerFragment.onChipItemSelected(selected, item)
            }
        })
    }
    private val headerAdapter: UserProfilingHeaderAdapter by lazy { UserProfilingHeaderAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached here because the fragment framework adds the returned root
        // itself.
        binding = FragmentSetNextSeasonYearsBicyclerBinding.inflate(
            inflater, container, false
        )

        // The adapter is set before the observers so the first header and chip values land in a
        // list already on screen.
        setupView()
        setupObserver()
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after setupObserver, so the header and chip results reach observers that are
        // already registered.
        viewModel.getItems()
    }

    override fun onResume() {
        super.onResume()
        // Registered on each resume, paired with removal on pause, so only one observer exists and
        // this step cannot take a Next click while another step is shown.
        setNextButtonObserver()
        setProgress()
    }

    override fun onPause() {
        super.onPause()
        removeNextButtonObserver()
    }

    private fun setupView() {
        binding.fragmentQPYearsBicyclerRv.adapter = ConcatAdapter(headerAdapter, yearsBicyclerAdapter)
    }

    private fun setupObserver() {
        viewModel.headerLiveData.observe(
            viewLifecycleOwner,
            {
                headerAdapter.header = it
                headerAdapter.notifyDataSetChanged()
            }
        )
        viewModel.chipListLiveData.observe(
            viewLifecycleOwner,
            {
                // The adapter's own list is refilled in place; an empty emission leaves the list
                // empty.
                yearsBicyclerAdapter.items.clear()
                yearsBicyclerAdapter.items.addAll(it)
                yearsBicyclerAdapter.notifyDataSetChanged()
            }
        )

        // Only content returned by getContentIfNotHandled is acted on; a null result does nothing.
        viewModel.qpYearsBucyclerCase.observe(
            viewLifecycleOwner,
            { event ->
                event.getContentIfNotHandled()?.let { qpYearsBucyclerCase ->
                    when (qpYearsBucyclerCase) {
                        is SetNextSeasonYearsBicyclerViewModel.QPYearsBucyclerCase.GoToQPKmTraveledLastSeasonFragment -> {
                            Timber.tag("QPWhereDoYouTrain")
                                .d("next GoToQPKm ${qpYearsBucyclerCase.type}")
                            findNavController().navigate(
                                SetNextSeasonYearsBicyclerFragmentDirections.toSetNextSeasonTraveledLastSeasonFragment()
                            )
                            // The type is handed to the activity-scoped model after navigating, so
                            // it outlives this fragment for later steps.
                            setNextSeasonViewModel.onQPYearsBicyclerNextSeasonFragment(
                                qpYearsBucyclerCase.type
                            )
                        }
                        // ShowAlert is a single object, so it is matched by equality rather than
                        // with is.
                        SetNextSeasonYearsBicyclerViewModel.QPYearsBucyclerCase.ShowAlert -> {
                            showAlertDialog()
                        }
                        is SetNextSeasonYearsBicyclerViewModel.QPYearsBucyclerCase.GoToWhereDoYouTrainNextSeason -> {
                            findNavController().navigate(
                                SetNextSeasonYearsBicyclerFragmentDirections.toSetNextSeasonWhereDoYouTrainFragment()
                            )
                            setNextSeasonViewModel.onQPYearsBicyclerNextSeasonFragment(
                                qpYearsBucyclerCase.type
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * The whole list is redrawn after the view model handles the selection, since the adapter is
     * not told which row changed.
     */
    fun onChipItemSelected(selected: Boolean, item: QPYearsBicyclerUIItem) {
        viewModel.onChipSelected(selected, item)
        yearsBicyclerAdapter.notifyDataSetChanged()
    }

    private fun setNextButtonObserver() {
        setNextSeasonViewModel.onClickNextButtonLiveData.observe(
            viewLifecycleOwner,
            { event ->
                event.getContentIfNotHandled()?.let {
                    // The Next click only reaches the view model here; its answer comes back
                    // through qpYearsBucyclerCase.
                    viewModel.onNextPageClick()
                }
            }
        )
    }

    private fun setProgress() {
        with(setNextSeasonViewModel) {
            // Written on every resume, so coming back to this step sets the shared progress again.
            onChangeProgress.value = 5
        }
    }

    private fun removeNextButtonObserver() {
        // Removes every observer this view lifecycle has on that LiveData, not only the one added
        // in onResume.
        setNextSeasonViewModel.onClickNextButtonLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun showAlertDialog() {
        // The positive button has no listener, so tapping it just closes the dialog.
        MaterialAlertDialogBuilder(requireContext(), R.style.Bikevo_MaterialAlertDialog_BlackTitle)
            .setTitle(R.string.uno_a_obiettivo_alert_title)
            .setMessage(R.string.uno_b_profilazione_ciclista_anni_alert_description)
            .setPositiveButton(R.string.uno_a_obiettivo_alert_ok, null)
            .show()
    }
}
