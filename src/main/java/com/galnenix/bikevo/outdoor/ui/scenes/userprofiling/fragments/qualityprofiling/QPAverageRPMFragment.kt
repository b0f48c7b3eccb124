/*
 * Shows a question screen in which the user types an average RPM or picks a "no response" chip.
 * The list joins a header row with the RPM text-entry rows, and both are filled from this screen's
 * view model. Text edits and focus moves go to that view model, which answers with one-shot events
 * to navigate, hide the keyboard or show an error. The shared Next button is watched only between
 * onResume and onPause, and a GoToNext event passes the item type, RPM text and no-response flag
 * to the activity-wide profiling view model.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.fragments.qualityprofiling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.galnenix.bikevo.outdoor.databinding.FragmentQpAverageRpmBinding
import com.galnenix.bikevo.outdoor.extensions.hideKeyboard
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.UserProfilingHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPAverageRPMEditTextAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.uiitems.qualityprofiling.QPAverageRPMEditTextUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.UserProfilingViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.qualityprofiling.QPAverageRPMViewModel
import timber.log.Timber

class QPAverageRPMFragment : BaseFragment() {
    private lateinit var binding: FragmentQpAverageRpmBinding
    /**
     * Scoped to the activity, so the answers passed to it outlive this fragment after navigation.
     */
    private val userProfilingViewModel: UserProfilingViewModel by activityViewModels()
    private val viewModel: QPAverageRPMViewModel by viewModels()

    private val headerAdapter: UserProfilingHeaderAdapter by lazy { UserProfilingHeaderAdapter() }
    private val editTextAdapter: QPAverageRPMEditTextAdapter by lazy {
        // Each text change and each request to move focus goes straight to the view model, which
        // owns the entered RPM state.
        QPAverageRPMEditTextAdapter(null, object: QPAverageRPMEditTextAdapter.QPAverageRPMEditTextAdapterInterface {
            override fun onEditTextChange(item: QPAverageRPMEditTextUIItem, editRPM: String) {
                viewModel.onTextChange(item, editRPM)
            }

            override fun onNextFocusEvent(position: Int) {
                viewModel.onNextFocus(position)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQpAverageRpmBinding.inflate(inflater, container, false)
        setupView()
        this.setupObserver()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after the view and its observers are set up, so the header and edit-text values it
        // emits reach the adapters.
        viewModel.getItems()
    }

    override fun onResume() {
        super.onResume()
        // Added on every resume and removed on every pause, so a Next press is handled only by the
        // screen in front.
        setNextButtonObserver()
        setProgress()
    }

    override fun onPause() {
        super.onPause()
        removeNextButtonObserver()
    }

    private fun setupView() {
        // Header rows come first, then the RPM edit-text rows, in one list.
        binding.avarageRPMRv.adapter = ConcatAdapter(headerAdapter, editTextAdapter)
        // Tapping the checked chip again doesn't uncheck it
        binding.avarageRPMNoResponseChip.setOnClickListener {
            // Only a checked state is reported, and the chip is checked again if the tap cleared
            // it. It can still be cleared by the view model through noResponseItemLiveData.
            if (binding.avarageRPMNoResponseChip.isChecked) {
                viewModel.onNoResponseItemSelected(binding.avarageRPMNoResponseChip.isChecked)
            } else binding.avarageRPMNoResponseChip.isChecked = true
        }
    }


    fun setupObserver() {
        viewModel.headerLiveData.observe(viewLifecycleOwner) {
            headerAdapter.header = it
            // The adapter holds a single value rather than a diffed list, so every row is rebound.
            headerAdapter.notifyDataSetChanged()

        }
        viewModel.customRpmTextLiveData.observe(viewLifecycleOwner) {
            editTextAdapter.editText = it
            editTextAdapter.notifyDataSetChanged()

        }
        viewModel.noResponseItemLiveData.observe(viewLifecycleOwner) {
            binding.avarageRPMNoResponseChip.isChecked = it
        }
        viewModel.qpAverageRPMUseCase.observe(viewLifecycleOwner) {
            // Events already handled are skipped, so a redelivered value does not navigate or hide
            // the keyboard a second time.
            it.getContentIfNotHandled()?.let { qpUseCase ->
                when (qpUseCase) {
                    is QPAverageRPMViewModel.QPAverageRPMUseCase.GoToNext -> {
                        Timber.tag("QPWhereDoYouTrain").d("next AvarageRPM " + qpUseCase.itemsType + " - " + qpUseCase.textRPM + "- " + qpUseCase.noResponse);
                        findNavController().navigate(QPAverageRPMFragmentDirections.toQPWhereDoYouTrainFragment())
                        // Runs after navigate, so the shared view model gets the answers once the
                        // next screen is requested.
                        userProfilingViewModel.onQPAverageRPMFragment(
                            qpUseCase.itemsType,
                            qpUseCase.textRPM,
                            qpUseCase.noResponse
                       )
                    }
                    is QPAverageRPMViewModel.QPAverageRPMUseCase.HideKeyboard -> {
                        hideKeyboard()
                    }
                    is QPAverageRPMViewModel.QPAverageRPMUseCase.ShowErrorRPM -> {
                        // The view model itself produces the error display, so the event only
                        // routes the call back to it.
                        viewModel.onShowErrorRPM()
                    }
                }
            }
        }
    }

    private fun setNextButtonObserver() {
        userProfilingViewModel.useCaseLiveData.observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled() is UserProfilingViewModel.UserProfilingUseCase.OnClickNextButtonLiveData) {
                viewModel.onNextPageClick()
            }
        }
    }

    private fun setProgress() {
        // Set again on every resume, so the shared progress shows this step when the user comes
        // back to this screen.
        userProfilingViewModel.onChangeProgress.value = 7
    }

    private fun removeNextButtonObserver() {
        // Removes every observer this view lifecycle has on the shared event, including the one
        // added in onResume.
        userProfilingViewModel.useCaseLiveData.removeObservers(viewLifecycleOwner)
    }
}
