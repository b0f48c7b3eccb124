/*
 * Runs one page of the season setup flow, listing peak periods under a header and turning view
 * model use cases into list updates, dialogs, navigation or a session save. When the view is
 * created, the fragment view model loads items from the season dates held by the activity-scoped
 * SetSeasonViewModel. Results come back as one-shot events on useCaseLiveData, which
 * setupObservers routes by type. Next-button clicks reach this page only between onResume and
 * onPause. The save outcome arrives through seasonSaved and leads either to the thank-you page or
 * to viewModel.onShowError.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.fragments.quality

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentSetSeasonPeaksPeriodsBinding
import com.galnenix.bikevo.outdoor.ui.listeners.DialogFragmentListener
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.adapters.SetSeasonPeaksPeriodsAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.sealeds.SetSeasonPeaksPeriodsItemType
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels.SetSeasonPeaksPeriodsViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.setseason.viewmodels.SetSeasonViewModel

class SetSeasonPeaksPeriodsFragment : BaseFragment(), SetSeasonPeaksPeriodsAdapter.SetSeasonPeaksPeriodsInterfaceListener {

    private lateinit var binding: FragmentSetSeasonPeaksPeriodsBinding

    /**
     * Scoped to the activity, so season dates, selected peaks id and secondary peak are shared
     * with the other pages of the flow, while viewModel below lives only as long as this fragment.
     */
    private val viewModelShared: SetSeasonViewModel by activityViewModels()
    internal val viewModel: SetSeasonPeaksPeriodsViewModel by viewModels()

    private val headerAdapter: SetSeasonHeaderAdapter by lazy { SetSeasonHeaderAdapter() }

    /**
     * Rows call back into this fragment through onButtonPress and onSecondPeriodItemSelected; its
     * items list is mutable and is replaced in place by updateAdapterItems.
     */
    private val containerAdapter: SetSeasonPeaksPeriodsAdapter by lazy { SetSeasonPeaksPeriodsAdapter(mutableListOf(), this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated before setupView and setupObservers because both read the binding.
        binding = FragmentSetSeasonPeaksPeriodsBinding.inflate(inflater, container, false)
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Progress is pushed to the shared view model each time this page comes to the front.
        setProgress()
        // The next button is handled here only while resumed; contentIfNotHandled lets just the
        // first reader of a click act on it.
        setNextButtonObserver()
    }

    override fun onPause() {
        super.onPause()
        removeNextButtonObserver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Items are requested again on every view creation, with the season start, end and test
        // flag read from the shared view model.
        viewModel.getItems(
            startSeason = viewModelShared.getStartingDate(),
            endSeason = viewModelShared.getFinalDate(),
            isTest = viewModelShared.hasTest()
        )
    }

    private fun setupView() {
        // ConcatAdapter shows the header rows first, then the period rows, in one RecyclerView.
        val concatAdapter = ConcatAdapter(
            headerAdapter,
            containerAdapter
        )
        with(binding.fragmentSetSeasonPeaksPeriodsRv) {
            adapter = concatAdapter
        }
    }

    private fun updateAdapterItems(items: List<SetSeasonPeaksPeriodsItemType>) {
        containerAdapter.items.clear()
        containerAdapter.items.addAll(items)
        // No diff is computed, so every row is rebound after each ShowItems.
        containerAdapter.notifyDataSetChanged()
    }

    private fun setupObservers() {
        viewModel.headerLiveData.observe(viewLifecycleOwner) {
            headerAdapter.header = it
            headerAdapter.notifyDataSetChanged()
        }

        // Each event is read once, so a recreated view observing again does not replay navigation
        // or dialogs.
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { useCase ->
                when (useCase) {
                    is SetSeasonPeaksPeriodsViewModel.SetSeasonPeakPeriodsUseCase.ShowItems -> { updateAdapterItems(useCase.items) }
                    is SetSeasonPeaksPeriodsViewModel.SetSeasonPeakPeriodsUseCase.OnError -> {
                        // Hides the spinner that the next-button handler made visible.
                        binding.progress.root.visibility = View.GONE
                        // An empty message falls back to the generic error text.
                        val errorMessage = if (useCase.message.isEmpty()) getString(R.string.generic_error_message) else useCase.message
                        showAlertDialog(
                            titleResId = R.string.generic_error_title,
                            message = errorMessage,
                            buttonResId = R.string.generic_error_dialog_positive_btn
                        )
                    }
                    is SetSeasonPeaksPeriodsViewModel.SetSeasonPeakPeriodsUseCase.NoTwoPeaksDialog -> {
                        // Passed to the dialog as a navigation argument; each button first leaves
                        // the dialog with navigateUp, then tells the view model which choice was
                        // made.
                        val dialogFragmentListener = object : DialogFragmentListener {
                            override fun onDialogPositiveButton(dialog: BaseDialogFragment) {
                                super.onDialogPositiveButton(dialog)
                                findNavController().navigateUp()
                                viewModel.onDialogPositiveButton()
                            }

                            override fun onDialogNegativeButton(dialog: BaseDialogFragment) {
                                super.onDialogNegativeButton(dialog)
                                findNavController().navigateUp()
                                // The view model is expected to answer with GoToStartSeasonDate,
                                // handled below.
                                viewModel.goToStartSeasonDate()
                            }
                        }
                        val direction = SetSeasonPeaksPeriodsFragmentDirections.atoSetSeasonPeaksPeriodsDialog(dialogFragmentListener)
                        findNavController().navigate(direction)
                    }
                    is SetSeasonPeaksPeriodsViewModel.SetSeasonPeakPeriodsUseCase.GoToPreFieldPage -> {
                        // Uses the id of the shared peaksOfForm, or 0 when it is null.
                        viewModelShared.setSelectedPeaksId(viewModelShared.peaksOfForm?.id ?: 0)
                        val direction = SetSeasonPeaksPeriodsFragmentDirections.toSetSeasonPreFieldFragment()
                        findNavController().navigate(direction)
                    }
                    is SetSeasonPeaksPeriodsViewModel.SetSeasonPeakPeriodsUseCase.GoToStartSeasonDate -> {
                        findNavController().navigate(SetSeasonPeaksPeriodsFragmentDirections.toStartSeasonDateFragment())
                    }
                    is SetSeasonPeaksPeriodsViewModel.SetSeasonPeakPeriodsUseCase.ShowErrorResponse -> {
                        showAlertDialog(
                            titleResId = useCase.title,
                            message = getString(useCase.message),
                            buttonResId = useCase.button
                        )
                    }
                    else -> {
                        // Every remaining use case stores the peaks id and saves the session; the
                        // outcome arrives through seasonSaved.
                        viewModelShared.setSelectedPeaksId(viewModelShared.peaksOfForm?.id ?: 0)
                        viewModelShared.saveSession() }
                }
            }
        }
        viewModelShared.seasonSaved.observe(viewLifecycleOwner) {
            // The spinner is hidden on both outcomes; false hands the failure to
            // viewModel.onShowError.
            binding.progress.root.visibility = View.GONE
            if (it) {
                val direction = SetSeasonPeaksPeriodsFragmentDirections.toSetSeasonThankYouFragment()
                findNavController().navigate(direction)
            } else {
                viewModel.onShowError()
            }
        }
    }

    /**
     * Expression body, so the function returns the Unit result of observe.
     */
    private fun setNextButtonObserver() =
        viewModelShared.onClickNextButtonLiveData.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let {
                // Only the OnError branch and the seasonSaved observer hide this spinner again.
                binding.progress.root.visibility = View.VISIBLE
                viewModel.onNextPageClick()
            }
        }

    /**
     * Drops every observer that this view lifecycle registered on the click LiveData.
     */
    private fun removeNextButtonObserver() { viewModelShared.onClickNextButtonLiveData.removeObservers(viewLifecycleOwner) }

    private fun setProgress() {
        viewModelShared.onChangeProgress.value = viewModel.getProgressValue()
    }

    /**
     * Show material date Picker
     */
    private fun onShowDatePicker(): MaterialDatePicker<Long> {
        // The calendar is limited to the peak start and end, and a day is selectable only if both
        // validators accept it, i.e. on or after the start and on or before the end.
        val constraintsBuilder = CalendarConstraints.Builder()
        constraintsBuilder.setStart(viewModel.getStartPeakLong())
        constraintsBuilder.setEnd(viewModel.getEndPeakLong())
        constraintsBuilder.setValidator(CompositeDateValidator.allOf(
            listOf(
                DateValidatorPointForward.from(viewModel.getStartPeakLong()),
                DateValidatorPointBackward.before(viewModel.getEndPeakLong())
            )
        ))
        val picker: MaterialDatePicker<Long> =
            MaterialDatePicker.Builder.datePicker()
                .setCalendarConstraints(constraintsBuilder.build())
                .setTheme(R.style.Bikevo_DatePicker)
                .build()
        // Returned so the caller can attach its own positive-button listener; the chosen date is a
        // Long of UTC milliseconds.
        picker.show(requireActivity().supportFragmentManager, "DatePickerDialog")
        return picker
    }

    /**
     * Title and button are string resources, while the message is already resolved text, so both a
     * resource message and a server string fit.
     */
    private fun showAlertDialog(@StringRes titleResId: Int, message: String, @StringRes buttonResId: Int) {
        MaterialAlertDialogBuilder(requireContext(), R.style.Bikevo_MaterialAlertDialog_BlackTitle)
            .setTitle(titleResId)
            .setMessage(message)
            .setPositiveButton(buttonResId) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    override fun onButtonPress(isChecked: Boolean, position: Int) {
        viewModel.setOnAddTwoPeriodsPress(isChecked, position)
        // Any change of the two-period choice drops a secondary peak picked before in the shared
        // view model.
        viewModelShared.setSecondaryPeak(null)
    }

    override fun onSecondPeriodItemSelected() {
        // The picked date goes to both view models, so this page and the rest of the flow see the
        // same secondary peak.
        onShowDatePicker().addOnPositiveButtonClickListener { date ->
            viewModel.onSecondaryPeakSelected(date)
            viewModelShared.setSecondaryPeak(date)
        }
    }

}
