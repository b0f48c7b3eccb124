/*
 * Shows a full-screen countdown before a critical power test, then reports back through the
 * listener passed in its navigation arguments. A timer created in onCreate writes the remaining
 * whole seconds into the text view each second. When it runs out it calls onDialogCloseButton on
 * the listener, and it is cancelled in onDestroy.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.dialogs.criticaltest

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.DialogCriticalPowerTestCountdownBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment

class CriticalPowerTestCountdownDialog : BaseDialogFragment() {

    private lateinit var binding: DialogCriticalPowerTestCountdownBinding
    private val args: CriticalPowerTestCountdownDialogArgs by navArgs()
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogCriticalPowerTestCountdownBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)

        // Runs for six seconds with a tick each second; integer division truncates, so a tick with
        // 5400 ms left shows 5.
        countDownTimer = object : CountDownTimer(6000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                binding.dialogCountdownCountdownTv.text = (millisUntilFinished / 1000).toString()
            }

            override fun onFinish() {
                // The listener decides what happens next; the dialog does not dismiss itself here.
                args.listener.onDialogCloseButton(this@CriticalPowerTestCountdownDialog)
            }
        }.start()
    }

    override fun onDestroy() {
        // Cancelling stops later ticks and onFinish from reaching the listener after the dialog is
        // destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
}
