/*
 * Shows a warning about stopping the season and passes the user's choice to a listener taken from
 * the navigation arguments. onCreateView inflates the binding and wires the continue and back
 * buttons to the listener. onResume stretches the dialog window to full width each time the dialog
 * comes back to the foreground.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.trainingplannotstartedsetseason.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.navArgs
import com.galnenix.bikevo.outdoor.databinding.DialogTrainingPlanNotStartedStopTrainBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment

class TrainingPlanWarningStopSeasonDialog : BaseDialogFragment() {

    private lateinit var binding: DialogTrainingPlanNotStartedStopTrainBinding
    /**
     * navArgs is lazy, so the arguments are first parsed when a button is pressed, and a missing
     * listener only throws at that point.
     */
    private val args: TrainingPlanWarningStopSeasonDialogArgs by navArgs()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogTrainingPlanNotStartedStopTrainBinding.inflate(inflater, container, false)
        setupView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The window's attributes are read, only the width is changed, and the result is assigned
        // back; the assignment is what applies the new width.
        val params = dialog?.window?.attributes
        params?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        dialog?.window?.attributes = params as WindowManager.LayoutParams
    }



    /*******************************************************
     *                    setup view
     **************************************************** */
    private fun setupView() {
        binding.dialogStopSeasonWarnContinueBtn.setOnClickListener {
            // The dialog passes itself to the listener, so closing it is left to the listener.
            args.listener.onDialogPositiveButton(this)
        }

        binding.dialogStopSeasonWarnBackBtn.setOnClickListener {
            args.listener.onDialogNegativeButton(this)
        }
    }
}
