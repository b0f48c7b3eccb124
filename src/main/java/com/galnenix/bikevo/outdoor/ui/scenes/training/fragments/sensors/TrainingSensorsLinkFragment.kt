/*
 * Lists the sensors to link during training setup and checks Bluetooth and location access before
 * moving on to connecting them. A fragment-scoped view model builds the header and items from
 * sensors held by the activity-scoped training view model, and observers push them into two
 * adapters joined in a ConcatAdapter. One-shot use-case events from the view model drive the flow:
 * Bluetooth presence and state first, then the fine-location permission through a permissions
 * activity, then whether location is switched on. Two activity-result launchers carry outcomes
 * from the Bluetooth-enable and permission screens back into the view model, which emits the next
 * event.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training.fragments.sensors

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnenix.bikevo.outdoor.R
import com.galnenix.bikevo.outdoor.databinding.FragmentTrainingSensorsLinkBinding
import com.galnenix.bikevo.outdoor.ui.scenes.base.BaseFragment
import com.galnenix.bikevo.outdoor.ui.scenes.permissions.activities.PermissionsActivity
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.adapters.RatingTestHeaderAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.adapters.RatingTestSensorsLinkAdapter
import com.galnenix.bikevo.outdoor.ui.scenes.ratingtest.viewholders.sensors.RatingTestSensorsLinkHelpViewHolder
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.training.TrainingSensorsLinkViewModel
import com.galnenix.bikevo.outdoor.ui.scenes.training.viewmodels.training.TrainingViewModel

/**
 * Also serves as the link listener for the help row in the sensors list; clicks arrive through
 * onClickLinkListener.
 */
class TrainingSensorsLinkFragment : BaseFragment(), RatingTestSensorsLinkHelpViewHolder.RatingTestConnectSensorsLinkInterface {

    private lateinit var binding: FragmentTrainingSensorsLinkBinding

