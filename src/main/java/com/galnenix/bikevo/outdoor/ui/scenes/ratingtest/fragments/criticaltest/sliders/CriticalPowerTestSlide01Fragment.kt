/*
 * Drives one slide of a critical power test screen. It renders what an activity-scoped
 * RatingTestViewModel emits and sends user taps back to it. A single use-case LiveData carries
 * step info, timer text, pause state, alerts, speech and sound requests. Four more LiveData
 * streams carry cadence, heart rate, power and speed readings. The prioritySensors map from the
 * latest step decides which of four cards each reading lands in, and after every reading the cards
 * of sensors with no selected device are hidden. Views and listeners are built in onCreateView,
 * observers attach in onViewCreated, and the speech and audio players are released in
 * onDestroyView.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments.criticaltest.sliders

import android.graphics.PorterDuff
import android.media.MediaPlayer
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentCriticalPowerTestSlide01Binding
import com.galnenix.bikevo.outdoor.databinding.SnackbarConnectSensorsBinding
import com.galnenix.bikevo.outdoor.extensions.sensor.getIconPriorityResId
import com.galnenix.bikevo.outdoor.extensions.sensor.getIconResIdForTest
import com.galnenix.bikevo.outdoor.extensions.sensor.getUnitResId
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.sealeds.criticaltest.CriteriaStateType
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewmodels.RatingTestViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.training.adapters.messages.TestMessagesAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.training.fragments.sensors.TrainingConnectSensorsFragmentDirections
import com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems.CurrentStepUiItem
import com.galnenix.sensors.managers.sensor.SensorManager
import com.galnenix.sensors.models.enums.sensor.SensorType
import timber.log.Timber

class CriticalPowerTestSlide01Fragment : BaseFragment() {

    /**
     * Speech engine built fresh for each view in setupView and shut down in onDestroyView; it
     * speaks the TextToSpeech use cases.
     */
    private lateinit var textToSpeech: TextToSpeech
    /**
     * Holds only the most recent sound player; reproduceSound replaces it and its completion
     * listener clears it, so it may be null between sounds.
     */
    private var mediaPlayer: MediaPlayer? = null
    private lateinit var binding: FragmentCriticalPowerTestSlide01Binding

    /**
     * Shared at activity scope, so every fragment of the activity that uses it sees the same state
     * and events.
     */
    private val ratingTestViewModel: RatingTestViewModel by activityViewModels()

    private val adapter : TestMessagesAdapter by lazy {
        TestMessagesAdapter()
    }

    /**
     * Maps each sensor type to its card slot, 1 being the first card and 2 to 4 the others; it is
     * replaced wholesale on each CurrentStep, and types absent from it fall to the fourth card in
     * setSensorValue and hideSensorLayoutByDeviceType.
     */
    private var prioritySensors = hashMapOf<SensorType, Int>()

    private var actualState = CriteriaStateType.CORRECT

    companion object {
        fun newInstance() = CriticalPowerTestSlide01Fragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentCriticalPowerTestSlide01Binding.inflate(layoutInflater, container, false)
        // binding must be assigned before this call, because setupView wires listeners onto its
        // views.
        setupView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached here rather than in onCreateView because they are bound to
        // viewLifecycleOwner, which is ready once the view has been created.
        setupObserver()

    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.tag("CriticalTestPower").d("onDestroy() ")
        // Forwarded on the fragment's own destruction rather than the view's, so a view that is
        // only torn down and rebuilt does not trigger it.
        ratingTestViewModel.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released here since both players are created again with the next view in setupView.
        textToSpeech.shutdown()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    private fun setupView() {
        textToSpeech = TextToSpeech(requireContext()) {
        }
        // This first player is empty; the first reproduceSound releases it and builds one from a
        // resource.
        mediaPlayer = MediaPlayer()
        binding.criticalTestMessagesRv.adapter = adapter

        setButtons()

        // Tapping the mandatory-sensor banner asks the view model to open the sensors page and
        // hides the banner at once; the DismissAlertForMandatorySensor use case hides it too.
        binding.criticalTestMandatorySensorDisconnectedLayout.setOnClickListener {
            ratingTestViewModel.showSensorsPage()
            binding.criticalTestMandatorySensorDisconnectedLayout.visibility = View.GONE
        }

        binding.criticalTestFirstSensorDataCardView.setOnClickListener {
            // Each card passes its slot number, which onCardSensorClick looks up in
            // prioritySensors.
            onCardSensorClick(1)
        }

        binding.criticalTestSecondSensorCardView.setOnClickListener {
            onCardSensorClick(2)
        }

        binding.criticalTestThirdSensorCardView.setOnClickListener {
            onCardSensorClick(3)
        }

        binding.criticalTestFourthSensorCardView.setOnClickListener {
            onCardSensorClick(4)
        }
    }

    private fun onCardSensorClick(priority : Int) {
        // Reverse lookup from slot to sensor type. If two types share the slot, the first key in
        // HashMap iteration order wins. An empty result, a slot the current step does not use,
        // makes the tap do nothing.
        val sensorType = prioritySensors.filter {
            it.value == priority
        }

        if(sensorType.isNotEmpty()) {
            val sensorTypeSelected = sensorType.keys.first()

            goToSelectDevice(sensorTypeSelected)
        }
    }

    private fun goToSelectDevice(sensorType: SensorType) {
        // The sensor type travels as its enum ordinal, so the destination must read the same
        // SensorType order; reordering the enum changes which type is opened.
        findNavController().navigate(
            TrainingConnectSensorsFragmentDirections.toSelectNewDeviceFragment(
                sensorType.ordinal
            )
        )
    }

    private fun setupObserver() {

        // Each event is unwrapped with peekContent and dispatched by the use case's type; types
        // without a branch fall into the empty else.
        ratingTestViewModel.useCaseLiveData.observe(viewLifecycleOwner, { event ->
            val useCase = event.peekContent()

            when(useCase) {
                is RatingTestViewModel.CriticalPowerTestUseCase.CurrentStep -> {
                    updateInfo(useCase.step)
                }
                RatingTestViewModel.CriticalPowerTestUseCase.ShowCountDownPopup -> {

                }
                is RatingTestViewModel.CriticalPowerTestUseCase.ShowAlert -> {
                    showAlertDialog(useCase.messageResId, R.string.ts_sensori_alert_allenamento_sensori_alert_ok, R.string.generic_error_title)
                }
                RatingTestViewModel.CriticalPowerTestUseCase.DismissAlertForMandatorySensor -> {
                    binding.criticalTestMandatorySensorDisconnectedLayout.visibility = View.GONE
                }
                is RatingTestViewModel.CriticalPowerTestUseCase.TextToSpeech -> {
                    // QUEUE_FLUSH drops any utterance still pending, so the newest instruction is
                    // spoken right away.
                    textToSpeech.speak(useCase.text, TextToSpeech.QUEUE_FLUSH, null, null)
                }
                is RatingTestViewModel.CriticalPowerTestUseCase.UpdateTimer -> {
                    binding.criticalTestTimeRemainingTv.text = useCase.timer
                }
                is RatingTestViewModel.CriticalPowerTestUseCase.UpdateProgress -> {
                    updateProgress(useCase.percentage)
                }
                is RatingTestViewModel.CriticalPowerTestUseCase.UpdateUi -> {
                    // The icon shows the action the button will perform: play while paused, pause
                    // while running.
                    if(useCase.isInPause) {
                        binding.criticalTestActionsPlayPauseBtn.setIconResource(R.drawable.ic_play)
                    } else {
                        binding.criticalTestActionsPlayPauseBtn.setIconResource(R.drawable.ic_pause)
                    }
                }
                is RatingTestViewModel.CriticalPowerTestUseCase.UpdateFirstSensor -> {
                    updateFirsSensor(useCase)
                }
                is RatingTestViewModel.CriticalPowerTestUseCase.UpdateDescription -> {
                    binding.criticalTestFirstSensorMessageTv.text = useCase.description
                }
                is RatingTestViewModel.CriticalPowerTestUseCase.SoundToReproduce -> {
                    reproduceSound(useCase.soundResId)
                }
                is RatingTestViewModel.CriticalPowerTestUseCase.StopVoice -> {
                    textToSpeech.stop()
                }
                else -> {}
            }
        })

        // A null reading becomes an empty string, so the card still becomes visible with a blank
        // value.
        ratingTestViewModel.updateCadenceDataLiveData.observe(viewLifecycleOwner){
            setSensorValue(it.orEmpty(), SensorType.CADENCE)
        }

        ratingTestViewModel.updateHeartRateDataLiveData.observe(viewLifecycleOwner){
            setSensorValue(it.orEmpty(), SensorType.HEART_RATE)
        }

        ratingTestViewModel.updatePowerDataLiveData.observe(viewLifecycleOwner){
            setSensorValue(it.orEmpty(), SensorType.POWER)
        }

        ratingTestViewModel.updateSpeedDataLiveData.observe(viewLifecycleOwner){
            setSensorValue(it.orEmpty(), SensorType.SPEED)
        }
    }

    private fun updateInfo(uiItem : CurrentStepUiItem) {

        // Replacing the map changes where later readings go; cards shown for the previous layout
        // stay visible until a new reading or checkSensorConnection hides them.
        prioritySensors = uiItem.prioritySensors
        binding.criticalTestFirstSensorMessageTv.text = uiItem.description

        if(uiItem.skippable) {
            binding.criticalTestActionsSkipBtn.visibility = View.VISIBLE
        } else {
            binding.criticalTestActionsSkipBtn.visibility = View.GONE
        }

        adapter.submitList(uiItem.messages)

        // The step index is zero-based, so currentNumberStep 0 with totalStep 5 shows 1/5.
        binding.criticalTestStepTv.text = "%d/%d".format(uiItem.currentNumberStep + 1, uiItem.totalStep)

    }


    private fun updateFirsSensor(uiItem : RatingTestViewModel.CriticalPowerTestUseCase.UpdateFirstSensor) {
        // CORRECT and WARNING keep the message in a fixed tint and colour the value and icon with
        // the state's own colour; INCORRECT paints all three with one tint.
        when(uiItem.state) {
            CriteriaStateType.CORRECT, CriteriaStateType.WARNING -> {
                binding.criticalTestFirstSensorMessageTv.text = uiItem.message
                val firstImageTintColor = ContextCompat.getColor(requireContext(), R.color.color_first_image_tint)
                val sencondImageTintColor = ContextCompat.getColor(requireContext(), uiItem.state.colorResId)
                binding.criticalTestFirstSensorMessageTv.setTextColor(firstImageTintColor)
                binding.criticalTestFirstSensorDataTv.setTextColor(sencondImageTintColor)
                binding.criticalTestFirstSensorIv.setColorFilter(sencondImageTintColor, PorterDuff.Mode.SRC_IN)
            }
            CriteriaStateType.INCORRECT -> {
                binding.criticalTestFirstSensorMessageTv.text = uiItem.message
                val imageTintColor = ContextCompat.getColor(requireContext(), R.color.color_image_tint_7)
                binding.criticalTestFirstSensorMessageTv.setTextColor(imageTintColor)
                binding.criticalTestFirstSensorDataTv.setTextColor(imageTintColor)
                binding.criticalTestFirstSensorIv.setColorFilter(imageTintColor, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    private fun setSensorValue(value : String, sensorType : SensorType) {
        // Picks the card from the sensor's slot; slot 1 uses the priority icon, the other slots
        // the test icon. A type missing from prioritySensors yields null and goes to the fourth
        // card, as does any slot other than 1 to 3.
        when(prioritySensors[sensorType]) {
            1 -> {
                binding.criticalTestFirstSensorDataTv.text = value
                binding.criticalTestFirstSensorUnitTv.setText(sensorType.getUnitResId())
                binding.criticalTestFirstSensorDataCardView.visibility = View.VISIBLE
                binding.criticalTestFirstSensorIv.setImageResource(sensorType.getIconPriorityResId())
            }
            2 -> {
                binding.criticalTestSecondSensorDataTv.text = value
                binding.criticalTestSecondSensorUnitTv.setText(sensorType.getUnitResId())
                binding.criticalTestSecondSensorCardView.visibility = View.VISIBLE
                binding.criticalTestSecondSensorIv.setImageResource(sensorType.getIconResIdForTest())
            }
            3 -> {
                binding.criticalTestThirdSensorDataTv.text = value
                binding.criticalTestThirdSensorUnitTv.setText(sensorType.getUnitResId())
                binding.criticalTestThirdSensorCardView.visibility = View.VISIBLE
                binding.criticalTestThirdSensorIv.setImageResource(sensorType.getIconResIdForTest())
            }
            else -> {
                binding.criticalTestFourthSensorDataTv.text = value
                binding.criticalTestFourthSensorUnitTv.setText(sensorType.getUnitResId())
                binding.criticalTestFourthSensorCardView.visibility = View.VISIBLE
                binding.criticalTestFourthSensorIv.setImageResource(sensorType.getIconResIdForTest())
            }
        }
        // Runs after every reading, so a card just made visible is hidden again when its sensor
        // type has no selected device. For example, power in slot 2 with an empty selected id sets
        // the value and then hides the second card.
        checkSensorConnection()
    }

    private fun checkSensorConnection() {
        // Checks all four types on every call, not just the one whose reading arrived; a null id
        // and an empty id both count as no device.
        val cadenceId = SensorManager.getCurrentCadenceSelectedId()
        if(cadenceId.isNullOrEmpty()) {
            hideSensorLayoutByDeviceType(SensorType.CADENCE)
        }

        val heartRateId = SensorManager.getCurrentHeartRateSelectedId()
        if(heartRateId.isNullOrEmpty()) {
            hideSensorLayoutByDeviceType(SensorType.HEART_RATE)
        }

        val powerId = SensorManager.getCurrentPowerSelectedId()

        if (powerId.isNullOrEmpty()){
            hideSensorLayoutByDeviceType(SensorType.POWER)
        }

        val speedId = SensorManager.getCurrentSpeedSelectedId()
        if(speedId.isNullOrEmpty()) {
            hideSensorLayoutByDeviceType(SensorType.SPEED)
        }
    }

    private fun hideSensorLayoutByDeviceType(sensorType: SensorType) {
        // Same slot mapping as setSensorValue, so a type absent from prioritySensors hides the
        // fourth card.
        when(prioritySensors[sensorType]) {
            1 -> {
                binding.criticalTestFirstSensorDataCardView.visibility = View.GONE
            }
            2 -> {
                binding.criticalTestSecondSensorCardView.visibility = View.GONE
            }
            3 -> {
                binding.criticalTestThirdSensorCardView.visibility = View.GONE
            }
            else -> {
                binding.criticalTestFourthSensorCardView.visibility = View.GONE
            }
        }
    }

    private fun setButtons() {
        binding.criticalTestActionsPlayPauseBtn.setOnClickListener {
            // Both buttons only notify the view model; the resulting icon and step changes come
            // back through useCaseLiveData.
            ratingTestViewModel.togglePlayPauseButton()
        }
        binding.criticalTestActionsSkipBtn.setOnClickListener {
            ratingTestViewModel.skipStep()
        }
    }

    private fun showOptionalDisconnectedSensorSnackBar(snackBarMessage: String, snackBarImage: Int, viewPosition: View) {
        // Toggles the test's play/pause state before showing the notice, since it calls the same
        // method as the play/pause button.
        ratingTestViewModel.togglePlayPauseButton()
        val snackBarLayout = SnackbarConnectSensorsBinding.inflate(layoutInflater)
        val snackbar =
            Snackbar.make(requireActivity().findViewById<View>(android.R.id.content)!!, "", Snackbar.LENGTH_LONG)

        snackBarLayout.toastConnectSensorsTv.text = snackBarMessage
        snackBarLayout.toastConnectSensorsIv.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                snackBarImage
            )
        )
        // The custom layout is inserted at index 0 of the snackbar's own layout, with padding
        // removed, so it sits ahead of the default empty message.
        val snackBarView = snackbar.view as Snackbar.SnackbarLayout

        // Anchoring places the snackbar above viewPosition instead of at the bottom of the content
        // view.
        snackbar.anchorView = viewPosition
        snackBarView.setPadding(0, 0, 0, 0)

        snackBarView.addView(snackBarLayout.root, 0)
        snackbar.show()
    }

    /**
     * The positive button has no listener, so tapping it only dismisses the dialog; the only
     * caller here passes the generic error title and the OK text.
     */
    private fun showAlertDialog(messageResId: Int, positiveButtonTextResId: Int, titleResId: Int) {
        MaterialAlertDialogBuilder(
            requireContext(), R.style.Bikevo_MaterialAlertDialog_BlackTitle
        )
            .setTitle(titleResId)
            .setMessage(messageResId)
            .setPositiveButton(positiveButtonTextResId, null)
            .show()
    }

    private fun reproduceSound(soundResId: Int) {
        // Releasing first stops a sound still playing, so a new request cuts the previous one off
        // rather than overlapping it.
        mediaPlayer?.release()
        // MediaPlayer.create returns null when the resource cannot be prepared; the safe calls
        // below then skip playback.
        mediaPlayer = MediaPlayer.create(requireContext(), soundResId)

        mediaPlayer?.setOnCompletionListener { player ->
            player.release()
            // The identity check stops a finishing older player from clearing a newer one that a
            // later call has already stored.
            if (mediaPlayer === player) {
                mediaPlayer = null
            }
        }

        mediaPlayer?.start()
    }

    private fun updateProgress(percentage: Float) {
    }
}
