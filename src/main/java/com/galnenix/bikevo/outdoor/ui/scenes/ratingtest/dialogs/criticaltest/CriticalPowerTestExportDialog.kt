/*
 * Lets the user export a critical power test to an e-mail address and reports the outcome. The
 * e-mail field is preset from the stored user profile. Pressing save passes the typed address, the
 * test id from the navigation arguments and the format "FIT" to the view model's exportSession.
 * The view model answers through useCaseLiveData: an error shows a toast and success calls the
 * listener's positive-button callback. The back and close controls both just navigate up.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.dialogs.criticaltest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.DialogCpTestExportBinding
import com.galnenix.bikevo.outdoor.manager.session.SessionManager
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels.criticaltest.CriticalPowerTestExportViewModel
import com.galnenix.bikevo.outdoor.utils.livedata.Event

class CriticalPowerTestExportDialog : BaseDialogFragment() {

    private lateinit var binding: DialogCpTestExportBinding
    private val viewModel: CriticalPowerTestExportViewModel by viewModels()
    private val args: CriticalPowerTestExportDialogArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCpTestExportBinding.inflate(inflater, container, false)

        // The observer is tied to viewLifecycleOwner, so results stop being delivered once the
        // dialog's view is destroyed.
        setObserver()
        setupView()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params as WindowManager.LayoutParams
    }

    private fun setupView() {
        // click listeners
        binding.dialogCpTestExportBackBtn.setOnClickListener {
            this.findNavController().navigateUp()
        }
        binding.dialogCpTestExportCloseIv.setOnClickListener {
            this.findNavController().navigateUp()
        }
        binding.dialogCpTestExportSaveBtn.setOnClickListener {
            // The address is sent exactly as typed; this dialog does no format check.
            viewModel.exportSession(binding.dialogCpTestExportEmailEt.text.toString(), args.testId, "FIT")
        }

        // preset email
        val email = SessionManager.userProfile?.email
        // A null profile or e-mail leaves the field empty.
        binding.dialogCpTestExportEmailEt.setText(email)
    }

    private fun setObserver() {
        viewModel.useCaseLiveData.observe(viewLifecycleOwner, { event: Event<CriticalPowerTestExportViewModel.CriticalPowerTestExportUseCase> ->
            event.getContentIfNotHandled()?.let { useCase ->
                when (useCase) {
                    CriticalPowerTestExportViewModel.CriticalPowerTestExportUseCase.Error -> {
                        // On error the dialog stays open, so the user can correct the address and
                        // press save again.
                        Toast.makeText(requireContext(), getString(R.string.generic_error_message), Toast.LENGTH_SHORT).show()
                    }
                    CriticalPowerTestExportViewModel.CriticalPowerTestExportUseCase.Success -> {
                        // The dialog does not close itself on success; the listener decides what
                        // happens.
                        args.listener.onDialogPositiveButton(this)
                    }
                }
            }
        })
    }
}
