/*
 * Shows a confirmation dialog whose single button returns to the previous destination by
 * navigating up. The view is inflated and its click listener is wired in onCreateView. onResume
 * then stretches the dialog window to the full screen width.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.dialogs.criticaltest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.databinding.DialogTestRecapDormatSelectionSentDialogBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment

class CriticalPowerTestDetailDataRecapSended : BaseDialogFragment() {

    private lateinit var binding: DialogTestRecapDormatSelectionSentDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogTestRecapDormatSelectionSentDialogBinding.inflate(inflater, container, false)

        setupView()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the width is applied once the dialog's window exists; the height
        // is left as the window sets it.
        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params as WindowManager.LayoutParams
    }

    private fun setupView() {
        // click listeners
        binding.dialogTestRecapSentBnt.setOnClickListener {
            // Navigating up closes this dialog without passing any result back.
            this.findNavController().navigateUp()
        }
    }
}