    /**
     * Set only from the permissions activity result, so it stays false when the permission was
     * already granted before checkPermission ran.
     */
    private var isPermissionGps: Boolean = false
    /**
     * Both launchers are registered as property initializers, so registration happens while the
     * fragment is being constructed. Result codes other than RESULT_OK are ignored and the user
     * stays on this screen.
     */
    private val permissionResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            // A missing intent or a missing extra both give false, which leads to the denied
            // branch below.
            isPermissionGps = it.data?.getBooleanExtra("permissionRequestCode", false)?: false
                // A refusal shows the permission-denied alert. When the permission screen reports
                // true but location services are off, the user is sent toward GPS settings rather
                // than to sensor connection.
                if (!isPermissionGps) {
                    viewModel.permissionDenied()
                } else if (!isLocationEnabled()) {
                    viewModel.showGoToGpsSettingAlert()
                } else {
                    viewModel.permissionGranted()
                }

        }
    }

    /**
     * RESULT_OK from the Bluetooth-enable request continues to the location permission check.
     * RESULT_CANCELED is reported to the view model as Bluetooth not activated.
     */
    private val permissionResultBLE= registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK){
            it.data?.getBooleanExtra("permissionBleEnableCode", false)
            checkPermission()
        }
        if (it.resultCode == Activity.RESULT_CANCELED){
            it.data?.getBooleanExtra("permissionBleEnableCode", false)
            viewModel.bleNotActivated()
        }
    }

    /**
     * Shared across the activity, so the sensors and the wiki action outlive this fragment.
     */
    private val viewModelShared: TrainingViewModel by activityViewModels()

    private val viewModel: TrainingSensorsLinkViewModel by viewModels()

    private val headerAdapter: RatingTestHeaderAdapter by lazy {
        RatingTestHeaderAdapter()
    }

    /**
     * The adapter receives this fragment as its help-link listener, and its items list is refilled
     * in place by the observer.
     */
    private val containerAdapter: RatingTestSensorsLinkAdapter by lazy {
        RatingTestSensorsLinkAdapter(ArrayList(), this)
    }

    val ACCESSLOCATION: Int = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before setupView and setupObservers, which both read it.
        binding = FragmentTrainingSensorsLinkBinding.inflate(inflater, container, false)
        setupView()
        setupObservers()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to this screen rebuilds the list from the
        // shared sensors.
        viewModel.getItems(viewModelShared.getSensors())
    }

    private fun setupView() {
        // The header adapter comes first, so the header row always sits above the sensor rows.
        binding.trainingBicycleDataRv.adapter = ConcatAdapter(
            headerAdapter, containerAdapter
        )
        binding.trainingBicycleDataConfirmBtn.setOnClickListener {
            viewModel.onNextPageClick()
        }
        binding.trainingBicycleDataArrowBtn.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.trainingBicycleDataWikiBtn.setOnClickListener {
            viewModel.onShowWiki()
        }
    }

    private fun setupObservers() {
        viewModel.headerLiveData.observe(viewLifecycleOwner) {
            headerAdapter.header = it
            // The header is replaced outright, so the whole adapter is redrawn.
            headerAdapter.notifyDataSetChanged()
        }
        viewModel.itemsLiveData.observe(viewLifecycleOwner) {
            // The list is cleared and refilled instead of being diffed, so each emission fully
            // replaces the shown sensors.
            containerAdapter.items.clear()
            containerAdapter.items.addAll(it)
            containerAdapter.notifyDataSetChanged()
        }
        // Only non-null content from getContentIfNotHandled is acted on; a null result skips every
        // branch.
        viewModel.useCaseLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.also { useCase ->
                when (useCase) {
                    is TrainingSensorsLinkViewModel.TrainingSensorsLinkUseCase.GoToConnectSensors -> {
                        // A null default adapter means the device has no Bluetooth, which is
                        // reported as unsupported. An adapter that is switched off asks for
                        // enabling, and only an enabled adapter goes on to the GPS permission
                        // check.
                        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                        when {
                            bluetoothAdapter == null -> {
                                viewModel.bleNotSupported()
                            }
                            !bluetoothAdapter.isEnabled -> {
                                viewModel.showEnableBleAlert()
                            }
                            else -> {
                                viewModel.verifyPermissionGPS()
                            }
                        }
                    }
                    is TrainingSensorsLinkViewModel.TrainingSensorsLinkUseCase.GoToHelpSite -> {
                        findNavController().navigate(TrainingSensorsLinkFragmentDirections.toWebViewSensorsLinkFragment2())
                    }
                    is TrainingSensorsLinkViewModel.TrainingSensorsLinkUseCase.ShowWiki -> {
                        viewModelShared.onShowWiki()
                    }
                    is TrainingSensorsLinkViewModel.TrainingSensorsLinkUseCase.ShowDialog -> {
                        showAlertDialog(useCase.message, useCase.button, useCase.title)
                    }
                    is TrainingSensorsLinkViewModel.TrainingSensorsLinkUseCase.PermissionDenied -> {
                        // The dialog cannot be cancelled by tapping outside it, so it closes only
                        // through its button.
                        val builder = AlertDialog.Builder(requireContext())
                        builder.setMessage(R.string.ts_sensori_gps_permesso_negato_temp)
                            .setCancelable(false)
                            .setPositiveButton(R.string.ts_sensori_gps_permesso_negato_ok_temp) { dialog, _ ->
                                dialog.dismiss()
                            }
                        val alert = builder.create()
                        alert.setTitle(R.string.ts_sensori_gps_permesso_negato_title_temp)
                        alert.show()
                    }
                    is TrainingSensorsLinkViewModel.TrainingSensorsLinkUseCase.VerifyGpsEnable -> {
                        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        var gpsEnabled = false
                        // If querying the GPS provider throws, the view model is told and
                        // gpsEnabled stays false. The flow still goes on to checkPermission.
                        try {
                            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        } catch (e: Exception){
                            viewModel.gpsErrorCheck()
                        }
                        if(!gpsEnabled && !isPermissionGps) {
                            checkPermission()
                        } else {
                            checkPermission()
                        }
                    }
                    is TrainingSensorsLinkViewModel.TrainingSensorsLinkUseCase.PermissionGranted -> {
                        // Final step of the flow; it is reached through permissionGranted,
                        // including from the negative button of the GPS dialog.
                        findNavController().navigate(TrainingSensorsLinkFragmentDirections.toTrainingConnectSensorsFragment())
                    }
                    is TrainingSensorsLinkViewModel.TrainingSensorsLinkUseCase.ShowAlertPermissionGps ->{
                        showGpsDialog(useCase.title, useCase.message, useCase.positiveButton, useCase.negativeButton)
                    }
                    is TrainingSensorsLinkViewModel.TrainingSensorsLinkUseCase.ShowAlertPermissionBLE ->{
                        showBleDialog(useCase.title, useCase.message, useCase.positiveButton, useCase.negativeButton)
                    }
                }
            }
        }
    }

    /**
     * The system Bluetooth-enable prompt reports back through permissionResultBLE.
     */
    private fun enableBleAlert() {
        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        permissionResultBLE.launch(intent)
    }

    /**
     * Started without a result launcher, so returning from settings does not re-run any check
     * here.
     */
    private fun goToGpsSettings(){
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        startActivity(intent)
    }

    /**
     * Missing fine-location permission opens the permissions activity, whose answer is handled by
     * permissionResult. Granted permission goes straight to the location check. For example, with
     * permission granted and location off, the view model is asked to show the go-to-GPS-settings
     * alert; with location on, it navigates.
     */
    private fun checkPermission(){
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val intent = Intent(requireActivity(), PermissionsActivity::class.java)
            permissionResult.launch(intent)
        } else{
            if (isLocationEnabled()){
                viewModel.permissionGranted()
            } else{
                viewModel.showGoToGpsSettingAlert()
            }
        }
    }

    private fun showAlertDialog(
        messageResId: Int,
        positiveButtonTextResId: Int,
        titleResId: Int
    ) {
        // Used for plain informational messages; the only button just dismisses the dialog.
        MaterialAlertDialogBuilder(requireContext(), R.style.Bikevo_MaterialAlertDialog_BlackTitle)
            .setTitle(titleResId)
            .setMessage(messageResId)
            .setPositiveButton(positiveButtonTextResId) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The positive button opens the location settings. The negative button still reports the
     * permission as granted, so the user can continue with location off.
     */
    private fun showGpsDialog(
        titleResId: Int,
        messageResId: Int,
        positiveButtonTextResId: Int,
        negativeButton: Int
    ) {
        MaterialAlertDialogBuilder(requireContext(), R.style.Bikevo_MaterialAlertDialog_BlackTitle)
            .setTitle(titleResId)
            .setMessage(messageResId)
            .setPositiveButton(positiveButtonTextResId) { _, _ ->
                goToGpsSettings()
            }
            .setNegativeButton(negativeButton) { _, _ ->
                viewModel.permissionGranted()
            }
            .show()
    }

    /**
     * The positive button triggers the system enable request. The negative button only dismisses,
     * and nothing is reported to the view model.
     */
    private fun showBleDialog(
        titleResId: Int,
        messageResId: Int,
        positiveButtonTextResId: Int,
        negativeButton: Int
    ) {
        MaterialAlertDialogBuilder(requireContext(), R.style.Bikevo_MaterialAlertDialog_BlackTitle)
            .setTitle(titleResId)
            .setMessage(messageResId)
            .setPositiveButton(positiveButtonTextResId) { _, _ ->
                enableBleAlert()
            }
            .setNegativeButton(negativeButton) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Asks whether location is on at all, not only the GPS provider, so a device with only network
     * location enabled passes.
     */
    private fun isLocationEnabled() : Boolean {
        val locationManager : LocationManager  =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    /**
     * Forwarded to the view model, whose GoToHelpSite event leads to the help web view.
     */
    override fun onClickLinkListener() {
        viewModel.onHelpPageClick()
    }
}
