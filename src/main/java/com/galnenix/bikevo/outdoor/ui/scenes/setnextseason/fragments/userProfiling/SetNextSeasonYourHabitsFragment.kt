/*
 * Shows a habits questionnaire step of the next-season setup flow as a list of question items
 * under a header, plus a "no response" chip. The screen's own view model supplies the items, the
 * header and the chip state through LiveData observed once the view is inflated. Text and diet
 * changes from the item adapter are passed back to that view model. The activity-scoped view model
 * is shared with the host and other steps: it delivers Next-button clicks and receives directions,
 * progress and habits. When a use case is emitted, the fragment moves on to the season start date
 * step, saving the habits first only when there are habits to save.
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
import com.galnenix.bikevo.outdoor.databinding.FragmentSetNextSeasonYourHabitsBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonYourHabitsViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.UserProfilingHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.loseweightprofile.LWPYourHabitsAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPDietType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.lwp.LWPYourHabitsType
import timber.log.Timber

class SetNextSeasonYourHabitsFragment: BaseFragment(), LWPYourHabitsAdapter.LWPYourHabitsAdapterListener {
    private lateinit var binding: FragmentSetNextSeasonYourHabitsBinding
    /**
     * Scoped to the activity, so the directions, progress and habits written here stay available
     * after this fragment is gone.
     */
    private val setNextSeasonViewModel by activityViewModels<SetNextSeasonViewModel>()
    private val viewModel: SetNextSeasonYourHabitsViewModel by viewModels()
    /**
     * Starts empty; the items observer refills this same list in place rather than replacing it.
     */
    private val itemsAdapter by lazy { LWPYourHabitsAdapter(ArrayList(), this) }
    private val headerAdapter by lazy { UserProfilingHeaderAdapter() }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = FragmentSetNextSeasonYourHabitsBinding.inflate(inflater, container, false)
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after setupObservers in onCreateView, so the loaded items reach an observer that is
        // already attached.
        viewModel.getItems()
        setNextSeasonViewModel.directions = setNextSeasonViewModel.isNextSeason()
    }

    override fun onResume() {
        super.onResume()
        setNextButtonObserver()
        setProgress()
    }

    override fun onPause() {
        super.onPause()
        removeNextButtonObserver()
        hideIndeterminateDialog()
    }

    private fun setupView(){
        // The header and the items share one RecyclerView, with the header first.
        binding.lwpYourHabitsRv.adapter = ConcatAdapter(headerAdapter, itemsAdapter)
        // The "no response" chip cannot be unchecked by tapping it again
        binding.lwpYourHabitsNoResponseChip.setOnClickListener {
            // The click has already toggled the chip, so only a tap that checked it is reported; a
            // tap that unchecked it is undone below without telling the view model.
            if (binding.lwpYourHabitsNoResponseChip.isChecked){
                viewModel.onNoResponseItemSelected(binding.lwpYourHabitsNoResponseChip.isChecked)
            }
            binding.lwpYourHabitsNoResponseChip.isChecked = true
        }
    }

    private fun setupObservers(){
        // Bound to viewLifecycleOwner, so these observers end with the view and are registered
        // again on the next onCreateView.
        viewModel.itemsLiveData.observe(viewLifecycleOwner) {
            itemsAdapter.items.clear()
            itemsAdapter.items.addAll(it)
            itemsAdapter.notifyDataSetChanged()
        }

        viewModel.headerLiveData.observe(viewLifecycleOwner){
            headerAdapter.header = it
            headerAdapter.notifyDataSetChanged()
        }

        viewModel.noResponseItemLiveData.observe(viewLifecycleOwner){
            binding.lwpYourHabitsNoResponseChip.isChecked = it
        }

        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { useCase ->
                when (useCase) {
                    is SetNextSeasonYourHabitsViewModel.LWPYourHabitsUseCase.GoToThankYourPageWithoutHabits -> {
                        // The dialog stays up through navigation and is hidden in onPause.
                        showIndeterminateDialog()
                        findNavController().navigate(SetNextSeasonYourHabitsFragmentDirections.toSetNextSeasonStartSeasonDateFragment())
                    }
                    is SetNextSeasonYourHabitsViewModel.LWPYourHabitsUseCase.GoToSeasonDateFragment -> {
                        // Only this branch saves habits to the shared view model; the
                        // without-habits branch navigates without saving anything.
                        setNextSeasonViewModel.saveYourHabitsNextSeason(useCase.habits)
                        showIndeterminateDialog()
                        findNavController().navigate(SetNextSeasonYourHabitsFragmentDirections.toSetNextSeasonStartSeasonDateFragment())
                    }
                }
            }
        }
    }

    private fun setNextButtonObserver(){
        // Added in onResume and removed in onPause, so this step reacts to the shared Next button
        // only while it is resumed.
        setNextSeasonViewModel.onClickNextButtonLiveData.observe(viewLifecycleOwner){event ->
            event.contentIfNotHandled?.let {
                viewModel.onNextPageClick()
            }
        }
    }

    private fun removeNextButtonObserver(){
        setNextSeasonViewModel.onClickNextButtonLiveData.removeObservers(viewLifecycleOwner)
    }
    private fun setProgress() {
        Timber.tag("LWPYourHabitsFragment").d("setProgress()")
        // Sets the flow's progress value to 8 each time this step resumes.
        setNextSeasonViewModel.onChangeProgress.value = 8
    }

    override fun onTextChange(type: LWPYourHabitsType, text: String) {
        viewModel.onQuestionTextChanged(type, text)
    }

    override fun onDietSelected(type: LWPDietType, isSelected: Boolean) {
        viewModel.onDietClick(type, isSelected)
    }

}
