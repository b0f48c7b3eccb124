/*
 * Shows a header and a list of habit questions and diet choices, and sends each edit to a
 * fragment-scoped view model. When the activity-scoped profiling view model reports a next-button
 * click, the fragment asks its own view model to collect the answers. Its reply saves the habits,
 * or skips them, before profile creation is requested. The creation result then either navigates
 * to the thank-you page or shows an error. The binding is inflated and the observers are
 * registered in onCreateView, before items are requested in onViewCreated.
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
import com.galnenix.bikevo.outdoor.databinding.FragmentLwpYourHabitsBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.UserProfilingHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.loseweightprofile.LWPYourHabitsAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPDietType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPYourHabitsType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.fragments.qualityprofiling.QPYourToolsFragmentDirections
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.UserProfilingViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.loseweightprofile.LWPYourHabitsViewModel
import timber.log.Timber

class LWPYourHabitsFragment : BaseFragment(), LWPYourHabitsAdapter.LWPYourHabitsAdapterListener {
    /**
     * Activity-scoped, so it is shared with the other profiling pages; it carries next-button
     * events, the saved habits and the profile-creation result.
     */
    private val userProfilingViewModel: UserProfilingViewModel by activityViewModels()
    private val viewModel: LWPYourHabitsViewModel by viewModels()

    /**
     * Starts with an empty list that the items observer fills; the fragment itself receives its
     * text and diet callbacks.
     */
    private val itemsAdapter: LWPYourHabitsAdapter by lazy {
        LWPYourHabitsAdapter(
            arrayListOf(),
            this
        )
    }
    private val headerAdapter: UserProfilingHeaderAdapter by lazy { UserProfilingHeaderAdapter() }

    private lateinit var binding: FragmentLwpYourHabitsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be assigned before setupView and setupObservers, since both read binding.
        binding = FragmentLwpYourHabitsBinding.inflate(inflater, container, false)

        setupView()
        setupObservers()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after the observers exist, so the first items emission reaches the list.
        viewModel.getItems()
    }

    override fun onResume() {
        super.onResume()

        setProgress()
    }

    override fun onPause() {
        super.onPause()
        // Hides the dialog shown during profile creation, so it does not outlive the visible page.
        hideIndeterminateDialog()
    }

    /**************
     *** PRIVATE ***
     **************/

    private fun setupView() {
        // Header rows come first, then item rows, in one RecyclerView.
        binding.lwpYourHabitsRv.adapter = ConcatAdapter(headerAdapter, itemsAdapter)

        // The no-response chip cannot be unchecked by tapping it again
        binding.lwpYourHabitsNoResponseChip.setOnClickListener {
            // Tapping an unchecked chip checks it, so true is sent; tapping a checked chip
            // unchecks it, so nothing is sent and the next line restores the check.
            if (binding.lwpYourHabitsNoResponseChip.isChecked) {
                viewModel.onNoResponseItemSelected(binding.lwpYourHabitsNoResponseChip.isChecked)
            }
            binding.lwpYourHabitsNoResponseChip.isChecked = true
        }
    }

    private fun setupObservers() {
        viewModel.itemsLiveData.observe(viewLifecycleOwner) {
            // Replaces the adapter's list in place and redraws it; this also hides the spinner
            // shown at load or after a next click.
            itemsAdapter.items.clear()
            itemsAdapter.items.addAll(it)
            itemsAdapter.notifyDataSetChanged()
            binding.progress.root.visibility = View.GONE
        }

        viewModel.headerLiveData.observe(viewLifecycleOwner) {
            headerAdapter.header = it
            headerAdapter.notifyDataSetChanged()
        }

        viewModel.noResponseItemLiveData.observe(viewLifecycleOwner) {
            binding.lwpYourHabitsNoResponseChip.isChecked = it
        }

        viewModel.useCaseLiveData.observe(viewLifecycleOwner) {
            // Each use case is acted on only when the wrapper still yields content.
            it.getContentIfNotHandled()?.let { useCase ->
                when (useCase) {
                    is LWPYourHabitsViewModel.LWPYourHabitsUseCase.SaveData -> {
                        // Habits are stored in the shared view model before creation is requested;
                        // the branch without habits skips this save.
                        userProfilingViewModel.saveYourHabits(useCase.habits)
                        showIndeterminateDialog()
                        userProfilingViewModel.callCreateProfile()
                    }

                    is LWPYourHabitsViewModel.LWPYourHabitsUseCase.GoToThankYourPageWithoutHabits -> {
                        showIndeterminateDialog()
                        userProfilingViewModel.callCreateProfile()
                    }

                    else -> {}
                }
            }
        }

        userProfilingViewModel.useCaseLiveData.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { useCase ->
                when (useCase) {
                    is UserProfilingViewModel.UserProfilingUseCase.OnClickNextButtonLiveData -> {
                        // The spinner stays visible until items arrive, an error is observed or
                        // creation fails.
                        binding.progress.root.visibility = View.VISIBLE
                        viewModel.onNextPageClick()
                    }

                    is UserProfilingViewModel.UserProfilingUseCase.OnUserProfileCreated -> {
                        // A failed creation shows the error dialog with no error object and hides
                        // the spinner.
                        if (useCase.created) {
                            findNavController().navigate(QPYourToolsFragmentDirections.toUserProfilingThankYouPageFragment())
                        } else {
                            showErrorResponseDialog(null)
                            binding.progress.root.visibility = View.GONE
                        }
                    }

                    is UserProfilingViewModel.UserProfilingUseCase.OnError -> {
                        showErrorResponseDialog(useCase.error)
                        binding.progress.root.visibility = View.GONE
                    }

                    else -> {}
                }
            }
        }

        viewModel.onError().observe(viewLifecycleOwner) {
            // The spinner is hidden even when the error content was already handled.
            binding.progress.root.visibility = View.GONE
            it.getContentIfNotHandled()?.let { error -> showErrorResponseDialog(error) }
        }
    }

    private fun setProgress() {
        Timber.tag("LWPYourHabitsFragment").d("setProgress()")
        // Sets the shared progress value to 8 on every resume.
        userProfilingViewModel.onChangeProgress.value = 8
    }

    /**************
     *** ADAPTER ***
     **************/

    override fun onTextChange(type: LWPYourHabitsType, text: String) {
        // Adapter callbacks are forwarded unchanged to the fragment's view model.
        viewModel.onQuestionTextChanged(type, text)
    }

    override fun onDietSelected(type: LWPDietType, isSelected: Boolean) {
        viewModel.onDietClick(type, isSelected)
    }
}
