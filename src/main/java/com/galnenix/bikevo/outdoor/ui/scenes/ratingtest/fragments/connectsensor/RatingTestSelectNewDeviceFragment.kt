/*
 * Lists devices of one sensor type for the rating test and turns the view model's events into list
 * updates or navigation. onCreateView inflates the binding, attaches the adapter and observers,
 * then asks the view model to load items for the ordinal taken from the navigation arguments. Item
 * taps and connection toggles from the adapter go straight to the view model, which answers
 * through useCaseLiveData.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments.connectsensor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.galnenix.bikevo.outdoor.databinding.FragmentRatingTestSelectNewDeviceBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.training.adapters.sensors.SelectNewDeviceItemAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.sensors.SelectNewDeviceViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.sensors.SelectNewDeviceViewModel.SelectNewDeviceUseCase
import com.galnenix.sensors.models.sensor.Sensor

class RatingTestSelectNewDeviceFragment : BaseFragment(), SelectNewDeviceItemAdapter.SelectNewDeviceItemListener {
    private val viewModel: SelectNewDeviceViewModel by viewModels()
    private val args: RatingTestSelectNewDeviceFragmentArgs by navArgs()
    private lateinit var binding: FragmentRatingTestSelectNewDeviceBinding
    /**
     * Lazy, so the adapter is built on first use and then held by the fragment instance, with this
     * fragment as its click listener.
     */
    private val adapter by lazy { SelectNewDeviceItemAdapter(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRatingTestSelectNewDeviceBinding.inflate(inflater, container, false)
        setupView()
        setupObservers()
        viewModel.loadItems(args.sensorTypeOrdinal)

        return binding.root
    }

    private fun setupView() {
        binding.ratingTestSelectNewDeviceRv.adapter = adapter
        // Closing goes through the activity's back handling rather than the view model.
        binding.closeImageView.setOnClickListener { requireActivity().onBackPressed() }
    }

    private fun setupObservers() {
        // Observing with viewLifecycleOwner ties the subscription to the current view, so a
        // destroyed view's binding and adapter are not touched.
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { useCase ->
                when (useCase) {
                    is SelectNewDeviceUseCase.OnItems -> {
                        adapter.submitList(useCase.items)
                    }
                    // Close removes this screen from the back stack, returning to whichever screen
                    // opened it.
                    SelectNewDeviceUseCase.Close -> {
                        findNavController().popBackStack()
                    }
                    // GoToSelectedWheel moves on to the wheel setup screen with no arguments.
                    SelectNewDeviceUseCase.GoToSelectedWheel -> {
                        val action = RatingTestSelectNewDeviceFragmentDirections.toRatingTestSetWheelFragment()
                        findNavController().navigate(action)
                    }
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
