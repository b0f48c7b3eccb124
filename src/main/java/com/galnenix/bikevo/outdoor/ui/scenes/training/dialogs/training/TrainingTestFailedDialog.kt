/*
 * Dialog shown when a training test ends without success, with two ways out. One button navigates
 * through TrainingTestFailedDialogDirections to the training test fragment to run the test again.
 * The other finishes the host activity.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.dialogs.training

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.databinding.DialogTrainingTestFailedBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment

/**
 * Dialog di fine allenamente
 *
 * Permette di proseguire verso l'esecuzione di un nuovo test
 *
 */
class TrainingTestFailedDialog : BaseDialogFragment() {
    private lateinit var binding: DialogTrainingTestFailedBinding

    /**
     * {@inheritDoc}
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogTrainingTestFailedBinding.inflate(layoutInflater, container, false)
        // setupView reads binding, so it has to run after the assignment above.
        setupView()
        return binding.root
    }

    private fun setupView() {
        binding.criticalTestFailedRepeatBtn.setOnClickListener {
            findNavController().navigate(TrainingTestFailedDialogDirections.toTrainingTestFragment())
        }
        binding.criticalTestFailedGoHomeBtn.setOnClickListener {
            // This ends the whole hosting activity, not only the dialog, so the user leaves every
            // screen of that activity.
            requireActivity().finish()
        }
    }
}
