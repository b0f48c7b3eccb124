/*
 * Runs the user-profiling step where the user picks a main goal from cards shown below a header.
 * The fragment-scoped view model supplies the header, the cards and one-off use cases. The
 * activity-scoped UserProfilingViewModel is shared with the other profiling screens and carries
 * next-button clicks and progress. Card taps go to the local view model, and a next-button click
 * asks it to decide. The resulting use case either navigates and saves the profile type on the
 * shared model, or shows an alert.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentLwpYourMainGoalBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.UserProfilingHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.UserProfilingYouMainGoalAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.UserProfilingYourGoalCardUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.UserProfilingViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.UserProfilingYourMainGoalViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.UserProfilingYourMainGoalViewModel.MainGoalUseCase

class UserProfilingYourMainGoalFragment : BaseFragment() {

    /**
     * Activity-scoped, so every fragment of the profiling flow in this activity sees the same
     * instance and its LiveData.
     */
    private val userProfilingViewModel: UserProfilingViewModel by activityViewModels()
    private val viewModel: UserProfilingYourMainGoalViewModel by viewModels()
    private val headerAdapter by lazy {
        UserProfilingHeaderAdapter()
    }
    private val itemsAdapter by lazy {
        // Starts with an empty list that the cards observer fills; each card toggle is forwarded
        // with its new selected state to the view model.
        UserProfilingYouMainGoalAdapter(
            arrayListOf(),
            object : UserProfilingYouMainGoalAdapter.LWPYouMainGoalAdapterListener {
                override fun onItemSelected(
                    selected: Boolean,
                    item: UserProfilingYourGoalCardUiItem
                ) {
                    viewModel.onCardSelection(item, selected)
                }
            })
    }

    private lateinit var binding: FragmentLwpYourMainGoalBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLwpYourMainGoalBinding.inflate(inflater, container, false)
        // Observers are registered here, before onViewCreated asks for the items, so the first
        // header and cards emitted are received.
        setupView()
        setupObserver()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads the cards and header, which the observers from onCreateView then render.
        viewModel.getItems()
    }

    override fun onResume() {
        super.onResume()
        // The shared next-button LiveData is observed only while this fragment is resumed and is
        // released in onPause. A click made while another profiling screen is showing does not run
        // this screen's logic, and repeated resumes do not stack observers.
        setNextButtonObserver()
        setProgress()
    }

    override fun onPause() {
        super.onPause()
        removeNextButtonObserver()
    }

    private fun setupView() {
        userProfilingViewModel.initUserProfiling()
        // Header rows come first, then the goal cards, in one list.
        binding.lwpYouMainGoalRv.adapter = ConcatAdapter(headerAdapter, itemsAdapter)
    }

    private fun setupObserver() {
        viewModel.cardsLiveData.observe(viewLifecycleOwner) {
            // The adapter was built once with an empty list, so its own list is replaced in place
            // and fully rebound.
            itemsAdapter.items.clear()
            itemsAdapter.items.addAll(it)
            itemsAdapter.notifyDataSetChanged()
        }

        viewModel.headerLiveData.observe(viewLifecycleOwner) {
            headerAdapter.header = it
            headerAdapter.notifyDataSetChanged()
        }

        viewModel.useCaseLiveData.observe(viewLifecycleOwner) {
            // A null from getContentIfNotHandled, or any unlisted use case, falls to the else
            // branch and does nothing.
            when (val useCase = it.getContentIfNotHandled()) {
                is MainGoalUseCase.GoToLoseWeight -> {
                    // Navigation happens before the chosen card type is saved on the shared view
                    // model.
                    findNavController().navigate(UserProfilingYourMainGoalFragmentDirections.toLWPStandardTrainingFragment())
                    userProfilingViewModel.saveProfileType(useCase.cardType)
                }
                is MainGoalUseCase.GoToQuality -> {
                    findNavController().navigate(UserProfilingYourMainGoalFragmentDirections.toQPValutationTestFragment())
                    userProfilingViewModel.saveProfileType(useCase.cardType)
                }
                is MainGoalUseCase.GoToRace -> {
                    // Race leads to the same destination as quality and saves its own use case's
                    // card type.
                    findNavController().navigate(UserProfilingYourMainGoalFragmentDirections.toQPValutationTestFragment())
                    userProfilingViewModel.saveProfileType(useCase.cardType)
                }
                // ShowAlert is matched by equality rather than by a type check.
                MainGoalUseCase.ShowAlert -> {
                    showAlertDialog()
                }
                else -> {}
            }
        }
    }

    private fun setNextButtonObserver() {
        userProfilingViewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            val useCase = event.contentIfNotHandled
            if (useCase is UserProfilingViewModel.UserProfilingUseCase.OnClickNextButtonLiveData) {
                viewModel.onNextPageClick()
            }
        }
    }

    private fun setProgress(){
        // Set on every resume, so the shared progress reads 1 again when the user returns to this
        // screen.
        userProfilingViewModel.onChangeProgress.value = 1
    }

    private fun removeNextButtonObserver() {
        // Drops every observer that this view's lifecycle owner has on the shared LiveData, not
        // only the next-button one.
        userProfilingViewModel.useCaseLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun showAlertDialog() {
        // The OK button has no listener and only dismisses the dialog.
        MaterialAlertDialogBuilder(requireContext(), R.style.Bikevo_MaterialAlertDialog_BlackTitle)
            .setTitle(R.string.uno_a_obiettivo_alert_title)
            .setMessage(R.string.uno_a_obiettivo_alert_subtitle)
            .setPositiveButton(R.string.uno_a_obiettivo_alert_ok, null)
            .show()
    }
}
