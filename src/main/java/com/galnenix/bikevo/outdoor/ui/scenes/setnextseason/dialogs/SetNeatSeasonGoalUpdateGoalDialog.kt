/*
 * Edits one season goal in a full-screen dialog, picking the goal by the navigation argument's
 * position. onViewCreated passes that goal from the activity-shared view model to the dialog's own
 * view model, which sends back one-shot use-case events. onUpdateView turns each event into an
 * adapter refresh, a save into shared state, a delete confirmation or a close reported to
 * args.listener. Row edits reach the dialog view model through the adapter listener methods, and
 * both date pickers are bounded by the next-season dates held in the shared view model.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.DialogSetNeatSeasonGoalUpdateGoalBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.viewmodels.userProfiling.SetNextSeasonViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonCreateGoalAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalContentType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels.SetSeasonGoalUpdateGoalDialogViewModel

/**
 * Implements the adapter's listener, so every row edit comes back through the override methods at
 * the end of the class.
 */
class SetNeatSeasonGoalUpdateGoalDialog: BaseDialogFragment(), SetSeasonCreateGoalAdapter.SetSeasonUpdateGoalListener {
    private lateinit var binding : DialogSetNeatSeasonGoalUpdateGoalBinding
    /**
     * Scoped to the activity, so the saves and deletes done here change the season state that
     * other screens of that activity also read.
     */
    internal val viewModelShared : SetNextSeasonViewModel by activityViewModels()
    internal val viewModel : SetSeasonGoalUpdateGoalDialogViewModel by viewModels()
    private val args : SetNeatSeasonGoalUpdateGoalDialogArgs by navArgs()
    /**
     * Lazy, so the adapter is first built inside setupView. It starts with an empty list and is
     * only filled by a ShowItems event.
     */
    private val containerAdapter by lazy { SetSeasonCreateGoalAdapter(mutableListOf(), this)}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before setupView and setupObservers run, because both of them
        // read it.
        this.binding =
            DialogSetNeatSeasonGoalUpdateGoalBinding.inflate(inflater, container, false)
        setupView()
        setupObservers()
        return this.binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, which runs before the dialog window is built, so the
        // full-screen theme takes effect.
        setStyle(
            STYLE_NORMAL,
            R.style.Theme_Dialog_AddGoal_FullScreen
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. The edited attributes object is written back through setAttributes
        // so the new MATCH_PARENT width is applied to the window.
        dialog?.window?.attributes?.apply {
            this.width = ViewGroup.LayoutParams.MATCH_PARENT
            dialog?.window?.setAttributes(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after setupObservers has been registered in onCreateView, so the ShowItems event
        // caused by this load has an observer to receive it.
        viewModel.getItems(viewModelShared.getGoalByPosition(args.position))
    }

    private fun setupView() = with(binding) {
        dialogSetSeasonUpdateGoalRv.adapter = containerAdapter
        dialogSetSeasonUpdateGoalSaveBtn.setOnClickListener { viewModel.onUpdateClicked() }
        dialogSetSeasonGoalUpdateGoalCancelBtn.setOnClickListener{ viewModel.setOnCancelClicked()}
    }

    private fun setupObservers(){
        // Tied to viewLifecycleOwner, so delivery stops once the view is destroyed. An event whose
        // contentIfNotHandled is null is skipped.
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { useCase ->
                onUpdateView(useCase)
            }
        }
    }

    /**
     * Returns the picker after showing it, so the caller can attach its positive-button listener.
     * The calendar pages are limited to the next season, from getDataStartNextSeason to
     * getDataEndNextSeason.
     */
    private fun onShowDatePicker(isStartingDate : Boolean): MaterialDatePicker<Long> {
        val constraintsBuilder =
            CalendarConstraints.Builder()
                .setStart(viewModelShared.getDataStartNextSeason())
                .setEnd(viewModelShared.getDataEndNextSeason())
                .setValidator(CompositeDateValidator.allOf(
                    // A start date lies after the season start and not after the race end, or the
                    // season end while no race end is set; an end date lies after the race start,
                    // or the season start, and not after the season end. Bounds are picker millis;
                    // the +1 makes the lower bound's day itself invalid.
                    if (isStartingDate) listOf<CalendarConstraints.DateValidator>(
                        DateValidatorPointForward.from(viewModelShared.getDataStartNextSeason() + 1),
                        DateValidatorPointBackward.before(viewModel.getRaceEndLong() ?: viewModelShared.getDataEndNextSeason())
                    ) else listOf<CalendarConstraints.DateValidator>(
                        DateValidatorPointForward.from((viewModel.getRaceStartLong() ?: viewModelShared.getDataStartNextSeason()) + 1),
                        DateValidatorPointBackward.before(viewModelShared.getDataEndNextSeason())
                    )
                ))

        val materialDateBuilder = MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(constraintsBuilder.build())
            .setTheme(R.style.Bikevo_DatePicker)
        val datePicker = materialDateBuilder.build()
        // Shown with the activity's fragment manager instead of this dialog's child manager.
        datePicker.show(requireActivity().supportFragmentManager, "DatePickerDialog")
        return datePicker
    }

    /**
     * Only the positive button calls viewModel.onDeleteItem; the negative button just dismisses
     * and leaves the goal as it is.
     */
    private fun showDialog(title: Int, textPositiveButton : Int, message : Int){
        MaterialAlertDialogBuilder(requireContext(), R.style.Bikevo_MaterialAlertDialog_BlackTitle)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(textPositiveButton) { _, _ ->viewModel.onDeleteItem()}
            .setNegativeButton(R.string.isc_obiettivo_speciale_rinomina_annualla) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun onUpdateView(useCase : SetSeasonGoalUpdateGoalDialogViewModel.SetSeasonGoalUpdateGoalDialogUseCase){
        when(useCase){
            is SetSeasonGoalUpdateGoalDialogViewModel.SetSeasonGoalUpdateGoalDialogUseCase.CancelDialog -> args.listener.onDialogNegativeButton(this)
            is SetSeasonGoalUpdateGoalDialogViewModel.SetSeasonGoalUpdateGoalDialogUseCase.ShowItems -> {containerAdapter.items.clear() ; containerAdapter.items.addAll(useCase.items) ; containerAdapter.notifyDataSetChanged()}
            is SetSeasonGoalUpdateGoalDialogViewModel.SetSeasonGoalUpdateGoalDialogUseCase.SaveGoal -> {
                // A race or a special goal is written back to the shared view model at the same
                // position before the listener is told. Any other type writes nothing but still
                // closes as a positive result.
                when(useCase.type){
                    SetSeasonGoalContentType.RACES -> viewModelShared.updateRace(viewModel.getRace(), args.position)
                    SetSeasonGoalContentType.SPECIAL_GOAL -> viewModelShared.updateTarget(viewModel.getTarget(), args.position)
                    else -> {}
                }
                args.listener.onDialogPositiveButton(this)
            }
            is SetSeasonGoalUpdateGoalDialogViewModel.SetSeasonGoalUpdateGoalDialogUseCase.DeleteRaceDialog -> showDialog(R.string.availability_title_dialog, R.string.isc_obiettivo_una_gara_alert_salva,R.string.isc_obiettivo_una_gara_delete)
            is SetSeasonGoalUpdateGoalDialogViewModel.SetSeasonGoalUpdateGoalDialogUseCase.DeleteItemDialog -> {viewModelShared.deleteGoalByPosition(args.position, useCase.type); args.listener.onDialogCloseButton(this)}
        }
    }

    /**
     * The row position is not used; the dialog view model decides what follows the delete request.
     */
    override fun onDeleteItem(myBindingAdapterPosition: Int) {
        viewModel.onDeleteItemClicked()
    }
    override fun onDurationItemSelected(id: Int) {
        viewModel.setDurationSelectedId(id)
    }
    /**
     * The content type is ignored, so text from any row is passed on as the title.
     */
    override fun onTextChanged(type: SetSeasonGoalContentType, text: String) {
        viewModel.onTitleChanged(text)
    }
    override fun onStartingDateClicked() {
        // Each click opens a new picker. The millis chosen by the user reach the view model only
        // when it is confirmed with the positive button.
        onShowDatePicker(true).addOnPositiveButtonClickListener { viewModel.setStartingDate(it) }
    }
    override fun onEndingDateClicked() {
        onShowDatePicker(false).addOnPositiveButtonClickListener { viewModel.setFinalDate(it) }
    }
    override fun onTypologySelected(id: Int) {
        viewModel.setTypology(id)
    }
    /**
     * A null distance is forwarded unchanged.
     */
    override fun onDistanceInserted(distance: Double?) {
        viewModel.setDistance(distance)
    }
    override fun onDurationRaceSelected(id: Int) {
        viewModel.setDurationRaceSelected(id)
    }
}
