/*
 * Shows a dialog with two buttons and passes each tap on to a listener that comes in through the
 * navigation arguments. onCreateView inflates the binding and wires the buttons before it returns
 * the root view. onResume widens the window to fill its parent. Continue reports a positive
 * result, the other button a negative one, and both hand the dialog itself to the listener.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.navArgs
import com.galnenix.bikevo.outdoor.databinding.DialogSetSeasonPeaksPeriodsBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment

class SetSeasonPeaksPeriodsDialog : BaseDialogFragment() {

    /**
     * navArgs resolves lazily on first access, and that access happens only inside the click
     * handlers, so a missing or null listener fails at the first tap, not at creation.
     */
    private val args by navArgs<SetSeasonPeaksPeriodsDialogArgs>()
    private lateinit var binding: DialogSetSeasonPeaksPeriodsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogSetSeasonPeaksPeriodsBinding.inflate(inflater, container, false)
        // setupView must run after binding is assigned, because it reads the buttons from the
        // lateinit binding.
        setupView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The attributes are read, widened and then assigned back to the window, because changing
        // the copy alone does not resize the window.
        val layoutParams = dialog?.window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = layoutParams as WindowManager.LayoutParams
    }

    private fun setupView() {
        binding.dialogSetSeasonPeaksPeriodsContinueBtn.setOnClickListener {
            args.listener.onDialogPositiveButton(this)
        }
        binding.dialogSetSeasonPeaksPeriodsCanChangeBtn.setOnClickListener {
            args.listener.onDialogNegativeButton(this)
        }
    }
}
