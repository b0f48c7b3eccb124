/*
 * Lets the user pick a tire size before sensor setup. Each start asks SetWheelViewModel to load
 * tire items, and tapping the size text asks it for them. When it posts an OnItems event, the
 * fragment lists the items in a dialog. Choosing one fills the text with its label, reveals the go
 * button and hands the tire to the view model. The go button then opens the sensor connection
 * screen.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.fragments.sensors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentSetWheelBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.training.uiitems.sensor.TireUiItem
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.sensors.SetWheelViewModel

class SetWheelFragment : BaseFragment() {

  private lateinit var binding: FragmentSetWheelBinding
  private val viewModel: SetWheelViewModel by viewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // The binding must be assigned before setupView runs, since reading the lateinit property
    // earlier throws.
    binding = FragmentSetWheelBinding.inflate(inflater, container, false)

    setupView()
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupObserver()
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start, so the items are reloaded each time the fragment starts again.
    viewModel.loadItems(requireContext())
  }

  private fun setupView() {
    binding.setWheelSizeTv.setOnClickListener{
      viewModel.getItems()
    }

    binding.setWheelSizeGoBtn.setOnClickListener{
      findNavController().navigate(SetWheelFragmentDirections.toTrainingConnectSensorsFragment())
    }
  }

  private fun setupObserver() {
    viewModel.useCaseLiveData.observe(viewLifecycleOwner){ event ->
      event.getContentIfNotHandled()?.let {
        when(it){
          is SetWheelViewModel.SetWheelUseCase.OnItems -> {
            showSizesDialogs(it.items)
          }
        }
      }
    }
  }

  private fun showSizesDialogs(items: List<TireUiItem>){
    // One format string, filled with size then circumferenceMM, builds both the dialog rows and
    // the chosen label, so the two always match.
    val size_fmt = getString(R.string.set_wheel_size_item_text)

    MaterialAlertDialogBuilder(requireContext())
      .setTitle(R.string.set_wheel_unselect_size_text)
      .setItems(
        items.map{
          String.format(
            size_fmt,
            it.size,
            it.circumferenceMM
          )
        }.toTypedArray(),
        { _, which ->
          binding.setWheelSizeGoBtn.setVisibility(View.VISIBLE)
          // The rows were built by mapping items in order, so the clicked index which points at
          // the same tire.
          val selectedItem = items[which]
          binding.setWheelSizeTv.text = String.format(
            size_fmt,
            selectedItem.size,
            selectedItem.circumferenceMM
          )
          viewModel.onSelectedTire(selectedItem)
        }
      )
      .show()
  }

}
