/*
 * Shows a full-width required-sensors dialog with a continue button and a without-test button.
 * These forward to the listener's positive and negative callbacks respectively, with this dialog
 * as the argument. The listener comes from navigation arguments. Views are inflated and wired in
 * onCreateView, and the width is widened in onResume.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.navArgs
import com.galnenix.bikevo.outdoor.databinding.DialogUserProfilingMandatorySensorsBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment

class UPSensorsMandatoryDialog : BaseDialogFragment() {

    private val args: UPSensorsMandatoryDialogArgs
            by navArgs()

    private lateinit var binding: DialogUserProfilingMandatorySensorsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogUserProfilingMandatorySensorsBinding.inflate(
            inflater,
            container,
            false
        )
        // Runs after binding is assigned, because setupView reads the lateinit binding and would
        // throw if it were still unset.
        setupView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        val layoutParams: WindowManager.LayoutParams? = dialog?.window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        // This expects the dialog and its window to exist by onResume, and a null there fails the
        // cast. Reassigning the attributes makes the MATCH_PARENT width take effect.
        dialog?.window?.attributes = layoutParams as WindowManager.LayoutParams
    }

    private fun setupView() = with(binding) {
        dialogUPMandatorySensorsContinueBtn.setOnClickListener {
            args.listener.onDialogPositiveButton(this@UPSensorsMandatoryDialog)
        }
        dialogUPMandatorySensorsWithoutTestBtn.setOnClickListener {
            args.listener.onDialogNegativeButton(this@UPSensorsMandatoryDialog)
        }
    }

}
