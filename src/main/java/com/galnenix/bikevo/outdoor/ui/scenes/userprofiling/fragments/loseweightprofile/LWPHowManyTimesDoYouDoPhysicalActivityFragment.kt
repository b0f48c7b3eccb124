/*
 * Shows one lose-weight profiling question as a list of answers under a header and forwards each
 * answer tap to the page view model. The activity-scoped profiling view model's next-button event
 * triggers onNextPageClick. The page view model then replies with a use case: it either saves the
 * chosen value in the shared model and navigates to the habits page, or shows an alert. Observers
 * are attached in onCreateView before items are requested in onViewCreated, and the next-button
 * observer exists only between onResume and onPause.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.fragments.loseweightprofile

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
import com.galnenix.bikevo.outdoor.databinding.FragmentLwpHowManyTimesDoYouDoPhysicalActivityBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.UserProfilingHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.loseweightprofile.LWPHowManyTimesDoYouDoPhysicalActivityAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.loseweightprofile.LWPHowManyTimesDoYouDoPhysicalActivityUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.UserProfilingViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.loseweightprofile.LWPHowManyTimesDoYouDoPhysicalActivityViewModel

class LWPHowManyTimesDoYouDoPhysicalActivityFragment : BaseFragment(),
    LWPHowManyTimesDoYouDoPhysicalActivityAdapter.LWPHowManyTimesDoYouDoPhysicalActivityAdapterListener {

    private lateinit var binding: FragmentLwpHowManyTimesDoYouDoPhysicalActivityBinding
    /**
     * Activity-scoped, so the saved answer and the progress value are shared with the hosting
     * activity and the other profiling pages.
     */
    private val userProfilingViewModel: UserProfilingViewModel by activityViewModels()
    private val viewModel: LWPHowManyTimesDoYouDoPhysicalActivityViewModel by viewModels()

    /**
     * Starts with an empty list that the itemsLiveData observer fills, and passes this fragment as
     * the click listener.
     */
    private val adapter: LWPHowManyTimesDoYouDoPhysicalActivityAdapter by lazy {
        LWPHowManyTimesDoYouDoPhysicalActivityAdapter(items = ArrayList(), this)
    }
    private val headerAdapter: UserProfilingHeaderAdapter by lazy {
        UserProfilingHeaderAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLwpHowManyTimesDoYouDoPhysicalActivityBinding.inflate(inflater, container, false)
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after setupObservers has been called in onCreateView, so the items and header that
        // getItems publishes reach observers that are already attached.
        viewModel.getItems()
    }

    override fun onResume() {
        super.onResume()
        setNextButtonObserver()
        setProgress()
    }

    override fun onPause() {
        super.onPause()
        removeNextButtonObserver()
    }

    private fun setupView() {
        // Header rows come first, then the answer rows.
        binding.upHowManyTimesDoYouDoPhysicalActivityRv.adapter = ConcatAdapter(headerAdapter, adapter)
    }

    private fun setupObservers() {
        viewModel.itemsLiveData.observe(viewLifecycleOwner) {
            // The whole list is replaced and every row redrawn on each emission rather than
            // diffed.
            adapter.items.clear()
            adapter.items.addAll(it)
            adapter.notifyDataSetChanged()
        }

        viewModel.headerLiveData.observe(viewLifecycleOwner) {
            headerAdapter.header = it
            headerAdapter.notifyDataSetChanged()
        }

        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { useCase ->
                when (useCase) {
                    is LWPHowManyTimesDoYouDoPhysicalActivityViewModel.LWPHowManyTimesDoYouDoPhysicalActivityViewModelUseCase.GoToYourHabitsPage -> {
                        // The answer is stored in the shared model before leaving this page.
                        userProfilingViewModel.saveHowManyTimesDoYouDoPhysicalActivityType(useCase.value)
                        findNavController().navigate(
                            LWPHowManyTimesDoYouDoPhysicalActivityFragmentDirections.toLwpYourHabitsFragment()
                        )
                    }

                    LWPHowManyTimesDoYouDoPhysicalActivityViewModel.LWPHowManyTimesDoYouDoPhysicalActivityViewModelUseCase.ShowAlert -> {
                        showAlertDialog()
                    }
                }
            }
        }
    }

    // The shared next button is observed only while this page is resumed
    private fun setNextButtonObserver() {
        // Without the removal in onPause, each resume would add another observer, and a single
        // next click would call onNextPageClick once per resume.
        userProfilingViewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            if (event.contentIfNotHandled is UserProfilingViewModel.UserProfilingUseCase.OnClickNextButtonLiveData) {
                viewModel.onNextPageClick()
            }
        }
    }

    private fun removeNextButtonObserver() {
        // Removes every observer this view lifecycle has on that LiveData, not only the one added
        // in setNextButtonObserver.
        userProfilingViewModel.useCaseLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun setProgress() {
        // Set again on every resume, so the shared progress shows this page's step when the user
        // comes back from a later page.
        userProfilingViewModel.onChangeProgress.value = 7
    }

    private fun showAlertDialog() {
        // The positive button has a null listener, so OK only dismisses the dialog.
        MaterialAlertDialogBuilder(requireContext(), R.style.Bikevo_MaterialAlertDialog_BlackTitle)
            .setTitle(R.string.uno_a_profilazione_stile_di_vita_alert_title)
            .setMessage(R.string.uno_a_profilazione_stile_di_vita_alert_subtitle)
            .setPositiveButton(R.string.uno_a_profilazione_stile_di_vita_alert_ok, null)
            .show()
    }

    override fun onItemClick(item: LWPHowManyTimesDoYouDoPhysicalActivityUIItem, isSelected: Boolean) {
        // The adapter reports the new selection state and the view model decides what to keep.
        viewModel.onItemSelected(item, isSelected)
    }
}
