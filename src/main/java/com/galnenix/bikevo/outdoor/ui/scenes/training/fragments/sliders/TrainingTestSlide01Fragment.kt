/*
 * Drives one page of a training test screen from the activity-scoped TrainingViewModel. It turns
 * the model's stream of use-case events and its four sensor-value strings into view updates,
 * speech, sounds and a timed message sheet. setupView builds the views, speech engine and media
 * player during onCreateView, observers attach in onViewCreated, and onDestroyView frees the
 * speech engine and player, so each view lifetime gets fresh instances. Button taps only forward
 * to the view model, and their visible effect comes back as UpdateUi or HasPower events. Sensor
 * cards navigate to device selection with the chosen sensor type.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.fragments.sliders

import android.media.MediaPlayer
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentTrainingTestSlide01Binding
import com.galnenix.bikevo.outdoor.databinding.SnackbarConnectSensorsBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.training.adapters.messages.TrainingMessagesAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.training.fragments.TrainingTestFragmentDirections
import com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems.CurrentTrainingStepUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.training.TrainingViewModel
import com.galnenix.bikevo.outdoor.utils.livedata.Event
import com.galnenix.sensors.models.enums.sensor.SensorType
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask

class TrainingTestSlide01Fragment : BaseFragment() {
    private lateinit var binding: FragmentTrainingTestSlide01Binding
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    private var mediaPlayer: MediaPlayer? = null
    private lateinit var textToSpeech: TextToSpeech

    /**
     * Scoped to the activity, so this page shares one TrainingViewModel with other fragments of
     * that activity and keeps it when its own view is recreated.
     */
    private val trainingTestViewModel: TrainingViewModel by activityViewModels()

    /**
     * Built once per fragment instance and attached to each new view: this adapter lists the
     * current step's start messages, and the next one fills the bottom sheet.
     */
    private val adapter = TrainingMessagesAdapter()
    private val adapterBottomSheet = TrainingMessagesAdapter()

    companion object {
        // Takes no arguments; everything shown comes from the shared view model.
        fun newInstance(): TrainingTestSlide01Fragment = TrainingTestSlide01Fragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTrainingTestSlide01Binding.inflate(layoutInflater, container, false)

        setupView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObserver()
    }

    override fun onDestroyView() {
        // Runs before super so speech and sound stop while the view is still attached; setupView
        // makes new ones when the view is created again.
        textToSpeech.shutdown()
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroyView()
    }

    private fun setupView() {
        // The empty listener ignores the engine's init status.
        textToSpeech = TextToSpeech(requireContext()) {
        }
        // An unloaded player that reproduceSound releases and replaces when the first sound
        // arrives.
        mediaPlayer = MediaPlayer()
        binding.fragmentTrainingTestRv.adapter = adapter
        binding.fragmentTrainingTestRv.layoutManager = LinearLayoutManager(requireContext())
        setButtons()

        // HeartRate Sensor
        binding.fragmentTrainingTestFirstSensorCardView.setOnClickListener {
            goToSelectDevice(SensorType.HEART_RATE)
        }
        // Cadence Sensor
        binding.criticalTestSecondSensorCardView.setOnClickListener {
            goToSelectDevice(SensorType.CADENCE)
        }
        // Speed Sensor
        binding.criticalTestThirdSensorCardView.setOnClickListener {
           goToSelectDevice(SensorType.SPEED)
        }
        // Power Meter Sensor
        binding.criticalTestFourthSensorCardView.setOnClickListener {
            goToSelectDevice(SensorType.POWER)
        }


        bottomSheetBehavior = BottomSheetBehavior.from(binding.trainingTestMessagesBottomSheet.bottomSheet)
        // A peek height of 0 hides the collapsed sheet completely, so collapsed means closed and
        // expanded means showing messages.
        bottomSheetBehavior.peekHeight = 0
        binding.trainingTestMessagesBottomSheet.fragmentTrainingNextStepRv.adapter = adapterBottomSheet
        binding.trainingTestMessagesBottomSheet.bottomSheetCloseTitleIb.setOnClickListener {
            closeBottomSheet()
        }

        // Asks the view model for the sensors page and hides the banner here; nothing in this file
        // sets it visible again.
        binding.fragmentTrainingTestMandatorySensorDisconnectedLayout.setOnClickListener {
            trainingTestViewModel.showSensorsPage()
            binding.fragmentTrainingTestMandatorySensorDisconnectedLayout.visibility = View.GONE
        }
    }

    private fun setupObserver() {

        trainingTestViewModel.run {
            // LiveData hands an observer the latest value when it becomes active. The workout
            // fragment takes each event's content first, so the slide peeks; the value already
            // there when the view is made was handed out before, so a recreated view shows its
            // state again but does not replay its sound, speech or modal messages.
            val replayed = useCaseLiveData.value
            useCaseLiveData.observe(viewLifecycleOwner) { eventTrainingUseCase: Event<TrainingViewModel.TrainingUseCase> ->
                val tUseCase: TrainingViewModel.TrainingUseCase? = eventTrainingUseCase.peekContent()
                // The test compares instances, not equality, so a later event carrying an equal
                // TextToSpeech or sound still plays. State events such as CurrentStep,
                // UpdateTimer, UpdateUi, HasPower and StopVoice are applied even when replayed.
                if (eventTrainingUseCase === replayed && (tUseCase is TrainingViewModel.TrainingUseCase.TextToSpeech ||
                            tUseCase is TrainingViewModel.TrainingUseCase.SoundToReproduce ||
                            tUseCase is TrainingViewModel.TrainingUseCase.UpdateModalMessages)) return@observe
                when (tUseCase) {

                    is TrainingViewModel.TrainingUseCase.CurrentStep -> {
                        updateInfo(tUseCase.step)
                    }
                    is TrainingViewModel.TrainingUseCase.TextToSpeech -> {
                        // QUEUE_FLUSH cuts off whatever is being spoken, so the newest prompt
                        // wins; no params or utterance id are passed.
                        textToSpeech.speak(
                            tUseCase.text,
                            TextToSpeech.QUEUE_FLUSH,
                            null,
                            null
                        )
                    }
                    is TrainingViewModel.TrainingUseCase.SoundToReproduce -> {
                        reproduceSound(tUseCase.soundResId)
                    }
                    is TrainingViewModel.TrainingUseCase.UpdateTimer -> {
                        binding.fragmentTrainingTestCronoTv.text = tUseCase.timer
                    }
                    is TrainingViewModel.TrainingUseCase.UpdateUi -> {
                        // The icon shows the action the button will take: a paused workout shows
                        // play, a running one shows pause.
                        if (tUseCase.isInPause) {
                            binding.trainingTestPlayStopBtn.setIconResource(R.drawable.ic_play)
                        } else {
                            binding.trainingTestPlayStopBtn.setIconResource(R.drawable.ic_pause)
                        }
                        if (tUseCase.useErgMode) {
                            binding.trainingTestActionsErgBtn.setText(R.string.cpt_4_sensori_erg_on)
                            binding.trainingTestErgCommandsLayout.visibility = View.VISIBLE
                        } else {
                            binding.trainingTestActionsErgBtn.setText(R.string.cpt_4_sensori_erg_off)
                            binding.trainingTestErgCommandsLayout.visibility = View.GONE
                        }
                    }
                    is TrainingViewModel.TrainingUseCase.HasPower -> {
                        // HasPower and UpdateUi both set the ERG commands layout, so the later
                        // event decides; e.g. UpdateUi with useErgMode false hides it, and a
                        // following HasPower true shows it again.
                        binding.trainingTestActionsErgBtn.visibility =
                            if ((tUseCase.hasPower)) View.VISIBLE else View.GONE
                        binding.trainingTestErgCommandsLayout.visibility =
                            if ((!tUseCase.hasPower)) View.GONE else View.VISIBLE
                    }
                    is TrainingViewModel.TrainingUseCase.UpdateModalMessages -> {
                        Timber.tag("modal_message").d("in fragment")
                        showModalMessages(tUseCase.messages, tUseCase.duration)
                    }
                    is TrainingViewModel.TrainingUseCase.StopVoice -> {
                        textToSpeech.stop()
                    }
                    else -> {

                    }
                }
            }

            // Each sensor feed delivers an already formatted string, which updateSensorData places
            // into its card as-is.
            updateCadenceDataLiveData.observe(viewLifecycleOwner) {
                updateSensorData(SensorType.CADENCE, it)
            }

            updateHeartRateDataLiveData.observe(viewLifecycleOwner) {
                updateSensorData(SensorType.HEART_RATE, it)
            }

            updatePowerDataLiveData.observe(viewLifecycleOwner) {
                updateSensorData(SensorType.POWER, it)
            }

            updateSpeedDataLiveData.observe(viewLifecycleOwner) {
                updateSensorData(SensorType.SPEED, it)
            }
        }
    }

    private fun updateSensorData(sensorType: SensorType, data: String) {
        // Sensor types other than these four are ignored.
        when (sensorType) {
            SensorType.HEART_RATE -> {
                binding.fragmentTrainingFirstSensorValueTv.text = data
            }
            SensorType.CADENCE -> {
                binding.criticalTestSecondSensorDataTv.text = data
            }
            SensorType.SPEED -> {
                binding.criticalTestThirdSensorDataTv.text = data
            }
            SensorType.POWER -> {
                binding.criticalTestFourthSensorDataTv.text = data
            }
            else -> {
            }
        }
    }

    private fun updateInfo(step: CurrentTrainingStepUiItem) {
        // current step / total steps
        binding.fragmentTrainingTestHeaderStepTv.text = String.format("%d/%d", step.currentNumberStep + 1, step.totalStep)
        // start messages of the step
        adapter.submitList(step.startMessages)
    }

    private fun setButtons() {
        // Play/Pause Button
        binding.trainingTestPlayStopBtn.setOnClickListener {
            // These clicks only call the view model; the icon and ERG label change when it answers
            // with UpdateUi.
            trainingTestViewModel.togglePlayPauseButton()
        }
        // Plus button
        binding.trainingTestErgCommandPlusBtn.setOnClickListener {
            trainingTestViewModel.ergCommandClick(true)
        }
        // Minus Button
        binding.trainingTestErgCommandMinusBtn.setOnClickListener {
            trainingTestViewModel.ergCommandClick(false)
        }
        // Erg Mode Button
        binding.trainingTestActionsErgBtn.setOnClickListener {
            trainingTestViewModel.toggleErgMode()
        }
    }

    /**
     * duration is in milliseconds and goes straight to Timer.schedule, which throws on a negative
     * delay.
     */
    private fun showModalMessages(messages: List<String>, duration: Int) {
        adapterBottomSheet.submitList(messages)
        // Only a collapsed sheet is expanded, so an open sheet just gets its list swapped, and one
        // being dragged or settling is left alone.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }

        // Each call starts its own Timer thread. The task runs off the main thread, so the close
        // is posted with runOnUiThread; activity is null once the fragment is detached, and the
        // view check skips the close after onDestroyView.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                Timber.tag("bottomsheet").d("run now")
                activity?.runOnUiThread {
                    if (view != null) closeBottomSheet()
                }
            }
        }, duration.toLong())
    }

    private fun closeBottomSheet() {
        // Only an expanded sheet is collapsed, so closing a sheet that is already closed or moving
        // does nothing.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    private fun reproduceSound(soundResId: Int) {
        // Create and start MediaPlayer
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(requireContext(), soundResId)

        mediaPlayer?.setOnCompletionListener {
            it.release()
            // The field is cleared only if it still holds this player, because a newer sound may
            // already have replaced it and must stay reachable for release.
            if (mediaPlayer === it) mediaPlayer = null
        }

        mediaPlayer?.start()
    }

    /**
     * Builds a long snackbar with empty text, inserts a custom icon-and-message layout at index 0
     * with padding removed, and anchors it above viewPosition. The local binding shadows the
     * fragment's binding within this method.
     */
    private fun showCustomSnackBar(snackBarMessage: String, snackBarImage: Int, viewPosition: View) {
        val binding = SnackbarConnectSensorsBinding.inflate(layoutInflater)
        val snackbar = Snackbar.make(
            requireActivity().findViewById<View>(android.R.id.content)!!,
            "",
            Snackbar.LENGTH_LONG)
        binding.toastConnectSensorsTv.text = snackBarMessage
        binding.toastConnectSensorsIv.setImageDrawable(ContextCompat.getDrawable(requireContext(), snackBarImage))

        val snackBarView = snackbar.view as Snackbar.SnackbarLayout

        snackbar.setAnchorView(viewPosition)
        snackBarView.setPadding(0, 0, 0, 0)
        snackBarView.addView(binding.root, 0)
        snackbar.show()
    }

    private fun goToSelectDevice(sensorType: SensorType) {
        // The sensor type travels as its ordinal, so the destination must map it back with the
        // same SensorType order; reordering the enum changes which sensor is selected.
        findNavController().navigate(TrainingTestFragmentDirections.toSelectNewDeviceFragment(sensorType.ordinal))
    }
}
