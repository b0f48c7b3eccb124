/*
 * Full-screen dialog where the user builds a race or special goal for the next season. The binding
 * is inflated first, then the header and goal-content adapters are joined in one list and the
 * buttons and observers are wired. onViewCreated asks the dialog's own view model for the rows,
 * seeded with progress from the activity-wide model. Adapter callbacks pass each edit to the
 * dialog view model, and the date pickers are bounded by the shared season range. Save and cancel
 * go back through the view model as one-shot use cases, and on save the built goal is added to the
 * shared model before the caller's listener is told.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.DialogSetNetSeasonGoalCreateGoalBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonCreateGoalAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalContentType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels.SetSeasonGoalCreateGoalDialogViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.enums.TrainingPlanSetSeasonGoalType
import timber.log.Timber

/**
 * Acts as the adapter's listener, so every edit made in a row comes back through the callbacks at
 * the end of the class.
 */
class SetNetSeasonGoalCreateGoalDialog : BaseDialogFragment(),
        SetSeasonCreateGoalAdapter.SetSeasonUpdateGoalListener{


    /**
     * This model is scoped to the hosting activity, so goals added to it remain after this dialog
     * is dismissed and it also supplies the season date bounds.
     */
    private val viewModelShared by activityViewModels<SetNextSeasonViewModel>()
    private val viewModel by viewModels<SetSeasonGoalCreateGoalDialogViewModel>()

    private lateinit var binding: DialogSetNetSeasonGoalCreateGoalBinding

    private val headerAdapter by lazy { SetSeasonHeaderAdapter() }
    /**
     * Starts with an empty list; each ShowItems use case replaces its items wholesale.
     */
    private val containerAdapter by lazy {
        SetSeasonCreateGoalAdapter(arrayListOf(), this)
    }

    private val args : SetNetSeasonGoalCreateGoalDialogArgs by navArgs()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DialogSetNetSeasonGoalCreateGoalBinding.inflate(inflater, container, false)

        // Both calls read binding, so they must follow its assignment.
        setupView()
        setupObservers()

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the full-screen theme to
        // take effect.
        setStyle(STYLE_NORMAL, R.style.Theme_Dialog_AddGoal_FullScreen)
    }

    override fun onResume() {
        super.onResume()
        // Widens the window to the full screen width each time the dialog resumes.
        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params as WindowManager.LayoutParams
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only RACES and SPECIAL_GOAL load rows; any other type leaves the content list empty.
        when(args.type) {
            TrainingPlanSetSeasonGoalType.RACES -> {
                viewModel.getItems(
                        args.type,
                        viewModelShared.getProgressRacesGoal(requireContext())
                )
            }
            TrainingPlanSetSeasonGoalType.SPECIAL_GOAL -> {
                viewModel.getItems(
                        args.type,
                        viewModelShared.getProgressSpecialGoal(requireContext())
                )
            }
            else -> {
            }
        }
    }

    private fun setupView() {
        //Header Cards
        binding.dialogSetSeasonGoalEditGoalRv.adapter = ConcatAdapter(headerAdapter,containerAdapter)

        // Buttons
        binding.dialogSetSeasonGoalEditGoalSaveBtn.setOnClickListener {
            viewModel.setOnSaveClicked()
        }
        binding.dialogSetSeasonGoalEditGoalCancelBtn.setOnClickListener {
            viewModel.setOnCancelClicked()
        }
    }

    /**
     * setStart and setEnd limit which months the picker shows, and the validators below limit
     * which days can be picked. Picker dates are UTC-midnight milliseconds, so adding 1 to a bound
     * disables that exact day. For example, if the season starts at midnight of day D, D's value
     * equals the start, fails from(start + 1), and D + 1 is the first enabled day.
     */
    private fun onShowDatePicker(isStartingDate: Boolean) : MaterialDatePicker<Long> {
        val constraintsBuilder =
            CalendarConstraints.Builder().apply {
                setStart(viewModelShared.getDataStartNextSeason())
                setEnd(viewModelShared.getDataEndNextSeason())
                setValidator(CompositeDateValidator.allOf(
                    // A starting date must fall strictly after the season start and no later than
                    // the chosen final date, or the season end while no final date is set. An
                    // ending date must fall strictly after the chosen starting date, or the season
                    // start while none is set, and no later than the season end.
                    if (isStartingDate) listOf<CalendarConstraints.DateValidator>(
                        DateValidatorPointForward.from(viewModelShared.getDataStartNextSeason() + 1),
                        DateValidatorPointBackward.before(viewModel.getFinalDateLong() ?: viewModelShared.getDataEndNextSeason())
                    ) else listOf<CalendarConstraints.DateValidator>(
                        DateValidatorPointForward.from((viewModel.getStartingDateLong() ?: viewModelShared.getDataStartNextSeason()) + 1),
                        DateValidatorPointBackward.before(viewModelShared.getDataEndNextSeason())
                    )
                ))
            }

        val builder = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(constraintsBuilder.build())
            .setTheme(R.style.Bikevo_DatePicker)

        val picker = builder.build()

        // The picker is shown before the caller attaches its positive-button listener, which is
        // still in place before the user can press a day.
        picker.show(requireActivity().supportFragmentManager, "DatePickerDialog")

        return picker
    }


    private fun setupObservers() {
        // Each header emission replaces the header and redraws the whole list.
        viewModel.headerLiveData.observe(viewLifecycleOwner, Observer {
            headerAdapter.header = it
            headerAdapter.notifyDataSetChanged()
        })

        // Use cases arrive wrapped; a null from getContentIfNotHandled means there is nothing to
        // act on, so the event is skipped.
        viewModel.useCaseLiveData.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { useCase ->
                when(useCase) {
                        is SetSeasonGoalCreateGoalDialogViewModel.SetSeasonGoalEditGoalDialogUseCase.ShowItems -> {
                            containerAdapter.items.clear()
                            containerAdapter.items.addAll(useCase.items)
                            // RecyclerView throws if notified while it computes a layout; in that
                            // case the items are still replaced but no refresh is requested here.
                            if (!binding.dialogSetSeasonGoalEditGoalRv.isComputingLayout) {
                                containerAdapter.notifyDataSetChanged()
                            }
                        }

                        is SetSeasonGoalCreateGoalDialogViewModel.SetSeasonGoalEditGoalDialogUseCase.SaveGoal -> {
                            // The goal kind comes from the shared model's selected goal, not from
                            // args.type.
                            when(viewModelShared.getGoalNextSeason()){
                                TrainingPlanSetSeasonGoalType.RACES -> {
                                    viewModelShared.addRaceNextSeason(viewModel.getRace())
                                }
                                TrainingPlanSetSeasonGoalType.SPECIAL_GOAL -> {
                                    viewModelShared.addTargetNextSeason(viewModel.getTarget())
                                }
                                else -> {}
                            }

                            // The listener passed in the navigation arguments is told only after
                            // the goal has been added.
                            args.listener.onDialogPositiveButton(this)
                        }
                        is SetSeasonGoalCreateGoalDialogViewModel.SetSeasonGoalEditGoalDialogUseCase.CancelDialog -> {
                            args.listener.onDialogNegativeButton(this)
                        }
                    }
                }
            })
    }

    //region ⚡️ Events ⚡️️⚡️️
    /**⚡️ Callbacks adapter ⚡️
     * ---------------------------------------------------------------------------------------------------*
     */
    override fun onDeleteItem(myBindingAdapterPosition: Int) {
        // Deleting any row closes the dialog; the position is not used.
        findNavController().navigateUp()
    }

    override fun onDurationItemSelected(id: Int) {
        viewModel.setDurationSelectedId(id)
    }

    override fun onTextChanged(type: SetSeasonGoalContentType, text: String) {
        Timber.tag("SetSeasonGoal").d("onTextChanged type" + type + " - text:" + text)
        // Every text change is treated as the title, whatever its content type.
        viewModel.onTitleChanged(text)
    }

    override fun onStartingDateClicked() {
        // The chosen start date is stored and becomes the lower bound of the ending-date picker
        // through getStartingDateLong.
        onShowDatePicker(true).apply {
            addOnPositiveButtonClickListener { date ->
                viewModel.setStartingDate(date)
            }
        }
    }

    override fun onEndingDateClicked() {
        // The chosen end date is stored and becomes the upper bound of the starting-date picker
        // through getFinalDateLong.
        onShowDatePicker(false).apply {
            addOnPositiveButtonClickListener { date ->
                viewModel.setFinalDate(date)
            }
        }
    }

    override fun onTypologySelected(id: Int) {
        viewModel.setTypology(id)
    }

    override fun onDistanceInserted(distance: Double?) {
        viewModel.setDistance(distance)
    }

    override fun onDurationRaceSelected(id: Int) {
        // The selected id is passed on to setAltitude.
        viewModel.setAltitude(id)
    }
    //endregion
}
