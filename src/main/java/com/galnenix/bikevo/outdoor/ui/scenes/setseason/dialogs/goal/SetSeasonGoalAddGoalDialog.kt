/*
 * Shows an add-goal dialog with a races choice and a special-goal choice, each forwarded to a
 * listener from the navigation arguments. onCreateView inflates the binding and attaches the click
 * handlers before returning the root view. onResume stretches the window to match its parent's
 * width. The races button maps to a positive result and the special-goal button to a negative one,
 * and the dialog is passed along with each.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.setseason.dialogs.goal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.navArgs
import com.galnenix.bikevo.outdoor.databinding.DialogSetSeasonGoalAddGoalBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment

class SetSeasonGoalAddGoalDialog : BaseDialogFragment() {

    private val args by navArgs<SetSeasonGoalAddGoalDialogArgs>()
    private lateinit var binding: DialogSetSeasonGoalAddGoalBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSetSeasonGoalAddGoalBinding.inflate(inflater, container, false)
        // Handlers are attached here, once per created view, after binding is set, since setupView
        // reads its buttons.
        setupView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The width is reset on every resume by assigning the modified attributes back to the
        // window.
        val layoutParams = dialog?.window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = layoutParams as WindowManager.LayoutParams
    }

    private fun setupView() {
        binding.dialogSetSeasonGoalAddGoalRacesBtn.setOnClickListener {
            args.listener.onDialogPositiveButton(this)
        }
        binding.dialogSetSeasonGoalAddGoalSpecialGoalBtn.setOnClickListener {
            args.listener.onDialogNegativeButton(this)
        }
    }
}
