/*
 * Lets the user pick a file type from a dropdown and send the training table data for the dates
 * passed in navigation arguments. onCreateView binds the layout, registers the use-case observer
 * and wires the buttons, then onViewCreated asks the view model for the available types. The
 * OnTypes result fills the dropdown and attaches a text watcher that maps the chosen description
 * back to an id stored in the view model. Saving sends that id along with the arguments, and
 * Success reports back through the listener from the arguments.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.dialogs.training

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.DialogTrainingPreviewSendDataBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems.FileTypeUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.training.TrainingPreviewSendTrainingTableDataViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.training.TrainingViewModel

class TrainingPreviewSendTrainingTableDataDialog : BaseDialogFragment() {

    /////////////////////////////////////////////////////////////////////////
    // PROPERTIES
    /////////////////////////////////////////////////////////////////////////

    private lateinit var binding: DialogTrainingPreviewSendDataBinding

    /**
     * Supplies selectedDate, actualDate and isIndoor for the send call, and the listener that is
     * told about success.
     */
    private val args: TrainingPreviewSendTrainingTableDataDialogArgs by navArgs()

    /**
     * view model of this screen
     */
    private val viewModel by viewModels<TrainingPreviewSendTrainingTableDataViewModel>()

    private val trainingTestViewModel by activityViewModels<TrainingViewModel>()

    /////////////////////////////////////////////////////////////////////////
    // LIFECYCLE
    /////////////////////////////////////////////////////////////////////////

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogTrainingPreviewSendDataBinding.inflate(
            inflater,
            container,
            false
        )

        // The observer is attached here, before onViewCreated requests the types, so the OnTypes
        // result has a receiver.
        setObserver()

        setupView()

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The answer arrives through useCaseLiveData as OnTypes and is handled in onTypes.
        viewModel.getTypes()
    }

    override fun onResume() {
        super.onResume()

        // Widens the dialog window to the full screen width each time the dialog resumes.
        val params = dialog?.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params as WindowManager.LayoutParams
    }

    /////////////////////////////////////////////////////////////////////////
    // OBSERVER AND LISTENER
    /////////////////////////////////////////////////////////////////////////


    //sets button listener
    private fun setupView() {
        binding.dialogTrainingPreviewBackBtn.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.dialogTrainingPreviewCloseIv.setOnClickListener {
            findNavController().navigateUp()
        }

        // Sends whatever typeIdSelected the view model holds at click time; if no description was
        // matched, the view model's own value is used.
        binding.dialogTrainingPreviewSaveBtn.setOnClickListener {
            viewModel.sendDataTable(
                args.selectedDate,
                args.actualDate,
                args.isIndoor
            )
        }

        binding.ddialogTrainingPreviewTypeTv.apply {
            setDropDownBackgroundResource(R.color.color_first_background)
        }
    }

    private fun setTextWatcher(types: List<FileTypeUiItem>) {
        binding.ddialogTrainingPreviewTypeTv.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // Matches on the exact description text. For example, picking "GPX" from the
                    // list sets the id of the first item whose description is "GPX". Partial
                    // typing matches nothing, so the previous id is kept.
                    types.find { it.description == p0.toString() }?.id?.let {
                        viewModel.typeIdSelected = it
                    }
                }

                override fun afterTextChanged(p0: Editable?) {

                }
            }
        )
    }

    //sets observer
    private fun setObserver() {
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) {
            // Only non-null content is handled. Error is received but leaves the dialog unchanged.
            it.contentIfNotHandled?.let { useCase ->

                when (useCase) {
                    TrainingPreviewSendTrainingTableDataViewModel.TrainingPreviewSendTrainingTableDataUseCase.Error -> {
                    }
                    is TrainingPreviewSendTrainingTableDataViewModel.TrainingPreviewSendTrainingTableDataUseCase.OnTypes -> onTypes(
                        useCase.types
                    )
                    TrainingPreviewSendTrainingTableDataViewModel.TrainingPreviewSendTrainingTableDataUseCase.Success -> {
                        // Hands this dialog to the caller's listener. Closing the dialog is left
                        // to that listener, since nothing here navigates up on success.
                        args.listener.onDialogPositiveButton(this)
                    }
                }

            }
        }
    }

    private fun onTypes(types: List<FileTypeUiItem>) {
        setTextWatcher(types)

        // The dropdown lists descriptions in the same order as types, and the text watcher turns
        // the picked text back into an id.
        val adapter: ArrayAdapter<String> = ArrayAdapter(
            requireContext(),
            R.layout.layout_sign_up_nationality_list_item,
            types.map { it.description }
        )

        binding.ddialogTrainingPreviewTypeTv.setAdapter(adapter)
    }
}
