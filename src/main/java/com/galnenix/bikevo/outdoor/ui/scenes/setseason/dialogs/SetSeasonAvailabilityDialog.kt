/*
 * Dialog with continue and back buttons whose clicks go to the DialogFragmentListener passed in
 * its navigation arguments. Each listener call receives the dialog itself, and this code does not
 * dismiss the dialog on click. Every time the dialog resumes, its window is widened to the full
 * parent width.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.navigation.fragment.navArgs

import com.galnenix.bikevo.outdoor.databinding.DialogSetSeasonAvailabilityBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment

class SetSeasonAvailabilityDialog : BaseDialogFragment() {
    private lateinit var binding: DialogSetSeasonAvailabilityBinding
    /**
     * navArgs reads the fragment arguments lazily, so the listener is first unpacked on the first
     * button click.
     */
    private val args: SetSeasonAvailabilityDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSetSeasonAvailabilityBinding.inflate(inflater, container, false)
        setupView()
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // dialog is null until the dialog has been created, and the null-safe chain then skips the
        // resize.
        val window = dialog?.window
        val windowParams = window?.attributes
        windowParams?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        if(window != null) {
            // Writing the attributes back is what makes the window apply the new width. Only width
            // is changed, so every other attribute keeps its value.
            window.attributes = windowParams as WindowManager.LayoutParams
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
