/*
 * Shows a sensor-selection step of the user profiling flow as a list with a header row. It sends
 * each checkbox toggle and the no-sensors chip to QPSensorsViewModel, and it handles that model's
 * one-shot use cases by saving the checked items to the activity-scoped UserProfilingViewModel,
 * then navigating on or opening an alert dialog. Items are requested in onViewCreated once the
 * observers are in place. The shared Next button is observed only between onResume and onPause, so
 * this fragment acts on it only while it is in the foreground.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.fragments.qualityprofiling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentQualityProfilingSensorsBinding
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.UserProfilingHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPSensorsAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.UserProfilingType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPSensorsEnum
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling.QPSensorsContentViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.UserProfilingViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewmodels.qualityprofiling.QPSensorsViewModel
import java.util.ArrayList

/**
 * Passed as the row listener to QPSensorsAdapter, so every row toggle reaches the view model
 * through onCheckedChange.
 */
class QPSensorsFragment : Fragment(), QPSensorsContentViewHolder.OnCheckedListener {

    private lateinit var binding: FragmentQualityProfilingSensorsBinding
    /**
     * Activity-scoped, so the saved sensors, the profile type, the progress value and the Next
     * button events are shared with the host and the other profiling steps.
     */
    private val userProfilingViewModel by activityViewModels<UserProfilingViewModel>()
    private val viewModel: QPSensorsViewModel by viewModels()

    /**
     * Starts with an empty list; the items observer replaces its contents in place, and
     * saveSensorsSelected reads them back.
     */
    private val sensorsAdapter: QPSensorsAdapter by lazy {
        QPSensorsAdapter(
            this,
            ArrayList()
        )
    }
    private val headerAdapter: UserProfilingHeaderAdapter by lazy { UserProfilingHeaderAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQualityProfilingSensorsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupObservers()
        // Requested after setupObservers, so the items and header observers are already registered
        // when results are posted.
        viewModel.getItems()
    }

    override fun onResume() {
        super.onResume()
        // Attached here and detached in onPause, so Next clicks are only handled while this page
        // is resumed.
        setNextButtonObserver()
        setProgress()
    }

    override fun onPause() {
        super.onPause()
        removeNextButtonObserver()
    }

    // Override Methods

    override fun onCheckedChange(tag: QPSensorsEnum, value: Boolean) {
        viewModel.checkedSensor(tag, value)
    }

    // Setup Methods

    private fun setupView() {
        // The ConcatAdapter places the single header row above the sensor rows in one
        // RecyclerView.
        binding.qpSensorsRv.adapter = ConcatAdapter(headerAdapter, sensorsAdapter)

        setNoSensorsButton()
        setCompatibilityBtn()
    }

    private fun setNoSensorsButton() {
        binding.includeFooter.qualityProfilingSensorsNoSensorsChipBtn.setOnClickListener {
            viewModel.pressedNoSensors()
        }
    }

    private fun setCompatibilityBtn() {
        binding.includeFooter.qualityProfilingSensorsFooterTv.apply {
            setOnClickListener { }
            setText(R.string.uno_c_sensori_filled_link)
        }
    }

    private fun setupObservers() {
        viewModel.itemsLiveData.observe(viewLifecycleOwner) {
            // Replaces the whole list and refreshes every row, which keeps the adapter's checked
            // flags in line with the latest view-model state.
            sensorsAdapter.items.clear()
            sensorsAdapter.items.addAll(it)
            sensorsAdapter.notifyDataSetChanged()
        }

        viewModel.headerLiveData.observe(viewLifecycleOwner) {
            headerAdapter.header = it
            headerAdapter.notifyDataSetChanged()
        }

        viewModel.noSensorChipCheckedLiveData.observe(viewLifecycleOwner) {
            binding.includeFooter.qualityProfilingSensorsNoSensorsChipBtn.isChecked = it
        }

        viewModel.useCaseLiveData.observe(viewLifecycleOwner) {
            // Reading contentIfNotHandled consumes the event, and any value not matched below goes
            // to the empty else branch and is ignored.
            when (it.contentIfNotHandled) {
                is QPSensorsViewModel.QPSensorsUseCase.GoToYourPhysicalDataPage -> {
                    // The selection is saved before navigating, so the next page finds it in the
                    // shared view model.
                    saveSensorsSelected()
                    goToYourDataPage()
                }
                QPSensorsViewModel.QPSensorsUseCase.ShowAlertMandatorySensors -> {
                    showMandatorySensorsAlertDialog()
                }
                QPSensorsViewModel.QPSensorsUseCase.ShowAlertWithoutTest -> {
                    showWithoutTestAlertDialog()
                }
                QPSensorsViewModel.QPSensorsUseCase.ShowAlertRaceMandatorySensors -> {
                    showMandatorySensorsRaceAlertDialog()
                }
                else -> {}
            }
        }
    }

