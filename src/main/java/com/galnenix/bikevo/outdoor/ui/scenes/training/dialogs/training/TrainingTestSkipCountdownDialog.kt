/*
 * Shows a full-screen dialog that counts down ten seconds and then tells the listener from the
 * navigation arguments that the dialog closed. The timer is created and started in onCreate, and
 * each tick writes the remaining seconds into the binding. The listener's onDialogCloseButton is
 * called either when the timer finishes or when the button is pressed.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.dialogs.training

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.DialogFreeTrainingCountdownBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment

class TrainingTestSkipCountdownDialog : BaseDialogFragment() {

    private lateinit var binding: DialogFreeTrainingCountdownBinding
    private val args: TrainingTestSkipCountdownDialogArgs by navArgs()

    private lateinit var timer:CountDownTimer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)

        // The timer runs for 10000 ms in total and ticks every 1000 ms.
        timer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction, so 9400 ms left shows as 9.
                binding.dialogCountdownCountdownTv.text = "${millisUntilFinished/1000}"
            }

            override fun onFinish() {
                args.listener.onDialogCloseButton(this@TrainingTestSkipCountdownDialog)
            }
        }
        timer.start()
    }

    override fun onDestroy() {
        // Cancelling here stops any tick or finish callback from running after the dialog is
        // destroyed.
        this.timer.cancel()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFreeTrainingCountdownBinding.inflate(inflater, container, false)
        setupView()
        return binding.root
    }

    private fun setupView() {
        binding.dialogCountdownTitleTv.setText(R.string.countdown_inizio_allenamento_title)
        binding.dialogCountdownDescriptionTv.setText(R.string.countdown_inizio_allenamento_description)

        binding.dialogCountdownBtn.setOnClickListener {
            // Cancelling first stops onFinish from calling the listener a second time.
            timer.cancel()
            args.listener.onDialogCloseButton(this@TrainingTestSkipCountdownDialog)
        }
        // This replaces the resource description set above, so the text from the argument is what
        // the user sees.
        binding.dialogCountdownDescriptionTv.setText(args.description)
    }
}
