/*
 * This fragment is one page of a profiling flow that collects physical data in a list. Its rows
 * come from a header adapter and a data adapter, both filled from LiveData in the page's own view
 * model. The fragment passes text edits and focus failures on to that view model. When a use-case
 * event arrives, it saves the PhysicalData into the activity-scoped UserProfilingViewModel and
 * then navigates. The order of setup matters: the binding is inflated first, then the adapters are
 * attached and items requested in onViewCreated, then observers are added in onResume. The
 * next-button observer is removed in onPause, so this page only reacts to next-button clicks while
 * it is resumed.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.galnenix.bikevo.outdoor.databinding.FragmentQualityProfilingYourDataBinding
import com.galnenix.bikevo.outdoor.extensions.hideKeyboard
import com.galnenix.bikevo.outdoor.models.common.dto.profile.PhysicalData
import com.galnenix.bikevo.outdoor.ui.listeners.ScrollListener
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.UserProfilingHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPYourDataAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPYourDataEnum
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling.QPYourDataContentViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.UserProfilingViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.qualityprofiling.QPYourDataViewModel
import com.galnenix.bikevo.outdoor.ui.views.layoutmanager.BikevoLayoutManager

class QPYourDataFragment : BaseFragment(), ScrollListener,
    QPYourDataContentViewHolder.QPYourDataContentViewHolderListener,
    BikevoLayoutManager.BikevoLayoutManagerListener {

    /**
     * Assigned in onCreateView, so reading it before that throws.
     */
    private lateinit var binding: FragmentQualityProfilingYourDataBinding

    /**
     * Scoped to the activity, so it is shared with the other profiling pages and carries the
     * progress, next-button events and saved physical data.
     */
    private val userProfilingViewModel: UserProfilingViewModel by activityViewModels()
    /**
     * Scoped to this fragment; it owns the items, header, focus and use-case events for this page
     * only.
     */
    private val viewModel: QPYourDataViewModel by viewModels()

    /**
     * The fragment is passed as both callbacks. The list starts empty and the items observer
     * refills it in place.
     */
    private val yourDataAdapter: QPYourDataAdapter by lazy {
        QPYourDataAdapter(this, this, mutableListOf())
    }
    private val headerAdapter: UserProfilingHeaderAdapter by lazy {
        UserProfilingHeaderAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQualityProfilingYourDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        // Runs after setupView so the adapters are already attached when the items arrive.
        viewModel.getItems()
    }

    override fun onResume() {
        super.onResume()
        // Sets the shared progress each time the page becomes visible, including when the user
        // returns to it.
        setProgress()
        setupDataObserver()
        setNextButtonObserver()
    }

    override fun onPause() {
        super.onPause()
        // removeObservers drops every observer this view lifecycle owner has on the shared
        // LiveData, so a page that is not visible cannot handle a next-button click.
        removeNextButtonObserver()
    }

    private fun setupView() {
        binding.qualityProfilingYdRv.run {
            // The header rows come before the data rows, so data positions in the RecyclerView are
            // shifted by the number of header rows.
            adapter = ConcatAdapter(headerAdapter, yourDataAdapter)
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun setupDataObserver() {
        viewModel.apply {
            itemsLiveData.observe(viewLifecycleOwner) {
                // Changes the adapter's own list in place rather than giving it a new list.
                yourDataAdapter.items.run {
                    clear()
                    addAll(it)
                }
                yourDataAdapter.notifyDataSetChanged()
            }
            headerLiveData.observe(viewLifecycleOwner) {
                headerAdapter.header = it
                headerAdapter.notifyDataSetChanged()
            }
            useCaseLiveData.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let {
                    when (it) {
                        is QPYourDataViewModel.QPYourDataUseCase.DataNotValid -> {
                            // Rebinds every row so each one shows the view model's current state.
                            yourDataAdapter.notifyDataSetChanged()
                        }
                        is QPYourDataViewModel.QPYourDataUseCase.GoToYearsBicyclerPage -> {
                            // Saves before navigating so the shared view model already holds the
                            // data when the next page opens.
                            saveData(it.content)
                            findNavController().navigate(
                                QPYourDataFragmentDirections.toQPYearsBicyclerFragment()
                            )
                        }
                        is QPYourDataViewModel.QPYourDataUseCase.GoToHowDoYouLivePage -> {
                            saveData(it.content)
                            findNavController().navigate(
                                QPYourDataFragmentDirections.toLwpHowDoYouLiveFragment()
                            )
                        }
                        is QPYourDataViewModel.QPYourDataUseCase.HideKeyboard -> hideKeyboard()
                    }
                }
            }
            // Any focus change rebinds the whole list.
            focusLiveData.observe(viewLifecycleOwner) {
                yourDataAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun setNextButtonObserver() {
        userProfilingViewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                if (it is UserProfilingViewModel.UserProfilingUseCase.OnClickNextButtonLiveData) {
                    // Passes the page type on unchanged; the view model chooses which navigation
                    // event to send.
                    viewModel.onNextPageClick(it.type)
                }
            }
        }
    }

    private fun removeNextButtonObserver() {
        userProfilingViewModel.useCaseLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun setProgress() {
        userProfilingViewModel.onChangeProgress.value = 4
    }

    private fun saveData(content: PhysicalData) {
        userProfilingViewModel.savePhysicalData(content)
    }

    override fun onTextChanged(type: QPYourDataEnum, text: String) {
        viewModel.onTextChanged(type, text)
    }

    override fun smoothScrollTo(pos: Int) {
        // post delays the scroll until the pending layout has run, so the target position already
        // exists.
        binding.qualityProfilingYdRv.post {
            binding.qualityProfilingYdRv.smoothScrollToPosition(pos)
        }
    }

    override fun onFocusFailed(absolutePosition: Int, bindingPosition: Int) {
        // Passes both positions to the view model without changing them.
        viewModel.onRootFocusFailed(absolutePosition, bindingPosition)
    }

}
