/*
 * Full-screen dialog that edits one season goal, chosen by position from the activity-scoped
 * SetSeasonViewModel. Once the view exists, the goal is handed to the dialog's own ViewModel,
 * which publishes a header and a stream of use-case events. The fragment shows the header and goal
 * rows through a ConcatAdapter and reacts to each event by writing back to the shared model and
 * then calling the listener from the navigation args. Row edits arrive through adapter callbacks
 * and go straight to the dialog ViewModel. Date choices go through a MaterialDatePicker bounded by
 * the shared season range.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.dialogs.goal

import android.os.Bundle
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.DialogSetSeasonGoalUpdateGoalBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonCreateGoalAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.enum_.SetSeasonGoalContentType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels.SetSeasonGoalUpdateGoalDialogViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels.SetSeasonGoalUpdateGoalDialogViewModel.SetSeasonGoalUpdateGoalDialogUseCase
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels.SetSeasonViewModel

class SetSeasonGoalUpdateGoalDialog : BaseDialogFragment(), SetSeasonCreateGoalAdapter.SetSeasonUpdateGoalListener {

    private lateinit var binding: DialogSetSeasonGoalUpdateGoalBinding
    /**
     * Scoped to the activity, so goal updates and deletions made here outlive the dialog. It also
     * supplies the season bounds dataStart and dataEnd.
     */
    private val viewModelShared: SetSeasonViewModel by activityViewModels()
    /**
     * Scoped to this dialog and holds the goal being edited until SaveGoal copies it into the
     * shared model.
     */
    internal val viewModel: SetSeasonGoalUpdateGoalDialogViewModel by viewModels()
    /**
     * The position indexes the goal in the shared model for loading, updating and deleting. The
     * listener is told how the dialog ended: positive, negative or close.
     */
    private val args by navArgs<SetSeasonGoalUpdateGoalDialogArgs>()

    private val headerAdapter by lazy { SetSeasonHeaderAdapter() }
    /**
     * Starts empty and receives this fragment as its row listener; rows are filled only by the
     * ShowItems event.
     */
    private val containerAdapter by lazy { SetSeasonCreateGoalAdapter(arrayListOf(), this) }

		override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DialogSetSeasonGoalUpdateGoalBinding.inflate(inflater, container, false)
        // Observers are registered here, before onViewCreated asks the ViewModel for items, so the
        // first emissions have a consumer.
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog window is built, for the full-screen theme to
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Dialog_AddGoal_FullScreen)
    }

    override fun onResume() {
        super.onResume()
        // Width is forced in onResume because the window exists by then; the non-null assertion
        // below throws if it does not.
        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT

        dialog?.window?.attributes = params!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getItems(viewModelShared.getGoalByPosition(args.position))
    }

    private fun setupView() {
        binding.apply {
            dialogSetSeasonUpdateGoalRv.adapter = ConcatAdapter(headerAdapter, containerAdapter)
            dialogSetSeasonUpdateGoalSaveBtn.setOnClickListener { viewModel.onUpdateClicked() }
            dialogSetSeasonGoalUpdateGoalCancelBtn.setOnClickListener { viewModel.setOnCancelClicked() }
        }
    }

    private fun setupObservers() {
        viewModel.headerLiveData.observe(viewLifecycleOwner) { item ->
            headerAdapter.apply {
                header = item
                notifyDataSetChanged()
            }
        }

        // Events are acted on only when getContentIfNotHandled yields non-null content.
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { type ->
                when (type) {
                    is SetSeasonGoalUpdateGoalDialogUseCase.ShowItems -> {
                        containerAdapter.apply {
                            // The adapter's own list is replaced in place and the whole list is
                            // then redrawn.
                            items.clear()
                            items.addAll(type.items)
                            notifyDataSetChanged()
                        }
                    }

                    is SetSeasonGoalUpdateGoalDialogUseCase.CancelDialog -> {
                        args.listener.onDialogNegativeButton(this)
                    }

                    is SetSeasonGoalUpdateGoalDialogUseCase.SaveGoal -> {
                        // Only RACES and SPECIAL_GOAL are written back to the shared model. Any
                        // other type writes nothing, yet the positive callback below still fires.
                        when (type.type) {
                            SetSeasonGoalContentType.RACES ->
                                viewModelShared.updateRace(viewModel.getRace(), args.position)

                            SetSeasonGoalContentType.SPECIAL_GOAL ->
                                viewModelShared.updateTarget(viewModel.getTarget(), args.position)

                            else -> {}
                        }
                        args.listener.onDialogPositiveButton(this)
                    }

                    is SetSeasonGoalUpdateGoalDialogUseCase.DeleteRaceDialog -> {
                        // Deletion takes two steps: this confirmation's positive button calls
                        // viewModel.onDeleteItem, and the DeleteItemDialog branch below removes
                        // the goal and closes the dialog.
                        showDialog(type.title, type.button, type.message)
                    }

                    is SetSeasonGoalUpdateGoalDialogUseCase.DeleteItemDialog -> {
                        viewModelShared.deleteGoalByPosition(args.position, type.type)
                        args.listener.onDialogCloseButton(this)
                    }
                }
            }
        }
    }

    /**
     * Limits selectable days to the season and keeps start before end. A start date must fall
     * after dataStart and on or before the race end, falling back to dataEnd. An end date must
     * fall after the race start, falling back to dataStart, and on or before dataEnd. For example,
     * if dataStart is midnight of day D, the forward bound D+1 ms disables day D and enables day
     * D+1 onward.
     */
    private fun onShowDatePicker(isStartingDate: Boolean): MaterialDatePicker<Long> {

        val dataStart = viewModelShared.dataStart
        val dataEnd = viewModelShared.dataEnd

        val constraintsBuilder =
            CalendarConstraints.Builder()
                .setStart(dataStart)
                .setEnd(dataEnd)
                .setValidator(
                    CompositeDateValidator.allOf(
                        if (isStartingDate) {
                            listOf<CalendarConstraints.DateValidator>(
                                DateValidatorPointForward.from(dataStart + 1),
                                DateValidatorPointBackward.before(viewModel.getRaceEndLong()
                                    ?: dataEnd)
                            )
                        } else {
                            listOf<CalendarConstraints.DateValidator>(
                                DateValidatorPointForward.from((viewModel.getRaceStartLong()
                                    ?: dataStart) + 1),
                                DateValidatorPointBackward.before(dataEnd)
                            )
                        }
                    )
                )
        val datePicker =
            MaterialDatePicker.Builder.datePicker()
                .setCalendarConstraints(constraintsBuilder.build())
                .setTheme(R.style.Bikevo_DatePicker)
                .build()

        // The picker is shown before being returned, so callers attach their positive-button
        // listener to an already displayed picker.
        datePicker.show(requireActivity().supportFragmentManager, "DatePickerDialog")
        return datePicker

    }

    private fun showDialog(titleResId: Int, positiveButtonTextResId: Int, messageResId: Int) {
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.Bikevo_MaterialAlertDialog_BlackTitle
        )
            .setTitle(titleResId)
            .setMessage(messageResId)
            .setPositiveButton(positiveButtonTextResId) { _, _ ->
                viewModel.onDeleteItem()
            }
            .setNegativeButton(R.string.isc_obiettivo_speciale_rinomina_annualla) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The adapter position is ignored; the dialog edits a single goal, so the ViewModel decides
     * what to delete.
     */
    override fun onDeleteItem(myBindingAdapterPosition: Int) {
        viewModel.onDeleteItemClicked()
    }

    override fun onDurationItemSelected(id: Int) {
        viewModel.setDurationSelectedId(id)
    }

    /**
     * The content type is ignored; every text change is treated as the goal title.
     */
    override fun onTextChanged(type: SetSeasonGoalContentType, text: String) {
        viewModel.onTitleChanged(text)
    }

    override fun onStartingDateClicked() {
        onShowDatePicker(true).addOnPositiveButtonClickListener {
            viewModel.setStartingDate(it)
        }
    }

    override fun onEndingDateClicked() {
        onShowDatePicker(false).addOnPositiveButtonClickListener {
            viewModel.setFinalDate(it)
        }
    }

    override fun onTypologySelected(id: Int) {
        viewModel.setTypology(id)
    }

    override fun onDistanceInserted(distance: Double?) {
        viewModel.setDistance(distance)
    }

    override fun onDurationRaceSelected(id: Int) {
        viewModel.setDurationRaceSelected(id)
    }

}
