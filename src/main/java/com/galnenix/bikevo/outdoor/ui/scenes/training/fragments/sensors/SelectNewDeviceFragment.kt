/*
 * Shows the sensors of one type that the user can pick or connect, in a RecyclerView. onCreateView
 * inflates the binding, wires the adapter and close button, subscribes to the view model's event
 * stream and then asks it to load items for the sensor type from the navigation arguments. Adapter
 * callbacks go straight to the view model, which answers through the same stream with a new list,
 * a close request or a move to wheel setup.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.fragments.sensors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galnenix.bikevo.outdoor.databinding.FragmentSelectNewDeviceBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.training.adapters.sensors.SelectNewDeviceItemAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.sensors.SelectNewDeviceViewModel
import com.galnenix.sensors.models.sensor.Sensor

class SelectNewDeviceFragment : BaseFragment(),
  SelectNewDeviceItemAdapter.SelectNewDeviceItemListener {

  private lateinit var binding: FragmentSelectNewDeviceBinding
  /**
   * Lazy, so one adapter serves the fragment instance and is reused when the view is recreated;
   * the fragment itself receives the item callbacks.
   */
  private val adapter: SelectNewDeviceItemAdapter by lazy {
    SelectNewDeviceItemAdapter(this)
  }
  private val viewModel: SelectNewDeviceViewModel by viewModels()
  private val args: SelectNewDeviceFragmentArgs by navArgs()

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentSelectNewDeviceBinding.inflate(inflater, container, false)

    setupView()
    setupObservers()
    // This runs on every view creation, including a return from the back stack, so items are
    // reloaded each time.
    viewModel.loadItems(args.sensorTypeOrdinal)

    return binding.root
  }

  private fun setupView() {
    binding.selectNewDeviceRv.adapter = adapter
    binding.closeImageView.setOnClickListener {
      // The close icon behaves like the system back action.
      requireActivity().onBackPressed()
    }
  }

  private fun setupObservers() {
    // Events for which getContentIfNotHandled yields null are skipped, so an event is acted on at
    // most once here.
    viewModel.useCaseLiveData.observe(this.viewLifecycleOwner) { useCaseEvent ->
      useCaseEvent.getContentIfNotHandled()?.let { useCase ->
        when (useCase) {
          is SelectNewDeviceViewModel.SelectNewDeviceUseCase.OnItems -> {
            adapter.submitList(useCase.items)
          }
          // Removes this screen from the back stack.
          SelectNewDeviceViewModel.SelectNewDeviceUseCase.Close -> { findNavController().popBackStack() }
          SelectNewDeviceViewModel.SelectNewDeviceUseCase.GoToSelectedWheel -> {
            findNavController().navigate(SelectNewDeviceFragmentDirections.toSetWheelFragment()) }
        }
      }
    }
  }

  override fun onItemClick(sensor: Sensor) {
    viewModel.onItemSelected(sensor)
  }

  override fun onItemToggleConnectionButtonClick(sensor: Sensor) {
    viewModel.onItemToggleConnectionButtonClick(sensor)
  }
}
