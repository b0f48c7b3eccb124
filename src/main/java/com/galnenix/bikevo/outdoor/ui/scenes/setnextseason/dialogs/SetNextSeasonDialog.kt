/*
 * Shows the next-season dialog in a full-width window and passes a tap on the close icon to the
 * listener taken from its navigation arguments.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setnextseason.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.navigation.fragment.navArgs

import com.galnenix.bikevo.outdoor.databinding.DialogSetNextSeasonItemBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment

class SetNextSeasonDialog : BaseDialogFragment() {
    private lateinit var binding: DialogSetNextSeasonItemBinding
    /**
     * This is read lazily from the fragment's arguments on first use, which here is the first tap
     * on the close icon.
     */
    private val args: SetNextSeasonDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSetNextSeasonItemBinding.inflate(inflater, container, false)
        setupView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs in onResume, once the dialog's window exists. Writing the attributes back to
        // the window is what applies the MATCH_PARENT width.
        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params as WindowManager.LayoutParams
    }

    private fun setupView() {
        binding.dialogSetNextSeasonExitIv.setOnClickListener {
            // The dialog passes itself and does not dismiss itself in this handler, so closing is
            // up to the listener.
            args.listener.onDialogCloseButton(this)
        }
    }
}
