/*
 * Asks for location permission in two steps and reports the outcome to the hosting activity.
 * Tapping the request button launches the fine location request, and a grant chains into the
 * coarse location request. A denial at either step, or a tap on the close icon, ends the flow as
 * not enabled. onEnd starts location updates only when the flow is enabled. It then sets RESULT_OK
 * with a boolean "permissionRequestCode" extra and finishes the activity, so callers must read
 * that extra rather than the result code.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.permissions.fragments

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.galnenix.bikevo.outdoor.databinding.FragmentPermissionsBinding
import com.galnenix.bikevo.outdoor.manager.location.LocationManager
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment

class PermissionsFragment : BaseFragment() {

    // region Launchers
    private val permissionFineLocationLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            when (isGranted) {
                // A fine location grant does not end the flow; the outcome then rests only on the
                // answer to the coarse request.
                true -> {
                    permissionCoarseLocationLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
                }
                else -> {
                    onEnd(false)
                }
            }
        }

    private val permissionCoarseLocationLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onEnd(isGranted)
        }

    // endregion

    // region Widgets
    private lateinit var binding : FragmentPermissionsBinding
    // endregion

    // region Callbacks
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPermissionsBinding.inflate(inflater, container, false)
        setupView()
        return binding.root
    }
    // endregion

    // region setup
    private fun setupView() {
        binding.permissionCloseIv.setOnClickListener { onEnd(false) }
        binding.permissionShowRequestBtn.setOnClickListener {
            permissionFineLocationLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }
    // endregion

    // region Result
    private fun onEnd(isEnabled: Boolean) {
        // Start location
        if (isEnabled) {
            LocationManager.startLocationUpdates()
        }
        val intent = Intent()
        intent.putExtra("permissionRequestCode", isEnabled)
        requireActivity().setResult(RESULT_OK, intent)
        requireActivity().finish()
    }
    // endregion

}
