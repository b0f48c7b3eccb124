/*
 * Shows the training plan list and turns each event from TrainingPlanViewModel into a list
 * refresh, an activity launch, a navigation action or an error dialog. onCreateView inflates the
 * binding, attaches the adapter and subscribes the observer. onStart asks the view model for items
 * and shows the progress overlay, which ShowItems and HideProgress hide again. Taps in the list
 * come back through the TrainingPlanListener callbacks, and most are passed on to the view model,
 * whose answer returns as an event. The adapter's item list is state shared by the ShowItems and
 * GoToNewSeason branches.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentTrainingPlanBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.contentlocked.activities.LockedContentActivity
import com.galnenix.bikevo.outdoor.ui.scenes.microcyclefeedback.activities.MicrocycleFeedbackActivity
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.activities.RatingTestActivity
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.activities.SetNextSeasonActivity
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.activities.SetSeasonActivity
import com.galnenix.bikevo.outdoor.ui.scenes.training.activities.TrainingActivity
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.adapters.TrainingPlanAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.enums.TrainingLocation
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.enums.TrainingPlanUIItemType
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.uiitem.started.TrainingPlanStartedTrainingDaysUIItem
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplan.viewmodels.TrainingPlanViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.activities.TrainingPlanNotStartedActivity

class TrainingPlanFragment: BaseFragment(), TrainingPlanAdapter.TrainingPlanListener {

    private lateinit var binding: FragmentTrainingPlanBinding

    private val viewModel: TrainingPlanViewModel by viewModels()
    /**
     * Created lazily with an empty list, so it stays empty until the first ShowItems event fills
     * it.
     */
    private val adapter by lazy {
        TrainingPlanAdapter(ArrayList(), this)
    }

    /**
     * Registered in a property initializer because the Activity Result API needs registration
     * before the fragment is started; a cancelled result from the locked-content screen pops this
     * fragment off the back stack, and any other result keeps it.
     */
    private val lockedContentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_CANCELED) {
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new binding is made each time the view is created, and the observer below is tied to
        // viewLifecycleOwner, so it stops with the old view.
        binding = FragmentTrainingPlanBinding.inflate(inflater, container, false)
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again after each launched activity returns, so the list is reloaded every
        // time this screen comes back to the front.
        viewModel.getItems()
        binding.progress.root.visibility = View.VISIBLE
    }

    private fun setupView() {
        binding.fragmentTrainingPlanRv.adapter = adapter
    }

    private fun setupObservers() {
        viewModel.useCaseLiveData.observe(viewLifecycleOwner){ event ->
            event.contentIfNotHandled?.let{
                when(it){
                    is TrainingPlanViewModel.TrainingPlanUseCase.ShowItems -> {
                        // Clearing before addAll makes the adapter show only the latest emission,
                        // and notifyDataSetChanged redraws every row because no diff is computed.
                        adapter.items.clear()
                        adapter.items.addAll(it.items)
                        adapter.notifyDataSetChanged()
                        binding.progress.root.visibility = View.GONE
                    }
                    is TrainingPlanViewModel.TrainingPlanUseCase.GoToSetSeasonPlan -> {
                        val intent = Intent(activity, TrainingPlanNotStartedActivity::class.java)
                        startActivity(intent)
                    }
                    TrainingPlanViewModel.TrainingPlanUseCase.GoToTrainingPlan -> {}
                    TrainingPlanViewModel.TrainingPlanUseCase.GoToNewSeason -> {
                        val intent = Intent(activity, SetSeasonActivity::class.java)
                        startActivity(intent)
                        // When no items have loaded yet, the fragment also leaves the back stack,
                        // so returning from SetSeasonActivity does not land on an empty plan; with
                        // items, the plan stays underneath.
                        if (adapter.items.isEmpty()) {
                            findNavController().navigateUp()
                        }
                    }

                    is TrainingPlanViewModel.TrainingPlanUseCase.GoToMicrocycleFeedbackActivity -> {
                        val intent = Intent(activity, MicrocycleFeedbackActivity::class.java)
                        startActivity(intent)
                    }

                    is TrainingPlanViewModel.TrainingPlanUseCase.GoToGarminConnect -> {
                        findNavController().navigate(TrainingPlanFragmentDirections.toGarminConnectFragment())
                    }
                    is TrainingPlanViewModel.TrainingPlanUseCase.GoToTrainingActivity -> {
                        val tempIntent = Intent(activity, TrainingActivity::class.java)
                        // The extras go under the string keys "training" and "isIndoor", and the
                        // launched activity must read these same keys.
                        tempIntent.putExtra("training", it.dateTraining)
                        tempIntent.putExtra("isIndoor", it.isIndoor)
                        startActivity(tempIntent)
                    }
                    is TrainingPlanViewModel.TrainingPlanUseCase.GoToExecuteTest -> {
                        val tempIntent = Intent(activity, RatingTestActivity::class.java)
                        tempIntent.putExtra("id_cycler_extra_key", it.idCycle)
                        startActivity(tempIntent)
                    }
                    is TrainingPlanViewModel.TrainingPlanUseCase.GoToAnalyticsDetailPage -> {
                        findNavController().navigate(
                            TrainingPlanFragmentDirections.toAnalyticsTrainingDetailFragment(
                                it.session
                            )
                        )
                    }
                    is TrainingPlanViewModel.TrainingPlanUseCase.GoLockedContent -> onLockedContent()
                    is TrainingPlanViewModel.TrainingPlanUseCase.ShowErrorResponse -> {
                        // The event's four string resources fill, in order, the title, the
                        // message, the positive button and the negative button.
                        showDialogErrorResponse(it.title, it.message, it.goToHomeBtn, it.tryAgain)
                    }
                    is TrainingPlanViewModel.TrainingPlanUseCase.GoToHome -> findNavController().navigateUp()
                    is TrainingPlanViewModel.TrainingPlanUseCase.HideProgress -> binding.progress.root.visibility = View.GONE
                    is TrainingPlanViewModel.TrainingPlanUseCase.GoToSetNextSeasonActivity -> {
                        startActivity(Intent(activity, SetNextSeasonActivity::class.java))
                    }
                }
            }
        }
    }

    private fun onLockedContent(){
        lockedContentLauncher.launch(
            Intent(
                requireContext(),
                LockedContentActivity::class.java
            )
        )
    }

    private fun showDialogErrorResponse(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        @StringRes positiveResId: Int,
        @StringRes negativeResId: Int
    ) {
        // The positive button calls viewModel.goToHome instead of navigating here, and the
        // negative button retries with getItems; a tap on either button also closes the dialog.
        MaterialAlertDialogBuilder(
            requireContext(), R.style.Bikevo_MaterialAlertDialog_BlackTitle
        )
            .setTitle(titleResId)
            .setMessage(messageResId)
            .setPositiveButton(positiveResId) { _, _ ->
                viewModel.goToHome()
            }
            .setNegativeButton(negativeResId) { dialog, _ ->
                viewModel.getItems()
            }
            .show()
    }

    override fun onTrainingPlanClicked(type: TrainingPlanUIItemType) {
        viewModel.onTrainingPlanClicked(type)
    }

    override fun onTrainingTypeSwitched(location: TrainingLocation) {
        viewModel.switchTrainingLocation(location)
    }

    override fun onTrainingSelected(item: TrainingPlanStartedTrainingDaysUIItem) {
        // A row whose isVisibleChecked is false opens the rest empty-state screen and never
        // reaches the view model.
        if (!item.isVisibleChecked) {
            findNavController().navigate(
                TrainingPlanFragmentDirections.toRestEmptyStateFragment()
            )
        } else {
            viewModel.onTrainingSelected(item)
        }
    }

    override fun onTrainingMicrocycleSelected(date: String?) {
        // A null or empty date is treated as a rest day, so the view model is only called with a
        // non-empty string.
        if (date.isNullOrEmpty()) {
            findNavController().navigate(
                TrainingPlanFragmentDirections.toRestEmptyStateFragment()
            )
        } else {
            viewModel.onTrainingMicrocycleSelected(date)
        }
    }

    override fun onNewSeason() {
        // The new-season button uses the same path as a plan item tap, with the fixed type
        // NEW_SEASON.
        viewModel.onTrainingPlanClicked(TrainingPlanUIItemType.NEW_SEASON)
    }

    override fun onNewSeasonInDays() {
        // The next-season button is sent as SET_NEXT_SEASON through the same click handler.
        viewModel.onTrainingPlanClicked(TrainingPlanUIItemType.SET_NEXT_SEASON)
    }
}
