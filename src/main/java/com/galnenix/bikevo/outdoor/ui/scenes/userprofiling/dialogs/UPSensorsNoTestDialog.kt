/*
 * Shows a dialog with a continue button and a back button and passes the user's choice to a
 * listener taken from the navigation arguments. The view is bound in onCreateView and widened to
 * full width in onResume. Each button dismisses the dialog first and then calls the listener with
 * this dialog.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.navArgs
import com.galnenix.bikevo.outdoor.databinding.DialogUserProfilingWithoutTestBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment

class UPSensorsNoTestDialog : BaseDialogFragment() {

    private lateinit var binding: DialogUserProfilingWithoutTestBinding
    private val args: UPSensorsMandatoryDialogArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogUserProfilingWithoutTestBinding.inflate(inflater, container, false)
        setupView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val attributes = dialog?.window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The width is set on every resume, once the dialog's window exists. Assigning the
        // attributes back to the window is what applies the new width.
        dialog?.window?.attributes = attributes as WindowManager.LayoutParams
    }

    private fun setupView() {
        binding.dialogUPWithoutTestContinueBtn.setOnClickListener {
            this.dismiss()
            args.listener.onDialogPositiveButton(this)
        }

        binding.dialogUPWithoutWithoutTestBackBtn.setOnClickListener {
            this.dismiss()
            args.listener.onDialogNegativeButton(this)
        }
    }
}
