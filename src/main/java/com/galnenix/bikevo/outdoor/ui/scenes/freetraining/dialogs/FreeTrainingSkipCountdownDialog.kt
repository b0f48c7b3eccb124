/*
 * Full-screen dialog that counts down six seconds in one-second steps, then reports a close to the
 * listener taken from its navigation arguments; its button reports the same close at once. The
 * timer is built and started in onCreate and writes the remaining seconds into the binding created
 * in onCreateView. It is cancelled in onDestroy so no finish callback fires after the dialog is
 * gone.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.freetraining.dialogs

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.DialogFreeTrainingCountdownBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseDialogFragment

class FreeTrainingSkipCountdownDialog : BaseDialogFragment() {
    private lateinit var binding: DialogFreeTrainingCountdownBinding
    /**
     * Read lazily from the fragment's arguments on first access, through
     * FreeTrainingSkipCountdownDialogArgs.fromBundle.
     */
    private val args by navArgs<FreeTrainingSkipCountdownDialogArgs>()
    private lateinit var timer: CountDownTimer

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.binding = DialogFreeTrainingCountdownBinding.inflate(inflater, container, false)
        setupView()
        return this.binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_App_Dialog_FullScreen)

        this.timer = object: CountDownTimer(6000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 4990 ms left shows "4".
                this@FreeTrainingSkipCountdownDialog.binding.dialogCountdownCountdownTv.text = "${millisUntilFinished / 1000}"
            }

            override fun onFinish() {
                // The countdown finishing is reported to the listener the same way as a button
                // press.
                this@FreeTrainingSkipCountdownDialog.args.listener.onDialogCloseButton(this@FreeTrainingSkipCountdownDialog)
            }

        }

        this.timer.start()
    }

    override fun onDestroy() {
        this.timer.cancel()
        super.onDestroy()
    }

    private fun setupView(){
        with(binding) {
            this.dialogCountdownBtn.setOnClickListener {
                // Cancelling first keeps onFinish from calling the listener a second time.
                this@FreeTrainingSkipCountdownDialog.timer.cancel()
                args.listener.onDialogCloseButton(this@FreeTrainingSkipCountdownDialog)
            }
        }
    }
}
