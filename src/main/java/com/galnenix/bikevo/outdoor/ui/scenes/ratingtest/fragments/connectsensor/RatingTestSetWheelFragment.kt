/*
 * Lets the user pick a wheel size for a rating test and then move on to connecting sensors. Tire
 * items are loaded into SetWheelViewModel on every start. Tapping the size label asks the view
 * model for those items, and the view model answers through useCaseLiveData, which is observed for
 * the view's lifetime. That answer opens a dialog, and the chosen tire is shown in the label and
 * handed back to the view model.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments.connectsensor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentRatingTestSetWheelBinding
import com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems.sensor.TireUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.sensors.SetWheelViewModel

class RatingTestSetWheelFragment: Fragment() {
    private lateinit var binding: FragmentRatingTestSetWheelBinding
    private val viewModel: SetWheelViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before setupView runs, because setupView reads it and an
        // unassigned lateinit property would throw.
        binding = FragmentRatingTestSetWheelBinding.inflate(inflater, container, false)
        setupView()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so a
        // re-created view does not leave an old observer behind.
        setupObserver()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, including a return from another screen, so the items are
        // requested again each time.
        viewModel.loadItems(requireContext())
    }

    private fun setupView() {
        // A tap does not open the dialog directly; the dialog appears only once the view model
        // posts OnItems.
        binding.ratingTestSetWheelSizeTv.setOnClickListener { viewModel.getItems() }
        binding.ratingTestSetWheelSizeGoBtn.setOnClickListener { findNavController().navigate(
            RatingTestSetWheelFragmentDirections.toTrainingConnectSensorsFragment()
        )}
    }

    private fun setupObserver() {
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            when(val value = event.contentIfNotHandled) {
                is SetWheelViewModel.SetWheelUseCase.OnItems -> {
                    // Any value that is not OnItems, including null, falls through this when and
                    // is ignored.
                    this.showSizesDialogs(value.items)
                }
            }
        }
    }

    private fun showSizesDialogs(tires: List<TireUiItem>) {
        val text = getString(R.string.set_wheel_size_item_text)
        val materialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext())
        materialAlertDialogBuilder.setTitle(R.string.set_wheel_unselect_size_text)
        // The labels are built from tires in the same order, so the dialog's index `which` selects
        // matching entries in both lists.
        val sizes = tires.map {
            // The format string receives the size first and the circumference in millimetres
            // second.
            String.format(text, it.size, it.circumferenceMM)
        }
        materialAlertDialogBuilder.setItems(sizes.toTypedArray()) { _, which ->
            binding.ratingTestSetWheelSizeGoBtn.visibility = View.VISIBLE
            val size = sizes[which]
            binding.ratingTestSetWheelSizeTv.text = size
            viewModel.onSelectedTire(tires[which])
        }
        materialAlertDialogBuilder.show()
    }

}
