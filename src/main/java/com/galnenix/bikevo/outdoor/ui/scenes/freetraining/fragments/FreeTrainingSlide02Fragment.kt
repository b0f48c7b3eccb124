package com.galnenix.bikevo.outdoor.ui.scenes.freetraining.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.galnenix.bikevo.outdoor.databinding.FragmentFreeTrainingSlide02Binding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment

/**
 * The free ride's second page, which has no views of its own to fill.
 */
class FreeTrainingSlide02Fragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentFreeTrainingSlide02Binding.inflate(inflater, container, false).root
}
