/*
 * Shows a list of items from a screen-local view model in a RecyclerView, and moves on to the next
 * profiling screen when the activity-scoped view model emits a next-button event. The items
 * observer is attached in onCreateView before onViewCreated asks for the items. The next-button
 * observer lives only between onResume and onPause, so a paused fragment does not navigate, and
 * each resume also sets the shared progress to 2.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.fragments.loseweightprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.databinding.FragmentLwpStandardTrainingBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.loseweightprofile.LWPStandardTrainingAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.UserProfilingViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.loseweightprofile.LWPStandardTrainingViewModel

class LWPStandardTrainingFragment : BaseFragment() {

    private lateinit var binding: FragmentLwpStandardTrainingBinding
    private val userProfilingViewModel: UserProfilingViewModel by activityViewModels()
    private val viewModel: LWPStandardTrainingViewModel by viewModels()

    /**
     * Starts with an empty list; the items observer fills it.
     */
    private val adapter: LWPStandardTrainingAdapter by lazy {
        LWPStandardTrainingAdapter(arrayListOf())
    }

    // region::Lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLwpStandardTrainingBinding.inflate(inflater, container, false)

        setupView()
        setupObserver()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after setupObserver has been registered, so the loaded items reach the adapter.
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
    // endregion

    // region::Private Functions
    private fun setupView() {
        binding.lwpStandardTrainingRV.adapter = adapter
    }

    private fun setupObserver() {
        viewModel.itemsLiveData.observe(viewLifecycleOwner, { result ->
            adapter.items.clear()
            // The previous contents are cleared first, so each emission replaces the list instead
            // of appending to it.
            adapter.items.addAll(result)
            // The whole list may have changed, so every row is redrawn.
            adapter.notifyDataSetChanged()
        })
    }

    private fun setNextButtonObserver() {
        userProfilingViewModel.useCaseLiveData.observe(viewLifecycleOwner, {
            // A newly attached observer gets the current value at once, so an earlier click
            // reaches this lambda on every resume.
            val useCase = it.contentIfNotHandled
            if (useCase is UserProfilingViewModel.UserProfilingUseCase.OnClickNextButtonLiveData) {
                findNavController().navigate(LWPStandardTrainingFragmentDirections.toQPYourDataFragment())
            }
        })
    }

    private fun setProgress(){
        // This screen's step number in the shared progress value.
        userProfilingViewModel.onChangeProgress.value = 2
    }

    private fun removeNextButtonObserver() {
        // Drops every observer this view lifecycle holds on useCaseLiveData, which is only the one
        // added in onResume.
        userProfilingViewModel.useCaseLiveData.removeObservers(viewLifecycleOwner)
    }
    // endregion

}
