/*
 * Shows a confirmation dialog whose single button closes it by navigating up. The click listener
 * is attached in onCreateView right after the layout is inflated. onResume then widens the dialog
 * window to fill its parent's width.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.analytics.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.navigation.fragment.findNavController

import com.galnenix.bikevo.outdoor.databinding.DialogTestRecapDormatSelectionSentDialogBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment

class AnalyticsTrainingDetailDataRecapSended : BaseDialogFragment() {
    private lateinit var binding: DialogTestRecapDormatSelectionSentDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogTestRecapDormatSelectionSentDialogBinding.inflate(inflater, container, false)

        setupView()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs in onResume, after the dialog window exists. The width is changed on the
        // window's attributes, which are then assigned back so the window applies the change.
        val params: ViewGroup.LayoutParams? = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params as WindowManager.LayoutParams
    }

    private fun setupView() {
        binding.dialogTestRecapSentBnt.setOnClickListener {
            findNavController().navigateUp()
        }
    }
}
