/*
 * Shows a static slide by inflating its layout through view binding and returning the root.
 * newInstance creates a fresh instance without arguments.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.fragments.sliders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galnenix.bikevo.outdoor.databinding.FragmentTrainingTestSlide02Binding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment

class TrainingTestSlide02Fragment :
  BaseFragment() {
  private lateinit var binding: FragmentTrainingTestSlide02Binding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Passing false as the last argument leaves attaching the returned view to the fragment
    // framework. Binding is assigned here, so reading it before this point throws.
    binding = FragmentTrainingTestSlide02Binding.inflate(layoutInflater, container, false)
    return binding.root
  }

  companion object {
    @JvmStatic
    fun newInstance() = TrainingTestSlide02Fragment()
  }
}
