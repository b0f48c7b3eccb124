/*
 * Shows the season edit-and-stop warning dialog and passes its continue and back presses to a
 * listener from the navigation arguments. The binding is inflated in onCreateView before setupView
 * attaches the click handlers. onResume stretches the window to full width. Both buttons pass the
 * dialog itself to the listener, which decides what happens next.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.navigation.fragment.navArgs

import com.galnenix.bikevo.outdoor.databinding.DialogTrainingPlanNotStartedEditAndStopTrainBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment

class TrainingPlanWarningEditAndStopSeasonDialog : BaseDialogFragment() {

    /**
     * The args are read from the fragment's arguments bundle on first access, which is when a
     * button is clicked.
     */
    private val args: TrainingPlanWarningStopSeasonDialogArgs by navArgs()

    private lateinit var binding: DialogTrainingPlanNotStartedEditAndStopTrainBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogTrainingPlanNotStartedEditAndStopTrainBinding.inflate(inflater, container, false)
        setupView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The attributes are fetched, widened to MATCH_PARENT and then assigned back to the window
        // so the change takes effect.
        dialog?.window?.let {
            val lp = dialog?.window?.attributes
            lp?.width = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = lp as WindowManager.LayoutParams
        }
    }

    private fun setupView() {
        binding.dialogStopSeasonWarnContinueBtn.setOnClickListener {
            args.listener.onDialogPositiveButton(this)
        }
        binding.dialogStopSeasonWarnBackBtn.setOnClickListener {
            args.listener.onDialogNegativeButton(this)
        }
    }
}
