/*
 * Shows a full-screen countdown before a training starts, then hands control back through the
 * listener received in its navigation arguments. onCreate sets the dialog style and starts a
 * six-second CountDownTimer that ticks once per second. Each tick writes the remaining whole
 * seconds into the layout inflated in onCreateView, and the finish callback passes this dialog to
 * the listener. onDestroy cancels the timer.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.dialogs.training

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.DialogCriticalPowerTestCountdownBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment

/**
 * Dialog mostrato alla partenza del test
 *
 */
class TrainingTestCountdownDialog : BaseDialogFragment() {
    private val args: TrainingTestCountdownDialogArgs by navArgs()

    private lateinit var binding: DialogCriticalPowerTestCountdownBinding
    private var countDownTimer: CountDownTimer? = null
    /**
     * {@inheritDoc}
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogCriticalPowerTestCountdownBinding.inflate(inflater, container, false)
        binding.dialogCountdownTitleTv.setText(R.string.countdown_inizio_allenamento_title)
        binding.dialogCountdownDescriptionTv.setText(R.string.countdown_inizio_allenamento_description)
        return binding.root
    }

    /**
     * {@inheritDoc}
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run before the dialog window is created, which is why it sits in
        // onCreate and not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)

        countDownTimer = object : CountDownTimer(6000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so a tick at 5999 ms remaining shows "5" and one
                // at 1000 ms shows "1".
                binding.dialogCountdownCountdownTv.text = (millisUntilFinished / 1000).toString()
            }

            override fun onFinish() {
                // The dialog does not dismiss itself here. Closing it is left to the listener's
                // onDialogCloseButton.
                args.listener.onDialogCloseButton(this@TrainingTestCountdownDialog)
            }

        }.start()
    }

    override fun onDestroy() {
        // Cancelling stops any pending tick or finish callback, so the listener is not called
        // after the dialog is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
}
