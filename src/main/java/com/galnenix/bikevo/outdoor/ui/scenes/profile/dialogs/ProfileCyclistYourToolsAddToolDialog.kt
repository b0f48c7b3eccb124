/*
 * Shows a two-choice dialog whose buttons report back through a listener taken from the navigation
 * arguments. The home-trainer button calls the listener's positive callback and the bike button
 * its negative one, each passing this dialog.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.profile.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.navArgs
import com.galnenix.bikevo.outdoor.databinding.DialogProfileCyclistYourToolsAddToolBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment

class ProfileCyclistYourToolsAddToolDialog : BaseDialogFragment() {

    private lateinit var binding: DialogProfileCyclistYourToolsAddToolBinding
    /**
     * Read lazily through navArgs, so a missing or null listener in the arguments makes fromBundle
     * throw on first access, which is the first button click.
     */
    private val args: ProfileCyclistYourToolsAddToolDialogArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DialogProfileCyclistYourToolsAddToolBinding.inflate(inflater, container, false)

        setupView()

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs in onResume because the dialog window exists by then; only the width is changed,
        // and the height keeps its current value.
        val layoutParams = dialog?.window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = layoutParams as WindowManager.LayoutParams
    }

    private fun setupView() {
        binding.dialogProfileAddToolsHomeTrainerBtn.setOnClickListener {
            args.listener.onDialogPositiveButton(this)
        }
        binding.dialogProfileAddToolsBikeBtn.setOnClickListener {
            args.listener.onDialogNegativeButton(this)
        }
    }

}
