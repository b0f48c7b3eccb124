/*
 * Shows a full-width dialog with two buttons and reports each press to a listener taken from its
 * navigation arguments. The hometrainer button calls the listener's negative callback and the
 * bicycle button calls its positive callback, each passing this dialog. Views are inflated and
 * wired in onCreateView, and the width is widened in onResume.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.userprofiling.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.navArgs
import com.galnenix.bikevo.outdoor.databinding.DialogQualityProfilingAddToolBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment

class QPYourToolsAddToolDialog : BaseDialogFragment() {

    /**
     * The navArgs delegate parses lazily on first access, which here is the first button press, so
     * a missing or null listener argument fails then rather than when the dialog is created.
     */
    private val args: UPSensorsMandatoryDialogArgs
            by navArgs()

    private lateinit var binding: DialogQualityProfilingAddToolBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogQualityProfilingAddToolBinding.inflate(
            inflater,
            container,
            false
        )
        setupView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        val layoutParams: WindowManager.LayoutParams? = dialog?.window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        // This expects the dialog and its window to exist by onResume, and a null there fails the
        // cast. Writing the attributes back is what applies the MATCH_PARENT width.
        dialog?.window?.attributes = layoutParams as WindowManager.LayoutParams
    }

    private fun setupView() = with(binding) {
        qualityProfilingDialogHometrainerButton.setOnClickListener {
            args.listener.onDialogNegativeButton(this@QPYourToolsAddToolDialog)
        }
        qualityProfilingDialogBicycleButton.setOnClickListener {
            args.listener.onDialogPositiveButton(this@QPYourToolsAddToolDialog)
        }
    }

}
