/*
 * Shows a slide whose help button opens the web view destination, using the directions generated
 * for the training test fragment. onCreateView assigns the binding before calling setupView, and
 * that order is needed because setupView reads the lateinit binding to attach the click listener.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.fragments.sliders

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.databinding.FragmentTrainingTestSlide03Binding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.training.fragments.TrainingTestFragmentDirections

class TrainingTestSlide03Fragment :
  BaseFragment() {
  private lateinit var binding: FragmentTrainingTestSlide03Binding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentTrainingTestSlide03Binding.inflate(layoutInflater, container, false)

    setupView()

    return binding.root
  }

  private fun setupView() {
    // findNavController is resolved only when the button is tapped. At that moment the fragment
    // must be inside a navigation host whose current destination defines this action, otherwise
    // navigate throws.
    binding.fragmentTrainingTest03HelpLinkBtn.setOnClickListener {
      findNavController().navigate(TrainingTestFragmentDirections.toWebViewSensorsLinkFragment2())
    }
  }

  private fun showAlertDialog(message: Int, yes: Int, title: Int) {
    val builder = AlertDialog.Builder(requireContext())
    builder
      .setMessage(message)
      .setCancelable(false)
      .setPositiveButton(yes) { dialogInterface, _ ->
        dialogInterface.dismiss()
      }
    val alertDialog = builder.create()
    alertDialog.setTitle(title)
    alertDialog.show()
  }

  private fun setupObservers() {

  }

  companion object {
    @JvmStatic
    fun newInstance() = TrainingTestSlide03Fragment()
  }
}
