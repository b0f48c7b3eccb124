/*
 * A critical power test slide that inflates its layout and wires a help button to open the sensors
 * link web view screen. It also has a helper that shows a non-cancelable alert dialog from
 * resource ids.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments.criticaltest.sliders

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.galnenix.bikevo.outdoor.databinding.FragmentCriticalPowerTestSlide03Binding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.fragments.criticaltest.CriticalPowerTestFragmentDirections

class CriticalPowerTestSlide03Fragment : BaseFragment() {
    private lateinit var binding: FragmentCriticalPowerTestSlide03Binding

    companion object {
        fun newInstance() = CriticalPowerTestSlide03Fragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCriticalPowerTestSlide03Binding.inflate(layoutInflater, container, false)
        // setupView reads binding, so it must run after the assignment above.
        setupView()
        return binding.root
    }

    private fun setupView() {
        binding.fragmentCriticalPowerTest03HelpLinkBtn.setOnClickListener {
            // The action comes from the parent test screen's directions class, and
            // findNavController resolves the controller that hosts this fragment.
            findNavController().navigate(CriticalPowerTestFragmentDirections.toWebViewSensorsLinkFragment())
        }
    }

    private fun showAlertDialog(
        messageResId: Int,
        positiveButtonTextResId: Int,
        titleResId: Int
    ) {
        // setCancelable(false) stops the back key and outside touches from closing the dialog, so
        // only the positive button dismisses it.
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(messageResId)
            .setCancelable(false)
            .setPositiveButton(positiveButtonTextResId) { dialog, _ ->
                dialog.dismiss()
            }
        val alert = builder.create()
        // The title is set on the built dialog rather than on the builder.
        alert.setTitle(titleResId)
        alert.show()
    }

    private fun setupObservers() {

    }
}
