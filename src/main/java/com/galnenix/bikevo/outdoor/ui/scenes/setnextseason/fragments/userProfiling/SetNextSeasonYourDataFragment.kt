/*
 * Shows one step of a next-season profiling flow as a RecyclerView that joins a header list and an
 * editable data list, both filled from SetNextSeasonYourDataViewModel's LiveData. Text edits and
 * focus failures from the rows go to that fragment-scoped view model. The activity-scoped
 * SetNextSeasonViewModel receives the progress value and the saved PhysicalData, and it delivers
 * Next-button clicks. On each resume the fragment sets progress, registers its observers and
 * listens for Next, and on pause it drops only the Next listener. Use cases emitted by the view
 * model then save and navigate, redraw the rows or hide the keyboard.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnenix.bikevo.outdoor.databinding.FragmentSetNextSeasonYourDataBinding
import com.galnenix.bikevo.outdoor.extensions.hideKeyboard
import com.galnenix.bikevo.outdoor.models.common.dto.profile.PhysicalData
import com.galnenix.bikevo.outdoor.ui.listeners.ScrollListener
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonYourDataViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonYourDataViewModel.QPYourDataUseCase
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.UserProfilingHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPYourDataAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPYourDataEnum
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling.QPYourDataContentViewHolder
import com.galnenix.bikevo.outdoor.ui.views.layoutmanager.BikevoLayoutManager

class SetNextSeasonYourDataFragment : BaseFragment(), ScrollListener, QPYourDataContentViewHolder.QPYourDataContentViewHolderListener,
    BikevoLayoutManager.BikevoLayoutManagerListener {

    /**
     * The fragment itself is both callback argument, and the item list starts empty and is
     * refilled in place by the items observer.
     */
    private val yourDataAdapter by lazy {
        QPYourDataAdapter(
            this,
            this,
            arrayListOf()
        )
    }

    private val headerAdapter by lazy { UserProfilingHeaderAdapter() }
    /**
     * Scoped to the activity, so every page of the flow shares this instance and the data saved
     * into it.
     */
    private val setNextSeasonViewModel: SetNextSeasonViewModel by activityViewModels()
    private val viewModel: SetNextSeasonYourDataViewModel by viewModels()

    private lateinit var binding: FragmentSetNextSeasonYourDataBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSetNextSeasonYourDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        // Runs after setupView so both adapters are attached, and LiveData hands its latest value
        // to observers added later in onResume.
        viewModel.getItems()
    }

    override fun onResume() {
        super.onResume()

        setProgress()
        setupDataObserver()
        setNextButtonObserver()
    }

    override fun onPause() {
        super.onPause()
        // While paused, this page does not take Next clicks from the shared LiveData that another
        // page may be handling.
        removeNextButtonObserver()
    }

    private fun setupView() {
        binding.qualityProfilingYdRv.apply {
            adapter = ConcatAdapter(headerAdapter, yourDataAdapter)
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun setupDataObserver() {
        viewModel.itemsLiveData.observe(viewLifecycleOwner) { list ->
            yourDataAdapter.items.clear()
            yourDataAdapter.items.addAll(list)
            yourDataAdapter.notifyDataSetChanged()
        }

        viewModel.headerLiveData.observe(viewLifecycleOwner) {
            headerAdapter.header = it
            headerAdapter.notifyDataSetChanged()
        }

        viewModel.useCaseLiveData.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let { useCase ->
                when (useCase) {
                    is QPYourDataUseCase.DataNotValid -> {
                        // Rebinds every row so each shows whatever validation state the view model
                        // now holds.
                        yourDataAdapter.notifyDataSetChanged()
                    }
                    is QPYourDataUseCase.GoToYearsBicyclerPage -> {
                        // Data is stored in the activity-scoped view model before navigating, so
                        // it outlives this fragment.
                        saveData(useCase.content)
                        findNavController().navigate(SetNextSeasonYourDataFragmentDirections.toSetNextSeasonYearsBicyclerFragment())
                    }
                    is QPYourDataUseCase.GoToHowDoYouLivePage -> {
                        saveData(useCase.content)
                        findNavController().navigate(SetNextSeasonYourDataFragmentDirections.toSetNextSeasonHowDoYouLiveFragment())
                    }
                    is QPYourDataUseCase.HideKeyboard -> {
                        hideKeyboard()
                    }
                }
            }
        }

        viewModel.focusLiveData.observe(viewLifecycleOwner) {
            yourDataAdapter.notifyDataSetChanged()
        }
    }

    private fun setNextButtonObserver() {
        setNextSeasonViewModel.onClickNextButtonLiveData.observe(viewLifecycleOwner) {
            // The view model decides from the click type which use case to emit next.
            it.contentIfNotHandled?.let { type -> viewModel.onNextPageClick(type) }
        }
    }

    private fun removeNextButtonObserver() {
        setNextSeasonViewModel.onClickNextButtonLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun setProgress() {
        // Set on every resume, so coming back from a later page restores this step's progress.
        setNextSeasonViewModel.onChangeProgress.value = 4
    }

    private fun saveData(data: PhysicalData) {
        setNextSeasonViewModel.savePhysicalDataNextSeason(data)
    }

    override fun onTextChanged(type: QPYourDataEnum, text: String) {
        viewModel.onTextChanged(type, text)
    }

    override fun smoothScrollTo(pos: Int) {
        // Posting defers the scroll until queued layout work, such as a just-notified adapter
        // change, has run.
        binding.qualityProfilingYdRv.post {
            binding.qualityProfilingYdRv.smoothScrollToPosition(pos)
        }
    }

    /**
     * In the ConcatAdapter the absolute position counts header rows and the binding position does
     * not, so with one header row the third data row gives 3 and 2.
     */
    override fun onFocusFailed(absolutePosition: Int, bindingPosition: Int) {
        viewModel.onRootFocusFailed(absolutePosition, bindingPosition)
    }
}
