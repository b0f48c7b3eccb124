/*
 * Shows the sensor compatibility list for a training session and routes the user onward from it.
 * The sensor list from the activity-scoped TrainingViewModel is handed to this screen's
 * ConnectSensorsViewModel, whose OnItems events refill the recycler adapter. Device discovery runs
 * only between onResume and onPause, and items are reloaded on each resume. Adapter clicks per
 * sensor kind open device selection, and the start button opens the training test when the view
 * model allows it. Two links open a help page or an info dialog.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.fragments.sensors

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentTrainingConnectSensorsBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.training.adapters.sensors.ConnectNewSensorsAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems.sensor.CompatibilityCheckDeviceItem
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.sensors.ConnectSensorsViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.training.TrainingViewModel
import com.galnenix.sensors.models.enums.sensor.SensorType

class TrainingConnectSensorsFragment : BaseFragment(), ConnectNewSensorsAdapter.CompatibilityCheckDeviceListener {

  private lateinit var binding: FragmentTrainingConnectSensorsBinding
  private val viewModel: ConnectSensorsViewModel by viewModels()
  private val viewModelShared: TrainingViewModel by activityViewModels()
  /**
   * Built lazily on first access in setupView, so it exists once per fragment instance and
   * captures the view lifecycle owner current at that moment; onResume then sets its owner to the
   * fragment itself.
   */
  private val adapter: ConnectNewSensorsAdapter by lazy {
    ConnectNewSensorsAdapter(
      listener = this,
      lifecycleOwner = this.viewLifecycleOwner
    )
  }
  var currentErg: Double = 1.0

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentTrainingConnectSensorsBinding.inflate(inflater, container, false)
    // Assigned here so the sensors are set before onResume calls startDiscovery and loadItems.
    viewModel.sensors = viewModelShared.getSensors()
    setupView()
    setupObservers()
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    adapter.lifecycleOwner = this
    // Paired with stopDiscovery in onPause, so scanning stops whenever the screen leaves the
    // foreground.
    viewModel.startDiscovery()
    viewModel.loadItems()
  }

  override fun onPause() {
    super.onPause()
    viewModel.stopDiscovery()
  }

  private fun setupView() {
    binding.trainingConnectorSensorsRv.adapter = adapter
    binding.trainingConnectorSensorsStartTrainingBtn.setOnClickListener {
      // When canGoToTraining returns false, the tap does nothing.
      if (viewModel.canGoToTraining()) {
        findNavController().navigate(TrainingConnectSensorsFragmentDirections.toTrainingTestFragment())
      }
    }
    setOnHelpLink()
    setOnFreeTrainingHelpLink()
  }

  private fun setupObservers() {
    viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
      event.getContentIfNotHandled()?.let {
        when (it) {
          is ConnectSensorsViewModel.ConnectSensorsUseCase.OnItems -> {
            updateAdapterItems(it.items)
          }
        }
      }
    }
  }

  private fun updateAdapterItems(items: List<CompatibilityCheckDeviceItem>) {
    adapter.submitList(items)
  }

  private fun setOnHelpLink(){
    binding.trainingConnectorSensorsHelpLinkBtn.setOnClickListener{
      findNavController().navigate(TrainingConnectSensorsFragmentDirections.toWebViewSensorsLinkFragment2())
    }
  }

  private fun setOnFreeTrainingHelpLink(){
    binding.trainingConnectorSensorsFreeTrainingLinkBtn.setOnClickListener {
      showAlertDialog(
        messageResId = R.string.ts_sensori_empty_raggiungere_luogo_tmp,
        positiveButtonTextResId = R.string.ts_sensori_alert_allenamento_sensori_alert_ok,
        titleResId = R.string.ts_sensori_alert_title
      )
    }
  }

  private fun showAlertDialog(messageResId: Int, positiveButtonTextResId: Int, titleResId: Int) {
    val builder = AlertDialog.Builder(requireContext())
    // The dialog is not cancelable, so it closes only through its positive button.
    builder.setMessage(messageResId).setCancelable(false)
      .setPositiveButton(
        positiveButtonTextResId
      ) { dialog, _ -> dialog.dismiss() }
    val alert = builder.create()
    alert.setTitle(titleResId)
    alert.show()
  }

  private fun goToSelectDevice(sensorType: SensorType) {
    // Passes the enum ordinal as an Int, so the receiving screen must read it against the same
    // SensorType declaration order; reordering the constants changes which sensor it means.
    findNavController().navigate(
      TrainingConnectSensorsFragmentDirections.toSelectNewDeviceFragment(sensorType.ordinal)
    )
  }

  override fun onCadenceItemClick() {
    goToSelectDevice(SensorType.CADENCE)
  }

  override fun onHeartRateItemClick() {
    goToSelectDevice(SensorType.HEART_RATE)
  }

  override fun onPowerItemClick() {
    goToSelectDevice(SensorType.POWER)
  }

  override fun onSpeedItemClick() {
    goToSelectDevice(SensorType.SPEED)
  }

}
