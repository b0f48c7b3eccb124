/*
 * Shows a dialog that takes an email address and asks TestRecapFormatViewModel to export one
 * training session to it, then reports the outcome. onCreateView gives the view model the
 * trainingId and platform from the navigation arguments, subscribes to its use-case events and
 * wires the buttons. Save passes the current email text to exportSession. An Error event shows a
 * short toast and leaves the dialog open, while Success calls the listener from the arguments with
 * this dialog.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.freetraining.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.DialogTestRecapFormatSelectionBinding
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.freetraining.viewmodels.TestRecapFormatViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.freetraining.viewmodels.TestRecapFormatViewModel.TestRecapFormatUseCase

class TestRecapFomatDialog : BaseDialogFragment() {

    private lateinit var binding: DialogTestRecapFormatSelectionBinding
    private val args: TestRecapFomatDialogArgs by navArgs()
    private val viewModel: TestRecapFormatViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogTestRecapFormatSelectionBinding.inflate(inflater, container, false)
        viewModel.setItemIdAndPlatform(args.trainingId, args.platform)
        setObserver()
        setupView()
        return binding.root
    }

    /**
     * Stretches the dialog window to the parent's width on every resume; if the dialog or its
     * window is null, nothing changes.
     */
    override fun onResume() {
        super.onResume()
        val params = dialog?.window?.attributes
        params?.width = (ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.attributes = params
    }

    private fun setupView() {
        binding.dialogTestRecapCloseIv.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.dialogTestRecapBackBtn.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.dialogTestRecapSaveBtn.setOnClickListener {
            viewModel.exportSession(binding.dialogTestRecapEmailEt.text.toString())
        }
        // The field is prefilled from the session profile, but the user may edit it, and Save
        // reads whatever text is there when tapped.
        val sessionEmail = SessionManager.userProfile?.email
        binding.dialogTestRecapEmailEt.setText(sessionEmail)
    }

    private fun setObserver() {
        // Bound to viewLifecycleOwner so the observer stops when the dialog's view is destroyed;
        // events other than Error and Success are ignored.
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { useCase ->
            useCase.contentIfNotHandled?.let {
                when (it) {
                    TestRecapFormatUseCase.Error -> {
                        Toast.makeText(requireContext(), getString(R.string.generic_error_message), Toast.LENGTH_SHORT).show()
                    }
                    TestRecapFormatUseCase.Success -> {
                        args.listener.onDialogPositiveButton(this)
                    }
                    else -> {}
                }
            }
        }
    }
}
