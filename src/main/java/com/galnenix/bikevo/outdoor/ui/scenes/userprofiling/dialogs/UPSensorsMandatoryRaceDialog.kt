/*
 * Shows a full-width race variant of the required-sensors dialog with a single continue button,
 * which calls the listener's positive callback with this dialog. This class never sends a negative
 * callback. The listener is read through UPSensorsMandatoryDialogArgs, which is parsed on the
 * first button press.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.navArgs
import com.galnenix.bikevo.outdoor.databinding.DialogUserProfilingRaceMandatorySensorsBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment

class UPSensorsMandatoryRaceDialog : BaseDialogFragment() {

    private val args: UPSensorsMandatoryDialogArgs
            by navArgs()

    private lateinit var binding: DialogUserProfilingRaceMandatorySensorsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogUserProfilingRaceMandatorySensorsBinding.inflate(
            inflater,
            container,
            false
        )
        setupView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // This expects the dialog and its window to exist by onResume, and a null there fails the
        // cast below. Writing the attributes back applies the full width.
        val layoutParams: WindowManager.LayoutParams? = dialog?.window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = layoutParams as WindowManager.LayoutParams
    }

    private fun setupView() = with(binding) {
        dialogUPMandatorySensorsRaceContinueBtn.setOnClickListener {
            // This is the first access to args, so a missing or null listener argument fails on
            // this press.
            args.listener.onDialogPositiveButton(this@UPSensorsMandatoryRaceDialog)
        }
    }

}
