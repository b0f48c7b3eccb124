/*
 * Runs one step of the next-season setup: a single RecyclerView shows a header row above a list of
 * sensor rows, and checkbox changes and the "no sensors" chip are passed to the fragment-scoped
 * view model. That view model answers with one-shot use-case events. The fragment reacts to each
 * event by saving the checked sensors into the activity-scoped view model and moving to the data
 * page, or by opening one of three dialogs. The activity-scoped view model also delivers the
 * shared next-button clicks and receives the progress value, and the fragment listens for those
 * clicks only between onResume and onPause.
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

import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentSetNextSeasonSensorsBinding
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonSensorsViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.UserProfilingHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.adapters.quality.QPSensorsAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.UserProfilingType
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.enums.qp.QPSensorsEnum
import com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.viewholders.qualityprofiling.QPSensorsContentViewHolder

class SetNextSeasonSensorsFragment: BaseFragment(), QPSensorsContentViewHolder.OnCheckedListener {

    /**
     * Scoped to the activity, so other setup steps share it; it carries the next-button event, the
     * progress value and the saved selections.
     */
    private val setNextSeasonViewModel: SetNextSeasonViewModel by activityViewModels()
    private val viewModel: SetNextSeasonSensorsViewModel by viewModels()
    /**
     * The list starts empty and is filled later by the items observer, which changes this same
     * list in place.
     */
    private val sensorsAdapter by lazy { QPSensorsAdapter(this, arrayListOf()) }
    private val headerAdapter by lazy { UserProfilingHeaderAdapter() }
    private lateinit var binding: FragmentSetNextSeasonSensorsBinding

    // LyfeCycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before setupView and setupObservers run, because both read it.
        binding = FragmentSetNextSeasonSensorsBinding.inflate(inflater, container, false)
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only starts loading; the result comes back through itemsLiveData, which setupObservers
        // is already watching.
        viewModel.getItems()
    }
    override fun onResume() {
        super.onResume()
        // Adding the observer here and removing it in onPause means only the resumed step handles
        // the shared next-button event.
        setNextButtonObserver()
        // Sets the same fixed value on every resume, so returning to this step restores its
        // progress indicator.
        setProgress()
    }
    override fun onPause() {
        super.onPause()
        removeNextButtonObserver()
    }

    // On checked listener
    override fun onCheckedChange(tag: QPSensorsEnum, value: Boolean) {
        viewModel.checkedSensor(tag, value)
    }

    // Setup View
    private fun setupView() {
        // The header adapter is listed first, so the header row sits above the sensor rows.
        binding.qpSensorsRv.adapter = ConcatAdapter(headerAdapter, sensorsAdapter)
        setNoSensorsButton()
        setCompatibilityBtn()
    }
    private fun setNoSensorsButton() {
        binding.includeFooter.qualityProfilingSensorsNoSensorsChipBtn.setOnClickListener {
            viewModel.pressedNoSensors()
        }
    }
    private fun setCompatibilityBtn(){
        val button = binding.includeFooter.qualityProfilingSensorsFooterTv
        button.setOnClickListener {
        }
        button.setText(R.string.uno_c_sensori_filled_link)
    }

    // On observers
    private fun setupObservers() {
        viewModel.itemsLiveData.observe(viewLifecycleOwner){
            // The adapter keeps its own list, so its contents are replaced in place rather than
            // swapped for a new list; notifyDataSetChanged then rebinds every row.
            sensorsAdapter.items.clear()
            sensorsAdapter.items.addAll(it)
            sensorsAdapter.notifyDataSetChanged()
        }
        viewModel.headerLiveData.observe(viewLifecycleOwner){
            headerAdapter.header = it
            headerAdapter.notifyDataSetChanged()
        }
        viewModel.noSensorChipCheckedLiveData.observe(viewLifecycleOwner){
            binding.includeFooter.qualityProfilingSensorsNoSensorsChipBtn.isChecked = it
        }
        viewModel.useCaseLiveData.observe(viewLifecycleOwner){
            // contentIfNotHandled gives the event only once; a repeated delivery, such as after
            // the view is recreated, yields null and falls to the empty else branch.
            when(it.contentIfNotHandled){
                is SetNextSeasonSensorsViewModel.QPSensorsUseCase.GoToYourPhysicalDataPage -> {
                    // The checked rows are read from the adapter when the event arrives, not from
                    // the view model.
                    setNextSeasonViewModel.saveSensorsSelectedNextSeason(sensorsAdapter.items.filter { i -> i.checked })
                    goToYourDataPage()
                }
                SetNextSeasonSensorsViewModel.QPSensorsUseCase.ShowAlertMandatorySensors -> {
                    showMandatorySensorsAlertDialog()
                }
                SetNextSeasonSensorsViewModel.QPSensorsUseCase.ShowAlertWithoutTest -> {
                    showWithoutTestAlertDialog()
                }
                SetNextSeasonSensorsViewModel.QPSensorsUseCase.ShowAlertRaceMandatorySensors -> {
                    showMandatorySensorsRaceAlertDialog()
                }
                else -> {}
            }
        }
    }

    // SetNextButton
    private fun setNextButtonObserver(){
        setNextSeasonViewModel.onClickNextButtonLiveData.observe(viewLifecycleOwner){
            // The event is handled only once even if LiveData delivers it again, and its payload
            // is the profiling type passed on to the view model.
            it.getContentIfNotHandled()?.let { userProfilingType ->
                viewModel.onNextPageClick(userProfilingType)
            }
        }
    }
    private fun removeNextButtonObserver(){
        setNextSeasonViewModel.onClickNextButtonLiveData.removeObservers(viewLifecycleOwner)
    }

    // Progress
    private fun setProgress() {
        setNextSeasonViewModel.onChangeProgress.value = 3
    }

    // Alert
    private fun showMandatorySensorsAlertDialog() {
        val action =
            SetNextSeasonSensorsFragmentDirections.toQPSensorsMandatoryDialogFragment(object : DialogFragmentListener {
                override fun onDialogPositiveButton(dialog: BaseDialogFragment) {
                    setNextSeasonViewModel.saveSensorsSelectedNextSeason(sensorsAdapter.items.filter { i -> i.checked })
                    // navigateUp pops the dialog first, so the data page is pushed on top of this
                    // fragment rather than on top of the dialog.
                    findNavController().navigateUp()
                    goToYourDataPage()
                }

                override fun onDialogNegativeButton(dialog: BaseDialogFragment) {
                    findNavController().navigateUp()
                    // Declining the mandatory-sensors dialog leads straight into the without-test
                    // dialog, which is the only route to it besides its own event.
                    showWithoutTestAlertDialog()
                }
            })
        findNavController().navigate(action)
    }
    private fun showMandatorySensorsRaceAlertDialog(){
        val action =
            SetNextSeasonSensorsFragmentDirections.toQPSensorsMandatoryRaceDialogFragment(object : DialogFragmentListener {
                override fun onDialogPositiveButton(dialog: BaseDialogFragment) {
                    // Only a positive callback is defined here, so this dialog offers one way
                    // forward: save the checked sensors and go on.
                    setNextSeasonViewModel.saveSensorsSelectedNextSeason(sensorsAdapter.items.filter { i -> i.checked })
                    findNavController().navigateUp()
                    goToYourDataPage()
                }
            })
        findNavController().navigate(action)
    }
    private fun showWithoutTestAlertDialog() {
        val action =
            SetNextSeasonSensorsFragmentDirections.toQPSensorsWithoutTestDialogFragment(object : DialogFragmentListener {
                override fun onDialogPositiveButton(dialog: BaseDialogFragment) {
                    findNavController().navigateUp()
                    goToYourDataPage()
                    // This path saves no sensor selection, only the profile type, and it does so
                    // after the navigation call.
                    setNextSeasonViewModel.saveProfileTypeNextSeason(UserProfilingType.LOSE_WEIGHT)
                }
            })
        findNavController().navigate(action)
    }

    // Navigation
    private fun goToYourDataPage(){
        // Every forward path in this fragment ends here.
        findNavController().navigate(SetNextSeasonSensorsFragmentDirections.toSetSeasonYourDataFragment())
    }
}
