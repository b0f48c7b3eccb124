/*
 * Shows a dialog with continue and back buttons and reports each press to a listener taken from
 * the navigation arguments. onCreateView inflates the binding before setupView attaches the click
 * handlers. onResume then stretches the dialog window to full width. Both buttons pass the dialog
 * itself to the listener, and the dialog takes no other action on a press.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.navigation.fragment.navArgs

import com.galnenix.bikevo.outdoor.databinding.DialogTrainingPlanNotStartedAvailabilityBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment

class TrainingPlanNotStartedAvailabilityDialog : BaseDialogFragment() {

    /**
     * navArgs reads the fragment's arguments bundle on first access, which here happens inside a
     * click handler.
     */
    private val args: TrainingPlanNotStartedAvailabilityDialogArgs by navArgs()

    private lateinit var binding: DialogTrainingPlanNotStartedAvailabilityBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogTrainingPlanNotStartedAvailabilityBinding.inflate(inflater, container, false)
        setupView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The width change goes into the attributes object, and that object is then assigned back
        // to the window so the window applies it.
        dialog?.window?.let {
            val lp = dialog?.window?.attributes
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = lp as WindowManager.LayoutParams
        }
    }

    private fun setupView() {
        binding.dialogSetSeasonAvailabilityContinueBtn.setOnClickListener {
            args.listener.onDialogPositiveButton(this)
        }
        binding.dialogSetSeasonAvailabilityBackBtn.setOnClickListener {
            args.listener.onDialogNegativeButton(this)
        }
    }
}