    private fun setNextButtonObserver() {
        userProfilingViewModel.useCaseLiveData.observe(viewLifecycleOwner) {
            when (val content = it.contentIfNotHandled) {
                is UserProfilingViewModel.UserProfilingUseCase.OnClickNextButtonLiveData -> {
                    // The page type carried by the Next event is passed on, and the view model
                    // chooses which use case to post in reply.
                    viewModel.onNextPageClick(content.type)
                }
                else -> {}
            }
        }
    }

    private fun removeNextButtonObserver() {
        // Removes every observer this view lifecycle owner holds on the shared use-case LiveData,
        // not only the Next button observer.
        userProfilingViewModel.useCaseLiveData.removeObservers(viewLifecycleOwner)
    }

    private fun setProgress() {
        userProfilingViewModel.onChangeProgress.value = 3
    }

    // Alert

    private fun showMandatorySensorsAlertDialog() {
        val listener = object : DialogFragmentListener {
            override fun onDialogPositiveButton(dialog: BaseDialogFragment) {
                saveSensorsSelected()
                // Pops the dialog destination first, so the data page is navigated to from this
                // fragment rather than from the dialog.
                findNavController().navigateUp()
                goToYourDataPage()
            }

            override fun onDialogNegativeButton(dialog: BaseDialogFragment) {
                // Declining the mandatory-sensors prompt chains into the without-test dialog
                // instead of returning to the list.
                findNavController().navigateUp()
                showWithoutTestAlertDialog()
            }
        }
        val directions =
            QPSensorsFragmentDirections.toQPSensorsMandatoryDialogFragment(listener = listener)
        findNavController().navigate(directions)
    }

    private fun saveSensorsSelected() {
        val listSensorSelected =
            sensorsAdapter.items.filter { item -> item.checked }
        userProfilingViewModel.saveSensorsSelected(listSensorSelected)
    }

    private fun showMandatorySensorsRaceAlertDialog() {
        val listener = object : DialogFragmentListener {
            override fun onDialogPositiveButton(dialog: BaseDialogFragment) {
                saveSensorsSelected()
                findNavController().navigateUp()
                goToYourDataPage()
            }
        }
        val directions =
            QPSensorsFragmentDirections.toQPSensorsMandatoryRaceDialogFragment(listener = listener)
        findNavController().navigate(directions)
    }

    private fun showWithoutTestAlertDialog() {
        val listener = object : DialogFragmentListener {
            override fun onDialogPositiveButton(dialog: BaseDialogFragment) {
                findNavController().navigateUp()
                goToYourDataPage()
                // Going on without a test saves no sensors and sets the profile type to
                // LOSE_WEIGHT after navigating.
                userProfilingViewModel.saveProfileType(UserProfilingType.LOSE_WEIGHT)
            }
        }
        val directions =
            QPSensorsFragmentDirections.toQPSensorsWithoutTestDialogFragment(listener = listener)
        findNavController().navigate(directions)
    }

    private fun goToYourDataPage() {
        // Used by every path that leaves this page, both from the use-case observer and from the
        // dialog listeners.
        findNavController().navigate(QPSensorsFragmentDirections.toQPYourDataFragment())
    }
}
